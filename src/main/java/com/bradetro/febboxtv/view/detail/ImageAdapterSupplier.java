/*
 * Zero-argument supplier that returns the image adapter's image options from createImageOptions on
 * each call.
 */
package com.bradetro.febboxtv.view.detail;

import kotlin.jvm.functions.Function0;

public final class ImageAdapterSupplier implements Function0 {
   @Override
   public final Object invoke() {
      return ImagePreviewActivity.ImageAdapter.createImageOptions();
   }
}
