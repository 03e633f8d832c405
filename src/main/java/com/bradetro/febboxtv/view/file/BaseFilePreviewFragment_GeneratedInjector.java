/*
 * Declares the Hilt entry point, installed in the fragment component, through which a
 * BaseFilePreviewFragment instance receives its injected dependencies.
 */
package com.bradetro.febboxtv.view.file;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseFilePreviewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BaseFilePreviewFragment_GeneratedInjector {
  void injectBaseFilePreviewFragment(BaseFilePreviewFragment baseFilePreviewFragment);
}
