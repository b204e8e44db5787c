/*
 * Declares the presenter side of the car-picker dialog: the view forwards taps, dismissal, row
 * holders and delete requests to it, and it drives the view back through ChooseCarViewContract.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter;

import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.models.cars.ConnectedUser;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.ChooseCarViewContract;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarViewHolder;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface ChooseCarPresenter extends Presenter<ChooseCarViewContract> {
    void onViewClick();
    void addHolder(ChooseCarViewHolder viewHolder);
    void dismiss();
    void onCar(Car car);
    void closeAllUsers();
    void onDelete(ChooseCarViewHolder chooseCarViewHolder, String imei, ConnectedUser connectedUser);
    void notifyHolder();

    /**
     * Whether any car has delegated users; the fragment sets it in onCreate, before the view is
     * attached and viewIsReady reads it.
     */
    void setCanDelegate(boolean canDelegate);
    boolean isCanDelegate();

    void animate();
}
