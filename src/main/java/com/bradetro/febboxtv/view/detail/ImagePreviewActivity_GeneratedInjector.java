/*
 * Hilt entry point installed in the activity component. It declares the method that the image
 * preview base activity casts its component to and calls in order to inject its fields.
 */
package com.bradetro.febboxtv.view.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = ImagePreviewActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface ImagePreviewActivity_GeneratedInjector {
   void injectImagePreviewActivity(ImagePreviewActivity activity);
}
