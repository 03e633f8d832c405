/*
 * Routes clicks on the image preview buttons to the activity's static handlers by type code. Codes
 * 0 to 3 go to previous, next, rotate and delete, and every other code goes to the more-options
 * handler. The stored activity and the clicked view are passed through unchanged.
 */
package com.bradetro.febboxtv.view.detail;

import android.view.View;

public final class ImagePreviewClickListener implements View.OnClickListener {
   // selects which handler this instance forwards to
   public final int type;
   public final ImagePreviewActivity activity;

   public ImagePreviewClickListener(ImagePreviewActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         ImagePreviewActivity.onPreviousClick(this.activity, view);
         break;
      case 1:
         ImagePreviewActivity.onNextClick(this.activity, view);
         break;
      case 2:
         ImagePreviewActivity.onRotateClick(this.activity, view);
         break;
      case 3:
         ImagePreviewActivity.onDeleteClick(this.activity, view);
         break;
      default:
         ImagePreviewActivity.onMoreClick(this.activity, view);
      }

   }
}
