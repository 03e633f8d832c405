/*
 * Entry point installed in the activity component. Hilt_ArticleFilesActivity casts its component
 * to this type and calls the single method once, which fills an ArticleFilesActivity's injected
 * members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ArticleFilesActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ArticleFilesActivity_GeneratedInjector {
  void injectArticleFilesActivity(ArticleFilesActivity articleFilesActivity);
}
