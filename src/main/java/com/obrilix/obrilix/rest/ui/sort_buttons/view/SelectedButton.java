/*
 * Manages the floating image that stands for the button being dragged on the sort screen.
 * setSortButton binds it to a SortButton and captures that tile's raw padding. notifyView copies
 * the tile's image, draws a larger float over the tile clamped inside the root, and stores those
 * params as the start position. setStartParams later shrinks the float back onto the tile. Root
 * size and scroll offset must be set before notifyView, and setSortButton must come before any
 * size or padding call.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view;

import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.LockUpButton;
import com.obrilix.obrilix.rest.models.buttons.up.buttons.StopUpButton;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

public class SelectedButton {

    private ImageView mView;
    private Resizer mResizer;
    private Resources mResources;
    private SortButton mSortButton;
    /**
     * Raw padding for the source tile's size; each use scales it through the resizer.
     */
    private int[] mDefaultPadding;
    /**
     * Subtracted from the computed top so the float matches the tile's on-screen position inside a
     * scrolled container.
     */
    private int mScrollY;
    private int mRootWidth;
    private int mRootHeight;
    private CoordinatorLayout.LayoutParams mStartParams;

    public SelectedButton(final ImageView view, final Resources resources, final Resizer resizer) {
        mView = view;
        mResources = resources;
        mResizer = resizer;
    }

    public void setSortButton(final SortButton button) {
        mSortButton = button;
        mDefaultPadding = mSortButton.getPadding();
    }

    public void notifyView() {
        if (mSortButton == null) {
            return;
        }
        if (mView == null) {
            return;
        }

        final UpButton button = mSortButton.getButton();
        final int imageRes;
        // STOP and LOCK buttons use their sort-specific images through casts to their subclasses;
        // the other types use the common image.
        if (button.getType() == UpButtonType.STOP) {
            imageRes = ((StopUpButton) button).getStopSortRes();
        } else if (button.getType() == UpButtonType.LOCK) {
            imageRes = ((LockUpButton) button).getLockSortRes();
        } else {
            imageRes = button.getImageRes();
        }

        mView.setImageResource(imageRes);
        mView.setBackgroundResource(button.getBackgroundRes(UpButtonSize.SORT));
        mView.setColorFilter(Color.WHITE);
        setDefaultPadding();

        CoordinatorLayout.LayoutParams params = getDefaultParams();

        // Top is the tile's top in its parent plus the grandparent's top plus the toolbar height,
        // minus half the extra size and the scroll. With an extra of 16 px the float is 16 px
        // taller and starts 8 px higher, centred on the tile.
        int marginTop = mSortButton.getView().getTop() + ((View) mSortButton.getView().getParent().getParent()).getTop()
                + getDimension(R.dimen.toolbar_dp)
                - getDimension(R.dimen.sort_labels_additional_dp) / 2
                - mScrollY;
        // The bottom clamp runs before the top clamp, so a float taller than the root is pinned to
        // the top.
        if (marginTop + params.height > mRootHeight) {
            marginTop = mRootHeight - params.height;
        }
        if (marginTop < 0) {
            marginTop = 0;
        }
        int marginStart = mSortButton.getView().getLeft() - getDimension(R.dimen.sort_labels_additional_dp) / 2;
        if (marginStart + params.width > mRootWidth) {
            marginStart = mRootWidth - params.width;
        }
        if (marginStart < 0) {
            marginStart = 0;
        }
        params.topMargin = marginTop;
        params.leftMargin = marginStart;
        // The same object is kept as the start position; setStartParams changes it in place.
        mStartParams = params;

        mView.setLayoutParams(params);
        mView.bringToFront();
    }

    public void destroyView() {
        mResources = null;
        mView = null;
    }

    public CoordinatorLayout.LayoutParams getDefaultParams() {
        final int width = getWidth();
        final int height = getHeight();
        return new CoordinatorLayout.LayoutParams(new ViewGroup.MarginLayoutParams(width, height));
    }

    public int getHeight() {
        // Tile height plus the extra dimension; for example, a 100 px tile and a 16 px extra give
        // 116.
        return mSortButton.getView().getHeight() + getDimension(R.dimen.sort_labels_additional_dp);
    }

    public int getWidth() {
        return mSortButton.getView().getWidth() + getDimension(R.dimen.sort_labels_additional_dp);
    }

    private int getDimension(final int resId) {
        return mResources.getDimensionPixelOffset(resId);
    }

    public void setLayoutParams(final CoordinatorLayout.LayoutParams params) {
        mView.setLayoutParams(params);
    }

    public void setVisibility(final int value) {
        mView.setVisibility(value);
    }

    public void setPadding(final UpButtonSize size) {
        final int[] padding = mSortButton.getButton().getPadding(size);
        mView.setPaddingRelative(
                mResizer.resize(padding[0]),
                mResizer.resize(padding[1]),
                mResizer.resize(padding[2]),
                mResizer.resize(padding[3]));
    }

    public void setDefaultPadding() {
        mView.setPaddingRelative(
                mResizer.resize(mDefaultPadding[0]),
                mResizer.resize(mDefaultPadding[1]),
                mResizer.resize(mDefaultPadding[2]),
                mResizer.resize(mDefaultPadding[3]));
    }

    public void setRootWidth(final int width) {
        // The first positive size wins, matching the presenter's bounds.
        if (mRootWidth > 0) {
            return;
        }
        this.mRootWidth = width;
    }

    public void setRootHeight(final int height) {
        if (mRootHeight > 0) {
            return;
        }
        this.mRootHeight = height;
    }

    public void setScrollY(final int scrollY) {
        mScrollY = scrollY;
    }

    public SortButton getSortButton() {
        return mSortButton;
    }


    public void setStartParams() {
        // Reverses the enlargement from notifyView: a 116 px float at left 42 becomes 100 px at
        // left 50 over a 100 px tile with a 16 px extra. It needs a prior notifyView, and each
        // call shifts the margins again.
        mStartParams.height = mSortButton.getView().getHeight();
        mStartParams.width = mSortButton.getView().getWidth();
        mStartParams.leftMargin += getDimension(R.dimen.sort_labels_additional_dp) / 2;
        mStartParams.topMargin += getDimension(R.dimen.sort_labels_additional_dp) / 2;
        setLayoutParams(mStartParams);
    }

    /**
     * Returns a new scaled copy, so callers can't change the stored default.
     */
    public int[] getDefaultPadding() {
        return new int[]{
                mResizer.resize(mDefaultPadding[0]),
                mResizer.resize(mDefaultPadding[1]),
                mResizer.resize(mDefaultPadding[2]),
                mResizer.resize(mDefaultPadding[3])};
    }

    /**
     * Start, top, end, bottom order, matching what setPaddingRelative takes.
     */
    public int[] getCurrentPadding() {
        return new int[] {mView.getPaddingStart(), mView.getPaddingTop(),
                mView.getPaddingEnd(), mView.getPaddingBottom()};
    }

    public void setPadding(int start, int top, int end, int bottom) {
        mView.setPaddingRelative(start, top, end, bottom);
    }

    public int[] getPadding(UpButtonSize size) {
        final int[] padding = mSortButton.getButton().getPadding(size);
        return new int[] {
                mResizer.resize(padding[0]),
                mResizer.resize(padding[1]),
                mResizer.resize(padding[2]),
                mResizer.resize(padding[3])
        };
    }

}
