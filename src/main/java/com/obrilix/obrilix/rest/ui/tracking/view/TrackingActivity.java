/*
 * Shows a car's position as a marker and its route as a line on a map for a chosen span: today,
 * yesterday or a custom date range. The activity is a passive view. The injected presenter
 * receives lifecycle and UI events (radio group, date fields, OK and location buttons) and draws
 * back through the view contract methods. The map arrives asynchronously from a
 * SupportMapFragment, so marker and route calls made before it is ready are stored and replayed in
 * onMapReady. The map's top padding is kept equal to the overlaid header height plus the period
 * panel height while that panel is visible. The date dialog is hidden during a PIN check and shown
 * again after it.
 */
package com.obrilix.obrilix.rest.ui.tracking.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.location.TrackingCarPosition;
import com.obrilix.obrilix.rest.ui.AbstractActivity;
import com.obrilix.obrilix.rest.ui.history.presenter.PeriodState;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.tracking.component.TrackingComponent;
import com.obrilix.obrilix.rest.ui.tracking.component.TrackingModule;
import com.obrilix.obrilix.rest.ui.tracking.presenter.TrackingPresenter;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateChosenListener;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DateDialogCreator;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.date_picker_dialog.DialogDate;

import java.util.List;

import javax.inject.Inject;

public class TrackingActivity extends AbstractActivity implements TrackingViewContract, OnMapReadyCallback,
        RadioGroup.OnCheckedChangeListener {

    private static final String TAG =
            TrackingActivity.class.getSimpleName();
    /**
     * Intent extra key for the demo flag, which onCreate passes into TrackingModule.
     */
    private static final String EXTRA_DEMO =
            TrackingActivity.class.getName() + ".EXTRA_DEMO";

    @Inject
    TrackingPresenter mPresenter;

    private GoogleMap mMap;
    private ViewGroup mRoot;
    private Marker mMarker;
    private Polyline mPolyline;
    private View mViewPeriod;

    private RadioButton mButtonToday;
    private RadioButton mButtonYesterday;
    private RadioButton mButtonPeriod;
    private TextView mTextViewDateSince;
    private TextView mTextViewDateTo;

    /**
     * Both heights stay 0 until the global layout listener first measures a non-zero value; the
     * padding sums treat 0 as "not measured yet".
     */
    private int mViewPeriodHeight;
    private int mRootHeight;

    private DatePickerDialog mDatePickerDialog;
    /**
     * Set by startPinCheck when it hides a visible date dialog, so closePinCheck knows to show it
     * again.
     */
    private boolean mShouldShowDatePickerDialog = false;

    /**
     * Route handed to createTracking before the map was ready; onMapReady draws it and then clears
     * it.
     */
    private List<TrackingCarPosition> mPositions;
    /**
     * Pending marker position as {lat, lng}, stored when createMarker runs before the map is
     * ready; only the latest call is kept.
     */
    private double[] mPosition;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, TrackingActivity.class);
        intent.putExtra(EXTRA_DEMO, false);
        return intent;
    }

    public static Intent newIntentDemo(Context context) {
        Intent intent = new Intent(context, TrackingActivity.class);
        intent.putExtra(EXTRA_DEMO, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component comes from the app's holder keyed by this class, and the demo flag
        // defaults to false when the extra is absent. Injection has to finish before attachView
        // because mPresenter is null until then.
        super.onCreate(savedInstanceState);
        ((TrackingComponent) App.getApp(this).getComponentHolder()
                .getFragmentComponent(this.getClass(),
                        new TrackingModule(getIntent().getBooleanExtra(EXTRA_DEMO, false))))
                .inject(this);
        mPresenter.attachView(this);
        mPresenter.viewIsReady();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a showing dialog here keeps its window from outliving the activity.
        if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
            mDatePickerDialog.dismiss();
        }
        mPresenter.detachView();
        // The presenter is destroyed and the component released only when the activity is leaving
        // for good; otherwise the presenter is just detached and the component stays in the
        // holder.
        if (isFinishing()) { // activity removing
            mPresenter.destroy();
            App.getApp(this).getComponentHolder().releaseFragmentComponent(this.getClass());
        }
    }

    @Override
    public void setPinResult(int pinCheck) {
        Logger.log(TAG, "setPinResult() called with: result = [" + pinCheck + "]");
        mPresenter.onPinResult(pinCheck);
    }

    @Override
    protected Fragment createFragment() {
        return new SupportMapFragment();
    }

    @Override
    protected void addFragment() {
        // The layout is inflated with attachToRoot false and then added, so the container's layout
        // params apply without attaching twice.
        View childView = getLayoutInflater().inflate(R.layout.activity_tracking, getViewContainer(), false);
        getViewContainer().addView(childView);
        FragmentManager fm = getSupportFragmentManager();
        SupportMapFragment supportMapFragment =
                (SupportMapFragment) createFragment();
        // The callback is registered before the commit, and onMapReady fires later, so mMap stays
        // null for a while and every map call below has to check it.
        supportMapFragment.getMapAsync(this);
        fm.beginTransaction()
                .replace(R.id.tracking_map, supportMapFragment)
                .commit();

        findViewById(R.id.tracking_button).setOnClickListener(v -> mPresenter.onLocationButton());
        mRoot = findViewById(R.id.tracking_root);
        // Brings the header in front so it draws over the map, which is why the map needs top
        // padding.
        mRoot.bringToFront();
        mViewPeriod = findViewById(R.id.tracking_period_layout);

        mButtonToday = findViewById(R.id.tracking_today);
        mButtonYesterday = findViewById(R.id.tracking_yesterday);
        mButtonPeriod = findViewById(R.id.tracking_period);

        mTextViewDateSince = findViewById(R.id.tracking_date_since);
        mTextViewDateSince.setOnClickListener(v -> mPresenter.onDateSince());

        mTextViewDateTo = findViewById(R.id.tracking_date_to);
        mTextViewDateTo.setOnClickListener(v -> mPresenter.onDateTo());

        findViewById(R.id.tracking_date_button_ok).setOnClickListener(v -> mPresenter.onOk());

        ((RadioGroup) findViewById(R.id.tracking_segment_group))
                .setOnCheckedChangeListener(this);

        // The listener runs on every layout pass, and each height is read until it is non-zero.
        // The period panel measures 0 while it is GONE, so its height is only captured once it has
        // first been shown. For example, a 120 px root gives padding 120, and a later 80 px panel
        // gives 200.
        RxView.globalLayouts(mRoot)
                .subscribe(o -> {
                    if (mRootHeight <= 0) {
                        mRootHeight = mRoot.getHeight();
                        if (mMap != null) {
                            mMap.setPadding(0, mRootHeight, 0, 0);
                        }
                    }
                    if (mViewPeriodHeight <= 0) {
                        mViewPeriodHeight = mViewPeriod.getHeight();
                        if (mMap != null) {
                            mMap.setPadding(0, mRootHeight + mViewPeriodHeight, 0, 0);
                        }
                    }
                });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Logger.log(TAG, "onMapReady() called with: googleMap = [" + googleMap + "]");
        mMap = googleMap;
        // Turns off the map's own toolbar buttons.
        mMap.getUiSettings().setMapToolbarEnabled(false);
        // Calls that arrived before the map existed are replayed here. The marker goes first so
        // its camera move centres on the car before the route is drawn. Each pending value is then
        // cleared so it is not drawn twice.
        if (mPosition != null) {
            createMarker(mPosition[0], mPosition[1]);
            mPosition = null;
        }
        if (mPositions != null) {
            createTracking(mPositions);
            mPositions = null;
        }
        // The root height is applied here, plus the period height while the period view is
        // shown.
        if (mRootHeight > 0) {
            mMap.setPadding(0, mRootHeight
                    + (mViewPeriod.getVisibility() == View.VISIBLE ? mViewPeriodHeight : 0), 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        // Back handling goes entirely to the presenter. super is not called, so the activity never
        // finishes on its own here.
        if (mPresenter != null) {
            mPresenter.onBackPressed();
        }
    }

    @Override
    protected int getToolbarText() {
        return R.string.tracking_label;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio id to a presenter call; any other id is ignored. It also fires
        // when setChecked checks a button from code.
        switch (checkedId) {
            case R.id.tracking_period:
                Logger.log(TAG, "onCheckedChanged: period");
                mPresenter.onPeriod();
                break;
            case R.id.tracking_today:
                Logger.log(TAG, "onCheckedChanged: today");
                mPresenter.onToday();
                break;
            case R.id.tracking_yesterday:
                Logger.log(TAG, "onCheckedChanged: yesterday");
                mPresenter.onYesterday();
                break;
        }
    }

    @Override
    public void setViewPeriod(boolean visible) {
        Logger.log(TAG, "setViewPeriod() called with: show = [" + visible + "]");
        int visibility = visible ? View.VISIBLE : View.GONE;
        // Returning early when nothing changes avoids starting an empty transition and resetting
        // the padding.
        if (mViewPeriod.getVisibility() == visibility) {
            return;
        }
        // Fade animates the panel itself, and ChangeBounds moves the other children of mRoot as
        // the panel appears or collapses.
        TransitionSet set = new TransitionSet();
        set.addTransition(new Fade());
        set.addTransition(new ChangeBounds());
        TransitionManager.beginDelayedTransition(mRoot, set);
        mViewPeriod.setVisibility(visibility);
        if (mMap != null) {
            // For example, with root 120 and panel 80 the padding is 200 when shown and 120 when
            // hidden. It is root only if the panel has not been measured yet.
            mMap.setPadding(0, mRootHeight + (visible ? mViewPeriodHeight : 0),
                    0, 0);
        }
    }

    @Override
    public void setChecked(PeriodState state) {
        // Checking a RadioButton from code makes the RadioGroup call onCheckedChanged, so the
        // presenter also receives the matching onYesterday, onToday or onPeriod.
        switch (state) {
            case YESTERDAY:
                mButtonYesterday.setChecked(true);
                break;
            case TODAY:
                mButtonToday.setChecked(true);
                break;
            case PERIOD:
                mButtonPeriod.setChecked(true);
                break;
        }
    }

    @Override
    public void setCameraPosition(double lat, double lng) {
        Logger.log(TAG, "setCameraPosition() called with: lat = [" + lat + "], lng = [" + lng + "]");
        final LatLng latLngCamera = new LatLng(lat, lng);
        // Unlike the marker and route, a camera move before the map is ready is dropped rather
        // than queued. The camera uses zoom 16 with no tilt or bearing.
        if (mMap != null) {
            mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    latLngCamera, 16, 0, 0)));
        }
    }

    @Override
    public void setDateSince(String dateString) {
        Logger.log(TAG, "setDateSince() called with: text = [" + dateString + "]");
        mTextViewDateSince.setText(dateString);
    }

    @Override
    public void setDateTo(String dateString) {
        Logger.log(TAG, "setDateTo() called with: text = [" + dateString + "]");
        mTextViewDateTo.setText(dateString);
    }

    @Override
    public void setDateSince(int stringId) {
        Logger.log(TAG, "setDateSince() called with: text = [" + stringId + "]");
        mTextViewDateSince.setText(stringId);
    }

    @Override
    public void setDateTo(int stringId) {
        Logger.log(TAG, "setDateTo() called with: text = [" + stringId + "]");
        mTextViewDateTo.setText(stringId);
    }

    @Override
    public void showDateDialog(DateChosenListener dateChosenListener, DialogDate dialogDate) {
        Logger.log(TAG, "showDateDialog() called with: listener = ["
                + dateChosenListener + "], date = ["
                + dialogDate + "]");
        // Closes any showing dialog first so two pickers never stack. The new one is kept for
        // onDestroy and the PIN-check hide and reshow.
        if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
            mDatePickerDialog.dismiss();
        }
        mDatePickerDialog = new DateDialogCreator(this, dateChosenListener)
                .createDialog(dialogDate);
    }

    @Override
    public void createMarker(double lat, double lng) {
        // Before the map is ready, only the coordinates are stored; onMapReady calls this again
        // with them.
        if (mMap == null) {
            mPosition = new double[]{lat, lng};
            return;
        }
        Logger.log(TAG, "createMarker() called");
        LatLng latLng = new LatLng(lat, lng);
        // The vector icon is drawn onto an ARGB_8888 bitmap at its intrinsic size, because the
        // marker icon is built from a bitmap. If the drawable cannot be created, a default marker
        // is used.
        VectorDrawableCompat vectorDrawableCompat =
                VectorDrawableCompat.create(getResources(),
                        R.drawable.map_car_icon, getResources().newTheme());
        if (vectorDrawableCompat != null) {
            Bitmap mutableBitmap = Bitmap.createBitmap(vectorDrawableCompat.getIntrinsicWidth(),
                    vectorDrawableCompat.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas mutableBitmapCanvas = new Canvas(mutableBitmap);
            vectorDrawableCompat.setBounds(0, 0, mutableBitmapCanvas.getWidth(),
                    mutableBitmapCanvas.getHeight());
            vectorDrawableCompat.draw(mutableBitmapCanvas);
            mMarker = mMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(mutableBitmap))
                    .position(latLng));
        } else {
            mMarker = mMap.addMarker(new MarkerOptions()
                    .position(latLng));
        }
        // Centres the camera on the new marker.
        setCameraPosition(lat, lng);
    }

    @Override
    public void removeTracking() {
        Logger.log(TAG, "removeMarker() called");
        // Each map object is removed only if it was drawn; the fields keep their references.
        if (mMarker != null) {
            mMarker.remove();
        }
        if (mPolyline != null) {
            mPolyline.remove();
        }
    }

    @Override
    public void createTracking(List<TrackingCarPosition> trackingCarPositionList) {
        // Before the map is ready, the whole list is stored for onMapReady.
        if (mMap == null) {
            mPositions = trackingCarPositionList;
            return;
        }
        Logger.log(TAG, "createTracking() called with: positions = ["
                + trackingCarPositionList + "]");
        // The line is 9 px wide and coloured from a resource. An empty list gives a line with no
        // points.
        PolylineOptions polygonOptions =
                new PolylineOptions()
                        .width(9)
                        .color(getResources()
                                .getColor(R.color.tracking_color));
        for (TrackingCarPosition position : trackingCarPositionList) {
            // getPositionX is used as latitude and getPositionY as longitude.
            polygonOptions.add(new LatLng(position.getPositionX(), position.getPositionY()));
        }
        mPolyline = mMap.addPolyline(polygonOptions);
    }

    @Override
    public boolean startPinCheck() {
        Logger.log(TAG, "startPinCheck() called");
        // When super returns false, any showing date dialog is hidden and remembered, and this
        // returns true. When super returns true, this returns false and nothing else happens.
        if (!super.startPinCheck()) {
            if (mDatePickerDialog != null && mDatePickerDialog.isShowing()) {
                mShouldShowDatePickerDialog = true;
                mDatePickerDialog.dismiss();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean closePinCheck() {
        Logger.log(TAG, "closePinCheck() called");
        // When super returns true, the dialog hidden by startPinCheck is shown again, and the flag
        // is reset so it is shown only once.
        if (super.closePinCheck()) {
            if (mShouldShowDatePickerDialog) {
                mShouldShowDatePickerDialog = false;
                mDatePickerDialog.show();
            }
            return true;
        }
        return false;
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");
        Toast.makeText(this, R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startStartActivity(int error) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + error + "]");
        // Opens the start screen with the given error code; this activity is not finished here.
        startActivity(StartActivity.newIntent(this, error));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(this).getComponentHolder().releaseDrawerComponent();
    }
}
