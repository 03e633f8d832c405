/*
 * Hilt entry point in ActivityComponent for MoreDirectoryFileActivity. Calling
 * injectMoreDirectoryFileActivity on the activity component fills that activity's injected
 * members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MoreDirectoryFileActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MoreDirectoryFileActivity_GeneratedInjector {
  void injectMoreDirectoryFileActivity(MoreDirectoryFileActivity unsafeCastInput);
}
