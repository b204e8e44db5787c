/*
 * Acts as the start screen's view. It gets its presenter, dialog helper and updater injected from
 * a per-class component held by the App, keyed with a StartModule built from the launch intent's
 * error code. After inflating, it binds the views, attaches itself to the presenter and calls
 * viewIsReady, then passes clicks and checkbox changes on to the presenter. The presenter calls
 * back to fill the fields, open the verification, agreement or demo screens, show dialogs and
 * toggle one loading dialog. The presenter is detached whenever the view is destroyed, but it is
 * destroyed and its component released only when the activity is finishing.
 */
package com.obrilix.obrilix.rest.ui.start.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.start.component.StartComponent;
import com.obrilix.obrilix.rest.ui.start.component.StartModule;
import com.obrilix.obrilix.rest.ui.start.presenter.StartPresenter;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingDialogFragment;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationActivity;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;
import com.obrilix.obrilix.rest.utils.updater.Updater;

import javax.inject.Inject;

public class StartFragment extends Fragment implements StartViewContract {

    private static final String TAG = StartFragment.class.getSimpleName();

    public static StartFragment newInstance() {
        Bundle args = new Bundle();
        StartFragment fragment = new StartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set while a loading dialog started here is showing, so startLoading returns early instead of
     * stacking a second one.
     */
    @Nullable
    private LoadingDialogFragment mLoadingDialog;

    private Unbinder mUnbinder;

    @Inject
    StartPresenter mPresenter;
    @Inject
    DialogUtil mDialogUtil;
    @Inject
    Updater mUpdater;

    @BindView(R.id.start_edit_text)
    MaskedEditText mEditText;
    @BindView(R.id.start_check_box)
    CheckBox mCheckBox;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartComponent component = null;
        // With no activity, no component is built and nothing is injected, so mPresenter stays
        // null and the lifecycle methods below return early.
        if (getActivity() != null) {
            int error = getActivity().getIntent().getIntExtra(Constants.EXTRA_START_ERROR, 0);
            component = (StartComponent) App.getApp(getActivity()).getComponentHolder()
                    .getFragmentComponent(getClass(), new StartModule(error));
        }
        if (component != null) component.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_start_old, container, false);
        // Without a presenter the layout is returned unbound, which is why onDestroyView and
        // onResume also check mPresenter before touching mUnbinder or the presenter.
        if (mPresenter == null) return view;
        // Binding must come before attachView and viewIsReady, since viewIsReady calls setEditText
        // and setCheckBox on the bound views.
        mUnbinder = ButterKnife.bind(this, view);
        mEditText.setOnEditorActionListener((TextView textView, int i, KeyEvent keyEvent) -> {
            Logger.log(TAG, "onEditorAction() called with: textView = [" + textView + "], i = [" + i + "], keyEvent = [" + keyEvent + "]");
            // Returning false leaves the keyboard action to its default handling.
            return false;
        });
        mPresenter.attachView(this);
        mPresenter.viewIsReady();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter == null) return;
        mUnbinder.unbind();
        mPresenter.detachView();
        // Only a finishing activity destroys the presenter and releases the component; otherwise
        // both are kept for the next view.
        if (getActivity() != null && getActivity().isFinishing()) {
            mPresenter.destroy();
            App.getApp(getActivity()).getComponentHolder()
                    .releaseFragmentComponent(getClass());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter == null) return;
        mPresenter.onResume();
    }

    @OnClick({R.id.start_next, R.id.start_demo, R.id.start_agreement})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_next:
                Logger.log(TAG, "onClick() next called");
                mPresenter.onNext();
                break;
            case R.id.start_demo:
                Logger.log(TAG, "onClick() demo called");
                mPresenter.onDemo();
                break;
            case R.id.start_agreement:
                Logger.log(TAG, "onClick() agreement called");
                mPresenter.onAgreement();
                break;
        }
    }

    @OnCheckedChanged(R.id.start_check_box)
    void onCheckedChanged(boolean b) {
        Logger.log(TAG, "onCheckedChanged() called with: b = [" + b + "]");
        mPresenter.onCheckedChanged(b);
    }

    /**
     * Passes getRawText() rather than the displayed text to the presenter's length check.
     */
    void onTextChanged() {
        Logger.log(TAG, "onTextChanged() called with: text = [" + mEditText.getRawText() + "]");
        mPresenter.onPhoneChange(mEditText.getRawText());
    }

    @Override
    public void setEditText(String text) {
        Logger.log(TAG, "setEditText() called with: number = [" + text + "]");
        mEditText.setText(text);
    }

    @Override
    public void setCheckBox(boolean b) {
        Logger.log(TAG, "setCheckBox() called with: b = [" + b + "]");
        mCheckBox.setChecked(b);
    }

    @Override
    public void startVerification(int code) {
        Logger.log(TAG, "startVerification() called");
        // The code is the Integer that the login reply carried as its second value.
        startActivity(VerificationActivity.newIntent(getActivity(), code));
    }

    @Override
    public void startAgreement() {
        Logger.log(TAG, "startAgreement() called");
        startActivity(AgreementActivity.newIntentStart(getActivity()));
    }

    @Override
    public void startDrawerDemo() {
        Logger.log(TAG, "startDrawerDemo() called");
        startActivity(DrawerActivity.newIntentDemo(getActivity()));
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");
        Toast.makeText(getActivity(), R.string.back_for_exit_text,
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        Logger.log(TAG, "finish() called");
        // Async callbacks may arrive after the fragment is detached, when getActivity() returns
        // null.
        if (getActivity() == null) return;
        getActivity().finish();
    }

    @Override
    public void startLoading() {
        if (mLoadingDialog != null) return;
        Logger.log(TAG, "startLoading() called");
        if (getActivity() == null) return;
        FragmentManager manager = getActivity().getSupportFragmentManager();
        mLoadingDialog = LoadingDialogFragment.newInstance();
        mLoadingDialog.show(manager, "DIALOG_LOADING");
    }

    @Override
    public void stopLoading() {
        if (mLoadingDialog == null) return;
        Logger.log(TAG, "stopLoading() called");
        if (getActivity() == null) return;
        // Removes the dialog through a transaction on the manager it was shown on, then clears the
        // reference so the next startLoading creates a fresh dialog. If there is no activity, the
        // early return keeps the reference and the dialog stays.
        getActivity().getSupportFragmentManager().beginTransaction().remove(mLoadingDialog).commit();
        mLoadingDialog = null;
    }

    @Override
    public void showDialog(DialogObject object) {
        Logger.log(TAG, "showDialog() called with: object = [" + object + "]");
        mDialogUtil.showDialog(getActivity(), object);
    }

    @Override
    public void showAlarmDialog(AlarmEvent message) {
        Logger.log(TAG, "showAlarmDialog() called with: event = [" + message + "]");
    }

    @Override
    public void closeAlarmDialog() {
        Logger.log(TAG, "closeAlarmDialog() called");
    }

    /**
     * Lets StartActivity pass on back presses; it returns null when injection did not happen.
     */
    public StartPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void startStartActivity(int error) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + error + "]");
        // Launches another StartActivity with the given error code in its intent.
        startActivity(StartActivity.newIntent(getActivity(), error));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }
}
