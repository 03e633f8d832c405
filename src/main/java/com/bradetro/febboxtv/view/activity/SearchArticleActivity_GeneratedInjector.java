/*
 * Hilt entry point installed in ActivityComponent for SearchArticleActivity. Calling
 * injectSearchArticleActivity on the component fills its injected members.
 */
package com.bradetro.febboxtv.view.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchArticleActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SearchArticleActivity_GeneratedInjector {
  void injectSearchArticleActivity(SearchArticleActivity unsafeCastInput);
}
