/*
 * Builds and caches process-wide Media3 download objects and starts HLS downloads with them. Lazy
 * getters form one chain: the download directory, then a never-evicting SimpleCache backed by a
 * database provider, then an HTTP data source factory, which together feed a single
 * DownloadManager and DownloadTracker. Every getter is synchronized on the class, so nested calls
 * re-enter the same lock. doDownload prepares a DownloadHelper for an m3u8 URL and keeps it in
 * downloadHelpers under the video title until preparation ends. It then picks one audio group by
 * preferred language and sends the request to MyDownloadService, while pauseDownload can drop a
 * helper that is still preparing.
 */
package com.bradetro.febboxtv.utils.download;

import android.content.Context;
import android.net.http.HttpEngine;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.OptIn;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.database.DatabaseProvider;
import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpEngineDataSource;
import androidx.media3.datasource.cache.Cache;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.DefaultRendererCapabilitiesList;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.RenderersFactory;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.DownloadNotificationHelper;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;
import androidx.media3.exoplayer.source.MediaSource;

import com.bradetro.febboxtv.service.MyDownloadService;

import app.compat.InsetsCompat;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/** Utility methods for downloads. */
@UnstableApi
public final class DownloadUtil {

  /** Tracks media that has been downloaded. */
  private static DownloadTracker downloadTracker;

  @OptIn(markerClass = UnstableApi.class)
  private static DownloadNotificationHelper downloadNotificationHelper;

  private static final String TAG = "DemoUtil";
  public static final String DOWNLOAD_NOTIFICATION_CHANNEL_ID = "download_exo_channel";
  private static final String DOWNLOAD_CONTENT_DIRECTORY = "downloads";

  @OptIn(markerClass = UnstableApi.class)
  private static Cache downloadCache;

  @OptIn(markerClass = UnstableApi.class)
  private static DownloadManager downloadManager;

  private static DataSource.Factory dataSourceFactory;
  private static DataSource.Factory httpDataSourceFactory;

  @OptIn(markerClass = UnstableApi.class)
  private static DatabaseProvider databaseProvider;

  private static File downloadDirectory;

  /**
   * Helpers whose preparation has started but not finished, keyed by video title. Entries are
   * removed when preparation succeeds or fails, or by pauseDownload.
   */
  private static final ConcurrentHashMap<String,DownloadHelper> downloadHelpers =
          new ConcurrentHashMap<>();
  /**
   * Returns the live map itself, so callers see and can change the same entries that doDownload
   * and pauseDownload use.
   */
  public static ConcurrentHashMap getDownloadHelpers(){
    return downloadHelpers;
  }
  private DownloadUtil() {}

  @OptIn(markerClass = UnstableApi.class)
  private static CacheDataSource.Factory buildReadOnlyCacheDataSource(
          DataSource.Factory upstreamFactory, Cache cache) {
    // Reads go to the cache first and misses go upstream. With a null write sink, fetched data is
    // not stored, and FLAG_IGNORE_CACHE_ON_ERROR makes a cache read error fall back to upstream
    // instead of failing the read.
    return new CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(upstreamFactory)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
  }
  @OptIn(markerClass = UnstableApi.class)
  public static RenderersFactory buildRenderersFactory(Context context, boolean preferExtensionRenderer) {
    // useExtensionRenderers always returns false, so the mode is always
    // EXTENSION_RENDERER_MODE_OFF and preferExtensionRenderer has no effect.
    @DefaultRenderersFactory.ExtensionRendererMode
    int extensionRendererMode =
            useExtensionRenderers()
                    ? (preferExtensionRenderer
                    ? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                    : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
                    : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF;
    return new DefaultRenderersFactory(context.getApplicationContext())
            .setExtensionRendererMode(extensionRendererMode);
  }



  @OptIn(markerClass = UnstableApi.class)
  public static void doDownload(Context context,List<String> audioList,
                                String videoTitle,String qualityUrl, DownloadCallback downloadCallback) {
    // Preferred languages in caller order, matched later against track language tags; for example
    // ["zh-CN->Chinese", "en->English"] becomes ["zh", "en"].
    ArrayList<String> mAudios = getStrings(audioList);
    // 1. 解析 m3u8
    MediaItem mediaItem = new MediaItem.Builder()
            .setUri(qualityUrl)
            .setMimeType(MimeTypes.APPLICATION_M3U8)
            .build();

    // Uses the same singleton HTTP factory as the download manager.
    DataSource.Factory dataSourceFactory = DownloadUtil.getHttpDataSourceFactory(context);
    // With chunkless preparation disabled, the HLS source loads media segments while preparing to
    // learn track formats, instead of relying only on playlist attributes.
    MediaSource mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
            .setAllowChunklessPreparation(false)
            .createMediaSource(mediaItem);

    DownloadHelper downloadHelper = new DownloadHelper(
            mediaItem,
            mediaSource, // 添加媒体源
            TrackSelectionParameters.DEFAULT,
            new DefaultRendererCapabilitiesList.Factory(context).createRendererCapabilitiesList(),
            false
    );
    downloadHelper.prepare(new DownloadHelper.Callback() {
      @Override
      public void onPrepared(@NonNull DownloadHelper helper,boolean tracksEnded) {
        // With zero periods there are no tracks to inspect, so failure is reported before any
        // selection.
        final int periodCount =helper.getPeriodCount();

        if(periodCount==0){
          downloadCallback.onDownloadFailed("No tracks,PeriodCount:0");
          return;
        }
        // 取第0期
        final int periodIndex = 0;
        // Only the first period is examined and configured, so for multi-period content the audio
        // choice applies there alone.
        Tracks tracks = helper.getTracks(periodIndex);

        //收集所有音轨
        List<TrackGroup> audios = new ArrayList<>();
        for(int i=0 ;i< tracks.getGroups().size();i++){
          Tracks.Group g = tracks.getGroups().get(i);
          TrackGroup trackGroup = g.getMediaTrackGroup();
          if(trackGroup.type == C.TRACK_TYPE_AUDIO){
            audios.add(trackGroup);
          }
        }

        int targetAudioGroupIndex =-1;
        String targetLanguage=null;

        // The outer loop runs over preferences, so the first preferred language wins even if a
        // later one appears earlier in the tracks. With preferences ["en", "zh"] and groups [zh,
        // fr, en], group 2 is chosen. A group matches if any of its formats has that language,
        // compared ignoring case, and the breaks stop all three loops at the first hit.
        for(String target:mAudios){
          for(int i=0;i<audios.size();i++){
            TrackGroup group = audios.get(i);
            for(int j=0;j<group.length;j++){
              Format format  = group.getFormat(j);
              if(target.equalsIgnoreCase(format.language)){
                targetAudioGroupIndex =i;
                targetLanguage = target;
                break;
              }
            }
            if(targetAudioGroupIndex!=-1){
              break;
            }
          }
          if(targetAudioGroupIndex!=-1){
            break;
          }
        }
        // When no preference matched, the first audio group is used, labelled with its first
        // format's language or "unknown". If there are no audio groups, or the first one is empty,
        // the method only logs and returns without calling the callback.
        if(targetAudioGroupIndex ==-1){
          if(audios.isEmpty()){
            Log.d("HLS","没有可用的音轨组");
            return;
          }
          targetAudioGroupIndex = 0; // 使用第一个有效音轨
          TrackGroup defaultGroup = audios.get(0);
          if(defaultGroup.length >0){
            Format defaultFormat = defaultGroup.getFormat(0);
            targetLanguage = defaultFormat.language != null
                    ? defaultFormat.language
                    : "unknown";
            Log.d("HLS", "找不到匹配语言，使用第一个音轨，语言: " + targetLanguage);

          }else {
            Log.d("HLS", "找不到音轨");
            return; // 连第一个音轨都没有
          }
        }
        else {
          Log.d("HLS", "找到目标语言: " + targetLanguage);
        }

        // Drops the selections made from the helper's initial parameters for period 0, so only the
        // selection added below applies.
        helper.clearTrackSelections(periodIndex);
        // 2. 创建只选音频的参数
        TrackGroup targetGroup = audios.get(targetAudioGroupIndex);
        // Collects every track index of the chosen group, e.g. 0, 1, 2 for three renditions, so
        // all its formats are included.
        List<Integer> tracksToSelect = new ArrayList<>();
        for (int i = 0; i < targetGroup.length; i++) {
          tracksToSelect.add(i);
        }
        // Built from a fresh builder, so defaults apply apart from the audio override.
        // setOverrideForType leaves that one group as the only audio override.
        TrackSelectionParameters params = new TrackSelectionParameters.Builder()
                .setOverrideForType(
                        new TrackSelectionOverride(
                                targetGroup,
                                tracksToSelect
                        )
                )
                .build();

// 3. 应用选择（必须在创建下载请求前）
        helper.addTrackSelection(periodIndex, params);

        // 4. 创建下载请求（包含已选轨道）
        DownloadRequest downloadRequest =
                helper.getDownloadRequest(videoTitle, null); // 第二个参数保持为 null

        // 5. 开始下载（使用过滤后的请求）
        DownloadService.sendAddDownload(
                context,
                MyDownloadService.class,
                downloadRequest,
                /* foreground= */ false
        );

        // The request id is videoTitle, the same key used in downloadHelpers. The callback fires
        // after the request has been sent to the service.
        downloadCallback.onStartDownload();
        // The helper is released and unregistered here, so a later pauseDownload for this title
        // finds nothing.
        helper.release(); // 6. 释放资源
        downloadHelpers.remove(videoTitle);
      }

      @Override
      public void onPrepareError(DownloadHelper helper, IOException e) {
        // The message may be null. It is passed to the callback as is but logged only when
        // non-null.
        String message = e.getMessage();
        downloadCallback.onDownloadFailed(message);
        if(message!=null) {
          Log.d("onPrepareError", e.getMessage());
        }
        helper.release(); // 确保释放
        downloadHelpers.remove(videoTitle);
      }
    });
    // Registers the helper so pauseDownload can release it while preparation runs. A second
    // doDownload with the same title replaces the entry.
    downloadHelpers.put(videoTitle,downloadHelper);
  }

  /**
   * Fixed at false, which turns extension renderers off in buildRenderersFactory.
   */
  public static boolean useExtensionRenderers() {
    return false;
  }

  @OptIn(markerClass = UnstableApi.class)
  private static synchronized void ensureDownloadManagerInitialized(Context context) {
    // Created once. The manager gets an executor with six threads but runs at most three downloads
    // at a time, and the tracker is built from the same manager and HTTP factory.
    if (downloadManager == null) {
      downloadManager = new DownloadManager(context,getDatabaseProvider(context),getDownloadCache(context),
              getHttpDataSourceFactory(context), Executors.newFixedThreadPool(6));
      downloadManager.setMaxParallelDownloads(3);
      downloadTracker = new DownloadTracker(context,getHttpDataSourceFactory(context),downloadManager);
    }
  }

  /**
   * Builds a read-only cache layer over DefaultDataSource, which handles non-HTTP URIs itself and
   * HTTP through the shared factory. Downloaded content is read from the cache and the rest is
   * streamed.
   */
  public static synchronized DataSource.Factory getDataSourceFactory(Context context) {
    if (dataSourceFactory == null) {
      // Uses the application context, so the cached factory does not keep an Activity alive.
      context = context.getApplicationContext();
      DataSource.Factory upstreamFactory =
              new DefaultDataSource.Factory(context, getHttpDataSourceFactory(context));
      dataSourceFactory = buildReadOnlyCacheDataSource(upstreamFactory, getDownloadCache(context));
    }
    return dataSourceFactory;
  }

  @OptIn(markerClass = UnstableApi.class)
  private static synchronized DatabaseProvider getDatabaseProvider(Context context) {
    if (databaseProvider == null) {
      databaseProvider = new StandaloneDatabaseProvider(context);
    }
    return databaseProvider;
  }

  @OptIn(markerClass = UnstableApi.class)
  private static synchronized Cache getDownloadCache(Context context) {
    // NoOpCacheEvictor never removes content, so downloads stay until deleted. Keeping one
    // instance matters because SimpleCache locks its directory against a second instance.
    if (downloadCache == null) {
      File downloadContentDirectory =
              new File(getDownloadDirectory(context), DOWNLOAD_CONTENT_DIRECTORY);
      downloadCache =
              new SimpleCache(
                      downloadContentDirectory,
                      new NoOpCacheEvictor(),
                      getDatabaseProvider(context));
    }
    return downloadCache;
  }

  private static synchronized File getDownloadDirectory(Context context) {
    // Prefers app-specific external storage and falls back to internal files when
    // getExternalFilesDir returns null.
    if (downloadDirectory == null) {
      downloadDirectory = context.getExternalFilesDir(null);
      if (downloadDirectory == null) {
        downloadDirectory = context.getFilesDir();
      }
    }
    return downloadDirectory;
  }


  /**
   * The manager and tracker getters share one initialization, so both always refer to the same
   * DownloadManager.
   */
  @OptIn(markerClass = UnstableApi.class)
  public static synchronized DownloadManager getDownloadManager(Context context) {
    ensureDownloadManagerInitialized(context);
    return downloadManager;
  }

  @OptIn(markerClass = UnstableApi.class)
  public static synchronized DownloadNotificationHelper getDownloadNotificationHelper(Context context) {
    // Created once with DOWNLOAD_NOTIFICATION_CHANNEL_ID, so every notification it builds uses
    // that channel id.
    if (downloadNotificationHelper == null) {
      downloadNotificationHelper =
              new DownloadNotificationHelper(context, DOWNLOAD_NOTIFICATION_CHANNEL_ID);
    }
    return downloadNotificationHelper;
  }

  public static synchronized DownloadTracker getDownloadTracker(Context context) {
    ensureDownloadManagerInitialized(context);
    return downloadTracker;

  }

  /**
   * Returns a {@link DataSource.Factory} for ExoPlayer.
   */
  @OptIn(markerClass = UnstableApi.class)
  public static synchronized DataSource.Factory getHttpDataSourceFactory(Context context){
    if(httpDataSourceFactory!=null){
      return httpDataSourceFactory;
    }
    context = context.getApplicationContext();

    // HttpEngine is used on Android R or later when the extension version reported by InsetsCompat
    // is at least 7. Otherwise DefaultHttpDataSource is used.
    if(Build.VERSION.SDK_INT>= android.os.Build.VERSION_CODES.R &&
            InsetsCompat.getSdkExtensionVersion()>= 7){
      InsetsCompat.doNothing();
      HttpEngine.Builder engineBuilder = new HttpEngine.Builder(context);
      HttpEngine httpEngine = engineBuilder.build();
      // HttpEngineDataSource runs its request work on one dedicated executor thread.
      httpDataSourceFactory = new HttpEngineDataSource.Factory(httpEngine, Executors.newSingleThreadExecutor());
    }
    else{
      // CookieHandler.setDefault is process-wide. Every HttpURLConnection, including those of
      // DefaultHttpDataSource, then keeps cookies, accepting only those set by the server actually
      // contacted.
      CookieManager cookieManager = new CookieManager();
      cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
      CookieHandler.setDefault(cookieManager);
      DefaultHttpDataSource.Factory factory = new DefaultHttpDataSource.Factory();
      httpDataSourceFactory = factory;
    }

    return httpDataSourceFactory;
  }

  @NonNull
  private static ArrayList<String> getStrings(List<String> audioList) {
    ArrayList<String> mAudios = new ArrayList<>();
    for(String audio:audioList){
      String[] splitAudio = audio.split("->");
      String lang  = splitAudio[0];
      if("zh-CN".equals(lang)){
        mAudios.add("zh");
      }else{
        mAudios.add(lang);
      }
    }
    return mAudios;
  }

  /**
   * Only affects a helper still preparing. Once onPrepared or onPrepareError has run, the entry is
   * gone, and a request already sent to MyDownloadService is not touched here.
   */
  public static void pauseDownload(String videoTitle){
    DownloadHelper downloadHelper = downloadHelpers.get(videoTitle);
    if(downloadHelper!=null){
      downloadHelper.release();
      downloadHelpers.remove(videoTitle);
    }
  }
}
