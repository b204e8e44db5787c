/*
 * Shows and edits a car's brand, gosnomer, IMEI, model and complect fields as the passive view of
 * an MVP screen. Button clicks and focus gains go to the injected CarDetailPresenter, which calls
 * back the CarDetailViewContract methods here to fill fields, toggle buttons, animate fields and
 * resize the two suggestion lists. The presenter comes from a component kept in App's component
 * holder and is attached in onCreateView before viewIsReady. It is detached in onDestroyView and
 * destroyed only when the activity finishes. Dialog, loading, PIN and fingerprint requests go to
 * the host activity through CarDetailActivityListener.
 */
package com.obrilix.obrilix.rest.ui.car_detail.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.car_detail.component.CarDetailComponent;
import com.obrilix.obrilix.rest.ui.car_detail.component.CarDetailModule;
import com.obrilix.obrilix.rest.ui.car_detail.presenter.CarDetailPresenter;
import com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter.ModelAdapter;
import com.obrilix.obrilix.rest.ui.car_detail.view.list_adapter.ModelViewHolderFactory;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import java.util.List;

import javax.inject.Inject;

public class CarDetailFragment extends Fragment implements CarDetailViewContract {

    private final static String TAG = CarDetailFragment.class.getSimpleName();

    /**
     * Bundle keys written by newInstance; onCreate reads all three back from the arguments.
     */
    private final static String ARG_MESSAGE = "ARG_MESSAGE";

    private static final String ARG_CAR = "ARG_CAR";

    private static final String ARG_IS_DEMO = "ARG_IS_DEMO";

    /**
     * Set by component.inject in onCreate; every view callback and lifecycle method below expects
     * it to be set there.
     */
    @Inject
    CarDetailPresenter mPresenter;

    private Unbinder mUnbinder;

    /**
     * Suggestion list shown under the brand and model fields, filled by setModels.
     */
    private ModelAdapter mAdapter;

    /**
     * Suggestion list shown under the complect field, filled by setComplects.
     */
    private ModelAdapter mComplectAdapter;

    @BindView(R.id.car_detail_edit_text_brand)
    EditText mEditTextBrand;

    @BindView(R.id.car_detail_edit_text_gosnumber)
    EditText mEditTextGosnomer;

    @BindView(R.id.car_detail_edit_text_imei)
    EditText mEditTextImei;

    @BindView(R.id.car_detail_edit_text_model)
    EditText mEditTextModel;

    @BindView(R.id.car_detail_edit_text_complect)
    EditText mEditTextComplect;

    @BindView(R.id.car_detail_button_add)
    Button mButtonAdd;

    @BindView(R.id.car_detail_button_delete)
    Button mButtonDelete;

    @BindView(R.id.car_detail_button_save)
    Button mButtonSave;

    @BindView(R.id.car_detail_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.car_detail_complect_recycler_view)
    RecyclerView mRecyclerViewComplect;

    @BindView(R.id.car_detail_layout)
    View mViewBrandModelLayout;

    /**
     * Brand and model containers; setActiveBrand and setActiveModel animate their LinearLayout
     * margins and hide one while the other expands.
     */
    @BindView(R.id.car_detail_brand)
    View mViewBrand;

    @BindView(R.id.car_detail_model)
    View mViewModel;

    @BindView(R.id.car_detail_complect)
    View mViewComplect;

    /**
     * Separator lines under the fields; setBackground insets them when the field is empty and
     * stretches them to full width otherwise.
     */
    @BindView(R.id.car_detail_brand_separator)
    View mViewBrandSeparator;

    @BindView(R.id.car_detail_model_separator)
    View mViewModelSeparator;

    @BindView(R.id.car_detail_complect_separator)
    View mViewComplectSeparator;

    /**
     * Host activity, cast in onAttach; all dialog, loading, PIN and fingerprint calls are
     * forwarded to it.
     */
    private CarDetailActivityListener mListener;

    public CarDetailFragment() {
    }

    /**
     * Stores the car, message and demo flag in a Bundle so they come back with the fragment when
     * the system recreates it. message may be null, in which case onCreate skips setMessage.
     */
    public static CarDetailFragment newInstance(Car car, String message, boolean isDemo) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CAR, car);
        args.putString(ARG_MESSAGE, message);
        args.putBoolean(ARG_IS_DEMO, isDemo);
        CarDetailFragment fragment = new CarDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement CarDetailActivityListener; any other context throws
        // ClassCastException here.
        mListener = (CarDetailActivityListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gets this fragment's component from the app-wide holder, keyed by the class, with the
        // demo flag passed into the module; with no activity or no arguments, nothing is injected.
        CarDetailComponent component = null;
        if (getActivity() != null && getArguments() != null) {
            component = (CarDetailComponent) App.getApp(getActivity())
                    .getComponentHolder()
                    .getFragmentComponent(
                            getClass(),
                            new CarDetailModule(getArguments().getBoolean(ARG_IS_DEMO)));
        }
        // Injection has to come first because setCar and setMessage go to the injected presenter,
        // and both must reach it before onCreateView calls viewIsReady.
        if (component != null) component.inject(this);
        if (mPresenter != null) mPresenter.setCar((Car) getArguments().getParcelable(ARG_CAR));
        String message = getArguments().getString(ARG_MESSAGE);
        if (message != null) mPresenter.setMessage(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_detail, container, false);
        // Binds the @BindView fields and the @OnClick and @OnFocusChange handlers to this view;
        // every later view access depends on this call.
        mUnbinder = ButterKnife.bind(this, view);


        // A tap on the screen background, outside any field, asks the presenter to hide the
        // keyboard.
        view.setOnClickListener(view1 -> {
            mPresenter.onHideKeyboard();
        });

        // Each list's holder factory is built from a different presenter subject, so the model
        // list and the complect list are wired to the presenter separately.
        mAdapter = new ModelAdapter(new ModelViewHolderFactory(mPresenter.getSubject()));
        mComplectAdapter = new ModelAdapter(new ModelViewHolderFactory(mPresenter.getSubjectComplect()));

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // bringToFront raises the list above its siblings in drawing order, so its rows overlap
        // the neighbouring views when it expands.
        mRecyclerView.bringToFront();

        mRecyclerViewComplect.setAdapter(mComplectAdapter);
        mRecyclerViewComplect.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewComplect.bringToFront();

        // attachView comes before viewIsReady so the presenter can call back into this view while
        // it sets up the screen.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();

        return view;
    }

    @Override
    public void showComplectName(boolean isShow) {
        int visibility;
        if (isShow) visibility = View.VISIBLE; else visibility = View.GONE;
        mViewComplect.setVisibility(visibility);
        mRecyclerViewComplect.setVisibility(visibility);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so animations still running afterwards hit their null
        // checks and stop.
        mUnbinder.unbind();
        mPresenter.detachView();

        // The presenter is destroyed and the component released only when the activity is
        // finishing; on a configuration change the view is only detached and neither call runs.
        if(getActivity() != null && getActivity().isFinishing()) {
            mPresenter.destroy();
            App.getApp(getActivity()).getComponentHolder().releaseFragmentComponent(getClass());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void finish() {
        Logger.log(TAG, "finish() called");
        if (getActivity() == null) return;
        getActivity().finish();
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");
        Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.car_detail_button_add, R.id.car_detail_button_save, R.id.car_detail_button_delete})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_detail_button_add:
                Logger.log(TAG, "onAdd() called");
                mPresenter.onAdd();
                break;
            case R.id.car_detail_button_save:
                Logger.log(TAG, "onSave() called");
                mPresenter.onSave();
                break;
            case R.id.car_detail_button_delete:
                Logger.log(TAG, "onDelete() called");
                mPresenter.onDelete();
        }
    }

    void onBrandChanged(CharSequence sequence) {
        Logger.log(TAG, "onBrandChanged() called with: sequence = [" + sequence + "]");
        mPresenter.onBrandChanged(sequence.toString());
    }

    void onGosnomerChanged(CharSequence sequence) {
        Logger.log(TAG, "onNumberChanged() called with: sequence = [" + sequence + "]");
        mPresenter.onGosnomerChanged(sequence.toString());
    }

    void onImeiChanged(CharSequence sequence) {
        Logger.log(TAG, "onImeiChanged() called with: sequence = [" + sequence + "]");
        mPresenter.onImeiChanged(sequence.toString());
    }

    void onModelChanged(CharSequence sequence) {
        Logger.log(TAG, "onModelChanged() called with: sequence = [" + sequence + "]");
        mPresenter.onModelChanged(sequence.toString());
    }

    void onComplectChanged(CharSequence sequence) {
        Logger.log(TAG, "onComplectChanged() called with: sequence = [" + sequence + "]");
        mPresenter.onComplectChanged(sequence.toString());
    }

    @OnFocusChange({R.id.car_detail_edit_text_brand, R.id.car_detail_edit_text_gosnumber,
            R.id.car_detail_edit_text_imei, R.id.car_detail_edit_text_model,
            R.id.car_detail_edit_text_complect})
    void onFocusChange(View view, boolean isFocus) {
        if (!isFocus) return;
        switch (view.getId()) {
            case R.id.car_detail_edit_text_brand:
                Logger.log(TAG, "onFocusChange: brand");
                mPresenter.onFocusChangeBrand();
                break;
            case R.id.car_detail_edit_text_model:
                Logger.log(TAG, "onFocusChange: model");
                mPresenter.onFocusChangeModel();
                break;
            case R.id.car_detail_edit_text_complect:
                Logger.log(TAG, "onFocusChange: complect");
                mPresenter.onFocusChangeComplect();
                break;
            default:
                Logger.log(TAG, "onFocusChange: default");
                mPresenter.onFocusDefault();
                break;
        }
    }

    @Override
    public void setVisibilityButtonAdd(boolean visibility) {
        Logger.log(TAG, "setVisibilityButtonAdd() called");
        int visible;
        if (visibility) visible = View.VISIBLE; else visible = View.GONE;
        if (mButtonAdd.getVisibility() != visible) mButtonAdd.setVisibility(visible);
    }

    @Override
    public void setVisibilityButtonSave(boolean visibility) {
        Logger.log(TAG, "setVisibilityButtonSave() called");
        int visible;
        if (visibility) visible = View.VISIBLE; else visible = View.GONE;
        if (mButtonSave.getVisibility() != visible) mButtonSave.setVisibility(visible);
    }

    @Override
    public void setVisibilityButtonDelete(boolean visibility) {
        Logger.log(TAG, "setVisibilityButtonDelete() called");
        int visible;
        if (visibility) visible = View.VISIBLE; else visible = View.GONE;
        if (mButtonDelete.getVisibility() != visible) mButtonDelete.setVisibility(visible);
    }

    @Override
    public void setEditTextBrand(String text) {
        Logger.log(TAG, "setEditTextBrand() called with: text = [" + text + "]");
        mEditTextBrand.setText(text);
        mEditTextBrand.setSelection(0);
    }

    @Override
    public void setEditTextGosnomer(String text) {
        Logger.log(TAG, "setEditTextGosnomer() called with: text = [" + text + "]");
        mEditTextGosnomer.setText(text);
        int count = text.length();
        if (count > 10) count = 10;
        mEditTextGosnomer.setSelection(count);
    }

    @Override
    public void setEditTextImei(String text) {
        Logger.log(TAG, "setEditTextImei() called with: text = [" + text + "]");
        mEditTextImei.setText(text);
        mEditTextImei.setSelection(text.length());
    }

    @Override
    public void setEditTextComplect(String text) {
        Logger.log(TAG, "setEditTextComplect() called with: text = [" + text + "]");
        if (text == null) text = "";
        mEditTextComplect.setText(text);
        mEditTextComplect.setSelection(0);
    }

    @Override
    public void setEditTextModel(String text) {
        Logger.log(TAG, "setEditTextModel() called with: text = [" + text + "]");
        if (text == null) text = "";
        mEditTextModel.setText(text);
        mEditTextModel.setSelection(0);
    }

    @Override
    public void setEditTextBrandNotEnable() {
        Logger.log(TAG, "setEditTextBrandNotEnable() called");
        mEditTextBrand.setEnabled(false);
    }

    @Override
    public void setEditTextGosnomerNotEnable() {
        Logger.log(TAG, "setEditTextGosnomerNotEnable() called");
        mEditTextGosnomer.setEnabled(false);
    }

    @Override
    public void setEditTextImeiNotEnable() {
        Logger.log(TAG, "setEditTextImeiNotEnable() called");
        mEditTextImei.setEnabled(false);
    }

    @Override
    public void setEditTextModelNotEnable() {
        Logger.log(TAG, "setEditTextModelNotEnable() called");
        mEditTextModel.setEnabled(false);
    }

    @Override
    public void setButtonsNotEnable() {
        Logger.log(TAG, "setButtonsNotEnable() called");
        mButtonSave.setEnabled(false);
        mButtonDelete.setEnabled(false);
    }

    @Override
    public void setSaveButtonNotEnable() {
        Logger.log(TAG, "setSaveButtonNotEnable() called");
        mButtonSave.setEnabled(false);
    }

    @Override
    public void clearFocus() {
        Logger.log(TAG, "clearFocus() called");
        mEditTextComplect.clearFocus();
        mEditTextImei.clearFocus();
        mEditTextGosnomer.clearFocus();
        mEditTextModel.clearFocus();
        mEditTextBrand.clearFocus();
    }

    @Override
    public void hideKeyboard() {
        // The window token comes from the focused view, so with no activity or no focused view
        // there is nothing to hide. HIDE_NOT_ALWAYS keeps a keyboard that was shown with
        // SHOW_FORCED.
        if(getActivity() == null) return;
        if(getActivity().getCurrentFocus() == null) return;
        Logger.log(TAG, "hideKeyboard() called");
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(
                getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void setModelHint(int text, boolean isRed) {
        Logger.log(TAG, "setModelHint() called with: text = [" + text + "], isRed = [" + isRed + "]");
        mEditTextModel.setHint(text);
        if (isRed) mEditTextModel.setHintTextColor(getResources().getColor(R.color.button_red));
        else mEditTextModel.setHintTextColor(getResources().getColor(R.color.edit_text_hint));
    }

    @Override
    public void setImeiHint(int text, boolean isRed) {
        Logger.log(TAG, "setImeiHint() called with: text = [" + text + "], isRed = [" + isRed + "]");
        mEditTextImei.setHint(text);
        if (isRed) mEditTextImei.setHintTextColor(getResources().getColor(R.color.button_red));
        else mEditTextImei.setHintTextColor(getResources().getColor(R.color.edit_text_hint));
    }

    @Override
    public void setModelInputMode(boolean isMaster) {
        Logger.log(TAG, "setModelInputMode() called with: isMaster = [" + isMaster + "]");
        int input;
        if (isMaster) input = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        else input = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS;
        mEditTextModel.setInputType(input);
    }

    @Override
    public void setImeiInputMode(boolean isMaster) {
        Logger.log(TAG, "setImeiInputMode() called with: isMaster = [" + isMaster + "]");
        int input;
        if (isMaster) input = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        else input = InputType.TYPE_CLASS_NUMBER;
        mEditTextImei.setInputType(input);
    }

    @Override
    public void setActiveComplect(boolean isActive, boolean error) {
        Logger.log(TAG, "setActiveComplect() called with: active = [" + isActive + "], isError = [" + error + "]");
        ValueAnimator valueAnimator = ValueAnimator.ofInt(
                isActive ? getResources().getDimensionPixelOffset(R.dimen.car_detail_margin_brand_model) : 0,
                isActive ? 0 : getResources().getDimensionPixelOffset(R.dimen.car_detail_margin_brand_model));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                Logger.log(TAG, "onAnimationStart() called with: animator = [" + animator + "]");
                if (isActive) {
                    if (mEditTextComplect != null)
                        mEditTextComplect.setBackgroundResource(R.drawable.car_detail_brand_model_background);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Logger.log(TAG, "onAnimationEnd() called with: animator = [" + animator + "]");
                // By the time the animation ends the views may already be unbound; mViewBrand and
                // mRecyclerView serve as the null checks for that.
                if (mViewBrand == null || mRecyclerView == null) return;

                if (!isActive) {
                    setBackground(mEditTextComplect, mViewComplectSeparator, true);
                    
                    int drawable;
                    // -1 marks "no error drawable": without an error the field gets the default
                    // background color, with one it gets the error background drawable.
                    if (!error) drawable = -1;
                    else drawable = R.drawable.car_detail_brand_model_background_error;

                    if (drawable == -1)
                        mEditTextComplect.setBackgroundColor(getResources()
                                .getColor(R.color.car_detail_default_background));
                    else mEditTextComplect.setBackgroundResource(drawable);
                }

                ConstraintLayout.LayoutParams recyclerViewParams =
                        (ConstraintLayout.LayoutParams) mRecyclerViewComplect.getLayoutParams();
                recyclerViewParams.setMarginEnd(0);
                mRecyclerViewComplect.setLayoutParams(recyclerViewParams);

                // Dropping the listeners at the end releases this callback's hold on the
                // fragment's views once the animation is done.
                animator.removeAllListeners();
            }
        });
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    @Override
    public void setActiveBrand(boolean isActive, boolean error) {
        Logger.log(TAG, "setActiveBrand() called with: active = [" + isActive + "], isError = [" + error + "]");
        ValueAnimator valueAnimator = ValueAnimator.ofInt(
                isActive ?
                        mViewModel.getWidth() + getResources().getDimensionPixelOffset(R.dimen.car_detail_margin_brand_model) : 0,
                isActive ?
                        0 : mViewModel.getWidth() + getResources().getDimensionPixelOffset(R.dimen.car_detail_margin_brand_model));

        // Each frame applies the current value to both the brand container and the list, so the
        // list stays aligned under the brand field as it grows or shrinks.
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            int valueAnimation = (int) valueAnimator1.getAnimatedValue();
            if (mViewBrand != null) {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) mViewBrand.getLayoutParams();
                layoutParams.setMarginEnd(valueAnimation);
                mViewBrand.setLayoutParams(layoutParams);
            }
            if (mRecyclerView != null) {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
                layoutParams.setMarginEnd(valueAnimation);
                mRecyclerView.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                Logger.log(TAG, "onAnimationStart() called with: animator = [" + animator + "]");
                if (isActive) {
                    // Model is hidden as soon as the animation starts so brand can take over its
                    // space while the margins shrink.
                    if (mViewModel != null) mViewModel.setVisibility(View.GONE);
                    if (mEditTextBrand != null)
                        mEditTextBrand.setBackgroundResource(R.drawable.car_detail_brand_model_background);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Logger.log(TAG, "onAnimationEnd() called with: animator = [" + animator + "]");
                if (mViewBrand == null || mRecyclerView == null) return;

                // A deactivation ends with a margin of model width plus gap; resetting it to the
                // plain gap and showing model again puts model back into that space.
                if (!isActive) {

                    LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams) mViewBrand.getLayoutParams();
                    layoutParams.setMarginEnd(getResources().getDimensionPixelOffset(R.dimen.car_detail_margin_brand_model));
                    mViewBrand.setLayoutParams(layoutParams);
                    mViewModel.setVisibility(View.VISIBLE);

                    setBackground(mEditTextBrand, mViewBrandSeparator, true);

                    int drawable;
                    if (!error) drawable = -1;
                    else drawable = R.drawable.car_detail_brand_model_background_error;

                    if (drawable == -1)
                        mEditTextBrand.setBackgroundColor(getResources()
                                .getColor(R.color.car_detail_default_background));
                    else mEditTextBrand.setBackgroundResource(drawable);

                }

                // The list's end margin goes back to 0 at the end, whichever direction the
                // animation ran.
                ConstraintLayout.LayoutParams recyclerViewParams =
                        (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
                recyclerViewParams.setMarginEnd(0);
                mRecyclerView.setLayoutParams(recyclerViewParams);

                animator.removeAllListeners();
            }
        });

        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    @Override
    public void setActiveModel(boolean isActive, boolean error) {
        Logger.log(TAG, "setActiveModel() called with: active = [" + isActive + "], isError = [" + error + "]");
        ValueAnimator valueAnimator = ValueAnimator.ofInt(
                isActive ? mViewBrand.getWidth() : 0,
                isActive ? 0 : mViewBrand.getWidth());

        valueAnimator.addUpdateListener(valueAnimator1 -> {

            if (mRecyclerView == null) return;

            int valueAnimation = (int) valueAnimator1.getAnimatedValue();
            if (mViewModel != null) {
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams) mViewModel.getLayoutParams();
                layoutParams.setMarginStart(valueAnimation);
                mViewModel.setLayoutParams(layoutParams);
            }
            if (mRecyclerView != null) {
                ConstraintLayout.LayoutParams layoutParams =
                        (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
                layoutParams.setMarginStart(valueAnimation);
                mRecyclerView.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                Logger.log(TAG, "onAnimationStart() called with: animator = [" + animator + "]");
                if (mViewBrand == null || mEditTextModel == null) return;
                if (isActive) {
                    mViewBrand.setVisibility(View.GONE);
                    mEditTextModel.setBackgroundResource(R.drawable.car_detail_brand_model_background);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                Logger.log(TAG, "onAnimationEnd() called with: animator = [" + animator + "]");
                if (mViewBrand == null || mRecyclerView == null) return;

                if (!isActive) {
                    LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams) mViewModel.getLayoutParams();
                    // Start margin returns to 0 and brand becomes visible again, putting the two
                    // containers back side by side.
                    layoutParams.setMarginStart(0);
                    mViewModel.setLayoutParams(layoutParams);
                    mViewBrand.setVisibility(View.VISIBLE);

                    setBackground(mEditTextModel, mViewModelSeparator, true);

                    int drawable;
                    if (!error) drawable = -1;
                    else drawable = R.drawable.car_detail_brand_model_background_error;

                    if (drawable == -1)
                        mEditTextModel.setBackgroundColor(getResources()
                                .getColor(R.color.car_detail_default_background));
                    else mEditTextModel.setBackgroundResource(drawable);

                } else {
                    // After activation, a non-empty model text gets the cursor at its end through
                    // setSelectionModel; an empty field is left as it is.
                    String text = mEditTextModel.getText().toString();
                    if (!text.equals("")) {
                        setSelectionModel(text.length());
                    }
                }

                ConstraintLayout.LayoutParams recyclerViewParams =
                        (ConstraintLayout.LayoutParams) mRecyclerView.getLayoutParams();
                recyclerViewParams.setMarginStart(0);
                mRecyclerView.setLayoutParams(recyclerViewParams);

                animator.removeAllListeners();
            }
        });

        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setDuration(300);
        valueAnimator.start();
    }

    @Override
    public void setBrandBackground(boolean isEmpty) {
        Logger.log(TAG, "setBrandBackground() called with: isEmpty = [" + isEmpty + "]");
        int time;
        if (isEmpty) time = 300; else time = 0;
        new Handler().postDelayed(() -> {
            setBackground(mEditTextBrand, mViewBrandSeparator, isEmpty);
        }, time);
    }

    @Override
    public void setComplectBackground(boolean isEmpty) {
        Logger.log(TAG, "setComplectBackground() called with: isEmpty = [" + isEmpty + "]");
        int time;
        if (isEmpty) time = 300; else time = 0;
        new Handler().postDelayed(() -> {
            setBackground(mEditTextComplect, mViewComplectSeparator, isEmpty);
        }, time);
    }

    @Override
    public void setModelBackground(boolean isEmpty) {
        Logger.log(TAG, "setModelBackground() called with: isEmpty = [" + isEmpty + "]");
        int time;
        if (isEmpty) time = 300; else time = 0;
        new Handler().postDelayed(() -> {
            setBackground(mEditTextModel, mViewModelSeparator, isEmpty);
        }, time);
    }

    private void setBackground(View view, View separator, boolean isEmpty) {
        // Empty field: the separator is inset by car_detail_edit_text_lr on both sides and the
        // plain field background is used. Filled field: the separator spans the full width and the
        // choosing background is used. Returns early if either view is already unbound.
        if (view == null || separator == null) return;
        LinearLayout.LayoutParams brandSeparatorParams =
                (LinearLayout.LayoutParams) separator.getLayoutParams();
        int margin;
        if (isEmpty) margin = getResources().getDimensionPixelOffset(R.dimen.car_detail_edit_text_lr);
        else margin = 0;
        brandSeparatorParams.setMarginStart(margin);
        brandSeparatorParams.setMarginEnd(margin);
        separator.setLayoutParams(brandSeparatorParams);

        int backgroundBrand;
        if (isEmpty) backgroundBrand = R.drawable.car_detail_brand_model_background;
        else backgroundBrand = R.drawable.car_detail_brand_model_background_choosing;
        view.setBackgroundResource(backgroundBrand);
    }

    @Override
    public void setResult(int result) {
        Logger.log(TAG, "setResult() called with: result = [" + result + "]");
        if (getActivity() == null) return;
        getActivity().setResult(result);
    }

    @Override
    public void startPassDialog() {
        Logger.log(TAG, "startPassDialog() called");
        mListener.startPassDialog();
    }

    @Override
    public void startSmsDialog() {
        Logger.log(TAG, "startSmsDialog() called");
        mListener.startSmsDialog();
    }

    @Override
    public void closeEnterDialog() {
        Logger.log(TAG, "closeEnterDialog() called");
        mListener.closeEnterDialog();
    }

    @Override
    public void setModels(List<String> models) {
        Logger.log(TAG, "setModels() called with: models = [" + models + "]");
        int params = 0;
        if (models != null) {
            mAdapter.setList(models);
            mAdapter.notifyDataSetChanged();
            int sizeItem =
                    getResources().getDimensionPixelOffset(R.dimen.car_detail_item_text_size) +
                            getResources().getDimensionPixelOffset(R.dimen.car_detail_item_padding_tb) * 4;
            if (models.size() < 4) params = models.size() * sizeItem;
            else params = 4 * sizeItem;
        }
        // Starts from the current height, so a call made during another resize continues from
        // wherever that one left the list.
        ValueAnimator animator = ValueAnimator.ofInt(mRecyclerView.getHeight(), params);
        animator.addUpdateListener(valueAnimator -> {
            if (mRecyclerView == null) return;
            ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
            layoutParams.height = (int) valueAnimator.getAnimatedValue();
            mRecyclerView.setLayoutParams(layoutParams);
        });
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void setComplects(List<String> models) {
        Logger.log(TAG, "setComplects() called with: models = [" + models + "]");
        int params = 0;
        if (models != null) {
            mComplectAdapter.setList(models);
            mComplectAdapter.notifyDataSetChanged();
            int sizeItem =
                    getResources().getDimensionPixelOffset(R.dimen.car_detail_item_text_size) +
                            getResources().getDimensionPixelOffset(R.dimen.car_detail_item_padding_tb) * 4;
            if (models.size() < 4) params = models.size() * sizeItem;
            else params = 4 * sizeItem;
        }
        ValueAnimator animator = ValueAnimator.ofInt(mRecyclerViewComplect.getHeight(), params);
        animator.addUpdateListener(valueAnimator -> {
            if (mRecyclerViewComplect == null) return;
            ViewGroup.LayoutParams layoutParams = mRecyclerViewComplect.getLayoutParams();
            layoutParams.height = (int) valueAnimator.getAnimatedValue();
            mRecyclerViewComplect.setLayoutParams(layoutParams);
        });
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void requestModelFocus() {
        Logger.log(TAG, "requestModelFocus() called");
        mEditTextModel.requestFocus();
    }

    @Override
    public void setSelectionComplect(int selection) {
        Logger.log(TAG, "setSelectionComplect() called");
        int text = mEditTextComplect.getText().length();
        if (text < selection) selection = text;
        mEditTextComplect.setSelection(selection);
    }

    @Override
    public void setSelectionBrand(int selection) {
        Logger.log(TAG, "setSelectionBrand() called");
        int text = mEditTextBrand.getText().length();
        if (text < selection) selection = text;
        mEditTextBrand.setSelection(selection);
    }

    @Override
    public void setSelectionModel(int selection) {
        Logger.log(TAG, "setSelectionModel() called");
        int text = mEditTextModel.getText().length();
        if (text < selection) selection = text;
        mEditTextModel.setSelection(selection);
    }

    @Override
    public void shakeBrandField() {
        Logger.log(TAG, "shakeBrandField() called");
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
        mViewBrand.startAnimation(animation);
    }

    @Override
    public void setFocusableModel(boolean focus) {
        Logger.log(TAG, "setFocusableModel() called with: focusable = [" + focus + "]");
        mEditTextModel.setCursorVisible(focus);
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
     * Gives the host access to the injected presenter; it is null if onCreate could not inject it.
     */
    public CarDetailPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showDialog(DialogObject dialogObject) {
        Logger.log(TAG, "showDialog() called with: object = [" + dialogObject + "]");
        mListener.showDialog(dialogObject);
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
        Intent intent = StartActivity.newIntent(getActivity(), error);
        startActivity(intent);
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(getActivity()).getComponentHolder().releaseDrawerComponent();
    }
}
