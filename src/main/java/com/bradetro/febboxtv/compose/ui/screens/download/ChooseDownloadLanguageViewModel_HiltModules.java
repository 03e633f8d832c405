/*
 * Registers ChooseDownloadLanguageViewModel with Hilt through two modules that must use the same
 * class key. One module binds the instance into the view-model map inside ViewModelComponent. The
 * other adds the class to the key set inside ActivityRetainedComponent, which Hilt consults to
 * decide which view models it can create.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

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
    topLevelClass = ChooseDownloadLanguageViewModel.class
)
public final class ChooseDownloadLanguageViewModel_HiltModules {
  private ChooseDownloadLanguageViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChooseDownloadLanguageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ChooseDownloadLanguageViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChooseDownloadLanguageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The class key is what registers the view model; true is the value stored under that key.
      return true;
    }
  }
}
