/*
 * Forwards audio preview events to the activity by type code, and each handler takes the stored
 * activity plus a value of its own class. Codes 0 and 3 receive Disposables on subscription, and
 * code 2 receives Long progress ticks. Codes 1, 4 and 5 receive a download file, a file item and a
 * download URL, and code 6 receives a play mode. Every other code sends a DownloadUrl to the
 * next-download-URL handler.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.model.AudioPlayMode;
import com.bradetro.febboxtv.model.DownloadFile;
import com.bradetro.febboxtv.model.DownloadUrl;
import com.bradetro.febboxtv.model.FileItem;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class PreviewCallback implements Function1 {
   // selects which handler this instance forwards to
   public final int type;
   public final AudioPreviewActivity activity;

   public PreviewCallback(AudioPreviewActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         return AudioPreviewActivity.onProgressSubscribe(this.activity, (Disposable)value);
      case 1:
         return AudioPreviewActivity.onDownloadFile(this.activity, (DownloadFile)value);
      case 2:
         return AudioPreviewActivity.onProgressTick(this.activity, (Long)value);
      case 3:
         return AudioPreviewActivity.onUrlSubscribe(this.activity, (Disposable)value);
      case 4:
         return AudioPreviewActivity.onFileItemLoaded(this.activity, (FileItem)value);
      case 5:
         return AudioPreviewActivity.onDownloadUrlLoaded(this.activity, (DownloadUrl)value);
      case 6:
         return AudioPreviewActivity.onPlayModeChanged(this.activity, (AudioPlayMode)value);
      default:
         // Code 5 and the default both take a DownloadUrl but reach different handlers.
         return AudioPreviewActivity.onNextDownloadUrlLoaded(this.activity, (DownloadUrl)value);
      }
   }
}
