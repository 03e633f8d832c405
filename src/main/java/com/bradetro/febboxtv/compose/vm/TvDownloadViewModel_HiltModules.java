/*
 * Hooks TvDownloadViewModel into Hilt's view-model lookup. Its class key goes into the key set of
 * the activity-retained scope, and a binding in the view-model scope maps that key to the injected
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
    topLevelClass = TvDownloadViewModel.class
)
public final class TvDownloadViewModel_HiltModules {
  /**
   * This class is never instantiated; it only groups the modules.
   */
  private TvDownloadViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned true is a map value only, and the entry's existence is what registers the class
     * key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TvDownloadViewModel.class)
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
     * Binds the class key to the constructed download view model for the view-model component.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TvDownloadViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TvDownloadViewModel vm);
  }
}
