/*
 * Hosts the car-detail fragment, building it from intent extras that carry the car, a message and
 * a demo flag, and picks the toolbar title by whether the car is new. It owns the enter-code
 * dialog for a password or SMS code and forwards its text, OK and Cancel to the fragment's
 * presenter. The dialog is hidden while a PIN check runs and shown again when that check closes.
 * Back presses and PIN results also go to the presenter, so mFragment must be set by
 * createFragment before any of these arrive.
 */
package com.obrilix.obrilix.rest.ui.car_detail.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.InputType;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.ui.AbstractActivity;

public class CarDetailActivity extends AbstractActivity implements CarDetailActivityListener {

    private static final String TAG = CarDetailActivity.class.getSimpleName();
    /**
     * Keys are prefixed with the fully qualified class name so they are unique to this activity.
     */
    private static final String EXTRA_CAR = CarDetailActivity.class.getName() + ".EXTRA_CAR";
    private static final String EXTRA_MESSAGE = CarDetailActivity.class.getName() + ".EXTRA_MESSAGE";
    private static final String EXTRA_IS_DEMO = CarDetailActivity.class.getName() + ".EXTRA_IS_DEMO";

    /**
     * Last enter-code dialog built; null until the first startEnterDialog call and replaced on
     * each later one.
     */
    private AlertDialog mEnterDialog;
    /**
     * Set when a PIN check hides a showing enter-code dialog, so closePinCheck knows to show it
     * again.
     */
    private boolean mShouldShowEnterDialog = false;
    private CarDetailFragment mFragment;

    public static Intent newIntent(Context packageContext, Car car, String message) {
        Intent intent = new Intent(packageContext, CarDetailActivity.class);
        intent.putExtra(EXTRA_CAR, car);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_IS_DEMO, false);
        return intent;
    }

    /**
     * Demo mode sends an empty message and a true demo flag, which createFragment passes on to the
     * fragment.
     */
    public static Intent newDemoIntent(Context packageContext, Car car) {
        Intent intent = new Intent(packageContext, CarDetailActivity.class);
        intent.putExtra(EXTRA_CAR, car);
        intent.putExtra(EXTRA_MESSAGE, "");
        intent.putExtra(EXTRA_IS_DEMO, true);
        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The fragment is kept in mFragment because PIN results, back presses and dialog events
        // reach the presenter through it; a missing demo extra counts as false.
        return mFragment = (CarDetailFragment.newInstance((Car)getIntent().getParcelableExtra(EXTRA_CAR), getIntent().getStringExtra(EXTRA_MESSAGE), getIntent().getBooleanExtra(EXTRA_IS_DEMO, false)));
    }

    @Override
    protected int getToolbarText() {
        Car car = getIntent().getParcelableExtra(EXTRA_CAR);
        // A missing car or one whose isNew() is true gets the add header; only an existing car
        // gets the detail header.
        if(car != null && !car.isNew()) {
            return R.string.car_detail_header;
        }else{
            return R.string.car_detail_header_add;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog still showing is dismissed whenever the activity is destroyed, so its window
        // does not outlive the activity.
        if (mEnterDialog != null && mEnterDialog.isShowing()) {
            mEnterDialog.dismiss();
        }

    }

    @Override
    public boolean startPinCheck() {
        Logger.log(TAG, "startPinCheck() called");
        // The dialog is hidden only when the base class reports that the check started, and the
        // flag records that it must return.
        if (super.startPinCheck()) {
            if(mEnterDialog != null && mEnterDialog.isShowing()) {
                mShouldShowEnterDialog = true;
                mEnterDialog.dismiss();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean closePinCheck() {
        if (super.closePinCheck()) {
            // The flag is cleared before showing, so a second close without a new PIN check does
            // not show the dialog again.
            if (mShouldShowEnterDialog) {
                mShouldShowEnterDialog = false;
                mEnterDialog.show();
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setPinResult(int result) {
        Logger.log(TAG, "onPinResult() called with: result = [" + result + "]");
        mFragment.getPresenter().onPinResult(result);
    }

    @Override
    public void startPassDialog() {
        Logger.log(TAG, "startPassDialog() called");
        startEnterDialog(false);
    }

    @Override
    public void startSmsDialog() {
        Logger.log(TAG, "startSmsDialog() called");
        startEnterDialog(true);
    }

    /**
     * With isSms true the input is numeric, the explanation is visible and the SMS header is used;
     * with false the explanation is hidden and the input is hidden password text with the
     * capital-letters flag.
     */
    private void startEnterDialog(boolean isSms) {
        View view = getLayoutInflater().inflate(R.layout.dialog_enter_code, null);

        int explanationVisibility = isSms ? TextView.VISIBLE : TextView.GONE;
        view.findViewById(R.id.enter_code_explanation).setVisibility(explanationVisibility);

        int headerTextRes = isSms ? R.string.enter_code_header_sms : R.string.enter_code_header_pass;
        ((TextView) view.findViewById(R.id.enter_code_header)).setText(headerTextRes);

        int inputType = isSms ? InputType.TYPE_CLASS_NUMBER
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
        EditText passEditText = (EditText) view.findViewById(R.id.enter_code_edit_text);
        passEditText.setInputType(inputType);
        passEditText.requestFocus();

        // Each change passes the whole current text as a String, including the text present when
        // subscribing, so the presenter always sees the full code.
        RxTextView.textChanges(passEditText)
                .map(CharSequence::toString)
                .subscribe(text -> mFragment.getPresenter().onEnterCodeTextChange(text));

        RxView.clicks(view.findViewById(R.id.enter_code_button_cancel))
                .subscribe(o -> mFragment.getPresenter().onEnterCodeCancel());

        RxView.clicks(view.findViewById(R.id.enter_code_button_ok))
                .subscribe(o -> mFragment.getPresenter().onEnterCodeOk());

        // On every layout pass the dialog content is set to the display's full width while keeping
        // its current height.
        RxView.globalLayouts(view)
                .subscribe(o -> {
                    try {
                        Display display = getWindowManager().getDefaultDisplay();
                        Point point = new Point();
                        display.getSize(point);
                        int width = point.x;
                        view.setLayoutParams(new FrameLayout.LayoutParams(new ViewGroup.MarginLayoutParams(width, view.getHeight())));
                    } catch (Resources.NotFoundException | NullPointerException e) {
                        e.printStackTrace();
                    }
                });

        // Built with the EnterCode style and shown at once; mEnterDialog now refers to this new
        // instance.
        mEnterDialog = new AlertDialog.Builder(CarDetailActivity.this, R.style.EnterCode)
                .setView(view)
                .create();
        mEnterDialog.show();
    }

    @Override
    public void closeEnterDialog() {
        Logger.log(TAG, "closeEnterDialog() called");
        // Does nothing when no dialog was built yet or it is already hidden.
        if (mEnterDialog != null && mEnterDialog.isShowing()) {
            mEnterDialog.dismiss();
        }
    }

    @Override
    public void setToolbarText(int text) {
        Logger.log(TAG, "setToolbarText() called with: text = [" + text + "]");
        // Without an action bar the title is left unchanged.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(text);
        }
    }

    @Override
    public void onBackPressed() {
        // The base back behaviour is not called; the presenter decides, and the demo presenter,
        // for example, finishes the view.
        mFragment.getPresenter().onBackPressed();
    }
}
