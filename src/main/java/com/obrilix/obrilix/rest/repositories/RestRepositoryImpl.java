/*
 * Runs REST requests described by a RestSpecification and turns each RestResponse into a Pair of
 * success flag and payload. query picks the RestApiHelper call, then handles status codes: 408
 * starts a background reload of config and device, 203 logs in again with the stored phone,
 * reselects the chosen car and repeats the request, and 204 stops background updates and notifies
 * delete-car listeners. Settings, state and position replies, including ones built from errors,
 * are pushed into subjects exposed by the getters, and new chat messages go into their own
 * subject. Background updates pause during session recovery until the device is set again.
 */
package com.obrilix.obrilix.rest.repositories;

import android.util.Log;
import android.util.Pair;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.network.RestApiHelper;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceSetSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserGetConfigSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.UserSetSpecification;
import com.obrilix.obrilix.rest.utils.encryption.CryptoNullException;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class RestRepositoryImpl implements RestRepository {
    private static final String TAG = RestRepositoryImpl.class.getSimpleName();

    private RestApiHelper mApiHelper;
    private Preferences mPreferences;
    private BackgroundUpdateListener mBackgroundUpdateListener;

    /**
     * None of these subjects is ever completed or errored here: failed requests reach them as
     * onNext with a synthetic RestResponse, so observers stay subscribed across failures.
     */
    private Subject<RestResponse> mSubjectDeviceGetSettings;
    private Subject<RestResponse> mSubjectDeviceGetState;
    private Subject<RestResponse> mSubjectDeviceGetPosition;
    private Subject<Pair<Boolean, List<SupportMessage>>> mSubjectNewMessages;

    public RestRepositoryImpl(RestApiHelper apiHelper, Preferences preferences, BackgroundUpdateListener backgroundUpdateListener) {
        mApiHelper = apiHelper;
        mPreferences = preferences;
        mBackgroundUpdateListener = backgroundUpdateListener;

        // The behavior subjects replay the latest settings or state reply to each new subscriber.
        // The publish subjects for position and new messages deliver only items emitted after
        // subscription.
        mSubjectDeviceGetSettings = BehaviorSubject.create();
        mSubjectDeviceGetState = BehaviorSubject.create();
        mSubjectDeviceGetPosition = PublishSubject.create();
        mSubjectNewMessages = PublishSubject.create();
    }

    /**
     * The emitted Pair comes from specification.mapResponse. The side effects on the subjects, the
     * session id and the background listener happen as items or errors pass through, so they run
     * only while the returned Flowable is subscribed.
     */
    @Override
    public Flowable<Pair<Boolean, Object>> query(RestSpecification specification) {
        Flowable<RestResponse> fResponse = getFlowable(specification);
        // getFlowable has no case for USER_SET, so a USER_SET specification makes query return
        // null instead of a Flowable; callers must check for null.
        if (fResponse == null) return null;
        return fResponse
                .doOnError(e -> {
                    String message = e.getMessage();
                    // Keeps the logged text short: a 100-character message is cut to its first 70
                    // characters. A null message stays null and is logged as the text null.
                    if (message != null && message.length() > 70) {
                        message = message.substring(0, 70);
                    }
                    // The lambda below needs an effectively final variable, and message may have
                    // been reassigned above.
                    final String finalMessage = message;
                    Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки")
                            .putCustomAttribute("Исключения", specification.getRequestType().toString() + ": " + finalMessage)));
                })
                .flatMap(restResponse -> {
                    Logger.log(TAG, "query: " + restResponse.getCode() + " " + specification.getRequestType().name());

                    // update408 subscribes on its own, so this stream does not wait for it. A 408
                    // response then falls through to the end of this lambda and reaches the caller
                    // unchanged.
                    if (restResponse.getCode() == 408) {
                        update408(restResponse, specification);
                    }

                    // Session lost: log in again, reload the config, select the device and repeat the request
                    if (restResponse.getCode() == 203) {
                        Logger.log(TAG, "query: logout 203");
                        // Background updates stay off while the session is rebuilt. Only the
                        // success branch below turns them back on, so any failing step leaves them
                        // off.
                        mBackgroundUpdateListener.setShouldUpdate(false);
                        // Each recovery step maps its raw reply through the matching
                        // specification, whose Pair carries the success flag and payload used by
                        // the next step.
                        UserSetSpecification userSetSpecification = new UserSetSpecification(mPreferences.getPhone());
                        return mApiHelper.setUser(userSetSpecification.getJson())
                                .map(userSetSpecification::mapResponse)
                                .doOnNext(responsePair -> {
                                    if (responsePair.first) {
                                        Logger.log(TAG, "query: new session");
                                        // On success the payload is the new session id, and it is
                                        // stored before the config request that follows.
                                        mApiHelper.setSessionId((String) responsePair.second);
                                    }
                                })
                                .flatMap(responsePair -> {
                                    if (responsePair.first) {
                                        Logger.log(TAG, "query: user set success");
                                        return mApiHelper.getConfig()
                                                .map(response -> new UserGetConfigSpecification().mapResponse(response))
                                                .flatMap(getConfigPair -> {
                                                    if (getConfigPair.first) {
                                                        Logger.log(TAG, "query: get config success");
                                                        List<Car> cars = (List<Car>) getConfigPair.second;
                                                        int indexChosenCar = mPreferences.getIndexChosenCar();
                                                        // On success the config payload is the car list. A
                                                        // saved index beyond the list is reset and
                                                        // persisted: index 3 with 2 cars becomes 0. An empty
                                                        // list makes get(0) throw, which ends the returned
                                                        // Flowable with an error.
                                                        if (indexChosenCar >= cars.size()) {
                                                            indexChosenCar = 0;
                                                            mPreferences.setIndexChosenCar(0);
                                                        }
                                                        String imei = cars.get(indexChosenCar).getImei();
                                                        DeviceSetSpecification deviceSetSpecification = new DeviceSetSpecification(imei);
                                                        return mApiHelper.setDevice(deviceSetSpecification.getJson())
                                                                .map(deviceSetSpecification::mapResponse)
                                                                .flatMap(setDevicePair -> {
                                                                    if (setDevicePair.first) {
                                                                        Logger.log(TAG, "query: set device success");
                                                                        mBackgroundUpdateListener.setShouldUpdate(true);
                                                                        mBackgroundUpdateListener.startUpdate();
                                                                        // The repeated request's responses replace the 203
                                                                        // response downstream. They do not pass through this
                                                                        // flatMap, so a second 203 is delivered as it is
                                                                        // rather than retried again.
                                                                        return getFlowable(specification);
                                                                    } else {
                                                                        Logger.log(TAG, "query: set device fail");
                                                                        // Every failed recovery step emits the original 203
                                                                        // response, which continues through the rest of the
                                                                        // chain.
                                                                        return Flowable.just(restResponse);
                                                                    }
                                                                });
                                                    } else {
                                                        Logger.log(TAG, "query: get config fail");
                                                        return Flowable.just(restResponse);
                                                    }
                                                });
                                    } else {
                                        Logger.log(TAG, "query: user set fail");
                                        return Flowable.just(restResponse);
                                    }
                                });
                    }

                    return Flowable.just(restResponse);
                })
                .doOnNext(restResponse -> {
                    // Code 204 turns background updates off and passes the response message to the
                    // listener's delete-car error listeners before the subjects are fed.
                    if (restResponse.getCode() == 204) {
                        mBackgroundUpdateListener.setShouldUpdate(false);
                        mBackgroundUpdateListener.notifyErrorListenersDeleteCar(restResponse.getMessage());
                    }
                })
                .doOnNext(response -> {
                    // A 204 reply is not pushed to the subjects, though the error handler below
                    // does push a synthetic 204 for an HTTP 401.
                    if (response.getCode() == 204) return;
                    RequestType type = specification.getRequestType();
                    if (type == RequestType.DEVICE_GET_SETTINGS) {
                        mSubjectDeviceGetSettings.onNext(response);
                    }
                    if (type == RequestType.DEVICE_GET_STATE) {
                        mSubjectDeviceGetState.onNext(response);
                    }
                    if (type == RequestType.DEVICE_GET_POSITION) {
                        mSubjectDeviceGetPosition.onNext(response);
                    }
                })
                .doOnError(throwable -> {
                    // Builds a synthetic reply so that observers of settings, state or position
                    // learn of the failure: code -1 by default, or 204 for an HTTP 401. The error
                    // itself still reaches the caller, since doOnError does not consume it.
                    RestResponse response = new RestResponse();
                    response.setCode(-1);

                    Log.d("TESSSSSSS", "doOnError throwable " + throwable);
                    RequestType type = specification.getRequestType();

                    if (throwable instanceof HttpException) {
                        HttpException ex = (HttpException) throwable;

                        Log.d("TESSSSSSS", "doOnError ex " + ex.code());

                        if (ex.code() == 401) {
                            response.setCode(204);
                        }
                    }

                    if (type == RequestType.DEVICE_GET_SETTINGS) {
                        mSubjectDeviceGetSettings.onNext(response);
                    }
                    if (type == RequestType.DEVICE_GET_STATE) {
                        mSubjectDeviceGetState.onNext(response);
                    }
                    if (type == RequestType.DEVICE_GET_POSITION) {
                        mSubjectDeviceGetPosition.onNext(response);
                    }
                })
                .map(specification::mapResponse)
                .observeOn(Schedulers.newThread())
                .doOnNext(pair -> {
                    // For a successful USER_CONFIRM the payload must be the session id as a
                    // String, or the cast fails.
                    if (specification.getRequestType() == RequestType.USER_CONFIRM &&
                            pair.first)
                        mApiHelper.setSessionId((String) pair.second);
                })
                .doOnNext(booleanListPair -> {
                    // For a successful CHAT_GET_NEW the payload must be a List of SupportMessage.
                    // It is republished to getNewMessages subscribers with the flag set to true.
                    if (specification.getRequestType() == RequestType.CHAT_GET_NEW &&
                            booleanListPair.first)
                        mSubjectNewMessages.onNext(new Pair<>(true, (List<SupportMessage>) booleanListPair.second));
                });
    }

    // Reloads the config and selects the chosen device again in the background
    private void update408(RestResponse response, RestSpecification specification) {
        // Repeats the 203 recovery without the re-login and without pausing background updates
        // first. It runs on its own subscription: the repeated request's responses go to an empty
        // onNext and never reach query's caller, and errors are only logged.
        mApiHelper.getConfig()
                .map(response1 -> new UserGetConfigSpecification().mapResponse(response1))
                .flatMap(pair -> {
                    if (pair.first) {
                        Logger.log(TAG, "query: get config success");
                        List<Car> cars = (List<Car>) pair.second;
                        int indexChosenCar = mPreferences.getIndexChosenCar();
                        // This is the same clamp as in query: an index past the end is reset to 0
                        // and saved.
                        if (indexChosenCar >= cars.size()) {
                            indexChosenCar = 0;
                            mPreferences.setIndexChosenCar(0);
                        }
                        String imei = cars.get(indexChosenCar).getImei();
                        DeviceSetSpecification deviceSetSpecification = new DeviceSetSpecification(imei);
                        return mApiHelper.setDevice(deviceSetSpecification.getJson())
                                .map(deviceSetSpecification::mapResponse)
                                .flatMap(setDevicePair -> {
                                    if (setDevicePair.first) {
                                        Logger.log(TAG, "query: set device success");
                                        mBackgroundUpdateListener.setShouldUpdate(true);
                                        mBackgroundUpdateListener.startUpdate();
                                        return getFlowable(specification);
                                    } else {
                                        Logger.log(TAG, "query: set device fail");
                                        return Flowable.just(response);
                                    }
                                });
                    } else {
                        Logger.log(TAG, "query: get config fail");
                        return Flowable.just(response);
                    }
                })
                .subscribe(result -> {
                }, throwable -> Logger.log(TAG, "update408: " + throwable));
    }

    /**
     * Maps the request type to its RestApiHelper call, passing specification.getJson() as the body
     * where the call takes one. query uses it for the first request and again to repeat a request
     * after recovery. USER_SET has no case and falls to the null return.
     */
    private Flowable<RestResponse> getFlowable(RestSpecification specification) {
        switch (specification.getRequestType()) {
            case CHECK_VERSIONS:
                return mApiHelper.checkVersions();
            case PAYMENT_GET_URL:
                return mApiHelper.getPaymentUrl(specification.getJson());

            case PAYMENT_GET_AVAILABLE:
                return mApiHelper.getAvailablePayment();
            case CONFIRM_PUSH:
                return mApiHelper.confirmPush(specification.getJson());
            case USER_LOGIN:
                return mApiHelper.login(specification.getJson());
            case USER_CONFIRM:
                return mApiHelper.confirm(specification.getJson());
            case USER_GET_CONFIG:
                return mApiHelper.getConfig();
            case USER_GET_SMS_CODE:
                return mApiHelper.getSmsAgain(specification.getJson());
            case USER_EDIT_SOS:
                return mApiHelper.editSos(specification.getJson());
            case USER_EDIT_ONE_BUTTON:
                return mApiHelper.editOneButton(specification.getJson());
            case USER_EDIT_TOKEN:
                return mApiHelper.editToken(specification.getJson());
            case DEVICE_SET:
                return mApiHelper.setDevice(specification.getJson());
            case DEVICE_GET_STATE:
                return mApiHelper.getState();
            case DEVICE_GET_SETTINGS:
                return mApiHelper.getSettings();
            case DEVICE_CMD:
                return mApiHelper.sendCommand(specification.getJson());
            case DEVICE_EDIT_KICK_USER:
                return mApiHelper.kickUser(specification.getJson());
            case DEVICE_SET_TEST_ACCESS:
                return mApiHelper.getTestAccess(specification.getJson());
            case DEVICE_ADD:
                return mApiHelper.addDevice(specification.getJson());
            case DEVICE_ADD_CONFIRM:
                return mApiHelper.addConfirmDevice(specification.getJson());
            case DEVICE_EDIT:
                return mApiHelper.editDevice(specification.getJson());
            case DEVICE_DELETE:
                return mApiHelper.deleteDevice(specification.getJson());
            case DEVICE_GET_HISTORY:
                return mApiHelper.getHistory(specification.getJson());
            case DEVICE_GET_POSITION:
                return mApiHelper.getPosition(specification.getJson());
            case DEVICE_GET_TRACKING:
                return mApiHelper.getTracking(specification.getJson());
            case DEVICE_EDIT_AUTOSTART:
                return mApiHelper.editAutostart(specification.getJson());
            case DEVICE_CHANGE_USER:
                return mApiHelper.changeUser(specification.getJson());
            case DEVICE_MASTER_ADD:
                return mApiHelper.masterAdd(specification.getJson());
            case DEVICE_ACTIVATE:
                return mApiHelper.activateDevice(specification.getJson());
            case PAYMENT_SET_INSTALLMENT:
                return mApiHelper.setInstallment(specification.getJson());
            case CHAT_GET_ALL:
                return mApiHelper.getAllMessages();
            case CHAT_SET_READ:
                return mApiHelper.setReadMessages(specification.getJson());
            case CHAT_SEND:
                return mApiHelper.sendMessage(specification.getJson());
            case CHAT_GET_NEW:
                return mApiHelper.getAllNewMessages();
        }
        return null;
    }

    @Override
    public Observable<RestResponse> getSettings() {
        // Hands out the subject itself, so each subscriber sees settings replies from every
        // DEVICE_GET_SETTINGS query, including the synthetic error replies.
        return mSubjectDeviceGetSettings;
    }

    @Override
    public Observable<RestResponse> getState() {
        // Works like getSettings for DEVICE_GET_STATE. Because this is a behavior subject, a new
        // subscriber gets the latest state at once if one was emitted.
        return mSubjectDeviceGetState;
    }

    @Override
    public Observable<RestResponse> getCarPosition() {
        // This is a publish subject: subscribers get only positions from DEVICE_GET_POSITION
        // queries made after they subscribe.
        return mSubjectDeviceGetPosition;
    }

    @Override
    public Observable<CryptoNullException> getCryptoNullExceptions() {
        // This repository does not keep this stream; it comes straight from the helper.
        return mApiHelper.getCryptoNullExceptions();
    }

    @Override
    public Observable<Pair<Boolean, List<SupportMessage>>> getNewMessages() {
        // Only successful CHAT_GET_NEW queries feed this subject.
        return mSubjectNewMessages;
    }
}
