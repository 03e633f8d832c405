/*
 * Hilt entry point installed in ActivityComponent for MovieListDetailActivity. Calling
 * injectMovieListDetailActivity on the component fills that activity's injected members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MovieListDetailActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MovieListDetailActivity_GeneratedInjector {
  void injectMovieListDetailActivity(MovieListDetailActivity unsafeCastInput);
}
