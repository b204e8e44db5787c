/*
 * Dagger subcomponent that injects a TrackingActivity from TrackingModule, under TrackingScope so
 * the scoped presenter is shared within one component instance.
 */
package com.obrilix.obrilix.rest.ui.tracking.component;

import com.obrilix.obrilix.rest.app.component.FragmentComponent;
import com.obrilix.obrilix.rest.app.component.FragmentComponentBuilder;
import com.obrilix.obrilix.rest.ui.tracking.view.TrackingActivity;

import dagger.Subcomponent;

@TrackingScope
@Subcomponent(modules = { TrackingModule.class })
public interface TrackingComponent extends FragmentComponent<TrackingActivity> {

  interface Builder extends FragmentComponentBuilder<TrackingComponent, TrackingModule> { }

}
