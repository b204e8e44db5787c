/*
 * Shows the car's reported position on a map as a marker with an accuracy circle, plus an info
 * panel, and acts as the passive view for the injected presenter. onCreate injects and attaches
 * the presenter. addFragment inflates the layout and requests the map asynchronously, so a
 * position that arrives before onMapReady is buffered and replayed. Successive fixes are tweened
 * by a ValueAnimator, and the mShouldUpdate flags decide whether the camera follows each frame,
 * moves once, or stays where the user dragged it. Lifecycle and back-button events go to the
 * presenter, and pausing cancels any running animation.
 */
package com.obrilix.obrilix.rest.ui.location_car.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ui.AbstractActivity;
import com.obrilix.obrilix.rest.ui.location_car.component.LocationCarComponent;
import com.obrilix.obrilix.rest.ui.location_car.component.LocationCarModule;
import com.obrilix.obrilix.rest.ui.location_car.presenter.LocationCarPresenter;
import com.obrilix.obrilix.rest.ui.start.view.StartActivity;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class LocationCarActivity extends AbstractActivity implements LocationCarViewContract, OnMapReadyCallback {

    private static final String TAG = LocationCarActivity.class.getSimpleName();
    /**
     * Boolean extra that onCreate reads and passes to the module; the two factories below differ
     * only in its value.
     */
    private static final String EXTRA_DEMO = LocationCarActivity.class.getName() + ".EXTRA_DEMO";

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, LocationCarActivity.class);
        intent.putExtra(EXTRA_DEMO, false);
        return intent;
    }

    public static Intent newIntentDemo(Context context) {
        Intent intent = new Intent(context, LocationCarActivity.class);
        intent.putExtra(EXTRA_DEMO, true);
        return intent;
    }

    @Inject
    LocationCarPresenter mPresenter;

    private ImageView mImageViewLocation;

    private GoogleMap mMap;
    private Marker mMarker;
    private Circle mCircle;
    private Button mButtonNavi;

    private View mViewInfo;
    private TextView mTextViewPosition;
    private TextView mTextViewSpeed;
    private TextView mTextViewDate;
    private ViewGroup mRoot;

    private ValueAnimator mAnimator;

    /**
     * Holds the newest lat, lng and radius received before the map was ready; each earlier value
     * is overwritten, and onMapReady replays the stored one and then clears it.
     */
    private double[] mPosition;
    /**
     * Start point of the next animation: either the target of the last finished or cancelled
     * animation, or the first fix, which is placed without animation.
     */
    private LatLng mLatLngLast;
    private double mRadiusLast = 0;
    /**
     * True while the camera should follow the marker frame by frame. Only the finish callback in
     * setCameraPosition sets it to true, and setLocationButtonColor can only clear it.
     */
    private boolean mShouldUpdate;
    /**
     * Animation frames are applied only while this is true. It goes false in onPostResume and back
     * to true when an animation starts or ends.
     */
    private boolean mShouldUpdateAfterResume = true;
    /**
     * One-shot request to animate the camera to the next fix's target. It is set when a camera
     * animation finishes exactly on the last recorded fix, and it is cleared on the first frame
     * that uses it.
     */
    private boolean mShouldUpdateCameraPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((LocationCarComponent) App.getApp(this).getComponentHolder()
                .getFragmentComponent(getClass(), new LocationCarModule(getIntent().getBooleanExtra(EXTRA_DEMO, false))))
                .inject(this);
        // The injection above must finish first, because mPresenter stays null until then;
        // viewIsReady then lets the presenter push its initial state into this view.
        mPresenter.attachView(this);
        mPresenter.viewIsReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
        // The presenter is destroyed and the component released only when the activity is really
        // finishing; otherwise only the view is detached.
        if (isFinishing()) {
            mPresenter.destroy();
            App.getApp(this).getComponentHolder()
                    .releaseFragmentComponent(getClass());
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        mPresenter.onResume();
        // Stops frame updates of any animation until one starts or ends; see mShouldUpdateAfterResume.
        mShouldUpdateAfterResume = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
        // On a ValueAnimator, cancel also fires onAnimationEnd, so the stored start point jumps to
        // the cancelled animation's target.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        Logger.log(TAG, "onBackPressed() called");
        // super is not called, so the default finish does not happen here and the presenter alone
        // decides what Back does.
        mPresenter.onBackPressed();
    }

    @Override
    protected Fragment createFragment() {
        return new SupportMapFragment();
    }

    @Override
    protected void addFragment() {
        // add car layout
        View container = getLayoutInflater().inflate(R.layout.activity_location_car, getViewContainer(), false);
        getViewContainer().addView(container);

        // inject map
        final FragmentManager fm = getSupportFragmentManager();
        SupportMapFragment fragment = (SupportMapFragment)createFragment();
        // The map arrives later through onMapReady, which is why setCarPosition must be able to
        // buffer a fix until then.
        fragment.getMapAsync(this);
        fm.beginTransaction().replace(R.id.location_car_map, fragment).commit();

        // set location button
        mImageViewLocation = (ImageView) findViewById(R.id.location_car_button);
        mImageViewLocation.setOnClickListener(v -> mPresenter.onLocationButton());

        // set info layout
        findViewById(R.id.car_location_info_copy).setOnClickListener(v -> mPresenter.onCopy());
        mButtonNavi = (Button) findViewById(R.id.location_car_navi_button);
        mButtonNavi.setOnClickListener(v -> mPresenter.onNavi());
        mRoot = (ViewGroup) findViewById(R.id.location_car_root);
        mViewInfo = findViewById(R.id.location_car_info);
        mTextViewPosition = (TextView) findViewById(R.id.car_location_info_position_value);
        mTextViewSpeed = (TextView) findViewById(R.id.car_location_info_speed_value);
        mTextViewDate = (TextView) findViewById(R.id.car_location_info_time_sync_value);
    }

    @Override
    protected int getToolbarText() {
        return R.string.location_label;
    }

    @Override
    public void setPinResult(int result) {
        Logger.log(TAG, "setPinResult() called with: result = [" + result + "]");
        mPresenter.onPinResult(result);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        Logger.log(TAG, "onMapReady() called with: googleMap = [" + googleMap + "]");

        mMap = googleMap;

        mMap.getUiSettings().setMapToolbarEnabled(false);
        // Only user gestures are reported to the presenter. Camera moves made by moveCamera and
        // animateCamera in this class start with other reasons and are ignored, so following stops
        // only when the user drags the map.
        mMap.setOnCameraMoveStartedListener(i -> {
            switch (i) {
                case GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE:
                    Logger.log(TAG, "onCameraMoveStarted() called with: REASON_GESTURE");
                    mPresenter.onSetCameraGesture();
                    break;
            }
        });

        // Replays the fix that setCarPosition buffered before the map existed.
        if (mPosition != null) {
            setCarPosition(mPosition[0], mPosition[1], mPosition[2]);
            mPosition = null;
        }
    }

    @Override
    public void setCarPosition(double lat, double lng, double radius) {
        // Without a map the fix is only buffered; the marker and circle cannot be created yet.
        if (mMap == null) {
            mPosition = new double[]{lat, lng, radius};
            return;
        }

        Logger.log(TAG, "setCarPosition() called with: lat = [" + lat + "], lng = [" + lng + "], radius = [" + radius + "]");
        final LatLng latLng = new LatLng(lat, lng);
        // On the first fix the camera animates to the car, and the finish callback of that
        // animation turns following on.
        if (!isCarPositionAdded()) setCameraPosition(lat, lng);
        if (mMarker == null) mMarker = createMarker(latLng);
        if (mCircle == null) mCircle = getCircle(latLng, radius);
        // Animation needs a previous fix with a positive radius. The very first fix, or one that
        // follows a zero-radius fix, is placed directly in the else branch.
        if (mLatLngLast != null && mRadiusLast > 0) {
            // Captured when the fix arrives: the camera follows only if following was on at that
            // moment and is still on in each frame.
            final boolean wasUpdating = mShouldUpdate;
            if (mAnimator != null) {
                mAnimator.cancel();
            }
            mAnimator = ValueAnimator.ofFloat(0, 1);
            mAnimator.addUpdateListener(valueAnimator -> {
                if (!mShouldUpdateAfterResume) return;
                final float v = (float) valueAnimator.getAnimatedValue();
                // Linear interpolation from the last fix to the new one. For example, from (55.0,
                // 37.0) to (55.2, 37.4) at v = 0.5 the marker sits at (55.1, 37.2), and a radius
                // going from 100 to 300 becomes 200.
                final LatLng pos = new LatLng(mLatLngLast.latitude + (lat - mLatLngLast.latitude) * v,
                        mLatLngLast.longitude + (lng - mLatLngLast.longitude) * v);
                final double mRadius = mRadiusLast + (radius - mRadiusLast) * v;
                mMarker.setPosition(pos);
                mCircle.setCenter(pos);
                mCircle.setRadius(mRadius);
                // While following, the camera is moved to the interpolated point every frame
                // without animation. Otherwise a pending one-shot request animates the camera once
                // to the final target.
                if (wasUpdating && mShouldUpdate) {
                    mMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(pos, 16, 0, 0)));
                } else if (mShouldUpdateCameraPosition) {
                    mShouldUpdateCameraPosition = false;
                    mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)));
                }
            });
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // Runs on both normal end and cancel, so this target becomes the start of the
                    // next animation either way.
                    mLatLngLast = latLng;
                    mRadiusLast = radius;
                    mShouldUpdateAfterResume = true;
                }
            });
            // Each fix animates for 3000 ms. The previous animator is cancelled before a new one
            // starts.
            mAnimator.setDuration(3000);
            mShouldUpdateAfterResume = true;
            mAnimator.start();
        } else {
            // With no usable previous fix, the marker and circle are placed directly, and this fix
            // is recorded as the start of the next animation.
            mMarker.setPosition(latLng);
            mCircle.setCenter(latLng);
            mCircle.setRadius(radius);
            mLatLngLast = latLng;
            mRadiusLast = radius;
        }
    }

    @Override
    public void setCameraPosition(double lat, double lng) {
        if (mMap == null) return;
        final LatLng latLng = new LatLng(lat, lng);
        // The camera uses a fixed view: zoom 16, bearing 0 and tilt 0, the same as the follow step
        // in setCarPosition.
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 16, 0, 0)),
                new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        Logger.log(TAG, "onFinish() called");
                        mShouldUpdate = true;
                        // True only if no newer fix has been recorded since this target was
                        // chosen. In that case the next animation frame that is not following
                        // animates the camera to the new target once.
                        mShouldUpdateCameraPosition = latLng.equals(mLatLngLast);
                    }

                    @Override
                    public void onCancel() {
                        // A cancelled camera animation, such as one interrupted by a gesture,
                        // leaves both flags unchanged.
                        Logger.log(TAG, "onCancel() called");
                    }
                });
    }

    @Override
    public void setCarPositionInfo(Date date, double lat, double lng, int speed) {
        Logger.log(TAG, "setCarPositionInfo() called with: date = [" + date + "], lat = [" + lat + "], lng = [" + lng + "], speed = [" + speed + "]");
        // The panel fades in only the first time it becomes visible. Later updates only replace
        // the text.
        if (mViewInfo.getVisibility() != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(mRoot, new Fade());
            mViewInfo.setVisibility(View.VISIBLE);
        }
        // Three decimals for each coordinate, for example 55.75581 and 37.6173 become "55.756°
        // 37.617°"; the decimal separator follows the default locale.
        mTextViewPosition.setText(String.format(Locale.getDefault(), "%.3f° %.3f°", lat, lng));
        mTextViewSpeed.setText(String.format(Locale.getDefault(), getResources().getString(R.string.car_location_info_speed_pattern), speed));
        // Day.month.two-digit-year followed by 24-hour time, in the default locale.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy HH:mm", Locale.getDefault());
        mTextViewDate.setText(simpleDateFormat.format(date));
    }

    @Override
    public void copy(String text) {
        Logger.log(TAG, "copy() called with: text = [" + text + "]");
        final ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        final ClipData clip = ClipData.newPlainText("", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        }
    }

    @Override
    public void hideInfo() {
        Logger.log(TAG, "hideInfo() called");
        // INVISIBLE keeps the panel's layout space, unlike the navi button, which uses GONE.
        mViewInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void removeMarker() {
        Logger.log(TAG, "removeMarker() called");
        if (mMarker != null) mMarker.remove();
        if (mCircle != null) mCircle.remove();
    }

    @Override
    public void setLocationButtonColor(boolean shouldUpdating) {
        Logger.log(TAG, "setLocationButtonColor() called with: shouldUpdating = [" + shouldUpdating + "]");
        // Colour 0 is fully transparent, so the filter leaves the icon untinted; a true value
        // tints it with the highlight colour.
        final int color = shouldUpdating ? getResources().getColor(R.color.car_position_copy) : 0;
        mImageViewLocation.setColorFilter(color);
        // Can only turn following off: once mShouldUpdate is false it stays false until a camera
        // animation finishes in setCameraPosition.
        if (mShouldUpdate) {
            mShouldUpdate = shouldUpdating;
        }
    }

    @Override
    public void showNaviButton() {
        Logger.log(TAG, "showNaviButton() called");
        if (mButtonNavi.getVisibility() != View.VISIBLE) {
            mButtonNavi.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideNaviButton() {
        Logger.log(TAG, "hideNaviButton() called");
        if (mButtonNavi.getVisibility() != View.GONE) {
            mButtonNavi.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean shouldShowNavi() {
        final Intent intent = new Intent();
        intent.setPackage("ru.yandex.yandexnavi");
        // The intent carries only a package, and the result is true when at least one activity of
        // that package resolves.
        final List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
        return list != null && list.size() != 0;
    }

    @Override
    public void startNavi(Uri uri) {
        Logger.log(TAG, "startNavi() called with: uri = [" + uri + "]");
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("ru.yandex.yandexnavi");
            startActivity(intent);
        } catch (Exception e) {
            Logger.log(TAG, "startNavi: error");
            Logger.logAnswers(() -> {
                Answers.getInstance().logCustom(new CustomEvent("Ошибки")
                        .putCustomAttribute("Исключения", "Не удалось запустить Яндекс Навигатор"));
            });
            showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.location_car_navi_error));
        }
    }

    @Override
    public boolean isCarPositionAdded() {
        // Both the marker and the circle are needed; setCarPosition uses this to decide whether
        // the first-fix camera move is still due.
        return mMarker != null && mCircle != null;
    }

    private Circle getCircle(LatLng latLng, double radius) {
        // The radius is in metres as the Maps API expects, with a 2-pixel stroke, so the circle
        // scales with zoom.
        return mMap.addCircle(new CircleOptions()
                .center(latLng)
                .radius(radius)
                .fillColor(getResources().getColor(R.color.map_circle))
                .strokeColor(getResources().getColor(R.color.map_circle_stroke))
                .strokeWidth(2)
                .visible(true));
    }

    private Marker createMarker(LatLng latLng) {
        final VectorDrawableCompat drawable = VectorDrawableCompat.create(getResources(), R.drawable.map_car_icon, getResources().newTheme());
        // If the vector icon cannot be loaded, the map's default pin is used instead.
        if (drawable == null) return mMap.addMarker(new MarkerOptions().position(latLng));
        // The vector is rasterised at its intrinsic size, because the marker icon needs a bitmap.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(latLng));
    }

    @Override
    public void showBackMessage() {
        Logger.log(TAG, "showBackMessage() called");
        Toast.makeText(this, R.string.back_for_exit_text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startStartActivity(int error) {
        Logger.log(TAG, "startStartActivity() called with: error = [" + error + "]");
        // Hands the error code to the start screen, which is the presenter's exit path for errors.
        startActivity(StartActivity.newIntent(this, error));
    }

    @Override
    public void releaseDrawerComponent() {
        Logger.log(TAG, "releaseDrawerComponent() called");
        App.getApp(this).getComponentHolder().releaseDrawerComponent();
    }
}
