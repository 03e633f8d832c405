/*
 * Runnable that asks a preview activity to set its initial focus. Code 0 treats the stored
 * activity as the audio preview and any other code treats it as the video preview. The activity's
 * class must match the code, or run throws ClassCastException.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.base.BaseBindingActivity;

public final class FocusRequestRunnable implements Runnable {
   // selects which handler this instance forwards to
   public final int type;
   public final BaseBindingActivity activity;

   public FocusRequestRunnable(BaseBindingActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         AudioPreviewActivity.requestInitialFocus((AudioPreviewActivity)this.activity);
         break;
      default:
         VideoPreviewActivity.requestInitialFocus((VideoPreviewActivity)this.activity);
      }

   }
}
