/*
 * Fetches a payment page URL for the chosen payment type and hands it to the view. viewIsReady
 * starts the request. The repository query runs on the base class executor, and results come back
 * on the Android main thread. There the view either loads the URL or shows an error dialog. Every
 * view call checks isViewAttached, since the answer may arrive after the view has been detached.
 */
package com.obrilix.obrilix.rest.ui.web_page.presenter;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.repositories.specifications.PaymentGetUrlSpecification;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.ui.web_page.view.PaymentType;
import com.obrilix.obrilix.rest.ui.web_page.view.WebPageViewContract;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WebPagePresenterImpl extends PresenterBase<WebPageViewContract> implements WebPagePresenter {

    private PaymentType mPaymentType;
    /**
     * Kept so each callback can dispose of the one-shot subscription once it has handled the
     * result.
     */
    private Disposable mDisposable;

    public WebPagePresenterImpl(ObjectManager manager, PaymentType type) {
        super(manager);
        mPaymentType = type;
    }

    @Override
    public void viewIsReady() {
        requestUrl();
    }

    private void requestUrl() {
        if (isViewAttached()) getView().startLoading();

        // The specification receives only the numeric code of the payment type, e.g. 3 for
        // INSTALLMENT.
        mDisposable = getRepository()
                .query(new PaymentGetUrlSpecification(mPaymentType.getCode()))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isViewAttached()) getView().stopLoading();

                    // first flags success; second carries the URL on success and the message to
                    // show otherwise, so both branches read it as a String.
                    String msg = (String) pair.second;
                    if (pair.first) {
                        if (isViewAttached()) getView().loadUrl(msg);
                    } else {
                        if (isViewAttached())
                            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, msg));
                    }

                    // Ends the subscription after the single result has been handled.
                    mDisposable.dispose();
                }, e -> {
                    e.printStackTrace();
                    if (isViewAttached()) getView().stopLoading();

                    // Any error signalled by the stream shows the fixed error_server string
                    // resource instead of a message from the response.
                    if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));

                    mDisposable.dispose();
                });
    }
}
