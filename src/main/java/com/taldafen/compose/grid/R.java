package com.taldafen.compose.grid;

public final class R {

  private R() {
  }

  public static final class attr {
    public static final int alpha = 0x7f040035;

    public static final int font = 0x7f04023a;

    public static final int fontProviderAuthority = 0x7f04023c;

    public static final int fontProviderCerts = 0x7f04023d;

    public static final int fontProviderFallbackQuery = 0x7f04023e;

    public static final int fontProviderFetchStrategy = 0x7f04023f;

    public static final int fontProviderFetchTimeout = 0x7f040240;

    public static final int fontProviderPackage = 0x7f040241;

    public static final int fontProviderQuery = 0x7f040242;

    public static final int fontProviderSystemFontFamily = 0x7f040243;

    public static final int fontStyle = 0x7f040244;

    public static final int fontVariationSettings = 0x7f040245;

    public static final int fontWeight = 0x7f040246;

    public static final int lStar = 0x7f0402e3;

    public static final int nestedScrollViewStyle = 0x7f0403cb;

    public static final int queryPatterns = 0x7f040442;

    public static final int shortcutMatchRequired = 0x7f040494;

    public static final int ttcIndex = 0x7f04057e;

    private attr() {
    }
  }

  public static final class color {
    public static final int androidx_core_ripple_material_light = 0x7f060023;

    public static final int androidx_core_secondary_text_default_material_light = 0x7f060024;

    public static final int call_notification_answer_color = 0x7f06003b;

    public static final int call_notification_decline_color = 0x7f06003c;

    public static final int notification_action_color_filter = 0x7f060141;

    public static final int notification_icon_bg_color = 0x7f060142;

    public static final int vector_tint_color = 0x7f060166;

    public static final int vector_tint_theme_color = 0x7f060167;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f07007c;

    public static final int compat_button_inset_vertical_material = 0x7f07007d;

    public static final int compat_button_padding_horizontal_material = 0x7f07007e;

    public static final int compat_button_padding_vertical_material = 0x7f07007f;

    public static final int compat_control_corner_material = 0x7f070080;

    public static final int compat_notification_large_icon_max_height = 0x7f070081;

    public static final int compat_notification_large_icon_max_width = 0x7f070082;

    public static final int notification_action_icon_size = 0x7f0702d3;

    public static final int notification_action_text_size = 0x7f0702d4;

    public static final int notification_big_circle_margin = 0x7f0702d5;

    public static final int notification_content_margin_start = 0x7f0702d6;

    public static final int notification_large_icon_height = 0x7f0702d7;

    public static final int notification_large_icon_width = 0x7f0702d8;

    public static final int notification_main_column_padding_top = 0x7f0702d9;

    public static final int notification_media_narrow_margin = 0x7f0702da;

    public static final int notification_right_icon_size = 0x7f0702db;

    public static final int notification_right_side_padding_top = 0x7f0702dc;

    public static final int notification_small_icon_background_padding = 0x7f0702dd;

    public static final int notification_small_icon_size_as_large = 0x7f0702de;

    public static final int notification_subtext_size = 0x7f0702df;

    public static final int notification_top_pad = 0x7f0702e0;

    public static final int notification_top_pad_large_text = 0x7f0702e1;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int ic_call_answer = 0x7f080121;

    public static final int ic_call_answer_low = 0x7f080122;

    public static final int ic_call_answer_video = 0x7f080123;

    public static final int ic_call_answer_video_low = 0x7f080124;

    public static final int ic_call_decline = 0x7f080125;

    public static final int ic_call_decline_low = 0x7f080126;

    public static final int notification_action_background = 0x7f0802a3;

    public static final int notification_bg = 0x7f0802a4;

    public static final int notification_bg_low = 0x7f0802a5;

    public static final int notification_bg_low_normal = 0x7f0802a6;

    public static final int notification_bg_low_pressed = 0x7f0802a7;

    public static final int notification_bg_normal = 0x7f0802a8;

    public static final int notification_bg_normal_pressed = 0x7f0802a9;

    public static final int notification_icon_background = 0x7f0802aa;

    public static final int notification_oversize_large_icon_bg = 0x7f0802ab;

    public static final int notification_template_icon_bg = 0x7f0802ac;

    public static final int notification_template_icon_low_bg = 0x7f0802ad;

    public static final int notification_tile_bg = 0x7f0802ae;

    public static final int notify_panel_notification_icon_bg = 0x7f0802af;

    private drawable() {
    }
  }

  public static final class id {
    public static final int accessibility_action_clickable_span = 0x7f0b001c;

    public static final int accessibility_custom_action_0 = 0x7f0b001d;

    public static final int accessibility_custom_action_1 = 0x7f0b001e;

    public static final int accessibility_custom_action_10 = 0x7f0b001f;

    public static final int accessibility_custom_action_11 = 0x7f0b0020;

    public static final int accessibility_custom_action_12 = 0x7f0b0021;

    public static final int accessibility_custom_action_13 = 0x7f0b0022;

    public static final int accessibility_custom_action_14 = 0x7f0b0023;

    public static final int accessibility_custom_action_15 = 0x7f0b0024;

    public static final int accessibility_custom_action_16 = 0x7f0b0025;

    public static final int accessibility_custom_action_17 = 0x7f0b0026;

    public static final int accessibility_custom_action_18 = 0x7f0b0027;

    public static final int accessibility_custom_action_19 = 0x7f0b0028;

    public static final int accessibility_custom_action_2 = 0x7f0b0029;

    public static final int accessibility_custom_action_20 = 0x7f0b002a;

    public static final int accessibility_custom_action_21 = 0x7f0b002b;

    public static final int accessibility_custom_action_22 = 0x7f0b002c;

    public static final int accessibility_custom_action_23 = 0x7f0b002d;

    public static final int accessibility_custom_action_24 = 0x7f0b002e;

    public static final int accessibility_custom_action_25 = 0x7f0b002f;

    public static final int accessibility_custom_action_26 = 0x7f0b0030;

    public static final int accessibility_custom_action_27 = 0x7f0b0031;

    public static final int accessibility_custom_action_28 = 0x7f0b0032;

    public static final int accessibility_custom_action_29 = 0x7f0b0033;

    public static final int accessibility_custom_action_3 = 0x7f0b0034;

    public static final int accessibility_custom_action_30 = 0x7f0b0035;

    public static final int accessibility_custom_action_31 = 0x7f0b0036;

    public static final int accessibility_custom_action_4 = 0x7f0b0037;

    public static final int accessibility_custom_action_5 = 0x7f0b0038;

    public static final int accessibility_custom_action_6 = 0x7f0b0039;

    public static final int accessibility_custom_action_7 = 0x7f0b003a;

    public static final int accessibility_custom_action_8 = 0x7f0b003b;

    public static final int accessibility_custom_action_9 = 0x7f0b003c;

    public static final int action_container = 0x7f0b0049;

    public static final int action_divider = 0x7f0b004b;

    public static final int action_image = 0x7f0b004f;

    public static final int action_text = 0x7f0b0055;

    public static final int actions = 0x7f0b0056;

    public static final int androidx_compose_ui_view_composition_context = 0x7f0b006e;

    public static final int async = 0x7f0b0079;

    public static final int blocking = 0x7f0b0094;

    public static final int chronometer = 0x7f0b00d6;

    public static final int compose_view_saveable_id_tag = 0x7f0b00ea;

    public static final int consume_window_insets_tag = 0x7f0b00ee;

    public static final int dialog_button = 0x7f0b012f;

    public static final int edit_text_id = 0x7f0b014c;

    public static final int forever = 0x7f0b01c9;

    public static final int hide_graphics_layer_in_inspector_tag = 0x7f0b01f7;

    public static final int hide_ime_id = 0x7f0b01f8;

    public static final int hide_in_inspector_tag = 0x7f0b01f9;

    public static final int icon = 0x7f0b0201;

    public static final int icon_group = 0x7f0b0202;

    public static final int info = 0x7f0b0210;

    public static final int inspection_slot_table_set = 0x7f0b0216;

    public static final int italic = 0x7f0b021a;

    public static final int line1 = 0x7f0b0292;

    public static final int line3 = 0x7f0b0293;

    public static final int normal = 0x7f0b038c;

    public static final int notification_background = 0x7f0b038e;

    public static final int notification_main_column = 0x7f0b038f;

    public static final int notification_main_column_container = 0x7f0b0390;

    public static final int right_icon = 0x7f0b03d4;

    public static final int right_side = 0x7f0b03d5;

    public static final int tag_accessibility_actions = 0x7f0b0451;

    public static final int tag_accessibility_clickable_spans = 0x7f0b0452;

    public static final int tag_accessibility_heading = 0x7f0b0453;

    public static final int tag_accessibility_pane_title = 0x7f0b0454;

    public static final int tag_compat_insets_dispatch = 0x7f0b0455;

    public static final int tag_on_apply_window_listener = 0x7f0b0457;

    public static final int tag_on_receive_content_listener = 0x7f0b0458;

    public static final int tag_on_receive_content_mime_types = 0x7f0b0459;

    public static final int tag_screen_reader_focusable = 0x7f0b045a;

    public static final int tag_state_description = 0x7f0b045b;

    public static final int tag_system_bar_state_monitor = 0x7f0b045c;

    public static final int tag_transition_group = 0x7f0b045d;

    public static final int tag_unhandled_key_event_manager = 0x7f0b045e;

    public static final int tag_unhandled_key_listeners = 0x7f0b045f;

    public static final int tag_window_insets_animation_callback = 0x7f0b0460;

    public static final int text = 0x7f0b0465;

    public static final int text2 = 0x7f0b0466;

    public static final int time = 0x7f0b0480;

    public static final int title = 0x7f0b0481;

    public static final int view_tree_disjoint_parent = 0x7f0b052f;

    public static final int view_tree_lifecycle_owner = 0x7f0b0530;

    public static final int wrapped_composition_tag = 0x7f0b0543;

    private id() {
    }
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0c0048;

    private integer() {
    }
  }

  public static final class layout {
    public static final int custom_dialog = 0x7f0e0086;

    public static final int ime_base_split_test_activity = 0x7f0e00d3;

    public static final int ime_secondary_split_test_activity = 0x7f0e00d4;

    public static final int notification_action = 0x7f0e0157;

    public static final int notification_action_tombstone = 0x7f0e0158;

    public static final int notification_template_custom_big = 0x7f0e015f;

    public static final int notification_template_icon_group = 0x7f0e0160;

    public static final int notification_template_part_chronometer = 0x7f0e0164;

    public static final int notification_template_part_time = 0x7f0e0165;

    private layout() {
    }
  }

  public static final class string {
    public static final int autofill = 0x7f120028;

    public static final int call_notification_answer_action = 0x7f120035;

    public static final int call_notification_answer_video_action = 0x7f120036;

    public static final int call_notification_decline_action = 0x7f120037;

    public static final int call_notification_hang_up_action = 0x7f120038;

    public static final int call_notification_incoming_text = 0x7f120039;

    public static final int call_notification_ongoing_text = 0x7f12003a;

    public static final int call_notification_screening_text = 0x7f12003b;

    public static final int close_drawer = 0x7f120075;

    public static final int close_sheet = 0x7f120076;

    public static final int default_error_message = 0x7f12008c;

    public static final int default_popup_window_title = 0x7f12008e;

    public static final int dropdown_menu = 0x7f120096;

    public static final int in_progress = 0x7f1200f6;

    public static final int indeterminate = 0x7f1200f8;

    public static final int navigation_menu = 0x7f1201d1;

    public static final int not_selected = 0x7f1201ea;

    public static final int range_end = 0x7f120200;

    public static final int range_start = 0x7f120201;

    public static final int selected = 0x7f120216;

    public static final int snackbar_pane_title = 0x7f12021d;

    public static final int state_empty = 0x7f120221;

    public static final int state_off = 0x7f120222;

    public static final int state_on = 0x7f120223;

    public static final int status_bar_notification_info_overflow = 0x7f120224;

    public static final int switch_role = 0x7f12022f;

    public static final int tab = 0x7f120230;

    public static final int template_percent = 0x7f12023b;

    public static final int tooltip_description = 0x7f120241;

    public static final int tooltip_label = 0x7f120242;

    private string() {
    }
  }

  public static final class style {
    public static final int DialogWindowTheme = 0x7f1300f3;

    public static final int FloatingDialogWindowTheme = 0x7f130117;

    public static final int TextAppearance_Compat_Notification = 0x7f13019a;

    public static final int TextAppearance_Compat_Notification_Info = 0x7f13019b;

    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f13019d;

    public static final int TextAppearance_Compat_Notification_Time = 0x7f1301a0;

    public static final int TextAppearance_Compat_Notification_Title = 0x7f1301a2;

    public static final int Widget_Compat_NotificationActionContainer = 0x7f1302bd;

    public static final int Widget_Compat_NotificationActionText = 0x7f1302be;

    private style() {
    }
  }

  public static final class styleable {
    public static final int Capability_queryPatterns = 0x00000000;

    public static final int Capability_shortcutMatchRequired = 0x00000001;

    public static final int ColorStateListItem_alpha = 0x00000003;

    public static final int ColorStateListItem_android_alpha = 0x00000001;

    public static final int ColorStateListItem_android_color = 0x00000000;

    public static final int ColorStateListItem_android_lStar = 0x00000002;

    public static final int ColorStateListItem_lStar = 0x00000004;

    public static final int FontFamilyFont_android_font = 0x00000000;

    public static final int FontFamilyFont_android_fontStyle = 0x00000002;

    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;

    public static final int FontFamilyFont_android_fontWeight = 0x00000001;

    public static final int FontFamilyFont_android_ttcIndex = 0x00000003;

    public static final int FontFamilyFont_font = 0x00000005;

    public static final int FontFamilyFont_fontStyle = 0x00000006;

    public static final int FontFamilyFont_fontVariationSettings = 0x00000007;

    public static final int FontFamilyFont_fontWeight = 0x00000008;

    public static final int FontFamilyFont_ttcIndex = 0x00000009;

    public static final int FontFamily_fontProviderAuthority = 0x00000000;

    public static final int FontFamily_fontProviderCerts = 0x00000001;

    public static final int FontFamily_fontProviderFallbackQuery = 0x00000002;

    public static final int FontFamily_fontProviderFetchStrategy = 0x00000003;

    public static final int FontFamily_fontProviderFetchTimeout = 0x00000004;

    public static final int FontFamily_fontProviderPackage = 0x00000005;

    public static final int FontFamily_fontProviderQuery = 0x00000006;

    public static final int FontFamily_fontProviderSystemFontFamily = 0x00000007;

    public static final int GradientColorItem_android_color = 0x00000000;

    public static final int GradientColorItem_android_offset = 0x00000001;

    public static final int GradientColor_android_centerColor = 0x00000007;

    public static final int GradientColor_android_centerX = 0x00000003;

    public static final int GradientColor_android_centerY = 0x00000004;

    public static final int GradientColor_android_endColor = 0x00000001;

    public static final int GradientColor_android_endX = 0x0000000a;

    public static final int GradientColor_android_endY = 0x0000000b;

    public static final int GradientColor_android_gradientRadius = 0x00000005;

    public static final int GradientColor_android_startColor = 0x00000000;

    public static final int GradientColor_android_startX = 0x00000008;

    public static final int GradientColor_android_startY = 0x00000009;

    public static final int GradientColor_android_tileMode = 0x00000006;

    public static final int GradientColor_android_type = 0x00000002;

    public static final int[] Capability = { 0x7f040442, 0x7f040494 };

    public static final int[] ColorStateListItem = { 16843173, 16843551, 16844359, 0x7f040035, 0x7f0402e3 };

    public static final int[] FontFamily = { 0x7f04023c, 0x7f04023d, 0x7f04023e, 0x7f04023f, 0x7f040240, 0x7f040241, 0x7f040242, 0x7f040243 };

    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 0x7f04023a, 0x7f040244, 0x7f040245, 0x7f040246, 0x7f04057e };

    public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int[] GradientColorItem = { 16843173, 16844052 };

    private styleable() {
    }
  }
}
