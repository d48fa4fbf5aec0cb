/*
 * Maps each id name to a fixed int value so that Java code can refer to an id by its name and not
 * by its number. The class has no methods and no mutable state. Its members are public static
 * final int fields with literal initializers, and a private constructor stops instantiation. Names
 * are listed in character-code order, and the values rise in that same order.
 */
package com.zalnotix.module.user;

/**
 * The $ is a legal identifier character, so source code names this top-level type R$id; it has no
 * enclosing class R. Marking it final blocks subclassing, and with the private constructor the
 * type works only as a namespace for its static constants.
 */
public final class R$id {
  /**
   * Private and empty, because every member is static and no instance is ever needed. Code inside
   * this class could still call it, but nothing here does.
   */
  private R$id() {}

  /**
   * ALT holds 2131427328, the lowest value in the class, and the last constant holds 2131430536.
   * The 1928 constants therefore lie within a range of 3209 numbers, and 1281 numbers in that
   * range belong to no constant here. Each declaration is larger than the one before it, so no two
   * constants share a value, and any group of them can be used as distinct case labels in a single
   * switch without a duplicate-label error.
   */
  public static final int ALT = 2131427328;

  /**
   * Each field here is static final with a literal initializer, which makes it a constant
   * variable. javac copies the number itself into every class that names it. A class compiled
   * against an older copy of this file keeps the older number until it is recompiled, and reading
   * one of these fields does not trigger initialization of R$id. Renaming or removing a constant
   * breaks other classes only when they are next compiled.
   */
  public static final int ANIMATION_TAG = 2131427329;

  public static final int BOTTOM_END = 2131427330;

  public static final int BOTTOM_START = 2131427331;

  /**
   * The sort uses character codes: digits come first, then uppercase letters, then the underscore,
   * then lowercase letters. BOTTOM_START comes before BaseQuickAdapter_databinding_support because
   * 'O' (79) is lower than 'a' (97), and Buy comes after the BaseQuickAdapter_ names because 'a'
   * is lower than 'u'.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131427332;

  public static final int BaseQuickAdapter_dragging_support = 2131427333;

  public static final int BaseQuickAdapter_swiping_support = 2131427334;

  /**
   * The four BaseQuickAdapter_ constants take 2131427332 to 2131427335 with no break, because
   * nothing else sorts between their shared prefix and Buy.
   */
  public static final int BaseQuickAdapter_viewholder_support = 2131427335;

  public static final int Buy = 2131427336;

  /**
   * Buy holds 2131427336 and CHAT holds 2131427338, so 2131427337 falls between them but no
   * constant in this class has that value. Nearby names do not always have nearby values; code
   * that loops over the range and expects a name for every number will find none for this one.
   */
  public static final int CHAT = 2131427338;

  public static final int CTRL = 2131427339;

  public static final int FUNCTION = 2131427340;

  public static final int FixedBehind = 2131427341;

  public static final int FixedFront = 2131427342;

  /**
   * FixedFront is 2131427342 and META is 2131427344, so 2131427343 is skipped. This is the second
   * break in the uppercase run after the one just before CHAT.
   */
  public static final int META = 2131427344;

  public static final int MatchLayout = 2131427345;

  public static final int NO_DEBUG = 2131427346;

  public static final int QUOTATION = 2131427347;

  /**
   * QUOTATION is 2131427347 and RlTitle is 2131427349, leaving 2131427348 without a name here.
   * RlTitle sorts among the uppercase names because only its first letter, 'R', decides where it
   * goes relative to QUOTATION and SHIFT.
   */
  public static final int RlTitle = 2131427349;

  public static final int SHIFT = 2131427350;

  public static final int SHOW_ALL = 2131427351;

  public static final int SHOW_PATH = 2131427352;

  public static final int SHOW_PROGRESS = 2131427353;

  public static final int SYM = 2131427354;

  /**
   * Scale (2131427355) and scale (2131429126) differ only in the case of their first letter. Java
   * names are case-sensitive, so these are two separate constants whose values are 1771 apart, and
   * using one in place of the other still compiles.
   */
  public static final int Scale = 2131427355;

  public static final int Sell = 2131427356;

  public static final int TOP_END = 2131427357;

  public static final int TOP_START = 2131427358;

  /**
   * Translate, at 2131427359, ends the run of names that start with an uppercase letter. aboutUs
   * follows directly at 2131427360, because every lowercase letter has a higher character code
   * than every uppercase one.
   */
  public static final int Translate = 2131427359;

  public static final int aboutUs = 2131427360;

  public static final int above = 2131427361;

  public static final int above_bottom_sheet_container = 2131427362;

  public static final int acc_password = 2131427363;

  public static final int acc_password_confirm = 2131427364;

  public static final int accelerate = 2131427365;

  public static final int accessibility_action_clickable_span = 2131427366;

  /**
   * The 32 accessibility_custom_action_ constants, _0 to _31, take the consecutive values
   * 2131427367 to 2131427398, ordered by the text of their names and not by their numbers. _0 and
   * _1 hold 2131427367 and 2131427368, then _10 to _19 hold 2131427369 to 2131427378, and _2
   * appears only at 2131427379. The value for action n is therefore not _0 plus n: for n = 2 that
   * sum is 2131427369, which is the value of _10.
   */
  public static final int accessibility_custom_action_0 = 2131427367;

  public static final int accessibility_custom_action_1 = 2131427368;

  public static final int accessibility_custom_action_10 = 2131427369;

  public static final int accessibility_custom_action_11 = 2131427370;

  public static final int accessibility_custom_action_12 = 2131427371;

  public static final int accessibility_custom_action_13 = 2131427372;

  public static final int accessibility_custom_action_14 = 2131427373;

  public static final int accessibility_custom_action_15 = 2131427374;

  public static final int accessibility_custom_action_16 = 2131427375;

  public static final int accessibility_custom_action_17 = 2131427376;

  public static final int accessibility_custom_action_18 = 2131427377;

  public static final int accessibility_custom_action_19 = 2131427378;

  /**
   * The value 2131427379 is _0 + 12, because _1 and the ten names _10 to _19 sort between _0 and
   * _2.
   */
  public static final int accessibility_custom_action_2 = 2131427379;

  public static final int accessibility_custom_action_20 = 2131427380;

  public static final int accessibility_custom_action_21 = 2131427381;

  public static final int accessibility_custom_action_22 = 2131427382;

  public static final int accessibility_custom_action_23 = 2131427383;

  public static final int accessibility_custom_action_24 = 2131427384;

  public static final int accessibility_custom_action_25 = 2131427385;

  public static final int accessibility_custom_action_26 = 2131427386;

  public static final int accessibility_custom_action_27 = 2131427387;

  public static final int accessibility_custom_action_28 = 2131427388;

  public static final int accessibility_custom_action_29 = 2131427389;

  /**
   * _3 is 2131427390, which is _0 + 23: _2 sits at +12, and the ten names _20 to _29 fill +13 to
   * +22 before _3.
   */
  public static final int accessibility_custom_action_3 = 2131427390;

  public static final int accessibility_custom_action_30 = 2131427391;

  public static final int accessibility_custom_action_31 = 2131427392;

  /**
   * _4 is 2131427393, which is _0 + 26, because _30 and _31 (at +24 and +25) sort after _3 and
   * before _4. From _4 onward, single digits run in numeric order up to _9.
   */
  public static final int accessibility_custom_action_4 = 2131427393;

  public static final int accessibility_custom_action_5 = 2131427394;

  public static final int accessibility_custom_action_6 = 2131427395;

  public static final int accessibility_custom_action_7 = 2131427396;

  public static final int accessibility_custom_action_8 = 2131427397;

  /**
   * _9 is 2131427398, which is _0 + 31 and the last of the 32. accountInfo follows at 2131427399
   * with no break, because "acco" sorts after "acce".
   */
  public static final int accessibility_custom_action_9 = 2131427398;

  public static final int accountInfo = 2131427399;

  public static final int account_row_icon = 2131427400;

  public static final int account_row_text = 2131427401;

  /**
   * The digit '0' has a lower code than any letter, so action0 (2131427402) comes before
   * actionDown (2131427403).
   */
  public static final int action0 = 2131427402;

  public static final int actionDown = 2131427403;

  public static final int actionDownUp = 2131427404;

  /**
   * actionDownUp is 2131427404 and actionUp is 2131427406, so 2131427405 belongs to no constant in
   * this class.
   */
  public static final int actionUp = 2131427406;

  /**
   * The underscore's code (95) falls between the uppercase and lowercase letters. So action_bar
   * (2131427407) comes after actionUp, and the whole action_ group comes before any name such as
   * actions that continues with a lowercase letter.
   */
  public static final int action_bar = 2131427407;

  public static final int action_bar_activity_content = 2131427408;

  public static final int action_bar_container = 2131427409;

  public static final int action_bar_root = 2131427410;

  public static final int action_bar_spinner = 2131427411;

  public static final int action_bar_subtitle = 2131427412;

  public static final int action_bar_title = 2131427413;

  public static final int action_container = 2131427414;

  public static final int action_context_bar = 2131427415;

  public static final int action_divider = 2131427416;

  public static final int action_image = 2131427417;

  public static final int action_menu_divider = 2131427418;

  public static final int action_menu_presenter = 2131427419;

  public static final int action_mode_bar = 2131427420;

  public static final int action_mode_bar_stub = 2131427421;

  public static final int action_mode_close_button = 2131427422;

  public static final int action_text = 2131427423;

  /**
   * actions, at 2131427424, comes after action_text (2131427423) because '_' is lower than 's'. An
   * id whose name ends in s is a different constant from the action_ ids.
   */
  public static final int actions = 2131427424;

  public static final int active_consent_divider = 2131427425;

  public static final int activity_chooser_view_content = 2131427426;

  public static final int add = 2131427427;

  public static final int adjacent = 2131427428;

  public static final int adjust_height = 2131427429;

  public static final int adjust_width = 2131427430;

  /**
   * adjust_width is 2131427430 and alertTitle is 2131427432, so 2131427431 is skipped here.
   */
  public static final int alertTitle = 2131427432;

  public static final int align = 2131427433;

  public static final int aligned = 2131427434;

  public static final int all = 2131427435;

  public static final int allStates = 2131427436;

  public static final int always = 2131427437;

  public static final int alwaysAllow = 2131427438;

  public static final int alwaysDisallow = 2131427439;

  /**
   * alwaysDisallow is 2131427439 and android_pay is 2131427441, so 2131427440 falls between them
   * without a name in this class.
   */
  public static final int android_pay = 2131427441;

  public static final int android_pay_dark = 2131427442;

  public static final int android_pay_light = 2131427443;

  public static final int android_pay_light_with_border = 2131427444;

  public static final int androidx_window_activity_scope = 2131427445;

  /**
   * androidx_window_activity_scope is 2131427445 and animateToEnd is 2131427448, so two numbers,
   * 2131427446 and 2131427447, are held by no constant here.
   */
  public static final int animateToEnd = 2131427448;

  public static final int animateToStart = 2131427449;

  /**
   * The eight animationGuideline names take 2131427450 to 2131427457 in a row. Each plain name is
   * followed directly by its Oval form, because the Oval form is the plain name with more text
   * added; for example, Bottom is 2131427450 and BottomOval is 2131427451.
   */
  public static final int animationGuidelineBottom = 2131427450;

  public static final int animationGuidelineBottomOval = 2131427451;

  public static final int animationGuidelineEnd = 2131427452;

  public static final int animationGuidelineEndOval = 2131427453;

  public static final int animationGuidelineStart = 2131427454;

  public static final int animationGuidelineStartOval = 2131427455;

  public static final int animationGuidelineTop = 2131427456;

  public static final int animationGuidelineTopOval = 2131427457;

  public static final int animation_container = 2131427458;

  public static final int announceRoot = 2131427459;

  public static final int antiClockwise = 2131427460;

  public static final int anticipate = 2131427461;

  public static final int appear = 2131427462;

  public static final int arc = 2131427463;

  public static final int asConfigured = 2131427464;

  public static final int async = 2131427465;

  public static final int auto = 2131427466;

  /**
   * auto is 2131427466 and autoComplete is 2131427468, so 2131427467 is not among these constants.
   */
  public static final int autoComplete = 2131427468;

  public static final int autoCompleteToEnd = 2131427469;

  public static final int autoCompleteToStart = 2131427470;

  public static final int auto_focus = 2131427471;

  public static final int automatic = 2131427472;

  public static final int avVerifyEmail = 2131427473;

  public static final int avVerifyPhone = 2131427474;

  public static final int axisRelative = 2131427475;

  public static final int back_form = 2131427476;

  public static final int back_form_cmnd = 2131427477;

  public static final int back_img_in = 2131427478;

  public static final int back_login_form = 2131427479;

  public static final int back_login_form_from_support = 2131427480;

  public static final int badge = 2131427481;

  /**
   * badge is 2131427481 and bannerView is 2131427483, which skips 2131427482.
   */
  public static final int bannerView = 2131427483;

  /**
   * bannerView is 2131427483 and barrier is 2131427486, leaving 2131427484 and 2131427485 without
   * names.
   */
  public static final int barrier = 2131427486;

  /**
   * barrier is 2131427486 and barrierProgress is 2131427495, so the eight numbers from 2131427487
   * to 2131427494 belong to no constant here, even though the two names sit next to each other.
   */
  public static final int barrierProgress = 2131427495;

  /**
   * baseLayout is 2131427500, four past the last missing number: 2131427496 to 2131427499 have no
   * name in this class.
   */
  public static final int baseLayout = 2131427500;

  public static final int base_popup_content_root = 2131427501;

  public static final int baseline = 2131427502;

  public static final int beginning = 2131427505;

  public static final int below = 2131427506;

  public static final int bestChoice = 2131427507;

  public static final int bgHead = 2131427508;

  public static final int bgStatus = 2131427511;

  public static final int birthday = 2131427512;

  public static final int blankFragment = 2131427513;

  public static final int blocking = 2131427514;

  public static final int book_now = 2131427515;

  public static final int both_month_week_view = 2131427516;

  public static final int bottom = 2131427517;

  public static final int bottomDivider = 2131427518;

  public static final int bottomHolder = 2131427519;

  public static final int bottomToTop = 2131427521;

  public static final int bottom_container = 2131427522;

  public static final int bottom_padding = 2131427523;

  public static final int bottom_sheet_scroll = 2131427524;

  public static final int bounce = 2131427525;

  /**
   * bounce is 2131427525 and box_count is 2131427529, so three numbers, 2131427526 to 2131427528,
   * are skipped.
   */
  public static final int box_count = 2131427529;

  public static final int br_title = 2131427530;

  public static final int browser_actions_header_text = 2131427531;

  public static final int browser_actions_menu_item_icon = 2131427532;

  public static final int browser_actions_menu_item_text = 2131427533;

  public static final int browser_actions_menu_items = 2131427534;

  public static final int browser_actions_menu_view = 2131427535;

  public static final int bs_helpSheetLayout = 2131427536;

  /**
   * btnCancel (2131427538), btn_cancel (2131427561) and cancel_button (2131427605) are three
   * distinct constants. They differ only in case, underscores and word order, so picking the wrong
   * one compiles but gives a different value. bs_helpSheetLayout is 2131427536, so 2131427537 has
   * no name here.
   */
  public static final int btnCancel = 2131427538;

  public static final int btnChangeCreate = 2131427539;

  public static final int btnClose = 2131427540;

  /**
   * btnClose is 2131427540 and btnLogin is 2131427545, so 2131427541 to 2131427544, four numbers,
   * are absent.
   */
  public static final int btnLogin = 2131427545;

  public static final int btnNegative = 2131427546;

  public static final int btnOperationNegative = 2131427549;

  public static final int btnOperationPositive = 2131427550;

  public static final int btnPositive = 2131427551;

  public static final int btnRegister = 2131427552;

  public static final int btnReset = 2131427553;

  public static final int btnSubmit = 2131427556;

  /**
   * btnSubmit is 2131427556 and btn_action_primary is 2131427557. They are adjacent because every
   * btn followed by an uppercase letter sorts before btn_, and btn_ sorts before any lowercase
   * continuation such as button.
   */
  public static final int btn_action_primary = 2131427557;

  public static final int btn_action_secondary = 2131427558;

  public static final int btn_add = 2131427559;

  public static final int btn_bullet_point = 2131427560;

  public static final int btn_cancel = 2131427561;

  public static final int btn_choose_file = 2131427562;

  public static final int btn_confirmation_negative = 2131427563;

  public static final int btn_confirmation_positive = 2131427564;

  public static final int btn_consent_switch = 2131427565;

  public static final int btn_continue = 2131427566;

  public static final int btn_face_retry = 2131427567;

  public static final int btn_help = 2131427568;

  public static final int btn_id_retry = 2131427569;

  public static final int btn_nfc_retry = 2131427570;

  public static final int btn_nfc_skip = 2131427571;

  public static final int btn_picker_cancel = 2131427572;

  public static final int btn_picker_done = 2131427573;

  public static final int btn_retry = 2131427574;

  public static final int btn_send_again = 2131427576;

  public static final int btn_shutter = 2131427577;

  public static final int btn_start = 2131427578;

  public static final int btn_switchCamera = 2131427579;

  /**
   * btn_switchCamera is 2131427579 and butt is 2131427584, so 2131427580 to 2131427583 belong to
   * no constant in this class.
   */
  public static final int butt = 2131427584;

  public static final int button = 2131427585;

  public static final int buttonPanel = 2131427586;

  public static final int button_container = 2131427587;

  public static final int button_devider = 2131427588;

  public static final int buyButton = 2131427589;

  public static final int buy_now = 2131427592;

  public static final int buy_with = 2131427593;

  public static final int buy_with_google = 2131427594;

  public static final int bvBirthDay = 2131427595;

  public static final int bvp_layout_indicator = 2131427596;

  /**
   * bvp_layout_indicator is 2131427596 and calendarView is 2131427601, which skips the four
   * numbers 2131427597 to 2131427600.
   */
  public static final int calendarView = 2131427601;

  public static final int callMeasure = 2131427602;

  public static final int cameraPreview = 2131427603;

  public static final int cancel_action = 2131427604;

  public static final int cancel_button = 2131427605;

  public static final int cancel_submit_cmnd = 2131427606;

  public static final int card_overlay = 2131427608;

  public static final int carryVelocity = 2131427610;

  public static final int cbAccount = 2131427611;

  public static final int cbPwd = 2131427612;

  public static final int center = 2131427613;

  public static final int centerCrop = 2131427614;

  public static final int centerInside = 2131427615;

  public static final int center_horizontal = 2131427617;

  public static final int center_vertical = 2131427618;

  public static final int centerbtn = 2131427619;

  public static final int chain = 2131427622;

  public static final int chain2 = 2131427623;

  public static final int channel_back = 2131427625;

  public static final int channel_container = 2131427626;

  public static final int chbAgreement = 2131427631;

  public static final int chbContactCs = 2131427632;

  /**
   * chbContactCs is 2131427632 and checkbox is 2131427644, so the eleven numbers from 2131427633
   * to 2131427643 are held by no constant here.
   */
  public static final int checkbox = 2131427644;

  public static final int checked = 2131427645;

  public static final int chipGuideline = 2131427647;

  public static final int chronometer = 2131427648;

  public static final int circle = 2131427649;

  public static final int circle_center = 2131427650;

  public static final int civHead = 2131427651;

  public static final int civSmsCode = 2131427652;

  public static final int civVerifyCode = 2131427653;

  /**
   * civVerifyCode is 2131427653 and clHeadBarRoot is 2131427660, which leaves out six numbers,
   * 2131427654 to 2131427659.
   */
  public static final int clHeadBarRoot = 2131427660;

  /**
   * clHeadBarRoot is 2131427660 and clStep2Root is 2131427669, so eight numbers, 2131427661 to
   * 2131427668, have no name here.
   */
  public static final int clStep2Root = 2131427669;

  /**
   * classic (2131427679) comes after clStep2Root because 'S' is lower than 'a'. The nine numbers
   * 2131427670 to 2131427678 between them are absent.
   */
  public static final int classic = 2131427679;

  public static final int clear_text = 2131427680;

  public static final int clickView = 2131427682;

  public static final int clip_horizontal = 2131427683;

  public static final int clip_vertical = 2131427684;

  public static final int clockwise = 2131427685;

  public static final int closeAccountView = 2131427686;

  /**
   * closeAccountView is 2131427686 and closest is 2131427691, so 2131427687 to 2131427690 are
   * skipped; "closeA" sorts before "closes" because 'A' is lower than 's'.
   */
  public static final int closest = 2131427691;

  public static final int clsRoot = 2131427692;

  public static final int cmnd_container = 2131427693;

  public static final int cmnd_input_container = 2131427694;

  public static final int cmnd_number = 2131427695;

  public static final int collapseActionView = 2131427696;

  public static final int color = 2131427697;

  public static final int com_facebook_body_frame = 2131427698;

  public static final int com_facebook_button_xout = 2131427699;

  public static final int com_facebook_device_auth_instructions = 2131427700;

  public static final int com_facebook_fragment_container = 2131427701;

  public static final int com_facebook_login_fragment_progress_bar = 2131427702;

  public static final int com_facebook_smart_instructions_0 = 2131427703;

  public static final int com_facebook_smart_instructions_or = 2131427704;

  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131427705;

  public static final int com_facebook_tooltip_bubble_view_text_body = 2131427706;

  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131427707;

  public static final int compatible = 2131427708;

  public static final int compress = 2131427709;

  public static final int confirm_button = 2131427710;

  public static final int confirm_cmnd = 2131427711;

  public static final int confirmationFragment = 2131427712;

  public static final int confirmation_code = 2131427713;

  public static final int confirmation_layout = 2131427714;

  public static final int confirmation_view = 2131427715;

  public static final int consent_item_container = 2131427716;

  public static final int constraint = 2131427717;

  /**
   * container (2131427718), flContainer (2131427975), fl_container (2131428001), ll_container
   * (2131428602) and root_container (2131429058) are five separate constants with five different
   * values, despite their close names.
   */
  public static final int container = 2131427718;

  public static final int content = 2131427719;

  public static final int contentPanel = 2131427720;

  public static final int contiguous = 2131427721;

  public static final int continuousVelocity = 2131427722;

  public static final int controlsGuidelineEnd = 2131427723;

  public static final int controlsGuidelineTop = 2131427724;

  public static final int coordinator = 2131427725;

  /**
   * coordinator is 2131427725 and cos is 2131427727, so 2131427726 belongs to no constant here;
   * "coo" sorts before "cos" because 'o' is lower than 's'.
   */
  public static final int cos = 2131427727;

  public static final int counterclockwise = 2131427728;

  public static final int countresend = 2131427729;

  public static final int countrySelectionFragment = 2131427730;

  public static final int cpi_extraction = 2131427733;

  public static final int cpi_processing = 2131427734;

  public static final int cradle = 2131427737;

  public static final int csSelectRegisterCountry = 2131427738;

  /**
   * csSelectRegisterCountry (2131427738) comes before csl2FA (2131427739) because 'S' is lower
   * than 'l', and csl2FA comes before cslDeposit because '2' is lower than 'D'. cslDeposit is
   * 2131427743, so 2131427740 to 2131427742 have no name here.
   */
  public static final int csl2FA = 2131427739;

  public static final int cslDeposit = 2131427743;

  public static final int cslEmail = 2131427745;

  public static final int cslLock = 2131427748;

  public static final int cslReset = 2131427754;

  public static final int cslSMS = 2131427756;

  public static final int cslSettings = 2131427758;

  public static final int cslShare = 2131427759;

  public static final int cslShareContent = 2131427760;

  public static final int cslStep = 2131427761;

  public static final int cslThemes = 2131427762;

  public static final int cslTip = 2131427763;

  public static final int cslTitle = 2131427764;

  public static final int cslVerifyCode = 2131427769;

  public static final int cslWhatsAppCode = 2131427772;

  public static final int cslWithdraw = 2131427773;

  /**
   * cslWithdraw is 2131427773 and currentState is 2131427776, so the two numbers 2131427774 and
   * 2131427775 are skipped.
   */
  public static final int currentState = 2131427776;

  public static final int custom = 2131427777;

  public static final int customPanel = 2131427778;

  public static final int custom_service = 2131427780;

  public static final int cut = 2131427781;

  public static final int cvImgRoot = 2131427784;

  public static final int dark = 2131427785;

  public static final int dash = 2131427786;

  public static final int dateHourMinute = 2131427788;

  public static final int dateTime = 2131427789;

  public static final int date_picker_actions = 2131427790;

  public static final int decelerate = 2131427792;

  public static final int decelerateAndComplete = 2131427793;

  public static final int decor_content_parent = 2131427794;

  public static final int default_activity_button = 2131427796;

  public static final int default_mode = 2131427797;

  public static final int deltaRelative = 2131427798;

  /**
   * deltaRelative is 2131427798 and design_bottom_sheet is 2131427802, so three numbers,
   * 2131427799 to 2131427801, are not declared here.
   */
  public static final int design_bottom_sheet = 2131427802;

  public static final int design_menu_item_action_area = 2131427803;

  public static final int design_menu_item_action_area_stub = 2131427804;

  public static final int design_menu_item_text = 2131427805;

  public static final int design_navigation_view = 2131427806;

  public static final int detailDescription = 2131427807;

  public static final int detailPrice = 2131427808;

  public static final int detailTitle = 2131427809;

  public static final int diVendorFragment = 2131427810;

  public static final int dialog_button = 2131427811;

  public static final int dialog_sure_btn = 2131427812;

  public static final int dialog_tilte = 2131427813;

  public static final int did_file_container = 2131427814;

  public static final int did_help_image_container = 2131427815;

  public static final int digitalIdentityFragment = 2131427816;

  public static final int digitalIdentitySelectionFragment = 2131427817;

  public static final int disableHome = 2131427820;

  public static final int disabled = 2131427824;

  public static final int disjoint = 2131427825;

  public static final int display_always = 2131427826;

  /**
   * divider (2131427827), dividerBottom (2131427830), endDivider (2131427902), end_divider
   * (2131427906), startDivider (2131429443) and start_divider (2131429450) are six distinct
   * constants. The camel-case and underscore forms are not aliases of one another.
   */
  public static final int divider = 2131427827;

  public static final int dividerBottom = 2131427830;

  public static final int dividerHorizontal = 2131427833;

  /**
   * dividerHorizontal is 2131427833 and dividerQRCode is 2131427840, so the six numbers 2131427834
   * to 2131427839 belong to no constant here.
   */
  public static final int dividerQRCode = 2131427840;

  /**
   * dividerQRCode is 2131427840 and doc_type_container is 2131427849, which skips the eight
   * numbers 2131427841 to 2131427848.
   */
  public static final int doc_type_container = 2131427849;

  public static final int documentSelectionFragment = 2131427850;

  public static final int documents = 2131427851;

  public static final int donate_with = 2131427852;

  public static final int donate_with_google = 2131427853;

  public static final int dragAnticlockwise = 2131427855;

  public static final int dragClockwise = 2131427856;

  public static final int dragDown = 2131427857;

  public static final int dragEnd = 2131427858;

  public static final int dragLeft = 2131427859;

  public static final int dragRight = 2131427860;

  public static final int dragStart = 2131427861;

  public static final int dragUp = 2131427862;

  public static final int dropdown_menu = 2131427863;

  public static final int dtlRegisterType = 2131427865;

  public static final int dtpvCurrentTime = 2131427867;

  public static final int dv_file_container = 2131427869;

  public static final int dv_photo_container = 2131427870;

  public static final int easeIn = 2131427871;

  public static final int easeInOut = 2131427872;

  public static final int easeOut = 2131427873;

  public static final int east = 2131427874;

  public static final int edge = 2131427875;

  public static final int edit_day = 2131427876;

  public static final int edit_query = 2131427877;

  public static final int edit_text_id = 2131427878;

  public static final int edti_activecode = 2131427880;

  public static final int edti_phonenumber = 2131427881;

  public static final int eidasHelpFragment = 2131427884;

  public static final int eidas_description = 2131427885;

  public static final int eidas_logo = 2131427886;

  public static final int eidas_title = 2131427887;

  public static final int eivEmailView = 2131427888;

  public static final int elastic = 2131427889;

  public static final int emailLLRoot = 2131427890;

  public static final int emailPass = 2131427891;

  public static final int emailPhoneTitle = 2131427892;

  public static final int email_guard = 2131427893;

  public static final int email_guard_container = 2131427894;

  public static final int embed = 2131427895;

  public static final int empty = 2131427896;

  public static final int empty_btn = 2131427898;

  public static final int empty_img = 2131427899;

  public static final int empty_text = 2131427900;

  public static final int end = 2131427901;

  public static final int endDivider = 2131427902;

  public static final int endToStart = 2131427905;

  public static final int end_divider = 2131427906;

  public static final int end_padder = 2131427907;

  public static final int enterAlways = 2131427908;

  public static final int enterAlwaysCollapsed = 2131427909;

  public static final int error = 2131427910;

  public static final int error_img = 2131427911;

  public static final int error_reload_btn = 2131427912;

  public static final int error_text = 2131427913;

  public static final int escape = 2131427914;

  /**
   * escape is 2131427914 and etCommonInput is 2131427916, so 2131427915 is not held by any
   * constant in this class.
   */
  public static final int etCommonInput = 2131427916;

  public static final int etInput = 2131427917;

  public static final int etInputCode = 2131427918;

  public static final int etLocalHost = 2131427920;

  public static final int etPhone = 2131427922;

  public static final int etPwdInput = 2131427923;

  public static final int etRealBirth = 2131427924;

  public static final int etVerifyCode = 2131427926;

  public static final int et_search = 2131427927;

  public static final int event_web_view = 2131427929;

  public static final int exitUntilCollapsed = 2131427930;

  public static final int expand = 2131427931;

  public static final int expand_activities_button = 2131427932;

  public static final int expanded_menu = 2131427933;

  public static final int face = 2131427934;

  public static final int faceHelpFragment = 2131427935;

  public static final int faceRetryFragment = 2131427936;

  public static final int face_help_angle_container = 2131427937;

  public static final int face_help_animation = 2131427938;

  public static final int face_help_animation_container = 2131427939;

  public static final int face_help_animation_view = 2131427940;

  public static final int face_help_center_container = 2131427941;

  public static final int face_help_lighting_container = 2131427942;

  public static final int face_retry_tips_container = 2131427943;

  public static final int fade = 2131427944;

  public static final int fake_root_view = 2131427945;

  /**
   * Number words sort as text, not by the amounts they spell: fifteen (2131427946) comes before
   * five (2131427965), and one (2131428823), ten (2131429538), thirty (2131429564) and twenty
   * (2131430430) are spread through the list by their letters.
   */
  public static final int fifteen = 2131427946;

  public static final int fill = 2131427947;

  public static final int fillCenter = 2131427948;

  public static final int fillEnd = 2131427949;

  public static final int fillStart = 2131427950;

  public static final int fill_horizontal = 2131427951;

  public static final int fill_vertical = 2131427952;

  public static final int filled = 2131427953;

  public static final int fingerprint_description = 2131427954;

  public static final int fingerprint_error = 2131427955;

  public static final int fingerprint_icon = 2131427956;

  public static final int fingerprint_subtitle = 2131427957;

  public static final int first_day_of_month = 2131427958;

  public static final int first_image = 2131427959;

  public static final int fitCenter = 2131427960;

  public static final int fitEnd = 2131427961;

  public static final int fitStart = 2131427962;

  /**
   * fitStart is 2131427962 and fitXY is 2131427964, so 2131427963 is skipped; uppercase 'X' sorts
   * after 'S', which puts fitXY last in the fit group.
   */
  public static final int fitXY = 2131427964;

  public static final int five = 2131427965;

  public static final int fixed = 2131427966;

  public static final int flAnnounceContent = 2131427967;

  /**
   * flAnnounceContent is 2131427967 and flContainer is 2131427975, so seven numbers, 2131427968 to
   * 2131427974, have no name here.
   */
  public static final int flContainer = 2131427975;

  public static final int flContent = 2131427976;

  public static final int flFragmentMain = 2131427981;

  public static final int flPreview = 2131427990;

  public static final int flProgress = 2131427992;

  public static final int flScan = 2131427997;

  /**
   * fl_container, at 2131428001, is a different constant from flContainer (2131427975), 26 numbers
   * higher. The underscore makes it sort after every fl name that continues with an uppercase
   * letter.
   */
  public static final int fl_container = 2131428001;

  public static final int flash_light_ll = 2131428002;

  public static final int flash_light_text = 2131428003;

  public static final int flip = 2131428004;

  public static final int floating = 2131428005;

  public static final int forever = 2131428007;

  public static final int form_devider = 2131428008;

  public static final int form_email_container = 2131428009;

  public static final int form_id_container = 2131428010;

  public static final int form_pass_container = 2131428011;

  public static final int fragment_container_view_tag = 2131428012;

  public static final int fragment_item_list = 2131428013;

  public static final int frameContent = 2131428014;

  public static final int frameLayout = 2131428015;

  public static final int frost = 2131428016;

  public static final int fslAvailable = 2131428017;

  public static final int fslBalance = 2131428018;

  public static final int fslEquity = 2131428019;

  public static final int fslMargin = 2131428020;

  public static final int fslMarginLevel = 2131428021;

  public static final int fslProfitOrLoss = 2131428022;

  public static final int fullscreen_header = 2131428024;

  public static final int gateway_root = 2131428026;

  public static final int gender_female = 2131428027;

  public static final int gender_male = 2131428028;

  public static final int ghost_view = 2131428029;

  public static final int ghost_view_holder = 2131428030;

  public static final int glide_custom_view_target_tag = 2131428031;

  public static final int gone = 2131428032;

  public static final int googleMaterial2 = 2131428033;

  public static final int googlePayButton = 2131428034;

  public static final int google_wallet_classic = 2131428035;

  public static final int google_wallet_grayscale = 2131428036;

  public static final int google_wallet_monochrome = 2131428037;

  public static final int gpsView = 2131428038;

  public static final int grayscale = 2131428042;

  public static final int grid = 2131428043;

  public static final int groupAdvance = 2131428044;

  public static final int groupDef = 2131428047;

  public static final int groupFollowOS = 2131428049;

  public static final int groupOperation = 2131428054;

  public static final int groupStatus = 2131428059;

  public static final int groupTip = 2131428061;

  public static final int group_divider = 2131428063;

  public static final int group_progress = 2131428064;

  /**
   * group_progress is 2131428064 and hardware is 2131428075, so the ten numbers 2131428065 to
   * 2131428074 are held by no constant in this class.
   */
  public static final int hardware = 2131428075;

  public static final int header_line = 2131428079;

  public static final int header_title = 2131428080;

  public static final int helper_root = 2131428081;

  public static final int hide_ime_id = 2131428084;

  public static final int hintView = 2131428086;

  public static final int holder_bg = 2131428087;

  public static final int holo_dark = 2131428088;

  public static final int holo_light = 2131428089;

  public static final int home = 2131428090;

  public static final int homeAsUp = 2131428091;

  public static final int honorRequest = 2131428098;

  public static final int horizontal = 2131428099;

  public static final int horizontalDivider = 2131428100;

  public static final int horizontal_only = 2131428102;

  public static final int hybrid = 2131428105;

  public static final int ib_quit = 2131428106;

  public static final int ico_unremind_confirm = 2131428111;

  public static final int icon = 2131428112;

  public static final int icon_group = 2131428113;

  public static final int icon_only = 2131428114;

  public static final int id = 2131428115;

  public static final int idScanFragment = 2131428116;

  public static final int ifRoom = 2131428117;

  public static final int ignore = 2131428118;

  public static final int ignoreRequest = 2131428119;

  /**
   * ignoreRequest is 2131428119 and image is 2131428126, so the six numbers 2131428120 to
   * 2131428125 are absent.
   */
  public static final int image = 2131428126;

  public static final int imageTip = 2131428127;

  public static final int image_container = 2131428128;

  public static final int imgTalk = 2131428131;

  public static final int img_btn = 2131428132;

  public static final int img_close = 2131428133;

  public static final int img_crop = 2131428134;

  public static final int immediateStop = 2131428136;

  public static final int immersion_fits_layout_overlap = 2131428137;

  public static final int immersion_navigation_bar_view = 2131428138;

  public static final int immersion_status_bar_view = 2131428139;

  public static final int included = 2131428141;

  public static final int indeterminate = 2131428142;

  public static final int indicator = 2131428143;

  public static final int indicator_container = 2131428144;

  public static final int info = 2131428145;

  public static final int inline = 2131428147;

  public static final int inner = 2131428148;

  public static final int invisible = 2131428150;

  public static final int inward = 2131428151;

  public static final int italic = 2131428155;

  public static final int itemRoot = 2131428157;

  public static final int item_arrow = 2131428161;

  public static final int item_desc = 2131428163;

  public static final int item_icon = 2131428164;

  public static final int item_icon_holder = 2131428165;

  public static final int item_name = 2131428166;

  public static final int item_touch_helper_previous_elevation = 2131428167;

  /**
   * iv2faRightArrow, at 2131428170, starts the iv names because its digit '2' sorts before every
   * letter. item_touch_helper_previous_elevation is 2131428167, so 2131428168 and 2131428169 are
   * skipped.
   */
  public static final int iv2faRightArrow = 2131428170;

  public static final int ivAbout = 2131428171;

  /**
   * ivAbout is 2131428171 and ivApp is 2131428183, which leaves eleven numbers, 2131428172 to
   * 2131428182, without a name here.
   */
  public static final int ivApp = 2131428183;

  public static final int ivAppleStore = 2131428184;

  public static final int ivArrow = 2131428185;

  public static final int ivBack = 2131428188;

  public static final int ivBg = 2131428191;

  public static final int ivBgBottom = 2131428192;

  public static final int ivBgTop = 2131428193;

  public static final int ivBoundImg = 2131428196;

  public static final int ivCameraSwitch = 2131428198;

  public static final int ivChart = 2131428199;

  public static final int ivChat = 2131428207;

  public static final int ivChecked = 2131428210;

  public static final int ivCircle = 2131428212;

  public static final int ivClear = 2131428213;

  public static final int ivClearSearch = 2131428214;

  public static final int ivClose = 2131428216;

  public static final int ivCloseDialog = 2131428218;

  public static final int ivCloseFloat = 2131428219;

  public static final int ivCloseScan = 2131428220;

  public static final int ivCorrect = 2131428223;

  public static final int ivCountry = 2131428224;

  public static final int ivCountryIcon = 2131428225;

  public static final int ivDemoFunds = 2131428230;

  public static final int ivDemoFundsEnter = 2131428231;

  public static final int ivDepositIcon = 2131428233;

  public static final int ivDesc = 2131428234;

  public static final int ivDesc1 = 2131428235;

  public static final int ivDesc2 = 2131428236;

  public static final int ivDot = 2131428239;

  public static final int ivEnterVerifyDot = 2131428246;

  public static final int ivExpireOrCloseTime = 2131428249;

  public static final int ivFace = 2131428250;

  public static final int ivFail = 2131428251;

  public static final int ivFailed = 2131428252;

  public static final int ivFlash = 2131428255;

  public static final int ivFlashSwitch = 2131428256;

  public static final int ivFloat = 2131428257;

  public static final int ivFull = 2131428258;

  public static final int ivFundsBg = 2131428260;

  public static final int ivGoBack = 2131428261;

  public static final int ivGoForward = 2131428262;

  public static final int ivGooglePlay = 2131428263;

  public static final int ivHead = 2131428272;

  public static final int ivHeadBar = 2131428273;

  public static final int ivHeaderBar = 2131428277;

  /**
   * ivIcon1 to ivIcon8 hold 2131428282 to 2131428289 with no break, so ivIcon1 + (k − 1) equals
   * ivIconk for k from 1 to 8; for k = 5 that is 2131428286, the value of ivIcon5. Plain ivIcon is
   * 2131428281, one below ivIcon1. Unlike the accessibility_custom_action_ set, no two-digit
   * suffix interrupts this run.
   */
  public static final int ivIcon = 2131428281;

  public static final int ivIcon1 = 2131428282;

  public static final int ivIcon2 = 2131428283;

  public static final int ivIcon3 = 2131428284;

  public static final int ivIcon4 = 2131428285;

  public static final int ivIcon5 = 2131428286;

  public static final int ivIcon6 = 2131428287;

  public static final int ivIcon7 = 2131428288;

  public static final int ivIcon8 = 2131428289;

  public static final int ivIconNormal = 2131428291;

  public static final int ivIconPro = 2131428292;

  public static final int ivInfo = 2131428296;

  public static final int ivIsRead = 2131428297;

  public static final int ivLastMonth = 2131428299;

  public static final int ivLastYear = 2131428300;

  public static final int ivLeft = 2131428301;

  public static final int ivLeftIcon = 2131428302;

  public static final int ivLeftLine = 2131428304;

  public static final int ivLetterBubble = 2131428306;

  public static final int ivLoading = 2131428308;

  public static final int ivLockDot = 2131428309;

  public static final int ivLockRightArrow = 2131428310;

  public static final int ivLoginAvatar = 2131428311;

  public static final int ivLoginFb = 2131428312;

  public static final int ivLoginGoogle = 2131428313;

  public static final int ivLogo = 2131428314;

  public static final int ivMacStore = 2131428316;

  public static final int ivManage = 2131428318;

  public static final int ivMark = 2131428319;

  public static final int ivMask = 2131428320;

  public static final int ivModel = 2131428321;

  public static final int ivMultiLogin = 2131428322;

  public static final int ivNext = 2131428323;

  public static final int ivNextMonth = 2131428324;

  public static final int ivNextYear = 2131428325;

  public static final int ivNotificationHint = 2131428327;

  public static final int ivNotify = 2131428328;

  public static final int ivNotifyDot = 2131428329;

  public static final int ivOperation = 2131428332;

  public static final int ivOperatorClose = 2131428335;

  public static final int ivOperatorImg = 2131428336;

  public static final int ivPending = 2131428337;

  public static final int ivPhoto = 2131428340;

  public static final int ivPro = 2131428344;

  public static final int ivProgressBoard = 2131428346;

  public static final int ivProgressStep = 2131428347;

  public static final int ivQRCode = 2131428348;

  /**
   * ivQRCode is 2131428348 and ivRefresh is 2131428361, so the twelve numbers 2131428349 to
   * 2131428360 belong to no constant here.
   */
  public static final int ivRefresh = 2131428361;

  public static final int ivRegister = 2131428363;

  public static final int ivResetIcon = 2131428364;

  public static final int ivResult = 2131428365;

  public static final int ivRight = 2131428366;

  public static final int ivRightArrow = 2131428367;

  /**
   * ivRightArrow is 2131428367 and ivRightArrow1 is 2131428368, one apart, because a name followed
   * by a digit sorts directly after the bare name.
   */
  public static final int ivRightArrow1 = 2131428368;

  public static final int ivRightIcon = 2131428370;

  public static final int ivScan = 2131428373;

  public static final int ivScanLine = 2131428374;

  public static final int ivScanQr = 2131428375;

  public static final int ivScanRect = 2131428376;

  public static final int ivSelected = 2131428381;

  public static final int ivState = 2131428393;

  public static final int ivStateStep2 = 2131428394;

  public static final int ivStatus = 2131428395;

  public static final int ivStep1 = 2131428396;

  public static final int ivStep2 = 2131428397;

  public static final int ivStopLoss = 2131428398;

  public static final int ivSuccess = 2131428406;

  public static final int ivSwitchCover = 2131428408;

  public static final int ivTagIcon = 2131428412;

  public static final int ivTakeProfit = 2131428413;

  public static final int ivThemeDark = 2131428416;

  public static final int ivThemeLight = 2131428417;

  public static final int ivThirdPlatform = 2131428418;

  public static final int ivTip = 2131428420;

  public static final int ivTipPop = 2131428421;

  public static final int ivTipsIcon = 2131428422;

  public static final int ivTop = 2131428424;

  public static final int ivTopHead = 2131428425;

  public static final int ivTrailingStopLoss = 2131428429;

  public static final int ivType = 2131428431;

  public static final int ivUpdate = 2131428433;

  public static final int ivVerify = 2131428434;

  public static final int ivVerifyStatus = 2131428435;

  public static final int ivWinStore = 2131428438;

  public static final int ivWithdrawIcon = 2131428439;

  public static final int ivWrong = 2131428440;

  /**
   * ivWrong is 2131428440 and iv_animation_icon is 2131428442, so 2131428441 is skipped. The iv_
   * names come after every iv name that continues with an uppercase letter.
   */
  public static final int iv_animation_icon = 2131428442;

  public static final int iv_animation_scrim = 2131428443;

  public static final int iv_banner = 2131428444;

  public static final int iv_card_animation = 2131428445;

  public static final int iv_checkmark = 2131428446;

  public static final int iv_face = 2131428448;

  public static final int iv_face_oval_background = 2131428449;

  public static final int iv_face_oval_outline = 2131428450;

  public static final int iv_face_oval_photinus_background = 2131428451;

  public static final int iv_face_oval_success = 2131428452;

  public static final int iv_face_retry_image = 2131428453;

  public static final int iv_id_card = 2131428454;

  public static final int iv_liveness_overlay = 2131428455;

  public static final int iv_loading_gradient = 2131428456;

  public static final int iv_loading_icon = 2131428457;

  public static final int iv_loading_plain = 2131428458;

  public static final int iv_phone = 2131428460;

  public static final int iv_plus_icon = 2131428461;

  public static final int iv_pp_cover = 2131428462;

  public static final int iv_pp_opened = 2131428463;

  public static final int iv_status = 2131428464;

  public static final int ixrerex_ic_face_oval_background = 2131428466;

  public static final int ixrerex_loadingView = 2131428467;

  public static final int ixrerex_nav_graph = 2131428468;

  public static final int jumpToEnd = 2131428469;

  public static final int jumpToStart = 2131428470;

  public static final int labeled = 2131428473;

  public static final int language_section = 2131428474;

  public static final int large = 2131428475;

  public static final int last_select_day = 2131428481;

  public static final int last_select_day_ignore_current = 2131428482;

  public static final int lavLoad = 2131428488;

  public static final int layerAlwaysOn = 2131428489;

  public static final int layerContentBg = 2131428491;

  public static final int layerFollowOS = 2131428492;

  public static final int layout = 2131428493;

  public static final int layout_country_selection = 2131428494;

  public static final int layout_description_container = 2131428495;

  public static final int layout_did_method = 2131428496;

  public static final int layout_dv_method = 2131428497;

  public static final int left = 2131428498;

  public static final int leftToRight = 2131428500;

  public static final int left_padding = 2131428501;

  public static final int legacy = 2131428502;

  public static final int light = 2131428503;

  public static final int line = 2131428504;

  /**
   * line1 and line3 hold the consecutive values 2131428505 and 2131428506, and there is no line2
   * constant, so the digits in these names do not give offsets from one another.
   */
  public static final int line1 = 2131428505;

  public static final int line3 = 2131428506;

  public static final int lineInput = 2131428507;

  public static final int linear = 2131428509;

  public static final int listMode = 2131428510;

  public static final int listView1 = 2131428511;

  public static final int list_item = 2131428512;

  public static final int livenessScanFragment = 2131428513;

  public static final int liveness_overlay_bg = 2131428514;

  public static final int liveness_overlay_main = 2131428515;

  public static final int liveness_overlay_outer = 2131428516;

  public static final int liveness_overlay_root = 2131428517;

  /**
   * liveness_overlay_root is 2131428517 and llGpsPosition is 2131428536, so the eighteen numbers
   * 2131428518 to 2131428535 are held by no constant in this class.
   */
  public static final int llGpsPosition = 2131428536;

  public static final int llItem = 2131428547;

  public static final int llLoginBubble = 2131428550;

  public static final int llLoginRoot = 2131428551;

  public static final int llOpenNotify = 2131428557;

  public static final int llOperationConfig = 2131428560;

  public static final int llRefreshRoot = 2131428570;

  public static final int llRegisterRoot = 2131428571;

  public static final int llRoot = 2131428574;

  public static final int llSecurityRoot = 2131428575;

  public static final int llTabRoot = 2131428592;

  public static final int llTipPop = 2131428594;

  public static final int llTitleView = 2131428596;

  public static final int ll_container = 2131428602;

  public static final int ll_top = 2131428607;

  public static final int ll_week = 2131428608;

  public static final int load_more_load_end_view = 2131428609;

  public static final int load_more_load_fail_view = 2131428610;

  public static final int load_more_loading_view = 2131428611;

  public static final int loadingContainer = 2131428612;

  public static final int loadingLayout = 2131428613;

  public static final int loadingTV = 2131428614;

  public static final int loading_progress = 2131428616;

  public static final int loading_text = 2131428617;

  public static final int local_video_section = 2131428618;

  public static final int local_video_view = 2131428619;

  public static final int locale = 2131428620;

  public static final int loginContainer = 2131428621;

  public static final int loginZingIDForm = 2131428623;

  public static final int login_form = 2131428624;

  public static final int logo_only = 2131428625;

  public static final int lottieAnimationView = 2131428626;

  public static final int lottie_layer_name = 2131428628;

  public static final int ltr = 2131428629;

  public static final int m3_side_sheet = 2131428630;

  /**
   * m3_side_sheet is 2131428630 and this constant is 2131428635, so four numbers, 2131428631 to
   * 2131428634, have no name here.
   */
  public static final int markwon_drawables_scheduler = 2131428635;

  public static final int markwon_drawables_scheduler_last_text_hashcode = 2131428636;

  public static final int marquee = 2131428637;

  public static final int masked = 2131428639;

  public static final int match_constraint = 2131428640;

  public static final int match_parent = 2131428641;

  public static final int material = 2131428642;

  public static final int material_clock_display = 2131428643;

  public static final int material_clock_display_and_toggle = 2131428644;

  public static final int material_clock_face = 2131428645;

  public static final int material_clock_hand = 2131428646;

  public static final int material_clock_level = 2131428647;

  public static final int material_clock_period_am_button = 2131428648;

  public static final int material_clock_period_pm_button = 2131428649;

  public static final int material_clock_period_toggle = 2131428650;

  public static final int material_hour_text_input = 2131428651;

  public static final int material_hour_tv = 2131428652;

  public static final int material_label = 2131428653;

  public static final int material_minute_text_input = 2131428654;

  public static final int material_minute_tv = 2131428655;

  public static final int material_textinput_timepicker = 2131428656;

  public static final int material_timepicker_cancel_button = 2131428657;

  public static final int material_timepicker_container = 2131428658;

  public static final int material_timepicker_mode_button = 2131428659;

  public static final int material_timepicker_ok_button = 2131428660;

  public static final int material_timepicker_view = 2131428661;

  public static final int material_value_index = 2131428662;

  public static final int matrix = 2131428663;

  public static final int media_actions = 2131428664;

  public static final int media_controller_compat_view_tag = 2131428665;

  public static final int message = 2131428666;

  public static final int messenger_send_button = 2131428667;

  public static final int methodSelectionFragment = 2131428668;

  public static final int middle = 2131428671;

  public static final int middleView = 2131428672;

  public static final int mineFloatView = 2131428673;

  public static final int mineNewComerActivityView = 2131428674;

  public static final int mine_banner_view = 2131428675;

  public static final int mini = 2131428676;

  public static final int ml_loading_view = 2131428679;

  public static final int mlkit_camera_auto_focus = 2131428680;

  public static final int mlkit_camera_ha_quit = 2131428681;

  public static final int mlkit_camera_picture_ha_begin = 2131428682;

  public static final int mlkit_camera_picture_ha_end = 2131428683;

  public static final int mlkit_camera_preview_ha_begin = 2131428684;

  public static final int mlkit_camera_preview_ha_end = 2131428685;

  public static final int mode_all = 2131428689;

  public static final int mode_fix = 2131428690;

  public static final int mode_only_current = 2131428691;

  public static final int mon = 2131428692;

  public static final int monochrome = 2131428693;

  public static final int month_grid = 2131428694;

  public static final int month_navigation_bar = 2131428695;

  public static final int month_navigation_fragment_toggle = 2131428696;

  public static final int month_navigation_next = 2131428697;

  public static final int month_navigation_previous = 2131428698;

  public static final int month_title = 2131428699;

  public static final int motion_base = 2131428700;

  /**
   * motion_base is 2131428700 and mtrl_anchor_parent is 2131428708, so the seven numbers
   * 2131428701 to 2131428707 are absent.
   */
  public static final int mtrl_anchor_parent = 2131428708;

  public static final int mtrl_calendar_day_selector_frame = 2131428709;

  public static final int mtrl_calendar_days_of_week = 2131428710;

  public static final int mtrl_calendar_frame = 2131428711;

  public static final int mtrl_calendar_main_pane = 2131428712;

  public static final int mtrl_calendar_months = 2131428713;

  public static final int mtrl_calendar_selection_frame = 2131428714;

  public static final int mtrl_calendar_text_input_frame = 2131428715;

  public static final int mtrl_calendar_year_selector_frame = 2131428716;

  public static final int mtrl_card_checked_layer_id = 2131428717;

  public static final int mtrl_child_content_container = 2131428718;

  public static final int mtrl_internal_children_alpha_tag = 2131428719;

  public static final int mtrl_motion_snapshot_view = 2131428720;

  public static final int mtrl_picker_fullscreen = 2131428721;

  public static final int mtrl_picker_header = 2131428722;

  public static final int mtrl_picker_header_selection_text = 2131428723;

  public static final int mtrl_picker_header_title_and_selection = 2131428724;

  public static final int mtrl_picker_header_toggle = 2131428725;

  public static final int mtrl_picker_text_input_date = 2131428726;

  public static final int mtrl_picker_text_input_range_end = 2131428727;

  public static final int mtrl_picker_text_input_range_start = 2131428728;

  public static final int mtrl_picker_title_text = 2131428729;

  public static final int mtrl_view_tag_bottom_padding = 2131428730;

  public static final int multi_mode = 2131428733;

  public static final int multi_page = 2131428734;

  public static final int multi_page_overlap = 2131428735;

  public static final int multi_page_scale = 2131428736;

  public static final int multiply = 2131428737;

  /**
   * mvAbout (2131428738) comes directly after multiply (2131428737), because "mu" sorts before
   * "mv". The mv names then run together through mvVersionName.
   */
  public static final int mvAbout = 2131428738;

  public static final int mvAccountManager = 2131428739;

  public static final int mvAdvise = 2131428740;

  public static final int mvAgreement = 2131428741;

  public static final int mvAppIcon = 2131428742;

  public static final int mvClearCache = 2131428744;

  public static final int mvContactUs = 2131428748;

  public static final int mvDetection = 2131428749;

  public static final int mvDeviceManager = 2131428750;

  public static final int mvFollowUs = 2131428752;

  public static final int mvIdVerify = 2131428753;

  public static final int mvInfo = 2131428754;

  public static final int mvLanguage = 2131428755;

  public static final int mvLecture = 2131428756;

  public static final int mvNotification = 2131428758;

  public static final int mvPrivacySetting = 2131428762;

  public static final int mvQuotationSet = 2131428763;

  public static final int mvRateUs = 2131428764;

  public static final int mvRevokeAccount = 2131428765;

  public static final int mvSecure = 2131428766;

  public static final int mvSetPwd = 2131428767;

  public static final int mvSettings = 2131428768;

  public static final int mvTheme = 2131428771;

  public static final int mvTradeGuide = 2131428772;

  public static final int mvTradeSet = 2131428773;

  public static final int mvVersionName = 2131428775;

  public static final int name = 2131428776;

  public static final int nav_controller_view_tag = 2131428778;

  public static final int nav_host_fragment = 2131428779;

  public static final int nav_host_fragment_container = 2131428780;

  public static final int navigation_bar_item_active_indicator_view = 2131428781;

  public static final int navigation_bar_item_icon_container = 2131428782;

  public static final int navigation_bar_item_icon_view = 2131428783;

  public static final int navigation_bar_item_labels_group = 2131428784;

  public static final int navigation_bar_item_large_label_view = 2131428785;

  public static final int navigation_bar_item_small_label_view = 2131428786;

  public static final int navigation_header_container = 2131428787;

  public static final int never = 2131428789;

  public static final int neverCompleteToEnd = 2131428790;

  public static final int neverCompleteToStart = 2131428791;

  public static final int never_display = 2131428792;

  public static final int next = 2131428794;

  public static final int nfcScanFragment = 2131428795;

  public static final int nfc_animation_view = 2131428796;

  public static final int noState = 2131428798;

  public static final int no_network_img = 2131428799;

  public static final int no_network_reload_btn = 2131428800;

  public static final int no_network_text = 2131428801;

  public static final int none = 2131428802;

  public static final int normal = 2131428803;

  public static final int north = 2131428804;

  public static final int notification_background = 2131428805;

  public static final int notification_main_column = 2131428806;

  public static final int notification_main_column_container = 2131428807;

  public static final int npsView = 2131428808;

  /**
   * npsView is 2131428808 and nstScroll is 2131428812, so three numbers, 2131428809 to 2131428811,
   * are skipped.
   */
  public static final int nstScroll = 2131428812;

  public static final int number = 2131428816;

  public static final int numberPassword = 2131428817;

  public static final int off = 2131428820;

  public static final int on = 2131428821;

  public static final int one = 2131428823;

  public static final int only_month_view = 2131428824;

  public static final int only_week_view = 2131428825;

  public static final int openPushRoot = 2131428828;

  public static final int open_graph = 2131428829;

  public static final int open_photo = 2131428830;

  public static final int open_search_bar_text_view = 2131428831;

  public static final int open_search_view_background = 2131428832;

  public static final int open_search_view_clear_button = 2131428833;

  public static final int open_search_view_content_container = 2131428834;

  public static final int open_search_view_divider = 2131428835;

  public static final int open_search_view_dummy_toolbar = 2131428836;

  public static final int open_search_view_edit_text = 2131428837;

  public static final int open_search_view_header_container = 2131428838;

  public static final int open_search_view_root = 2131428839;

  public static final int open_search_view_scrim = 2131428840;

  public static final int open_search_view_search_prefix = 2131428841;

  public static final int open_search_view_status_bar_spacer = 2131428842;

  public static final int open_search_view_toolbar = 2131428843;

  public static final int open_search_view_toolbar_container = 2131428844;

  public static final int opvPushView = 2131428847;

  public static final int outer = 2131428853;

  public static final int outline = 2131428854;

  public static final int outward = 2131428855;

  public static final int overlay_crop = 2131428857;

  public static final int overshoot = 2131428858;

  public static final int packed = 2131428859;

  public static final int page = 2131428860;

  public static final int parallax = 2131428862;

  public static final int parent = 2131428863;

  /**
   * parent0 and parent1 hold 2131428864 and 2131428865, right after parent at 2131428863. Here the
   * digit suffix happens to match the offset from parent minus one, but only because nothing else
   * sorts between them.
   */
  public static final int parent0 = 2131428864;

  public static final int parent1 = 2131428865;

  public static final int parentPanel = 2131428866;

  public static final int parentRelative = 2131428867;

  public static final int parent_matrix = 2131428868;

  public static final int pass_container = 2131428869;

  public static final int passive_consent_container = 2131428870;

  public static final int passive_consent_divider = 2131428871;

  public static final int password_toggle = 2131428872;

  public static final int path = 2131428873;

  public static final int pathRelative = 2131428874;

  public static final int pay_button_logo = 2131428875;

  public static final int pay_button_view = 2131428876;

  public static final int payment_method_container = 2131428877;

  public static final int percent = 2131428880;

  public static final int performance = 2131428882;

  public static final int phoneLLRoot = 2131428883;

  public static final int phoneNumber = 2131428884;

  public static final int phone_number = 2131428885;

  public static final int phone_verification_bottom_sheet = 2131428886;

  public static final int phone_verification_fragment = 2131428887;

  public static final int photinus_color = 2131428888;

  public static final int photinus_color_1 = 2131428889;

  public static final int photinus_color_2 = 2131428890;

  public static final int photinus_color_3 = 2131428891;

  public static final int photo_frame = 2131428892;

  public static final int photo_made_indicator = 2131428893;

  public static final int phvAlbum = 2131428894;

  public static final int phvDone = 2131428895;

  public static final int phvRetake = 2131428896;

  public static final int phvTake = 2131428897;

  public static final int pickerView = 2131428898;

  public static final int pin = 2131428899;

  public static final int pivGetPhone = 2131428900;

  public static final int pivPwdView = 2131428901;

  /**
   * pivPwdView is 2131428901 and popup_select_country is 2131428907, so the five numbers
   * 2131428902 to 2131428906 have no name in this class.
   */
  public static final int popup_select_country = 2131428907;

  public static final int position = 2131428908;

  public static final int positiveView = 2131428912;

  public static final int postLayout = 2131428913;

  public static final int pressed = 2131428915;

  public static final int proView = 2131428920;

  public static final int production = 2131428921;

  public static final int progress = 2131428922;

  /**
   * progressBar (2131428923) and progress_bar (2131428928) are separate constants five apart, with
   * progressChip, progressStep and progressTask between them. Swapping one for the other compiles
   * but gives a different id.
   */
  public static final int progressBar = 2131428923;

  public static final int progressChip = 2131428924;

  public static final int progressStep = 2131428926;

  public static final int progressTask = 2131428927;

  public static final int progress_bar = 2131428928;

  public static final int progress_circular = 2131428929;

  public static final int progress_end = 2131428930;

  public static final int progress_horizontal = 2131428931;

  public static final int progress_loading = 2131428932;

  public static final int progress_start = 2131428933;

  public static final int provinceAndCity = 2131428934;

  public static final int pwdCheckView = 2131428935;

  public static final int radial = 2131428938;

  public static final int radio = 2131428939;

  public static final int range_mode = 2131428944;

  /**
   * range_mode is 2131428944 and rbtn_choice is 2131428961, so the sixteen numbers 2131428945 to
   * 2131428960 are held by no constant here.
   */
  public static final int rbtn_choice = 2131428961;

  public static final int recovery_guest = 2131428963;

  public static final int rectangles = 2131428964;

  /**
   * recyclerView (2131428966) and recycler_view (2131428967) are consecutive but distinct. Each
   * matches only an id of exactly that spelling, so the one you choose must agree with how the id
   * is spelled where it is declared.
   */
  public static final int recyclerView = 2131428966;

  public static final int recycler_view = 2131428967;

  public static final int refresh = 2131428970;

  public static final int regis_acc = 2131428971;

  public static final int register_identify_number = 2131428972;

  public static final int rejectFragment = 2131428973;

  public static final int reject_fragment_indicator_view = 2131428974;

  public static final int reject_fragment_reject_view = 2131428975;

  public static final int reject_fragment_root_layout = 2131428976;

  public static final int reject_fragment_title = 2131428977;

  public static final int reject_tips_container = 2131428978;

  public static final int reject_tips_item_container = 2131428979;

  public static final int remote_video = 2131428980;

  public static final int remote_video_view = 2131428981;

  public static final int report_drawn = 2131428982;

  public static final int request_certificate_guest = 2131428983;

  public static final int restart = 2131428984;

  public static final int retry = 2131428985;

  public static final int retry_container = 2131428986;

  public static final int reverse = 2131428987;

  public static final int reverseSawtooth = 2131428988;

  public static final int rgQuick = 2131428991;

  public static final int right = 2131428992;

  public static final int rightToLeft = 2131428993;

  public static final int right_icon = 2131428994;

  public static final int right_padding = 2131428995;

  public static final int right_side = 2131428996;

  public static final int rlAccountInfo = 2131428997;

  public static final int rlAccountRoot = 2131428998;

  public static final int rlAddView = 2131429000;

  public static final int rlCloseFloat = 2131429005;

  public static final int rlContent = 2131429007;

  public static final int rlDemo = 2131429010;

  public static final int rlExpireOrCloseTime = 2131429013;

  public static final int rlFindPwd = 2131429017;

  public static final int rlFundRoot = 2131429018;

  public static final int rlFunds = 2131429019;

  public static final int rlLanguageRoot = 2131429023;

  public static final int rlMineRoot = 2131429025;

  public static final int rlMineTop = 2131429026;

  public static final int rlNavigationBar = 2131429027;

  public static final int rlPending = 2131429029;

  public static final int rlReal = 2131429034;

  public static final int rlRegisterRoot = 2131429037;

  public static final int rlRoot = 2131429038;

  public static final int rlSelectRoot = 2131429039;

  public static final int rlSideRoot = 2131429040;

  public static final int rlStopLoss = 2131429042;

  public static final int rlSwitchRoot = 2131429043;

  public static final int rlTakeProfit = 2131429045;

  public static final int rlTitleContent = 2131429046;

  public static final int rlTrailingStopLoss = 2131429049;

  public static final int rl_list = 2131429051;

  public static final int root = 2131429053;

  public static final int rootRegisterTime = 2131429055;

  public static final int rootScroll = 2131429056;

  public static final int root_container = 2131429058;

  public static final int rotating_target_animation_group = 2131429061;

  public static final int round = 2131429062;

  public static final int round_rect = 2131429063;

  public static final int rounded = 2131429064;

  public static final int row_index_key = 2131429066;

  public static final int rtl = 2131429067;

  public static final int rvCheckDetail = 2131429069;

  public static final int rvDevices = 2131429074;

  public static final int rvManager = 2131429087;

  public static final int rvQuestions = 2131429093;

  public static final int rvSelectMarginCall = 2131429098;

  public static final int rvSuggests = 2131429100;

  public static final int rvTabItem = 2131429102;

  public static final int rvTable = 2131429103;

  public static final int rvThird = 2131429106;

  public static final int rv_country_list = 2131429108;

  public static final int rv_options = 2131429109;

  public static final int rv_pick = 2131429110;

  public static final int rv_supported_documents_list = 2131429112;

  /**
   * rv_supported_documents_list is 2131429112 and sandbox is 2131429118, so five numbers,
   * 2131429113 to 2131429117, are skipped.
   */
  public static final int sandbox = 2131429118;

  public static final int sat = 2131429119;

  public static final int satellite = 2131429120;

  public static final int save_non_transition_alpha = 2131429121;

  public static final int save_overlay_view = 2131429122;

  public static final int sawtooth = 2131429123;

  public static final int sbtnAlwaysOn = 2131429124;

  public static final int sbtnFollowOS = 2131429125;

  public static final int scale = 2131429126;

  public static final int scanView = 2131429127;

  public static final int scan_off_back_img_out = 2131429128;

  public static final int scan_off_corn = 2131429129;

  public static final int scan_title = 2131429130;

  public static final int scan_touch_view = 2131429131;

  public static final int scankit_decode = 2131429132;

  public static final int scankit_decode_failed = 2131429133;

  public static final int scankit_decode_succeeded = 2131429134;

  public static final int scankit_launch_product_query = 2131429135;

  public static final int scankit_quit = 2131429136;

  public static final int scankit_restart_preview = 2131429137;

  public static final int scankit_return_scan_result = 2131429138;

  public static final int scoreBar = 2131429139;

  public static final int screen = 2131429140;

  public static final int scroll = 2131429141;

  public static final int scrollContent = 2131429142;

  public static final int scrollIndicatorDown = 2131429143;

  public static final int scrollIndicatorUp = 2131429144;

  /**
   * scrollView (2131429145), scroll_view (2131429146) and scrollview (2131429148) are three
   * constants that differ only in case and an underscore. scrollable, at 2131429147, sorts between
   * the last two because 'a' is lower than 'v'.
   */
  public static final int scrollView = 2131429145;

  public static final int scroll_view = 2131429146;

  public static final int scrollable = 2131429147;

  public static final int scrollview = 2131429148;

  public static final int search_badge = 2131429151;

  public static final int search_bar = 2131429152;

  public static final int search_button = 2131429153;

  public static final int search_close_btn = 2131429154;

  public static final int search_edit_frame = 2131429155;

  public static final int search_go_btn = 2131429156;

  public static final int search_mag_icon = 2131429157;

  public static final int search_plate = 2131429158;

  public static final int search_src_text = 2131429159;

  public static final int search_voice_btn = 2131429160;

  public static final int selectCountryLoading = 2131429162;

  public static final int selectLayout = 2131429163;

  public static final int select_dialog_listview = 2131429164;

  public static final int selected = 2131429165;

  public static final int selectionDetails = 2131429166;

  public static final int selection_type = 2131429167;

  public static final int sensors_analytics_debug_mode_cancel = 2131429168;

  public static final int sensors_analytics_debug_mode_message = 2131429169;

  public static final int sensors_analytics_debug_mode_only = 2131429170;

  public static final int sensors_analytics_debug_mode_title = 2131429171;

  public static final int sensors_analytics_debug_mode_track = 2131429172;

  public static final int sensors_analytics_loading = 2131429173;

  public static final int sensors_analytics_pairing_code = 2131429174;

  public static final int sensors_analytics_rotate_layout = 2131429175;

  public static final int sensors_analytics_tag_view_activity = 2131429176;

  public static final int sensors_analytics_tag_view_exposure_key = 2131429177;

  public static final int sensors_analytics_tag_view_fragment_name = 2131429178;

  public static final int sensors_analytics_tag_view_fragment_name2 = 2131429179;

  public static final int sensors_analytics_tag_view_id = 2131429180;

  public static final int sensors_analytics_tag_view_ignored = 2131429181;

  public static final int sensors_analytics_tag_view_keyboard = 2131429182;

  public static final int sensors_analytics_tag_view_onclick_timestamp = 2131429183;

  public static final int sensors_analytics_tag_view_properties = 2131429184;

  public static final int sensors_analytics_tag_view_rn_key = 2131429185;

  public static final int sensors_analytics_tag_view_value = 2131429186;

  public static final int sensors_analytics_tag_view_webview = 2131429187;

  public static final int sensors_analytics_tag_view_webview_visual = 2131429188;

  public static final int sensors_analytics_verification_code_title = 2131429189;

  /**
   * The four sensorsdata_analytics_loading_image constants, 1 to 4, take 2131429190 to 2131429193
   * in order, so the first one plus (k − 1) gives image k for k from 1 to 4.
   */
  public static final int sensorsdata_analytics_loading_image1 = 2131429190;

  public static final int sensorsdata_analytics_loading_image2 = 2131429191;

  public static final int sensorsdata_analytics_loading_image3 = 2131429192;

  public static final int sensorsdata_analytics_loading_image4 = 2131429193;

  public static final int settings = 2131429194;

  public static final int shareView = 2131429195;

  public static final int sharedValueSet = 2131429196;

  public static final int sharedValueUnset = 2131429197;

  public static final int shortcut = 2131429198;

  public static final int showCustom = 2131429199;

  public static final int showHome = 2131429200;

  public static final int showTitle = 2131429201;

  public static final int shrink = 2131429202;

  public static final int side = 2131429203;

  public static final int sin = 2131429206;

  public static final int single_mode = 2131429208;

  public static final int skipped = 2131429210;

  public static final int slide = 2131429211;

  public static final int sliding_pane_detail_container = 2131429212;

  public static final int sliding_pane_layout = 2131429213;

  public static final int small = 2131429214;

  public static final int smooth = 2131429217;

  public static final int sms_root_container = 2131429218;

  public static final int snackbar_action = 2131429219;

  public static final int snackbar_text = 2131429220;

  public static final int snap = 2131429221;

  public static final int sns_auto_manual = 2131429223;

  public static final int sns_auto_manual_switch = 2131429224;

  public static final int sns_autocapture_hint = 2131429225;

  public static final int sns_autocapture_hint_container = 2131429226;

  public static final int sns_autocapture_hint_old = 2131429227;

  public static final int sns_barrier_end = 2131429228;

  public static final int sns_barrier_start = 2131429229;

  public static final int sns_barrier_switch = 2131429230;

  public static final int sns_below_image_content = 2131429231;

  public static final int sns_bg_file_item = 2131429232;

  public static final int sns_bottom_controls = 2131429233;

  public static final int sns_bottom_sheet = 2131429234;

  public static final int sns_bottomsheet_toolbar = 2131429235;

  public static final int sns_brief_details = 2131429236;

  /**
   * sns_button, sns_button1, sns_button2 and sns_button3 take 2131429237 to 2131429240 in a row.
   * sns_button_close follows at 2131429241, because the digits sort before the underscore.
   */
  public static final int sns_button = 2131429237;

  public static final int sns_button1 = 2131429238;

  public static final int sns_button2 = 2131429239;

  public static final int sns_button3 = 2131429240;

  public static final int sns_button_close = 2131429241;

  public static final int sns_button_option = 2131429242;

  public static final int sns_buttons_container = 2131429243;

  public static final int sns_camera = 2131429244;

  public static final int sns_camera_background = 2131429245;

  public static final int sns_camera_preview = 2131429246;

  public static final int sns_camera_preview_container = 2131429247;

  public static final int sns_center_screen = 2131429248;

  public static final int sns_checkbox = 2131429249;

  public static final int sns_checkbox_text = 2131429250;

  public static final int sns_checkbox_user_consent = 2131429251;

  public static final int sns_checkgroup = 2131429252;

  public static final int sns_child_content = 2131429253;

  public static final int sns_complete_icon = 2131429254;

  public static final int sns_confirm = 2131429255;

  public static final int sns_container = 2131429256;

  public static final int sns_content = 2131429257;

  public static final int sns_content_icon = 2131429258;

  public static final int sns_continue = 2131429259;

  public static final int sns_counter = 2131429260;

  public static final int sns_country_field = 2131429261;

  public static final int sns_country_selector = 2131429262;

  public static final int sns_country_title = 2131429263;

  public static final int sns_custom_view = 2131429264;

  public static final int sns_dark_overlay = 2131429265;

  public static final int sns_data_bool = 2131429266;

  public static final int sns_data_date = 2131429267;

  public static final int sns_data_datetime = 2131429268;

  public static final int sns_data_file = 2131429269;

  public static final int sns_debug = 2131429270;

  public static final int sns_debug_info = 2131429271;

  public static final int sns_debug_info_right = 2131429272;

  public static final int sns_description = 2131429273;

  public static final int sns_description_1 = 2131429274;

  public static final int sns_description_2 = 2131429275;

  public static final int sns_divider = 2131429276;

  public static final int sns_doc_bounds_confidence = 2131429277;

  public static final int sns_doc_detection_result = 2131429278;

  public static final int sns_document = 2131429279;

  public static final int sns_documents_empty = 2131429280;

  public static final int sns_done = 2131429281;

  public static final int sns_editor = 2131429282;

  public static final int sns_editor_layout = 2131429283;

  public static final int sns_eid_bottom_sheet = 2131429284;

  public static final int sns_email = 2131429285;

  public static final int sns_email_id = 2131429286;

  public static final int sns_end_container = 2131429287;

  public static final int sns_end_icon = 2131429288;

  public static final int sns_error = 2131429289;

  public static final int sns_error_bottom_sheet = 2131429290;

  public static final int sns_error_icon = 2131429291;

  public static final int sns_error_subtitle = 2131429292;

  public static final int sns_error_title = 2131429293;

  public static final int sns_esign_bottom_progress_bar = 2131429294;

  public static final int sns_esign_bottom_sheet = 2131429295;

  public static final int sns_example = 2131429296;

  public static final int sns_face_view = 2131429297;

  public static final int sns_file_error = 2131429298;

  public static final int sns_file_item = 2131429299;

  public static final int sns_flag = 2131429300;

  public static final int sns_footer = 2131429301;

  public static final int sns_form_container = 2131429302;

  public static final int sns_form_placeholder = 2131429303;

  public static final int sns_fragment_content = 2131429304;

  public static final int sns_frame = 2131429305;

  public static final int sns_frame_border = 2131429306;

  public static final int sns_frame_container = 2131429307;

  public static final int sns_frame_mask = 2131429308;

  public static final int sns_frame_popup_hint_container = 2131429309;

  public static final int sns_frame_with_background = 2131429310;

  public static final int sns_gallery = 2131429311;

  public static final int sns_good_photo_confidence = 2131429312;

  public static final int sns_guideline_center = 2131429313;

  public static final int sns_guideline_end = 2131429314;

  public static final int sns_guideline_start = 2131429315;

  public static final int sns_helper = 2131429316;

  public static final int sns_helper_brief = 2131429317;

  public static final int sns_helper_details = 2131429318;

  public static final int sns_helper_details_frame = 2131429319;

  public static final int sns_helper_title = 2131429320;

  public static final int sns_hint = 2131429321;

  public static final int sns_icon = 2131429322;

  public static final int sns_id_flow = 2131429323;

  public static final int sns_iddoc = 2131429324;

  public static final int sns_image = 2131429325;

  public static final int sns_image_view = 2131429326;

  public static final int sns_info = 2131429327;

  public static final int sns_instructions = 2131429328;

  public static final int sns_intro_content = 2131429329;

  public static final int sns_item_end_icon = 2131429330;

  public static final int sns_item_start_icon = 2131429331;

  public static final int sns_item_subtitle = 2131429332;

  public static final int sns_item_title = 2131429333;

  public static final int sns_item_title_placeholder = 2131429334;

  public static final int sns_label = 2131429335;

  public static final int sns_label_container = 2131429336;

  public static final int sns_label_icon = 2131429337;

  public static final int sns_language_section_title = 2131429338;

  public static final int sns_list = 2131429339;

  public static final int sns_liveness_status_subtitle = 2131429340;

  public static final int sns_liveness_status_title = 2131429341;

  public static final int sns_otp_error = 2131429342;

  public static final int sns_overlay = 2131429343;

  public static final int sns_pager = 2131429344;

  public static final int sns_phone = 2131429345;

  public static final int sns_phone_container = 2131429346;

  public static final int sns_phone_id = 2131429347;

  public static final int sns_photo = 2131429348;

  public static final int sns_photo_preview = 2131429349;

  public static final int sns_photos = 2131429350;

  public static final int sns_picker_progress = 2131429351;

  public static final int sns_pin_code = 2131429352;

  public static final int sns_pin_error = 2131429353;

  public static final int sns_placeholder = 2131429354;

  public static final int sns_player = 2131429355;

  public static final int sns_player_container = 2131429356;

  public static final int sns_popup_hint_container_background = 2131429357;

  public static final int sns_powered = 2131429358;

  public static final int sns_preview_content = 2131429359;

  public static final int sns_primary_button = 2131429360;

  public static final int sns_primary_button_progress = 2131429361;

  public static final int sns_progress = 2131429362;

  public static final int sns_progress_bar = 2131429363;

  public static final int sns_progress_bg = 2131429364;

  public static final int sns_progress_text = 2131429365;

  public static final int sns_radio_button = 2131429366;

  public static final int sns_radiogroup = 2131429367;

  public static final int sns_reading_progress = 2131429368;

  public static final int sns_resend_verification_code = 2131429369;

  public static final int sns_rotate_ccw = 2131429370;

  public static final int sns_rotate_cw = 2131429371;

  public static final int sns_rotation_buttons = 2131429372;

  public static final int sns_save_frame = 2131429373;

  public static final int sns_scroller = 2131429374;

  public static final int sns_secondary_button = 2131429375;

  public static final int sns_skip = 2131429376;

  public static final int sns_start_icon = 2131429377;

  public static final int sns_status = 2131429378;

  public static final int sns_status_comment = 2131429379;

  public static final int sns_status_icon = 2131429380;

  public static final int sns_status_title = 2131429381;

  public static final int sns_stop = 2131429382;

  public static final int sns_subtitle = 2131429383;

  public static final int sns_success_icon = 2131429384;

  public static final int sns_success_title = 2131429385;

  public static final int sns_sumsubid_banner_checkbox = 2131429386;

  public static final int sns_sumsubid_banner_icon = 2131429387;

  public static final int sns_sumsubid_banner_subtitle = 2131429388;

  public static final int sns_sumsubid_banner_title = 2131429389;

  public static final int sns_sumsubid_benefit_icon_instantly = 2131429390;

  public static final int sns_sumsubid_benefit_icon_optionally = 2131429391;

  public static final int sns_sumsubid_benefit_icon_securely = 2131429392;

  public static final int sns_sumsubid_benefit_title_instantly = 2131429393;

  public static final int sns_sumsubid_benefit_title_optionally = 2131429394;

  public static final int sns_sumsubid_benefit_title_securely = 2131429395;

  public static final int sns_text = 2131429396;

  public static final int sns_text_user_consent = 2131429397;

  public static final int sns_time = 2131429398;

  public static final int sns_title = 2131429399;

  public static final int sns_toolbar = 2131429400;

  public static final int sns_toolbar_title = 2131429401;

  public static final int sns_upload_progress = 2131429402;

  public static final int sns_vi_bottom_progress_bar = 2131429403;

  public static final int sns_video_circle_progress = 2131429404;

  public static final int sns_view_stub = 2131429405;

  public static final int sns_warning = 2131429406;

  public static final int sns_warning_icon = 2131429407;

  public static final int sns_warning_message = 2131429408;

  public static final int sns_warning_primary_button = 2131429409;

  public static final int sns_warning_secondary_button = 2131429410;

  public static final int sns_warning_title = 2131429411;

  public static final int sns_web_content = 2131429412;

  public static final int sns_web_view_bottom_sheet = 2131429413;

  public static final int sns_web_view_bottom_sheet_container = 2131429414;

  public static final int sns_webview = 2131429415;

  public static final int software = 2131429416;

  public static final int solid = 2131429419;

  public static final int solid_line = 2131429420;

  public static final int south = 2131429422;

  public static final int spacer = 2131429424;

  public static final int special_effects_controller_view_tag = 2131429425;

  public static final int spline = 2131429426;

  public static final int split_action_bar = 2131429427;

  public static final int spread = 2131429428;

  public static final int spread_inside = 2131429429;

  public static final int spring = 2131429430;

  public static final int square = 2131429431;

  public static final int src_atop = 2131429433;

  public static final int src_in = 2131429434;

  /**
   * square is 2131429431 and src_atop is 2131429433, so 2131429432 is skipped. src_atop, src_in
   * and src_over then run consecutively from 2131429433 to 2131429435 in letter order.
   */
  public static final int src_over = 2131429435;

  public static final int srl_classics_arrow = 2131429436;

  public static final int srl_classics_center = 2131429437;

  public static final int srl_classics_progress = 2131429438;

  public static final int srl_classics_title = 2131429439;

  public static final int srl_classics_update = 2131429440;

  public static final int standard = 2131429441;

  public static final int start = 2131429442;

  public static final int startDivider = 2131429443;

  public static final int startFragment = 2131429444;

  public static final int startFragmentStickyContainer = 2131429445;

  public static final int startHorizontal = 2131429446;

  public static final int startToEnd = 2131429448;

  public static final int startVertical = 2131429449;

  public static final int start_divider = 2131429450;

  public static final int staticLayout = 2131429451;

  public static final int staticPostLayout = 2131429452;

  public static final int statusLabel = 2131429453;

  public static final int status_bar_latest_event_content = 2131429454;

  public static final int statusbarutil_fake_status_bar_view = 2131429455;

  public static final int statusbarutil_translucent_view = 2131429456;

  public static final int stepGroup = 2131429457;

  public static final int steps_container = 2131429458;

  public static final int stop = 2131429459;

  /**
   * stop is 2131429459 and stretch is 2131429465, so the five numbers 2131429460 to 2131429464
   * belong to no constant here.
   */
  public static final int stretch = 2131429465;

  public static final int strict_sandbox = 2131429466;

  public static final int submenuarrow = 2131429468;

  public static final int submit = 2131429469;

  public static final int submit_area = 2131429470;

  public static final int submit_cmnd = 2131429471;

  public static final int submit_cmnd_number = 2131429472;

  public static final int submit_email_guard = 2131429473;

  public static final int success = 2131429474;

  public static final int sun = 2131429475;

  public static final int support = 2131429476;

  public static final int support_container = 2131429478;

  public static final int supportedDocumentsFragment = 2131429479;

  public static final int surfaceView = 2131429480;

  public static final int svRoot = 2131429483;

  public static final int sv_confirmation = 2131429485;

  public static final int sv_country_selection_search = 2131429486;

  public static final int sv_description = 2131429487;

  public static final int sv_face_help = 2131429488;

  public static final int sv_face_retry = 2131429489;

  public static final int sv_list_container = 2131429490;

  public static final int sv_loading = 2131429491;

  public static final int sv_nfc = 2131429492;

  public static final int sv_reject = 2131429493;

  public static final int sv_search = 2131429494;

  public static final int sv_upload = 2131429495;

  public static final int swBtnEmail = 2131429496;

  public static final int swBtnGoogle = 2131429497;

  public static final int swBtnSMS = 2131429498;

  public static final int sweep = 2131429499;

  public static final int switchCamera = 2131429503;

  public static final int switchNotification = 2131429506;

  /**
   * switchNotification is 2131429506 and tabMode is 2131429520, so the thirteen numbers 2131429507
   * to 2131429519 are absent from this class.
   */
  public static final int tabMode = 2131429520;

  public static final int tab_text = 2131429522;

  public static final int tableRoot = 2131429523;

  public static final int tag_accessibility_actions = 2131429524;

  public static final int tag_accessibility_clickable_spans = 2131429525;

  public static final int tag_accessibility_heading = 2131429526;

  public static final int tag_accessibility_pane_title = 2131429527;

  public static final int tag_on_apply_window_listener = 2131429528;

  public static final int tag_on_receive_content_listener = 2131429529;

  public static final int tag_on_receive_content_mime_types = 2131429530;

  public static final int tag_screen_reader_focusable = 2131429531;

  public static final int tag_state_description = 2131429532;

  public static final int tag_transition_group = 2131429533;

  public static final int tag_unhandled_key_event_manager = 2131429534;

  public static final int tag_unhandled_key_listeners = 2131429535;

  public static final int tag_window_insets_animation_callback = 2131429536;

  public static final int take_camera = 2131429537;

  public static final int ten = 2131429538;

  public static final int term = 2131429539;

  public static final int terrain = 2131429540;

  public static final int test = 2131429541;

  public static final int testRV = 2131429542;

  /**
   * text is 2131429543, and text1 to text3 follow at 2131429544 to 2131429546. textPassword is
   * 2131429548, so 2131429547 has no name here.
   */
  public static final int text = 2131429543;

  public static final int text1 = 2131429544;

  public static final int text2 = 2131429545;

  public static final int text3 = 2131429546;

  public static final int textPassword = 2131429548;

  public static final int textSpacerNoButtons = 2131429549;

  public static final int textSpacerNoTitle = 2131429550;

  public static final int textView1 = 2131429553;

  public static final int text_input_end_icon = 2131429554;

  public static final int text_input_error_icon = 2131429555;

  public static final int text_input_start_icon = 2131429556;

  public static final int text_title_alert = 2131429557;

  public static final int textinput_counter = 2131429558;

  public static final int textinput_error = 2131429559;

  public static final int textinput_helper_text = 2131429560;

  public static final int textinput_placeholder = 2131429561;

  public static final int textinput_prefix_text = 2131429562;

  public static final int textinput_suffix_text = 2131429563;

  public static final int thirty = 2131429564;

  public static final int time = 2131429565;

  public static final int timer = 2131429568;

  public static final int tips = 2131429569;

  public static final int title = 2131429570;

  public static final int titleDividerNoCustom = 2131429571;

  public static final int titleView = 2131429573;

  public static final int titleViewSettings = 2131429575;

  public static final int title_confirm_cmnd = 2131429576;

  public static final int title_container = 2131429577;

  public static final int title_forget_pass = 2131429578;

  public static final int title_scan = 2131429579;

  public static final int title_sent_email_confirm = 2131429580;

  public static final int title_template = 2131429581;

  public static final int toast_layout_root = 2131429583;

  public static final int todo = 2131429584;

  public static final int toolbarContainer = 2131429586;

  public static final int tooltip_bottomframe = 2131429587;

  public static final int tooltip_contentholder = 2131429588;

  public static final int tooltip_contenttv = 2131429589;

  public static final int tooltip_pointer_down = 2131429590;

  public static final int tooltip_pointer_up = 2131429591;

  public static final int tooltip_shadow = 2131429592;

  public static final int tooltip_topframe = 2131429593;

  public static final int top = 2131429594;

  public static final int topDivider = 2131429595;

  public static final int topPanel = 2131429598;

  public static final int topToBottom = 2131429600;

  public static final int top_padding = 2131429601;

  public static final int touch_outside = 2131429602;

  /**
   * touch_outside is 2131429602 and transition_clip is 2131429618, so the fifteen numbers
   * 2131429603 to 2131429617 are held by no constant in this class.
   */
  public static final int transition_clip = 2131429618;

  public static final int transition_current_scene = 2131429619;

  public static final int transition_image_transform = 2131429620;

  public static final int transition_layout_save = 2131429621;

  public static final int transition_pause_alpha = 2131429622;

  public static final int transition_position = 2131429623;

  public static final int transition_scene_layoutid_cache = 2131429624;

  public static final int transition_transform = 2131429625;

  public static final int triangle = 2131429631;

  public static final int tt_back = 2131429633;

  public static final int tt_back_form = 2131429634;

  public static final int tt_back_form1 = 2131429635;

  public static final int tt_back_form_cmnd = 2131429636;

  public static final int tt_continue_login = 2131429637;

  /**
   * tv10Min (2131429639), tv30Min (2131429641) and tv5Min (2131429644) are ordered by their first
   * digit, so 5 comes after 30. 2131429640, 2131429642 and 2131429643 are not used, and tv5Min is
   * followed directly by tvAccountLeft because '5' is lower than 'A'.
   */
  public static final int tv10Min = 2131429639;

  public static final int tv30Min = 2131429641;

  public static final int tv5Min = 2131429644;

  public static final int tvAccountLeft = 2131429645;

  public static final int tvAccountName = 2131429646;

  public static final int tvAccountRight = 2131429647;

  public static final int tvAccountType = 2131429648;

  public static final int tvAction = 2131429649;

  /**
   * tvAction is 2131429649 and tvAddPrice is 2131429655, so five numbers, 2131429650 to
   * 2131429654, are skipped.
   */
  public static final int tvAddPrice = 2131429655;

  public static final int tvAgreement = 2131429665;

  public static final int tvAlwaysOn = 2131429677;

  public static final int tvAmount = 2131429678;

  public static final int tvApp = 2131429680;

  public static final int tvArea = 2131429681;

  public static final int tvAreaDesc = 2131429682;

  public static final int tvAvailable = 2131429689;

  public static final int tvAvailableValue = 2131429691;

  public static final int tvBack2Today = 2131429692;

  public static final int tvBindTitle = 2131429697;

  public static final int tvBottomBtn1 = 2131429699;

  public static final int tvBottomSwitch = 2131429701;

  public static final int tvCalendarTitle = 2131429710;

  public static final int tvCancel = 2131429711;

  public static final int tvCancelLogin = 2131429712;

  public static final int tvCenterContent = 2131429717;

  public static final int tvChangeBtn = 2131429718;

  public static final int tvChangeH5Host = 2131429719;

  public static final int tvChangeMarginDegree = 2131429720;

  public static final int tvChartType = 2131429725;

  public static final int tvCheckButton = 2131429726;

  public static final int tvCheckDesc = 2131429727;

  public static final int tvCode = 2131429739;

  public static final int tvCommit = 2131429744;

  public static final int tvCommit1 = 2131429745;

  public static final int tvCommit2 = 2131429746;

  public static final int tvConfirm = 2131429748;

  public static final int tvContent = 2131429750;

  public static final int tvContent1 = 2131429751;

  public static final int tvContent2 = 2131429752;

  public static final int tvContractService = 2131429755;

  public static final int tvContractUs = 2131429756;

  public static final int tvCorrect = 2131429759;

  public static final int tvCountry = 2131429761;

  public static final int tvCountryText = 2131429762;

  public static final int tvCsNum = 2131429766;

  public static final int tvCurrent = 2131429767;

  /**
   * tvCurrent is 2131429767 and tvDeleteDevice is 2131429795, so twenty-seven numbers, 2131429768
   * to 2131429794, have no name between these neighbors.
   */
  public static final int tvDeleteDevice = 2131429795;

  public static final int tvDemo = 2131429796;

  public static final int tvDemoEquity = 2131429797;

  public static final int tvDemoEquityValue = 2131429798;

  public static final int tvDeposit = 2131429800;

  public static final int tvDepositBubble = 2131429801;

  public static final int tvDepositContent = 2131429802;

  public static final int tvDepositTip = 2131429803;

  public static final int tvDepositTitle = 2131429804;

  public static final int tvDesContent = 2131429805;

  public static final int tvDesTitle = 2131429806;

  public static final int tvDesc = 2131429807;

  public static final int tvDesc1 = 2131429808;

  public static final int tvDesc2 = 2131429809;

  public static final int tvDescHint = 2131429810;

  public static final int tvDo1 = 2131429817;

  public static final int tvDont1 = 2131429818;

  public static final int tvEdit = 2131429821;

  public static final int tvEmailBottomDesc = 2131429823;

  public static final int tvEmailDesc = 2131429824;

  public static final int tvEmailLeft = 2131429825;

  public static final int tvEmailTitle = 2131429826;

  public static final int tvEmailTopDesc = 2131429827;

  public static final int tvEmailVerified = 2131429828;

  public static final int tvEmailVerify = 2131429829;

  public static final int tvEnd = 2131429833;

  public static final int tvErrorHint = 2131429842;

  public static final int tvErrorInfo = 2131429843;

  public static final int tvExpand = 2131429848;

  public static final int tvExpireOrCloseTime = 2131429850;

  public static final int tvFail = 2131429855;

  public static final int tvFirstDelimiter = 2131429860;

  public static final int tvFollowOS = 2131429861;

  public static final int tvFollowOSTip = 2131429862;

  public static final int tvFollowUs = 2131429863;

  public static final int tvForgetPwd = 2131429866;

  public static final int tvForgetPwdDesc = 2131429867;

  public static final int tvForgottenPwd = 2131429868;

  public static final int tvFunds0 = 2131429871;

  public static final int tvFunds1 = 2131429872;

  public static final int tvFunds2 = 2131429873;

  public static final int tvFunds3 = 2131429874;

  public static final int tvFundsExplain = 2131429875;

  public static final int tvGetLocation = 2131429876;

  public static final int tvGetPhoneCode = 2131429877;

  public static final int tvGoogleDesc = 2131429879;

  public static final int tvGuideCheck = 2131429886;

  public static final int tvHelp = 2131429888;

  public static final int tvHint = 2131429892;

  public static final int tvHintBirth = 2131429893;

  public static final int tvIcon = 2131429897;

  public static final int tvIconNormal = 2131429898;

  public static final int tvIconPro = 2131429899;

  public static final int tvImme = 2131429901;

  public static final int tvIpAddress = 2131429915;

  public static final int tvIpAddressDesc = 2131429916;

  public static final int tvKey = 2131429919;

  public static final int tvLabel1 = 2131429922;

  public static final int tvLabel2 = 2131429923;

  public static final int tvLabel3 = 2131429924;

  public static final int tvLabel4 = 2131429925;

  public static final int tvLabel5 = 2131429926;

  public static final int tvLabel6 = 2131429927;

  public static final int tvLabel7 = 2131429928;

  public static final int tvLabel8 = 2131429929;

  public static final int tvLength = 2131429939;

  public static final int tvLetter = 2131429940;

  public static final int tvLetterTitle = 2131429941;

  public static final int tvLikely = 2131429945;

  public static final int tvLiveChat = 2131429946;

  public static final int tvLockDesc = 2131429948;

  public static final int tvLockTitle = 2131429949;

  public static final int tvLoginTitle = 2131429952;

  public static final int tvLogout = 2131429953;

  public static final int tvManage = 2131429966;

  public static final int tvMarginDegree = 2131429968;

  public static final int tvMarginLevelTitle = 2131429972;

  public static final int tvMarginLevelValue = 2131429973;

  public static final int tvMiddle = 2131429979;

  public static final int tvModelTitle = 2131429982;

  public static final int tvModelTitleDesc = 2131429983;

  public static final int tvMoney = 2131429984;

  public static final int tvName = 2131429985;

  public static final int tvNegative = 2131429986;

  public static final int tvNetDetection = 2131429987;

  public static final int tvNo = 2131429993;

  public static final int tvNoCountry = 2131429994;

  public static final int tvNotLikely = 2131429996;

  public static final int tvNotReceive = 2131429997;

  public static final int tvNotificationContent = 2131429999;

  public static final int tvNotificationName = 2131430000;

  public static final int tvNotificationTime = 2131430001;

  public static final int tvNotificationTitle = 2131430002;

  public static final int tvNowayVerify = 2131430003;

  public static final int tvNum = 2131430004;

  public static final int tvNumber = 2131430005;

  public static final int tvNumberDesc = 2131430006;

  public static final int tvNums = 2131430007;

  public static final int tvOkBtn = 2131430009;

  /**
   * tvOkBtn is 2131430009 and tvOperatorBtn is 2131430032, so the twenty-two numbers 2131430010 to
   * 2131430031 belong to no constant here.
   */
  public static final int tvOperatorBtn = 2131430032;

  public static final int tvOperatorBtn2 = 2131430033;

  public static final int tvOperatorContent = 2131430034;

  public static final int tvOperatorTitle = 2131430035;

  public static final int tvOr = 2131430043;

  /**
   * tvPLTitle is 2131430065 and comes before tvPending because 'L' (76) is lower than 'e' (101).
   * tvOr is 2131430043, so the twenty-one numbers 2131430044 to 2131430064 are absent.
   */
  public static final int tvPLTitle = 2131430065;

  public static final int tvPending = 2131430066;

  public static final int tvPhoneDesc = 2131430079;

  public static final int tvPhoneLeft = 2131430080;

  public static final int tvPhoneTitle = 2131430081;

  public static final int tvPhoneTopDesc = 2131430082;

  public static final int tvPhoneVerified = 2131430083;

  public static final int tvPhoneVerify = 2131430084;

  /**
   * tvPlValue (2131430089) differs from tvPLTitle only in the case of one letter, yet the two sit
   * 24 apart because lowercase 'l' sorts after 'e' and 'h'. tvPhoneVerify is 2131430084, so
   * 2131430085 to 2131430088 are skipped.
   */
  public static final int tvPlValue = 2131430089;

  public static final int tvPositive = 2131430093;

  /**
   * tvPositive is 2131430093 and tvProgress is 2131430113, so the nineteen numbers 2131430094 to
   * 2131430112 are held by no constant here.
   */
  public static final int tvProgress = 2131430113;

  public static final int tvProgressPercent = 2131430114;

  public static final int tvProgressStep = 2131430115;

  public static final int tvPushDesc = 2131430117;

  public static final int tvPushLeft = 2131430118;

  public static final int tvPushTitle = 2131430119;

  public static final int tvPushVerified = 2131430120;

  public static final int tvPushVerify = 2131430121;

  public static final int tvPwdDesc = 2131430122;

  public static final int tvPwdTitle = 2131430123;

  public static final int tvReal = 2131430137;

  public static final int tvRealEquity = 2131430138;

  public static final int tvRealEquityValue = 2131430139;

  public static final int tvReason = 2131430141;

  public static final int tvRecommendTip = 2131430145;

  public static final int tvResentEmail = 2131430151;

  public static final int tvResetContent = 2131430153;

  public static final int tvResetTitle = 2131430154;

  public static final int tvResetType = 2131430155;

  public static final int tvRight = 2131430158;

  public static final int tvRightBadge = 2131430159;

  public static final int tvRightBtn = 2131430160;

  public static final int tvRightDesc = 2131430161;

  public static final int tvRightStatusLabel = 2131430162;

  public static final int tvRoot = 2131430163;

  public static final int tvSaveLocalHost = 2131430165;

  public static final int tvScanHistory = 2131430166;

  public static final int tvScanTitle = 2131430167;

  public static final int tvScore = 2131430168;

  public static final int tvSecondDelimiter = 2131430170;

  public static final int tvSelectDate = 2131430173;

  public static final int tvSelected = 2131430174;

  public static final int tvSelectedDate = 2131430175;

  public static final int tvSend = 2131430182;

  public static final int tvSendDesc = 2131430183;

  public static final int tvSendEmail = 2131430184;

  public static final int tvService = 2131430185;

  public static final int tvShowText = 2131430188;

  public static final int tvSms = 2131430195;

  public static final int tvStart = 2131430198;

  public static final int tvStatement = 2131430203;

  public static final int tvStatus = 2131430204;

  public static final int tvStep = 2131430207;

  public static final int tvStep1Title = 2131430210;

  public static final int tvStep2Content = 2131430212;

  public static final int tvStep2Desc = 2131430213;

  public static final int tvStep2Title = 2131430214;

  public static final int tvStopLoss = 2131430217;

  public static final int tvStrongTip = 2131430229;

  public static final int tvSubContent = 2131430231;

  public static final int tvSubTip = 2131430232;

  public static final int tvSubTitle = 2131430233;

  public static final int tvSubmit = 2131430234;

  public static final int tvSubmitPhoneBind = 2131430235;

  public static final int tvSuccess = 2131430237;

  public static final int tvSuggest = 2131430238;

  public static final int tvSure = 2131430242;

  public static final int tvSwitchAppMode = 2131430244;

  public static final int tvSwitchCategory = 2131430245;

  public static final int tvSwitchCategoryDesc = 2131430246;

  public static final int tvSwitchCategoryWarnDesc = 2131430247;

  public static final int tvSwitchDemo = 2131430249;

  public static final int tvSwitchLoginMethod = 2131430250;

  public static final int tvSwitchReal = 2131430251;

  public static final int tvSwitchTip = 2131430253;

  public static final int tvSwitchTipDesc = 2131430254;

  public static final int tvSymbol = 2131430256;

  public static final int tvSymbolName = 2131430261;

  public static final int tvTabName = 2131430270;

  public static final int tvTakeProfit = 2131430271;

  public static final int tvTaskTitle = 2131430277;

  public static final int tvThemeDark = 2131430281;

  public static final int tvThemeLight = 2131430282;

  public static final int tvThirdKind = 2131430283;

  public static final int tvThirdKindDesc = 2131430284;

  public static final int tvThirdTitle = 2131430285;

  public static final int tvTime = 2131430287;

  public static final int tvTimeDesc = 2131430288;

  public static final int tvTimeLeft = 2131430290;

  public static final int tvTimeRight = 2131430291;

  public static final int tvTimeTick = 2131430292;

  public static final int tvTip = 2131430293;

  public static final int tvTipPop = 2131430294;

  /**
   * tvTitle (2131430295), tv_title (2131430423), title (2131429570) and txt_title (2131430431) are
   * four distinct constants. Each matches only an id with exactly that spelling.
   */
  public static final int tvTitle = 2131430295;

  public static final int tvTitleName = 2131430298;

  public static final int tvTitleView = 2131430299;

  public static final int tvToken = 2131430300;

  public static final int tvTop = 2131430301;

  public static final int tvTopDesc = 2131430302;

  /**
   * tvTopDesc is 2131430302 and tvTrailingStopLoss is 2131430317, so fourteen numbers, 2131430303
   * to 2131430316, have no name in this class.
   */
  public static final int tvTrailingStopLoss = 2131430317;

  public static final int tvUnReceiveCode = 2131430325;

  public static final int tvUpdateTitle = 2131430333;

  public static final int tvUpgrade = 2131430334;

  public static final int tvUpload = 2131430335;

  public static final int tvValue = 2131430337;

  public static final int tvVerifyLater = 2131430339;

  public static final int tvVerifyTopDesc = 2131430340;

  public static final int tvVerifyTopDesc2 = 2131430341;

  public static final int tvWhatsApp = 2131430353;

  public static final int tvWithdrawContent = 2131430356;

  public static final int tvWithdrawTitle = 2131430357;

  public static final int tvWithdrawal = 2131430358;

  public static final int tvWrong = 2131430359;

  /**
   * tv_Time (2131430360) and tvTime (2131430287) differ only in the underscore, and time
   * (2131429565) is a third constant. tv_Time comes first among the tv_ names because uppercase
   * 'T' is lower than every lowercase letter.
   */
  public static final int tv_Time = 2131430360;

  public static final int tv_bullet_point = 2131430361;

  public static final int tv_confirmation_desc = 2131430364;

  public static final int tv_confirmation_image_caption = 2131430365;

  public static final int tv_confirmation_title = 2131430366;

  public static final int tv_consent_item = 2131430367;

  public static final int tv_content = 2131430368;

  public static final int tv_country = 2131430369;

  public static final int tv_country_selection_title = 2131430370;

  public static final int tv_country_selection_value = 2131430371;

  public static final int tv_description = 2131430376;

  public static final int tv_description_container = 2131430377;

  public static final int tv_description_selection = 2131430378;

  public static final int tv_document = 2131430379;

  public static final int tv_document_selection_title = 2131430380;

  public static final int tv_face_retry_title = 2131430382;

  public static final int tv_fullScreen = 2131430383;

  public static final int tv_item_name = 2131430394;

  public static final int tv_letter = 2131430396;

  public static final int tv_loading_description = 2131430399;

  public static final int tv_loading_title = 2131430400;

  public static final int tv_name = 2131430404;

  public static final int tv_passive_consent = 2131430411;

  public static final int tv_progress_caption = 2131430412;

  public static final int tv_progress_percentage = 2131430413;

  public static final int tv_prompt = 2131430414;

  public static final int tv_refresh_title = 2131430415;

  public static final int tv_scan_title = 2131430416;

  public static final int tv_subtitle = 2131430418;

  public static final int tv_title = 2131430423;

  public static final int tv_title_reject_tips = 2131430424;

  public static final int tv_title_selection = 2131430425;

  public static final int tv_upload_desc = 2131430427;

  public static final int tv_upload_title = 2131430428;

  /**
   * twenty is 2131430430, after tv_upload_title (2131430428), so 2131430429 is skipped. "tw" sorts
   * after every "tv" name, whatever follows.
   */
  public static final int twenty = 2131430430;

  public static final int txt_title = 2131430431;

  public static final int unchecked = 2131430432;

  public static final int uniform = 2131430433;

  public static final int unknown = 2131430434;

  public static final int unlabeled = 2131430435;

  public static final int unremind_confirm = 2131430436;

  public static final int up = 2131430437;

  public static final int update = 2131430438;

  public static final int update_avatar = 2131430439;

  public static final int update_avatar_container = 2131430440;

  public static final int uploadDocumentFragment = 2131430441;

  public static final int uploadIcon = 2131430442;

  public static final int upload_digital_identity_layout = 2131430443;

  public static final int upload_document_layout = 2131430444;

  public static final int useLogo = 2131430445;

  public static final int userName = 2131430446;

  public static final int userPass = 2131430447;

  public static final int user_name_container = 2131430448;

  public static final int value = 2131430451;

  public static final int variantFragment = 2131430452;

  public static final int verifyBonusView = 2131430453;

  public static final int verifyBonusView2 = 2131430454;

  public static final int verifyCode = 2131430455;

  public static final int vertical = 2131430456;

  public static final int vertical_only = 2131430459;

  public static final int viewCheckArea = 2131430466;

  public static final int viewContainer = 2131430467;

  public static final int viewFlipper = 2131430471;

  public static final int viewPlaceHolder = 2131430477;

  public static final int view_offset_helper = 2131430479;

  public static final int view_root = 2131430480;

  public static final int view_transition = 2131430482;

  public static final int view_tree_lifecycle_owner = 2131430483;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131430484;

  public static final int view_tree_saved_state_registry_owner = 2131430485;

  public static final int view_tree_view_model_store_owner = 2131430486;

  public static final int viewfinderView = 2131430487;

  public static final int visible = 2131430488;

  public static final int visible_removing_fragment_view_tag = 2131430489;

  /**
   * visible_removing_fragment_view_tag is 2131430489 and vp_main is 2131430494, so four numbers,
   * 2131430490 to 2131430493, are not held by any constant here.
   */
  public static final int vp_main = 2131430494;

  public static final int vp_month = 2131430495;

  public static final int vp_week = 2131430496;

  public static final int warning = 2131430499;

  public static final int webContainer = 2131430500;

  public static final int webView = 2131430501;

  public static final int webViewFl = 2131430502;

  public static final int webViewLty = 2131430503;

  public static final int web_verification_view = 2131430504;

  public static final int west = 2131430505;

  public static final int wide = 2131430506;

  public static final int withText = 2131430507;

  public static final int with_icon = 2131430508;

  public static final int withinBounds = 2131430509;

  public static final int worm = 2131430510;

  public static final int wrap = 2131430511;

  public static final int wrap_content = 2131430512;

  public static final int wrap_content_constrained = 2131430513;

  public static final int x_left = 2131430514;

  public static final int x_right = 2131430515;

  public static final int yearMonthDay = 2131430516;

  public static final int yearMonthDayHourMinute = 2131430517;

  public static final int zalo_version = 2131430518;

  public static final int zalosdk_back_control = 2131430519;

  public static final int zalosdk_cancel_ctl = 2131430520;

  public static final int zalosdk_close_ctl = 2131430521;

  public static final int zalosdk_indicator_ctl = 2131430522;

  public static final int zalosdk_login_webview = 2131430523;

  public static final int zalosdk_message_ctl = 2131430524;

  public static final int zalosdk_ok_ctl = 2131430525;

  public static final int zalosdk_process_dialog_ctl = 2131430526;

  public static final int zalosdk_progress = 2131430527;

  public static final int zalosdk_retry_ctl = 2131430528;

  public static final int zalosdk_share_feed = 2131430529;

  public static final int zalosdk_share_zalo = 2131430530;

  public static final int zalosdk_status_ctl = 2131430531;

  public static final int zalosdk_toolbar = 2131430532;

  public static final int zalosdk_transaction_ctl = 2131430533;

  public static final int zalosdk_txt_title = 2131430534;

  public static final int zalosdk_web_view = 2131430535;

  /**
   * At 2131430536 this is the highest value in the class, 16053111 below Integer.MAX_VALUE
   * (2147483647). Every value here therefore fits in a positive int, and adding a small offset to
   * any of them cannot overflow.
   */
  public static final int zalosdk_weblogin_container = 2131430536;
}
