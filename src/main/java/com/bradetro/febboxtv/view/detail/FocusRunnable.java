/*
 * Runnable that performs one deferred UI step on the image preview activity, with the step fixed
 * by the type code at construction. The steps are showing or hiding the bars, focusing or
 * refreshing the banner, scrolling to the current item, dismissing loading, and the banner-ready
 * and bar-toggle-finished follow-ups. Codes 0 to 6 are matched explicitly, and every other code
 * runs the toggle-finished step.
 */
package com.bradetro.febboxtv.view.detail;

public final class FocusRunnable implements Runnable {
   // selects which handler this instance forwards to
   public final int type;
   public final ImagePreviewActivity activity;

   public FocusRunnable(ImagePreviewActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0:
         ImagePreviewActivity.showBars(this.activity);
         break;
      case 1:
         ImagePreviewActivity.hideBars(this.activity);
         break;
      case 2:
         ImagePreviewActivity.requestBannerFocus(this.activity);
         break;
      case 3:
         ImagePreviewActivity.refreshBanner(this.activity);
         break;
      case 4:
         ImagePreviewActivity.scrollToCurrent(this.activity);
         break;
      case 5:
         ImagePreviewActivity.dismissLoading(this.activity);
         break;
      case 6:
         ImagePreviewActivity$initBanner$1.onBannerReady(this.activity);
         break;
      default:
         ImagePreviewActivity$toggleBarShow$1.onToggleFinished(this.activity);
      }

   }
}
