/*
 * Runtime-retained scope annotation tying the presenter binding to one WebPageComponent instance.
 */
package com.obrilix.obrilix.rest.ui.web_page.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface WebPageScope {
}
