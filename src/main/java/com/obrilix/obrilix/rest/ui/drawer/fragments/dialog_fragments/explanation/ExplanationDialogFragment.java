/*
 * Shows a dialog that explains one up button, drawing the button at a given size and position
 * above text taken from UpButtonFactory. newInstance packs the type, the size and an int array
 * into the arguments. onCreate unpacks them, and onCreateDialog uses them to inflate, place and
 * render the button. A tap on the view, a dismissal and an onErrorDeleteDevice callback each push
 * an EXPLANATION command onto the ObjectManager's drawer subject. The fragment listens for
 * background errors only between onResume and onPause.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.explanation;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.buttons.up.UpButton;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonSize;
import com.obrilix.obrilix.rest.models.buttons.up.UpButtonType;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages.MainButtonScreen;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.mvp.ErrorListener;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;

import javax.inject.Inject;

public class ExplanationDialogFragment extends DialogFragment implements ErrorListener {

    private final static String TAG = ExplanationDialogFragment.class.getSimpleName();

    private final static String ARG_BUTTON_TYPE = "ARG_BUTTON_TYPE";
    private final static String ARG_BUTTON_SIZE = "ARG_BUTTON_SIZE";
    private final static String ARG_BUTTON_PARAMS = "ARG_BUTTON_PARAMS";

    private UpButtonType mType;
    private UpButtonSize mSize;
    /**
     * Placement of the button image: index 0 is the width, 1 the height, 2 the left margin, and 3
     * a top offset added below the toolbar height.
     */
    private int[] mParams;
    /**
     * Becomes true once the window has been given a positive configured size, which stops later
     * layout passes from resizing it again.
     */
    private boolean mIsDialogParamsSet = false;

    private Unbinder mUnbinder;

    @Inject
    UpButtonFactory mUpButtonFactory;
    @Inject
    ObjectManager objectManager;
    @Inject
    Resizer mResizer;
    @Inject
    BackgroundUpdateListener mBackgroundUpdateListener;
    @Inject
    Configs mConfigs;

    @BindView(R.id.explanation_text)
    TextView mTextViewText;
    @BindView(R.id.explanation_button_container)
    ImageView mImageView;

    public static ExplanationDialogFragment newInstance(UpButtonType type, UpButtonSize size, int[] params) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_BUTTON_TYPE, type);
        args.putSerializable(ARG_BUTTON_SIZE, size);
        args.putIntArray(ARG_BUTTON_PARAMS, params);
        ExplanationDialogFragment fragment = new ExplanationDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        mType = (UpButtonType) getArguments().getSerializable(ARG_BUTTON_TYPE);
        mSize = (UpButtonSize) getArguments().getSerializable(ARG_BUTTON_SIZE);
        mParams = getArguments().getIntArray(ARG_BUTTON_PARAMS);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_explanation, null);
        mUnbinder = ButterKnife.bind(this, view);
        // If injection has not run, the dialog shows only the bare layout and skips setting up and
        // sizing the button.
        if (mUpButtonFactory == null) {
            return new AlertDialog.Builder(getActivity(), R.style.ExplanationDialog)
                    .setView(view)
                    .create();
        }
        UpButton upButton = mUpButtonFactory.getUpButton(mType);
        mTextViewText.setText(upButton.getExplanation());
        int dimen = getResources().getDimensionPixelSize(R.dimen.toolbar_dp);
        // Example: params {120, 80, 30, 10} with a toolbar_dp of 56 px give a 120 by 80 image
        // placed at left 30 and top 66.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(new ViewGroup.MarginLayoutParams(mParams[0], mParams[1]));
        params.topMargin = dimen + mParams[3];
        params.leftMargin = mParams[2];
        mImageView.setLayoutParams(params);
        MainButtonScreen mainButtonScreen = new MainButtonScreen(
                mImageView,
                getResources(),
                mSize,
                null,
                mResizer,
                0
        );
        // The button is set first and then rendered into mImageView at mSize.
        mainButtonScreen.setButton(upButton);
        mainButtonScreen.notifyView();
        // A tap anywhere on the dialog content sends the EXPLANATION command with a null second
        // value.
        view.setOnClickListener(v -> {
            objectManager.getDrawerCommandTypeSubject().onNext(new Pair<>(DrawerCommandType.EXPLANATION, null));
        });
        // On every global layout pass the window and the root view are sized to the Configs width
        // and height. While either dimension is still 0, the flag stays false and the next pass
        // tries again.
        RxView
                .globalLayouts(view)
                .subscribe(o -> {
                    if (mIsDialogParamsSet) {
                        return;
                    }
                    getDialog().getWindow().setLayout(mConfigs.getWidth(), mConfigs.getHeight());
                    view.setLayoutParams(new FrameLayout.LayoutParams(
                            new ViewGroup.MarginLayoutParams(
                                    mConfigs.getWidth(),
                                    mConfigs.getHeight()
                            )
                    ));
                    if (mConfigs.getWidth() > 0 && mConfigs.getHeight() > 0) {
                        mIsDialogParamsSet = true;
                    }
                }, Throwable::printStackTrace);
        return new AlertDialog.Builder(getActivity(), R.style.ExplanationDialog)
                .setView(view)
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks cover a fragment that was never injected, matching the fallback in
        // onCreateDialog.
        if (mBackgroundUpdateListener != null) {
            mBackgroundUpdateListener.addErrorListener(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mBackgroundUpdateListener != null) {
            mBackgroundUpdateListener.removeErrorListener(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateDialog.
        mUnbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal sends the same EXPLANATION command as a tap, guarded for a fragment that was
        // never injected.
        if (objectManager != null) {
            objectManager.getDrawerCommandTypeSubject().onNext(new Pair<>(DrawerCommandType.EXPLANATION, null));
        }
    }

    @Override
    public void onErrorDeleteDevice(String s) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + s + "]");
        // A device-deletion error sends the same EXPLANATION command as a tap or a dismissal.
        objectManager.getDrawerCommandTypeSubject().onNext(new Pair<>(DrawerCommandType.EXPLANATION, null));
    }

    @Override
    public void onAlarmMessage(AlarmEvent alarmEvent) {
        // Alarm messages are only logged here.
        Logger.log(TAG, "onAlarmMessage() called with: event = [" + alarmEvent + "]");
    }
}
