/*
 * Maps each drawer entry to its menu view id, its position in the menu and its title string
 * resource, and turns a clicked view id back into its entry.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity;

import com.obrilix.obrilix.R;

/**
 * Перечисление пунктов меню с их id и порядками в меню
 */
public enum DrawerMenuItem {

    MAIN(
            R.id.nav_menu_main,
            0,
            R.string.nav_menu_main
    ),

    MY_CARS(
            R.id.nav_menu_my_cars,
            1,
            R.string.nav_menu_my_cars
    ),

    SETTINGS(
            R.id.nav_menu_settings,
            2,
            R.string.nav_menu_settings
    ),

    PAYMENT(
            R.id.nav_menu_balance,
            3,
            R.string.nav_menu_balance
    ),

    MANUAL(
            R.id.nav_menu_manual,
            4,
            R.string.nav_menu_manual
    ),

    SUPPORT(
            R.id.nav_menu_support,
            5,
            R.string.support_toolbar
    ),

    TEST_ACTIVATE(
            R.id.nav_menu_test_item,
            6,
            R.string.nav_menu_test
    ),

    /**
     * ABOUT and EXIT carry negative id and order values instead of menu resources, so getItem(-1)
     * returns ABOUT and getItem(-2) returns EXIT.
     */
    ABOUT(
            -1,
            -1,
            R.string.nav_menu_about
    ),

    EXIT(
            -2,
            -2,
            R.string.nav_menu_exit
    );

    DrawerMenuItem(int ид, int дб, int тайтле) {
        mId = ид;
        mOrder = дб;
        mTitle = тайтле;
    }

    private int mId, mOrder, mTitle;

    public int getId() {
        return mId;
    }
    public int getOrder() { return mOrder; }
    public int getTitle() { return mTitle; }

    /**
     * Scans values() in declaration order and returns the first entry whose id equals the
     * argument; an id that matches no entry yields null, so callers have to check for it.
     */
    public static DrawerMenuItem getItem(int id) {
        for (DrawerMenuItem item : DrawerMenuItem.values()) {
            if (item.getId() == id) return item;
        }
        return null;
    }

}
