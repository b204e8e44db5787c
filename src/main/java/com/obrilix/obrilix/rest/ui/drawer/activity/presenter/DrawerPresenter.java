/*
 * Extends the generic MVP presenter bound to DrawerViewContract with the drawer screen's inputs:
 * menu selection, about and exit actions, test phone, password and activation, results returned
 * from car detail and settings screens, display size reporting, and clicks on a shown command
 * result.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.presenter;

import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface DrawerPresenter extends Presenter<DrawerViewContract> {

    void onDrawerMenuItemSelected(DrawerMenuItem item);

    void onAbout();

    void onExit();

    void setTestPhone(String phone);

    void setTestPassword(String password);

    void onTestActivate();

    void onRequestCarDetailResult(int resultCode);

    void onRequestSettingsResult(int resultCode);

    void setDisplaySize(int width, int height);

    /**
     * Reports whether a usable display size has already been stored through setDisplaySize.
     */
    boolean isDisplaySizeGot();

    void onCommandResultClick(CommandResult commandResult);
}
