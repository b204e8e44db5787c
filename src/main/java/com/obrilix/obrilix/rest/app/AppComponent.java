/*
 * Declares the application-wide injection surface. One factory method opens a drawer child
 * component from a DrawerModule. The remaining void methods take objects that something else has
 * already constructed (activities, services, broadcast receivers, dialog fragments and a
 * background thread) and fill in their injected members. The platform or calling code instantiates
 * those classes itself, so they cannot receive dependencies through constructors and must call the
 * matching method here during their own setup.
 */
package com.obrilix.obrilix.rest.app;

import com.obrilix.obrilix.rest.network.background.UpdateStateThread;
import com.obrilix.obrilix.rest.network.job_service.SendUndeliveredJobService;
import com.obrilix.obrilix.rest.push.firebase.MyFirebaseInstanceIDService;
import com.obrilix.obrilix.rest.push.firebase.MyFirebaseMessagingService;
import com.obrilix.obrilix.rest.push.notification.AlarmNotificationReceiver;
import com.obrilix.obrilix.rest.push.notification.MessageNotificationIntentService;
import com.obrilix.obrilix.rest.push.notification.MessageNotificationReceiver;
import com.obrilix.obrilix.rest.ui.AbstractActivity;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerComponent;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmDialogFragment;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingDialogFragment;

import javax.inject.Singleton;

/**
 * Singleton-scoped bindings, such as the BackgroundUpdateListener provided in AppModule, are
 * created once per instance of this component and shared by every object it injects.
 */
@Singleton
public interface AppComponent {

    /**
     * The returned child component sees all of this component's bindings plus whatever the passed
     * DrawerModule adds.
     */
    DrawerComponent createDrawerComponent(DrawerModule drawerModule);

    void injectAppLifecycleObserver(AppLifecycleObserver appLifecycleObserver);

    void injectComponentHolder(ComponentHolder componentHolder);

    void injectAbstractActivity(AbstractActivity abstractActivity);

    void injectSplashActivity(SplashActivity splashActivity);

    void injectAlarmDialogFragment(AlarmDialogFragment alarmDialogFragment);

    void injectLoadingFragment(LoadingDialogFragment loadingDialogFragment);

    void injectUpdateStateThread(UpdateStateThread updateStateThread);

    void injectMyFirebaseInstanceIDService(MyFirebaseInstanceIDService myFirebaseInstanceIDService);

    void injectMyFirebaseMessagingService(MyFirebaseMessagingService myFirebaseMessagingService);

    void injectMessageNotificationReceiver(MessageNotificationReceiver messageNotificationReceiver);

    void injectMessageNotificationIntentService(MessageNotificationIntentService messageNotificationIntentService);

    void injectAlarmNotificationReceiver(AlarmNotificationReceiver alarmNotificationReceiver);

    void injectSendUndeliveredJobService(SendUndeliveredJobService sendUndeliveredJobService);
}
