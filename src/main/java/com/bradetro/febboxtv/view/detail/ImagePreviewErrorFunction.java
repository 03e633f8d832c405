/*
 * Forwards request outcomes and timer events back to the image preview activity by type code.
 * Codes 0 and 1 take ApiException errors for delete and rename, codes 2 and 3 take the result
 * lists for their successes, and code 4 takes the slideshow Disposable on subscribe. Any other
 * code takes a Long tick.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.http.ApiException;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ImagePreviewErrorFunction implements Function1 {
   // selects which handler this instance forwards to
   public final int type;
   public final ImagePreviewActivity activity;

   public ImagePreviewErrorFunction(ImagePreviewActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         return ImagePreviewActivity.onDeleteError(this.activity, (ApiException)value);
      case 1:
         return ImagePreviewActivity.onRenameError(this.activity, (ApiException)value);
      case 2:
         return ImagePreviewActivity.onDeleteSuccess(this.activity, (ArrayList)value);
      case 3:
         return ImagePreviewActivity.onRenameSuccess(this.activity, (ArrayList)value);
      case 4:
         return ImagePreviewActivity.onSlideSubscribe(this.activity, (Disposable)value);
      default:
         // Every code above 4, or a negative one, lands here and expects a Long tick.
         return ImagePreviewActivity.onSlideTick(this.activity, (Long)value);
      }
   }
}
