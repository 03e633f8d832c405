/*
 * Compose content lambda for the image preview activity. It unpacks the composer and the change
 * flags, then calls the main content for code 0 and the dialog content for any other code.
 */
package com.bradetro.febboxtv.view.detail;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ImagePreviewComposable implements Function2 {
   // selects which handler this instance forwards to
   public final int type;
   public final ImagePreviewActivity activity;

   public ImagePreviewComposable(ImagePreviewActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      Composer composer = (Composer)composerValue;
      // A null changed argument would throw NullPointerException here on unboxing.
      int changed = (Integer)changedValue;
      switch(this.type) {
      case 0:
         return ImagePreviewActivity.composeContent(this.activity, composer, changed);
      default:
         return ImagePreviewActivity.composeDialog(this.activity, composer, changed);
      }
   }
}
