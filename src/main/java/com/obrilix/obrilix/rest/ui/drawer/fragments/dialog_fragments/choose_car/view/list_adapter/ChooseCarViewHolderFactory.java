/*
 * Builds ChooseCarViewHolder instances for the adapter. Each holder gets the shared presenter,
 * inflater and resources, plus the presenter's isCanDelegate flag and the Resizer root width.
 * Every holder created is also registered with the presenter through addHolder before it is
 * returned.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenter;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

public class ChooseCarViewHolderFactory {

    private ChooseCarPresenter mPresenter;
    private LayoutInflater mInflater;
    private Resources mResources;
    private Resizer mResizer;

    public ChooseCarViewHolderFactory(ChooseCarPresenter presenter,
                                      LayoutInflater inflater,
                                      Resources resources,
                                      Resizer resizer
    ) {
        this.mPresenter = presenter;
        this.mInflater = inflater;
        this.mResources = resources;
        this.mResizer = resizer;
    }

    public ChooseCarViewHolder createViewHolder(View view) {
        // isCanDelegate and getRootWidth are read again for each holder, so a holder keeps the
        // values current at its creation even if they change later.
        ChooseCarViewHolder holder = new ChooseCarViewHolder(
                view,
                mPresenter,
                mInflater,
                mResources,
                mPresenter.isCanDelegate(),
                mResizer.getRootWidth()
        );
        // Registration happens once per holder, at creation rather than at bind, so a recycled
        // holder is registered only once.
        mPresenter.addHolder(holder);
        return holder;
    }
}
