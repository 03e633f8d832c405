/*
 * Builds TheaterRecommendMediaListViewModel from two dependency providers. get pulls a repository
 * and a saved-state handle from them at call time and hands both to the constructor through
 * newInstance. create wraps the providers once, while newInstance lets code that already holds the
 * dependencies build the view model directly.
 */
package com.bradetro.febboxtv.compose.vm;

import androidx.lifecycle.SavedStateHandle;

import com.bradetro.febboxtv.compose.data.repository.theater.TheaterHomeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TheaterRecommendMediaListViewModel_Factory implements Factory<TheaterRecommendMediaListViewModel> {
  // Queried on every get, so the provider's own scoping decides whether the repository instance is
  // shared between view models.
  private final Provider<TheaterHomeRepository> theaterHomeRepositoryProvider;

  // Also resolved per get, which gives each newly built view model the handle current for its
  // request.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // The constructor is private so factories come only from create.
  private TheaterRecommendMediaListViewModel_Factory(
      Provider<TheaterHomeRepository> theaterHomeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.theaterHomeRepositoryProvider = theaterHomeRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TheaterRecommendMediaListViewModel get() {
    // The argument order follows the constructor: repository first, then saved-state handle.
    return newInstance(theaterHomeRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static TheaterRecommendMediaListViewModel_Factory create(
      Provider<TheaterHomeRepository> theaterHomeRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TheaterRecommendMediaListViewModel_Factory(theaterHomeRepositoryProvider, savedStateHandleProvider);
  }

  // No null checks happen here; whatever the caller passes reaches the constructor unchanged.
  public static TheaterRecommendMediaListViewModel newInstance(
      TheaterHomeRepository theaterHomeRepository, SavedStateHandle savedStateHandle) {
    return new TheaterRecommendMediaListViewModel(theaterHomeRepository, savedStateHandle);
  }
}
