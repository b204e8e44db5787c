/*
 * Feeds a list of Car objects to a RecyclerView. Each row is inflated from list_item_choose_car
 * and turned into a holder by the injected ChooseCarViewHolderFactory. Binding hands the car and
 * its position to that holder. setCars must be called before the list asks for its item count,
 * because the list is read directly.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.cars.Car;

import java.util.List;

public class ChooseCarAdapter extends RecyclerView.Adapter<ChooseCarViewHolder> {

    private LayoutInflater mInflater;
    private ChooseCarViewHolderFactory mFactory;
    private List<Car> mCars;

    public ChooseCarAdapter(LayoutInflater inflater, ChooseCarViewHolderFactory factory) {
        mInflater = inflater;
        mFactory = factory;
    }

    /**
     * Keeps the given list reference rather than a copy, and notifies nothing, so the caller must
     * refresh the RecyclerView after changing it.
     */
    public void setCars(List<Car> cars) {
        mCars = cars;
    }

    @Override
    public ChooseCarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout params from the XML apply, but attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = mInflater.inflate(
                R.layout.list_item_choose_car,
                parent,
                false
        );
        return mFactory.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChooseCarViewHolder holder, int position) {
        final Car car = mCars.get(position);
        holder.bindHolder(car, position);
    }

    @Override
    public int getItemCount() {
        return mCars.size();
    }
}
