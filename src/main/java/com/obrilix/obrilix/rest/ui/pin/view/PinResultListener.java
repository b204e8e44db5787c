/*
 * Callback that receives an integer PIN result code and can also show loading states and dialogs.
 */
package com.obrilix.obrilix.rest.ui.pin.view;

import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingShower;

public interface PinResultListener
        extends LoadingShower, DialogShower {
    void setPinResult(int resultCode);
}
