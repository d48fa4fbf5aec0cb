/*
 * Gives each layout name a fixed int ID, held in one final class of public static final int
 * constants, so other code can name a layout by field instead of by raw number. Nothing here runs:
 * there are no methods, no mutable state and no call order, only constant initializers and a
 * private constructor. Every value shares the upper half 0x7f0e and differs only in its low 16
 * bits. Those low halves rise with the alphabetical order of the field names, from 0x0000 to
 * 0x0385. Because each field is a compile-time constant, its number is copied into every class
 * that reads it.
 */
package com.zalnotix.module.user;

/**
 * Every field is static final int and is set from a literal, so javac treats each one as a
 * compile-time constant. A class that reads R$layout.act_login stores the number 0x7f0e0028
 * itself, not a reference to this field. A changed value here therefore reaches a caller only when
 * that caller is recompiled as well. The same property lets the constants serve directly as case
 * labels in a switch over a layout ID.
 */
public final class R$layout {
	/**
	 * The first value has a low half of zero. In decimal it is 2131623936, that is 0x7f times
	 * 16777216 plus 0x0e times 65536, or 2130706432 plus 917504. Logs and debuggers often print
	 * these IDs in decimal, so adding a field's low half to 2131623936 gives its decimal form:
	 * abc_tooltip, 0x7f0e001b, prints as 2131623963. The top byte 0x7f is below 0x80, so every
	 * value in the class is a positive int and none is zero. That leaves 0 and negative numbers
	 * free for callers to use as a no-layout marker.
	 */
	public static final int abc_action_bar_title_item = 0x7f0e0000;
	public static final int abc_action_bar_up_container = 0x7f0e0001;
	public static final int abc_action_menu_item_layout = 0x7f0e0002;
	public static final int abc_action_menu_layout = 0x7f0e0003;
	public static final int abc_action_mode_bar = 0x7f0e0004;
	public static final int abc_action_mode_close_item_material = 0x7f0e0005;
	public static final int abc_activity_chooser_view = 0x7f0e0006;
	public static final int abc_activity_chooser_view_list_item = 0x7f0e0007;
	public static final int abc_alert_dialog_button_bar_material = 0x7f0e0008;
	public static final int abc_alert_dialog_material = 0x7f0e0009;
	public static final int abc_alert_dialog_title_material = 0x7f0e000a;
	public static final int abc_cascading_menu_item_layout = 0x7f0e000b;
	public static final int abc_dialog_title_material = 0x7f0e000c;
	public static final int abc_expanded_menu_layout = 0x7f0e000d;
	public static final int abc_list_menu_item_checkbox = 0x7f0e000e;
	public static final int abc_list_menu_item_icon = 0x7f0e000f;
	public static final int abc_list_menu_item_layout = 0x7f0e0010;
	public static final int abc_list_menu_item_radio = 0x7f0e0011;
	public static final int abc_popup_menu_header_item_layout = 0x7f0e0012;
	public static final int abc_popup_menu_item_layout = 0x7f0e0013;
	public static final int abc_screen_content_include = 0x7f0e0014;
	public static final int abc_screen_simple = 0x7f0e0015;
	public static final int abc_screen_simple_overlay_action_mode = 0x7f0e0016;
	public static final int abc_screen_toolbar = 0x7f0e0017;
	public static final int abc_search_dropdown_item_icons_2line = 0x7f0e0018;
	public static final int abc_search_view = 0x7f0e0019;
	public static final int abc_select_dialog_material = 0x7f0e001a;
	public static final int abc_tooltip = 0x7f0e001b;
	/**
	 * Names that begin with act_ come before names that begin with activity_. The fourth character
	 * decides the order: '_' (0x5F) sorts below 'i' (0x69). This value, 0x7f0e001c, is exactly one
	 * above abc_tooltip at 0x7f0e001b, which matches its next place in the sorted order.
	 */
	public static final int act_account_manager = 0x7f0e001c;
	public static final int act_announcements = 0x7f0e001d;
	/**
	 * The values are not contiguous. act_announcements is 0x7f0e001d, but act_demo_deposit jumps
	 * to 0x7f0e0022, a step of five. Code must never derive one layout ID from another by adding
	 * an offset or by looping over a numeric range. Each layout has to be named through its own
	 * field, and IDs should be compared only for equality.
	 */
	public static final int act_demo_deposit = 0x7f0e0022;
	public static final int act_login = 0x7f0e0028;
	public static final int act_notification_details = 0x7f0e002a;
	public static final int act_security_setting = 0x7f0e002c;
	public static final int act_select_language = 0x7f0e002d;
	public static final int act_setting_notification = 0x7f0e002e;
	/**
	 * activity_2fa sorts first among the activity_ names because the digit '2' (0x32) comes before
	 * every lowercase letter. That is why its value 0x7f0e0035 is one below activity_about at
	 * 0x7f0e0036. The digit is only a character of the identifier, and no arithmetic depends on
	 * it.
	 */
	public static final int activity_2fa = 0x7f0e0035;
	public static final int activity_about = 0x7f0e0036;
	public static final int activity_account_info = 0x7f0e0037;
	public static final int activity_camera = 0x7f0e003a;
	public static final int activity_checkout = 0x7f0e003b;
	public static final int activity_common_register = 0x7f0e003c;
	public static final int activity_email_bind = 0x7f0e003e;
	public static final int activity_email_phone_bound = 0x7f0e003f;
	public static final int activity_forget_pwd = 0x7f0e0040;
	public static final int activity_ixrerex = 0x7f0e0042;
	public static final int activity_lock_settings = 0x7f0e0044;
	public static final int activity_notifications = 0x7f0e0046;
	public static final int activity_open_live_update = 0x7f0e0047;
	public static final int activity_phone_bind = 0x7f0e0049;
	public static final int activity_qr_confirm = 0x7f0e004b;
	public static final int activity_register_pwd = 0x7f0e004c;
	public static final int activity_scan_qr = 0x7f0e004d;
	public static final int activity_settings = 0x7f0e004f;
	public static final int activity_switch_icon = 0x7f0e0051;
	public static final int activity_switch_theme = 0x7f0e0052;
	public static final int activity_third_account_info = 0x7f0e0053;
	/**
	 * The 2 in activity_verify2_fa is also just a character of the name. This field and
	 * activity_2fa hold different values, 0x7f0e0056 and 0x7f0e0035, so putting one in place of
	 * the other in calling code selects a different layout.
	 */
	public static final int activity_verify2_fa = 0x7f0e0056;
	public static final int base_fragment = 0x7f0e0059;
	public static final int browser_actions_context_menu_page = 0x7f0e005a;
	public static final int browser_actions_context_menu_row = 0x7f0e005b;
	public static final int brvah_quick_view_load_more = 0x7f0e005c;
	public static final int bvp_layout = 0x7f0e005d;
	public static final int choose_account = 0x7f0e005e;
	public static final int choose_account_row = 0x7f0e005f;
	public static final int choose_account_type = 0x7f0e0060;
	public static final int cmnd_container = 0x7f0e0061;
	public static final int com_facebook_activity_layout = 0x7f0e0062;
	public static final int com_facebook_device_auth_dialog_fragment = 0x7f0e0063;
	public static final int com_facebook_login_fragment = 0x7f0e0064;
	public static final int com_facebook_smart_device_dialog_fragment = 0x7f0e0065;
	public static final int com_facebook_tooltip_bubble = 0x7f0e0066;
	public static final int confirm_cmnd = 0x7f0e0067;
	public static final int crop_image_view = 0x7f0e0068;
	public static final int custom_dialog = 0x7f0e0069;
	public static final int custom_photo_action_dialog = 0x7f0e006a;
	public static final int custom_week_bar = 0x7f0e006b;
	public static final int cv_layout_calendar_view = 0x7f0e006c;
	public static final int cv_week_bar = 0x7f0e006d;
	/**
	 * The fifteen design_ constants run without a gap from 0x7f0e006e to 0x7f0e007c, since 0x7c
	 * minus 0x6e is 14, plus one for the first entry. This run is contiguous only because of the
	 * sort order, so it is still not a range to iterate over.
	 */
	public static final int design_bottom_navigation_item = 0x7f0e006e;
	public static final int design_bottom_sheet_dialog = 0x7f0e006f;
	public static final int design_layout_snackbar = 0x7f0e0070;
	public static final int design_layout_snackbar_include = 0x7f0e0071;
	public static final int design_layout_tab_icon = 0x7f0e0072;
	public static final int design_layout_tab_text = 0x7f0e0073;
	public static final int design_menu_item_action_area = 0x7f0e0074;
	public static final int design_navigation_item = 0x7f0e0075;
	public static final int design_navigation_item_header = 0x7f0e0076;
	public static final int design_navigation_item_separator = 0x7f0e0077;
	public static final int design_navigation_item_subheader = 0x7f0e0078;
	public static final int design_navigation_menu = 0x7f0e0079;
	public static final int design_navigation_menu_item = 0x7f0e007a;
	public static final int design_text_input_end_icon = 0x7f0e007b;
	public static final int design_text_input_start_icon = 0x7f0e007c;
	/**
	 * dialog_30_days_verified_success heads the dialog_ names at 0x7f0e007d because digits sort
	 * before letters. The 30 is text in the identifier and not a duration that any code here
	 * reads.
	 */
	public static final int dialog_30_days_verified_success = 0x7f0e007d;
	public static final int dialog_activities_rule = 0x7f0e007e;
	public static final int dialog_all_verified_close_confirm = 0x7f0e007f;
	public static final int dialog_all_verified_newcomer = 0x7f0e0080;
	public static final int dialog_all_verified_newcomer_close_confirm = 0x7f0e0081;
	public static final int dialog_all_verified_operation_a = 0x7f0e0082;
	public static final int dialog_all_verified_operation_b = 0x7f0e0083;
	public static final int dialog_aml_check = 0x7f0e0084;
	public static final int dialog_aml_check_close = 0x7f0e0085;
	public static final int dialog_aml_check_failed = 0x7f0e0086;
	/**
	 * Between dialog_aml_check_failed at 0x7f0e0086 and dialog_biometric_tips at 0x7f0e008a, three
	 * numbers have no field. This is another place where neighbouring fields are not one apart.
	 */
	public static final int dialog_biometric_tips = 0x7f0e008a;
	public static final int dialog_bottom_account_exception = 0x7f0e008c;
	public static final int dialog_bottom_demo_money = 0x7f0e0091;
	public static final int dialog_bottom_eu_demo_money = 0x7f0e0093;
	public static final int dialog_bottom_exit = 0x7f0e0094;
	public static final int dialog_bottom_login_failed = 0x7f0e0098;
	public static final int dialog_bottom_single_center = 0x7f0e009d;
	public static final int dialog_bottom_tip_text = 0x7f0e009f;
	public static final int dialog_bottom_vertical_double_btn = 0x7f0e00a0;
	public static final int dialog_bottom_vertical_save = 0x7f0e00a1;
	public static final int dialog_bottom_verticals_close = 0x7f0e00a2;
	public static final int dialog_buttons_center = 0x7f0e00a3;
	public static final int dialog_buttons_center_input = 0x7f0e00a4;
	public static final int dialog_calendar = 0x7f0e00a5;
	public static final int dialog_center_buttons = 0x7f0e00a6;
	public static final int dialog_change_email_address = 0x7f0e00a7;
	public static final int dialog_close_part_success = 0x7f0e00ac;
	public static final int dialog_common_verified_success = 0x7f0e00ad;
	public static final int dialog_contact_us = 0x7f0e00b0;
	public static final int dialog_country_selector = 0x7f0e00b1;
	public static final int dialog_demo_balance_adjust = 0x7f0e00b3;
	public static final int dialog_demo_funds = 0x7f0e00b4;
	public static final int dialog_deposit_dialog = 0x7f0e00b5;
	public static final int dialog_edit_close_position = 0x7f0e00b6;
	public static final int dialog_email_restricted = 0x7f0e00b7;
	public static final int dialog_eu_address_verify_1 = 0x7f0e00b8;
	public static final int dialog_eu_address_verify_2 = 0x7f0e00b9;
	/**
	 * When one name extends another, the longer name sorts right after it.
	 * dialog_frg_base_bottom_sheet therefore takes 0x7f0e00bc, one above this field at 0x7f0e00bb.
	 * The two are still separate layouts, and a shared prefix tells nothing about their content.
	 */
	public static final int dialog_frg_base_bottom = 0x7f0e00bb;
	public static final int dialog_frg_base_bottom_sheet = 0x7f0e00bc;
	public static final int dialog_guide_third_app_install = 0x7f0e00bd;
	public static final int dialog_lock_time = 0x7f0e00c2;
	public static final int dialog_material_h5_style = 0x7f0e00c3;
	public static final int dialog_multi_login = 0x7f0e00c4;
	public static final int dialog_new_user_activity = 0x7f0e00c5;
	public static final int dialog_no_receive_code = 0x7f0e00c6;
	public static final int dialog_ob_skip = 0x7f0e00c7;
	public static final int dialog_opeartor_image = 0x7f0e00c8;
	public static final int dialog_opeartor_text = 0x7f0e00c9;
	public static final int dialog_open_stream = 0x7f0e00ca;
	public static final int dialog_photo_guide = 0x7f0e00d0;
	public static final int dialog_quick_login = 0x7f0e00d6;
	public static final int dialog_reward_options = 0x7f0e00d7;
	public static final int dialog_select_margin_call_level = 0x7f0e00da;
	public static final int dialog_simple = 0x7f0e00dc;
	public static final int dialog_single_date = 0x7f0e00dd;
	public static final int dialog_social_share = 0x7f0e00de;
	public static final int dialog_splash_retry = 0x7f0e00df;
	public static final int dialog_switch_icon = 0x7f0e00e2;
	public static final int dialog_switch_phone_email_verify = 0x7f0e00e3;
	public static final int dialog_tax_info = 0x7f0e00e4;
	public static final int dialog_triple_center_vertical = 0x7f0e00f0;
	public static final int dialog_unreceive_email_sms = 0x7f0e00f1;
	public static final int dialog_upload_network_log = 0x7f0e00f2;
	public static final int dialog_verification_code_register = 0x7f0e00f3;
	public static final int dialog_verified_success_activies = 0x7f0e00f4;
	public static final int dialog_verify_check = 0x7f0e00f5;
	public static final int dialog_webview_container = 0x7f0e00f7;
	public static final int dialog_whatsapp_confirm = 0x7f0e00f8;
	public static final int email_guard_container = 0x7f0e00f9;
	/**
	 * en_dialog_single_date and dialog_single_date are two distinct constants. This name starts
	 * with 'e', so it sorts after every dialog_ entry. Its value 0x7f0e00fa is therefore 29 above
	 * dialog_single_date at 0x7f0e00dd (250 minus 221).
	 */
	public static final int en_dialog_single_date = 0x7f0e00fa;
	public static final int fake_webview_activity = 0x7f0e00fb;
	public static final int fingerprint_dialog_layout = 0x7f0e00fc;
	/**
	 * From here the low half needs more than one byte. fragment_announcements is 0x7f0e010c, low
	 * half 268, and comes after fingerprint_dialog_layout at 0x7f0e00fc, low half 252. Code that
	 * masks an ID down to its low bits must keep all 16 of them. Masking with 0xFF would reduce
	 * 0x010c to 0x0c, the same low byte as abc_dialog_title_material at 0x7f0e000c.
	 */
	public static final int fragment_announcements = 0x7f0e010c;
	/**
	 * frg_login at 0x7f0e0123 and act_login at 0x7f0e0028 both end in login but hold unrelated
	 * values. A shared word in two names gives them no shared ID.
	 */
	public static final int frg_login = 0x7f0e0123;
	public static final int frg_main_mine = 0x7f0e0124;
	public static final int frg_main_notification = 0x7f0e0125;
	public static final int frg_notify_webview = 0x7f0e0127;
	public static final int frg_webview = 0x7f0e0135;
	public static final int frg_webview_simple = 0x7f0e0136;
	public static final int hcaptcha_fragment = 0x7f0e0137;
	public static final int ime_base_split_test_activity = 0x7f0e0138;
	public static final int ime_secondary_split_test_activity = 0x7f0e0139;
	public static final int include_refresh_header = 0x7f0e013b;
	public static final int item_account_manage = 0x7f0e013c;
	public static final int item_answer_question = 0x7f0e013e;
	public static final int item_check_network = 0x7f0e0141;
	public static final int item_country_letter = 0x7f0e0144;
	public static final int item_country_select_normal = 0x7f0e0145;
	public static final int item_detail_tab = 0x7f0e014a;
	public static final int item_device_content = 0x7f0e014b;
	public static final int item_device_title = 0x7f0e014c;
	public static final int item_email_auto_complete = 0x7f0e0157;
	public static final int item_flip_textview = 0x7f0e0158;
	public static final int item_letter = 0x7f0e0175;
	public static final int item_list_activities = 0x7f0e0178;
	public static final int item_list_select = 0x7f0e0179;
	public static final int item_main_notification = 0x7f0e017a;
	public static final int item_margin_call_level = 0x7f0e017c;
	public static final int item_notice_view = 0x7f0e017e;
	public static final int item_rect_tab = 0x7f0e018c;
	public static final int item_setting_notification = 0x7f0e0192;
	public static final int item_shares = 0x7f0e0193;
	public static final int item_social_share = 0x7f0e0194;
	public static final int item_suggest = 0x7f0e0196;
	public static final int item_tab = 0x7f0e0197;
	public static final int item_test_rv = 0x7f0e0198;
	/**
	 * The ixrerex_ names begin at 0x7f0e01a8, sixteen above item_test_rv at 0x7f0e0198. In the
	 * sort, 'x' as the second letter places them after every item_ name.
	 */
	public static final int ixrerex_face_custom_animation = 0x7f0e01a8;
	public static final int ixrerex_face_help_animation = 0x7f0e01a9;
	public static final int ixrerex_face_liveness_overlay = 0x7f0e01aa;
	public static final int ixrerex_face_liveness_overlay_land = 0x7f0e01ab;
	public static final int ixrerex_fragment_blank = 0x7f0e01ac;
	public static final int ixrerex_fragment_bottom_sheet = 0x7f0e01ad;
	public static final int ixrerex_fragment_bottom_sheet_help_item = 0x7f0e01ae;
	public static final int ixrerex_fragment_bottom_sheet_multi_option_item = 0x7f0e01af;
	/**
	 * Like _land, the _port suffix here is part of the resource name. This ID and
	 * ixrerex_fragment_bottom_sheet_multi_option_item are distinct layouts, and picking one by
	 * orientation is up to the calling code.
	 */
	public static final int ixrerex_fragment_bottom_sheet_multi_option_port = 0x7f0e01b0;
	/**
	 * This _port variant does not sit next to its base. ixrerex_fragment_bottom_sheet is
	 * 0x7f0e01ad, and this entry lands at 0x7f0e01b1, four higher. Three names sort between them:
	 * bottom_sheet_help_item, bottom_sheet_multi_option_item and bottom_sheet_multi_option_port,
	 * since 'h' and 'm' come before 'p'. To find a variant's partner you need its name; adding one
	 * to the base value does not work.
	 */
	public static final int ixrerex_fragment_bottom_sheet_port = 0x7f0e01b1;
	public static final int ixrerex_fragment_bullet_point_button = 0x7f0e01b2;
	public static final int ixrerex_fragment_bullet_point_item = 0x7f0e01b3;
	public static final int ixrerex_fragment_confirmation = 0x7f0e01b4;
	public static final int ixrerex_fragment_confirmation_port = 0x7f0e01b5;
	public static final int ixrerex_fragment_consent_item = 0x7f0e01b6;
	public static final int ixrerex_fragment_country_selection = 0x7f0e01b7;
	public static final int ixrerex_fragment_country_selection_item = 0x7f0e01b8;
	public static final int ixrerex_fragment_country_selection_port = 0x7f0e01b9;
	public static final int ixrerex_fragment_digital_identity_selection = 0x7f0e01ba;
	public static final int ixrerex_fragment_digital_identity_selection_port = 0x7f0e01bb;
	public static final int ixrerex_fragment_document_selection = 0x7f0e01bc;
	public static final int ixrerex_fragment_document_selection_item = 0x7f0e01bd;
	public static final int ixrerex_fragment_document_selection_port = 0x7f0e01be;
	public static final int ixrerex_fragment_eidas_help = 0x7f0e01bf;
	public static final int ixrerex_fragment_face_help = 0x7f0e01c0;
	public static final int ixrerex_fragment_face_help_port = 0x7f0e01c1;
	public static final int ixrerex_fragment_face_retry = 0x7f0e01c2;
	public static final int ixrerex_fragment_method_selection = 0x7f0e01c3;
	public static final int ixrerex_fragment_method_selection_port = 0x7f0e01c4;
	public static final int ixrerex_fragment_reject = 0x7f0e01c5;
	public static final int ixrerex_fragment_reject_port = 0x7f0e01c6;
	public static final int ixrerex_fragment_scan = 0x7f0e01c7;
	public static final int ixrerex_fragment_scan_nfc = 0x7f0e01c8;
	public static final int ixrerex_fragment_scan_nfc_port = 0x7f0e01c9;
	/**
	 * The same ordering puts ixrerex_fragment_scan_nfc_port at 0x7f0e01c9, just ahead of this
	 * field at 0x7f0e01ca, because scan_n sorts before scan_p. The base scan layout is 0x7f0e01c7,
	 * three below this one.
	 */
	public static final int ixrerex_fragment_scan_port = 0x7f0e01ca;
	public static final int ixrerex_fragment_start = 0x7f0e01cb;
	public static final int ixrerex_fragment_start_item = 0x7f0e01cc;
	public static final int ixrerex_fragment_start_port = 0x7f0e01cd;
	public static final int ixrerex_fragment_supported_documents = 0x7f0e01ce;
	public static final int ixrerex_fragment_supported_documents_item_country = 0x7f0e01cf;
	public static final int ixrerex_fragment_supported_documents_item_document = 0x7f0e01d0;
	public static final int ixrerex_fragment_supported_documents_port = 0x7f0e01d1;
	public static final int ixrerex_fragment_upload_document = 0x7f0e01d2;
	public static final int ixrerex_fragment_upload_document_port = 0x7f0e01d3;
	public static final int ixrerex_fragment_web_verification = 0x7f0e01d4;
	public static final int ixrerex_fragment_web_verification_port = 0x7f0e01d5;
	public static final int ixrerex_loading_view = 0x7f0e01d6;
	public static final int ixrerex_loading_view_port = 0x7f0e01d7;
	public static final int ixrerex_nfc_helpanimation = 0x7f0e01d8;
	public static final int ixrerex_nfc_id_help_animation = 0x7f0e01d9;
	/**
	 * layout_2fa_reset and layout_2fa_verify_code, 0x7f0e01da and 0x7f0e01db, open the layout_
	 * names, again because digits sort ahead of letters. Their values have no link to activity_2fa
	 * at 0x7f0e0035.
	 */
	public static final int layout_2fa_reset = 0x7f0e01da;
	public static final int layout_2fa_verify_code = 0x7f0e01db;
	public static final int layout_birthday_view = 0x7f0e01dd;
	public static final int layout_chart_tab = 0x7f0e01de;
	public static final int layout_country_selector = 0x7f0e01e0;
	public static final int layout_detail_tab = 0x7f0e01e1;
	public static final int layout_device_info = 0x7f0e01e4;
	public static final int layout_device_manager = 0x7f0e01e5;
	public static final int layout_dialog_loading = 0x7f0e01e6;
	public static final int layout_email_input = 0x7f0e01e7;
	public static final int layout_email_register1 = 0x7f0e01e8;
	public static final int layout_item_third = 0x7f0e01ec;
	public static final int layout_login_email = 0x7f0e01ee;
	public static final int layout_login_phone = 0x7f0e01ef;
	public static final int layout_login_root = 0x7f0e01f0;
	public static final int layout_mine_banner = 0x7f0e01f1;
	public static final int layout_network_detection = 0x7f0e01f2;
	public static final int layout_open_push = 0x7f0e01f8;
	public static final int layout_phone_input = 0x7f0e01f9;
	public static final int layout_phone_register1 = 0x7f0e01fa;
	public static final int layout_phone_register_code = 0x7f0e01fb;
	public static final int layout_pwd_check_tip = 0x7f0e01fd;
	public static final int layout_pwd_input = 0x7f0e01fe;
	public static final int layout_register_success = 0x7f0e01ff;
	public static final int layout_register_title = 0x7f0e0200;
	public static final int layout_strategy_load = 0x7f0e0204;
	public static final int layout_tab = 0x7f0e0208;
	public static final int layout_tab_mini = 0x7f0e0209;
	public static final int layout_tab_pop = 0x7f0e020a;
	/**
	 * layout_title2 at 0x7f0e020d sorts before layout_title_camera at 0x7f0e020e because '2'
	 * (0x32) is below '_' (0x5F). A trailing digit therefore does not keep a name next to its base
	 * once other extended names exist.
	 */
	public static final int layout_title = 0x7f0e020c;
	public static final int layout_title2 = 0x7f0e020d;
	public static final int layout_title_camera = 0x7f0e020e;
	public static final int layout_verify_code_input = 0x7f0e0218;
	public static final int login_activity = 0x7f0e0219;
	public static final int login_container = 0x7f0e021a;
	public static final int login_zing_id_form = 0x7f0e021b;
	/**
	 * m3_alert_dialog at 0x7f0e021c and mtrl_alert_dialog at 0x7f0e0235 end the same way but have
	 * different values. The same holds for the _actions and _title pairs. Choosing between the two
	 * families is left to calling code.
	 */
	public static final int m3_alert_dialog = 0x7f0e021c;
	public static final int m3_alert_dialog_actions = 0x7f0e021d;
	public static final int m3_alert_dialog_title = 0x7f0e021e;
	public static final int m3_auto_complete_simple_item = 0x7f0e021f;
	public static final int m3_side_sheet_dialog = 0x7f0e0220;
	public static final int material_chip_input_combo = 0x7f0e0221;
	public static final int material_clock_display = 0x7f0e0222;
	public static final int material_clock_display_divider = 0x7f0e0223;
	public static final int material_clock_period_toggle = 0x7f0e0224;
	public static final int material_clock_period_toggle_land = 0x7f0e0225;
	public static final int material_clockface_textview = 0x7f0e0226;
	public static final int material_clockface_view = 0x7f0e0227;
	public static final int material_radial_view_group = 0x7f0e0228;
	public static final int material_textinput_timepicker = 0x7f0e0229;
	public static final int material_time_chip = 0x7f0e022a;
	public static final int material_time_input = 0x7f0e022b;
	public static final int material_timepicker = 0x7f0e022c;
	public static final int material_timepicker_dialog = 0x7f0e022d;
	public static final int material_timepicker_textinput_display = 0x7f0e022e;
	/**
	 * The six messenger_button_send_ constants run from 0x7f0e022f to 0x7f0e0234 with no gap. They
	 * are ordered blue before white and, within each colour, large, round, small. A caller that
	 * picks one at run time must map its choice to the field explicitly instead of indexing from
	 * the first.
	 */
	public static final int messenger_button_send_blue_large = 0x7f0e022f;
	public static final int messenger_button_send_blue_round = 0x7f0e0230;
	public static final int messenger_button_send_blue_small = 0x7f0e0231;
	public static final int messenger_button_send_white_large = 0x7f0e0232;
	public static final int messenger_button_send_white_round = 0x7f0e0233;
	public static final int messenger_button_send_white_small = 0x7f0e0234;
	/**
	 * The 32 mtrl_ fields from 0x7f0e0235 to 0x7f0e0254 form one gapless run: 0x254 minus 0x235 is
	 * 31, plus one for the first entry.
	 */
	public static final int mtrl_alert_dialog = 0x7f0e0235;
	public static final int mtrl_alert_dialog_actions = 0x7f0e0236;
	public static final int mtrl_alert_dialog_title = 0x7f0e0237;
	public static final int mtrl_alert_select_dialog_item = 0x7f0e0238;
	public static final int mtrl_alert_select_dialog_multichoice = 0x7f0e0239;
	public static final int mtrl_alert_select_dialog_singlechoice = 0x7f0e023a;
	public static final int mtrl_auto_complete_simple_item = 0x7f0e023b;
	public static final int mtrl_calendar_day = 0x7f0e023c;
	public static final int mtrl_calendar_day_of_week = 0x7f0e023d;
	public static final int mtrl_calendar_days_of_week = 0x7f0e023e;
	public static final int mtrl_calendar_horizontal = 0x7f0e023f;
	public static final int mtrl_calendar_month = 0x7f0e0240;
	public static final int mtrl_calendar_month_labeled = 0x7f0e0241;
	public static final int mtrl_calendar_month_navigation = 0x7f0e0242;
	public static final int mtrl_calendar_months = 0x7f0e0243;
	public static final int mtrl_calendar_vertical = 0x7f0e0244;
	public static final int mtrl_calendar_year = 0x7f0e0245;
	public static final int mtrl_layout_snackbar = 0x7f0e0246;
	public static final int mtrl_layout_snackbar_include = 0x7f0e0247;
	public static final int mtrl_navigation_rail_item = 0x7f0e0248;
	public static final int mtrl_picker_actions = 0x7f0e0249;
	public static final int mtrl_picker_dialog = 0x7f0e024a;
	public static final int mtrl_picker_fullscreen = 0x7f0e024b;
	public static final int mtrl_picker_header_dialog = 0x7f0e024c;
	public static final int mtrl_picker_header_fullscreen = 0x7f0e024d;
	public static final int mtrl_picker_header_selection_text = 0x7f0e024e;
	public static final int mtrl_picker_header_title_text = 0x7f0e024f;
	public static final int mtrl_picker_header_toggle = 0x7f0e0250;
	public static final int mtrl_picker_text_input_date = 0x7f0e0251;
	public static final int mtrl_picker_text_input_date_range = 0x7f0e0252;
	public static final int mtrl_search_bar = 0x7f0e0253;
	public static final int mtrl_search_view = 0x7f0e0254;
	/**
	 * The fifteen notification_ constants also run without a gap, from 0x7f0e0255 to 0x7f0e0263.
	 * As with the other runs, this comes only from the sort order, and calling code should still
	 * name each field directly.
	 */
	public static final int notification_action = 0x7f0e0255;
	public static final int notification_action_tombstone = 0x7f0e0256;
	public static final int notification_media_action = 0x7f0e0257;
	public static final int notification_media_cancel_action = 0x7f0e0258;
	public static final int notification_template_big_media = 0x7f0e0259;
	public static final int notification_template_big_media_custom = 0x7f0e025a;
	public static final int notification_template_big_media_narrow = 0x7f0e025b;
	public static final int notification_template_big_media_narrow_custom = 0x7f0e025c;
	public static final int notification_template_custom_big = 0x7f0e025d;
	public static final int notification_template_icon_group = 0x7f0e025e;
	public static final int notification_template_lines_media = 0x7f0e025f;
	public static final int notification_template_media = 0x7f0e0260;
	public static final int notification_template_media_custom = 0x7f0e0261;
	public static final int notification_template_part_chronometer = 0x7f0e0262;
	public static final int notification_template_part_time = 0x7f0e0263;
	/**
	 * pager_navigator_layout at 0x7f0e0264 and pager_navigator_layout_no_scroll at 0x7f0e0265 are
	 * two separate layouts. Which of them to use is decided wherever they are referenced, not
	 * here.
	 */
	public static final int pager_navigator_layout = 0x7f0e0264;
	public static final int pager_navigator_layout_no_scroll = 0x7f0e0265;
	public static final int paybutton_generic = 0x7f0e0266;
	public static final int pop_account_info = 0x7f0e0267;
	public static final int pop_funds_info = 0x7f0e026a;
	public static final int pop_multi_login = 0x7f0e026d;
	public static final int pop_order_state_push = 0x7f0e026e;
	public static final int protect_acc_guest = 0x7f0e0273;
	public static final int retry_container = 0x7f0e0274;
	public static final int scankit_dialog_layout = 0x7f0e0275;
	public static final int scankit_layout = 0x7f0e0276;
	public static final int scankit_layout_offsceen = 0x7f0e0277;
	public static final int scankit_post_layout = 0x7f0e0278;
	public static final int scankit_zxl_capture = 0x7f0e0279;
	public static final int scankit_zxl_capture_customed = 0x7f0e027a;
	public static final int scankit_zxl_capture_new = 0x7f0e027b;
	public static final int select_dialog_item_material = 0x7f0e027c;
	public static final int select_dialog_multichoice_material = 0x7f0e027d;
	public static final int select_dialog_singlechoice_material = 0x7f0e027e;
	public static final int sensors_analytics_debug_mode_dialog_content = 0x7f0e027f;
	public static final int sensors_analytics_dialog_loading = 0x7f0e0280;
	public static final int sensors_analytics_verification_code = 0x7f0e0281;
	/**
	 * All 105 sns_ fields form one gapless run. It goes from sns_activity_app at 0x7f0e0282 to
	 * sns_video_ident_phone_verification_bottom_sheet at 0x7f0e02ea, since 0x02ea minus 0x0282 is
	 * 104, plus one for the first entry. The run ends where srl_classics_footer comes next in the
	 * sort, at 0x7f0e02eb.
	 */
	public static final int sns_activity_app = 0x7f0e0282;
	public static final int sns_bottom_sheet_support = 0x7f0e0283;
	public static final int sns_carousel_photo_item = 0x7f0e0284;
	public static final int sns_countries_list_multiselect_item = 0x7f0e0285;
	public static final int sns_country_bottom_selector = 0x7f0e0286;
	public static final int sns_eid_info = 0x7f0e0287;
	public static final int sns_eid_pin_bottom_sheet = 0x7f0e0288;
	public static final int sns_eid_pin_selector = 0x7f0e0289;
	public static final int sns_eid_scanning = 0x7f0e028a;
	public static final int sns_eid_status = 0x7f0e028b;
	public static final int sns_esign_bottom_sheet = 0x7f0e028c;
	public static final int sns_exit_survey_success = 0x7f0e028d;
	public static final int sns_finish_result_fragment = 0x7f0e028e;
	public static final int sns_form_fragment = 0x7f0e028f;
	public static final int sns_fragment_agreement_selector = 0x7f0e0290;
	public static final int sns_fragment_applicant_data_document = 0x7f0e0291;
	public static final int sns_fragment_applicant_status = 0x7f0e0292;
	public static final int sns_fragment_common_error = 0x7f0e0293;
	public static final int sns_fragment_document_picker = 0x7f0e0294;
	public static final int sns_fragment_document_selector = 0x7f0e0295;
	public static final int sns_fragment_eid = 0x7f0e0296;
	public static final int sns_fragment_eid_pin = 0x7f0e0297;
	public static final int sns_fragment_ekyc = 0x7f0e0298;
	public static final int sns_fragment_error = 0x7f0e0299;
	public static final int sns_fragment_error_dialog = 0x7f0e029a;
	public static final int sns_fragment_esign = 0x7f0e029b;
	public static final int sns_fragment_exit_survey = 0x7f0e029c;
	public static final int sns_fragment_geo = 0x7f0e029d;
	public static final int sns_fragment_init_error = 0x7f0e029e;
	public static final int sns_fragment_intro = 0x7f0e029f;
	public static final int sns_fragment_liveness_3dface = 0x7f0e02a0;
	public static final int sns_fragment_mrtd_read = 0x7f0e02a1;
	public static final int sns_fragment_network_error = 0x7f0e02a2;
	public static final int sns_fragment_otp_input = 0x7f0e02a3;
	public static final int sns_fragment_preview_photo_document = 0x7f0e02a4;
	public static final int sns_fragment_preview_selfie = 0x7f0e02a5;
	public static final int sns_fragment_questionnarie = 0x7f0e02a6;
	public static final int sns_fragment_restrictions = 0x7f0e02a7;
	public static final int sns_fragment_selfie_document_picker = 0x7f0e02a8;
	public static final int sns_fragment_sumsubid = 0x7f0e02a9;
	public static final int sns_fragment_terms_and_conditions = 0x7f0e02aa;
	public static final int sns_fragment_verification = 0x7f0e02ab;
	public static final int sns_fragment_verification_step = 0x7f0e02ac;
	public static final int sns_fragment_video_ident = 0x7f0e02ad;
	public static final int sns_fragment_video_ident_language_selection = 0x7f0e02ae;
	public static final int sns_fragment_video_selfie = 0x7f0e02af;
	public static final int sns_icon_text_popup_layout = 0x7f0e02b0;
	public static final int sns_iddoc_warning_bottom_sheet = 0x7f0e02b1;
	public static final int sns_layout_applicant_data_bool_field = 0x7f0e02b2;
	public static final int sns_layout_applicant_data_country_field = 0x7f0e02b3;
	public static final int sns_layout_applicant_data_date_field = 0x7f0e02b4;
	public static final int sns_layout_applicant_data_date_time_field = 0x7f0e02b5;
	public static final int sns_layout_applicant_data_field = 0x7f0e02b6;
	public static final int sns_layout_applicant_data_file_field_view = 0x7f0e02b7;
	public static final int sns_layout_applicant_data_multiselect_view = 0x7f0e02b8;
	public static final int sns_layout_applicant_data_phone_field = 0x7f0e02b9;
	public static final int sns_layout_applicant_data_radio_group_view = 0x7f0e02ba;
	public static final int sns_layout_applicant_data_section = 0x7f0e02bb;
	public static final int sns_layout_applicant_data_text_area_field = 0x7f0e02bc;
	public static final int sns_layout_applicant_status_reviewing_content = 0x7f0e02bd;
	public static final int sns_layout_checkbox = 0x7f0e02be;
	public static final int sns_layout_common_bottom_sheet = 0x7f0e02bf;
	public static final int sns_layout_country_selector_view = 0x7f0e02c0;
	public static final int sns_layout_document_picker_helper = 0x7f0e02c1;
	public static final int sns_layout_error_bottom_sheet = 0x7f0e02c2;
	public static final int sns_layout_image_viewer = 0x7f0e02c3;
	public static final int sns_layout_instruction_item = 0x7f0e02c4;
	public static final int sns_layout_intro_item = 0x7f0e02c5;
	public static final int sns_layout_intro_liveness_item = 0x7f0e02c6;
	public static final int sns_layout_labeled_divider = 0x7f0e02c7;
	public static final int sns_layout_moderator_comment_item = 0x7f0e02c8;
	public static final int sns_layout_moderator_comment_view = 0x7f0e02c9;
	public static final int sns_layout_mrtd_instructions_id_card = 0x7f0e02ca;
	public static final int sns_layout_mrtd_instructions_passport = 0x7f0e02cb;
	public static final int sns_layout_powered = 0x7f0e02cc;
	public static final int sns_layout_progress_bar = 0x7f0e02cd;
	public static final int sns_layout_questionnaire_file = 0x7f0e02ce;
	public static final int sns_layout_selector_item = 0x7f0e02cf;
	public static final int sns_layout_status_document_item = 0x7f0e02d0;
	public static final int sns_layout_status_documents_moderator_comment_item = 0x7f0e02d1;
	public static final int sns_layout_status_image_item = 0x7f0e02d2;
	public static final int sns_layout_status_text_item = 0x7f0e02d3;
	public static final int sns_layout_status_title_item = 0x7f0e02d4;
	public static final int sns_layout_step_view = 0x7f0e02d5;
	public static final int sns_layout_support_item = 0x7f0e02d6;
	public static final int sns_layout_toolbar = 0x7f0e02d7;
	public static final int sns_layout_videoident_document_view = 0x7f0e02d8;
	public static final int sns_layout_warning_view = 0x7f0e02d9;
	/**
	 * sns_picker_dialog, sns_picker_dialog_no_search and sns_picker_multiselect_dialog take
	 * 0x7f0e02db, 0x7f0e02dc and 0x7f0e02dd. The shorter name comes first, then the names that
	 * extend it in alphabetical order.
	 */
	public static final int sns_list_item = 0x7f0e02da;
	public static final int sns_picker_dialog = 0x7f0e02db;
	public static final int sns_picker_dialog_no_search = 0x7f0e02dc;
	public static final int sns_picker_multiselect_dialog = 0x7f0e02dd;
	public static final int sns_sumsubid_adapter_item_checkbox = 0x7f0e02de;
	public static final int sns_sumsubid_adapter_item_radio_button = 0x7f0e02df;
	public static final int sns_sumsubid_adapter_item_section = 0x7f0e02e0;
	public static final int sns_sumsubid_adapter_item_title = 0x7f0e02e1;
	public static final int sns_sumsubid_banner = 0x7f0e02e2;
	public static final int sns_sumsubid_state_agreements = 0x7f0e02e3;
	public static final int sns_sumsubid_state_documents = 0x7f0e02e4;
	public static final int sns_sumsubid_state_email = 0x7f0e02e5;
	public static final int sns_sumsubid_state_nodata = 0x7f0e02e6;
	public static final int sns_sumsubid_state_webview = 0x7f0e02e7;
	public static final int sns_video_ident_bottom_sheet = 0x7f0e02e8;
	public static final int sns_video_ident_language_item = 0x7f0e02e9;
	public static final int sns_video_ident_phone_verification_bottom_sheet = 0x7f0e02ea;
	public static final int srl_classics_footer = 0x7f0e02eb;
	public static final int srl_classics_header = 0x7f0e02ec;
	public static final int support_container = 0x7f0e02ed;
	public static final int support_simple_spinner_dropdown_item = 0x7f0e02ee;
	public static final int top_defaults_view_pickerview_dialog = 0x7f0e02ef;
	public static final int wallet_test_layout = 0x7f0e02f0;
	public static final int web_activity = 0x7f0e02f1;
	public static final int web_activity_simple = 0x7f0e02f2;
	/**
	 * After web_activity_simple at 0x7f0e02f2, the numbering resumes at 0x7f0e02f4 with this
	 * field. The widget_ block keeps skipping values: widget_bonus_progress at 0x7f0e02f7 is
	 * followed by widget_closure_view at 0x7f0e02ff, eight apart.
	 */
	public static final int widget_account_verify_view = 0x7f0e02f4;
	public static final int widget_bonus_progress = 0x7f0e02f7;
	public static final int widget_closure_view = 0x7f0e02ff;
	public static final int widget_color_constraintlayout = 0x7f0e0300;
	public static final int widget_color_linear_layout = 0x7f0e0301;
	public static final int widget_confirm_view = 0x7f0e0303;
	public static final int widget_country_select = 0x7f0e0304;
	public static final int widget_drag_constraint_view = 0x7f0e0306;
	public static final int widget_drag_view = 0x7f0e0307;
	/**
	 * widget_empty_page, widget_empty_page2 and widget_empty_page3 take 0x7f0e0308, 0x7f0e0309 and
	 * 0x7f0e030a, so here the suffix digits happen to match the step. widget_error_page at
	 * 0x7f0e030d and widget_error_page2 at 0x7f0e030e are likewise adjacent only through the sort
	 * order. No code can rely on that as a rule.
	 */
	public static final int widget_empty_page = 0x7f0e0308;
	public static final int widget_empty_page2 = 0x7f0e0309;
	public static final int widget_empty_page3 = 0x7f0e030a;
	public static final int widget_error_page = 0x7f0e030d;
	public static final int widget_error_page2 = 0x7f0e030e;
	public static final int widget_error_trade_content_page = 0x7f0e030f;
	public static final int widget_gps_position = 0x7f0e0313;
	public static final int widget_head_drag_bar = 0x7f0e0315;
	public static final int widget_icon_letter_view = 0x7f0e031b;
	public static final int widget_invitation_code = 0x7f0e0323;
	public static final int widget_load_layout = 0x7f0e0328;
	public static final int widget_loading_page = 0x7f0e0329;
	public static final int widget_login_guide_view = 0x7f0e032a;
	public static final int widget_menu_view = 0x7f0e032d;
	public static final int widget_mine_new_comer_activity_view = 0x7f0e032f;
	public static final int widget_nonetwork_page = 0x7f0e0331;
	public static final int widget_nonetwork_page2 = 0x7f0e0332;
	public static final int widget_nps_view = 0x7f0e0333;
	public static final int widget_op_countdown = 0x7f0e0336;
	public static final int widget_open_push = 0x7f0e0337;
	public static final int widget_photo_button = 0x7f0e033d;
	public static final int widget_pro_account_view = 0x7f0e0348;
	public static final int widget_push_channels = 0x7f0e0349;
	public static final int widget_shares_view = 0x7f0e0352;
	public static final int widget_task_bonus_view = 0x7f0e035d;
	public static final int widget_task_bonus_view2 = 0x7f0e035e;
	public static final int widget_task_progress = 0x7f0e035f;
	public static final int widget_verify_code_timer = 0x7f0e0371;
	public static final int widget_verify_view = 0x7f0e0372;
	/**
	 * The last 17 fields all start with z and run without a gap from 0x7f0e0375 to 0x7f0e0385,
	 * since 0x385 minus 0x375 is 16, plus one.
	 */
	public static final int zalo_plugin_selectshare = 0x7f0e0375;
	public static final int zalo_web_regis_active_code = 0x7f0e0376;
	public static final int zalo_web_regis_dialog_confirm = 0x7f0e0377;
	public static final int zalo_web_regis_input_phone = 0x7f0e0378;
	public static final int zalo_web_regis_item_country = 0x7f0e0379;
	public static final int zalo_web_regis_layout_select_country = 0x7f0e037a;
	public static final int zalo_web_regis_termcondition = 0x7f0e037b;
	public static final int zalosdk_activity_alert = 0x7f0e037c;
	public static final int zalosdk_activity_processing = 0x7f0e037d;
	public static final int zalosdk_activity_retry = 0x7f0e037e;
	public static final int zalosdk_activity_zalo_web_login = 0x7f0e037f;
	public static final int zalosdk_fragment_zalo_web_create_password = 0x7f0e0380;
	public static final int zalosdk_fragment_zalo_web_login = 0x7f0e0381;
	public static final int zalosdk_fragment_zalo_web_update_profile = 0x7f0e0382;
	public static final int zalosdk_toast = 0x7f0e0383;
	public static final int zalosdk_tooltip = 0x7f0e0384;
	/**
	 * This is the highest value in the class: 0x7f0e0385, or 2131623936 plus 901, which is
	 * 2131624837 in decimal. The 548 constants are spread over low halves 0 to 901, so 354 numbers
	 * in that range belong to no field here. A value that falls inside the range is therefore no
	 * proof that it names one of these layouts.
	 */
	public static final int zalosdk_videw_web_login_toolbar = 0x7f0e0385;

	/**
	 * This private constructor is the only constructor. No code outside the class can create an
	 * instance, and nothing inside creates one, so every access goes through the static fields.
	 * Without it, the compiler would add a public default constructor.
	 */
	private R$layout() {
	}
}
