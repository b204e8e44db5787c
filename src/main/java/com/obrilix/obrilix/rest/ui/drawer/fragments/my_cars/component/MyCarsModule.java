/*
 * Supplies the My Cars screen's presenter, car subject, view-holder factory, list adapter and icon
 * manager from the inflater, car list and demo flag given to its constructor. The presenter's
 * subject and the icon manager go into the view-holder factory, and the adapter is built from that
 * factory and the inflater. The presenter, view-holder factory and icon manager carry MyCarsScope;
 * the subject and adapter methods run on every request.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component;

import android.view.LayoutInflater;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter.MyCarsPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter.MyCarsPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter.MyCarsPresenterImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.CarIconManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.MyCarsAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.MyCarsViewHolderFactory;

import dagger.Provides;

import io.reactivex.subjects.Subject;

import java.util.List;

@dagger.Module
public class MyCarsModule implements FragmentModule {
    private LayoutInflater mInflater;
    private List<Car> mCars;
    private boolean mIsDemo;

    public MyCarsModule(LayoutInflater inflater, List<Car> cars, boolean isDemo) {
        mInflater = inflater;
        mCars = cars;
        mIsDemo = isDemo;
    }

    @MyCarsScope
    @Provides
    MyCarsPresenter providesMyCarsPresenter(ObjectManager objectManager) {
        // When mIsDemo is true, objectManager and mCars are not used and the demo presenter is
        // built with no arguments.
        return mIsDemo
                ? new MyCarsPresenterDemoImpl()
                : new MyCarsPresenterImpl(objectManager, mCars);
    }

    @Provides
    Subject<Car> providesSubject(MyCarsPresenter presenter) {
        // The subject is read from whatever presenter is injected, so it is tied to that presenter
        // rather than created here.
        return presenter.getSubject();
    }

    @MyCarsScope
    @Provides
    MyCarsViewHolderFactory providesMyCarsViewHolderFactory(Subject<Car> subject, CarIconManager manager) {
        return new MyCarsViewHolderFactory(subject, manager);
    }

    @Provides
    MyCarsAdapter providesMyCarsAdapter(MyCarsViewHolderFactory factory) {
        // The same mInflater is used for every adapter, and each call builds a new adapter around
        // the given factory.
        return new MyCarsAdapter(mInflater, factory);
    }

    @MyCarsScope
    @Provides
    CarIconManager providesCarIconManager() {
        return new CarIconManager();
    }
}
