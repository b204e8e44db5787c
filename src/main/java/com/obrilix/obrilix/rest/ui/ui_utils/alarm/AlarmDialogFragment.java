/*
 * Shows a non-cancelable dialog that lists alarm events in a RecyclerView, plays a repeating alarm
 * sound while resumed, and keeps a stored event table and the app badge count in step with the
 * list. Events come in through the newInstance argument or addEvent, which add to the adapter,
 * insert into the DAO and raise the badge. Removals come from swipes or from the shared
 * AlarmSubject stream. Each removal deletes from the DAO and lowers the badge on a background
 * thread, then removes the adapter row on the main thread. When the list empties, or the clear
 * button wipes the table, the should-show-alarm preference is turned off and the dialog is
 * dismissed, which lets a PinCheckShower host prepare its fingerprint check.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.alarm;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.ui.pin.PinCheckShower;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter.AlarmEventAdapter;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter.AlarmEventViewHolder;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter.AlarmLayoutManager;
import com.obrilix.obrilix.rest.ui.ui_utils.vibration.VibrationAsyncTask;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.animators.ScaleInAnimator;

public class AlarmDialogFragment extends DialogFragment {

    private static final String TAG = AlarmDialogFragment.class.getSimpleName();
    /**
     * Bundle key under which newInstance stores the optional starting event that onCreate reads
     * back.
     */
    private static final String ARG_EVENT = "ARG_EVENT";

    @Inject
    AlarmSubject mAlarmSubject;

    @Inject
    AlarmEventAdapter mAdapter;

    @Inject
    Preferences mPreferences;

    @Inject
    Configs mConfigs;

    @Inject
    AlarmEventDao mAlarmEventDao;

    @Inject
    BadgeUtils mBadgeUtils;

    /**
     * Cached thread pool, created lazily by getExecutor and shared by the DAO work, the subject
     * handling and the sound timer.
     */
    private Executor mExecutor;

    /**
     * Set once the window has been sized with positive configured dimensions, so later
     * global-layout callbacks skip resizing.
     */
    private boolean mIsDialogParamsSet = false;
    /**
     * True only between onResume and onPause; deleteEventFromAdapter dismisses on an empty list
     * only while this is true.
     */
    private boolean mIsShouldDoing = false;

    @BindView(R.id.alarm_root)
    ViewGroup mRoot;

    @BindView(R.id.alarm_recycler)
    RecyclerView mRecyclerView;

    private Unbinder mUnbinder;
    private SoundPool mSoundPool;
    /**
     * Handle from the latest load in onResume; onPause unloads it, so each resume loads a fresh
     * one.
     */
    private int mSampleId;
    /**
     * Stream of the most recent play call, either from the load listener or the timer; onPause
     * pauses only this one.
     */
    private int mStreamId;

    /**
     * Three-second replay timer, created in onResume and disposed in onPause.
     */
    private Disposable mDisposable;
    /**
     * One-shot initial load of stored events; it disposes itself on its first emission, so later
     * table changes don't reset the adapter.
     */
    private Disposable mDisposableAlarms;

    /**
     * Holds the subject subscription and the initial load, and is disposed in onDestroyView.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * The host activity when it implements PinCheckShower, otherwise null.
     */
    private PinCheckShower mShower;

    /**
     * With a null event, onCreate finds no parcelable and loads the stored events instead.
     */
    public static AlarmDialogFragment newInstance(AlarmEvent event) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_EVENT, event);
        AlarmDialogFragment fragment = new AlarmDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PinCheckShower) {
            mShower = (PinCheckShower) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run first, because every step below uses injected fields.
        App.getApp(getActivity()).getComponentHolder().getAppComponent().injectAlarmDialogFragment(this);

        // Up to 3 streams on the music stream; the listener plays each sample once as soon as it
        // loads, so the alarm sounds right away instead of waiting for the first 3-second tick.
        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
        mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            mStreamId = soundPool.play(sampleId, 1, 1, 0, 0, 1);
        });

        // Each event published on AlarmSubject is deleted from the DAO and badge on the executor,
        // then its row is removed on the main thread with the 300 ms removal animation.
        Disposable disposable =
                mAlarmSubject.getSubject()
                        .observeOn(Schedulers.from(getExecutor()))
                        .doOnNext(this::deleteEvent)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            deleteEventFromAdapter(event, true);
                        });
        mCompositeDisposable.add(disposable);

        // With a starting event, that event is added and the stored-events load is skipped;
        // otherwise the adapter is filled from the DAO.
        if (getArguments() != null) {
            AlarmEvent alarmEvent = getArguments().getParcelable(ARG_EVENT);
            if (alarmEvent != null) {
                // The Handler posts to the main looper, so addEvent runs 500 ms later, after
                // onCreateDialog has bound mRoot, which addEvent needs for its transition and
                // scroll.
                new Handler().postDelayed(() -> {
                    addEvent(alarmEvent);
                }, 500);
                return;
            }
        }

        mDisposableAlarms =
                mAlarmEventDao.getEvents()
                        .subscribeOn(Schedulers.from(getExecutor()))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(alarms -> {
                            mAdapter.setEvents(alarms);
                            mAdapter.notifyDataSetChanged();
                            // Disposing here keeps only the first list the DAO emits.
                            mDisposableAlarms.dispose();
                        });
        mCompositeDisposable.add(mDisposableAlarms);
    }

    /**
     * The first call comes from onCreate on the main thread; later calls reuse the same pool.
     */
    private Executor getExecutor() {
        if (mExecutor == null) {
            mExecutor = Executors.newCachedThreadPool();
        }
        return mExecutor;
    }

    /**
     * Removes the row, animating it out over 300 ms when isSwiped is true and 50 ms when false. If
     * the adapter is then empty, it clears the alarm flag and dismisses, but only while the
     * fragment is added and resumed.
     */
    private void deleteEventFromAdapter(AlarmEvent event, boolean isSwiped) {

        int position = mAdapter.removeEvent(event);
        // mRecyclerView is null after onDestroyView unbinds it.
        if (mRecyclerView != null) {
            mRecyclerView.getItemAnimator().setRemoveDuration(isSwiped ? 300 : 50);
        }
        mAdapter.notifyItemRemoved(position);
        if (mAdapter.getItemCount() <= 0) {
            mPreferences.setShouldShowAlarm(false);
            if (isAdded() && mIsShouldDoing) dismiss();
        }
    }

    /**
     * Runs off the main thread. It deletes the row and lowers the badge by one, clamped at 0, so a
     * badge of 0 stays 0. The read-modify-write locks Preferences.class, the same lock that
     * onClick and addEvent use, so concurrent updates don't lose counts.
     */
    private void deleteEvent(AlarmEvent event) {
        mAlarmEventDao.delete(event);
        synchronized (Preferences.class) {
            int currentBadge = mPreferences.getBadgeCount() - 1;
            if (currentBadge < 0) currentBadge = 0;
            mPreferences.setBadgeCount(currentBadge);
            mBadgeUtils.setBadge(getActivity(), currentBadge);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated without a parent because the AlertDialog built below hosts it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alarm, null);
        mUnbinder = ButterKnife.bind(this, view);

        mRecyclerView.setItemAnimator(new ScaleInAnimator());
        mRecyclerView.setLayoutManager(new AlarmLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);

        // Only left and right swipes are enabled: the drag directions are 0 and onMove refuses
        // every move.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder viewHolder,
                                          RecyclerView.ViewHolder target) {
                        return false;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                        // onChildDraw shrank this view, so the scale is reset to 1; otherwise the
                        // view would keep that scale when it is reused for another row.
                        View view = viewHolder.itemView;
                        view.setScaleX(1);
                        view.setScaleY(1);

                        AlarmEventViewHolder holder = (AlarmEventViewHolder) viewHolder;
                        AlarmEvent alarmEvent = holder.getAlarmEvent();

                        // The DAO delete and badge update run on a new thread, and the row is
                        // removed on the main thread only after they complete.
                        Completable.complete()
                                .subscribeOn(Schedulers.newThread())
                                .doOnComplete(() -> {
                                    deleteEvent(alarmEvent);
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(() -> {
                                    deleteEventFromAdapter(alarmEvent, false);
                                });
                    }

                    @Override
                    public void onChildDraw(Canvas c,
                                            RecyclerView recyclerView,
                                            RecyclerView.ViewHolder viewHolder,
                                            float dX,
                                            float dY,
                                            int actionState,
                                            boolean isCurrentlyActive) {
                        super.onChildDraw(c,
                                recyclerView,
                                viewHolder,
                                dX,
                                dY,
                                actionState,
                                isCurrentlyActive);
                        Logger.log(TAG, "onChildDraw() called with: dX = [" + dX + "], dY = [" + dY + "], actionState = [" + actionState + "], isCurrentlyActive = [" + isCurrentlyActive + "]");

                        // Shrink the item the further it is swiped sideways
                        float scale = dX < 0 ? -dX : dX;
                        View itemView = viewHolder.itemView;
                        int width = mConfigs.getWidth();
                        // Scale falls linearly from 1 at rest to 0 at a swipe of the full
                        // configured width, and is clamped at 0 past that. For example, width 1000
                        // and dX -250 give 0.75.
                        float v = (float) (width - scale) / width;
                        if (v < 0) v = 0F;
                        itemView.setScaleX(v);
                        itemView.setScaleY(v);
                    }
                };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        // Fires on every layout pass. The window and the root view are resized to the configured
        // size on each pass until both dimensions are positive, after which mIsDialogParamsSet
        // stops further work.
        RxView.globalLayouts(view)
                .subscribe(onSubscribe -> {
                    if (mIsDialogParamsSet) return;

                    int width = mConfigs.getWidth();
                    int height = mConfigs.getHeight();

                    getDialog().getWindow().setLayout(width, height);
                    FrameLayout.LayoutParams layoutParams =
                            new FrameLayout.LayoutParams(
                                    new ViewGroup.MarginLayoutParams(
                                            width, height));
                    view.setLayoutParams(layoutParams);
                    if (mConfigs.getWidth() > 0
                            && mConfigs.getHeight() > 0) {
                        mIsDialogParamsSet = true;
                    }
                }, Throwable::printStackTrace);

        // Back presses and outside taps don't close the dialog; in this class it closes through an
        // emptied list or the clear button.
        setCancelable(false);

        return new AlertDialog.Builder(getActivity(), R.style.DialogTheme_Alarm)
                .setView(view)
                .create();
    }

    /**
     * Loads the sample again on each resume. The load listener plays it once, and the timer below
     * replays it until onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        mIsShouldDoing = true;
        mSampleId = mSoundPool.load(getActivity(), R.raw.alarm1, 1);
        // Playing the loaded sample every 3 seconds replays the alarm.
        mDisposable = Flowable.interval(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(time -> {
                    mStreamId = mSoundPool.play(mSampleId, 1, 1, 0, 0, 1);
                });
    }

    /**
     * Stops the timer, pauses the last stream and unloads the sample, which is why onResume must
     * load it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        mIsShouldDoing = false;
        mDisposable.dispose();
        mSoundPool.pause(mStreamId);
        mSoundPool.unload(mSampleId);
    }

    /**
     * Unbinding sets mRoot and mRecyclerView to null, which is why deleteEventFromAdapter and
     * addEvent check them. Disposing the composite also stops handling AlarmSubject events.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        mCompositeDisposable.dispose();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the pool created in onCreate; onPause has already unloaded the sample.
        mSoundPool.release();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mShower != null) {
            mShower.readyFingerprint();
        }
    }

    /**
     * Clears every event on the executor. The first action reads the stored count and lowers the
     * badge by it, clamped at 0: a badge of 5 with 3 events gives 2. The second empties the table
     * and clears the flag. The two run in order, so the count is read before the wipe. The dialog
     * is then dismissed on the main thread.
     */
    @OnClick(R.id.alarm_clear)
    void onClick() {
        Logger.log(TAG, "onClick() called");

        Completable.complete()
                .subscribeOn(Schedulers.from(getExecutor()))
                .doOnComplete(() -> {
                    int removedCount = mAlarmEventDao.getCount();
                    synchronized (Preferences.class) {
                        int currentBadge = mPreferences.getBadgeCount() - removedCount;
                        if (currentBadge < 0) currentBadge = 0;
                        mPreferences.setBadgeCount(currentBadge);
                        mBadgeUtils.setBadge(getActivity(), currentBadge);
                    }
                })
                .doOnComplete(() -> {
                    mAlarmEventDao.nukeTable();
                    mPreferences.setShouldShowAlarm(false);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dismiss);
    }

    /**
     * Ignores null. The adapter gets the event at once, while the DAO insert, the alarm flag and
     * the badge increment run on the executor. It then vibrates with 150, and runs the slide-in
     * transition and scroll only when the view is bound.
     */
    public void addEvent(AlarmEvent event) {
        if (event == null) return;
        mAdapter.addEvent(event);
        Completable.complete()
                .subscribeOn(Schedulers.from(getExecutor()))
                .subscribe(() -> {
                    mAlarmEventDao.insert(event);
                    mPreferences.setShouldShowAlarm(true);
                    synchronized (Preferences.class) {
                        int currentBadgeCount = mPreferences.getBadgeCount();
                        ++currentBadgeCount;
                        mPreferences.setBadgeCount(currentBadgeCount);
                        mBadgeUtils.setBadge(getActivity(), currentBadgeCount);
                    }
                });
        new VibrationAsyncTask(getActivity()).execute(150);
        if (mRoot != null) {
            // Ending running transitions first keeps back-to-back adds from overlapping their
            // animations.
            TransitionManager.endTransitions(mRoot);
            TransitionManager.beginDelayedTransition(mRoot,
                    new TransitionSet()
                            .addTransition(new Slide(Gravity.BOTTOM))
                            .addTransition(new ChangeBounds())
                            .setDuration(200));
            mAdapter.notifyDataSetChanged();
            // Scrolls to the last row 400 ms later, after the 200 ms transition has finished.
            new Handler().postDelayed(() -> {
                if (mRecyclerView != null) mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
            }, 400);
        }
    }
}
