/*
 * Open or closed state of a row's connected-users panel.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter;

public enum UserState {

    OPEN,
    CLOSE
}
