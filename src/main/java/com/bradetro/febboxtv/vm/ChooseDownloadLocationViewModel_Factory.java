/*
 * Supplies Dagger with ChooseDownloadLocationViewModel instances that need no dependencies. The
 * factory is one shared object, but each get call builds a new view model.
 */
package com.bradetro.febboxtv.vm;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChooseDownloadLocationViewModel_Factory implements Factory<ChooseDownloadLocationViewModel> {
  @Override
  public ChooseDownloadLocationViewModel get() {
    return newInstance();
  }

  public static ChooseDownloadLocationViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseDownloadLocationViewModel newInstance() {
    return new ChooseDownloadLocationViewModel();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class, and class
   * initialization runs just once.
   */
  public static final class InstanceHolder {
    static final ChooseDownloadLocationViewModel_Factory INSTANCE = new ChooseDownloadLocationViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
