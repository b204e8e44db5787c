/*
 * Presenter type the manual screen is injected with; it adds nothing to the generic Presenter
 * bound to ManualViewContract.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter;

import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface ManualPresenter extends Presenter<ManualViewContract> {
}
