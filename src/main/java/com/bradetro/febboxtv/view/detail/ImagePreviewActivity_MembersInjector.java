/*
 * Dagger members injector for the image preview activity. It holds a provider for the file data
 * source, and on injectMembers it fetches one instance and assigns it to the activity's field. The
 * static injectFileCommonDataSource does the assignment alone, so a caller that already has an
 * instance can bypass the provider.
 */
package com.bradetro.febboxtv.view.detail;

import com.bradetro.febboxtv.compose.data.source.file.FileCommonDataSource;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImagePreviewActivity_MembersInjector implements MembersInjector<ImagePreviewActivity> {
   private final Provider<FileCommonDataSource> fileCommonDataSourceProvider;

   private ImagePreviewActivity_MembersInjector(Provider<FileCommonDataSource> fileCommonDataSourceProvider) {
      this.fileCommonDataSourceProvider = fileCommonDataSourceProvider;
   }

   public static MembersInjector<ImagePreviewActivity> create(Provider<FileCommonDataSource> provider) {
      return new ImagePreviewActivity_MembersInjector(provider);
   }

   @InjectedFieldSignature("com.bradetro.febboxtv.view.detail.ImagePreviewActivity.fileCommonDataSource")
   public static void injectFileCommonDataSource(ImagePreviewActivity activity, FileCommonDataSource fileCommonDataSource) {
      activity.fileCommonDataSource = fileCommonDataSource;
   }

   @Override
   public void injectMembers(ImagePreviewActivity activity) {
      // Provider.get is called on each injection, so whether activities share one data source
      // depends on the binding's scope.
      injectFileCommonDataSource(activity, this.fileCommonDataSourceProvider.get());
   }
}
