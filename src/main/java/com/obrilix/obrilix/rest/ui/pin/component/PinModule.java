/*
 * Dagger module that picks the PIN presenter class from the mode given when the module is built.
 * CHECK, MAIN_CHECK and MAIN_CHECK_CMD get presenters built with the ObjectManager and a Context,
 * while CREATE and UPDATE get presenters built with the ObjectManager only. The provider carries
 * PinScope, so within one PinComponent the chosen presenter is created once and shared.
 */
package com.obrilix.obrilix.rest.ui.pin.component;

import android.content.Context;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCheckMainCmdPresenter;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCheckMainPresenter;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCheckPresenter;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCodeMode;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCreatePresenter;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinPresenter;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinUpdatePresenter;

import dagger.Provides;

@dagger.Module
public class PinModule implements FragmentModule {

    /**
     * Set once in the constructor; the provider below reads it to decide which presenter class to
     * build.
     */
    private PinCodeMode mMode;

    public PinModule(PinCodeMode mode) {
        mMode = mode;
    }

    @PinScope
    @Provides
    PinPresenter providesPinPresenter(ObjectManager objectManager, Context context) {
        switch (mMode) {
            case CHECK:
                return new PinCheckPresenter(objectManager, context);
            case MAIN_CHECK:
                return new PinCheckMainPresenter(objectManager, context);
            case MAIN_CHECK_CMD:
                return new PinCheckMainCmdPresenter(objectManager, context);
            case CREATE:
                return new PinCreatePresenter(objectManager);
            case UPDATE:
                return new PinUpdatePresenter(objectManager);
            // Each of the five PinCodeMode values has its own case above; a null returned from
            // here would be rejected by the factory's not-null check.
            default:
                return null;
        }
    }
}
