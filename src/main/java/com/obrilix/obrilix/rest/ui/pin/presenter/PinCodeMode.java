/*
 * The five PIN screen modes that PinModule maps to presenters.
 */
package com.obrilix.obrilix.rest.ui.pin.presenter;

public enum PinCodeMode {

    CREATE, CHECK, UPDATE, MAIN_CHECK, MAIN_CHECK_CMD
}
