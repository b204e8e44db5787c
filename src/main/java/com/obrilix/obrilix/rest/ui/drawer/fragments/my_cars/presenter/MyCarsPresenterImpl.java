/*
 * Drives the car list screen against the repository. Cars picked from the list arrive through a
 * subject and open the detail screen; the add button opens it with no car. When the detail screen
 * returns 0, the presenter either sends MY_CARS to the drawer's shared command subject (when add
 * was tapped on an empty list) or runs the user config query on a background executor. It then
 * shows the returned cars and sends LOADING and DIALOG commands. The query's disposable is cleared
 * on result, on error, or in destroy.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter;

import android.util.Pair;

import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.repositories.specifications.UserGetConfigSpecification;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

public class MyCarsPresenterImpl extends PresenterBase<MyCarsViewContract> implements MyCarsPresenter {

    private static final String TAG = MyCarsPresenterImpl.class.getSimpleName();

    private Subject<Car> mSubject;

    /**
     * Shared drawer command stream from the ObjectManager; each Pair holds a command type and its
     * payload: a Boolean for LOADING, a DialogObject for DIALOG, and null for MY_CARS.
     */
    private Subject<Pair<DrawerCommandType, Object>> mSubjectCommand;

    private List<Car> mCars;

    /**
     * Written in onAdd and read in onCarDetailResult to choose between the MY_CARS command and a
     * config reload.
     */
    private boolean mShouldRedirectOnMain = false;
    /**
     * Holds the running config query so that destroy and the query's own callbacks can dispose it.
     */
    private Disposable mDisposableGetConfig;


    public MyCarsPresenterImpl(ObjectManager objectManager, List<Car> cars) {
        super(objectManager);
        mCars = cars;
        mSubject = PublishSubject.create();
        mSubject.subscribe(car -> {
            // The background listener's pin-screen flag is cleared before leaving for the detail
            // screen, just as onAdd does.
            getBackgroundUpdateListener().setShouldShowPinScreen(false);
            // The subscription outlives view detach, so this check drops picks made while no view
            // is attached.
            if (isViewAttached()) getView().startCarDetailActivity(car, false);
        });
        mSubjectCommand = objectManager.getDrawerCommandTypeSubject();
    }

    @Override
    public void viewIsReady() {
        Logger.log(TAG, "viewIsReady() called");
        // Shows the constructor's list or the latest setCars value; a null list is passed on as
        // is.
        if (isViewAttached()) getView().setCars(mCars);
    }

    @Override
    public void destroy() {
        super.destroy();
        Logger.log(TAG, "destroy() called");
        // The null check covers a destroy that happens before any config query was started.
        if (mDisposableGetConfig != null && !mDisposableGetConfig.isDisposed()) {
            mDisposableGetConfig.dispose();
        }
    }

    @Override
    protected void checkedVersion(final boolean isValid) {
        Logger.log(TAG, "checkedVersion() called with: result = [" + isValid + "]");
    }

    @Override
    public void onAdd() {
        Logger.log(TAG, "onAdd() called");
        if (!isViewAttached()) return;
        // Example: a non-null list with 0 cars gives true; null or a list with 2 cars gives false,
        // so a null list never leads to the MY_CARS command.
        mShouldRedirectOnMain = mCars != null && mCars.isEmpty();
        getBackgroundUpdateListener().setShouldShowPinScreen(false);
        // Passing null rather than a picked car is what separates adding from opening an existing
        // car.
        getView().startCarDetailActivity(null, false);
    }

    @Override
    public Subject<Car> getSubject() {
        return mSubject;
    }

    @Override
    public void onCarDetailResult(final int result) {
        Logger.log(TAG, "onCarDetailResult() called with: result = [" + result + "]");
        // Only result code 0 goes on; any other code leaves the screen as it is.
        if (result != 0) return;
        if (mShouldRedirectOnMain) {
            // Add was tapped on an empty list, so the drawer gets MY_CARS with no payload instead
            // of a reload.
            mSubjectCommand.onNext(new Pair<>(DrawerCommandType.MY_CARS, null));
        } else {
            // Turned off again as the first step of the success callback.
            mSubjectCommand.onNext(new Pair<>(DrawerCommandType.LOADING, true));
            // The query runs on the base class's executor and delivers on the Android main thread,
            // so the view calls in the callbacks run on the UI thread.
            mDisposableGetConfig = getRepository()
                    .query(new UserGetConfigSpecification())
                    .subscribeOn(Schedulers.from(getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(returned -> {
                                mSubjectCommand.onNext(new Pair<>(DrawerCommandType.LOADING, false));
                                // The result Pair's first is a Boolean success flag; its second is
                                // the car list on success or an error string on failure.
                                if ((Boolean) returned.first) {
                                    List<Car> cars = (List<Car>) returned.second;
                                    // Only the view receives the new list; mCars keeps its earlier
                                    // value.
                                    if (isViewAttached()) getView().setCars(cars);
                                    if (cars.isEmpty()) {
                                        // An empty list from the config query switches off the
                                        // background listener's update flag.
                                        getBackgroundUpdateListener().setShouldUpdate(false);
                                    }
                                } else {
                                    String error = (String) returned.second;
                                    // A repository failure shows a negative dialog whose text is
                                    // the error prefixed with "user get config: ".
                                    mSubjectCommand.onNext(new Pair<>(DrawerCommandType.DIALOG,
                                            new DialogObject(DialogTitle.NEGATIVE, "user get config: " + error)));
                                }
                                // Disposed after the first result so the subscription is not kept
                                // after this callback.
                                mDisposableGetConfig.dispose();
                            },
                            error -> {
                                error.printStackTrace();
                                // A thrown error shows the generic server-error string, not the
                                // exception's message.
                                mSubjectCommand.onNext(new Pair<>(DrawerCommandType.DIALOG, new DialogObject(DialogTitle.NEGATIVE, R.string.error_server)));
                                mDisposableGetConfig.dispose();
                            });
        }
    }

    @Override
    public void setCars(final List<Car> cars) {
        // Only stores the list; the view gets it at the next viewIsReady.
        mCars = cars;
    }

    @Override
    public void onErrorDeleteDevice(final String message) {
        Logger.log(TAG, "onErrorDeleteDevice() called with: message = [" + message + "]");
    }
}
