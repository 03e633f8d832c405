/*
 * Holds integer resource ids as compile-time constants, grouped by kind into nested holder classes
 * that cannot be instantiated from outside. Within each id class the values rise in the sorted
 * order of the field names, and the ranges of the classes never overlap, from attr lowest to style
 * highest. The styleable class pairs int arrays of attribute ids with small int constants that are
 * zero-based slots in those arrays. Because javac copies static final int constants into the
 * classes that read them, a changed value reaches a caller only after that caller is recompiled.
 */
package com.android.resources;

/**
 * Resource ids of the application.
 */
public final class R_2 {

    /**
     * Being private, this constructor leaves callers only the static nested classes and their
     * constants.
     */
    private R_2() {}

    /**
     * Attribute ids, 2130968629 to 2130969982. Every value here except nestedScrollViewStyle
     * reappears inside a styleable array, so changing an attr value means changing the matching
     * array entry too.
     */
    public static final class attr {
        /**
         * 2130968629 is slot 3 of styleable.ColorStateListItem, which is why
         * ColorStateListItem_alpha is 3.
         */
        public static final int alpha = 2130968629;
        public static final int font = 2130969146;
        public static final int fontProviderAuthority = 2130969148;
        public static final int fontProviderCerts = 2130969149;
        public static final int fontProviderFetchStrategy = 2130969151;
        public static final int fontProviderFetchTimeout = 2130969152;
        public static final int fontProviderPackage = 2130969153;
        public static final int fontProviderQuery = 2130969154;
        public static final int fontProviderSystemFontFamily = 2130969155;
        public static final int fontStyle = 2130969156;
        public static final int fontVariationSettings = 2130969157;
        public static final int fontWeight = 2130969158;
        /**
         * lStar fills slot 4 of ColorStateListItem, the last and largest id in that array.
         */
        public static final int lStar = 2130969315;
        /**
         * This is the one attr value that none of the styleable arrays below contains.
         */
        public static final int nestedScrollViewStyle = 2130969547;
        public static final int queryPatterns = 2130969666;
        public static final int shortcutMatchRequired = 2130969748;
        /**
         * ttcIndex is the largest attr id, so it is also the last entry of FontFamilyFont, slot 9.
         */
        public static final int ttcIndex = 2130969982;

        /**
         * Like every nested holder here, this class is only reached through its static fields.
         */
        private attr() {}
    }

    /**
     * Color ids, 2131099683 to 2131099970; names sharing a prefix take consecutive values, e.g.
     * the two androidx_core entries are 683 and 684 at the end.
     */
    public static final class color {
        public static final int androidx_core_ripple_material_light = 2131099683;
        public static final int androidx_core_secondary_text_default_material_light = 2131099684;
        public static final int call_notification_answer_color = 2131099707;
        public static final int call_notification_decline_color = 2131099708;
        public static final int notification_action_color_filter = 2131099969;
        public static final int notification_icon_bg_color = 2131099970;

        private color() {}
    }

    /**
     * Dimension ids. Values jump from 2131165314 to 2131165907 between the compat_ and
     * notification_ groups, and only their relative order follows the names, so one id can never
     * be computed from another.
     */
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165308;
        public static final int compat_button_inset_vertical_material = 2131165309;
        public static final int compat_button_padding_horizontal_material = 2131165310;
        public static final int compat_button_padding_vertical_material = 2131165311;
        public static final int compat_control_corner_material = 2131165312;
        public static final int compat_notification_large_icon_max_height = 2131165313;
        public static final int compat_notification_large_icon_max_width = 2131165314;
        public static final int notification_action_icon_size = 2131165907;
        public static final int notification_action_text_size = 2131165908;
        public static final int notification_big_circle_margin = 2131165909;
        public static final int notification_content_margin_start = 2131165910;
        public static final int notification_large_icon_height = 2131165911;
        public static final int notification_large_icon_width = 2131165912;
        public static final int notification_main_column_padding_top = 2131165913;
        public static final int notification_media_narrow_margin = 2131165914;
        public static final int notification_right_icon_size = 2131165915;
        public static final int notification_right_side_padding_top = 2131165916;
        public static final int notification_small_icon_background_padding = 2131165917;
        public static final int notification_small_icon_size_as_large = 2131165918;
        public static final int notification_subtext_size = 2131165919;
        public static final int notification_top_pad = 2131165920;
        public static final int notification_top_pad_large_text = 2131165921;

        private dimen() {}
    }

    /**
     * Drawable ids in name order: a name that is a prefix of another sorts first, so
     * notification_bg (2131231396) precedes notification_bg_low (2131231397).
     */
    public static final class drawable {
        public static final int ic_call_answer = 2131231009;
        public static final int ic_call_answer_low = 2131231010;
        public static final int ic_call_answer_video = 2131231011;
        public static final int ic_call_answer_video_low = 2131231012;
        public static final int ic_call_decline = 2131231013;
        public static final int ic_call_decline_low = 2131231014;
        public static final int notification_action_background = 2131231395;
        public static final int notification_bg = 2131231396;
        public static final int notification_bg_low = 2131231397;
        public static final int notification_bg_low_normal = 2131231398;
        public static final int notification_bg_low_pressed = 2131231399;
        public static final int notification_bg_normal = 2131231400;
        public static final int notification_bg_normal_pressed = 2131231401;
        public static final int notification_icon_background = 2131231402;
        /**
         * 2131231403 is skipped before this entry; values are not dense, so the next id cannot be
         * derived by adding one.
         */
        public static final int notification_template_icon_bg = 2131231404;
        public static final int notification_template_icon_low_bg = 2131231405;
        public static final int notification_tile_bg = 2131231406;
        public static final int notify_panel_notification_icon_bg = 2131231407;

        private drawable() {}
    }

    /**
     * View and tag ids, 2131427356 to 2131428656. Order follows the characters of each name, not
     * the numeric value of a suffix, as the next entries show.
     */
    public static final class id {
        public static final int accessibility_action_clickable_span = 2131427356;
        /**
         * Worked example of that ordering: _0 is 2131427357, _1 is 2131427358, _10 is 2131427359,
         * and _2 only comes at 2131427369, after _1 through _19.
         */
        public static final int accessibility_custom_action_0 = 2131427357;
        public static final int accessibility_custom_action_1 = 2131427358;
        public static final int accessibility_custom_action_10 = 2131427359;
        public static final int accessibility_custom_action_11 = 2131427360;
        public static final int accessibility_custom_action_12 = 2131427361;
        public static final int accessibility_custom_action_13 = 2131427362;
        public static final int accessibility_custom_action_14 = 2131427363;
        public static final int accessibility_custom_action_15 = 2131427364;
        public static final int accessibility_custom_action_16 = 2131427365;
        public static final int accessibility_custom_action_17 = 2131427366;
        public static final int accessibility_custom_action_18 = 2131427367;
        public static final int accessibility_custom_action_19 = 2131427368;
        public static final int accessibility_custom_action_2 = 2131427369;
        public static final int accessibility_custom_action_20 = 2131427370;
        public static final int accessibility_custom_action_21 = 2131427371;
        public static final int accessibility_custom_action_22 = 2131427372;
        public static final int accessibility_custom_action_23 = 2131427373;
        public static final int accessibility_custom_action_24 = 2131427374;
        public static final int accessibility_custom_action_25 = 2131427375;
        public static final int accessibility_custom_action_26 = 2131427376;
        public static final int accessibility_custom_action_27 = 2131427377;
        public static final int accessibility_custom_action_28 = 2131427378;
        public static final int accessibility_custom_action_29 = 2131427379;
        /**
         * _3 (2131427380) follows _29 (2131427379) for the same reason, so arithmetic on the
         * suffix gives wrong ids; look each one up by name.
         */
        public static final int accessibility_custom_action_3 = 2131427380;
        public static final int accessibility_custom_action_30 = 2131427381;
        public static final int accessibility_custom_action_31 = 2131427382;
        public static final int accessibility_custom_action_4 = 2131427383;
        public static final int accessibility_custom_action_5 = 2131427384;
        public static final int accessibility_custom_action_6 = 2131427385;
        public static final int accessibility_custom_action_7 = 2131427386;
        public static final int accessibility_custom_action_8 = 2131427387;
        public static final int accessibility_custom_action_9 = 2131427388;
        /**
         * An underscore sorts before a letter, so action_text (2131427413) comes before actions
         * (2131427414).
         */
        public static final int action_container = 2131427401;
        public static final int action_divider = 2131427403;
        public static final int action_image = 2131427407;
        public static final int action_text = 2131427413;
        public static final int actions = 2131427414;
        public static final int async = 2131427449;
        public static final int blocking = 2131427476;
        public static final int chronometer = 2131427542;
        public static final int dialog_button = 2131427631;
        public static final int forever = 2131427785;
        public static final int icon = 2131427841;
        public static final int icon_group = 2131427842;
        public static final int info = 2131427856;
        public static final int italic = 2131427866;
        public static final int line1 = 2131427986;
        public static final int line3 = 2131427987;
        public static final int normal = 2131428236;
        public static final int notification_background = 2131428238;
        public static final int notification_main_column = 2131428239;
        public static final int notification_main_column_container = 2131428240;
        public static final int right_icon = 2131428308;
        public static final int right_side = 2131428309;
        /**
         * The tag_ entries run from 2131428433 to 2131428448 with gaps, e.g. no field here holds
         * 2131428437 or 2131428438.
         */
        public static final int tag_accessibility_actions = 2131428433;
        public static final int tag_accessibility_clickable_spans = 2131428434;
        public static final int tag_accessibility_heading = 2131428435;
        public static final int tag_accessibility_pane_title = 2131428436;
        public static final int tag_on_apply_window_listener = 2131428439;
        public static final int tag_on_receive_content_listener = 2131428440;
        public static final int tag_on_receive_content_mime_types = 2131428441;
        public static final int tag_screen_reader_focusable = 2131428442;
        public static final int tag_state_description = 2131428443;
        public static final int tag_transition_group = 2131428445;
        public static final int tag_unhandled_key_event_manager = 2131428446;
        public static final int tag_unhandled_key_listeners = 2131428447;
        public static final int tag_window_insets_animation_callback = 2131428448;
        public static final int text = 2131428453;
        public static final int text2 = 2131428454;
        public static final int time = 2131428480;
        public static final int title = 2131428481;
        public static final int view_tree_lifecycle_owner = 2131428656;

        private id() {}
    }

    /**
     * Single value, lying between the id and layout ranges.
     */
    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492936;

        private integer() {}
    }

    /**
     * Layout ids, 2131624070 to 2131624293, again ascending by name.
     */
    public static final class layout {
        public static final int custom_dialog = 2131624070;
        public static final int notification_action = 2131624279;
        public static final int notification_action_tombstone = 2131624280;
        public static final int notification_template_custom_big = 2131624287;
        public static final int notification_template_icon_group = 2131624288;
        public static final int notification_template_part_chronometer = 2131624292;
        public static final int notification_template_part_time = 2131624293;

        private layout() {}
    }

    /**
     * Two consecutive values, 2131755011 and 2131755012.
     */
    public static final class plurals {
        public static final int numberOfAudios = 2131755011;
        public static final int numberOfVideos = 2131755012;

        private plurals() {}
    }

    /**
     * String ids, 2131886107 to 2131886672, the largest class here. A shared stem puts the shorter
     * name first: play is 2131886580, play_lists 581, playback_error_code 582 and player_engine
     * 590.
     */
    public static final class string {
        public static final int add_to_star = 2131886107;
        public static final int album_name = 2131886108;
        public static final int albums = 2131886109;
        public static final int all = 2131886110;
        public static final int app_country_region = 2131886112;
        public static final int appearance = 2131886115;
        public static final int apply_sort_all = 2131886116;
        public static final int apply_sort_different = 2131886117;
        public static final int artist_name = 2131886118;
        public static final int auto_select_audio = 2131886119;
        public static final int call_notification_answer_action = 2131886133;
        public static final int call_notification_answer_video_action = 2131886134;
        public static final int call_notification_decline_action = 2131886135;
        public static final int call_notification_hang_up_action = 2131886136;
        public static final int call_notification_incoming_text = 2131886137;
        public static final int call_notification_ongoing_text = 2131886138;
        public static final int call_notification_screening_text = 2131886139;
        public static final int cancel = 2131886140;
        public static final int cancel_star = 2131886141;
        public static final int chinese = 2131886190;
        public static final int choose_a_file = 2131886192;
        public static final int choose_file_to_download = 2131886193;
        public static final int choose_quality = 2131886194;
        public static final int clear_cache = 2131886195;
        public static final int confirm = 2131886217;
        public static final int continue_play = 2131886218;
        public static final int delete = 2131886223;
        public static final int deselect_all = 2131886224;
        public static final int done = 2131886226;
        public static final int download_app_hint = 2131886227;
        public static final int download_location = 2131886228;
        public static final int downloaded = 2131886229;
        public static final int edit = 2131886231;
        public static final int english = 2131886232;
        public static final int exit = 2131886253;
        public static final int favorite_muisc_desc = 2131886309;
        public static final int from_channels = 2131886310;
        public static final int global = 2131886311;
        public static final int hd_unavailable_message = 2131886314;
        public static final int hd_unavailable_title = 2131886315;
        public static final int hi_res = 2131886316;
        public static final int hi_res_music_desc = 2131886317;
        public static final int high_speed_data_detail = 2131886319;
        public static final int history = 2131886320;
        public static final int hls_download_channel_name = 2131886321;
        public static final int home_tab = 2131886322;
        public static final int independent = 2131886327;
        public static final int internal_storage = 2131886330;
        public static final int invalid_location = 2131886331;
        public static final int ip_location = 2131886332;
        public static final int language = 2131886335;
        public static final int load_error = 2131886374;
        public static final int load_failed_s = 2131886376;
        public static final int loading = 2131886377;
        public static final int login_information_is_expired = 2131886379;
        public static final int login_information_is_expired_switch_account = 2131886380;
        public static final int login_scan_hint = 2131886381;
        public static final int long_press_any_file_POP = 2131886382;
        public static final int long_press_to_remove = 2131886383;
        public static final int manager_account_desc = 2131886441;
        public static final int more = 2131886469;
        public static final int music_station = 2131886540;
        public static final int music_station_desc = 2131886541;
        public static final int my_favorite = 2131886542;
        public static final int my_top_tracks = 2131886543;
        public static final int my_top_tracks_desc = 2131886544;
        public static final int new_added = 2131886559;
        public static final int new_added_music_desc = 2131886560;
        public static final int next = 2131886561;
        public static final int no_data = 2131886562;
        public static final int no_files = 2131886564;
        public static final int no_more_data = 2131886565;
        public static final int no_related_files_in_febbox = 2131886567;
        public static final int online = 2131886571;
        public static final int only_show_witch_permission = 2131886572;
        public static final int play = 2131886580;
        public static final int play_lists = 2131886581;
        public static final int playback_error_code = 2131886582;
        public static final int playback_error_io = 2131886583;
        public static final int playback_error_malformed = 2131886584;
        public static final int playback_error_timeout = 2131886585;
        public static final int playback_error_unknown = 2131886586;
        public static final int playback_error_unsupported = 2131886587;
        public static final int playback_error_vlc = 2131886588;
        public static final int playback_failed = 2131886589;
        public static final int player_engine = 2131886590;
        public static final int region_china = 2131886595;
        public static final int region_international = 2131886596;
        public static final int reload = 2131886599;
        public static final int remember_video_quality = 2131886600;
        public static final int remember_video_quality_desc = 2131886601;
        public static final int replace_the_next = 2131886604;
        public static final int resume_download = 2131886606;
        public static final int retry = 2131886607;
        public static final int save = 2131886608;
        public static final int search = 2131886609;
        public static final int search_media_on_febbox = 2131886610;
        public static final int season = 2131886612;
        public static final int select_all = 2131886613;
        public static final int setting_download_audio_language = 2131886615;
        public static final int shared = 2131886616;
        public static final int shuffle = 2131886617;
        public static final int sign_out = 2131886618;
        public static final int signed_out_switched_account = 2131886619;
        public static final int similar = 2131886620;
        public static final int song_title = 2131886622;
        public static final int songs = 2131886623;
        public static final int sort_by = 2131886624;
        public static final int status_bar_notification_info_overflow = 2131886628;
        public static final int subscription = 2131886629;
        public static final int sure_to_cancel_collect = 2131886630;
        public static final int sure_to_delete_account = 2131886631;
        public static final int sure_to_sign_out = 2131886632;
        public static final int suspended = 2131886633;
        public static final int switch_account = 2131886634;
        public static final int switch_country = 2131886635;
        public static final int switch_download_path_desc = 2131886636;
        public static final int switch_off = 2131886637;
        public static final int switch_on = 2131886638;
        public static final int tab_account = 2131886641;
        public static final int tab_collect = 2131886642;
        public static final int tab_files = 2131886643;
        public static final int tab_movies = 2131886644;
        public static final int tab_music = 2131886645;
        public static final int tab_offline = 2131886646;
        public static final int tab_recent = 2131886647;
        public static final int tab_shared = 2131886648;
        public static final int tab_theater = 2131886649;
        public static final int tab_tv_shows = 2131886650;
        public static final int test_speed = 2131886652;
        public static final int today = 2131886656;
        public static final int upgrade = 2131886659;
        public static final int used_free_space = 2131886660;
        public static final int vip_feature_unavailable = 2131886661;
        public static final int vip_upgrade_hint_content = 2131886662;
        public static final int vip_upgrade_hint_title = 2131886663;
        public static final int yesterday = 2131886672;

        private string() {}
    }

    /**
     * Style ids, 2131952026 to 2131952318, the highest range among the id classes.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952026;
        public static final int TextAppearance_Compat_Notification_Info = 2131952027;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131952029;
        public static final int TextAppearance_Compat_Notification_Time = 2131952032;
        public static final int TextAppearance_Compat_Notification_Title = 2131952034;
        public static final int Widget_Compat_NotificationActionContainer = 2131952317;
        public static final int Widget_Compat_NotificationActionText = 2131952318;

        private style() {}
    }

    /**
     * Each int[] lists attribute ids in ascending order, and each int constant named
     * Array_attribute is a zero-based slot in the array named Array. Every slot of every array has
     * exactly one such constant, so inserting, removing or reordering an element means renumbering
     * the constants that follow it.
     */
    public static final class styleable {
        /**
         * Capability holds queryPatterns first because its attr id 2130969666 is smaller than
         * shortcutMatchRequired's 2130969748.
         */
        public static final int Capability_queryPatterns = 0;
        public static final int Capability_shortcutMatchRequired = 1;
        /**
         * Traced: ColorStateListItem is {16843173, 16843551, 16844359, 2130968629, 2130969315},
         * and element 3 is 2130968629, the value of attr.alpha.
         */
        public static final int ColorStateListItem_alpha = 3;
        /**
         * Constants with the android_ prefix point at slots holding ids below the attr range,
         * which have no field in attr; slot 1 here holds 16843551.
         */
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        /**
         * FontFamilyFont slots 0 to 4 are android_ entries, and slots 5 to 9 hold attr.font,
         * fontStyle, fontVariationSettings, fontWeight and ttcIndex, in ascending id order.
         */
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        /**
         * fontWeight is 1 while fontStyle is 2 because slot order follows id values (16844083
         * before 16844095), not name order.
         */
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        /**
         * FontFamily has eight slots; slot 0 is 2130969148, equal to attr.fontProviderAuthority,
         * and the other attr.fontProvider values follow in ascending order.
         */
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        /**
         * Slot 2 holds 2130969150, a value no attr field here carries, so this index can only be
         * checked against the array itself.
         */
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        /**
         * GradientColorItem slot 0 holds 16843173, the same id as ColorStateListItem slot 0, and
         * both constants are named android_color.
         */
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        /**
         * Slots follow the numeric order of the twelve ids, not their grouping: centerColor is 7
         * because 16843275 is the eighth smallest id, just after tileMode's 16843265 at 6.
         */
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        /**
         * startColor is 0 because it holds the smallest id in the array, 16843165; startX to endY
         * take the last four slots, 8 to 11.
         */
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        /**
         * Unlike the int fields, these arrays are not compile-time constants and are read at run
         * time. This one holds the values of attr.queryPatterns and attr.shortcutMatchRequired,
         * read with indices 0 and 1.
         */
        public static final int[] Capability = {
            2130969666, 2130969748
        };
        /**
         * Five ids: the first three have no attr field and are reached through android_ indices 0
         * to 2, and the last two equal attr.alpha and attr.lStar.
         */
        public static final int[] ColorStateListItem = {
            16843173, 16843551, 16844359, 2130968629, 2130969315
        };
        /**
         * Eight ascending ids, read with the FontFamily_ indices 0 to 7.
         */
        public static final int[] FontFamily = {
            2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154,
            2130969155
        };
        /**
         * Ten ids: android_ indices 0 to 4 cover the first five, and the attr-named font indices
         * cover the rest.
         */
        public static final int[] FontFamilyFont = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130969146, 2130969156, 2130969157,
            2130969158, 2130969982
        };
        /**
         * Twelve ids, each below the attr range and each matched by exactly one
         * GradientColor_android_ index.
         */
        public static final int[] GradientColor = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
        };
        /**
         * Two ids, read with GradientColorItem_android_color (0) and
         * GradientColorItem_android_offset (1).
         */
        public static final int[] GradientColorItem = {
            16843173, 16844052
        };

        private styleable() {}
    }
}
