/*
 * Feeds a list of Car objects to a RecyclerView. Each row is inflated from my_cars_item, wrapped
 * in a holder made by MyCarsViewHolderFactory, and filled through bindView. The list starts empty
 * and setCars replaces it wholesale.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.cars.Car;

import java.util.ArrayList;
import java.util.List;

public class MyCarsAdapter extends RecyclerView.Adapter<MyCarsViewHolder> {

    private MyCarsViewHolderFactory mFactory;
    private LayoutInflater mInflater;

    private List<Car> mCars;

    public MyCarsAdapter(@NonNull LayoutInflater inflater, @NonNull MyCarsViewHolderFactory factory) {
        mInflater = inflater;
        mFactory = factory;
        mCars = new ArrayList<>();
    }

    @NonNull
    @Override
    public MyCarsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params are resolved against it.
        View view = mInflater.inflate(R.layout.my_cars_item, parent, false);
        return mFactory.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCarsViewHolder holder, int position) {
        holder.bindView(mCars.get(position));
    }

    @Override
    public int getItemCount() {
        return mCars.size();
    }

    /**
     * A null argument is ignored and the previous list stays in place. The given list is stored by
     * reference, not copied.
     */
    public void setCars(List<Car> cars) {
        if (cars == null) {
            return;
        }

        mCars = cars;
    }
}
