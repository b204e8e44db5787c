/*
 * Base ButtonScreen that draws an UpButton into one ImageView. setButton only stores the button.
 * notifyView applies its image, its background for the configured size, and the size's paddings
 * scaled by the Resizer. Until both a view and a button are present, notifyView does nothing.
 * After destroy clears the view, it does nothing again, while the button, size and resizer stay in
 * place. The params array is only stored and returned for callers.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.pages;

import android.content.res.Resources;
import android.widget.ImageView;

import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

public abstract class AbstractButtonScreen implements ButtonScreen {

    private Resources mResources;
    private ImageView mView;
    private Resizer mResizer;
    private UpButton mButton;
    private UpButtonSize mSize;
    private int[] mParams;

    public AbstractButtonScreen(final ImageView view,
                                final Resources resources,
                                final UpButtonSize size,
                                final Resizer resizer) {
        this.mView = view;
        this.mResources = resources;
        this.mSize = size;
        this.mResizer = resizer;
    }

    @Override
    public void notifyView() {
        if (mView == null) {
            return;
        }
        if (mButton == null) {
            return;
        }
        // getImageRes can be overridden, so subclasses can swap the image while keeping background
        // and padding.
        mView.setImageResource(getImageRes());
        mView.setBackgroundResource(mButton.getBackgroundRes(mSize));
        // The array is read as start, top, end, bottom, and each value is scaled by the Resizer,
        // so it must hold at least four entries.
        int[] paddings = mButton.getPadding(mSize);
        mView.setPaddingRelative(
                mResizer.resize(paddings[0]),
                mResizer.resize(paddings[1]),
                mResizer.resize(paddings[2]),
                mResizer.resize(paddings[3])
        );
    }

    protected int getImageRes() {
        return mButton.getImageRes();
    }

    @Override
    public void setButton(final UpButton button) {
        this.mButton = button;
    }

    @Override
    public void destroy() {
        // The resizer, size and button are kept, so only the view side is released.
        mView = null;
        mResources = null;
    }

    public ImageView getView() {
        return mView;
    }

    protected Resources getResources() {
        return mResources;
    }

    protected UpButtonSize getSize() {
        return mSize;
    }

    protected UpButton getButton() {
        return mButton;
    }

    protected Resizer getResizer() {
        return mResizer;
    }

    @Override
    public int[] getParams() {
        return mParams;
    }

    @Override
    public void setParams(int[] params) {
        this.mParams = params;
    }
}
