/*
 * Registers TheaterViewModel with Hilt's view model lookup through two nested Dagger modules keyed
 * by the same class. KeyModule, in the activity-retained component, adds a true entry to the key
 * set, marking the class as a Hilt view model. BindsModule, in the view model component, maps that
 * class key to the concrete TheaterViewModel typed as ViewModel.
 */
package com.bradetro.febboxtv.view.page.theater;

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
    topLevelClass = TheaterViewModel.class
)
public final class TheaterViewModel_HiltModules {
  private TheaterViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TheaterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TheaterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TheaterViewModel vm);
  }
}
