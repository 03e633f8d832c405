/*
 * Exposes KeyModule's constant true as a Dagger factory for the key-set entry. One shared instance
 * lives in InstanceHolder and is created when create first touches that nested class. get and the
 * static provide both return true by delegating to KeyModule.provide.
 */
package com.bradetro.febboxtv.view.page.theater;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TheaterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static final class InstanceHolder {
        static final TheaterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TheaterViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }

    public static TheaterViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return TheaterViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
