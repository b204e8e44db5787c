package com.obrilix.obrilix.rest.network;

import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessageType;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps the requests sent to the server and their replies as system chat messages, which the
 * support chat shows in dev mode.
 */
public class RequestsRepository {
    private final List<SupportMessage> mMessages = new ArrayList<>();

    synchronized void addRequest(String text) {
        mMessages.add(new SupportMessage(SupportMessageType.SYSTEM, text, new Date()));
    }

    /**
     * Emits one copy of the requests kept so far, oldest first.
     */
    public Observable<List<SupportMessage>> getMessages() {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                return new ArrayList<>(mMessages);
            }
        });
    }
}
