/*
 * Stateless click listener that passes the clicked view to the video preview activity's static
 * info handler.
 */
package com.bradetro.febboxtv.view.detail;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View view) {
      VideoPreviewActivity.onInfoClick(view);
   }
}
