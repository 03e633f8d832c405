/*
 * Dagger factory for DefaultMusicRepository. get takes a UserDataStoreManager from the stored
 * provider at call time and passes it to newInstance, which calls the constructor.
 */
package com.bradetro.febboxtv.compose.data.repository.music;

import com.bradetro.febboxtv.utils.UserDataStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded here, unlike the Singleton-scoped factories nearby. Each get yields a
 * separate repository built around whatever manager the provider returns.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultMusicRepository_Factory implements Factory<DefaultMusicRepository> {
  private final Provider<UserDataStoreManager> userDataStoreManagerProvider;

  private DefaultMusicRepository_Factory(
      Provider<UserDataStoreManager> userDataStoreManagerProvider) {
    this.userDataStoreManagerProvider = userDataStoreManagerProvider;
  }

  @Override
  public DefaultMusicRepository get() {
    return newInstance(userDataStoreManagerProvider.get());
  }

  public static DefaultMusicRepository_Factory create(
      Provider<UserDataStoreManager> userDataStoreManagerProvider) {
    return new DefaultMusicRepository_Factory(userDataStoreManagerProvider);
  }

  public static DefaultMusicRepository newInstance(UserDataStoreManager userDataStoreManager) {
    return new DefaultMusicRepository(userDataStoreManager);
  }
}
