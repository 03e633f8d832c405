/*
 * Hilt entry point, installed in the activity component, for injecting the station activity.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicStationActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MusicStationActivity_GeneratedInjector {
  /**
   * Fills the given activity's injected members from activity-component bindings.
   */
  void injectMusicStationActivity(MusicStationActivity musicStationActivity);
}
