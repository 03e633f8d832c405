/*
 * Registers MusicListDetailViewModel with Hilt's view model lookup through two maps keyed by the
 * class. BindsModule, in the view model component, maps the class to an injected instance typed as
 * ViewModel. KeyModule, in the activity-retained component, adds the same class to the key set
 * with the value true, marking it as a view model Hilt can build.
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
    topLevelClass = MusicListDetailViewModel.class
)
public final class MusicListDetailViewModel_HiltModules {
  private MusicListDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MusicListDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MusicListDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicListDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
