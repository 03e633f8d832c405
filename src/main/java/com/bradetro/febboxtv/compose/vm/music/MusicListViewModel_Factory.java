/*
 * Builds MusicListViewModel through its no-argument constructor. create() hands out one shared
 * factory, and get() delegates to newInstance().
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicListViewModel_Factory implements Factory<MusicListViewModel> {
  @Override
  public MusicListViewModel get() {
    // Each call constructs a new ViewModel and caches nothing, so any reuse has to come from the
    // caller.
    return newInstance();
  }

  public static MusicListViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MusicListViewModel newInstance() {
    return new MusicListViewModel();
  }

  /**
   * INSTANCE is created once, when create() first loads this holder class.
   */
  public static final class InstanceHolder {
    static final MusicListViewModel_Factory INSTANCE = new MusicListViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
