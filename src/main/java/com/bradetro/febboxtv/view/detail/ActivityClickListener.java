/*
 * Lets one click listener class serve several buttons. The type code fixed at construction picks
 * play/pause, rewind or forward on the video preview activity, or an item click on the image
 * adapter.
 */
package com.bradetro.febboxtv.view.detail;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
   // selects which handler this instance forwards to
   public final int type;
   // the video activity for types 0 to 2, the image adapter otherwise
   public final Object target;

   public ActivityClickListener(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         VideoPreviewActivity.onPlayPauseClick((VideoPreviewActivity)this.target, view);
         break;
      case 1:
         VideoPreviewActivity.onRewindClick((VideoPreviewActivity)this.target, view);
         break;
      case 2:
         VideoPreviewActivity.onForwardClick((VideoPreviewActivity)this.target, view);
         break;
      // Any code above 2, or a negative one, falls here, so the target must be an ImageAdapter.
      default:
         ImagePreviewActivity.ImageAdapter.onItemClick((ImagePreviewActivity.ImageAdapter)this.target, view);
      }

   }
}
