/*
 * Shows the PIN keypad and forwards each key press to an injected PinPresenter, which updates the
 * screen through the PinViewContract methods. The presenter comes from a component that the app's
 * component holder keeps for each fragment class, built with a PinModule for the mode in the
 * arguments. The view is attached and viewIsReady is called in onCreateView; onDestroyView
 * releases the bindings, the view attachment, the presenter and the component. Dialogs, loading
 * and results go to the host when it implements PinResultListener and are handled here otherwise.
 */
package com.obrilix.obrilix.rest.ui.pin.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.pin.component.PinComponent;
import com.obrilix.obrilix.rest.ui.pin.component.PinModule;
import com.obrilix.obrilix.rest.ui.pin.presenter.FingerprintReadyListener;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCodeMode;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinPresenter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingDialogFragment;
import com.obrilix.obrilix.rest.ui.ui_utils.vibration.VibrationAsyncTask;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import java.util.List;

import javax.inject.Inject;

public class PinFragment extends Fragment implements PinViewContract {

    private static final String TAG = PinFragment.class.getSimpleName();

    private static final String ARG_PIN_CODE_MODE = "ARG_PIN_CODE_MODE";

    @BindView(R.id.pin_root) ViewGroup mRoot;
    @BindView(R.id.pin_linear_layout) LinearLayout mLinearLayout;

    /**
     * Buttons are listed for digits 0 to 9 in order, so a button's list index is the digit it
     * stands for.
     */
    @BindViews({R.id.pin_button_0, R.id.pin_button_1, R.id.pin_button_2, R.id.pin_button_3, R.id.pin_button_4,
            R.id.pin_button_5, R.id.pin_button_6, R.id.pin_button_7, R.id.pin_button_8, R.id.pin_button_9})
    List<Button> mButtons;

    @BindView(R.id.pin_cancel) View mButtonCancel;
    @BindView(R.id.pin_fingerprint_help) View mViewFingerprint;
    @BindView(R.id.pin_forgotten) View mViewForgotten;

    @BindView(R.id.pin_text_view_header) TextView mTextViewHeader;
    @BindView(R.id.pin_text_view_incorrect) TextView mTextViewIncorrect;

    /**
     * Four dots, matching the four digits the presenters wait for.
     */
    @BindViews({R.id.pin_image_1, R.id.pin_image_2, R.id.pin_image_3, R.id.pin_image_4})
    List<ImageView> mImageViews;

    /**
     * Package-private so PinFragment_MembersInjector, in the same package, can assign them
     * directly.
     */
    @Inject PinPresenter mPresenter;
    @Inject DialogUtil mDialogUtil;

    private Unbinder mUnbinder;
    /**
     * Set only when the host context implements PinResultListener; null means this fragment
     * handles results, loading and dialogs itself.
     */
    private PinResultListener mResultListener;
    /**
     * The loading dialog this fragment is showing, or null; it keeps a second one from being
     * shown.
     */
    private LoadingDialogFragment mLoadingDialogFragment;

    public static PinFragment newInstance(PinCodeMode mode) {

        Bundle args = new Bundle();
        args.putSerializable(ARG_PIN_CODE_MODE, mode);

        PinFragment fragment = new PinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PinResultListener) {
            mResultListener = (PinResultListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PinComponent component = null;
        // Without arguments no component is looked up and nothing is injected.
        if (getArguments() != null)
            component = (PinComponent) App.getApp(getActivity())
                    .getComponentHolder()
                    .getFragmentComponent(
                            getClass(),
                            new PinModule((PinCodeMode) getArguments().getSerializable(ARG_PIN_CODE_MODE))
                    );

        if (component != null)
            component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pin, container, false);

        mUnbinder = ButterKnife.bind(this, view);

        // Labels each button with its index and sends that index as the digit; for example, the
        // seventh list entry shows 6 and sends 6.
        ViewCollections.run(mButtons, (btn, index) -> {
            btn.setText(String.valueOf(index));
            btn.setOnClickListener(view1 -> onButton(index));
        });


        // The view is attached before viewIsReady so the presenter can set the header and controls
        // straight away.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown runs in this order: unbind the views, detach and destroy the presenter, then
        // release the component kept for this fragment class.
        mUnbinder.unbind();
        mPresenter.detachView();
        mPresenter.destroy();
        App.getApp(getActivity()).getComponentHolder().releaseFragmentComponent(getClass());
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

    private void onButton(int i) {
        Logger.log(TAG, "onButton() called");
        mPresenter.onButton(i);
    }

    @OnClick({R.id.pin_cancel, R.id.pin_forgotten, R.id.pin_delete})
    void onAdditionalButtonsClick(View view) {
        switch (view.getId()) {
            case R.id.pin_cancel:
                Logger.log(TAG, "onCancel() called");
                mPresenter.onCancel();
                break;
            case R.id.pin_delete:
                Logger.log(TAG, "onDelete() called");
                mPresenter.onDelete();
                break;
            case R.id.pin_forgotten:
                Logger.log(TAG, "onForgotten() called");
                mPresenter.onForgotten();
                break;
        }
    }


    @Override
    public void showCancelButton() {
        Logger.log(TAG, "showCancelButton() called");
        mButtonCancel.setVisibility(View.VISIBLE);
    }

    @Override
    public void setHeadText(int resId) {
        Logger.log(TAG, "setToolbarText() called with: text = [" + getResources().getString(resId) + "]");
        mTextViewHeader.setText(resId);
    }

    @Override
    public void setCountEnteredDigits(int countEnteredDigits) {
        Logger.log(TAG, "setCountEnteredDigits() called with: count = [" + countEnteredDigits + "]");
        // Fills the first count dots and clears the rest; a count of 2 marks dots 0 and 1 and
        // clears dots 2 and 3. A count above four throws IndexOutOfBoundsException from get.
        for (int i = 0; i < countEnteredDigits; i++)
            mImageViews.get(i).setImageResource(R.drawable.pin_digit_entered);

        for (int i = countEnteredDigits; i < mImageViews.size(); i++)
            mImageViews.get(i).setImageResource(R.drawable.pin_digit_not_entered);
    }

    @Override
    public void showErrorMessage() {
        Logger.log(TAG, "showErrorMessage() called");
        mTextViewIncorrect.setVisibility(View.VISIBLE);
        Animation shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_pin);
        mLinearLayout.startAnimation(shake);
    }

    @Override
    public void hideErrorMessage() {
        // Only a visible message is hidden, so repeated calls change nothing and log nothing.
        if (mTextViewIncorrect.getVisibility() == View.VISIBLE) {
            Logger.log(TAG, "hideErrorMessage() called");
            mTextViewIncorrect.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void startVibration() {
        Logger.log(TAG, "startVibration() called");
        // The presenter is passed to the task as its callback.
        VibrationAsyncTask vibrationAsyncTask = new VibrationAsyncTask(getActivity(), mPresenter);
        vibrationAsyncTask.execute(500);
    }

    @Override
    public void setResult(int resultCode) {
        Logger.log(TAG, "setResult() called");
        // The host listener takes the result when there is one; otherwise the result is set on the
        // activity, and with neither present nothing happens.
        if (mResultListener != null) {
            mResultListener.setPinResult(resultCode);
        } else if (getActivity() != null) {
            getActivity().setResult(resultCode);
        }
    }

    @Override
    public void finish() {
        Logger.log(TAG, "finish() called");
        if (getActivity() == null)
            return;
        getActivity().finish();
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");
        Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startDrawer() {
        Logger.log(TAG, "startDrawer() called");
        startActivity(DrawerActivity.newIntent(getActivity()));
    }

    @Override
    public void showForgotten() {
        Logger.log(TAG, "showForgotten() called");
        // The early return keeps the fade from running again on a view that is already visible.
        if (mViewForgotten.getVisibility() == View.VISIBLE)
            return;

        TransitionManager.beginDelayedTransition(mRoot, new Fade());
        mViewForgotten.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUsingFingerprint() {
        Logger.log(TAG, "showUsingFingerprint() called");
        mViewFingerprint.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFingerprintError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFingerprintError(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startStartActivity() {
        Logger.log(TAG, "startStartActivity() called");
        startActivity(StartActivity.newIntent(getActivity()));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }

    public FingerprintReadyListener getFingerprintReadyListener() {
        // The presenter is returned only when it implements FingerprintReadyListener; callers must
        // handle null.
        if (mPresenter instanceof FingerprintReadyListener)
            return (FingerprintReadyListener) mPresenter;
        else
            return null;
    }

    @Override
    public void startLoading() {
        Logger.log(TAG, "startLoading() called");
        // With a host listener, loading is delegated. Otherwise at most one dialog is shown, under
        // the tag DIALOG_LOADING, and nothing is shown when the fragment has no activity.
        if (mResultListener != null) {
            mResultListener.startLoading();
        } else {
            if (mLoadingDialogFragment != null)
                return;
            if (getActivity() == null)
                return;
            mLoadingDialogFragment = LoadingDialogFragment.newInstance();
            mLoadingDialogFragment.show(getActivity().getSupportFragmentManager(), "DIALOG_LOADING");
        }
    }

    @Override
    public void stopLoading() {
        Logger.log(TAG, "stopLoading() called");
        if (mResultListener != null) {
            mResultListener.stopLoading();
        } else {
            // Removes the dialog through the activity's fragment manager and clears the field so
            // the next startLoading can show a new one; without an activity the field is kept.
            if (mLoadingDialogFragment == null)
                return;
            if (getActivity() == null)
                return;
            getActivity().getSupportFragmentManager().beginTransaction().remove(mLoadingDialogFragment).commit();
            mLoadingDialogFragment = null;
        }
    }

    @Override
    public void showDialog(DialogObject dialog) {
        Logger.log(TAG, "showDialog() called with: object = [" + dialog + "]");
        // The host listener shows the dialog when present; otherwise DialogUtil shows it on this
        // fragment's activity.
        if (mResultListener != null) {
            mResultListener.showDialog(dialog);
        } else {
            mDialogUtil.showDialog(getActivity(), dialog);
        }
    }

    @Override
    public void showAlarmDialog(AlarmEvent alarmEvent) {
        // Alarm dialogs are only logged on this screen, and closing one only logs too.
        Logger.log(TAG, "showAlarmDialog() called with: event = [" + alarmEvent + "]");
    }

    @Override
    public void closeAlarmDialog() {
        Logger.log(TAG, "closeAlarmDialog() called");
    }

    @Override
    public void startStartActivity(int error) {
        // Unlike the overload without arguments, this passes the error code on through
        // StartActivity's intent.
        Logger.log(TAG, "startStartActivity() called with: error = [" + error + "]");
        startActivity(StartActivity.newIntent(getActivity(), error));
    }

}
