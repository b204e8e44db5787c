/*
 * Declares what the location presenter may ask of its screen: drawing the car marker and accuracy
 * circle, moving the camera, filling or hiding the info panel, and clipboard and navigator
 * actions. The extended interfaces add pin checks, loading and dialogs.
 */
package com.obrilix.obrilix.rest.ui.location_car.view;

import android.net.Uri;

import com.obrilix.obrilix.rest.ui.pin.PinCheckShower;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingShower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

import java.util.Date;

public interface LocationCarViewContract extends ViewContract, PinCheckShower, LoadingShower, DialogShower {
    /**
     * radiusMeters sizes the accuracy circle; a call made before a map exists is buffered.
     */
    void setCarPosition(double lat, double lng, double radiusMeters);
    void setCameraPosition(double lat, double lng);
    void setCarPositionInfo(Date date, double lat, double lng, int speed);
    void copy(String text);
    void hideInfo();
    void removeMarker();
    void setLocationButtonColor(boolean shouldUpdating);
    void showNaviButton();
    void hideNaviButton();
    boolean shouldShowNavi();
    void startNavi(Uri uri);
    boolean isCarPositionAdded();
}
