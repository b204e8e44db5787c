package com.obrilix.obrilix.rest.ui.pin.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dagger scope that ties the PIN presenter to one PinComponent instance.
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PinScope {
}
