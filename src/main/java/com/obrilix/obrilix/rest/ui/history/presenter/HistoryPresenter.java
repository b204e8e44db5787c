/*
 * Contract between the history view and its presenter: period selection callbacks, range date
 * picker callbacks through DateChosenListener, and the subject that carries selected events back
 * to the presenter.
 */
package com.obrilix.obrilix.rest.ui.history.presenter;

import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.ui.history.view.HistoryViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateChosenListener;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

import io.reactivex.subjects.Subject;

public interface HistoryPresenter extends Presenter<HistoryViewContract>, DateChosenListener {
    /**
     * Subject the view side emits selected events on; the presenter reacts by showing details.
     */
    Subject<Event> getSubject();

    void onToday();

    void onYesterday();

    void onPeriod();

    void onDateSince();

    void onDateTo();

    void onOk();
}
