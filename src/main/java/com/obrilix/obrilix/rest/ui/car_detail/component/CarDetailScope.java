/*
 * Dagger scope: bindings marked with it get one instance per CarDetailComponent.
 */
package com.obrilix.obrilix.rest.ui.car_detail.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface CarDetailScope {
}
