/*
 * Runtime-retained scope annotation: bindings marked with it share one instance per
 * ManualComponent.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.manual.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ManualScope {
}
