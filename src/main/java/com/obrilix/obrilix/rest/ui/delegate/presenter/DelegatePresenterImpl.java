/*
 * Runs a screen that sends a device change-user request built from the master phone, the new phone
 * and the picked car's IMEI, using two presses of one button. On the first press, a master phone
 * that matches the stored phone opens a PIN check. A passed PIN sends the request without a code,
 * and success switches the screen into confirm mode. The second press resends the request with the
 * 4-character SMS code and finishes the screen on success.
 */
package com.obrilix.obrilix.rest.ui.delegate.presenter;

import android.util.Pair;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceChangeUserSpecification;
import com.obrilix.obrilix.rest.ui.delegate.view.DelegateViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DelegatePresenterImpl
        extends PresenterBase<DelegateViewContract>
        implements DelegatePresenter {
    private static final String TAG = DelegatePresenterImpl.class.getSimpleName();
    private Preferences mPreferences;
    /**
     * Holds only the cars that have connected users, as filled by setCars. Picker positions index
     * into this list.
     */
    private List<Car> mCars;
    /**
     * Pairs the picker index with the car at that index. first feeds setNumberPickerValue, and
     * second supplies the shown number and the IMEI for requests.
     */
    private Pair<Integer, Car> mPickedCar;
    private String mMasterPhone;
    private String mNewPhone;
    private boolean mIsPickCarShowed;
    private String mSms;
    /**
     * Read from preferences on an io thread and compared with mMasterPhone back on the main
     * thread.
     */
    private String mPhone;
    /**
     * Shared by requestSms and confirmSms. Each callback disposes its own subscription, and it is
     * also added to mCompositeDisposable so that destroy cancels a request still running.
     */
    private Disposable mDisposableConfirmSms;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Set only when the request without a code succeeds. It switches onButtonClick from phone
     * checks to SMS confirmation.
     */
    private boolean mIsConfirm = false;
    /**
     * True while the PIN check opened by this screen is visible. It tells onPinResult whether a
     * result belongs here or to the base presenter.
     */
    private boolean mIsPinCheckBeforeRequestShowed = false;

    public DelegatePresenterImpl(ObjectManager objectManager) {
        super(objectManager);
        mPreferences = objectManager.getPreferences();
        mCompositeDisposable = new CompositeDisposable();
    }

    /**
     * Clears the background-update listener's pin-screen flag and then finishes the screen.
     * Nothing happens when no view is attached.
     */
    @Override
    public void onErrorDeleteDevice(String error) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + error + "]");
        if (isViewAttached()) {
            getBackgroundUpdateListener().setShouldShowPinScreen(false);
            getView().finish();
        }
    }

    /**
     * setCars must run first, because this reads mCars and mPickedCar. The result starts at 1, and
     * only a successful confirmSms changes it to 0.
     */
    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        if (!isViewAttached()) {
            return;
        }
        getView().setNumberPicker(mCars);
        hidePickCar();
        getView().setPickedCar(mPickedCar.second.getGosnomer());
        getView().clearFocus();
        getView().setResult(1);
    }

    /**
     * Leaving the screen while the PIN check is open closes it, so the flow restarts from the
     * button press.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mIsPinCheckBeforeRequestShowed) {
            mIsPinCheckBeforeRequestShowed = false;
            if (isViewAttached()) {
                getView().closePinCheck();
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        mCompositeDisposable.dispose();
    }

    /**
     * A result of 0 counts as a passed PIN and triggers requestSms. Any other value only closes
     * the check.
     */
    @Override
    public void onPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");
        if (mIsPinCheckBeforeRequestShowed) {
            if (result == 0) {
                requestSms();
            }
            if (isViewAttached()) {
                getView().closePinCheck();
            }
            mIsPinCheckBeforeRequestShowed = false;
        } else {
            super.onPinResult(result);
        }
    }

    /**
     * Back closes the picker first, then the PIN check, and hands the event to the base presenter
     * only when neither is open.
     */
    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        if (mIsPickCarShowed) {
            hidePickCar();
        } else if (mIsPinCheckBeforeRequestShowed) {
            mIsPinCheckBeforeRequestShowed = false;
            if (isViewAttached()) {
                getView().closePinCheck();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * In confirm mode the code must be 4 characters long, the cap that enterSms enforces.
     * Otherwise each phone needs at least 10 characters, so a 9-character master phone brings up
     * the incorrect-master-phone dialog.
     */
    @Override
    public void onButtonClick() {
        Logger.log(TAG, "onButtonClick() called");
        if (mIsConfirm) {
            if (mSms == null || mSms.length() < 4) {
                if (isViewAttached()) {
                    getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.delegate_error_message));
                }
                return;
            }
            confirmSms();
        } else {

            /*
                Проверяем номер телефона мастера
             */
            if (mMasterPhone == null || mMasterPhone.length() < 10) {
                if (isViewAttached()) {
                    getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.delegate_incorrect_master_phone));
                }
                return;
            }

            /*
                Проверяем номер телефона нового мастера
             */
            if (mNewPhone == null || mNewPhone.length() < 10) {
                if (isViewAttached()) {
                    getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.delegate_incorrect_new_phone));
                }
                return;
            }

            /*
                Проверяем номер телефона текущего мастера с введенным,
                если номер телефона совпадает, происходит дальнейшая обработка запроса на передачу мастера,
                иначе выводим ошибку
             */
            if (isViewAttached()) {
                getView().startLoading();
            }
            // The stored phone is read off the main thread. The comparison runs on the main thread
            // after completion.
            Completable.create(emitter -> {
                mPhone = mPreferences.getPhone();
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        if (isViewAttached()) {
                            getView().stopLoading();
                        }
                        // A null stored phone counts as a mismatch, because equals returns false
                        // for null.
                        if (!mMasterPhone.equals(mPhone)) {
                            if (isViewAttached()) {
                                getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.delegate_incorrect_master_phone));
                            }
                        } else {
                            // Set before the check opens so that onPinResult routes the coming
                            // result to requestSms.
                            mIsPinCheckBeforeRequestShowed = true;
                            if (isViewAttached()) {
                                getView().hideKeyboard();
                            }
                            if (isViewAttached()) {
                                getView().startPinCheckBeforeRequest();
                            }
                        }
                    }, Throwable::printStackTrace);
        }
    }

    /**
     * Hides the keyboard and clears focus before opening the picker, then moves the picker to the
     * current index.
     */
    @Override
    public void onPickCar() {
        Logger.log(TAG, "onPickCar() called");
        if (isViewAttached()) {
            getView().hideKeyboard();
        }
        if (isViewAttached()) {
            getView().clearFocus();
        }
        showPickCar();
        if (isViewAttached()) {
            getView().setNumberPickerValue(mPickedCar.first);
        }
    }

    @Override
    public void onMasterPhoneChange(String phone) {
        Logger.log(TAG, "onMasterPhoneChange() called with: phone = [" + phone + "]");
        mMasterPhone = phone;
    }

    @Override
    public void onNewPhoneChange(String phone) {
        Logger.log(TAG, "onNewPhoneChange() called with: phone = [" + phone + "]");
        mNewPhone = phone;
    }

    /**
     * value must be a valid index into mCars; for example, 2 picks the third filtered car and
     * shows its getGosnomer value.
     */
    @Override
    public void onValueChanged(int value) {
        Logger.log(TAG, "onValueChanged() called with: i = [" + value + "]");
        mPickedCar = new Pair<>(value, mCars.get(value));
        if (isViewAttached()) {
            getView().setPickedCar(mPickedCar.second.getGosnomer());
        }
    }

    @Override
    public void onFocusChange() {
        Logger.log(TAG, "onFocusChange() called");
        hidePickCar();
    }

    /**
     * Keeps the cars whose connected-user list is non-empty and preselects index 0. At least one
     * car must pass the filter, otherwise get(0) throws IndexOutOfBoundsException.
     */
    @Override
    public void setCars(List<Car> cars) {
        mCars = new ArrayList<>();
        // оставляю только те авто, которые подключены к другим пользователям
        for (Car car : cars) {
            if (!car.getConnectedUsers().isEmpty()) {
                mCars.add(car);
            }
        }
        mPickedCar = new Pair<>(0, mCars.get(0));
    }

    /**
     * Input longer than 4 characters is cut to its first 4 and written back to the field, so
     * "12345" becomes "1234". Shorter input is kept, and onButtonClick rejects it later.
     */
    @Override
    public void enterSms(String sms) {
        Logger.log(TAG, "enterSms() called with: sms = [" + sms + "]");
        if (sms.length() > 4) {
            mSms = sms.substring(0, 4);
            if (isViewAttached()) {
                getView().setEnterSmsField(mSms);
            }
        } else {
            mSms = sms;
        }
    }

    /**
     * The flag and the view change together, so onBackPressed knows whether the picker is open.
     */
    private void hidePickCar() {
        mIsPickCarShowed = false;
        if (isViewAttached()) {
            getView().hidePickCar();
        }
    }

    private void showPickCar() {
        mIsPickCarShowed = true;
        if (isViewAttached()) {
            getView().showPickCar();
        }
    }

    /**
     * On success (response.first true), this shows the SMS field, relabels the button, disables
     * the inputs and sets mIsConfirm. A false response shows response.second, cast to String, as
     * the dialog message.
     */
    private void requestSms() {
        if (isViewAttached()) {
            getView().startLoading();
        }
        mDisposableConfirmSms = getRepository().query(
                new DeviceChangeUserSpecification(mMasterPhone, mNewPhone, mPickedCar.second.getImei()))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().stopLoading();
                    }
                    if (response.first) {
                        if (isViewAttached()) {
                            getView().showEnterSmsField();
                        }
                        if (isViewAttached()) {
                            getView().setButton(R.string.delegate_confirm);
                        }
                        if (isViewAttached()) {
                            getView().setFieldsNotEnabled();
                        }
                        mIsConfirm = true;
                    } else {
                        String message = (String) response.second;
                        if (isViewAttached()) {
                            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                        }
                    }
                    mDisposableConfirmSms.dispose();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getView().stopLoading();
                    }
                    if (isViewAttached()) {
                        getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                    }
                    mDisposableConfirmSms.dispose();
                });
        mCompositeDisposable.add(mDisposableConfirmSms);
    }

    /**
     * Sends the same request with the SMS code added. On success it sets result 0, clears the
     * pin-screen flag and finishes the screen. A false response leaves confirm mode on, so the
     * code can be entered again.
     */
    private void confirmSms() {
        if (isViewAttached()) {
            getView().startLoading();
        }
        mDisposableConfirmSms = getRepository().query(
                new DeviceChangeUserSpecification(mMasterPhone, mNewPhone, mPickedCar.second.getImei(), mSms))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isViewAttached()) {
                        getView().stopLoading();
                    }
                    if (response.first) {
                        if (isViewAttached()) {
                            getView().setResult(0);
                        }
                        if (isViewAttached()) {
                            getBackgroundUpdateListener().setShouldShowPinScreen(false);
                        }
                        if (isViewAttached()) {
                            getView().finish();
                        }
                    } else {
                        String message = (String) response.second;
                        if (isViewAttached()) {
                            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                        }
                    }
                    mDisposableConfirmSms.dispose();
                }, throwable -> {
                    throwable.printStackTrace();
                    if (isViewAttached()) {
                        getView().stopLoading();
                    }
                    if (isViewAttached()) {
                        getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                    }
                    mDisposableConfirmSms.dispose();
                });
        mCompositeDisposable.add(mDisposableConfirmSms);
    }
}
