/*
 * Registers ArticleFilesViewModel with Hilt through two Dagger modules: one adds the class to the
 * key set of injectable ViewModels, the other maps the class to an instance built in the ViewModel
 * component.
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
    topLevelClass = ArticleFilesViewModel.class
)
public final class ArticleFilesViewModel_HiltModules {
  private ArticleFilesViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Only the class key matters here; each call returns true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ArticleFilesViewModel.class)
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
     * Binds the concrete type as a ViewModel, so it is built by its own injected constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ArticleFilesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ArticleFilesViewModel articleFilesViewModel);
  }
}
