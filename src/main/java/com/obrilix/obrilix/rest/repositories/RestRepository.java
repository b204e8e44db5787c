/*
 * Defines the repository contract. query runs one request from a RestSpecification and emits a
 * success flag with a payload, while the other methods expose long-lived streams of settings,
 * state, car position, crypto null exceptions and new chat messages.
 */
package com.obrilix.obrilix.rest.repositories;

import android.util.Pair;

import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.network.RestResponse;
import com.obrilix.obrilix.rest.utils.encryption.CryptoNullException;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;

@Deprecated
public interface RestRepository {
    Flowable<Pair<Boolean, Object>> query(RestSpecification specification);

    Observable<RestResponse> getSettings();

    Observable<RestResponse> getState();

    Observable<RestResponse> getCarPosition();

    Observable<CryptoNullException> getCryptoNullExceptions();

    Observable<Pair<Boolean, List<SupportMessage>>> getNewMessages();
}
