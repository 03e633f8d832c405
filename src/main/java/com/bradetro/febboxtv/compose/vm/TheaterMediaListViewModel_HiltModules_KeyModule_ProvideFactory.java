/*
 * Supplies the key-set entry's Boolean on demand by delegating to KeyModule.provide. A single
 * shared factory instance serves all callers because it holds no state.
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
public final class TheaterMediaListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  // Boxes the primitive from provide, which is always true.
  @Override
  public Boolean get() {
    return provide();
  }

  // Returns the one shared instance instead of allocating a new one, since every call would
  // produce the same result.
  public static TheaterMediaListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TheaterMediaListViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers creating INSTANCE until create first touches it, relying on the JVM's
  // lazy class initialization, which is also thread-safe.
  public static final class InstanceHolder {
    static final TheaterMediaListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TheaterMediaListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
