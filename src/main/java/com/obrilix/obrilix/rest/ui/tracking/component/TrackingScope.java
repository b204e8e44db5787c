/*
 * Scope annotation for objects that live as long as one TrackingComponent.
 */
package com.obrilix.obrilix.rest.ui.tracking.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface TrackingScope {
}
