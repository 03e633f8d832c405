/*
 * Registers SimilarMusicsViewModel with Hilt in two steps. A key-set entry in the
 * activity-retained scope marks the class as an injectable view model. A binding in the view model
 * scope lets Hilt's view model map construct it when asked for that class.
 */
package com.bradetro.febboxtv.compose.vm.music;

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
    topLevelClass = SimilarMusicsViewModel.class
)
public final class SimilarMusicsViewModel_HiltModules {
  private SimilarMusicsViewModel_HiltModules() {}

  /**
   * Registers {@link SimilarMusicsViewModel} in the Hilt view model key set.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(SimilarMusicsViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  /**
   * The module that binds the {@link SimilarMusicsViewModel}.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(SimilarMusicsViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SimilarMusicsViewModel vm);
  }
}
