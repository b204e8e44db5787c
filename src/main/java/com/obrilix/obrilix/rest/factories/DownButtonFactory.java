/*
 * Keeps one lower-bar button object per DownButtonType, creating each lazily on first request and
 * reusing it until clear() empties the cache. Both getDownButton overloads and setDownButton share
 * the same lookup-then-create path, so a button fetched for display is the very object later
 * updated by server state. Settings and state records are matched to a type through their id. Null
 * or unmatched types are cached as null entries, which callers receive as null.
 */
package com.obrilix.obrilix.rest.factories;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.buttons.down.DownButton;
import com.obrilix.obrilix.rest.models.buttons.down.DownButtonType;
import com.obrilix.obrilix.rest.models.buttons.down.impl.BatteryDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.BuiltInBatteryDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.FreePushDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.GasolineDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.InsideTemperatureDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.LabelDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.OdometerDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.PaymentDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.ServiceDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.SignalGpsDownButton;
import com.obrilix.obrilix.rest.models.buttons.down.impl.SignalGsmDownButton;
import com.obrilix.obrilix.rest.repositories.device_repository.DownButtonGetSettings;
import com.obrilix.obrilix.rest.repositories.device_repository.DownButtonGetState;

import java.util.HashMap;

public class DownButtonFactory {

    private static final String TAG = DownButtonFactory.class.getSimpleName();
    /**
     * Cache of created buttons; it may hold a null key or null value, which HashMap allows.
     */
    private HashMap<DownButtonType, DownButton> mMap;

    public DownButtonFactory() {
        mMap = new HashMap<>();
    }

    /**
     * Resolves the type from the settings id and returns the cached button; the settings
     * themselves are not applied to the button.
     */
    public DownButton getDownButton(DownButtonGetSettings downButtonGetSettings) {
        DownButtonType downButtonType = DownButtonType.getType(downButtonGetSettings.getId());
        // containsKey is used rather than a null check on get, so a cached null entry stops
        // createDownButton from running again for the same type.
        if (!mMap.containsKey(downButtonType)) {
            DownButton downButton = createDownButton(downButtonType);
            mMap.put(downButtonType, downButton);
        }
        return mMap.get(downButtonType);
    }

    public DownButton getDownButton(DownButtonType downButtonType) {
        if (!mMap.containsKey(downButtonType)) {
            DownButton downButton = createDownButton(downButtonType);
            mMap.put(downButtonType, downButton);
        }
        return mMap.get(downButtonType);
    }

    /**
     * Maps each type to a new concrete button; a null or unmatched type yields null.
     */
    private DownButton createDownButton(DownButtonType downButtonType) {
        if (downButtonType == null) {
            return null;
        }

        switch (downButtonType) {
            case BATTERY:
                return new BatteryDownButton();
            case BUILT_IN_BATTERY:
                return new BuiltInBatteryDownButton();
            case INSIDE_TEMPERATURE:
                return new InsideTemperatureDownButton();
            case PAYMENT:
                return new PaymentDownButton();
            case SERVICE:
                return new ServiceDownButton();
            case SIGNAL_GPS:
                return new SignalGpsDownButton();
            case SIGNAL_GSM:
                return new SignalGsmDownButton();
            case FREE_PUSH:
                return new FreePushDownButton();
            case GASOLINE:
                return new GasolineDownButton();
            case ODOMETER:
                return new OdometerDownButton();
            case LABEL:
                return new LabelDownButton();
            default:
                return null;
        }
    }

    /**
     * Applies a state record to the button for its id, creating the button if needed, so the
     * values persist on it until clear().
     */
    public void setDownButton(DownButtonGetState downButtonGetState) {
        DownButtonType downButtonType = DownButtonType.getType(downButtonGetState.getId());
        if (!mMap.containsKey(downButtonType)) {
            DownButton downButton = createDownButton(downButtonType);
            mMap.put(downButtonType, downButton);
        }
        DownButton downButton = mMap.get(downButtonType);
        // Null or unmatched types have no button to update, so the state is dropped silently.
        if (downButton == null) {
            return;
        }

        downButton.setEnable(downButtonGetState.isEnable());
        // The state's text becomes the button's displayed value.
        downButton.setValue(downButtonGetState.getText());
        downButton.setPercent(downButtonGetState.getPercent());

    }

    /**
     * Drops all buttons; the next request builds fresh ones without any earlier state.
     */
    public void clear() {
        Logger.log(TAG, "clear() called");
        mMap.clear();
    }
}
