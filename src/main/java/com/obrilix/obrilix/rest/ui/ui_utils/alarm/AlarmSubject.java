/*
 * Singleton holder of one PublishSubject of AlarmEvent. Each onNext reaches the current
 * subscribers, such as AlarmDialogFragment, which deletes the event; events published while nobody
 * is subscribed are dropped.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm;

import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AlarmSubject {

    private Subject<AlarmEvent> mSubject;

    @Inject
    AlarmSubject() {
        mSubject = PublishSubject.create();
    }

    public Subject<AlarmEvent> getSubject() {
        return mSubject;
    }
}
