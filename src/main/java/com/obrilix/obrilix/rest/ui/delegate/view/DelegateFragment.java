/*
 * Passive view of the delegate screen, driven by DelegatePresenter. onCreate injects the presenter
 * and gives it the car list from the arguments. onCreateView binds the views and then attaches the
 * presenter, and the presenter pushes state back through the DelegateViewContract methods: car
 * picker, SMS code field, button text, focus and keyboard. Clicks, focus gains and text changes in
 * the phone and SMS fields are forwarded to the presenter. Loading, pin, fingerprint and dialog
 * requests go to the host activity through mShower. On each view destroy the presenter is
 * detached, but it is destroyed and its component released only when the activity is finishing.
 */
package com.obrilix.obrilix.rest.ui.delegate.view;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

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
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.delegate.component.DelegateComponent;
import com.obrilix.obrilix.rest.ui.delegate.presenter.DelegatePresenter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DelegateFragment extends Fragment implements DelegateViewContract
{
    private static final String TAG = DelegateFragment.class.getSimpleName();

    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String ARG_CARS = "ARG_CARS";

    /**
     * The host activity, set in onAttach only when it implements DelegateShower. Every Shower call
     * below forwards to it.
     */
    private DelegateShower mShower;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, once per created
     * view.
     */
    private Unbinder mUnbinder;

    /**
     * Injected in onCreate. It outlives a single view, because onDestroyView destroys it only when
     * the activity is finishing.
     */
    @Inject
    DelegatePresenter mPresenter;

    @BindView(R.id.delegate_layout_number_picker)
    ViewGroup mViewNumberPicker;
    @BindView(R.id.delegate_number_picker)
    NumberPicker mNumberPicker;
    @BindView(R.id.delegate_button)
    Button mButton;
    @BindView(R.id.delegate_layout_pick_car_text_view)
    TextView mTextViewPickCar;
    @BindView(R.id.delegate_enter_sms)
    View mViewEnterSms;
    @BindView(R.id.delegate_enter_sms_edit_text)
    EditText mEditTextEnterSms;
    /**
     * Order matters: index 0 is the master phone field and index 1 the new phone field.
     * onMasterPhoneChange and onNewPhoneChange read them by these indexes.
     */
    @BindViews(
            {
            R.id.delegate_master_phone_edit_text, R.id.delegate_new_phone_edit_text
            }
    )
    List<MaskedEditText> mEditTextList;


    /**
     * The cars travel in the arguments Bundle, so the fragment can read them again in onCreate
     * when it is recreated.
     */
    public static DelegateFragment newInstance(ArrayList<Car> cars)
    {

        Bundle args = new Bundle();
        args.putParcelableArrayList(ARG_CARS, cars);
        DelegateFragment fragment = new DelegateFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof DelegateShower) mShower = (DelegateShower) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection has to come before the setCars call below, because mPresenter is null until
        // inject runs.
        App.getApp(getActivity())
                .getComponentHolder()
                .<DelegateComponent>getFragmentComponent(getClass())
                .inject(this);

        // Arguments are null only when the fragment was built without newInstance. In that case
        // the presenter is given no cars.
        if (getArguments() != null) mPresenter.setCars(getArguments().getParcelableArrayList(ARG_CARS));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_delegate, container, false);

        // Binding happens before attachView and viewIsReady, so the bound fields already exist
        // when the presenter starts calling back into the view.
        mUnbinder = ButterKnife.bind(this, view);

        // Each phone field gets an editor-action listener that only logs. Returning false leaves
        // the action unconsumed, so the keyboard's default handling still runs.
        ViewCollections.run(mEditTextList, (view1, i) -> view1.setOnEditorActionListener(
                (v, i1, keyEvent) -> {
                    Logger.log(
                            TAG,
                            "onEditorAction() called with: textView = [" + v + "], i = [" + i1 + "], " + "keyEvent = [" + keyEvent + "]");
                    return false;
                }));


        // attachView comes before viewIsReady so the presenter has a view to update once it
        // starts.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding nulls every bound field and removes their listeners, so view methods must not
        // be called on this fragment after this point.
        mUnbinder.unbind();

        // Detaching on every view destroy keeps the presenter from touching dead views.
        mPresenter.detachView();
        // When the activity is only being recreated, not finishing, the presenter and the fragment
        // component are kept for the next view.
        if (getActivity() != null && getActivity().isFinishing())
        {
            mPresenter.destroy();
            App.getApp(getActivity())
                    .getComponentHolder()
                    .releaseFragmentComponent(getClass());
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mPresenter.onPause();

    }

    // Overridden Methods


    @Override
    public void finish()
    {
        Logger.log(TAG, "finish() called");
        // A detached fragment has no activity, so there is nothing to finish.
        if (getActivity() == null) return;
        getActivity().finish();
    }

    @Override
    public void showBackMessage()
    {
        Logger.log(TAG, "showBackMessage() called");
        Toast.makeText(getActivity(), R.string.back_for_exit_text, Toast.LENGTH_SHORT)
                .show();
    }

    @Override
    public void startLoading()
    {
        Logger.log(TAG, "startLoading() called");
        // Like the other Shower methods here, this only logs and passes the call to the host.
        mShower.startLoading();
    }

    @Override
    public void stopLoading()
    {
        Logger.log(TAG, "stopLoading() called");
        mShower.stopLoading();
    }

    @Override
    public boolean startPinCheck()
    {
        Logger.log(TAG, "startPinCheck() called");
        // The host's boolean is returned unchanged.
        return mShower.startPinCheck();
    }

    @Override
    public boolean closePinCheck()
    {
        Logger.log(TAG, "closePinCheck() called");
        return mShower.closePinCheck();
    }

    @Override
    public void readyFingerprint()
    {
        Logger.log(TAG, "readyFingerprint() called");
        mShower.readyFingerprint();
    }

    @Override
    public void cancelFingerprint()
    {
        Logger.log(TAG, "cancelFingerprint() called");
        mShower.cancelFingerprint();
    }

    @Override
    public void showDialog(DialogObject object)
    {
        Logger.log(TAG, "showDialog() called with: object = [" + object + "]");
        mShower.showDialog(object);
    }

    @Override
    public void showAlarmDialog(AlarmEvent event)
    {
        Logger.log(TAG, "showAlarmDialog() called with: event = [" + event + "]");
        mShower.showAlarmDialog(event);
    }

    @Override
    public void closeAlarmDialog()
    {
        Logger.log(TAG, "closeAlarmDialog() called");
        mShower.closeAlarmDialog();
    }

    @OnClick(
            {
                    R.id.delegate_button, R.id.delegate_layout_pick_car_text_view
            }
    )
    void onClick(View view)
    {
        // Both ids are wired to this method by @OnClick, so the switch tells the button apart from
        // the pick-car text.
        switch (view.getId())
        {
            case R.id.delegate_button:
                Logger.log(TAG, "onClick: button");
                mPresenter.onButtonClick();
                break;
            case R.id.delegate_layout_pick_car_text_view:
                Logger.log(TAG, "onClick: pick car");
                mPresenter.onPickCar();
                break;
        }
    }

    /**
     * Called from the text watcher on the master phone field at every text change. It passes the
     * field's raw text, not the masked display text.
     */
    void onMasterPhoneChange()
    {
        Logger.log(TAG, "onMasterPhoneChange() called");
        mPresenter.onMasterPhoneChange(mEditTextList.get(0).getRawText());
    }

    void onNewPhoneChange()
    {
        Logger.log(TAG, "onNewPhoneChange() called");
        // Index 1 of mEditTextList is the new phone field.
        mPresenter.onNewPhoneChange(mEditTextList.get(1).getRawText());
    }

    /**
     * Also fires when setEnterSmsField sets the text, so the presenter gets its own code back
     * through enterSms.
     */
    void onEnterSms(CharSequence sequence)
    {
        Logger.log(TAG, "onEnterSms() called with: sequence = [" + sequence + "]");
        mPresenter.enterSms(sequence.toString());
    }

    @OnFocusChange(
            {
                    R.id.delegate_master_phone_edit_text, R.id.delegate_new_phone_edit_text
            }
    )
    void onFocusChange(boolean b)
    {
        Logger.log(TAG, "onFocusChange() called with: b = [" + b + "]");

        // Only gaining focus reaches the presenter. Losing focus is just logged.
        if (b)
        {
            mPresenter.onFocusChange();
        }
    }

    @Override
    public void showPickCar()
    {
        // The early return keeps a slide transition from starting when the picker is already
        // shown.
        if (mViewNumberPicker.getVisibility() == View.VISIBLE) return;
        Logger.log(TAG, "showPickCar() called");
        // beginDelayedTransition has to run before the visibility change so that the change is
        // animated as a slide from the bottom.
        TransitionManager.beginDelayedTransition(mViewNumberPicker, new Slide(Gravity.BOTTOM));
        mViewNumberPicker.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePickCar()
    {
        // This mirrors showPickCar: nothing happens if the picker is already GONE.
        if (mViewNumberPicker.getVisibility() == View.GONE) return;
        Logger.log(TAG, "hidePickCar() called");
        TransitionManager.beginDelayedTransition(mViewNumberPicker, new Slide(Gravity.BOTTOM));
        mViewNumberPicker.setVisibility(View.GONE);
    }

    @Override
    public void clearFocus()
    {
        Logger.log(TAG, "clearFocus() called");
        // Clears focus on both phone fields through the bound list.
        ViewCollections.run(mEditTextList, (view, i) -> view.clearFocus());
    }

    @Override
    public void hideKeyboard()
    {
        Logger.log(TAG, "hideKeyboard() called");
        if (getActivity() == null) return;
        // Without a focused view there is no window token to hide the keyboard from.
        if (getActivity().getCurrentFocus() == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null)
        {
            // HIDE_NOT_ALWAYS hides the soft keyboard unless it was shown explicitly.
            inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void setNumberPicker(List<Car> cars)
    {
        Logger.log(TAG, "setNumberPicker() called with: cars = [" + cars + "]");

        // Picker positions match list indexes. For example, with 3 cars the range is 0 to 2 and
        // position i shows the gosnomer of cars.get(i).
        String[] pickerValues = new String[cars.size()];

        mNumberPicker.setMinValue(0);
        mNumberPicker.setMaxValue(cars.size() - 1);

        for (int i = 0; i < cars.size(); i++)
        {
            pickerValues[i] = cars.get(i)
                    .getGosnomer();
        }

        mNumberPicker.setDisplayedValues(pickerValues);
        // Blocks focus for the picker's children, so its inner text field cannot take focus.
        mNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The presenter receives the new position, not a Car. It maps the index back to its own
        // list.
        mNumberPicker.setOnValueChangedListener((picker, oldVal, newVal) -> mPresenter.onValueChanged(newVal));

    }

    @Override
    public void setPickedCar(String gosnomer)
    {
        Logger.log(TAG, "setPickedCar() called with: gosnomer = [" + gosnomer + "]");
        // The pick-car text view shows the chosen car's gosnomer.
        mTextViewPickCar.setText(gosnomer);
    }

    @Override
    public void setNumberPickerValue(int i)
    {
        Logger.log(TAG, "setNumberPickerValue() called with: i = [" + i + "]");
        // i is a picker position in the range set by setNumberPicker.
        mNumberPicker.setValue(i);
    }

    @Override
    public void setButton(int string)
    {
        // The int is passed to TextView.setText(int), which treats it as a string resource id.
        mButton.setText(string);
    }

    @Override
    public void showEnterSmsField()
    {
        Logger.log(TAG, "showEnterSmsField() called");
        mViewEnterSms.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEnterSmsField()
    {
        Logger.log(TAG, "hideEnterSmsField() called");
        mViewEnterSms.setVisibility(View.GONE);
    }

    @Override
    public void setEnterSmsField(String code)
    {
        Logger.log(TAG, "setEnterSmsField() called with: text = [" + code + "]");
        // setText triggers the SMS field's text watcher, so onEnterSms runs with this code.
        // setSelection then moves the cursor to the end, for example position 4 for "1234".
        mEditTextEnterSms.setText(code);
        mEditTextEnterSms.setSelection(code.length());
    }

    @Override
    public void setFieldsNotEnabled()
    {
        Logger.log(TAG, "setFieldsNotEnabled() called");
        // Disables the pick-car text and both phone fields. The SMS field and the button are not
        // touched.
        mTextViewPickCar.setEnabled(false);
        for (MaskedEditText maskedEditText : mEditTextList)
        {
            maskedEditText.setEnabled(false);
        }
    }

    @Override
    public void startPinCheckBeforeRequest()
    {
        Logger.log(TAG, "startPinCheckBeforeRequest() called");
        mShower.startPinCheckBeforeRequest();
    }

    @Override
    public void setResult(int result)
    {
        Logger.log(TAG, "setResult() called with: result = [" + result + "]");
        if (getActivity() == null) return;
        // Sets the result on the host activity. This is skipped when the fragment is detached.
        getActivity().setResult(result);
    }

    @Override
    public void startStartActivity(int from)
    {
        Logger.log(TAG, "startStartActivity() called with: error = [" + from + "]");
        // Opens StartActivity and passes the from value through its newIntent.
        startActivity(StartActivity.newIntent(getActivity(), from));
    }

    @Override
    public void releaseDrawerComponent()
    {
        Logger.log(TAG, "releaseDrawerComponent() called");
        // Releases the drawer component held by the app-wide component holder.
        App.getApp(getActivity())
                .getComponentHolder()
                .releaseDrawerComponent();
    }

    /**
     * DelegateActivity uses this to forward back presses and pin results.
     */
    public DelegatePresenter getPresenter()
    {
        return mPresenter;
    }
}
