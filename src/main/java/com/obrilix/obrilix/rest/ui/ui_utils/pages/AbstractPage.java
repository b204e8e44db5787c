/*
 * Base for a pager page that owns a root layout and six button image views. createView inflates
 * the subclass layout and binds the views. It lets the subclass create its button screens in
 * initButtons, then subscribes to global layouts so initButtonsParams runs on every layout pass.
 * Buttons passed to setUpButtons are stored and applied again on each createView, so they survive
 * the view being destroyed and recreated. destroyView disposes the layout subscription, unbinds
 * the views and destroys every screen. It returns at once if no view is bound.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.pages;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPage<B extends ButtonScreen> implements Page {

    @BindView(R.id.page_container_root)
    ConstraintLayout mRoot;

    /**
     * The list keeps the id order page_button_1 to page_button_6.
     */
    @BindViews({
            R.id.page_button_1,
            R.id.page_button_2,
            R.id.page_button_3,
            R.id.page_button_4,
            R.id.page_button_5,
            R.id.page_button_6
    })
    List<ImageView> mButtonViews;

    private Unbinder mUnbinder;

    private List<B> mButtons;

    private Resizer mResizer;

    private List<UpButton> mButtonList;

    private Disposable mLayoutDisposable;

    protected AbstractPage(final Resizer resizer) {
        this.mResizer = resizer;
    }

    @Override
    public View createView(final LayoutInflater inflater, final ViewGroup container, final Resources resources) {
        View view = inflater.inflate(getLayout(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // A new empty list replaces any screens from a previous view before initButtons runs.
        mButtons = new ArrayList<>();
        initButtons(mButtonViews, resources);
        // Runs initButtonsParams on every layout pass until destroyView disposes the subscription.
        mLayoutDisposable = RxView.globalLayouts(view)
                .subscribe(o -> initButtonsParams(mButtonViews, container, resources),
                        Throwable::printStackTrace);
        // Screens exist only after initButtons, so stored buttons are applied here, after it.
        if (mButtonList != null) {
            setUpButtons(mButtonList);
        }
        return view;
    }

    @Override
    public void destroyView() {
        // Guards against destroyView before createView or a second call in a row; the Unbinder
        // throws if unbound twice.
        if (mUnbinder == null) {
            return;
        }
        if (mLayoutDisposable != null) {
            mLayoutDisposable.dispose();
            mLayoutDisposable = null;
        }
        mUnbinder.unbind();
        mUnbinder = null;
        for (B buttonScreen : mButtons) {
            buttonScreen.destroy();
        }
    }

    @Override
    public void setUpButtons(final List<UpButton> buttons) {
        // The list is stored so every createView applies it; before the first createView there are
        // no screens yet.
        mButtonList = buttons;
        if (mButtons == null) {
            return;
        }
        // One screen per button, matched by index, so mButtons needs at least buttons.size()
        // entries or get throws; the pager adapter passes six.
        for (int i = 0; i < buttons.size(); i++) {
            UpButton button = buttons.get(i);
            mButtons.get(i).setButton(button);
            mButtons.get(i).notifyView();
        }
    }

    @Override
    public void notifyUpButtons() {
        if (mButtons == null) {
            return;
        }
        for (B buttonScreen : mButtons) {
            buttonScreen.notifyView();
        }
    }

    protected List<B> getButtons() {
        return mButtons;
    }

    /**
     * Scales the size's width and height through the Resizer and writes them into the view's
     * existing layout params, which must not be null.
     */
    protected void setButtonSize(final ImageView view, final UpButtonSize size) {
        int width = mResizer.resize(size.getWidth());
        int height = mResizer.resize(size.getHeight());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.width = width;
        lp.height = height;
        view.setLayoutParams(lp);
    }

    protected Resizer getResizer() {
        return mResizer;
    }

    protected ConstraintLayout getRoot() {
        return mRoot;
    }

    /**
     * The returned layout must contain page_container_root and page_button_1 to page_button_6, or
     * binding throws.
     */
    protected abstract int getLayout();

    protected abstract void initButtons(final List<ImageView> buttonViews, final Resources resources);

    /**
     * Called on every global layout pass, so it may run many times for one view.
     */
    protected abstract void initButtonsParams(final List<ImageView> buttonViews,
                                              final ViewGroup container,
                                              final Resources resources);
}
