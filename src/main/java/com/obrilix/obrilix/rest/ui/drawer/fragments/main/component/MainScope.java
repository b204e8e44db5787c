/*
 * Dagger scope annotation, kept at run time, that MainComponent and its scoped bindings share.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.main.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface MainScope {
}
