/*
 * Runs a drag-and-drop editor where the user drops a button from the full list onto one of the
 * paged up-button slots. A touch on a sort button records the grab offset, the item size and the
 * chosen button. Each root move then either snaps the dragged item onto the slot under the finger
 * or clamps a free position inside the root. The root up event commits the drop through a
 * repository query. Root width and height must be reported before dragging so the clamp has
 * bounds, and destroy disposes a query that is still running.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.presenter;

import android.util.Pair;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.repositories.specifications.UserEditOneButtonSpecification;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.SortButtonsViewContract;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.pages.SortButtonScreen;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SortButtonsPresenterImpl extends PresenterBase<SortButtonsViewContract> implements SortButtonsPresenter {

    private static final String TAG = SortButtonsPresenterImpl.class.getSimpleName();

    private Configs mConfigs;
    private Disposable mDisposable;

    /**
     * Touch point inside the item when the drag started; subtracting it from later events keeps
     * the finger at the same spot on the item.
     */
    private int mOffsetX;
    private int mOffsetY;
    private int mRootWidth;
    private int mRootHeight;
    private int mItemWidth;
    private int mItemHeight;
    private int mCurrentPage;

    /**
     * Gates the move and up handlers: set only by onSortButtonTouch and cleared at the start of
     * onRootTouchUp, so stray root events do nothing.
     */
    private boolean mIsTouched;
    /**
     * True while the dragged item is snapped to a slot, so snapping happens once per entry and
     * leaving a slot sends true once before it is cleared.
     */
    private boolean mIsOnButton = false;

    private UpButton mSelectedButton;

    public SortButtonsPresenterImpl(final ObjectManager manager) {
        super(manager);
        mConfigs = manager.getConfigs();
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        if (!isViewAttached()) {
            return;
        }
        // Re-shows the stored page so a freshly attached view returns to the page the user last
        // selected.
        getView().showPageSelected(mCurrentPage);
        getView().setSortButtons(mConfigs.getAllButtons());
        getView().setUpButtons(mConfigs.getUpButtons());
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void setRootWidth(final int width) {
        // The first positive width wins and later layout passes are ignored; a zero or negative
        // value can still be replaced.
        if (mRootWidth > 0) {
            return;
        }
        Logger.log(TAG, "setRootWidth() called with: width = [" + width + "]");
        mRootWidth = width;
    }

    @Override
    public void setRootHeight(final int height) {
        if (mRootHeight > 0) {
            return;
        }
        Logger.log(TAG, "setRootHeight() called with: height = [" + height + "]");
        mRootHeight = height;
    }

    @Override
    public void onPageSelected(final int page) {
        Logger.log(TAG, "onPageSelected() called with: page = [" + page + "]");
        mCurrentPage = page;
        if (isViewAttached()) {
            getView().showPageSelected(page);
        }
    }

    @Override
    public void onSortButtonTouch(final UpButton button, final int itemWidth, final int itemHeight, final int eventX, final int eventY) {
        Logger.log(TAG, "onSortButtonTouch() called with: button = [" + button + "], itemWidth = [" + itemWidth
                + "], itemHeight = [" + itemHeight
                + "], eventX = [" + eventX + "], eventY = [" + eventY + "]");
        mOffsetX = eventX;
        mOffsetY = eventY;
        mItemWidth = itemWidth;
        mItemHeight = itemHeight;
        mSelectedButton = button;
        mIsTouched = true;
        if (isViewAttached()) {
            getView().startMoving();
        }
    }

    @Override
    public void onRootTouchMove(final int eventX, final int eventY) {
        if (!mIsTouched || !isViewAttached()) {
            return;
        }
        Logger.log(TAG, "onRootTouchMove() called with: eventX = [" + eventX + "], eventY = [" + eventY + "]");

        getView().notifyUpButtons();
        // The code treats a negative first value as no slot under the point; the second value is
        // that slot's screen object.
        final Pair<Integer, SortButtonScreen> selected = getView().getSelectedUpButtonIndex(mCurrentPage, eventX, eventY);
        // the first button of the first page cannot be replaced
        if (selected.first >= 0 && (mCurrentPage != 0 || selected.first != 0)) {
            final SortButtonScreen button = selected.second;
            button.getView().setAlpha(0.5f);
            // Only the first move over a slot snaps the item; further moves return early until a
            // move outside every slot clears the flag.
            if (mIsOnButton) {
                return;
            }
            mIsOnButton = true;
            getView().setSelectedButtonPosition(
                    button.getSize(), button.getView().getWidth(),
                    button.getView().getHeight(), button.getParams()[2],
                    button.getParams()[0], mIsOnButton);
        } else {
            // Worked example: offset (20, 30) and event (10, 50) give start -10, clamped to 0;
            // root width 1080, item width 200 and event x 1100 give 1080, clamped to 880.
            int marginStart = eventX - mOffsetX;
            int marginTop = eventY - mOffsetY;

            if (marginStart < 0) {
                marginStart = 0;
            }

            // The right-edge clamp runs after the left one, so it decides the result when the item
            // is wider than the root.
            if (marginStart + mItemWidth > mRootWidth) {
                marginStart = mRootWidth - mItemWidth;
            }

            if (marginTop < 0) {
                marginTop = 0;
            }

            if (marginTop + mItemHeight > mRootHeight) {
                marginTop = mRootHeight - mItemHeight;
            }

            // The flag is true here only on the first move after leaving a slot; it is then
            // cleared so later free moves pass false.
            getView().setSelectedButtonPosition(marginStart, marginTop, mIsOnButton);
            if (mIsOnButton) {
                mIsOnButton = false;
            }
        }
    }

    @Override
    public void onRootTouchUp(final int eventX, final int eventY) {
        if (!mIsTouched || !isViewAttached()) {
            return;
        }
        Logger.log(TAG, "onRootTouchUp() called with: eventX = [" + eventX + "], eventY = [" + eventY + "]");
        mIsTouched = false;
        final Pair<Integer, SortButtonScreen> selected = getView().getSelectedUpButtonIndex(mCurrentPage, eventX, eventY);
        // Dropping on slot 0 of page 0 shows an error, redraws the slots and returns the item with
        // stopMoving(true) instead of saving.
        if (selected.first == 0 && mCurrentPage == 0) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.sort_labels_error));
            getView().notifyUpButtons();
            getView().stopMoving(true);
            mIsOnButton = false;
        } else if (selected.first >= 0) {
            // six buttons per page
            final int index = mCurrentPage * 6 + selected.first;
            // The index is a flat position in the up-button list. For example, page 2 and slot 3
            // give 2 * 6 + 3 = 15, which is both sent to the server and written into the local
            // list.
            Logger.log(TAG, "onRootTouchUp: " + index);
            getView().startLoading();
            // The query runs on the presenter's executor and its result arrives on the main
            // thread. The response's first value is the success flag and its second is the error
            // text on failure.
            mDisposable = getRepository().query(new UserEditOneButtonSpecification(index, mSelectedButton.getType().getId()))
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        if (isViewAttached()) {
                            getView().stopLoading();
                        }
                        if (response.first) {
                            // The local list changes only after the server confirms, so a failed
                            // request leaves the shown slots as they were.
                            mConfigs.getUpButtons().set(index, mSelectedButton);
                            if (isViewAttached()) {
                                getView().setUpButtons(mConfigs.getUpButtons());
                            }
                        } else {
                            final String error = (String) response.second;
                            if (isViewAttached()) {
                                getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, "user edit one button: " + error));
                            }
                        }
                        if (isViewAttached()) {
                            // A successful save calls stopMoving(false); the failure, error and
                            // cancel paths call stopMoving(true).
                            getView().stopMoving(false);
                        }
                        if (isViewAttached()) {
                            getView().hideSelectedButton();
                        }
                        mIsOnButton = false;
                        if (isViewAttached()) {
                            getView().notifyUpButtons();
                        }
                        // The subscription disposes itself once handled, so destroy later finds it
                        // already disposed.
                        mDisposable.dispose();
                    }, error -> {
                        error.printStackTrace();
                        if (isViewAttached()) {
                            getView().stopLoading();
                        }
                        if (isViewAttached()) {
                            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                        }
                        mDisposable.dispose();
                        if (isViewAttached()) {
                            getView().stopMoving(true);
                        }
                        mIsOnButton = false;
                        if (isViewAttached()) {
                            getView().notifyUpButtons();
                        }
                    });
        } else {
            // Dropped outside every slot: the slots are redrawn and the item is returned without a
            // request.
            if (isViewAttached()) {
                getView().notifyUpButtons();
            }
            if (isViewAttached()) {
                getView().stopMoving(true);
            }
            mIsOnButton = false;
        }
    }
}
