/*
 * Dagger factory for ChooseDownloadLanguageViewModel, which takes no dependencies. The shared
 * factory returned by create() builds a new view model on every get() call.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChooseDownloadLanguageViewModel_Factory implements Factory<ChooseDownloadLanguageViewModel> {
  @Override
  public ChooseDownloadLanguageViewModel get() {
    return newInstance();
  }

  /**
   * Returns the single factory held by InstanceHolder. The JVM initializes that holder class on
   * first access, so every caller gets the same object.
   */
  public static ChooseDownloadLanguageViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseDownloadLanguageViewModel newInstance() {
    return new ChooseDownloadLanguageViewModel();
  }

  public static final class InstanceHolder {
    static final ChooseDownloadLanguageViewModel_Factory INSTANCE = new ChooseDownloadLanguageViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
