/*
 * Builds the holder for each list item kind. Message holders get a maximum text width of two
 * thirds of the width reported by the resizer.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter;

import android.content.res.Resources;
import android.view.View;

import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders.SupportDateViewHolder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders.SupportItemType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders.SupportMessageViewHolder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.holders.SupportViewHolder;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

public class SupportViewHolderFactory {

    private Resources mResources;
    private Resizer mResizer;

    public SupportViewHolderFactory(Resources resources, Resizer resizer) {
        mResources = resources;
        mResizer = resizer;
    }

    public SupportViewHolder createViewHolder(SupportItemType type, View view) {
        // A null type yields a null holder; SupportItemType.getItem returns null for an unknown
        // view type.
        if (type == null) return null;
        // Integer arithmetic truncates: a width of 1000 gives 2000 / 3 = 666.
        int maxWidth = mResizer.getRootWidth() * 2 / 3;
        switch (type) {
            case DATE: return new SupportDateViewHolder(view);
            case MESSAGE: return new SupportMessageViewHolder(view, mResources, maxWidth);
            default: return null;
        }
    }

}
