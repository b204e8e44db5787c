/*
 * Three possible SOS outcomes: POSITIVE, NEGATIVE or NONE.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

public enum SosResult {

    POSITIVE,
    NEGATIVE,
    NONE

}
