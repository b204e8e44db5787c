/*
 * Nine drawer command kinds as bare constants, with no fields or methods.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments;

public enum DrawerCommandType {
    MAIN,
    CHOOSE_CAR,
    EXPLANATION,
    MY_CARS,
    PAYMENT,
    SETTINGS,
    LOADING,
    DIALOG,
    DESTROY
}
