/*
 * A Dagger scope annotation, kept at runtime, that shares bindings within one StartComponent.
 */
package com.obrilix.obrilix.rest.ui.start.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface StartScope {}
