package com.zalnotix.module.core;

/**
 * Holds the int IDs of this module's string resources, one public static final field per string.
 * The $ in the class name is the Java binary name of a nested class, so source code refers to it
 * as R.string. Each value must equal the ID the app's resource table gives that string. With a
 * wrong or stale value, Resources.getString returns a different string or throws
 * Resources.NotFoundException.
 */
public final class R$string {
  /**
   * Each field is a compile-time constant, so javac copies its value into every class that reads
   * it. Changing a number here reaches only callers compiled afterwards; classes already built
   * keep the old ID. Fields are listed in alphabetical order of name, and the values rise in that
   * same order, e.g. account_related_content 2132017241 then account_related_title 2132017242. The
   * values are not contiguous: account_report_title is 2132017244 and the next field,
   * add_bank_account_prompt, is 2132017267, 23 higher. No value appears twice, so no two fields
   * resolve to the same resource.
   */
  public static final int account_related_content = 2132017241;
  public static final int account_related_title = 2132017242;
  public static final int account_report_content = 2132017243;
  public static final int account_report_title = 2132017244;
  public static final int add_bank_account_prompt = 2132017267;
  public static final int add_verify_now = 2132017271;
  public static final int added_to_calendar = 2132017272;
  public static final int alert_account_restricted = 2132017308;
  public static final int alert_content = 2132017310;
  public static final int alert_daily_limit = 2132017311;
  public static final int alert_deposit_limit = 2132017312;
  public static final int alert_lock_account = 2132017313;
  public static final int alert_pending_withdraw = 2132017321;
  public static final int alert_push_close = 2132017322;
  public static final int alert_title = 2132017324;
  public static final int alert_uninstall_app = 2132017327;
  public static final int alert_verify_receipt = 2132017328;
  public static final int alert_year_limit = 2132017329;
  public static final int all_buy = 2132017330;
  public static final int all_cancel = 2132017331;
  public static final int all_commit = 2132017334;
  public static final int all_confirm = 2132017335;
  public static final int all_loading = 2132017340;
  public static final int all_login = 2132017341;
  public static final int all_retry = 2132017342;
  public static final int all_sell = 2132017344;
  public static final int auto_close_content = 2132017386;
  public static final int auto_close_time = 2132017391;
  public static final int bind_submit = 2132017417;
  public static final int btn_check_now = 2132017441;
  public static final int btn_more = 2132017454;
  public static final int btn_to_verify = 2132017470;
  public static final int calendar_revoke = 2132017495;
  public static final int camera_apply_desc = 2132017505;
  public static final int camera_apply_title = 2132017506;
  public static final int camera_desc_finished = 2132017510;
  public static final int camera_desc_idcard = 2132017511;
  public static final int camera_desc_other = 2132017512;
  public static final int camera_title_finished = 2132017513;
  public static final int camera_title_idcard = 2132017514;
  public static final int camera_title_other = 2132017515;
  public static final int classic_colors = 2132017562;
  public static final int close_position_content = 2132017572;
  public static final int close_position_title = 2132017573;
  public static final int color_vision_disorder = 2132017584;
  public static final int complete_right_now = 2132017652;
  public static final int completed_step_tip = 2132017658;
  public static final int contact_us_email = 2132017672;
  public static final int contract_online_customer_service = 2132017679;
  public static final int current_order_loss = 2132017695;
  public static final int current_order_profit = 2132017696;
  public static final int data_release_in_d = 2132017702;
  public static final int data_release_in_h = 2132017703;
  public static final int data_release_in_m = 2132017704;
  public static final int data_released = 2132017705;
  public static final int demo_money = 2132017716;
  public static final int deposit_number_limit = 2132017737;
  public static final int deposit_open_account = 2132017738;
  /**
   * The numeric suffix is part of the name. deposit_prompt_20012 (2132017739) and
   * withdraw_prompt_20012 (2132019736) share a suffix but are separate IDs, so one cannot stand in
   * for the other.
   */
  public static final int deposit_prompt_20012 = 2132017739;
  public static final int deposit_prompt_20013 = 2132017740;
  public static final int deposit_prompt_20019 = 2132017741;
  public static final int deposit_prompt_20022 = 2132017742;
  /**
   * Callers reference this field by this exact spelling, and the same holds for freeze_promot_msg,
   * freeze_promot_title and verify_guide_adress_*. Java matches identifiers exactly, so renaming a
   * field here means changing every caller in the same step.
   */
  public static final int deposite_cancle_withdraw_tip = 2132017757;
  public static final int device_no_shine = 2132017768;
  public static final int device_no_update_app_hint = 2132017769;
  public static final int dividend_after_event_info = 2132017777;
  public static final int dividend_brief_event_info = 2132017778;
  public static final int do_it_later = 2132017780;
  public static final int dob_format_error = 2132017784;
  public static final int dormant_verify_error = 2132017804;
  public static final int edit_fail = 2132017815;
  public static final int edit_success = 2132017819;
  public static final int entry_stop_loss_hint = 2132017848;
  public static final int entry_take_profit_hint = 2132017849;
  public static final int forbidden_account_prompt = 2132017910;
  public static final int freeze_promot_msg = 2132017913;
  public static final int freeze_promot_title = 2132017914;
  public static final int fund_equity = 2132017918;
  public static final int fund_switch_real_title = 2132017928;
  public static final int funds_verify_now = 2132017933;
  public static final int guide_content = 2132017966;
  public static final int guide_content_eu = 2132017967;
  public static final int guide_install_third_app = 2132017972;
  public static final int guide_title = 2132017973;
  public static final int h5_prompt_input_hint = 2132017974;
  public static final int hint_order_price = 2132017999;
  public static final int hint_trailIng_stop_loss = 2132018011;
  public static final int indices_dividend = 2132018038;
  public static final int indices_dividend_after_event_info = 2132018039;
  public static final int indices_dividend_brief_event_info = 2132018040;
  public static final int information_content = 2132018063;
  public static final int information_content_eu = 2132018064;
  public static final int information_title = 2132018065;
  public static final int install_third_app = 2132018071;
  public static final int joint_stock_after_event_info = 2132018119;
  public static final int joint_stock_brief_event_info = 2132018120;
  public static final int joint_stock_no_oddlots_after_event_info = 2132018121;
  public static final int left_dividend_name = 2132018369;
  public static final int left_joint_stock_name = 2132018370;
  public static final int left_stock_split_name = 2132018371;
  public static final int limit_order_filled_content = 2132018377;
  public static final int limit_order_filled_title = 2132018378;
  public static final int loading_msg_no_network = 2132018384;
  public static final int login_account = 2132018390;
  public static final int maintenance_tip = 2132018445;
  public static final int manual_limit_withdraw_prompt = 2132018448;
  public static final int margin_call_content = 2132018449;
  public static final int margin_call_title = 2132018452;
  public static final int market_category = 2132018470;
  public static final int market_content = 2132018472;
  public static final int market_content_eu = 2132018473;
  public static final int market_title = 2132018476;
  public static final int more_account_type_demo = 2132018525;
  public static final int more_account_type_real = 2132018526;
  public static final int more_change_account_experience_demo = 2132018527;
  public static final int more_setting = 2132018531;
  public static final int msg_get_fail_try_again = 2132018532;
  public static final int multi_login_content = 2132018610;
  public static final int new_user_welcome_desc = 2132018650;
  public static final int no_calendar_permission = 2132018668;
  public static final int notification_app = 2132018697;
  public static final int notification_degree = 2132018699;
  public static final int notification_email = 2132018700;
  public static final int notification_sms = 2132018707;
  public static final int notify_category = 2132018708;
  public static final int order_loss = 2132018777;
  public static final int order_profit = 2132018786;
  public static final int pending_order_valid_period = 2132018820;
  public static final int permission_storage_desc = 2132018828;
  public static final int permission_storage_title = 2132018829;
  public static final int photo_guide_desc_1 = 2132018836;
  public static final int photo_guide_desc_2 = 2132018837;
  public static final int photo_guide_desc_poa_1 = 2132018838;
  public static final int photo_guide_desc_poa_2 = 2132018839;
  public static final int photo_guide_desc_selfie_1 = 2132018840;
  public static final int photo_guide_desc_selfie_2 = 2132018841;
  public static final int price_fluctuation_content = 2132018879;
  public static final int price_fluctuation_title = 2132018880;
  public static final int profit_loss_content = 2132018911;
  /**
   * The values jump here from 2132018911 (profit_loss_content) to 2132019643. Names that sort
   * between the two, from profit_loss_title to unverified_bank_account_prompt, are assigned in the
   * static block below.
   */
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
  /**
   * wed (2132019718) and week_wed (2132019725) are separate entries with separate IDs. Editing the
   * text behind one leaves the other as it is, so each caller has to pick the field it means.
   */
  public static final int wed = 2132019718;
  /**
   * The weekday fields follow alphabetical order, not Monday to Sunday, so a day number cannot be
   * turned into an ID by adding an offset. For example, week_fri is 2132019719 and week_mon is
   * 2132019720.
   */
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
  public static final int withdraw_prompt_20012 = 2132019736;
  public static final int wr_index_desc = 2132019737;
  public static final int your_open_positions_number = 2132019738;
  public static final int z_share_feed = 2132019739;
  public static final int z_share_zalo = 2132019740;
  public static final int zal_sdk_app_name = 2132019741;
  public static final int zalo_app_not_installed = 2132019743;
  public static final int zalo_app_out_of_date = 2132019744;
  /**
   * The zalosdk_ fields share this class and its single ID sequence with every other string here.
   * They start at 2132019746 and end with zalosdk_zingcard at 2132019818, the highest value in the
   * class.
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
  public static final int zalosdk_zingcard = 2132019818;

  static {
    // These assignments continue the alphabetical sequence between profit_loss_content
    // (2132018911) and upgrade_page_title (2132019643). profit_loss_title takes 2132018912, the
    // next value after profit_loss_content, and unverified_bank_account_prompt takes 2132019637,
    // below upgrade_page_title.
    profit_loss_title = 2132018912;
    red_blue_colors = 2132018947;
    register_signup = 2132018978;
    register_tip = 2132018983;
    report_category = 2132018995;
    right_dividend_money_desc = 2132019012;
    right_joint_stock_desc = 2132019013;
    right_per_dividend_before_desc = 2132019014;
    right_per_indices_dividend_before_desc = 2132019015;
    right_stock_split_desc = 2132019016;
    rights_issue_event = 2132019017;
    rollover_after_desc = 2132019023;
    rollover_before_desc = 2132019024;
    rollover_left_title = 2132019025;
    save_image_failed = 2132019029;
    save_image_succeed = 2132019030;
    save_img = 2132019031;
    scrip_issue_event = 2132019043;
    select_correct_img = 2132019064;
    setting_money_height = 2132019190;
    setting_money_low = 2132019192;
    setting_money_medium = 2132019194;
    single_option_tip = 2132019227;
    spin_off_event = 2132019245;
    start = 2132019266;
    stock_split_after_event_info = 2132019271;
    stock_split_brief_event_info = 2132019272;
    stock_split_no_oddlots_after_event_info = 2132019273;
    switch_live_account = 2132019311;
    switch_toast_demo = 2132019320;
    switch_toast_live = 2132019321;
    text_hint = 2132019336;
    third_register_success = 2132019346;
    tip_camera_permission_pay = 2132019359;
    tip_permission_calendar = 2132019370;
    tip_permission_camera = 2132019371;
    tip_permission_scan = 2132019372;
    trade_info_trade_current_close = 2132019485;
    txt_days = 2132019545;
    txt_hours = 2132019558;
    txt_mtd = 2132019572;
    txt_session_expired = 2132019602;
    txt_wtd = 2132019623;
    txt_ytd = 2132019625;
    unable_withdraw_prompt = 2132019628;
    unverified_bank_account_prompt = 2132019637;
  }

  /**
   * The class only carries constants. The private constructor keeps code outside the class from
   * creating instances, and final keeps it from being subclassed.
   */
  private R$string() {}
}
