/*
 * Turns the car-picker dialog's user actions into drawer commands: each choice, dismissal or
 * delete request becomes a (DrawerCommandType, payload) pair pushed onto the subject that
 * ObjectManager shares, so the drawer reacts and this class only reports. It also keeps the list's
 * row holders so it can close them all at once. It remembers the row of the last delete request so
 * notifyHolder can refresh it once the drawer has answered. setCanDelegate must run before
 * viewIsReady for the layout change to apply.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter;

import android.util.Pair;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.models.cars.ConnectedUser;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.ChooseCarViewContract;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarViewHolder;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarPresenterImpl extends PresenterBase<ChooseCarViewContract> implements ChooseCarPresenter {
    private static final String TAG = ChooseCarPresenterImpl.class.getSimpleName();
    private Subject<Pair<DrawerCommandType, Object>> mSubject;
    private ChooseCarViewHolder mHolder;
    /**
     * Starts true, so the users counter stays visible unless the fragment reports that no car has
     * connected users.
     */
    private boolean mIsCanDelegate = true;

    private List<ChooseCarViewHolder> mHolders = new ArrayList<>();

    public ChooseCarPresenterImpl(ObjectManager objectManager) {
        super(objectManager);
        mSubject = objectManager.getDrawerCommandTypeSubject();
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");

        // Only when no car has delegated users is the counter hidden and the title centred.
        if (!mIsCanDelegate) {
            getView().hideCountUsers();
            getView().setCenterChooseCar();
        }
    }


    @Override
    public void onResume() {
        Logger.log(TAG, "onResume() called");
    }

    @Override
    public void onPause() {
        Logger.log(TAG, "onPause() called");
    }

    @Override
    public void onAlarmMessage(AlarmEvent alarm) {}

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
    }

    @Override
    public void onPinResult(int pinResultCode) {
        Logger.log(TAG, "onPinResult() called with: result = [" + pinResultCode + "]");
    }

    @Override
    protected void showDialog(DialogObject object) {
        Logger.log(TAG, "showDialog() called with: object = [" + object + "]");

        mSubject.onNext(new Pair<>(DrawerCommandType.DIALOG, object));
    }

    @Override
    protected void checkedVersion(boolean boo) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + boo + "]");
    }

    @Override
    public void onViewClick() {
        Logger.log(TAG, "onViewClick() called");

        // A tap outside the rows sends CHOOSE_CAR with no car, then removes the fragment.
        mSubject.onNext(new Pair<>(DrawerCommandType.CHOOSE_CAR, null));
        getView().finish();
    }

    @Override
    public void dismiss() {
        Logger.log(TAG, "dismiss() called");

        mSubject.onNext(new Pair<>(DrawerCommandType.CHOOSE_CAR, null));
    }

    @Override
    public void addHolder(ChooseCarViewHolder chooseCarViewHolder) {
        mHolders.add(chooseCarViewHolder);
    }

    @Override
    public void onCar(Car car) {
        Logger.log(TAG, "onCar() called with: car = [" + car + "]");
        mSubject.onNext(new Pair<>(DrawerCommandType.CHOOSE_CAR, car));
    }

    @Override
    public void closeAllUsers() {
        // Calls close on every holder added so far; holders are never removed from this list.
        for (ChooseCarViewHolder holder : mHolders) {
            holder.close();
        }
    }

    @Override
    public void onDelete(ChooseCarViewHolder chooseCarViewHolder, String imei, ConnectedUser connectedUser) {
        Logger.log(TAG, "onDelete() called with: user = [" + connectedUser + "]");

        // The drawer gets both phone forms plus the device id to build its confirmation, and the
        // row is kept for notifyHolder.
        mSubject.onNext(new Pair<>(DrawerCommandType.CHOOSE_CAR, new ChooseCarShowDialogObject(connectedUser.getPrettyPhone(), connectedUser.getPhone(), imei)));
        mHolder = chooseCarViewHolder;
    }

    @Override
    public void notifyHolder() {
        Logger.log(TAG, "notifyHolder() called");
        // Needs onDelete to have run first, since mHolder is only set there.
        mHolder.notifyView();
    }

    @Override
    public void onErrorDeleteDevice(String imei) {
        // Reports the failure the same way as dismiss: a CHOOSE_CAR command with no payload.
        mSubject.onNext(new Pair<>(DrawerCommandType.CHOOSE_CAR, null));
    }

    @Override
    public void setCanDelegate(boolean canDelegate) {
        mIsCanDelegate = canDelegate;
    }

    @Override
    public boolean isCanDelegate() {
        return mIsCanDelegate;
    }

    @Override
    public void animate() {
        Logger.log(TAG, "animate() called");
        getView().animate();
    }
}
