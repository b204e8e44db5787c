/*
 * Declares the calls that the main screen's view must answer. They cover badge and message
 * counters, page selection and pager swipe locking, and the up and down button lists with their
 * animations. They also cover device connection status, progress and the start/stop button
 * animation, vibration, and opening the support, payment and dialer screens. It builds on the
 * shared ViewContract, so whatever drives the view sees one interface for all of these.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view;

import com.obrilix.obrilix.rest.models.buttons.down.DownButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.List;

public interface MainViewContract extends ViewContract {
  void setBadgeCount(int count);

  void showPageSelected(int position);

  void setViewPagerCanScrollHorizontally(boolean canScroll);

  /**
   * Starts the up button animation at the given list position, run for the given length, until
   * stopUpButtonAnimation is called for that position.
   */
  void startUpButtonsAnimation(int position, int length);

  void stopUpButtonAnimation(int position);

  void setUpButtons(List<UpButton> upButtons);

  void notifyUpButtons();

  void notifyDownButtons();

  /**
   * Replaces the down button list; the flag tells the view whether this is the first fill or an
   * update.
   */
  void setDownButtons(List<DownButton> downButtons, boolean init);

  void setDeviceConnectionStatus(boolean isConnected);

  void hideDeviceConnectionStatus();

  void animateDownButton();

  void setProgress(int progress);

  /**
   * The type selects one of the StartStopAnimationType steps, such as a scale phase, a colour
   * change or cancelling.
   */
  void animateStartStopButton(StartStopAnimationType type, int progress, int duration);

  void startSupportActivity();

  void startPaymentActivity();

  void hideService();

  void showService();

  void startActionDial();

  void executeVibration(int amplitude);

  void setMessagesCount(int count);
}
