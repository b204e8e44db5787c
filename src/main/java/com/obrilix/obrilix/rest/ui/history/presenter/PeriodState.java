/*
 * Names the three history ranges that setChecked maps onto radio buttons.
 */
package com.obrilix.obrilix.rest.ui.history.presenter;

public enum PeriodState {
    YESTERDAY, TODAY, PERIOD
}
