/*
 * Injects WebPageFragment by writing a presenter from its provider straight into the fragment's
 * package-visible mPresenter field.
 */
package com.obrilix.obrilix.rest.ui.web_page.view;

import com.obrilix.obrilix.rest.ui.web_page.presenter.WebPagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPageFragment_MembersInjector
        implements MembersInjector<WebPageFragment> {
    private final Provider<WebPagePresenter> mPresenterProvider;

    public WebPageFragment_MembersInjector(Provider<WebPagePresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<WebPageFragment> create(
            Provider<WebPagePresenter> mPresenterProvider) {
        return new WebPageFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(WebPageFragment instance) {
        // Each call asks the provider for a presenter and assigns it, while the static
        // injectMPresenter below does only the assignment.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(WebPageFragment instance, WebPagePresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
