/*
 * Lists what the presenter may ask of the dialog: hide the users counter, centre the title, and
 * animate list changes.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view;

import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenter;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

public interface ChooseCarViewContract extends ViewContract {
    ChooseCarPresenter getPresenter();
    void hideCountUsers();
    void setCenterChooseCar();

    void animate();
}
