/*
 * Stores the app's login and settings values in a private SharedPreferences file named after the
 * class. The PIN, phone and session id go through getEncode on write and getDecode on read. These
 * use CryptoUtils on Android 6.0 (API 23) and later, and keep plain text otherwise. The other
 * values are stored as they are. Each getter's default matches the value setNull writes, so after
 * a reset those keys read back as if never set.
 */
package com.obrilix.obrilix.rest.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.utils.encryption.CryptoNullException;
import com.obrilix.obrilix.rest.utils.encryption.CryptoUtils;

public class Preferences {

    private static final String TAG = Preferences.class.getSimpleName();

    private static final String PREF_PIN = "PREF_PIN";
    private static final String PREF_USING_FINGERPRINT = "PREF_USING_FINGERPRINT";
    private static final String PREF_CHOSEN_CAR = "PREF_CHOSEN_CAR";
    private static final String PREF_PHONE = "PREF_PHONE";
    private static final String PREF_SESSION_ID = "PREF_SESSION_ID";
    private static final String PREF_SERVER_MODE = "PREF_SERVER_MODE";
    private static final String PREF_AUDIO = "PREF_AUDIO";
    private static final String PREF_FMS_TOKEN = "PREF_FMS_TOKEN";
    private static final String PREF_SHOULD_ALARM = "PREF_SHOULD_ALARM";
    private static final String PREF_COUNT_UNREAD_MESSAGES = "PREF_COUNT_UNREAD_MESSAGES";

    /**
     * Stays null below API 23, and then getEncode and getDecode return their input unchanged.
     */
    private CryptoUtils mCryptoUtils;
    private SharedPreferences mPreferences;

    public Preferences(Context context) {
        // getClass().getSimpleName() gives the file name "Preferences" for this class.
        mPreferences = context.getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCryptoUtils = CryptoUtils.get(context);
        }
    }

    private SharedPreferences.Editor getEditor() {
        return mPreferences.edit();
    }

    /**
     * Resets the account data: putString with a null value removes the key, so the PIN, session id
     * and phone disappear and containsPhone and containsSessionId then return false. The FMS
     * token, alarm flag and badge count are left untouched. With null arguments none of the three
     * encoded setters reaches getEncode, so the catch only satisfies the checked exception.
     */
    public void setNull() {
        Logger.log(TAG, "setNull() called");
        try {
            setPin(null);
            setSessionId(null);
            setPhone(null);
            setIndexChosenCar(0);
            setAudio(true);
            setUsingFingerprint(false);
            setServerMode("rest");
        } catch (CryptoNullException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null pin removes the key instead of storing an encoded value; commit writes synchronously,
     * and its success flag is ignored here.
     */
    public void setPin(String pin) throws CryptoNullException {
        Logger.log(TAG, "setPin() called");
        String encodePin = pin == null ? null : getEncode(pin);
        getEditor()
                .putString(PREF_PIN, encodePin)
                .commit();
    }

    /**
     * On API 23 and later with CryptoUtils present, it returns the encoded text. If encoding
     * yields null it throws CryptoNullException before any putString, so nothing is written.
     * Otherwise the input comes back unchanged.
     */
    private String getEncode(String pin) throws CryptoNullException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mCryptoUtils != null) {
            String decode = mCryptoUtils.encode(pin);
            if (decode == null) {
                throw new CryptoNullException();
            }
            return decode;
        }
        return pin;
    }

    /**
     * Mirrors getEncode for reads. A null decode result is first reported to Answers as a custom
     * error event and then thrown, so callers get either the plain value or CryptoNullException,
     * never null.
     */
    private String getDecode(String pin) throws CryptoNullException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && mCryptoUtils != null) {
            String decode = mCryptoUtils.decode(pin);
            if (decode == null) {
                Logger.logAnswers(() -> Answers.getInstance()
                        .logCustom(new CustomEvent("Ошибки")
                                .putCustomAttribute("Исключения", "CryptoNullException")));
                throw new CryptoNullException();
            }
            return decode;
        }
        return pin;
    }

    /**
     * Returns null when no PIN is stored, without touching CryptoUtils.
     */
    public String getPin() throws CryptoNullException {
        String encodedPin = mPreferences.getString(PREF_PIN, null);
        if (encodedPin == null) return null;
        encodedPin = getDecode(encodedPin);
        return encodedPin;
    }

    /**
     * Returns the stored form without decoding: encoded text when CryptoUtils was used, plain text
     * otherwise.
     */
    public String getEncodedPin() {
        return mPreferences.getString(PREF_PIN, null);
    }

    /**
     * Only checks that the key exists; setPhone(null) removes it, so this then returns false.
     */
    public boolean containsPhone() {
        return mPreferences.contains(PREF_PHONE);
    }

    public boolean containsSessionId() {
        return mPreferences.contains(PREF_SESSION_ID);
    }

    public boolean isUsingFingerprint() {
        return mPreferences.getBoolean(PREF_USING_FINGERPRINT, false);
    }

    public void setUsingFingerprint(boolean b) {
        Logger.log(TAG, "setUsingFingerprint() called with: b = [" + b + "]");
        getEditor()
                .putBoolean(PREF_USING_FINGERPRINT, b)
                .commit();
    }

    public int getIndexChosenCar() {
        return mPreferences.getInt(PREF_CHOSEN_CAR, 0);
    }

    public void setIndexChosenCar(int i) {
        Logger.log(TAG, "setUsingFingerprint() called with: b = [" + i + "]");
        getEditor()
                .putInt(PREF_CHOSEN_CAR, i)
                .commit();
    }

    public String getPhone() throws CryptoNullException {
        String encodedPhone = mPreferences.getString(PREF_PHONE, null);
        if (encodedPhone == null) return null;
        encodedPhone = getDecode(encodedPhone);
        return encodedPhone;
    }

    public void setPhone(String phone) throws CryptoNullException {
        Logger.log(TAG, "setPhone() called with: phone = [" + phone + "]");
        String encodedPhone = phone == null ? null : getEncode(phone);
        getEditor()
                .putString(PREF_PHONE, encodedPhone)
                .commit();
    }

    public void setSessionId(String sessionId) throws CryptoNullException {
        Logger.log(TAG, "setSessionId() called");
        String encEditor = sessionId == null ? null : getEncode(sessionId);
        getEditor()
                .putString(PREF_SESSION_ID, encEditor)
                .commit();
    }

    public String getSessionId() throws CryptoNullException {
        String sessionId = mPreferences.getString(PREF_SESSION_ID, null);
        if (sessionId == null) return null;
        sessionId = getDecode(sessionId);
        return sessionId;
    }

    public void setServerMode(String mode) {
        Logger.log(TAG, "setServerMode() called with: mode = [" + mode + "]");
        getEditor().putString(PREF_SERVER_MODE, mode).commit();
    }

    public String getServerMode() {
        return mPreferences.getString(PREF_SERVER_MODE, "rest");
    }

    public void setAudio(boolean audio) {
        Logger.log(TAG, "setAudio() called with: b = [" + audio + "]");
        getEditor().putBoolean(PREF_AUDIO, audio).commit();
    }

    public boolean getAudio() {
        return mPreferences.getBoolean(PREF_AUDIO, true);
    }

    /**
     * Unlike the PIN, phone and session id, the token is stored without encoding, and apply writes
     * it in the background instead of blocking like commit.
     */
    public void setFmsToken(String token) {
        Logger.log(TAG, "setFmsToken() called with: token = [" + token + "]");
        getEditor().putString(PREF_FMS_TOKEN, token).apply();
    }

    public String getFmsToken() {
        return mPreferences.getString(PREF_FMS_TOKEN, null);
    }

    public boolean containsFmsToken() {
        return mPreferences.contains(PREF_FMS_TOKEN);
    }

    public boolean isShouldShowAlarm() {
        return mPreferences.getBoolean(PREF_SHOULD_ALARM, false);
    }

    /**
     * apply updates the in-memory values at once, so later reads through mPreferences see the
     * change before the disk write finishes.
     */
    public void setShouldShowAlarm(boolean shouldShowAlarm) {
        getEditor().putBoolean(PREF_SHOULD_ALARM, shouldShowAlarm).apply();
    }

    public void setBadgeCount(int count) {
        getEditor().putInt(PREF_COUNT_UNREAD_MESSAGES, count).apply();
    }

    public int getBadgeCount() {
        return mPreferences.getInt(PREF_COUNT_UNREAD_MESSAGES, 0);
    }

}
