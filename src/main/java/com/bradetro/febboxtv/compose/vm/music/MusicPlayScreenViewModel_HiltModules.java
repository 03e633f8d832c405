/*
 * Registers MusicPlayScreenViewModel with Hilt in two pieces. BindsModule, in the ViewModel
 * component, maps the class key to the instance Dagger injects. KeyModule, in the
 * activity-retained component, adds the same key to the set Hilt checks to tell that a ViewModel
 * class is Hilt-injectable.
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
    topLevelClass = MusicPlayScreenViewModel.class
)
public final class MusicPlayScreenViewModel_HiltModules {
  private MusicPlayScreenViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MusicPlayScreenViewModel.class)
    public abstract ViewModel binds(MusicPlayScreenViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicPlayScreenViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Constant value; only the class key stored with it signals the registration.
      return true;
    }
  }
}
