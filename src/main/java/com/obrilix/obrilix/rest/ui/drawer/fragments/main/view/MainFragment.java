/*
 * Runs the main drawer screen: a paged set of upper buttons shown through an injected pager
 * adapter, a horizontally scrolling row of lower button screens, page indicators, a progress bar
 * and two status icons. onCreate gets a screen component from the app's component holder and
 * injects the presenter and adapter into this fragment. onCreateView binds the views and attaches
 * the presenter, which then drives the screen through the MainViewContract methods below. In demo
 * mode the held component is released before the lookup and the options menu is turned off.
 * onDestroyView undoes the binding, and only when the activity is finishing does it destroy the
 * presenter and adapter and release the component.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.buttons.down.DownButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.component.MainComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.component.MainModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.down.DownButtonScreen;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages.MainPagerAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportActivity;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.ui_utils.vibration.VibrationAsyncTask;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class MainFragment extends DrawerFragment implements MainViewContract {

    private static final String TAG = MainFragment.class.getSimpleName();
    /**
     * Bundle key for the demo flag, written by newInstance and read back in onCreate.
     */
    private static final String ARG_IS_DEMO = "ARG_IS_DEMO";

    @BindView(R.id.main_root)
    ViewGroup mRoot;
    @BindView(R.id.main_scroll_view)
    HorizontalScrollView mScrollView;
    @BindView(R.id.main_scroll_view_layout)
    LinearLayout mScrollLayout;
    @BindView(R.id.main_view_pager)
    MainViewPager mViewPager;
    @BindView(R.id.main_page_indicators_layout)
    LinearLayout mPageIndicatorLayout;
    @BindView(R.id.main_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.main_service_status)
    ImageView mImageViewServiceStatus;
    @BindView(R.id.main_device_connection_status)
    ImageView mImageViewDeviceConnectionStatus;

    /**
     * Filled by injection in onCreate and set back to null in demo mode and after a final destroy,
     * which is why several callers null-check it.
     */
    @Inject MainPresenter mPresenter;
    @Inject MainPagerAdapter mPagerAdapter;
    @Inject Configs mConfigs;
    @Inject Resizer mResizer;
    @Inject BadgeUtils mBadgeUtils;

    private Unbinder mUnbinder;
    /**
     * Holds the lower screens in display order; setDownButtons sizes this list against
     * mScrollLayout's child count, and its indexing expects the two counts to match.
     */
    private List<DownButtonScreen> mDownButtons;
    /**
     * Created anew in each onCreateView and handed to every lower screen, so all of them publish
     * to the same stream.
     */
    private PublishSubject<DownButtonScreen> mDownButtonScreenPublishSubject;
    /**
     * Last value from setMessagesCount, read when the options menu is rebuilt.
     */
    private int mNotificationCount = 0;
    /**
     * Kept so onDestroyView can remove this exact listener instance from the scroll view's tree
     * observer.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangedListener;


    /**
     * The demo flag goes into the arguments bundle, so the framework passes it back when it
     * recreates the fragment.
     */
    public static MainFragment newInstance(boolean isDemo) {

        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_DEMO, isDemo);

        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Logger.log(TAG, "onCreate() called");

        // проверка на пустой фрагмент
        boolean isDemo = false;
        // A fragment created without arguments is treated as non-demo.
        if (getArguments() != null) {
            isDemo = getArguments().getBoolean(ARG_IS_DEMO);
        }

        // работаем с меню
        setHasOptionsMenu(!isDemo);

        // освобождение ресурсов, если предыдущее был демо состояние,
        // в текущей сессии не понадобится
        if (isDemo) {
            // Releases the component held for this class and clears the injected references before
            // the lookup below, so only what the new injection supplies is used.
            App.getApp(getActivity())
                    .getComponentHolder()
                    .releaseFragmentComponent(getClass());

            mPagerAdapter = null;
            mPresenter = null;
        }

        // внедрение главного компонента экрана
        MainComponent component = (MainComponent) App.getApp(getActivity())
                .getComponentHolder()
                .getFragmentComponent(
                        getClass(),
                        new MainModule(
                                getLayoutInflater(),
                                getResources(),
                                isDemo));
        // If no component comes back, the fields keep their current values (null in demo mode),
        // and onCreateView then returns the bare layout.
        if (component != null) {
            component.inject(this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.log(TAG, "onCreateView() called");

        View view = inflater.inflate(R.layout.fragment_main, container, false);

        // если вдруг случилось так, что мы потеряли адаптер страниц
        // передаем пустой экран
        if (mPagerAdapter == null) {
            return view;
        }

        // Binding fills the view fields, forwards page selection to onPageChange and forwards
        // clicks on the service icon to onServiceClick.
        mUnbinder = ButterKnife.bind(this, view);

        mDownButtons = new ArrayList<>();
        mDownButtonScreenPublishSubject = PublishSubject.create();

        // When a screen is emitted, every other lower screen hides its message; equality with the
        // emitted screen decides which one keeps it.
        mDownButtonScreenPublishSubject.subscribe(downButtonScreen -> {
            for (DownButtonScreen screen : mDownButtons) {
                if (!screen.equals(downButtonScreen)) {
                    screen.hideMessage();
                }
            }
        });

        mViewPager.setAdapter(mPagerAdapter);

        // Adds one indicator per adapter page, in page order, so showPageSelected can treat a
        // child's index as a page position.
        for (int i = 0; i < mPagerAdapter.getCount(); i++) {
            View addedView = inflater.inflate(R.layout.indicator_chosen_page, mPageIndicatorLayout, false);
            mPageIndicatorLayout.addView(addedView, i);
        }

        // Each scroll of the lower row hides every message and passes the new horizontal offset to
        // each screen; the null check covers calls that arrive after unbind has cleared
        // mScrollView.
        mScrollChangedListener = () -> {
                    if (mScrollView == null) return;
                    try {
                        for (DownButtonScreen button : mDownButtons) {
                            button.hideMessage();
                            button.setScrollX(mScrollView.getScrollX());
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                };
        mScrollView.getViewTreeObserver()
                .addOnScrollChangedListener(mScrollChangedListener);

        // The presenter is attached before viewIsReady so it has a view to report to, and both run
        // after binding so the view fields are already set.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Logger.log(TAG, "onDestroyView() called");

        // These guards mirror the early return in onCreateView: without a binding or an adapter
        // there is nothing to tear down.
        if (mUnbinder == null) {
            return;
        }
        if (mPagerAdapter == null) {
            return;
        }

        // The listener is removed before unbind, while mScrollView is still set.
        if (mScrollChangedListener != null) {
            mScrollView.getViewTreeObserver()
                    .removeOnScrollChangedListener(mScrollChangedListener);
            mScrollChangedListener = null;
        }
        // Each lower screen takes its view out of the scroll layout before the list is emptied, so
        // the next setDownButtons starts from zero children.
        for (DownButtonScreen screen : mDownButtons) {
            screen.removeButton(mScrollLayout);
        }
        mDownButtons.clear();

        mUnbinder.unbind();

        // Detaching happens on every view destruction; the presenter itself lives on unless the
        // activity is finishing.
        mPresenter.detachView();

        // Only a finishing activity ends the screen for good; otherwise the presenter, adapter and
        // component are kept and reused by the next onCreateView.
        if (getActivity() != null && getActivity().isFinishing()) {
            Logger.log(TAG, "onDestroyView: destroy");

            mPresenter.destroy();
            mPagerAdapter.destroy();

            // освобождаем ссылки на вьюху
            App.getApp(getActivity())
                    .getComponentHolder()
                    .releaseFragmentComponent(getClass());

            mPresenter = null;
            mPagerAdapter = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The presenter is null after a final destroy or when injection did not happen.
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_main, menu);

        // The support item uses a custom action view, so its click is wired here and does not
        // reach onOptionsItemSelected.
        View supportView = menu.findItem(R.id.menu_main_support).getActionView();
        supportView.setOnClickListener(v -> mPresenter.onSupportSelected());

        TextView notificationCountView = supportView.findViewById(R.id.support_notification_count);
        // A count of zero hides the counter; a count of 3, for example, shows the text "3".
        if (mNotificationCount == 0) {
            notificationCountView.setVisibility(View.GONE);
        } else {
            notificationCountView.setVisibility(View.VISIBLE);
            notificationCountView.setText(String.valueOf(mNotificationCount));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The call item counts as handled even when there is no presenter to forward it to.
        if (item.getItemId() == R.id.menu_main_call) {
            if (mPresenter != null) {
                mPresenter.onPhone();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void setMessagesCount(int count) {
        Logger.log(TAG, "setMessagesCount() called with: count = [" + count + "]");

        // The count is stored first, then the menu is invalidated so that onCreateOptionsMenu
        // redraws it with the new value.
        mNotificationCount = count;
        if (getActivity() != null) {
            getActivity().invalidateOptionsMenu();
        }
    }


    @Override
    public void setBadgeCount(int count) {
        Logger.log(TAG, "setBadgeCount() called with: count = [" + count + "]");

        mBadgeUtils.setBadge(getActivity(), count);
    }


    @Override
    public void animateDownButton() {
        Logger.log(TAG, "animateDownButton() called");

        // The list is null until onCreateView has run with an adapter.
        if (mDownButtons == null) {
            return;
        }
        for (DownButtonScreen screen : mDownButtons) {
            screen.animate();
        }
    }


    @Override
    public void setDeviceConnectionStatus(boolean b) {
        Logger.log(TAG, "setDeviceConnectionStatus() called with: b = [" + b + "]");

        // The first call makes the icon visible; true tints it with the green colour and false
        // with the red one.
        if (mImageViewDeviceConnectionStatus.getVisibility() == View.GONE) {
            mImageViewDeviceConnectionStatus.setVisibility(View.VISIBLE);
        }

        int colorRes = b ? R.color.green_highlight : R.color.button_red;
        mImageViewDeviceConnectionStatus.setColorFilter(getResources().getColor(colorRes));

    }


    @Override
    public void hideDeviceConnectionStatus() {
        Logger.log(TAG, "hideDeviceConnectionStatus() called");

        if (mImageViewDeviceConnectionStatus.getVisibility() != View.GONE) {
            mImageViewDeviceConnectionStatus.setVisibility(View.GONE);
        }
    }


    @Override
    public void startUpButtonsAnimation(int currentPage, int buttonScreenNumber) {
        Logger.log(TAG, "startUpButtonsAnimation() called with: currentPage = [" + currentPage + "], buttonScreenNumber = [" + buttonScreenNumber + "]");

        // Upper-button animation is delegated to the pager adapter, which owns the pages.
        mPagerAdapter.startButtonsAnimation(currentPage, buttonScreenNumber);
    }


    @Override
    public void stopUpButtonAnimation(int currentPage) {
        Logger.log(TAG, "stopUpButtonAnimation() called");

        mPagerAdapter.stopButtonsAnimation(currentPage);
    }


    @Override
    public void animateStartStopButton(StartStopAnimationType object, int currentPage, int buttonScreenNumber) {
        Logger.log(TAG, "animateStartStopButton() called with: object = [" + object + "], currentPage = [" + currentPage + "], buttonScreenNumber = [" + buttonScreenNumber + "]");

        mPagerAdapter.animateStartStopButton(object, currentPage, buttonScreenNumber);
    }


    /**
     * Функция прослушивания страниц в view pager
     *
     * @param position - текущая страница
     */
    void onPageChange(int position) {
        Logger.log(TAG, "onPageChange() called with: position = [" + position + "]");

        // Called by the binding's page listener each time the pager selects a page.
        mPresenter.onPageSelected(position);
    }


    @Override
    public void finish() {
        Logger.log(TAG, "finish() called");

        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");

        Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }


    @Override
    public DrawerMenuItem getDrawerMenu() {
        Logger.log(TAG, "getDrawerMenu() called");

        // Marks this screen as the MAIN entry of the drawer.
        return DrawerMenuItem.MAIN;
    }


    @Override
    public void setDownButtons(List<DownButton> downButtons, boolean isReconnect) {
        Logger.log(TAG, "setDownButtons() called with: list = [" + downButtons + "]");

        // считаем дельту
        int delta = downButtons.size() - mScrollLayout.getChildCount();

        // если дельта больше нуля, добавляем еще кнопок
        if (delta > 0) {
            addDownButtons(delta);
        } else if (delta < 0) {
            removeDownButtons(-delta);
        }

        // сортируем полученный массив
        Collections.sort(downButtons, (downButton, t1) -> downButton.getPercent() - t1.getPercent());

        // устанавливаем все елементы
        for (int i = 0; i < downButtons.size(); ++i) {
            DownButton button = downButtons.get(i);
            mDownButtons.get(i).setDownButton(button);
            // On reconnect each screen is also refreshed with notifyView(false), while
            // notifyDownButtons refreshes them with true.
            if (isReconnect) {
                mDownButtons.get(i).notifyView(false);
            }
        }
    }


    @Override
    public void setUpButtons(List<UpButton> upButtons) {
        Logger.log(TAG, "setUpButtons() called with: list = [" + upButtons + "]");

        // Upper buttons are handed to the pager adapter; notifyUpButtons asks it to refresh its
        // pages.
        mPagerAdapter.setButtons(upButtons);
    }


    @Override
    public void notifyUpButtons() {
        Logger.log(TAG, "notifyUpButtons() called");

        mPagerAdapter.notifyPages();
    }


    @Override
    public void notifyDownButtons() {
        Logger.log(TAG, "notifyDownButtons() called");

        for (DownButtonScreen screen : mDownButtons) {
            screen.notifyView(true);
        }
    }


    @Override
    public void showService() {
        Logger.log(TAG, "showService() called");

        // Runs only while the icon is hidden, so repeated calls do not restart the pulse.
        if (mImageViewServiceStatus.getVisibility() == View.GONE) {
            mImageViewServiceStatus.setVisibility(View.VISIBLE);
            // Raises the icon above its siblings in the parent so the pulse is not drawn under
            // them.
            mImageViewServiceStatus.bringToFront();

            // Scales from 100% to 110% around the icon's centre over 800 ms, with a 1200 ms start
            // offset, repeating forever with a linear rate.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.1f, 1f, 1.1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(800);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.RESTART);
            scaleAnimation.setStartOffset(1200);
            scaleAnimation.setInterpolator(new LinearInterpolator());


            mImageViewServiceStatus.startAnimation(scaleAnimation);
        }
    }


    @Override
    public void hideService() {
        Logger.log(TAG, "hideService() called");

        if (mImageViewServiceStatus.getVisibility() == View.VISIBLE) {
            // The infinite animation is cleared before the icon is hidden.
            mImageViewServiceStatus.clearAnimation();
            mImageViewServiceStatus.setVisibility(View.GONE);
        }
    }


    @Override
    public void showPageSelected(int position) {
        Logger.log(TAG, "showPageSelected() called with: position = [" + position + "]");

        // For example, with three indicators and position 1, child 1 gets the selected colour and
        // children 0 and 2 the unselected one.
        for (int i = 0; i < mPageIndicatorLayout.getChildCount(); ++i) {
            ImageView imgView = (ImageView) mPageIndicatorLayout.getChildAt(i);
            if (i == position) {
                imgView.setColorFilter(getResources().getColor(R.color.indicator_page_selected));
            } else {
                imgView.setColorFilter(getResources().getColor(R.color.indicator_page_unselected));
            }
        }
    }


    @Override
    public void setProgress(int progress) {
        Logger.log(TAG, "setProgress() called with: progress = [" + progress + "]");

        mProgressBar.setProgress(progress);
    }


    @Override
    public void setViewPagerCanScrollHorizontally(boolean b) {
        Logger.log(TAG, "setViewPagerCanScrollHorizontally() called with: b = [" + b + "]");

        mViewPager.setCanScrollHorizontally(b);
    }


    @Override
    public void executeVibration(int count) {
        Logger.log(TAG, "executeVibration() called with: time = [" + count + "]");

        // The count is passed as the task's execute argument.
        new VibrationAsyncTask(getActivity()).execute(count);
    }


    @Override
    public void startSupportActivity() {
        Logger.log(TAG, "startSupportActivity() called");

        startActivity(SupportActivity.newIntent(getActivity()));
    }


    @Override
    public void startPaymentActivity() {
        Logger.log(TAG, "startPaymentActivity() called");

    }


    @Override
    public void startActionDial() {
        Logger.log(TAG, "startActionDial() called");

        // ACTION_DIAL opens the dialer with the support number filled in and leaves the call to
        // the user.
        startActivity(new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + getString(R.string.support_phone_number))));
    }


    @OnClick(R.id.main_service_status)
    void onServiceClick() {
        Logger.log(TAG, "onServiceClick() called");

        // Reached through the binding's click listener on the service icon.
        mPresenter.onServiceClick();
    }


    /**
     * Функция добавления нижних кнопок на экран
     *
     * @param delta - количество кнопок которое нужно добавить
     */
    private void addDownButtons(int delta) {
        // Every new screen gets the same payment click listener from the presenter and the shared
        // subject, and is created against mScrollLayout.
        View.OnClickListener onClickListener = mPresenter.getOnPaymentClickListener();
        for (int i = 0; i < delta; ++i) {
            mDownButtons.add(
                    new DownButtonScreen(getLayoutInflater(),
                            mScrollLayout,
                            getResources(),
                            mDownButtonScreenPublishSubject,
                            onClickListener, mResizer));
        }
    }


    /**
     * Функция удаления кнопок
     *
     * @param delta - количество кнопок, которое нужно удалить
     */
    private void removeDownButtons(int delta) {
        // Screens are removed from the end; the size check makes the loop stop removing once the
        // list is empty, even if delta is larger.
        for (int i = 0; i < delta; ++i) {
            if (mDownButtons.size() != 0) {
                mDownButtons.get(mDownButtons.size() - 1).removeButton(mScrollLayout);
                mDownButtons.remove(mDownButtons.size() - 1);
            }
        }
    }


    /**
     * Returns null after a final destroy or when injection did not happen.
     */
    public MainPresenter getPresenter() {
        return mPresenter;
    }


    @Override
    public void startStartActivity(int executionState) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + executionState + "]");

        startActivity(StartActivity.newIntent(getActivity(), executionState));
    }


    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");

        // Releases the drawer-level component held by the app, not this fragment's own component.
        App.getApp(getActivity())
                .getComponentHolder()
                .releaseDrawerComponent();
    }
}
