/*
 * Hilt entry point, installed in the fragment component, for injecting the list detail fragment.
 */
package com.bradetro.febboxtv.compose.ui.screens.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicListDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicListDetailFragment_GeneratedInjector {
  /**
   * Fills the given fragment's injected members from fragment-component bindings.
   */
  void injectMusicListDetailFragment(MusicListDetailFragment musicListDetailFragment);
}
