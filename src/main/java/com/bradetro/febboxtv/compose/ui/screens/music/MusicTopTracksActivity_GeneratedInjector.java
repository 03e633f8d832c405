/*
 * Hilt entry point, installed in the activity component, for injecting the top-tracks activity.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicTopTracksActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MusicTopTracksActivity_GeneratedInjector {
  /**
   * Called once by Hilt_MusicTopTracksActivity.inject, which is guarded by its injected flag.
   */
  void injectMusicTopTracksActivity(MusicTopTracksActivity musicTopTracksActivity);
}
