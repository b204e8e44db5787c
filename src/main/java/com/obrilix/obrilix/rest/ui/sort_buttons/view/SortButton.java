/*
 * Binds one UpButton model to an ImageView tile at a fixed UpButtonSize. setButton stores the
 * model and notifyView draws it: image, background and resizer-scaled padding for that size,
 * tinted white. notifyView does nothing until both a view and a model are present. SelectedButton
 * reads this tile's view geometry and raw padding to build its floating copy.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.LockUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.StopUpButton;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

public class SortButton {

    private static final String TAG = SortButton.class.getSimpleName();

    private UpButton mButton;
    private ImageView mView;
    private UpButtonSize mSize;
    private Resizer mResizer;

    public SortButton(final ImageView view, final UpButtonSize size, final Resizer resizer) {
        mView = view;
        mSize = size;
        mResizer = resizer;
    }

    public void setButton(final UpButton button) {
        mButton = button;
    }

    public UpButton getButton() {
        return mButton;
    }

    public void notifyView() {
        if (mView == null) {
            return;
        }
        if (mButton == null) {
            return;
        }

        final int imageRes;
        // STOP and LOCK buttons show their sort-specific images through casts to their subclasses;
        // the other types use the common image.
        if (mButton.getType() == UpButtonType.STOP) {
            imageRes = ((StopUpButton) mButton).getStopSortRes();
        } else if (mButton.getType() == UpButtonType.LOCK) {
            imageRes = ((LockUpButton) mButton).getLockSortRes();
        } else {
            imageRes = mButton.getImageRes();
        }

        mView.setImageResource(imageRes);
        mView.setBackgroundResource(mButton.getBackgroundRes(mSize));
        final int[] padding = mButton.getPadding(mSize);
        mView.setPaddingRelative(
                mResizer.resize(padding[0]),
                mResizer.resize(padding[1]),
                mResizer.resize(padding[2]),
                mResizer.resize(padding[3]));
        mView.setColorFilter(Color.WHITE);
    }

    /**
     * Returns unscaled values; callers such as SelectedButton scale them through the resizer
     * before applying them.
     */
    public int[] getPadding() {
        return mButton.getPadding(mSize);
    }

    public View getView() {
        return mView;
    }

    /**
     * Only notifyView checks for a null view; getView then returns null, and getId and setAlpha
     * dereference the view directly.
     */
    public void destroyView() {
        mView = null;
    }

    public int getId() {
        return mView.getId();
    }

    public void setAlpha(final float value) {
        mView.setAlpha(value);
    }

}
