/*
 * Runs the support chat screen: it loads the stored conversation, marks unread messages as read,
 * resends messages queued in the local Room table, and then listens for new support messages.
 * Control runs in a chain. getAllMessages leads to setReadMessages when unread ids exist, and both
 * paths reach sendUndeliveredMessages and setBadge. sendUndeliveredMessages calls getMessages when
 * it completes, and each batch that getMessages receives goes back through setReadMessages. Text
 * the user sends is either matched as a slash command or saved to Room and then sent. A failed
 * send schedules a background job on Lollipop and later, which the next undelivered pass cancels.
 * Every subscription is added to one CompositeDisposable, which destroy disposes.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.os.Build;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.obrilix.obrilix.R;
import com.obrilix.obrilix.rest.Logger;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.SupportMessageSenderType;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessage;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessageType;
import com.obrilix.obrilix.rest.network.RequestsRepository;
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepository;
import com.obrilix.obrilix.rest.repositories.specifications.ChatGetAllSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.ChatSendMessageSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.ChatSetReadMessagesSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.DeviceActivateSpecification;
import com.obrilix.obrilix.rest.repositories.specifications.PaymentSetInstallmentSpecification;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportViewContract;
import com.obrilix.obrilix.rest.ui.ui_utils.dialogs.dialog.DialogTitle;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogObject;
import com.obrilix.obrilix.rest.utils.mvp.PresenterBase;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Subclasses must supply startLoading(boolean), which the slash commands call around their
 * requests. They may also override startUpdateNewMessages, which runs after the first undelivered
 * pass completes.
 */
abstract class AbstractSupportPresenter
        extends PresenterBase<SupportViewContract>
        implements SupportPresenter {
    private final static String TAG = AbstractSupportPresenter.class.getSimpleName();
    /**
     * Latest input text from onTextChanged; onSend trims it and then clears it once the message is
     * queued.
     */
    private String mText;
    /**
     * Stays true from startLoading until the undelivered pass completes, so viewIsReady can bring
     * back the spinner on a view that was recreated meanwhile.
     */
    private boolean mStartedLoadingMessages = false;
    /**
     * Set when a poll result reports failure; the next successful poll then reloads the whole
     * conversation through getAllMessages.
     */
    private boolean mShouldDeliver = false;
    /**
     * Set by showError and cleared only when getMessages receives a successful result again; while
     * it is set, viewIsReady shows the error and skips the list state.
     */
    private boolean mIsError;
    private boolean mIsCarsEmpty;
    /**
     * Stops scheduleJob from scheduling a second job; sendUndeliveredMessages resets it when it
     * cancels the job.
     */
    private boolean mWasScheduled = false;
    /**
     * True until the first undelivered pass completes, so startUpdateNewMessages runs only once
     * from that path.
     */
    private boolean mIsFirstUpdate = true;

    private Configs mConfigs;
    private Preferences mPreferences;
    private RequestsRepository mRequestsRepository;
    private DeviceRepository mDeviceRepository;
    private RoomSupportMessageDao mMessageDao;
    private AlarmEventDao mAlarmEventDao;
    /**
     * Under RxJava rules, once destroy has disposed this container, any disposable added to it
     * later is disposed at once.
     */
    private CompositeDisposable mCompositeDisposable;
    private Disposable mDisposableGetAll;
    private Disposable mDisposableSetRead;
    private Disposable mDisposableSendMessage;
    private Disposable mDisposableGetMessages;
    private Disposable mDisposable;
    private Disposable mDisposableUndelivered;
    private Disposable mDisposableActivate;
    private Disposable mDisposableInstallment;

    AbstractSupportPresenter(ObjectManager objectManager) {
        super(objectManager);

        mConfigs = objectManager.getConfigs();
        mPreferences = objectManager.getPreferences();
        mRequestsRepository = objectManager.getRequestsRepository();
        mDeviceRepository = objectManager.getDeviceRepository();
        mMessageDao = objectManager.getMessageDao();
        mAlarmEventDao = objectManager.getAlarmEventDao();

        mCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void viewIsReady() {
        // The load starts on every attach, including after the view is recreated; the flags below
        // only restore what the view shows.
        getAllMessages();

        if (mConfigs.isDevMode() && mConfigs.isShouldGetRequest()) {
            startGetJsons();
        }
        // A view that attaches after a failure gets the error state back and its input disabled,
        // and the loading UI is left alone.
        if (mIsError) {
            showError();
            return;
        }
        if (mStartedLoadingMessages) {
            getView().startLoadingMessages();
        } else {
            if (isViewAttached()) getView().stopLoadingMessages();
            if (isViewAttached()) getView().showRecyclerView();
        }
    }

    /**
     * Base behaviour only clears the first-update flag; an override takes the place of this, so it
     * must clear the flag itself if it should run only once.
     */
    protected void startUpdateNewMessages() {
        mIsFirstUpdate = false;
    }

    @Override
    public void destroy() {
        // Disposing the container cancels every request still in flight, including the send, poll
        // and command requests.
        super.destroy();
        mCompositeDisposable.dispose();
    }

    @Override
    public void onSupportCall() {
        Logger.log(TAG, "onSupportCall() called");
        showDialog(new DialogObject(
                R.string.support_phone_number,
                R.string.support_call,
                v -> {
                    if (isViewAttached()) {
                        getView().startActionDial();
                    }
                },
                R.string.cancel,
                null
        ));
    }

    @Override
    public void onTextChanged(String text) {
        Logger.log(TAG, "onTextChanged() called with: text = [" + text + "]");

        mText = text;
    }

    @Override
    public void onSend() {
        Logger.log(TAG, "onSend() called");

        // Null and empty input is ignored. The check happens after trimming.
        if (mText == null) return;
        // The trimmed text is stored back into the field, so the command parsing and the sent
        // message both use the trimmed form.
        mText = mText.trim();

        if (mText.equals("")) return;

        // Stays null for text that does not start with a slash, and both command checks then
        // return false.
        String[] parts = null;

        // Service commands are written as /command/arg/arg/arg
        if (mText.startsWith("/")) {
            // Java's split keeps the leading empty part and drops trailing empty parts, so
            // "/cmd/123456/ABCDEF123456/x" gives five parts with "" at index 0. A trailing slash
            // with an empty last argument gives only four parts.
            parts = mText.split("/");
        }

        // The two checks compare index 1 against different keywords, so at most one of them can
        // match. Slash text that matches neither is sent as an ordinary chat message.
        if (isActivate(parts)) return;
        if (isInstallment(parts)) return;

        SupportMessage mMessage = new SupportMessage(SupportMessageSenderType.USER, mText, new Date());

        if (devMode()) {
            if (isViewAttached()) getView().addMessage(mMessage);
            if (isViewAttached()) getView().notifyAdapter();
            return;
        }

        mMessage.setDelivered(false);
        if (isViewAttached()) getView().addMessage(mMessage);
        if (isViewAttached()) getView().notifyAdapter();

        // Backslashes are doubled only in the copy that is stored and sent; for example a\b
        // becomes a\\b, while the bubble shown to the user keeps the original text.
        String text = mText.replace("\\","\\\\");
        RoomSupportMessage message = new RoomSupportMessage(text);

        Completable.create(emitter -> {
            // The new row goes one position after the current maximum, for example 4 when the
            // highest stored position is 3. It is inserted before sending so that a failed send
            // leaves it queued for sendUndeliveredMessages.
            int position = mMessageDao.getMaxPosition();
            message.setPosition(position + 1);
            mMessageDao.insert(message);
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.from(getExecutor()))
                .subscribe(() -> {
                    sendMessage(message, mMessage);
                });

        // The input is cleared straight away on the calling thread, while the insert and the send
        // finish later on the executor.
        mText = "";

        if (isViewAttached()) getView().setEditText(mText);
    }

    @Override
    public void setCars(boolean isEmpty) {
        mIsCarsEmpty = isEmpty;
    }

    private boolean devMode() {
        return false;
    }

    private void startGetJsons() {
        // A fetch that is still running is not started a second time.
        if (mDisposable != null && !mDisposable.isDisposed()) return;

        mDisposable = mRequestsRepository.getMessages()
                .subscribeOn(Schedulers.from(getExecutor()))
                .map(supportMessages -> {
                    // When the config turns off state fetching, messages whose text contains the
                    // fixed device-state request address are dropped before they are shown.
                    if (!mConfigs.isShouldGetState()) {
                        List<SupportMessage> messages = new ArrayList<>();
                        for (SupportMessage message : supportMessages) {
                            if (!message.getText().contains("https://test-host.example:8443/device/get/state")) {
                                messages.add(message);
                            }
                        }
                        return messages;
                    }
                    return supportMessages;
                })
                .map(CopyOnWriteArrayList::new)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(supportMessages -> {
                    if (!isViewAttached()) return;

                    for (SupportMessage message : supportMessages) {
                        if (isViewAttached()) getView().addMessage(message);
                    }
                    if (isViewAttached()) getView().notifyAdapter();
                });
        mCompositeDisposable.add(mDisposable);
    }

    private void getAllMessages() {
        Logger.log(TAG, "getAllMessages() called");

        startLoading();

        // Each query result is a pair: first is a Boolean success flag, and second is the payload
        // on success or the server's answer text on failure.
        mDisposableGetAll = getRepository().query(new ChatGetAllSpecification())
                .subscribeOn(Schedulers.from(getExecutor()))
                .doOnNext(result -> {
                    // This block runs on the executor thread, so the list is set on the view and
                    // the read, resend and badge work starts before the main-thread subscriber
                    // sees the result.
                    if ((Boolean) result.first) {
                        List<SupportMessage> mMessages = (List<SupportMessage>) result.second;

                        if (isViewAttached()) getView().setMessages(mMessages);

                        List<Integer> ids = new ArrayList<>();

                        for (SupportMessage message : mMessages) {
                            if (!message.isRead()) ids.add(message.getMessageId());
                        }

                        // Both branches end in sendUndeliveredMessages and setBadge. When there
                        // are unread messages, they run only after the read-marking request
                        // returns a result.
                        if (!ids.isEmpty()) {
                            setReadMessages(ids);
                        } else {
                            sendUndeliveredMessages();
                            setBadge();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((humanResult) -> {
                    // On the main thread, only a failure needs handling here: its answer is logged
                    // to Answers and shown in a negative dialog.
                    if (!(Boolean) humanResult.first) {
                        String answer = (String) humanResult.second;

                        Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки")
                                .putCustomAttribute("Запросы", "chat get all: " + answer)));

                        showDialog(new DialogObject(DialogTitle.NEGATIVE, answer));
                    }
                    // Disposing after the first result means only one emission from the query is
                    // ever handled.
                    mDisposableGetAll.dispose();
                }, e -> {
                    e.printStackTrace();
                    showError();
                    mDisposableGetAll.dispose();
                });
        mCompositeDisposable.add(mDisposableGetAll);
    }

    private void setBadge() {
        // The badge is the count from the alarm event DAO, saved to preferences so it stays the
        // same outside this screen.
        int badge = mAlarmEventDao.getCount();

        mPreferences.setBadgeCount(badge);

        if (isViewAttached()) getView().setBadgeCount(badge);
    }

    private void startLoading() {
        // Only the flag and the view's loading state change here; it is separate from the abstract
        // startLoading(boolean).
        mStartedLoadingMessages = true;
        if (isViewAttached()) getView().startLoadingMessages();
    }

    private void showError() {
        // Besides showing the error, the input is disabled, so the user cannot queue messages
        // until a poll succeeds again.
        mIsError = true;
        if (isViewAttached()) {
            getView().showError();
            getView().setEnabledInputMethod(false);
        }
    }

    /**
     * getAllMessages and each new batch from getMessages both call this.
     */
    private void setReadMessages(List<Integer> ids) {
        mDisposableSetRead = getRepository().query(new ChatSetReadMessagesSpecification(ids))
                .subscribeOn(Schedulers.from(getExecutor()))
                .doOnNext(result -> {

                    // The resend and the badge update run on any result from the read-marking
                    // request, success or failure.
                    sendUndeliveredMessages();
                    setBadge();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((humanResult) -> {
                    if (!(Boolean) humanResult.first) {
                        String answer = (String) humanResult.second;

                        Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки")
                                .putCustomAttribute("Запросы", "chat set read messages: " + answer)));

                        showDialog(new DialogObject(DialogTitle.NEGATIVE, answer));
                    }
                    mDisposableSetRead.dispose();
                }, e -> {
                    e.printStackTrace();
                    showError();
                    mDisposableSetRead.dispose();
                });
        mCompositeDisposable.add(mDisposableSetRead);
    }

    private void sendUndeliveredMessages() {
        // The guard prevents overlapping passes, which matters because setReadMessages can call
        // this again while a pass is still sending.
        if (mDisposableUndelivered != null && !mDisposableUndelivered.isDisposed()) return;

        Logger.log(TAG, "sendUndeliveredMessages() called");

        mDisposableUndelivered = Flowable.create(emitter -> {
            // Cancelling the pending job and clearing mWasScheduled lets a send that fails during
            // or after this pass schedule a new job.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getView().cancelJob();
                mWasScheduled = false;
            }
            // Every queued Room row is read, and each text is emitted into its own send request
            // through flatMap, so the requests may finish in any order.
            List<RoomSupportMessage> messages = mMessageDao.getAllMessages();
            for (RoomSupportMessage message : messages) {
                Logger.log(TAG, "sendUndeliveredMessages: " + message.getText());
                emitter.onNext(message.getText());
            }
            // doOnComplete further down calls getMessages on the executor after every send has
            // returned, so polling starts only once the queue has been drained.
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.from(getExecutor()))
                .map(o -> (String) o)
                .flatMap(message -> getRepository().query(new ChatSendMessageSpecification(message)))
                .doOnNext(result -> {
                    if ((Boolean) result.first) {
                        String text = (String) result.second;
                        // On success the Room row is found by the text in the result and its first
                        // match is deleted, so duplicate queued texts are removed one per
                        // successful send.
                        RoomSupportMessage message = mMessageDao.getSupportMessage(text).get(0);
                        mMessageDao.delete(message);
                    } else {
                        String answer = (String) result.second;
                        Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки")
                                .putCustomAttribute("Запросы", "chat send message: " + answer)));
                    }
                })
                .doOnNext(humanResult -> {
                    // A user bubble built from the result text is added, with its delivered flag
                    // taken from the result.
                    String text = (String) humanResult.second;
                    SupportMessage message = new SupportMessage(SupportMessageSenderType.USER, text, new Date());
                    message.setDelivered((Boolean) humanResult.first);
                    if (isViewAttached()) getView().addMessage(message);
                })
                .doOnComplete(this::getMessages)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(humanResult -> Logger.log(TAG, "sendUndeliveredMessages: message " +
                                humanResult.second +
                                " delivered " +
                                humanResult.first),
                        e -> {
                            e.printStackTrace();
                            showError();
                        },
                        () -> {
                            Logger.log(TAG, "sendUndeliveredMessages: complete");

                            // Completion clears the loading flag and shows the list. It also
                            // releases the disposable, so a later call passes the in-flight guard.
                            mStartedLoadingMessages = false;
                            if (isViewAttached()) getView().stopLoadingMessages();
                            if (isViewAttached()) getView().notifyAdapter();
                            if (isViewAttached()) getView().showRecyclerView();
                            // For example, the first completed pass calls startUpdateNewMessages,
                            // and under the base behaviour later passes skip it because
                            // mIsFirstUpdate is now false.
                            if (mIsFirstUpdate) startUpdateNewMessages();
                            if (mDisposableUndelivered != null) mDisposableUndelivered.dispose();
                            mDisposableUndelivered = null;
                        });
        mCompositeDisposable.add(mDisposableUndelivered);
    }

    private void sendMessage(RoomSupportMessage roomMessage, SupportMessage supportMessage) {
        Logger.log(TAG, "sendMessage() called with: text = [" + roomMessage.getText() + "]");

        // The one-element array lets the callbacks dispose this exact subscription, because
        // mDisposableSendMessage can be replaced by a later send before they run.
        Disposable[] sendDisposable = new Disposable[1];
        sendDisposable[0] = mDisposableSendMessage = getRepository().query(new ChatSendMessageSpecification(roomMessage.getText()))
                .subscribeOn(Schedulers.from(getExecutor()))
                .doOnNext(result -> {
                    // The queued row is deleted on the executor only after a success; on failure
                    // it stays for the next undelivered pass.
                    if ((Boolean) result.first) {
                        mMessageDao.delete(roomMessage);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((humanResult) -> {
                    // The bubble that onSend already showed is updated in place: its date becomes
                    // the delivery time and it is marked delivered.
                    if ((Boolean) humanResult.first) {
                        supportMessage.setDate(new Date());
                        supportMessage.setDelivered(true);
                        if (isViewAttached()) getView().notifyAdapter();
                    } else {
                        String answer = (String) humanResult.second;
                        Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки")
                                .putCustomAttribute("Запросы", "chat send message: " + answer)));
                        showDialog(new DialogObject(DialogTitle.NEGATIVE, answer));
                        // A server-side refusal gets a dialog and a retry job; a thrown error
                        // below only schedules the job, without a dialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            scheduleJob();
                        }
                    }
                    Logger.log(TAG, "sendMessage: sent " + roomMessage.getText());
                    if (sendDisposable[0] != null) sendDisposable[0].dispose();
                }, e -> {
                    Logger.log(TAG, "sendMessage: error " + roomMessage.getText());
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        scheduleJob();
                    }
                    e.printStackTrace();
                    if (sendDisposable[0] != null) sendDisposable[0].dispose();
                });
        mCompositeDisposable.add(mDisposableSendMessage);
    }

    private void getMessages() {
        // Only one polling subscription may be active at a time.
        if (mDisposableGetMessages != null && !mDisposableGetMessages.isDisposed()) return;

        Logger.log(TAG, "getMessages() called");

        mDisposableGetMessages = mDeviceRepository.getSupportMessages()
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(result -> {
                    // After a failed poll, the next successful result disposes the send, load and
                    // poll subscriptions and reloads the conversation from scratch.
                    if (mShouldDeliver && (Boolean) result.first) {
                        Logger.log(TAG, "getMessages: should deliver");
                        mShouldDeliver = false;

                        if (mDisposableSendMessage != null && !mDisposableSendMessage.isDisposed())
                            mDisposableSendMessage.dispose();
                        if (mDisposableGetAll != null && !mDisposableGetAll.isDisposed())
                            mDisposableGetAll.dispose();
                        if (mDisposableGetMessages != null && !mDisposableGetMessages.isDisposed())
                            mDisposableGetMessages.dispose();
                        getAllMessages();
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            // A successful poll also recovers from the error state: it hides the
                            // error, enables input again and reloads the conversation.
                            if ((Boolean) result.first) {

                                if (mIsError && isViewAttached()) {
                                    getView().hideError();
                                    getView().setEnabledInputMethod(true);
                                    getAllMessages();
                                    mIsError = false;
                                }

                                List<SupportMessage> messages = (List<SupportMessage>) result.second;

                                // An empty batch ends handling here, so setReadMessages and its
                                // resend pass are not triggered.
                                if (messages.isEmpty()) return;

                                Logger.log(TAG, "getMessages: new support message");

                                List<Integer> ids = new ArrayList<>();
                                for (SupportMessage message : messages) {
                                    getView().addMessage(message);
                                    if (!message.isRead()) ids.add(message.getMessageId());
                                }
                                getView().notifyAdapter();
                                // The ids of the unread messages in the batch are marked read, and
                                // that request starts another resend pass and badge update.
                                setReadMessages(ids);
                            } else {
                                Logger.log(TAG, "getMessages: not ok");
                                // Any failed result arms mShouldDeliver; it is already true after
                                // the first failure, so repeated failures change nothing.
                                if (!mShouldDeliver) mShouldDeliver = true;
                            }
                        },
                        e -> {
                            Logger.log(TAG, "getMessages: error");
                            Logger.logAnswers(() -> Crashlytics.logException(e));
                            e.printStackTrace();
                            // Disposing first lets the guard at the top pass, so polling starts
                            // again at once after an error.
                            mDisposableGetMessages.dispose();
                            getMessages();
                        });
        mCompositeDisposable.add(mDisposableGetMessages);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void scheduleJob() {
        // For example, two failed sends in a row schedule only one job, until
        // sendUndeliveredMessages clears the flag.
        if (mWasScheduled) return;
        mWasScheduled = true;
        // Job id 42 with any network type and no idle or charging requirement; the view supplies
        // the component that runs the job.
        JobInfo.Builder builder = new JobInfo.Builder(42, getView().getJobComponentName())
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setRequiresDeviceIdle(false)
                .setRequiresCharging(false);
        getView().scheduleJob(builder.build());
    }

    private boolean isActivate(String[] array) {
        if (array == null) return false;
        // A command needs exactly five parts: the empty part before the leading slash, the
        // keyword, a 6-character code, a 12-character code and one more argument.
        if (array.length != 5) return false;
        if (!"активация".equalsIgnoreCase(array[1])) return false;
        // Only the lengths of the codes are checked, not their characters.
        if (array[2].length() != 6) return false;
        if (array[3].length() != 12) return false;

        // From this point the input is taken as a command and true is returned, so onSend neither
        // stores nor sends it as a chat message.
        startLoading(true);
        mDisposableActivate = getRepository().query(new DeviceActivateSpecification(
                array[2],
                array[3],
                array[4]
        ))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(humanResult -> {
                            // On success the input is cleared and a system message naming the
                            // 12-character code in upper case is added to the chat.
                            startLoading(false);
                            if ((Boolean) humanResult.first) {
                                mText = "";
                                if (isViewAttached()) getView().setEditText(mText);

                                SupportMessage message = new SupportMessage(
                                        SupportMessageType.SYSTEM,
                                        String.format(Locale.getDefault(), "Инициирована активация комплекта %s. Ожидайте результата.", array[3].toUpperCase()),
                                        new Date()
                                );

                                if (isViewAttached()) getView().addMessage(message);
                                if (isViewAttached()) getView().notifyAdapter();

                            } else {
                                String answer = (String) humanResult.second;
                                Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "chat activate device: " + answer)));
                                showDialog(new DialogObject(DialogTitle.NEGATIVE, answer));
                            }
                            // After the single result the subscription is disposed, on both the
                            // success and the failure path.
                            mDisposableActivate.dispose();
                        },
                        e -> {
                            e.printStackTrace();
                            if (isViewAttached()) getView().stopLoading();
                            if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                            mDisposableActivate.dispose();
                        });

        return true;
    }

    private boolean isInstallment(String[] array) {
        if (array == null) return false;
        if (array.length != 5) return false;
        if (!"рассрочка".equalsIgnoreCase(array[1])) return false;
        if (array[2].length() != 6) return false;
        if (array[3].length() != 12) return false;
        // Installment takes the same shape as activation, and its last argument may have at most 6
        // characters, which also allows an empty one.
        if (array[4].length() > 6) return false;

        startLoading(true);
        mDisposableInstallment = getRepository().query(new PaymentSetInstallmentSpecification(
                array[2],
                array[3],
                array[4]
        ))
                .subscribeOn(Schedulers.from(getExecutor()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(humanResult -> {
                            startLoading(false);
                            if ((Boolean) humanResult.first) {
                                mText = "";
                                if (isViewAttached()) getView().setEditText(mText);

                                SupportMessage message = new SupportMessage(
                                        SupportMessageType.SYSTEM,
                                        String.format(Locale.getDefault(), "Инициирована рассрочка комплекта %s. Ожидайте результата.", array[3].toUpperCase()),
                                        new Date()
                                );

                                if (isViewAttached()) getView().addMessage(message);
                                if (isViewAttached()) getView().notifyAdapter();

                            } else {
                                String answer = (String) humanResult.second;
                                Logger.logAnswers(() -> Answers.getInstance().logCustom(new CustomEvent("Ошибки")
                                        .putCustomAttribute("Запросы", "chat activate device: " + answer)));
                                showDialog(new DialogObject(DialogTitle.NEGATIVE, answer));
                            }
                            mDisposableInstallment.dispose();
                        },
                        e -> {
                            e.printStackTrace();
                            if (isViewAttached()) getView().stopLoading();
                            if (isViewAttached()) getView().showDialog(new DialogObject(DialogTitle.NEGATIVE, R.string.error_server));
                            mDisposableInstallment.dispose();
                        });

        return true;
    }

    /**
     * Package-private accessor for the flag passed in through setCars, for subclasses in this
     * package.
     */
    boolean isCarsEmpty() {
        return mIsCarsEmpty;
    }

    /**
     * Called with true before the activation or installment request starts and with false when its
     * result arrives.
     */
    protected abstract void startLoading(boolean show);
}
