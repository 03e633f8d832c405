/*
 * Entry point installed in the activity component. Hilt_ContinueMediaListActivity casts its
 * component to this type and calls the single method once, which fills a
 * ContinueMediaListActivity's injected members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContinueMediaListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContinueMediaListActivity_GeneratedInjector {
  void injectContinueMediaListActivity(ContinueMediaListActivity continueMediaListActivity);
}
