/*
 * Builds the application's object graph and injects it into Android classes. The Builder takes a
 * Context and creates default module instances, and initialize() chains module factories into
 * provider fields. The inject methods then copy provider results into activities, fragments,
 * services and receivers. Values wrapped in DoubleCheck are created once per component and shared,
 * while unwrapped factories call their module method on every get(). Screen components are built
 * on demand: ComponentHolder gets a class-to-builder map, and each chosen builder makes a
 * component with its own presenter over the shared ObjectManager. LoginActivity, its StartFragment
 * and Dialog use dagger.android subcomponents and a ViewModelFactory over one shared Repository.
 */
package com.obrilix.obrilix.di;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.obrilix.obrilix.app.App;
import com.obrilix.obrilix.app.App_MembersInjector;
import com.obrilix.obrilix.repository.Repository;
import com.obrilix.obrilix.repository.RepositoryImpl_Factory;
import com.obrilix.obrilix.repository.emitters.RestEmitterImpl_Factory;
import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.ObjectManager_Factory;
import com.obrilix.obrilix.rest.app.AppLifecycleObserver;
import com.obrilix.obrilix.rest.app.AppLifecycleObserver_Factory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesAgreementComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesAutostartComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesCarDetailComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesDelegateComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesHistoryComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesLocationCarComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesManualComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesPinComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesShowPinListenerFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesSortLabelsComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesStartComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesTrackingComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesVerificationComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.AppModule_ProvidesWebPageComponentBuilderFactory;
import com.obrilix.obrilix.rest.app.ComponentHolder;
import com.obrilix.obrilix.rest.app.ComponentHolder_Factory;
import com.obrilix.obrilix.rest.app.ComponentHolder_MembersInjector;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.factories.DownButtonFactory;
import com.obrilix.obrilix.rest.factories.DrawerFragmentFactory;
import com.obrilix.obrilix.rest.factories.FactoryModule;
import com.obrilix.obrilix.rest.factories.FactoryModule_ProvidesDownButtonFactoryFactory;
import com.obrilix.obrilix.rest.factories.FactoryModule_ProvidesDrawerFragmentFactoryFactory;
import com.obrilix.obrilix.rest.factories.FactoryModule_ProvidesUpButtonFactoryFactory;
import com.obrilix.obrilix.rest.factories.FactoryModule_ProvidesUpButtonSubjectFactory;
import com.obrilix.obrilix.rest.factories.UpButtonFactory;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDao;
import com.obrilix.obrilix.rest.models.alarm.AlarmEventDatabase;
import com.obrilix.obrilix.rest.models.support_messages.room.RoomSupportMessageDao;
import com.obrilix.obrilix.rest.models.support_messages.room.SupportMessagesDatabase;
import com.obrilix.obrilix.rest.network.RequestsRepository;
import com.obrilix.obrilix.rest.network.RestApiHelper;
import com.obrilix.obrilix.rest.network.RestModule;
import com.obrilix.obrilix.rest.network.RestModule_ProvidesDeviceRepositoryFactory;
import com.obrilix.obrilix.rest.network.RestModule_ProvidesRequestsRepositoryFactory;
import com.obrilix.obrilix.rest.network.RestModule_ProvidesRestApiHelperFactory;
import com.obrilix.obrilix.rest.network.RestModule_ProvidesRestRepositoryFactory;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.network.background.UpdateStateThread;
import com.obrilix.obrilix.rest.network.background.UpdateStateThread_MembersInjector;
import com.obrilix.obrilix.rest.network.job_service.SendUndeliveredJobService;
import com.obrilix.obrilix.rest.network.job_service.SendUndeliveredJobService_MembersInjector;
import com.obrilix.obrilix.rest.push.firebase.MyFirebaseInstanceIDService;
import com.obrilix.obrilix.rest.push.firebase.MyFirebaseInstanceIDService_MembersInjector;
import com.obrilix.obrilix.rest.push.firebase.MyFirebaseMessagingService;
import com.obrilix.obrilix.rest.push.firebase.MyFirebaseMessagingService_MembersInjector;
import com.obrilix.obrilix.rest.push.notification.AlarmNotificationReceiver;
import com.obrilix.obrilix.rest.push.notification.AlarmNotificationReceiver_MembersInjector;
import com.obrilix.obrilix.rest.push.notification.MessageNotificationIntentService;
import com.obrilix.obrilix.rest.push.notification.MessageNotificationIntentService_MembersInjector;
import com.obrilix.obrilix.rest.push.notification.MessageNotificationReceiver;
import com.obrilix.obrilix.rest.push.notification.MessageNotificationReceiver_MembersInjector;
import com.obrilix.obrilix.rest.repositories.RestRepository;
import com.obrilix.obrilix.rest.repositories.device_repository.DeviceRepository;
import com.obrilix.obrilix.rest.ui.AbstractActivity;
import com.obrilix.obrilix.rest.ui.AbstractActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.SplashActivity;
import com.obrilix.obrilix.rest.ui.SplashActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.agreement.component.AgreementComponent;
import com.obrilix.obrilix.rest.ui.agreement.component.AgreementModule;
import com.obrilix.obrilix.rest.ui.agreement.component.AgreementModule_ProvidesAgreementPresenterFactory;
import com.obrilix.obrilix.rest.ui.agreement.presenter.AgreementPresenter;
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementActivity;
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.autostart.component.AutostartComponent;
import com.obrilix.obrilix.rest.ui.autostart.component.AutostartModule;
import com.obrilix.obrilix.rest.ui.autostart.component.AutostartModule_ProvidesAutostartPresenterFactory;
import com.obrilix.obrilix.rest.ui.autostart.presenter.AutostartPresenter;
import com.obrilix.obrilix.rest.ui.autostart.view.AutostartFragment;
import com.obrilix.obrilix.rest.ui.autostart.view.AutostartFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.car_detail.component.CarDetailComponent;
import com.obrilix.obrilix.rest.ui.car_detail.component.CarDetailModule;
import com.obrilix.obrilix.rest.ui.car_detail.component.CarDetailModule_ProvidesCarDetailPresenterFactory;
import com.obrilix.obrilix.rest.ui.car_detail.presenter.CarDetailPresenter;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailFragment;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.delegate.component.DelegateComponent;
import com.obrilix.obrilix.rest.ui.delegate.component.DelegateModule;
import com.obrilix.obrilix.rest.ui.delegate.component.DelegateModule_ProvidesAutostartPresenterFactory;
import com.obrilix.obrilix.rest.ui.delegate.presenter.DelegatePresenter;
import com.obrilix.obrilix.rest.ui.delegate.view.DelegateFragment;
import com.obrilix.obrilix.rest.ui.delegate.view.DelegateFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerComponent;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule_ProvidesChooseCarComponentBuilderFactory;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule_ProvidesDrawerPresenterFactory;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule_ProvidesMainComponentBuilderFactory;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule_ProvidesMyCarsComponentBuilderFactory;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule_ProvidesPaymentComponentBuilderFactory;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule_ProvidesSettingsComponentBuilderFactory;
import com.obrilix.obrilix.rest.ui.drawer.activity.component.DrawerModule_ProvidesSupportComponentBuilderFactory;
import com.obrilix.obrilix.rest.ui.drawer.activity.presenter.DrawerPresenter;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity;
import com.obrilix.obrilix.rest.ui.drawer.activity.view.DrawerActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component.ChooseCarComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component.ChooseCarModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component.ChooseCarModule_ProvidesChooseCarAdapterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component.ChooseCarModule_ProvidesChooseCarPresenterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component.ChooseCarModule_ProvidesChooseCarViewHolderFactoryFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.presenter.ChooseCarPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.ChooseCarDialogFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.ChooseCarDialogFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.list_adapter.ChooseCarViewHolderFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.explanation.ExplanationDialogFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.explanation.ExplanationDialogFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.component.MainComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.component.MainModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.component.MainModule_ProvidesMainPagerAdapterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.component.MainModule_ProvidesMainPresenterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.component.MainModule_ProvidesUpButtonClickListenerFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.presenter.MainPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.pages.MainPagerAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component.ManualComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component.ManualModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component.ManualModule_ProvidesManualPresenterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.presenter.ManualPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualActivity;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsModule_ProvidesCarIconManagerFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsModule_ProvidesMyCarsAdapterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsModule_ProvidesMyCarsPresenterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsModule_ProvidesMyCarsViewHolderFactoryFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsModule_ProvidesSubjectFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.presenter.MyCarsPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.CarIconManager;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.MyCarsAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.list_adapter.MyCarsViewHolderFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component.PaymentComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component.PaymentModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component.PaymentModule_BindsPaymentPresenterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.presenter.PaymentPresenterImpl_Factory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view.PaymentFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view.PaymentFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component.SettingsComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component.SettingsModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component.SettingsModule_ProvidesSettingsPresenterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.presenter.SettingsPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.component.SupportComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.component.SupportModule;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.component.SupportModule_ProvidesSupportMessagesAdapterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.component.SupportModule_ProvidesSupportPresenterFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.component.SupportModule_ProvidesSupportViewHolderFactoryFactory;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.presenter.SupportPresenter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.SupportMessagesAdapter;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.list_adapter.SupportViewHolderFactory;
import com.obrilix.obrilix.rest.ui.history.component.HistoryComponent;
import com.obrilix.obrilix.rest.ui.history.component.HistoryModule;
import com.obrilix.obrilix.rest.ui.history.component.HistoryModule_ProvidesEventRowAdapterFactory;
import com.obrilix.obrilix.rest.ui.history.component.HistoryModule_ProvidesEventRowHolderFactoryFactory;
import com.obrilix.obrilix.rest.ui.history.component.HistoryModule_ProvidesHistoryPresenterFactory;
import com.obrilix.obrilix.rest.ui.history.component.HistoryModule_ProvidesSubjectFactory;
import com.obrilix.obrilix.rest.ui.history.presenter.HistoryPresenter;
import com.obrilix.obrilix.rest.ui.history.view.HistoryFragment;
import com.obrilix.obrilix.rest.ui.history.view.HistoryFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.history.view.list_adapter.EventRowAdapter;
import com.obrilix.obrilix.rest.ui.history.view.list_adapter.EventRowHolderFactory;
import com.obrilix.obrilix.rest.ui.location_car.component.LocationCarComponent;
import com.obrilix.obrilix.rest.ui.location_car.component.LocationCarModule;
import com.obrilix.obrilix.rest.ui.location_car.component.LocationCarModule_ProvidesLocationCarPresenterFactory;
import com.obrilix.obrilix.rest.ui.location_car.presenter.LocationCarPresenter;
import com.obrilix.obrilix.rest.ui.location_car.view.LocationCarActivity;
import com.obrilix.obrilix.rest.ui.location_car.view.LocationCarActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.pin.component.PinComponent;
import com.obrilix.obrilix.rest.ui.pin.component.PinModule;
import com.obrilix.obrilix.rest.ui.pin.component.PinModule_ProvidesPinPresenterFactory;
import com.obrilix.obrilix.rest.ui.pin.presenter.PinPresenter;
import com.obrilix.obrilix.rest.ui.pin.view.PinFragment;
import com.obrilix.obrilix.rest.ui.pin.view.PinFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.sort_buttons.component.SortButtonsComponent;
import com.obrilix.obrilix.rest.ui.sort_buttons.component.SortButtonsModule;
import com.obrilix.obrilix.rest.ui.sort_buttons.component.SortButtonsModule_ProvidesSortButtonsPagerAdapterFactory;
import com.obrilix.obrilix.rest.ui.sort_buttons.component.SortButtonsModule_ProvidesSortLabelsPresenterFactory;
import com.obrilix.obrilix.rest.ui.sort_buttons.presenter.SortButtonsPresenter;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.SortButtonsFragment;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.SortButtonsFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.pages.SortButtonsPagerAdapter;
import com.obrilix.obrilix.rest.ui.start.component.StartComponent;
import com.obrilix.obrilix.rest.ui.start.component.StartModule;
import com.obrilix.obrilix.rest.ui.start.component.StartModule_ProvidesStartPresenterFactory;
import com.obrilix.obrilix.rest.ui.start.presenter.StartPresenter;
import com.obrilix.obrilix.rest.ui.start.view.StartFragment;
import com.obrilix.obrilix.rest.ui.tracking.component.TrackingComponent;
import com.obrilix.obrilix.rest.ui.tracking.component.TrackingModule;
import com.obrilix.obrilix.rest.ui.tracking.component.TrackingModule_ProvidesTrackingPresenterFactory;
import com.obrilix.obrilix.rest.ui.tracking.presenter.TrackingPresenter;
import com.obrilix.obrilix.rest.ui.tracking.view.TrackingActivity;
import com.obrilix.obrilix.rest.ui.tracking.view.TrackingActivity_MembersInjector;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmDialogFragment;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmDialogFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmSubject;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.AlarmSubject_Factory;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter.AlarmEventAdapter;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter.AlarmEventAdapter_Factory;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter.AlarmEventViewHolderFactory;
import com.obrilix.obrilix.rest.ui.ui_utils.alarm.list_adapter.AlarmEventViewHolderFactory_Factory;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingDialogFragment;
import com.obrilix.obrilix.rest.ui.ui_utils.loading.LoadingDialogFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.verification.component.VerificationComponent;
import com.obrilix.obrilix.rest.ui.verification.component.VerificationModule;
import com.obrilix.obrilix.rest.ui.verification.component.VerificationModule_ProvidesVerificationPresenterFactory;
import com.obrilix.obrilix.rest.ui.verification.presenter.VerificationPresenter;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationActivity;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationFragment;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationFragment_MembersInjector;
import com.obrilix.obrilix.rest.ui.web_page.component.WebPageComponent;
import com.obrilix.obrilix.rest.ui.web_page.component.WebPageModule;
import com.obrilix.obrilix.rest.ui.web_page.component.WebPageModule_ProvidesWebPagePresenterFactory;
import com.obrilix.obrilix.rest.ui.web_page.presenter.WebPagePresenter;
import com.obrilix.obrilix.rest.ui.web_page.view.WebPageFragment;
import com.obrilix.obrilix.rest.ui.web_page.view.WebPageFragment_MembersInjector;
import com.obrilix.obrilix.rest.utils.UtilsModule;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesAlarmEventDaoFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesAlarmEventDatabaseFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesBrandsUtilFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesConfigsFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesDialogUtilFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesEncryptionFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesFingerprintUtilsFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesNotificationCenterFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesPreferencesFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesPresenterFacadeFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesResizerFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesRoomSupportMessageDaoFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesRootUtilFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesSupportMessagesDatabaseFactory;
import com.obrilix.obrilix.rest.utils.UtilsModule_ProvidesUpdaterFactory;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils;
import com.obrilix.obrilix.rest.utils.badge.BadgeUtils_Factory;
import com.obrilix.obrilix.rest.utils.brands.BrandsUtil;
import com.obrilix.obrilix.rest.utils.configs.Configs;
import com.obrilix.obrilix.rest.utils.dialog.DialogUtil;
import com.obrilix.obrilix.rest.utils.encryption.EncryptionUtil;
import com.obrilix.obrilix.rest.utils.facade.PresenterFacade;
import com.obrilix.obrilix.rest.utils.fingerprint.FingerprintUtils;
import com.obrilix.obrilix.rest.utils.notification_center.NotificationCenter;
import com.obrilix.obrilix.rest.utils.preferences.Preferences;
import com.obrilix.obrilix.rest.utils.resizer.Resizer;
import com.obrilix.obrilix.rest.utils.root.RootUtil;
import com.obrilix.obrilix.rest.utils.updater.Updater;
import com.obrilix.obrilix.ui.dialog.Dialog;
import com.obrilix.obrilix.ui.dialog.DialogViewModelImpl;
import com.obrilix.obrilix.ui.dialog.DialogViewModelImpl_Factory;
import com.obrilix.obrilix.ui.dialog.Dialog_MembersInjector;
import com.obrilix.obrilix.ui.login.activity.LoginActivity;
import com.obrilix.obrilix.ui.login.activity.LoginActivity_MembersInjector;
import com.obrilix.obrilix.ui.login.activity.LoginModule_ContributeStartFragment;
import com.obrilix.obrilix.ui.login.activity.LoginViewModelImpl;
import com.obrilix.obrilix.ui.login.activity.LoginViewModelImpl_Factory;
import com.obrilix.obrilix.ui.login.start.StartFragment_MembersInjector;
import com.obrilix.obrilix.ui.login.start.StartViewModelImpl;
import com.obrilix.obrilix.ui.login.start.StartViewModelImpl_Factory;
import com.obrilix.obrilix.utils.ActivityRouter;
import com.obrilix.obrilix.utils.ActivityRouter_Factory;
import com.obrilix.obrilix.utils.DialogRouter;
import com.obrilix.obrilix.utils.DialogRouter_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent. Instances come only from builder(), because the constructor is private
 * and needs a Builder whose build() has already checked the Context and filled in every module.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped, so each get() asks appModule2 for a new interceptor. Only provideHttpClientProvider
   * reads this field, which means every HTTP client it produces is paired with its own
   * interceptor.
   */
  private AppModule_ProvideLoggingInterceptorFactory provideLoggingInterceptorProvider;

  /**
   * Unscoped HTTP client factory built over the interceptor factory. Only provideRestApiProvider
   * reads it, so a client is made each time a REST API object is requested.
   */
  private AppModule_ProvideHttpClientFactory provideHttpClientProvider;

  /**
   * Unscoped REST API factory. RestApiHelper and the RestEmitterImpl behind Repository are each
   * memoized, so each pulls one API object when first built. That gives two API objects in total
   * once both consumers exist, each with its own HTTP client.
   */
  private AppModule_ProvideRestApiFactory provideRestApiProvider;

  /**
   * The Builder's Context, read directly by getAppLifecycleObserver. contextProvider wraps the
   * same object for factories that need a Provider instead of a value.
   */
  private Context context;

  private Provider<Context> contextProvider;

  /**
   * Memoized and shared by the REST API, RestApiHelper and RestEmitterImpl, so all three work with
   * one EncryptionUtil.
   */
  private Provider<EncryptionUtil> providesEncryptionProvider;

  /**
   * The single ObjectManager handed to every screen presenter factory in this class and to
   * ExplanationDialogFragment. It is memoized, so all presenters share it. It is built from
   * fifteen providers, which is why it is assigned late in initialize().
   */
  private Provider<ObjectManager> objectManagerProvider;

  private Provider<ActivityRouter> activityRouterProvider;

  private Provider<DialogRouter> dialogRouterProvider;

  private Provider<Preferences> providesPreferencesProvider;

  private Provider<Updater> providesUpdaterProvider;

  private Provider<Configs> providesConfigsProvider;

  private Provider<NotificationCenter> providesNotificationCenterProvider;

  /**
   * One BackgroundUpdateListener shared by the AbstractActivity subclasses, the loading and
   * explanation dialogs, RestRepository, PresenterFacade, ObjectManager and each
   * AppLifecycleObserver.
   */
  private Provider<BackgroundUpdateListener> providesShowPinListenerProvider;

  /**
   * Returns a new LoginActivitySubcomponentBuilder on every get(). It is registered under
   * LoginActivity in the dagger.android class maps.
   */
  private Provider<ContributesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  /**
   * Returns a new DialogSubcomponentBuilder on every get(). It is registered under Dialog in the
   * same maps.
   */
  private Provider<ContributesModule_ContributeDialog.DialogSubcomponent.Builder> dialogSubcomponentBuilderProvider;

  private Provider<DialogUtil> providesDialogUtilProvider;

  private Provider<RootUtil> providesRootUtilProvider;

  private Provider<RequestsRepository> providesRequestsRepositoryProvider;

  private Provider<RestApiHelper> providesRestApiHelperProvider;

  private Provider<RestRepository> providesRestRepositoryProvider;

  private Provider<BadgeUtils> badgeUtilsProvider;

  private Provider<SupportMessagesDatabase> providesSupportMessagesDatabaseProvider;

  private Provider<AlarmEventDatabase> providesAlarmEventDatabaseProvider;

  private Provider<AlarmSubject> alarmSubjectProvider;

  private Provider<UpButtonFactory> providesUpButtonFactoryProvider;

  private Provider<DownButtonFactory> providesDownButtonFactoryProvider;

  private Provider<DeviceRepository> providesDeviceRepositoryProvider;

  private Provider<PresenterFacade> providesPresenterFacadeProvider;

  /**
   * Unscoped: each get() asks utilsModule for a DAO backed by the one memoized
   * SupportMessagesDatabase. Only ObjectManager consumes this provider. Direct member injections
   * call getRoomSupportMessageDao() instead.
   */
  private UtilsModule_ProvidesRoomSupportMessageDaoFactory providesRoomSupportMessageDaoProvider;

  /**
   * Unscoped alarm DAO factory over the memoized AlarmEventDatabase. ObjectManager is its only
   * consumer, while receivers and dialogs use getAlarmEventDao().
   */
  private UtilsModule_ProvidesAlarmEventDaoFactory providesAlarmEventDaoProvider;

  private Provider<BrandsUtil> providesBrandsUtilProvider;

  private Provider<FingerprintUtils> providesFingerprintUtilsProvider;

  private Provider<DrawerFragmentFactory> providesDrawerFragmentFactoryProvider;

  /**
   * Unscoped up-button subject derived from the memoized UpButtonFactory. Only the drawer
   * presenter reads it, and that presenter is memoized, so it is evaluated once per
   * DrawerComponentImpl.
   */
  private FactoryModule_ProvidesUpButtonSubjectFactory providesUpButtonSubjectProvider;

  private Provider<Resizer> providesResizerProvider;

  /**
   * The thirteen raw screen-builder providers start here. Each get() returns a brand-new builder,
   * so a module set on one screen's builder never carries over to the next screen.
   */
  private Provider<ManualComponent.Builder> manualComponentBuilderProvider;

  private Provider<AgreementComponent.Builder> agreementComponentBuilderProvider;

  private Provider<AutostartComponent.Builder> autostartComponentBuilderProvider;

  private Provider<DelegateComponent.Builder> delegateComponentBuilderProvider;

  private Provider<CarDetailComponent.Builder> carDetailComponentBuilderProvider;

  private Provider<HistoryComponent.Builder> historyComponentBuilderProvider;

  private Provider<LocationCarComponent.Builder> locationCarComponentBuilderProvider;

  private Provider<PinComponent.Builder> pinComponentBuilderProvider;

  private Provider<SortButtonsComponent.Builder> sortButtonsComponentBuilderProvider;

  private Provider<StartComponent.Builder> startComponentBuilderProvider;

  private Provider<TrackingComponent.Builder> trackingComponentBuilderProvider;

  private Provider<VerificationComponent.Builder> verificationComponentBuilderProvider;

  private Provider<WebPageComponent.Builder> webPageComponentBuilderProvider;

  /**
   * Wrappers that pass each raw builder provider through com.obrilix.obrilix.rest.app.AppModule.
   * These wrappers, not the raw providers, are the values placed in both ComponentHolder maps.
   */
  private AppModule_ProvidesStartComponentBuilderFactory providesStartComponentBuilderProvider;

  private AppModule_ProvidesVerificationComponentBuilderFactory providesVerificationComponentBuilderProvider;

  private AppModule_ProvidesPinComponentBuilderFactory providesPinComponentBuilderProvider;

  private AppModule_ProvidesCarDetailComponentBuilderFactory providesCarDetailComponentBuilderProvider;

  private AppModule_ProvidesHistoryComponentBuilderFactory providesHistoryComponentBuilderProvider;

  private AppModule_ProvidesLocationCarComponentBuilderFactory providesLocationCarComponentBuilderProvider;

  private AppModule_ProvidesTrackingComponentBuilderFactory providesTrackingComponentBuilderProvider;

  private AppModule_ProvidesAutostartComponentBuilderFactory providesAutostartComponentBuilderProvider;

  private AppModule_ProvidesManualComponentBuilderFactory providesManualComponentBuilderProvider;

  private AppModule_ProvidesAgreementComponentBuilderFactory providesAgreementComponentBuilderProvider;

  /**
   * Wraps sortButtonsComponentBuilderProvider and is registered under SortButtonsFragment, so this
   * is the entry a caller gets for that fragment.
   */
  private AppModule_ProvidesSortLabelsComponentBuilderFactory providesSortLabelsComponentBuilderProvider;

  private AppModule_ProvidesDelegateComponentBuilderFactory providesDelegateComponentBuilderProvider;

  private AppModule_ProvidesWebPageComponentBuilderFactory providesWebPageComponentBuilderProvider;

  /**
   * One Repository for the whole component, built over a memoized RestEmitterImpl. Every view
   * model factory in viewModelFactoryProvider receives this same instance.
   */
  private Provider<Repository> repositoryProvider;

  /**
   * Kept so getRoomSupportMessageDao and getAlarmEventDao can call the module's proxy methods
   * directly with a database, without going through a provider.
   */
  private UtilsModule utilsModule;

  /**
   * Memoized ViewModelFactory built over a three-entry class-to-provider map. It is injected into
   * LoginActivity, the login StartFragment and Dialog, so all three see the same factory.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Only Builder.build() reaches this constructor, and only after the modules are defaulted and
   * the Context has been checked. All provider fields are set in initialize() before any inject
   * method can run.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for the whole graph. The returned Builder needs context(...) before build(), or
   * build() throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Makes a new ComponentHolder on every call. The builder map is passed to the constructor and
   * then set again through member injection, so
   * getNamedMapOfClassOfAndProviderOfFragmentComponentBuilder runs twice and yields two separate
   * maps with the same thirteen entries.
   */
  private ComponentHolder getComponentHolder() {
    return injectComponentHolder2(ComponentHolder_Factory.newComponentHolder(getNamedMapOfClassOfAndProviderOfFragmentComponentBuilder()));
  }

  /**
   * Creates a new observer on each call from the raw Context, the shared show-pin listener and the
   * shared NotificationCenter. injectApp is its only caller here, so each App injection gets one
   * new observer.
   */
  private AppLifecycleObserver getAppLifecycleObserver() {
    return AppLifecycleObserver_Factory.newAppLifecycleObserver(context, providesShowPinListenerProvider.get(), providesNotificationCenterProvider.get());
  }

  /**
   * Two entries, LoginActivity and Dialog, each mapped to a provider of fresh subcomponent
   * builders. The raw Provider casts let those builder providers fill the AndroidInjector.Factory
   * value type of the map.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(LoginActivity.class, ((Provider) loginActivitySubcomponentBuilderProvider), Dialog.class, ((Provider) dialogSubcomponentBuilderProvider));
  }

  /**
   * Activity injector over the two-entry class map. The remaining arguments are empty maps that
   * add no entries, so only LoginActivity and Dialog have a factory here. A new map and injector
   * are made on each call.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * Built from the same two-entry map and the same empty maps as the activity injector. A new
   * injector is created on each call, and injectApp stores it in the App's fragment injector
   * field.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.of(), ImmutableMap.of());
  }

  /**
   * Calls the module method directly with the memoized database rather than using
   * providesRoomSupportMessageDaoProvider. The module is asked for a DAO again on every call, but
   * the database behind it is always the same one.
   */
  private RoomSupportMessageDao getRoomSupportMessageDao() {
    return UtilsModule_ProvidesRoomSupportMessageDaoFactory.proxyProvidesRoomSupportMessageDao(utilsModule, providesSupportMessagesDatabaseProvider.get());
  }

  /**
   * Same pattern as the support-message DAO: a direct module call on the one memoized
   * AlarmEventDatabase, repeated on each call.
   */
  private AlarmEventDao getAlarmEventDao() {
    return UtilsModule_ProvidesAlarmEventDaoFactory.proxyProvidesAlarmEventDao(utilsModule, providesAlarmEventDatabaseProvider.get());
  }

  /**
   * Uses the memoized AlarmSubject, so every holder factory made here and AlarmDialogFragment hold
   * the same subject. Configs is the shared instance too. A new holder factory is created on every
   * call.
   */
  private AlarmEventViewHolderFactory getAlarmEventViewHolderFactory() {
    return AlarmEventViewHolderFactory_Factory.newAlarmEventViewHolderFactory(alarmSubjectProvider.get(), providesConfigsProvider.get());
  }

  /**
   * Creates a new adapter and, through getAlarmEventViewHolderFactory, a new holder factory on
   * every call. Each AlarmDialogFragment injection therefore gets its own adapter.
   */
  private AlarmEventAdapter getAlarmEventAdapter() {
    return AlarmEventAdapter_Factory.newAlarmEventAdapter(getAlarmEventViewHolderFactory());
  }

  /**
   * Order matters here. Each factory stores the provider fields passed to it, so a field must be
   * assigned before any line that reads it, or the factory is handed null. For example,
   * providesEncryptionProvider precedes provideRestApiProvider, and providesRestRepositoryProvider
   * precedes both the device repository and ObjectManager. The warning suppression covers the raw
   * Provider casts in the last lines.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the first get() run the module method and every later get() return that
    // same object, with locking so that concurrent first calls still yield one instance.
    this.providesEncryptionProvider = DoubleCheck.provider(UtilsModule_ProvidesEncryptionFactory.create(builder.utilsModule));
    // The interceptor and HTTP client factories stay unmemoized. Nothing outside
    // provideRestApiProvider reads them.
    this.provideLoggingInterceptorProvider = AppModule_ProvideLoggingInterceptorFactory.create(builder.appModule2);
    this.provideHttpClientProvider = AppModule_ProvideHttpClientFactory.create(builder.appModule2, provideLoggingInterceptorProvider);
    // The REST API needs the encryption provider assigned two lines earlier and the client factory
    // assigned just above.
    this.provideRestApiProvider = AppModule_ProvideRestApiFactory.create(builder.appModule2, providesEncryptionProvider, provideHttpClientProvider);
    // Builder.build() has already rejected a missing Context, so this field and contextProvider
    // both hold a non-null object.
    this.context = builder.context;
    // InstanceFactory returns this same Context on every get(). Preferences, updater, databases,
    // brand and fingerprint utilities and the show-pin listener all receive it.
    this.contextProvider = InstanceFactory.create(builder.context);
    // Needs contextProvider, so it must stay after the Context lines. Many later providers and
    // inject methods read this listener.
    this.providesShowPinListenerProvider = DoubleCheck.provider(AppModule_ProvidesShowPinListenerFactory.create(builder.appModule, contextProvider));
    this.providesConfigsProvider = DoubleCheck.provider(UtilsModule_ProvidesConfigsFactory.create(builder.utilsModule));
    // NotificationCenter takes the Configs provider, which is why Configs is created on the line
    // before.
    this.providesNotificationCenterProvider = DoubleCheck.provider(UtilsModule_ProvidesNotificationCenterFactory.create(builder.utilsModule, providesConfigsProvider));
    // Each get() returns a new builder, so every LoginActivity injection builds its own
    // subcomponent with its own StartFragment builder provider.
    this.loginActivitySubcomponentBuilderProvider = new Provider<ContributesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ContributesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    // Same pattern for Dialog: each injection gets one new builder and therefore one new
    // DialogSubcomponentImpl.
    this.dialogSubcomponentBuilderProvider = new Provider<ContributesModule_ContributeDialog.DialogSubcomponent.Builder>() {
      @Override
      public ContributesModule_ContributeDialog.DialogSubcomponent.Builder get() {
        return new DialogSubcomponentBuilder();
      }
    };
    // Preferences feeds RestApiHelper, RestRepository, PresenterFacade and ObjectManager, so it
    // must be assigned before all of them.
    this.providesPreferencesProvider = DoubleCheck.provider(UtilsModule_ProvidesPreferencesFactory.create(builder.utilsModule, contextProvider));
    this.providesRootUtilProvider = DoubleCheck.provider(UtilsModule_ProvidesRootUtilFactory.create(builder.utilsModule));
    this.providesDialogUtilProvider = DoubleCheck.provider(UtilsModule_ProvidesDialogUtilFactory.create(builder.utilsModule));
    this.providesUpdaterProvider = DoubleCheck.provider(UtilsModule_ProvidesUpdaterFactory.create(builder.utilsModule, contextProvider));
    // RequestsRepository is assigned before RestApiHelper, which takes it as its last dependency,
    // and before ObjectManager.
    this.providesRequestsRepositoryProvider = DoubleCheck.provider(RestModule_ProvidesRequestsRepositoryFactory.create(builder.restModule));
    // RestApiHelper combines the unscoped REST API with encryption, preferences and the requests
    // repository. Because it is memoized, it pulls its REST API object only once.
    this.providesRestApiHelperProvider = DoubleCheck.provider(RestModule_ProvidesRestApiHelperFactory.create(builder.restModule, provideRestApiProvider, providesEncryptionProvider, providesPreferencesProvider, providesRequestsRepositoryProvider));
    // RestRepository sits on the helper, preferences and the show-pin listener. UpdateStateThread,
    // the messaging, notification and job services, the device repository and ObjectManager all
    // receive this one instance.
    this.providesRestRepositoryProvider = DoubleCheck.provider(RestModule_ProvidesRestRepositoryFactory.create(builder.restModule, providesRestApiHelperProvider, providesPreferencesProvider, providesShowPinListenerProvider));
    // BadgeUtils has no dependencies. It is memoized, so every receiver, service and fragment that
    // takes it shares one object.
    this.badgeUtilsProvider = DoubleCheck.provider(BadgeUtils_Factory.create());
    // Both Room database providers are memoized, so each database is created once however many
    // DAOs are requested from it later.
    this.providesSupportMessagesDatabaseProvider = DoubleCheck.provider(UtilsModule_ProvidesSupportMessagesDatabaseFactory.create(builder.utilsModule, contextProvider));
    this.providesAlarmEventDatabaseProvider = DoubleCheck.provider(UtilsModule_ProvidesAlarmEventDatabaseFactory.create(builder.utilsModule, contextProvider));
    // One AlarmSubject, shared by AlarmDialogFragment and by every AlarmEventViewHolderFactory
    // that getAlarmEventViewHolderFactory builds.
    this.alarmSubjectProvider = DoubleCheck.provider(AlarmSubject_Factory.create());
    // The up and down button factories come before the device repository, ObjectManager and the
    // up-button subject, which all consume them.
    this.providesUpButtonFactoryProvider = DoubleCheck.provider(FactoryModule_ProvidesUpButtonFactoryFactory.create(builder.factoryModule));
    this.providesDownButtonFactoryProvider = DoubleCheck.provider(FactoryModule_ProvidesDownButtonFactoryFactory.create(builder.factoryModule));
    // The device repository needs RestRepository, both button factories and Configs, all assigned
    // above.
    this.providesDeviceRepositoryProvider = DoubleCheck.provider(RestModule_ProvidesDeviceRepositoryFactory.create(builder.restModule, providesRestRepositoryProvider, providesUpButtonFactoryProvider, providesDownButtonFactoryProvider, providesConfigsProvider));
    // PresenterFacade uses preferences and the show-pin listener, and is consumed only by
    // ObjectManager.
    this.providesPresenterFacadeProvider = DoubleCheck.provider(UtilsModule_ProvidesPresenterFacadeFactory.create(builder.utilsModule, providesPreferencesProvider, providesShowPinListenerProvider));
    // Unmemoized: every get() produces a DAO from the shared database. This line must follow the
    // database provider it wraps.
    this.providesRoomSupportMessageDaoProvider = UtilsModule_ProvidesRoomSupportMessageDaoFactory.create(builder.utilsModule, providesSupportMessagesDatabaseProvider);
    this.providesAlarmEventDaoProvider = UtilsModule_ProvidesAlarmEventDaoFactory.create(builder.utilsModule, providesAlarmEventDatabaseProvider);
    this.providesBrandsUtilProvider = DoubleCheck.provider(UtilsModule_ProvidesBrandsUtilFactory.create(builder.utilsModule, contextProvider));
    this.providesFingerprintUtilsProvider = DoubleCheck.provider(UtilsModule_ProvidesFingerprintUtilsFactory.create(builder.utilsModule, contextProvider));
    this.providesDrawerFragmentFactoryProvider = DoubleCheck.provider(FactoryModule_ProvidesDrawerFragmentFactoryFactory.create(builder.factoryModule));
    // Assigned after all fifteen of its inputs. Moving it earlier would hand the factory null
    // fields. Every screen presenter factory below reads objectManagerProvider, so all screens
    // share this single ObjectManager.
    this.objectManagerProvider = DoubleCheck.provider(ObjectManager_Factory.create(providesRestRepositoryProvider, providesDeviceRepositoryProvider, providesRequestsRepositoryProvider, providesShowPinListenerProvider, providesUpdaterProvider, providesPresenterFacadeProvider, providesConfigsProvider, providesPreferencesProvider, providesRoomSupportMessageDaoProvider, providesAlarmEventDaoProvider, providesBrandsUtilProvider, providesFingerprintUtilsProvider, providesDownButtonFactoryProvider, providesUpButtonFactoryProvider, providesDrawerFragmentFactoryProvider));
    // Unscoped subject factory over the memoized UpButtonFactory. Its only reader is the drawer
    // presenter factory.
    this.providesUpButtonSubjectProvider = FactoryModule_ProvidesUpButtonSubjectFactory.create(builder.factoryModule, providesUpButtonFactoryProvider);
    // Resizer depends only on Configs. The drawer, sort-buttons, main, choose-car, support and
    // explanation screens all use this one instance.
    this.providesResizerProvider = DoubleCheck.provider(UtilsModule_ProvidesResizerFactory.create(builder.utilsModule, providesConfigsProvider));
    // The thirteen screen-builder providers from here on are anonymous classes that each return a
    // new builder per get(). Their module fields are therefore empty until the caller supplies a
    // module.
    this.manualComponentBuilderProvider = new Provider<ManualComponent.Builder>() {
      @Override
      public ManualComponent.Builder get() {
        return new ManualComponentBuilder();
      }
    };
    this.agreementComponentBuilderProvider = new Provider<AgreementComponent.Builder>() {
      @Override
      public AgreementComponent.Builder get() {
        return new AgreementComponentBuilder();
      }
    };
    this.autostartComponentBuilderProvider = new Provider<AutostartComponent.Builder>() {
      @Override
      public AutostartComponent.Builder get() {
        return new AutostartComponentBuilder();
      }
    };
    this.delegateComponentBuilderProvider = new Provider<DelegateComponent.Builder>() {
      @Override
      public DelegateComponent.Builder get() {
        return new DelegateComponentBuilder();
      }
    };
    this.carDetailComponentBuilderProvider = new Provider<CarDetailComponent.Builder>() {
      @Override
      public CarDetailComponent.Builder get() {
        return new CarDetailComponentBuilder();
      }
    };
    this.historyComponentBuilderProvider = new Provider<HistoryComponent.Builder>() {
      @Override
      public HistoryComponent.Builder get() {
        return new HistoryComponentBuilder();
      }
    };
    this.locationCarComponentBuilderProvider = new Provider<LocationCarComponent.Builder>() {
      @Override
      public LocationCarComponent.Builder get() {
        return new LocationCarComponentBuilder();
      }
    };
    this.pinComponentBuilderProvider = new Provider<PinComponent.Builder>() {
      @Override
      public PinComponent.Builder get() {
        return new PinComponentBuilder();
      }
    };
    this.sortButtonsComponentBuilderProvider = new Provider<SortButtonsComponent.Builder>() {
      @Override
      public SortButtonsComponent.Builder get() {
        return new SortButtonsComponentBuilder();
      }
    };
    this.startComponentBuilderProvider = new Provider<StartComponent.Builder>() {
      @Override
      public StartComponent.Builder get() {
        return new StartComponentBuilder();
      }
    };
    this.trackingComponentBuilderProvider = new Provider<TrackingComponent.Builder>() {
      @Override
      public TrackingComponent.Builder get() {
        return new TrackingComponentBuilder();
      }
    };
    this.verificationComponentBuilderProvider = new Provider<VerificationComponent.Builder>() {
      @Override
      public VerificationComponent.Builder get() {
        return new VerificationComponentBuilder();
      }
    };
    this.webPageComponentBuilderProvider = new Provider<WebPageComponent.Builder>() {
      @Override
      public WebPageComponent.Builder get() {
        return new WebPageComponentBuilder();
      }
    };
    // Each wrapper pairs com.obrilix.obrilix.rest.app.AppModule with one raw builder provider, so
    // the raw providers above must already be set. These wrappers are unmemoized, so each get()
    // asks the module again with a fresh builder.
    this.providesStartComponentBuilderProvider = AppModule_ProvidesStartComponentBuilderFactory.create(builder.appModule, startComponentBuilderProvider);
    this.providesVerificationComponentBuilderProvider = AppModule_ProvidesVerificationComponentBuilderFactory.create(builder.appModule, verificationComponentBuilderProvider);
    this.providesPinComponentBuilderProvider = AppModule_ProvidesPinComponentBuilderFactory.create(builder.appModule, pinComponentBuilderProvider);
    this.providesCarDetailComponentBuilderProvider = AppModule_ProvidesCarDetailComponentBuilderFactory.create(builder.appModule, carDetailComponentBuilderProvider);
    this.providesHistoryComponentBuilderProvider = AppModule_ProvidesHistoryComponentBuilderFactory.create(builder.appModule, historyComponentBuilderProvider);
    this.providesLocationCarComponentBuilderProvider = AppModule_ProvidesLocationCarComponentBuilderFactory.create(builder.appModule, locationCarComponentBuilderProvider);
    this.providesTrackingComponentBuilderProvider = AppModule_ProvidesTrackingComponentBuilderFactory.create(builder.appModule, trackingComponentBuilderProvider);
    this.providesAutostartComponentBuilderProvider = AppModule_ProvidesAutostartComponentBuilderFactory.create(builder.appModule, autostartComponentBuilderProvider);
    this.providesManualComponentBuilderProvider = AppModule_ProvidesManualComponentBuilderFactory.create(builder.appModule, manualComponentBuilderProvider);
    this.providesAgreementComponentBuilderProvider = AppModule_ProvidesAgreementComponentBuilderFactory.create(builder.appModule, agreementComponentBuilderProvider);
    // The sort-buttons builder goes through the module's SortLabels method. The resulting wrapper
    // is the value registered for SortButtonsFragment.
    this.providesSortLabelsComponentBuilderProvider = AppModule_ProvidesSortLabelsComponentBuilderFactory.create(builder.appModule, sortButtonsComponentBuilderProvider);
    this.providesDelegateComponentBuilderProvider = AppModule_ProvidesDelegateComponentBuilderFactory.create(builder.appModule, delegateComponentBuilderProvider);
    this.providesWebPageComponentBuilderProvider = AppModule_ProvidesWebPageComponentBuilderFactory.create(builder.appModule, webPageComponentBuilderProvider);
    // Stored for the DAO helper methods, which call the module outside any factory.
    this.utilsModule = builder.utilsModule;
    // Both routers have no dependencies and are memoized. Only the login StartFragment receives
    // them.
    this.activityRouterProvider = DoubleCheck.provider(ActivityRouter_Factory.create());
    this.dialogRouterProvider = DoubleCheck.provider(DialogRouter_Factory.create());
    // RestEmitterImpl is memoized inline and referenced only here, so one emitter backs the one
    // Repository. The raw casts let the emitter provider and the RepositoryImpl factory stand in
    // for the declared types.
    this.repositoryProvider = DoubleCheck.provider((Provider) RepositoryImpl_Factory.create(((Provider) DoubleCheck.provider(RestEmitterImpl_Factory.create(provideRestApiProvider, providesEncryptionProvider)))));
    // MapProviderFactory with expected size three maps each ViewModel class to an unscoped
    // factory. Each get() on an entry builds a new view model, while all of them share
    // repositoryProvider's single Repository. For example, two requests for StartViewModelImpl
    // give two objects over one RepositoryImpl. The ViewModelFactory itself is memoized.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3).put(LoginViewModelImpl.class, ((Provider) LoginViewModelImpl_Factory.create(repositoryProvider))).put(StartViewModelImpl.class, ((Provider) StartViewModelImpl_Factory.create(repositoryProvider))).put(DialogViewModelImpl.class, ((Provider) DialogViewModelImpl_Factory.create(repositoryProvider))).build()));
  }

  /**
   * Fills the App's component holder, lifecycle observer and both dispatching injectors through
   * injectApp.
   */
  @Override
  public void inject(App application) {
    injectApp(application);
  }

  /**
   * Gives the holder only the thirteen app-level builders. DrawerComponentImpl has its own
   * overload that adds the six drawer screens.
   */
  @Override
  public void injectComponentHolder(ComponentHolder holder) {
    injectComponentHolder2(holder);
  }

  /**
   * Sets the four memoized values SplashActivity uses through injectSplashActivity2.
   */
  @Override
  public void injectSplashActivity(SplashActivity activity) {
    injectSplashActivity2(activity);
  }

  /**
   * Sets only the listener and the dialog shower. Screen components for AbstractActivity
   * subclasses set these same two values and then their own presenter.
   */
  @Override
  public void injectAbstractActivity(AbstractActivity activity) {
    injectAbstractActivity2(activity);
  }

  /**
   * Gives the thread the shared RestRepository, the same instance the push and job services
   * receive.
   */
  @Override
  public void injectUpdateStateThread(UpdateStateThread updateState) {
    injectUpdateStateThread2(updateState);
  }

  /**
   * Injects the shared Preferences into the instance-ID service.
   */
  @Override
  public void injectMyFirebaseInstanceIDService(MyFirebaseInstanceIDService service) {
    injectMyFirebaseInstanceIDService2(service);
  }

  @Override
  public void injectMyFirebaseMessagingService(MyFirebaseMessagingService service) {
    injectMyFirebaseMessagingService2(service);
  }

  /**
   * The receiver gets only the shared NotificationCenter.
   */
  @Override
  public void injectMessageNotificationReceiver(MessageNotificationReceiver receiver) {
    injectMessageNotificationReceiver2(receiver);
  }

  @Override
  public void injectMessageNotificationIntentService(MessageNotificationIntentService service) {
    injectMessageNotificationIntentService2(service);
  }

  @Override
  public void injectAlarmNotificationReceiver(AlarmNotificationReceiver receiver) {
    injectAlarmNotificationReceiver2(receiver);
  }

  /**
   * Forwards to injectSendUndeliveredJobService2, which sets the DAO and the repository.
   */
  @Override
  public void injectSendUndeliveredJobService(SendUndeliveredJobService service) {
    injectSendUndeliveredJobService2(service);
  }

  /**
   * The public name says LoadingFragment, but the type is LoadingDialogFragment, and the call
   * forwards to injectLoadingDialogFragment.
   */
  @Override
  public void injectLoadingFragment(LoadingDialogFragment fragment) {
    injectLoadingDialogFragment(fragment);
  }

  @Override
  public void injectAppLifecycleObserver(AppLifecycleObserver app) {
  }

  /**
   * Forwards to injectAlarmDialogFragment2, which sets six fields, including a new adapter.
   */
  @Override
  public void injectAlarmDialogFragment(AlarmDialogFragment fragment) {
    injectAlarmDialogFragment2(fragment);
  }

  /**
   * Builds a new DrawerComponentImpl on every call. Nothing here caches it, so the caller owns the
   * instance together with its memoized drawer presenter. A null module is rejected by
   * Preconditions.checkNotNull with NullPointerException.
   */
  @Override
  public DrawerComponent createDrawerComponent(DrawerModule drawerModule) {
    return new DrawerComponentImpl(drawerModule);
  }

  /**
   * Member-injects the thirteen-entry builder map. getComponentHolder also routes each new holder
   * through this method right after construction.
   */
  private ComponentHolder injectComponentHolder2(ComponentHolder instance) {
    ComponentHolder_MembersInjector.injectMBuilders(instance, getNamedMapOfClassOfAndProviderOfFragmentComponentBuilder());
    return instance;
  }

  /**
   * Each getter builds a fresh object, so injecting the same App twice replaces all four fields
   * with new instances. The singletons inside those objects stay the same.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectComponentHolder(instance, getComponentHolder());
    App_MembersInjector.injectObserver(instance, getAppLifecycleObserver());
    App_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    App_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    return instance;
  }

  /**
   * All four values come from memoized providers, so every SplashActivity sees the same
   * preferences, root utility, dialog utility and configs.
   */
  private SplashActivity injectSplashActivity2(SplashActivity instance) {
    SplashActivity_MembersInjector.injectMPreferences(instance, providesPreferencesProvider.get());
    SplashActivity_MembersInjector.injectMRootUtil(instance, providesRootUtilProvider.get());
    SplashActivity_MembersInjector.injectMDialogUtil(instance, providesDialogUtilProvider.get());
    SplashActivity_MembersInjector.injectMConfigs(instance, providesConfigsProvider.get());
    return instance;
  }

  /**
   * The same two values are set again for each AbstractActivity subclass inside its screen
   * component, so both paths give an activity the same objects.
   */
  private AbstractActivity injectAbstractActivity2(AbstractActivity instance) {
    AbstractActivity_MembersInjector.injectMListener(instance, providesShowPinListenerProvider.get());
    AbstractActivity_MembersInjector.injectMDialogShower(instance, providesDialogUtilProvider.get());
    return instance;
  }

  private UpdateStateThread injectUpdateStateThread2(UpdateStateThread instance) {
    UpdateStateThread_MembersInjector.injectMRepository(instance, providesRestRepositoryProvider.get());
    return instance;
  }

  private MyFirebaseInstanceIDService injectMyFirebaseInstanceIDService2(MyFirebaseInstanceIDService instance) {
    MyFirebaseInstanceIDService_MembersInjector.injectMPreferences(instance, providesPreferencesProvider.get());
    return instance;
  }

  /**
   * Four shared values. The RestRepository here is the one UpdateStateThread and the job service
   * also hold, and BadgeUtils is the one the receivers use.
   */
  private MyFirebaseMessagingService injectMyFirebaseMessagingService2(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectMCenter(instance, providesNotificationCenterProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectMRepository(instance, providesRestRepositoryProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectMPreferences(instance, providesPreferencesProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectMBadgeUtils(instance, badgeUtilsProvider.get());
    return instance;
  }

  /**
   * Only the shared NotificationCenter is needed by this receiver.
   */
  private MessageNotificationReceiver injectMessageNotificationReceiver2(MessageNotificationReceiver instance) {
    MessageNotificationReceiver_MembersInjector.injectMCenter(instance, providesNotificationCenterProvider.get());
    return instance;
  }

  /**
   * The DAO comes from getRoomSupportMessageDao, so this service and SendUndeliveredJobService
   * each get their own DAO over the same database. The repository, center and configs are shared
   * singletons.
   */
  private MessageNotificationIntentService injectMessageNotificationIntentService2(MessageNotificationIntentService instance) {
    MessageNotificationIntentService_MembersInjector.injectMMessageDao(instance, getRoomSupportMessageDao());
    MessageNotificationIntentService_MembersInjector.injectMRepository(instance, providesRestRepositoryProvider.get());
    MessageNotificationIntentService_MembersInjector.injectMCenter(instance, providesNotificationCenterProvider.get());
    MessageNotificationIntentService_MembersInjector.injectMConfigs(instance, providesConfigsProvider.get());
    return instance;
  }

  /**
   * The alarm DAO comes from getAlarmEventDao. The other three fields are app-wide singletons
   * shared with AlarmDialogFragment.
   */
  private AlarmNotificationReceiver injectAlarmNotificationReceiver2(AlarmNotificationReceiver instance) {
    AlarmNotificationReceiver_MembersInjector.injectMPreferences(instance, providesPreferencesProvider.get());
    AlarmNotificationReceiver_MembersInjector.injectMEventDao(instance, getAlarmEventDao());
    AlarmNotificationReceiver_MembersInjector.injectMCenter(instance, providesNotificationCenterProvider.get());
    AlarmNotificationReceiver_MembersInjector.injectMBadgeUtils(instance, badgeUtilsProvider.get());
    return instance;
  }

  /**
   * Uses the same DAO source and the same RestRepository as the message notification service.
   */
  private SendUndeliveredJobService injectSendUndeliveredJobService2(
      SendUndeliveredJobService instance) {
    SendUndeliveredJobService_MembersInjector.injectMMessageDao(instance, getRoomSupportMessageDao());
    SendUndeliveredJobService_MembersInjector.injectMRepository(instance, providesRestRepositoryProvider.get());
    return instance;
  }

  /**
   * The loading dialog receives the shared show-pin listener under the name
   * MBackgroundUpdateListener, plus the shared Configs.
   */
  private LoadingDialogFragment injectLoadingDialogFragment(LoadingDialogFragment instance) {
    LoadingDialogFragment_MembersInjector.injectMBackgroundUpdateListener(instance, providesShowPinListenerProvider.get());
    LoadingDialogFragment_MembersInjector.injectMConfigs(instance, providesConfigsProvider.get());
    return instance;
  }

  /**
   * Each value is obtained independently, so the order of the calls only decides which field is
   * set first. The adapter is new for each injection, while the AlarmSubject passed here is the
   * same object inside that adapter's holder factory.
   */
  private AlarmDialogFragment injectAlarmDialogFragment2(AlarmDialogFragment instance) {
    AlarmDialogFragment_MembersInjector.injectMPreferences(instance, providesPreferencesProvider.get());
    AlarmDialogFragment_MembersInjector.injectMConfigs(instance, providesConfigsProvider.get());
    AlarmDialogFragment_MembersInjector.injectMAlarmEventDao(instance, getAlarmEventDao());
    AlarmDialogFragment_MembersInjector.injectMAdapter(instance, getAlarmEventAdapter());
    AlarmDialogFragment_MembersInjector.injectMAlarmSubject(instance, alarmSubjectProvider.get());
    AlarmDialogFragment_MembersInjector.injectMBadgeUtils(instance, badgeUtilsProvider.get());
    return instance;
  }

  /**
   * Thirteen entries, sized up front with builderWithExpectedSize(13). Keys mix fragment and
   * activity classes, and SortButtonsFragment maps to the SortLabels wrapper. Guava's build()
   * throws IllegalArgumentException on a duplicate key, so adding a class that is already present
   * fails on the first call.
   */
  private Map<Class<?>, Provider<FragmentComponentBuilder>> getNamedMapOfClassOfAndProviderOfFragmentComponentBuilder() {
    return ImmutableMap.<Class<?>, Provider<FragmentComponentBuilder>>builderWithExpectedSize(13).put(StartFragment.class, ((Provider) providesStartComponentBuilderProvider)).put(VerificationFragment.class, ((Provider) providesVerificationComponentBuilderProvider)).put(PinFragment.class, ((Provider) providesPinComponentBuilderProvider)).put(CarDetailFragment.class, ((Provider) providesCarDetailComponentBuilderProvider)).put(HistoryFragment.class, ((Provider) providesHistoryComponentBuilderProvider)).put(LocationCarActivity.class, ((Provider) providesLocationCarComponentBuilderProvider)).put(TrackingActivity.class, ((Provider) providesTrackingComponentBuilderProvider)).put(AutostartFragment.class, ((Provider) providesAutostartComponentBuilderProvider)).put(ManualActivity.class, ((Provider) providesManualComponentBuilderProvider)).put(AgreementActivity.class, ((Provider) providesAgreementComponentBuilderProvider)).put(SortButtonsFragment.class, ((Provider) providesSortLabelsComponentBuilderProvider)).put(DelegateFragment.class, ((Provider) providesDelegateComponentBuilderProvider)).put(WebPageFragment.class, ((Provider) providesWebPageComponentBuilderProvider)).build();
  }

  /**
   * Screen component for com.obrilix.obrilix.rest.ui.start.view.StartFragment, not the login
   * StartFragment that has the same simple name. It owns one memoized presenter.
   */
  private final class StartComponentImpl implements StartComponent {
    private Provider<StartPresenter> providesStartPresenterProvider;

    private StartComponentImpl(StartComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final StartComponentBuilder builder) {
      // The presenter is memoized per StartComponentImpl. Reusing one component for two inject
      // calls gives both fragments the same presenter, while a new component built from the map
      // gives a new one.
      this.providesStartPresenterProvider = DoubleCheck.provider(StartModule_ProvidesStartPresenterFactory.create(builder.startModule, objectManagerProvider));
    }

    @Override
    public void inject(StartFragment fragment) {
      injectStartFragment(fragment);
    }

    private StartFragment injectStartFragment(StartFragment instance) {
      // Fully qualified because the imported StartFragment_MembersInjector belongs to the login
      // StartFragment.
      com.obrilix.obrilix.rest.ui.start.view.StartFragment_MembersInjector.injectMPresenter(instance, providesStartPresenterProvider.get());
      com.obrilix.obrilix.rest.ui.start.view.StartFragment_MembersInjector.injectMDialogUtil(instance, providesDialogUtilProvider.get());
      com.obrilix.obrilix.rest.ui.start.view.StartFragment_MembersInjector.injectMUpdater(instance, providesUpdaterProvider.get());
      return instance;
    }
  }

  /**
   * A module is required. Calling build() without module(...) throws IllegalStateException naming
   * StartModule, and module(null) throws NullPointerException from Preconditions.checkNotNull.
   */
  private final class StartComponentBuilder implements StartComponent.Builder {
    private StartModule startModule;

    @Override
    public StartComponent build() {
      if (startModule == null) {
        throw new IllegalStateException(StartModule.class.getCanonicalName() + " must be set");
      }
      return new StartComponentImpl(this);
    }

    @Override
    public StartComponentBuilder module(StartModule module) {
      this.startModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * One component serves both VerificationFragment and VerificationActivity, but only the fragment
   * receives the presenter.
   */
  private final class VerificationComponentImpl implements VerificationComponent {
    private Provider<VerificationPresenter> providesVerificationPresenterProvider;

    private VerificationComponentImpl(VerificationComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerificationComponentBuilder builder) {
      // Memoized per component, so a fragment injected through this component keeps one presenter
      // for the component's lifetime.
      this.providesVerificationPresenterProvider = DoubleCheck.provider(VerificationModule_ProvidesVerificationPresenterFactory.create(builder.verificationModule, objectManagerProvider));
    }

    @Override
    public void inject(VerificationFragment fragment) {
      injectVerificationFragment(fragment);
    }

    @Override
    public void injectVerificationActivity(VerificationActivity activity) {
      injectVerificationActivity2(activity);
    }

    private VerificationFragment injectVerificationFragment(VerificationFragment instance) {
      VerificationFragment_MembersInjector.injectMPresenter(instance, providesVerificationPresenterProvider.get());
      return instance;
    }

    /**
     * The activity gets only the two AbstractActivity fields, the same values
     * injectAbstractActivity2 would set.
     */
    private VerificationActivity injectVerificationActivity2(VerificationActivity instance) {
      AbstractActivity_MembersInjector.injectMListener(instance, providesShowPinListenerProvider.get());
      AbstractActivity_MembersInjector.injectMDialogShower(instance, providesDialogUtilProvider.get());
      return instance;
    }
  }

  /**
   * Module is required here too, and build() throws IllegalStateException when none was given.
   */
  private final class VerificationComponentBuilder implements VerificationComponent.Builder {
    private VerificationModule verificationModule;

    @Override
    public VerificationComponent build() {
      if (verificationModule == null) {
        throw new IllegalStateException(VerificationModule.class.getCanonicalName() + " must be set");
      }
      return new VerificationComponentImpl(this);
    }

    @Override
    public VerificationComponentBuilder module(VerificationModule module) {
      this.verificationModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * The Pin presenter is the only screen presenter here that also takes contextProvider alongside
   * the shared ObjectManager.
   */
  private final class PinComponentImpl implements PinComponent {
    private Provider<PinPresenter> providesPinPresenterProvider;

    private PinComponentImpl(PinComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PinComponentBuilder builder) {
      this.providesPinPresenterProvider = DoubleCheck.provider(PinModule_ProvidesPinPresenterFactory.create(builder.pinModule, objectManagerProvider, contextProvider));
    }

    @Override
    public void inject(PinFragment fragment) {
      injectPinFragment(fragment);
    }

    /**
     * The presenter is per component, while the dialog utility is the app-wide instance.
     */
    private PinFragment injectPinFragment(PinFragment instance) {
      PinFragment_MembersInjector.injectMPresenter(instance, providesPinPresenterProvider.get());
      PinFragment_MembersInjector.injectMDialogUtil(instance, providesDialogUtilProvider.get());
      return instance;
    }
  }

  /**
   * Requires a PinModule before build(), under the same rule as the other screen builders.
   */
  private final class PinComponentBuilder implements PinComponent.Builder {
    private PinModule pinModule;

    @Override
    public PinComponent build() {
      if (pinModule == null) {
        throw new IllegalStateException(PinModule.class.getCanonicalName() + " must be set");
      }
      return new PinComponentImpl(this);
    }

    @Override
    public PinComponentBuilder module(PinModule module) {
      this.pinModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Car detail screen: one memoized presenter over the shared ObjectManager, injected into
   * CarDetailFragment.
   */
  private final class CarDetailComponentImpl implements CarDetailComponent {
    private Provider<CarDetailPresenter> providesCarDetailPresenterProvider;

    private CarDetailComponentImpl(CarDetailComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CarDetailComponentBuilder builder) {
      this.providesCarDetailPresenterProvider = DoubleCheck.provider(CarDetailModule_ProvidesCarDetailPresenterFactory.create(builder.carDetailModule, objectManagerProvider));
    }

    @Override
    public void inject(CarDetailFragment fragment) {
      injectCarDetailFragment(fragment);
    }

    private CarDetailFragment injectCarDetailFragment(CarDetailFragment instance) {
      CarDetailFragment_MembersInjector.injectMPresenter(instance, providesCarDetailPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Requires a CarDetailModule. A missing module makes build() throw IllegalStateException.
   */
  private final class CarDetailComponentBuilder implements CarDetailComponent.Builder {
    private CarDetailModule carDetailModule;

    @Override
    public CarDetailComponent build() {
      if (carDetailModule == null) {
        throw new IllegalStateException(CarDetailModule.class.getCanonicalName() + " must be set");
      }
      return new CarDetailComponentImpl(this);
    }

    @Override
    public CarDetailComponentBuilder module(CarDetailModule module) {
      this.carDetailModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * History screen. The presenter feeds a subject, the subject feeds a holder factory, and the
   * holder factory feeds the row adapter.
   */
  private final class HistoryComponentImpl implements HistoryComponent {
    private Provider<HistoryPresenter> providesHistoryPresenterProvider;

    private HistoryModule_ProvidesSubjectFactory providesSubjectProvider;

    private Provider<EventRowHolderFactory> providesEventRowHolderFactoryProvider;

    private Provider<EventRowAdapter> providesEventRowAdapterProvider;

    private HistoryComponentImpl(HistoryComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HistoryComponentBuilder builder) {
      // The assignments follow that chain. Each later factory stores the earlier field, so
      // swapping two of these lines would hand a factory null.
      this.providesHistoryPresenterProvider = DoubleCheck.provider(HistoryModule_ProvidesHistoryPresenterFactory.create(builder.historyModule, objectManagerProvider));
      // Unscoped, but read only by the memoized holder factory, so the subject is computed once
      // per component from that component's single presenter.
      this.providesSubjectProvider = HistoryModule_ProvidesSubjectFactory.create(builder.historyModule, providesHistoryPresenterProvider);
      this.providesEventRowHolderFactoryProvider = DoubleCheck.provider(HistoryModule_ProvidesEventRowHolderFactoryFactory.create(builder.historyModule, providesSubjectProvider));
      this.providesEventRowAdapterProvider = DoubleCheck.provider(HistoryModule_ProvidesEventRowAdapterFactory.create(builder.historyModule, providesEventRowHolderFactoryProvider));
    }

    @Override
    public void inject(HistoryFragment fragment) {
      injectHistoryFragment(fragment);
    }

    /**
     * Presenter and adapter are both memoized, so the adapter's holders and the fragment are built
     * from the same presenter.
     */
    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectMPresenter(instance, providesHistoryPresenterProvider.get());
      HistoryFragment_MembersInjector.injectMAdapter(instance, providesEventRowAdapterProvider.get());
      return instance;
    }
  }

  /**
   * Requires a HistoryModule, because all four history providers read it.
   */
  private final class HistoryComponentBuilder implements HistoryComponent.Builder {
    private HistoryModule historyModule;

    @Override
    public HistoryComponent build() {
      if (historyModule == null) {
        throw new IllegalStateException(HistoryModule.class.getCanonicalName() + " must be set");
      }
      return new HistoryComponentImpl(this);
    }

    @Override
    public HistoryComponentBuilder module(HistoryModule module) {
      this.historyModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Activity screen: the AbstractActivity fields are set first, then the location presenter.
   */
  private final class LocationCarComponentImpl implements LocationCarComponent {
    private Provider<LocationCarPresenter> providesLocationCarPresenterProvider;

    private LocationCarComponentImpl(LocationCarComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LocationCarComponentBuilder builder) {
      this.providesLocationCarPresenterProvider = DoubleCheck.provider(LocationCarModule_ProvidesLocationCarPresenterFactory.create(builder.locationCarModule, objectManagerProvider));
    }

    @Override
    public void inject(LocationCarActivity activity) {
      injectLocationCarActivity(activity);
    }

    /**
     * The listener and dialog shower are the shared instances. The presenter belongs to this
     * component.
     */
    private LocationCarActivity injectLocationCarActivity(LocationCarActivity instance) {
      AbstractActivity_MembersInjector.injectMListener(instance, providesShowPinListenerProvider.get());
      AbstractActivity_MembersInjector.injectMDialogShower(instance, providesDialogUtilProvider.get());
      LocationCarActivity_MembersInjector.injectMPresenter(instance, providesLocationCarPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Requires a LocationCarModule before build().
   */
  private final class LocationCarComponentBuilder implements LocationCarComponent.Builder {
    private LocationCarModule locationCarModule;

    @Override
    public LocationCarComponent build() {
      if (locationCarModule == null) {
        throw new IllegalStateException(LocationCarModule.class.getCanonicalName() + " must be set");
      }
      return new LocationCarComponentImpl(this);
    }

    @Override
    public LocationCarComponentBuilder module(LocationCarModule module) {
      this.locationCarModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Tracking screen: same shape as the location screen, with the shared AbstractActivity fields
   * followed by its own presenter.
   */
  private final class TrackingComponentImpl implements TrackingComponent {
    private Provider<TrackingPresenter> providesTrackingPresenterProvider;

    private TrackingComponentImpl(TrackingComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TrackingComponentBuilder builder) {
      this.providesTrackingPresenterProvider = DoubleCheck.provider(TrackingModule_ProvidesTrackingPresenterFactory.create(builder.trackingModule, objectManagerProvider));
    }

    @Override
    public void inject(TrackingActivity activity) {
      injectTrackingActivity(activity);
    }

    private TrackingActivity injectTrackingActivity(TrackingActivity instance) {
      AbstractActivity_MembersInjector.injectMListener(instance, providesShowPinListenerProvider.get());
      AbstractActivity_MembersInjector.injectMDialogShower(instance, providesDialogUtilProvider.get());
      TrackingActivity_MembersInjector.injectMPresenter(instance, providesTrackingPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Requires a TrackingModule before build().
   */
  private final class TrackingComponentBuilder implements TrackingComponent.Builder {
    private TrackingModule trackingModule;

    @Override
    public TrackingComponent build() {
      if (trackingModule == null) {
        throw new IllegalStateException(TrackingModule.class.getCanonicalName() + " must be set");
      }
      return new TrackingComponentImpl(this);
    }

    @Override
    public TrackingComponentBuilder module(TrackingModule module) {
      this.trackingModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Autostart screen with one memoized presenter over the shared ObjectManager.
   */
  private final class AutostartComponentImpl implements AutostartComponent {
    private Provider<AutostartPresenter> providesAutostartPresenterProvider;

    private AutostartComponentImpl(AutostartComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AutostartComponentBuilder builder) {
      this.providesAutostartPresenterProvider = DoubleCheck.provider(AutostartModule_ProvidesAutostartPresenterFactory.create(builder.autostartModule, objectManagerProvider));
    }

    @Override
    public void inject(AutostartFragment fragment) {
      injectAutostartFragment(fragment);
    }

    private AutostartFragment injectAutostartFragment(AutostartFragment instance) {
      AutostartFragment_MembersInjector.injectMPresenter(instance, providesAutostartPresenterProvider.get());
      return instance;
    }
  }

  private final class AutostartComponentBuilder implements AutostartComponent.Builder {
    private AutostartModule autostartModule;

    @Override
    public AutostartComponent build() {
      // Unlike most screen builders, a missing module is not an error: build() creates a default
      // AutostartModule. A bare builder.build() still works.
      if (autostartModule == null) {
        this.autostartModule = new AutostartModule();
      }
      return new AutostartComponentImpl(this);
    }

    @Override
    public AutostartComponentBuilder module(AutostartModule module) {
      this.autostartModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * The field keeps the name providesAutostartPresenterProvider, but it holds a DelegatePresenter
   * obtained from DelegateModule.
   */
  private final class DelegateComponentImpl implements DelegateComponent {
    private Provider<DelegatePresenter> providesAutostartPresenterProvider;

    private DelegateComponentImpl(DelegateComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DelegateComponentBuilder builder) {
      this.providesAutostartPresenterProvider = DoubleCheck.provider(DelegateModule_ProvidesAutostartPresenterFactory.create(builder.delegateModule, objectManagerProvider));
    }

    @Override
    public void inject(DelegateFragment fragment) {
      injectDelegateFragment(fragment);
    }

    private DelegateFragment injectDelegateFragment(DelegateFragment instance) {
      DelegateFragment_MembersInjector.injectMPresenter(instance, providesAutostartPresenterProvider.get());
      return instance;
    }
  }

  private final class DelegateComponentBuilder implements DelegateComponent.Builder {
    private DelegateModule delegateModule;

    @Override
    public DelegateComponent build() {
      if (delegateModule == null) {
        // Defaults the module in the same way as the Autostart builder, so module(...) is optional
        // here.
        this.delegateModule = new DelegateModule();
      }
      return new DelegateComponentImpl(this);
    }

    @Override
    public DelegateComponentBuilder module(DelegateModule module) {
      this.delegateModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Manual screen: an AbstractActivity subclass that takes the shared fields and then its own
   * presenter.
   */
  private final class ManualComponentImpl implements ManualComponent {
    private Provider<ManualPresenter> providesManualPresenterProvider;

    private ManualComponentImpl(ManualComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ManualComponentBuilder builder) {
      this.providesManualPresenterProvider = DoubleCheck.provider(ManualModule_ProvidesManualPresenterFactory.create(builder.manualModule, objectManagerProvider));
    }

    @Override
    public void inject(ManualActivity activity) {
      injectManualActivity(activity);
    }

    private ManualActivity injectManualActivity(ManualActivity instance) {
      AbstractActivity_MembersInjector.injectMListener(instance, providesShowPinListenerProvider.get());
      AbstractActivity_MembersInjector.injectMDialogShower(instance, providesDialogUtilProvider.get());
      ManualActivity_MembersInjector.injectMPresenter(instance, providesManualPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Requires a ManualModule before build().
   */
  private final class ManualComponentBuilder implements ManualComponent.Builder {
    private ManualModule manualModule;

    @Override
    public ManualComponent build() {
      if (manualModule == null) {
        throw new IllegalStateException(ManualModule.class.getCanonicalName() + " must be set");
      }
      return new ManualComponentImpl(this);
    }

    @Override
    public ManualComponentBuilder module(ManualModule module) {
      this.manualModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Agreement screen: the same activity pattern as the manual screen.
   */
  private final class AgreementComponentImpl implements AgreementComponent {
    private Provider<AgreementPresenter> providesAgreementPresenterProvider;

    private AgreementComponentImpl(AgreementComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AgreementComponentBuilder builder) {
      this.providesAgreementPresenterProvider = DoubleCheck.provider(AgreementModule_ProvidesAgreementPresenterFactory.create(builder.agreementModule, objectManagerProvider));
    }

    @Override
    public void inject(AgreementActivity activity) {
      injectAgreementActivity(activity);
    }

    private AgreementActivity injectAgreementActivity(AgreementActivity instance) {
      AbstractActivity_MembersInjector.injectMListener(instance, providesShowPinListenerProvider.get());
      AbstractActivity_MembersInjector.injectMDialogShower(instance, providesDialogUtilProvider.get());
      AgreementActivity_MembersInjector.injectMPresenter(instance, providesAgreementPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Requires an AgreementModule before build().
   */
  private final class AgreementComponentBuilder implements AgreementComponent.Builder {
    private AgreementModule agreementModule;

    @Override
    public AgreementComponent build() {
      if (agreementModule == null) {
        throw new IllegalStateException(AgreementModule.class.getCanonicalName() + " must be set");
      }
      return new AgreementComponentImpl(this);
    }

    @Override
    public AgreementComponentBuilder module(AgreementModule module) {
      this.agreementModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Sort-buttons screen with a memoized presenter and a memoized pager adapter.
   */
  private final class SortButtonsComponentImpl implements SortButtonsComponent {
    private Provider<SortButtonsPresenter> providesSortLabelsPresenterProvider;

    private Provider<SortButtonsPagerAdapter> providesSortButtonsPagerAdapterProvider;

    private SortButtonsComponentImpl(SortButtonsComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SortButtonsComponentBuilder builder) {
      this.providesSortLabelsPresenterProvider = DoubleCheck.provider(SortButtonsModule_ProvidesSortLabelsPresenterFactory.create(builder.sortButtonsModule, objectManagerProvider));
      // The pager adapter is built with the shared Resizer, the same Resizer injected directly
      // into the fragment.
      this.providesSortButtonsPagerAdapterProvider = DoubleCheck.provider(SortButtonsModule_ProvidesSortButtonsPagerAdapterFactory.create(builder.sortButtonsModule, providesResizerProvider));
    }

    @Override
    public void inject(SortButtonsFragment fragment) {
      injectSortButtonsFragment(fragment);
    }

    private SortButtonsFragment injectSortButtonsFragment(SortButtonsFragment instance) {
      SortButtonsFragment_MembersInjector.injectMPresenter(instance, providesSortLabelsPresenterProvider.get());
      SortButtonsFragment_MembersInjector.injectMAdapter(instance, providesSortButtonsPagerAdapterProvider.get());
      SortButtonsFragment_MembersInjector.injectMResizer(instance, providesResizerProvider.get());
      return instance;
    }
  }

  /**
   * Requires a SortButtonsModule, since both providers in the component read it.
   */
  private final class SortButtonsComponentBuilder implements SortButtonsComponent.Builder {
    private SortButtonsModule sortButtonsModule;

    @Override
    public SortButtonsComponent build() {
      if (sortButtonsModule == null) {
        throw new IllegalStateException(SortButtonsModule.class.getCanonicalName() + " must be set");
      }
      return new SortButtonsComponentImpl(this);
    }

    @Override
    public SortButtonsComponentBuilder module(SortButtonsModule module) {
      this.sortButtonsModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Web page screen with one memoized presenter.
   */
  private final class WebPageComponentImpl implements WebPageComponent {
    private Provider<WebPagePresenter> providesWebPagePresenterProvider;

    private WebPageComponentImpl(WebPageComponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WebPageComponentBuilder builder) {
      this.providesWebPagePresenterProvider = DoubleCheck.provider(WebPageModule_ProvidesWebPagePresenterFactory.create(builder.webPageModule, objectManagerProvider));
    }

    @Override
    public void inject(WebPageFragment fragment) {
      injectWebPageFragment(fragment);
    }

    private WebPageFragment injectWebPageFragment(WebPageFragment instance) {
      WebPageFragment_MembersInjector.injectMPresenter(instance, providesWebPagePresenterProvider.get());
      return instance;
    }
  }

  /**
   * Extends WebPageComponent.Builder rather than implementing it, but keeps the same
   * required-module rule.
   */
  private final class WebPageComponentBuilder extends WebPageComponent.Builder {
    private WebPageModule webPageModule;

    @Override
    public WebPageComponent build() {
      if (webPageModule == null) {
        throw new IllegalStateException(WebPageModule.class.getCanonicalName() + " must be set");
      }
      return new WebPageComponentImpl(this);
    }

    @Override
    public WebPageComponentBuilder module(WebPageModule module) {
      this.webPageModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Per-drawer component. It holds one memoized DrawerPresenter and six more screen builders, and
   * offers a ComponentHolder map that extends the app-level one.
   */
  private final class DrawerComponentImpl implements DrawerComponent {
    /**
     * Non-null after initialize(). Unlike the Autostart, Delegate and Payment modules,
     * DrawerModule has no default.
     */
    private DrawerModule drawerModule;

    private Provider<DrawerPresenter> providesDrawerPresenterProvider;

    private Provider<MainComponent.Builder> mainComponentBuilderProvider;

    private DrawerModule_ProvidesMainComponentBuilderFactory providesMainComponentBuilderProvider;

    private Provider<ChooseCarComponent.Builder> chooseCarComponentBuilderProvider;

    private DrawerModule_ProvidesChooseCarComponentBuilderFactory providesChooseCarComponentBuilderProvider;

    private Provider<MyCarsComponent.Builder> myCarsComponentBuilderProvider;

    private DrawerModule_ProvidesMyCarsComponentBuilderFactory providesMyCarsComponentBuilderProvider;

    private Provider<SettingsComponent.Builder> settingsComponentBuilderProvider;

    private DrawerModule_ProvidesSettingsComponentBuilderFactory providesSettingsComponentBuilderProvider;

    private Provider<PaymentComponent.Builder> paymentComponentBuilderProvider;

    private DrawerModule_ProvidesPaymentComponentBuilderFactory providesPaymentComponentBuilderProvider;

    private Provider<SupportComponent.Builder> supportComponentBuilderProvider;

    private DrawerModule_ProvidesSupportComponentBuilderFactory providesSupportComponentBuilderProvider;

    private DrawerComponentImpl(DrawerModule drawerModuleParam) {
      initialize(drawerModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DrawerModule drawerModuleParam) {
      // A null module throws NullPointerException here, before any drawer provider is built.
      this.drawerModule = Preconditions.checkNotNull(drawerModuleParam);
      // The presenter takes the shared ObjectManager and the unscoped up-button subject.
      // Memoization means the subject is drawn once per drawer component.
      this.providesDrawerPresenterProvider = DoubleCheck.provider(DrawerModule_ProvidesDrawerPresenterFactory.create(drawerModule, objectManagerProvider, providesUpButtonSubjectProvider));
      // Each raw builder provider below is assigned just before the DrawerModule wrapper that
      // stores it, so no wrapper ever holds null.
      this.mainComponentBuilderProvider = new Provider<MainComponent.Builder>() {
        @Override
        public MainComponent.Builder get() {
          return new MainComponentBuilder();
        }
      };
      // Wrappers pass each raw builder through DrawerModule. They are unmemoized, so each lookup
      // yields a fresh builder.
      this.providesMainComponentBuilderProvider = DrawerModule_ProvidesMainComponentBuilderFactory.create(drawerModule, mainComponentBuilderProvider);
      this.chooseCarComponentBuilderProvider = new Provider<ChooseCarComponent.Builder>() {
        @Override
        public ChooseCarComponent.Builder get() {
          return new ChooseCarComponentBuilder();
        }
      };
      this.providesChooseCarComponentBuilderProvider = DrawerModule_ProvidesChooseCarComponentBuilderFactory.create(drawerModule, chooseCarComponentBuilderProvider);
      this.myCarsComponentBuilderProvider = new Provider<MyCarsComponent.Builder>() {
        @Override
        public MyCarsComponent.Builder get() {
          return new MyCarsComponentBuilder();
        }
      };
      this.providesMyCarsComponentBuilderProvider = DrawerModule_ProvidesMyCarsComponentBuilderFactory.create(drawerModule, myCarsComponentBuilderProvider);
      this.settingsComponentBuilderProvider = new Provider<SettingsComponent.Builder>() {
        @Override
        public SettingsComponent.Builder get() {
          return new SettingsComponentBuilder();
        }
      };
      this.providesSettingsComponentBuilderProvider = DrawerModule_ProvidesSettingsComponentBuilderFactory.create(drawerModule, settingsComponentBuilderProvider);
      this.paymentComponentBuilderProvider = new Provider<PaymentComponent.Builder>() {
        @Override
        public PaymentComponent.Builder get() {
          return new PaymentComponentBuilder();
        }
      };
      this.providesPaymentComponentBuilderProvider = DrawerModule_ProvidesPaymentComponentBuilderFactory.create(drawerModule, paymentComponentBuilderProvider);
      this.supportComponentBuilderProvider = new Provider<SupportComponent.Builder>() {
        @Override
        public SupportComponent.Builder get() {
          return new SupportComponentBuilder();
        }
      };
      this.providesSupportComponentBuilderProvider = DrawerModule_ProvidesSupportComponentBuilderFactory.create(drawerModule, supportComponentBuilderProvider);
    }

    /**
     * Injects a nineteen-entry map, so a holder injected here can build the six drawer screens as
     * well as the thirteen shared ones.
     */
    @Override
    public void injectComponentHolder(ComponentHolder holder) {
      injectComponentHolder2(holder);
    }

    @Override
    public void injectDrawerActivity(DrawerActivity activity) {
      injectDrawerActivity2(activity);
    }

    @Override
    public void injectExplanationDialogFragment(ExplanationDialogFragment fragment) {
      injectExplanationDialogFragment2(fragment);
    }

    /**
     * The first thirteen entries reuse the enclosing class's wrapper providers, and the last six
     * are this drawer's own, so 13 + 6 = 19 matches the expected size. A key appearing twice would
     * make build() throw IllegalArgumentException.
     */
    private Map<Class<?>, Provider<FragmentComponentBuilder>> getNamedMapOfClassOfAndProviderOfFragmentComponentBuilder() {
      return ImmutableMap.<Class<?>, Provider<FragmentComponentBuilder>>builderWithExpectedSize(19).put(StartFragment.class, ((Provider) providesStartComponentBuilderProvider)).put(VerificationFragment.class, ((Provider) providesVerificationComponentBuilderProvider)).put(PinFragment.class, ((Provider) providesPinComponentBuilderProvider)).put(CarDetailFragment.class, ((Provider) providesCarDetailComponentBuilderProvider)).put(HistoryFragment.class, ((Provider) providesHistoryComponentBuilderProvider)).put(LocationCarActivity.class, ((Provider) providesLocationCarComponentBuilderProvider)).put(TrackingActivity.class, ((Provider) providesTrackingComponentBuilderProvider)).put(AutostartFragment.class, ((Provider) providesAutostartComponentBuilderProvider)).put(ManualActivity.class, ((Provider) providesManualComponentBuilderProvider)).put(AgreementActivity.class, ((Provider) providesAgreementComponentBuilderProvider)).put(SortButtonsFragment.class, ((Provider) providesSortLabelsComponentBuilderProvider)).put(DelegateFragment.class, ((Provider) providesDelegateComponentBuilderProvider)).put(WebPageFragment.class, ((Provider) providesWebPageComponentBuilderProvider)).put(MainFragment.class, ((Provider) providesMainComponentBuilderProvider)).put(ChooseCarDialogFragment.class, ((Provider) providesChooseCarComponentBuilderProvider)).put(MyCarsFragment.class, ((Provider) providesMyCarsComponentBuilderProvider)).put(SettingsFragment.class, ((Provider) providesSettingsComponentBuilderProvider)).put(PaymentFragment.class, ((Provider) providesPaymentComponentBuilderProvider)).put(SupportFragment.class, ((Provider) providesSupportComponentBuilderProvider)).build();
    }

    private ComponentHolder injectComponentHolder2(ComponentHolder instance) {
      ComponentHolder_MembersInjector.injectMBuilders(instance, getNamedMapOfClassOfAndProviderOfFragmentComponentBuilder());
      return instance;
    }

    /**
     * The presenter is this drawer component's memoized one. The dialog utility, resizer and
     * configs are app-wide.
     */
    private DrawerActivity injectDrawerActivity2(DrawerActivity instance) {
      DrawerActivity_MembersInjector.injectMPresenter(instance, providesDrawerPresenterProvider.get());
      DrawerActivity_MembersInjector.injectMDialogUtil(instance, providesDialogUtilProvider.get());
      DrawerActivity_MembersInjector.injectMResizer(instance, providesResizerProvider.get());
      DrawerActivity_MembersInjector.injectMConfigs(instance, providesConfigsProvider.get());
      return instance;
    }

    /**
     * Receives the ObjectManager itself rather than a presenter, together with the shared
     * up-button factory, resizer, listener and configs.
     */
    private ExplanationDialogFragment injectExplanationDialogFragment2(ExplanationDialogFragment instance) {
      ExplanationDialogFragment_MembersInjector.injectMUpButtonFactory(instance, providesUpButtonFactoryProvider.get());
      ExplanationDialogFragment_MembersInjector.injectObjectManager(instance, objectManagerProvider.get());
      ExplanationDialogFragment_MembersInjector.injectMResizer(instance, providesResizerProvider.get());
      ExplanationDialogFragment_MembersInjector.injectMBackgroundUpdateListener(instance, providesShowPinListenerProvider.get());
      ExplanationDialogFragment_MembersInjector.injectMConfigs(instance, providesConfigsProvider.get());
      return instance;
    }

    /**
     * An inner class of DrawerComponentImpl, so each builder and the component it builds keep a
     * reference to that drawer component and reach the app-level providers through it.
     */
    private final class MainComponentBuilder implements MainComponent.Builder {
      private MainModule mainModule;

      @Override
      public MainComponent build() {
        if (mainModule == null) {
          throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
        }
        return new MainComponentImpl(this);
      }

      @Override
      public MainComponentBuilder module(MainModule module) {
        this.mainModule = Preconditions.checkNotNull(module);
        return this;
      }
    }

    /**
     * Requires a ChooseCarModule, since presenter, holder factory and adapter all read it.
     */
    private final class ChooseCarComponentBuilder implements ChooseCarComponent.Builder {
      private ChooseCarModule chooseCarModule;

      @Override
      public ChooseCarComponent build() {
        if (chooseCarModule == null) {
          throw new IllegalStateException(ChooseCarModule.class.getCanonicalName() + " must be set");
        }
        return new ChooseCarComponentImpl(this);
      }

      @Override
      public ChooseCarComponentBuilder module(ChooseCarModule module) {
        this.chooseCarModule = Preconditions.checkNotNull(module);
        return this;
      }
    }

    /**
     * Requires a MyCarsModule, which the component also stores for its adapter helper.
     */
    private final class MyCarsComponentBuilder implements MyCarsComponent.Builder {
      private MyCarsModule myCarsModule;

      @Override
      public MyCarsComponent build() {
        if (myCarsModule == null) {
          throw new IllegalStateException(MyCarsModule.class.getCanonicalName() + " must be set");
        }
        return new MyCarsComponentImpl(this);
      }

      @Override
      public MyCarsComponentBuilder module(MyCarsModule module) {
        this.myCarsModule = Preconditions.checkNotNull(module);
        return this;
      }
    }

    /**
     * Requires a SettingsModule, the component's only state.
     */
    private final class SettingsComponentBuilder implements SettingsComponent.Builder {
      private SettingsModule settingsModule;

      @Override
      public SettingsComponent build() {
        if (settingsModule == null) {
          throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
        }
        return new SettingsComponentImpl(this);
      }

      @Override
      public SettingsComponentBuilder module(SettingsModule module) {
        this.settingsModule = Preconditions.checkNotNull(module);
        return this;
      }
    }

    private final class PaymentComponentBuilder implements PaymentComponent.Builder {
      private PaymentModule paymentModule;

      @Override
      public PaymentComponent build() {
        if (paymentModule == null) {
          // Defaults the module when none was given, so module(...) is optional for the payment
          // screen.
          this.paymentModule = new PaymentModule();
        }
        return new PaymentComponentImpl(this);
      }

      @Override
      public PaymentComponentBuilder module(PaymentModule module) {
        this.paymentModule = Preconditions.checkNotNull(module);
        return this;
      }
    }

    /**
     * Requires a SupportModule, which the component also stores for its adapter helper.
     */
    private final class SupportComponentBuilder implements SupportComponent.Builder {
      private SupportModule supportModule;

      @Override
      public SupportComponent build() {
        if (supportModule == null) {
          throw new IllegalStateException(SupportModule.class.getCanonicalName() + " must be set");
        }
        return new SupportComponentImpl(this);
      }

      @Override
      public SupportComponentBuilder module(SupportModule module) {
        this.supportModule = Preconditions.checkNotNull(module);
        return this;
      }
    }

    /**
     * Main screen. The presenter feeds an up-button click listener, which the pager adapter uses.
     */
    private final class MainComponentImpl implements MainComponent {
      private Provider<MainPresenter> providesMainPresenterProvider;

      private MainModule_ProvidesUpButtonClickListenerFactory providesUpButtonClickListenerProvider;

      private Provider<MainPagerAdapter> providesMainPagerAdapterProvider;

      private MainComponentImpl(MainComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MainComponentBuilder builder) {
        this.providesMainPresenterProvider = DoubleCheck.provider(MainModule_ProvidesMainPresenterFactory.create(builder.mainModule, objectManagerProvider));
        // Unscoped listener built from the memoized presenter. Only the memoized pager adapter
        // reads it, so it is created once per MainComponentImpl.
        this.providesUpButtonClickListenerProvider = MainModule_ProvidesUpButtonClickListenerFactory.create(builder.mainModule, providesMainPresenterProvider);
        this.providesMainPagerAdapterProvider = DoubleCheck.provider(MainModule_ProvidesMainPagerAdapterFactory.create(builder.mainModule, providesUpButtonClickListenerProvider, providesResizerProvider));
      }

      @Override
      public void inject(MainFragment fragment) {
        injectMainFragment(fragment);
      }

      /**
       * Five fields: the presenter and the pager adapter belong to this component, and configs,
       * resizer and badge utilities are app-wide.
       */
      private MainFragment injectMainFragment(MainFragment instance) {
        MainFragment_MembersInjector.injectMPresenter(instance, providesMainPresenterProvider.get());
        MainFragment_MembersInjector.injectMPagerAdapter(instance, providesMainPagerAdapterProvider.get());
        MainFragment_MembersInjector.injectMConfigs(instance, providesConfigsProvider.get());
        MainFragment_MembersInjector.injectMResizer(instance, providesResizerProvider.get());
        MainFragment_MembersInjector.injectMBadgeUtils(instance, badgeUtilsProvider.get());
        return instance;
      }
    }

    /**
     * Presenter, holder factory and adapter are all memoized, so the adapter's holders and the
     * dialog share one presenter per component.
     */
    private final class ChooseCarComponentImpl implements ChooseCarComponent {
      private Provider<ChooseCarPresenter> providesChooseCarPresenterProvider;

      private Provider<ChooseCarViewHolderFactory> providesChooseCarViewHolderFactoryProvider;

      private Provider<ChooseCarAdapter> providesChooseCarAdapterProvider;

      private ChooseCarComponentImpl(ChooseCarComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final ChooseCarComponentBuilder builder) {
        this.providesChooseCarPresenterProvider = DoubleCheck.provider(ChooseCarModule_ProvidesChooseCarPresenterFactory.create(builder.chooseCarModule, objectManagerProvider));
        // The holder factory takes the presenter and the shared Resizer, so it must follow the
        // presenter line.
        this.providesChooseCarViewHolderFactoryProvider = DoubleCheck.provider(ChooseCarModule_ProvidesChooseCarViewHolderFactoryFactory.create(builder.chooseCarModule, providesChooseCarPresenterProvider, providesResizerProvider));
        this.providesChooseCarAdapterProvider = DoubleCheck.provider(ChooseCarModule_ProvidesChooseCarAdapterFactory.create(builder.chooseCarModule, providesChooseCarViewHolderFactoryProvider));
      }

      @Override
      public void inject(ChooseCarDialogFragment fragment) {
        injectChooseCarDialogFragment(fragment);
      }

      private ChooseCarDialogFragment injectChooseCarDialogFragment(ChooseCarDialogFragment instance) {
        ChooseCarDialogFragment_MembersInjector.injectMPresenter(instance, providesChooseCarPresenterProvider.get());
        ChooseCarDialogFragment_MembersInjector.injectMAdapter(instance, providesChooseCarAdapterProvider.get());
        ChooseCarDialogFragment_MembersInjector.injectMConfigs(instance, providesConfigsProvider.get());
        return instance;
      }
    }

    private final class MyCarsComponentImpl implements MyCarsComponent {
      /**
       * Kept so getMyCarsAdapter can call the module directly.
       */
      private MyCarsModule myCarsModule;

      private Provider<MyCarsPresenter> providesMyCarsPresenterProvider;

      private MyCarsModule_ProvidesSubjectFactory providesSubjectProvider;

      private Provider<CarIconManager> providesCarIconManagerProvider;

      private Provider<MyCarsViewHolderFactory> providesMyCarsViewHolderFactoryProvider;

      private MyCarsComponentImpl(MyCarsComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final MyCarsComponentBuilder builder) {
        this.providesMyCarsPresenterProvider = DoubleCheck.provider(MyCarsModule_ProvidesMyCarsPresenterFactory.create(builder.myCarsModule, objectManagerProvider));
        // Stored for getMyCarsAdapter. No factory reads this field, so its position among these
        // lines does not matter.
        this.myCarsModule = builder.myCarsModule;
        this.providesSubjectProvider = MyCarsModule_ProvidesSubjectFactory.create(builder.myCarsModule, providesMyCarsPresenterProvider);
        this.providesCarIconManagerProvider = DoubleCheck.provider(MyCarsModule_ProvidesCarIconManagerFactory.create(builder.myCarsModule));
        // The holder factory combines the unscoped subject and the icon manager. Being memoized,
        // it fixes the subject once, built from this component's single presenter.
        this.providesMyCarsViewHolderFactoryProvider = DoubleCheck.provider(MyCarsModule_ProvidesMyCarsViewHolderFactoryFactory.create(builder.myCarsModule, providesSubjectProvider, providesCarIconManagerProvider));
      }

      @Override
      public void inject(MyCarsFragment fragment) {
        injectMyCarsFragment(fragment);
      }

      /**
       * Unmemoized: every injection gets a new adapter over the one memoized view holder factory.
       */
      private MyCarsAdapter getMyCarsAdapter() {
        return MyCarsModule_ProvidesMyCarsAdapterFactory.proxyProvidesMyCarsAdapter(myCarsModule, providesMyCarsViewHolderFactoryProvider.get());
      }

      private MyCarsFragment injectMyCarsFragment(MyCarsFragment instance) {
        MyCarsFragment_MembersInjector.injectMPresenter(instance, providesMyCarsPresenterProvider.get());
        MyCarsFragment_MembersInjector.injectMAdapter(instance, getMyCarsAdapter());
        return instance;
      }
    }

    /**
     * Holds only the module. The settings presenter is never memoized.
     */
    private final class SettingsComponentImpl implements SettingsComponent {
      private SettingsModule settingsModule;

      private SettingsComponentImpl(SettingsComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * The module is asked on each use, so each SettingsFragment injection gets a new presenter
       * over the shared ObjectManager. Two fragments injected by one component do not share a
       * presenter.
       */
      private SettingsPresenter getSettingsPresenter() {
        return SettingsModule_ProvidesSettingsPresenterFactory.proxyProvidesSettingsPresenter(settingsModule, objectManagerProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SettingsComponentBuilder builder) {
        this.settingsModule = builder.settingsModule;
      }

      @Override
      public void inject(SettingsFragment fragment) {
        injectSettingsFragment(fragment);
      }

      private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        SettingsFragment_MembersInjector.injectMPresenter(instance, getSettingsPresenter());
        SettingsFragment_MembersInjector.injectMConfigs(instance, providesConfigsProvider.get());
        return instance;
      }
    }

    /**
     * PaymentPresenterImpl_Factory builds the implementation from objectManagerProvider, and the
     * module's binds method exposes it as PaymentPresenter.
     */
    private final class PaymentComponentImpl implements PaymentComponent {
      private Provider<PaymentPresenter> bindsPaymentPresenterProvider;

      private PaymentPresenterImpl_Factory paymentPresenterImplProvider;

      private PaymentComponentImpl(PaymentComponentBuilder builder) {
        initialize(builder);
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PaymentComponentBuilder builder) {
        this.paymentPresenterImplProvider = PaymentPresenterImpl_Factory.create(objectManagerProvider);
        // Memoizing the bound provider, rather than the implementation factory, gives one
        // PaymentPresenter per component. The raw cast widens the implementation factory for the
        // module method.
        this.bindsPaymentPresenterProvider = DoubleCheck.provider(PaymentModule_BindsPaymentPresenterFactory.create(builder.paymentModule, ((Provider) paymentPresenterImplProvider)));
      }

      @Override
      public void inject(PaymentFragment fragment) {
        injectPaymentFragment(fragment);
      }

      private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
        PaymentFragment_MembersInjector.injectMPresenter(instance, bindsPaymentPresenterProvider.get());
        return instance;
      }
    }

    /**
     * Support screen: a memoized presenter, the stored module and a memoized view holder factory.
     */
    private final class SupportComponentImpl implements SupportComponent {
      private Provider<SupportPresenter> providesSupportPresenterProvider;

      private SupportModule supportModule;

      private Provider<SupportViewHolderFactory> providesSupportViewHolderFactoryProvider;

      private SupportComponentImpl(SupportComponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Creates a new adapter per call over the memoized support view holder factory, which itself
       * holds the shared Resizer.
       */
      private SupportMessagesAdapter getSupportMessagesAdapter() {
        return SupportModule_ProvidesSupportMessagesAdapterFactory.proxyProvidesSupportMessagesAdapter(supportModule, providesSupportViewHolderFactoryProvider.get());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SupportComponentBuilder builder) {
        this.providesSupportPresenterProvider = DoubleCheck.provider(SupportModule_ProvidesSupportPresenterFactory.create(builder.supportModule, objectManagerProvider));
        this.supportModule = builder.supportModule;
        // The view holder factory takes only the module and the Resizer. The fragment's adapter is
        // created later, at injection time.
        this.providesSupportViewHolderFactoryProvider = DoubleCheck.provider(SupportModule_ProvidesSupportViewHolderFactoryFactory.create(builder.supportModule, providesResizerProvider));
      }

      @Override
      public void inject(SupportFragment fragment) {
        injectSupportFragment(fragment);
      }

      private SupportFragment injectSupportFragment(SupportFragment instance) {
        SupportFragment_MembersInjector.injectMPresenter(instance, providesSupportPresenterProvider.get());
        SupportFragment_MembersInjector.injectMAdapter(instance, getSupportMessagesAdapter());
        SupportFragment_MembersInjector.injectMBadgeUtils(instance, badgeUtilsProvider.get());
        return instance;
      }
    }
  }

  /**
   * dagger.android subcomponent for one LoginActivity. Its fragment injector also knows the login
   * StartFragment, in addition to LoginActivity and Dialog.
   */
  private final class LoginActivitySubcomponentImpl implements ContributesModule_ContributeLoginActivity.LoginActivitySubcomponent {
    private Provider<LoginModule_ContributeStartFragment.StartFragmentSubcomponent.Builder> startFragmentSubcomponentBuilderProvider;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * New injector per call, built from the three-entry map below and empty extra maps.
     */
    private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of(), ImmutableMap.of(), ImmutableMap.of());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
      // Repeats the app-level two-entry map and adds
      // com.obrilix.obrilix.ui.login.start.StartFragment. Guava's three-pair ImmutableMap.of
      // rejects duplicate keys with IllegalArgumentException.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(LoginActivity.class, ((Provider) loginActivitySubcomponentBuilderProvider), Dialog.class, ((Provider) dialogSubcomponentBuilderProvider), com.obrilix.obrilix.ui.login.start.StartFragment.class, ((Provider) startFragmentSubcomponentBuilderProvider));
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      // Each get() yields a new StartFragment builder, so each fragment injection has its own
      // subcomponent.
      this.startFragmentSubcomponentBuilderProvider = new Provider<LoginModule_ContributeStartFragment.StartFragmentSubcomponent.Builder>() {
        @Override
        public LoginModule_ContributeStartFragment.StartFragmentSubcomponent.Builder get() {
          return new StartFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * The fragment injector is rebuilt for each activity injection. The ViewModelFactory is the
     * app-wide memoized one.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      LoginActivity_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Holds no state. The builder's seed instance is checked but not kept.
     */
    private final class StartFragmentSubcomponentImpl implements LoginModule_ContributeStartFragment.StartFragmentSubcomponent {
      private StartFragmentSubcomponentImpl(StartFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(com.obrilix.obrilix.ui.login.start.StartFragment fragment) {
        injectStartFragment(fragment);
      }

      /**
       * The factory and both routers are app-wide singletons, so every login StartFragment shares
       * them.
       */
      private com.obrilix.obrilix.ui.login.start.StartFragment injectStartFragment(com.obrilix.obrilix.ui.login.start.StartFragment instance) {
        StartFragment_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
        StartFragment_MembersInjector.injectActivityRouter(instance, activityRouterProvider.get());
        StartFragment_MembersInjector.injectDialogRouter(instance, dialogRouterProvider.get());
        return instance;
      }
    }

    /**
     * dagger.android builder. AndroidInjector.Builder.create calls seedInstance and then build, so
     * the null check in build() fires only when build() is reached without a seed.
     */
    private final class StartFragmentSubcomponentBuilder extends LoginModule_ContributeStartFragment.StartFragmentSubcomponent.Builder {
      private com.obrilix.obrilix.ui.login.start.StartFragment seedInstance;

      @Override
      public LoginModule_ContributeStartFragment.StartFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(com.obrilix.obrilix.ui.login.start.StartFragment.class.getCanonicalName() + " must be set");
        }
        return new StartFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(com.obrilix.obrilix.ui.login.start.StartFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }
  }

  /**
   * Builder whose seed LoginActivity is required for build() but is not read by
   * LoginActivitySubcomponentImpl.
   */
  private final class LoginActivitySubcomponentBuilder extends ContributesModule_ContributeLoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ContributesModule_ContributeLoginActivity.LoginActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless subcomponent. Injection sets only the shared ViewModelFactory.
   */
  private final class DialogSubcomponentImpl implements ContributesModule_ContributeDialog.DialogSubcomponent {
    private DialogSubcomponentImpl(DialogSubcomponentBuilder builder) {
    }

    @Override
    public void inject(Dialog dialog) {
      injectDialog(dialog);
    }

    private Dialog injectDialog(Dialog instance) {
      Dialog_MembersInjector.injectFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  /**
   * Same seed rule as the login builders: build() without seedInstance throws
   * IllegalStateException naming Dialog.
   */
  private final class DialogSubcomponentBuilder extends ContributesModule_ContributeDialog.DialogSubcomponent.Builder {
    private Dialog seedInstance;

    @Override
    public ContributesModule_ContributeDialog.DialogSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(Dialog.class.getCanonicalName() + " must be set");
      }
      return new DialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(Dialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Collects the Context and module instances for DaggerAppComponent. context() is the only
   * setter, so every module is created in build().
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * This AppModule is com.obrilix.obrilix.rest.app.AppModule. It feeds the show-pin
     * listener and the screen builder wrappers.
     */
    private com.obrilix.obrilix.rest.app.AppModule appModule;

    /**
     * Source of the requests repository, RestApiHelper, RestRepository and device repository.
     */
    private RestModule restModule;

    /**
     * Source of the utilities and both Room databases. The component also stores this module for
     * the DAO helpers.
     */
    private UtilsModule utilsModule;

    /**
     * The AppModule of this package, distinct from appModule above. It supplies the logging
     * interceptor, HTTP client and REST API.
     */
    private AppModule appModule2;

    /**
     * Source of the up and down button factories, the drawer fragment factory and the up-button
     * subject.
     */
    private FactoryModule factoryModule;

    private Context context;

    private Builder() {
    }

    @Override
    public Builder context(Context context) {
      // Null is rejected at once with NullPointerException, so the check in build() only catches a
      // builder on which context() was never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Defaults each module, then requires the Context. For example,
     * DaggerAppComponent.builder().build() without context(...) creates the five modules and then
     * throws IllegalStateException.
     */
    @Override
    public AppComponent build() {
      if (appModule == null) {
        // Fully qualified to tell it apart from the same-package AppModule used for appModule2.
        this.appModule = new com.obrilix.obrilix.rest.app.AppModule();
      }
      if (utilsModule == null) {
        this.utilsModule = new UtilsModule();
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (appModule2 == null) {
        this.appModule2 = new AppModule();
      }
      if (factoryModule == null) {
        this.factoryModule = new FactoryModule();
      }
      if (context == null) {
        throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }
  }
}
