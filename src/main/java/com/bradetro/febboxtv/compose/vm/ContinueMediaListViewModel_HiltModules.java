/*
 * Registers ContinueMediaListViewModel with Hilt through two Dagger modules: KeyModule, in the
 * activity-retained component, adds the class to the key set of injectable ViewModels, and
 * BindsModule, in the ViewModel component, maps the class to its instance.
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
    topLevelClass = ContinueMediaListViewModel.class
)
public final class ContinueMediaListViewModel_HiltModules {
  private ContinueMediaListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The class key is what registers the ViewModel; each call returns true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ContinueMediaListViewModel.class)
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
     * Exposes the concrete class as a ViewModel so lookups by class find it.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ContinueMediaListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ContinueMediaListViewModel continueMediaListViewModel);
  }
}
