/*
 * Custom Dagger scope for bindings that live as long as one DelegateComponent instance.
 */
package com.obrilix.obrilix.rest.ui.delegate.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DelegateScope {}
