/*
 * Routes screen lifecycle and input events to the view interfaces, keeping the pin, close and
 * update flags in BackgroundUpdateListener and the alarm flag in Preferences. onResume starts a
 * pin check when one is due and sets shouldCloseApp; a pin result of 0 closes the check, calls the
 * listener's onResume and clears that flag. onBackPressed reads the flag: while it is set, two
 * presses within two seconds are needed to finish the view, and otherwise one press finishes it.
 * Most handlers return early on a null view or shower.
 */
package com.obrilix.obrilix.rest.utils.facade;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.models.alarm.AlarmEvent;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.Shower;
import com.obrilix.obrilix.rest.ui.pin.PinCheckShower;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.DialogShower;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.ViewContract;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Deprecated
public class PresenterFacade {

  private final static String TAG = PresenterFacade.class.getSimpleName();

  private Preferences mPreferences;
  private BackgroundUpdateListener mBackgroundUpdateListener;
  /**
   * Non-null and not disposed only while the two-second back window is open.
   */
  private Disposable mDisposableBack;

  public PresenterFacade(final Preferences preferences,
                         final BackgroundUpdateListener backgroundUpdateListener) {
    mPreferences = preferences;
    mBackgroundUpdateListener = backgroundUpdateListener;
  }

  public void onErrorDeleteDevice(final boolean isViewAttached,
                                  final ViewContract view,
                                  final String message) {
    Logger.log(TAG, "onErrorDeleteDevice() called with: isViewAttached = ["
        + isViewAttached + "], view = ["
        + view + "], message = ["
        + message + "]");

    // A detached view is left alone. An attached view is used without a null check, and the
    // pin-screen flag is cleared before it finishes.
    if (!isViewAttached) return;
    mBackgroundUpdateListener.setShouldShowPinScreen(false);
    view.finish();
  }

  public void onAlarmMessage(final Shower shower,
                             final AlarmEvent alarmEvent) {
    Logger.log(TAG, "onAlarmMessage() called with: shower = ["
        + shower + "], event = ["
        + alarmEvent + "]");

    if (shower == null || alarmEvent == null) return;
    // Both arguments must be present; the alarm is shown first and any fingerprint prompt is then
    // cancelled.
    shower.showAlarmDialog(alarmEvent);
    shower.cancelFingerprint();
  }

  public void onResume(final Shower shower) {
    Logger.log(TAG, "onResume() called with: shower = ["
        + shower + "]");

    if (shower == null) return;
    // When no pin is due, resume does nothing beyond logging.
    if (mBackgroundUpdateListener.isShouldShowPin()) {
      shower.startLoading();
      shower.startPinCheck();
      // Turns on the double-back behaviour until a pin result of 0 turns it off.
      mBackgroundUpdateListener.setShouldCloseApp(true);
      if (mPreferences.isShouldShowAlarm()) {
        // A pending alarm from Preferences is shown with no event object, and fingerprint is
        // cancelled as in onAlarmMessage.
        shower.showAlarmDialog(null);
        shower.cancelFingerprint();
      }
    }
  }

  /**
   * Only logs; the shower is never used.
   */
  public void onPause(final DialogShower shower) {
    Logger.log(TAG, "onPause() called with: shower = ["
        + shower + "]");
  }

  public void onPinResult(final PinCheckShower shower,
                          final int result) {
    Logger.log(TAG, "onPinResult() called with: shower = ["
        + shower + "], result = ["
        + result + "]");

    if (shower == null) return;
    // Only 0 counts as success; any other result leaves the pin check open and the flags
    // unchanged.
    if (result == 0) {
      shower.closePinCheck();
      mBackgroundUpdateListener.onResume();
      mBackgroundUpdateListener.setShouldCloseApp(false);
    }
  }

  public void onBackPressed(final ViewContract view) {
    Logger.log(TAG, "onBackPressed() called with: view = ["
        + view + "]");

    if (view == null) return;
    if (mBackgroundUpdateListener.isShouldCloseApp()) doubleBack(view);
    else {
      // The single-press path clears the pin-screen flag before finishing, as onErrorDeleteDevice
      // does.
      mBackgroundUpdateListener.setShouldShowPinScreen(false);
      view.finish();
    }
  }

  /**
   * First press shows a message and opens a 2-second window. A second press inside that window
   * finishes the view. The timer runs on its own thread and its callback is delivered on the main
   * thread, where it disposes and clears the field so the next press starts over.
   */
  private void doubleBack(final ViewContract view) {
    Logger.log(TAG, "doubleBack() called with: view = ["
        + view + "]");

    // A field that is non-null but disposed, as the second-press branch leaves it, also counts as
    // closed, so a later press opens a fresh window.
    if (mDisposableBack == null
        || mDisposableBack.isDisposed()) {
      if (view != null) view.showBackMessage();
      // interval combined with take(1) emits once, two seconds after subscribing.
      mDisposableBack = Flowable.interval(2, TimeUnit.SECONDS)
          .take(1)
          .subscribeOn(Schedulers.newThread())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(aLong -> {
            mDisposableBack.dispose();
            mDisposableBack = null;
          });
    } else {
      mDisposableBack.dispose();
      if (view != null) view.finish();
    }
  }

  public void checkedVersion(final Shower shower,
                             final boolean checkedVersionListener) {
    Logger.log(TAG, "checkedVersion() called with: shower = ["
        + shower + "], result = ["
        + checkedVersionListener + "]");

    if (shower == null) return;
    // When true, fingerprint is made ready unless an alarm is pending, and loading stops; when
    // false, loading is shown again.
    if (checkedVersionListener) {
      if (!mPreferences.isShouldShowAlarm()) shower.readyFingerprint();
      shower.stopLoading();
    } else {
      shower.startLoading();
    }
  }

  public void showDialog(final DialogShower shower,
                         final DialogObject dialogObject) {
    Logger.log(TAG, "showDialog() called with: shower = ["
        + shower + "], object = ["
        + dialogObject + "]");

    if (shower == null
        || dialogObject == null) return;
    shower.showDialog(dialogObject);
  }

  /**
   * Does nothing for a null view, not even flag changes. Otherwise the flags are set and
   * Preferences.setNull runs before the view opens the start screen with the crypto_exception
   * message, finishes and releases its drawer component.
   */
  public void executeCryptoNullException(final ViewContract view) {
    if (view != null) {
      mBackgroundUpdateListener.setShouldCloseApp(true);
      mBackgroundUpdateListener.setShouldUpdate(false);
      mPreferences.setNull();
      view.startStartActivity(R.string.crypto_exception);
      view.finish();
      view.releaseDrawerComponent();
    }
  }
}
