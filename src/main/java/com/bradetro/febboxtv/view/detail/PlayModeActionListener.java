/*
 * Dialog action for the video preview's play mode choice. Code 0 confirms and any other code
 * cancels, and each passes only the stored activity.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.listener.DialogAction;

public final class PlayModeActionListener implements DialogAction.ActionListener {
   // selects which handler this instance forwards to
   public final int type;
   public final VideoPreviewActivity activity;

   public PlayModeActionListener(VideoPreviewActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick() {
      switch(this.type) {
      case 0:
         VideoPreviewActivity.onPlayModeConfirmed(this.activity);
         break;
      default:
         VideoPreviewActivity.onPlayModeCancelled(this.activity);
      }

   }
}
