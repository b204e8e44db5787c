/*
 * Scope annotation; bindings marked with it live once per HistoryComponent instance.
 */
package com.obrilix.obrilix.rest.ui.history.component;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface HistoryScope {
}
