/*
 * Registers ChooseMovieDownloadFileViewModel with Hilt through two Dagger modules: KeyModule,
 * installed in the activity-retained component, adds the class to the key set of injectable
 * ViewModels, and BindsModule, installed in the ViewModel component, maps the class to its
 * instance.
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
    topLevelClass = ChooseMovieDownloadFileViewModel.class
)
public final class ChooseMovieDownloadFileViewModel_HiltModules {
  private ChooseMovieDownloadFileViewModel_HiltModules() {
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
    @LazyClassKey(ChooseMovieDownloadFileViewModel.class)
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
     * Binding to the ViewModel type lets lookups by class return this concrete instance.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ChooseMovieDownloadFileViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseMovieDownloadFileViewModel chooseMovieDownloadFileViewModel);
  }
}
