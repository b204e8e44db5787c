/*
 * View layer of the SMS-code verification screen: it turns text edits and button taps into
 * presenter calls and carries out the presenter's requests to show or hide the countdown and
 * resend button, fill the code field, open other screens or close. The presenter is injected in
 * onCreate from a component that the app's component holder returns for this class, built with the
 * user id from the host activity's intent. onCreateView binds the views, attaches this view to the
 * presenter and then reports it ready. onDestroyView reverses this and, only when the activity is
 * finishing, destroys the presenter and releases the component. Loading and dialog requests go to
 * the host activity through the Shower interface.
 */
package com.obrilix.obrilix.rest.ui.verification.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.pin.view.PinActivity;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.verification.component.VerificationComponent;
import com.obrilix.obrilix.rest.ui.verification.component.VerificationModule;
import com.obrilix.obrilix.rest.ui.verification.presenter.VerificationPresenter;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import javax.inject.Inject;

public class VerificationFragment
    extends Fragment
    implements VerificationViewContract {

    private static final String TAG = VerificationFragment.class.getSimpleName();

    /**
     * Filled by the component in onCreate; onCreateView dereferences it, so injection must have
     * run first.
     */
    @Inject VerificationPresenter mPresenter;

    @BindView(R.id.verification_edit_text_sms)   EditText mEditTextEnterSmsCode;
    @BindView(R.id.verification_text_view_countdown) TextView mTextViewCountdown;

    @BindView(R.id.verification_button_send_again) Button mButtonSendAgain;

    @BindView(R.id.verification_root) ViewGroup mRoot;

    private Unbinder mUnbinder;
    /**
     * The host activity as a Shower, set in onAttach only when the host implements that interface.
     * The loading and dialog methods call it without a null check, so the host must implement it.
     */
    private Shower mShower;

    /**
     * The arguments bundle is empty; the user id reaches the fragment through the activity intent
     * instead.
     */
    public static VerificationFragment newInstance() {
        Bundle args = new Bundle();
        VerificationFragment fragment = new VerificationFragment();
        fragment.setArguments(args);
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
        VerificationComponent fragmentComponent = null;
        if (getActivity() != null) {
            // A missing user id extra yields 0, which is passed to the module unchanged.
            fragmentComponent = ((VerificationComponent)
                    (App.getApp(getActivity()).getComponentHolder().getFragmentComponent(
                            getClass(),
                            (new VerificationModule(getActivity().getIntent().getIntExtra(Constants.EXTRA_USER_ID, 0))))));
        }
        if (fragmentComponent != null) {
            fragmentComponent.inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification, container, false);
        // Binding comes before attachView, so any presenter callback made from viewIsReady already
        // finds the views set.
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter.attachView(this);
        mPresenter.viewIsReady();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        mPresenter.detachView();
        // When the view is torn down but the activity stays alive, only the view is detached; the
        // presenter and the component are kept for the next onCreateView.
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

    /**
     * Called on every edit by the TextWatcher that the generated view binding installs, including
     * edits made through setEditText.
     */
    void onTextChanged(CharSequence charSequence) {
        Logger.log(TAG, "onTextChanged() called with: " + "charSequence = [" + charSequence + "]");

        mPresenter.onTextChanged(charSequence.toString());
    }

    /**
     * Both buttons share this handler; the clicked view's id picks the presenter call, and other
     * ids are ignored.
     */
    @OnClick({R.id.verification_button_next, R.id.verification_button_send_again})
    void onNext(View view) {
        switch (view.getId()) {
            case R.id.verification_button_send_again:
                Logger.log(TAG, "onSendAgain() called");

                mPresenter.onSendAgain();
                break;
            case R.id.verification_button_next:
                Logger.log(TAG, "onNext() called");

                mPresenter.onNext();
                break;
        }
    }

    @Override
    public void showCountdown() {
        Logger.log(TAG, "showCountdown() called");

        // The fade runs only when the visibility actually changes, so repeated calls do not start
        // a new transition.
        if (mTextViewCountdown.getVisibility() != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mRoot, new Fade());
            mTextViewCountdown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCountdown(int count) {
        Logger.log(TAG, "setCountdown() called with: " + "countdown = [" + count + "]");

        // The count fills the placeholder in the countdown string resource; for a count of 30, the
        // 30 is substituted into that text.
        String text = String.format(getResources().getString(R.string.verification_text_countdown),
                count);
        mTextViewCountdown.setText(text);
    }

    @Override
    public void hideCountdown() {
        Logger.log(TAG, "hideCountdown() called");

        // INVISIBLE keeps the view's space in the layout, so hiding the countdown does not shift
        // the other views.
        if (mTextViewCountdown.getVisibility() != View.INVISIBLE) {
            TransitionManager.beginDelayedTransition(mRoot, new Fade());
            mTextViewCountdown.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showSendAgainButton() {
        Logger.log(TAG, "showSendAgainButton() called");

        if (mButtonSendAgain.getVisibility() != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mRoot, new Fade());
            mButtonSendAgain.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideSendAgainButton() {
        Logger.log(TAG, "hideSendAgainButton() called");

        if (mButtonSendAgain.getVisibility() != View.INVISIBLE) {
            TransitionManager.beginDelayedTransition(mRoot, new Fade());
            mButtonSendAgain.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setEditText(String text) {
        Logger.log(TAG, "setEditText() called with: " + "text = [" + text + "]");

        mEditTextEnterSmsCode.setText(text);
        // Setting the text fires the bound TextWatcher, so the presenter's onTextChanged also
        // receives this text. The cursor then moves to the end, for example index 4 for a
        // four-character code. A null text would throw here.
        mEditTextEnterSmsCode.setSelection(text.length());
    }

    @Override
    public void startAuth() {
        Logger.log(TAG, "startAuth() called");
    }

    @Override
    public void startPinCreate() {
        Logger.log(TAG, "startPinCreate() called");

        startActivity(PinActivity.newIntentCreate(getActivity()));
    }

    @Override
    public void startStartActivity(int error) {
        Logger.log(TAG, "startStartActivity() called with: " + "error = [" + error + "]");

        // The error code passes unchanged into the start screen's intent.
        startActivity(StartActivity.newIntent(getActivity(), error));
    }

    @Override
    public void finish() {
        Logger.log(TAG, "finish() called");

        // Guards against calls that arrive after the fragment has been detached from its activity.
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
    public void showDialog(DialogObject object) {
        Logger.log(TAG, "showDialog() called with: " + "object = [" + object + "]");

        mShower.showDialog(object);
    }

    @Override
    public void showAlarmDialog(AlarmEvent alarmEvent) {
        Logger.log(TAG, "showAlarmDialog() called with: " + "event = [" + alarmEvent + "]");
    }

    @Override
    public void closeAlarmDialog() {
        Logger.log(TAG, "closeAlarmDialog() called");
    }

    /**
     * Lets the host activity forward menu events such as the Up arrow to the presenter.
     */
    public VerificationPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");

        // Asks the app-wide component holder to release its drawer component.
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }
}
