/*
 * Supplies the choose-car dialog's presenter, list adapter and view-holder factory to its Dagger
 * component. The inflater and resources arrive through the constructor, so the module must be
 * created with them before the component is built. Every binding is scoped, so within one
 * component the adapter's factory and that factory's presenter are the same instances the
 * component hands out elsewhere.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenterImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarViewHolderFactory;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import dagger.Provides;

@dagger.Module
public class ChooseCarModule implements FragmentModule {

    private LayoutInflater mInflater;
    private Resources mResources;

    public ChooseCarModule(LayoutInflater inflater, Resources resources) {
        mInflater = inflater;
        mResources = resources;
    }

    @Provides
    @ChooseCarScope
    ChooseCarPresenter providesChooseCarPresenter(ObjectManager objectManager) {
        return new ChooseCarPresenterImpl(objectManager);
    }

    @Provides
    @ChooseCarScope
    ChooseCarAdapter providesChooseCarAdapter(ChooseCarViewHolderFactory factory) {
        return new ChooseCarAdapter(mInflater, factory);
    }

    @Provides
    @ChooseCarScope
    ChooseCarViewHolderFactory providesChooseCarViewHolderFactory(ChooseCarPresenter presenter,
                                                                  Resizer resizer) {
        return new ChooseCarViewHolderFactory(presenter, mInflater, mResources, resizer);
    }
}
