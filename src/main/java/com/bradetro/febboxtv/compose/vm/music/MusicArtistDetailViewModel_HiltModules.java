/*
 * Registers MusicArtistDetailViewModel with Hilt's view model lookup through two maps keyed by its
 * class. BindsModule, in the view model component, maps the class to the injected instance typed
 * as ViewModel. KeyModule, in the activity-retained component, enters the same class into the key
 * set with value true, marking it as a view model Hilt can create.
 */
package com.bradetro.febboxtv.compose.vm.music;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = MusicArtistDetailViewModel.class
)
public final class MusicArtistDetailViewModel_HiltModules {
  private MusicArtistDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry's value is the injected instance itself, upcast to ViewModel, so no method body is
     * needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MusicArtistDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MusicArtistDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicArtistDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
