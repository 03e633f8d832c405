/*
 * Dagger factory for DefaultHomeDirectoryFilesDataSource, which has no dependencies. create hands
 * out a single shared factory, and get builds a new data source through newInstance.
 */
package com.bradetro.febboxtv.compose.data.source.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DefaultHomeDirectoryFilesDataSource_Factory implements Factory<DefaultHomeDirectoryFilesDataSource> {
    /**
     * The factory keeps no state, and each call constructs a new data source. The Singleton scope
     * annotation describes the binding, not this method.
     */
    @Override
    public DefaultHomeDirectoryFilesDataSource get() {
        return newInstance();
    }

    public static DefaultHomeDirectoryFilesDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static DefaultHomeDirectoryFilesDataSource newInstance() {
        return new DefaultHomeDirectoryFilesDataSource();
    }

    /**
     * The holder class is initialized on first use from create, so the shared factory is built
     * once and only when needed.
     */
    public static final class InstanceHolder {
        static final DefaultHomeDirectoryFilesDataSource_Factory INSTANCE = new DefaultHomeDirectoryFilesDataSource_Factory();

        private InstanceHolder() {}
    }
}
