/*
 * Hilt entry point installed in ActivityComponent for MovieDetailActivity. Calling
 * injectMovieDetailActivity on the component sets that activity's injected members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MovieDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MovieDetailActivity_GeneratedInjector {
  void injectMovieDetailActivity(MovieDetailActivity unsafeCastInput);
}
