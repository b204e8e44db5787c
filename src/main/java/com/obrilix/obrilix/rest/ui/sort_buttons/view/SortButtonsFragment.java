/*
 * Shows a grid of sort buttons above a ViewPager of up-button pages, and lets the user pick one up
 * and move a floating copy of it around the screen. The fragment lays out the grid, sends touches
 * and page changes to the injected presenter, and carries out the presenter's callbacks: moving or
 * hiding the floating copy, colouring page indicators, and passing loading, PIN, fingerprint and
 * dialog requests to the host activity. A touch on a grid button stores it in the SelectedButton
 * and reports it. Later move and up events reach the grid layout's listener, are shifted into root
 * coordinates and are passed on. The floating ImageView and the indicator strip live in the parent
 * CoordinatorLayout, so they are added and removed by hand.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.transition.AutoTransition;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnPageChange;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.sort_buttons.component.SortButtonsComponent;
import com.obrilix.obrilix.rest.ui.sort_buttons.component.SortButtonsModule;
import com.obrilix.obrilix.rest.ui.sort_buttons.presenter.SortButtonsPresenter;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.pages.SortButtonScreen;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.pages.SortButtonsPagerAdapter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SortButtonsFragment extends Fragment implements SortButtonsViewContract {

    private static final String TAG = SortButtonsFragment.class.getSimpleName();

    /**
     * Host activity, cast in onAttach; a host that does not implement Shower makes the cast throw
     * ClassCastException.
     */
    private Shower mShower;

    @Inject
    SortButtonsPresenter mPresenter;
    @Inject
    SortButtonsPagerAdapter mAdapter;
    @Inject
    Resizer mResizer;

    private Unbinder mUnbinder;

    @BindView(R.id.sort_buttons_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.sort_buttons_layout_buttons)
    ConstraintLayout mLayoutSortButtons;
    @BindView(R.id.sort_buttons_scroll_view)
    SortButtonsScrollView mScrollView;

    /**
     * Parent of the container passed to onCreateView; it holds the floating copy, and its size is
     * read on the first layout pass.
     */
    private CoordinatorLayout mRoot;
    private LinearLayout mLayoutIndicators;
    private ImageView mSelectedView;
    private Disposable mLayoutDisposable;

    /**
     * Stays zero until a layout pass reports a nonzero root width, so it also marks whether the
     * sizes have been captured.
     */
    private int mRootWidth;
    private int mRootHeight;

    /**
     * Kept in the same order as the list given to setSortButtons, because setSortButtons anchors
     * new buttons to earlier entries by index.
     */
    private List<SortButton> mSortButtons = new ArrayList<>();
    private SelectedButton mSelectedButton;
    /**
     * Top of the scroll view inside its parent, read once with the root size; onTouchRoot uses it
     * to shift touch y into root coordinates.
     */
    private int mScrollTop;
    private int mScrollY;

    /**
     * Root height minus the fragment view height, added to every touch y; for example a 1920 root
     * and an 1800 view give 120.
     */
    private int mDifference;

    public static SortButtonsFragment newInstance() {
        Bundle args = new Bundle();

        SortButtonsFragment fragment = new SortButtonsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mShower = (Shower) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The component is requested with this fragment's class and a fresh module; onDestroyView
        // releases it only when the activity is finishing.
        SortButtonsComponent sortButtonsComponent = (SortButtonsComponent) App.getApp(getActivity()).getComponentHolder()
                .getFragmentComponent(this.getClass(),
                        new SortButtonsModule(getLayoutInflater(), getResources()));
        sortButtonsComponent.inject(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sort_buttons, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        mViewPager.setAdapter(mAdapter);

        ImageView selectedView = new ImageView(getActivity());
        // Requires a non-null container whose parent is a CoordinatorLayout; otherwise this line
        // throws.
        mRoot = (CoordinatorLayout) container.getParent();
        // The floating copy is a child of the root, so the margins set in
        // setSelectedButtonPosition are measured from the root's top-left corner.
        mRoot.addView(selectedView);
        mSelectedView = selectedView;
        selectedView.setVisibility(View.INVISIBLE);
        mSelectedButton = new SelectedButton(selectedView, getResources(), mResizer);

        mLayoutIndicators = mRoot.findViewById(R.id.layout_for_indicators);
        // Clearing first means a re-created view ends up with one indicator per adapter page and
        // no leftovers.
        mLayoutIndicators.removeAllViews();


        for (int i = 0; i < mAdapter.getCount(); i++) {
            View v = inflater.inflate(R.layout.indicator_chosen_page, mLayoutIndicators, false);
            mLayoutIndicators.addView(v, i);
        }
        mLayoutIndicators.setVisibility(View.VISIBLE);

        // The listener always returns true, so once a touch reaches the grid layout it keeps
        // receiving that gesture's move and up events.
        mLayoutSortButtons.setOnTouchListener((v, event) -> onTouchRoot(event));

        // globalLayouts emits on every layout pass; the early return freezes the first nonzero
        // root size and the offsets derived with it.
        mLayoutDisposable = RxView.globalLayouts(mRoot)
                .subscribe(obj -> {
                    if (mRootWidth > 0) {
                        return;
                    }
                    mRootWidth = mRoot.getWidth();
                    mRootHeight = mRoot.getHeight();

                    mPresenter.setRootWidth(mRootWidth);
                    mPresenter.setRootHeight(mRootHeight);
                    mSelectedButton.setRootWidth(mRootWidth);
                    mSelectedButton.setRootHeight(mRootHeight);

                    mScrollTop = mScrollView.getTop();

                    mDifference = mRootHeight - view.getHeight();
                }, Throwable::printStackTrace);

        // This listener is never removed, and unbind sets mScrollView to null, hence the null
        // check before reading the scroll offset.
        mScrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (mScrollView == null || mSelectedButton == null) {
                return;
            }
            mScrollY = mScrollView.getScrollY();
            mSelectedButton.setScrollY(mScrollY);
        });

        // The view is attached before viewIsReady so that callbacks fired during viewIsReady can
        // already reach this fragment.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding sets the bound views to null, so anything after this point must not use
        // mViewPager, mLayoutSortButtons or mScrollView.
        mUnbinder.unbind();
        mLayoutDisposable.dispose();
        mRoot.removeView(mSelectedView);

        mPresenter.detachView();

        // Each SortButton's view is released and the list cleared, so a later setSortButtons
        // starts its index-based anchoring from zero.
        for (SortButton sortButton : mSortButtons) {
            sortButton.destroyView();
        }
        mSortButtons.clear();

        // The adapter, floating button, presenter and component are torn down only when the
        // activity is finishing; otherwise they outlive this view.
        if (getActivity() != null && getActivity().isFinishing()) {
            mAdapter.destroy();
            mSelectedButton.destroyView();
            mPresenter.destroy();
            App.getApp(getActivity()).getComponentHolder().releaseFragmentComponent(this.getClass());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void finish() {
        Logger.log(TAG, "finish() called");
        if (getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");
        Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startLoading() {
        Logger.log(TAG, "startLoading() called");
        mShower.startLoading();
    }

    @Override
    public void stopLoading() {
        Logger.log(TAG, "stopLoading() called");
        mShower.stopLoading();
    }

    @Override
    public boolean startPinCheck() {
        Logger.log(TAG, "startPinCheck() called");
        return mShower.startPinCheck();
    }

    @Override
    public boolean closePinCheck() {
        Logger.log(TAG, "closePinCheck() called");
        return mShower.closePinCheck();
    }

    @Override
    public void readyFingerprint() {
        Logger.log(TAG, "readyFingerprint() called");
        mShower.readyFingerprint();
    }

    @Override
    public void cancelFingerprint() {
        Logger.log(TAG, "cancelFingerprint() called");
        mShower.cancelFingerprint();
    }

    /**
     * Called by the view binding when the ViewPager selects a page.
     */
    @OnPageChange(R.id.sort_buttons_view_pager)
    void onPageChange(int position) {
        Logger.log(TAG, "onPageChange() called with: position = [" + position + "]");
        mPresenter.onPageSelected(position);
    }

    public SortButtonsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setSortButtons(List<UpButton> allButtons) {
        Logger.log(TAG, "setSortButtons() called with: allButtons = [" + allButtons + "]");
        if (allButtons == null) {
            return;
        }

        // Buttons form groups of five: two on top, three staggered below them, and each later
        // button sits under the button five places earlier.
        int size = allButtons.size();
        for (int i = 0; i < size; i++) {
            ImageView buttonView = new ImageView(getActivity());
            buttonView.setId(View.generateViewId());
            // Each button gets a fresh view id, because ConstraintSet connects views by id.
            buttonView.setLayoutParams(new ConstraintLayout.LayoutParams(
                    mResizer.resize(UpButtonSize.SORT.getWidth()),
                    mResizer.resize(UpButtonSize.SORT.getHeight())));

            SortButton sortButton = new SortButton(buttonView, UpButtonSize.SORT, mResizer);
            sortButton.setButton(allButtons.get(i));
            // Each button's touch listener captures its own SortButton, so the handler knows which
            // one was pressed.
            buttonView.setOnTouchListener((v, event) -> onTouchItem(event, sortButton));
            sortButton.notifyView();

            mLayoutSortButtons.addView(buttonView);

            // Cloning from the live layout keeps the constraints applied in earlier iterations
            // before this button's constraints are added.
            ConstraintSet set = new ConstraintSet();
            set.clone(mLayoutSortButtons);
            // The first button hangs from the parent's top with a 0.27 horizontal bias; button 3
            // later re-centres it.
            if (i == 0) {
                set.connect(buttonView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(buttonView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(buttonView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.setHorizontalBias(buttonView.getId(), 0.27f);
            } else if (i == 1) {
                set.connect(buttonView.getId(), ConstraintSet.TOP, mSortButtons.get(0).getId(), ConstraintSet.TOP);
                set.connect(buttonView.getId(), ConstraintSet.BOTTOM, mSortButtons.get(0).getId(), ConstraintSet.BOTTOM);
                set.connect(buttonView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(buttonView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.setHorizontalBias(buttonView.getId(), 0.73f);
            } else if (i == 2) {
                // The second row starts half a button height plus half of 8 below the first row's
                // top, so the rows overlap; if resize returned 100 for the height and 8 for 8, the
                // margin is 50 + 4 = 54.
                int margin = mResizer.resize(UpButtonSize.SORT.getHeight()) / 2 + mResizer.resize(8) / 2;
                set.connect(buttonView.getId(), ConstraintSet.TOP, mSortButtons.get(0).getId(), ConstraintSet.TOP, margin);
                set.connect(buttonView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, mResizer.resize(12));
                set.connect(buttonView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.setHorizontalBias(buttonView.getId(), 0f);
                set.setVerticalBias(buttonView.getId(), 0.5f);
            } else if (i == 3) {
                set.connect(buttonView.getId(), ConstraintSet.TOP, mSortButtons.get(2).getId(), ConstraintSet.TOP);
                set.connect(buttonView.getId(), ConstraintSet.BOTTOM, mSortButtons.get(2).getId(), ConstraintSet.BOTTOM);
                set.connect(buttonView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(buttonView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                set.setHorizontalBias(buttonView.getId(), 0.5f);

                set.connect(mSortButtons.get(0).getId(), ConstraintSet.START, mSortButtons.get(2).getId(), ConstraintSet.START);
                set.connect(mSortButtons.get(0).getId(), ConstraintSet.END, buttonView.getId(), ConstraintSet.END);
                set.setHorizontalBias(mSortButtons.get(0).getId(), 0.5f);

            } else if (i == 4) {
                set.connect(buttonView.getId(), ConstraintSet.TOP, mSortButtons.get(2).getId(), ConstraintSet.TOP);
                set.connect(buttonView.getId(), ConstraintSet.BOTTOM, mSortButtons.get(2).getId(), ConstraintSet.BOTTOM);
                set.connect(buttonView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                set.connect(buttonView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, mResizer.resize(12));
                set.setHorizontalBias(buttonView.getId(), 1f);

                set.connect(mSortButtons.get(1).getId(), ConstraintSet.START, mSortButtons.get(3).getId(), ConstraintSet.START);
                set.connect(mSortButtons.get(1).getId(), ConstraintSet.END, buttonView.getId(), ConstraintSet.END);
                set.setHorizontalBias(mSortButtons.get(1).getId(), 0.5f);
            } else {
                set.connect(buttonView.getId(), ConstraintSet.TOP, mSortButtons.get(i - 5).getId(), ConstraintSet.BOTTOM, mResizer.resize(8));
                set.connect(buttonView.getId(), ConstraintSet.START, mSortButtons.get(i - 5).getId(), ConstraintSet.START);
                set.connect(buttonView.getId(), ConstraintSet.END, mSortButtons.get(i - 5).getId(), ConstraintSet.END);
            }
            // Added only after its constraints are built, because the branches above read earlier
            // entries by index.
            mSortButtons.add(sortButton);

            set.applyTo(mLayoutSortButtons);
        }
    }

    /**
     * Returning false on ACTION_DOWN leaves the gesture to the parent grid layout, whose listener
     * then takes the move and up events.
     */
    private boolean onTouchItem(MotionEvent event, SortButton sortButton) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The previously picked button gets its full alpha back before the new one replaces
            // it.
            if (mSelectedButton.getSortButton() != null) {
                mSelectedButton.getSortButton().setAlpha(1f);
            }
            mSelectedButton.setSortButton(sortButton);
            mPresenter.onSortButtonTouch(sortButton.getButton(), mSelectedButton.getWidth(), mSelectedButton.getHeight(),
                    (int) event.getX(), (int) event.getY());
            return false;
        }
        return false;
    }

    @Override
    public void setUpButtons(List<UpButton> upButtons) {
        Logger.log(TAG, "setUpButtons() called with: upButtons = [" + upButtons + "]");
        mAdapter.setButtons(upButtons);
    }

    @Override
    public void startMoving() {
        Logger.log(TAG, "startMoving() called");
        // Pending transitions on the root are ended first, so a leftover return animation cannot
        // move the copy while it is being shown.
        TransitionManager.endTransitions(mRoot);
        mSelectedButton.notifyView();
        mSelectedButton.setVisibility(View.VISIBLE);
        mScrollView.setCanScrollVertically(false);
        // Requires that a touch has already set a sort button in mSelectedButton.
        mSelectedButton.getSortButton().setAlpha(0.5f);
    }

    @Override
    public void stopMoving(boolean animate) {
        Logger.log(TAG, "stopMoving() called with: shouldAnimate = [" + animate + "]");
        mScrollView.setCanScrollVertically(true);

        // When animating, the copy slides back to its start bounds over 100 ms, and only then is
        // the original's alpha restored and the copy hidden.
        if (animate) {
            TransitionManager.endTransitions(mRoot);
            TransitionSet set = new TransitionSet();
            set.addTransition(new ChangeBounds().setDuration(100));
            set.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    mSelectedButton.getSortButton().setAlpha(1f);
                    mSelectedButton.setVisibility(View.INVISIBLE);
                }
            });

            // The transition must begin before setStartParams changes the bounds, or the change is
            // applied without animation.
            TransitionManager.beginDelayedTransition(mRoot, set);
            mSelectedButton.setStartParams();
        } else {
            // This branch restores only the original's alpha; hideSelectedButton is what hides the
            // copy and resets its bounds.
            mSelectedButton.getSortButton().setAlpha(1f);
        }
    }

    @Override
    public void hideSelectedButton() {
        Logger.log(TAG, "hideSelectedButton() called");
        mSelectedButton.setVisibility(View.INVISIBLE);
        mSelectedButton.setStartParams();
    }

    @Override
    public void setSelectedButtonPosition(int x, int y, boolean animate) {
        Logger.log(TAG, "setSelectedButtonPosition() called with: x = [" + x + "], y = [" + y + "]");
        // When animating, padding is tweened by animatePadding while the AutoTransition animates
        // the margin change; both last 100 ms.
        if (animate) {
            animatePadding(mSelectedButton.getCurrentPadding(), mSelectedButton.getDefaultPadding());
            TransitionManager.beginDelayedTransition(mRoot, new AutoTransition().setDuration(100));
        } else {
            mSelectedButton.setDefaultPadding();
        }
        // Only the margins change here; width and height come from the selected button's default
        // params.
        CoordinatorLayout.LayoutParams p = mSelectedButton.getDefaultParams();
        p.setMargins(x, y, 0, 0);
        mSelectedButton.setLayoutParams(p);
    }

    @Override
    public void setSelectedButtonPosition(UpButtonSize upButtonSize, int width, int height, int x, int y, boolean animate) {
        Logger.log(TAG, "setSelectedButtonPosition() called with: size = [" + upButtonSize + "], " +
                "width = [" + width + "], height = [" + height + "], x = [" + x + "], y = [" + y + "]");

        if (animate) {
            animatePadding(mSelectedButton.getCurrentPadding(), mSelectedButton.getPadding(upButtonSize));
            TransitionManager.beginDelayedTransition(mRoot, new AutoTransition().setDuration(100));
        } else {
            mSelectedButton.setPadding(upButtonSize);
        }

        // Unlike the other overload, this one builds new params with the given width and height,
        // with x and y as the left and top margins.
        CoordinatorLayout.LayoutParams p = new CoordinatorLayout.LayoutParams(
                new ViewGroup.MarginLayoutParams(width, height));
        p.topMargin = y;
        p.leftMargin = x;
        mSelectedButton.setLayoutParams(p);
    }

    /**
     * Both arrays are read in left, top, right, bottom order and must hold at least four entries.
     */
    private void animatePadding(int[] startPadding, int[] endPadding) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float animatedFraction = (float) animation.getAnimatedValue();
            // Linear interpolation with truncation; for example a left padding going from 10 to 21
            // at fraction 0.5 gives (int) 15.5, which is 15.
            int left = (int) (startPadding[0] +
                    ((endPadding[0] - startPadding[0]) * animatedFraction));
            int top = (int) (startPadding[1] +
                    ((endPadding[1] - startPadding[1]) * animatedFraction));
            int right = (int) (startPadding[2] +
                    ((endPadding[2] - startPadding[2]) * animatedFraction));
            int bottom = (int) (startPadding[3] +
                    ((endPadding[3] - startPadding[3]) * animatedFraction));

            mSelectedButton.setPadding(left, top, right, bottom);
        });
        animator.setDuration(100);
        animator.start();
    }

    @Override
    public void notifyUpButtons() {
        Logger.log(TAG, "notifyUpButtons() called");
        mAdapter.notifyPages();
    }

    @Override
    public void showPageSelected(int position) {
        Logger.log(TAG, "showPageSelected() called with: position = [" + position + "]");
        // A position outside the indicator range leaves every indicator unselected.
        for (int i = 0; i < mLayoutIndicators.getChildCount(); i++) {
            ImageView p = (ImageView) mLayoutIndicators.getChildAt(i);
            if (i == position) {
                p.setColorFilter(getResources().getColor(R.color.indicator_page_selected));
            } else {
                p.setColorFilter(getResources().getColor(R.color.indicator_page_unselected));
            }
        }
    }

    @Override
    public Pair<Integer, SortButtonScreen> getSelectedUpButtonIndex(int currentItem, int xPosition, int yPosition) {
        Logger.log(TAG, "getSelectedUpButtonIndex() called with: page = [" + currentItem + "], x = [" + xPosition + "], y = [" + yPosition + "]");
        return mAdapter.getSelectedUpButtonIndex(currentItem, xPosition, yPosition);
    }

    /**
     * The grid layout's y is shifted by the scroll offset, the scroll view's top and mDifference,
     * while x passes through unchanged; for example a y of 300 with scroll 100, top 50 and
     * difference 120 becomes 370.
     */
    public boolean onTouchRoot(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY() - mScrollY + mScrollTop + mDifference;
        // ACTION_DOWN and ACTION_CANCEL fall through without a presenter call.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mPresenter.onRootTouchMove(x, y);
                break;

            case MotionEvent.ACTION_UP:
                mPresenter.onRootTouchUp(x, y);
                break;
        }
        return true;
    }

    @Override
    public void showDialog(DialogObject dialogObject) {
        Logger.log(TAG, "showDialog() called with: object = [" + dialogObject + "]");
        mShower.showDialog(dialogObject);
    }

    @Override
    public void showAlarmDialog(AlarmEvent alarmEvent) {
        Logger.log(TAG, "showAlarmDialog() called with: event = [" + alarmEvent + "]");
        mShower.showAlarmDialog(alarmEvent);
    }

    @Override
    public void closeAlarmDialog() {
        Logger.log(TAG, "closeAlarmDialog() called");
        mShower.closeAlarmDialog();
    }

    @Override
    public void startStartActivity(int localizedErrorResId) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + localizedErrorResId + "]");
        startActivity(StartActivity.newIntent(getActivity(), localizedErrorResId));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }
}
