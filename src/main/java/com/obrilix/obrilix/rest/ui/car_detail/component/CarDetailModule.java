/*
 * Supplies the car detail presenter, view holder factory and list adapter, each held once per
 * CarDetailComponent because all three are CarDetailScope. Which presenter is built is fixed by
 * the demo flag given to the constructor. The three bindings chain: the presenter feeds the view
 * holder factory, which feeds the adapter.
 */
package com.obrilix.obrilix.rest.ui.car_detail.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.car_detail.presenter.CarDetailPresenter;
import com.obrilix.obrilix.rest.ui.car_detail.presenter.CarDetailPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.car_detail.presenter.CarDetailPresenterImpl;
import com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter.ModelAdapter;
import com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter.ModelViewHolderFactory;

import dagger.Provides;

@dagger.Module
public class CarDetailModule implements FragmentModule {
    private boolean mIsDemo;

    public CarDetailModule(boolean mIsDemo) {
        this.mIsDemo = mIsDemo;
    }

    @CarDetailScope
    @Provides
    CarDetailPresenter providesCarDetailPresenter(ObjectManager objectManager) {
        // In demo mode the demo presenter is returned and the ObjectManager argument goes unused.
        if (mIsDemo) {
            return new CarDetailPresenterDemoImpl();
        }

        return new CarDetailPresenterImpl(objectManager);
    }

    @CarDetailScope
    @Provides
    ModelViewHolderFactory providesModelViewHolderFactory(CarDetailPresenter presenter) {
        // Because the presenter is scoped, the subject handed to the view holders comes from the
        // same presenter the fragment gets.
        return new ModelViewHolderFactory(presenter.getSubject());
    }

    @CarDetailScope
    @Provides
    ModelAdapter providesModelAdapter(ModelViewHolderFactory factory) {
        return new ModelAdapter(factory);
    }
}
