/*
 * Maps layout names to fixed int resource ids, held as public static final constants so other code
 * can name a layout instead of writing its number. Nothing runs when the class loads: each
 * initializer is a compile-time constant, so javac copies the number into every class that reads
 * the field. A value changed here therefore reaches those classes only after they are recompiled.
 * Every value lies between 2131623936 and 2131624837, which is 0x7F0E0000 to 0x7F0E0385, so all
 * share the upper half 0x7F0E and differ only in the low 16 bits. Names run alphabetically and the
 * values rise with them, though not one step at a time.
 */
package com.zalnotix.module.base;

/**
 * Because the class is final and its only constructor is private, it cannot be subclassed or
 * instantiated from outside. It serves only as a namespace, and its fields are read statically as
 * R$layout.name.
 */
public final class R$layout {
    /**
     * This is the lowest id in the class. 2131623936 is 0x7F0E0000, so its low 16 bits are zero
     * and every later field counts up from this base.
     */
    public static final int abc_action_bar_title_item = 2131623936;
    /**
     * These fields are constant expressions, so they can act as case labels in a switch over a
     * layout id. That compiles because no two values here are equal, which follows from the values
     * strictly rising down the listing.
     */
    public static final int abc_action_bar_up_container = 2131623937;
    public static final int abc_action_menu_item_layout = 2131623938;
    /**
     * The fields are plain int, not a dedicated type, so the compiler cannot tell a layout id from
     * any other int. An R$mipmap value passed where a layout id is expected still compiles, and
     * the mistake only shows when the id is resolved.
     */
    public static final int abc_action_menu_layout = 2131623939;
    public static final int abc_action_mode_bar = 2131623940;
    public static final int abc_action_mode_close_item_material = 2131623941;
    public static final int abc_activity_chooser_view = 2131623942;
    public static final int abc_activity_chooser_view_list_item = 2131623943;
    public static final int abc_alert_dialog_button_bar_material = 2131623944;
    public static final int abc_alert_dialog_material = 2131623945;
    public static final int abc_alert_dialog_title_material = 2131623946;
    public static final int abc_cascading_menu_item_layout = 2131623947;
    public static final int abc_dialog_title_material = 2131623948;
    public static final int abc_expanded_menu_layout = 2131623949;
    public static final int abc_list_menu_item_checkbox = 2131623950;
    /**
     * abc_list_menu_item_icon (2131623951) and abc_list_menu_item_layout (2131623952) are one
     * apart only because their names sort next to each other. Where no gap intervenes,
     * neighbouring names get neighbouring values.
     */
    public static final int abc_list_menu_item_icon = 2131623951;
    public static final int abc_list_menu_item_layout = 2131623952;
    public static final int abc_list_menu_item_radio = 2131623953;
    public static final int abc_popup_menu_header_item_layout = 2131623954;
    public static final int abc_popup_menu_item_layout = 2131623955;
    public static final int abc_screen_content_include = 2131623956;
    public static final int abc_screen_simple = 2131623957;
    public static final int abc_screen_simple_overlay_action_mode = 2131623958;
    public static final int abc_screen_toolbar = 2131623959;
    public static final int abc_search_dropdown_item_icons_2line = 2131623960;
    public static final int abc_search_view = 2131623961;
    public static final int abc_select_dialog_material = 2131623962;
    /**
     * abc_tooltip is 2131623963, which is 0x7F0E001B. The next field jumps to 2131624002, a step
     * of 39 rather than 1, so an id cannot be worked out from its position in this listing or from
     * a neighbour's id plus an offset.
     */
    public static final int abc_tooltip = 2131623963;
    /**
     * 2131624002 is 0x7F0E0042. This name sorts among the activity_ names, so it sits far from the
     * other ixrerex_ entries, which begin at 2131624360.
     */
    public static final int activity_ixrerex = 2131624002;
    /**
     * base_fragment is 2131624025, 23 above activity_ixrerex. Only the field name, and no
     * arithmetic, yields the right id.
     */
    public static final int base_fragment = 2131624025;
    public static final int browser_actions_context_menu_page = 2131624026;
    public static final int browser_actions_context_menu_row = 2131624027;
    /**
     * brvah_quick_view_load_more (2131624028) and bvp_layout (2131624029) are adjacent because b-r
     * sorts before b-v. The ordering is by the full name, character by character.
     */
    public static final int brvah_quick_view_load_more = 2131624028;
    public static final int bvp_layout = 2131624029;
    public static final int choose_account = 2131624030;
    public static final int choose_account_row = 2131624031;
    public static final int choose_account_type = 2131624032;
    /**
     * cmnd_container (2131624033) and confirm_cmnd (2131624039) are six apart. The shared cmnd
     * part of their names does not group them, since only the leading characters decide the order.
     */
    public static final int cmnd_container = 2131624033;
    public static final int com_facebook_activity_layout = 2131624034;
    public static final int com_facebook_device_auth_dialog_fragment = 2131624035;
    public static final int com_facebook_login_fragment = 2131624036;
    public static final int com_facebook_smart_device_dialog_fragment = 2131624037;
    public static final int com_facebook_tooltip_bubble = 2131624038;
    public static final int confirm_cmnd = 2131624039;
    /**
     * From choose_account at 2131624030 through design_text_input_start_icon at 2131624060, the
     * values step by exactly one per line. That holds only inside this stretch.
     */
    public static final int crop_image_view = 2131624040;
    public static final int custom_dialog = 2131624041;
    public static final int custom_photo_action_dialog = 2131624042;
    public static final int custom_week_bar = 2131624043;
    public static final int cv_layout_calendar_view = 2131624044;
    public static final int cv_week_bar = 2131624045;
    /**
     * The design_ entries take fifteen consecutive ids, from 2131624046 to 2131624060, one per
     * name.
     */
    public static final int design_bottom_navigation_item = 2131624046;
    public static final int design_bottom_sheet_dialog = 2131624047;
    public static final int design_layout_snackbar = 2131624048;
    public static final int design_layout_snackbar_include = 2131624049;
    public static final int design_layout_tab_icon = 2131624050;
    public static final int design_layout_tab_text = 2131624051;
    public static final int design_menu_item_action_area = 2131624052;
    public static final int design_navigation_item = 2131624053;
    public static final int design_navigation_item_header = 2131624054;
    public static final int design_navigation_item_separator = 2131624055;
    public static final int design_navigation_item_subheader = 2131624056;
    public static final int design_navigation_menu = 2131624057;
    public static final int design_navigation_menu_item = 2131624058;
    public static final int design_text_input_end_icon = 2131624059;
    public static final int design_text_input_start_icon = 2131624060;
    /**
     * dialog_bottom_single_center is 2131624093, 33 above design_text_input_start_icon. The next
     * field steps by 3 to 2131624096, so even within the dialog_ names the ids are not contiguous.
     */
    public static final int dialog_bottom_single_center = 2131624093;
    public static final int dialog_bottom_vertical_double_btn = 2131624096;
    public static final int dialog_bottom_vertical_save = 2131624097;
    public static final int dialog_bottom_verticals_close = 2131624098;
    public static final int dialog_buttons_center = 2131624099;
    public static final int dialog_buttons_center_input = 2131624100;
    public static final int dialog_calendar = 2131624101;
    public static final int dialog_center_buttons = 2131624102;
    /**
     * dialog_frg_base_bottom (2131624123) and dialog_frg_base_bottom_sheet (2131624124) are
     * distinct ids. Passing one where the other is meant inflates a different layout without any
     * compile error, because both are plain ints.
     */
    public static final int dialog_frg_base_bottom = 2131624123;
    public static final int dialog_frg_base_bottom_sheet = 2131624124;
    /**
     * dialog_simple is 2131624156, a step of 32 after dialog_frg_base_bottom_sheet. It is followed
     * by steps of 1, 2, 17 and 9 through email_guard_container.
     */
    public static final int dialog_simple = 2131624156;
    public static final int dialog_single_date = 2131624157;
    public static final int dialog_splash_retry = 2131624159;
    public static final int dialog_triple_center_vertical = 2131624176;
    /**
     * email_guard_container is 2131624185, offset 249 from the base, which is 0x7F0E00F9.
     */
    public static final int email_guard_container = 2131624185;
    /**
     * en_dialog_single_date (2131624186) and dialog_single_date (2131624157) are separate fields
     * 29 apart. The en_ prefix sorts the name under e, away from the name it otherwise matches.
     */
    public static final int en_dialog_single_date = 2131624186;
    public static final int fake_webview_activity = 2131624187;
    public static final int fingerprint_dialog_layout = 2131624188;
    public static final int hcaptcha_fragment = 2131624247;
    /**
     * The two ime_ split test entries are consecutive at 2131624248 and 2131624249.
     * include_refresh_header then skips one value, to 2131624251.
     */
    public static final int ime_base_split_test_activity = 2131624248;
    public static final int ime_secondary_split_test_activity = 2131624249;
    public static final int include_refresh_header = 2131624251;
    /**
     * item_tab is 2131624343, 92 above include_refresh_header, which is the widest step so far in
     * the class.
     */
    public static final int item_tab = 2131624343;
    /**
     * The ixrerex_ entries run without a break from 2131624360 to 2131624409, fifty consecutive
     * ids in name order.
     */
    public static final int ixrerex_face_custom_animation = 2131624360;
    public static final int ixrerex_face_help_animation = 2131624361;
    public static final int ixrerex_face_liveness_overlay = 2131624362;
    public static final int ixrerex_face_liveness_overlay_land = 2131624363;
    public static final int ixrerex_fragment_blank = 2131624364;
    /**
     * ixrerex_fragment_bottom_sheet (2131624365) and its _port variant (2131624369) are separate
     * fields with separate ids. Choosing between them is done by whatever code reads these fields,
     * not by this class.
     */
    public static final int ixrerex_fragment_bottom_sheet = 2131624365;
    public static final int ixrerex_fragment_bottom_sheet_help_item = 2131624366;
    public static final int ixrerex_fragment_bottom_sheet_multi_option_item = 2131624367;
    public static final int ixrerex_fragment_bottom_sheet_multi_option_port = 2131624368;
    public static final int ixrerex_fragment_bottom_sheet_port = 2131624369;
    public static final int ixrerex_fragment_bullet_point_button = 2131624370;
    public static final int ixrerex_fragment_bullet_point_item = 2131624371;
    public static final int ixrerex_fragment_confirmation = 2131624372;
    public static final int ixrerex_fragment_confirmation_port = 2131624373;
    public static final int ixrerex_fragment_consent_item = 2131624374;
    public static final int ixrerex_fragment_country_selection = 2131624375;
    public static final int ixrerex_fragment_country_selection_item = 2131624376;
    public static final int ixrerex_fragment_country_selection_port = 2131624377;
    public static final int ixrerex_fragment_digital_identity_selection = 2131624378;
    public static final int ixrerex_fragment_digital_identity_selection_port = 2131624379;
    public static final int ixrerex_fragment_document_selection = 2131624380;
    public static final int ixrerex_fragment_document_selection_item = 2131624381;
    public static final int ixrerex_fragment_document_selection_port = 2131624382;
    public static final int ixrerex_fragment_eidas_help = 2131624383;
    public static final int ixrerex_fragment_face_help = 2131624384;
    public static final int ixrerex_fragment_face_help_port = 2131624385;
    public static final int ixrerex_fragment_face_retry = 2131624386;
    public static final int ixrerex_fragment_method_selection = 2131624387;
    public static final int ixrerex_fragment_method_selection_port = 2131624388;
    public static final int ixrerex_fragment_reject = 2131624389;
    public static final int ixrerex_fragment_reject_port = 2131624390;
    /**
     * ixrerex_fragment_scan_nfc_port (2131624393) sorts before ixrerex_fragment_scan_port
     * (2131624394). A layout and its _port variant are therefore not always adjacent: scan is
     * 2131624391 and scan_port is 2131624394.
     */
    public static final int ixrerex_fragment_scan = 2131624391;
    public static final int ixrerex_fragment_scan_nfc = 2131624392;
    public static final int ixrerex_fragment_scan_nfc_port = 2131624393;
    public static final int ixrerex_fragment_scan_port = 2131624394;
    public static final int ixrerex_fragment_start = 2131624395;
    public static final int ixrerex_fragment_start_item = 2131624396;
    public static final int ixrerex_fragment_start_port = 2131624397;
    public static final int ixrerex_fragment_supported_documents = 2131624398;
    public static final int ixrerex_fragment_supported_documents_item_country = 2131624399;
    public static final int ixrerex_fragment_supported_documents_item_document = 2131624400;
    public static final int ixrerex_fragment_supported_documents_port = 2131624401;
    public static final int ixrerex_fragment_upload_document = 2131624402;
    public static final int ixrerex_fragment_upload_document_port = 2131624403;
    public static final int ixrerex_fragment_web_verification = 2131624404;
    public static final int ixrerex_fragment_web_verification_port = 2131624405;
    public static final int ixrerex_loading_view = 2131624406;
    public static final int ixrerex_loading_view_port = 2131624407;
    public static final int ixrerex_nfc_helpanimation = 2131624408;
    public static final int ixrerex_nfc_id_help_animation = 2131624409;
    /**
     * layout_chart_tab is 2131624414, five above the last ixrerex_ id. The layout_ names after it
     * step by 8, 30 and 4 before becoming consecutive.
     */
    public static final int layout_chart_tab = 2131624414;
    public static final int layout_dialog_loading = 2131624422;
    public static final int layout_strategy_load = 2131624452;
    public static final int layout_tab = 2131624456;
    public static final int layout_tab_mini = 2131624457;
    public static final int layout_tab_pop = 2131624458;
    /**
     * login_activity is 2131624473, offset 537 from the base, which is 0x7F0E0219. login_container
     * and login_zing_id_form follow at +1 and +2.
     */
    public static final int login_activity = 2131624473;
    public static final int login_container = 2131624474;
    public static final int login_zing_id_form = 2131624475;
    /**
     * m3_alert_dialog (2131624476) and mtrl_alert_dialog (2131624501) are different ids 25 apart.
     * Their names differ only in the prefix, so the prefix picks which layout is used.
     */
    public static final int m3_alert_dialog = 2131624476;
    public static final int m3_alert_dialog_actions = 2131624477;
    public static final int m3_alert_dialog_title = 2131624478;
    public static final int m3_auto_complete_simple_item = 2131624479;
    public static final int m3_side_sheet_dialog = 2131624480;
    /**
     * The material_ entries occupy 2131624481 through 2131624494 with no gaps.
     */
    public static final int material_chip_input_combo = 2131624481;
    public static final int material_clock_display = 2131624482;
    public static final int material_clock_display_divider = 2131624483;
    public static final int material_clock_period_toggle = 2131624484;
    /**
     * material_clock_period_toggle_land is its own field at 2131624485, directly after the plain
     * name at 2131624484. The two do not share an id.
     */
    public static final int material_clock_period_toggle_land = 2131624485;
    public static final int material_clockface_textview = 2131624486;
    public static final int material_clockface_view = 2131624487;
    public static final int material_radial_view_group = 2131624488;
    public static final int material_textinput_timepicker = 2131624489;
    public static final int material_time_chip = 2131624490;
    public static final int material_time_input = 2131624491;
    public static final int material_timepicker = 2131624492;
    public static final int material_timepicker_dialog = 2131624493;
    public static final int material_timepicker_textinput_display = 2131624494;
    /**
     * Each colour and size combination of messenger_button_send_ has its own id, six in a row from
     * 2131624495 to 2131624500. Selecting a variant means selecting a different constant.
     */
    public static final int messenger_button_send_blue_large = 2131624495;
    public static final int messenger_button_send_blue_round = 2131624496;
    public static final int messenger_button_send_blue_small = 2131624497;
    public static final int messenger_button_send_white_large = 2131624498;
    public static final int messenger_button_send_white_round = 2131624499;
    public static final int messenger_button_send_white_small = 2131624500;
    public static final int mtrl_alert_dialog = 2131624501;
    public static final int mtrl_alert_dialog_actions = 2131624502;
    public static final int mtrl_alert_dialog_title = 2131624503;
    public static final int mtrl_alert_select_dialog_item = 2131624504;
    public static final int mtrl_alert_select_dialog_multichoice = 2131624505;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131624506;
    public static final int mtrl_auto_complete_simple_item = 2131624507;
    /**
     * The mtrl_calendar_ names sort by suffix, so day (2131624508) precedes day_of_week
     * (2131624509) and days_of_week (2131624510). The order follows the characters, not any
     * meaning of the words.
     */
    public static final int mtrl_calendar_day = 2131624508;
    public static final int mtrl_calendar_day_of_week = 2131624509;
    public static final int mtrl_calendar_days_of_week = 2131624510;
    public static final int mtrl_calendar_horizontal = 2131624511;
    public static final int mtrl_calendar_month = 2131624512;
    public static final int mtrl_calendar_month_labeled = 2131624513;
    public static final int mtrl_calendar_month_navigation = 2131624514;
    public static final int mtrl_calendar_months = 2131624515;
    public static final int mtrl_calendar_vertical = 2131624516;
    public static final int mtrl_calendar_year = 2131624517;
    public static final int mtrl_layout_snackbar = 2131624518;
    public static final int mtrl_layout_snackbar_include = 2131624519;
    public static final int mtrl_navigation_rail_item = 2131624520;
    /**
     * mtrl_picker_ entries run from 2131624521 to 2131624530, and the two mtrl_search_ entries
     * continue at 2131624531 and 2131624532.
     */
    public static final int mtrl_picker_actions = 2131624521;
    public static final int mtrl_picker_dialog = 2131624522;
    public static final int mtrl_picker_fullscreen = 2131624523;
    public static final int mtrl_picker_header_dialog = 2131624524;
    public static final int mtrl_picker_header_fullscreen = 2131624525;
    public static final int mtrl_picker_header_selection_text = 2131624526;
    public static final int mtrl_picker_header_title_text = 2131624527;
    public static final int mtrl_picker_header_toggle = 2131624528;
    public static final int mtrl_picker_text_input_date = 2131624529;
    public static final int mtrl_picker_text_input_date_range = 2131624530;
    public static final int mtrl_search_bar = 2131624531;
    public static final int mtrl_search_view = 2131624532;
    /**
     * The notification_ entries take fifteen consecutive ids, 2131624533 to 2131624547.
     * notification_template_big_media and its _custom, _narrow and _narrow_custom forms each get a
     * separate value.
     */
    public static final int notification_action = 2131624533;
    public static final int notification_action_tombstone = 2131624534;
    public static final int notification_media_action = 2131624535;
    public static final int notification_media_cancel_action = 2131624536;
    public static final int notification_template_big_media = 2131624537;
    public static final int notification_template_big_media_custom = 2131624538;
    public static final int notification_template_big_media_narrow = 2131624539;
    public static final int notification_template_big_media_narrow_custom = 2131624540;
    public static final int notification_template_custom_big = 2131624541;
    public static final int notification_template_icon_group = 2131624542;
    public static final int notification_template_lines_media = 2131624543;
    public static final int notification_template_media = 2131624544;
    public static final int notification_template_media_custom = 2131624545;
    public static final int notification_template_part_chronometer = 2131624546;
    public static final int notification_template_part_time = 2131624547;
    public static final int pager_navigator_layout = 2131624548;
    public static final int pager_navigator_layout_no_scroll = 2131624549;
    /**
     * paybutton_generic is 2131624550. The next field, protect_acc_guest, is 2131624563, a step of
     * 13.
     */
    public static final int paybutton_generic = 2131624550;
    public static final int protect_acc_guest = 2131624563;
    public static final int retry_container = 2131624564;
    /**
     * The scankit_ entries run from 2131624565 to 2131624571. Names such as
     * scankit_layout_offsceen are spelled as the code reads them, and any lookup by name must
     * match that spelling exactly.
     */
    public static final int scankit_dialog_layout = 2131624565;
    public static final int scankit_layout = 2131624566;
    public static final int scankit_layout_offsceen = 2131624567;
    public static final int scankit_post_layout = 2131624568;
    public static final int scankit_zxl_capture = 2131624569;
    public static final int scankit_zxl_capture_customed = 2131624570;
    public static final int scankit_zxl_capture_new = 2131624571;
    public static final int select_dialog_item_material = 2131624572;
    public static final int select_dialog_multichoice_material = 2131624573;
    public static final int select_dialog_singlechoice_material = 2131624574;
    /**
     * The sensors_analytics_ entries sit at 2131624575 to 2131624577, directly before the sns_
     * block.
     */
    public static final int sensors_analytics_debug_mode_dialog_content = 2131624575;
    public static final int sensors_analytics_dialog_loading = 2131624576;
    public static final int sensors_analytics_verification_code = 2131624577;
    /**
     * The sns_ entries form the longest unbroken run in the class, 105 consecutive ids from
     * 2131624578 to 2131624682.
     */
    public static final int sns_activity_app = 2131624578;
    public static final int sns_bottom_sheet_support = 2131624579;
    public static final int sns_carousel_photo_item = 2131624580;
    public static final int sns_countries_list_multiselect_item = 2131624581;
    public static final int sns_country_bottom_selector = 2131624582;
    public static final int sns_eid_info = 2131624583;
    public static final int sns_eid_pin_bottom_sheet = 2131624584;
    public static final int sns_eid_pin_selector = 2131624585;
    public static final int sns_eid_scanning = 2131624586;
    public static final int sns_eid_status = 2131624587;
    public static final int sns_esign_bottom_sheet = 2131624588;
    public static final int sns_exit_survey_success = 2131624589;
    public static final int sns_finish_result_fragment = 2131624590;
    public static final int sns_form_fragment = 2131624591;
    public static final int sns_fragment_agreement_selector = 2131624592;
    public static final int sns_fragment_applicant_data_document = 2131624593;
    public static final int sns_fragment_applicant_status = 2131624594;
    public static final int sns_fragment_common_error = 2131624595;
    public static final int sns_fragment_document_picker = 2131624596;
    public static final int sns_fragment_document_selector = 2131624597;
    public static final int sns_fragment_eid = 2131624598;
    public static final int sns_fragment_eid_pin = 2131624599;
    public static final int sns_fragment_ekyc = 2131624600;
    public static final int sns_fragment_error = 2131624601;
    public static final int sns_fragment_error_dialog = 2131624602;
    public static final int sns_fragment_esign = 2131624603;
    public static final int sns_fragment_exit_survey = 2131624604;
    public static final int sns_fragment_geo = 2131624605;
    public static final int sns_fragment_init_error = 2131624606;
    public static final int sns_fragment_intro = 2131624607;
    public static final int sns_fragment_liveness_3dface = 2131624608;
    public static final int sns_fragment_mrtd_read = 2131624609;
    public static final int sns_fragment_network_error = 2131624610;
    public static final int sns_fragment_otp_input = 2131624611;
    public static final int sns_fragment_preview_photo_document = 2131624612;
    public static final int sns_fragment_preview_selfie = 2131624613;
    public static final int sns_fragment_questionnarie = 2131624614;
    public static final int sns_fragment_restrictions = 2131624615;
    public static final int sns_fragment_selfie_document_picker = 2131624616;
    public static final int sns_fragment_sumsubid = 2131624617;
    public static final int sns_fragment_terms_and_conditions = 2131624618;
    public static final int sns_fragment_verification = 2131624619;
    public static final int sns_fragment_verification_step = 2131624620;
    public static final int sns_fragment_video_ident = 2131624621;
    public static final int sns_fragment_video_ident_language_selection = 2131624622;
    public static final int sns_fragment_video_selfie = 2131624623;
    public static final int sns_icon_text_popup_layout = 2131624624;
    public static final int sns_iddoc_warning_bottom_sheet = 2131624625;
    /**
     * Each sns_layout_applicant_data_ field kind has its own layout id, from bool_field at
     * 2131624626 to text_area_field at 2131624636. section (2131624635) sorts between
     * radio_group_view and text_area_field.
     */
    public static final int sns_layout_applicant_data_bool_field = 2131624626;
    public static final int sns_layout_applicant_data_country_field = 2131624627;
    public static final int sns_layout_applicant_data_date_field = 2131624628;
    public static final int sns_layout_applicant_data_date_time_field = 2131624629;
    public static final int sns_layout_applicant_data_field = 2131624630;
    public static final int sns_layout_applicant_data_file_field_view = 2131624631;
    public static final int sns_layout_applicant_data_multiselect_view = 2131624632;
    public static final int sns_layout_applicant_data_phone_field = 2131624633;
    public static final int sns_layout_applicant_data_radio_group_view = 2131624634;
    public static final int sns_layout_applicant_data_section = 2131624635;
    public static final int sns_layout_applicant_data_text_area_field = 2131624636;
    public static final int sns_layout_applicant_status_reviewing_content = 2131624637;
    public static final int sns_layout_checkbox = 2131624638;
    public static final int sns_layout_common_bottom_sheet = 2131624639;
    public static final int sns_layout_country_selector_view = 2131624640;
    public static final int sns_layout_document_picker_helper = 2131624641;
    public static final int sns_layout_error_bottom_sheet = 2131624642;
    public static final int sns_layout_image_viewer = 2131624643;
    public static final int sns_layout_instruction_item = 2131624644;
    public static final int sns_layout_intro_item = 2131624645;
    public static final int sns_layout_intro_liveness_item = 2131624646;
    public static final int sns_layout_labeled_divider = 2131624647;
    public static final int sns_layout_moderator_comment_item = 2131624648;
    public static final int sns_layout_moderator_comment_view = 2131624649;
    public static final int sns_layout_mrtd_instructions_id_card = 2131624650;
    public static final int sns_layout_mrtd_instructions_passport = 2131624651;
    public static final int sns_layout_powered = 2131624652;
    public static final int sns_layout_progress_bar = 2131624653;
    public static final int sns_layout_questionnaire_file = 2131624654;
    public static final int sns_layout_selector_item = 2131624655;
    public static final int sns_layout_status_document_item = 2131624656;
    public static final int sns_layout_status_documents_moderator_comment_item = 2131624657;
    public static final int sns_layout_status_image_item = 2131624658;
    public static final int sns_layout_status_text_item = 2131624659;
    public static final int sns_layout_status_title_item = 2131624660;
    public static final int sns_layout_step_view = 2131624661;
    public static final int sns_layout_support_item = 2131624662;
    public static final int sns_layout_toolbar = 2131624663;
    public static final int sns_layout_videoident_document_view = 2131624664;
    public static final int sns_layout_warning_view = 2131624665;
    public static final int sns_list_item = 2131624666;
    public static final int sns_picker_dialog = 2131624667;
    public static final int sns_picker_dialog_no_search = 2131624668;
    public static final int sns_picker_multiselect_dialog = 2131624669;
    /**
     * The sns_sumsubid_ adapter and state names continue the sns_ run at 2131624670 through
     * 2131624679 with no gaps.
     */
    public static final int sns_sumsubid_adapter_item_checkbox = 2131624670;
    public static final int sns_sumsubid_adapter_item_radio_button = 2131624671;
    public static final int sns_sumsubid_adapter_item_section = 2131624672;
    public static final int sns_sumsubid_adapter_item_title = 2131624673;
    public static final int sns_sumsubid_banner = 2131624674;
    public static final int sns_sumsubid_state_agreements = 2131624675;
    public static final int sns_sumsubid_state_documents = 2131624676;
    public static final int sns_sumsubid_state_email = 2131624677;
    public static final int sns_sumsubid_state_nodata = 2131624678;
    public static final int sns_sumsubid_state_webview = 2131624679;
    public static final int sns_video_ident_bottom_sheet = 2131624680;
    public static final int sns_video_ident_language_item = 2131624681;
    public static final int sns_video_ident_phone_verification_bottom_sheet = 2131624682;
    /**
     * srl_classics_footer (2131624683) precedes srl_classics_header (2131624684) because footer
     * sorts before header.
     */
    public static final int srl_classics_footer = 2131624683;
    public static final int srl_classics_header = 2131624684;
    public static final int support_container = 2131624685;
    public static final int support_simple_spinner_dropdown_item = 2131624686;
    public static final int top_defaults_view_pickerview_dialog = 2131624687;
    /**
     * wallet_test_layout is 2131624688. The next field, widget_empty_page, is 2131624712, a step
     * of 24.
     */
    public static final int wallet_test_layout = 2131624688;
    /**
     * widget_empty_page, widget_empty_page2 and widget_empty_page3 are 2131624712, 2131624713 and
     * 2131624714. The numeric suffix only separates the names and carries no value of its own.
     */
    public static final int widget_empty_page = 2131624712;
    public static final int widget_empty_page2 = 2131624713;
    public static final int widget_empty_page3 = 2131624714;
    /**
     * widget_error_page is 2131624717, three above widget_empty_page3.
     * widget_error_trade_content_page follows the two error pages at 2131624719.
     */
    public static final int widget_error_page = 2131624717;
    public static final int widget_error_page2 = 2131624718;
    public static final int widget_error_trade_content_page = 2131624719;
    /**
     * widget_load_layout jumps 25, to 2131624744. widget_loading_page follows at 2131624745, and
     * widget_nonetwork_page jumps again to 2131624753.
     */
    public static final int widget_load_layout = 2131624744;
    public static final int widget_loading_page = 2131624745;
    public static final int widget_nonetwork_page = 2131624753;
    public static final int widget_nonetwork_page2 = 2131624754;
    /**
     * zalo_plugin_selectshare is 2131624821, 67 above widget_nonetwork_page2. From here to the end
     * the ids climb by one per line.
     */
    public static final int zalo_plugin_selectshare = 2131624821;
    public static final int zalo_web_regis_active_code = 2131624822;
    public static final int zalo_web_regis_dialog_confirm = 2131624823;
    public static final int zalo_web_regis_input_phone = 2131624824;
    public static final int zalo_web_regis_item_country = 2131624825;
    public static final int zalo_web_regis_layout_select_country = 2131624826;
    public static final int zalo_web_regis_termcondition = 2131624827;
    /**
     * The zalosdk_ entries run from 2131624828 to 2131624837 and close the class.
     */
    public static final int zalosdk_activity_alert = 2131624828;
    public static final int zalosdk_activity_processing = 2131624829;
    public static final int zalosdk_activity_retry = 2131624830;
    public static final int zalosdk_activity_zalo_web_login = 2131624831;
    public static final int zalosdk_fragment_zalo_web_create_password = 2131624832;
    public static final int zalosdk_fragment_zalo_web_login = 2131624833;
    public static final int zalosdk_fragment_zalo_web_update_profile = 2131624834;
    public static final int zalosdk_toast = 2131624835;
    public static final int zalosdk_tooltip = 2131624836;
    /**
     * This is the highest id in the class. 2131624837 is 0x7F0E0385, offset 901 from the base, so
     * every layout id here fits in 0x7F0E0000 to 0x7F0E0385.
     */
    public static final int zalosdk_videw_web_login_toolbar = 2131624837;

    /**
     * The empty body has nothing to set, since every field is a static constant. Being private,
     * the constructor can only be called inside the class, and nothing here calls it.
     */
    private R$layout() {
    }
}
