/*
 * Dagger subcomponent under PaymentScope, typed as a FragmentComponent for PaymentFragment and
 * built from PaymentModule's bindings; its Builder, through FragmentComponentBuilder, takes the
 * module and produces the component.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.drawer.fragments.payment.view.PaymentFragment;

import dagger.Subcomponent;

@PaymentScope
@Subcomponent(modules = {PaymentModule.class})
public interface PaymentComponent
        extends FragmentComponent<PaymentFragment> {

    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder<PaymentComponent, PaymentModule> { }
}
