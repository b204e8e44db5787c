/*
 * Creates ModelViewHolder instances that all share the one Subject given at construction, so
 * clicks from every row arrive on a single stream.
 */
package com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter;

import android.view.View;

import io.reactivex.subjects.Subject;

public class ModelViewHolderFactory {
    private Subject<String> mSubject;

    public ModelViewHolderFactory(Subject<String> subject) {
        mSubject = subject;
    }

    public ModelViewHolder createViewHolder(View view) {
        return new ModelViewHolder(view, mSubject);
    }
}
