/*
 * Holds one tab's state plus a one-shot flag recording a change since the flag was last read.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter;

public class SettingsTabState {

    private boolean mShouldNotify;

    private SettingsState mState;

    public boolean isClose() {
        return mState == SettingsState.CLOSE;
    }

    public boolean isOpen() {
        return mState == SettingsState.OPEN;
    }

    /**
     * Setting the same state leaves the flag untouched; the first non-null state counts as a
     * change.
     */
    public void setState(SettingsState state) {
        if (mState != state) {
            mShouldNotify = true;
            mState = state;
        }
    }

    /**
     * Toggles: CLOSE becomes OPEN, while OPEN or an unset state becomes CLOSE.
     */
    public void setState() {
        setState(isClose() ? SettingsState.OPEN : SettingsState.CLOSE);
    }

    public SettingsState getState() {
        return mState;
    }

    /**
     * Reading clears the flag, so a second call returns false until the state changes again.
     */
    public boolean isShouldNotify() {
        if (mShouldNotify) {
            mShouldNotify = false;
            return true;
        } else return false;
    }
}
