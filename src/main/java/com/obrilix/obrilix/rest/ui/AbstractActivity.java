/*
 * Base activity that inflates a shared toolbar layout and hosts a subclass fragment in its
 * container. It implements Shower, so presenters can drive the pin screen, loading dialog, alerts
 * and alarm dialogs through one object. onCreate binds the views, sets up the toolbar, gets
 * injected and then adds the fragment from createFragment(). mIsShouldDoing is true only between
 * onResume and onPause, and it gates the pin and loading transactions. The pin screen hides the
 * toolbar and content, takes down a showing alert and shows it again when closed. The alarm dialog
 * cancels the fingerprint sensor and re-arms it when it closes.
 */
package com.obrilix.obrilix.rest.ui;

import android.annotation.SuppressLint;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.pin.presenter.FingerprintReadyListener;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinCodeMode;
import com.obrilix.obrilix.rest.ui.pin.view.PinFragment;
import com.obrilix.obrilix.rest.ui.pin.view.PinResultListener;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmDialogFragment;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingDialogFragment;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;

import javax.inject.Inject;

//класс для создания тулбара и
// для инъекта бекграунд листенера для отслеживания
// ухода приложения в бекграунд

@SuppressLint("CheckResult")
public abstract class AbstractActivity extends AppCompatActivity
    implements Shower, PinResultListener {
  private static final String TAG = AbstractActivity.class.getSimpleName();
  @BindView(R.id.activity_toolbar_layout)
  View mToolbarLayout;
  @BindView(R.id.activity_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.activity_toolbar_title)
  TextView mTextViewTitle;
  @BindView(R.id.activity_toolbar_image)
  ImageView mImageViewToolbar;
  //контейнер для добавления фрагмента
  @BindView(R.id.toolbar_fragment_container)
  FrameLayout mViewContainer;
  @Inject
  BackgroundUpdateListener mListener;
  @Inject
  DialogUtil mDialogShower;
  /**
   * This is non-null exactly while a pin screen is attached, which stops a second add or a remove
   * with nothing to remove.
   */
  private PinFragment mPinFragment;
  /**
   * Set when startPinCheck hid a showing alert, so that closePinCheck shows the same mDialog
   * again.
   */
  private boolean mShouldShowDialog = false;
  private LoadingDialogFragment mLoadingDialog;
  private AlertDialog mDialog;
  private AlarmDialogFragment mAlarmDialog;
  private boolean mIsShouldDoing = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_toolbar);
    //фунция для отображения векторных изображений на api<21
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    // Binding must come after setContentView, because the views are looked up in the inflated
    // layout, and before setSupportActionBar reads mToolbar.
    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    if (getToolbarText() != 0) {
      mTextViewTitle.setText(getToolbarText());
      mTextViewTitle.setVisibility(View.VISIBLE);
    }
    // Injection fills mListener and mDialogShower, which onOptionsItemSelected and showDialog read
    // later.
    App.getApp(this).getComponentHolder().getAppComponent().injectAbstractActivity(this);

    //сохраняем размеры экрана при каждой перерисовке

    RxView.globalLayouts(getWindow().getDecorView()).subscribe(o -> {
      // This runs on every global layout pass of the decor view, so Configs always holds the
      // current screen size.
      setConfigs();
    }, Throwable::printStackTrace);

    addFragment();
  }

  @Override
  protected void onResume() {
    super.onResume();
    mIsShouldDoing = true;
  }

  @Override
  protected void onPause() {
    super.onPause();
    mIsShouldDoing = false;
  }

  //ресурс заголовка тулбара, 0 если заголовок не нужен
  protected abstract int getToolbarText();

  protected void addFragment() {
    FragmentManager fm = getSupportFragmentManager();
    Fragment fragment = createFragment();

    if (fragment != null) {
      // replace swaps out any fragment already in the container. A null from createFragment()
      // leaves the container as it is.
      fm.beginTransaction().replace(R.id.toolbar_fragment_container, fragment).commit();
    }
  }

  protected abstract Fragment createFragment();

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The loading dialog is dismissed only when the activity is finishing, not when it is
    // recreated for a configuration change. A showing alert is dismissed on every destroy, so its
    // window does not leak.
    if (isFinishing()) {
      if (mLoadingDialog != null && mLoadingDialog.isVisible()) {
        mLoadingDialog.dismiss();
      }
    }
    if (mDialog != null && mDialog.isShowing()) {
      mDialog.dismiss();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    //листенер для отслеживания нажатия на стрелочку назад в тулбаре
    if (item.getItemId() == android.R.id.home) {
      // The listener's pin-screen flag is cleared before finish() whenever the user leaves through
      // the toolbar up arrow.
      mListener.setShouldShowPinScreen(false);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean startPinCheck() {
    return startPinCheck(PinCodeMode.MAIN_CHECK);
  }

  /**
   * Returns false only when it has just put a pin screen up. It returns true and does nothing when
   * one is already showing or the activity is paused.
   */
  protected boolean startPinCheck(PinCodeMode mode) {
    if (mPinFragment != null) return true;

    Logger.log(TAG, "startPinCheck() called");

    if (!mIsShouldDoing) return true;
    // The alert is taken down while the pin screen shows, and mShouldShowDialog records that it
    // must come back.
    if (mDialog != null && mDialog.isShowing()) {
      mShouldShowDialog = true;
      mDialog.dismiss();
    }
    //назначаем фрагмент который покрывает экран и убираем тулбар
    setScreenVisibility(false);
    mPinFragment = PinFragment.newInstance(mode);

    getSupportFragmentManager()
        .beginTransaction()
        .replace(R.id.activity_toolbar_container, mPinFragment)
        .commit();
    return false;
  }

  @Override
  public boolean closePinCheck() {
    // Returns true only when the pin fragment was actually removed. With no pin screen, or while
    // paused, nothing changes and it returns false.
    if (mPinFragment == null) return false;

    Logger.log(TAG, "closePinCheck() called");

    if (!mIsShouldDoing) return false;
    FragmentManager fragmentManager = getSupportFragmentManager();
    setScreenVisibility(true);
    fragmentManager.beginTransaction().remove(mPinFragment).commit();
    mPinFragment = null;
    // mDialog is non-null here, because the flag is set only while mDialog is showing and mDialog
    // is never cleared.
    if (mShouldShowDialog) {
      mShouldShowDialog = false;
      mDialog.show();
    }
    return true;
  }

  @Override
  public void readyFingerprint() {
    // Both fingerprint calls do nothing when no pin screen is up or its fragment has no listener.
    if (mPinFragment == null) return;

    Logger.log(TAG, "readyFingerprint() called");

    FingerprintReadyListener readyListener = mPinFragment.getFingerprintReadyListener();
    if (readyListener == null) return;
    readyListener.prepareSensor();
  }

  @Override
  public void cancelFingerprint() {
    if (mPinFragment == null) return;

    Logger.log(TAG, "readyFingerprint() called");

    FingerprintReadyListener readyListener = mPinFragment.getFingerprintReadyListener();
    if (readyListener == null) return;
    readyListener.cancelSensor();
  }

  private void setScreenVisibility(boolean isVisible) {
    Logger.log(TAG, "setScreenVisibility() called with: isVisible = [" + isVisible + "]");

    int visibility = isVisible ? View.VISIBLE : View.GONE;
    mToolbarLayout.setVisibility(visibility);
    mViewContainer.setVisibility(visibility);
  }

  @Override
  public void startLoading() {
    // The null check keeps at most one loading dialog, and stopLoading clears the reference so the
    // next call creates a new one.
    if (mIsShouldDoing && mLoadingDialog == null) {
      Logger.log(TAG, "startLoading() called");

      FragmentManager fm = getSupportFragmentManager();
      mLoadingDialog = LoadingDialogFragment.newInstance();
      mLoadingDialog.show(fm, "DIALOG_LOADING");
    }
  }

  @Override
  public void stopLoading() {
    // While paused, this call is ignored, so both the dialog and mLoadingDialog stay and
    // startLoading will not open a second one.
    if (mIsShouldDoing && mLoadingDialog != null) {
      Logger.log(TAG, "stopLoading() called");

      getSupportFragmentManager()
          .beginTransaction()
          .remove(mLoadingDialog)
          .commit();
      mLoadingDialog = null;
    }
  }

  @Override
  public void showDialog(DialogObject object) {
    Logger.log(TAG, "showDialog() called with: object = [" + object + "]");

    // Only one alert is kept: the previous one is dismissed before mDialogShower builds and shows
    // the new one.
    if (mDialog != null && mDialog.isShowing()) {
      mDialog.dismiss();
    }
    mDialog = mDialogShower.showDialog(this, object);
  }

  @Override
  public void closeAlarmDialog() {
    Logger.log(TAG, "closeAlarmDialog() called");

    if (mAlarmDialog != null && mAlarmDialog.isAdded()) {
      // Closing the alarm re-arms the fingerprint sensor that showAlarmDialog cancelled.
      mAlarmDialog.dismiss();
      readyFingerprint();
    }
  }

  @Override
  public void showAlarmDialog(AlarmEvent event) {

    Logger.log(TAG, "showAlarmDialog() called with: event = [" + event + "]");

    if (mAlarmDialog != null && mAlarmDialog.isAdded()) {
      // While an alarm dialog is attached, each new event is appended to it instead of opening
      // another dialog.
      mAlarmDialog.addEvent(event);
    } else {
      mAlarmDialog = AlarmDialogFragment.newInstance(event);
      mAlarmDialog.show(getSupportFragmentManager(), "ALARM_DIALOG");
      cancelFingerprint();
    }
  }

  protected FrameLayout getViewContainer() {
    return mViewContainer;
  }

  protected Toolbar getToolbar() {
    return mToolbar;
  }

  protected ImageView getImageViewToolbar() {
    return mImageViewToolbar;
  }

  private void setConfigs() {
    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    // getSize fills the Point in pixels, with x as the width and y as the height.
    display.getSize(size);
    Configs.get().setWidth(size.x);
    Configs.get().setHeight(size.y);
  }
}
