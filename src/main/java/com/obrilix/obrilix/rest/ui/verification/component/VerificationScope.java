/*
 * Dagger scope: bindings marked with it exist once per component that carries it.
 */
package com.obrilix.obrilix.rest.ui.verification.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface VerificationScope {

}
