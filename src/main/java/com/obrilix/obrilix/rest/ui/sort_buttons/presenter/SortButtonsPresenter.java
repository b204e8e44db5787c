/*
 * Declares what a view can ask of the sort screen presenter: reporting the root size once,
 * switching pages, and a drag gesture that starts on a sort button and then moves and ends on the
 * root.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.presenter;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.SortButtonsViewContract;
import com.obrilix.obrilix.rest.utils.mvp.Presenter;

public interface SortButtonsPresenter extends Presenter<SortButtonsViewContract> {

    void setRootWidth(final int width);

    void setRootHeight(final int height);

    void onPageSelected(final int page);

    void onSortButtonTouch(final UpButton button, final int itemWidth, final int itemHeight, final int eventX, final int eventY);

    void onRootTouchMove(final int eventX, final int eventY);

    void onRootTouchUp(final int eventX, final int eventY);
}
