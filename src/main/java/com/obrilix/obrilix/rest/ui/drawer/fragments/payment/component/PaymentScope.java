/*
 * Dagger scope marking bindings that live as long as one PaymentComponent.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.payment.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PaymentScope {

}
