/*
 * Hilt entry point installed in ActivityComponent and tied to HomeMediaListActivity. Calling
 * injectHomeMediaListActivity on the activity component fills that activity's injected members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HomeMediaListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HomeMediaListActivity_GeneratedInjector {
  void injectHomeMediaListActivity(HomeMediaListActivity unsafeCastInput);
}
