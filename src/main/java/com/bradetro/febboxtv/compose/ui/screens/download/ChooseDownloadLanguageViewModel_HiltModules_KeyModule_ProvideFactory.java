/*
 * Supplies the boolean entry of the KeyModule binding. get() and provide() both delegate to
 * KeyModule.provide(), and create() hands out one shared factory instance.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ChooseDownloadLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static ChooseDownloadLanguageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChooseDownloadLanguageViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    static final ChooseDownloadLanguageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseDownloadLanguageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
