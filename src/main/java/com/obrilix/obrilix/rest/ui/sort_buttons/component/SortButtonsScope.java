/*
 * Dagger scope marking bindings kept once per SortButtonsComponent instance, retained at runtime.
 */
package com.obrilix.obrilix.rest.ui.sort_buttons.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SortButtonsScope {
}
