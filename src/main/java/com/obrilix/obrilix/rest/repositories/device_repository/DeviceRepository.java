/*
 * Contract, marked deprecated, for reading device data as RxJava Observables: down and up button
 * lists from settings, current state with its status code, car position and support messages. Each
 * Pair's first element reports the outcome, a code for state and a success flag elsewhere.
 */
package com.obrilix.obrilix.rest.repositories.device_repository;

import android.util.Pair;

import com.obrilix.obrilix.rest.models.buttons.down.DownButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;

import io.reactivex.Observable;

import java.util.List;

/**
 *
 * Get list of buttons from server
 */
@Deprecated
public interface DeviceRepository {

    //GET_SETTINGS
    Observable<List<DownButton>> getDownButtons();

    /**
     * The implementation also refreshes the up-button lists held in Configs while mapping.
     */
    Observable<List<UpButton>> getUpButtons();

    //GET_STATE
    Observable<Pair<Integer, List<DownButton>>> getState();

    //GET CAR POSITION
    Observable<Pair<Boolean, ?>> getCarPosition();

    //SUPPORT MESSAGES
    Observable<Pair<Boolean, List<SupportMessage>>> getSupportMessages();
}
