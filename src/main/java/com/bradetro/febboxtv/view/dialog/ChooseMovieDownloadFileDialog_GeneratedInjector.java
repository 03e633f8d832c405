/*
 * Hilt entry point installed in the fragment component, whose generated implementation fills the
 * injected members of a ChooseMovieDownloadFileDialog.
 */
package com.bradetro.febboxtv.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = ChooseMovieDownloadFileDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ChooseMovieDownloadFileDialog_GeneratedInjector {
  void injectChooseMovieDownloadFileDialog(ChooseMovieDownloadFileDialog chooseMovieDownloadFileDialog);
}
