/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * TheaterFragment's dependencies are injected when injectTheaterFragment is called with that
 * fragment.
 */
package com.bradetro.febboxtv.view.page.theater;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TheaterFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface TheaterFragment_GeneratedInjector {
    void injectTheaterFragment(TheaterFragment theaterFragment);
}
