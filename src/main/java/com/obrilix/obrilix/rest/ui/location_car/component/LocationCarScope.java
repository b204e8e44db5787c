package com.obrilix.obrilix.rest.ui.location_car.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * LocationCarActivity scope
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LocationCarScope { }
