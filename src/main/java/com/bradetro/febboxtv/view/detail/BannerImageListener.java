/*
 * Binds one banner image load to its view holder, URL and adapter, and forwards to the adapter's
 * handlers chosen by the type code. Code 0 configures an OnImageListener, code 1 receives the
 * loaded Drawable, and any other code receives a failure message String. The same holder, url and
 * adapter are passed to every handler, so an instance reports only on the image it was built for.
 */
package com.bradetro.febboxtv.view.detail;

import android.graphics.drawable.Drawable;

import com.github.forjrking.image.core.OnImageListener;

import kotlin.jvm.functions.Function1;

public final class BannerImageListener implements Function1 {
   // selects which handler this instance forwards to
   public final int type;
   public final ImagePreviewActivity.ImageAdapter.BannerViewHolder holder;
   public final String url;
   public final ImagePreviewActivity.ImageAdapter adapter;

   public BannerImageListener(ImagePreviewActivity.ImageAdapter.BannerViewHolder holder, String url, ImagePreviewActivity.ImageAdapter adapter, int type) {
      this.type = type;
      this.holder = holder;
      this.url = url;
      this.adapter = adapter;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.type) {
      case 0:
         OnImageListener listener = (OnImageListener)value;
         return ImagePreviewActivity.ImageAdapter.configureImageListener(this.holder, this.url, this.adapter, listener);
      case 1:
         Drawable drawable = (Drawable)value;
         return ImagePreviewActivity.ImageAdapter.onImageReady(this.holder, this.url, this.adapter, drawable);
      default:
         String message = (String)value;
         return ImagePreviewActivity.ImageAdapter.onImageFailed(this.holder, this.url, this.adapter, message);
      }
   }
}
