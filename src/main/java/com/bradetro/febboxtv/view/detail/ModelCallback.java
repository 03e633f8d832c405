/*
 * Routes audio preview view model callbacks by type code, passing the stored model along with the
 * value. Codes 0 to 2 handle URL lookup failure, subscription and loaded URLs, codes 3 and 4
 * handle loaded list and info results, and any other code configures a list request DSL.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.http.ApiException;
import com.bradetro.febboxtv.http.RetrofitCoroutineListDSL;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ModelCallback implements Function1 {
   // selects which handler this instance forwards to
   public final int type;
   public final AudioPreviewViewModel model;

   public ModelCallback(AudioPreviewViewModel model, int type) {
      this.type = type;
      this.model = model;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         return AudioPreviewViewModel$getAudioUrl$1.onUrlFailed(this.model, (ApiException)value);
      case 1:
         return AudioPreviewViewModel$getAudioUrl$1.onUrlSubscribe(this.model, (Disposable)value);
      case 2:
         return AudioPreviewViewModel$getAudioUrl$1.onUrlsLoaded(this.model, (ArrayList)value);
      case 3:
         return AudioPreviewViewModel.onListLoaded(this.model, (ArrayList)value);
      case 4:
         return AudioPreviewViewModel.onInfoLoaded(this.model, (ArrayList)value);
      default:
         // Catches every code above 4, so the value must then be a RetrofitCoroutineListDSL.
         return AudioPreviewViewModel.configureListRequest(this.model, (RetrofitCoroutineListDSL)value);
      }
   }
}
