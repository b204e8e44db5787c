/*
 * Shows the event history list with a today/yesterday/period selector and a since/to date form,
 * acting as the view that HistoryPresenter drives. Dagger fills the presenter and adapter in
 * onCreate. onCreateView binds the views and then attaches the presenter and reports the view
 * ready. onDestroyView clears subscriptions, unbinds the views and detaches the presenter, and it
 * destroys the presenter only when the activity is finishing. User input goes to the presenter,
 * while loading, PIN and dialog requests go to the host activity. List changes use slide
 * transitions, and a shared delay makes a new list wait for a running hide.
 */
package com.obrilix.obrilix.rest.ui.history.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.events.Event;
import com.obrilix.obrilix.rest.models.events.EventRow;
import com.obrilix.obrilix.rest.ui.history.component.HistoryComponent;
import com.obrilix.obrilix.rest.ui.history.component.HistoryModule;
import com.obrilix.obrilix.rest.ui.history.presenter.HistoryPresenter;
import com.obrilix.obrilix.rest.ui.history.presenter.PeriodState;
import com.obrilix.obrilix.rest.ui.history.view.list_adapter.EventRowAdapter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateChosenListener;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDate;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

public class HistoryFragment extends Fragment implements
        HistoryViewContract,
        RadioGroup.OnCheckedChangeListener {
    private static final String TAG = HistoryFragment.class.getSimpleName();

    private static final String ARG_IS_DEMO = "ARG_IS_DEMO";

    private Unbinder mUnbinder;

    /**
     * Host activity, cast in onAttach; a host that does not implement HistoryActivityListener
     * causes a ClassCastException there.
     */
    private HistoryActivityListener mListener;

    @BindView(R.id.history_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.history_segment_group)
    RadioGroup mRadioGroup;

    @BindView(R.id.history_today)
    RadioButton mButtonToday;

    @BindView(R.id.history_period)
    RadioButton mButtonPeriod;

    @BindView(R.id.history_yesterday)
    RadioButton mButtonYesterday;

    @BindView(R.id.history_period_layout)
    View mViewPeriod;

    @BindView(R.id.history_date_since)
    TextView mTextViewSince;

    @BindView(R.id.history_date_to)
    TextView mTextViewTo;

    @Inject
    HistoryPresenter mPresenter;

    @Inject
    EventRowAdapter mAdapter;

    /**
     * Milliseconds left on the hide transition started by setEmptyEventRows, where 0 means no hide
     * is running; it is written on a worker thread and read on the main thread, hence atomic.
     */
    private AtomicInteger mDelay = new AtomicInteger(0);

    /**
     * Holds the delayed show subscriptions so that onDestroyView can cancel them before the views
     * are unbound.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static HistoryFragment newInstance(boolean isDemo) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_DEMO, isDemo);

        HistoryFragment fragment = new HistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mListener = (HistoryActivityListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        HistoryComponent fragmentComponent = null;
        // Without an activity or arguments no component is built and both @Inject fields stay
        // null, so onCreateView would then throw on mPresenter.
        if (getActivity() != null && getArguments() != null) {
            // The component is keyed by this class, and onDestroyView releases it with the same
            // key; the module receives the activity's inflater and the demo flag.
            fragmentComponent = (HistoryComponent) App.getApp(getActivity())
                    .getComponentHolder()
                    .getFragmentComponent(
                            this.getClass(),
                            new HistoryModule(
                                    getActivity().getLayoutInflater(),
                                    getArguments().getBoolean(ARG_IS_DEMO))
                    );
        }

        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        // The listener is set before the presenter attaches, so a setChecked call from the
        // presenter also triggers onCheckedChanged and feeds back into the presenter.
        mRadioGroup.setOnCheckedChangeListener(this);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // attachView must come before viewIsReady, because the presenter may call back into the
        // view at once.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pending show timers are cleared first because their completion touches mRecyclerView,
        // which unbind sets to null.
        mDisposables.clear();

        mUnbinder.unbind();

        mPresenter.detachView();

        // A view teardown without finishing, such as a configuration change, keeps the presenter
        // and component; only a finishing activity destroys the presenter and releases the
        // component.
        if (getActivity() != null && getActivity().isFinishing()) {
            mPresenter.destroy();

            App.getApp(getActivity())
                    .getComponentHolder()
                    .releaseFragmentComponent(this.getClass());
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
        // Does nothing while the fragment is detached.
        if (getActivity() == null) return;

        getActivity().finish();
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");

        Toast
                .makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void startLoading() {
        Logger.log(TAG, "startLoading() called");

        mListener.startLoading();
    }

    @Override
    public void stopLoading() {
        Logger.log(TAG, "stopLoading() called");

        mListener.stopLoading();
    }

    @Override
    public boolean startPinCheck() {
        Logger.log(TAG, "startPinCheck() called");

        return mListener.startPinCheck();
    }

    @Override
    public boolean closePinCheck() {
        Logger.log(TAG, "closePinCheck() called");

        return mListener.closePinCheck();
    }

    @Override
    public void readyFingerprint() {
        Logger.log(TAG, "readyFingerprint() called");

        mListener.readyFingerprint();
    }

    @Override
    public void cancelFingerprint() {
        Logger.log(TAG, "cancelFingerprint() called");

        mListener.cancelFingerprint();
    }

    /**
     * HistoryActivity uses this to pass PIN results and back presses to the presenter.
     */
    public HistoryPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.history_period:
                Logger.log(TAG, "onCheckedChanged: period");
                mPresenter.onPeriod();
                break;
            case R.id.history_today:
                Logger.log(TAG, "onCheckedChanged: today");
                mPresenter.onToday();
                break;
            case R.id.history_yesterday:
                Logger.log(TAG, "onCheckedChanged: yesterday");
                mPresenter.onYesterday();
                break;
        }
    }

    @Override
    public void showViewPeriod() {
        Logger.log(TAG, "showViewPeriod() called");
        mViewPeriod.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideViewPeriod() {
        Logger.log(TAG, "hideViewPeriod() called");
        mViewPeriod.setVisibility(View.GONE);
    }

    @Override
    public void setChecked(PeriodState periodState) {
        // Checking a button that was not yet checked fires onCheckedChanged, which calls the
        // matching presenter method again.
        switch (periodState) {
            case YESTERDAY:
                mButtonYesterday.setChecked(true);
                break;
            case TODAY:
                mButtonToday.setChecked(true);
                break;
            case PERIOD:
                mButtonPeriod.setChecked(true);
                break;
        }
    }

    /**
     * One handler serves both date fields and the OK button, which are told apart by view id.
     */
    @OnClick({
            R.id.history_date_since,
            R.id.history_date_to,
            R.id.history_date_button_ok
    })
    void onDateClick(View view) {
        switch (view.getId()) {
            case R.id.history_date_since:
                Logger.log(TAG, "onDateClick: since");
                mPresenter.onDateSince();
                break;
            case R.id.history_date_to:
                Logger.log(TAG, "onDateClick: to");
                mPresenter.onDateTo();
                break;
            case R.id.history_date_button_ok:
                Logger.log(TAG, "onDateClick: ok");
                mPresenter.onOk();
                break;
        }
    }

    @Override
    public void setDateSince(String s) {
        Logger.log(TAG, "setDateSince() called with: text = [" + s + "]");
        mTextViewSince.setText(s);
    }

    @Override
    public void setDateTo(String s) {
        Logger.log(TAG, "setDateTo() called with: text = [" + s + "]");
        mTextViewTo.setText(s);
    }

    /**
     * The int overloads take a string resource id, which TextView.setText(int) resolves to text.
     */
    @Override
    public void setDateSince(int i) {
        Logger.log(TAG, "setDateSince() called with: text = [" + i + "]");
        mTextViewSince.setText(i);
    }

    @Override
    public void setDateTo(int i) {
        Logger.log(TAG, "setDateTo() called with: text = [" + i + "]");
        mTextViewTo.setText(i);
    }

    @Override
    public void showDateDialog(DateChosenListener listener, DialogDate date) {
        Logger.log(TAG, "showDateDialog() called with: " +
                "listener = [" + listener + "], date = [" + date + "]");
        mListener.showDateDialog(listener, date);
    }

    @Override
    public void setEventRows(List<EventRow> rows) {
        Logger.log(TAG, "setEventRows() called with: list = [" + rows + "]");
        // An empty list while the list is already hidden is ignored; otherwise the rows, even an
        // empty list, go to the adapter before the timed reattach.
        if (rows.isEmpty() && mRecyclerView.getAdapter() == null) return;

        // The wait is the remaining hide time plus 50 ms: mDelay 120 gives 170 ms, and mDelay 0
        // gives no wait. take(1) turns interval into a one-shot timer, and the work runs in
        // onComplete on the main thread.
        mAdapter.setEventRows(rows);

        // Wait for a running hide transition to finish before showing the list again
        mDisposables.add(Flowable
                .interval(mDelay.get() > 0 ? mDelay.get() + 50 : 0, TimeUnit.MILLISECONDS)
                .take(1)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        aLong -> {
                        },
                        throwable -> {
                        },
                        () -> {
                            // Reattaching the adapter is what makes the list visible again after
                            // setEmptyEventRows set it to null.
                            TransitionManager.beginDelayedTransition(mRecyclerView,
                                    new Slide(Gravity.TOP));
                            mRecyclerView.setAdapter(mAdapter);
                        }
                ));

    }

    @Override
    public void setEmptyEventRows() {
        Logger.log(TAG, "setEmptyEventRows() called");
        // The list is already hidden, so mDelay keeps its value. Otherwise each 1 ms tick stores
        // 300 minus its index, so after 100 ticks mDelay is 200, and completion resets it to 0.
        if (mRecyclerView.getAdapter() == null) return;

        // Track the remaining time of the 300 ms hide transition
        Flowable
                .interval(1, TimeUnit.MILLISECONDS)
                .take(300)
                .subscribeOn(Schedulers.newThread())
                .subscribe(
                        aLong -> mDelay.set(300 - aLong.intValue()),
                        throwable -> {
                        },
                        () -> mDelay.set(0)
                );

        // The 300 ms duration matches the countdown above; the list is hidden by removing its
        // adapter, which the getAdapter() checks in both list methods rely on.
        TransitionManager.beginDelayedTransition(mRecyclerView,
                new Slide(Gravity.TOP).setDuration(300));
        mRecyclerView.setAdapter(null);

    }

    @Override
    public void showHistoryDialog(Event event) {
        Logger.log(TAG, "showHistoryDialog() called with: event = [" + event + "]");
        mListener.showHistoryDialog(event);
    }

    @Override
    public void showDialog(DialogObject object) {
        Logger.log(TAG, "showDialog() called with: object = [" + object + "]");
        mListener.showDialog(object);
    }

    @Override
    public void showAlarmDialog(AlarmEvent event) {
        Logger.log(TAG, "showAlarmDialog() called with: event = [" + event + "]");
        mListener.showAlarmDialog(event);
    }

    @Override
    public void closeAlarmDialog() {
        Logger.log(TAG, "closeAlarmDialog() called");
        mListener.closeAlarmDialog();
    }

    @Override
    public void startStartActivity(int error) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + error + "]");
        // The error code is passed on to StartActivity in its intent.
        startActivity(StartActivity.newIntent(getActivity(), error));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");

        App.getApp(getActivity())
                .getComponentHolder().releaseDrawerComponent();
    }
}
