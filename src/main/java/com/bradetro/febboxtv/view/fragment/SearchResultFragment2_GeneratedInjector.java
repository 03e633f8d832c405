/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * SearchResultFragment2 instance receives its injected dependencies.
 */
package com.bradetro.febboxtv.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchResultFragment2.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchResultFragment2_GeneratedInjector {
  void injectSearchResultFragment2(SearchResultFragment2 searchResultFragment2);
}
