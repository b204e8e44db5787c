/*
 * Wires the application-level bindings. It includes the REST, utilities and factory modules,
 * declares thirteen screen subcomponents, and supplies one shared BackgroundUpdateListener. It
 * also adds each subcomponent's Builder to a map keyed by screen class and qualified as
 * "FragmentBuilder". Code that injects that map can fetch a builder by class and build the
 * component without naming the concrete subcomponent type. Each provider returns the builder it
 * receives unchanged, so the entries differ only in key and in the builder type they accept.
 */
package com.obrilix.obrilix.rest.app;

import android.content.Context;

import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.factories.FactoryModule;
import com.obrilix.obrilix.rest.network.RestModule;
import com.obrilix.obrilix.rest.network.background.BackgroundUpdateListener;
import com.obrilix.obrilix.rest.ui.agreement.component.AgreementComponent;
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementActivity;
import com.obrilix.obrilix.rest.ui.autostart.component.AutostartComponent;
import com.obrilix.obrilix.rest.ui.autostart.view.AutostartFragment;
import com.obrilix.obrilix.rest.ui.car_detail.component.CarDetailComponent;
import com.obrilix.obrilix.rest.ui.car_detail.view.CarDetailFragment;
import com.obrilix.obrilix.rest.ui.delegate.component.DelegateComponent;
import com.obrilix.obrilix.rest.ui.delegate.view.DelegateFragment;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component.ManualComponent;
import com.obrilix.obrilix.rest.ui.drawer.fragments.manual.view.ManualActivity;
import com.obrilix.obrilix.rest.ui.history.component.HistoryComponent;
import com.obrilix.obrilix.rest.ui.history.view.HistoryFragment;
import com.obrilix.obrilix.rest.ui.location_car.component.LocationCarComponent;
import com.obrilix.obrilix.rest.ui.location_car.view.LocationCarActivity;
import com.obrilix.obrilix.rest.ui.pin.component.PinComponent;
import com.obrilix.obrilix.rest.ui.pin.view.PinFragment;
import com.obrilix.obrilix.rest.ui.sort_buttons.component.SortButtonsComponent;
import com.obrilix.obrilix.rest.ui.sort_buttons.view.SortButtonsFragment;
import com.obrilix.obrilix.rest.ui.start.component.StartComponent;
import com.obrilix.obrilix.rest.ui.start.view.StartFragment;
import com.obrilix.obrilix.rest.ui.tracking.component.TrackingComponent;
import com.obrilix.obrilix.rest.ui.tracking.view.TrackingActivity;
import com.obrilix.obrilix.rest.ui.verification.component.VerificationComponent;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationFragment;
import com.obrilix.obrilix.rest.ui.web_page.component.WebPageComponent;
import com.obrilix.obrilix.rest.ui.web_page.view.WebPageFragment;
import com.obrilix.obrilix.rest.utils.UtilsModule;

import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Listing a subcomponent here is what makes its nested Builder injectable as a parameter below; a
 * subcomponent left out of this list gets no Builder binding from this module.
 */
@dagger.Module(includes = {
        RestModule.class,
        UtilsModule.class,
        FactoryModule.class
},
        subcomponents = {
                StartComponent.class,
                VerificationComponent.class,
                PinComponent.class,
                CarDetailComponent.class,
                HistoryComponent.class,
                LocationCarComponent.class,
                TrackingComponent.class,
                AutostartComponent.class,
                ManualComponent.class,
                AgreementComponent.class,
                SortButtonsComponent.class,
                DelegateComponent.class,
                WebPageComponent.class
        })
public class AppModule {

    // With @Singleton, one listener is created per application component and shared with
    // AppLifecycleObserver and any other class that injects it.
    @Provides
    @Singleton
    BackgroundUpdateListener providesShowPinListener(Context context) {
        return new BackgroundUpdateListener(context);
    }

    // The @ClassKey becomes the map key and the return value becomes the map value. The @Named
    // qualifier keeps these entries in their own map, apart from any unqualified map of the same
    // type, and two entries with the same key would be rejected when the graph is built.
    @Provides
    @IntoMap
    @ClassKey(StartFragment.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesStartComponentBuilder(StartComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(VerificationFragment.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesVerificationComponentBuilder(VerificationComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(PinFragment.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesPinComponentBuilder(PinComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(CarDetailFragment.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesCarDetailComponentBuilder(CarDetailComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(HistoryFragment.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesHistoryComponentBuilder(HistoryComponent.Builder builder) {
        return builder;
    }

    // Keys need not be fragments: this entry, like the Tracking, Manual and Agreement ones, is
    // keyed by an activity class, so those screens are found under their activity class.
    @Provides
    @IntoMap
    @ClassKey(LocationCarActivity.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesLocationCarComponentBuilder(LocationCarComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(TrackingActivity.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesTrackingComponentBuilder(TrackingComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(AutostartFragment.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesAutostartComponentBuilder(AutostartComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(ManualActivity.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesManualComponentBuilder(ManualComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(AgreementActivity.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesAgreementComponentBuilder(AgreementComponent.Builder builder) {
        return builder;
    }

    // Only the key matters for lookup: this entry is found under SortButtonsFragment whatever the
    // method is called.
    @Provides
    @IntoMap
    @ClassKey(SortButtonsFragment.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesSortLabelsComponentBuilder(SortButtonsComponent.Builder builder) {
        return builder;
    }

    @Provides
    @IntoMap
    @ClassKey(DelegateFragment.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesDelegateComponentBuilder(DelegateComponent.Builder builder) {
        return builder;
    }

    // Adding a screen takes three coordinated steps: list its subcomponent above, add an entry
    // like this one keyed by its class, and keep the qualifier identical so the entry lands in the
    // same map.
    @Provides
    @IntoMap
    @ClassKey(WebPageFragment.class)
    @Named("FragmentBuilder")
    FragmentComponentBuilder providesWebPageComponentBuilder(WebPageComponent.Builder builder) {
        return builder;
    }
}
