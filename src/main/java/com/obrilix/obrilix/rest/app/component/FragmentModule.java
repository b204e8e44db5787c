/*
 * Empty marker type bounding the modules fragment component builders accept.
 */
package com.obrilix.obrilix.rest.app.component;

public interface FragmentModule {
}
