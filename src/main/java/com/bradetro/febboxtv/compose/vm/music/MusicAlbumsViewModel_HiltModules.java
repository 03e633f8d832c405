/*
 * Registers MusicAlbumsViewModel with Hilt's view model lookup through two maps keyed by its
 * class. BindsModule, in the view model component, maps the class to the injected instance as a
 * ViewModel. KeyModule, in the activity-retained component, puts the class into the key set with
 * true, so Hilt treats it as one of its own view models.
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
    topLevelClass = MusicAlbumsViewModel.class
)
public final class MusicAlbumsViewModel_HiltModules {
  private MusicAlbumsViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The entry's value is the injected view model itself, upcast; no body is needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(MusicAlbumsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MusicAlbumsViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicAlbumsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
