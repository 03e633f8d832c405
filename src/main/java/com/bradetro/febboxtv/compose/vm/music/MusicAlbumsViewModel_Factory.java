/*
 * Dagger factory for MusicAlbumsViewModel, whose constructor takes no arguments; get builds a new
 * view model on each call, and since the factory holds no fields, create returns one shared
 * instance.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicAlbumsViewModel_Factory implements Factory<MusicAlbumsViewModel> {
  @Override
  public MusicAlbumsViewModel get() {
    return newInstance();
  }

  public static MusicAlbumsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MusicAlbumsViewModel newInstance() {
    return new MusicAlbumsViewModel();
  }

  /**
   * Built lazily on the first create call through class initialization.
   */
  public static final class InstanceHolder {
    static final MusicAlbumsViewModel_Factory INSTANCE = new MusicAlbumsViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
