package com.obrilix.obrilix.rest.ui.location_car.presenter;

import android.net.Uri;
import android.util.Base64;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.location.CarPosition;
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepository;
import com.obrilix.obrilix.rest.ui.location_car.view.LocationCarViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Locale;

/**
 * Presenter for the car location screen: shows the position from DeviceRepository, copies
 * coordinates and opens a navigator with a signed link.
 */
public class LocationCarPresenterImpl extends PresenterBase<LocationCarViewContract> implements LocationCarPresenter {
    private final static String TAG = LocationCarPresenterImpl.class.getSimpleName();
    private Disposable mDisposableUpdates;

    private final String PRIVATE_KEY = "YOUR_PRIVATE_KEY";
    private DeviceRepository mDeviceRepository;

    private CarPosition mCarPosition;

    public LocationCarPresenterImpl(ObjectManager objectManager) {
        super(objectManager);
        mDeviceRepository = objectManager.getDeviceRepository();
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        if (!isViewAttached()) return;

        getView().removeMarker();
        getView().hideInfo();
        getView().setLocationButtonColor(true);

        if (getView().shouldShowNavi()) {
            getView().showNaviButton();
        } else {
            getView().hideNaviButton();
        }
        // The request runs on the presenter's executor, and results come back on the main thread
        // because they drive view calls.
        mDisposableUpdates = mDeviceRepository.getCarPosition()
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    // A true flag means second holds a CarPosition. A false flag with a null
                    // second gets the generic server error, and a false flag with a String shows
                    // that message.
                    if (pair.first) {
                        onSuccess((CarPosition) pair.second);
                    } else {
                        if (pair.second == null) {
                            onError();
                        } else {
                            final String msg = (String) pair.second;
                            onErrorResult(msg);
                        }
                    }
                }, t -> {
                    t.printStackTrace();
                    onError();
                });
    }

    @Override
    public void onResume() {
        // Position requests resume only when the listener isn't flagged to keep the pin unchanged.
        // onPause always turns them off.
        if (!getBackgroundUpdateListener().isShouldShowPinWithoutChange()) {
            getBackgroundUpdateListener().setShouldGetPosition(true, true);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        getBackgroundUpdateListener().setShouldGetPosition(false, false);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Disposing stops results reaching a destroyed presenter. Clearing the position makes
        // onLocationButton return early.
        if (mDisposableUpdates != null && !mDisposableUpdates.isDisposed()) mDisposableUpdates.dispose();
        mCarPosition = null;
    }

    @Override
    public void onPinResult(int ok) {
        Logger.log(TAG, "onPinResult() called with: result = [" + ok + "]");
        super.onPinResult(ok);
        // Only a result of 0 restarts position requests.
        if (ok == 0) {
            getBackgroundUpdateListener().setShouldGetPosition(true, false);
        }
    }

    //region actions

    @Override
    public void onLocationButton() {
        if (mCarPosition == null) return; //возможно если ничего не загрузилось, или сервер не вернул данные

        Logger.log(TAG, "onLocationButton() called");
        if (isViewAttached()) getView().setCameraPosition(mCarPosition.getLatitude(), mCarPosition.getLongitude());
        if (isViewAttached()) getView().setLocationButtonColor(true);
    }

    @Override
    public void onCopy() {
        Logger.log(TAG, "onCopy() called");
        Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("Элементы", "Координаты в буфер обмена")));

        // Rounds to three decimals, e.g. 55.751244 becomes "55.751". The English locale keeps the
        // comma free to separate latitude from longitude.
        String coordinates = String.format(Locale.ENGLISH, "%.3f, %.3f", mCarPosition.getLatitude(), mCarPosition.getLongitude());
        getView().copy(coordinates);
        getView().showDialog(new DialogObject(DialogTitle.POSITIVE, R.string.car_location_copied));
    }

    @Override
    public void onNavi() {
        Logger.log(TAG, "onNavi() called");
        Logger.logAnswers(() -> Answers.getInstance().logContentView(new ContentViewEvent().putCustomAttribute("Элементы", "Яндекс навигатор")));
        try {
            // The signature is computed over the full URI string built here, so every parameter
            // and its order must be fixed before signing. Anything appended after the signature is
            // not covered by it. Locale.ENGLISH keeps "." as the decimal separator, e.g.
            // "55.75123".
            Uri uri = Uri.parse("yandexnavi://show_point_on_map")
                    .buildUpon()
                    .appendQueryParameter("lat", String.format(Locale.ENGLISH, "%.5f", mCarPosition.getLatitude()))
                    .appendQueryParameter("lon", String.format(Locale.ENGLISH, "%.5f", mCarPosition.getLongitude()))
                    .appendQueryParameter("zoom", "16")
                    .appendQueryParameter("no-balloon", "0")
                    .appendQueryParameter("client", "053")
                    .build();
            // sign
            uri = uri.buildUpon()
                    .appendQueryParameter("signature", sha256rsa(PRIVATE_KEY, uri.toString()))
                    .build();
            if (isViewAttached()) getView().startNavi(uri);
        } catch (Exception e) {
            Logger.loge(TAG, "onNavi: " + e.getMessage());
            e.printStackTrace();
            Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки").putCustomAttribute("Исключения", "Не удалось запустить Яндекс Навигатор")));
            if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.location_car_navi_error));
        }
    }

    @Override
    public void onSetCameraGesture() {
        Logger.log(TAG, "onSetCameraGesture() called");
        if (isViewAttached()) getView().setLocationButtonColor(false);
    }

    //endregion

    //region helpfull methods

    private void onErrorResult(String errorMessage) {
        Logger.log(TAG, "onErrorResult() called with: message = [" + errorMessage + "]");
        Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки").putCustomAttribute("Запросы", errorMessage)));
        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, "device get position: " + errorMessage));
    }

    private void onError() {
        Logger.log(TAG, "onError() called");
        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
    }

    private void onSuccess(CarPosition position) {
        Logger.log(TAG, "onSuccess() called with: position = [" + position + "]");
        // The position is stored only while a view is attached, so a result that arrives after
        // detach leaves the previous one in place.
        if (!isViewAttached()) return;

        mCarPosition = position;

        if (isViewAttached()) getView().setCarPosition(position.getLatitude(), position.getLongitude(), position.getAccuracy());
        if (isViewAttached()) getView().setCarPositionInfo(mCarPosition.getSyncTime(), mCarPosition.getLatitude(), mCarPosition.getLongitude(), mCarPosition.getSpeed());
    }

    /**
     * Signs content with SHA256withRSA and returns the signature as single-line base64 (NO_WRAP),
     * so it can go into a query parameter. Any failure in decoding, key parsing or signing is
     * rethrown as SecurityException without the cause.
     */
    private String sha256rsa(String privateKey, String content) throws SecurityException {
        // Removes the PEM header and footer lines and all whitespace so only the base64 body is
        // decoded. That body must be a PKCS#8 RSA key, or generatePrivate throws.
        String key = privateKey.replaceAll("-----\\w+ PRIVATE KEY-----", "").replaceAll("\\s", "");
        try {
            byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PKCS8EncodedKeySpec privateKeySpec = new PKCS8EncodedKeySpec(keyBytes);
            Signature sign = Signature.getInstance("SHA256withRSA");
            sign.initSign(keyFactory.generatePrivate(privateKeySpec));
            sign.update(content.getBytes());
            return Base64.encodeToString(sign.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new SecurityException("Error calculating cipher data. SIC!");
        }
    }

    //endregion
}
