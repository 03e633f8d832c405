/*
 * Forwards failure values to static error handlers picked by the type code and holds no other
 * state. Most codes expect an ApiException, but code 2 takes any Throwable and code 3 a plain
 * message String. Every code outside 0 to 5 goes to the video model's handler.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.http.ApiException;

import kotlin.jvm.functions.Function1;

public final class ApiFailureCallback implements Function1 {
   // selects which handler this instance forwards to
   public final int type;

   public ApiFailureCallback(int type) {
      this.type = type;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         return AudioPreviewViewModel.onListFailed((ApiException)value);
      case 1:
         return AudioPreviewViewModel.onInfoFailed((ApiException)value);
      case 2:
         return AudioPreviewViewModel.onRequestError((Throwable)value);
      case 3:
         return AudioPreviewViewModel.onFailureMessage((String)value);
      case 4:
         return ImagePreviewActivity.onLoadFailed((ApiException)value);
      case 5:
         return ImagePreviewActivity.onActionFailed((ApiException)value);
      default:
         return VideoPreviewModel.onRequestFailed((ApiException)value);
      }
   }
}
