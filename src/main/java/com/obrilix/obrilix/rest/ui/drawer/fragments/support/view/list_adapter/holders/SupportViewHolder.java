/*
 * Common base for the support list holders, whose bind receives one item of type M to display.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SupportViewHolder<M> extends RecyclerView.ViewHolder {

    public SupportViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(M message);
}
