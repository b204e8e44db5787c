/*
 * Carries the click Subject and the icon manager, so the adapter can create holders from a view
 * alone. Every holder it makes shares these same two objects, so taps from all rows reach one
 * stream.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.obrilix.obrilix.rest.models.cars.Car;

import io.reactivex.subjects.Subject;

public class MyCarsViewHolderFactory {

    private Subject<Car> mSubject;
    private CarIconManager mIconManager;

    public MyCarsViewHolderFactory(@NonNull Subject<Car> subject,
                                   @NonNull CarIconManager iconManager) {
        mSubject = subject;
        mIconManager = iconManager;
    }

    public MyCarsViewHolder createViewHolder(@NonNull View view) {
        return new MyCarsViewHolder(view, mSubject, mIconManager);
    }
}
