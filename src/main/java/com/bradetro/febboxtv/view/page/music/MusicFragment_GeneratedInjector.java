/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * MusicFragment's dependencies are injected when injectMusicFragment is called with that fragment.
 */
package com.bradetro.febboxtv.view.page.music;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MusicFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MusicFragment_GeneratedInjector {
    void injectMusicFragment(MusicFragment musicFragment);
}
