package androidx.viewpager;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130968640;
        public static final int font = 2130969246;
        public static final int fontProviderAuthority = 2130969248;
        public static final int fontProviderCerts = 2130969249;
        public static final int fontProviderFetchStrategy = 2130969251;
        public static final int fontProviderFetchTimeout = 2130969252;
        public static final int fontProviderPackage = 2130969253;
        public static final int fontProviderQuery = 2130969254;
        public static final int fontStyle = 2130969256;
        public static final int fontVariationSettings = 2130969257;
        public static final int fontWeight = 2130969258;
        public static final int ttcIndex = 2130970555;

        private attr() {
        }
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131100861;
        public static final int notification_icon_bg_color = 2131100862;
        public static final int ripple_material_light = 2131100882;
        public static final int secondary_text_default_material_light = 2131100894;

        private color() {
        }
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131167316;
        public static final int compat_button_inset_vertical_material = 2131167317;
        public static final int compat_button_padding_horizontal_material = 2131167318;
        public static final int compat_button_padding_vertical_material = 2131167319;
        public static final int compat_control_corner_material = 2131167320;
        public static final int compat_notification_large_icon_max_height = 2131167321;
        public static final int compat_notification_large_icon_max_width = 2131167322;
        public static final int notification_action_icon_size = 2131168088;
        public static final int notification_action_text_size = 2131168089;
        public static final int notification_big_circle_margin = 2131168090;
        public static final int notification_content_margin_start = 2131168091;
        public static final int notification_large_icon_height = 2131168092;
        public static final int notification_large_icon_width = 2131168093;
        public static final int notification_main_column_padding_top = 2131168094;
        public static final int notification_media_narrow_margin = 2131168095;
        public static final int notification_right_icon_size = 2131168096;
        public static final int notification_right_side_padding_top = 2131168097;
        public static final int notification_small_icon_background_padding = 2131168098;
        public static final int notification_small_icon_size_as_large = 2131168099;
        public static final int notification_subtext_size = 2131168100;
        public static final int notification_top_pad = 2131168101;
        public static final int notification_top_pad_large_text = 2131168102;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231742;
        public static final int notification_bg = 2131231743;
        public static final int notification_bg_low = 2131231744;
        public static final int notification_bg_low_normal = 2131231745;
        public static final int notification_bg_low_pressed = 2131231746;
        public static final int notification_bg_normal = 2131231747;
        public static final int notification_bg_normal_pressed = 2131231748;
        public static final int notification_icon_background = 2131231749;
        public static final int notification_template_icon_bg = 2131231751;
        public static final int notification_template_icon_low_bg = 2131231752;
        public static final int notification_tile_bg = 2131231753;
        public static final int notify_panel_notification_icon_bg = 2131231754;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_container = 2131427414;
        public static final int action_divider = 2131427416;
        public static final int action_image = 2131427417;
        public static final int action_text = 2131427423;
        public static final int actions = 2131427424;
        public static final int async = 2131427465;
        public static final int blocking = 2131427514;
        public static final int chronometer = 2131427648;
        public static final int forever = 2131428007;
        public static final int icon = 2131428112;
        public static final int icon_group = 2131428113;
        public static final int info = 2131428145;
        public static final int italic = 2131428155;
        public static final int line1 = 2131428505;
        public static final int line3 = 2131428506;
        public static final int normal = 2131428803;
        public static final int notification_background = 2131428805;
        public static final int notification_main_column = 2131428806;
        public static final int notification_main_column_container = 2131428807;
        public static final int right_icon = 2131428994;
        public static final int right_side = 2131428996;
        public static final int tag_transition_group = 2131429533;
        public static final int tag_unhandled_key_event_manager = 2131429534;
        public static final int tag_unhandled_key_listeners = 2131429535;
        public static final int text = 2131429543;
        public static final int text2 = 2131429545;
        public static final int time = 2131429565;
        public static final int title = 2131429570;

        private id() {
        }
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131492935;

        private integer() {
        }
    }

    public static final class layout {
        public static final int notification_action = 2131624533;
        public static final int notification_action_tombstone = 2131624534;
        public static final int notification_template_custom_big = 2131624541;
        public static final int notification_template_icon_group = 2131624542;
        public static final int notification_template_part_chronometer = 2131624546;
        public static final int notification_template_part_time = 2131624547;

        private layout() {
        }
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2132019269;

        private string() {
        }
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083229;
        public static final int TextAppearance_Compat_Notification_Info = 2132083230;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083232;
        public static final int TextAppearance_Compat_Notification_Time = 2132083235;
        public static final int TextAppearance_Compat_Notification_Title = 2132083237;
        public static final int Widget_Compat_NotificationActionContainer = 2132083624;
        public static final int Widget_Compat_NotificationActionText = 2132083625;

        private style() {
        }
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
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
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968640, 2130969531};
        public static final int[] FontFamily = {
                2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255
        };
        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969246, 2130969256, 2130969257, 2130969258, 2130970555
        };
        public static final int[] GradientColor = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
