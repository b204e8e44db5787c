package com.obrilix.obrilix.rest.ui.car_detail;

import static com.obrilix.obrilix.rest.ui.flow.UserFlow.waitStepping;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;

/** Test helper for the car screens: the drawer's my cars list. */
final class CarList {

    private CarList() {
    }

    /** Drawer menu item 'my cars'; returns its list once it shows the given number of cars. */
    static RecyclerView myCars(DrawerActivity drawer, int cars) {
        NavigationView nav = drawer.findViewById(R.id.nav_view);
        waitStepping("menu", () -> nav.getMenu().findItem(R.id.nav_menu_my_cars).isVisible());
        nav.getMenu().performIdentifierAction(R.id.nav_menu_my_cars, 0);
        return carList(drawer, cars);
    }

    /** The my cars list once it shows the given number of cars. */
    static RecyclerView carList(DrawerActivity drawer, int cars) {
        waitStepping(cars + " cars in my cars", () -> {
            RecyclerView list = drawer.findViewById(R.id.my_cars_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == cars
                    && list.getChildCount() == cars;
        });
        return drawer.findViewById(R.id.my_cars_recycler_view);
    }
}
