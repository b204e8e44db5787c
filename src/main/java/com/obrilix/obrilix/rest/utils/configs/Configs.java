package com.obrilix.obrilix.rest.utils.configs;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for store application configuration
 */

@Deprecated
public class Configs {

    /**
     * Process-wide settings kept in one lazily created instance reached through get().
     */
    private int mAutostartRuntime;
    private boolean mBalanceInMenu;
    private boolean mServiceStatus;
    private int mWidth;
    private int mHeight;
    private boolean mShouldSendToken;
    /**
     * Starts empty rather than null, and getMessages hands out this same list, so clearing it here
     * clears it for every holder.
     */
    private List<SupportMessage> mMessages = new ArrayList<>();
    private List<String> mSosNumbers;
    private List<UpButton> mUpButtons;
    private List<UpButton> mAllButtons;
    /**
     * Defaults to true, so the first check asks for modem state before any setter runs.
     */
    private boolean mShouldGetState = true;
    private boolean mShouldGetRequest = false;
    private boolean mDevMode = false;
    private boolean mMasterMode;
    private TestStatus mTestStatus = new TestStatus();
    /**
     * Subscribers get 500 until setWidth is first called, while getWidth returns 0 until then; the
     * two only agree after a set.
     */
    private Subject<Integer> mSubjectWidth = BehaviorSubject.createDefault(500);

    private static Configs sConfigs;

    /**
     * Get Configs instance, creating it on first call
     *
     * @return current Configs instance
     */
    public static Configs get() {
        // The instance is created only once; later calls return the same object, including the one
        // ConfigsDeserializer fills in.
        if (sConfigs == null) sConfigs = new Configs();

        return sConfigs;
    }


    //region Getters & Setters ------------------------------------------------------------------------------------------

    /**
     * Is need show balance in menu
     *
     * @return balance in menu state
     */
    public boolean isBalanceInMenu() {
        return mBalanceInMenu;
    }

    /**
     * Need set show balance in menu
     *
     * @param balanceInMenu need balance in menu
     */
    public void setBalanceInMenu(boolean balanceInMenu) {
        mBalanceInMenu = balanceInMenu;
    }

    /**
     * Get time for autostart
     *
     * @return time for autostart (sec.)
     */
    public int getAutostartRuntime() {
        return mAutostartRuntime;
    }

    /**
     * Need set time (sec.) for autostart
     *
     * @param autostartRuntime time (sec.) for autostart
     */
    public void setAutostartRuntime(int autostartRuntime) {
        mAutostartRuntime = autostartRuntime;
    }

    /**
     * Get service status
     *
     * @return true if service running, false - no
     */
    public boolean isServiceStatus() {
        return mServiceStatus;
    }

    /**
     * Need set service status
     *
     * @param serviceStatus true - if running, false - no
     */
    public void setServiceStatus(boolean serviceStatus) {
        mServiceStatus = serviceStatus;
    }

    /**
     * Test status
     *
     * @return test status
     */
    public TestStatus getTestStatus() {
        return mTestStatus;
    }

    /**
     * Need set test status
     *
     * @param testStatus test status
     */
    public void setTestStatus(TestStatus testStatus) {
        mTestStatus = testStatus;
    }

    /**
     * Get list SOS numbers
     *
     * @return list SOS numbers
     */
    public List<String> getSosNumbers() {
        return mSosNumbers;
    }

    /**
     * Need set SOS numbers
     *
     * @param sosNumbers list SOS numbers
     */
    public void setSosNumbers(List<String> sosNumbers) {
        mSosNumbers = sosNumbers;
    }

    /**
     * Is all SOS length == 0
     *
     * @return true - if all empty, false if one is exist
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isSosNumberEmpty() {
        // A null list counts as empty, and so does an empty list, since the loop never finds a
        // non-empty entry.
        if (mSosNumbers == null) return true;
        for (String number : mSosNumbers) {
            // Only the exact empty string counts as blank; a number made of spaces is treated as
            // present.
            if (!number.equals("")) return false;
        }
        return true;
    }

    /**
     * Get list active up buttons
     *
     * @return list active up buttons
     */
    public List<UpButton> getUpButtons() {
        return mUpButtons;
    }

    /**
     * Need set list up buttons
     *
     * @param upButtons list added buttons
     */
    public void setUpButtons(List<UpButton> upButtons) {
        mUpButtons = upButtons;
    }

    /**
     * Get list all buttons
     *
     * @return list all buttons
     */
    public List<UpButton> getAllButtons() {
        return mAllButtons;
    }

    /**
     * Need set all buttons
     *
     * @param allButtons list all buttons
     */
    public void setAllButtons(List<UpButton> allButtons) {
        mAllButtons = allButtons;
    }

    /**
     * Should get new modem state
     *
     * @return true - if should, false - no
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isShouldGetState() {
        return mShouldGetState;
    }

    /**
     * Need set should get modem state
     *
     * @param shouldGetState true - if should, false - no
     */
    public void setShouldGetState(boolean shouldGetState) {
        mShouldGetState = shouldGetState;
    }

    /**
     * Should get request
     *
     * @return true - if should get, false - no
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isShouldGetRequest() {
        return mShouldGetRequest;
    }

    /**
     * Need set should get request
     *
     * @param shouldGetRequest true - if should get, false - no
     */
    public void setShouldGetRequest(boolean shouldGetRequest) {
        mShouldGetRequest = shouldGetRequest;
    }

    /**
     * In dev mode
     *
     * @return true - in dev mode, false - in common mode
     */
    public boolean isDevMode() {
        return mDevMode;
    }

    /**
     * Need set dev mode
     *
     * @param devMode true - in dev mode, false - in common mode
     */
    public void setDevMode(boolean devMode) {
        mDevMode = devMode;
    }

    /**
     * Is master mode
     *
     * @return true  master mode, false - not master mode
     */
    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean isMasterMode() {
        return mMasterMode;
    }

    /**
     * Need set master mode
     *
     * @param masterMode true - is master mode, false - not master
     */
    public void setMasterMode(boolean masterMode) {
        mMasterMode = masterMode;
    }

    /**
     * Get widget width
     *
     * @return widget width
     */
    public int getWidth() {
        return mWidth;
    }

    /**
     * Need set widget width
     *
     * @param width widget width
     */
    public void setWidth(int width) {
        mWidth = width;
        // Every set is pushed to observers even when the value is unchanged; setHeight has no such
        // stream.
        mSubjectWidth.onNext(width);
    }

    /**
     * Get widget height
     *
     * @return widget height
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * Need set widget height
     *
     * @param height widget height
     */
    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Get notification messages
     *
     * @return notification messages
     */
    public List<SupportMessage> getMessages() {
        // Returns the live list, not a copy, so callers can change what others see.
        return mMessages;
    }

    /**
     * Clear notification messages
     */
    public void clearNotificationMessages() {
        mMessages.clear();
    }

    /**
     * Should send token
     *
     * @return true if should, false - no
     */
    public boolean isShouldSendToken() {
        return mShouldSendToken;
    }

    /**
     * Need set should send token
     *
     * @param shouldSendToken true if should, false - no
     */
    public void setShouldSendToken(boolean shouldSendToken) {
        mShouldSendToken = shouldSendToken;
    }

    /**
     * Observe on width value changes
     *
     * @return width observable
     */
    public Observable<Integer> observeWidth() {
        return mSubjectWidth;
    }

    //endregion
}
