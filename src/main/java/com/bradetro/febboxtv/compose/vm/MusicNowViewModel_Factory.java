/*
 * Creates MusicNowViewModel through its no-argument constructor. Each get() call builds a new view
 * model, while create() always returns the same factory object.
 */
package com.bradetro.febboxtv.compose.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicNowViewModel_Factory implements Factory<MusicNowViewModel> {
  @Override
  public MusicNowViewModel get() {
    return newInstance();
  }

  public static MusicNowViewModel_Factory create() {
    // The holder's static field is set when InstanceHolder first loads, so this factory is made
    // only once.
    return InstanceHolder.INSTANCE;
  }

  public static MusicNowViewModel newInstance() {
    return new MusicNowViewModel();
  }

  public static final class InstanceHolder {
    static final MusicNowViewModel_Factory INSTANCE = new MusicNowViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
