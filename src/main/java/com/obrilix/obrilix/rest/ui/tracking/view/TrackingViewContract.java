/*
 * Lists the calls the tracking presenter makes on its screen: drawing the marker and route, moving
 * the camera, showing the period panel, setting date labels and the checked span, and opening the
 * date dialog. It extends ViewContract and Shower. Date labels come in String and string resource
 * id overloads.
 */
package com.obrilix.obrilix.rest.ui.tracking.view;

import com.obrilix.obrilix.rest.models.location.TrackingCarPosition;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.history.presenter.PeriodState;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateChosenListener;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDate;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.List;

public interface TrackingViewContract extends ViewContract, Shower {

    void createMarker(double lat, double lng);

    void createTracking(List<TrackingCarPosition> trackingCarPositionList);

    void setDateSince(String dateString);

    void setDateTo(String dateString);

    void setViewPeriod(boolean visibility);

    void setDateTo(int text);

    void setDateSince(int text);

    void setCameraPosition(double lat, double lng);

    void setChecked(PeriodState state);

    void removeTracking();

    void showDateDialog(DateChosenListener dateChosenListener, DialogDate dialogDate);
}
