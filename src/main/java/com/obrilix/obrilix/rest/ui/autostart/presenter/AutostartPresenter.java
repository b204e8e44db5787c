/*
 * Autostart presenter contract: the base presenter lifecycle plus one callback for progress
 * changes.
 */
package com.obrilix.obrilix.rest.ui.autostart.presenter;

import com.obrilix.obrilix.rest.ui.autostart.view.AutostartViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface AutostartPresenter extends Presenter<AutostartViewContract> {
    void onProgressChanged(int progress);
}
