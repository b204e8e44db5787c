/*
 * Autostart view contract: everything from ViewContract and Shower, plus result, seek bar progress
 * and count text setters.
 */
package com.obrilix.obrilix.rest.ui.autostart.view;

import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

public interface AutostartViewContract extends ViewContract, Shower {
    void setResult(int resultCode);

    void setProgress(int i);

    void setTextCount(int i);
}
