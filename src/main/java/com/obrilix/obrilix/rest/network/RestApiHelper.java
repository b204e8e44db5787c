/*
 * Wraps each RestApi call in record, which defers the call until subscription and logs the base
 * URL, path, request JSON and each response to the requests repository. Calls that need a session
 * read it through getSessionId, which loads it from Preferences when none is held in memory and
 * keeps it. setSessionId writes both memory and Preferences. A failure to encrypt or decrypt the
 * saved id does not reach the caller; it is pushed to a subject that getCryptoNullExceptions
 * exposes, so only subscribers present at that moment see it.
 */
package com.obrilix.obrilix.rest.network;

import com.obrilix.obrilix.network.rest.RestApi;
import com.obrilix.obrilix.rest.utils.encryption.CryptoNullException;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.Callable;

/**
 * One call per endpoint of RestApi. Keeps the session id (also saved in Preferences, so it
 * survives a restart) and sends it as the Cookie header of the calls that take one. Every reply
 * is recorded in the RequestsRepository.
 */
public class RestApiHelper {
    private RestApi mApi;
    private EncryptionUtil mEncryption;
    private Preferences mPreferences;
    private RequestsRepository mRequestsRepository;

    /**
     * The session id in memory, null until set or loaded. It is read and written only inside the
     * synchronized methods.
     */
    private String mSessionId;
    /**
     * A PublishSubject keeps no backlog, so an error emitted before anyone subscribes is lost.
     */
    private Subject<CryptoNullException> mSubjectCryptoNullExceptions;

    public RestApiHelper(RestApi api, EncryptionUtil encryption, Preferences preferences,
                         RequestsRepository requestsRepository) {
        mApi = api;
        mEncryption = encryption;
        mPreferences = preferences;
        mRequestsRepository = requestsRepository;
        mSubjectCryptoNullExceptions = PublishSubject.create();
    }

    public synchronized void setSessionId(String sessionId) {
        // Memory is updated before saving, so the new id is used for the rest of the process even
        // if saving throws.
        mSessionId = sessionId;
        try {
            mPreferences.setSessionId(sessionId);
        } catch (CryptoNullException e) {
            mSubjectCryptoNullExceptions.onNext(e);
        }
    }

    /**
     * The kept id, else the saved one; null (no Cookie header is sent) when there is none.
     */
    private synchronized String getSessionId() {
        // A failed or empty read leaves the id null, so the next call tries Preferences again
        // instead of giving up.
        if (mSessionId == null) {
            try {
                mSessionId = mPreferences.getSessionId();
            } catch (CryptoNullException e) {
                mSubjectCryptoNullExceptions.onNext(e);
            }
        }
        return mSessionId;
    }

    /**
     * The session id could not be encrypted or decrypted with the device key.
     */
    public Observable<CryptoNullException> getCryptoNullExceptions() {
        return mSubjectCryptoNullExceptions;
    }

    /**
     * The call is made on subscription, so it carries the session id current at that moment.
     */
    private Flowable<RestResponse> record(String path, String json,
                                          Callable<Flowable<RestResponse>> call) {
        // Each subscription re-invokes the call and sends a new request. doOnNext adds one entry
        // per response, for example for login: base URL plus "user/login", a newline, the JSON
        // sent, a newline, then the response as text. A null json is written as "null", and errors
        // are not logged.
        return Flowable.defer(call).doOnNext(response -> mRequestsRepository.addRequest(
                mEncryption.getBaseUrl() + path + "\n" + json + "\n" + response));
    }

    public Flowable<RestResponse> checkVersions() {
        // This call and the ones down to confirmPush pass no session id to the api.
        return record("check_versions", null, () -> mApi.checkVersionsOld());
    }

    public Flowable<RestResponse> login(String json) {
        return record("user/login", json, () -> mApi.loginOld(json));
    }

    public Flowable<RestResponse> confirm(String json) {
        return record("user/confirm", json, () -> mApi.confirmOld(json));
    }

    public Flowable<RestResponse> getSmsAgain(String json) {
        return record("user/get/sms_code", json, () -> mApi.getSmsAgainOld(json));
    }

    public Flowable<RestResponse> confirmPush(String json) {
        // Also sent without a session id.
        return record("confirm/push", json, () -> mApi.confirmPush(json));
    }

    public Flowable<RestResponse> setUser(String json) {
        // From here on, every call reads the session id at subscription time, so an id set later
        // applies to requests subscribed later.
        return record("user/set", json, () -> mApi.setUser(getSessionId(), json));
    }

    public Flowable<RestResponse> getConfig() {
        return record("user/get/config", null, () -> mApi.getConfig(getSessionId()));
    }

    public Flowable<RestResponse> editSos(String json) {
        return record("user/edit/sos", json, () -> mApi.editSos(getSessionId(), json));
    }

    public Flowable<RestResponse> editOneButton(String json) {
        return record("user/edit/one_button", json, () -> mApi.editOneButton(getSessionId(), json));
    }

    public Flowable<RestResponse> editToken(String json) {
        return record("user/edit/token", json, () -> mApi.editToken(getSessionId(), json));
    }

    public Flowable<RestResponse> setDevice(String json) {
        return record("device/set", json, () -> mApi.setDevice(getSessionId(), json));
    }

    public Flowable<RestResponse> getState() {
        return record("device/get/state", null, () -> mApi.getState(getSessionId()));
    }

    public Flowable<RestResponse> getSettings() {
        return record("device/get/settings", null, () -> mApi.getSettings(getSessionId()));
    }

    /**
     * The command goes in the path, device/cmd/{command}, with no body.
     */
    public Flowable<RestResponse> sendCommand(String command) {
        // The command string is appended to the logged path as given, so command X is logged as
        // device/cmd/X.
        return record("device/cmd/" + command, null, () -> mApi.sendCommand(getSessionId(), command));
    }

    public Flowable<RestResponse> kickUser(String json) {
        return record("device/edit/kick_user", json, () -> mApi.kickUser(getSessionId(), json));
    }

    public Flowable<RestResponse> getTestAccess(String json) {
        return record("device/set/test_access", json, () -> mApi.getTestAccess(getSessionId(), json));
    }

    public Flowable<RestResponse> addDevice(String json) {
        return record("device/add", json, () -> mApi.addDevice(getSessionId(), json));
    }

    public Flowable<RestResponse> addConfirmDevice(String json) {
        return record("device/add_confirm", json, () -> mApi.addConfirmDevice(getSessionId(), json));
    }

    public Flowable<RestResponse> editDevice(String json) {
        return record("device/edit", json, () -> mApi.editDevice(getSessionId(), json));
    }

    public Flowable<RestResponse> deleteDevice(String json) {
        return record("device/delete", json, () -> mApi.deleteDevice(getSessionId(), json));
    }

    public Flowable<RestResponse> getHistory(String json) {
        return record("device/get/history", json, () -> mApi.getHistory(getSessionId(), json));
    }

    public Flowable<RestResponse> getPosition(String json) {
        return record("device/get/position", json, () -> mApi.getPosition(getSessionId(), json));
    }

    public Flowable<RestResponse> getTracking(String json) {
        return record("device/get/tracking", json, () -> mApi.getTracking(getSessionId(), json));
    }

    public Flowable<RestResponse> editAutostart(String json) {
        // Logged under device/edit/settings, while the api method used is editAutostart.
        return record("device/edit/settings", json, () -> mApi.editAutostart(getSessionId(), json));
    }

    public Flowable<RestResponse> changeUser(String json) {
        return record("device/change_user", json, () -> mApi.changeUser(getSessionId(), json));
    }

    public Flowable<RestResponse> masterAdd(String json) {
        return record("device/master_add", json, () -> mApi.masterAdd(getSessionId(), json));
    }

    public Flowable<RestResponse> activateDevice(String json) {
        return record("user/activate/device", json, () -> mApi.activateDevice(getSessionId(), json));
    }

    public Flowable<RestResponse> setInstallment(String json) {
        return record("payment/set/installment", json, () -> mApi.setInstallment(getSessionId(), json));
    }

    public Flowable<RestResponse> getAvailablePayment() {
        return record("device/get/available_payments", null, () -> mApi.getAvailablePayment(getSessionId()));
    }

    public Flowable<RestResponse> getPaymentUrl(String json) {
        return record("payment/get/url", json, () -> mApi.getPaymentUrl(getSessionId(), json));
    }

    public Flowable<RestResponse> getAllMessages() {
        return record("chat/get/all", null, () -> mApi.getAllMessages(getSessionId()));
    }

    public Flowable<RestResponse> getAllNewMessages() {
        // Logged under user/message/get_all and sent through the api's getNewMessages.
        return record("user/message/get_all", null, () -> mApi.getNewMessages(getSessionId()));
    }

    public Flowable<RestResponse> setReadMessages(String json) {
        return record("chat/set/readed", json, () -> mApi.setReadMessages(getSessionId(), json));
    }

    public Flowable<RestResponse> sendMessage(String json) {
        // Like every call here, nothing is sent until the Flowable is subscribed, and each reply
        // is logged before it reaches the subscriber.
        return record("chat/send", json, () -> mApi.sendMessage(getSessionId(), json));
    }
}
