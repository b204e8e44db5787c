/*
 * Keeps one upper-bar command button per UpButtonType, created lazily and cached until clear().
 * Every button is built with the same PublishSubject, so command results from all buttons flow
 * through one stream that getSubject exposes to subscribers. getUpButton attaches settings records
 * and setUpButton attaches state records to the cached button; both resolve the type from the
 * record id and skip ids that map to no type.
 */
package com.obrilix.obrilix.rest.factories;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.ArmUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.CarMapUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.CarPositionUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.HeaterUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.HistoryUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.LockUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.ManualUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.MicrophoneUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.ServiceUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.SettingsUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.SosUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.StartStopUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.StopUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.TrackingUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.repositories.device_repository.UpButtonGetSettings;
import com.obrilix.obrilix.rest.repositories.device_repository.UpButtonGetState;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.HashMap;

public class UpButtonFactory {

    private static final String TAG = UpButtonFactory.class.getSimpleName();

    /**
     * Cache of created buttons; the UpButtonType overload can store a null key or null value.
     */
    private HashMap<UpButtonType, UpButton> mMap;
    /**
     * Created once in the constructor and shared by every button; a PublishSubject delivers only
     * the results emitted after a subscriber attaches.
     */
    private Subject<CommandResult> mSubject;

    public UpButtonFactory() {
        mMap = new HashMap<>();
        mSubject = PublishSubject.create();
    }

    /**
     * Returns the cached button, creating it first if needed; a null or unmatched type is cached
     * as a null entry and returned as null.
     */
    public UpButton getUpButton(UpButtonType upButtonType) {
        if (!mMap.containsKey(upButtonType)) {
            UpButton upButton = createUpButton(upButtonType);
            mMap.put(upButtonType, upButton);
        }
        return mMap.get(upButtonType);
    }

    /**
     * Ids that map to no type return null before touching the cache, so nothing is stored for
     * them.
     */
    public UpButton getUpButton(UpButtonGetSettings upButtonGetSettings) {
        UpButtonType upButtonType = UpButtonType.getType(upButtonGetSettings.getId());
        if (upButtonType == null) {
            return null;
        }

        if (!mMap.containsKey(upButtonType)) {
            UpButton upButton = createUpButton(upButtonType);
            mMap.put(upButtonType, upButton);
        }

        UpButton upButton = mMap.get(upButtonType);
        // Settings are replaced on every call, so the button holds the latest record passed in.
        upButton.setUpButtonGetSettings(upButtonGetSettings);

        return upButton;
    }

    /**
     * Attaches a state record to the button for its id, creating the button if none is cached yet.
     */
    public void setUpButton(UpButtonGetState upButtonGetState) {
        UpButtonType upButtonType = UpButtonType.getType(upButtonGetState.getId());
        if (upButtonType == null) {
            return;
        }

        if (!mMap.containsKey(upButtonType)) {
            UpButton upButton = createUpButton(upButtonType);
            mMap.put(upButtonType, upButton);
        }

        UpButton upButton = mMap.get(upButtonType);
        upButton.setUpButtonGetState(upButtonGetState);

        // Any reason kept on the button is cleared after each new state, so it does not outlive
        // the update.
        upButton.setReason(null);
    }

    /**
     * Logs, then maps the type to a new button wired to mSubject; a null or unmatched type yields
     * null.
     */
    private UpButton createUpButton(UpButtonType upButtonType) {
        Logger.log(TAG, "createUpButton() called with: type = [" + upButtonType + "]");

        if (upButtonType == null) {
            return null;
        }

        switch (upButtonType) {
            case ARM:
                return new ArmUpButton(mSubject);
            case CAR_POSITION:
                return new CarPositionUpButton(mSubject);
            case HEATER:
                return new HeaterUpButton(mSubject);
            case LOCK:
                return new LockUpButton(mSubject);
            case SERVICE:
                return new ServiceUpButton(mSubject);
            case SOS:
                return new SosUpButton(mSubject);
            case START_STOP:
                return new StartStopUpButton(mSubject);
            case STOP:
                return new StopUpButton(mSubject);
            case MICROPHONE:
                return new MicrophoneUpButton(mSubject);
            case HISTORY:
                return new HistoryUpButton(mSubject);
            case MANUAL:
                return new ManualUpButton(mSubject);
            case CAR_MAP:
                return new CarMapUpButton(mSubject);
            case SETTINGS:
                return new SettingsUpButton(mSubject);
            case TRACKING:
                return new TrackingUpButton(mSubject);
            default:
                return null;
        }
    }

    /**
     * Only the buttons are dropped; mSubject survives, so subscribers stay attached and rebuilt
     * buttons emit into the same stream.
     */
    public void clear() {
        Logger.log(TAG, "clear() called");
        mMap.clear();
    }

    public Subject<CommandResult> getSubject() {
        return mSubject;
    }

}
