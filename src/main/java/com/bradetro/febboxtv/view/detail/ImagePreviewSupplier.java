package com.bradetro.febboxtv.view.detail;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * A zero-argument callback. target is cast according to type, so type and target must match.
 */
public final class ImagePreviewSupplier implements Function0 {
   // selects which handler this instance forwards to
   public final int type;
   // the activity for types 0 and 1, the dialog state otherwise
   public final Object target;

   public ImagePreviewSupplier(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.type) {
      case 0:
         return ImagePreviewActivity.onDismissRequest((ImagePreviewActivity)this.target);
      case 1:
         return ImagePreviewActivity.onConfirmRequest((ImagePreviewActivity)this.target);
      // closeDialog receives only the MutableState, never the activity.
      default:
         return ImagePreviewActivity.closeDialog((MutableState)this.target);
      }
   }
}
