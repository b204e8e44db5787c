/*
 * Dagger module that chooses the tracking presenter implementation, demo or live, from a flag
 * fixed at construction; both are built from the shared ObjectManager.
 */
package com.obrilix.obrilix.rest.ui.tracking.component;

import com.obrilix.obrilix.rest.ObjectManager;
import com.obrilix.obrilix.rest.app.component.FragmentModule;
import com.obrilix.obrilix.rest.ui.tracking.presenter.TrackingPresenter;
import com.obrilix.obrilix.rest.ui.tracking.presenter.TrackingPresenterDemoImpl;
import com.obrilix.obrilix.rest.ui.tracking.presenter.TrackingPresenterImpl;

import dagger.Provides;

@dagger.Module
public class TrackingModule implements FragmentModule {

  /**
   * Set only in the constructor, so the choice holds for this module's whole life.
   */
  private boolean mIsDemo;

  public TrackingModule(final boolean isDemo) {
    this.mIsDemo = isDemo;
  }

  /**
   * Because of TrackingScope, one presenter is reused within a component rather than rebuilt per
   * injection.
   */
  @TrackingScope
  @Provides
  TrackingPresenter providesTrackingPresenter(final ObjectManager objectManager) {
    if (mIsDemo) {
      return new TrackingPresenterDemoImpl(objectManager);
    }
    else {
      return new TrackingPresenterImpl(objectManager);
    }
  }

}
