/*
 * Dagger factory for DefaultFileCommonDataSource, which takes no dependencies. create always
 * returns one shared factory object, and each get builds a new data source through newInstance.
 */
package com.bradetro.febboxtv.compose.data.source.file;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultFileCommonDataSource_Factory implements Factory<DefaultFileCommonDataSource> {
  @Override
  public DefaultFileCommonDataSource get() {
    return newInstance();
  }

  public static DefaultFileCommonDataSource_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultFileCommonDataSource newInstance() {
    return new DefaultFileCommonDataSource();
  }

  /**
   * INSTANCE is built when this holder class is first initialized, which happens when create first
   * reads it. The JVM runs class initialization once.
   */
  public static final class InstanceHolder {
    static final DefaultFileCommonDataSource_Factory INSTANCE = new DefaultFileCommonDataSource_Factory();

    private InstanceHolder() {}
  }
}
