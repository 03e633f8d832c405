/*
 * Adapts a Kotlin one-argument function to handlers chosen by a fixed type code, passing the
 * stored target and the incoming value. The value's class must match the chosen handler, or the
 * cast throws ClassCastException.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.model.DownloadUrl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ActivityCallbackFunction implements Function1 {
   // selects which handler this instance forwards to
   public final int type;
   // the activity for types 0 and 1, a string key otherwise
   public final Object target;

   public ActivityCallbackFunction(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         return VideoPreviewActivity.onProgressTick((VideoPreviewActivity)this.target, (Long)value);
      case 1:
         return VideoPreviewActivity.onDownloadUrlLoaded((VideoPreviewActivity)this.target, (DownloadUrl)value);
      // Every code other than 0 and 1 reaches here, so the target must then be a String.
      default:
         return AudioPreviewViewModel$getAudioUrl$1.mapUrlList((String)this.target, (ArrayList)value);
      }
   }
}
