/*
 * Maps each string resource name to the int ID that the Android resource table gives it. Code can
 * then pass a compile-time constant to calls such as Resources.getString, Context.getString or
 * TextView.setText instead of a name. No field holds text: each only locates a string, and the
 * resource system picks its value for the current locale and configuration at run time. The class
 * has no state and no methods, so callers only read static fields. Every value starts with the
 * bytes 0x7F14, and the low 16 bits count entries from 0 (HTTP_ERROR) to 2666 (zalosdk_zingcard).
 */
package com.zalnotix.app;

/**
 * String resource IDs for com.zalnotix.app, one int field per string resource. Each field name is
 * the resource name, so a rename must also be made wherever the name is used, in Java and in XML.
 * The Android resource build assigns the numbers and writes the same numbers into the packaged
 * resource table. A value edited by hand points at a different string, or at none, and
 * Resources.getString then throws Resources.NotFoundException.
 */
public final class R$string {
  /**
   * Lowest ID here. 2132017152 is 0x7F140000: package byte 0x7F, type byte 0x14, entry 0. For any
   * field, entry = value − 2132017152. A top byte of 0x7F leaves the sign bit clear, so every ID
   * is a positive int. These are compile-time constants, so javac copies the number into each
   * class that reads them, and those classes must be rebuilt along with this one. Being constants,
   * they can also serve as switch case labels.
   */
  public static final int HTTP_ERROR = 2132017152;

  /**
   * Names starting with an uppercase letter take entries 0 to 17, ahead of every lowercase name,
   * which begins at abc_ with entry 18. In ASCII, 'U' (0x55) sorts before 'a' (0x61). These names
   * keep their exact case because a field name must match its resource name character for
   * character.
   */
  public static final int MJRefreshHeaderDateTodayText = 2132017153;

  public static final int MJRefreshHeaderLastTimeText = 2132017154;

  public static final int MJRefreshHeaderNoneLastDateText = 2132017155;

  /**
   * Resource names are case-sensitive. NETWORK_ERROR, NO_NETWORK and UNKNOWN are separate
   * resources from no_network and unknown_error further down. For example, NO_NETWORK is
   * 2132017157 (entry 5) while no_network is 2132018672 (entry 1520), so changing one string never
   * changes the other.
   */
  public static final int NETWORK_ERROR = 2132017156;

  public static final int NO_NETWORK = 2132017157;

  /**
   * Android attaches no meaning to the NS prefix. These are ordinary string resources, read only
   * where code or XML asks for their IDs. NSCalendarsUsageDescription is 2132017158 − 2132017152 =
   * entry 6.
   */
  public static final int NSCalendarsUsageDescription = 2132017158;

  public static final int NSCameraUsageDescription = 2132017159;

  public static final int NSFaceIDUsageDescription = 2132017160;

  public static final int NSLocationWhenInUseUsageDescription = 2132017161;

  public static final int NSMicrophoneUsageDescription = 2132017162;

  public static final int NSPhotoLibraryAddUsageDescription = 2132017163;

  public static final int NSPhotoLibraryUsageDescription = 2132017164;

  public static final int NSUserTrackingUsageDescription = 2132017165;

  public static final int PARSE_ERROR = 2132017166;

  public static final int SSL_ERROR = 2132017167;

  public static final int TIMEOUT_ERROR = 2132017168;

  public static final int UNKNOWN = 2132017169;

  /**
   * Entries 18 to 44 carry the abc_ prefix that AndroidX AppCompat uses for its own strings.
   * Library code refers to them by these names, so the resources must keep them even if no app
   * code reads the fields. This first one is 2132017170, which is 0x7F140012.
   */
  public static final int abc_action_bar_home_description = 2132017170;

  public static final int abc_action_bar_up_description = 2132017171;

  public static final int abc_action_menu_overflow_description = 2132017172;

  public static final int abc_action_mode_done = 2132017173;

  public static final int abc_activity_chooser_view_see_all = 2132017174;

  public static final int abc_activitychooserview_choose_application = 2132017175;

  public static final int abc_capital_off = 2132017176;

  public static final int abc_capital_on = 2132017177;

  public static final int abc_menu_alt_shortcut_label = 2132017178;

  public static final int abc_menu_ctrl_shortcut_label = 2132017179;

  public static final int abc_menu_delete_shortcut_label = 2132017180;

  public static final int abc_menu_enter_shortcut_label = 2132017181;

  public static final int abc_menu_function_shortcut_label = 2132017182;

  public static final int abc_menu_meta_shortcut_label = 2132017183;

  public static final int abc_menu_shift_shortcut_label = 2132017184;

  public static final int abc_menu_space_shortcut_label = 2132017185;

  public static final int abc_menu_sym_shortcut_label = 2132017186;

  public static final int abc_prepend_shortcut_label = 2132017187;

  public static final int abc_search_hint = 2132017188;

  public static final int abc_searchview_description_clear = 2132017189;

  public static final int abc_searchview_description_query = 2132017190;

  public static final int abc_searchview_description_search = 2132017191;

  public static final int abc_searchview_description_submit = 2132017192;

  public static final int abc_searchview_description_voice = 2132017193;

  public static final int abc_shareactionprovider_share_with = 2132017194;

  public static final int abc_shareactionprovider_share_with_application = 2132017195;

  public static final int abc_toolbar_collapse_description = 2132017196;

  /**
   * Entry 45 (0x2D): 2132017197 − 2132017152. App strings begin here, right after the last abc_
   * entry at 44.
   */
  public static final int about_zalnotix = 2132017197;

  public static final int about_us_agreements = 2132017198;

  public static final int accept_return_visits = 2132017199;

  public static final int accessment_get = 2132017200;

  public static final int accountReport_title = 2132017201;

  public static final int account_address_force_close = 2132017202;

  public static final int account_all_set = 2132017203;

  public static final int account_base_currency = 2132017204;

  public static final int account_close_tip = 2132017205;

  public static final int account_closure_processing = 2132017206;

  public static final int account_demo = 2132017207;

  public static final int account_expiration_address_remaining = 2132017208;

  public static final int account_expiration_address_remaining_fail = 2132017209;

  public static final int account_expiration_id_remaining = 2132017210;

  public static final int account_expiration_id_remaining_fail = 2132017211;

  public static final int account_expiration_time_date = 2132017212;

  public static final int account_expiration_time_remaining = 2132017213;

  public static final int account_frozen_tip = 2132017214;

  public static final int account_id_force_close = 2132017215;

  public static final int account_locked_retry = 2132017216;

  public static final int account_manager = 2132017217;

  public static final int account_payment_award_awardMoney = 2132017218;

  public static final int account_payment_fsc_rule_title16 = 2132017219;

  public static final int account_payment_progress_information = 2132017220;

  public static final int account_payment_progress_kyc = 2132017221;

  public static final int account_payment_progress_registed = 2132017222;

  public static final int account_payment_rule_8 = 2132017223;

  public static final int account_payment_rule_argeement03 = 2132017224;

  public static final int account_payment_rule_bonus = 2132017225;

  public static final int account_payment_rule_complete_deposit = 2132017226;

  public static final int account_payment_rule_deposit = 2132017227;

  public static final int account_payment_rule_detail1 = 2132017228;

  public static final int account_payment_rule_fsc_detail1 = 2132017229;

  public static final int account_payment_rule_fsc_detail2 = 2132017230;

  public static final int account_payment_rule_fsc_title12 = 2132017231;

  public static final int account_payment_rule_information = 2132017232;

  public static final int account_payment_rule_kyc = 2132017233;

  public static final int account_payment_rule_register = 2132017234;

  public static final int account_payment_rule_requirements = 2132017235;

  public static final int account_payment_rule_riskAccessment = 2132017236;

  public static final int account_payment_rule_title12 = 2132017237;

  public static final int account_payment_rule_title16 = 2132017238;

  public static final int account_pro = 2132017239;

  public static final int account_real = 2132017240;

  public static final int account_related_content = 2132017241;

  public static final int account_related_title = 2132017242;

  public static final int account_report_content = 2132017243;

  public static final int account_report_title = 2132017244;

  public static final int account_revoke = 2132017245;

  public static final int account_security = 2132017246;

  public static final int account_security_desc = 2132017247;

  public static final int account_status_pro = 2132017248;

  public static final int account_status_unverified = 2132017249;

  public static final int account_status_verified = 2132017250;

  public static final int account_verify_invalid = 2132017251;

  public static final int account_verify_invalid_desc = 2132017252;

  public static final int account_verify_invalid_desc2 = 2132017253;

  public static final int account_verify_pending = 2132017254;

  public static final int account_verify_pending_desc = 2132017255;

  public static final int account_verify_pending_desc2 = 2132017256;

  public static final int account_verify_unverified_desc = 2132017257;

  public static final int account_verify_unverified_desc2 = 2132017258;

  public static final int achieve_amount = 2132017259;

  public static final int achieve_goal = 2132017260;

  public static final int acitivity_instrument_symbol = 2132017261;

  public static final int active_coupon_get_bonus = 2132017262;

  public static final int active_index_title = 2132017263;

  public static final int activity_rule_combine_1 = 2132017264;

  public static final int activity_rule_combine_2 = 2132017265;

  public static final int add_account_button_label = 2132017266;

  public static final int add_bank_account_prompt = 2132017267;

  public static final int add_demo_funds_success = 2132017268;

  public static final int add_success = 2132017269;

  public static final int add_symbol_to_fav = 2132017270;

  public static final int add_verify_now = 2132017271;

  public static final int added_to_calendar = 2132017272;

  public static final int address_deposited_desc = 2132017273;

  public static final int address_fail_desc = 2132017274;

  public static final int address_fail_desc_short = 2132017275;

  public static final int address_verification_title = 2132017276;

  public static final int address_verify_invalid = 2132017277;

  public static final int address_verify_invalid_desc = 2132017278;

  public static final int address_verify_invalid_desc2 = 2132017279;

  public static final int address_verify_pending = 2132017280;

  public static final int address_verify_pending_desc = 2132017281;

  public static final int address_verify_pending_desc2 = 2132017282;

  public static final int address_verify_unverified = 2132017283;

  public static final int address_verify_unverified_desc = 2132017284;

  public static final int address_verify_unverified_desc2 = 2132017285;

  public static final int address_verify_unverified_desc_withdraw = 2132017286;

  public static final int adjust_demo_funds_tip = 2132017287;

  public static final int adjust_funds = 2132017288;

  public static final int advertise_four_content = 2132017289;

  public static final int advertise_four_title = 2132017290;

  public static final int advertise_one_content_lite = 2132017291;

  public static final int advertise_one_title = 2132017292;

  public static final int advertise_three_content = 2132017293;

  public static final int advertise_three_title = 2132017294;

  public static final int advertise_two_content = 2132017295;

  public static final int advertise_two_title = 2132017296;

  public static final int afa_deposit_guide_content = 2132017297;

  public static final int afa_deposit_title_asic = 2132017298;

  public static final int afa_deposit_title_cima = 2132017299;

  public static final int afa_deposit_title_cysec = 2132017300;

  public static final int afa_deposit_title_fsc = 2132017301;

  public static final int after_traded_get = 2132017302;

  public static final int agree_accept_news = 2132017303;

  public static final int agree_receive_info = 2132017304;

  public static final int agree_receive_info_highlight = 2132017305;

  public static final int agree_receive_info_highlight_eu = 2132017306;

  public static final int agree_with_continue = 2132017307;

  public static final int alert_account_restricted = 2132017308;

  public static final int alert_closed_title = 2132017309;

  public static final int alert_content = 2132017310;

  public static final int alert_daily_limit = 2132017311;

  public static final int alert_deposit_limit = 2132017312;

  public static final int alert_lock_account = 2132017313;

  public static final int alert_market_monitor = 2132017314;

  public static final int alert_market_price = 2132017315;

  public static final int alert_msg_alert_create_success = 2132017316;

  public static final int alert_once_a_day = 2132017317;

  public static final int alert_only_once = 2132017318;

  public static final int alert_only_once_desc = 2132017319;

  public static final int alert_open_set = 2132017320;

  public static final int alert_pending_withdraw = 2132017321;

  public static final int alert_push_close = 2132017322;

  public static final int alert_push_opend = 2132017323;

  public static final int alert_title = 2132017324;

  public static final int alert_title_condition = 2132017325;

  public static final int alert_title_price_alerts = 2132017326;

  public static final int alert_uninstall_app = 2132017327;

  public static final int alert_verify_receipt = 2132017328;

  public static final int alert_year_limit = 2132017329;

  public static final int all_buy = 2132017330;

  public static final int all_cancel = 2132017331;

  public static final int all_categories = 2132017332;

  public static final int all_close = 2132017333;

  public static final int all_commit = 2132017334;

  public static final int all_confirm = 2132017335;

  public static final int all_delete = 2132017336;

  public static final int all_edit = 2132017337;

  public static final int all_enable = 2132017338;

  public static final int all_industry_text = 2132017339;

  public static final int all_loading = 2132017340;

  public static final int all_login = 2132017341;

  public static final int all_retry = 2132017342;

  public static final int all_select = 2132017343;

  public static final int all_sell = 2132017344;

  public static final int all_success = 2132017345;

  public static final int all_unset = 2132017346;

  public static final int already_sign_up = 2132017347;

  public static final int already_sign_up_whatsapp = 2132017348;

  public static final int alternative_strategy = 2132017349;

  public static final int amount_range_tip = 2132017350;

  /**
   * AndroidX App Startup compares manifest meta-data values with the text of this string to find
   * the initializers it must run. The name and value must therefore stay as that library expects.
   * Entry 199, 0x7F1400C7.
   */
  public static final int androidx_startup = 2132017351;

  public static final int any_default = 2132017352;

  public static final int app_lock = 2132017353;

  public static final int app_lock_content = 2132017354;

  public static final int app_lock_disable = 2132017355;

  public static final int app_lock_enable = 2132017356;

  public static final int app_lock_interval = 2132017357;

  public static final int app_lock_timing = 2132017358;

  public static final int app_name = 2132017359;

  public static final int app_no_update = 2132017360;

  public static final int app_reason_for_auth = 2132017361;

  public static final int app_update_now = 2132017362;

  public static final int app_version_name = 2132017363;

  /**
   * Material Components stores a Behavior class name as this string's value. A layout that sets
   * app:layout_behavior to it makes CoordinatorLayout create that class by reflection, so the text
   * must name a class present in the app. Entry 212, 0x7F1400D4.
   */
  public static final int appbar_scrolling_view_behavior = 2132017364;

  public static final int ask_change_email = 2132017365;

  public static final int ask_change_email_set_pwd = 2132017366;

  public static final int ask_change_email_verify_pwd = 2132017367;

  public static final int ask_change_email_verify_pwd2 = 2132017368;

  public static final int ask_change_phone = 2132017369;

  public static final int ask_change_phone_set_pwd = 2132017370;

  public static final int ask_change_phone_verify_pwd = 2132017371;

  public static final int ask_change_phone_verify_pwd2 = 2132017372;

  public static final int ask_change_pwd = 2132017373;

  public static final int ask_change_pwd_verify_pwd = 2132017374;

  public static final int ask_change_reset_pwd = 2132017375;

  public static final int ask_give_up_edit = 2132017376;

  public static final int assessment_fail_desc = 2132017377;

  public static final int assessment_fail_desc_1 = 2132017378;

  public static final int assessment_fail_desc_3 = 2132017379;

  public static final int atr_index_desc = 2132017380;

  public static final int att_guide_desc = 2132017381;

  public static final int att_guide_title = 2132017382;

  public static final int au_country_name = 2132017383;

  public static final int auto_close_agreement = 2132017384;

  public static final int auto_close_close_buffer_err = 2132017385;

  public static final int auto_close_content = 2132017386;

  public static final int auto_close_market_closed_err = 2132017387;

  public static final int auto_close_period_desc = 2132017388;

  public static final int auto_close_period_max_err = 2132017389;

  public static final int auto_close_period_min_err = 2132017390;

  public static final int auto_close_time = 2132017391;

  public static final int auto_close_title = 2132017392;

  public static final int auto_collect = 2132017393;

  public static final int average_index = 2132017394;

  public static final int award_value = 2132017395;

  public static final int back_pre_page = 2132017396;

  public static final int back_register = 2132017397;

  public static final int back_to_register = 2132017398;

  public static final int back_to_today = 2132017399;

  public static final int base_location_recommend = 2132017400;

  /**
   * The basepopup_ names take entries 249 to 258. Each is a separate resource that its users look
   * up by ID. Entry 249 is 2132017401, which is 0x7F1400F9.
   */
  public static final int basepopup_error_decorview = 2132017401;

  public static final int basepopup_error_destroyed = 2132017402;

  public static final int basepopup_error_non_act_context = 2132017403;

  public static final int basepopup_error_thread = 2132017404;

  public static final int basepopup_has_been_shown = 2132017405;

  public static final int basepopup_host = 2132017406;

  public static final int basepopup_host_destroyed = 2132017407;

  public static final int basepopup_shown_successful = 2132017408;

  public static final int basepopup_window_not_prepare = 2132017409;

  public static final int basepopup_window_prepared = 2132017410;

  public static final int batch_edit_failed_msg = 2132017411;

  public static final int batch_edit_order_pl = 2132017412;

  public static final int batch_set_tpsl = 2132017413;

  public static final int become_unlimit_desc = 2132017414;

  public static final int become_unlimit_short = 2132017415;

  public static final int bind_confirm = 2132017416;

  public static final int bind_submit = 2132017417;

  public static final int boll_index_desc = 2132017418;

  public static final int bonus_activity_rule = 2132017419;

  public static final int bonus_address_failed = 2132017420;

  public static final int bonus_banner_1 = 2132017421;

  public static final int bonus_id_failed = 2132017422;

  /**
   * Like appbar_scrolling_view_behavior, this holds a Behavior class name that layouts pass to
   * CoordinatorLayout, which creates the class by reflection. Entry 271, 0x7F14010F.
   */
  public static final int bottom_sheet_behavior = 2132017423;

  public static final int bottomsheet_action_collapse = 2132017424;

  public static final int bottomsheet_action_expand = 2132017425;

  public static final int bottomsheet_action_expand_halfway = 2132017426;

  public static final int bottomsheet_drag_handle_clicked = 2132017427;

  public static final int bottomsheet_drag_handle_content_description = 2132017428;

  public static final int bound_change_email = 2132017429;

  public static final int bound_change_phone = 2132017430;

  /**
   * The brvah_ names occupy entries 279 to 282. brvah_app_name is 2132017431, separate from
   * app_name at 2132017359.
   */
  public static final int brvah_app_name = 2132017431;

  public static final int brvah_load_end = 2132017432;

  public static final int brvah_load_failed = 2132017433;

  public static final int brvah_loading = 2132017434;

  public static final int btn_add_funds = 2132017435;

  public static final int btn_agree = 2132017436;

  public static final int btn_answer_again = 2132017437;

  public static final int btn_apply = 2132017438;

  public static final int btn_change_batch = 2132017439;

  public static final int btn_check_detail = 2132017440;

  public static final int btn_check_now = 2132017441;

  public static final int btn_complete_info = 2132017442;

  public static final int btn_continue = 2132017443;

  public static final int btn_deduct_funds = 2132017444;

  public static final int btn_deposit = 2132017445;

  public static final int btn_evaluate = 2132017446;

  public static final int btn_expand_profit_loss = 2132017447;

  public static final int btn_fantastic = 2132017448;

  public static final int btn_give_up = 2132017449;

  public static final int btn_login = 2132017450;

  public static final int btn_login_continue = 2132017451;

  public static final int btn_login_now = 2132017452;

  public static final int btn_login_other = 2132017453;

  public static final int btn_more = 2132017454;

  public static final int btn_next_time = 2132017455;

  public static final int btn_one_click_add = 2132017456;

  public static final int btn_open_demo_account = 2132017457;

  public static final int btn_open_real_account = 2132017458;

  public static final int btn_refuse = 2132017459;

  public static final int btn_register_new = 2132017460;

  public static final int btn_reset_2fa = 2132017461;

  public static final int btn_resubmit = 2132017462;

  public static final int btn_save_param = 2132017463;

  public static final int btn_start_now = 2132017464;

  public static final int btn_switch = 2132017465;

  public static final int btn_take_a_look = 2132017466;

  public static final int btn_third_login_continue = 2132017467;

  public static final int btn_to_bind = 2132017468;

  public static final int btn_to_bound = 2132017469;

  public static final int btn_to_verify = 2132017470;

  public static final int btn_unfold = 2132017471;

  public static final int btn_uoload_doc = 2132017472;

  public static final int btn_upload_now = 2132017473;

  public static final int btn_verify_again = 2132017474;

  public static final int btn_verify_later = 2132017475;

  public static final int btn_view = 2132017476;

  public static final int button_send_email = 2132017477;

  public static final int buy_price = 2132017478;

  public static final int buy_price_short = 2132017479;

  public static final int buy_when_price = 2132017480;

  public static final int by_market_price_desc = 2132017481;

  public static final int by_percent = 2132017482;

  public static final int by_percent_desc = 2132017483;

  public static final int by_pl = 2132017484;

  public static final int by_pl_desc = 2132017485;

  public static final int by_price = 2132017486;

  public static final int by_price_desc = 2132017487;

  public static final int calendar_actual = 2132017488;

  public static final int calendar_consensus = 2132017489;

  public static final int calendar_data = 2132017490;

  public static final int calendar_event = 2132017491;

  public static final int calendar_featured = 2132017492;

  public static final int calendar_holiday = 2132017493;

  public static final int calendar_previous = 2132017494;

  public static final int calendar_revoke = 2132017495;

  public static final int calendar_subscripte_tip = 2132017496;

  public static final int calendar_tag = 2132017497;

  /**
   * AndroidX Core's call-style notification builder reads the call_notification_ strings for its
   * action labels and status text. Entries 346 to 352 start at 0x7F14015A.
   */
  public static final int call_notification_answer_action = 2132017498;

  public static final int call_notification_answer_video_action = 2132017499;

  public static final int call_notification_decline_action = 2132017500;

  public static final int call_notification_hang_up_action = 2132017501;

  public static final int call_notification_incoming_text = 2132017502;

  public static final int call_notification_ongoing_text = 2132017503;

  public static final int call_notification_screening_text = 2132017504;

  public static final int camera_apply_desc = 2132017505;

  public static final int camera_apply_title = 2132017506;

  public static final int camera_button_album = 2132017507;

  public static final int camera_button_retake = 2132017508;

  public static final int camera_button_shoot = 2132017509;

  public static final int camera_desc_finished = 2132017510;

  public static final int camera_desc_idcard = 2132017511;

  public static final int camera_desc_other = 2132017512;

  public static final int camera_title_finished = 2132017513;

  public static final int camera_title_idcard = 2132017514;

  public static final int camera_title_other = 2132017515;

  public static final int cancel_buy = 2132017516;

  public static final int cancel_closure = 2132017517;

  public static final int cancel_login = 2132017518;

  public static final int cancel_sell = 2132017519;

  public static final int cancel_success = 2132017520;

  public static final int cannot_verify_method = 2132017521;

  public static final int cant_login_fb = 2132017522;

  public static final int cant_login_gg = 2132017523;

  public static final int cant_login_zalo = 2132017524;

  public static final int card_view = 2132017525;

  public static final int cash_out_money = 2132017526;

  public static final int cci_index_desc = 2132017527;

  public static final int change_high_to_low = 2132017528;

  public static final int change_low_to_high = 2132017529;

  /**
   * Material's text-field character counter uses these strings for its accessibility description
   * and its count text. Entry 378, 0x7F14017A.
   */
  public static final int character_counter_content_description = 2132017530;

  public static final int character_counter_overflowed_content_description = 2132017531;

  public static final int character_counter_pattern = 2132017532;

  /**
   * chart_ATR (entry 381) and title_chart_desc_ATR (2132019388) are separate resources despite the
   * shared suffix. Editing the text of one leaves the other unchanged.
   */
  public static final int chart_ATR = 2132017533;

  public static final int chart_BOLL = 2132017534;

  public static final int chart_CCI = 2132017535;

  public static final int chart_DMA = 2132017536;

  public static final int chart_EMA = 2132017537;

  public static final int chart_KDJ = 2132017538;

  public static final int chart_MACD = 2132017539;

  public static final int chart_RSI = 2132017540;

  public static final int chart_SMA = 2132017541;

  public static final int chart_TRIX = 2132017542;

  public static final int chart_WR = 2132017543;

  public static final int chart_close = 2132017544;

  public static final int chart_height = 2132017545;

  public static final int chart_height_settings = 2132017546;

  public static final int chart_highest = 2132017547;

  public static final int chart_lowest = 2132017548;

  public static final int chart_minute_price = 2132017549;

  public static final int chart_open = 2132017550;

  public static final int chart_setting_disclaimer = 2132017551;

  public static final int chart_tag_price = 2132017552;

  public static final int chart_volatility_funds = 2132017553;

  public static final int chart_volatility_percent = 2132017554;

  public static final int check_activity = 2132017555;

  public static final int check_activity_money = 2132017556;

  public static final int check_email = 2132017557;

  public static final int choose_color_prompt = 2132017558;

  public static final int choose_verify_method = 2132017559;

  public static final int claim_first = 2132017560;

  public static final int claim_short = 2132017561;

  public static final int classic_colors = 2132017562;

  public static final int clear_text_end_icon_content_description = 2132017563;

  public static final int click_copy = 2132017564;

  public static final int click_to_unlock = 2132017565;

  public static final int click_to_view = 2132017566;

  public static final int click_trading_full_screen = 2132017567;

  public static final int close_account_cancel = 2132017568;

  public static final int close_continue = 2132017569;

  public static final int close_order_content = 2132017570;

  public static final int close_order_result = 2132017571;

  public static final int close_position_content = 2132017572;

  public static final int close_position_title = 2132017573;

  public static final int close_quantity = 2132017574;

  public static final int close_recommend = 2132017575;

  public static final int close_trade_guide_intro = 2132017576;

  public static final int closure_date = 2132017577;

  public static final int cn_country_name = 2132017578;

  public static final int code_error_reinput = 2132017579;

  public static final int code_login = 2132017580;

  public static final int code_priority = 2132017581;

  public static final int code_type_phone = 2132017582;

  public static final int color_preference = 2132017583;

  public static final int color_vision_disorder = 2132017584;

  /**
   * Crashlytics reads this resource by name at run time to link crash reports to a mapping file,
   * so the exact name matters to that library. Entry 433 comes before the com_facebook_ entries
   * (435 onward) even though "google" sorts after "facebook", so list position does not predict
   * the numbers.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 2132017585;

  public static final int com_google_firebase_crashlytics_version_control_info = 2132017586;

  /**
   * com_facebook_ strings run from entry 435 to entry 473 and belong to the Facebook SDK's login,
   * share and device screens. They are looked up through these IDs, never through their text.
   */
  public static final int com_facebook_choose_friends = 2132017587;

  public static final int com_facebook_device_auth_instructions = 2132017588;

  public static final int com_facebook_dialogloginactivity_ok_button = 2132017589;

  public static final int com_facebook_image_download_unknown_error = 2132017590;

  public static final int com_facebook_internet_permission_error_message = 2132017591;

  public static final int com_facebook_internet_permission_error_title = 2132017592;

  public static final int com_facebook_like_button_liked = 2132017593;

  public static final int com_facebook_like_button_not_liked = 2132017594;

  public static final int com_facebook_loading = 2132017595;

  public static final int com_facebook_loginview_cancel_action = 2132017596;

  public static final int com_facebook_loginview_log_in_button = 2132017597;

  public static final int com_facebook_loginview_log_in_button_continue = 2132017598;

  public static final int com_facebook_loginview_log_in_button_long = 2132017599;

  public static final int com_facebook_loginview_log_out_action = 2132017600;

  public static final int com_facebook_loginview_log_out_button = 2132017601;

  public static final int com_facebook_loginview_logged_in_as = 2132017602;

  public static final int com_facebook_loginview_logged_in_using_facebook = 2132017603;

  public static final int com_facebook_logo_content_description = 2132017604;

  public static final int com_facebook_nearby = 2132017605;

  public static final int com_facebook_picker_done_button_text = 2132017606;

  public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2132017607;

  public static final int com_facebook_placepicker_subtitle_format = 2132017608;

  public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2132017609;

  public static final int com_facebook_requesterror_password_changed = 2132017610;

  public static final int com_facebook_requesterror_permissions = 2132017611;

  public static final int com_facebook_requesterror_reconnect = 2132017612;

  public static final int com_facebook_requesterror_relogin = 2132017613;

  public static final int com_facebook_requesterror_web_login = 2132017614;

  public static final int com_facebook_send_button_text = 2132017615;

  public static final int com_facebook_share_button_text = 2132017616;

  public static final int com_facebook_smart_device_instructions = 2132017617;

  public static final int com_facebook_smart_device_instructions_or = 2132017618;

  public static final int com_facebook_smart_login_confirmation_cancel = 2132017619;

  public static final int com_facebook_smart_login_confirmation_continue_as = 2132017620;

  public static final int com_facebook_smart_login_confirmation_title = 2132017621;

  public static final int com_facebook_tooltip_default = 2132017622;

  public static final int com_facebook_usersettingsfragment_log_in_button = 2132017623;

  public static final int com_facebook_usersettingsfragment_logged_in = 2132017624;

  public static final int com_facebook_usersettingsfragment_not_logged_in = 2132017625;

  /**
   * Google Play services uses the common_google_play_services_ strings, entries 474 to 488, in its
   * own dialogs and notifications when the services need installing, enabling or updating. The
   * first is 2132017626, which is 0x7F1401DA.
   */
  public static final int common_google_play_services_enable_button = 2132017626;

  public static final int common_google_play_services_enable_text = 2132017627;

  public static final int common_google_play_services_enable_title = 2132017628;

  public static final int common_google_play_services_install_button = 2132017629;

  public static final int common_google_play_services_install_text = 2132017630;

  public static final int common_google_play_services_install_title = 2132017631;

  public static final int common_google_play_services_notification_channel_name = 2132017632;

  public static final int common_google_play_services_notification_ticker = 2132017633;

  public static final int common_google_play_services_unknown_issue = 2132017634;

  public static final int common_google_play_services_unsupported_text = 2132017635;

  public static final int common_google_play_services_update_button = 2132017636;

  public static final int common_google_play_services_update_text = 2132017637;

  public static final int common_google_play_services_update_title = 2132017638;

  public static final int common_google_play_services_updating_text = 2132017639;

  public static final int common_google_play_services_wear_update_text = 2132017640;

  public static final int common_open_on_phone = 2132017641;

  public static final int common_signin_button_text = 2132017642;

  public static final int common_signin_button_text_long = 2132017643;

  public static final int company_event_title = 2132017644;

  public static final int competing_title = 2132017645;

  public static final int complete_address_profile = 2132017646;

  public static final int complete_info = 2132017647;

  public static final int complete_info_get = 2132017648;

  public static final int complete_info_n = 2132017649;

  public static final int complete_it_later = 2132017650;

  public static final int complete_now = 2132017651;

  public static final int complete_right_now = 2132017652;

  public static final int complete_risk_assessment = 2132017653;

  public static final int complete_risk_assessment_desc = 2132017654;

  public static final int complete_task_get_bonus = 2132017655;

  public static final int complete_the_registration = 2132017656;

  public static final int completed_at_n = 2132017657;

  public static final int completed_step_tip = 2132017658;

  public static final int confirm_2fa_change = 2132017659;

  public static final int confirm_2fa_change_email = 2132017660;

  public static final int confirm_2fa_change_sms = 2132017661;

  public static final int confirm_2fa_email = 2132017662;

  public static final int confirm_2fa_noway = 2132017663;

  public static final int confirm_2fa_phone = 2132017664;

  /**
   * AndroidX Biometric uses this string when device-credential confirmation is offered. Entry 513
   * (2132017665 − 2132017152).
   */
  public static final int confirm_device_credential_password = 2132017665;

  public static final int confirm_login = 2132017666;

  public static final int confirm_logout = 2132017667;

  public static final int confirm_regis = 2132017668;

  public static final int confirm_setting = 2132017669;

  public static final int contact_cs_resolve = 2132017670;

  public static final int contact_us = 2132017671;

  public static final int contact_us_email = 2132017672;

  public static final int contact_us_live_chat = 2132017673;

  public static final int content_account_pro = 2132017674;

  public static final int content_helpful = 2132017675;

  public static final int continue_address_verify = 2132017676;

  public static final int continue_buy = 2132017677;

  public static final int continue_sell = 2132017678;

  public static final int contract_online_customer_service = 2132017679;

  public static final int copied_clipboard = 2132017680;

  public static final int copy_success = 2132017681;

  public static final int count_activecode = 2132017682;

  public static final int countdown = 2132017683;

  public static final int coupon_best = 2132017684;

  public static final int create_limit_order = 2132017685;

  public static final int create_order_notick = 2132017686;

  public static final int create_password = 2132017687;

  public static final int create_password_caution = 2132017688;

  public static final int create_pasword_done = 2132017689;

  public static final int create_stoploss_order = 2132017690;

  public static final int crop_fail = 2132017691;

  public static final int current_device = 2132017692;

  public static final int current_lot_number = 2132017693;

  public static final int current_order_closed_prompt = 2132017694;

  public static final int current_order_loss = 2132017695;

  public static final int current_order_profit = 2132017696;

  public static final int cv_app_name = 2132017697;

  public static final int daily_high = 2132017698;

  public static final int daily_low = 2132017699;

  public static final int daily_strategy_report = 2132017700;

  public static final int data_from_zalnotix = 2132017701;

  public static final int data_release_in_d = 2132017702;

  public static final int data_release_in_h = 2132017703;

  public static final int data_release_in_m = 2132017704;

  public static final int data_released = 2132017705;

  public static final int deduct_demo_funds_success = 2132017706;

  public static final int default_app_icon = 2132017707;

  public static final int default_best_discount_desc = 2132017708;

  public static final int default_error_msg = 2132017709;

  public static final int default_order = 2132017710;

  public static final int default_web_client_id = 2132017711;

  public static final int delete_device = 2132017712;

  public static final int delete_device_request = 2132017713;

  public static final int delete_success = 2132017714;

  public static final int demo_equity_pop_title = 2132017715;

  public static final int demo_money = 2132017716;

  public static final int demo_profit_pop_title = 2132017717;

  public static final int depoist_to_trade = 2132017718;

  public static final int deposit_after_open_account = 2132017719;

  public static final int deposit_condition_get = 2132017720;

  public static final int deposit_convenient_content = 2132017721;

  public static final int deposit_convenient_content_limit = 2132017722;

  public static final int deposit_convenient_title = 2132017723;

  public static final int deposit_earn_money = 2132017724;

  public static final int deposit_first = 2132017725;

  public static final int deposit_first_time_to_trade = 2132017726;

  public static final int deposit_function_availble_now = 2132017727;

  public static final int deposit_get = 2132017728;

  public static final int deposit_guide_buy = 2132017729;

  public static final int deposit_guide_fall = 2132017730;

  public static final int deposit_guide_rise = 2132017731;

  public static final int deposit_guide_sell = 2132017732;

  public static final int deposit_help = 2132017733;

  public static final int deposit_n = 2132017734;

  public static final int deposit_no_verification = 2132017735;

  public static final int deposit_now_title = 2132017736;

  public static final int deposit_number_limit = 2132017737;

  public static final int deposit_open_account = 2132017738;

  /**
   * The 20012 in this name has no link to the ID, which is 2132017739 (entry 587, 0x7F14024B).
   * withdraw_prompt_20012 shares the digits but is its own resource at entry 2584.
   */
  public static final int deposit_prompt_20012 = 2132017739;

  public static final int deposit_prompt_20013 = 2132017740;

  public static final int deposit_prompt_20019 = 2132017741;

  public static final int deposit_prompt_20022 = 2132017742;

  public static final int deposit_reach_limit_address = 2132017743;

  public static final int deposit_safe_content_au = 2132017744;

  public static final int deposit_safe_content_cima = 2132017745;

  public static final int deposit_safe_content_eu = 2132017746;

  public static final int deposit_safe_content_fsc = 2132017747;

  public static final int deposit_safe_content_fsca = 2132017748;

  public static final int deposit_safe_title = 2132017749;

  public static final int deposit_safe_title_eu = 2132017750;

  public static final int deposit_tip = 2132017751;

  public static final int deposit_to_trade_desc = 2132017752;

  public static final int deposit_various_content_br = 2132017753;

  public static final int deposit_various_content_my = 2132017754;

  public static final int deposit_various_content_th = 2132017755;

  public static final int deposit_various_content_vn = 2132017756;

  public static final int deposite_cancle_withdraw_tip = 2132017757;

  public static final int deposited_amount = 2132017758;

  public static final int deposited_trade_get_bonus = 2132017759;

  public static final int desc_expire_soon = 2132017760;

  public static final int desc_expired = 2132017761;

  public static final int despoit_to_trade_desc = 2132017762;

  public static final int dest_title = 2132017763;

  public static final int device_detail = 2132017764;

  public static final int device_management = 2132017765;

  public static final int device_management_desc = 2132017766;

  public static final int device_model = 2132017767;

  public static final int device_no_shine = 2132017768;

  public static final int device_no_update_app_hint = 2132017769;

  public static final int device_rooted_hint = 2132017770;

  public static final int dialog_no_thanks = 2132017771;

  public static final int direction_all = 2132017772;

  public static final int disable_phone_register = 2132017773;

  public static final int disclaimer_content = 2132017774;

  public static final int discount_desc = 2132017775;

  public static final int discover_tab_opportunity = 2132017776;

  public static final int dividend_after_event_info = 2132017777;

  public static final int dividend_brief_event_info = 2132017778;

  public static final int dma_index_desc = 2132017779;

  public static final int do_it_later = 2132017780;

  public static final int do_rule1 = 2132017781;

  public static final int do_rule2 = 2132017782;

  public static final int dob_fmt_desc = 2132017783;

  public static final int dob_format_error = 2132017784;

  public static final int doc_fail_prompt = 2132017785;

  public static final int doc_fail_prompt_withdraw = 2132017786;

  public static final int doc_fail_title = 2132017787;

  public static final int doc_pending_prompt = 2132017788;

  public static final int doc_pending_prompt_withdraw = 2132017789;

  public static final int doc_pending_title = 2132017790;

  public static final int doc_unverify_prompt = 2132017791;

  public static final int doc_unverify_prompt_withdraw = 2132017792;

  public static final int doc_unverify_title = 2132017793;

  public static final int doc_verified_prompt = 2132017794;

  public static final int doc_verify_fail_desc = 2132017795;

  public static final int doc_verify_fail_short = 2132017796;

  public static final int doc_verify_title = 2132017797;

  public static final int dont_rule1 = 2132017798;

  public static final int dont_rule2 = 2132017799;

  public static final int dormant_guide_desc = 2132017800;

  public static final int dormant_logout = 2132017801;

  public static final int dormant_verify_content = 2132017802;

  public static final int dormant_verify_content_cs = 2132017803;

  public static final int dormant_verify_error = 2132017804;

  public static final int dormant_verify_failed_content = 2132017805;

  public static final int dormant_verify_failed_title = 2132017806;

  public static final int dormant_verify_success = 2132017807;

  public static final int dormant_verify_title = 2132017808;

  public static final int download_app = 2132017809;

  public static final int easy_transaction_content_au = 2132017810;

  public static final int easy_transaction_content_eu = 2132017811;

  public static final int easy_transaction_content_holder = 2132017812;

  public static final int easy_transaction_title = 2132017813;

  public static final int economic_discalimer_desc = 2132017814;

  public static final int edit_fail = 2132017815;

  public static final int edit_index_desc = 2132017816;

  public static final int edit_order_title = 2132017817;

  public static final int edit_pending_title = 2132017818;

  public static final int edit_success = 2132017819;

  public static final int eidv_deposit_guide = 2132017820;

  public static final int eidv_success_subtitle = 2132017821;

  public static final int ema_index_desc = 2132017822;

  public static final int email_bind_success = 2132017823;

  public static final int email_binded = 2132017824;

  public static final int email_bottom_desc = 2132017825;

  public static final int email_bottom_desc_sent = 2132017826;

  public static final int email_duplicate_prompt = 2132017827;

  public static final int email_edit_message = 2132017828;

  public static final int email_edit_title = 2132017829;

  public static final int email_editbtn_title = 2132017830;

  public static final int email_error_repeat = 2132017831;

  public static final int email_not_bind = 2132017832;

  public static final int email_not_register_hint = 2132017833;

  public static final int email_ok_btn = 2132017834;

  public static final int email_open_mailbox = 2132017835;

  public static final int email_register_title = 2132017836;

  public static final int email_send_failed = 2132017837;

  public static final int email_send_limited_message = 2132017838;

  public static final int email_send_limited_message_cs = 2132017839;

  public static final int email_send_limited_title = 2132017840;

  public static final int email_send_success = 2132017841;

  public static final int email_verification_code = 2132017842;

  public static final int email_verify_before_deposit = 2132017843;

  public static final int email_verify_hint = 2132017844;

  public static final int empty_nodate_notifications = 2132017845;

  public static final int emu_country_name = 2132017846;

  public static final int end_of_period = 2132017847;

  public static final int entry_stop_loss_hint = 2132017848;

  public static final int entry_take_profit_hint = 2132017849;

  public static final int error_a11y_label = 2132017850;

  public static final int error_email_duplicate = 2132017851;

  public static final int error_icon_content_description = 2132017852;

  public static final int error_phone_duplicate = 2132017853;

  public static final int es_cnmv_agreement_content = 2132017854;

  public static final int es_cnmv_agreement_title = 2132017855;

  public static final int es_cnmv_agreement_title_2 = 2132017856;

  public static final int es_cnmv_agreement_title_part = 2132017857;

  public static final int es_cnmv_content_incorrect = 2132017858;

  public static final int es_statement_placeholder = 2132017859;

  public static final int eu_ob_bottom_1 = 2132017860;

  public static final int eu_ob_bottom_2 = 2132017861;

  public static final int eu_ob_license = 2132017862;

  public static final int eu_ob_title_1 = 2132017863;

  public static final int eu_ob_title_2 = 2132017864;

  public static final int eu_poa_guide = 2132017865;

  public static final int eu_questionnaire_head = 2132017866;

  public static final int event_details = 2132017867;

  public static final int excuted_order_price_desc = 2132017868;

  public static final int execute_order_content = 2132017869;

  public static final int execute_order_price = 2132017870;

  public static final int expect_pl_desc = 2132017871;

  public static final int experience_demo_trade = 2132017872;

  public static final int expired_at = 2132017873;

  public static final int expired_email_desc = 2132017874;

  public static final int expired_in = 2132017875;

  public static final int expiry_time = 2132017876;

  public static final int explain_margin_level = 2132017877;

  public static final int exposed_dropdown_menu_content_description = 2132017878;

  public static final int fab_transformation_scrim_behavior = 2132017879;

  public static final int fab_transformation_sheet_behavior = 2132017880;

  public static final int facebook_uninstall = 2132017881;

  public static final int facebookmessager_uninstall = 2132017882;

  public static final int facebookmessager_unopen = 2132017883;

  /**
   * Like every field here, this is only a lookup key: 2132017884 − 2132017152 = 732, entry 0x2DC.
   * The text it locates is resolved at run time and may differ per resource configuration.
   */
  public static final int fb_app_id = 2132017884;

  public static final int fb_client_token = 2132017885;

  public static final int fb_content_provider = 2132017886;

  public static final int fb_login_protocol_scheme = 2132017887;

  /**
   * Firebase Cloud Messaging uses this string as the label of the fallback notification channel it
   * creates when no other channel is chosen. Entry 736.
   */
  public static final int fcm_fallback_notification_channel_label = 2132017888;

  public static final int feed_new_stories = 2132017889;

  public static final int feedback_submit = 2132017890;

  public static final int fetching_data = 2132017891;

  public static final int filter_all = 2132017892;

  public static final int financial_calendar = 2132017893;

  /**
   * The fingerprint_ strings (entries 742 to 748) and the generic_error_ strings (784 to 786) are
   * the names AndroidX Biometric uses for its prompt and its error messages.
   */
  public static final int fingerprint_dialog_touch_sensor = 2132017894;

  public static final int fingerprint_error_hw_not_available = 2132017895;

  public static final int fingerprint_error_hw_not_present = 2132017896;

  public static final int fingerprint_error_lockout = 2132017897;

  public static final int fingerprint_error_no_fingerprints = 2132017898;

  public static final int fingerprint_error_user_canceled = 2132017899;

  public static final int fingerprint_not_recognized = 2132017900;

  public static final int finish_accessment = 2132017901;

  public static final int finish_accessment_tip = 2132017902;

  public static final int finish_deposit_get = 2132017903;

  /**
   * Firebase reads the app's project settings by resource name rather than by these IDs. It looks
   * up firebase_database_url, gcm_defaultSenderId, google_api_key, google_app_id,
   * google_storage_bucket and project_id. Renaming any of them changes what Firebase finds. Entry
   * 752.
   */
  public static final int firebase_database_url = 2132017904;

  public static final int first_trade_bonus = 2132017905;

  public static final int five_minute = 2132017906;

  public static final int fluctuations_leverage = 2132017907;

  public static final int follow_us = 2132017908;

  public static final int for_you = 2132017909;

  public static final int forbidden_account_prompt = 2132017910;

  public static final int free_overnight_funding = 2132017911;

  public static final int free_overnight_funding_popup = 2132017912;

  public static final int freeze_promot_msg = 2132017913;

  public static final int freeze_promot_title = 2132017914;

  public static final int frequency_continued = 2132017915;

  public static final int fri = 2132017916;

  public static final int fund_balance = 2132017917;

  public static final int fund_equity = 2132017918;

  public static final int fund_info_available = 2132017919;

  public static final int fund_info_balance = 2132017920;

  public static final int fund_info_equity = 2132017921;

  public static final int fund_info_maintenance_margin = 2132017922;

  public static final int fund_info_margin = 2132017923;

  public static final int fund_info_pl = 2132017924;

  public static final int fund_maintance_margin = 2132017925;

  public static final int fund_margin_level = 2132017926;

  public static final int fund_statement = 2132017927;

  public static final int fund_switch_real_title = 2132017928;

  public static final int fund_total_margin = 2132017929;

  public static final int fund_withdrawal = 2132017930;

  public static final int funds_cards_management = 2132017931;

  public static final int funds_personal_info = 2132017932;

  public static final int funds_verify_now = 2132017933;

  public static final int fx_filter_search = 2132017934;

  /**
   * Read by name with the other Firebase settings, as a sender ID for messaging. Entry 783.
   */
  public static final int gcm_defaultSenderId = 2132017935;

  public static final int generic_error_no_device_credential = 2132017936;

  public static final int generic_error_no_keyguard = 2132017937;

  public static final int generic_error_user_canceled = 2132017938;

  public static final int get_demo_money_desc = 2132017939;

  public static final int get_demo_money_title = 2132017940;

  public static final int get_immediately = 2132017941;

  public static final int get_it_now = 2132017942;

  public static final int go_academy = 2132017943;

  public static final int go_apply = 2132017944;

  public static final int go_to_login = 2132017945;

  public static final int go_to_system_setting = 2132017946;

  /**
   * Read by name during Firebase setup. Entry 795, just before google_app_id at 796.
   */
  public static final int google_api_key = 2132017947;

  /**
   * Firebase builds its default options only when it can find this resource by name. Without it,
   * the default app is not set up. Entry 796, 0x7F14031C.
   */
  public static final int google_app_id = 2132017948;

  public static final int google_crash_reporting_api_key = 2132017949;

  /**
   * Read by name with the other Firebase settings. Entry 798.
   */
  public static final int google_storage_bucket = 2132017950;

  public static final int gpay_logo_description = 2132017951;

  public static final int gpt_agree_desc = 2132017952;

  public static final int gpt_agreement_content = 2132017953;

  public static final int gpt_assistant_desc = 2132017954;

  public static final int gpt_assistant_info = 2132017955;

  public static final int gpt_disclaimer = 2132017956;

  public static final int gpt_greetings = 2132017957;

  public static final int gpt_list_title = 2132017958;

  public static final int gpt_popup_content = 2132017959;

  public static final int gpt_translate_declaimer_content = 2132017960;

  public static final int gpt_translate_declaimer_title = 2132017961;

  public static final int guide_adress_fail_content = 2132017962;

  public static final int guide_adress_fail_title = 2132017963;

  public static final int guide_adress_processing_content = 2132017964;

  public static final int guide_adress_processing_title = 2132017965;

  public static final int guide_content = 2132017966;

  public static final int guide_content_eu = 2132017967;

  public static final int guide_id_fail_content = 2132017968;

  public static final int guide_id_fail_title = 2132017969;

  public static final int guide_id_processing_content = 2132017970;

  public static final int guide_id_processing_title = 2132017971;

  public static final int guide_install_third_app = 2132017972;

  public static final int guide_title = 2132017973;

  public static final int h5_prompt_input_hint = 2132017974;

  public static final int hi_zalnotix_gpt = 2132017975;

  /**
   * Holds a Behavior class name for CoordinatorLayout, like appbar_scrolling_view_behavior. Entry
   * 824.
   */
  public static final int hide_bottom_view_on_scroll_behavior = 2132017976;

  public static final int high_loss_prompt = 2132017977;

  public static final int high_volatility = 2132017978;

  public static final int higher_than_current = 2132017979;

  public static final int highest_lowest_price = 2132017980;

  public static final int highly_recommend = 2132017981;

  public static final int hint_MMargin = 2132017982;

  public static final int hint_available_head = 2132017983;

  public static final int hint_close_price = 2132017984;

  public static final int hint_close_reason = 2132017985;

  public static final int hint_close_time = 2132017986;

  public static final int hint_close_value = 2132017987;

  public static final int hint_creation_time = 2132017988;

  public static final int hint_current_price = 2132017989;

  public static final int hint_current_value = 2132017990;

  public static final int hint_nhap_ma_kick_hoat = 2132017991;

  public static final int hint_open_reason = 2132017992;

  public static final int hint_open_time = 2132017993;

  public static final int hint_opening_price = 2132017994;

  public static final int hint_opening_value = 2132017995;

  public static final int hint_order_direction = 2132017996;

  public static final int hint_order_id = 2132017997;

  public static final int hint_order_lots = 2132017998;

  public static final int hint_order_price = 2132017999;

  public static final int hint_order_stop_loss = 2132018000;

  public static final int hint_order_symbol = 2132018001;

  public static final int hint_order_take_profit = 2132018002;

  public static final int hint_overnight_funding = 2132018003;

  public static final int hint_password = 2132018004;

  public static final int hint_pl = 2132018005;

  public static final int hint_pl_head = 2132018006;

  public static final int hint_position_id = 2132018007;

  public static final int hint_quantity = 2132018008;

  public static final int hint_revoke_reaseon = 2132018009;

  public static final int hint_revoke_time = 2132018010;

  public static final int hint_trailIng_stop_loss = 2132018011;

  public static final int hint_value = 2132018012;

  public static final int hint_whatsapp_code = 2132018013;

  public static final int hint_zing_id = 2132018014;

  public static final int hot = 2132018015;

  public static final int icon_changed = 2132018016;

  public static final int icon_content_description = 2132018017;

  public static final int id_card_verified = 2132018018;

  public static final int id_fail_deposited_desc = 2132018019;

  public static final int id_fail_desc = 2132018020;

  public static final int id_fail_desc_short = 2132018021;

  public static final int id_verify_n = 2132018022;

  public static final int identify_verification_tip = 2132018023;

  public static final int identity_verification_title = 2132018024;

  public static final int idv_success_deposit = 2132018025;

  public static final int immediately = 2132018026;

  public static final int immediately_open = 2132018027;

  public static final int important_notify = 2132018028;

  public static final int important_notify_desc = 2132018029;

  public static final int inactive_index_title = 2132018030;

  public static final int index_instructions = 2132018031;

  public static final int index_instructions_content = 2132018032;

  public static final int index_setting_title = 2132018033;

  public static final int indicator_btn_save = 2132018034;

  public static final int indicator_bull_bear_signal = 2132018035;

  public static final int indicator_tab_periods = 2132018036;

  public static final int indicator_txt_default = 2132018037;

  public static final int indices_dividend = 2132018038;

  public static final int indices_dividend_after_event_info = 2132018039;

  public static final int indices_dividend_brief_event_info = 2132018040;

  public static final int industry_text = 2132018041;

  public static final int influence_range = 2132018042;

  public static final int influence_range_content = 2132018043;

  public static final int info_current_leverage = 2132018044;

  public static final int info_current_trading_session = 2132018045;

  public static final int info_dynamic_spread = 2132018046;

  public static final int info_fixed_spread = 2132018047;

  public static final int info_leverage = 2132018048;

  public static final int info_leverage_adjust_text = 2132018049;

  public static final int info_lot_size = 2132018050;

  public static final int info_max_trade_position = 2132018051;

  public static final int info_next_trading_session = 2132018052;

  public static final int info_overnight_funding_full = 2132018053;

  public static final int info_overnight_funding_part = 2132018054;

  public static final int info_overnight_funding_time = 2132018055;

  public static final int info_price_currency = 2132018056;

  public static final int info_price_currency_desc = 2132018057;

  public static final int info_security_promo = 2132018058;

  public static final int info_security_promo_afa = 2132018059;

  public static final int info_single_trade_quantity = 2132018060;

  public static final int info_text_activecode = 2132018061;

  public static final int info_trading_session = 2132018062;

  public static final int information_content = 2132018063;

  public static final int information_content_eu = 2132018064;

  public static final int information_title = 2132018065;

  public static final int input_code_desc = 2132018066;

  public static final int input_error_sl_price = 2132018067;

  public static final int input_error_tp_price = 2132018068;

  public static final int input_pwd_error = 2132018069;

  public static final int input_your_dob = 2132018070;

  public static final int install_third_app = 2132018071;

  public static final int instrument_code = 2132018072;

  public static final int instrument_index = 2132018073;

  public static final int instrument_quotation = 2132018074;

  public static final int instrument_search = 2132018075;

  public static final int instrument_sort_chg = 2132018076;

  public static final int interface_request = 2132018077;

  public static final int invite_code_invalid = 2132018078;

  public static final int invite_code_title = 2132018079;

  public static final int ip_address = 2132018080;

  /**
   * The jallelor__ names take entries 929 to 965. They come before item_view_role_description
   * (966) even though 'j' sorts after 'i', so the numbers do not follow alphabetical order here.
   * Code must use the field, never a value computed from a neighbor.
   */
  public static final int jallelor__accessibility_prompt_align_face = 2132018081;

  public static final int jallelor__accessibility_prompt_scanning = 2132018082;

  public static final int jallelor__error_camera = 2132018083;

  public static final int jallelor__error_camera_permission_denied = 2132018084;

  public static final int jallelor__error_capture_already_active = 2132018085;

  public static final int jallelor__error_device_not_supported = 2132018086;

  public static final int jallelor__error_face_detector = 2132018087;

  public static final int jallelor__error_multi_window_mode_unsupported = 2132018088;

  public static final int jallelor__error_network = 2132018089;

  public static final int jallelor__error_server = 2132018090;

  public static final int jallelor__error_unexpected_error = 2132018091;

  public static final int jallelor__failure_eyes_closed = 2132018092;

  public static final int jallelor__failure_face_too_close = 2132018093;

  public static final int jallelor__failure_face_too_far = 2132018094;

  public static final int jallelor__failure_misaligned_face = 2132018095;

  public static final int jallelor__failure_not_supported = 2132018096;

  public static final int jallelor__failure_obscured_face = 2132018097;

  public static final int jallelor__failure_sunglasses = 2132018098;

  public static final int jallelor__failure_too_bright = 2132018099;

  public static final int jallelor__failure_too_dark = 2132018100;

  public static final int jallelor__failure_too_much_movement = 2132018101;

  public static final int jallelor__failure_unknown = 2132018102;

  public static final int jallelor__failure_user_timeout = 2132018103;

  public static final int jallelor__progress_assessing_genuine_presence = 2132018104;

  public static final int jallelor__progress_assessing_liveness = 2132018105;

  public static final int jallelor__progress_confirming_identity = 2132018106;

  public static final int jallelor__progress_creating_identity = 2132018107;

  public static final int jallelor__progress_finding_face = 2132018108;

  public static final int jallelor__progress_identifying_face = 2132018109;

  public static final int jallelor__progress_loading = 2132018110;

  public static final int jallelor__progress_streaming = 2132018111;

  public static final int jallelor__prompt_align_face = 2132018112;

  public static final int jallelor__prompt_get_ready = 2132018113;

  public static final int jallelor__prompt_liveness_scan_completed = 2132018114;

  public static final int jallelor__prompt_too_bright = 2132018115;

  public static final int jallelor__prompt_too_close = 2132018116;

  public static final int jallelor__prompt_too_far = 2132018117;

  public static final int item_view_role_description = 2132018118;

  public static final int joint_stock_after_event_info = 2132018119;

  public static final int joint_stock_brief_event_info = 2132018120;

  public static final int joint_stock_no_oddlots_after_event_info = 2132018121;

  public static final int jp_country_name = 2132018122;

  /**
   * The ixrerex_ names run from entry 971 (2132018123) to 1183 (2132018335). They are numbered
   * after jp_country_name (970), not before it. Each name is matched exactly, including its
   * underscores and casing such as IDENTITY2 in later groups.
   */
  public static final int ixrerex_accessibility_camera_switch_to_back = 2132018123;

  public static final int ixrerex_accessibility_camera_switch_to_front = 2132018124;

  public static final int ixrerex_accessibility_nfc_description_start = 2132018125;

  public static final int ixrerex_accessibility_quit_scan = 2132018126;

  public static final int ixrerex_accessibility_scan_back = 2132018127;

  public static final int ixrerex_accessibility_scan_help = 2132018128;

  public static final int ixrerex_accessibility_scan_shutter_button = 2132018129;

  public static final int ixrerex_accessibility_scan_switch_camera = 2132018130;

  public static final int ixrerex_analyzing_biometric = 2132018131;

  public static final int ixrerex_automation_confirmation = 2132018132;

  public static final int ixrerex_automation_country_list = 2132018133;

  public static final int ixrerex_automation_document_selection = 2132018134;

  public static final int ixrerex_automation_error = 2132018135;

  public static final int ixrerex_automation_help = 2132018136;

  public static final int ixrerex_automation_scan = 2132018137;

  public static final int ixrerex_automation_scan_nfc = 2132018138;

  public static final int ixrerex_automation_submission = 2132018139;

  public static final int ixrerex_automation_success = 2132018140;

  public static final int ixrerex_brazil_cnh_subtitle = 2132018141;

  public static final int ixrerex_brazil_cnh_upload_button = 2132018142;

  public static final int ixrerex_button = 2132018143;

  public static final int ixrerex_button_cancel = 2132018144;

  public static final int ixrerex_button_continue = 2132018145;

  public static final int ixrerex_button_retry = 2132018146;

  public static final int ixrerex_change_issuing_country = 2132018147;

  public static final int ixrerex_clear_search = 2132018148;

  public static final int ixrerex_current_issuing_country = 2132018149;

  public static final int ixrerex_di_back_to_document_selection = 2132018150;

  public static final int ixrerex_di_retry_expire = 2132018151;

  public static final int ixrerex_di_retry_service_error = 2132018152;

  public static final int ixrerex_di_retry_third_party_verification_error = 2132018153;

  public static final int ixrerex_di_retry_unknown = 2132018154;

  public static final int ixrerex_di_vendor_selection_title = 2132018155;

  public static final int ixrerex_di_verification_prompt_processing = 2132018156;

  public static final int ixrerex_dv_confirm_button_reselect = 2132018157;

  public static final int ixrerex_dv_confirm_file_info = 2132018158;

  public static final int ixrerex_dv_confirm_file_title = 2132018159;

  public static final int ixrerex_dv_method_description = 2132018160;

  public static final int ixrerex_dv_method_photo_button = 2132018161;

  public static final int ixrerex_dv_method_title = 2132018162;

  public static final int ixrerex_dv_method_upload_pdf_button = 2132018163;

  public static final int ixrerex_dv_retry_encrypted = 2132018164;

  public static final int ixrerex_dv_retry_not_readable = 2132018165;

  public static final int ixrerex_dv_retry_page_limit = 2132018166;

  public static final int ixrerex_dv_retry_size_limit = 2132018167;

  public static final int ixrerex_dv_upload_choose_button = 2132018168;

  public static final int ixrerex_dv_upload_header = 2132018169;

  public static final int ixrerex_dv_upload_tips_file_size = 2132018170;

  public static final int ixrerex_dv_upload_tips_page_size = 2132018171;

  public static final int ixrerex_dv_upload_tips_protected = 2132018172;

  public static final int ixrerex_eidas_description = 2132018173;

  public static final int ixrerex_eidas_login_header = 2132018174;

  public static final int ixrerex_error_button_retake_both = 2132018175;

  public static final int ixrerex_error_button_retake_one = 2132018176;

  public static final int ixrerex_error_button_retry = 2132018177;

  public static final int ixrerex_error_case_auth_failed = 2132018178;

  public static final int ixrerex_error_case_cancelled = 2132018179;

  public static final int ixrerex_error_case_cancelled_by_user = 2132018180;

  public static final int ixrerex_error_case_certificate_not_valid_anymore = 2132018181;

  public static final int ixrerex_error_case_device_is_offline = 2132018182;

  public static final int ixrerex_error_case_network_problems = 2132018183;

  public static final int ixrerex_error_case_no_camera_connection = 2132018184;

  public static final int ixrerex_error_case_scanning_not_possible = 2132018185;

  public static final int ixrerex_error_case_session_expired = 2132018186;

  public static final int ixrerex_error_connection_title = 2132018187;

  public static final int ixrerex_error_instant_feedback_blurry_tip_focus = 2132018188;

  public static final int ixrerex_error_instant_feedback_blurry_tip_hold_steady = 2132018189;

  public static final int ixrerex_error_instant_feedback_blurry_tip_readable = 2132018190;

  public static final int ixrerex_error_instant_feedback_blurry_title = 2132018191;

  public static final int ixrerex_error_instant_feedback_both_images_retaken = 2132018192;

  public static final int ixrerex_error_instant_feedback_brazil_cnh = 2132018193;

  public static final int ixrerex_error_instant_feedback_bw_copy_tip_color_image = 2132018194;

  public static final int ixrerex_error_instant_feedback_bw_copy_title = 2132018195;

  public static final int ixrerex_error_instant_feedback_color_photocopy_title = 2132018196;

  public static final int ixrerex_error_instant_feedback_damaged_doc_tip_different_doc = 2132018197;

  public static final int ixrerex_error_instant_feedback_damaged_doc_title = 2132018198;

  public static final int ixrerex_error_instant_feedback_digital_copy_tip = 2132018199;

  public static final int ixrerex_error_instant_feedback_digital_copy_title = 2132018200;

  public static final int ixrerex_error_instant_feedback_generic_tip_genuine_doc = 2132018201;

  public static final int ixrerex_error_instant_feedback_generic_title = 2132018202;

  public static final int ixrerex_error_instant_feedback_glare_tip_glare = 2132018203;

  public static final int ixrerex_error_instant_feedback_glare_tip_lighting = 2132018204;

  public static final int ixrerex_error_instant_feedback_glare_title = 2132018205;

  public static final int ixrerex_error_instant_feedback_missing_back_tip_back_side_doc = 2132018206;

  public static final int ixrerex_error_instant_feedback_missing_back_title = 2132018207;

  public static final int ixrerex_error_instant_feedback_missing_front_tip_front_side_doc = 2132018208;

  public static final int ixrerex_error_instant_feedback_missing_front_title = 2132018209;

  public static final int ixrerex_error_instant_feedback_missing_part_doc_title = 2132018210;

  public static final int ixrerex_error_instant_feedback_no_doc_tip_gov_id = 2132018211;

  public static final int ixrerex_error_instant_feedback_no_doc_tip_hand = 2132018212;

  public static final int ixrerex_error_instant_feedback_no_doc_tip_whole_document = 2132018213;

  public static final int ixrerex_error_instant_feedback_no_doc_title = 2132018214;

  public static final int ixrerex_error_instant_feedback_not_readable_title = 2132018215;

  public static final int ixrerex_error_instant_feedback_one_image_retaken = 2132018216;

  public static final int ixrerex_error_instant_feedback_supported_document_button = 2132018217;

  public static final int ixrerex_error_instant_feedback_unsupported_document_title = 2132018218;

  public static final int ixrerex_european_did_login_header = 2132018219;

  public static final int ixrerex_face_help_eyes_closed = 2132018220;

  public static final int ixrerex_face_help_generic_angle = 2132018221;

  public static final int ixrerex_face_help_generic_center = 2132018222;

  public static final int ixrerex_face_help_lighting = 2132018223;

  public static final int ixrerex_face_help_multiple_people = 2132018224;

  public static final int ixrerex_face_help_obscured_face = 2132018225;

  public static final int ixrerex_face_help_sunglasses = 2132018226;

  public static final int ixrerex_face_help_too_bright = 2132018227;

  public static final int ixrerex_face_help_too_dark = 2132018228;

  public static final int ixrerex_face_help_too_much_movement = 2132018229;

  public static final int ixrerex_face_reject_title_eyes_closed = 2132018230;

  public static final int ixrerex_face_reject_title_generic = 2132018231;

  public static final int ixrerex_face_reject_title_multiple_people = 2132018232;

  public static final int ixrerex_face_reject_title_obscured_face = 2132018233;

  public static final int ixrerex_face_reject_title_sunglasses = 2132018234;

  public static final int ixrerex_face_reject_title_too_bright = 2132018235;

  public static final int ixrerex_face_reject_title_too_dark = 2132018236;

  public static final int ixrerex_face_reject_title_too_much_movement = 2132018237;

  public static final int ixrerex_id_confirm_button_confirm = 2132018238;

  public static final int ixrerex_id_confirm_button_retry = 2132018239;

  public static final int ixrerex_id_confirm_paragraph = 2132018240;

  public static final int ixrerex_id_confirm_title = 2132018241;

  public static final int ixrerex_id_scan_guide_back_side = 2132018242;

  public static final int ixrerex_id_scan_guide_back_side_manually = 2132018243;

  public static final int ixrerex_id_scan_guide_photo_side = 2132018244;

  public static final int ixrerex_id_scan_guide_photo_side_manually = 2132018245;

  public static final int ixrerex_id_scan_guide_photo_side_tilt = 2132018246;

  public static final int ixrerex_id_scan_hint_error_fallback = 2132018247;

  public static final int ixrerex_id_scan_hint_performance_fallback = 2132018248;

  public static final int ixrerex_id_scan_manual = 2132018249;

  public static final int ixrerex_id_scan_manual_tips = 2132018250;

  public static final int ixrerex_id_scan_prompt_analyzing = 2132018251;

  public static final int ixrerex_id_scan_prompt_capture_success = 2132018252;

  public static final int ixrerex_id_scan_prompt_captured = 2132018253;

  public static final int ixrerex_id_scan_prompt_center_id = 2132018254;

  public static final int ixrerex_id_scan_prompt_flip_to_back = 2132018255;

  public static final int ixrerex_id_scan_prompt_hold_still = 2132018256;

  public static final int ixrerex_id_scan_prompt_hold_straight = 2132018257;

  public static final int ixrerex_id_scan_prompt_move_closer = 2132018258;

  public static final int ixrerex_id_scan_prompt_processing = 2132018259;

  public static final int ixrerex_id_scan_prompt_tilt_less = 2132018260;

  public static final int ixrerex_id_scan_prompt_tilt_more = 2132018261;

  public static final int ixrerex_id_scan_prompt_too_close = 2132018262;

  public static final int ixrerex_id_scan_prompt_zoom_barcode = 2132018263;

  public static final int ixrerex_id_scan_tips_button_fallback = 2132018264;

  public static final int ixrerex_id_scan_tips_button_retry = 2132018265;

  public static final int ixrerex_id_scan_tips_focusing = 2132018266;

  public static final int ixrerex_id_scan_tips_glare = 2132018267;

  public static final int ixrerex_id_scan_tips_lighting = 2132018268;

  public static final int ixrerex_id_scan_tips_placing = 2132018269;

  public static final int ixrerex_id_scan_tips_title = 2132018270;

  public static final int ixrerex_id_scan_tooltip = 2132018271;

  public static final int ixrerex_id_title = 2132018272;

  public static final int ixrerex_identity_scan_prompt_initial = 2132018273;

  public static final int ixrerex_identity_scan_tips_placing = 2132018274;

  public static final int ixrerex_identity_title = 2132018275;

  public static final int ixrerex_idtype_brazil_cnh = 2132018276;

  public static final int ixrerex_idtype_countrysearch_search = 2132018277;

  public static final int ixrerex_idtype_countrysearch_title = 2132018278;

  public static final int ixrerex_idtype_di = 2132018279;

  public static final int ixrerex_idtype_dl = 2132018280;

  public static final int ixrerex_idtype_format_option_other = 2132018281;

  public static final int ixrerex_idtype_format_option_plastic = 2132018282;

  public static final int ixrerex_idtype_format_title = 2132018283;

  public static final int ixrerex_idtype_front_back = 2132018284;

  public static final int ixrerex_idtype_id = 2132018285;

  public static final int ixrerex_idtype_photo_page = 2132018286;

  public static final int ixrerex_idtype_pp = 2132018287;

  public static final int ixrerex_idtype_subtitle_country = 2132018288;

  public static final int ixrerex_idtype_subtitle_id = 2132018289;

  public static final int ixrerex_idtype_visa = 2132018290;

  public static final int ixrerex_list_supported_document_title = 2132018291;

  public static final int ixrerex_liveness_prompt_keep_centered = 2132018292;

  public static final int ixrerex_liveness_prompt_keep_still = 2132018293;

  public static final int ixrerex_liveness_prompt_keep_upright = 2132018294;

  public static final int ixrerex_liveness_prompt_move_away = 2132018295;

  public static final int ixrerex_liveness_prompt_no_target = 2132018296;

  public static final int ixrerex_liveness_prompt_success_another_scan = 2132018297;

  public static final int ixrerex_liveness_prompt_tilt_down = 2132018298;

  public static final int ixrerex_liveness_prompt_tilt_left = 2132018299;

  public static final int ixrerex_liveness_prompt_tilt_right = 2132018300;

  public static final int ixrerex_liveness_prompt_tilt_up = 2132018301;

  public static final int ixrerex_liveness_prompt_too_far = 2132018302;

  public static final int ixrerex_liveness_scanning_completed = 2132018303;

  public static final int ixrerex_liveness_upfront_intro = 2132018304;

  public static final int ixrerex_loading_title = 2132018305;

  public static final int ixrerex_nfc_button_skip = 2132018306;

  public static final int ixrerex_nfc_description_extracting = 2132018307;

  public static final int ixrerex_nfc_description_start_other = 2132018308;

  public static final int ixrerex_nfc_description_start_us = 2132018309;

  public static final int ixrerex_nfc_general_error_dialog_title = 2132018310;

  public static final int ixrerex_nfc_header_extracting = 2132018311;

  public static final int ixrerex_nfc_header_start = 2132018312;

  public static final int ixrerex_nfc_id_description = 2132018313;

  public static final int ixrerex_nfc_id_header_start = 2132018314;

  public static final int ixrerex_nfc_id_retry_tag_lost = 2132018315;

  public static final int ixrerex_nfc_retry_enable_capability = 2132018316;

  public static final int ixrerex_nfc_retry_tag_lost = 2132018317;

  public static final int ixrerex_no_results_found = 2132018318;

  public static final int ixrerex_processing_title = 2132018319;

  public static final int ixrerex_search_bar = 2132018320;

  public static final int ixrerex_search_completed_for_country = 2132018321;

  public static final int ixrerex_select = 2132018322;

  public static final int ixrerex_start_button = 2132018323;

  public static final int ixrerex_start_instructions_01 = 2132018324;

  public static final int ixrerex_start_instructions_02 = 2132018325;

  public static final int ixrerex_start_instructions_03 = 2132018326;

  public static final int ixrerex_start_instructions_04 = 2132018327;

  public static final int ixrerex_start_instructions_07 = 2132018328;

  public static final int ixrerex_start_verification = 2132018329;

  public static final int ixrerex_start_verification_subtitle = 2132018330;

  public static final int ixrerex_switched_to_back_camera = 2132018331;

  public static final int ixrerex_switched_to_front_camera = 2132018332;

  public static final int ixrerex_try_again = 2132018333;

  public static final int ixrerex_uploading_success = 2132018334;

  public static final int ixrerex_uploading_title = 2132018335;

  /**
   * Entry 1184 follows the last ixrerex_ entry (1183) and resumes the app's own names.
   */
  public static final int kdj_index_desc = 2132018336;

  public static final int kyc_failed_continue_task = 2132018337;

  public static final int kyc_reward_retention_alert_dayhour = 2132018338;

  public static final int kyc_reward_retention_alert_part1 = 2132018339;

  public static final int kyc_success_reward = 2132018340;

  public static final int labe_fail = 2132018341;

  public static final int label_failed = 2132018342;

  public static final int label_processing = 2132018343;

  public static final int label_reject = 2132018344;

  public static final int label_unverify = 2132018345;

  public static final int language_main_tab_discover = 2132018346;

  public static final int language_main_tab_home = 2132018347;

  public static final int language_main_tab_mine = 2132018348;

  public static final int language_main_tab_notifications = 2132018349;

  public static final int language_main_tab_positions = 2132018350;

  public static final int language_main_tab_trade = 2132018351;

  public static final int last_close = 2132018352;

  public static final int last_login = 2132018353;

  public static final int last_one_month = 2132018354;

  public static final int last_one_week = 2132018355;

  public static final int last_six_month = 2132018356;

  public static final int last_step_deposited_desc = 2132018357;

  public static final int last_step_deposited_desc_address = 2132018358;

  public static final int last_step_desc = 2132018359;

  public static final int last_three_month = 2132018360;

  public static final int lb_chart_Mountain = 2132018361;

  public static final int lb_chart_candlesticks = 2132018362;

  public static final int lb_chart_lines = 2132018363;

  public static final int lb_chart_time = 2132018364;

  public static final int learn_margin = 2132018365;

  public static final int learn_margin_highlight = 2132018366;

  public static final int learn_margin_level = 2132018367;

  public static final int left_amount = 2132018368;

  public static final int left_dividend_name = 2132018369;

  public static final int left_joint_stock_name = 2132018370;

  public static final int left_stock_split_name = 2132018371;

  public static final int left_time = 2132018372;

  public static final int license_number = 2132018373;

  public static final int license_number_a = 2132018374;

  public static final int limit_address_fail_desc = 2132018375;

  public static final int limit_continue_address_verify = 2132018376;

  public static final int limit_order_filled_content = 2132018377;

  public static final int limit_order_filled_title = 2132018378;

  public static final int line_uninstall = 2132018379;

  public static final int live_country_region = 2132018380;

  public static final int load_failed_contact_cs = 2132018381;

  public static final int load_failed_retry = 2132018382;

  public static final int loading_empty_no_data = 2132018383;

  public static final int loading_msg_no_network = 2132018384;

  public static final int loading_msg_no_open_positions = 2132018385;

  public static final int loading_msg_no_select = 2132018386;

  public static final int loading_text = 2132018387;

  public static final int location_title = 2132018388;

  public static final int login_AppleID_no_email = 2132018389;

  public static final int login_account = 2132018390;

  public static final int login_account_locked = 2132018391;

  public static final int login_area = 2132018392;

  public static final int login_confirm = 2132018393;

  public static final int login_failed = 2132018394;

  public static final int login_failed_forget = 2132018395;

  public static final int login_failed_tip = 2132018396;

  public static final int login_failed_tip1 = 2132018397;

  public static final int login_first = 2132018398;

  public static final int login_forgotten_password = 2132018399;

  public static final int login_hint_code = 2132018400;

  public static final int login_hint_email = 2132018401;

  public static final int login_hint_get_code = 2132018402;

  public static final int login_hint_password = 2132018403;

  public static final int login_history = 2132018404;

  public static final int login_history_desc = 2132018405;

  public static final int login_msg_phone_empty = 2132018406;

  public static final int login_msg_tip = 2132018407;

  public static final int login_to_claim = 2132018408;

  public static final int login_with_uae_pass = 2132018409;

  public static final int logo_description = 2132018410;

  public static final int logout = 2132018411;

  public static final int logout_description = 2132018412;

  public static final int logout_title = 2132018413;

  public static final int looking_stocks = 2132018414;

  public static final int loss_level_11 = 2132018415;

  public static final int loss_level_12 = 2132018416;

  public static final int loss_level_21 = 2132018417;

  public static final int loss_level_22 = 2132018418;

  public static final int loss_level_31 = 2132018419;

  public static final int loss_level_32 = 2132018420;

  public static final int lots = 2132018421;

  public static final int low_risk = 2132018422;

  public static final int low_volatility = 2132018423;

  public static final int lower_than_current = 2132018424;

  /**
   * Entries 1273 to 1288 (m3_), 1325 to 1346 (material_) and 1396 to 1457 (mtrl_) carry Material
   * Components prefixes. The library refers to them by these names, so they must keep their names
   * even when app code never touches the fields.
   */
  public static final int m3_exceed_max_badge_text_suffix = 2132018425;

  public static final int m3_ref_typeface_brand_medium = 2132018426;

  public static final int m3_ref_typeface_brand_regular = 2132018427;

  public static final int m3_ref_typeface_plain_medium = 2132018428;

  public static final int m3_ref_typeface_plain_regular = 2132018429;

  public static final int m3_sys_motion_easing_emphasized = 2132018430;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 2132018431;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 2132018432;

  public static final int m3_sys_motion_easing_emphasized_path_data = 2132018433;

  public static final int m3_sys_motion_easing_legacy = 2132018434;

  public static final int m3_sys_motion_easing_legacy_accelerate = 2132018435;

  public static final int m3_sys_motion_easing_legacy_decelerate = 2132018436;

  public static final int m3_sys_motion_easing_linear = 2132018437;

  public static final int m3_sys_motion_easing_standard = 2132018438;

  public static final int m3_sys_motion_easing_standard_accelerate = 2132018439;

  public static final int m3_sys_motion_easing_standard_decelerate = 2132018440;

  public static final int ma_index_desc = 2132018441;

  public static final int macd_index_desc = 2132018442;

  public static final int main_my_favourite = 2132018443;

  public static final int main_populars = 2132018444;

  public static final int maintenance_tip = 2132018445;

  public static final int major_economic = 2132018446;

  public static final int manage_groups = 2132018447;

  public static final int manual_limit_withdraw_prompt = 2132018448;

  public static final int margin_call_content = 2132018449;

  public static final int margin_call_notify_close_all = 2132018450;

  public static final int margin_call_notify_degree = 2132018451;

  public static final int margin_call_title = 2132018452;

  public static final int margin_detail_desc = 2132018453;

  public static final int margin_disable_desc = 2132018454;

  public static final int margin_level_too_low = 2132018455;

  public static final int margin_level_too_low_hgl = 2132018456;

  public static final int margin_warning_desc = 2132018457;

  public static final int margin_warning_high = 2132018458;

  public static final int margin_warning_middle = 2132018459;

  public static final int marin_level_answer_1 = 2132018460;

  public static final int marin_level_answer_2 = 2132018461;

  public static final int marin_level_answer_3 = 2132018462;

  public static final int marin_level_desc = 2132018463;

  public static final int marin_level_question_1 = 2132018464;

  public static final int marin_level_question_2 = 2132018465;

  public static final int marin_level_question_3 = 2132018466;

  public static final int marin_level_risk_high = 2132018467;

  public static final int marin_level_risk_low = 2132018468;

  public static final int marin_level_risk_middle = 2132018469;

  public static final int market_category = 2132018470;

  public static final int market_close = 2132018471;

  public static final int market_content = 2132018472;

  public static final int market_content_eu = 2132018473;

  public static final int market_open = 2132018474;

  public static final int market_status = 2132018475;

  public static final int market_title = 2132018476;

  /**
   * First material_ entry, 1325, 2132018477.
   */
  public static final int material_clock_display_divider = 2132018477;

  public static final int material_clock_toggle_content_description = 2132018478;

  public static final int material_hour_24h_suffix = 2132018479;

  public static final int material_hour_selection = 2132018480;

  public static final int material_hour_suffix = 2132018481;

  public static final int material_minute_selection = 2132018482;

  public static final int material_minute_suffix = 2132018483;

  public static final int material_motion_easing_accelerated = 2132018484;

  public static final int material_motion_easing_decelerated = 2132018485;

  public static final int material_motion_easing_emphasized = 2132018486;

  public static final int material_motion_easing_linear = 2132018487;

  public static final int material_motion_easing_standard = 2132018488;

  public static final int material_slider_range_end = 2132018489;

  public static final int material_slider_range_start = 2132018490;

  public static final int material_slider_value = 2132018491;

  public static final int material_timepicker_am = 2132018492;

  public static final int material_timepicker_clock_mode_description = 2132018493;

  public static final int material_timepicker_hour = 2132018494;

  public static final int material_timepicker_minute = 2132018495;

  public static final int material_timepicker_pm = 2132018496;

  public static final int material_timepicker_select_time = 2132018497;

  public static final int material_timepicker_text_input_mode_description = 2132018498;

  public static final int max_once_a_day = 2132018499;

  public static final int max_value = 2132018500;

  public static final int messenger_send_button_text = 2132018501;

  public static final int min_value = 2132018502;

  public static final int mine_account_info_title = 2132018503;

  public static final int mine_sign_in_out = 2132018504;

  public static final int mine_trade_guide = 2132018505;

  public static final int mins = 2132018506;

  public static final int mobile_phone_verification_code = 2132018507;

  public static final int mock_trade_title = 2132018508;

  public static final int mode_theme = 2132018509;

  public static final int mode_theme_dark = 2132018510;

  public static final int mode_theme_follow_os = 2132018511;

  public static final int mode_theme_follow_os_close = 2132018512;

  public static final int mode_theme_follow_os_tip = 2132018513;

  public static final int mode_theme_light = 2132018514;

  public static final int modified_lever = 2132018515;

  public static final int modify_password_title = 2132018516;

  public static final int mon = 2132018517;

  public static final int money_coupon = 2132018518;

  public static final int monitor_48h_change = 2132018519;

  public static final int monitor_48h_change_desc = 2132018520;

  public static final int monitor_id_verify_content = 2132018521;

  public static final int monitor_quick_change = 2132018522;

  public static final int monitor_quick_change_desc = 2132018523;

  public static final int monitor_quick_change_tip_desc = 2132018524;

  public static final int more_account_type_demo = 2132018525;

  public static final int more_account_type_real = 2132018526;

  public static final int more_change_account_experience_demo = 2132018527;

  public static final int more_finance_calendar = 2132018528;

  public static final int more_news = 2132018529;

  public static final int more_price_history = 2132018530;

  public static final int more_setting = 2132018531;

  public static final int msg_get_fail_try_again = 2132018532;

  public static final int msg_login_success = 2132018533;

  public static final int msg_net_error = 2132018534;

  public static final int msg_net_work_rety = 2132018535;

  public static final int msg_no_symbols_found = 2132018536;

  public static final int msg_order_cancelled_successfully = 2132018537;

  public static final int msg_order_edit_success = 2132018538;

  public static final int msg_order_executed = 2132018539;

  public static final int msg_position_close_success = 2132018540;

  public static final int msg_position_edit_success = 2132018541;

  public static final int msg_quit = 2132018542;

  public static final int msg_trade_exchange_unable = 2132018543;

  public static final int msg_trade_only_close = 2132018544;

  public static final int msg_trade_onlybuy = 2132018545;

  public static final int msg_trade_onlysell = 2132018546;

  public static final int msg_unknown_type = 2132018547;

  /**
   * First mtrl_ entry, 1396: 2132018548 − 2132017152.
   */
  public static final int mtrl_badge_numberless_content_description = 2132018548;

  public static final int mtrl_checkbox_button_icon_path_checked = 2132018549;

  public static final int mtrl_checkbox_button_icon_path_group_name = 2132018550;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 2132018551;

  public static final int mtrl_checkbox_button_icon_path_name = 2132018552;

  public static final int mtrl_checkbox_button_path_checked = 2132018553;

  public static final int mtrl_checkbox_button_path_group_name = 2132018554;

  public static final int mtrl_checkbox_button_path_name = 2132018555;

  public static final int mtrl_checkbox_button_path_unchecked = 2132018556;

  public static final int mtrl_checkbox_state_description_checked = 2132018557;

  public static final int mtrl_checkbox_state_description_indeterminate = 2132018558;

  public static final int mtrl_checkbox_state_description_unchecked = 2132018559;

  public static final int mtrl_chip_close_icon_content_description = 2132018560;

  public static final int mtrl_exceed_max_badge_number_content_description = 2132018561;

  public static final int mtrl_exceed_max_badge_number_suffix = 2132018562;

  public static final int mtrl_picker_a11y_next_month = 2132018563;

  public static final int mtrl_picker_a11y_prev_month = 2132018564;

  public static final int mtrl_picker_announce_current_range_selection = 2132018565;

  public static final int mtrl_picker_announce_current_selection = 2132018566;

  public static final int mtrl_picker_announce_current_selection_none = 2132018567;

  public static final int mtrl_picker_cancel = 2132018568;

  public static final int mtrl_picker_confirm = 2132018569;

  public static final int mtrl_picker_date_header_selected = 2132018570;

  public static final int mtrl_picker_date_header_title = 2132018571;

  public static final int mtrl_picker_date_header_unselected = 2132018572;

  public static final int mtrl_picker_day_of_week_column_header = 2132018573;

  public static final int mtrl_picker_end_date_description = 2132018574;

  public static final int mtrl_picker_invalid_format = 2132018575;

  public static final int mtrl_picker_invalid_format_example = 2132018576;

  public static final int mtrl_picker_invalid_format_use = 2132018577;

  public static final int mtrl_picker_invalid_range = 2132018578;

  public static final int mtrl_picker_navigate_to_current_year_description = 2132018579;

  public static final int mtrl_picker_navigate_to_year_description = 2132018580;

  public static final int mtrl_picker_out_of_range = 2132018581;

  public static final int mtrl_picker_range_header_only_end_selected = 2132018582;

  public static final int mtrl_picker_range_header_only_start_selected = 2132018583;

  public static final int mtrl_picker_range_header_selected = 2132018584;

  public static final int mtrl_picker_range_header_title = 2132018585;

  public static final int mtrl_picker_range_header_unselected = 2132018586;

  public static final int mtrl_picker_save = 2132018587;

  public static final int mtrl_picker_start_date_description = 2132018588;

  public static final int mtrl_picker_text_input_date_hint = 2132018589;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2132018590;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2132018591;

  public static final int mtrl_picker_text_input_day_abbr = 2132018592;

  public static final int mtrl_picker_text_input_month_abbr = 2132018593;

  public static final int mtrl_picker_text_input_year_abbr = 2132018594;

  public static final int mtrl_picker_today_description = 2132018595;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018596;

  public static final int mtrl_picker_toggle_to_day_selection = 2132018597;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2132018598;

  public static final int mtrl_picker_toggle_to_year_selection = 2132018599;

  public static final int mtrl_switch_thumb_group_name = 2132018600;

  public static final int mtrl_switch_thumb_path_checked = 2132018601;

  public static final int mtrl_switch_thumb_path_morphing = 2132018602;

  public static final int mtrl_switch_thumb_path_name = 2132018603;

  public static final int mtrl_switch_thumb_path_pressed = 2132018604;

  public static final int mtrl_switch_thumb_path_unchecked = 2132018605;

  public static final int mtrl_switch_track_decoration_path = 2132018606;

  public static final int mtrl_switch_track_path = 2132018607;

  public static final int mtrl_timepicker_cancel = 2132018608;

  public static final int mtrl_timepicker_confirm = 2132018609;

  public static final int multi_login_content = 2132018610;

  public static final int multi_login_subcontent = 2132018611;

  /**
   * AndroidX Navigation UI uses these strings as content descriptions for the app-bar up and
   * drawer buttons. Entries 1460 and 1461.
   */
  public static final int nav_app_bar_navigate_up_description = 2132018612;

  public static final int nav_app_bar_open_drawer_description = 2132018613;

  public static final int need_switch_demo = 2132018614;

  public static final int need_switch_live = 2132018615;

  /**
   * The netverify_ names take entries 1464 to 1473. They are distinct from the similarly named
   * ixrerex_automation_ entries (982 to 990).
   */
  public static final int netverify_automation_confirmation = 2132018616;

  public static final int netverify_automation_country_list = 2132018617;

  public static final int netverify_automation_error = 2132018618;

  public static final int netverify_automation_help = 2132018619;

  public static final int netverify_automation_help_face = 2132018620;

  public static final int netverify_automation_scan = 2132018621;

  public static final int netverify_automation_scan_nfc = 2132018622;

  public static final int netverify_automation_scan_options = 2132018623;

  public static final int netverify_automation_submission = 2132018624;

  public static final int netverify_automation_success = 2132018625;

  public static final int network_abnormal = 2132018626;

  public static final int network_detection = 2132018627;

  public static final int network_detection_complete = 2132018628;

  public static final int network_detection_upload_tip = 2132018629;

  public static final int network_detectioning = 2132018630;

  public static final int network_detectioning_tip = 2132018631;

  public static final int network_environment = 2132018632;

  public static final int network_indicator_high = 2132018633;

  public static final int network_latency = 2132018634;

  public static final int network_log_has_upload = 2132018635;

  public static final int network_normal = 2132018636;

  public static final int network_reset_detection = 2132018637;

  public static final int network_slow = 2132018638;

  public static final int network_start_detection = 2132018639;

  public static final int network_undetected = 2132018640;

  public static final int never_show_again = 2132018641;

  public static final int new_high = 2132018642;

  public static final int new_low = 2132018643;

  public static final int new_trade_list_guard_1 = 2132018644;

  public static final int new_trade_list_guard_2 = 2132018645;

  public static final int new_trade_list_guard_3 = 2132018646;

  public static final int new_trader_reward = 2132018647;

  public static final int new_user_bonus = 2132018648;

  public static final int new_user_bonus_title = 2132018649;

  public static final int new_user_welcome_desc = 2132018650;

  public static final int newcomer_complete_info = 2132018651;

  public static final int newcomer_deposit = 2132018652;

  public static final int newcomer_remaining_withdraw = 2132018653;

  public static final int newcomer_reward_badge = 2132018654;

  public static final int newcomer_risk_risk_assessment = 2132018655;

  public static final int newcomer_sign_up = 2132018656;

  public static final int newcomer_verify_id = 2132018657;

  public static final int newcomer_verify_to_complete = 2132018658;

  public static final int news_ai_summary = 2132018659;

  public static final int news_ai_summary_disclaimer = 2132018660;

  public static final int news_ai_summary_section_title = 2132018661;

  public static final int news_important = 2132018662;

  public static final int news_pinned = 2132018663;

  public static final int news_related_to = 2132018664;

  public static final int next_day = 2132018665;

  public static final int next_step = 2132018666;

  public static final int no_auto_lock = 2132018667;

  public static final int no_calendar_permission = 2132018668;

  public static final int no_choice_yet = 2132018669;

  public static final int no_enough_margin = 2132018670;

  public static final int no_flash = 2132018671;

  /**
   * Lowercase no_network is entry 1520 (2132018672), a different resource from NO_NETWORK at entry
   * 5.
   */
  public static final int no_network = 2132018672;

  public static final int no_news_data = 2132018673;

  public static final int no_notification_permission = 2132018674;

  public static final int no_result_found = 2132018675;

  public static final int no_strategy_info = 2132018676;

  public static final int no_symbol_launched_yet = 2132018677;

  public static final int no_system_lock_alert = 2132018678;

  public static final int no_system_lock_toast = 2132018679;

  public static final int none_avaliable = 2132018680;

  public static final int not_have_an_account = 2132018681;

  public static final int not_receive_email = 2132018682;

  public static final int not_receive_email_content = 2132018683;

  public static final int not_receive_email_content1 = 2132018684;

  public static final int not_receive_email_sms_content = 2132018685;

  public static final int not_receive_email_title = 2132018686;

  public static final int not_receive_sms = 2132018687;

  public static final int not_receive_sms_content = 2132018688;

  public static final int not_receive_sms_content1 = 2132018689;

  public static final int not_receive_sms_title = 2132018690;

  public static final int not_recommend = 2132018691;

  public static final int not_set_pwd = 2132018692;

  public static final int not_set_pwd_desc = 2132018693;

  public static final int not_show_next_time = 2132018694;

  public static final int not_us_citizen = 2132018695;

  public static final int not_us_citizen_error = 2132018696;

  public static final int notification_app = 2132018697;

  public static final int notification_channel_id = 2132018698;

  public static final int notification_degree = 2132018699;

  public static final int notification_email = 2132018700;

  public static final int notification_enable_push = 2132018701;

  public static final int notification_methods_content = 2132018702;

  public static final int notification_methods_enabled = 2132018703;

  public static final int notification_methods_title = 2132018704;

  public static final int notification_push = 2132018705;

  public static final int notification_setting_notification = 2132018706;

  public static final int notification_sms = 2132018707;

  public static final int notify_category = 2132018708;

  public static final int number_duplicate_prompt = 2132018709;

  public static final int ob_asic_desc = 2132018710;

  public static final int ob_phone_email_signin = 2132018711;

  public static final int ob_restricted_content = 2132018712;

  public static final int ob_restricted_title = 2132018713;

  public static final int ob_subtitle_1 = 2132018714;

  public static final int ob_subtitle_1_lite = 2132018715;

  public static final int ob_subtitle_1_lite_a = 2132018716;

  public static final int ob_subtitle_2 = 2132018717;

  public static final int ob_subtitle_2_lite_a = 2132018718;

  public static final int ob_subtitle_2_test = 2132018719;

  public static final int ob_subtitle_a = 2132018720;

  public static final int ob_subtitle_a_eu = 2132018721;

  public static final int ob_subtitle_b = 2132018722;

  public static final int ob_subtitle_b_eu = 2132018723;

  public static final int ob_subtitle_c = 2132018724;

  public static final int ob_subtitle_c_eu = 2132018725;

  public static final int ob_third_signup = 2132018726;

  public static final int ob_title_1 = 2132018727;

  public static final int ob_title_1_test = 2132018728;

  public static final int ob_title_2 = 2132018729;

  public static final int ob_title_2_a = 2132018730;

  public static final int ob_title_2_test = 2132018731;

  public static final int ob_title_a = 2132018732;

  public static final int ob_title_a_eu = 2132018733;

  public static final int ob_title_b = 2132018734;

  public static final int ob_title_b_eu = 2132018735;

  public static final int ob_title_c = 2132018736;

  public static final int ob_title_c_eu = 2132018737;

  public static final int ob_title_highlight_1 = 2132018738;

  public static final int ob_title_highlight_2 = 2132018739;

  public static final int offline_device = 2132018740;

  public static final int ok = 2132018741;

  public static final int one_dollar_trade = 2132018742;

  public static final int online_device = 2132018743;

  public static final int only_the_important = 2132018744;

  public static final int op_hot_symbol_desc = 2132018745;

  public static final int op_per_lot_earn_desc = 2132018746;

  public static final int op_trade_lots = 2132018747;

  public static final int open_a_real_acount = 2132018748;

  public static final int open_account_qa = 2132018749;

  public static final int open_count_down = 2132018750;

  public static final int open_live_account = 2132018751;

  public static final int open_live_account_desc = 2132018752;

  public static final int open_live_desc = 2132018753;

  public static final int open_live_title = 2132018754;

  public static final int open_zalnotix_push = 2132018755;

  public static final int open_positions_number = 2132018756;

  public static final int open_pro_account_desc = 2132018757;

  public static final int open_today = 2132018758;

  public static final int opinion_down = 2132018759;

  public static final int opinion_indicator_bearish_count = 2132018760;

  public static final int opinion_indicator_bullish_count = 2132018761;

  public static final int opinion_middle = 2132018762;

  public static final int opinion_up = 2132018763;

  public static final int opportinuty_forYou_subtitle = 2132018764;

  public static final int opportinuty_indicators_subtitle = 2132018765;

  public static final int opportinuty_strategy_subtitle = 2132018766;

  public static final int opportunity_policy_plural = 2132018767;

  public static final int option_24h = 2132018768;

  public static final int option_end_of_day = 2132018769;

  public static final int option_end_of_week = 2132018770;

  public static final int order_all = 2132018771;

  public static final int order_close = 2132018772;

  public static final int order_closed_netPl = 2132018773;

  public static final int order_closed_pl = 2132018774;

  public static final int order_floating_netPl = 2132018775;

  public static final int order_floating_pl = 2132018776;

  public static final int order_loss = 2132018777;

  public static final int order_market_close_error = 2132018778;

  public static final int order_market_price = 2132018779;

  public static final int order_more_setting = 2132018780;

  public static final int order_not_trade_period = 2132018781;

  public static final int order_pending_detail = 2132018782;

  public static final int order_price_error_high = 2132018783;

  public static final int order_price_error_low = 2132018784;

  public static final int order_price_input_error = 2132018785;

  public static final int order_profit = 2132018786;

  public static final int order_quantity_range = 2132018787;

  public static final int order_revoke = 2132018788;

  public static final int order_set_pending = 2132018789;

  public static final int order_valid_pips = 2132018790;

  public static final int otp_login = 2132018791;

  public static final int over_buy = 2132018792;

  public static final int over_sell = 2132018793;

  public static final int overall = 2132018794;

  public static final int package_time = 2132018795;

  public static final int password_init_success = 2132018796;

  public static final int password_reset_same = 2132018797;

  public static final int password_reset_success = 2132018798;

  public static final int password_toggle_content_description = 2132018799;

  public static final int path_password_eye = 2132018800;

  public static final int path_password_eye_mask_strike_through = 2132018801;

  public static final int path_password_eye_mask_visible = 2132018802;

  public static final int path_password_strike_through = 2132018803;

  public static final int payment_faqs = 2132018804;

  public static final int pending_already_execute_desc = 2132018805;

  public static final int pending_already_execute_title = 2132018806;

  public static final int pending_buy_with_price = 2132018807;

  public static final int pending_coupon_content = 2132018808;

  public static final int pending_coupon_tip = 2132018809;

  public static final int pending_coupon_title = 2132018810;

  public static final int pending_order = 2132018811;

  public static final int pending_order_cancelled = 2132018812;

  public static final int pending_order_period_desc = 2132018813;

  public static final int pending_order_period_max_err = 2132018814;

  public static final int pending_order_period_min_err = 2132018815;

  public static final int pending_order_price = 2132018816;

  public static final int pending_order_price_desc = 2132018817;

  public static final int pending_order_short = 2132018818;

  public static final int pending_order_success = 2132018819;

  public static final int pending_order_valid_period = 2132018820;

  public static final int pending_price_desc = 2132018821;

  public static final int pending_reward_desc_content = 2132018822;

  public static final int pending_reward_tip = 2132018823;

  public static final int pending_reward_title = 2132018824;

  public static final int pending_sell_with_price = 2132018825;

  public static final int pending_title = 2132018826;

  public static final int people_claimed_count = 2132018827;

  public static final int permission_storage_desc = 2132018828;

  public static final int permission_storage_title = 2132018829;

  public static final int phone_bind_success = 2132018830;

  public static final int phone_not_register_hint = 2132018831;

  public static final int phone_register_region = 2132018832;

  public static final int phone_verify_before_deposit = 2132018833;

  public static final int photo_guide_check = 2132018834;

  public static final int photo_guide_desc = 2132018835;

  public static final int photo_guide_desc_1 = 2132018836;

  public static final int photo_guide_desc_2 = 2132018837;

  public static final int photo_guide_desc_poa_1 = 2132018838;

  public static final int photo_guide_desc_poa_2 = 2132018839;

  public static final int photo_guide_desc_selfie_1 = 2132018840;

  public static final int photo_guide_desc_selfie_2 = 2132018841;

  public static final int photo_guide_title = 2132018842;

  public static final int please_do = 2132018843;

  public static final int please_dont = 2132018844;

  public static final int please_select_now_address_th = 2132018845;

  public static final int please_select_now_address_tw = 2132018846;

  public static final int please_select_now_address_vn = 2132018847;

  public static final int poa_file_list = 2132018848;

  public static final int poa_pic_refer = 2132018849;

  public static final int poa_short_491 = 2132018850;

  public static final int policy = 2132018851;

  public static final int poor_content = 2132018852;

  public static final int popular_economic = 2132018853;

  public static final int popular_news = 2132018854;

  public static final int position_empty_btn_text = 2132018855;

  public static final int position_move_close_des = 2132018856;

  public static final int position_move_open_des = 2132018857;

  public static final int position_number_risk_alert = 2132018858;

  public static final int position_switch_account_demo = 2132018859;

  public static final int position_switch_account_real = 2132018860;

  public static final int position_tip_no_closed_positions = 2132018861;

  public static final int position_tip_no_future_orders = 2132018862;

  public static final int positions_orders_status_pending = 2132018863;

  public static final int positions_tab_history = 2132018864;

  public static final int positions_tab_open = 2132018865;

  public static final int positions_tab_order = 2132018866;

  public static final int powerfull_tool_content = 2132018867;

  public static final int powerfull_tool_tip_prefix = 2132018868;

  public static final int powerfull_tool_tip_suffix = 2132018869;

  public static final int powerfull_tool_title = 2132018870;

  public static final int powerfull_tool_title_eu = 2132018871;

  public static final int predict_pl_content = 2132018872;

  public static final int predict_pl_price = 2132018873;

  public static final int predict_pl_title = 2132018874;

  public static final int price_change_intro = 2132018875;

  public static final int price_changes = 2132018876;

  public static final int price_display = 2132018877;

  public static final int price_drop = 2132018878;

  public static final int price_fluctuation_content = 2132018879;

  public static final int price_fluctuation_title = 2132018880;

  public static final int price_high_to_low = 2132018881;

  public static final int price_increase = 2132018882;

  public static final int price_low_to_high = 2132018883;

  public static final int price_out_range = 2132018884;

  public static final int price_volatility = 2132018885;

  public static final int privacy_setting = 2132018886;

  public static final int privacy_text = 2132018887;

  public static final int pro_app_icon = 2132018888;

  public static final int pro_doc_verify_banner = 2132018889;

  public static final int pro_id_fail_desc = 2132018890;

  public static final int pro_id_fail_prompt = 2132018891;

  public static final int pro_id_pending_prompt = 2132018892;

  public static final int pro_id_pending_prompt_withdraw = 2132018893;

  public static final int pro_id_unverify_prompt = 2132018894;

  public static final int pro_id_verified_prompt = 2132018895;

  public static final int pro_id_verify_banner = 2132018896;

  public static final int pro_id_verify_desc = 2132018897;

  public static final int pro_risk_warning = 2132018898;

  public static final int profit_level_11 = 2132018899;

  public static final int profit_level_12 = 2132018900;

  public static final int profit_level_21 = 2132018901;

  public static final int profit_level_22 = 2132018902;

  public static final int profit_level_31 = 2132018903;

  public static final int profit_level_32 = 2132018904;

  public static final int profit_level_41 = 2132018905;

  public static final int profit_level_42 = 2132018906;

  public static final int profit_level_51 = 2132018907;

  public static final int profit_level_52 = 2132018908;

  public static final int profit_level_61 = 2132018909;

  public static final int profit_level_62 = 2132018910;

  public static final int profit_loss_content = 2132018911;

  public static final int profit_loss_title = 2132018912;

  /**
   * Read by name during Firebase setup as the project identifier. Entry 1761 (2132018913 −
   * 2132017152).
   */
  public static final int project_id = 2132018913;

  public static final int propmt_review_title = 2132018914;

  public static final int pwd_check1 = 2132018915;

  public static final int pwd_check2 = 2132018916;

  public static final int pwd_check3 = 2132018917;

  public static final int pwd_login = 2132018918;

  public static final int qr_code_expired = 2132018919;

  public static final int qr_content_invalid = 2132018920;

  public static final int qr_relogin = 2132018921;

  public static final int quick_close_confirm = 2132018922;

  public static final int quick_close_desc = 2132018923;

  public static final int quick_close_disable_path = 2132018924;

  public static final int quick_close_tips = 2132018925;

  public static final int quick_close_warning = 2132018926;

  public static final int quick_open_position = 2132018927;

  public static final int quick_open_position_content = 2132018928;

  public static final int quick_open_position_short = 2132018929;

  public static final int quotation_settings = 2132018930;

  public static final int quotation_text = 2132018931;

  public static final int rank_fall = 2132018932;

  public static final int rank_hot = 2132018933;

  public static final int rank_latest = 2132018934;

  public static final int rank_most_followed = 2132018935;

  public static final int rank_rise = 2132018936;

  public static final int rank_title = 2132018937;

  public static final int rate_us = 2132018938;

  public static final int read_all = 2132018939;

  public static final int real_alert_no = 2132018940;

  public static final int real_country_currency_tips = 2132018941;

  public static final int real_country_nationality = 2132018942;

  public static final int real_country_select_nationality = 2132018943;

  public static final int real_country_select_residence = 2132018944;

  public static final int recommed_quotation_title = 2132018945;

  public static final int recommend_for_you = 2132018946;

  public static final int red_blue_colors = 2132018947;

  /**
   * The refresh_header_ and refresh_footer_ names (from entry 1796) and the srl_header_ and
   * srl_footer_ names (from entry 2097) are separate sets. For example, refresh_footer_failed is
   * 2132018948 while srl_footer_failed is 2132019251, so editing one set's text does not reach the
   * other.
   */
  public static final int refresh_footer_failed = 2132018948;

  public static final int refresh_footer_finish = 2132018949;

  public static final int refresh_footer_loading = 2132018950;

  public static final int refresh_footer_nothing = 2132018951;

  public static final int refresh_footer_pulling = 2132018952;

  public static final int refresh_footer_refreshing = 2132018953;

  public static final int refresh_footer_release = 2132018954;

  public static final int refresh_header_failed = 2132018955;

  public static final int refresh_header_finish = 2132018956;

  public static final int refresh_header_loading = 2132018957;

  public static final int refresh_header_pulling = 2132018958;

  public static final int refresh_header_refreshing = 2132018959;

  public static final int refresh_header_release = 2132018960;

  public static final int refresh_header_safeguard = 2132018961;

  public static final int refresh_header_update = 2132018962;

  public static final int refresh_token_not_guest_channel = 2132018963;

  public static final int refund_amount_desc = 2132018964;

  public static final int regis_send = 2132018965;

  public static final int register_AppleID_no_email = 2132018966;

  public static final int register_account = 2132018967;

  public static final int register_already_have_an_account = 2132018968;

  public static final int register_first = 2132018969;

  public static final int register_free_index = 2132018970;

  public static final int register_free_tradingview = 2132018971;

  public static final int register_hint_email = 2132018972;

  public static final int register_hint_password = 2132018973;

  public static final int register_input_phone_hint = 2132018974;

  public static final int register_limit = 2132018975;

  public static final int register_login_notoken = 2132018976;

  public static final int register_signin = 2132018977;

  public static final int register_signup = 2132018978;

  public static final int register_sms_code_hint = 2132018979;

  public static final int register_success_content = 2132018980;

  public static final int register_success_content_30 = 2132018981;

  public static final int register_success_title = 2132018982;

  public static final int register_tip = 2132018983;

  public static final int related_links = 2132018984;

  public static final int reload_default = 2132018985;

  public static final int relogin_alert = 2132018986;

  public static final int remind_equal_toast = 2132018987;

  public static final int remind_frequency = 2132018988;

  public static final int remind_me_1_day = 2132018989;

  public static final int remind_no_data = 2132018990;

  public static final int remind_remove_popup = 2132018991;

  public static final int remind_when_price_reach = 2132018992;

  public static final int reopen_account_desc = 2132018993;

  public static final int reopen_account_hint = 2132018994;

  public static final int report_category = 2132018995;

  public static final int report_period_desc = 2132018996;

  public static final int resend_code = 2132018997;

  public static final int resend_email = 2132018998;

  public static final int reset_2fa_desc = 2132018999;

  public static final int reset_demo_funds_success = 2132019000;

  public static final int reset_password = 2132019001;

  public static final int review_5_stars = 2132019002;

  public static final int review_feedback = 2132019003;

  public static final int review_next_time = 2132019004;

  public static final int reward_options = 2132019005;

  public static final int reward_options_default = 2132019006;

  public static final int reward_options_desc = 2132019007;

  public static final int reward_options_desc_part = 2132019008;

  public static final int reward_options_reselect = 2132019009;

  public static final int reward_options_title = 2132019010;

  public static final int reward_remaining_amount = 2132019011;

  public static final int right_dividend_money_desc = 2132019012;

  public static final int right_joint_stock_desc = 2132019013;

  public static final int right_per_dividend_before_desc = 2132019014;

  public static final int right_per_indices_dividend_before_desc = 2132019015;

  public static final int right_stock_split_desc = 2132019016;

  public static final int rights_issue_event = 2132019017;

  public static final int rising_falling_colors = 2132019018;

  public static final int risk_assessment_n = 2132019019;

  public static final int risk_warning = 2132019020;

  public static final int risk_warning_desc = 2132019021;

  public static final int risk_warning_desc_key = 2132019022;

  public static final int rollover_after_desc = 2132019023;

  public static final int rollover_before_desc = 2132019024;

  public static final int rollover_left_title = 2132019025;

  public static final int rsi_index_desc = 2132019026;

  public static final int same_country_nationality = 2132019027;

  public static final int sat = 2132019028;

  public static final int save_image_failed = 2132019029;

  public static final int save_image_succeed = 2132019030;

  public static final int save_img = 2132019031;

  public static final int scan_email_code_tip = 2132019032;

  public static final int scan_login_history = 2132019033;

  public static final int scan_qr = 2132019034;

  /**
   * The scankit_ strings take entries 1883 to 1890.
   */
  public static final int scankit_confirm = 2132019035;

  public static final int scankit_light = 2132019036;

  public static final int scankit_light_off = 2132019037;

  public static final int scankit_no_code_tip = 2132019038;

  public static final int scankit_scan_tip = 2132019039;

  public static final int scankit_talkback_back = 2132019040;

  public static final int scankit_talkback_photo = 2132019041;

  public static final int scankit_title = 2132019042;

  public static final int scrip_issue_event = 2132019043;

  public static final int search = 2132019044;

  public static final int search_menu_title = 2132019045;

  /**
   * Holds a Behavior class name for CoordinatorLayout, like appbar_scrolling_view_behavior. Entry
   * 1894.
   */
  public static final int searchbar_scrolling_view_behavior = 2132019046;

  public static final int searchview_clear_text_content_description = 2132019047;

  public static final int searchview_navigation_content_description = 2132019048;

  public static final int security_2fa_desc = 2132019049;

  public static final int security_2fa_disable = 2132019050;

  public static final int security_2fa_email = 2132019051;

  public static final int security_2fa_enable = 2132019052;

  public static final int security_2fa_sms = 2132019053;

  public static final int select = 2132019054;

  public static final int select_address_level_one_th = 2132019055;

  public static final int select_address_level_one_tw = 2132019056;

  public static final int select_address_level_one_vn = 2132019057;

  public static final int select_address_level_three_th = 2132019058;

  public static final int select_address_level_three_tw = 2132019059;

  public static final int select_address_level_three_vn = 2132019060;

  public static final int select_address_level_two_th = 2132019061;

  public static final int select_address_level_two_tw = 2132019062;

  public static final int select_address_level_two_vn = 2132019063;

  public static final int select_correct_img = 2132019064;

  public static final int select_country_invalid = 2132019065;

  public static final int select_country_region = 2132019066;

  public static final int select_country_top_hint = 2132019067;

  public static final int select_coupon = 2132019068;

  public static final int select_coupon_placeholder = 2132019069;

  public static final int select_date = 2132019070;

  public static final int select_up_to_limit = 2132019071;

  public static final int sell_price = 2132019072;

  public static final int sell_price_short = 2132019073;

  public static final int sell_when_price = 2132019074;

  public static final int sensor_scheme = 2132019075;

  /**
   * The sensors_analytics_ strings take entries 1924 to 2018, 95 resources, all read through their
   * own IDs.
   */
  public static final int sensors_analytics_ad_channel = 2132019076;

  public static final int sensors_analytics_ad_create_link_callback_missing = 2132019077;

  public static final int sensors_analytics_ad_create_link_channel_name_missing = 2132019078;

  public static final int sensors_analytics_ad_create_link_common_redirect_url_missing = 2132019079;

  public static final int sensors_analytics_ad_create_link_custom_url_error = 2132019080;

  public static final int sensors_analytics_ad_create_link_no_network = 2132019081;

  public static final int sensors_analytics_ad_create_link_response_data_error = 2132019082;

  public static final int sensors_analytics_ad_create_link_success = 2132019083;

  public static final int sensors_analytics_ad_create_link_template_id_missing = 2132019084;

  public static final int sensors_analytics_ad_create_link_token_missing = 2132019085;

  public static final int sensors_analytics_ad_dialog_activate = 2132019086;

  public static final int sensors_analytics_ad_dialog_cancel = 2132019087;

  public static final int sensors_analytics_ad_dialog_content = 2132019088;

  public static final int sensors_analytics_ad_dialog_ok = 2132019089;

  public static final int sensors_analytics_ad_dialog_starting = 2132019090;

  public static final int sensors_analytics_ad_dialog_title = 2132019091;

  public static final int sensors_analytics_ad_error_debug_fail_content = 2132019092;

  public static final int sensors_analytics_ad_error_debug_fail_title = 2132019093;

  public static final int sensors_analytics_ad_error_network = 2132019094;

  public static final int sensors_analytics_ad_error_project = 2132019095;

  public static final int sensors_analytics_ad_error_request = 2132019096;

  public static final int sensors_analytics_ad_error_retry = 2132019097;

  public static final int sensors_analytics_ad_error_url = 2132019098;

  public static final int sensors_analytics_ad_error_whitelist = 2132019099;

  public static final int sensors_analytics_ad_listener = 2132019100;

  public static final int sensors_analytics_ad_whitelist_platform_error = 2132019101;

  public static final int sensors_analytics_ad_whitelist_project_error = 2132019102;

  public static final int sensors_analytics_ad_whitelist_request_falied = 2132019103;

  public static final int sensors_analytics_ad_whitelist_request_success = 2132019104;

  public static final int sensors_analytics_common_cancel = 2132019105;

  public static final int sensors_analytics_common_continue = 2132019106;

  public static final int sensors_analytics_common_no = 2132019107;

  public static final int sensors_analytics_common_ok = 2132019108;

  public static final int sensors_analytics_common_title = 2132019109;

  public static final int sensors_analytics_debug_and_track = 2132019110;

  public static final int sensors_analytics_debug_name_default = 2132019111;

  public static final int sensors_analytics_debug_name_only = 2132019112;

  public static final int sensors_analytics_debug_name_track = 2132019113;

  public static final int sensors_analytics_debug_only = 2132019114;

  public static final int sensors_analytics_debug_tip_off = 2132019115;

  public static final int sensors_analytics_debug_tip_only = 2132019116;

  public static final int sensors_analytics_debug_tip_track = 2132019117;

  public static final int sensors_analytics_debug_view_title = 2132019118;

  public static final int sensors_analytics_encrypt_disable = 2132019119;

  public static final int sensors_analytics_encrypt_fail = 2132019120;

  public static final int sensors_analytics_encrypt_key_null = 2132019121;

  public static final int sensors_analytics_encrypt_pass = 2132019122;

  public static final int sensors_analytics_encrypt_sdk_fail = 2132019123;

  public static final int sensors_analytics_encrypt_verify_fail_type = 2132019124;

  public static final int sensors_analytics_encrypt_verify_fail_version = 2132019125;

  public static final int sensors_analytics_heatmap = 2132019126;

  public static final int sensors_analytics_heatmap_dialog_error = 2132019127;

  public static final int sensors_analytics_heatmap_mobile_name = 2132019128;

  public static final int sensors_analytics_heatmap_network_fail = 2132019129;

  public static final int sensors_analytics_heatmap_sdk_fail = 2132019130;

  public static final int sensors_analytics_heatmap_wifi_name = 2132019131;

  public static final int sensors_analytics_popwindow_fail = 2132019132;

  public static final int sensors_analytics_remote_config = 2132019133;

  public static final int sensors_analytics_remote_fail = 2132019134;

  public static final int sensors_analytics_remote_other_error = 2132019135;

  public static final int sensors_analytics_remote_succeed = 2132019136;

  public static final int sensors_analytics_remote_tip_error_appid = 2132019137;

  public static final int sensors_analytics_remote_tip_error_disable_network = 2132019138;

  public static final int sensors_analytics_remote_tip_error_disable_remote = 2132019139;

  public static final int sensors_analytics_remote_tip_error_network = 2132019140;

  public static final int sensors_analytics_remote_tip_error_os = 2132019141;

  public static final int sensors_analytics_remote_tip_error_project = 2132019142;

  public static final int sensors_analytics_remote_tip_error_qrcode = 2132019143;

  public static final int sensors_analytics_remote_version_error = 2132019144;

  public static final int sensors_analytics_remote_version_tip = 2132019145;

  public static final int sensors_analytics_visual = 2132019146;

  public static final int sensors_analytics_visual_appid_error = 2132019147;

  public static final int sensors_analytics_visual_cache_error = 2132019148;

  public static final int sensors_analytics_visual_cache_no_property_error = 2132019149;

  public static final int sensors_analytics_visual_code_loading = 2132019150;

  public static final int sensors_analytics_visual_code_title = 2132019151;

  public static final int sensors_analytics_visual_config_error = 2132019152;

  public static final int sensors_analytics_visual_dialog_error = 2132019153;

  public static final int sensors_analytics_visual_event_error = 2132019154;

  public static final int sensors_analytics_visual_getProperty_error = 2132019155;

  public static final int sensors_analytics_visual_heatmap_sdk_fail = 2132019156;

  public static final int sensors_analytics_visual_mobile_name = 2132019157;

  public static final int sensors_analytics_visual_network_fail = 2132019158;

  public static final int sensors_analytics_visual_other_error = 2132019159;

  public static final int sensors_analytics_visual_parseProperty_error = 2132019160;

  public static final int sensors_analytics_visual_property_error = 2132019161;

  public static final int sensors_analytics_visual_property_switch_error = 2132019162;

  public static final int sensors_analytics_visual_regex_error = 2132019163;

  public static final int sensors_analytics_visual_sa_flutter_error = 2132019164;

  public static final int sensors_analytics_visual_sa_h5 = 2132019165;

  public static final int sensors_analytics_visual_sa_h5_error = 2132019166;

  public static final int sensors_analytics_visual_sa_h5_error_link = 2132019167;

  public static final int sensors_analytics_visual_sdk_fail = 2132019168;

  public static final int sensors_analytics_visual_switch_error = 2132019169;

  public static final int sensors_analytics_visual_wifi_name = 2132019170;

  public static final int sent_code_desc = 2132019171;

  public static final int set_buy_price = 2132019172;

  public static final int set_fall_title = 2132019173;

  public static final int set_frequency = 2132019174;

  public static final int set_lock_interval = 2132019175;

  public static final int set_new_password = 2132019176;

  public static final int set_pending_buy = 2132019177;

  public static final int set_pending_sell = 2132019178;

  public static final int set_pwd = 2132019179;

  public static final int set_pwd_desc = 2132019180;

  public static final int set_pwd_verify_email = 2132019181;

  public static final int set_pwd_verify_phone = 2132019182;

  public static final int set_quick_close = 2132019183;

  public static final int set_quick_close_disable = 2132019184;

  public static final int set_remind = 2132019185;

  public static final int set_rise_title = 2132019186;

  public static final int set_sell_price = 2132019187;

  public static final int set_stoploss_to_reduce_losses = 2132019188;

  public static final int set_top = 2132019189;

  public static final int setting_money_height = 2132019190;

  public static final int setting_money_height_desc = 2132019191;

  public static final int setting_money_low = 2132019192;

  public static final int setting_money_low_desc = 2132019193;

  public static final int setting_money_medium = 2132019194;

  public static final int setting_money_medium_desc = 2132019195;

  public static final int setting_money_recommend = 2132019196;

  public static final int setting_success = 2132019197;

  public static final int settings_ANNOUNCEMENTS = 2132019198;

  public static final int settings_app_icon = 2132019199;

  public static final int settings_clear_cache = 2132019200;

  public static final int settings_clear_cache_success = 2132019201;

  public static final int settings_feedback = 2132019202;

  public static final int settings_language = 2132019203;

  public static final int settings_security_setting = 2132019204;

  public static final int setup_failed = 2132019205;

  public static final int share_amount = 2132019206;

  public static final int share_disclaimer = 2132019207;

  public static final int share_img = 2132019208;

  public static final int share_ratio = 2132019209;

  public static final int shares = 2132019210;

  public static final int show_vpn_title = 2132019211;

  public static final int si_fail_days_desc = 2132019212;

  public static final int si_fail_desc = 2132019213;

  public static final int si_fail_title = 2132019214;

  public static final int side_of_buyer = 2132019215;

  public static final int side_of_seller = 2132019216;

  public static final int side_sheet_accessibility_pane_title = 2132019217;

  /**
   * Holds a Behavior class name for CoordinatorLayout, like appbar_scrolling_view_behavior. Entry
   * 2066.
   */
  public static final int side_sheet_behavior = 2132019218;

  public static final int sign_length_failed_text = 2132019219;

  public static final int sign_up_get = 2132019220;

  public static final int sign_up_tip = 2132019221;

  public static final int sign_up_with = 2132019222;

  public static final int signup_with_uae_pass = 2132019223;

  public static final int simple_head_instrument = 2132019224;

  public static final int simple_head_volatility = 2132019225;

  public static final int simple_view = 2132019226;

  public static final int single_option_tip = 2132019227;

  public static final int sixty_minute = 2132019228;

  public static final int sma_index_desc = 2132019229;

  public static final int sms_code_sent = 2132019230;

  public static final int sms_receive_verification_code = 2132019231;

  public static final int sms_unreceiveCode_verification_code_title = 2132019232;

  public static final int sms_verification_code = 2132019233;

  public static final int sns_gallery_type = 2132019234;

  public static final int sns_questionnaire_mime_types = 2132019235;

  public static final int sns_required_field = 2132019236;

  public static final int sns_step_IDENTITY2_scan_frontSide_details = 2132019237;

  public static final int sns_step_IDENTITY_scan_frontSide_details = 2132019238;

  public static final int sns_videoident_mime_types = 2132019239;

  public static final int sort_change = 2132019240;

  public static final int sort_method = 2132019241;

  public static final int sort_mode = 2132019242;

  public static final int sort_price = 2132019243;

  public static final int sort_volatility = 2132019244;

  public static final int spin_off_event = 2132019245;

  public static final int spread_amount_coupon = 2132019246;

  public static final int spread_discount_coupon = 2132019247;

  public static final int spread_view = 2132019248;

  public static final int srl_component_falsify = 2132019249;

  public static final int srl_content_empty = 2132019250;

  /**
   * Entry 2099; see refresh_footer_failed at 1796 for the separately numbered twin.
   */
  public static final int srl_footer_failed = 2132019251;

  public static final int srl_footer_finish = 2132019252;

  public static final int srl_footer_loading = 2132019253;

  public static final int srl_footer_nothing = 2132019254;

  public static final int srl_footer_pulling = 2132019255;

  public static final int srl_footer_refreshing = 2132019256;

  public static final int srl_footer_release = 2132019257;

  public static final int srl_header_failed = 2132019258;

  public static final int srl_header_finish = 2132019259;

  public static final int srl_header_loading = 2132019260;

  public static final int srl_header_pulling = 2132019261;

  public static final int srl_header_refreshing = 2132019262;

  public static final int srl_header_release = 2132019263;

  public static final int srl_header_secondary = 2132019264;

  public static final int srl_header_update = 2132019265;

  public static final int start = 2132019266;

  public static final int start_demo_trading = 2132019267;

  public static final int start_live_trading = 2132019268;

  public static final int status_bar_notification_info_overflow = 2132019269;

  public static final int steady_on_screen = 2132019270;

  public static final int stock_split_after_event_info = 2132019271;

  public static final int stock_split_brief_event_info = 2132019272;

  public static final int stock_split_no_oddlots_after_event_info = 2132019273;

  public static final int stoploss_force_close_tip = 2132019274;

  public static final int stoploss_too_far = 2132019275;

  public static final int strategy_all = 2132019276;

  public static final int strategy_commodities = 2132019277;

  public static final int strategy_copy_strategy = 2132019278;

  public static final int strategy_data_desc = 2132019279;

  public static final int strategy_disclaimer = 2132019280;

  public static final int strategy_disclaimer_title = 2132019281;

  public static final int strategy_encrypt = 2132019282;

  public static final int strategy_forex = 2132019283;

  public static final int strategy_from = 2132019284;

  public static final int strategy_indices = 2132019285;

  public static final int strategy_pending_prefill_cancel = 2132019286;

  public static final int strategy_pending_prefill_tip = 2132019287;

  public static final int strategy_period_intraday = 2132019288;

  public static final int strategy_period_mt = 2132019289;

  public static final int strategy_period_st = 2132019290;

  public static final int strategy_publish_time = 2132019291;

  public static final int strategy_shares = 2132019292;

  public static final int strategy_sltp_prefill_tip = 2132019293;

  public static final int strategy_title_detail = 2132019294;

  public static final int strategy_trading_central = 2132019295;

  public static final int strong_bearish = 2132019296;

  public static final int strong_bullish = 2132019297;

  public static final int subtitle_add_funds = 2132019298;

  public static final int subtitle_deduct_funds = 2132019299;

  public static final int subtitle_reset_funds = 2132019300;

  public static final int suggest_items = 2132019301;

  public static final int suggest_score_high = 2132019302;

  public static final int suggest_score_low = 2132019303;

  public static final int suggest_score_middle = 2132019304;

  public static final int sun = 2132019305;

  public static final int switch_account = 2132019306;

  public static final int switch_buy_sell_desc = 2132019307;

  public static final int switch_email_code_verify = 2132019308;

  public static final int switch_list_style_apply = 2132019309;

  public static final int switch_list_style_title = 2132019310;

  public static final int switch_live_account = 2132019311;

  public static final int switch_phone_code_verify = 2132019312;

  public static final int switch_pro_content = 2132019313;

  public static final int switch_pro_title = 2132019314;

  public static final int switch_real_desc = 2132019315;

  public static final int switch_to_advance = 2132019316;

  public static final int switch_to_lite = 2132019317;

  public static final int switch_to_pro = 2132019318;

  public static final int switch_to_real_money = 2132019319;

  public static final int switch_toast_demo = 2132019320;

  public static final int switch_toast_live = 2132019321;

  public static final int switched_pro_title = 2132019322;

  public static final int system_lock_changed_alert = 2132019323;

  public static final int tab_alert_list = 2132019324;

  public static final int tab_email = 2132019325;

  public static final int tab_insights = 2132019326;

  public static final int tab_phone = 2132019327;

  public static final int tax_info = 2132019328;

  public static final int tax_regulatory_info = 2132019329;

  public static final int tax_regulatory_trade = 2132019330;

  public static final int technology_comment = 2132019331;

  public static final int term_regis = 2132019332;

  public static final int test = 2132019333;

  public static final int text_balance = 2132019334;

  public static final int text_balance_note = 2132019335;

  public static final int text_hint = 2132019336;

  public static final int text_instrument_profile = 2132019337;

  public static final int text_read_all = 2132019338;

  public static final int text_to = 2132019339;

  public static final int text_top_up = 2132019340;

  public static final int the_highest_price = 2132019341;

  public static final int the_lowest_price = 2132019342;

  public static final int third_apple_signIn = 2132019343;

  public static final int third_facebook_signIn = 2132019344;

  public static final int third_google_signIn = 2132019345;

  public static final int third_register_success = 2132019346;

  public static final int third_signIn_info = 2132019347;

  public static final int third_signIn_title = 2132019348;

  public static final int third_uaepass_signIn = 2132019349;

  public static final int thu = 2132019350;

  public static final int thx_for_deposit = 2132019351;

  public static final int time_period = 2132019352;

  public static final int time_right_now = 2132019353;

  public static final int time_xhour = 2132019354;

  public static final int time_xminute = 2132019355;

  public static final int tip_2fa = 2132019356;

  public static final int tip_account_pro = 2132019357;

  public static final int tip_add_funds_error = 2132019358;

  public static final int tip_camera_permission_pay = 2132019359;

  public static final int tip_chart_loading = 2132019360;

  public static final int tip_deduct_funds_error = 2132019361;

  public static final int tip_funds_explain = 2132019362;

  /**
   * The 50000 in this name has no link to the ID, which is 2132019363 (entry 2211). Only the
   * resource's text, resolved at run time, holds what the user sees.
   */
  public static final int tip_funds_restore_to_50000 = 2132019363;

  public static final int tip_funds_restore_to_completion = 2132019364;

  public static final int tip_get_gift = 2132019365;

  public static final int tip_get_gift_amount = 2132019366;

  public static final int tip_no_risk = 2132019367;

  public static final int tip_notification_delete = 2132019368;

  public static final int tip_notification_permission = 2132019369;

  public static final int tip_permission_calendar = 2132019370;

  public static final int tip_permission_camera = 2132019371;

  public static final int tip_permission_scan = 2132019372;

  public static final int tip_permission_storage = 2132019373;

  public static final int tip_reset_2fa = 2132019374;

  public static final int tip_reset_funds = 2132019375;

  public static final int tip_reset_funds_error = 2132019376;

  public static final int tip_take_in_money = 2132019377;

  public static final int tip_take_in_money_message = 2132019378;

  public static final int tip_verify = 2132019379;

  public static final int tip_verify_identity_message = 2132019380;

  public static final int title_2fa = 2132019381;

  public static final int title_2fa_type = 2132019382;

  public static final int title_account_pro = 2132019383;

  public static final int title_activity_rule = 2132019384;

  public static final int title_activity_zing_card = 2132019385;

  public static final int title_add_funds = 2132019386;

  public static final int title_cancel_order_pending = 2132019387;

  public static final int title_chart_desc_ATR = 2132019388;

  public static final int title_chart_desc_BOLL = 2132019389;

  public static final int title_chart_desc_CCI = 2132019390;

  public static final int title_chart_desc_DMA = 2132019391;

  public static final int title_chart_desc_EMA = 2132019392;

  public static final int title_chart_desc_KDJ = 2132019393;

  public static final int title_chart_desc_MACD = 2132019394;

  public static final int title_chart_desc_RSI = 2132019395;

  public static final int title_chart_desc_SMA = 2132019396;

  public static final int title_chart_desc_TRIX = 2132019397;

  public static final int title_chart_desc_WR = 2132019398;

  public static final int title_chart_style_D1 = 2132019399;

  public static final int title_chart_style_H1 = 2132019400;

  public static final int title_chart_style_H2 = 2132019401;

  public static final int title_chart_style_H4 = 2132019402;

  public static final int title_chart_style_MO1 = 2132019403;

  public static final int title_chart_style_W1 = 2132019404;

  public static final int title_chart_style_m1 = 2132019405;

  public static final int title_chart_style_m15 = 2132019406;

  public static final int title_chart_style_m30 = 2132019407;

  public static final int title_chart_style_m5 = 2132019408;

  public static final int title_chart_type = 2132019409;

  public static final int title_close_order_pending = 2132019410;

  public static final int title_closed = 2132019411;

  public static final int title_closed_order = 2132019412;

  public static final int title_complete_info = 2132019413;

  public static final int title_deduct_funds = 2132019414;

  public static final int title_demo_fund_adjust = 2132019415;

  public static final int title_deposit_funds = 2132019416;

  public static final int title_expire_soon = 2132019417;

  public static final int title_expired = 2132019418;

  public static final int title_fav = 2132019419;

  public static final int title_filter = 2132019420;

  public static final int title_illustrate = 2132019421;

  public static final int title_import_note = 2132019422;

  public static final int title_input_verification = 2132019423;

  public static final int title_last_login_account = 2132019424;

  public static final int title_leverage = 2132019425;

  public static final int title_login = 2132019426;

  public static final int title_main_index = 2132019427;

  public static final int title_notification = 2132019428;

  public static final int title_orders = 2132019429;

  public static final int title_popular_instrument = 2132019430;

  public static final int title_recommend_zalnotix = 2132019431;

  public static final int title_register = 2132019432;

  public static final int title_reset_2fa = 2132019433;

  public static final int title_reset_funds = 2132019434;

  public static final int title_reset_funds_demo = 2132019435;

  public static final int title_risk_assessment = 2132019436;

  public static final int title_search_discovery = 2132019437;

  public static final int title_search_history = 2132019438;

  public static final int title_select_language = 2132019439;

  public static final int title_sent_email_confirm = 2132019440;

  public static final int title_sub_index = 2132019441;

  public static final int title_trade_settings = 2132019442;

  public static final int to_accessment = 2132019443;

  public static final int to_active = 2132019444;

  public static final int to_deposit = 2132019445;

  public static final int to_next = 2132019446;

  public static final int to_register_phone_first = 2132019447;

  public static final int to_trade = 2132019448;

  public static final int toast_submited = 2132019449;

  public static final int toast_user_cancel_login = 2132019450;

  public static final int today_no_data = 2132019451;

  public static final int today_no_event = 2132019452;

  public static final int today_no_holyday = 2132019453;

  public static final int top_fallers = 2132019454;

  public static final int top_risers = 2132019455;

  public static final int top_up_now = 2132019456;

  public static final int top_up_success = 2132019457;

  public static final int top_up_tip1 = 2132019458;

  public static final int top_up_tip2 = 2132019459;

  public static final int top_up_tip3 = 2132019460;

  public static final int touch_to_focus = 2132019461;

  public static final int tpsl_buy_with_price = 2132019462;

  public static final int tpsl_method = 2132019463;

  public static final int tpsl_method_title = 2132019464;

  public static final int tpsl_pending_buy_with_price = 2132019465;

  public static final int tpsl_pending_sell_with_price = 2132019466;

  public static final int tpsl_sell_with_price = 2132019467;

  public static final int trade_account = 2132019468;

  public static final int trade_calendar = 2132019469;

  public static final int trade_calendar_desc = 2132019470;

  public static final int trade_close_all = 2132019471;

  public static final int trade_deposit_now = 2132019472;

  public static final int trade_from = 2132019473;

  public static final int trade_get_award = 2132019474;

  public static final int trade_get_bonus = 2132019475;

  public static final int trade_hint_position = 2132019476;

  public static final int trade_info_dynamic_spread = 2132019477;

  public static final int trade_info_leverage = 2132019478;

  public static final int trade_info_lot_size = 2132019479;

  public static final int trade_info_max_trade_position = 2132019480;

  public static final int trade_info_overnight_funding = 2132019481;

  public static final int trade_info_overnight_funding_full_new = 2132019482;

  public static final int trade_info_overnight_funding_part_new = 2132019483;

  public static final int trade_info_quantity = 2132019484;

  public static final int trade_info_trade_current_close = 2132019485;

  public static final int trade_info_trading_session = 2132019486;

  public static final int trade_mood = 2132019487;

  public static final int trade_msg_no_data = 2132019488;

  public static final int trade_msg_no_quotation = 2132019489;

  public static final int trade_msg_save_success = 2132019490;

  public static final int trade_now = 2132019491;

  public static final int trade_now_cash_out = 2132019492;

  public static final int trade_opening_price = 2132019493;

  public static final int trade_order_price = 2132019494;

  public static final int trade_pair_no = 2132019495;

  public static final int trade_pair_no_title = 2132019496;

  public static final int trade_pair_notick = 2132019497;

  public static final int trade_pair_stop = 2132019498;

  public static final int trade_pair_stop_desc = 2132019499;

  public static final int trade_pair_stop_title = 2132019500;

  public static final int trade_pair_yes = 2132019501;

  public static final int trade_stop_loss_price = 2132019502;

  public static final int trade_strategy = 2132019503;

  public static final int trade_tab_categories = 2132019504;

  public static final int trade_take_profit_price = 2132019505;

  public static final int trade_to_withdraw = 2132019506;

  public static final int trader_reward = 2132019507;

  public static final int trader_reward_money = 2132019508;

  public static final int tradingview_commit = 2132019509;

  public static final int tradingview_load_error = 2132019510;

  public static final int trail_loss_buy_desc = 2132019511;

  public static final int trail_loss_desc_info = 2132019512;

  public static final int trail_loss_sell_desc = 2132019513;

  public static final int transaction_type = 2132019514;

  public static final int trendline_view = 2132019515;

  public static final int trial_results_reference = 2132019516;

  public static final int trix_index_desc = 2132019517;

  public static final int try_after_60s = 2132019518;

  public static final int try_regular_login = 2132019519;

  public static final int tsl_pips_small_desc = 2132019520;

  public static final int tt_continue_login = 2132019521;

  public static final int tt_continue_login_login_form = 2132019522;

  public static final int tue = 2132019523;

  public static final int turn_off_email_success = 2132019524;

  public static final int turn_off_sms_success = 2132019525;

  public static final int turn_on_email_success = 2132019526;

  public static final int turn_on_sms_success = 2132019527;

  public static final int txt_AppleID_account = 2132019528;

  public static final int txt_about_shortcut = 2132019529;

  public static final int txt_account = 2132019530;

  public static final int txt_account_info = 2132019531;

  public static final int txt_action = 2132019532;

  public static final int txt_add_favorite_symbol = 2132019533;

  public static final int txt_announcement = 2132019534;

  public static final int txt_bad = 2132019535;

  public static final int txt_close = 2132019536;

  public static final int txt_completed = 2132019537;

  public static final int txt_condition = 2132019538;

  public static final int txt_confirm = 2132019539;

  public static final int txt_confirm_change = 2132019540;

  public static final int txt_confirm_pass = 2132019541;

  public static final int txt_confirm_upper = 2132019542;

  public static final int txt_continue_upper_case = 2132019543;

  public static final int txt_create_pass = 2132019544;

  public static final int txt_days = 2132019545;

  public static final int txt_default_select_country = 2132019546;

  public static final int txt_defined = 2132019547;

  public static final int txt_edit_favorite = 2132019548;

  public static final int txt_enter_activecode = 2132019549;

  public static final int txt_facebook_account = 2132019550;

  public static final int txt_failed = 2132019551;

  public static final int txt_filtered = 2132019552;

  public static final int txt_focus_most = 2132019553;

  public static final int txt_go_unlock = 2132019554;

  public static final int txt_good = 2132019555;

  public static final int txt_google_account = 2132019556;

  public static final int txt_green_up_red_down = 2132019557;

  public static final int txt_hours = 2132019558;

  public static final int txt_information_activities = 2132019559;

  public static final int txt_input_female = 2132019560;

  public static final int txt_input_male = 2132019561;

  public static final int txt_input_name = 2132019562;

  public static final int txt_input_phone_number = 2132019563;

  public static final int txt_jump_to_next = 2132019564;

  public static final int txt_kich_hoat = 2132019565;

  public static final int txt_later = 2132019566;

  public static final int txt_limited_area = 2132019567;

  public static final int txt_login_safety = 2132019568;

  public static final int txt_lost_pass = 2132019569;

  public static final int txt_margin = 2132019570;

  public static final int txt_monthly = 2132019571;

  public static final int txt_mtd = 2132019572;

  public static final int txt_need_margin = 2132019573;

  public static final int txt_news_shortcut = 2132019574;

  public static final int txt_open_position_success = 2132019575;

  public static final int txt_open_time = 2132019576;

  public static final int txt_operation_claim = 2132019577;

  public static final int txt_or = 2132019578;

  public static final int txt_order = 2132019579;

  public static final int txt_other_login_method = 2132019580;

  public static final int txt_other_register_method = 2132019581;

  public static final int txt_password_regis = 2132019582;

  public static final int txt_password_regis_confirm = 2132019583;

  public static final int txt_pending_price_range = 2132019584;

  public static final int txt_period = 2132019585;

  public static final int txt_pre_pl = 2132019586;

  public static final int txt_price_reminder = 2132019587;

  public static final int txt_red_up_green_down = 2132019588;

  public static final int txt_regis_acc = 2132019589;

  public static final int txt_register_safety = 2132019590;

  public static final int txt_regulate_leverage = 2132019591;

  public static final int txt_reset = 2132019592;

  public static final int txt_retry_error = 2132019593;

  public static final int txt_scan_AppleID_info = 2132019594;

  public static final int txt_scan_facebook_info = 2132019595;

  public static final int txt_scan_google_info = 2132019596;

  public static final int txt_scan_uaepass_info = 2132019597;

  public static final int txt_search_shortcut = 2132019598;

  public static final int txt_select_camera = 2132019599;

  public static final int txt_select_country = 2132019600;

  public static final int txt_select_library = 2132019601;

  public static final int txt_session_expired = 2132019602;

  public static final int txt_share = 2132019603;

  public static final int txt_skip = 2132019604;

  public static final int txt_slight = 2132019605;

  public static final int txt_sort = 2132019606;

  public static final int txt_status = 2132019607;

  public static final int txt_third_register_time = 2132019608;

  public static final int txt_thong_bao_upper = 2132019609;

  public static final int txt_time = 2132019610;

  public static final int txt_title_condition = 2132019611;

  public static final int txt_title_login_zalo = 2132019612;

  public static final int txt_trade = 2132019613;

  public static final int txt_trail_loss_pip = 2132019614;

  public static final int txt_uaepass_account = 2132019615;

  public static final int txt_unannounced = 2132019616;

  public static final int txt_unlock_now = 2132019617;

  public static final int txt_unlock_rewards = 2132019618;

  public static final int txt_unverified_status = 2132019619;

  public static final int txt_update_info = 2132019620;

  public static final int txt_value = 2132019621;

  public static final int txt_when = 2132019622;

  public static final int txt_wtd = 2132019623;

  public static final int txt_yesterday = 2132019624;

  public static final int txt_ytd = 2132019625;

  public static final int uaepass_login_failed = 2132019626;

  public static final int uk_country_name = 2132019627;

  public static final int unable_withdraw_prompt = 2132019628;

  public static final int uninstall_desc = 2132019629;

  public static final int uninterested = 2132019630;

  public static final int unknown_error = 2132019631;

  public static final int unlimit_deposit_title = 2132019632;

  public static final int unlimit_frequency = 2132019633;

  public static final int unlock_app = 2132019634;

  public static final int unlock_rewards = 2132019635;

  public static final int unlocked_get = 2132019636;

  public static final int unverified_bank_account_prompt = 2132019637;

  public static final int unverify_email_desc = 2132019638;

  public static final int unverify_phone_desc = 2132019639;

  public static final int update_profile_done = 2132019640;

  public static final int updated_at = 2132019641;

  public static final int upgrade_page_main_hint = 2132019642;

  public static final int upgrade_page_title = 2132019643;

  public static final int upgrade_page_upgrade_btn = 2132019644;

  public static final int upgraded_already_latest = 2132019645;

  public static final int upgraded_progress_desc = 2132019646;

  public static final int upload_doc_desc = 2132019647;

  public static final int upload_error = 2132019648;

  public static final int upload_network_log = 2132019649;

  public static final int upload_success = 2132019650;

  public static final int us_country_name = 2132019651;

  public static final int use_it = 2132019652;

  public static final int use_now = 2132019653;

  public static final int use_regular_login = 2132019654;

  public static final int validate_code_isnull = 2132019655;

  public static final int validate_email_error = 2132019656;

  public static final int validate_email_isnull = 2132019657;

  public static final int validate_phone_error = 2132019658;

  public static final int verification_code_send_whatsapp = 2132019659;

  public static final int verification_success = 2132019660;

  public static final int verified_address_desc = 2132019661;

  public static final int verified_success_address_desc = 2132019662;

  public static final int verified_success_address_remaining_desc = 2132019663;

  public static final int verified_success_desc = 2132019664;

  public static final int verified_success_title = 2132019665;

  public static final int verified_success_to_deposit_desc = 2132019666;

  public static final int verified_success_to_get_reward = 2132019667;

  public static final int verify_address = 2132019668;

  public static final int verify_address_fail_desc = 2132019669;

  public static final int verify_address_to_trade_desc = 2132019670;

  public static final int verify_email = 2132019671;

  public static final int verify_email_desc = 2132019672;

  public static final int verify_email_info = 2132019673;

  public static final int verify_fail_desc = 2132019674;

  public static final int verify_fingerprint = 2132019675;

  public static final int verify_get = 2132019676;

  public static final int verify_guide_1 = 2132019677;

  public static final int verify_guide_2 = 2132019678;

  public static final int verify_guide_3 = 2132019679;

  public static final int verify_guide_adress_content = 2132019680;

  public static final int verify_guide_adress_title = 2132019681;

  public static final int verify_guide_id_content = 2132019682;

  public static final int verify_guide_id_title = 2132019683;

  public static final int verify_id = 2132019684;

  public static final int verify_id_identity_title = 2132019685;

  public static final int verify_later = 2132019686;

  public static final int verify_new_email = 2132019687;

  public static final int verify_new_phone = 2132019688;

  public static final int verify_ok_btn = 2132019689;

  public static final int verify_other_method = 2132019690;

  public static final int verify_password_desc = 2132019691;

  public static final int verify_password_title = 2132019692;

  public static final int verify_phone = 2132019693;

  public static final int verify_phone_desc = 2132019694;

  public static final int verify_success_countdown = 2132019695;

  public static final int verify_success_next = 2132019696;

  public static final int verify_to_deposit = 2132019697;

  public static final int verify_to_deposit_desc = 2132019698;

  public static final int verify_to_deposit_trade_desc = 2132019699;

  public static final int verify_to_trade_desc = 2132019700;

  public static final int verify_to_unlimit_withdraw = 2132019701;

  public static final int vibrant_colors = 2132019702;

  public static final int view_more = 2132019703;

  public static final int view_opinion_down = 2132019704;

  public static final int view_opinion_middle = 2132019705;

  public static final int view_opinion_up = 2132019706;

  public static final int view_other_analysis = 2132019707;

  public static final int view_predict_pl = 2132019708;

  public static final int volatility_high_to_low = 2132019709;

  public static final int volatility_low_to_high = 2132019710;

  public static final int wallet_buy_button_place_holder = 2132019711;

  public static final int watchlist_done = 2132019712;

  public static final int watchlist_msg_dialog = 2132019713;

  public static final int web_camera = 2132019714;

  public static final int web_file = 2132019715;

  public static final int web_gallery = 2132019716;

  public static final int web_login_confirm_title = 2132019717;

  public static final int wed = 2132019718;

  public static final int week_fri = 2132019719;

  public static final int week_mon = 2132019720;

  public static final int week_sat = 2132019721;

  public static final int week_sun = 2132019722;

  public static final int week_thur = 2132019723;

  public static final int week_tues = 2132019724;

  public static final int week_wed = 2132019725;

  public static final int welcome_back = 2132019726;

  public static final int welcome_gift = 2132019727;

  public static final int welcome_gift_complete = 2132019728;

  public static final int welcome_gift_profile = 2132019729;

  public static final int welcome_gift_require = 2132019730;

  public static final int welcome_to_zalnotix = 2132019731;

  public static final int whatsapp_uninstall = 2132019732;

  public static final int whatsapp_unreceiveCode_verification_code_title = 2132019733;

  public static final int whatsapp_verification_code = 2132019734;

  public static final int withdraw_immediate = 2132019735;

  /**
   * Entry 2584. Shares the 20012 in its name with deposit_prompt_20012 at 587, but is a separate
   * resource.
   */
  public static final int withdraw_prompt_20012 = 2132019736;

  public static final int wr_index_desc = 2132019737;

  public static final int your_open_positions_number = 2132019738;

  public static final int z_share_feed = 2132019739;

  public static final int z_share_zalo = 2132019740;

  /**
   * Last field in an unbroken run where each line's value is one more than the previous line's:
   * entry 2589, 2132019741.
   */
  public static final int zal_sdk_app_name = 2132019741;

  /**
   * The numbers jump here from 2132019741 to 2132019746, five ahead. The four values in between,
   * 2132019742 to 2132019745, belong to the zalo_ fields at the end of the class. In the
   * numbering, zalo_ comes before zalosdk_ because '_' (0x5F) sorts before 's' (0x73).
   */
  public static final int zalosdk_15_000 = 2132019746;

  public static final int zalosdk_15_000_d = 2132019747;

  public static final int zalosdk_1900_561_558 = 2132019748;

  public static final int zalosdk_activity_payment = 2132019749;

  public static final int zalosdk_amount_not_support = 2132019750;

  public static final int zalosdk_app_name = 2132019751;

  public static final int zalosdk_atm_card_code = 2132019752;

  public static final int zalosdk_atm_card_ex = 2132019753;

  public static final int zalosdk_atm_card_holder_name = 2132019754;

  public static final int zalosdk_atm_card_holder_name_ex = 2132019755;

  public static final int zalosdk_atm_card_publish_date = 2132019756;

  public static final int zalosdk_atm_vcb_acc_name = 2132019757;

  public static final int zalosdk_atm_vcb_acc_name_ex = 2132019758;

  public static final int zalosdk_atm_vcb_acc_password = 2132019759;

  public static final int zalosdk_atmacc = 2132019760;

  public static final int zalosdk_billdes = 2132019761;

  public static final int zalosdk_billinfo = 2132019762;

  public static final int zalosdk_billno = 2132019763;

  public static final int zalosdk_cancel = 2132019764;

  public static final int zalosdk_captchar_inputing = 2132019765;

  public static final int zalosdk_card_info = 2132019766;

  public static final int zalosdk_card_password = 2132019767;

  public static final int zalosdk_card_password_ex = 2132019768;

  public static final int zalosdk_cardcode = 2132019769;

  public static final int zalosdk_cardseri = 2132019770;

  public static final int zalosdk_close = 2132019771;

  public static final int zalosdk_coin_unit = 2132019772;

  public static final int zalosdk_dongapay = 2132019773;

  public static final int zalosdk_hint_donganame = 2132019774;

  public static final int zalosdk_hint_donganame2 = 2132019775;

  public static final int zalosdk_hint_dongapass = 2132019776;

  public static final int zalosdk_hint_dongapass2 = 2132019777;

  public static final int zalosdk_hotline = 2132019778;

  public static final int zalosdk_lk_mbc48374652 = 2132019779;

  public static final int zalosdk_login_protocol_schema = 2132019780;

  public static final int zalosdk_mobi = 2132019781;

  public static final int zalosdk_mobile_card = 2132019782;

  public static final int zalosdk_mobileacc = 2132019783;

  public static final int zalosdk_month = 2132019784;

  public static final int zalosdk_no_internet = 2132019785;

  public static final int zalosdk_notification = 2132019786;

  public static final int zalosdk_ok = 2132019787;

  public static final int zalosdk_otp = 2132019788;

  public static final int zalosdk_otp_note = 2132019789;

  public static final int zalosdk_otp_note_atm = 2132019790;

  public static final int zalosdk_pay = 2132019791;

  public static final int zalosdk_pay_amount = 2132019792;

  public static final int zalosdk_pay_info = 2132019793;

  public static final int zalosdk_payment_choosing = 2132019794;

  public static final int zalosdk_payment_maintenance_mobile_card = 2132019795;

  public static final int zalosdk_payment_missing_app_user = 2132019796;

  public static final int zalosdk_peter_pan = 2132019797;

  public static final int zalosdk_phone_number = 2132019798;

  public static final int zalosdk_price_choosing = 2132019799;

  public static final int zalosdk_processing = 2132019800;

  public static final int zalosdk_provider_info = 2132019801;

  public static final int zalosdk_provider_name = 2132019802;

  public static final int zalosdk_redeem_hint = 2132019803;

  public static final int zalosdk_select_bank = 2132019804;

  public static final int zalosdk_send = 2132019805;

  public static final int zalosdk_slash = 2132019806;

  public static final int zalosdk_submit = 2132019807;

  public static final int zalosdk_success = 2132019808;

  public static final int zalosdk_time_out = 2132019809;

  public static final int zalosdk_tracking_missing_app_user = 2132019810;

  public static final int zalosdk_tracking_missing_login_channel = 2132019811;

  public static final int zalosdk_unsuccess = 2132019812;

  public static final int zalosdk_user_phone = 2132019813;

  public static final int zalosdk_viettel = 2132019814;

  public static final int zalosdk_vina = 2132019815;

  public static final int zalosdk_year = 2132019816;

  public static final int zalosdk_zalo_acc = 2132019817;

  /**
   * Highest ID in the class: 2132019818, which is 0x7F140A6A, entry 2666. Entries 0 through 2666
   * are 2667 values for 2667 fields, so no two fields share a number. Every value is at least
   * 2132017152, so a 0 returned by Resources.getIdentifier for an unknown name never matches any
   * field.
   */
  public static final int zalosdk_zingcard = 2132019818;

  /**
   * Entry 2590, 0x7F140A1E. It fills the first of the four numbers skipped before zalosdk_15_000,
   * although it is listed after the zalosdk_ block.
   */
  public static final int zalo_app_id = 2132019742;

  public static final int zalo_app_not_installed = 2132019743;

  public static final int zalo_app_out_of_date = 2132019744;

  /**
   * Listed last, but entry 2593 (2132019745) sits below every zalosdk_ value. Field order in this
   * file does not decide the IDs.
   */
  public static final int zalo_scheme = 2132019745;

  /**
   * With a private constructor that nothing here calls, and the class final, no instance or
   * subclass can exist. Callers only read the static fields.
   */
  private R$string() {}
}
