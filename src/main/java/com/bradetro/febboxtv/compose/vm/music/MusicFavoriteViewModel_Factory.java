/*
 * Dagger factory for MusicFavoriteViewModel, whose constructor takes no arguments; each get builds
 * a fresh view model, and because the factory has no fields, create always returns the same shared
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
public final class MusicFavoriteViewModel_Factory implements Factory<MusicFavoriteViewModel> {
  @Override
  public MusicFavoriteViewModel get() {
    return newInstance();
  }

  public static MusicFavoriteViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MusicFavoriteViewModel newInstance() {
    return new MusicFavoriteViewModel();
  }

  /**
   * Built lazily on the first create call through class initialization.
   */
  public static final class InstanceHolder {
    static final MusicFavoriteViewModel_Factory INSTANCE = new MusicFavoriteViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
