/*
 * Registers MusicFavoriteViewModel with Hilt's view model lookup through two maps keyed by its
 * class. BindsModule, in the view model component, maps the class to the injected instance as a
 * ViewModel. KeyModule, in the activity-retained component, adds the class to the key set with
 * true, so Hilt recognizes it as a view model it can build.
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
    topLevelClass = MusicFavoriteViewModel.class
)
public final class MusicFavoriteViewModel_HiltModules {
  private MusicFavoriteViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The value stored is the injected view model itself, upcast; no body is needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MusicFavoriteViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MusicFavoriteViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicFavoriteViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
