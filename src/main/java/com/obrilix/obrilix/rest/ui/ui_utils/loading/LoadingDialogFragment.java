/*
 * Shows a non-cancelable loading dialog with two images spinning in opposite directions, and sizes
 * its window from the injected Configs on the first layout pass that reports a real size. On
 * resume it registers itself as an error listener and starts a five-second countdown. When the
 * countdown finishes, an error text fades in and the back key becomes active. Pressing back twice
 * within two seconds then finishes the host activity. onPause unregisters the listener, cancels
 * the countdown and hides the text. Injection in onCreate must happen before onCreateDialog, whose
 * layout callback reads mConfigs.
 */
package com.obrilix.obrilix.rest.ui.ui_utils.loading;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.mvp.ErrorListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class LoadingDialogFragment extends DialogFragment implements ErrorListener {

    private static final String TAG = LoadingDialogFragment.class.getSimpleName();

    @BindView(R.id.loading_root)
    ViewGroup mRoot;

    @BindView(R.id.loading_error)
    TextView mTextViewError;

    @BindView(R.id.loading_big)
    ImageView mImageViewLoadingBig;

    @BindView(R.id.loading_small)
    ImageView mImageViewLoadingSmall;

    private Unbinder mUnbinder;

    @Inject
    Configs mConfigs;

    @Inject
    BackgroundUpdateListener mBackgroundUpdateListener;

    /**
     * Becomes true only once Configs reports a positive width and height, so until then every
     * layout pass applies the size again.
     */
    private boolean mIsDialogParamsSet = false;
    private Disposable mDisposable;

    private Disposable mDisposableBack;
    /**
     * Stays false until the five-second countdown completes, and the key listener ignores back
     * presses until then.
     */
    private boolean mCanExit = false;


    public static LoadingDialogFragment newInstance() {
        Bundle args = new Bundle();
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mConfigs and mBackgroundUpdateListener, which onCreateDialog and onResume read
        // later.
        App.getApp(getActivity())
                .getComponentHolder()
                .getAppComponent()
                .injectLoadingFragment(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_loading, null);
        mUnbinder = ButterKnife.bind(this, view);

        // The big image turns clockwise (0 to 360 degrees) and the small one counter-clockwise
        // (360 to 0), both around their own centre at one turn per 3000 ms, with no easing and no
        // end.
        RotateAnimation bigRotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        bigRotate.setDuration(3000);
        bigRotate.setRepeatCount(Animation.INFINITE);
        bigRotate.setInterpolator(new LinearInterpolator());
        mImageViewLoadingBig.startAnimation(bigRotate);

        RotateAnimation smallRotate = new RotateAnimation(360f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        smallRotate.setDuration(3000);
        smallRotate.setRepeatCount(Animation.INFINITE);
        smallRotate.setInterpolator(new LinearInterpolator());
        mImageViewLoadingSmall.startAnimation(smallRotate);

        view.setClickable(false);

        // Global layout callbacks fire on every layout pass, so the flag check below makes the
        // sizing work run only until it succeeds.
        RxView.globalLayouts(view)
                .subscribe(o -> {
                    if (mIsDialogParamsSet) {
                        return;
                    }
                    if (getDialog().getWindow() != null) {
                        getDialog().getWindow().setLayout(mConfigs.getWidth(), mConfigs.getHeight());
                        view.setLayoutParams(new FrameLayout.LayoutParams(new ViewGroup.MarginLayoutParams(mConfigs.getWidth(), mConfigs.getHeight())));
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Tints the host activity's status bar while the dialog is up;
                        // onDestroyView sets it back to transparent.
                        getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.loading_status_bar));
                    }
                    // A zero or negative size means Configs has no real dimensions yet, so the
                    // flag stays false and the next layout pass tries again.
                    if (mConfigs.getWidth() > 0 && mConfigs.getHeight() > 0) {
                        mIsDialogParamsSet = true;
                    }
                }, Throwable::printStackTrace);

        // Turns off the dialog's built-in dismissal, so back presses reach only the key listener
        // below.
        setCancelable(false);

        return new AlertDialog.Builder(getActivity(), R.style.ExplanationDialog_LoadingDialog)
                .setView(view)
                .setOnKeyListener((dialogInterface, i, keyEvent) -> {
                    if (mCanExit) {
                        // Reacting only to ACTION_UP counts each physical press once instead of
                        // twice (down plus up).
                        if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                            if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                                Logger.log(TAG, "onKey() called with: dialogInterface = [" + dialogInterface + "], i = [" + i + "], keyEvent = [" + keyEvent + "]");
                                doubleBack();
                                return true;
                            }
                        }
                    }
                    // Unconsumed events, including every event before mCanExit is set, go on to
                    // the dialog's default handling.
                    return false;
                })
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume() called");
        mBackgroundUpdateListener.addErrorListener(this);
        // interval(1 s) with take(5) emits at 1, 2, 3, 4 and 5 seconds and then completes, so the
        // completion block runs about five seconds after resume; the per-tick and error callbacks
        // do nothing.
        mDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .take(5)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                }, e -> {}, () ->{
                    TransitionManager.beginDelayedTransition(mRoot, new Fade());
                    mTextViewError.setVisibility(View.VISIBLE);
                    mCanExit = true;
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(TAG, "onPause() called");
        mBackgroundUpdateListener.removeErrorListener(this);
        // mDisposable is always assigned in onResume, which runs before onPause.
        if (!mDisposable.isDisposed()){
            mDisposable.dispose();
        }
        // Hides the text so the next resume starts with it hidden and fades it in again after the
        // countdown.
        if (mTextViewError.getVisibility() != View.GONE) {
            mTextViewError.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same binder throws.
        mUnbinder.unbind();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getActivity() != null) {
                getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    @Override
    public void onErrorDeleteDevice(String imei) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + imei + "]");
        // A device-delete error closes the loading dialog.
        dismiss();
    }

    @Override
    public void onAlarmMessage(AlarmEvent message) {
        // Alarm messages are only logged here.
        Logger.log(TAG, "onAlarmMessage() called with: message = [" + message + "]");
    }

    private void doubleBack() {
        Logger.log(TAG, "doubleBack() called");
        // The first press, or a press after the window has expired, shows the hint and opens a
        // two-second window.
        if (mDisposableBack == null || mDisposableBack.isDisposed()) {
            Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
            // The timer runs on a new-thread scheduler; its callback is delivered on the main thread.
            mDisposableBack = Flowable.interval(2, TimeUnit.SECONDS)
                    .take(1)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(l -> {
                            // After two seconds the window closes, so the next press counts as a
                            // first press again.
                            mDisposableBack.dispose();
                            mDisposableBack = null;
                    });
        } else {
            // A second press while the window is still open cancels the timer and leaves.
            mDisposableBack.dispose();
            // For the drawer activity, it sets the listener's flags and releases the drawer
            // component before finishing.
            if (getActivity() instanceof DrawerActivity) {
                mBackgroundUpdateListener.setShouldCloseApp(false);
                mBackgroundUpdateListener.setShouldShowPinScreen(true);
                App.getApp(getActivity())
                        .getComponentHolder()
                        .releaseDrawerComponent();
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }
}
