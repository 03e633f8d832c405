/*
 * Registers NextMusicsViewModel with Hilt in two parts that must share one class key. BindsModule
 * adds the view model to the ViewModelComponent map that Hilt's view model factory reads.
 * KeyModule adds a marker to the activity-retained key set, which tells Hilt that the class can be
 * injected.
 */
package com.bradetro.febboxtv.compose.vm.music;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = NextMusicsViewModel.class
)
public final class NextMusicsViewModel_HiltModules {
  /**
   * The private constructor keeps this holder of nested modules from being instantiated.
   */
  private NextMusicsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NextMusicsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(NextMusicsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NextMusicsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters, so the value is a fixed true.
      return true;
    }
  }
}
