/*
 * Registers DownloadViewModel with Hilt through two Dagger modules: KeyModule, in the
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
    topLevelClass = DownloadViewModel.class
)
public final class DownloadViewModel_HiltModules {
  private DownloadViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key matters; each call returns true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(DownloadViewModel.class)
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
     * Exposes the concrete class as a ViewModel for lookup by class.
     */
    @Binds
    @IntoMap
    @LazyClassKey(DownloadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(DownloadViewModel downloadViewModel);
  }
}
