/*
 * Hilt entry point in ActivityComponent for ShareLinkFilesActivity. Calling
 * injectShareLinkFilesActivity on the activity component sets that activity's injected members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ShareLinkFilesActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ShareLinkFilesActivity_GeneratedInjector {
  void injectShareLinkFilesActivity(ShareLinkFilesActivity unsafeCastInput);
}
