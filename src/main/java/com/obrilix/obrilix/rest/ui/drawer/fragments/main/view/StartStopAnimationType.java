/*
 * Steps of the start/stop button animation, passed to animateStartStopButton.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view;

public enum StartStopAnimationType {
  SCALE_FIRST,
  SCALE_BIG,
  SCALE_SMALL,
  SCALE_LAST,
  COLOR_ON,
  COLOR_OFF,
  CANCEL
}
