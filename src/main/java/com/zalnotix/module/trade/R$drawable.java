/*
 * Maps each drawable resource name of the module to its integer Android resource ID, held as
 * public static final int constants with no methods and no mutable state. Each ID packs three
 * parts: the top byte 0x7f marks an application resource, the next byte is 0x08 in every constant
 * here and marks the drawable type, and the low 16 bits are the entry index; for example
 * 0x7f0801ac splits into 0x7f, 0x08 and entry 0x01ac, which is 428. Since the fields are constant
 * variables, Java copies their values into any class that reads them at compile time, so a changed
 * value reaches a caller only after that caller is recompiled. The class is final and its
 * constructor private, so it serves only as a namespace for these constants.
 */
package com.zalnotix.module.trade;

/**
 * The dollar sign is an ordinary identifier character in Java, so R$drawable is a top-level class
 * whose source name contains it; code must write R$drawable, because R.drawable would name a
 * nested class drawable inside a class R, which is a different type. No instance or subclass can
 * exist, because the class is final and the only constructor is private.
 */
public final class R$drawable {
  /**
   * Entry 0x0047 is 71, so the lowest index named in this class is 71, not zero. As a whole int
   * the value is 0x7f000000 + 0x00080000 + 71 = 2131230791. It is positive because the top byte
   * 0x7f leaves the sign bit clear, and Android treats 0 as "no resource", so no constant here can
   * be mistaken for that value.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080047;

  /**
   * Each constant is a compile-time constant expression, so it can serve as a case label in a
   * switch over a resource ID. That holds only while the field stays static final with a literal
   * initializer; making it non-final would turn every such case label into a compile error.
   */
  public static final int abc_action_bar_item_background_material = 0x7f080048;

  /**
   * Pick an ID by naming its field, never by arithmetic on a neighbour. This value happens to be
   * the previous constant plus one, but that only holds inside an unbroken run of indexes, and
   * several runs further down skip indexes.
   */
  public static final int abc_btn_borderless_material = 0x7f080049;

  public static final int abc_btn_check_material = 0x7f08004a;

  public static final int abc_btn_check_material_anim = 0x7f08004b;

  /**
   * The _000 and _015 variants sit at consecutive entries 0x4c and 0x4d, although their suffixes
   * differ by 15. Suffix digits play no part in the value, which comes only from the entry's
   * position in the drawable type's entry list.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08004c;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08004d;

  public static final int abc_btn_colored_material = 0x7f08004e;

  public static final int abc_btn_default_mtrl_shape = 0x7f08004f;

  public static final int abc_btn_radio_material = 0x7f080050;

  public static final int abc_btn_radio_material_anim = 0x7f080051;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080052;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080053;

  /**
   * Likewise _00001 at 0x54 and _00012 at 0x55 are adjacent entries despite a suffix gap of 11, so
   * no suffix can be turned into an offset from the first member of the series.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080054;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080055;

  public static final int abc_cab_background_internal_bg = 0x7f080056;

  public static final int abc_cab_background_top_material = 0x7f080057;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080058;

  public static final int abc_control_background_material = 0x7f080059;

  /**
   * Resource IDs are not stable across builds: adding or removing a drawable earlier in the entry
   * list shifts every later index. Never store a value such as 0x7f08005a in preferences,
   * databases or server data; store the resource name and resolve it at runtime instead.
   */
  public static final int abc_dialog_material_background = 0x7f08005a;

  public static final int abc_edit_text_material = 0x7f08005b;

  public static final int abc_ic_ab_back_material = 0x7f08005c;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08005d;

  public static final int abc_ic_clear_material = 0x7f08005e;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08005f;

  public static final int abc_ic_go_search_api_material = 0x7f080060;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080061;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080062;

  public static final int abc_ic_menu_overflow_material = 0x7f080063;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080064;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080065;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080066;

  public static final int abc_ic_search_api_material = 0x7f080067;

  public static final int abc_ic_voice_search_api_material = 0x7f080068;

  /**
   * The holo_dark variant at 0x69 and the holo_light variant at 0x6a are separate entries rather
   * than one name resolved per theme. A theme change therefore never swaps one for the other, and
   * the caller has to choose which constant to pass.
   */
  public static final int abc_item_background_holo_dark = 0x7f080069;

  public static final int abc_item_background_holo_light = 0x7f08006a;

  public static final int abc_list_divider_material = 0x7f08006b;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08006c;

  public static final int abc_list_focused_holo = 0x7f08006d;

  public static final int abc_list_longpressed_holo = 0x7f08006e;

  public static final int abc_list_pressed_holo_dark = 0x7f08006f;

  public static final int abc_list_pressed_holo_light = 0x7f080070;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080071;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080072;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080073;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080074;

  public static final int abc_list_selector_holo_dark = 0x7f080075;

  public static final int abc_list_selector_holo_light = 0x7f080076;

  /**
   * Resources.getResourceEntryName with 0x7f080077 returns this field's name at runtime, as long
   * as the packaged resource table matches these constants. That gives a readable form when
   * logging or debugging an ID.
   */
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080077;

  public static final int abc_popup_background_mtrl_mult = 0x7f080078;

  public static final int abc_ratingbar_indicator_material = 0x7f080079;

  public static final int abc_ratingbar_material = 0x7f08007a;

  public static final int abc_ratingbar_small_material = 0x7f08007b;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08007c;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08007d;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08007e;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08007f;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080080;

  public static final int abc_seekbar_thumb_material = 0x7f080081;

  public static final int abc_seekbar_tick_mark_material = 0x7f080082;

  public static final int abc_seekbar_track_material = 0x7f080083;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080084;

  public static final int abc_spinner_textfield_background_material = 0x7f080085;

  public static final int abc_star_black_48dp = 0x7f080086;

  public static final int abc_star_half_black_48dp = 0x7f080087;

  public static final int abc_switch_thumb_material = 0x7f080088;

  public static final int abc_switch_track_mtrl_alpha = 0x7f080089;

  public static final int abc_tab_indicator_material = 0x7f08008a;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08008b;

  public static final int abc_text_cursor_material = 0x7f08008c;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08008d;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f08008e;

  public static final int abc_text_select_handle_right_mtrl = 0x7f08008f;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080090;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080091;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080092;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080093;

  public static final int abc_textfield_search_material = 0x7f080094;

  /**
   * Closes a run of 79 fields that occupies the 79 consecutive indexes 0x47 through 0x95 (71
   * through 149), so this first run has no unused index.
   */
  public static final int abc_vector_test = 0x7f080095;

  /**
   * advertise_a through advertise_d sit at 0x96 through 0x99 (150 through 153). A caller that maps
   * a position 0 to 3 onto these needs an explicit table or switch, because the letter suffix does
   * not enter the value.
   */
  public static final int advertise_a = 0x7f080096;

  public static final int advertise_b = 0x7f080097;

  public static final int advertise_c = 0x7f080098;

  public static final int advertise_d = 0x7f080099;

  public static final int alert_image_view_background = 0x7f08009a;

  public static final int avd_hide_password = 0x7f08009b;

  public static final int avd_show_password = 0x7f08009c;

  /**
   * Index 0x9d (157) lies between avd_show_password at 0x9c and this field at 0x9e and has no
   * constant here. A loop that steps from one ID to the next by adding one would reach a value
   * this class does not name.
   */
  public static final int bg_blue_triangle_up_middle = 0x7f08009e;

  public static final int bg_bonus_in_open_position = 0x7f08009f;

  public static final int bg_bubble_input_error = 0x7f0800a0;

  public static final int bg_bubble_input_normal = 0x7f0800a1;

  /**
   * 0xa2 is skipped between bg_bubble_input_normal at 0xa1 and this 0xa3, and 0xa4 is skipped
   * before bg_dialog_top_round_shadow at 0xa5, so two skips occur within three fields.
   */
  public static final int bg_coupon_best = 0x7f0800a3;

  public static final int bg_dialog_top_round_shadow = 0x7f0800a5;

  public static final int bg_direction_tab_left = 0x7f0800a6;

  public static final int bg_direction_tab_right = 0x7f0800a7;

  public static final int bg_edit_favorite_selector = 0x7f0800a8;

  /**
   * Three indexes, 0xa9 through 0xab, lie between bg_edit_favorite_selector at 0xa8 and this 0xac,
   * and no constant here uses them.
   */
  public static final int bg_industry_selector = 0x7f0800ac;

  public static final int bg_item_trade_list_square = 0x7f0800af;

  public static final int bg_leverage_selector = 0x7f0800b0;

  public static final int bg_list_selector_press = 0x7f0800b1;

  public static final int bg_lite_switch_pro_shadow = 0x7f0800b2;

  public static final int bg_mine_verify = 0x7f0800b5;

  /**
   * bg_mine_verify is 0xb5 and this _pro variant is 0xb7, with 0xb6 unused between them. The
   * variant is therefore not base plus one, unlike bg_minute_pop_selector2 at 0xba, which does
   * directly follow 0xb9; neither pattern can be relied on.
   */
  public static final int bg_mine_verify_pro = 0x7f0800b7;

  public static final int bg_minute_pop_selector = 0x7f0800b9;

  public static final int bg_minute_pop_selector2 = 0x7f0800ba;

  public static final int bg_operator_img_holder = 0x7f0800be;

  public static final int bg_order_selector = 0x7f0800bf;

  public static final int bg_pending_validity_selector = 0x7f0800c0;

  public static final int bg_pop_account_item_selector = 0x7f0800c1;

  public static final int bg_pop_funds_item_selector = 0x7f0800c2;

  public static final int bg_scroll_bar = 0x7f0800c4;

  public static final int bg_selector_country_list_item = 0x7f0800c5;

  public static final int bg_selector_w2 = 0x7f0800c6;

  /**
   * Six indexes, 0xc7 through 0xcc, lie between bg_selector_w2 at 0xc6 and this 0xcd, the widest
   * skip among the bg_ entries.
   */
  public static final int bg_st_radiobutton = 0x7f0800cd;

  public static final int bg_st_rg_check = 0x7f0800ce;

  public static final int bg_st_rg_checked = 0x7f0800cf;

  public static final int bg_symbol_shadow = 0x7f0800d2;

  public static final int bg_tab_gradient = 0x7f0800d3;

  public static final int bg_trade_demo = 0x7f0800d6;

  public static final int bg_trade_deposit_banner = 0x7f0800d7;

  public static final int bg_trade_list_style_selector = 0x7f0800d8;

  public static final int bg_w4_w3_selector = 0x7f0800db;

  public static final int bottom_line = 0x7f0800dc;

  public static final int brvah_sample_footer_loading = 0x7f0800dd;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800de;

  /**
   * 0xdf is unused before this 0xe0. The four btn_checkbox entries 0xe0 through 0xe3 split into
   * two still images and two _animation entries; each is its own ID, so showing a transition means
   * choosing the animation field explicitly.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800e0;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800e1;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800e2;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800e3;

  public static final int btn_radio_off_mtrl = 0x7f0800e4;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800e5;

  public static final int btn_radio_on_mtrl = 0x7f0800e6;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800e7;

  /**
   * The three btn_selector_b1_b3 corners are ordered corner10 at 0xe8, corner6 at 0xe9 and corner8
   * at 0xea. ID order follows the names compared as text, not the number in them, so a larger
   * corner does not mean a larger ID.
   */
  public static final int btn_selector_b1_b3_corner10 = 0x7f0800e8;

  public static final int btn_selector_b1_b3_corner6 = 0x7f0800e9;

  public static final int btn_selector_b1_b3_corner8 = 0x7f0800ea;

  public static final int btn_selector_bg_highlight_radius12 = 0x7f0800eb;

  public static final int btn_selector_blue_corner10 = 0x7f0800ec;

  public static final int btn_selector_blue_corner8 = 0x7f0800ed;

  public static final int btn_selector_gpt_rate = 0x7f0800ee;

  /**
   * camera_beta_disable at 0xef and camera_beta_enable at 0xf0 are distinct IDs. A caller that
   * toggles state must swap between the two constants; neither one changes look by itself with an
   * enabled flag.
   */
  public static final int camera_beta_disable = 0x7f0800ef;

  public static final int camera_beta_enable = 0x7f0800f0;

  /**
   * The ten chb_ entries fill 0xf1 through 0xfa without a break, but a caller selecting one still
   * has to name the field, since the run would shift if an entry were added.
   */
  public static final int chb_chart_selector = 0x7f0800f1;

  public static final int chb_choose_selector = 0x7f0800f2;

  public static final int chb_def_selector = 0x7f0800f3;

  public static final int chb_highlight_choose_selector = 0x7f0800f4;

  public static final int chb_indicator_selector = 0x7f0800f5;

  public static final int chb_star_selector = 0x7f0800f6;

  public static final int chb_trade_fav_edit_selector = 0x7f0800f7;

  public static final int chb_trade_fav_recommend_selector = 0x7f0800f8;

  public static final int chb_trade_search_fav_selector = 0x7f0800f9;

  public static final int chb_translate_selector = 0x7f0800fa;

  /**
   * check at 0xfb (251) is a different drawable from ic_checked at 0x1a1, ic_choice_checked at
   * 0x1a4 and svg_ic_tick at 0x6f0. Similar names do not share an ID, so swapping one field for
   * another changes the image shown.
   */
  public static final int check = 0x7f0800fb;

  public static final int clip_radius24_top = 0x7f0800fc;

  /**
   * Opens a run of 23 fields on the 23 consecutive indexes 0xfd through 0x113 (253 through 275).
   */
  public static final int com_facebook_auth_dialog_background = 0x7f0800fd;

  public static final int com_facebook_auth_dialog_cancel_background = 0x7f0800fe;

  public static final int com_facebook_auth_dialog_header_background = 0x7f0800ff;

  public static final int com_facebook_button_background = 0x7f080100;

  public static final int com_facebook_button_icon = 0x7f080101;

  public static final int com_facebook_button_like_background = 0x7f080102;

  public static final int com_facebook_button_like_icon_selected = 0x7f080103;

  public static final int com_facebook_button_send_background = 0x7f080104;

  public static final int com_facebook_button_send_icon_blue = 0x7f080105;

  public static final int com_facebook_button_send_icon_white = 0x7f080106;

  public static final int com_facebook_close = 0x7f080107;

  public static final int com_facebook_favicon_blue = 0x7f080108;

  public static final int com_facebook_profile_picture_blank_portrait = 0x7f080109;

  public static final int com_facebook_profile_picture_blank_square = 0x7f08010a;

  public static final int com_facebook_send_button_icon = 0x7f08010b;

  public static final int com_facebook_tooltip_black_background = 0x7f08010c;

  public static final int com_facebook_tooltip_black_bottomnub = 0x7f08010d;

  public static final int com_facebook_tooltip_black_topnub = 0x7f08010e;

  public static final int com_facebook_tooltip_black_xout = 0x7f08010f;

  public static final int com_facebook_tooltip_blue_background = 0x7f080110;

  public static final int com_facebook_tooltip_blue_bottomnub = 0x7f080111;

  public static final int com_facebook_tooltip_blue_topnub = 0x7f080112;

  public static final int com_facebook_tooltip_blue_xout = 0x7f080113;

  /**
   * The next run covers 19 fields on consecutive indexes 0x114 through 0x126 (276 through 294),
   * with dark and light, focused, normal, disabled and background variants each holding its own
   * ID.
   */
  public static final int common_full_open_on_phone = 0x7f080114;

  public static final int common_google_signin_btn_icon_dark = 0x7f080115;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f080116;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f080117;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080118;

  public static final int common_google_signin_btn_icon_disabled = 0x7f080119;

  public static final int common_google_signin_btn_icon_light = 0x7f08011a;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f08011b;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f08011c;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f08011d;

  public static final int common_google_signin_btn_text_dark = 0x7f08011e;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f08011f;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f080120;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080121;

  public static final int common_google_signin_btn_text_disabled = 0x7f080122;

  public static final int common_google_signin_btn_text_light = 0x7f080123;

  public static final int common_google_signin_btn_text_light_focused = 0x7f080124;

  public static final int common_google_signin_btn_text_light_normal = 0x7f080125;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f080126;

  public static final int cv_bg_material = 0x7f080127;

  public static final int design_fab_background = 0x7f080128;

  public static final int design_ic_visibility = 0x7f080129;

  public static final int design_ic_visibility_off = 0x7f08012a;

  /**
   * design_password_eye at 0x12b is a separate entry from m3_password_eye at 0x3ba, so replacing
   * one by the other changes which drawable is loaded even though both names end the same way.
   */
  public static final int design_password_eye = 0x7f08012b;

  public static final int design_snackbar_background = 0x7f08012c;

  public static final int dot_t1_corner4 = 0x7f08012d;

  public static final int fb_dialog_close = 0x7f08012e;

  public static final int fingerprint_dialog_error = 0x7f08012f;

  public static final int fingerprint_dialog_fp_icon = 0x7f080130;

  public static final int googleg_disabled_color_18 = 0x7f080131;

  public static final int googleg_standard_color_18 = 0x7f080132;

  public static final int gpay_logo_generic_dark = 0x7f080133;

  public static final int gpay_logo_generic_light = 0x7f080134;

  /**
   * Nine short-named fields fill 0x135 through 0x13d. i_close at 0x13a is not ic_close at 0x1ac;
   * the one-letter prefix marks a different entry.
   */
  public static final int i_back2 = 0x7f080135;

  public static final int i_beta = 0x7f080136;

  public static final int i_beta_disable = 0x7f080137;

  public static final int i_beta_enable = 0x7f080138;

  public static final int i_check2 = 0x7f080139;

  public static final int i_close = 0x7f08013a;

  public static final int i_done = 0x7f08013b;

  public static final int i_next2 = 0x7f08013c;

  public static final int i_phone = 0x7f08013d;

  /**
   * Indexes 0x13e and 0x13f lie unused between i_phone at 0x13d and this 0x140.
   */
  public static final int ic_account_coupon = 0x7f080140;

  public static final int ic_account_hint = 0x7f080141;

  public static final int ic_account_lock = 0x7f080142;

  /**
   * Six indexes, 0x143 through 0x148, are unused between ic_account_lock at 0x142 and this 0x149.
   */
  public static final int ic_ai_summary = 0x7f080149;

  public static final int ic_alert_empty = 0x7f08014a;

  public static final int ic_alert_full = 0x7f08014b;

  /**
   * 0x14c and 0x14d are unused before this 0x14e, right after ic_alert_full at 0x14b.
   */
  public static final int ic_apple_store = 0x7f08014e;

  public static final int ic_arrow = 0x7f08014f;

  public static final int ic_arrow_back_black_24 = 0x7f080150;

  public static final int ic_arrow_close = 0x7f080151;

  public static final int ic_arrow_down = 0x7f080152;

  public static final int ic_arrow_filter_down = 0x7f080153;

  public static final int ic_arrow_filter_up_blue = 0x7f080154;

  /**
   * 0x155 is unused between ic_arrow_filter_up_blue at 0x154 and this 0x156. From ic_arrow_open to
   * ic_chat_bottom_sample at 0x19b the indexes then run unbroken.
   */
  public static final int ic_arrow_open = 0x7f080156;

  public static final int ic_arrow_open_position_down = 0x7f080157;

  public static final int ic_arrow_open_position_up = 0x7f080158;

  public static final int ic_arrow_right = 0x7f080159;

  public static final int ic_arrow_right_blue = 0x7f08015a;

  /**
   * The colour-suffixed right arrows are four distinct entries: _o1 0x15b, _orange 0x15c, _r1
   * 0x15d and _red 0x15e. A short and a long suffix that look related still resolve to different
   * IDs.
   */
  public static final int ic_arrow_right_o1 = 0x7f08015b;

  public static final int ic_arrow_right_orange = 0x7f08015c;

  public static final int ic_arrow_right_r1 = 0x7f08015d;

  public static final int ic_arrow_right_red = 0x7f08015e;

  public static final int ic_arrow_switch_close = 0x7f08015f;

  public static final int ic_arrow_switch_open = 0x7f080160;

  public static final int ic_arrow_up = 0x7f080161;

  public static final int ic_avatar = 0x7f080162;

  public static final int ic_avatar_small = 0x7f080163;

  public static final int ic_back_2_start = 0x7f080164;

  public static final int ic_bg_letter = 0x7f080165;

  /**
   * The ic_board family holds eight consecutive entries, gr through gr3 at 0x166 to 0x169 and rg
   * through rg3 at 0x16a to 0x16d. Here gr3 happens to equal gr plus 3, but the status arrow
   * family further down does not keep that shape.
   */
  public static final int ic_board_gr = 0x7f080166;

  public static final int ic_board_gr1 = 0x7f080167;

  public static final int ic_board_gr2 = 0x7f080168;

  public static final int ic_board_gr3 = 0x7f080169;

  public static final int ic_board_rg = 0x7f08016a;

  public static final int ic_board_rg1 = 0x7f08016b;

  public static final int ic_board_rg2 = 0x7f08016c;

  public static final int ic_board_rg3 = 0x7f08016d;

  public static final int ic_bonus = 0x7f08016e;

  public static final int ic_bonus_close = 0x7f08016f;

  public static final int ic_calendar = 0x7f080170;

  public static final int ic_call_answer = 0x7f080171;

  public static final int ic_call_answer_low = 0x7f080172;

  public static final int ic_call_answer_video = 0x7f080173;

  public static final int ic_call_answer_video_low = 0x7f080174;

  public static final int ic_call_decline = 0x7f080175;

  public static final int ic_call_decline_low = 0x7f080176;

  public static final int ic_camera_back = 0x7f080177;

  public static final int ic_camera_photo = 0x7f080178;

  public static final int ic_camera_shine = 0x7f080179;

  public static final int ic_camera_shine_close = 0x7f08017a;

  public static final int ic_camera_switch = 0x7f08017b;

  public static final int ic_camera_take = 0x7f08017c;

  public static final int ic_card = 0x7f08017d;

  /**
   * Card variants are uneven: address and id each have _o1 and _r1, while deposit has only _o1 at
   * 0x180. No ic_card_deposit_r1 field exists, so code that names it will not compile.
   */
  public static final int ic_card_address_o1 = 0x7f08017e;

  public static final int ic_card_address_r1 = 0x7f08017f;

  public static final int ic_card_deposit_o1 = 0x7f080180;

  public static final int ic_card_error = 0x7f080181;

  public static final int ic_card_id_o1 = 0x7f080182;

  public static final int ic_card_id_r1 = 0x7f080183;

  public static final int ic_certificate = 0x7f080184;

  public static final int ic_chart_alert_empty = 0x7f080185;

  public static final int ic_chart_alert_full = 0x7f080186;

  public static final int ic_chart_arrow = 0x7f080187;

  public static final int ic_chart_buy_normal_sample = 0x7f080188;

  public static final int ic_chart_buy_quick_sample = 0x7f080189;

  public static final int ic_chart_candle_checked = 0x7f08018a;

  public static final int ic_chart_candle_uncheck = 0x7f08018b;

  public static final int ic_chart_checked = 0x7f08018c;

  public static final int ic_chart_full_screen = 0x7f08018d;

  public static final int ic_chart_indicator_add = 0x7f08018e;

  public static final int ic_chart_indicator_arrow = 0x7f08018f;

  public static final int ic_chart_indicator_remove = 0x7f080190;

  public static final int ic_chart_indicator_sample = 0x7f080191;

  public static final int ic_chart_line_checked = 0x7f080192;

  public static final int ic_chart_line_uncheck = 0x7f080193;

  public static final int ic_chart_mountain_checked = 0x7f080194;

  public static final int ic_chart_mountain_uncheck = 0x7f080195;

  public static final int ic_chart_sample = 0x7f080196;

  public static final int ic_chart_setting = 0x7f080197;

  public static final int ic_chart_time_sample = 0x7f080198;

  public static final int ic_chart_top_sample = 0x7f080199;

  public static final int ic_chart_uncheck = 0x7f08019a;

  public static final int ic_chat_bottom_sample = 0x7f08019b;

  /**
   * Three indexes, 0x19c through 0x19e, are unused between ic_chat_bottom_sample at 0x19b and this
   * 0x19f, and 0x1a2 is unused again just after ic_checked at 0x1a1.
   */
  public static final int ic_checkbox_checked = 0x7f08019f;

  public static final int ic_checkbox_uncheck = 0x7f0801a0;

  public static final int ic_checked = 0x7f0801a1;

  public static final int ic_child_chart_sample = 0x7f0801a3;

  public static final int ic_choice_checked = 0x7f0801a4;

  /**
   * 0x1a5 through 0x1a7 are unused before this 0x1a8, and 0x1ad is unused again just after
   * ic_close at 0x1ac.
   */
  public static final int ic_clear = 0x7f0801a8;

  public static final int ic_clear_black_24 = 0x7f0801a9;

  public static final int ic_clock = 0x7f0801aa;

  public static final int ic_clock_black_24dp = 0x7f0801ab;

  /**
   * ic_close at 0x1ac is only one of many close images here, among them ic_close_b1 0x1b0,
   * ic_close_gray 0x1b5 and ic_close_white 0x1bb. Each suffix is a separate entry rather than a
   * tint applied to one image.
   */
  public static final int ic_close = 0x7f0801ac;

  /**
   * ic_close_anim at 0x1ae and ic_close_anim_night at 0x1af are two IDs. A night-mode resource
   * qualifier would keep a single ID that resolves per configuration; with two names, the caller
   * decides which one a dark theme gets.
   */
  public static final int ic_close_anim = 0x7f0801ae;

  public static final int ic_close_anim_night = 0x7f0801af;

  public static final int ic_close_b1 = 0x7f0801b0;

  public static final int ic_close_banner = 0x7f0801b1;

  public static final int ic_close_bg_black = 0x7f0801b2;

  public static final int ic_close_coupon = 0x7f0801b3;

  public static final int ic_close_float = 0x7f0801b4;

  public static final int ic_close_gray = 0x7f0801b5;

  public static final int ic_close_o1 = 0x7f0801b6;

  public static final int ic_close_point = 0x7f0801b7;

  public static final int ic_close_tip = 0x7f0801b8;

  public static final int ic_close_vote = 0x7f0801b9;

  public static final int ic_close_web = 0x7f0801ba;

  public static final int ic_close_white = 0x7f0801bb;

  /**
   * 0x1bc is unused before this 0x1bd. The nine ic_color entries then run unbroken to 0x1c5.
   */
  public static final int ic_color_blue_red = 0x7f0801bd;

  public static final int ic_color_classic = 0x7f0801be;

  public static final int ic_color_classic_red_up = 0x7f0801bf;

  public static final int ic_color_disorder = 0x7f0801c0;

  public static final int ic_color_disorder_red_up = 0x7f0801c1;

  public static final int ic_color_mark_shape = 0x7f0801c2;

  /**
   * The ic_color names do not follow one pattern: classic, disorder and vibrant each pair with a
   * _red_up twin, while this field's name differs from blue_red by more than a suffix. Select
   * these by explicit field, not by building a name.
   */
  public static final int ic_color_red_blue_red_up = 0x7f0801c3;

  public static final int ic_color_vibrant = 0x7f0801c4;

  public static final int ic_color_vibrant_red_up = 0x7f0801c5;

  public static final int ic_confirm_loading = 0x7f0801c6;

  public static final int ic_confirm_loading_gray = 0x7f0801c7;

  public static final int ic_copy = 0x7f0801c8;

  public static final int ic_copy_text = 0x7f0801c9;

  public static final int ic_country_selected = 0x7f0801ca;

  /**
   * ic_coupon_1 through _3 fill 0x1cb through 0x1cd. Mapping a number n to one of them should use
   * an explicit switch, because base + (n - 1) would silently break if an entry were added inside
   * the run.
   */
  public static final int ic_coupon_1 = 0x7f0801cb;

  public static final int ic_coupon_2 = 0x7f0801cc;

  public static final int ic_coupon_3 = 0x7f0801cd;

  /**
   * 0x1ce is unused before this 0x1cf, and 0x1d4 is unused again before ic_email at 0x1d5.
   */
  public static final int ic_demo_money = 0x7f0801cf;

  public static final int ic_deposit = 0x7f0801d0;

  public static final int ic_deposit_afa = 0x7f0801d1;

  public static final int ic_detail_indicator = 0x7f0801d2;

  public static final int ic_diamond_pure = 0x7f0801d3;

  public static final int ic_email = 0x7f0801d5;

  public static final int ic_empty_economics = 0x7f0801d6;

  /**
   * Three indexes, 0x1d7 through 0x1d9, are unused between ic_empty_economics at 0x1d6 and this
   * 0x1da.
   */
  public static final int ic_freeze_time = 0x7f0801da;

  public static final int ic_full_screen = 0x7f0801db;

  public static final int ic_google_play = 0x7f0801dc;

  public static final int ic_google_store = 0x7f0801dd;

  public static final int ic_gpt_avatar = 0x7f0801de;

  public static final int ic_gpt_bg = 0x7f0801df;

  public static final int ic_gpt_title = 0x7f0801e0;

  public static final int ic_green_success = 0x7f0801e1;

  /**
   * The ic_green_up family, 0x1e2 through 0x1e7, has the same six suffixes in the same order as
   * the ic_red_up family at 0x264 through 0x269. Matching members differ by 0x264 - 0x1e2 = 0x82 =
   * 130, which is only how the indexes fall and must not be used to derive one from the other.
   */
  public static final int ic_green_up = 0x7f0801e2;

  public static final int ic_green_up_disorder = 0x7f0801e3;

  public static final int ic_green_up_large = 0x7f0801e4;

  public static final int ic_green_up_large1 = 0x7f0801e5;

  public static final int ic_green_up_large2 = 0x7f0801e6;

  public static final int ic_green_up_vibrant = 0x7f0801e7;

  public static final int ic_hcaptcha_logo = 0x7f0801e8;

  public static final int ic_head_touch_bar = 0x7f0801e9;

  /**
   * Four indexes, 0x1ea through 0x1ed, are unused between ic_head_touch_bar at 0x1e9 and this
   * 0x1ee.
   */
  public static final int ic_hot = 0x7f0801ee;

  public static final int ic_id = 0x7f0801ef;

  public static final int ic_keyboard_black_24dp = 0x7f0801f0;

  public static final int ic_last_month = 0x7f0801f2;

  public static final int ic_last_year = 0x7f0801f3;

  public static final int ic_lever_arrow_down = 0x7f0801f4;

  public static final int ic_leverage_selected = 0x7f0801f5;

  public static final int ic_like_normal = 0x7f0801f6;

  public static final int ic_like_select = 0x7f0801f7;

  public static final int ic_lite_pro = 0x7f0801fa;

  public static final int ic_loading_circle = 0x7f0801fb;

  public static final int ic_lock = 0x7f0801fc;

  public static final int ic_locked = 0x7f0801fd;

  /**
   * 0x1fe, 0x1ff and 0x200 are unused before this 0x201, right after ic_locked at 0x1fd.
   */
  public static final int ic_m3_chip_check = 0x7f080201;

  public static final int ic_m3_chip_checked_circle = 0x7f080202;

  public static final int ic_m3_chip_close = 0x7f080203;

  public static final int ic_mac_store = 0x7f080204;

  public static final int ic_map = 0x7f080205;

  public static final int ic_max = 0x7f080206;

  /**
   * Twenty-one indexes, 0x207 through 0x21b (519 through 539), lie unused between ic_max at 0x206
   * and this 0x21c. That is the widest run of unused indexes among these constants.
   */
  public static final int ic_minute_tab_arrow_normal = 0x7f08021c;

  public static final int ic_minute_tab_arrow_selected_expand = 0x7f08021d;

  public static final int ic_minute_tab_arrow_selected_fold = 0x7f08021e;

  public static final int ic_zalnotix_gpt_x = 0x7f08021f;

  public static final int ic_zalnotix_logo = 0x7f080220;

  public static final int ic_zalnotix_logo_afa = 0x7f080221;

  public static final int ic_zalnotix_logo_afa_gray = 0x7f080222;

  public static final int ic_zalnotix_logo_gray = 0x7f080223;

  /**
   * 0x224 and 0x225 are unused before this 0x226, and ic_money is a different entry from
   * svg_ic_money at 0x6d8.
   */
  public static final int ic_money = 0x7f080226;

  public static final int ic_more = 0x7f080228;

  public static final int ic_mtrl_checked_circle = 0x7f080229;

  public static final int ic_mtrl_chip_checked_black = 0x7f08022a;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08022b;

  public static final int ic_mtrl_chip_close_circle = 0x7f08022c;

  public static final int ic_multi_login = 0x7f08022d;

  public static final int ic_next_month = 0x7f080232;

  public static final int ic_next_year = 0x7f080233;

  public static final int ic_notice_alert = 0x7f080235;

  public static final int ic_notice_event = 0x7f080236;

  /**
   * Twelve indexes, 0x237 through 0x242, are unused before this 0x243. ic_number_add is distinct
   * from icon_number_add at 0x322 and svg_ic_num_add at 0x6d9.
   */
  public static final int ic_number_add = 0x7f080243;

  /**
   * The add and sub pair is not adjacent: 0x244 lies unused between 0x243 and this 0x245, so sub
   * is add plus two here, while the icon_number pair further down differs by three.
   */
  public static final int ic_number_sub = 0x7f080245;

  public static final int ic_ob_loading = 0x7f080248;

  /**
   * Five indexes, 0x249 through 0x24d, are unused between ic_ob_loading at 0x248 and this 0x24e.
   */
  public static final int ic_order_arrow = 0x7f08024e;

  public static final int ic_order_close = 0x7f08024f;

  public static final int ic_order_pending = 0x7f080250;

  public static final int ic_phone_to_portrait = 0x7f080251;

  public static final int ic_photo_guide = 0x7f080252;

  public static final int ic_photo_guide_poa = 0x7f080253;

  public static final int ic_photo_guide_selfie = 0x7f080254;

  public static final int ic_placeholder_gpt_news = 0x7f080255;

  public static final int ic_play = 0x7f080256;

  public static final int ic_play_fb = 0x7f080257;

  public static final int ic_play_google = 0x7f080258;

  public static final int ic_play_zalo = 0x7f080259;

  public static final int ic_play_zing = 0x7f08025a;

  public static final int ic_pointer = 0x7f08025b;

  public static final int ic_position_demo = 0x7f08025c;

  public static final int ic_protect = 0x7f08025e;

  /**
   * 0x25f through 0x261 are unused before this 0x262, and 0x25d is unused just before ic_protect
   * at 0x25e.
   */
  public static final int ic_rect_thumb = 0x7f080262;

  public static final int ic_red_info = 0x7f080263;

  public static final int ic_red_up = 0x7f080264;

  public static final int ic_red_up_disorder = 0x7f080265;

  public static final int ic_red_up_large = 0x7f080266;

  public static final int ic_red_up_large1 = 0x7f080267;

  public static final int ic_red_up_large2 = 0x7f080268;

  public static final int ic_red_up_vibrant = 0x7f080269;

  public static final int ic_ring_loading = 0x7f08026a;

  public static final int ic_rotate_2_portrait = 0x7f08026b;

  public static final int ic_salute = 0x7f08026c;

  /**
   * The ic_sample_deposit family spans 0x26d through 0x274 with several two-letter suffixes on the
   * _2 variant. Resources.getIdentifier returns 0 for a name with no entry, and loading a drawable
   * from 0 throws Resources.NotFoundException, so a caller building such a name at runtime has to
   * check for 0.
   */
  public static final int ic_sample_deposit = 0x7f08026d;

  public static final int ic_sample_deposit_0_usd = 0x7f08026e;

  public static final int ic_sample_deposit_2 = 0x7f08026f;

  public static final int ic_sample_deposit_2_au = 0x7f080270;

  public static final int ic_sample_deposit_2_br = 0x7f080271;

  public static final int ic_sample_deposit_2_eu = 0x7f080272;

  public static final int ic_sample_deposit_2_ms = 0x7f080273;

  public static final int ic_sample_deposit_2_vn = 0x7f080274;

  public static final int ic_sample_exit_gift = 0x7f080275;

  /**
   * The sample_style entries come in base and "1" pairs, large 0x278 and large1 0x279 through
   * square 0x27e and square1 0x27f, after 0x276 and 0x277 go unused.
   */
  public static final int ic_sample_style_large = 0x7f080278;

  public static final int ic_sample_style_large1 = 0x7f080279;

  public static final int ic_sample_style_point = 0x7f08027a;

  public static final int ic_sample_style_point1 = 0x7f08027b;

  public static final int ic_sample_style_simple = 0x7f08027c;

  public static final int ic_sample_style_simple1 = 0x7f08027d;

  public static final int ic_sample_style_square = 0x7f08027e;

  public static final int ic_sample_style_square1 = 0x7f08027f;

  public static final int ic_sample_tool = 0x7f080280;

  public static final int ic_search_black_24 = 0x7f080281;

  /**
   * Fourteen ic_set_quick_close variants fill 0x284 through 0x291, each suffix being two lowercase
   * parts joined by an underscore. A pair with no field here has no constant at all, so a caller
   * selecting by suffix needs its own default.
   */
  public static final int ic_set_quick_close_ar_ar = 0x7f080284;

  public static final int ic_set_quick_close_de_de = 0x7f080285;

  public static final int ic_set_quick_close_en_us = 0x7f080286;

  public static final int ic_set_quick_close_es_es = 0x7f080287;

  public static final int ic_set_quick_close_hi_in = 0x7f080288;

  public static final int ic_set_quick_close_id_id = 0x7f080289;

  public static final int ic_set_quick_close_ko_kr = 0x7f08028a;

  public static final int ic_set_quick_close_ms_my = 0x7f08028b;

  public static final int ic_set_quick_close_pl_pl = 0x7f08028c;

  public static final int ic_set_quick_close_pt_br = 0x7f08028d;

  public static final int ic_set_quick_close_th_th = 0x7f08028e;

  public static final int ic_set_quick_close_vi_vn = 0x7f08028f;

  public static final int ic_set_quick_close_zh_cn = 0x7f080290;

  public static final int ic_set_quick_close_zh_tw = 0x7f080291;

  public static final int ic_set_sort = 0x7f080292;

  public static final int ic_set_top = 0x7f080293;

  /**
   * The setting arrow family is complete: down and up, gr and rg, each with no suffix and 1
   * through 3, giving 16 entries on 0x294 through 0x2a3.
   */
  public static final int ic_setting_arrow_down_gr = 0x7f080294;

  public static final int ic_setting_arrow_down_gr1 = 0x7f080295;

  public static final int ic_setting_arrow_down_gr2 = 0x7f080296;

  public static final int ic_setting_arrow_down_gr3 = 0x7f080297;

  public static final int ic_setting_arrow_down_rg = 0x7f080298;

  public static final int ic_setting_arrow_down_rg1 = 0x7f080299;

  public static final int ic_setting_arrow_down_rg2 = 0x7f08029a;

  public static final int ic_setting_arrow_down_rg3 = 0x7f08029b;

  public static final int ic_setting_arrow_up_gr = 0x7f08029c;

  public static final int ic_setting_arrow_up_gr1 = 0x7f08029d;

  public static final int ic_setting_arrow_up_gr2 = 0x7f08029e;

  public static final int ic_setting_arrow_up_gr3 = 0x7f08029f;

  public static final int ic_setting_arrow_up_rg = 0x7f0802a0;

  public static final int ic_setting_arrow_up_rg1 = 0x7f0802a1;

  public static final int ic_setting_arrow_up_rg2 = 0x7f0802a2;

  public static final int ic_setting_arrow_up_rg3 = 0x7f0802a3;

  public static final int ic_share = 0x7f0802a4;

  public static final int ic_share_fb = 0x7f0802a5;

  public static final int ic_share_ins = 0x7f0802a6;

  public static final int ic_share_line = 0x7f0802a7;

  public static final int ic_share_messenger = 0x7f0802a8;

  public static final int ic_share_more = 0x7f0802a9;

  public static final int ic_share_save = 0x7f0802aa;

  public static final int ic_share_telegram = 0x7f0802ab;

  public static final int ic_share_whatsapp = 0x7f0802ac;

  public static final int ic_share_x = 0x7f0802ad;

  public static final int ic_share_zalo = 0x7f0802ae;

  public static final int ic_shield = 0x7f0802af;

  /**
   * Ten indexes, 0x2b0 through 0x2b9, are unused between ic_shield at 0x2af and this 0x2ba.
   */
  public static final int ic_star_check = 0x7f0802ba;

  public static final int ic_star_uncheck = 0x7f0802bb;

  /**
   * Unlike the setting family, the status arrow family has 14 entries on 0x2bc through 0x2c9:
   * down_gr stops at gr2 while down_rg reaches rg3, and up_gr reaches gr3 while up_rg stops at
   * rg2. ic_status_arrow_down_gr3 and ic_status_arrow_up_rg3 do not exist here.
   */
  public static final int ic_status_arrow_down_gr = 0x7f0802bc;

  public static final int ic_status_arrow_down_gr1 = 0x7f0802bd;

  public static final int ic_status_arrow_down_gr2 = 0x7f0802be;

  public static final int ic_status_arrow_down_rg = 0x7f0802bf;

  public static final int ic_status_arrow_down_rg1 = 0x7f0802c0;

  public static final int ic_status_arrow_down_rg2 = 0x7f0802c1;

  public static final int ic_status_arrow_down_rg3 = 0x7f0802c2;

  public static final int ic_status_arrow_up_gr = 0x7f0802c3;

  public static final int ic_status_arrow_up_gr1 = 0x7f0802c4;

  public static final int ic_status_arrow_up_gr2 = 0x7f0802c5;

  public static final int ic_status_arrow_up_gr3 = 0x7f0802c6;

  public static final int ic_status_arrow_up_rg = 0x7f0802c7;

  public static final int ic_status_arrow_up_rg1 = 0x7f0802c8;

  public static final int ic_status_arrow_up_rg2 = 0x7f0802c9;

  public static final int ic_status_calendar = 0x7f0802ca;

  public static final int ic_status_market_close = 0x7f0802cb;

  public static final int ic_status_market_unavailable = 0x7f0802cc;

  public static final int ic_step_checked = 0x7f0802cd;

  /**
   * ic_step_checked is 0x2cd and this uncheck is 0x2d1, with 0x2ce through 0x2d0 unused, so the
   * two states are not neighbours.
   */
  public static final int ic_step_uncheck = 0x7f0802d1;

  public static final int ic_strategy_arrow_right = 0x7f0802d2;

  public static final int ic_success = 0x7f0802d4;

  public static final int ic_tab_more_down = 0x7f0802d8;

  public static final int ic_tab_more_up = 0x7f0802d9;

  /**
   * The large tips fall at blue 0x2de, orange 0x2e1, red 0x2e4 and yellow 0x2e5, with ic_tip_gray
   * at 0x2df and ic_tip_quotation at 0x2e2 between them and 0x2e0 and 0x2e3 unused.
   */
  public static final int ic_tip_blue_large = 0x7f0802de;

  public static final int ic_tip_gray = 0x7f0802df;

  public static final int ic_tip_orange_large = 0x7f0802e1;

  public static final int ic_tip_quotation = 0x7f0802e2;

  public static final int ic_tip_red_large = 0x7f0802e4;

  public static final int ic_tip_yellow_large = 0x7f0802e5;

  public static final int ic_to_pro = 0x7f0802e6;

  public static final int ic_top_edit = 0x7f0802e7;

  public static final int ic_trade_demo_arrow = 0x7f0802e8;

  public static final int ic_trade_demo_cup = 0x7f0802e9;

  public static final int ic_trade_demo_down = 0x7f0802ea;

  public static final int ic_trade_demo_up = 0x7f0802eb;

  public static final int ic_trade_indicator = 0x7f0802ec;

  public static final int ic_translate_checked = 0x7f0802ed;

  public static final int ic_translate_uncheck = 0x7f0802ee;

  public static final int ic_triangle_down = 0x7f0802ef;

  public static final int ic_triangle_left = 0x7f0802f0;

  public static final int ic_triangle_tip = 0x7f0802f1;

  public static final int ic_uncheck = 0x7f0802f2;

  public static final int ic_unlike_normal = 0x7f0802f3;

  public static final int ic_unlike_select = 0x7f0802f4;

  /**
   * Four indexes, 0x2f5 through 0x2f8, are unused between ic_unlike_select at 0x2f4 and this
   * 0x2f9, and 0x2fa and 0x2fb are unused after it.
   */
  public static final int ic_user = 0x7f0802f9;

  public static final int ic_view_all = 0x7f0802fc;

  public static final int ic_warn = 0x7f0802fd;

  public static final int ic_warn_large = 0x7f0802fe;

  public static final int ic_warning = 0x7f0802ff;

  public static final int ic_warning_orange = 0x7f080300;

  public static final int ic_win_store = 0x7f080303;

  /**
   * ic_, ico_ and icon_ are three separate prefixes: ico_info at 0x306 is not svg_ic_info at
   * 0x6d2, and ico_info_disabled at 0x307 is its own entry rather than a state of ico_info.
   */
  public static final int ico_border = 0x7f080304;

  public static final int ico_camera = 0x7f080305;

  public static final int ico_info = 0x7f080306;

  public static final int ico_info_disabled = 0x7f080307;

  public static final int ico_support = 0x7f080308;

  public static final int icon_anim_loading = 0x7f080309;

  public static final int icon_back = 0x7f08030a;

  public static final int icon_back_disable = 0x7f08030b;

  public static final int icon_banner_holder = 0x7f08030c;

  public static final int icon_close_operator = 0x7f08030d;

  public static final int icon_close_web_login = 0x7f08030f;

  public static final int icon_finished_match = 0x7f080310;

  public static final int icon_finished_mismatch = 0x7f080311;

  public static final int icon_forward = 0x7f080312;

  /**
   * icon_forward at 0x312 pairs with this _disenable variant at 0x313, while icon_back at 0x30a
   * pairs with _disable at 0x30b. A name built by appending one fixed suffix therefore matches
   * only one of the two pairs.
   */
  public static final int icon_forward_disenable = 0x7f080313;

  public static final int icon_home_scan = 0x7f080316;

  public static final int icon_indicators = 0x7f080319;

  public static final int icon_loading = 0x7f08031a;

  public static final int icon_loading2 = 0x7f08031b;

  public static final int icon_mine_banner_holder = 0x7f08031c;

  public static final int icon_network_error = 0x7f08031e;

  public static final int icon_no_data = 0x7f08031f;

  public static final int icon_no_network = 0x7f080320;

  public static final int icon_notify_close = 0x7f080321;

  /**
   * The icon_number entries run add, add_default, add_selector, sub, sub_default, sub_selector on
   * 0x322 through 0x327. The _selector fields are distinct IDs from the images they sit beside.
   */
  public static final int icon_number_add = 0x7f080322;

  public static final int icon_number_add_default = 0x7f080323;

  public static final int icon_number_add_selector = 0x7f080324;

  public static final int icon_number_sub = 0x7f080325;

  public static final int icon_number_sub_default = 0x7f080326;

  public static final int icon_number_sub_selector = 0x7f080327;

  public static final int icon_position_demo = 0x7f080329;

  public static final int icon_quotation_a = 0x7f08032a;

  public static final int icon_quotation_b = 0x7f08032b;

  public static final int icon_refresh = 0x7f08032c;

  public static final int icon_right_arrow = 0x7f08032d;

  public static final int icon_safety_protect = 0x7f08032e;

  public static final int icon_search_country = 0x7f080331;

  public static final int icon_select_country = 0x7f080332;

  public static final int icon_talk = 0x7f080335;

  public static final int icon_talk_black = 0x7f080336;

  public static final int icon_title_back = 0x7f080337;

  public static final int icon_title_back_web = 0x7f080338;

  public static final int icon_update_version = 0x7f080339;

  public static final int icon_web_login = 0x7f08033a;

  public static final int image_qr_share = 0x7f08033b;

  public static final int img_mask_gpt_results = 0x7f080340;

  /**
   * Six img_position entries fill 0x342 through 0x347 as address then id, each with failed,
   * pending and unverify in text order, after 0x341 goes unused.
   */
  public static final int img_position_address_failed = 0x7f080342;

  public static final int img_position_address_pending = 0x7f080343;

  public static final int img_position_address_unverify = 0x7f080344;

  public static final int img_position_id_failed = 0x7f080345;

  public static final int img_position_id_pending = 0x7f080346;

  public static final int img_position_id_unverify = 0x7f080347;

  /**
   * The logo and share head images come in two language-suffixed pairs, _cn and _en at 0x348 and
   * 0x349, _en and _zh at 0x34a and 0x34b. Only these two choices exist per image, so any other
   * language must be mapped to one of them by the caller.
   */
  public static final int img_position_logo_cn = 0x7f080348;

  public static final int img_position_logo_en = 0x7f080349;

  public static final int img_share_head_en = 0x7f08034a;

  public static final int img_share_head_zh = 0x7f08034b;

  /**
   * Four indexes, 0x34c through 0x34f, are unused between img_share_head_zh at 0x34b and this
   * 0x350.
   */
  public static final int img_vertical_dash_line = 0x7f080350;

  public static final int indeterminate_static = 0x7f080351;

  public static final int interval_bg_shape = 0x7f080352;

  /**
   * Opens a run of 98 fields on the consecutive indexes 0x353 through 0x3b4 (851 through 948)
   * without any unused index.
   */
  public static final int ixrerex_bottom_sheet_background = 0x7f080353;

  public static final int ixrerex_circular_text_background = 0x7f080354;

  public static final int ixrerex_di_driver_license_brazil = 0x7f080355;

  public static final int ixrerex_eidas_background = 0x7f080356;

  public static final int ixrerex_eidas_foreground = 0x7f080357;

  public static final int ixrerex_eidas_logo = 0x7f080358;

  public static final int ixrerex_fastscroll_bar = 0x7f080359;

  public static final int ixrerex_fastscroll_thumb = 0x7f08035a;

  public static final int ixrerex_ic_back = 0x7f08035b;

  public static final int ixrerex_ic_back_dark = 0x7f08035c;

  public static final int ixrerex_ic_back_white = 0x7f08035d;

  public static final int ixrerex_ic_camera = 0x7f08035e;

  public static final int ixrerex_ic_card_back = 0x7f08035f;

  public static final int ixrerex_ic_card_front = 0x7f080360;

  public static final int ixrerex_ic_checkmark = 0x7f080361;

  public static final int ixrerex_ic_checkmark_circle = 0x7f080362;

  public static final int ixrerex_ic_checkmark_small = 0x7f080363;

  public static final int ixrerex_ic_chevron_right = 0x7f080364;

  public static final int ixrerex_ic_circle_animated = 0x7f080365;

  public static final int ixrerex_ic_circle_checkmark = 0x7f080366;

  public static final int ixrerex_ic_clear_white = 0x7f080367;

  public static final int ixrerex_ic_close = 0x7f080368;

  public static final int ixrerex_ic_close_dark = 0x7f080369;

  public static final int ixrerex_ic_crosshair_tl = 0x7f08036a;

  public static final int ixrerex_ic_di = 0x7f08036b;

  public static final int ixrerex_ic_di_driver_license = 0x7f08036c;

  public static final int ixrerex_ic_driver_license = 0x7f08036d;

  public static final int ixrerex_ic_error_plain = 0x7f08036e;

  public static final int ixrerex_ic_face = 0x7f08036f;

  public static final int ixrerex_ic_face_oval_background = 0x7f080370;

  public static final int ixrerex_ic_face_oval_outline = 0x7f080371;

  public static final int ixrerex_ic_face_oval_success = 0x7f080372;

  public static final int ixrerex_ic_face_reject_dark = 0x7f080373;

  public static final int ixrerex_ic_face_reject_lighting = 0x7f080374;

  public static final int ixrerex_ic_face_reject_movement = 0x7f080375;

  public static final int ixrerex_ic_face_reject_multiple = 0x7f080376;

  public static final int ixrerex_ic_face_reject_sunglasses = 0x7f080377;

  public static final int ixrerex_ic_focus = 0x7f080378;

  public static final int ixrerex_ic_green_checkmark = 0x7f080379;

  public static final int ixrerex_ic_help = 0x7f08037a;

  public static final int ixrerex_ic_help_dark = 0x7f08037b;

  public static final int ixrerex_ic_id_card = 0x7f08037c;

  public static final int ixrerex_ic_loading_checkmark = 0x7f08037d;

  public static final int ixrerex_ic_loading_exclamation = 0x7f08037e;

  public static final int ixrerex_ic_loading_gradient = 0x7f08037f;

  public static final int ixrerex_ic_loading_gradient_error = 0x7f080380;

  public static final int ixrerex_ic_loading_plain = 0x7f080381;

  public static final int ixrerex_ic_nfc_success = 0x7f080382;

  public static final int ixrerex_ic_passport = 0x7f080383;

  public static final int ixrerex_ic_powered_by_ixrerex = 0x7f080384;

  public static final int ixrerex_ic_processing_success = 0x7f080385;

  public static final int ixrerex_ic_progress_bar = 0x7f080386;

  public static final int ixrerex_ic_progress_lane = 0x7f080387;

  public static final int ixrerex_ic_reject_face_general = 0x7f080388;

  public static final int ixrerex_ic_scan_indicator = 0x7f080389;

  public static final int ixrerex_ic_scan_indicator_animated = 0x7f08038a;

  public static final int ixrerex_ic_scan_plus = 0x7f08038b;

  public static final int ixrerex_ic_scrim_circle = 0x7f08038c;

  public static final int ixrerex_ic_search = 0x7f08038d;

  public static final int ixrerex_ic_shield = 0x7f08038e;

  public static final int ixrerex_ic_switch_camera = 0x7f08038f;

  public static final int ixrerex_ic_upload = 0x7f080390;

  public static final int ixrerex_ic_visa = 0x7f080391;

  public static final int ixrerex_list_item = 0x7f080392;

  public static final int ixrerex_list_item_transparent = 0x7f080393;

  public static final int ixrerex_liveness_overlay_bg = 0x7f080394;

  public static final int ixrerex_liveness_overlay_layer_list = 0x7f080395;

  public static final int ixrerex_liveness_overlay_main = 0x7f080396;

  public static final int ixrerex_liveness_overlay_main_animated = 0x7f080397;

  public static final int ixrerex_liveness_overlay_outer = 0x7f080398;

  public static final int ixrerex_nfc_check_white = 0x7f080399;

  public static final int ixrerex_nfc_device = 0x7f08039a;

  public static final int ixrerex_nfc_done = 0x7f08039b;

  public static final int ixrerex_nfc_id_card = 0x7f08039c;

  public static final int ixrerex_nfc_pp_cover = 0x7f08039d;

  public static final int ixrerex_nfc_pp_cover_only = 0x7f08039e;

  public static final int ixrerex_nfc_pp_open = 0x7f08039f;

  public static final int ixrerex_nfc_pp_page = 0x7f0803a0;

  public static final int ixrerex_rounded_bottom_list_item = 0x7f0803a1;

  public static final int ixrerex_rounded_chip = 0x7f0803a2;

  public static final int ixrerex_rounded_list_item = 0x7f0803a3;

  public static final int ixrerex_rounded_list_item_outlined = 0x7f0803a4;

  public static final int ixrerex_rounded_text_background = 0x7f0803a5;

  public static final int ixrerex_rounded_top_list_item = 0x7f0803a6;

  public static final int ixrerex_search_bubble_border = 0x7f0803a7;

  public static final int ixrerex_selector_fastscroll_bar = 0x7f0803a8;

  public static final int ixrerex_selector_fastscroll_thumb = 0x7f0803a9;

  /**
   * The shutter button entries give plain, dark, normal, pressed and state forms, each as its own
   * ID; a _state or _background field does not replace the images it is named after.
   */
  public static final int ixrerex_shutter_button = 0x7f0803aa;

  public static final int ixrerex_shutter_button_background = 0x7f0803ab;

  public static final int ixrerex_shutter_button_dark = 0x7f0803ac;

  public static final int ixrerex_shutter_button_dark_background = 0x7f0803ad;

  public static final int ixrerex_shutter_button_dark_normal = 0x7f0803ae;

  public static final int ixrerex_shutter_button_dark_pressed = 0x7f0803af;

  public static final int ixrerex_shutter_button_dark_state = 0x7f0803b0;

  public static final int ixrerex_shutter_button_normal = 0x7f0803b1;

  public static final int ixrerex_shutter_button_pressed = 0x7f0803b2;

  public static final int ixrerex_shutter_button_state = 0x7f0803b3;

  public static final int ixrerex_upload_file = 0x7f0803b4;

  public static final int ksw_md_thumb = 0x7f0803b5;

  public static final int ll_indicators_bg = 0x7f0803b6;

  /**
   * Eleven entries fill 0x3b7 through 0x3c1, and m3_avd_hide_password at 0x3b7 is distinct from
   * avd_hide_password at 0x9b.
   */
  public static final int m3_avd_hide_password = 0x7f0803b7;

  public static final int m3_avd_show_password = 0x7f0803b8;

  public static final int m3_bottom_sheet_drag_handle = 0x7f0803b9;

  public static final int m3_password_eye = 0x7f0803ba;

  public static final int m3_popupmenu_background_overlay = 0x7f0803bb;

  public static final int m3_radiobutton_ripple = 0x7f0803bc;

  public static final int m3_selection_control_ripple = 0x7f0803bd;

  public static final int m3_tabs_background = 0x7f0803be;

  public static final int m3_tabs_line_indicator = 0x7f0803bf;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0803c0;

  public static final int m3_tabs_transparent_background = 0x7f0803c1;

  public static final int material_cursor_drawable = 0x7f0803c2;

  public static final int material_ic_calendar_black_24dp = 0x7f0803c3;

  public static final int material_ic_clear_black_24dp = 0x7f0803c4;

  public static final int material_ic_edit_black_24dp = 0x7f0803c5;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803c6;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803c7;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803c8;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803c9;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803ca;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803cb;

  /**
   * Nine entries fill 0x3cc through 0x3d4, with large and small, blue and white bubble variants
   * each separate.
   */
  public static final int messenger_bubble_large_blue = 0x7f0803cc;

  public static final int messenger_bubble_large_white = 0x7f0803cd;

  public static final int messenger_bubble_small_blue = 0x7f0803ce;

  public static final int messenger_bubble_small_white = 0x7f0803cf;

  public static final int messenger_button_blue_bg_round = 0x7f0803d0;

  public static final int messenger_button_blue_bg_selector = 0x7f0803d1;

  public static final int messenger_button_send_round_shadow = 0x7f0803d2;

  public static final int messenger_button_white_bg_round = 0x7f0803d3;

  public static final int messenger_button_white_bg_selector = 0x7f0803d4;

  /**
   * 0x3d5 is unused before this 0x3d6. From here 37 entries run unbroken to
   * mtrl_tabs_default_indicator at 0x3fa.
   */
  public static final int mtrl_bottomsheet_drag_handle = 0x7f0803d6;

  /**
   * The checkbox button icon names join two states as from_to, for example checked_indeterminate
   * at 0x3da and indeterminate_checked at 0x3dc. Reversing the order of the states names a
   * different entry.
   */
  public static final int mtrl_checkbox_button = 0x7f0803d7;

  public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0803d8;

  public static final int mtrl_checkbox_button_icon = 0x7f0803d9;

  public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0803da;

  public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0803db;

  public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0803dc;

  public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0803dd;

  public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0803de;

  public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0803df;

  public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0803e0;

  public static final int mtrl_dialog_background = 0x7f0803e1;

  public static final int mtrl_dropdown_arrow = 0x7f0803e2;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0803e3;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0803e4;

  public static final int mtrl_ic_cancel = 0x7f0803e5;

  public static final int mtrl_ic_check_mark = 0x7f0803e6;

  public static final int mtrl_ic_checkbox_checked = 0x7f0803e7;

  public static final int mtrl_ic_checkbox_unchecked = 0x7f0803e8;

  public static final int mtrl_ic_error = 0x7f0803e9;

  public static final int mtrl_ic_indeterminate = 0x7f0803ea;

  public static final int mtrl_navigation_bar_item_background = 0x7f0803eb;

  public static final int mtrl_popupmenu_background = 0x7f0803ec;

  public static final int mtrl_popupmenu_background_overlay = 0x7f0803ed;

  /**
   * Ten switch thumb entries fill 0x3ee through 0x3f7, each named after a state or a transition
   * between two states.
   */
  public static final int mtrl_switch_thumb = 0x7f0803ee;

  public static final int mtrl_switch_thumb_checked = 0x7f0803ef;

  public static final int mtrl_switch_thumb_checked_pressed = 0x7f0803f0;

  public static final int mtrl_switch_thumb_checked_unchecked = 0x7f0803f1;

  public static final int mtrl_switch_thumb_pressed = 0x7f0803f2;

  public static final int mtrl_switch_thumb_pressed_checked = 0x7f0803f3;

  public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f0803f4;

  public static final int mtrl_switch_thumb_unchecked = 0x7f0803f5;

  public static final int mtrl_switch_thumb_unchecked_checked = 0x7f0803f6;

  public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f0803f7;

  public static final int mtrl_switch_track = 0x7f0803f8;

  public static final int mtrl_switch_track_decoration = 0x7f0803f9;

  public static final int mtrl_tabs_default_indicator = 0x7f0803fa;

  public static final int my_seek_bar_style = 0x7f0803fb;

  public static final int navigation_empty_icon = 0x7f0803fc;

  public static final int normal_state = 0x7f0803fd;

  /**
   * Thirteen entries fill 0x3fe through 0x40a without a break.
   */
  public static final int notification_action_background = 0x7f0803fe;

  public static final int notification_bg = 0x7f0803ff;

  public static final int notification_bg_low = 0x7f080400;

  public static final int notification_bg_low_normal = 0x7f080401;

  public static final int notification_bg_low_pressed = 0x7f080402;

  public static final int notification_bg_normal = 0x7f080403;

  public static final int notification_bg_normal_pressed = 0x7f080404;

  public static final int notification_icon_background = 0x7f080405;

  public static final int notification_oversize_large_icon_bg = 0x7f080406;

  public static final int notification_template_icon_bg = 0x7f080407;

  public static final int notification_template_icon_low_bg = 0x7f080408;

  public static final int notification_tile_bg = 0x7f080409;

  public static final int notify_panel_notification_icon_bg = 0x7f08040a;

  /**
   * Nineteen indexes, 0x40b through 0x41d (1035 through 1053), lie unused between
   * notify_panel_notification_icon_bg at 0x40a and this 0x41e, the second widest such run here.
   */
  public static final int pay_button_generic_background_dark = 0x7f08041e;

  public static final int pay_button_generic_background_light = 0x7f08041f;

  public static final int pay_button_generic_background_mask_dark = 0x7f080420;

  public static final int pay_button_generic_background_mask_light = 0x7f080421;

  /**
   * The four photo masks fill 0x422 through 0x425. Choosing one for a capture step needs an
   * explicit mapping, because the names carry no ordering that matches their use.
   */
  public static final int photo_mask_def = 0x7f080422;

  public static final int photo_mask_holding_card = 0x7f080423;

  public static final int photo_mask_id_card = 0x7f080424;

  public static final int photo_mask_selfie = 0x7f080425;

  public static final int pic_bg_position = 0x7f080426;

  public static final int progress_bar_states = 0x7f080427;

  public static final int quickcontact_drop_shadow = 0x7f080428;

  public static final int radio_button = 0x7f080429;

  public static final int rbtn_alerts_selector = 0x7f08042a;

  public static final int rbtn_choice_selector = 0x7f08042b;

  public static final int round_dot = 0x7f08042c;

  public static final int round_dot_below = 0x7f08042d;

  public static final int round_text_view = 0x7f08042e;

  public static final int rounded_frame = 0x7f08042f;

  /**
   * Twenty-two entries fill 0x430 through 0x445 without a break, with on and off forms as separate
   * IDs.
   */
  public static final int scankit_appbar_pressed_selected = 0x7f080430;

  public static final int scankit_appbar_pressed_shape = 0x7f080431;

  public static final int scankit_back = 0x7f080432;

  public static final int scankit_dialog_bg = 0x7f080433;

  public static final int scankit_flash_selected_selector2 = 0x7f080434;

  public static final int scankit_flash_selector = 0x7f080435;

  public static final int scankit_flashlight_layer_off = 0x7f080436;

  public static final int scankit_flashlight_layer_on = 0x7f080437;

  public static final int scankit_flashlight_off = 0x7f080438;

  public static final int scankit_flashlight_on = 0x7f080439;

  public static final int scankit_gradient_above = 0x7f08043a;

  public static final int scankit_gradient_below = 0x7f08043b;

  public static final int scankit_hivision_light = 0x7f08043c;

  public static final int scankit_ic_back = 0x7f08043d;

  public static final int scankit_ic_light_off = 0x7f08043e;

  public static final int scankit_ic_light_on = 0x7f08043f;

  public static final int scankit_ic_photo = 0x7f080440;

  public static final int scankit_off_scan_lebal = 0x7f080441;

  public static final int scankit_off_scan_lebal_unselect = 0x7f080442;

  public static final int scankit_photo = 0x7f080443;

  public static final int scankit_scan_light = 0x7f080444;

  public static final int scankit_scan_tail = 0x7f080445;

  public static final int scrollbar_thumb_t3 = 0x7f080446;

  public static final int scrollbar_thumb_t4 = 0x7f080447;

  public static final int selected_state = 0x7f080448;

  public static final int selector_color_hint_panel = 0x7f080449;

  public static final int selector_items_country_background = 0x7f08044a;

  /**
   * 0x44b is unused between selector_items_country_background at 0x44a and this 0x44c.
   */
  public static final int shadow = 0x7f08044c;

  /**
   * Opens the shape_ fields, which span 0x44d through 0x53a (1101 through 1338), 238 indexes. Only
   * 215 of those have a shape_ constant; the other 23 are unused.
   */
  public static final int shape_b10_gradient_top_corner10 = 0x7f08044d;

  public static final int shape_b11_bottom_left_top_right_corner10 = 0x7f08044e;

  /**
   * The corner entries sort by text: corner1 0x44f, corner10 0x450, corner12 0x451, corner15
   * 0x452, corner4 0x453, corner6 0x454, corner8 0x455. A larger radius does not imply a larger
   * ID.
   */
  public static final int shape_b1_corner1 = 0x7f08044f;

  public static final int shape_b1_corner10 = 0x7f080450;

  public static final int shape_b1_corner12 = 0x7f080451;

  public static final int shape_b1_corner15 = 0x7f080452;

  public static final int shape_b1_corner4 = 0x7f080453;

  public static final int shape_b1_corner6 = 0x7f080454;

  public static final int shape_b1_corner8 = 0x7f080455;

  public static final int shape_b1_left_corner10 = 0x7f080456;

  public static final int shape_b1_right_corner10 = 0x7f080457;

  public static final int shape_b1_stroke_corner10 = 0x7f080458;

  public static final int shape_b1_stroke_corner3 = 0x7f080459;

  public static final int shape_b2_corner10 = 0x7f08045a;

  public static final int shape_b2_corner56 = 0x7f08045b;

  public static final int shape_b2_corner8 = 0x7f08045c;

  public static final int shape_b3_corner10 = 0x7f08045d;

  public static final int shape_b3_corner16 = 0x7f08045e;

  public static final int shape_b3_corner56 = 0x7f08045f;

  public static final int shape_b3_corner6 = 0x7f080460;

  public static final int shape_b3_corner8 = 0x7f080461;

  public static final int shape_b6_corner10 = 0x7f080462;

  public static final int shape_b6_corner16 = 0x7f080463;

  public static final int shape_b6_corner3 = 0x7f080464;

  public static final int shape_b6_corner4 = 0x7f080465;

  public static final int shape_b6_corner6 = 0x7f080466;

  public static final int shape_b7_corner6 = 0x7f080467;

  public static final int shape_b7_stroke_w4_corner10 = 0x7f080468;

  public static final int shape_b8_corner10 = 0x7f080469;

  public static final int shape_b8_top_corner10 = 0x7f08046a;

  public static final int shape_b9_corner16 = 0x7f08046b;

  public static final int shape_b9_gradient_corner10 = 0x7f08046c;

  public static final int shape_bg_card_highlight_radius16 = 0x7f08046d;

  public static final int shape_bg_card_highlight_radius6 = 0x7f08046e;

  public static final int shape_bg_card_highlight_radius8 = 0x7f08046f;

  public static final int shape_bg_card_line_very_light_radius4 = 0x7f080470;

  public static final int shape_bg_card_overlay_radius8 = 0x7f080471;

  public static final int shape_bg_card_radius10 = 0x7f080472;

  public static final int shape_bg_card_radius12 = 0x7f080473;

  public static final int shape_bg_card_radius16 = 0x7f080474;

  public static final int shape_bg_card_radius4 = 0x7f080475;

  public static final int shape_bg_card_radius6 = 0x7f080476;

  public static final int shape_bg_card_radius8 = 0x7f080477;

  public static final int shape_bg_card_solid_very_light_radius12 = 0x7f080478;

  public static final int shape_bg_card_stroke_bg_red_radius10 = 0x7f080479;

  public static final int shape_bg_card_stroke_r1_corner10 = 0x7f08047a;

  public static final int shape_bg_card_very_light_line_split_very_light_radius12 = 0x7f08047b;

  public static final int shape_bg_card_very_light_line_split_very_light_radius16 = 0x7f08047c;

  public static final int shape_bg_card_very_light_line_very_light_radius12 = 0x7f08047d;

  public static final int shape_bg_card_white_radius10 = 0x7f08047e;

  public static final int shape_bg_card_white_radius12 = 0x7f08047f;

  public static final int shape_bg_highlight_40p_radius12 = 0x7f080480;

  public static final int shape_bg_highlight_radius12 = 0x7f080481;

  public static final int shape_bg_highlight_radius8 = 0x7f080482;

  public static final int shape_bg_hintbar_blue_radius12 = 0x7f080483;

  public static final int shape_bg_l6_gradient_angle0 = 0x7f080484;

  public static final int shape_bg_line_split1_radius8 = 0x7f080485;

  /**
   * 0x486 is unused between shape_bg_line_split1_radius8 at 0x485 and this 0x487.
   */
  public static final int shape_bg_orange_radius6 = 0x7f080487;

  public static final int shape_bg_orange_stroke_radius8 = 0x7f080488;

  public static final int shape_bg_p6_gradient_angle0 = 0x7f080489;

  public static final int shape_bg_page_corner10 = 0x7f08048a;

  public static final int shape_bg_page_corner18 = 0x7f08048b;

  public static final int shape_bg_pop_gray_radius4 = 0x7f08048c;

  public static final int shape_bg_pop_radius12 = 0x7f08048d;

  public static final int shape_bg_pop_radius24 = 0x7f08048e;

  public static final int shape_bg_pop_radius24_top = 0x7f08048f;

  public static final int shape_bg_pop_radius8 = 0x7f080490;

  public static final int shape_bg_red_radius10 = 0x7f080491;

  public static final int shape_bg_search_radius14 = 0x7f080492;

  public static final int shape_bg_search_radius20 = 0x7f080493;

  public static final int shape_bg_stable_radius6 = 0x7f080494;

  public static final int shape_bg_stable_semi_radius6 = 0x7f080495;

  public static final int shape_bg_white_radius10 = 0x7f080496;

  /**
   * 0x497 is unused between shape_bg_white_radius10 at 0x496 and this 0x498.
   */
  public static final int shape_c9_corner56 = 0x7f080498;

  public static final int shape_circle_b1_radius14 = 0x7f080499;

  public static final int shape_circle_bg_highlight = 0x7f08049a;

  public static final int shape_circle_ced5de_radius = 0x7f08049b;

  public static final int shape_circle_w3_radius14 = 0x7f08049c;

  public static final int shape_ct_bg_card_corner10 = 0x7f08049d;

  public static final int shape_ct_bg_card_stroke_r1_corner10 = 0x7f08049e;

  /**
   * The data shapes give down, down_part and down_part1 at 0x49f through 0x4a1 and up, up_part and
   * up_part1 at 0x4a2 through 0x4a4, so each up member is its down member plus 3 here, but only
   * because of where the names sort.
   */
  public static final int shape_data_down = 0x7f08049f;

  public static final int shape_data_down_part = 0x7f0804a0;

  public static final int shape_data_down_part1 = 0x7f0804a1;

  public static final int shape_data_up = 0x7f0804a2;

  public static final int shape_data_up_part = 0x7f0804a3;

  public static final int shape_data_up_part1 = 0x7f0804a4;

  public static final int shape_date_item_selected = 0x7f0804a5;

  public static final int shape_disable_op_btn = 0x7f0804a6;

  public static final int shape_dot_b1_corner6 = 0x7f0804a7;

  public static final int shape_dot_icon_h3_corner6 = 0x7f0804a8;

  public static final int shape_dot_l1_size4 = 0x7f0804a9;

  public static final int shape_dot_p1_size4 = 0x7f0804aa;

  public static final int shape_g2_corner12_right = 0x7f0804ab;

  public static final int shape_g2_corner4 = 0x7f0804ac;

  public static final int shape_gradient_op_btn = 0x7f0804ad;

  public static final int shape_gradient_op_stroke_btn = 0x7f0804ae;

  public static final int shape_gray_radius4 = 0x7f0804af;

  /**
   * Six indexes, 0x4b0 through 0x4b5, are unused between shape_gray_radius4 at 0x4af and this
   * 0x4b6.
   */
  public static final int shape_icon_h3_radius3 = 0x7f0804b6;

  public static final int shape_icon_warn_radius4 = 0x7f0804b7;

  /**
   * The index content cards are bottom 0x4b8, middle 0x4b9, single 0x4ba and top 0x4bb. That is
   * text order, not top-to-bottom position, so a list adapter must map a row's position to a field
   * explicitly.
   */
  public static final int shape_index_content_card_bottom = 0x7f0804b8;

  public static final int shape_index_content_card_middle = 0x7f0804b9;

  public static final int shape_index_content_card_single = 0x7f0804ba;

  public static final int shape_index_content_card_top = 0x7f0804bb;

  public static final int shape_l1_corner10 = 0x7f0804bc;

  public static final int shape_l1_corner6 = 0x7f0804bd;

  public static final int shape_l1_corner8 = 0x7f0804be;

  public static final int shape_l1_stroke_corner19 = 0x7f0804bf;

  public static final int shape_l3_gradient_angle90 = 0x7f0804c0;

  public static final int shape_l5_corner3 = 0x7f0804c1;

  public static final int shape_l5_corner4 = 0x7f0804c2;

  public static final int shape_l5_corner6 = 0x7f0804c3;

  public static final int shape_line_dash_w6_dash4_gap4 = 0x7f0804c4;

  public static final int shape_line_highlight_radius12 = 0x7f0804c5;

  public static final int shape_line_highlight_radius16 = 0x7f0804c6;

  public static final int shape_line_split1_stroke05_radius8 = 0x7f0804c7;

  public static final int shape_line_split2_stroke_radius28 = 0x7f0804c8;

  public static final int shape_line_split3_stroke_corner12 = 0x7f0804c9;

  /**
   * Thirteen indexes, 0x4ca through 0x4d6, are unused between shape_line_split3_stroke_corner12 at
   * 0x4c9 and this 0x4d7.
   */
  public static final int shape_o1_corner10 = 0x7f0804d7;

  public static final int shape_o1_corner34 = 0x7f0804d8;

  public static final int shape_o1_corner5 = 0x7f0804d9;

  public static final int shape_o2_corner16 = 0x7f0804da;

  public static final int shape_op12_corner4 = 0x7f0804db;

  public static final int shape_op9_stroke_corner4 = 0x7f0804dc;

  public static final int shape_op_bg_corner10 = 0x7f0804dd;

  /**
   * 0x4de is unused between shape_op_bg_corner10 at 0x4dd and this 0x4df.
   */
  public static final int shape_p1_corner10 = 0x7f0804df;

  public static final int shape_p1_corner6 = 0x7f0804e0;

  public static final int shape_p1_corner8 = 0x7f0804e1;

  public static final int shape_p1_stroke_corner19 = 0x7f0804e2;

  public static final int shape_p3_gradient_angle90 = 0x7f0804e3;

  public static final int shape_p5_corner3 = 0x7f0804e4;

  public static final int shape_p5_corner4 = 0x7f0804e5;

  public static final int shape_p5_corner6 = 0x7f0804e6;

  public static final int shape_r1_corner10 = 0x7f0804e7;

  public static final int shape_r1_corner16 = 0x7f0804e8;

  public static final int shape_r1_corner56 = 0x7f0804e9;

  public static final int shape_r1_corner9 = 0x7f0804ea;

  public static final int shape_r2_corner8 = 0x7f0804eb;

  public static final int shape_r2_stroke_r1_corner4 = 0x7f0804ec;

  public static final int shape_r3_stroke05_corner10 = 0x7f0804ed;

  public static final int shape_rectangle_dashed_b1 = 0x7f0804ee;

  public static final int shape_red_dot = 0x7f0804ef;

  /**
   * The semicircle shapes are bottom at 0x4f0 and top at 0x4f1; which half is which comes only
   * from the field name.
   */
  public static final int shape_semicircle_bottom_w23_radius5 = 0x7f0804f0;

  public static final int shape_semicircle_top_w23_radius5 = 0x7f0804f1;

  public static final int shape_stroke_b6_corner10 = 0x7f0804f2;

  public static final int shape_stroke_card_white_corner12 = 0x7f0804f3;

  public static final int shape_stroke_w6_corner10 = 0x7f0804f4;

  public static final int shape_stroke_w6_corner6 = 0x7f0804f5;

  public static final int shape_stroke_w6_corner6_op = 0x7f0804f6;

  public static final int shape_stroke_w6_corner8 = 0x7f0804f7;

  public static final int shape_switch_ios_background_selector = 0x7f0804f8;

  public static final int shape_switch_ios_thumb_selector = 0x7f0804f9;

  public static final int shape_t0_corner16 = 0x7f0804fa;

  public static final int shape_t0_corner4 = 0x7f0804fb;

  public static final int shape_t0_corner8 = 0x7f0804fc;

  public static final int shape_t0_top_corner10 = 0x7f0804fd;

  public static final int shape_t1_stroke_corner19 = 0x7f0804fe;

  public static final int shape_t3_corner15 = 0x7f0804ff;

  public static final int shape_t4_corner15 = 0x7f080500;

  public static final int shape_t4_corner4 = 0x7f080501;

  public static final int shape_t6_corner28 = 0x7f080502;

  public static final int shape_transparent_corner4 = 0x7f080503;

  public static final int shape_unread_hint = 0x7f080504;

  public static final int shape_w10_corner3 = 0x7f080505;

  public static final int shape_w11_corner10 = 0x7f080506;

  public static final int shape_w11_corner16 = 0x7f080507;

  public static final int shape_w11_corner28 = 0x7f080508;

  public static final int shape_w13_corner10 = 0x7f080509;

  public static final int shape_w15_corner8 = 0x7f08050a;

  public static final int shape_w18_corner10 = 0x7f08050b;

  public static final int shape_w1_top_corner10 = 0x7f08050c;

  public static final int shape_w20_stroke_corner19 = 0x7f08050d;

  public static final int shape_w23_top_corner10 = 0x7f08050e;

  public static final int shape_w24_gradient_corner10 = 0x7f08050f;

  public static final int shape_w26_corner4 = 0x7f080510;

  public static final int shape_w26_corner6 = 0x7f080511;

  public static final int shape_w28_corner38 = 0x7f080512;

  public static final int shape_w2_bottom_corner10 = 0x7f080513;

  /**
   * The shape_w2 corners again sort as text, corner10 0x514, corner12 0x515, corner20 0x516,
   * corner4 0x517, corner6 0x518, corner8 0x519, so a corner size cannot be turned into an ID
   * offset.
   */
  public static final int shape_w2_corner10 = 0x7f080514;

  public static final int shape_w2_corner12 = 0x7f080515;

  public static final int shape_w2_corner20 = 0x7f080516;

  public static final int shape_w2_corner4 = 0x7f080517;

  public static final int shape_w2_corner6 = 0x7f080518;

  public static final int shape_w2_corner8 = 0x7f080519;

  public static final int shape_w2_rectange = 0x7f08051a;

  public static final int shape_w2_stroke_t3_corner200 = 0x7f08051b;

  public static final int shape_w2_stroke_t4_corner10 = 0x7f08051c;

  public static final int shape_w2_top_corner10 = 0x7f08051d;

  public static final int shape_w2_top_corner16 = 0x7f08051e;

  public static final int shape_w34_gradient_angle270 = 0x7f08051f;

  public static final int shape_w35_gradient_angle270 = 0x7f080520;

  public static final int shape_w3_bottom_corner10 = 0x7f080521;

  public static final int shape_w3_corner10 = 0x7f080522;

  public static final int shape_w3_corner12_right = 0x7f080523;

  public static final int shape_w3_corner16 = 0x7f080524;

  public static final int shape_w3_corner25 = 0x7f080525;

  public static final int shape_w3_corner28 = 0x7f080526;

  public static final int shape_w3_corner4 = 0x7f080527;

  public static final int shape_w3_corner6 = 0x7f080528;

  public static final int shape_w3_corner8 = 0x7f080529;

  public static final int shape_w3_radius12 = 0x7f08052a;

  public static final int shape_w3_stroke_b1_corner6 = 0x7f08052b;

  public static final int shape_w3_stroke_r1_corner10 = 0x7f08052c;

  public static final int shape_w3_top_corner10 = 0x7f08052d;

  public static final int shape_w4_corner10 = 0x7f08052e;

  public static final int shape_w4_corner6 = 0x7f08052f;

  public static final int shape_w6_corner4 = 0x7f080530;

  public static final int shape_w6_corner52 = 0x7f080531;

  public static final int shape_w6_corner6 = 0x7f080532;

  public static final int shape_w8_bottom_corner10 = 0x7f080533;

  public static final int shape_w8_corner10 = 0x7f080534;

  public static final int shape_w8_top_corner10 = 0x7f080535;

  public static final int shape_w9_corner10 = 0x7f080536;

  public static final int shape_w9_corner4 = 0x7f080537;

  /**
   * 0x538 is unused between shape_w9_corner4 at 0x537 and this 0x539.
   */
  public static final int shape_y2_corner12_right = 0x7f080539;

  public static final int shape_yellow_semi4_line_split3_radius12 = 0x7f08053a;

  /**
   * Opens a run of 368 fields on the consecutive indexes 0x53b through 0x6aa (1339 through 1706),
   * with no unused index anywhere inside it.
   */
  public static final int sns_bg_bottom_sheet_dialog_fragment = 0x7f08053b;

  public static final int sns_bg_circle = 0x7f08053c;

  public static final int sns_bg_file_item = 0x7f08053d;

  public static final int sns_bg_iddoc_warning = 0x7f08053e;

  public static final int sns_bg_image_button = 0x7f08053f;

  public static final int sns_bg_rounded_divider = 0x7f080540;

  public static final int sns_bg_selfie_rounded_rectangle = 0x7f080541;

  public static final int sns_bg_selfie_stop_rectangle = 0x7f080542;

  public static final int sns_bg_sumsubid_banner = 0x7f080543;

  public static final int sns_bg_white_transparent_gradient = 0x7f080544;

  public static final int sns_circle_shape = 0x7f080545;

  public static final int sns_circular_progress_bar_countdown = 0x7f080546;

  public static final int sns_circular_progress_bar_recording = 0x7f080547;

  public static final int sns_divider_small = 0x7f080548;

  public static final int sns_file_items_separator = 0x7f080549;

  public static final int sns_flip = 0x7f08054a;

  public static final int sns_ic_attachment = 0x7f08054b;

  public static final int sns_ic_back = 0x7f08054c;

  public static final int sns_ic_calendar = 0x7f08054d;

  public static final int sns_ic_camera = 0x7f08054e;

  public static final int sns_ic_capture = 0x7f08054f;

  public static final int sns_ic_close = 0x7f080550;

  public static final int sns_ic_close_white = 0x7f080551;

  public static final int sns_ic_delete = 0x7f080552;

  public static final int sns_ic_done = 0x7f080553;

  public static final int sns_ic_earth = 0x7f080554;

  public static final int sns_ic_eid_can = 0x7f080555;

  public static final int sns_ic_email = 0x7f080556;

  public static final int sns_ic_error = 0x7f080557;

  public static final int sns_ic_error_refresh = 0x7f080558;

  public static final int sns_ic_error_robot = 0x7f080559;

  public static final int sns_ic_fatal = 0x7f08055a;

  public static final int sns_ic_fatal_error = 0x7f08055b;

  public static final int sns_ic_fatal_x = 0x7f08055c;

  /**
   * The flag fields form 258 consecutive entries, 0x55d through 0x65e (1373 through 1630). Most
   * suffixes are two letters, but the run also holds longer ones and a non-code name, so a
   * code-to-field mapping must handle more than two-letter input.
   */
  public static final int sns_ic_flag_ad = 0x7f08055d;

  public static final int sns_ic_flag_ae = 0x7f08055e;

  public static final int sns_ic_flag_af = 0x7f08055f;

  public static final int sns_ic_flag_ag = 0x7f080560;

  public static final int sns_ic_flag_ai = 0x7f080561;

  public static final int sns_ic_flag_al = 0x7f080562;

  public static final int sns_ic_flag_am = 0x7f080563;

  public static final int sns_ic_flag_an = 0x7f080564;

  public static final int sns_ic_flag_ao = 0x7f080565;

  public static final int sns_ic_flag_aq = 0x7f080566;

  public static final int sns_ic_flag_ar = 0x7f080567;

  public static final int sns_ic_flag_as = 0x7f080568;

  public static final int sns_ic_flag_at = 0x7f080569;

  public static final int sns_ic_flag_au = 0x7f08056a;

  public static final int sns_ic_flag_aw = 0x7f08056b;

  public static final int sns_ic_flag_ax = 0x7f08056c;

  public static final int sns_ic_flag_az = 0x7f08056d;

  public static final int sns_ic_flag_ba = 0x7f08056e;

  public static final int sns_ic_flag_bb = 0x7f08056f;

  public static final int sns_ic_flag_bd = 0x7f080570;

  public static final int sns_ic_flag_be = 0x7f080571;

  public static final int sns_ic_flag_bf = 0x7f080572;

  public static final int sns_ic_flag_bg = 0x7f080573;

  public static final int sns_ic_flag_bh = 0x7f080574;

  public static final int sns_ic_flag_bi = 0x7f080575;

  public static final int sns_ic_flag_bj = 0x7f080576;

  public static final int sns_ic_flag_bl = 0x7f080577;

  public static final int sns_ic_flag_bm = 0x7f080578;

  public static final int sns_ic_flag_bn = 0x7f080579;

  public static final int sns_ic_flag_bo = 0x7f08057a;

  /**
   * bq is followed by bq_bo, bq_sa and bq_se at 0x57b through 0x57e. A suffix built by lowercasing
   * a two-letter code alone can never reach the three underscore variants.
   */
  public static final int sns_ic_flag_bq = 0x7f08057b;

  public static final int sns_ic_flag_bq_bo = 0x7f08057c;

  public static final int sns_ic_flag_bq_sa = 0x7f08057d;

  public static final int sns_ic_flag_bq_se = 0x7f08057e;

  public static final int sns_ic_flag_br = 0x7f08057f;

  public static final int sns_ic_flag_bs = 0x7f080580;

  public static final int sns_ic_flag_bt = 0x7f080581;

  public static final int sns_ic_flag_bv = 0x7f080582;

  public static final int sns_ic_flag_bw = 0x7f080583;

  public static final int sns_ic_flag_by = 0x7f080584;

  public static final int sns_ic_flag_bz = 0x7f080585;

  public static final int sns_ic_flag_ca = 0x7f080586;

  public static final int sns_ic_flag_cc = 0x7f080587;

  public static final int sns_ic_flag_cd = 0x7f080588;

  public static final int sns_ic_flag_cf = 0x7f080589;

  public static final int sns_ic_flag_cg = 0x7f08058a;

  public static final int sns_ic_flag_ch = 0x7f08058b;

  public static final int sns_ic_flag_ci = 0x7f08058c;

  public static final int sns_ic_flag_ck = 0x7f08058d;

  public static final int sns_ic_flag_cl = 0x7f08058e;

  public static final int sns_ic_flag_cm = 0x7f08058f;

  public static final int sns_ic_flag_cn = 0x7f080590;

  public static final int sns_ic_flag_co = 0x7f080591;

  public static final int sns_ic_flag_cr = 0x7f080592;

  public static final int sns_ic_flag_cu = 0x7f080593;

  public static final int sns_ic_flag_cv = 0x7f080594;

  public static final int sns_ic_flag_cw = 0x7f080595;

  public static final int sns_ic_flag_cx = 0x7f080596;

  public static final int sns_ic_flag_cy = 0x7f080597;

  public static final int sns_ic_flag_cz = 0x7f080598;

  public static final int sns_ic_flag_de = 0x7f080599;

  public static final int sns_ic_flag_dj = 0x7f08059a;

  public static final int sns_ic_flag_dk = 0x7f08059b;

  public static final int sns_ic_flag_dm = 0x7f08059c;

  public static final int sns_ic_flag_do = 0x7f08059d;

  public static final int sns_ic_flag_dz = 0x7f08059e;

  public static final int sns_ic_flag_ec = 0x7f08059f;

  public static final int sns_ic_flag_ee = 0x7f0805a0;

  public static final int sns_ic_flag_eg = 0x7f0805a1;

  public static final int sns_ic_flag_eh = 0x7f0805a2;

  public static final int sns_ic_flag_er = 0x7f0805a3;

  public static final int sns_ic_flag_es = 0x7f0805a4;

  public static final int sns_ic_flag_et = 0x7f0805a5;

  /**
   * sns_ic_flag_eu at 0x5a6 sits among the two-letter flags in text order between et and fi, with
   * no separate grouping.
   */
  public static final int sns_ic_flag_eu = 0x7f0805a6;

  public static final int sns_ic_flag_fi = 0x7f0805a7;

  public static final int sns_ic_flag_fj = 0x7f0805a8;

  public static final int sns_ic_flag_fk = 0x7f0805a9;

  public static final int sns_ic_flag_fm = 0x7f0805aa;

  public static final int sns_ic_flag_fo = 0x7f0805ab;

  public static final int sns_ic_flag_fr = 0x7f0805ac;

  public static final int sns_ic_flag_ga = 0x7f0805ad;

  public static final int sns_ic_flag_gb = 0x7f0805ae;

  public static final int sns_ic_flag_gd = 0x7f0805af;

  public static final int sns_ic_flag_ge = 0x7f0805b0;

  public static final int sns_ic_flag_gf = 0x7f0805b1;

  public static final int sns_ic_flag_gg = 0x7f0805b2;

  public static final int sns_ic_flag_gh = 0x7f0805b3;

  public static final int sns_ic_flag_gi = 0x7f0805b4;

  public static final int sns_ic_flag_gl = 0x7f0805b5;

  public static final int sns_ic_flag_gm = 0x7f0805b6;

  public static final int sns_ic_flag_gn = 0x7f0805b7;

  public static final int sns_ic_flag_gp = 0x7f0805b8;

  public static final int sns_ic_flag_gq = 0x7f0805b9;

  public static final int sns_ic_flag_gr = 0x7f0805ba;

  public static final int sns_ic_flag_gs = 0x7f0805bb;

  public static final int sns_ic_flag_gt = 0x7f0805bc;

  public static final int sns_ic_flag_gu = 0x7f0805bd;

  public static final int sns_ic_flag_gw = 0x7f0805be;

  public static final int sns_ic_flag_gy = 0x7f0805bf;

  public static final int sns_ic_flag_hk = 0x7f0805c0;

  public static final int sns_ic_flag_hm = 0x7f0805c1;

  public static final int sns_ic_flag_hn = 0x7f0805c2;

  public static final int sns_ic_flag_hr = 0x7f0805c3;

  public static final int sns_ic_flag_ht = 0x7f0805c4;

  public static final int sns_ic_flag_hu = 0x7f0805c5;

  public static final int sns_ic_flag_id = 0x7f0805c6;

  public static final int sns_ic_flag_ie = 0x7f0805c7;

  public static final int sns_ic_flag_il = 0x7f0805c8;

  public static final int sns_ic_flag_im = 0x7f0805c9;

  public static final int sns_ic_flag_in = 0x7f0805ca;

  public static final int sns_ic_flag_io = 0x7f0805cb;

  public static final int sns_ic_flag_iq = 0x7f0805cc;

  public static final int sns_ic_flag_ir = 0x7f0805cd;

  public static final int sns_ic_flag_is = 0x7f0805ce;

  public static final int sns_ic_flag_it = 0x7f0805cf;

  public static final int sns_ic_flag_je = 0x7f0805d0;

  public static final int sns_ic_flag_jm = 0x7f0805d1;

  public static final int sns_ic_flag_jo = 0x7f0805d2;

  public static final int sns_ic_flag_jp = 0x7f0805d3;

  public static final int sns_ic_flag_ke = 0x7f0805d4;

  public static final int sns_ic_flag_kg = 0x7f0805d5;

  public static final int sns_ic_flag_kh = 0x7f0805d6;

  public static final int sns_ic_flag_ki = 0x7f0805d7;

  public static final int sns_ic_flag_km = 0x7f0805d8;

  public static final int sns_ic_flag_kn = 0x7f0805d9;

  public static final int sns_ic_flag_kp = 0x7f0805da;

  public static final int sns_ic_flag_kr = 0x7f0805db;

  public static final int sns_ic_flag_kw = 0x7f0805dc;

  public static final int sns_ic_flag_ky = 0x7f0805dd;

  public static final int sns_ic_flag_kz = 0x7f0805de;

  public static final int sns_ic_flag_la = 0x7f0805df;

  public static final int sns_ic_flag_lb = 0x7f0805e0;

  public static final int sns_ic_flag_lc = 0x7f0805e1;

  public static final int sns_ic_flag_li = 0x7f0805e2;

  public static final int sns_ic_flag_lk = 0x7f0805e3;

  public static final int sns_ic_flag_lr = 0x7f0805e4;

  public static final int sns_ic_flag_ls = 0x7f0805e5;

  public static final int sns_ic_flag_lt = 0x7f0805e6;

  public static final int sns_ic_flag_lu = 0x7f0805e7;

  public static final int sns_ic_flag_lv = 0x7f0805e8;

  public static final int sns_ic_flag_ly = 0x7f0805e9;

  public static final int sns_ic_flag_ma = 0x7f0805ea;

  public static final int sns_ic_flag_mc = 0x7f0805eb;

  public static final int sns_ic_flag_md = 0x7f0805ec;

  public static final int sns_ic_flag_me = 0x7f0805ed;

  public static final int sns_ic_flag_mf = 0x7f0805ee;

  public static final int sns_ic_flag_mg = 0x7f0805ef;

  public static final int sns_ic_flag_mh = 0x7f0805f0;

  public static final int sns_ic_flag_mk = 0x7f0805f1;

  public static final int sns_ic_flag_ml = 0x7f0805f2;

  public static final int sns_ic_flag_mm = 0x7f0805f3;

  public static final int sns_ic_flag_mn = 0x7f0805f4;

  public static final int sns_ic_flag_mo = 0x7f0805f5;

  public static final int sns_ic_flag_mp = 0x7f0805f6;

  public static final int sns_ic_flag_mq = 0x7f0805f7;

  /**
   * mq at 0x5f7 is followed by mqa at 0x5f8 and mqb at 0x5f9, three-letter suffixes that sort
   * directly after their two-letter prefix.
   */
  public static final int sns_ic_flag_mqa = 0x7f0805f8;

  public static final int sns_ic_flag_mqb = 0x7f0805f9;

  public static final int sns_ic_flag_mr = 0x7f0805fa;

  public static final int sns_ic_flag_ms = 0x7f0805fb;

  public static final int sns_ic_flag_mt = 0x7f0805fc;

  public static final int sns_ic_flag_mu = 0x7f0805fd;

  public static final int sns_ic_flag_mv = 0x7f0805fe;

  public static final int sns_ic_flag_mw = 0x7f0805ff;

  public static final int sns_ic_flag_mx = 0x7f080600;

  public static final int sns_ic_flag_my = 0x7f080601;

  public static final int sns_ic_flag_mz = 0x7f080602;

  public static final int sns_ic_flag_na = 0x7f080603;

  public static final int sns_ic_flag_nc = 0x7f080604;

  public static final int sns_ic_flag_ne = 0x7f080605;

  public static final int sns_ic_flag_nf = 0x7f080606;

  public static final int sns_ic_flag_ng = 0x7f080607;

  public static final int sns_ic_flag_ni = 0x7f080608;

  public static final int sns_ic_flag_nl = 0x7f080609;

  public static final int sns_ic_flag_no = 0x7f08060a;

  public static final int sns_ic_flag_np = 0x7f08060b;

  public static final int sns_ic_flag_nr = 0x7f08060c;

  public static final int sns_ic_flag_nu = 0x7f08060d;

  public static final int sns_ic_flag_nz = 0x7f08060e;

  public static final int sns_ic_flag_om = 0x7f08060f;

  public static final int sns_ic_flag_pa = 0x7f080610;

  public static final int sns_ic_flag_pe = 0x7f080611;

  public static final int sns_ic_flag_pf = 0x7f080612;

  public static final int sns_ic_flag_pg = 0x7f080613;

  public static final int sns_ic_flag_ph = 0x7f080614;

  public static final int sns_ic_flag_pk = 0x7f080615;

  public static final int sns_ic_flag_pl = 0x7f080616;

  /**
   * The placeholder entry at 0x617 (1559) sorts between pl at 0x616 and pm at 0x618 inside the
   * flag run. This class only holds the constant; choosing it when a code has no flag is up to the
   * caller.
   */
  public static final int sns_ic_flag_placeholder = 0x7f080617;

  public static final int sns_ic_flag_pm = 0x7f080618;

  public static final int sns_ic_flag_pn = 0x7f080619;

  public static final int sns_ic_flag_pr = 0x7f08061a;

  public static final int sns_ic_flag_ps = 0x7f08061b;

  public static final int sns_ic_flag_pt = 0x7f08061c;

  public static final int sns_ic_flag_pw = 0x7f08061d;

  public static final int sns_ic_flag_py = 0x7f08061e;

  public static final int sns_ic_flag_qa = 0x7f08061f;

  public static final int sns_ic_flag_re = 0x7f080620;

  public static final int sns_ic_flag_ro = 0x7f080621;

  public static final int sns_ic_flag_rs = 0x7f080622;

  public static final int sns_ic_flag_ru = 0x7f080623;

  public static final int sns_ic_flag_rw = 0x7f080624;

  public static final int sns_ic_flag_sa = 0x7f080625;

  public static final int sns_ic_flag_sb = 0x7f080626;

  public static final int sns_ic_flag_sc = 0x7f080627;

  public static final int sns_ic_flag_sd = 0x7f080628;

  public static final int sns_ic_flag_se = 0x7f080629;

  public static final int sns_ic_flag_sg = 0x7f08062a;

  public static final int sns_ic_flag_sh = 0x7f08062b;

  public static final int sns_ic_flag_si = 0x7f08062c;

  public static final int sns_ic_flag_sj = 0x7f08062d;

  public static final int sns_ic_flag_sk = 0x7f08062e;

  public static final int sns_ic_flag_sl = 0x7f08062f;

  public static final int sns_ic_flag_sm = 0x7f080630;

  public static final int sns_ic_flag_sn = 0x7f080631;

  public static final int sns_ic_flag_so = 0x7f080632;

  public static final int sns_ic_flag_sr = 0x7f080633;

  public static final int sns_ic_flag_ss = 0x7f080634;

  public static final int sns_ic_flag_st = 0x7f080635;

  public static final int sns_ic_flag_sv = 0x7f080636;

  public static final int sns_ic_flag_sx = 0x7f080637;

  public static final int sns_ic_flag_sy = 0x7f080638;

  public static final int sns_ic_flag_sz = 0x7f080639;

  public static final int sns_ic_flag_tc = 0x7f08063a;

  public static final int sns_ic_flag_td = 0x7f08063b;

  public static final int sns_ic_flag_tf = 0x7f08063c;

  public static final int sns_ic_flag_tg = 0x7f08063d;

  public static final int sns_ic_flag_th = 0x7f08063e;

  public static final int sns_ic_flag_tj = 0x7f08063f;

  public static final int sns_ic_flag_tk = 0x7f080640;

  public static final int sns_ic_flag_tl = 0x7f080641;

  public static final int sns_ic_flag_tm = 0x7f080642;

  public static final int sns_ic_flag_tn = 0x7f080643;

  public static final int sns_ic_flag_to = 0x7f080644;

  public static final int sns_ic_flag_tr = 0x7f080645;

  public static final int sns_ic_flag_tt = 0x7f080646;

  public static final int sns_ic_flag_tv = 0x7f080647;

  public static final int sns_ic_flag_tw = 0x7f080648;

  public static final int sns_ic_flag_tz = 0x7f080649;

  public static final int sns_ic_flag_ua = 0x7f08064a;

  public static final int sns_ic_flag_ug = 0x7f08064b;

  public static final int sns_ic_flag_um = 0x7f08064c;

  public static final int sns_ic_flag_us = 0x7f08064d;

  public static final int sns_ic_flag_uy = 0x7f08064e;

  public static final int sns_ic_flag_uz = 0x7f08064f;

  public static final int sns_ic_flag_va = 0x7f080650;

  public static final int sns_ic_flag_vc = 0x7f080651;

  public static final int sns_ic_flag_ve = 0x7f080652;

  public static final int sns_ic_flag_vg = 0x7f080653;

  public static final int sns_ic_flag_vi = 0x7f080654;

  public static final int sns_ic_flag_vn = 0x7f080655;

  public static final int sns_ic_flag_vu = 0x7f080656;

  public static final int sns_ic_flag_wf = 0x7f080657;

  public static final int sns_ic_flag_ws = 0x7f080658;

  public static final int sns_ic_flag_xk = 0x7f080659;

  public static final int sns_ic_flag_ye = 0x7f08065a;

  public static final int sns_ic_flag_yt = 0x7f08065b;

  public static final int sns_ic_flag_za = 0x7f08065c;

  public static final int sns_ic_flag_zm = 0x7f08065d;

  public static final int sns_ic_flag_zw = 0x7f08065e;

  /**
   * flash_off at 0x65f, flash_on at 0x660 and flash_on_filled at 0x661 are three IDs, so a filled
   * and an outline on-state must be chosen separately.
   */
  public static final int sns_ic_flash_off = 0x7f08065f;

  public static final int sns_ic_flash_on = 0x7f080660;

  public static final int sns_ic_flash_on_filled = 0x7f080661;

  public static final int sns_ic_gallery = 0x7f080662;

  public static final int sns_ic_id_hand = 0x7f080663;

  public static final int sns_ic_iddoc_driving_license = 0x7f080664;

  public static final int sns_ic_iddoc_error = 0x7f080665;

  public static final int sns_ic_iddoc_id_card = 0x7f080666;

  public static final int sns_ic_iddoc_passport = 0x7f080667;

  public static final int sns_ic_iddoc_proof_of_address = 0x7f080668;

  public static final int sns_ic_iddoc_residence_permit = 0x7f080669;

  public static final int sns_ic_iddoc_warning = 0x7f08066a;

  public static final int sns_ic_image = 0x7f08066b;

  public static final int sns_ic_info = 0x7f08066c;

  /**
   * The intro images pair do and dont, each with plain, _back and _passport forms, on 0x66d
   * through 0x672. Each side is three separate entries rather than one image with variants.
   */
  public static final int sns_ic_intro_do = 0x7f08066d;

  public static final int sns_ic_intro_do_back = 0x7f08066e;

  public static final int sns_ic_intro_do_passport = 0x7f08066f;

  public static final int sns_ic_intro_dont = 0x7f080670;

  public static final int sns_ic_intro_dont_back = 0x7f080671;

  public static final int sns_ic_intro_dont_passport = 0x7f080672;

  public static final int sns_ic_intro_liveness = 0x7f080673;

  public static final int sns_ic_launch = 0x7f080674;

  public static final int sns_ic_light = 0x7f080675;

  public static final int sns_ic_location_off = 0x7f080676;

  public static final int sns_ic_location_on = 0x7f080677;

  public static final int sns_ic_lock = 0x7f080678;

  public static final int sns_ic_mrtd_id_card = 0x7f080679;

  public static final int sns_ic_mrtd_nfc = 0x7f08067a;

  public static final int sns_ic_mrtd_nfc_success = 0x7f08067b;

  public static final int sns_ic_mrtd_passport = 0x7f08067c;

  public static final int sns_ic_mrtd_phone = 0x7f08067d;

  public static final int sns_ic_notify = 0x7f08067e;

  public static final int sns_ic_person = 0x7f08067f;

  public static final int sns_ic_persons = 0x7f080680;

  public static final int sns_ic_photo_frame = 0x7f080681;

  public static final int sns_ic_pin = 0x7f080682;

  public static final int sns_ic_recording = 0x7f080683;

  public static final int sns_ic_rejected = 0x7f080684;

  public static final int sns_ic_restriction_vpn = 0x7f080685;

  public static final int sns_ic_reverse_v = 0x7f080686;

  public static final int sns_ic_reverse_with_background = 0x7f080687;

  /**
   * rotate_ccw at 0x688 and rotate_cw at 0x689 are adjacent, but the direction is carried by the
   * name only.
   */
  public static final int sns_ic_rotate_ccw = 0x7f080688;

  public static final int sns_ic_rotate_cw = 0x7f080689;

  public static final int sns_ic_search = 0x7f08068a;

  public static final int sns_ic_sign = 0x7f08068b;

  /**
   * Ten step icons fill 0x68c through 0x695. Mapping a step type to its icon needs an explicit
   * table, since nothing in the value encodes the step.
   */
  public static final int sns_ic_step_applicant_data = 0x7f08068c;

  public static final int sns_ic_step_ekyc = 0x7f08068d;

  public static final int sns_ic_step_email = 0x7f08068e;

  public static final int sns_ic_step_identity = 0x7f08068f;

  public static final int sns_ic_step_open = 0x7f080690;

  public static final int sns_ic_step_phone = 0x7f080691;

  public static final int sns_ic_step_poa = 0x7f080692;

  public static final int sns_ic_step_questionnaire = 0x7f080693;

  public static final int sns_ic_step_selfie = 0x7f080694;

  public static final int sns_ic_step_video_ident = 0x7f080695;

  public static final int sns_ic_submitted = 0x7f080696;

  public static final int sns_ic_success = 0x7f080697;

  public static final int sns_ic_success_check = 0x7f080698;

  public static final int sns_ic_success_dow_arrow = 0x7f080699;

  public static final int sns_ic_success_small = 0x7f08069a;

  public static final int sns_ic_upload = 0x7f08069b;

  public static final int sns_ic_videoident_intro_face = 0x7f08069c;

  public static final int sns_ic_warning = 0x7f08069d;

  public static final int sns_ic_warning_outline = 0x7f08069e;

  public static final int sns_ic_warning_triangle = 0x7f08069f;

  public static final int sns_ic_wifi = 0x7f0806a0;

  public static final int sns_items_divider_medium = 0x7f0806a1;

  public static final int sns_list_divider = 0x7f0806a2;

  public static final int sns_pincode_cursor = 0x7f0806a3;

  public static final int sns_recording_bg = 0x7f0806a4;

  public static final int sns_round_rect = 0x7f0806a5;

  public static final int sns_round_rect_background = 0x7f0806a6;

  public static final int sns_selfie_border = 0x7f0806a7;

  public static final int sns_selfie_frame = 0x7f0806a8;

  public static final int sns_selfie_mask = 0x7f0806a9;

  public static final int sns_text_handle = 0x7f0806aa;

  /**
   * Three indexes, 0x6ab through 0x6ad, are unused between sns_text_handle at 0x6aa and this
   * 0x6ae.
   */
  public static final int svg_2_start = 0x7f0806ae;

  public static final int svg_bg_arrow_down = 0x7f0806af;

  public static final int svg_chart_alert_full = 0x7f0806b0;

  public static final int svg_chart_arrow_down = 0x7f0806b1;

  public static final int svg_chart_arrow_down_checked = 0x7f0806b2;

  public static final int svg_chart_arrow_up = 0x7f0806b3;

  public static final int svg_chart_reset = 0x7f0806b4;

  public static final int svg_chart_setting = 0x7f0806b5;

  /**
   * 0x6b6 and 0x6b7 are unused before this 0x6b8, and svg_fullscreen is distinct from
   * ic_full_screen at 0x1db and ic_chart_full_screen at 0x18d.
   */
  public static final int svg_fullscreen = 0x7f0806b8;

  /**
   * Four indexes, 0x6b9 through 0x6bc, are unused between svg_fullscreen at 0x6b8 and this 0x6bd.
   */
  public static final int svg_ic_advance = 0x7f0806bd;

  public static final int svg_ic_arrow_down = 0x7f0806be;

  public static final int svg_ic_arrow_down_h2 = 0x7f0806bf;

  public static final int svg_ic_arrow_order = 0x7f0806c0;

  public static final int svg_ic_arrow_right = 0x7f0806c1;

  public static final int svg_ic_ashcan = 0x7f0806c3;

  public static final int svg_ic_checkbox_checked = 0x7f0806c4;

  public static final int svg_ic_checkbox_checked_highlight = 0x7f0806c5;

  public static final int svg_ic_checkbox_normal = 0x7f0806c6;

  public static final int svg_ic_clear = 0x7f0806c7;

  public static final int svg_ic_close_operation = 0x7f0806c8;

  public static final int svg_ic_code_priority = 0x7f0806c9;

  public static final int svg_ic_delete = 0x7f0806ca;

  public static final int svg_ic_deposit = 0x7f0806cb;

  public static final int svg_ic_drag = 0x7f0806cc;

  public static final int svg_ic_edit = 0x7f0806cd;

  public static final int svg_ic_fav_add = 0x7f0806ce;

  public static final int svg_ic_fav_remove = 0x7f0806cf;

  public static final int svg_ic_filter = 0x7f0806d0;

  public static final int svg_ic_globe = 0x7f0806d1;

  public static final int svg_ic_info = 0x7f0806d2;

  public static final int svg_ic_info_op = 0x7f0806d3;

  public static final int svg_ic_list_styles = 0x7f0806d4;

  public static final int svg_ic_market_close = 0x7f0806d5;

  public static final int svg_ic_market_unavailable = 0x7f0806d6;

  public static final int svg_ic_modify = 0x7f0806d7;

  public static final int svg_ic_money = 0x7f0806d8;

  public static final int svg_ic_num_add = 0x7f0806d9;

  public static final int svg_ic_num_sub = 0x7f0806da;

  public static final int svg_ic_pound = 0x7f0806db;

  public static final int svg_ic_refresh = 0x7f0806dc;

  public static final int svg_ic_search = 0x7f0806dd;

  public static final int svg_ic_setting = 0x7f0806df;

  /**
   * Two sort families interleave by text order: asc 0x6e0, by_asc 0x6e1, by_def 0x6e2, by_desc
   * 0x6e3, def 0x6e4, desc 0x6e5. Code cycling through sort states must name each field rather
   * than step through the IDs.
   */
  public static final int svg_ic_sort_asc = 0x7f0806e0;

  public static final int svg_ic_sort_by_asc = 0x7f0806e1;

  public static final int svg_ic_sort_by_def = 0x7f0806e2;

  public static final int svg_ic_sort_by_desc = 0x7f0806e3;

  public static final int svg_ic_sort_def = 0x7f0806e4;

  public static final int svg_ic_sort_desc = 0x7f0806e5;

  /**
   * 0x6e6 is unused before this 0x6e7. The normal star has _h1 at 0x6e9 and _h3 at 0x6ea but no
   * _h2 form.
   */
  public static final int svg_ic_star_checked = 0x7f0806e7;

  public static final int svg_ic_star_normal = 0x7f0806e8;

  public static final int svg_ic_star_normal_h1 = 0x7f0806e9;

  public static final int svg_ic_star_normal_h3 = 0x7f0806ea;

  public static final int svg_ic_status_arrow_down_simple = 0x7f0806eb;

  public static final int svg_ic_status_arrow_up_simple = 0x7f0806ec;

  public static final int svg_ic_status_neutral = 0x7f0806ed;

  public static final int svg_ic_success = 0x7f0806ee;

  public static final int svg_ic_tab_manage = 0x7f0806ef;

  public static final int svg_ic_tick = 0x7f0806f0;

  public static final int svg_ic_triangle_down = 0x7f0806f1;

  public static final int svg_ic_triangle_down_round = 0x7f0806f2;

  public static final int svg_ic_triangle_pop = 0x7f0806f3;

  public static final int svg_ic_triangle_pop_up = 0x7f0806f4;

  public static final int svg_ic_withdraw = 0x7f0806f5;

  /**
   * svg_icon_arrow_down at 0x6f8 differs from svg_ic_arrow_down at 0x6be and svg_ic_arrow_down_h2
   * at 0x6bf, even though the prefixes differ only by "on".
   */
  public static final int svg_icon_arrow_down = 0x7f0806f8;

  public static final int svg_icon_arrow_right = 0x7f0806f9;

  public static final int svg_icon_arrow_up = 0x7f0806fa;

  public static final int svg_icon_info_f = 0x7f0806fd;

  /**
   * Three indexes, 0x6fe through 0x700, are unused between svg_icon_info_f at 0x6fd and this
   * 0x701.
   */
  public static final int svg_indicator_arrow_down = 0x7f080701;

  public static final int svg_indicator_arrow_up = 0x7f080702;

  public static final int svg_phone_to_landscape = 0x7f080705;

  public static final int svg_price_alert_normal = 0x7f080708;

  public static final int svg_tab_more = 0x7f080709;

  public static final int svg_trade_down = 0x7f08070a;

  public static final int svg_trade_up = 0x7f08070b;

  /**
   * switch_off at 0x70c has no switch_on counterpart among these constants, so code that names one
   * will not compile.
   */
  public static final int switch_off = 0x7f08070c;

  /**
   * Five indexes, 0x70d through 0x711, are unused between switch_off at 0x70c and this 0x712.
   */
  public static final int test_level_drawable = 0x7f080712;

  /**
   * Eight tooltip entries fill 0x713 through 0x71a, with up and down arrows and top and bottom
   * frames each separate.
   */
  public static final int tooltip_arrow_down = 0x7f080713;

  public static final int tooltip_arrow_up = 0x7f080714;

  public static final int tooltip_bottom_frame = 0x7f080715;

  public static final int tooltip_bottom_frame_b = 0x7f080716;

  public static final int tooltip_frame_dark = 0x7f080717;

  public static final int tooltip_frame_light = 0x7f080718;

  public static final int tooltip_top_frame = 0x7f080719;

  public static final int tooltip_top_frame_b = 0x7f08071a;

  public static final int top_defaults_view_pickerview_selected_item = 0x7f08071b;

  /**
   * This is a drawable ID like every other field. Passed where a colour int is expected,
   * 0x7f08071c would be read as ARGB with alpha 0x7f (127), red 0x08, green 0x07 and blue 0x1c, a
   * half-transparent dark colour rather than anything loaded from resources.
   */
  public static final int transparent = 0x7f08071c;

  public static final int zalo_regis_rounded = 0x7f08071d;

  /**
   * Opens the last run of 72 fields on the consecutive indexes 0x71e through 0x765 (1822 through
   * 1893).
   */
  public static final int zalosdk_app_avatar_border = 0x7f08071e;

  public static final int zalosdk_autofill_top_left = 0x7f08071f;

  public static final int zalosdk_autofill_top_right = 0x7f080720;

  public static final int zalosdk_background_dark_grey_stroke_no_corner_4 = 0x7f080721;

  public static final int zalosdk_background_grey_stroke_grey_corner_4 = 0x7f080722;

  public static final int zalosdk_background_rectangle_corner_blue_background = 0x7f080723;

  public static final int zalosdk_background_rectangle_corner_blue_background_20 = 0x7f080724;

  public static final int zalosdk_background_rectangle_corner_no_background = 0x7f080725;

  public static final int zalosdk_background_white = 0x7f080726;

  public static final int zalosdk_background_white_stroke_grey_corner_4 = 0x7f080727;

  public static final int zalosdk_background_white_stroke_no_corner_4 = 0x7f080728;

  /**
   * border00 is 0x729, border01 0x72a, border01_0 0x72b and border02 0x72c, and border20 ends at
   * 0x73e. The extra entry makes borderNN equal border00 + NN + 1 from 02 on, for example 0x729 +
   * 20 + 1 = 0x73e, so pick these by field name.
   */
  public static final int zalosdk_border00 = 0x7f080729;

  public static final int zalosdk_border01 = 0x7f08072a;

  public static final int zalosdk_border01_0 = 0x7f08072b;

  public static final int zalosdk_border02 = 0x7f08072c;

  public static final int zalosdk_border03 = 0x7f08072d;

  public static final int zalosdk_border04 = 0x7f08072e;

  public static final int zalosdk_border05 = 0x7f08072f;

  public static final int zalosdk_border06 = 0x7f080730;

  public static final int zalosdk_border07 = 0x7f080731;

  public static final int zalosdk_border08 = 0x7f080732;

  public static final int zalosdk_border09 = 0x7f080733;

  public static final int zalosdk_border10 = 0x7f080734;

  public static final int zalosdk_border11 = 0x7f080735;

  public static final int zalosdk_border12 = 0x7f080736;

  public static final int zalosdk_border13 = 0x7f080737;

  public static final int zalosdk_border14 = 0x7f080738;

  public static final int zalosdk_border15 = 0x7f080739;

  public static final int zalosdk_border16 = 0x7f08073a;

  public static final int zalosdk_border17 = 0x7f08073b;

  public static final int zalosdk_border18 = 0x7f08073c;

  public static final int zalosdk_border19 = 0x7f08073d;

  public static final int zalosdk_border20 = 0x7f08073e;

  public static final int zalosdk_border_bottom = 0x7f08073f;

  public static final int zalosdk_border_bottom_corner = 0x7f080740;

  public static final int zalosdk_border_bottom_left = 0x7f080741;

  public static final int zalosdk_border_bottom_right = 0x7f080742;

  public static final int zalosdk_border_display_description = 0x7f080743;

  /**
   * Three partial-transparency borders at 0x744 through 0x746 differ only by the number in their
   * names, which has no bearing on their IDs.
   */
  public static final int zalosdk_border_rectangle_no_corner_partial_transparent_12_percent = 0x7f080744;

  public static final int zalosdk_border_rectangle_no_corner_partial_transparent_31_percent = 0x7f080745;

  public static final int zalosdk_border_rectangle_no_corner_partial_transparent_44_percent = 0x7f080746;

  public static final int zalosdk_btn_hide = 0x7f080747;

  public static final int zalosdk_btn_show = 0x7f080748;

  public static final int zalosdk_button00 = 0x7f080749;

  public static final int zalosdk_button01 = 0x7f08074a;

  public static final int zalosdk_cancel = 0x7f08074b;

  public static final int zalosdk_exit = 0x7f08074c;

  public static final int zalosdk_fb = 0x7f08074d;

  public static final int zalosdk_google = 0x7f08074e;

  public static final int zalosdk_guest = 0x7f08074f;

  public static final int zalosdk_ic_alert = 0x7f080750;

  public static final int zalosdk_ic_fail = 0x7f080751;

  public static final int zalosdk_ic_launcher = 0x7f080752;

  public static final int zalosdk_ic_select = 0x7f080753;

  public static final int zalosdk_ic_success = 0x7f080754;

  public static final int zalosdk_ic_unknown = 0x7f080755;

  public static final int zalosdk_ic_wallet = 0x7f080756;

  public static final int zalosdk_icon_back_arrow = 0x7f080757;

  public static final int zalosdk_icon_next = 0x7f080758;

  public static final int zalosdk_icon_pencil = 0x7f080759;

  public static final int zalosdk_icon_x = 0x7f08075a;

  public static final int zalosdk_plus = 0x7f08075b;

  public static final int zalosdk_progress = 0x7f08075c;

  public static final int zalosdk_radio_button_normal = 0x7f08075d;

  public static final int zalosdk_radio_button_selected = 0x7f08075e;

  public static final int zalosdk_register_avatar_overlay = 0x7f08075f;

  public static final int zalosdk_register_avatar_placeholder = 0x7f080760;

  public static final int zalosdk_support = 0x7f080761;

  public static final int zalosdk_togglebutton_background = 0x7f080762;

  public static final int zalosdk_white_border_rectangle_corner_partial_transparent = 0x7f080763;

  public static final int zalosdk_zalo = 0x7f080764;

  /**
   * Highest index in the class, 0x765 = 1893, far below the 0xffff = 65535 that fits in the 16-bit
   * entry field.
   */
  public static final int zalosdk_zing = 0x7f080765;

  /**
   * The private constructor blocks instances from outside the class, leaving the static fields as
   * its only use.
   */
  private R$drawable() {}
}
