/*
 * Registers MusicNewAddHisResViewModel with Hilt through two nested modules. BindsModule lives in
 * the ViewModel component and maps the class key to the injected instance. KeyModule lives in the
 * activity-retained component and adds that same key to the set of classes Hilt recognizes as
 * injectable ViewModels.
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
    topLevelClass = MusicNewAddHisResViewModel.class
)
public final class MusicNewAddHisResViewModel_HiltModules {
  private MusicNewAddHisResViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(MusicNewAddHisResViewModel.class)
    public abstract ViewModel binds(MusicNewAddHisResViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MusicNewAddHisResViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed; the map key written alongside it carries the actual membership.
      return true;
    }
  }
}
