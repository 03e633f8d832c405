/*
 * Registers MusicListViewModel with Hilt in two halves. BindsModule, installed in the ViewModel
 * component, maps the class key to an injected instance. KeyModule, installed in the
 * activity-retained component, puts the same class key into the set that marks it as a Hilt
 * ViewModel.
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
    topLevelClass = MusicListViewModel.class
)
public final class MusicListViewModel_HiltModules {
  private MusicListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MusicListViewModel.class)
    public abstract ViewModel binds(MusicListViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Every call returns the same constant, and the entry's class key carries the registration.
      return true;
    }
  }
}
