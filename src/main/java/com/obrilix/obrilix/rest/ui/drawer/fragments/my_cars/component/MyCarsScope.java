/*
 * Runtime-retained scope annotation marking bindings that one MyCarsComponent instance shares.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.my_cars.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MyCarsScope {}
