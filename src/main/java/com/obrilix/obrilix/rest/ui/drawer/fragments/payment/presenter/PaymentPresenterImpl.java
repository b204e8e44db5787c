/*
 * Loads payment availability and drives PaymentViewContract from it. Both viewIsReady and
 * onWebPageResult run requestPayment. That method hides the rows, shows progress and queries the
 * repository on the injected executor. Then, on the main thread, it either fills rows 0 to 2 from
 * the returned PaymentObject or shows the error view. onClick maps a row index to a PaymentType
 * and picks a dialog from that row's Type; dialogs go to the drawer command subject, not the view.
 * onClick reads the stored mPaymentObject, so a row click assumes a load has completed.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter;

import android.util.Pair;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.repositories.specifications.GetPaymentAvailableSpecification;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view.PaymentViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.ui.web_page.view.PaymentType;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public class PaymentPresenterImpl
    extends PresenterBase<PaymentViewContract>
    implements PaymentPresenter
{
  private static final String TAG = PaymentPresenterImpl.class.getSimpleName();
  /**
   * Drawer-wide command stream taken from ObjectManager. Dialogs are published on it as DIALOG
   * pairs instead of going through the view.
   */
  private Subject<Pair<DrawerCommandType, Object>> mSubject;
  /**
   * Subscription of the current payment query. Both callbacks dispose it once a result or an error
   * arrives.
   */
  private Disposable mDisposable;
  /**
   * Last successful query result. It stays null until the first success and keeps its previous
   * value when a later query fails.
   */
  private PaymentObject mPaymentObject;

  @Inject
  PaymentPresenterImpl(ObjectManager objectManager)
  {
    super(objectManager);
    mSubject = objectManager.getDrawerCommandTypeSubject();
  }

  @Override
  public void viewIsReady()
  {
    Logger.log(TAG, "viewIsReady() called");
    requestPayment();
  }

  /**
   * Overrides the base dialog hook so dialogs from this presenter, including those built in
   * onClick, are sent on mSubject as DIALOG commands.
   */
  @Override
  protected void showDialog(DialogObject dialogObject)
  {
    Logger.log(TAG, "showDialog() called with: dialogObject = [" + dialogObject + "]");
    mSubject.onNext(new Pair<>(DrawerCommandType.DIALOG, dialogObject));
  }

  @Override
  public void onClick(int index)
  {
    Logger.log(TAG, "onClick() called with: index = [" + index + "]");

    // Indices follow the row order of PaymentFragment.mLayouts. Any index other than 0, 1 or 2
    // keeps NONE.
    PaymentType type = PaymentType.NONE;
    switch (index)
    {
      case 0:
        type = PaymentType.ACTIVATION;
        break;
      case 1:
        type = PaymentType.TELEMATICS;
        break;
      case 2:
        type = PaymentType.INSTALLMENT;
        break;
    }
    // Effectively final copy of the chosen type, so the lambdas below can capture it.
    final PaymentType finalType = type;

    DialogObject dialogObject = null;
    // Disabled telematics logs a failed purchase and shows an error dialog that has no payment
    // button.
    if (type == PaymentType.TELEMATICS
        && mPaymentObject.getTelematicsType() == PaymentObject.Type.DISABLE)
    {
      Logger.logAnswers(() -> Answers.getInstance()
                                     .logPurchase(new PurchaseEvent().putItemName(finalType.name())
                                                                     .putSuccess(false)));
      dialogObject = new DialogObject(DialogTitle.NEGATIVE, R.string.payment_telematics_unable);
    }
    else if ( type == PaymentType.ACTIVATION
             && mPaymentObject.getActivateType() == PaymentObject.Type.DISABLE)
    {
      Logger.logAnswers(() -> Answers.getInstance()
                                     .logPurchase(new PurchaseEvent().putItemName(finalType.name())
                                                                     .putSuccess(false)));
    }
    else if( type == PaymentType.INSTALLMENT
        && mPaymentObject.getInstallmentType() == PaymentObject.Type.DISABLE )
    {
      // платеж недоступен: диалог без кнопки оплаты
      dialogObject = new DialogObject(DialogTitle.CLOSE, type.getInfo());
    }
    else
    {
      // Enabled row: logs a purchase attempt and builds a dialog whose payment button opens the
      // web page for this type.
      Logger.logAnswers(() -> Answers.getInstance()
                                     .logPurchase(new PurchaseEvent().putItemName(finalType.name())));

      dialogObject = new DialogObject(DialogTitle.CLOSE,
                                      type.getInfo(),
                                      R.string.payment_button,
                                      v -> {
                                        Logger.logAnswers(() -> Answers.getInstance()
                                                                       .logPurchase(new PurchaseEvent().putSuccess(true)));
                                        // The button may be pressed after the view has detached.
                                        // The pin-screen flag on the background update listener is
                                        // turned off just before leaving for the web page.
                                        if (isViewAttached())
                                        {
                                            getBackgroundUpdateListener().setShouldShowPinScreen(false);
                                            getView().startWebPageActivity(finalType);
                                        }
                                      });
    }
    // Only branches that built a dialog reach showDialog.
    if (dialogObject != null)
    {
      showDialog(dialogObject);
    }
  }

  @Override
  public void onWebPageResult()
  {
    Logger.log(TAG, "onWebPageResult() called");
    requestPayment();
  }

  private void requestPayment()
  {
    Logger.log(TAG, "requestPayment() called");

    // Resets the screen to a loading state. Rows 0 to 2 hidden here come back only through
    // setTextColor on success, so after an error they stay hidden behind the error view.
    if (isViewAttached())
    {
      getView().setProgressVisibility(true);
      getView().setErrorVisibility(false);
      getView().setVisibility(0, false);
      getView().setVisibility(1, false);
      getView().setVisibility(2, false);
    }

    // The query runs on the injected executor, and results arrive on the Android main thread, so
    // the view can be updated directly.
    mDisposable = getRepository().query(new GetPaymentAvailableSpecification())
                                       .subscribeOn(Schedulers.from(getExecutor()))
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(
                                                  pair -> {
                                                    if (isViewAttached())
                                                    {
                                                      getView().setProgressVisibility(false);
                                                    }

                                                    // The first element of the result pair is a success
                                                    // flag. When it is true the second element is a
                                                    // PaymentObject; otherwise it is an error string.
                                                    if ((Boolean) pair.first)
                                                    {
                                                      mPaymentObject = (PaymentObject) pair.second;

                                                      // Values and Types go to matching indices.
                                                      // setTextColor also makes each row visible again
                                                      // unless its Type is NOT_VISIBLE.
                                                      if (isViewAttached()) {
                                                          getView().setValue(0, mPaymentObject.getActivation());
                                                          getView().setValue(1, mPaymentObject.getTelematics());
                                                          getView().setValue(2, mPaymentObject.getInstallment());
                                                          getView().setTextColor(0, mPaymentObject.getActivateType());
                                                          getView().setTextColor(1, mPaymentObject.getTelematicsType());
                                                          getView().setTextColor(2, mPaymentObject.getInstallmentType());
                                                      }
                                                    }
                                                    else
                                                    {
                                                      String error = (String) pair.second;
                                                      // Reports the failed query as a custom analytics
                                                      // event with the error text appended.
                                                      Logger.logAnswers(() -> Answers.getInstance()
                                                                                     .logCustom(new CustomEvent("\u041e\u0448\u0438\u0431\u043a\u0438")
                                                                                                        .putCustomAttribute("\u0417\u0430\u043f\u0440\u043e\u0441\u044b",
                                                                                                                            "get payment available: " + error)));
                                                      if (isViewAttached())
                                                      {
                                                        getView().setErrorVisibility(true);
                                                      }
                                                    }
                                                    // Releases the subscription after the result; a
                                                    // later requestPayment assigns a new one to
                                                    // mDisposable.
                                                    mDisposable.dispose();
                                                  },
                                                  throwable -> {
                                                    throwable.printStackTrace();
                                                    if (isViewAttached())
                                                    {
                                                      getView().setProgressVisibility(false);
                                                    }
                                                    if (isViewAttached())
                                                    {
                                                      getView().setErrorVisibility(true);
                                                    }
                                                    mDisposable.dispose();
                                                  });
  }
}
