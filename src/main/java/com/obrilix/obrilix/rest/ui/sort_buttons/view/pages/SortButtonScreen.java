/*
 * One button slot on a sort page, built on AbstractButtonScreen with an ImageView, a size and a
 * resizer. STOP and LOCK buttons get their sort-specific icons. isIn hit-tests a point against
 * bounds stored as [top, bottom, left, right], which SortButtonsPageImpl fills in that order.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view.pages;

import android.content.res.Resources;
import android.widget.ImageView;

import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.LockUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.StopUpButton;
import com.obrilix.obrilix.rest.ui.ui_utils.pages.AbstractButtonScreen;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

public class SortButtonScreen extends AbstractButtonScreen {

    /**
     * Package-private, so screens are created only inside this package.
     */
    SortButtonScreen(ImageView view, Resources resources,
                     UpButtonSize buttonSize, Resizer resizer) {
        super(view, resources, buttonSize, resizer);
    }

    @Override
    public UpButtonSize getSize() {
        return super.getSize();
    }

    @Override
    public void notifyView() {
        super.notifyView();
        if (this.getView() == null) {
            return;
        }
        if (getButton() == null) {
            return;
        }
        // This runs only when both a view and a button are present, after the parent has updated
        // the view.
        this.getView().setColorFilter(-1);
    }

    @Override
    public int getImageRes() {
        // The casts depend on STOP and LOCK types belonging to StopUpButton and LockUpButton.
        // Every other type uses the button's usual image.
        return getButton().getType() == UpButtonType.STOP ?
                ((StopUpButton)getButton()).getStopSortRes() :
                getButton().getType() == UpButtonType.LOCK ?
                        ((LockUpButton)getButton()).getLockSortRes() :
                        getButton().getImageRes();
    }

    /**
     * All four bounds are inclusive. For example, with params {100, 200, 10, 60}, the point (30,
     * 150) is inside, and both (30, 201) and (61, 150) are outside.
     */
    boolean isIn(int x, int y) {
        int[] params = getParams();
        return (y >= params[0]) && (y <= params[1]) &&
                (x >= params[2]) && (x <= params[3]);
    }
}
