/*
 * RxJava map step that passes each emitted value to the audio URL helper's download URL mapper.
 */
package com.bradetro.febboxtv.view.detail;

import io.reactivex.functions.Function;

public final class DownloadUrlMapper implements Function {
   @Override
   public final Object apply(Object value) {
      return AudioPreviewViewModel$getAudioUrl$1.mapDownloadUrl(value);
   }
}
