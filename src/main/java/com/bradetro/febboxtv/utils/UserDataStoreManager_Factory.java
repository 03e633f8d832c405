/*
 * Supplies UserDataStoreManager instances. Each get() asks contextProvider for the context at that
 * moment and passes it to newInstance, which builds a new manager every time. create wraps a
 * provider, and newInstance can also be called directly with a context.
 */
package com.bradetro.febboxtv.utils;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Creates UserDataStoreManager from the application context provider, read on every get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class UserDataStoreManager_Factory implements Factory<UserDataStoreManager> {
  private final Provider<Context> contextProvider;

  private UserDataStoreManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStoreManager get() {
    // Nothing is cached here, so two get() calls return two separate managers.
    return newInstance(contextProvider.get());
  }

  public static UserDataStoreManager_Factory create(Provider<Context> contextProvider) {
    return new UserDataStoreManager_Factory(contextProvider);
  }

  public static UserDataStoreManager newInstance(Context context) {
    return new UserDataStoreManager(context);
  }
}
