/*
 * Combines PIN-check, loading and dialog display with calls to open the password or SMS code
 * dialog, close it, and set the toolbar title.
 */
package com.obrilix.obrilix.rest.ui.car_detail.view;

import com.obrilix.obrilix.rest.ui.pin.PinCheckShower;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingShower;

interface CarDetailActivityListener extends PinCheckShower, LoadingShower, DialogShower {

    void closeEnterDialog();

    /**
     * Takes a string resource id, which CarDetailActivity passes to the action bar's setTitle.
     */
    void setToolbarText(int text);

    void startPassDialog();

    void startSmsDialog();

}
