/*
 * Actions the tracking view forwards to its presenter: period choices, opening either date dialog,
 * confirming a range and centring on the car. Date results arrive through DateChosenListener.
 */
package com.obrilix.obrilix.rest.ui.tracking.presenter;

import com.obrilix.obrilix.rest.ui.tracking.view.TrackingViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateChosenListener;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface TrackingPresenter extends Presenter<TrackingViewContract>,
                                           DateChosenListener {

  void onToday();

  void onYesterday();

  void onPeriod();

  void onDateSince();

  void onDateTo();

  void onOk();

  void onLocationButton();

}
