/*
 * Entry point installed in the activity component. Hilt_GenreMediaListActivity casts its component
 * to this type and calls the single method once, which fills a GenreMediaListActivity's injected
 * members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GenreMediaListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GenreMediaListActivity_GeneratedInjector {
  void injectGenreMediaListActivity(GenreMediaListActivity genreMediaListActivity);
}
