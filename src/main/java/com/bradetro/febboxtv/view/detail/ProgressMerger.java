/*
 * Function that carries a string key and a target. It either merges video server progress into a
 * collected list or delivers a loaded file list to the image preview activity. The first
 * constructor stores a list for code 0 (a progress value) or code 1 (an error), and the second
 * fixes code 2 with the activity.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.model.VideoServerProgress;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ProgressMerger implements Function1 {
   // selects which handler this instance forwards to
   public final int type;
   public final String key;
   // the collected list for types 0 and 1, the activity for type 2
   public final Object target;

   /**
    * Callers pass 0 or 1 here; any other value makes invoke cast the list to an activity, which
    * throws.
    */
   public ProgressMerger(int type, String key, ArrayList list) {
      this.type = type;
      this.key = key;
      this.target = list;
   }

   public ProgressMerger(ImagePreviewActivity activity, String key) {
      this.type = 2;
      this.target = activity;
      this.key = key;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         VideoServerProgress progress = (VideoServerProgress)value;
         return AudioPreviewViewModel$getAudioUrl$1.mergeProgress(this.key, (ArrayList)this.target, progress);
      case 1:
         Throwable error = (Throwable)value;
         return AudioPreviewViewModel$getAudioUrl$1.mergeProgressError(this.key, (ArrayList)this.target, error);
      default:
         ArrayList list = (ArrayList)value;
         return ImagePreviewActivity.onFilesLoaded((ImagePreviewActivity)this.target, this.key, list);
      }
   }
}
