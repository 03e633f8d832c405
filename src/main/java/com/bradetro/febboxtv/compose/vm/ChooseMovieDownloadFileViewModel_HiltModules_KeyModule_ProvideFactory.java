/*
 * Dagger factory for the key-set entry of ChooseMovieDownloadFileViewModel; get boxes the boolean
 * from KeyModule.provide, which returns true.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChooseMovieDownloadFileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * The factory holds no state, so every call returns the same shared instance.
   */
  public static ChooseMovieDownloadFileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseMovieDownloadFileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building INSTANCE until the holder is first used, as create does,
   * with class initialization making that thread-safe.
   */
  public static final class InstanceHolder {
    static final ChooseMovieDownloadFileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseMovieDownloadFileViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
