/*
 * Builder contract: take a fragment module, then build its component.
 */
package com.obrilix.obrilix.rest.app.component;

public interface FragmentComponentBuilder<C extends FragmentComponent, M extends FragmentModule> {

    C build();

    FragmentComponentBuilder<C, M> module(M module);
}
