/*
 * Scope tying marked bindings to one SupportComponent instance, kept at runtime.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.support.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SupportScope {
}
