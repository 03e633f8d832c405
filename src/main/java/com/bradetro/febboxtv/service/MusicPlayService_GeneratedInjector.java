/*
 * Entry point installed in Hilt's service component; Hilt_MusicPlayService casts the generated
 * component to this type and calls it to inject a MusicPlayService.
 */
package com.bradetro.febboxtv.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MusicPlayService.class)
@GeneratedEntryPoint
@InstallIn({ServiceComponent.class})
public interface MusicPlayService_GeneratedInjector {
    void injectMusicPlayService(MusicPlayService musicPlayService);
}
