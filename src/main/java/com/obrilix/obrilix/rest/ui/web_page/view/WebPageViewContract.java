/*
 * View contract for the web page: the shared view calls and Shower calls, plus loading a URL.
 */
package com.obrilix.obrilix.rest.ui.web_page.view;

import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;

public interface WebPageViewContract extends ViewContract, Shower {

    void loadUrl(String url);

}
