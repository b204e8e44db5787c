/*
 * Lists three constants, OPEN, CLOSE and EXIT, with no fields or behavior of their own.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.presenter;

public enum AboutState {
    OPEN,
    CLOSE,
    EXIT
}
