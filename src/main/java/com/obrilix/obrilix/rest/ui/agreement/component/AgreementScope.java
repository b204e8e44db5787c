/*
 * Runtime-retained scope annotation that ties marked bindings to one AgreementComponent.
 */
package com.obrilix.obrilix.rest.ui.agreement.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AgreementScope {
}
