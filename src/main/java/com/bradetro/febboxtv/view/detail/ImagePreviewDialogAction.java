/*
 * Dialog button callback for the image preview activity, whose type code picks the confirmed
 * action. Codes 0 to 3 confirm delete, rename, move or copy, and any other code cancels. Only the
 * activity is passed on, so the handler receives no details from the dialog itself.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.listener.DialogAction;

public final class ImagePreviewDialogAction implements DialogAction.ActionListener {
   // selects which handler this instance forwards to
   public final int type;
   public final ImagePreviewActivity activity;

   public ImagePreviewDialogAction(ImagePreviewActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick() {
      switch(this.type) {
      case 0:
         ImagePreviewActivity.onDeleteConfirmed(this.activity);
         break;
      case 1:
         ImagePreviewActivity.onRenameConfirmed(this.activity);
         break;
      case 2:
         ImagePreviewActivity.onMoveConfirmed(this.activity);
         break;
      case 3:
         ImagePreviewActivity.onCopyConfirmed(this.activity);
         break;
      default:
         ImagePreviewActivity.onDialogCancelled(this.activity);
      }

   }
}
