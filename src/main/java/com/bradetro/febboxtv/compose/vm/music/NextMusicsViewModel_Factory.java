/*
 * Creates NextMusicsViewModel for Dagger through its no-argument constructor. get and newInstance
 * each build a fresh instance, while create always returns the one shared factory.
 */
package com.bradetro.febboxtv.compose.vm.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NextMusicsViewModel_Factory implements Factory<NextMusicsViewModel> {
  @Override
  public NextMusicsViewModel get() {
    return newInstance();
  }

  /**
   * The factory has no fields, so one instance serves every caller.
   */
  public static NextMusicsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call makes a new view model; only the factory object is shared.
   */
  public static NextMusicsViewModel newInstance() {
    return new NextMusicsViewModel();
  }

  /**
   * By JVM class-initialization rules, INSTANCE is created only when create() first touches this
   * holder.
   */
  public static final class InstanceHolder {
    static final NextMusicsViewModel_Factory INSTANCE = new NextMusicsViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
