/*
 * Configures a Retrofit list request DSL for one file of the image preview. The file id, parent id
 * and name captured at construction are carried into the handler picked by the type code: delete,
 * rename, file list or favorite.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.http.RetrofitCoroutineListDSL;

import kotlin.jvm.functions.Function1;

public final class ImagePreviewDslFunction implements Function1 {
   // selects which handler this instance forwards to
   public final int type;
   public final String fileId;
   public final String parentId;
   public final String fileName;
   public final ImagePreviewActivity activity;

   /**
    * This short form fixes the type code at 2, so it always configures the file-list request.
    */
   public ImagePreviewDslFunction(ImagePreviewActivity activity, String fileId, String parentId, String fileName) {
      this.type = 2;
      this.fileId = fileId;
      this.parentId = parentId;
      this.fileName = fileName;
      this.activity = activity;
   }

   /**
    * Explicit code: 0 is delete, 1 is rename, 2 is file list, and any other value is favorite.
    */
   public ImagePreviewDslFunction(ImagePreviewActivity activity, String fileId, String parentId, String fileName, int type) {
      this.type = type;
      this.activity = activity;
      this.fileId = fileId;
      this.parentId = parentId;
      this.fileName = fileName;
   }

   @Override
   public final Object invoke(Object value) {
      // The cast runs before the switch, so every code needs a RetrofitCoroutineListDSL argument.
      RetrofitCoroutineListDSL dsl = (RetrofitCoroutineListDSL)value;
      switch(this.type) {
      case 0:
         return ImagePreviewActivity.configureDeleteRequest(this.activity, this.fileId, this.parentId, this.fileName, dsl);
      case 1:
         return ImagePreviewActivity.configureRenameRequest(this.activity, this.fileId, this.parentId, this.fileName, dsl);
      case 2:
         return ImagePreviewActivity.configureFileListRequest(this.activity, this.fileId, this.parentId, this.fileName, dsl);
      default:
         return ImagePreviewActivity.configureFavoriteRequest(this.activity, this.fileId, this.parentId, this.fileName, dsl);
      }
   }
}
