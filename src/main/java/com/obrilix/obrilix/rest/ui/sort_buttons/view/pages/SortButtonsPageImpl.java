/*
 * A sort-buttons page built on AbstractPage. initButtons wraps each ImageView in a
 * SortButtonScreen, and initButtonsParams records each slot's bounds once so
 * getSelectedUpButtonIndex can hit-test against them. The mIsFirstButtonEnable flag is shared
 * state. setNotEnableFirstButton may run before or after the buttons exist, so initButtons and
 * notifyUpButtons both reapply the half alpha to slot 0 from it.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view.pages;

import android.content.res.Resources;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.ui.ui_utils.pages.AbstractPage;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import java.util.List;

public class SortButtonsPageImpl extends AbstractPage<SortButtonScreen> implements SortButtonsPage {

    /**
     * When false, slot 0 is shown at alpha 0.5.
     */
    private boolean mIsFirstButtonEnable = true;

    public SortButtonsPageImpl(Resizer resizer) {
        super(resizer);
    }

    @Override
    protected void initButtons(List<ImageView> buttonViews, Resources res) {
        int buttonCount = buttonViews.size();
        for (int i = 0; i < buttonCount; i++) {
            ImageView buttonView = buttonViews.get(i);
            if (i == 0 && !mIsFirstButtonEnable) {
                buttonView.setAlpha(0.5f);
            }
            // Slots alternate by index: with four views, slots 0 and 2 are SORT_BIG, and slots 1
            // and 3 are SORT_SMALL.
            UpButtonSize size = i == 0 || i == 2 ?
                    UpButtonSize.SORT_BIG :
                    UpButtonSize.SORT_SMALL;
            setButtonSize(buttonView, size);
            SortButtonScreen buttonScreen =
                    new SortButtonScreen(buttonView, res, size, getResizer());
            getButtons().add(buttonScreen);

        }
    }

    @Override
    protected int getLayout() {
        return R.layout.sort_buttons_page_container;
    }

    @Override
    protected void initButtonsParams(List<ImageView> buttonViews, ViewGroup container,
                                     Resources resources) {
        int sizeButtons = getButtons().size();
        for (int i = 0; i < sizeButtons; i++) {
            SortButtonScreen button = getButtons().get(i);
            // Bounds are set only the first time, so later layout passes keep the first values.
            if (button.getParams() == null) {
                View buttonView = buttonViews.get(i);
                // Top and bottom are shifted by the container's top and the toolbar_dp dimension,
                // while left and right stay the view's own offsets. For example, a view top of 20,
                // a container top of 100 and a toolbar of 56 give a top of 176.
                int top = (buttonView.getTop() + container.getTop() +
                        resources.getDimensionPixelOffset(R.dimen.toolbar_dp));
                int bottom = (buttonView.getBottom() + container.getTop() +
                        resources.getDimensionPixelOffset(R.dimen.toolbar_dp));
                int left = buttonView.getLeft();
                int right = buttonView.getRight();
                button.setParams(new int[]{top, bottom, left, right});
            }
        }
    }

    @Override
    public void setNotEnableFirstButton() {
        mIsFirstButtonEnable = false;
        // The adapter calls this right after construction, before any buttons exist. The flag is
        // stored first and is applied later by initButtons.
        if (getButtons() == null) {
            return;
        }
        if (getButtons().isEmpty()) {
            return;
        }
        getButtons().get(0).getView().setAlpha(0.5f);
    }

    @Override
    public Pair<Integer, SortButtonScreen> getSelectedUpButtonIndex(int x, int y) {
        int sizeButtons = getButtons().size();
        for (int i = 0; i < sizeButtons; i++) {
            SortButtonScreen button = getButtons().get(i);
            if (button.isIn(x, y)) {
                return new Pair<>(i, button);
            }
        }
        // (-1, null) means no slot contains the point.
        return new Pair<>(-1, null);
    }

    @Override
    public void notifyUpButtons() {
        super.notifyUpButtons();
        if (getButtons() == null) {
            return;
        }
        int size = getButtons().size();
        for (int i = 0; i < size; i++) {
            SortButtonScreen buttonScreen = getButtons().get(i);
            // Setting alpha for every slot also restores 1 on slots that are not dimmed, after the
            // parent has refreshed the views.
            float alpha = i == 0 && !mIsFirstButtonEnable ? 0.5f : 1f;
            buttonScreen.getView().setAlpha(alpha);
        }
    }

}
