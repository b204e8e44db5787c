/*
 * Runs a settings screen inside a drawer. It forwards row clicks, switch changes, SOS number edits
 * and focus changes to an injected SettingsPresenter, and it draws whatever the presenter sends
 * back through the SettingsViewContract methods. Injection happens in onCreate only when arguments
 * exist, so a null presenter marks an uninjected fragment and the lifecycle hooks then do nothing.
 * setTabs opens or closes the PIN, audio and SOS sections and starts or stops three RxJava
 * interval loops for their animations; each loop's disposable also sits in a shared
 * CompositeDisposable cleared in onDestroyView. Loading, PIN-check, fingerprint and dialog
 * requests go to the hosting activity through Shower.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import br.com.sapereaude.maskedEditText.MaskedEditText;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;
import butterknife.Unbinder;
import butterknife.ViewCollections;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Constants;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementActivity;
import com.obrilix.obrilix.rest.ui.autostart.view.AutostartActivity;
import com.obrilix.obrilix.rest.ui.delegate.view.DelegateActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.DrawerMenuItem;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component.SettingsComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component.SettingsModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsCommand;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsState;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SosResult;
import com.obrilix.obrilix.rest.ui.pin.view.PinActivity;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.SortButtonsActivity;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.plattysoft.leonids.ParticleSystem;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.Fade;
import com.transitionseverywhere.Recolor;
import com.transitionseverywhere.Transition;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SettingsFragment extends DrawerFragment implements SettingsViewContract {

    /**
     * Rows whose label is set from mViewTexts by the same index in onCreateView, so this id list
     * and mViewTexts must keep the same order and length (five each).
     */
    @BindViews({R.id.settings_sort_labels, R.id.settings_autostart, R.id.settings_agreement,
            R.id.settings_delegate, R.id.settings_log_out})
    List<View> mViewList;

    /**
     * Result icons for the three SOS numbers, indexed 0 to 2 like mEditTextList.
     */
    @BindViews({R.id.settings_sos_result_1, R.id.settings_sos_result_2, R.id.settings_sos_result_3})
    List<ImageView> mImageViewResults;

    /**
     * All clickable settings rows. setTabs and the setNotEnable methods reach them by fixed index:
     * 0 sort labels, 1 autostart, 2 pin, 3 audio, 4 sos, 5 delegate. Reordering these ids changes
     * which row each index hits.
     */
    @BindViews({R.id.settings_sort_labels, R.id.settings_autostart, R.id.settings_pin,
            R.id.settings_audio, R.id.settings_sos, R.id.settings_delegate, R.id.settings_agreement,
            R.id.settings_log_out})
    List<View> mViews;

    /**
     * Three phone line views that animateSosPhone shows one at a time in a repeating cycle.
     */
    @BindViews({R.id.settings_sos_phone_line_1, R.id.settings_sos_phone_line_2,
            R.id.settings_sos_phone_line_3})
    List<View> mViewLines;

    /**
     * SOS phone inputs. A field's position in this list is the id exchanged with the presenter in
     * setSosNumber, setPhone, setPhoneMask, setFocus and onFocusChanged.
     */
    @BindViews({R.id.settings_sos_layout_edit_text_1, R.id.settings_sos_layout_edit_text_2,
            R.id.settings_sos_layout_edit_text_3})
    List<MaskedEditText> mEditTextList;

    /**
     * Four digit images in the PIN section, filled with random digit drawables by
     * animatePinBackground.
     */
    @BindViews({R.id.settings_pin_background_0, R.id.settings_pin_background_1,
            R.id.settings_pin_background_2, R.id.settings_pin_background_3})
    List<ImageView> mPinBack;

    /**
     * Scene root for the expand and collapse transition in setTabs.
     */
    @BindView(R.id.settings_root)
    ViewGroup mSettingsRoot;

    /**
     * Arrow rotated by animateArrow when the PIN section opens or closes.
     */
    @BindView(R.id.settings_pin_image_view)
    ImageView mImageViewPin;

    @BindView(R.id.settings_pin_layout)
    View mViewPinLayout;

    /**
     * Its checked changes drive both the particle animation and the presenter; setAudioChecked
     * sets it from the presenter side.
     */
    @BindView(R.id.settings_audio_switch)
    Switch mSwitchAudio;

    @BindView(R.id.settings_audio_image_view)
    ImageView mImageViewAudio;

    /**
     * Anchor that each audio tick moves to a random horizontal margin before emitting particles
     * from it.
     */
    @BindView(R.id.settings_audio_emitter)
    View mEmitter;

    /**
     * Visible only while the audio animation is on; its id is also the parent given to
     * ParticleSystem.
     */
    @BindView(R.id.settings_audio_background)
    RelativeLayout mLayoutAudioBackground;

    @BindView(R.id.settings_sos_image_view)
    ImageView mImageViewSos;

    @BindView(R.id.settings_sos_layout)
    View mViewLayoutSos;

    /**
     * Scene root for the fade between SOS phone lines.
     */
    @BindView(R.id.settings_sos_phone)
    ViewGroup mPhoneRoot;

    /**
     * Stays as laid out until showFingerprintSwitch makes it visible; its checked changes go
     * straight to the presenter.
     */
    @BindView(R.id.settings_pin_switch)
    Switch mSwitchUseFingerprint;

    @BindView(R.id.settings_pin_button)
    Button mButtonPin;

    /**
     * Shown and hidden together with the PIN layout in setTabs.
     */
    @BindView(R.id.settings_pin_background)
    View mViewPinBack;

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_IS_DRAWER = "ARG_IS_DRAWER";
    private static final String ARG_CARS = "ARG_CARS";
    private static final String ARG_IS_DEMO = "ARG_IS_DEMO";
    private static final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Null when onCreate had no arguments to build a component. onCreateView, onResume, onPause
     * and onDestroyView all return early in that case.
     */
    @Inject SettingsPresenter mPresenter;
    @Inject Configs mConfigs;

    /**
     * Holds all three animation subscriptions so onDestroyView can dispose any still running;
     * clear disposes them and leaves the container usable.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Shared source for particle positions, start times, digit choices and which PIN digit
     * changes.
     */
    private Random mRandom = new Random();
    /**
     * Current subscription of each animation loop, kept separately so one loop can be stopped or
     * restarted without touching the others.
     */
    private Disposable mDisposablePin;
    private Disposable mDisposableAudio;
    private Disposable mDisposableAnimateSosPhone;
    /**
     * Set only when onCreateView binds views, which it does only with a presenter; onDestroyView
     * unbinds under the same check.
     */
    private Unbinder mUnbinder;
    /**
     * Label resources matched to mViewList by index.
     */
    private int[] mViewTexts = {
            R.string.settings_sort_labels, R.string.settings_autostart,
            R.string.agreement, R.string.settings_delegate, R.string.settings_log_out};

    /**
     * Hosting activity, set in onAttach only if it implements Shower. The loading, PIN-check,
     * fingerprint and dialog methods call it directly, so they require such a host.
     */
    private Shower mShower;

    /**
     * Packs the flags and car list into arguments; onCreate reads them back to build the injection
     * module and seed the presenter. The cast requires the list passed in to be an ArrayList at
     * runtime, or a ClassCastException is thrown.
     */
    public static SettingsFragment newInstance(boolean isDrawer,
                                               List<Car> cars,
                                               boolean isDemo) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_DRAWER, isDrawer);
        args.putParcelableArrayList(ARG_CARS, (ArrayList) cars);
        args.putBoolean(ARG_IS_DEMO, isDemo);
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a Shower leaves mShower null.
        if (context instanceof Shower)
            mShower = (Shower) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component comes from the app-wide holder, keyed by this fragment class, with a
        // module built from the drawer and demo flags. Without arguments nothing is injected and
        // mPresenter stays null.
        SettingsComponent component = getArguments() != null
                ? (SettingsComponent) App.getApp(getActivity())
                .getComponentHolder()
                .getFragmentComponent(getClass(),
                        new SettingsModule(getArguments().getBoolean(ARG_IS_DRAWER),
                        getArguments().getBoolean(ARG_IS_DEMO)))
                : null;
        if (component != null)
            component.inject(this);

        // Presenter setup happens before any view exists. The SOS edit flag comes from the hosting
        // activity's intent, defaulting to false, and the cars from the arguments. getArguments()
        // is non-null here because injection happens only when arguments exist.
        if (mPresenter != null) {
            if (getActivity() != null) {
                boolean shouldEditSos = getActivity()
                        .getIntent()
                        .getBooleanExtra(Constants.EXTRA_SHOULD_EDIT_SOS, false);
                mPresenter.setShouldEditSos(shouldEditSos);
            }
            mPresenter.setCars(getArguments().getParcelableArrayList(ARG_CARS));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Without a presenter the layout is returned unbound, so none of the view fields are set.
        if (mPresenter == null)
            return view;

        mUnbinder = ButterKnife.bind(this, view);
        ViewCollections.run(mViewList, (View itemView, int index) ->
                ((TextView) itemView.findViewById(R.id.settings_item_text_view)).setText(mViewTexts[index]));

        // The audio animation follows the switch at once, before the presenter is told of the
        // change.
        mSwitchAudio.setOnCheckedChangeListener((compoundButton, b) -> {
            animateAudio(b);
            mPresenter.onSwitchAudio(b);
        });

        mSwitchUseFingerprint.setOnCheckedChangeListener((compoundButton, b) ->
                mPresenter.onSwitchUseFingerprint(b));

        // Attaching first means any contract calls the presenter makes from viewIsReady reach a
        // bound view.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter == null)
            return;
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter == null)
            return;
        mPresenter.onPause();
    }

    /**
     * Teardown order: unbind the views, detach and destroy the presenter, release the
     * fragment-scoped component from the holder, then dispose every animation loop.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter == null)
            return;
        mUnbinder.unbind();
        mPresenter.detachView();
        mPresenter.destroy();
        App.getApp(getActivity()).getComponentHolder().releaseFragmentComponent(getClass());
        mCompositeDisposable.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The codes match those used in startAutostartActivity (104) and startDelegateActivity
        // (105). The result code goes to the presenter only for these two, and every result still
        // reaches the superclass.
        if (requestCode == 104) {
            if (mPresenter != null)
                mPresenter.onRequestAutostart(resultCode);
        } else if (requestCode == 105) {
            if (mPresenter != null)
                mPresenter.onRequestDelegate(resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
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
    public DrawerMenuItem getDrawerMenu() {
        return DrawerMenuItem.SETTINGS;
    }

    @Override
    public void setAudioChecked(boolean b) {
        Logger.log(TAG, "setAudioChecked() called with: b = [" + b + "]");
        mSwitchAudio.setChecked(b);
    }

    @Override
    public void setTabs(SettingsState pin, SettingsState audio, SettingsState sos, boolean animateAudio) {
        Logger.log(TAG, "setTabs() called with: pin = [" + pin + "], audio = [" + audio + "], sos = [" + sos + "], shouldAudio = [" + animateAudio + "]");
        int visibilityPin = pin == SettingsState.OPEN
                ? View.VISIBLE
                : View.GONE;
        int visibilityAudio = audio == SettingsState.OPEN
                ? View.VISIBLE
                : View.GONE;
        int visibilitySos = sos == SettingsState.OPEN
                ? View.VISIBLE
                : View.GONE;
        int backgroundPin = pin == SettingsState.OPEN
                ? getResources().getColor(R.color.settings_tab_background)
                : 0;
        int backgroundAudio = audio == SettingsState.OPEN
                ? getResources().getColor(R.color.settings_tab_background)
                : 0;
        int backgroundSos = sos == SettingsState.OPEN
                ? getResources().getColor(R.color.settings_tab_background)
                : 0;

        // Runs on every setTabs call. When asked to animate, animateSosPhone restarts its cycle
        // from the first line and animatePinBackground re-rolls all four digits.
        animateSosPhone(sos == SettingsState.OPEN);
        animatePinBackground(pin == SettingsState.OPEN);
        Transition fade = new Fade();

        // Targets are added to the fade before beginDelayedTransition, and the visibility changes
        // come only after it so they are animated. That is why the same comparison appears twice.
        if (visibilityPin != mViewPinLayout.getVisibility()) {
            animateArrow(mImageViewPin, pin);
            fade.addTarget(mViewPinLayout);
        }
        if (visibilityAudio != mSwitchAudio.getVisibility()) {
            animateArrow(mImageViewAudio, audio);
            fade.addTarget(mSwitchAudio);
        } if (visibilitySos != mViewLayoutSos.getVisibility()) {
            animateArrow(mImageViewSos, sos);
            fade.addTarget(mViewLayoutSos);
        }

        // Fade covers sections appearing or disappearing, ChangeBounds moves the rows around them,
        // and Recolor animates the row backgrounds set after this call.
        TransitionSet transitionSet = new TransitionSet();
        transitionSet.addTransition(fade);
        transitionSet.addTransition(new ChangeBounds());
        transitionSet.addTransition(new Recolor());
        TransitionManager.beginDelayedTransition(mSettingsRoot, transitionSet);

        // Only sections whose state differs are changed; the PIN digit background follows the PIN
        // layout.
        if (visibilityPin != mViewPinLayout.getVisibility()) {
            mViewPinLayout.setVisibility(visibilityPin);
            mViewPinBack.setVisibility(visibilityPin);
        } if (visibilityAudio != mSwitchAudio.getVisibility()) {
            mSwitchAudio.setVisibility(visibilityAudio);
        } if (visibilitySos != mViewLayoutSos.getVisibility()) {
            mViewLayoutSos.setVisibility(visibilitySos);
        }

        // Indexes 2, 3 and 4 of mViews are the pin, audio and sos rows.
        mViews.get(2).setBackgroundDrawable(new ColorDrawable(backgroundPin));
        mViews.get(3).setBackgroundDrawable(new ColorDrawable(backgroundAudio));
        mViews.get(4).setBackgroundDrawable(new ColorDrawable(backgroundSos));
        // Particles run only while the audio section is open and the caller asks for them. For
        // example, audio OPEN with animateAudio false stops any running loop and hides the
        // background.
        animateAudio(audio == SettingsState.OPEN &&
                animateAudio);
    }


    /**
     * Turns the arrow from 0 to 90 degrees when opening and from 90 back to 0 when closing; the
     * start angle is set explicitly, not read from the view's current rotation.
     */
    private void animateArrow(ImageView view, SettingsState state) {
        ObjectAnimator.ofFloat(view, View.ROTATION,
                state == SettingsState.OPEN ? 0 : 90,
                state == SettingsState.OPEN ? 90 : 0).start();
    }

    /**
     * Showing makes the background visible and starts a particle loop only if none is live, so
     * repeated show calls never stack loops. Hiding disposes the loop and hides the background.
     */
    private void animateAudio(boolean show) {
        if (show) {
            if (mLayoutAudioBackground.getVisibility() != View.VISIBLE)
                mLayoutAudioBackground.setVisibility(View.VISIBLE);

            if (mDisposableAudio != null && !mDisposableAudio.isDisposed())
                return;

            // Every 300 ms, on the main thread, the emitter moves to a random left margin of 0 to
            // 99 percent of the configured width and a burst fires. Example: width 1080 and a draw
            // of 37 gives 1080*37/100 = 399 pixels, since integer division drops the fraction.
            mDisposableAudio = Flowable
                    .interval(300, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(interval -> {
                        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mEmitter.getLayoutParams();
                        lp.leftMargin = mConfigs.getWidth() * mRandom.nextInt(100) / 100;
                        mEmitter.setLayoutParams(lp);

                        // Ticks keep coming until the loop is disposed, so the burst is skipped
                        // while no activity is attached.
                        if (getActivity() != null) {
                            // A system of at most 2 note particles, each lasting 5000 ms, drawn
                            // inside the audio background. oneShot emits 1 particle from the
                            // emitter with a random start time under 2000 ms, small sideways
                            // speed, a downward speed between 0.04 and 0.09, and a scale of 0.2 to
                            // 0.45.
                            new ParticleSystem(getActivity(),
                                    2,
                                    R.drawable.audio_note,
                                    5000, R.id.settings_audio_background)
                                    .setSpeedByComponentsRange(-0.005f, 0.005f, 0.04f, 0.09f)
                                    .setStartTime(mRandom.nextInt(2000))
                                    .setScaleRange(0.2f, 0.45f)
                                    .oneShot(mEmitter, 1);
                        }

                    });

            mCompositeDisposable.add(mDisposableAudio);
        } else {
            if (mDisposableAudio != null && !mDisposableAudio.isDisposed())
                mDisposableAudio.dispose();

            if (mLayoutAudioBackground.getVisibility() != View.GONE)
                mLayoutAudioBackground.setVisibility(View.GONE);
        }
    }

    private void animateSosPhone(boolean animate) {

        if (animate) {
            if (mDisposableAnimateSosPhone != null && !mDisposableAnimateSosPhone.isDisposed())
                mDisposableAnimateSosPhone.dispose();
            mDisposableAnimateSosPhone = Flowable
                    .interval(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .map(Long::intValue)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        // The fade covers all three lines for 200 ms, the same as the tick period,
                        // so one line fades out while the next fades in.
                        TransitionManager.beginDelayedTransition(mPhoneRoot,
                                new Fade()
                                        .addTarget(mViewLines.get(0))
                                        .addTarget(mViewLines.get(1))
                                        .addTarget(mViewLines.get(2))
                                        .setDuration(200));
                        // Visible exactly when the tick is a multiple of 3 (0, 3, 6, ...).
                        mViewLines.get(0).setVisibility((integer != 0 && integer % 3 != 0)
                                ? View.GONE
                                : View.VISIBLE);
                        mViewLines.get(1).setVisibility((integer - 1) % 3 == 0 ? View.VISIBLE : View.GONE);
                        mViewLines.get(2).setVisibility((integer - 2) % 3 == 0 ? View.VISIBLE : View.GONE);
                    });
            mCompositeDisposable.add(mDisposableAnimateSosPhone);
        } else {
            if (mDisposableAnimateSosPhone != null && !mDisposableAnimateSosPhone.isDisposed())
                mDisposableAnimateSosPhone.dispose();
        }
    }

    /**
     * Opening re-rolls all four digits at once, then replaces any previous loop with one that
     * changes a single random digit (index 0 to 3) each second. Closing only stops the loop and
     * leaves the last digits in place.
     */
    private void animatePinBackground(boolean animate) {
        if (animate) {
            mPinBack.get(0).setImageResource(getRandomNumber());
            mPinBack.get(1).setImageResource(getRandomNumber());
            mPinBack.get(2).setImageResource(getRandomNumber());
            mPinBack.get(3).setImageResource(getRandomNumber());
            if (mDisposablePin != null && !mDisposablePin.isDisposed())
                mDisposablePin.dispose();
            mDisposablePin = Flowable
                    .interval(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(interval -> {
                        mPinBack.get(mRandom.nextInt(4)).setImageResource(getRandomNumber());
                    });
            mCompositeDisposable.add(mDisposablePin);
        } else {
            if (mDisposablePin != null && !mDisposablePin.isDisposed())
                mDisposablePin.dispose();
        }
    }

    /**
     * Maps a uniform draw from 0 to 9 to the matching digit drawable. A draw of 9 falls through
     * the switch to the final return, so each digit has a one-in-ten chance.
     */
    private int getRandomNumber() {
        switch (mRandom.nextInt(10)) {
            case 0:
                return R.drawable.number_0;
            case 1:
                return R.drawable.number_1;
            case 2:
                return R.drawable.number_2;
            case 3:
                return R.drawable.number_3;
            case 4:
                return R.drawable.number_4;
            case 5:
                return R.drawable.number_5;
            case 6:
                return R.drawable.number_6;
            case 7:
                return R.drawable.number_7;
            case 8:
                return R.drawable.number_8;
        }
        return R.drawable.number_9;
    }

    @OnClick({R.id.settings_autostart, R.id.settings_sort_labels, R.id.settings_agreement,
            R.id.settings_log_out, R.id.settings_sos, R.id.settings_pin, R.id.settings_delegate,
            R.id.settings_audio})
    void onSettingsClick(View v) {
        Logger.log(TAG, "onSettingsClick() called with: view = [" + v + "]");
        SettingsCommand settingsCommand = SettingsCommand.getCommand(v.getId());
        mPresenter.onSettings(settingsCommand);
    }

    @OnClick(R.id.settings_pin_button)
    void onPinChange() {
        Logger.log(TAG, "onPinChange() called");
        mPresenter.onPinChange();
    }

    /**
     * Uses the parameter order of TextWatcher.onTextChanged (text, start, before, count). The
     * number goes to the presenter only when exactly one character was removed (before == 1) or
     * added (count == 1). For example, typing one digit gives count 1 and sends field 0's raw
     * text.
     */
    void onSosNumber1Changed(CharSequence sequence, int i, int i1, int i2) {
        MaskedEditText editText = mEditTextList.get(0);
        Logger.log(TAG, "onSosNumber1Changed() called with: sequence = ["
                + sequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "], rawText = ["
                + editText.getRawText() + "]");
        if (i2 == 1 || i1 == 1) {
            setSosNumber(0);
        }
    }

    /**
     * Same rule as for the first field, applied to index 1.
     */
    void onSosNumber2Changed(CharSequence sequence, int i, int i1, int i2) {
        MaskedEditText editText = mEditTextList.get(1);
        Logger.log(TAG, "onSosNumber2Changed() called with: sequence = ["
                + sequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "], rawText = ["
                + editText.getRawText() + "]");
        if (i2 == 1 || i1 == 1) {
            setSosNumber(1);
        }
    }

    /**
     * Same rule as for the first field, applied to index 2.
     */
    void onSosNumber3Changed(CharSequence sequence, int i, int i1, int i2) {
        MaskedEditText editText = mEditTextList.get(2);
        Logger.log(TAG, "onSosNumber3Changed() called with: sequence = ["
                + sequence + "], i = [" + i + "], i1 = [" + i1 + "], i2 = [" + i2 + "], rawText = ["
                + editText.getRawText() + "]");
        if (i2 == 1 || i1 == 1) {
            setSosNumber(2);
        }
    }

    /**
     * Sends the unmasked characters from getRawText, not the formatted text, keyed by the field's
     * list index.
     */
    private void setSosNumber(int id) {
        Logger.log(TAG, "setSosNumber() called with: id = [" + id + "]");
        mPresenter.setSosNumber(id, mEditTextList.get(id).getRawText());
    }

    @OnFocusChange({R.id.settings_sos_layout_edit_text_1, R.id.settings_sos_layout_edit_text_2,
            R.id.settings_sos_layout_edit_text_3})
    void onFocusChanged(View v, boolean b) {
        Logger.log(TAG, "onFocusChanged() called with: b = [" + b + "]");
        if (!b)
            return;
        switch (v.getId()) {
            case R.id.settings_sos_layout_edit_text_1:
                Logger.log(TAG, "onFocusEditText() called with: id = [" + 0 + "]");
                mPresenter.onFocusChanged(0);
                break;
            case R.id.settings_sos_layout_edit_text_2:
                Logger.log(TAG, "onFocusEditText() called with: id = [" + 1 + "]");
                mPresenter.onFocusChanged(1);
                break;
            case R.id.settings_sos_layout_edit_text_3:
                Logger.log(TAG, "onFocusEditText() called with: id = [" + 2 + "]");
                mPresenter.onFocusChanged(2);
                break;
        }
    }

    @Override
    public void clearFocus() {
        Logger.log(TAG, "clearFocus() called");
        ViewCollections.run(mEditTextList, (MaskedEditText editText, int index) ->
                editText.clearFocus());
    }

    @Override
    public void hideKeyboard() {
        Logger.log(TAG, "hideKeyboard() called");
        if (getActivity() == null)
            return;
        if (getActivity().getCurrentFocus() == null)
            return;
        InputMethodManager inputManager = (InputMethodManager)getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void setPhone(int id, String phoneNumber, SosResult result) {
        Logger.log(TAG, "setPhone() called with: id = [" + id + "], number = [" + phoneNumber + "], result = [" + result + "]");
        MaskedEditText editText = mEditTextList.get(id);
        if (phoneNumber.equals("")) {
            if (!editText.getMask().equals("#######")) {
                editText.setMask("#######");
                editText.setHint("Номер " + (id + 1));
            }
        } else if (!editText.getMask().equals("+7(###)###-##-##")) {
            editText.setHint(null);
            editText.setMask("+7(###)###-##-##");
        }
        if (!editText.getRawText().equals(phoneNumber))
            editText.setText(phoneNumber);
        // Ends by updating the result icon for the same field.
        setSosResult(id, result);
    }

    @Override
    public void setPhoneMask(int id, String phoneNumber) {
        Logger.log(TAG, "setPhoneMask() called with: id = [" + id + "]");
        MaskedEditText editText = mEditTextList.get(id);
        editText.setHint(null);
        editText.setMask("+7(###)###-##-##");
        editText.setText(phoneNumber);
    }

    @Override
    public void setSosResult(int id, SosResult result) {
        Logger.log(TAG, "setSosResult() called with: id = [" + id + "], result = [" + result + "]");
        ImageView imageView = mImageViewResults.get(id);
        imageView.setVisibility(result == SosResult.NONE
                ? View.INVISIBLE
                : View.VISIBLE);
        if (result == SosResult.NONE)
            return;
        imageView.setImageResource(result == SosResult.POSITIVE
                ? R.drawable.dialog_title_positive
                : R.drawable.dialog_title_negative);
    }

    @Override
    public void setFocus(int id) {
        Logger.log(TAG, "setFocus() called with: id = [" + id + "]");
        mEditTextList.get(id).requestFocus();
    }

    @Override
    public void startAutostartActivity() {
        Logger.log(TAG, "startAutostartActivity() called");
        startActivityForResult(AutostartActivity.newIntent(getActivity()), 104);
    }

    @Override
    public void startPinUpdateActivity() {
        Logger.log(TAG, "startPinUpdateActivity() called");
        startActivity(PinActivity.newIntentUpdate(getActivity()));
    }

    @Override
    public void startAgreementActivity(boolean isDemo) {
        Logger.log(TAG, "startAgreementActivity() called");
        startActivity(isDemo
                ? AgreementActivity.newIntentDemo(getActivity())
                : AgreementActivity.newIntent(getActivity()));
    }

    @Override
    public void startSortButtonsActivity() {
        Logger.log(TAG, "startSortButtonsActivity() called");
        startActivity(SortButtonsActivity.newIntent(getActivity()));
    }

    @Override
    public void startDelegateActivity(List<Car> cars) {
        Logger.log(TAG, "startDelegateActivity() called");
        startActivityForResult(DelegateActivity.newIntent(getActivity(), cars), 105);
    }

    @Override
    public void setResult(int result) {
        Logger.log(TAG, "setResult() called with: result = [" + result + "]");
        if (getActivity() == null)
            return;
        getActivity().setResult(result);
    }

    @Override
    public void startStartActivity(int code) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + code + "]");
        startActivity(StartActivity.newIntent(getActivity(), code));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(getActivity())
                .getComponentHolder()
                .releaseDrawerComponent();
    }

    @Override
    public void showFingerprintSwitch() {
        Logger.log(TAG, "showFingerprintSwitch() called");
        mSwitchUseFingerprint.setVisibility(View.VISIBLE);
    }

    @Override
    public void setFingerprintSwitch(boolean b) {
        Logger.log(TAG, "setFingerprintSwitch() called with: b = [" + b + "]");
        mSwitchUseFingerprint.setChecked(b);
    }

    @Override
    public void setNotEnableSortLabels() {
        Logger.log(TAG, "setNotEnableSortLabels() called");
        View view = mViews.get(0);
        view.setEnabled(false);
        view.findViewById(R.id.settings_item_text_view).setEnabled(false);
    }

    @Override
    public void setNotEnableAutostart() {
        Logger.log(TAG, "setNotEnableAutostart() called");
        View view = mViews.get(1);
        view.setEnabled(false);
        view.findViewById(R.id.settings_item_text_view).setEnabled(false);
    }

    @Override
    public void setNotEnableDelegationManagement() {
        Logger.log(TAG, "setNotEnableDelegationManagement() called");
        View view = mViews.get(5);
        view.setEnabled(false);
        view.findViewById(R.id.settings_item_text_view).setEnabled(false);
    }

    @Override
    public void setNotEnableSos() {
        Logger.log(TAG, "setNotEnableSos() called");
        View view = mViews.get(4);
        view.setEnabled(false);
        view.findViewById(R.id.settings_sos_text_view).setEnabled(false);
    }

    public SettingsPresenter getPresenter() {
        return mPresenter;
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

    @Override
    public void showDialog(DialogObject dialog) {
        Logger.log(TAG, "showDialog() called with: object = [" + dialog + "]");
        mShower.showDialog(dialog);
    }

    @Override
    public void showAlarmDialog(AlarmEvent event) {
        Logger.log(TAG, "showAlarmDialog() called with: event = [" + event + "]");
        mShower.showAlarmDialog(event);
    }

    @Override
    public void closeAlarmDialog() {
        Logger.log(TAG, "closeAlarmDialog() called");
        mShower.closeAlarmDialog();
    }
}
