/*
 * Hilt entry point in ActivityComponent for MovieListActivity. Calling injectMovieListActivity on
 * the activity component populates its injected members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MovieListActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MovieListActivity_GeneratedInjector {
  void injectMovieListActivity(MovieListActivity unsafeCastInput);
}
