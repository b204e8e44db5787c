/*
 * Dagger subcomponent under AgreementScope that injects AgreementActivity using the bindings from
 * AgreementModule. Its Builder accepts a module instance through FragmentComponentBuilder.
 */
package com.obrilix.obrilix.rest.ui.agreement.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.agreement.view.AgreementActivity;

import dagger.Subcomponent;

@AgreementScope
@Subcomponent(modules = AgreementModule.class)
public interface AgreementComponent extends FragmentComponent<AgreementActivity> {

    /**
     * Keeping this empty leaves all builder methods to FragmentComponentBuilder.
     */
    interface Builder extends FragmentComponentBuilder<AgreementComponent, AgreementModule> {
    }

}
