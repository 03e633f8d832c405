/*
 * Hooks MovieListDetailViewModel into Hilt's view-model lookup through two Dagger modules sharing
 * one lazy class key. BindsModule, in ViewModelComponent, adds the view model as a ViewModel under
 * that key, and KeyModule, in ActivityRetainedComponent, adds that key with the value true to the
 * HiltViewModelMap.KeySet map.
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
    topLevelClass = MovieListDetailViewModel.class
)
public final class MovieListDetailViewModel_HiltModules {
  private MovieListDetailViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MovieListDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MovieListDetailViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Static, so Dagger can call it without creating a KeyModule instance.
     */
    @Provides
    @IntoMap
    @LazyClassKey(MovieListDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
