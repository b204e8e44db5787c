/*
 * A support presenter variant that drives the attached view directly: startLoading shows or hides
 * the view's loading indicator and does nothing while no view is attached.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter;

import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;

public class SupportPresenterImpl extends AbstractSupportPresenter {

    private static final String TAG = SupportPresenterImpl.class.getSimpleName();

    public SupportPresenterImpl(ObjectManager manager) {
        super(manager);
    }

    @Override
    protected void startLoading(boolean b) {
        Logger.log(TAG, "startLoading() called with: b = [" + b + "]");
        if (!isViewAttached()) {
            return;
        }
        if (b) {
            getView().startLoading();
        } else {
            getView().stopLoading();
        }
    }
}
