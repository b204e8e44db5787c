/*
 * Dagger subcomponent under VerificationScope that injects the verification fragment and activity
 * with bindings from VerificationModule. Within one component instance the scoped presenter is
 * built once, so targets injected from that instance share it. The Builder is typed with
 * VerificationModule.
 */
package com.obrilix.obrilix.rest.ui.verification.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationActivity;
import com.obrilix.obrilix.rest.ui.verification.view.VerificationFragment;

import dagger.Subcomponent;

@VerificationScope
@Subcomponent(
        modules = {
                VerificationModule.class
        }
)

public interface VerificationComponent extends FragmentComponent<VerificationFragment> {

    void injectVerificationActivity(VerificationActivity verificationActivity);
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder<VerificationComponent, VerificationModule> {

    }
}
