/*
 * Supplies the key-set entry for MovieListScreenViewModel as a Dagger Factory of Boolean. Both
 * get() and the static provide() return whatever KeyModule.provide() yields, and create() returns
 * one shared factory instead of building a new one on each call.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MovieListScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MovieListScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads only on first access, so the single instance is built lazily and only
    // once.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MovieListScreenViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final MovieListScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MovieListScreenViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
