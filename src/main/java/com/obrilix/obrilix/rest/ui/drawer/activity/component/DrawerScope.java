/*
 * Scope annotation for bindings kept once per DrawerComponent instance, retained at runtime.
 */
package com.obrilix.obrilix.rest.ui.drawer.activity.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface DrawerScope {
}
