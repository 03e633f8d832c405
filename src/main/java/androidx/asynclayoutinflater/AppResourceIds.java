/*
 * Holds the integer resource ids that this package's code refers to, grouped by resource type in
 * nested classes, plus styleable tables for reading attribute sets. Every member is a compile-time
 * constant or a fixed array, so nothing is computed at run time, and no class here can be
 * instantiated. The styleable part ties the others together. Each int[] table lists attribute ids
 * in ascending order, and each index constant beside it gives the position of one attribute in
 * that table, so a table and its constants must change together.
 */
package androidx.asynclayoutinflater;

public final class AppResourceIds {
    /**
     * Private so the holder can't be instantiated; everything is reached through the static nested
     * classes.
     */
    private AppResourceIds() {
    }

    /**
     * Attribute ids. Several of these values reappear inside the styleable arrays below, which is
     * how an index constant there maps back to a name here. For example,
     * styleable.FontFamilyFont_font is 5, and entry 5 of FontFamilyFont is 2130969146, the value
     * of attr.font.
     */
    public static final class attr {
        public static final int alpha = 2130968629;

        public static final int font = 2130969146;

        public static final int fontProviderAuthority = 2130969148;

        public static final int fontProviderCerts = 2130969149;

        public static final int fontProviderFetchStrategy = 2130969151;

        public static final int fontProviderFetchTimeout = 2130969152;

        public static final int fontProviderPackage = 2130969153;

        public static final int fontProviderQuery = 2130969154;

        public static final int fontStyle = 2130969156;

        public static final int fontVariationSettings = 2130969157;

        public static final int fontWeight = 2130969158;

        public static final int ttcIndex = 2130969982;

        private attr() {
        }
    }

    /**
     * Color resource ids. Each int is only a key to be resolved through the platform Resources,
     * not a color value itself.
     */
    public static final class color {
        public static final int notification_action_color_filter = 2131099969;

        public static final int notification_icon_bg_color = 2131099970;

        public static final int ripple_material_light = 2131099984;

        public static final int secondary_text_default_material_light = 2131099987;

        private color() {
        }
    }

    /**
     * Dimension resource ids. As with color, the stored int is the lookup key, and the actual size
     * only exists after resolving it at run time.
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

        private dimen() {
        }
    }

    /**
     * Drawable resource ids. As in every group here, the values climb in declaration order and
     * none repeats within the group.
     */
    public static final class drawable {
        public static final int notification_action_background = 2131231395;

        public static final int notification_bg = 2131231396;

        public static final int notification_bg_low = 2131231397;

        public static final int notification_bg_low_normal = 2131231398;

        public static final int notification_bg_low_pressed = 2131231399;

        public static final int notification_bg_normal = 2131231400;

        public static final int notification_bg_normal_pressed = 2131231401;

        public static final int notification_icon_background = 2131231402;

        public static final int notification_template_icon_bg = 2131231404;

        public static final int notification_template_icon_low_bg = 2131231405;

        public static final int notification_tile_bg = 2131231406;

        public static final int notify_panel_notification_icon_bg = 2131231407;

        private drawable() {
        }
    }

    /**
     * Id resources. Code matches them by plain int equality, so only the number matters at run
     * time, not the field name.
     */
    public static final class id {
        public static final int action_container = 2131427401;

        public static final int action_divider = 2131427403;

        public static final int action_image = 2131427407;

        public static final int action_text = 2131427413;

        public static final int actions = 2131427414;

        public static final int async = 2131427449;

        public static final int blocking = 2131427476;

        public static final int chronometer = 2131427542;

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

        public static final int tag_transition_group = 2131428445;

        public static final int tag_unhandled_key_event_manager = 2131428446;

        public static final int tag_unhandled_key_listeners = 2131428447;

        public static final int text = 2131428453;

        public static final int text2 = 2131428454;

        public static final int time = 2131428480;

        public static final int title = 2131428481;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492936;

        private integer() {
        }
    }

    /**
     * Layout resource ids. Each selects a layout for an inflater to resolve; this class holds no
     * layout data itself.
     */
    public static final class layout {
        public static final int notification_action = 2131624279;

        public static final int notification_action_tombstone = 2131624280;

        public static final int notification_template_custom_big = 2131624287;

        public static final int notification_template_icon_group = 2131624288;

        public static final int notification_template_part_chronometer = 2131624292;

        public static final int notification_template_part_time = 2131624293;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131886628;

        private string() {
        }
    }

    /**
     * Style resource ids. Each refers to a whole style, unlike the styleable entries, which
     * address one attribute inside a table.
     */
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131952026;

        public static final int TextAppearance_Compat_Notification_Info = 2131952027;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131952029;

        public static final int TextAppearance_Compat_Notification_Time = 2131952032;

        public static final int TextAppearance_Compat_Notification_Title = 2131952034;

        public static final int Widget_Compat_NotificationActionContainer = 2131952317;

        public static final int Widget_Compat_NotificationActionText = 2131952318;

        private style() {
        }
    }

    /**
     * Attribute tables and their index constants. An int[] here is the form
     * Context.obtainStyledAttributes accepts, and the TypedArray it returns follows the array's
     * order, so an index constant is what gets passed to its getters. Because each array is sorted
     * by value, the android_ constants, where present, take the lowest positions, since their ids
     * are the smallest numbers.
     */
    public static final class styleable {
        /**
         * ColorStateListItem_alpha = 3 points at 2130968629, the same value as attr.alpha.
         * ColorStateListItem_android_alpha = 1 is a different entry, 16843551, so the two alpha
         * keys are read separately.
         */
        public static final int ColorStateListItem_alpha = 3;

        public static final int ColorStateListItem_android_alpha = 1;

        public static final int ColorStateListItem_android_color = 0;

        public static final int ColorStateListItem_android_lStar = 2;

        public static final int ColorStateListItem_lStar = 4;

        /**
         * FontFamilyFont positions 0 to 4 hold the android_ attributes and 5 to 9 the ones
         * declared in attr. The two groups are not in the same name order, so android_ttcIndex is
         * 3 while ttcIndex is 9.
         */
        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;

        /**
         * The FontFamily constants run 0 to 7 over the eight-entry FontFamily array.
         * fontProviderAuthority = 0 gives 2130969148, which is attr.fontProviderAuthority.
         */
        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFallbackQuery = 2;

        public static final int FontFamily_fontProviderFetchStrategy = 3;

        public static final int FontFamily_fontProviderFetchTimeout = 4;

        public static final int FontFamily_fontProviderPackage = 5;

        public static final int FontFamily_fontProviderQuery = 6;

        public static final int FontFamily_fontProviderSystemFontFamily = 7;

        public static final int GradientColorItem_android_color = 0;

        public static final int GradientColorItem_android_offset = 1;

        /**
         * GradientColor uses each of the twelve positions 0 to 11 exactly once. Adding an
         * attribute would need a new array entry and a renumbering of every index that lands after
         * it in sorted order.
         */
        public static final int GradientColor_android_centerColor = 7;

        public static final int GradientColor_android_centerX = 3;

        public static final int GradientColor_android_centerY = 4;

        public static final int GradientColor_android_endColor = 1;

        public static final int GradientColor_android_endX = 10;

        public static final int GradientColor_android_endY = 11;

        public static final int GradientColor_android_gradientRadius = 5;

        public static final int GradientColor_android_startColor = 0;

        public static final int GradientColor_android_startX = 8;

        public static final int GradientColor_android_startY = 9;

        public static final int GradientColor_android_tileMode = 6;

        public static final int GradientColor_android_type = 2;

        /**
         * Five ids in ascending order, read through the ColorStateListItem_ constants 0 to 4.
         */
        public static final int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969315};

        /**
         * Eight ids, indexed 0 to 7. Positions 2 and 7 are the ones
         * FontFamily_fontProviderFallbackQuery and FontFamily_fontProviderSystemFontFamily point
         * to.
         */
        public static final int[] FontFamily = new int[]{2130969148, 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155};

        /**
         * Ten ids: the five lower values first, then 2130969146 through 2130969982, equal to
         * attr.font, fontStyle, fontVariationSettings, fontWeight and ttcIndex at positions 5 to
         * 9.
         */
        public static final int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969146, 2130969156, 2130969157, 2130969158, 2130969982};

        public static final int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        /**
         * Two ids: GradientColorItem_android_color reads position 0 and
         * GradientColorItem_android_offset reads position 1. The first value, 16843173, is also
         * entry 0 of ColorStateListItem, so one attribute id can sit in several tables.
         */
        public static final int[] GradientColorItem = new int[]{16843173, 16844052};

        private styleable() {
        }
    }
}
