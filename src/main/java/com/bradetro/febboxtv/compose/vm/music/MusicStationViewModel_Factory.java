/*
 * Builds MusicStationViewModel with a UserDataStoreManager. create() wraps the manager's provider
 * in a new factory, and each get() resolves the provider and passes the result to newInstance(),
 * so every call yields a new ViewModel.
 */
package com.bradetro.febboxtv.compose.vm.music;

import com.bradetro.febboxtv.utils.UserDataStoreManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicStationViewModel_Factory implements Factory<MusicStationViewModel> {
  /**
   * Only the provider is kept, so the manager is obtained when get() runs, not when the factory is
   * created.
   */
  private final Provider<UserDataStoreManager> userDataStoreManagerProvider;

  private MusicStationViewModel_Factory(
      Provider<UserDataStoreManager> userDataStoreManagerProvider) {
    this.userDataStoreManagerProvider = userDataStoreManagerProvider;
  }

  @Override
  public MusicStationViewModel get() {
    // The provider is queried on every call; whether it returns the same manager each time depends
    // on how that binding is scoped.
    return newInstance(userDataStoreManagerProvider.get());
  }

  public static MusicStationViewModel_Factory create(
      Provider<UserDataStoreManager> userDataStoreManagerProvider) {
    return new MusicStationViewModel_Factory(userDataStoreManagerProvider);
  }

  /**
   * Static path that takes a manager directly, bypassing the provider.
   */
  public static MusicStationViewModel newInstance(UserDataStoreManager userDataStoreManager) {
    return new MusicStationViewModel(userDataStoreManager);
  }
}
