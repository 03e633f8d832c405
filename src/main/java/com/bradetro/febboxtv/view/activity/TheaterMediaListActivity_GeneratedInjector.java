/*
 * Declares a Hilt entry point, installed in the activity component, through which
 * TheaterMediaListActivity gets its dependencies.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TheaterMediaListActivity.class
)
public interface TheaterMediaListActivity_GeneratedInjector {
  /**
   * Called with the activity instance to inject into.
   */
  void injectTheaterMediaListActivity(TheaterMediaListActivity theaterMediaListActivity);
}
