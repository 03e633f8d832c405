/*
 * Maps one click listener class onto the audio preview activity's buttons. The type code picks
 * play/pause, previous, next or play mode, and any other code triggers the back handler. Each
 * click passes the stored activity and the clicked view to a static handler.
 */
package com.bradetro.febboxtv.view.detail;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener {
   // selects which handler this instance forwards to
   public final int type;
   public final AudioPreviewActivity activity;

   public ClickListenerAdapter(AudioPreviewActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         AudioPreviewActivity.onPlayPauseClick(this.activity, view);
         break;
      case 1:
         AudioPreviewActivity.onPreviousClick(this.activity, view);
         break;
      case 2:
         AudioPreviewActivity.onNextClick(this.activity, view);
         break;
      case 3:
         AudioPreviewActivity.onPlayModeClick(this.activity, view);
         break;
      default:
         AudioPreviewActivity.onBackClick(this.activity, view);
      }

   }
}
