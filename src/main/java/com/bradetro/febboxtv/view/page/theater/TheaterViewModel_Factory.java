/*
 * Builds TheaterViewModel for Dagger from a theater home repository and a file data source. create
 * wraps the two providers. Each get call asks both providers for a value, repository first, and
 * hands them to newInstance, which calls the constructor directly. Whether repeated calls share
 * dependency instances depends only on how those providers are scoped.
 */
package com.bradetro.febboxtv.view.page.theater;

import com.bradetro.febboxtv.compose.data.repository.theater.TheaterHomeRepository;
import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TheaterViewModel_Factory implements Factory<TheaterViewModel> {
    private final Provider<FileCommonDataSource> fileCommonDataSourceProvider;

    private final Provider<TheaterHomeRepository> theaterHomeRepositoryProvider;

    /**
     * Kept private, so create is the only way to get a factory. The parameter order is repository,
     * then data source, and create must keep it when passing the providers through.
     */
    private TheaterViewModel_Factory(Provider<TheaterHomeRepository> provider,
            Provider<FileCommonDataSource> provider2) {
        this.theaterHomeRepositoryProvider = provider;
        this.fileCommonDataSourceProvider = provider2;
    }

    public static TheaterViewModel_Factory create(
            Provider<TheaterHomeRepository> provider,
            Provider<FileCommonDataSource> provider2) {
        return new TheaterViewModel_Factory(provider, provider2);
    }

    public static TheaterViewModel newInstance(TheaterHomeRepository theaterHomeRepository, FileCommonDataSource fileCommonDataSource) {
        return new TheaterViewModel(theaterHomeRepository, fileCommonDataSource);
    }

    @Override
    public TheaterViewModel get() {
        return newInstance(this.theaterHomeRepositoryProvider.get(), this.fileCommonDataSourceProvider.get());
    }
}
