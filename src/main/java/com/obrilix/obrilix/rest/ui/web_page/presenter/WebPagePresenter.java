/*
 * Presenter type for the web page, bound to a WebPageViewContract view; it adds nothing to the
 * base Presenter.
 */
package com.obrilix.obrilix.rest.ui.web_page.presenter;

import com.obrilix.obrilix.rest.ui.web_page.view.WebPageViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface WebPagePresenter extends Presenter<WebPageViewContract> {

}
