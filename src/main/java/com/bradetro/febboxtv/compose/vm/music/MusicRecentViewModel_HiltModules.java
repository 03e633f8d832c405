/*
 * Registers MusicRecentViewModel with Hilt through two modules. BindsModule, installed in the
 * ViewModel component, maps the class key to the injected ViewModel. KeyModule, installed in the
 * activity-retained component, adds the key to the set that identifies Hilt ViewModels.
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
    topLevelClass = MusicRecentViewModel.class
)
public final class MusicRecentViewModel_HiltModules {
  private MusicRecentViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MusicRecentViewModel.class)
    public abstract ViewModel binds(MusicRecentViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicRecentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Always true; the key written beside this value does the work.
      return true;
    }
  }
}
