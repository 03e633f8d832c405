/*
 * Lets Hilt's activity component inject MainActivity's fields; Hilt_MainActivity casts the
 * component to this interface and calls it.
 */
package com.bradetro.febboxtv;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point in the activity component that injects MainActivity.
 */
@OriginatingElement(topLevelClass = MainActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected members.
   */
  void injectMainActivity(MainActivity mainActivity);
}
