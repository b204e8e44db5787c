/*
 * Presenter for the non-demo manual screen. Only viewIsReady is overridden, with an empty body;
 * every other ManualPresenter method must come from PresenterBase, which receives the
 * ObjectManager.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualViewContract;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

public class ManualPresenterImpl extends PresenterBase<ManualViewContract> implements ManualPresenter {

    public ManualPresenterImpl(ObjectManager objectManager) {
        super(objectManager);
    }

    @Override
    public void viewIsReady() {

    }
}
