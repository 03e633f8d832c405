/*
 * Hilt entry point, installed in the fragment component, through which the artist detail dialog
 * fragment receives its injected dependencies.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicArtistDetailDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicArtistDetailDialogFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from fragment-component bindings.
   */
  void injectMusicArtistDetailDialogFragment(MusicArtistDetailDialogFragment musicArtistDetailDialogFragment);
}
