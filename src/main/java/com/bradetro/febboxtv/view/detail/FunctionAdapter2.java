/*
 * Wraps a stored Kotlin function as an RxJava Function so the audio URL helper can use it in a
 * stream. Code 0 and the default expect a ProgressMerger for progress and error mapping, while
 * code 1 expects an ActivityCallbackFunction for URL mapping. A mismatched function throws on the
 * cast.
 */
package com.bradetro.febboxtv.view.detail;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter2 implements Function {
   // selects which handler this instance forwards to
   public final int type;
   public final Function1 function;

   public FunctionAdapter2(Function1 function, int type) {
      this.type = type;
      this.function = function;
   }

   @Override
   public final Object apply(Object value) {
      switch(this.type) {
      case 0:
         return AudioPreviewViewModel$getAudioUrl$1.applyProgressMapper((ProgressMerger)this.function, value);
      case 1:
         return AudioPreviewViewModel$getAudioUrl$1.applyUrlMapper((ActivityCallbackFunction)this.function, value);
      default:
         return AudioPreviewViewModel$getAudioUrl$1.applyErrorMapper((ProgressMerger)this.function, value);
      }
   }
}
