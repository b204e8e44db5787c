/*
 * Shows a list of strings in a RecyclerView, inflating car_detail_item for each row and leaving
 * holder construction to a ModelViewHolderFactory. Every row's clicks therefore go to the Subject
 * that the factory was built with. setList only replaces the backing list and does not notify
 * RecyclerView of the change.
 */
package com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrilix.obrilix.R;

import java.util.ArrayList;
import java.util.List;

public class ModelAdapter extends RecyclerView.Adapter<ModelViewHolder> {
    private List<String> mList;
    private ModelViewHolderFactory mFactory;

    public ModelAdapter(ModelViewHolderFactory factory) {
        mFactory = factory;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ModelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.car_detail_item, viewGroup, false);
        return mFactory.createViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ModelViewHolder holder, int i) {
        holder.bindView(mList.get(i));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A null list is replaced with an empty one, so getItemCount and onBindViewHolder never
     * dereference null.
     */
    public void setList(List<String> list) {
        mList = list;
        if (mList == null) {
            mList = new ArrayList<>();
        }
    }
}
