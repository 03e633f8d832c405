/*
 * Turns an Android layout resource ID, together with the root view inflated from that layout, into
 * the matching binding object for the data binding runtime. It also answers the runtime's reverse
 * and naming lookups. getDataBinder converts the resource ID through INTERNAL_LAYOUT_ID_LOOKUP
 * into a small local constant from 1 to 55, checks the root view's tag string, and then constructs
 * the one binding class that belongs to that layout. getLayoutId goes the other way, from a tag
 * string to a resource ID, through InnerLayoutIdLookup, and convertBrIdToString names binding
 * variable IDs through InnerBrLookup. Every table is static and filled in a static initializer
 * when the class loads, and the class has no instance fields, so the methods need no particular
 * call order. collectDependencies returns two further mappers from the library packages it names.
 */
package com.bradetro.febboxtv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bradetro.febboxtv.databinding.ActivityActorDetailBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityAudioPreviewBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityChooseLanguageBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityImagePreviewBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityMainBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityMovieDetailBindingImpl;
import com.bradetro.febboxtv.databinding.ActivitySearchBindingImpl;
import com.bradetro.febboxtv.databinding.ActivitySplashBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityTranscodeSubtitleBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityTranslateSubtitleBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityTvShowsDetailBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityTxtPreviewBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityUnSupportPreviewBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityVideoPlayBindingImpl;
import com.bradetro.febboxtv.databinding.ActivityVideoPreviewBindingImpl;
import com.bradetro.febboxtv.databinding.DialogChooseDownloadQualityBindingImpl;
import com.bradetro.febboxtv.databinding.DialogChooseMediaLangBindingImpl;
import com.bradetro.febboxtv.databinding.DialogChoosePlayFileBindingImpl;
import com.bradetro.febboxtv.databinding.DialogFileSortBindingImpl;
import com.bradetro.febboxtv.databinding.DialogFilesSelectBindingImpl;
import com.bradetro.febboxtv.databinding.DialogHomeTabSettingBindingImpl;
import com.bradetro.febboxtv.databinding.DialogMediaDescBindingImpl;
import com.bradetro.febboxtv.databinding.DialogOpenSubtitleBindingImpl;
import com.bradetro.febboxtv.databinding.DialogPreviewSubtitleBindingImpl;
import com.bradetro.febboxtv.databinding.DialogSeasonSelectBindingImpl;
import com.bradetro.febboxtv.databinding.DialogUpdatingBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentAccountBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentAccountManagerBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentAudioTrackBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentChooseExternalAudioBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentChooseThemeModeBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentCustomIntervalBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentFilesBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentLoginBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentMovieDetailInfo2BindingImpl;
import com.bradetro.febboxtv.databinding.FragmentMovieDetailInfoBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentOfflineBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentOpenSubtitleBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentPicSwitchEffectBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentPlaybackIntervalBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentPremiumBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentRecentBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentRecentListBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentSearchBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentSettingBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentSharedBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentSubtitleBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentSwitchLanguageBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentTestNetSpeedBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentTrafficHintBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentTrailerPlayBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentUserInfoBindingImpl;
import com.bradetro.febboxtv.databinding.FragmentVideoQualityBindingImpl;
import com.bradetro.febboxtv.databinding.LoadStateViewLayoutBindingImpl;
import com.bradetro.febboxtv.databinding.SearchArticleTopLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in four places that must agree: a LAYOUT_ constant, a put in
 * the static block below, a case in the single-view getDataBinder, and a tag key in
 * InnerLayoutIdLookup. If a constant has no put, or a put has no case, getDataBinder returns null
 * for that layout. If the tag key is absent, getLayoutId returns 0 for that tag even though
 * getDataBinder can still bind the view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local IDs start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats 0 as "not one of ours". A layout numbered 0 here could never be
   * bound. The values follow the alphabetical order of the layout names, but the code only relies
   * on them being unique and above zero.
   */
  private static final int LAYOUT_ACTIVITYACTORDETAIL = 1;

  private static final int LAYOUT_ACTIVITYAUDIOPREVIEW = 2;

  private static final int LAYOUT_ACTIVITYCHOOSELANGUAGE = 3;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYMOVIEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ACTIVITYTRANSCODESUBTITLE = 9;

  private static final int LAYOUT_ACTIVITYTRANSLATESUBTITLE = 10;

  private static final int LAYOUT_ACTIVITYTVSHOWSDETAIL = 11;

  private static final int LAYOUT_ACTIVITYTXTPREVIEW = 12;

  private static final int LAYOUT_ACTIVITYUNSUPPORTPREVIEW = 13;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 14;

  private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 15;

  /**
   * Dialog layouts take 16 through 26, directly after the 15 activity layouts. Because only
   * uniqueness matters, a new layout can be appended at 56 instead of renumbering everything after
   * an insertion point.
   */
  private static final int LAYOUT_DIALOGCHOOSEDOWNLOADQUALITY = 16;

  private static final int LAYOUT_DIALOGCHOOSEMEDIALANG = 17;

  private static final int LAYOUT_DIALOGCHOOSEPLAYFILE = 18;

  private static final int LAYOUT_DIALOGFILESORT = 19;

  private static final int LAYOUT_DIALOGFILESSELECT = 20;

  private static final int LAYOUT_DIALOGHOMETABSETTING = 21;

  private static final int LAYOUT_DIALOGMEDIADESC = 22;

  private static final int LAYOUT_DIALOGOPENSUBTITLE = 23;

  private static final int LAYOUT_DIALOGPREVIEWSUBTITLE = 24;

  private static final int LAYOUT_DIALOGSEASONSELECT = 25;

  private static final int LAYOUT_DIALOGUPDATING = 26;

  /**
   * Fragment layouts occupy 27 through 53, the largest group at 27 entries.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 27;

  private static final int LAYOUT_FRAGMENTACCOUNTMANAGER = 28;

  private static final int LAYOUT_FRAGMENTAUDIOTRACK = 29;

  private static final int LAYOUT_FRAGMENTCHOOSEEXTERNALAUDIO = 30;

  private static final int LAYOUT_FRAGMENTCHOOSETHEMEMODE = 31;

  private static final int LAYOUT_FRAGMENTCUSTOMINTERVAL = 32;

  private static final int LAYOUT_FRAGMENTFILES = 33;

  private static final int LAYOUT_FRAGMENTLOGIN = 34;

  private static final int LAYOUT_FRAGMENTMOVIEDETAILINFO = 35;

  /**
   * Value 36 belongs to a separate layout from the one at 35, with its own resource ID, tag string
   * and binding class. It is not a variant of the same layout.
   */
  private static final int LAYOUT_FRAGMENTMOVIEDETAILINFO2 = 36;

  private static final int LAYOUT_FRAGMENTOFFLINE = 37;

  private static final int LAYOUT_FRAGMENTOPENSUBTITLE = 38;

  private static final int LAYOUT_FRAGMENTPICSWITCHEFFECT = 39;

  private static final int LAYOUT_FRAGMENTPLAYBACKINTERVAL = 40;

  private static final int LAYOUT_FRAGMENTPREMIUM = 41;

  private static final int LAYOUT_FRAGMENTRECENT = 42;

  private static final int LAYOUT_FRAGMENTRECENTLIST = 43;

  private static final int LAYOUT_FRAGMENTSEARCH = 44;

  private static final int LAYOUT_FRAGMENTSETTING = 45;

  private static final int LAYOUT_FRAGMENTSHARED = 46;

  private static final int LAYOUT_FRAGMENTSUBTITLE = 47;

  private static final int LAYOUT_FRAGMENTSWITCHLANGUAGE = 48;

  private static final int LAYOUT_FRAGMENTTESTNETSPEED = 49;

  private static final int LAYOUT_FRAGMENTTRAFFICHINT = 50;

  private static final int LAYOUT_FRAGMENTTRAILERPLAY = 51;

  private static final int LAYOUT_FRAGMENTUSERINFO = 52;

  private static final int LAYOUT_FRAGMENTVIDEOQUALITY = 53;

  /**
   * The two layouts without an activity, dialog or fragment prefix come last at 54 and 55. That
   * makes 55 both the highest local ID and the entry count used to size the tables.
   */
  private static final int LAYOUT_LOADSTATEVIEWLAYOUT = 54;

  private static final int LAYOUT_SEARCHARTICLETOPLAYOUT = 55;

  /**
   * Keys are R.layout resource IDs and values are the local constants above. The 55 is only an
   * initial capacity matching the 55 puts, and SparseIntArray grows if more are added. Keys are
   * kept sorted, so each get is a binary search; for example, 55 entries need at most 6
   * comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // The switch in getDataBinder is written against the local constants, not resource IDs, so a
    // layout absent from this block reaches no case at all. Its lookup yields 0 and the method
    // returns null without reading the view's tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_actor_detail, LAYOUT_ACTIVITYACTORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_preview, LAYOUT_ACTIVITYAUDIOPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_language, LAYOUT_ACTIVITYCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movie_detail, LAYOUT_ACTIVITYMOVIEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transcode_subtitle, LAYOUT_ACTIVITYTRANSCODESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translate_subtitle, LAYOUT_ACTIVITYTRANSLATESUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tv_shows_detail, LAYOUT_ACTIVITYTVSHOWSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_txt_preview, LAYOUT_ACTIVITYTXTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_un_support_preview, LAYOUT_ACTIVITYUNSUPPORTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
    // Like every line here, the resource ID key must be the same R.layout field that
    // InnerLayoutIdLookup uses for that layout's tag. Otherwise the tag lookup and the binder
    // lookup refer to different layouts.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_download_quality, LAYOUT_DIALOGCHOOSEDOWNLOADQUALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_media_lang, LAYOUT_DIALOGCHOOSEMEDIALANG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_play_file, LAYOUT_DIALOGCHOOSEPLAYFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_file_sort, LAYOUT_DIALOGFILESORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_files_select, LAYOUT_DIALOGFILESSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_home_tab_setting, LAYOUT_DIALOGHOMETABSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_media_desc, LAYOUT_DIALOGMEDIADESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_subtitle, LAYOUT_DIALOGOPENSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_preview_subtitle, LAYOUT_DIALOGPREVIEWSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_season_select, LAYOUT_DIALOGSEASONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_updating, LAYOUT_DIALOGUPDATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_manager, LAYOUT_FRAGMENTACCOUNTMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_track, LAYOUT_FRAGMENTAUDIOTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_external_audio, LAYOUT_FRAGMENTCHOOSEEXTERNALAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_theme_mode, LAYOUT_FRAGMENTCHOOSETHEMEMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_interval, LAYOUT_FRAGMENTCUSTOMINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_files, LAYOUT_FRAGMENTFILES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    // These two entries are adjacent but use distinct keys. SparseIntArray.put overwrites on a
    // duplicate key, so two lines naming the same R.layout field would leave only the later
    // constant mapped, and the earlier case in the switch would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_detail_info, LAYOUT_FRAGMENTMOVIEDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_movie_detail_info2, LAYOUT_FRAGMENTMOVIEDETAILINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_offline, LAYOUT_FRAGMENTOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_open_subtitle, LAYOUT_FRAGMENTOPENSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic_switch_effect, LAYOUT_FRAGMENTPICSWITCHEFFECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_playback_interval, LAYOUT_FRAGMENTPLAYBACKINTERVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_premium, LAYOUT_FRAGMENTPREMIUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent, LAYOUT_FRAGMENTRECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_list, LAYOUT_FRAGMENTRECENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shared, LAYOUT_FRAGMENTSHARED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subtitle, LAYOUT_FRAGMENTSUBTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_switch_language, LAYOUT_FRAGMENTSWITCHLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_net_speed, LAYOUT_FRAGMENTTESTNETSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_traffic_hint, LAYOUT_FRAGMENTTRAFFICHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trailer_play, LAYOUT_FRAGMENTTRAILERPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_info, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_quality, LAYOUT_FRAGMENTVIDEOQUALITY);
    // The last two puts complete the 55 entries that match the capacity given above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.load_state_view_layout, LAYOUT_LOADSTATEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_article_top_layout, LAYOUT_SEARCHARTICLETOPLAYOUT);
  }

  /**
   * For a single root view, returns the binding for layoutId, or null when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a known layout whose view tag is missing or wrong it throws
   * instead of returning null, so "not mine" stays distinguishable from "mine but the wrong view".
   * Example: R.layout.fragment_login maps to 34; with tag "layout/fragment_login_0" a new
   * FragmentLoginBindingImpl comes back, and with any other tag an IllegalArgumentException is
   * thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get falls back to 0 for an unknown resource ID, and the > 0 test below routes
    // that case to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of ours, so views from unrelated
      // layouts are never required to carry a tag. The view itself is dereferenced without a
      // check, so a null view throws NullPointerException here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // All 55 local constants have a case, and every case either returns or throws. Control
      // therefore reaches the final return null only when the lookup missed. There is no default
      // branch.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTORDETAIL: {
          // equals is called on the string literal, so a tag of another type, such as an Integer,
          // simply fails the match instead of causing a ClassCastException, and ends at the throw
          // below. Only the exact "_0" string is accepted: "layout-land/activity_actor_detail_0"
          // or "layout/activity_actor_detail_1" are both rejected.
          if ("layout/activity_actor_detail_0".equals(tag)) {
            return new ActivityActorDetailBindingImpl(component, view);
          }
          // The received tag is joined by string concatenation, so the message shows its toString
          // value next to the expected layout name, and a non-null tag of any type can be
          // reported.
          throw new IllegalArgumentException("The tag for activity_actor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOPREVIEW: {
          if ("layout/activity_audio_preview_0".equals(tag)) {
            return new ActivityAudioPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSELANGUAGE: {
          if ("layout/activity_choose_language_0".equals(tag)) {
            return new ActivityChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        // Example trace: R.layout.activity_main looks up to 5, which selects this case. A root
        // tagged "layout/activity_main_0" then yields a new ActivityMainBindingImpl. The component
        // argument is forwarded unchanged to every binding constructor; this mapper neither reads
        // nor checks it.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOVIEDETAIL: {
          if ("layout/activity_movie_detail_0".equals(tag)) {
            return new ActivityMovieDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_movie_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSCODESUBTITLE: {
          if ("layout/activity_transcode_subtitle_0".equals(tag)) {
            return new ActivityTranscodeSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transcode_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSLATESUBTITLE: {
          if ("layout/activity_translate_subtitle_0".equals(tag)) {
            return new ActivityTranslateSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_translate_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTVSHOWSDETAIL: {
          if ("layout/activity_tv_shows_detail_0".equals(tag)) {
            return new ActivityTvShowsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tv_shows_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTXTPREVIEW: {
          if ("layout/activity_txt_preview_0".equals(tag)) {
            return new ActivityTxtPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_txt_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNSUPPORTPREVIEW: {
          if ("layout/activity_un_support_preview_0".equals(tag)) {
            return new ActivityUnSupportPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_un_support_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if ("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPREVIEW: {
          if ("layout/activity_video_preview_0".equals(tag)) {
            return new ActivityVideoPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
        }
        // The dialog cases follow the same shape. The expected tag is always "layout/", then the
        // layout name, then "_0", and it is the same string used as a key in InnerLayoutIdLookup.
        case  LAYOUT_DIALOGCHOOSEDOWNLOADQUALITY: {
          if ("layout/dialog_choose_download_quality_0".equals(tag)) {
            return new DialogChooseDownloadQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_download_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEMEDIALANG: {
          if ("layout/dialog_choose_media_lang_0".equals(tag)) {
            return new DialogChooseMediaLangBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_media_lang is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEPLAYFILE: {
          if ("layout/dialog_choose_play_file_0".equals(tag)) {
            return new DialogChoosePlayFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_play_file is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILESORT: {
          if ("layout/dialog_file_sort_0".equals(tag)) {
            return new DialogFileSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_file_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFILESSELECT: {
          if ("layout/dialog_files_select_0".equals(tag)) {
            return new DialogFilesSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_files_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGHOMETABSETTING: {
          if ("layout/dialog_home_tab_setting_0".equals(tag)) {
            return new DialogHomeTabSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_home_tab_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMEDIADESC: {
          if ("layout/dialog_media_desc_0".equals(tag)) {
            return new DialogMediaDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_media_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGOPENSUBTITLE: {
          if ("layout/dialog_open_subtitle_0".equals(tag)) {
            return new DialogOpenSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_open_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPREVIEWSUBTITLE: {
          if ("layout/dialog_preview_subtitle_0".equals(tag)) {
            return new DialogPreviewSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_preview_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEASONSELECT: {
          if ("layout/dialog_season_select_0".equals(tag)) {
            return new DialogSeasonSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_season_select is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATING: {
          if ("layout/dialog_updating_0".equals(tag)) {
            return new DialogUpdatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_updating is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTMANAGER: {
          if ("layout/fragment_account_manager_0".equals(tag)) {
            return new FragmentAccountManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAUDIOTRACK: {
          if ("layout/fragment_audio_track_0".equals(tag)) {
            return new FragmentAudioTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_audio_track is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEEXTERNALAUDIO: {
          if ("layout/fragment_choose_external_audio_0".equals(tag)) {
            return new FragmentChooseExternalAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_external_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSETHEMEMODE: {
          if ("layout/fragment_choose_theme_mode_0".equals(tag)) {
            return new FragmentChooseThemeModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_theme_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUSTOMINTERVAL: {
          if ("layout/fragment_custom_interval_0".equals(tag)) {
            return new FragmentCustomIntervalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_interval is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILES: {
          if ("layout/fragment_files_0".equals(tag)) {
            return new FragmentFilesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_files is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOVIEDETAILINFO: {
          if ("layout/fragment_movie_detail_info_0".equals(tag)) {
            return new FragmentMovieDetailInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_detail_info is invalid. Received: " + tag);
        }
        // Case 36 compares against "layout/fragment_movie_detail_info2_0". A view tagged
        // "layout/fragment_movie_detail_info_0" passed with the info2 layout ID therefore throws,
        // because equals does an exact comparison and shared prefixes count for nothing.
        case  LAYOUT_FRAGMENTMOVIEDETAILINFO2: {
          if ("layout/fragment_movie_detail_info2_0".equals(tag)) {
            return new FragmentMovieDetailInfo2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_movie_detail_info2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOFFLINE: {
          if ("layout/fragment_offline_0".equals(tag)) {
            return new FragmentOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPENSUBTITLE: {
          if ("layout/fragment_open_subtitle_0".equals(tag)) {
            return new FragmentOpenSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_open_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPICSWITCHEFFECT: {
          if ("layout/fragment_pic_switch_effect_0".equals(tag)) {
            return new FragmentPicSwitchEffectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pic_switch_effect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYBACKINTERVAL: {
          if ("layout/fragment_playback_interval_0".equals(tag)) {
            return new FragmentPlaybackIntervalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_playback_interval is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUM: {
          if ("layout/fragment_premium_0".equals(tag)) {
            return new FragmentPremiumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENT: {
          if ("layout/fragment_recent_0".equals(tag)) {
            return new FragmentRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTLIST: {
          if ("layout/fragment_recent_list_0".equals(tag)) {
            return new FragmentRecentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHARED: {
          if ("layout/fragment_shared_0".equals(tag)) {
            return new FragmentSharedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shared is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBTITLE: {
          if ("layout/fragment_subtitle_0".equals(tag)) {
            return new FragmentSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWITCHLANGUAGE: {
          if ("layout/fragment_switch_language_0".equals(tag)) {
            return new FragmentSwitchLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_switch_language is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTNETSPEED: {
          if ("layout/fragment_test_net_speed_0".equals(tag)) {
            return new FragmentTestNetSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_net_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAFFICHINT: {
          if ("layout/fragment_traffic_hint_0".equals(tag)) {
            return new FragmentTrafficHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_traffic_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAILERPLAY: {
          if ("layout/fragment_trailer_play_0".equals(tag)) {
            return new FragmentTrailerPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trailer_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_user_info_0".equals(tag)) {
            return new FragmentUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOQUALITY: {
          if ("layout/fragment_video_quality_0".equals(tag)) {
            return new FragmentVideoQualityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_quality is invalid. Received: " + tag);
        }
        // These last two cases handle layouts whose names lack an activity, dialog or fragment
        // prefix. Nothing in the mapper treats name prefixes specially.
        case  LAYOUT_LOADSTATEVIEWLAYOUT: {
          if ("layout/load_state_view_layout_0".equals(tag)) {
            return new LoadStateViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for load_state_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHARTICLETOPLAYOUT: {
          if ("layout/search_article_top_layout_0".equals(tag)) {
            return new SearchArticleTopLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_article_top_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, when layoutId is not in the table. Null
    // here means this mapper has no binding for that ID.
    return null;
  }

  /**
   * Array form of getDataBinder. It returns null for a null or empty array before any lookup. For
   * a known layout it reads only views[0] and throws if that view has no tag; otherwise it returns
   * null. No branch here constructs a binding from an array of views, so the result is null
   * whenever no exception is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view form: 0 means the resource ID is not in the table, and
    // the tag check below is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on views[1] and later are never examined. A null
      // element at index 0 throws NullPointerException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view carries a tag.
    return null;
  }

  /**
   * Reverse of the binder lookup, from a root tag string to an R.layout ID. Example:
   * "layout/fragment_login_0" returns R.layout.fragment_login, while "layout/fragment_login_1" is
   * not a key and returns 0. Zero is the not-found value, matching what SparseIntArray.get reports
   * for unknown layouts in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 before the map is consulted, so null never reaches HashMap.get. Null
      // is therefore never treated as a key.
      return 0;
    }
    // The map is filled by InnerLayoutIdLookup's static initializer, which class loading completes
    // before this first read. The shown code writes to the map nowhere else.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map yields a boxed Integer. The null check must come before unboxing, because unboxing
    // the null returned for a missed key would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Names a binding variable ID. Example: 3 returns "vm" and 1 returns "activity". The localId is
   * not checked, and SparseArray.get returns null for keys it does not hold, so any ID outside 0
   * to 3 comes back as null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with new mapper instances on every call. The capacity of 2 matches the two
   * adds. The androidx base adapters mapper comes first, then the mapper from com.chad.library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static table of binding variable names keyed by the integer IDs that convertBrIdToString
   * receives. The capacity of 4 matches the four puts below.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // ID 0 is taken by "_all", so the named variables start at 1. Keys are put in ascending
      // order 0 through 3, so each put appends to SparseArray's sorted key array rather than
      // shifting entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "fragment");
      sKeys.put(3, "vm");
    }

    /**
     * The private constructor prevents instances. Only the static sKeys field is used, read from
     * the outer class's convertBrIdToString.
     */
    private InnerBrLookup() {}
  }

  /**
   * Tag string to R.layout ID map used only by getLayoutId. HashMap rounds the capacity of 55 up
   * to 64 buckets and, with the default load factor of 0.75, resizes once the size exceeds 48. The
   * 49th put here therefore grows the table to 128 buckets during class initialization.
   */
  public static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Every key here is the exact string that a case in getDataBinder compares with. Every value
      // is the R.layout key that INTERNAL_LAYOUT_ID_LOOKUP holds for the same layout. As a result,
      // getLayoutId(tag) returns an ID that getDataBinder accepts with that same tag. HashMap.put
      // replaces the value on a duplicate key, so a repeated tag would keep only the later ID.
      sKeys.put("layout/activity_actor_detail_0", R.layout.activity_actor_detail);
      sKeys.put("layout/activity_audio_preview_0", R.layout.activity_audio_preview);
      sKeys.put("layout/activity_choose_language_0", R.layout.activity_choose_language);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_movie_detail_0", R.layout.activity_movie_detail);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_transcode_subtitle_0", R.layout.activity_transcode_subtitle);
      sKeys.put("layout/activity_translate_subtitle_0", R.layout.activity_translate_subtitle);
      sKeys.put("layout/activity_tv_shows_detail_0", R.layout.activity_tv_shows_detail);
      sKeys.put("layout/activity_txt_preview_0", R.layout.activity_txt_preview);
      sKeys.put("layout/activity_un_support_preview_0", R.layout.activity_un_support_preview);
      sKeys.put("layout/activity_video_play_0", R.layout.activity_video_play);
      sKeys.put("layout/activity_video_preview_0", R.layout.activity_video_preview);
      sKeys.put("layout/dialog_choose_download_quality_0", R.layout.dialog_choose_download_quality);
      sKeys.put("layout/dialog_choose_media_lang_0", R.layout.dialog_choose_media_lang);
      sKeys.put("layout/dialog_choose_play_file_0", R.layout.dialog_choose_play_file);
      sKeys.put("layout/dialog_file_sort_0", R.layout.dialog_file_sort);
      sKeys.put("layout/dialog_files_select_0", R.layout.dialog_files_select);
      sKeys.put("layout/dialog_home_tab_setting_0", R.layout.dialog_home_tab_setting);
      sKeys.put("layout/dialog_media_desc_0", R.layout.dialog_media_desc);
      sKeys.put("layout/dialog_open_subtitle_0", R.layout.dialog_open_subtitle);
      sKeys.put("layout/dialog_preview_subtitle_0", R.layout.dialog_preview_subtitle);
      sKeys.put("layout/dialog_season_select_0", R.layout.dialog_season_select);
      sKeys.put("layout/dialog_updating_0", R.layout.dialog_updating);
      sKeys.put("layout/fragment_account_0", R.layout.fragment_account);
      sKeys.put("layout/fragment_account_manager_0", R.layout.fragment_account_manager);
      sKeys.put("layout/fragment_audio_track_0", R.layout.fragment_audio_track);
      sKeys.put("layout/fragment_choose_external_audio_0", R.layout.fragment_choose_external_audio);
      sKeys.put("layout/fragment_choose_theme_mode_0", R.layout.fragment_choose_theme_mode);
      sKeys.put("layout/fragment_custom_interval_0", R.layout.fragment_custom_interval);
      sKeys.put("layout/fragment_files_0", R.layout.fragment_files);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_movie_detail_info_0", R.layout.fragment_movie_detail_info);
      sKeys.put("layout/fragment_movie_detail_info2_0", R.layout.fragment_movie_detail_info2);
      sKeys.put("layout/fragment_offline_0", R.layout.fragment_offline);
      sKeys.put("layout/fragment_open_subtitle_0", R.layout.fragment_open_subtitle);
      sKeys.put("layout/fragment_pic_switch_effect_0", R.layout.fragment_pic_switch_effect);
      sKeys.put("layout/fragment_playback_interval_0", R.layout.fragment_playback_interval);
      sKeys.put("layout/fragment_premium_0", R.layout.fragment_premium);
      sKeys.put("layout/fragment_recent_0", R.layout.fragment_recent);
      sKeys.put("layout/fragment_recent_list_0", R.layout.fragment_recent_list);
      sKeys.put("layout/fragment_search_0", R.layout.fragment_search);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_shared_0", R.layout.fragment_shared);
      sKeys.put("layout/fragment_subtitle_0", R.layout.fragment_subtitle);
      sKeys.put("layout/fragment_switch_language_0", R.layout.fragment_switch_language);
      sKeys.put("layout/fragment_test_net_speed_0", R.layout.fragment_test_net_speed);
      sKeys.put("layout/fragment_traffic_hint_0", R.layout.fragment_traffic_hint);
      sKeys.put("layout/fragment_trailer_play_0", R.layout.fragment_trailer_play);
      sKeys.put("layout/fragment_user_info_0", R.layout.fragment_user_info);
      sKeys.put("layout/fragment_video_quality_0", R.layout.fragment_video_quality);
      // The last two keys have no activity, dialog or fragment prefix. The "layout/" prefix and
      // "_0" suffix are the same for all 55 entries.
      sKeys.put("layout/load_state_view_layout_0", R.layout.load_state_view_layout);
      sKeys.put("layout/search_article_top_layout_0", R.layout.search_article_top_layout);
    }

    /**
     * The private constructor prevents instances. sKeys is static and reached only through the
     * outer class's getLayoutId.
     */
    private InnerLayoutIdLookup() {}
  }

}
