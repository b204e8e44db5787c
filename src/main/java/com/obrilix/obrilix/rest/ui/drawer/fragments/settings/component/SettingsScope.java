/*
 * Runtime-retained scope annotation that marks SettingsComponent and bounds the lifetime of
 * settings-screen bindings.
 */
package com.obrilix.obrilix.rest.ui.drawer.fragments.settings.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface SettingsScope {

}
