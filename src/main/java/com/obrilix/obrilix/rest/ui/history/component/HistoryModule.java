/*
 * Supplies the history screen's object graph: one presenter per HistoryScope, chosen by the demo
 * flag, and the adapter and holder factory built from the presenter's event subject. A click path
 * forms through these bindings. The presenter owns the subject, the holder factory receives it,
 * and the adapter receives that factory.
 */
package com.obrilix.obrilix.rest.ui.history.component;

import android.view.LayoutInflater;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.ui.history.presenter.HistoryPresenter;
import com.obrilix.obrilix.rest.ui.history.presenter.HistoryPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.history.presenter.HistoryPresenterImpl;
import com.obrilix.obrilix.rest.ui.history.view.list_adapter.EventRowAdapter;
import com.obrilix.obrilix.rest.ui.history.view.list_adapter.EventRowHolderFactory;

import dagger.Module;
import dagger.Provides;

import io.reactivex.subjects.Subject;

@Module
public class HistoryModule implements FragmentModule {
    private LayoutInflater mInflater;
    private boolean mIsDemo;

    /**
     * The inflater is kept for the adapter binding, and isDemo decides which presenter
     * implementation every later binding depends on.
     */
    public HistoryModule(LayoutInflater inflater, boolean isDemo) {
        mInflater = inflater;
        mIsDemo = isDemo;
    }

    @HistoryScope
    @Provides
    HistoryPresenter providesHistoryPresenter(ObjectManager objectManager) {
        if (mIsDemo) {
            return new HistoryPresenterDemoImpl(objectManager);
        } else {
            return new HistoryPresenterImpl(objectManager);
        }
    }

    /**
     * Unscoped, but it reads the subject from the scoped presenter, so each request in one
     * component returns the same subject instance.
     */
    @Provides
    Subject<Event> providesSubject(HistoryPresenter presenter) {
        return presenter.getSubject();
    }

    @HistoryScope
    @Provides
    EventRowHolderFactory providesEventRowHolderFactory(Subject<Event> subject) {
        return new EventRowHolderFactory(subject);
    }

    @HistoryScope
    @Provides
    EventRowAdapter providesEventRowAdapter(EventRowHolderFactory factory) {
        return new EventRowAdapter(mInflater, factory);
    }
}
