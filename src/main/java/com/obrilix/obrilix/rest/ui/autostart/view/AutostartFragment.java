/*
 * Shows the autostart seek bar and count text and passes every progress change to an injected
 * AutostartPresenter, which drives the view back through the AutostartViewContract methods. The
 * presenter is injected in onCreate from the fragment component held by the App's component
 * holder. It is attached and told the view is ready in onCreateView, and detached when the view is
 * destroyed. Loading, PIN, fingerprint and dialog calls are passed on to the host activity, which
 * must implement Shower. The presenter is destroyed and its component released only when the
 * activity is finishing; otherwise both are left in place for the next view.
 */
package com.obrilix.obrilix.rest.ui.autostart.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.autostart.component.AutostartComponent;
import com.obrilix.obrilix.rest.ui.autostart.presenter.AutostartPresenter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import javax.inject.Inject;

public class AutostartFragment extends Fragment implements AutostartViewContract {
    private final static String TAG = AutostartFragment.class.getSimpleName();

    @BindView(R.id.autostart_seek_bar)
    SeekBar mSeekBar;

    @BindView(R.id.autostart_text_view_count)
    TextView mTextViewCount;

    /**
     * Package-private rather than private so the members injector in this package can assign it;
     * it stays null until onCreate injects it.
     */
    @Inject
    AutostartPresenter mPresenter;

    private Unbinder mUnbinder;
    private Shower mShower;

    public static AutostartFragment newInstance() {
        Bundle args = new Bundle();
        AutostartFragment fragment = new AutostartFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement Shower, or this cast throws ClassCastException at
        // attach time.
        mShower = (Shower) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((AutostartComponent) App.getApp(getActivity()).getComponentHolder().getFragmentComponent(this.getClass()))
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_autostart, container, false);
        mUnbinder = ButterKnife.bind(this, v);

        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                Logger.log(TAG, "onProgressChanged() called with: seekBar = [" + seekBar + "], i = [" + i + "], b = [" + b + "]");
                mPresenter.onProgressChanged(i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // attachView must come before viewIsReady so the presenter has a view to call when it
        // pushes the first progress and count.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mSeekBar and mTextViewCount, so setProgress and setTextCount must not be
        // called after this point.
        mUnbinder.unbind();
        mPresenter.detachView();
        // A view destroyed while the activity lives on keeps the presenter and component; only a
        // finishing activity ends them.
        if (getActivity() != null && getActivity().isFinishing()) {
            mPresenter.destroy();
            App.getApp(getActivity()).getComponentHolder().releaseFragmentComponent(getClass());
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
        // getActivity is null once the fragment is detached, so late calls from the presenter do
        // nothing instead of throwing.
        if (getActivity() == null) return;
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

    public AutostartPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setResult(int resultCode) {
        Logger.log(TAG, "setResult() called with: result = [" + resultCode + "]");
        if (getActivity() == null) return;
        // Only records the result code; the activity still has to finish for its caller to receive
        // it.
        getActivity().setResult(resultCode);
    }

    @Override
    public void setProgress(int i) {
        Logger.log(TAG, "setProgress() called with: progress = [" + i + "]");
        // A changed value fires onProgressChanged above, which reports it back to the presenter.
        mSeekBar.setProgress(i);
    }

    @Override
    public void setTextCount(int i) {
        Logger.log(TAG, "setTextCount() called with: count = [" + i + "]");
        // The autostart_current string must hold one format specifier that accepts an int, such as
        // %d, or String.format throws.
        mTextViewCount.setText(String.format(
                getString(R.string.autostart_current),
                i));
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
    public void startStartActivity(int startErrorKey) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + startErrorKey + "]");
        // Opens StartActivity with the given error key; this fragment and its activity are not
        // finished here.
        startActivity(StartActivity.newIntent(getActivity(), startErrorKey));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        // Releases the drawer component held by the App's component holder, not this fragment's
        // own component.
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }
}
