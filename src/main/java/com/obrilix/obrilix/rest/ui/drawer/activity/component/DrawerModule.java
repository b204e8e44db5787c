/*
 * Supplies the drawer-level bindings: one command subject shared by the drawer screens, the drawer
 * presenter, and a map from fragment class to component builder from which each fragment's
 * subcomponent is made. The demo and push flags given to the constructor decide which presenter is
 * built and with what. Listing the six subcomponents in @Module is what makes their Builder types
 * injectable into the provider methods below.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import android.util.Pair;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.models.buttons.up.command_result.CommandResult;
import com.obrilix.obrilix.rest.ui.drawer.activity.presenter.DrawerPresenter;
import com.obrilix.obrilix.rest.ui.drawer.activity.presenter.DrawerPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.drawer.activity.presenter.DrawerPresenterImpl;
import com.obrilix.obrilix.rest.ui.drawer.fragments.DrawerCommandType;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.component.ChooseCarComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.dialog_fragments.choose_car.view.ChooseCarDialogFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.component.MainComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.main.view.MainFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component.MyCarsComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.view.MyCarsFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component.PaymentComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view.PaymentFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component.SettingsComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.settings.view.SettingsFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.component.SupportComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.support.view.SupportFragment;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Named;

/**
 * Модуль для создания компонентов последующих фрагментов
 */
@Module(subcomponents = {
        MainComponent.class,
        ChooseCarComponent.class,
        MyCarsComponent.class,
        SettingsComponent.class,
        PaymentComponent.class,
        SupportComponent.class
})
public class DrawerModule {

    /**
     * Демо или нет
     */
    private boolean mDemo;

    // Passed only to DrawerPresenterImpl; the demo presenter never receives it.
    private boolean mIsFromPush;

    // One subject per module instance, carrying pairs of a command type and an untyped payload
    // between whoever emits and whoever subscribes.
    private PublishSubject<Pair<DrawerCommandType, ?>> mSubject;

    // Each module instance creates its own fresh subject here, so components built from different
    // modules never share a command stream.
    public DrawerModule(boolean demo, boolean isPush) {
        mDemo = demo;
        mIsFromPush = isPush;
        mSubject = PublishSubject.create();
    }

    // Returns the field, so every call gives the same object; exposing it as Subject lets
    // consumers both push commands and subscribe to them.
    @DrawerScope
    @Provides
    Subject<Pair<DrawerCommandType, ?>> providesSubject() {
        return mSubject;
    }

    // Both arguments are resolved even in demo mode, where upButtonSubject is dropped, so a
    // Subject<CommandResult> binding must exist in the graph either way.
    @DrawerScope
    @Provides
    DrawerPresenter providesDrawerPresenter(ObjectManager objectManager, Subject<CommandResult> upButtonSubject) {
        if (mDemo) return new DrawerPresenterDemoImpl(objectManager);
        return new DrawerPresenterImpl(objectManager, upButtonSubject, mIsFromPush);
    }

    // Each method like this adds one entry to the map named FragmentBuilder, keyed by fragment
    // class; looking up MainFragment.class yields the MainComponent.Builder. A new fragment needs
    // its subcomponent listed above and one more such method.
    @Provides
    @IntoMap
    @ClassKey(MainFragment.class)
    @Named(value = "FragmentBuilder")
    FragmentComponentBuilder providesMainComponentBuilder(MainComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(ChooseCarDialogFragment.class)
    @Named(value = "FragmentBuilder")
    FragmentComponentBuilder providesChooseCarComponentBuilder(ChooseCarComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(MyCarsFragment.class)
    @Named(value = "FragmentBuilder")
    FragmentComponentBuilder providesMyCarsComponentBuilder(MyCarsComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(SettingsFragment.class)
    @Named(value = "FragmentBuilder")
    FragmentComponentBuilder providesSettingsComponentBuilder(SettingsComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(PaymentFragment.class)
    @Named(value = "FragmentBuilder")
    FragmentComponentBuilder providesPaymentComponentBuilder(PaymentComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(SupportFragment.class)
    @Named(value = "FragmentBuilder")
    FragmentComponentBuilder providesSupportComponentBuilder(SupportComponent.Builder builder) {
        return builder;
    }

}
