/*
 * Scope annotation tying bindings such as the autostart presenter to one autostart subcomponent
 * instance.
 */
package com.obrilix.obrilix.rest.ui.autostart.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(value = RetentionPolicy.RUNTIME)
public @interface AutostartScope {
}
