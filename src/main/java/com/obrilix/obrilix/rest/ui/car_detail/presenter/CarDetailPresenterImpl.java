/*
 * Presenter for a car or tracker detail screen. It checks the user's input, sends add, edit,
 * delete and confirm requests, and moves highlight and suggestion lists between the brand, model
 * and complect fields. Typed text reaches the on*Changed handlers and is stored either in the Car
 * or, when the brand text is "Mastermode" or "Managermode", in separate master-mode fields.
 * Suggestions the user picks arrive through the two PublishSubjects and are written back the same
 * way. Each request runs on the repository executor and is observed on the main thread as a pair
 * of a success flag and a payload or message. setCar must run before viewIsReady or any handler,
 * because mCar is dereferenced without a null check.
 */
package com.obrilix.obrilix.rest.ui.car_detail.presenter;

import android.os.Handler;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.cars.Car;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceAddConfirmSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceAddSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceDeleteSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceEditSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceMasterAddSpecification;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.brands.BrandsUtil;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

/**
 * Keeps all screen state across view attachments. View calls are guarded by isViewAttached, so a
 * result that arrives after detach changes only fields.
 */
public class CarDetailPresenterImpl extends PresenterBase<CarDetailViewContract> implements CarDetailPresenter {

    private static final String TAG = CarDetailPresenterImpl.class.getSimpleName();

    /**
     * Receives a brand or model string the user picked from the suggestion list. The constructor's
     * subscriber routes it according to which field has focus.
     */
    private Subject<String> mSubject;
    /**
     * Receives a complect the user picked from the complect suggestion list.
     */
    private Subject<String> mSubjectComplect;
    /**
     * Each request kind has its own handle. It is disposed inside its own callback and also added
     * to mCompositeDisposable so that destroy can cancel it.
     */
    private Disposable mDisposableAdd;
    private Disposable mDisposableDelete;
    private Disposable mDisposableEdit;
    private Disposable mDisposableAddConfirm;
    private Disposable mDisposableMasterAdd;

    /**
     * Holds the two subject subscriptions and the request handles. Disposing it in destroy ends
     * all of them together.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Set the first time the brand field gains focus and never cleared. After that, brand edits
     * reset the model and refresh suggestions, and leaving the field marks an invalid brand.
     */
    private boolean mIsWasFocusBrand = false;
    /**
     * Same role as the brand flag for the model field. It enables model suggestions and the
     * invalid-model mark on blur.
     */
    private boolean mIsWasFocusModel = false;
    /**
     * Tracks which field has focus. The focus handlers set one of the three flags to true and the
     * other two to false; onFocusDefault and onHideKeyboard clear all three.
     */
    private boolean mIsBrandFocus = false;
    private boolean mIsModelFocus = false;
    private boolean mIsComplectFocus = false;
    /**
     * Both mode flags are recomputed from the brand text on every onBrandChanged call.
     */
    private boolean mIsMasterMode;
    private boolean mIsManagerMode;
    /**
     * Records which confirm dialog add opened, so onEnterCodeOk shows the matching empty-code
     * prompt.
     */
    private boolean mIsSms;

    private Car mCar;
    /**
     * Device id returned by a successful add. DeviceAddConfirmSpecification sends it together with
     * the code.
     */
    private String mDeviceId;
    private String mConfirmCode;
    /**
     * Error text waiting to be shown. viewIsReady shows it once and then sets it back to null.
     */
    private String mMessage;
    /**
     * Master or manager id, taken from the model field while a master mode is active.
     */
    private String mMasterId;
    private String mGosnomer;
    private String mSerialNumber;
    private String mComplectName;

    private BrandsUtil mBrandsUtil;

    /**
     * The subjects are subscribed here, so they exist before any view attaches and live until
     * destroy. The brand/model handler reads mCar, so setCar must run before anything is emitted.
     */
    public CarDetailPresenterImpl(ObjectManager objectManager) {
        super(objectManager);
        mBrandsUtil = objectManager.getBrandsUtil();
        mCompositeDisposable = new CompositeDisposable();
        mSubject = PublishSubject.create();
        mSubjectComplect = PublishSubject.create();

        mCompositeDisposable.addAll(
                mSubject.subscribe(text -> {
                    if (mIsBrandFocus) {
                        mCar.setBrand(text);
                        if (isViewAttached()) getView().setEditTextBrand(text);
                        if (isViewAttached()) getView().requestModelFocus();
                    } else if (mIsModelFocus) {
                        mCar.setModel(text);
                        if (isViewAttached()) getView().setEditTextModel(text);
                        onHideKeyboard();
                    }
                }),
                mSubjectComplect.subscribe(complect -> {
                    // The picked complect is stored outside mCar, because only master add sends
                    // it.
                    mComplectName = complect;
                    if (isViewAttached()) getView().setEditTextComplect(mComplectName);
                    onHideKeyboard();
                })
        );
    }


    @Override
    public Subject<String> getSubjectComplect() {
        return mSubjectComplect;
    }

    @Override
    public void viewIsReady() {
        // The result is set to 1 first; add, edit, delete and confirm set it to 0 when they
        // succeed.
        Logger.log(TAG, "viewIsReady() called");
        if (!isViewAttached()) return;
        getView().setResult(1);
        // A new car shows only the Add button. An existing car shows Save and Delete and fills the
        // fields from mCar.
        if (mCar.isNew()) {
            getView().setVisibilityButtonAdd(true);
            getView().setVisibilityButtonSave(false);
            getView().setVisibilityButtonDelete(false);
        } else {
            getView().setVisibilityButtonAdd(false);
            getView().setVisibilityButtonSave(true);
            getView().setVisibilityButtonDelete(true);
            getView().setEditTextBrand(mCar.getBrand());
            getView().setEditTextModel(mCar.getModel());
            getView().setEditTextGosnomer(mCar.getGosnomer());
            // A master-mode car is fully read-only, and its IMEI field shows the serial number.
            // Other cars keep brand, model and number editable, but the IMEI is locked.
            if (mCar.isMasterMode()) {
                getView().setEditTextBrandNotEnable();
                getView().setEditTextModelNotEnable();
                getView().setEditTextGosnomerNotEnable();
                getView().setEditTextImeiNotEnable();
                getView().setSaveButtonNotEnable();
                getView().setEditTextImei(mCar.getSerialNumber());
            } else {
                getView().setEditTextImei(mCar.getImei());
                getView().setEditTextImeiNotEnable();
            }
        }
        // A pending message is shown once and cleared, so the next attach does not show it again.
        if (mMessage != null) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, mMessage));
            mMessage = null;
        }
        getView().clearFocus();
        // The model field is focusable only while the brand is valid, whichever branch ran above.
        getView().setFocusableModel(!isNotBrandCorrect());
    }

    @Override
    public void destroy() {
        super.destroy();
        Logger.log(TAG, "destroy() called");
        mCompositeDisposable.dispose();
    }

    @Override
    public void onAdd() {
        Logger.log(TAG, "onAdd() called");
        // Master and manager modes are checked before isDataNotCorrect, because they are validated
        // against different fields.
        if (mIsMasterMode || mIsManagerMode) {
            onMasterAdd();
            return;
        }
        if (isDataNotCorrect()) return;

        // Analytics content-view event; the attribute strings are passed exactly as written.
        Logger.logAnswers(() -> Answers.getInstance()
                .logContentView(new ContentViewEvent()
                        .putCustomAttribute("\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0438",
                                "\u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c")));


        if (isViewAttached()) getView().startLoading();
        // Runs on the presenter executor and returns on the main thread. When pair.first is true,
        // pair.second is an AddObject; otherwise it is the server message.
        mDisposableAdd = getRepository().query(
                new DeviceAddSpecification(mCar.getBrand(), mCar.getModel(), mCar.getGosnomer(), mCar.getImei()))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isViewAttached()) getView().stopLoading();
                    if ((Boolean) pair.first) {
                        AddObject addObject = (AddObject) pair.second;
                        mDeviceId = addObject.getDeviceId();
                        // A confirm type of "pass" opens the password dialog. Any other value
                        // opens the SMS dialog and sets mIsSms.
                        if (addObject.getConfirmType().equals("pass")) {
                            if (isViewAttached()) getView().startPassDialog();
                            mIsSms = false;
                        } else {
                            if (isViewAttached()) getView().startSmsDialog();
                            mIsSms = true;
                        }
                    } else {
                        String message = (String) pair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("\u041e\u0448\u0438\u0431\u043a\u0438")
                                        .putCustomAttribute("\u0417\u0430\u043f\u0440\u043e\u0441\u044b", "device add: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }
                    // One answer is expected per request, so the subscription disposes itself
                    // after handling it.
                    mDisposableAdd.dispose();
                }, e -> handleThrowable(e, mDisposableAdd));
        mCompositeDisposable.add(mDisposableAdd);
    }

    /**
     * Registers a device by master or manager id instead of brand and model. Both the id and the
     * serial number are upper-cased before sending.
     */
    private void onMasterAdd() {
        Logger.log(TAG, "onMasterAdd() called");
        if (isMasterDataNotCorrect()) return;

        if (isViewAttached()) getView().startLoading();
        // mIsManagerMode tells the specification which of the two modes is active. The complect
        // name is sent as it was typed or picked.
        mDisposableMasterAdd = getRepository().query(
                new DeviceMasterAddSpecification(mMasterId.toUpperCase(), mGosnomer, mSerialNumber.toUpperCase(), mIsManagerMode, mComplectName))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isViewAttached()) getView().stopLoading();
                    if ((Boolean) pair.first) {
                        // On success, the result is set to 0, the PIN screen flag is turned off
                        // and the screen closes.
                        if (isViewAttached()) {
                            getView().setResult(0);
                            getBackgroundUpdateListener().setShouldShowPinScreen(false);
                            getView().finish();
                        }
                    } else {
                        String message = (String) pair.second;
                        // The error log prefix names the active mode.
                        String add = mIsManagerMode
                                ? "device manager add: "
                                : "device master add: ";
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("\u041e\u0448\u0438\u0431\u043a\u0438")
                                        .putCustomAttribute("\u0417\u0430\u043f\u0440\u043e\u0441\u044b", add + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }
                    mDisposableMasterAdd.dispose();
                }, e -> handleThrowable(e, mDisposableMasterAdd));
        mCompositeDisposable.add(mDisposableMasterAdd);
    }

    @Override
    public void onSave() {
        Logger.log(TAG, "onSave() called");
        if (isDataNotCorrect()) return;

        Logger.logAnswers(() -> Answers.getInstance()
                .logContentView(new ContentViewEvent()
                        .putCustomAttribute("\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0438",
                                "\u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c")));

        if (isViewAttached()) getView().startLoading();
        mDisposableEdit = getRepository().query(
                new DeviceEditSpecification(mCar.getBrand(), mCar.getModel(), mCar.getGosnomer(), mCar.getImei()))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isViewAttached()) getView().stopLoading();
                    if ((Boolean) pair.first) {
                        if (isViewAttached()) getView().setResult(0);
                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.POSITIVE, R.string.car_detail_save_success));
                    } else {
                        String message = (String) pair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("\u041e\u0448\u0438\u0431\u043a\u0438")
                                        .putCustomAttribute("\u0417\u0430\u043f\u0440\u043e\u0441\u044b", "device edit: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }
                    mDisposableEdit.dispose();
                }, e -> handleThrowable(e, mDisposableEdit));
        mCompositeDisposable.add(mDisposableEdit);
    }

    /**
     * Checks brand, model, number and IMEI, in that order. The first failure shows its dialog and
     * stops, so an invalid brand and an invalid IMEI together show only the brand dialog. A
     * detached view also counts as invalid, so no request is sent.
     */
    private boolean isDataNotCorrect() {
        if (!isViewAttached()) return true;

        if (isNotBrandCorrect()) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.car_detail_add_incorrect_brand));
            return true;
        }

        if (isNotModelCorrect()) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.car_detail_add_incorrect_model));
            return true;
        }

        if (!mCar.isGosnomerCorrect()) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.car_detail_add_incorrect_number));
            return true;
        }

        if (!mCar.isImeiCorrect()) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.car_detail_add_incorrect_imei));
            return true;
        }
        return false;
    }

    /**
     * Master id length must be exactly 8 in master mode or 6 in manager mode. The number needs at
     * least 5 characters, the serial number exactly 12, and the complect must be known to
     * BrandsUtil. Example: "AB12CD" (6 characters) passes in manager mode but fails in master
     * mode.
     */
    private boolean isMasterDataNotCorrect() {
        if (!isViewAttached()) return true;

        // onModelChanged never stores more than 8 or 6 characters, so a length failure here means
        // the id is too short or was never typed.
        if (mMasterId == null
                || (mIsMasterMode && (mMasterId.length() != 8))
                || (mIsManagerMode && (mMasterId.length() != 6))) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.car_detail_add_incorrect_master_id));
            return true;
        }

        if (mGosnomer == null
                || mGosnomer.length() < 5) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.car_detail_add_incorrect_gosnomer));
            return true;
        }

        if (mSerialNumber == null
                || mSerialNumber.length() != 12) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.car_detail_add_incorrect_serial_number));
            return true;
        }

        if (mComplectName == null
                || !mBrandsUtil.isComplectCorrect(mComplectName)) {
            getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.car_detail_add_incorrect_complect));
            return true;
        }

        return false;
    }

    @Override
    public void onDelete() {
        Logger.log(TAG, "onDelete() called");
        // Deletion runs only from the dialog's positive callback; the second callback is null.
        if (isViewAttached()) getView().showDialog(new DialogObject(R.string.car_detail_delete_dialog, view -> deleteCar(), null));
    }

    /**
     * Deletes the device by the car's IMEI. On success it sets result 0, turns off the PIN screen
     * flag and closes the screen, the same as master add.
     */
    private void deleteCar() {

        Logger.logAnswers(() -> Answers.getInstance()
                .logContentView(new ContentViewEvent()
                        .putCustomAttribute("\u0410\u0432\u0442\u043e\u043c\u043e\u0431\u0438\u043b\u0438",
                                "\u0423\u0434\u0430\u043b\u0438\u0442\u044c")));

        mDisposableDelete = getRepository().query(
                new DeviceDeleteSpecification(mCar.getImei()))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isViewAttached()) getView().stopLoading();
                    if ((Boolean) pair.first) {
                        if (isViewAttached()) {
                            getView().setResult(0);
                            getBackgroundUpdateListener().setShouldShowPinScreen(false);
                            getView().finish();
                        }
                    } else {
                        String message = (String) pair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("\u041e\u0448\u0438\u0431\u043a\u0438")
                                        .putCustomAttribute("\u0417\u0430\u043f\u0440\u043e\u0441\u044b", "device delete: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }
                    mDisposableDelete.dispose();
                }, e -> handleThrowable(e, mDisposableDelete));
        mCompositeDisposable.add(mDisposableDelete);
    }

    @Override
    public void onBrandChanged(String brand) {
        Logger.log(TAG, "onBrandChanged() called with: brand = [" + brand + "]");
        // The mode words are compared without case, so "MASTERMODE" also switches modes.
        mIsMasterMode = brand.equalsIgnoreCase("Mastermode");
        mIsManagerMode = brand.equalsIgnoreCase("Managermode");
        // Only a new car switches the form into master entry: the model field becomes the id
        // field, the IMEI field becomes the serial field, and the complect field appears. In this
        // branch the brand text is not stored in mCar.
        if (mCar.isNew() && (mIsMasterMode || mIsManagerMode)) {
            if (isViewAttached()) {
                getView().setModelHint(R.string.car_detail_master_id_hint, true);
                getView().setImeiHint(R.string.car_detail_serial_number_hint, true);
                getView().setModelInputMode(true);
                getView().setImeiInputMode(true);
                getView().setFocusableModel(true);
                getView().requestModelFocus();
                getView().setEditTextModel("");
                getView().showComplectName(true);
            }
            // The model is cleared so that stored car text does not carry over into the id field.
            mCar.setModel("");
        } else {
            // For any other text, or for an existing car, the text becomes the brand and the
            // normal hints and input modes are restored. The mode flags above keep their computed
            // values.
            mCar.setBrand(brand);
            if (isViewAttached()) {
                getView().setModelHint(R.string.car_detail_model_hint, false);
                getView().setImeiHint(R.string.car_detail_imei_hint, false);
                getView().setModelInputMode(false);
                getView().setImeiInputMode(false);
                getView().showComplectName(false);
                getView().setFocusableModel(!isNotBrandCorrect());
            }
            // After the brand field has been focused once, each brand edit clears the model and
            // refreshes brand suggestions. Edits before that leave the model as it is.
            if (mIsWasFocusBrand) {
                mCar.setModel("");
                if (isViewAttached()) getView().setEditTextModel("");
                setBrandsList(brand);
            }
        }
    }

    @Override
    public void onModelChanged(String model) {
        Logger.log(TAG, "onModelChanged() called with: model = [" + model + "]");
        // In master mode the model field holds the master id. A value over 8 characters is not
        // stored: the field is set back to its first 8 characters, and mMasterId keeps its last
        // value.
        if (mIsMasterMode) {
            if (model.length() > 8) {
                if (isViewAttached()) getView().setEditTextModel(model.substring(0, 8));
            } else {
                mMasterId = model;
            }
        } else if (mIsManagerMode) {
            // Manager mode works the same way with a limit of 6 characters. Example: typing a 7th
            // character puts the first 6 back into the field.
            if (model.length() > 6) {
                if (isViewAttached()) getView().setEditTextModel(model.substring(0, 6));
            } else {
                mMasterId = model;
            }
        } else {
            mCar.setModel(model);
            // Model suggestions appear only after the model field has been focused once.
            if (mIsWasFocusModel) setModelList(mCar.getBrand(), model);
        }
    }

    @Override
    public void onComplectChanged(String complectName) {
        // Typed complect text is stored as it is, and suggestions are refreshed for that prefix.
        mComplectName = complectName;
        setComplectsList(mComplectName);
    }

    @Override
    public void onGosnomerChanged(String gosnomer) {
        Logger.log(TAG, "onGosnomerChanged() called with: gosnomer = [" + gosnomer + "]");
        // In either master mode the number goes to mGosnomer, which only master add sends.
        if (mIsMasterMode || mIsManagerMode) {
            mGosnomer = gosnomer;
        } else {
            mCar.setGosnomer(gosnomer);
        }
    }

    @Override
    public void onImeiChanged(String imei) {
        Logger.log(TAG, "onImeiChanged() called with: imei = [" + imei + "]");
        // The IMEI field holds a serial number of at most 12 characters when a master mode is
        // active or the car is a master-mode car. Otherwise it holds an IMEI of at most 15.
        // Example: a 16-character entry puts the first 15 back into the field and leaves mCar
        // unchanged.
        if (mIsManagerMode || mIsMasterMode || mCar.isMasterMode()) {
            if (imei.length() > 12) {
                if (isViewAttached()) getView().setEditTextImei(imei.substring(0, 12));
            } else {
                mSerialNumber = imei;
            }
        } else {
            if (imei.length() > 15) {
                if (isViewAttached()) getView().setEditTextImei(imei.substring(0, 15));
            } else {
                mCar.setImei(imei);
            }
        }
    }

    @Override
    public void onEnterCodeTextChange(String text) {
        Logger.log(TAG, "onEnterCodeTextChange() called with: text = [" + text + "]");
        // Only the latest text is kept; onEnterCodeOk reads it.
        mConfirmCode = text;
    }

    @Override
    public void onEnterCodeCancel() {
        Logger.log(TAG, "onEnterCodeCancel() called");
        // Clearing the code means a reopened dialog starts with no stored code.
        if (isViewAttached()) getView().closeEnterDialog();
        mConfirmCode = null;
    }

    @Override
    public void onEnterCodeOk() {
        Logger.log(TAG, "onEnterCodeOk() called");
        // A null or empty code shows the SMS or password prompt, depending on mIsSms, and sends
        // nothing.
        if (mConfirmCode == null || mConfirmCode.equals("")) {
            int string = mIsSms ? R.string.enter_code_header_sms : R.string.enter_code_header_pass;
            if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, string));
            return;
        }
        if (isViewAttached()) getView().startLoading();
        // Confirms the device saved by the last successful add, using the entered code.
        mDisposableAddConfirm = getRepository().query(new DeviceAddConfirmSpecification(mDeviceId, mConfirmCode))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> {
                    if (isViewAttached()) getView().stopLoading();
                    if ((Boolean) pair.first) {
                        if (isViewAttached()) getView().setResult(0);
                        // The PIN screen flag is set even when the view has detached; only the
                        // view calls are guarded.
                        getBackgroundUpdateListener().setShouldShowPinScreen(false);
                        if (isViewAttached()) getView().finish();
                    } else {
                        String message = (String) pair.second;
                        Logger.logAnswers(() -> Answers.getInstance()
                                .logCustom(new CustomEvent("\u041e\u0448\u0438\u0431\u043a\u0438")
                                        .putCustomAttribute("\u0417\u0430\u043f\u0440\u043e\u0441\u044b", "device add confirmOld: " + message)));

                        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, message));
                    }
                    mDisposableAddConfirm.dispose();
                }, e -> handleThrowable(e, mDisposableAddConfirm));
        mCompositeDisposable.add(mDisposableAddConfirm);
    }

    /**
     * Handles any stream error the same way: it prints the trace, stops loading, shows the generic
     * server error and disposes the request's own handle.
     */
    private void handleThrowable(Throwable throwable, Disposable disposable) {
        throwable.printStackTrace();
        if (isViewAttached()) getView().stopLoading();
        if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
        disposable.dispose();
    }

    @Override
    public void setCar(Car car) {
        // A null car means a new entry. A fresh Car is created and marked new, which makes
        // viewIsReady show only the Add button.
        mCar = car;
        if (mCar != null) return;
        mCar = new Car();
        mCar.setNew(true);
    }

    @Override
    public void setMessage(String message) {
        Logger.log(TAG, "setMessage() called with: message = [" + message + "]");
        // Stored until the next viewIsReady, which shows it as a negative dialog.
        mMessage = message;
    }

    @Override
    public void onFocusChangeComplect() {
        // The brand and model share one suggestion list, set by setModels; it is emptied when the
        // complect field gains focus.
        if (isViewAttached()) getView().setModels(null);
        // The field that loses focus is deactivated. It is marked invalid only if it has been
        // focused before and its value fails validation.
        if (mIsBrandFocus && isViewAttached()) getView().setActiveBrand(false, mIsWasFocusBrand && isNotBrandCorrect());
        if (mIsModelFocus && isViewAttached()) getView().setActiveModel(false, mIsWasFocusModel && isNotModelCorrect());
        if (isViewAttached()) getView().setActiveComplect(true, false);
        mIsComplectFocus = true;
        mIsModelFocus = false;
        mIsBrandFocus = false;
        setComplectsList(mComplectName);
        // The cursor goes to the end of the complect text, or to 0 when no complect has been
        // entered yet.
        int length = 0;
        if (mComplectName != null) {
            length = mComplectName.length();
        }
        if (isViewAttached()) getView().setSelectionComplect(length);
    }

    @Override
    public void onFocusChangeBrand() {
        Logger.log(TAG, "onFocusChangeBrand() called");
        // Marks the brand field as visited, which enables the clear-model and suggestion behaviour
        // in onBrandChanged.
        if (!mIsWasFocusBrand) mIsWasFocusBrand = true;
        if (isViewAttached()) getView().setActiveBrand(true, false);
        // When the complect field loses focus, its background flag is set if the complect is not
        // recognized.
        boolean isBackground = !mBrandsUtil.isComplectCorrect(mComplectName);
        if (mIsComplectFocus && isViewAttached()) getView().setActiveComplect(false, isBackground);
        if (isViewAttached()) getView().setComplects(null);
        mIsBrandFocus = true;
        mIsModelFocus = false;
        mIsComplectFocus = false;
        // Suggestions are shown only for a non-empty brand. An empty field leaves the list as the
        // complect step left it, which is null.
        if (mCar.getBrand() != null && !mCar.getBrand().equals("")) setBrandsList(mCar.getBrand());
        int length = 0;
        if (mCar.getBrand() != null) {
            length = mCar.getBrand().length();
        }
        if (isViewAttached()) getView().setSelectionBrand(length);
    }

    /**
     * In normal mode, focus on the model field is refused while the brand is invalid: focus is
     * cleared and the brand field shakes. The master modes skip this check, because the model
     * field then holds the id.
     */
    @Override
    public void onFocusChangeModel() {
        if (!mIsMasterMode && !mIsManagerMode && isNotBrandCorrect()) {
            Logger.log(TAG, "onFocusChangeModel: brand not correct");
            if (isViewAttached()) getView().clearFocus();
            if (isViewAttached()) getView().shakeBrandField();
            return;
        }
        Logger.log(TAG, "onFocusChangeModel() called");

        if (!mIsWasFocusModel) mIsWasFocusModel = true;

        boolean isComplectBackground = !mBrandsUtil.isComplectCorrect(mComplectName);
        if (mIsComplectFocus && isViewAttached()) getView().setActiveComplect(false, isComplectBackground);
        if (isViewAttached()) getView().setComplects(null);

        // When focus moves straight from the brand field, activating the model field and its list
        // is delayed 500 ms through a Handler on the calling thread's looper. The focus flags
        // below are updated at once, so during the delay mIsModelFocus is already true.
        if (mIsBrandFocus) {
            if (isViewAttached()) getView().setModels(null);
            if (isViewAttached()) getView().setActiveBrand(false, mIsWasFocusBrand && isNotBrandCorrect());
            new Handler().postDelayed(() -> {
                if (isViewAttached()) getView().setActiveModel(true, false);
                if (mCar.getBrand() != null && !mCar.getBrand().equals("")) setModelList(mCar.getBrand(), mCar.getModel());
                if (mCar.getModel() != null && isViewAttached()) getView().setSelectionModel(mCar.getModel().length());
            }, 500);
        } else {
            if (isViewAttached()) getView().setActiveModel(true, false);
            if (mCar.getBrand() != null && !mCar.getBrand().equals("")) setModelList(mCar.getBrand(), mCar.getModel());
            if (mCar.getModel() != null && isViewAttached()) getView().setSelectionModel(mCar.getModel().length());
        }

        mIsBrandFocus = false;
        mIsModelFocus = true;
        mIsComplectFocus = false;
    }

    @Override
    public void onFocusDefault() {
        Logger.log(TAG, "onFocusDefault() called");
        // Brand validity is computed once and used both to mark the brand field and to set whether
        // the model is focusable.
        boolean isNotBrandCorrect = isNotBrandCorrect();
        boolean isComplectBackground = !mBrandsUtil.isComplectCorrect(mComplectName);
        if (mIsBrandFocus && isViewAttached()) getView().setActiveBrand(false, mIsWasFocusBrand && isNotBrandCorrect);
        if (mIsModelFocus && isViewAttached()) getView().setActiveModel(false, mIsWasFocusModel && isNotModelCorrect());
        if (mIsComplectFocus && isViewAttached()) getView().setActiveComplect(false, isComplectBackground);
        mIsBrandFocus = false;
        mIsModelFocus = false;
        mIsComplectFocus = false;
        // Resets all three selections to 0 and clears both suggestion lists, so no field looks
        // active afterwards.
        if (isViewAttached()) {
            getView().setModels(null);
            getView().setComplects(null);
            getView().setSelectionBrand(0);
            getView().setSelectionModel(0);
            getView().setSelectionComplect(0);
            getView().setFocusableModel(!isNotBrandCorrect);
        }
    }

    @Override
    public void onHideKeyboard() {
        Logger.log(TAG, "onHideKeyboard() called");
        // Clears view focus first, then deactivates whichever field was active, using the same
        // rules as onFocusDefault. It also hides the keyboard. The subject handlers call it after
        // a model or complect is picked.
        if (isViewAttached()) getView().clearFocus();
        boolean isNotBrandCorrect = isNotBrandCorrect();
        boolean isBrandCorrect = !isNotBrandCorrect;
        boolean isComplectBackground = !mBrandsUtil.isComplectCorrect(mComplectName);
        if (mIsBrandFocus && isViewAttached()) getView().setActiveBrand(false, mIsWasFocusBrand && !isBrandCorrect);
        if (mIsModelFocus && isViewAttached()) getView().setActiveModel(false, mIsWasFocusModel && isNotModelCorrect());
        if (mIsComplectFocus && isViewAttached()) getView().setActiveComplect(false, isComplectBackground);
        mIsBrandFocus = false;
        mIsModelFocus = false;
        mIsComplectFocus = false;
        if (isViewAttached()) {
            getView().setSelectionBrand(0);
            getView().setSelectionModel(0);
            getView().setSelectionComplect(0);
            getView().hideKeyboard();
            getView().setModels(null);
            getView().setComplects(null);
            getView().setFocusableModel(isBrandCorrect);
        }
    }

    @Override
    public Subject<String> getSubject() {
        return mSubject;
    }

    /**
     * Brand checks go through BrandsUtil, so the rules come from that list and not from this
     * class.
     */
    private boolean isNotBrandCorrect() {
        return !mBrandsUtil.isBrandCorrect(mCar.getBrand());
    }

    /**
     * The model is checked against the current brand, so the same model can pass under one brand
     * and fail under another.
     */
    private boolean isNotModelCorrect() {
        return !mBrandsUtil.isModelCorrect(mCar.getBrand(), mCar.getModel());
    }

    /**
     * Brand suggestions go into the same list that setModels fills. An empty match list sets the
     * brand background flag.
     */
    private void setBrandsList(String brand) {
        List<String> list = mBrandsUtil.getBrands(brand);
        if (isViewAttached()) {
            getView().setBrandBackground(list.isEmpty());
            getView().setModels(list);
        }
    }

    private void setModelList(String brand, String model) {
        List<String> list = mBrandsUtil.getModels(brand, model);
        // With no matches, the method returns early, so the view's current list and background
        // stay as they were.
        if (list == null || list.isEmpty()) return;
        if (isViewAttached()) {
            getView().setModelBackground(list.isEmpty());
            getView().setModels(list);
        }
    }

    /**
     * Sets the complect background flag when nothing matches, and then shows the (possibly empty)
     * list.
     */
    private void setComplectsList(String complect) {
        List<String> list = mBrandsUtil.getComplects(complect);
        if (isViewAttached()) {
            getView().setComplectBackground(list.isEmpty());
            getView().setComplects(list);
        }
    }
}
