/*
 * Runs a support chat screen inside the drawer: a reverse-ordered list of messages and date
 * separators, a text input with a send button, and a floating date header that follows the scroll
 * position. The Dagger component is looked up in onCreate and injects the presenter, adapter and
 * badge helper. onCreateView binds the views, installs the scroll and layout listeners, then
 * attaches the presenter, which drives the view through the SupportViewContract methods.
 * onDestroyView detaches and destroys the presenter and releases the component. Loading, PIN,
 * fingerprint and dialog requests go to the host activity when it implements Shower and are
 * dropped otherwise.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.view;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.network.job_service.SendUndeliveredJobService;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.component.SupportComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.component.SupportModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter.SupportPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.SupportMessagesAdapter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SupportFragment extends DrawerFragment implements SupportViewContract {

    /**
     * Argument keys written by newInstance and read back in onCreate, one for the presenter flag
     * and one for the module.
     */
    private static final String ARG_CARS_EMPTY = "ARG_CARS_EMPTY";
    private static final String ARG_IS_DRAWER = "ARG_IS_DRAWER";
    private static final String TAG = SupportFragment.class.getSimpleName();

    @Inject
    SupportPresenter mPresenter;
    @Inject
    SupportMessagesAdapter mAdapter;
    @Inject
    BadgeUtils mBadgeUtils;

    @BindView(R.id.support_root)
    ViewGroup mRoot;
    @BindView(R.id.support_button_send)
    ImageButton mButtonSend;
    @BindView(R.id.support_scroll_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.support_edit_text)
    EditText mEditText;
    @BindView(R.id.support_error_text)
    TextView mTextViewError;
    @BindView(R.id.support_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.support_date)
    TextView mTextViewDate;

    private Unbinder mUnbinder;
    /**
     * Last RecyclerView height seen by the global layout listener; a drop below it triggers a
     * scroll to position 0.
     */
    private int mCurrentHeight;
    /**
     * Host activity when it implements Shower, otherwise null, which makes every forwarding method
     * a no-op.
     */
    private Shower mShower;
    private Disposable mDisposableScroll;
    /**
     * Timer that hides the floating date header; it is restarted on every scroll event.
     */
    private Disposable mDisposableDate;
    private Disposable mDisposableLayout;
    private boolean mFirstStart;

    {
        // Stays true until the first layout pass with a nonzero list height, so the first real
        // layout scrolls the list to position 0.
        mFirstStart = true;
    }

    public static SupportFragment newInstance(boolean isDrawer, boolean carsIsEmpty) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_IS_DRAWER, isDrawer);
        bundle.putBoolean(ARG_CARS_EMPTY, carsIsEmpty);
        SupportFragment fragment = new SupportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Shower) {
            mShower = (Shower) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // The component is keyed by this class; the module receives the drawer flag, the
        // activity's inflater and the resources.
        SupportComponent component = (SupportComponent) App.getApp(getActivity()).getComponentHolder()
                .getFragmentComponent(getClass(), new SupportModule(getArguments().getBoolean(ARG_IS_DRAWER),
                        getActivity().getLayoutInflater(), getResources()));
        // With no component the injected fields stay null, and the lifecycle methods below check
        // mPresenter for null and skip their work.
        if (component != null) {
            component.inject(this);
        }
        if (mPresenter != null) {
            mPresenter.setCars(getArguments().getBoolean(ARG_CARS_EMPTY));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.fragment_support, container, false);

        // Without injection the bare layout is returned unbound; onDestroyView also returns early
        // then, so unbind is never reached with a null mUnbinder.
        if (mPresenter == null) {
            return view;
        }
        mUnbinder = ButterKnife.bind(this, view);
        mRecyclerView.setAdapter(mAdapter);
        // reverseLayout is true, so adapter position 0 is drawn at the bottom and
        // smoothScrollToPosition(0) goes to the bottom of the list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, true));
        mRecyclerView.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                Logger.log(TAG, "onFling() called with: velocityX = [" + velocityX + "], velocityY = [" + velocityY + "]");
                if (getActivity() == null) {
                    return false;
                }
                View focusView = getActivity().getCurrentFocus();
                if (focusView == null) {
                    return false;
                }
                IBinder binder = focusView.getWindowToken();
                if (binder == null) {
                    return false;
                }
                focusView.clearFocus();
                InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                return false;
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (getActivity() == null) {
                    return;
                }
                Logger.log(TAG, "onScrolled() called with: dx = [" + dx + "], dy = [" + dy + "]");
                // With the reversed layout the last child is the topmost visible row.
                int pos = mRecyclerView.getChildCount() - 1;
                if(pos < 0 || mAdapter.getList().isEmpty()){
                    return;
                }
                View child = mRecyclerView.getChildAt(pos);
                // A negative position, such as RecyclerView.NO_POSITION (-1) while the row is
                // being removed, is clamped to 0.
                int index = mRecyclerView.getChildLayoutPosition(child);
                if(index < 0){
                    index = 0;
                }
                Object object = mAdapter.getList().get(index);
                Date checkDate = null;
                // Higher indexes are drawn higher up, so this finds the nearest separator at or
                // above the top row. For [msg, msg, Date A, msg, Date B] with index 3, checkDate
                // is Date B at index 4.
                for (int i = index, n = mAdapter.getList().size(); i < n; i++) {
                    Object check = mAdapter.getList().get(i);
                    if (check instanceof Date) {
                        checkDate = (Date) check;
                        break;
                    }
                }
                if (checkDate == null) {
                    return;
                }

                if (mDisposableDate != null && !mDisposableDate.isDisposed()) {
                    mDisposableDate.dispose();
                }
                // interval(3 s).take(1) emits once and then completes, so the header fades out in
                // the completion callback unless another scroll disposes the timer first.
                mDisposableDate = Flowable
                        .interval(3, TimeUnit.SECONDS)
                        .take(1)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aLong -> {

                        }, throwable -> {

                        }, () -> {
                            TransitionManager
                                    .beginDelayedTransition(mRoot, new Fade().setDuration(300));
                            mTextViewDate.setVisibility(View.GONE);
                        });
                if (mTextViewDate.getVisibility() == View.GONE) {
                    TransitionManager
                            .beginDelayedTransition(mRoot, new Fade().setDuration(100));
                    mTextViewDate.setVisibility(View.VISIBLE);
                }

                int dateHeaderAboveRvMargin = getResources().getDimensionPixelOffset(R.dimen.support_date_margin);
                // When the top row is itself a separator, that row is hidden so only the floating
                // header shows it. The hide timer just started is cancelled, so the header stays
                // visible while a separator sits at the top.
                if (object instanceof Date) {
                    Logger.log(TAG, "onScrolled: date " + object + " " + child.getTop() + " " + dy);
                    child.setVisibility(View.INVISIBLE);
                    if (mDisposableDate != null && !mDisposableDate.isDisposed()) {
                        mDisposableDate.dispose();
                    }
                    setLayoutParams(dateHeaderAboveRvMargin);
                    mTextViewDate.setText(getDateText((Date) object));
                } else {
                    // If the row below the top row is a separator, that separator is rising into
                    // the header's space.
                    int previous = index - 1;
                    if (previous < 0) {
                        previous = 0;
                    }
                    if (mAdapter.getList().get(previous) instanceof Date) {
                        // Bottom edge of the header in list coordinates. With margin 16 and height
                        // 40, top is 56; a second row at childTop 50 gives topMargin 16 + (50 -
                        // 56) = 10, so the incoming separator pushes the header up by 6 px.
                        int top = dateHeaderAboveRvMargin + mTextViewDate.getHeight();
                        View childAt = mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 2);
                        if(childAt == null) {
                            return;
                        }
                        int childTop = childAt.getTop();
                        if (childTop <= top) {
                            setLayoutParams(dateHeaderAboveRvMargin + (childTop - top));
                        } else {
                            setLayoutParams(dateHeaderAboveRvMargin);
                        }
                        // When dy is not positive, the header takes the date of the group above,
                        // and the separator row hidden by the branch above is shown again.
                        if (dy <= 0) {
                            mTextViewDate.setText(getDateText(checkDate));
                            childAt.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // No separator near the top: the header is pinned at its base margin with
                        // the current group's date, and any rows hidden earlier are made visible
                        // again.
                        setLayoutParams(dateHeaderAboveRvMargin);
                        mTextViewDate.setText(getDateText(checkDate));
                        for(int i = 0, n = mRecyclerView.getChildCount(); i < n; i++){
                            View _view = mRecyclerView.getChildAt(i);
                            if(_view.getVisibility() != View.VISIBLE){
                                _view.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
        // The presenter is attached before viewIsReady, so it has a view to push messages and
        // state into once it starts.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();

        // On every layout pass, if the list got shorter (e.g. 1200 to 700 px), or while
        // mFirstStart is still set, it scrolls to position 0 to show the bottom of the list.
        // Layouts with height 0 leave mFirstStart set, so scrolling repeats until a real size
        // arrives.
        mDisposableLayout = RxView.globalLayouts(view)
                .subscribe(aVoid -> {
                    if (mRecyclerView == null) {
                        return;
                    }
                    int height = mRecyclerView.getHeight();
                    if (mCurrentHeight > height) {
                        mRecyclerView.smoothScrollToPosition(0);
                    } else {
                        if (mFirstStart) {
                            mRecyclerView.smoothScrollToPosition(0);
                        }
                    }
                    if (mCurrentHeight != height) {
                        mCurrentHeight = height;
                    }
                    if (height > 0) {
                        mFirstStart = false;
                    }
                }, Throwable::printStackTrace);
        return view;
    }

    /**
     * Only the top margin changes; the cast requires the date TextView to sit in a RelativeLayout.
     */
    private void setLayoutParams(int dateHeaderAboveRvMargin) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTextViewDate.getLayoutParams();
        layoutParams.topMargin = dateHeaderAboveRvMargin;
        mTextViewDate.setLayoutParams(layoutParams);
    }

    /**
     * Formats the date as "d MMM yyyy" in the default locale. It returns one of two fixed labels
     * when the date falls on the same calendar day as now, or on the day of now minus 24 hours.
     */
    public String getDateText(Date date) {
        String dateString;
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        dateString = dateFormat.format(date);
        Date now = new Date();
        if (compareDate(date, now)) {
            dateString = "\u0421\u0435\u0433\u043e\u0434\u043d\u044f";
        } else {
            // 24 * 60 * 60 * 1000 = 86,400,000 ms, a point in time one day before now, which
            // compareDate then reduces to its day.
            Long yesterdayLong = now.getTime() - 24 * 60 * 60 * 1000;
            Date yesterday = new Date(yesterdayLong);
            if (compareDate(date, yesterday)) {
                dateString = "\u0412\u0447\u0435\u0440\u0430";
            }
        }
        return dateString;
    }

    /**
     * Two times match when their formatted day strings are equal, so the time of day is ignored
     * and two different hours of the same day compare equal.
     */
    private boolean compareDate(Date d1, Date d2) {
        SimpleDateFormat df = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        return df.format(d1).equals(df.format(d2));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the early return in onCreateView: when injection failed, nothing was bound or
        // attached.
        if (mPresenter == null) {
            return;
        }
        mUnbinder.unbind();
        mPresenter.detachView();
        mPresenter.destroy();
        // Releases the component that onCreate looked up under this class as its key.
        App.getApp(getActivity()).getComponentHolder().releaseFragmentComponent(getClass());
        if (mDisposableDate != null && !mDisposableDate.isDisposed()) {
            mDisposableDate.dispose();
        }
        if (mDisposableLayout != null && !mDisposableLayout.isDisposed()) {
            mDisposableLayout.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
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

    @NonNull
    @Override
    public DrawerMenuItem getDrawerMenu() {
        return DrawerMenuItem.SUPPORT;
    }

    @Override
    public void startLoading() {
        Logger.log(TAG, "startLoading() called");
        if (mShower != null) {
            mShower.startLoading();
        }
    }

    @Override
    public void stopLoading() {
        Logger.log(TAG, "stopLoading() called");
        if (mShower != null) {
            mShower.stopLoading();
        }
    }

    @Override
    public boolean startPinCheck() {
        Logger.log(TAG, "startPinCheck() called");
        // Returns false when there is no Shower host, as well as when the host refuses.
        return mShower != null && mShower.startPinCheck();
    }

    @Override
    public boolean closePinCheck() {
        Logger.log(TAG, "closePinCheck() called");
        return mShower != null && mShower.closePinCheck();
    }

    @Override
    public void readyFingerprint() {
        Logger.log(TAG, "readyFingerprint() called");
        if (mShower != null) {
            mShower.readyFingerprint();
        }
    }

    @Override
    public void cancelFingerprint() {
        Logger.log(TAG, "cancelFingerprint() called");
        if (mShower != null) {
            mShower.cancelFingerprint();
        }
    }

    @Override
    public void showDialog(DialogObject object) {
        Logger.log(TAG, "showDialog() called with: object = [" + object + "]");
        if (mShower != null) {
            mShower.showDialog(object);
        }
    }

    @Override
    public void showAlarmDialog(AlarmEvent event) {
        Logger.log(TAG, "showAlarmDialog() called with: event = [" + event + "]");
        if (mShower != null) {
            mShower.showAlarmDialog(event);
        }
    }

    @Override
    public void closeAlarmDialog() {
        Logger.log(TAG, "closeAlarmDialog() called");
        if (mShower != null) {
            mShower.closeAlarmDialog();
        }
    }

    public SupportPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_support, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // The call item is consumed and returns true even when no presenter is present, so it
            // never reaches the superclass.
            case R.id.menu_main_call:
                if (mPresenter != null) {
                    mPresenter.onSupportCall();
                }
                return true;
            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void startActionDial() {
        Logger.log(TAG, "startActionDial() called");
        // ACTION_DIAL opens the dialer with the support number filled in and needs no call
        // permission, since the user places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.support_phone_number)));
        startActivity(intent);
    }

    @Override
    public void setEditText(String text) {
        Logger.log(TAG, "setEditText() called with: text = [" + text + "]");
        mEditText.setText(text);
    }

    @Override
    public void setMessages(List<SupportMessage> messages) {
        Logger.log(TAG, "setMessages() called with: messages = [" + messages + "]");
        mAdapter.setMessages(messages);
    }

    @Override
    public void addMessage(SupportMessage message) {
        Logger.log(TAG, "addMessage() called with: message = [" + message + "]");
        mAdapter.addMessage(message);
    }

    @Override
    public void startLoadingMessages() {
        Logger.log(TAG, "startLoadingMessages() called");
        // Slide(Gravity.TOP) animates the progress bar in from the top edge; stopLoadingMessages
        // uses the same animation to slide it out.
        TransitionManager.beginDelayedTransition(mRoot, new Slide(Gravity.TOP));
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoadingMessages() {
        Logger.log(TAG, "stopLoadingMessages() called");
        TransitionManager.beginDelayedTransition(mRoot, new Slide(Gravity.TOP));
        mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError() {
        Logger.log(TAG, "showError() called");
        // The error text and the list swap visibility; hideError below restores the list. Each
        // change is made only when the state differs.
        if (mTextViewError.getVisibility() != View.VISIBLE) {
            mTextViewError.setVisibility(View.VISIBLE);
        }
        if (mRecyclerView.getVisibility() != View.GONE) {
            mRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideError() {
        Logger.log(TAG, "hideError() called");
        if (mTextViewError.getVisibility() != View.GONE) {
            mTextViewError.setVisibility(View.GONE);
        }
        if (mRecyclerView.getVisibility() != View.VISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setEnabledInputMethod(boolean enabled) {
        Logger.log(TAG, "setEnabledInputMethod() called with: enable = [" + enabled + "]");
        mEditText.setEnabled(enabled);
        mButtonSend.setEnabled(enabled);
    }

    @Override
    public void showRecyclerView() {
        Logger.log(TAG, "showRecyclerView() called");
        if (mRecyclerView.getVisibility() != View.VISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void notifyAdapter() {
        Logger.log(TAG, "notifyAdapter() called");
        // Running transitions on the root are ended before the adapter rebinds its rows.
        TransitionManager.endTransitions(mRoot);
        mAdapter.notifyDataSetChanged();
        if (mDisposableScroll != null && !mDisposableScroll.isDisposed()) {
            mDisposableScroll.dispose();
        }
        // Each call restarts a 300 ms one-shot timer, so a burst of updates leads to one scroll to
        // position 0 after the last of them. The null check covers a view destroyed before the
        // timer fires.
        mDisposableScroll = Flowable
                .interval(300, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {

                }, throwable -> {

                }, () -> {
                    Logger.log(TAG, "notifyAdapter: scroll");
                    if (mRecyclerView != null) {
                        mRecyclerView.smoothScrollToPosition(0);
                    }
                });
    }

    @Override
    public void setBadgeCount(int count) {
        Logger.log(TAG, "setBadgeCount() called with: count = [" + count + "]");
        mBadgeUtils.setBadge(getActivity(), count);
    }

    @Override
    public void scheduleJob(JobInfo jobInfo) {
        // Does nothing when the fragment is detached from its activity.
        if (getActivity() == null) {
            return;
        }
        Logger.log(TAG, "scheduleJob() called");
        JobScheduler jobScheduler = (JobScheduler) getActivity().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            jobScheduler.schedule(jobInfo);
        }
    }

    @Override
    public void cancelJob() {
        if (getActivity() == null) {
            return;
        }
        Logger.log(TAG, "cancelJob() called");
        JobScheduler jobScheduler = (JobScheduler) getActivity().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (jobScheduler != null) {
            // The job id is fixed here, so a job scheduled through scheduleJob is cancelled only
            // when its JobInfo carries the same id.
            jobScheduler.cancel(42);
        }
    }

    @Override
    public ComponentName getJobComponentName() {
        // Returns null while detached, so callers must handle a null component name.
        if (getActivity() == null) {
            return null;
        }
        return new ComponentName(getActivity(), SendUndeliveredJobService.class);
    }

    void onTextChanged(CharSequence sequence) {
        Logger.log(TAG, "onTextChanged() called with: sequence = [" + sequence + "]");
        // Passes the text to the presenter as a String.
        mPresenter.onTextChanged(sequence.toString());
    }

    /**
     * ButterKnife wires this to the send button when the view is bound; the presenter reads the
     * current input state itself.
     */
    @OnClick(R.id.support_button_send)
    void onSend() {
        Logger.log(TAG, "onSend() called");
        mPresenter.onSend();
    }

    @Override
    public void startStartActivity(int jwtError) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + jwtError + "]");
        // Opens the start screen and passes the token error code through StartActivity.newIntent.
        startActivity(StartActivity.newIntent(getActivity(), jwtError));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }

}
