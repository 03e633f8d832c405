/*
 * Produces the key-set flag for the recommend view model by forwarding to KeyModule.provide. The
 * factory carries no fields, so one lazily created instance is shared by every caller.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TheaterRecommendMediaListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Autoboxes the constant returned by provide; the result is always true.
  @Override
  public Boolean get() {
    return provide();
  }

  // Hands back the shared singleton; creating more would add nothing because the factory has no
  // state.
  public static TheaterRecommendMediaListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TheaterRecommendMediaListViewModel_HiltModules.KeyModule.provide();
  }

  // The nested holder delays building INSTANCE until create first reads it, using the JVM's
  // thread-safe lazy class initialization.
  public static final class InstanceHolder {
    static final TheaterRecommendMediaListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TheaterRecommendMediaListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
