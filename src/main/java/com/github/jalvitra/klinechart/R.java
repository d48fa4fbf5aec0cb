package com.github.jalvitra.klinechart;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int kc_background_color = 2130969426;
        public static final int kc_candle_line_width = 2130969427;
        public static final int kc_candle_solid = 2130969428;
        public static final int kc_candle_width = 2130969429;
        public static final int kc_d_color = 2130969430;
        public static final int kc_dea_color = 2130969431;
        public static final int kc_dif_color = 2130969432;
        public static final int kc_dn_color = 2130969433;
        public static final int kc_grid_line_color = 2130969434;
        public static final int kc_grid_line_width = 2130969435;
        public static final int kc_j_color = 2130969436;
        public static final int kc_k_color = 2130969437;
        public static final int kc_line_width = 2130969438;
        public static final int kc_ma10_color = 2130969439;
        public static final int kc_ma20_color = 2130969440;
        public static final int kc_ma5_color = 2130969441;
        public static final int kc_macd_color = 2130969442;
        public static final int kc_macd_width = 2130969443;
        public static final int kc_mb_color = 2130969444;
        public static final int kc_point_width = 2130969445;
        public static final int kc_ris3_color = 2130969446;
        public static final int kc_rsi1_color = 2130969447;
        public static final int kc_rsi2_color = 2130969448;
        public static final int kc_selected_line_color = 2130969449;
        public static final int kc_selected_line_width = 2130969450;
        public static final int kc_selector_background_color = 2130969451;
        public static final int kc_selector_text_size = 2130969452;
        public static final int kc_tab_background_color = 2130969453;
        public static final int kc_tab_indicator_color = 2130969454;
        public static final int kc_tab_isPortrait = 2130969455;
        public static final int kc_tab_text_color = 2130969456;
        public static final int kc_text_color = 2130969457;
        public static final int kc_text_size = 2130969458;
        public static final int kc_up_color = 2130969459;

        private attr() {
        }
    }

    public static final class color {
        public static final int chart_bac = 2131099709;
        public static final int chart_bg_FF = 2131099710;
        public static final int chart_blue = 2131099711;
        public static final int chart_btn_blue = 2131099712;
        public static final int chart_divider_line = 2131099713;
        public static final int chart_green = 2131099714;
        public static final int chart_grid_line = 2131099715;
        public static final int chart_line = 2131099716;
        public static final int chart_line_background = 2131099717;
        public static final int chart_ma10 = 2131099718;
        public static final int chart_ma30 = 2131099719;
        public static final int chart_ma5 = 2131099720;
        public static final int chart_point_bac = 2131099721;
        public static final int chart_red = 2131099722;
        public static final int chart_selector = 2131099723;
        public static final int chart_text = 2131099724;
        public static final int chart_text_33 = 2131099725;
        public static final int chart_text_99 = 2131099726;
        public static final int chart_white = 2131099727;

        private color() {
        }
    }

    public static final class dimen {
        public static final int chart_bottom_padding = 2131167282;
        public static final int chart_candle_line_width = 2131167283;
        public static final int chart_candle_width = 2131167284;
        public static final int chart_grid_line_width = 2131167285;
        public static final int chart_line_width = 2131167286;
        public static final int chart_main_bottom_padding = 2131167287;
        public static final int chart_point_width = 2131167288;
        public static final int chart_selector_text_size = 2131167289;
        public static final int chart_tab_width = 2131167290;
        public static final int chart_tab_width_left = 2131167291;
        public static final int chart_text_size = 2131167292;
        public static final int chart_top_mini_padding = 2131167293;
        public static final int chart_top_mini_short_padding = 2131167294;
        public static final int chart_top_padding = 2131167295;
        public static final int child_top_padding = 2131167296;
        public static final int picker_text_height = 2131168121;
        public static final int picker_text_size = 2131168122;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int ic_back_2_start = 2131231057;
        public static final int ic_chart_full_screen = 2131231097;
        public static final int icon_indicators = 2131231471;
        public static final int interval_bg_shape = 2131231523;
        public static final int ll_indicators_bg = 2131231606;

        private drawable() {
        }
    }

    public static final class id {
        public static final int btn_picker_cancel = 2131427548;
        public static final int btn_picker_done = 2131427549;
        public static final int indicator = 2131428042;
        public static final int ivFull = 2131428146;
        public static final int ll_container = 2131428421;
        public static final int pickerView = 2131428693;
        public static final int tab_text = 2131429080;
        public static final int tvChartType = 2131429254;
        public static final int tvTabName = 2131429703;
        public static final int tv_fullScreen = 2131429789;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_tab = 2131624246;
        public static final int layout_chart_tab = 2131624302;
        public static final int layout_tab = 2131624343;
        public static final int layout_tab_mini = 2131624344;
        public static final int layout_tab_pop = 2131624345;

        private layout() {
        }
    }

    public static final class string {
        public static final int all_cancel = 2132017318;
        public static final int all_commit = 2132017321;
        public static final int app_name = 2132017339;
        public static final int chart_ATR = 2132017470;
        public static final int chart_BOLL = 2132017471;
        public static final int chart_CCI = 2132017472;
        public static final int chart_DMA = 2132017473;
        public static final int chart_EMA = 2132017474;
        public static final int chart_KDJ = 2132017475;
        public static final int chart_MACD = 2132017476;
        public static final int chart_RSI = 2132017477;
        public static final int chart_SMA = 2132017478;
        public static final int chart_TRIX = 2132017479;
        public static final int chart_WR = 2132017480;

        private string() {
        }
    }

    public static final class styleable {
        public static final int KLineChartView_kc_background_color = 0;
        public static final int KLineChartView_kc_candle_line_width = 1;
        public static final int KLineChartView_kc_candle_solid = 2;
        public static final int KLineChartView_kc_candle_width = 3;
        public static final int KLineChartView_kc_d_color = 4;
        public static final int KLineChartView_kc_dea_color = 5;
        public static final int KLineChartView_kc_dif_color = 6;
        public static final int KLineChartView_kc_dn_color = 7;
        public static final int KLineChartView_kc_grid_line_color = 8;
        public static final int KLineChartView_kc_grid_line_width = 9;
        public static final int KLineChartView_kc_j_color = 10;
        public static final int KLineChartView_kc_k_color = 11;
        public static final int KLineChartView_kc_line_width = 12;
        public static final int KLineChartView_kc_ma10_color = 13;
        public static final int KLineChartView_kc_ma20_color = 14;
        public static final int KLineChartView_kc_ma5_color = 15;
        public static final int KLineChartView_kc_macd_color = 16;
        public static final int KLineChartView_kc_macd_width = 17;
        public static final int KLineChartView_kc_mb_color = 18;
        public static final int KLineChartView_kc_point_width = 19;
        public static final int KLineChartView_kc_ris3_color = 20;
        public static final int KLineChartView_kc_rsi1_color = 21;
        public static final int KLineChartView_kc_rsi2_color = 22;
        public static final int KLineChartView_kc_selected_line_color = 23;
        public static final int KLineChartView_kc_selected_line_width = 24;
        public static final int KLineChartView_kc_selector_background_color = 25;
        public static final int KLineChartView_kc_selector_text_size = 26;
        public static final int KLineChartView_kc_tab_background_color = 27;
        public static final int KLineChartView_kc_tab_indicator_color = 28;
        public static final int KLineChartView_kc_tab_isPortrait = 29;
        public static final int KLineChartView_kc_tab_text_color = 30;
        public static final int KLineChartView_kc_text_color = 31;
        public static final int KLineChartView_kc_text_size = 32;
        public static final int KLineChartView_kc_up_color = 33;
        public static final int[] KLineChartView = {2130969426, 2130969427, 2130969428, 2130969429,
                2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437,
                2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445,
                2130969446, 2130969447, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453,
                2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459};

        private styleable() {
        }
    }
}
