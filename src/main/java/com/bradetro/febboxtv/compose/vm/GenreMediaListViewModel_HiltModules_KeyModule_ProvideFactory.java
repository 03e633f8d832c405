/*
 * Supplies the constant true that KeyModule contributes to the key set for
 * GenreMediaListViewModel. With no inputs, one shared factory serves every caller: create returns
 * the InstanceHolder singleton, get boxes what provide returns, and provide delegates to
 * KeyModule.provide.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GenreMediaListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GenreMediaListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GenreMediaListViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once, when the JVM first initializes InstanceHolder on create's first call.
     */
    static final GenreMediaListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GenreMediaListViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
