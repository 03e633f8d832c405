/*
 * Makes TheaterRecommendMediaListViewModel available through Hilt's view-model machinery. One
 * module adds its class key to the recognized key set in the activity-retained scope. The other
 * binds the class to a ViewModel entry in the view-model scope that supplies instances.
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
    topLevelClass = TheaterRecommendMediaListViewModel.class
)
public final class TheaterRecommendMediaListViewModel_HiltModules {
  /**
   * The private constructor leaves this class only as a container for the nested modules.
   */
  private TheaterRecommendMediaListViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The true result is only a map value; listing the class key in the key set is the whole
     * effect.
     */
    @Provides
    @IntoMap
    @LazyClassKey(TheaterRecommendMediaListViewModel.class)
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
     * Exposes the injected view model under its class key so the view-model component can hand it
     * out on request.
     */
    @Binds
    @IntoMap
    @LazyClassKey(TheaterRecommendMediaListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TheaterRecommendMediaListViewModel vm);
  }
}
