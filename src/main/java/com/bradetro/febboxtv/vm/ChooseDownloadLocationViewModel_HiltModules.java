/*
 * Registers ChooseDownloadLocationViewModel with Hilt through two Dagger modules keyed by the same
 * lazy class key. KeyModule marks the key as present in the view model key set, and BindsModule
 * maps that key to the concrete view model. The key set and the map must agree for the view model
 * to be found by class.
 */
package com.bradetro.febboxtv.vm;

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
    topLevelClass = ChooseDownloadLocationViewModel.class
)
public final class ChooseDownloadLocationViewModel_HiltModules {
  private ChooseDownloadLocationViewModel_HiltModules() {
  }

  /**
   * Lives in the activity-retained component. Its boolean value carries no meaning beyond marking
   * the key as present.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseDownloadLocationViewModel.class)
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

    @Binds
    @IntoMap
    @LazyClassKey(ChooseDownloadLocationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseDownloadLocationViewModel vm);
  }
}
