/*
 * Registers TheaterMediaListViewModel with Hilt's view-model lookup in two halves. A key entry
 * marks the class as injectable for the activity-retained scope, and a binding in the view-model
 * scope supplies the actual instance when that class is requested.
 */
package com.bradetro.febboxtv.compose.vm;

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
    topLevelClass = TheaterMediaListViewModel.class
)
public final class TheaterMediaListViewModel_HiltModules {
  /**
   * The private constructor keeps this outer class as a plain holder for the two nested modules.
   */
  private TheaterMediaListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key matters here; the Boolean is a placeholder map value whose presence lists
     * the class in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TheaterMediaListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {

      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the class key to the view model itself, so the view-model component constructs it with
     * its injected dependencies.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TheaterMediaListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TheaterMediaListViewModel vm);
  }
}
