/*
 * Supplies the web-page presenter, passing the payment type given at construction into the
 * presenter it builds.
 */
package com.obrilix.obrilix.rest.ui.web_page.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.web_page.presenter.WebPagePresenter;
import com.obrilix.obrilix.rest.ui.web_page.presenter.WebPagePresenterImpl;
import com.obrilix.obrilix.rest.ui.web_page.view.PaymentType;

import dagger.Module;
import dagger.Provides;

@Module
public class WebPageModule implements FragmentModule {

    private PaymentType mPaymentType;

    public WebPageModule(PaymentType type) {
        mPaymentType = type;
    }

    /**
     * Scoped to WebPageScope, so one component instance builds the presenter once and then reuses
     * it; the ObjectManager argument must come from elsewhere in the graph.
     */
    @Provides
    @WebPageScope
    WebPagePresenter providesWebPagePresenter(ObjectManager manager) {
        return new WebPagePresenterImpl(manager, mPaymentType);
    }

}
