/*
 * Holds the string key for the lazy class-keyed binding of ChooseDownloadLanguageViewModel, so the
 * map entry can be keyed without loading the class. The keepFieldType field keeps a typed
 * reference to the class for code shrinking.
 */
package com.bradetro.febboxtv.compose.ui.screens.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChooseDownloadLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static ChooseDownloadLanguageViewModel keepFieldType;

  /**
   * Matches the view model's fully qualified name, which is what the lazy map key is compared
   * against.
   */
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.ui.screens.download.ChooseDownloadLanguageViewModel";
}
