/*
 * Builds the fragment shown for a drawer menu selection, in normal or demo mode. Both public
 * methods log and pass to createDrawerFragment, differing only in the demo flag they send; the car
 * list is forwarded to the fragments that take it.
 */
package com.obrilix.obrilix.rest.factories;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view.PaymentFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportFragment;

import java.util.ArrayList;
import java.util.List;

public class DrawerFragmentFactory {

    private static final String TAG = DrawerFragmentFactory.class.getSimpleName();

    public DrawerFragmentFactory() {
    }

    public DrawerFragment getDrawerFragment(DrawerMenuItem drawerMenuItem, final List<Car> carList) {
        Logger.log(TAG, "getDrawerFragment() called with: item = [" + drawerMenuItem + "]");
        return createDrawerFragment(false, drawerMenuItem, carList);
    }

    public DrawerFragment getDemoDrawerFragment(DrawerMenuItem drawerMenuItem, final List<Car> carList) {
        Logger.log(TAG, "getDemoDrawerFragment() called with: item = [" + drawerMenuItem + "]");
        return createDrawerFragment(true, drawerMenuItem, carList);
    }

    /**
     * drawerMenuItem must be non-null, since switching on a null enum throws NullPointerException;
     * unlisted items fall back to the main fragment. Payment, manual and support ignore the demo
     * flag.
     */
    private DrawerFragment createDrawerFragment(final boolean isDemo, DrawerMenuItem drawerMenuItem, final List<Car> carList) {
        Logger.log(TAG, "createDrawerFragment() called with: item = [" + drawerMenuItem + "]");
        switch (drawerMenuItem) {
            case MAIN:
                return MainFragment.newInstance(isDemo);
            case MY_CARS:
                // The cast requires carList to be an ArrayList or null; any other List
                // implementation throws ClassCastException here.
                return MyCarsFragment.newInstance((ArrayList<Car>) carList, isDemo);
            case SETTINGS:
                return SettingsFragment.newInstance(true, carList, isDemo);
            case PAYMENT:
                return PaymentFragment.newInstance();
            case MANUAL:
                return ManualFragment.newInstance();
            case SUPPORT:
                // The second argument is true when there are no cars, for example a null or empty
                // list.
                return SupportFragment.newInstance(true, carList == null || carList.isEmpty());
            default:
                return MainFragment.newInstance(isDemo);
        }
    }
}
