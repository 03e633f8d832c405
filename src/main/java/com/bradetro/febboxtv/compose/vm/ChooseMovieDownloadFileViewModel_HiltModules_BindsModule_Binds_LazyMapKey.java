/*
 * Holds ChooseMovieDownloadFileViewModel's full class name as the string key for its lazy
 * ViewModel map binding, so the string must name that class exactly.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class ChooseMovieDownloadFileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.bradetro.febboxtv.compose.vm.ChooseMovieDownloadFileViewModel";

  @KeepFieldType
  static ChooseMovieDownloadFileViewModel keepFieldType;
}
