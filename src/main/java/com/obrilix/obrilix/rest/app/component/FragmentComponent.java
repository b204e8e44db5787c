/*
 * Contract for a component that injects dependencies into a fragment.
 */
package com.obrilix.obrilix.rest.app.component;

public interface FragmentComponent<F> {
	void inject(F fragment);
}
