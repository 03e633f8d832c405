/*
 * Dagger factory that builds DefaultTheaterHomeRepository on top of HomeFileListRepository. It
 * depends on that type rather than on DefaultHomeFileListRepository, so whatever the graph binds
 * to that type is injected. get resolves it through the provider and passes it to newInstance,
 * which calls the constructor.
 */
package com.bradetro.febboxtv.compose.data.repository.theater;

import com.bradetro.febboxtv.compose.data.repository.home.HomeFileListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultTheaterHomeRepository_Factory implements Factory<DefaultTheaterHomeRepository> {
  private final Provider<HomeFileListRepository> homeFileListRepositoryProvider;

  private DefaultTheaterHomeRepository_Factory(
      Provider<HomeFileListRepository> homeFileListRepositoryProvider) {
    this.homeFileListRepositoryProvider = homeFileListRepositoryProvider;
  }

  @Override
  public DefaultTheaterHomeRepository get() {
    // Each call creates a new repository. Only the Singleton scope recorded on the class marks
    // this binding for reuse.
    return newInstance(homeFileListRepositoryProvider.get());
  }

  public static DefaultTheaterHomeRepository_Factory create(
      Provider<HomeFileListRepository> homeFileListRepositoryProvider) {
    return new DefaultTheaterHomeRepository_Factory(homeFileListRepositoryProvider);
  }

  public static DefaultTheaterHomeRepository newInstance(
      HomeFileListRepository homeFileListRepository) {
    return new DefaultTheaterHomeRepository(homeFileListRepository);
  }
}
