/*
 * Holds named int constants and nothing else: there are no methods, no instances and no mutable
 * state, so nothing has to be called in any order. Each value starts with the same upper half,
 * 0x7f0b, and differs only in its low 16 bits. Down the table the names run in character-code
 * order and the values rise with them, so no two constants share a value.
 */
package com.zalnotix.module.information;

/**
 * Declared final with only static final members, so there is nothing to subclass or override.
 * Every use elsewhere is a plain static field reference of type int.
 */
public final class R$id {

    /**
     * The only constructor is private, so code outside this class cannot write new R$id(). An
     * instance would carry no state anyway, because every member is static.
     */
    private R$id() {}

    /**
     * The lowest value in the table, 0x7f0b0000, is 127 * 16777216 + 11 * 65536 = 2131427328 in
     * decimal, which is how it prints in a log or debugger. The top byte 0x7f is below 0x80, so
     * the sign bit is clear and every value here is a positive int.
     */
    public static final int ALT = 0x7f0b0000;

    /**
     * Each field is static, final, of primitive type and initialised with a constant expression,
     * so it is a constant variable. Java copies such values into the class files of the code that
     * reads them at compile time. If a value here changes, those callers keep the old number until
     * they are recompiled as well.
     */
    public static final int ANIMATION_TAG = 0x7f0b0001;

    /**
     * The names sort by character code, so capitals come before lower case. BOTTOM_START
     * (0x7f0b0003) therefore precedes BaseQuickAdapter_databinding_support (0x7f0b0004), because
     * 'O' (0x4F) comes before 'a' (0x61).
     */
    public static final int BOTTOM_END = 0x7f0b0002;

    public static final int BOTTOM_START = 0x7f0b0003;

    /**
     * The four BaseQuickAdapter_* constants run 0x7f0b0004 to 0x7f0b0007 with no gaps. Their
     * suffixes (databinding, dragging, swiping, viewholder) are in alphabetical order, and that
     * order, not any meaning of the suffix, decides which value each one gets.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f0b0004;

    public static final int BaseQuickAdapter_dragging_support = 0x7f0b0005;

    public static final int BaseQuickAdapter_swiping_support = 0x7f0b0006;

    public static final int BaseQuickAdapter_viewholder_support = 0x7f0b0007;

    /**
     * Buy is 0x7f0b0008 and the next constant, CHAT, is 0x7f0b000a, so 0x7f0b0009 belongs to no
     * field in this class. Neighbouring names do not mean neighbouring values, and one constant
     * cannot be derived from another by adding an offset.
     */
    public static final int Buy = 0x7f0b0008;

    public static final int CHAT = 0x7f0b000a;

    public static final int CTRL = 0x7f0b000b;

    public static final int FUNCTION = 0x7f0b000c;

    /**
     * FixedBehind (0x7f0b000d) follows FUNCTION (0x7f0b000c) because the second character 'U'
     * (0x55) sorts before 'i' (0x69). Mixed-case names therefore interleave in ways plain
     * alphabetical reading would not expect.
     */
    public static final int FixedBehind = 0x7f0b000d;

    public static final int FixedFront = 0x7f0b000e;

    /**
     * META is 0x7f0b0010, while FixedFront just above it is 0x7f0b000e. The single skipped value
     * shows again that the table is sparse.
     */
    public static final int META = 0x7f0b0010;

    public static final int MatchLayout = 0x7f0b0011;

    public static final int NO_DEBUG = 0x7f0b0012;

    public static final int QUOTATION = 0x7f0b0013;

    /**
     * RlTitle begins with a capital R and sorts among the upper-case names near the top. It is a
     * separate field from rlTitleContent further down (0x7f0b06b6), and Java identifiers are
     * case-sensitive, so the two are never interchangeable.
     */
    public static final int RlTitle = 0x7f0b0015;

    public static final int SHIFT = 0x7f0b0016;

    public static final int SHOW_ALL = 0x7f0b0017;

    public static final int SHOW_PATH = 0x7f0b0018;

    public static final int SHOW_PROGRESS = 0x7f0b0019;

    public static final int SYM = 0x7f0b001a;

    /**
     * Scale (0x7f0b001b) and scale (0x7f0b0706, further down) differ only in the case of their
     * first letter. Both compile wherever an int is expected, so picking the wrong one gives no
     * error and silently yields a different number.
     */
    public static final int Scale = 0x7f0b001b;

    public static final int Sell = 0x7f0b001c;

    public static final int TOP_END = 0x7f0b001d;

    public static final int TOP_START = 0x7f0b001e;

    /**
     * Translate is the last of the names that start with a capital, at 0x7f0b001f. The first
     * lower-case name, above, is 0x7f0b0021.
     */
    public static final int Translate = 0x7f0b001f;

    public static final int above = 0x7f0b0021;

    public static final int above_bottom_sheet_container = 0x7f0b0022;

    /**
     * acc_password (0x7f0b0023) and acc_password_confirm (0x7f0b0024) are adjacent values. Each is
     * still its own constant, and a check for one does not match the other.
     */
    public static final int acc_password = 0x7f0b0023;

    public static final int acc_password_confirm = 0x7f0b0024;

    public static final int accelerate = 0x7f0b0025;

    public static final int accessibility_action_clickable_span = 0x7f0b0026;

    /**
     * The accessibility_custom_action_N constants cover 32 names with the consecutive values
     * 0x7f0b0027 through 0x7f0b0046. The suffixes sort as text, not as numbers, so action index N
     * cannot be computed as 0x7f0b0027 + N. A lookup by index has to go through the named fields.
     */
    public static final int accessibility_custom_action_0 = 0x7f0b0027;

    public static final int accessibility_custom_action_1 = 0x7f0b0028;

    /**
     * _10 gets 0x7f0b0029, between _1 (0x7f0b0028) and _11 (0x7f0b002a), because the text "10"
     * sorts before "2". Adding 10 to the _0 value, 0x7f0b0027 + 10 = 0x7f0b0031, lands on _18
     * instead.
     */
    public static final int accessibility_custom_action_10 = 0x7f0b0029;

    public static final int accessibility_custom_action_11 = 0x7f0b002a;

    public static final int accessibility_custom_action_12 = 0x7f0b002b;

    public static final int accessibility_custom_action_13 = 0x7f0b002c;

    public static final int accessibility_custom_action_14 = 0x7f0b002d;

    public static final int accessibility_custom_action_15 = 0x7f0b002e;

    public static final int accessibility_custom_action_16 = 0x7f0b002f;

    public static final int accessibility_custom_action_17 = 0x7f0b0030;

    public static final int accessibility_custom_action_18 = 0x7f0b0031;

    public static final int accessibility_custom_action_19 = 0x7f0b0032;

    /**
     * _2 is 0x7f0b0033, twelve above _0 (0x33 - 0x27 = 12), because _10 through _19 all sort
     * between _1 and _2.
     */
    public static final int accessibility_custom_action_2 = 0x7f0b0033;

    public static final int accessibility_custom_action_20 = 0x7f0b0034;

    public static final int accessibility_custom_action_21 = 0x7f0b0035;

    public static final int accessibility_custom_action_22 = 0x7f0b0036;

    public static final int accessibility_custom_action_23 = 0x7f0b0037;

    public static final int accessibility_custom_action_24 = 0x7f0b0038;

    public static final int accessibility_custom_action_25 = 0x7f0b0039;

    public static final int accessibility_custom_action_26 = 0x7f0b003a;

    public static final int accessibility_custom_action_27 = 0x7f0b003b;

    public static final int accessibility_custom_action_28 = 0x7f0b003c;

    public static final int accessibility_custom_action_29 = 0x7f0b003d;

    /**
     * _3 is 0x7f0b003e, which falls after _29 and before _30. All the twenties sort between "2"
     * and "3".
     */
    public static final int accessibility_custom_action_3 = 0x7f0b003e;

    public static final int accessibility_custom_action_30 = 0x7f0b003f;

    /**
     * _31 (0x7f0b0040) is the highest index but not the highest value. _4 through _9 follow it in
     * text order.
     */
    public static final int accessibility_custom_action_31 = 0x7f0b0040;

    public static final int accessibility_custom_action_4 = 0x7f0b0041;

    public static final int accessibility_custom_action_5 = 0x7f0b0042;

    public static final int accessibility_custom_action_6 = 0x7f0b0043;

    public static final int accessibility_custom_action_7 = 0x7f0b0044;

    public static final int accessibility_custom_action_8 = 0x7f0b0045;

    /**
     * _9 takes the top value of the group, 0x7f0b0046, and closes the 32-value run that started at
     * _0.
     */
    public static final int accessibility_custom_action_9 = 0x7f0b0046;

    public static final int account_row_icon = 0x7f0b0048;

    public static final int account_row_text = 0x7f0b0049;

    /**
     * action0 (0x7f0b004a) sorts before actionDown because the digit '0' (0x30) precedes 'D'
     * (0x44).
     */
    public static final int action0 = 0x7f0b004a;

    /**
     * actionDown, actionDownUp and actionUp (0x7f0b004b, 0x7f0b004c, 0x7f0b004e) come before every
     * action_* name, because capital letters precede '_' (0x5F). actionUp does not follow on
     * directly from actionDownUp: 0x7f0b004d is assigned to no field here.
     */
    public static final int actionDown = 0x7f0b004b;

    public static final int actionDownUp = 0x7f0b004c;

    public static final int actionUp = 0x7f0b004e;

    /**
     * action_bar through action_text hold 0x7f0b004f to 0x7f0b005f in one unbroken run. Each
     * suffix still has its own value, with no shared base.
     */
    public static final int action_bar = 0x7f0b004f;

    public static final int action_bar_activity_content = 0x7f0b0050;

    public static final int action_bar_container = 0x7f0b0051;

    public static final int action_bar_root = 0x7f0b0052;

    public static final int action_bar_spinner = 0x7f0b0053;

    public static final int action_bar_subtitle = 0x7f0b0054;

    public static final int action_bar_title = 0x7f0b0055;

    public static final int action_container = 0x7f0b0056;

    public static final int action_context_bar = 0x7f0b0057;

    public static final int action_divider = 0x7f0b0058;

    public static final int action_image = 0x7f0b0059;

    public static final int action_menu_divider = 0x7f0b005a;

    public static final int action_menu_presenter = 0x7f0b005b;

    public static final int action_mode_bar = 0x7f0b005c;

    public static final int action_mode_bar_stub = 0x7f0b005d;

    public static final int action_mode_close_button = 0x7f0b005e;

    public static final int action_text = 0x7f0b005f;

    /**
     * actions (0x7f0b0060) sorts after action_text (0x7f0b005f) because '_' (0x5F) precedes 's'
     * (0x73). A plural name is a separate field, not an alias of the action_* constants.
     */
    public static final int actions = 0x7f0b0060;

    public static final int active_consent_divider = 0x7f0b0061;

    public static final int activity_chooser_view_content = 0x7f0b0062;

    public static final int add = 0x7f0b0063;

    public static final int adjacent = 0x7f0b0064;

    public static final int adjust_height = 0x7f0b0065;

    public static final int adjust_width = 0x7f0b0066;

    public static final int alertTitle = 0x7f0b0068;

    public static final int align = 0x7f0b0069;

    public static final int aligned = 0x7f0b006a;

    /**
     * all, allStates, always, alwaysAllow and alwaysDisallow hold 0x7f0b006b to 0x7f0b006f in
     * order. Shorter names come before longer ones that begin the same way.
     */
    public static final int all = 0x7f0b006b;

    public static final int allStates = 0x7f0b006c;

    public static final int always = 0x7f0b006d;

    public static final int alwaysAllow = 0x7f0b006e;

    public static final int alwaysDisallow = 0x7f0b006f;

    public static final int android_pay = 0x7f0b0071;

    public static final int android_pay_dark = 0x7f0b0072;

    public static final int android_pay_light = 0x7f0b0073;

    public static final int android_pay_light_with_border = 0x7f0b0074;

    public static final int androidx_window_activity_scope = 0x7f0b0075;

    /**
     * animateToEnd is 0x7f0b0078, three above androidx_window_activity_scope (0x7f0b0075). Two
     * values fall between them that no field here holds.
     */
    public static final int animateToEnd = 0x7f0b0078;

    public static final int animateToStart = 0x7f0b0079;

    /**
     * The eight animationGuideline* constants run 0x7f0b007a to 0x7f0b0081. Each plain side name
     * sorts directly before its *Oval twin, so the pairs stay next to each other in value.
     */
    public static final int animationGuidelineBottom = 0x7f0b007a;

    public static final int animationGuidelineBottomOval = 0x7f0b007b;

    public static final int animationGuidelineEnd = 0x7f0b007c;

    public static final int animationGuidelineEndOval = 0x7f0b007d;

    public static final int animationGuidelineStart = 0x7f0b007e;

    public static final int animationGuidelineStartOval = 0x7f0b007f;

    public static final int animationGuidelineTop = 0x7f0b0080;

    public static final int animationGuidelineTopOval = 0x7f0b0081;

    public static final int animation_container = 0x7f0b0082;

    public static final int antiClockwise = 0x7f0b0084;

    public static final int anticipate = 0x7f0b0085;

    public static final int appear = 0x7f0b0086;

    public static final int arc = 0x7f0b0087;

    public static final int asConfigured = 0x7f0b0088;

    public static final int async = 0x7f0b0089;

    /**
     * auto is 0x7f0b008a and autoComplete is 0x7f0b008c, so a name that extends another is not
     * necessarily one above it.
     */
    public static final int auto = 0x7f0b008a;

    public static final int autoComplete = 0x7f0b008c;

    public static final int autoCompleteToEnd = 0x7f0b008d;

    public static final int autoCompleteToStart = 0x7f0b008e;

    public static final int auto_focus = 0x7f0b008f;

    public static final int automatic = 0x7f0b0090;

    public static final int axisRelative = 0x7f0b0093;

    public static final int back_form = 0x7f0b0094;

    public static final int back_form_cmnd = 0x7f0b0095;

    public static final int back_img_in = 0x7f0b0096;

    public static final int back_login_form = 0x7f0b0097;

    public static final int back_login_form_from_support = 0x7f0b0098;

    /**
     * bannerView is 0x7f0b009b and the next field, baseLayout, is 0x7f0b00ac. The difference is
     * 0xac - 0x9b = 17, so sixteen values in between belong to no field in this class.
     */
    public static final int bannerView = 0x7f0b009b;

    public static final int baseLayout = 0x7f0b00ac;

    public static final int base_popup_content_root = 0x7f0b00ad;

    public static final int baseline = 0x7f0b00ae;

    public static final int beginning = 0x7f0b00b1;

    public static final int below = 0x7f0b00b2;

    public static final int bestChoice = 0x7f0b00b3;

    public static final int birthday = 0x7f0b00b8;

    public static final int blankFragment = 0x7f0b00b9;

    public static final int blocking = 0x7f0b00ba;

    public static final int book_now = 0x7f0b00bb;

    public static final int both_month_week_view = 0x7f0b00bc;

    /**
     * bottom (0x7f0b00bd) and BOTTOM_END (0x7f0b0002) are unrelated constants even though one is
     * the upper-case form of the other's prefix. Comparing names without case would confuse them.
     */
    public static final int bottom = 0x7f0b00bd;

    public static final int bottomDivider = 0x7f0b00be;

    public static final int bottomToTop = 0x7f0b00c1;

    public static final int bottom_container = 0x7f0b00c2;

    public static final int bottom_padding = 0x7f0b00c3;

    public static final int bottom_sheet_scroll = 0x7f0b00c4;

    public static final int bounce = 0x7f0b00c5;

    public static final int box_count = 0x7f0b00c9;

    public static final int br_title = 0x7f0b00ca;

    public static final int browser_actions_header_text = 0x7f0b00cb;

    public static final int browser_actions_menu_item_icon = 0x7f0b00cc;

    public static final int browser_actions_menu_item_text = 0x7f0b00cd;

    public static final int browser_actions_menu_items = 0x7f0b00ce;

    public static final int browser_actions_menu_view = 0x7f0b00cf;

    public static final int bs_helpSheetLayout = 0x7f0b00d0;

    /**
     * btnCancel (0x7f0b00d2) and btn_cancel (0x7f0b00e9) differ only in camel case against
     * underscore and hold different values. Code that uses one in place of the other compiles and
     * refers to a different number.
     */
    public static final int btnCancel = 0x7f0b00d2;

    public static final int btnClose = 0x7f0b00d4;

    public static final int btnNegative = 0x7f0b00da;

    public static final int btnOperationNegative = 0x7f0b00dd;

    public static final int btnOperationPositive = 0x7f0b00de;

    public static final int btnPositive = 0x7f0b00df;

    /**
     * btn_action_primary (0x7f0b00e5) is the first of the btn_* names and follows btnPositive
     * (0x7f0b00df), because capitals sort before '_'.
     */
    public static final int btn_action_primary = 0x7f0b00e5;

    public static final int btn_action_secondary = 0x7f0b00e6;

    public static final int btn_add = 0x7f0b00e7;

    public static final int btn_bullet_point = 0x7f0b00e8;

    public static final int btn_cancel = 0x7f0b00e9;

    public static final int btn_choose_file = 0x7f0b00ea;

    public static final int btn_confirmation_negative = 0x7f0b00eb;

    public static final int btn_confirmation_positive = 0x7f0b00ec;

    public static final int btn_consent_switch = 0x7f0b00ed;

    public static final int btn_continue = 0x7f0b00ee;

    public static final int btn_face_retry = 0x7f0b00ef;

    public static final int btn_help = 0x7f0b00f0;

    public static final int btn_id_retry = 0x7f0b00f1;

    public static final int btn_nfc_retry = 0x7f0b00f2;

    public static final int btn_nfc_skip = 0x7f0b00f3;

    public static final int btn_picker_cancel = 0x7f0b00f4;

    public static final int btn_picker_done = 0x7f0b00f5;

    public static final int btn_retry = 0x7f0b00f6;

    public static final int btn_send_again = 0x7f0b00f8;

    public static final int btn_shutter = 0x7f0b00f9;

    public static final int btn_start = 0x7f0b00fa;

    public static final int btn_switchCamera = 0x7f0b00fb;

    /**
     * butt (0x7f0b0100) sorts before button (0x7f0b0101) because it is a prefix of it. The shorter
     * string always comes first in this ordering.
     */
    public static final int butt = 0x7f0b0100;

    public static final int button = 0x7f0b0101;

    public static final int buttonPanel = 0x7f0b0102;

    public static final int button_container = 0x7f0b0103;

    public static final int button_devider = 0x7f0b0104;

    public static final int buyButton = 0x7f0b0105;

    public static final int buy_now = 0x7f0b0108;

    public static final int buy_with = 0x7f0b0109;

    public static final int buy_with_google = 0x7f0b010a;

    public static final int bvp_layout_indicator = 0x7f0b010c;

    public static final int calendarBannerView = 0x7f0b010e;

    public static final int calendarRemind = 0x7f0b0110;

    public static final int calendarView = 0x7f0b0111;

    public static final int callMeasure = 0x7f0b0112;

    public static final int cameraPreview = 0x7f0b0113;

    public static final int cancel_action = 0x7f0b0114;

    public static final int cancel_button = 0x7f0b0115;

    public static final int cancel_submit_cmnd = 0x7f0b0116;

    public static final int card_overlay = 0x7f0b0118;

    public static final int carryVelocity = 0x7f0b011a;

    public static final int center = 0x7f0b011d;

    public static final int centerCrop = 0x7f0b011e;

    public static final int centerInside = 0x7f0b011f;

    public static final int centerSelectView = 0x7f0b0120;

    public static final int center_horizontal = 0x7f0b0121;

    public static final int center_vertical = 0x7f0b0122;

    public static final int centerbtn = 0x7f0b0123;

    /**
     * chain (0x7f0b0126) and chain2 (0x7f0b0127) are adjacent, but the unsuffixed name is not a
     * member 1 of a numbered series. It is simply the shorter string.
     */
    public static final int chain = 0x7f0b0126;

    public static final int chain2 = 0x7f0b0127;

    public static final int channel_back = 0x7f0b0129;

    public static final int channel_container = 0x7f0b012a;

    public static final int chbOnlyImportant = 0x7f0b0135;

    public static final int checkbox = 0x7f0b013c;

    public static final int checked = 0x7f0b013d;

    public static final int chipGuideline = 0x7f0b013f;

    public static final int chronometer = 0x7f0b0140;

    public static final int circle = 0x7f0b0141;

    public static final int circle_center = 0x7f0b0142;

    /**
     * clHeadBarRoot through clTagRoot hold 0x7f0b014c, 0x7f0b0150, 0x7f0b0155, 0x7f0b0157 and
     * 0x7f0b015d. The uneven steps of 4, 5, 2 and 6 show how far apart alphabetically close names
     * can sit.
     */
    public static final int clHeadBarRoot = 0x7f0b014c;

    public static final int clRightViewRoot = 0x7f0b0150;

    public static final int clStep2Root = 0x7f0b0155;

    public static final int clSummaryTop = 0x7f0b0157;

    public static final int clTagRoot = 0x7f0b015d;

    public static final int classic = 0x7f0b015f;

    public static final int clear_text = 0x7f0b0160;

    public static final int clickView = 0x7f0b0162;

    public static final int clip_horizontal = 0x7f0b0163;

    public static final int clip_vertical = 0x7f0b0164;

    public static final int clockwise = 0x7f0b0165;

    public static final int closest = 0x7f0b016b;

    public static final int cmnd_container = 0x7f0b016d;

    public static final int cmnd_input_container = 0x7f0b016e;

    public static final int cmnd_number = 0x7f0b016f;

    public static final int collapseActionView = 0x7f0b0170;

    public static final int color = 0x7f0b0171;

    public static final int com_facebook_body_frame = 0x7f0b0172;

    public static final int com_facebook_button_xout = 0x7f0b0173;

    public static final int com_facebook_device_auth_instructions = 0x7f0b0174;

    public static final int com_facebook_fragment_container = 0x7f0b0175;

    public static final int com_facebook_login_fragment_progress_bar = 0x7f0b0176;

    public static final int com_facebook_smart_instructions_0 = 0x7f0b0177;

    public static final int com_facebook_smart_instructions_or = 0x7f0b0178;

    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0b0179;

    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0b017a;

    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0b017b;

    public static final int compatible = 0x7f0b017c;

    public static final int compress = 0x7f0b017d;

    public static final int confirm_button = 0x7f0b017e;

    public static final int confirm_cmnd = 0x7f0b017f;

    public static final int confirmationFragment = 0x7f0b0180;

    public static final int confirmation_code = 0x7f0b0181;

    public static final int confirmation_layout = 0x7f0b0182;

    public static final int confirmation_view = 0x7f0b0183;

    public static final int consent_item_container = 0x7f0b0184;

    public static final int constraint = 0x7f0b0185;

    /**
     * container (0x7f0b0186) and content (0x7f0b0187) are adjacent in value and close in spelling.
     * Each lookup must name the right one, since neither stands in for the other.
     */
    public static final int container = 0x7f0b0186;

    public static final int content = 0x7f0b0187;

    public static final int contentPanel = 0x7f0b0188;

    public static final int contiguous = 0x7f0b0189;

    public static final int continuousVelocity = 0x7f0b018a;

    public static final int controlsGuidelineEnd = 0x7f0b018b;

    public static final int controlsGuidelineTop = 0x7f0b018c;

    public static final int coordinator = 0x7f0b018d;

    public static final int cos = 0x7f0b018f;

    public static final int counterclockwise = 0x7f0b0190;

    public static final int countresend = 0x7f0b0191;

    public static final int countrySelectionFragment = 0x7f0b0192;

    public static final int cpi_extraction = 0x7f0b0195;

    public static final int cpi_processing = 0x7f0b0196;

    public static final int cradle = 0x7f0b0199;

    public static final int cslHeader = 0x7f0b01a3;

    public static final int cslShare = 0x7f0b01af;

    public static final int cslShareContent = 0x7f0b01b0;

    public static final int currentState = 0x7f0b01c0;

    public static final int custom = 0x7f0b01c1;

    public static final int customPanel = 0x7f0b01c2;

    public static final int custom_service = 0x7f0b01c4;

    public static final int cut = 0x7f0b01c5;

    public static final int cvCalenderView = 0x7f0b01c7;

    public static final int cvImgRoot = 0x7f0b01c8;

    public static final int dark = 0x7f0b01c9;

    public static final int dash = 0x7f0b01ca;

    /**
     * dateHourMinute (0x7f0b01cc) and dateTime (0x7f0b01cd) sort by the letter after "date": 'H'
     * precedes 'T'.
     */
    public static final int dateHourMinute = 0x7f0b01cc;

    public static final int dateTime = 0x7f0b01cd;

    public static final int date_picker_actions = 0x7f0b01ce;

    public static final int decelerate = 0x7f0b01d0;

    public static final int decelerateAndComplete = 0x7f0b01d1;

    public static final int decor_content_parent = 0x7f0b01d2;

    public static final int default_activity_button = 0x7f0b01d4;

    public static final int default_mode = 0x7f0b01d5;

    public static final int deltaRelative = 0x7f0b01d6;

    public static final int design_bottom_sheet = 0x7f0b01da;

    public static final int design_menu_item_action_area = 0x7f0b01db;

    public static final int design_menu_item_action_area_stub = 0x7f0b01dc;

    public static final int design_menu_item_text = 0x7f0b01dd;

    public static final int design_navigation_view = 0x7f0b01de;

    public static final int diVendorFragment = 0x7f0b01e2;

    public static final int dialog_button = 0x7f0b01e3;

    public static final int dialog_sure_btn = 0x7f0b01e4;

    public static final int dialog_tilte = 0x7f0b01e5;

    public static final int did_file_container = 0x7f0b01e6;

    public static final int did_help_image_container = 0x7f0b01e7;

    public static final int digitalIdentityFragment = 0x7f0b01e8;

    public static final int digitalIdentitySelectionFragment = 0x7f0b01e9;

    public static final int disableHome = 0x7f0b01ec;

    public static final int disabled = 0x7f0b01f0;

    public static final int disjoint = 0x7f0b01f1;

    public static final int display_always = 0x7f0b01f2;

    public static final int divider = 0x7f0b01f3;

    public static final int dividerBottom = 0x7f0b01f6;

    public static final int dividerQRCode = 0x7f0b0200;

    public static final int doc_type_container = 0x7f0b0209;

    public static final int documentSelectionFragment = 0x7f0b020a;

    public static final int documents = 0x7f0b020b;

    public static final int donate_with = 0x7f0b020c;

    public static final int donate_with_google = 0x7f0b020d;

    /**
     * The eight drag* direction constants run 0x7f0b020f to 0x7f0b0216 in alphabetical order:
     * Anticlockwise, Clockwise, Down, End, Left, Right, Start, Up. The order of their values says
     * nothing about direction or angle.
     */
    public static final int dragAnticlockwise = 0x7f0b020f;

    public static final int dragClockwise = 0x7f0b0210;

    public static final int dragDown = 0x7f0b0211;

    public static final int dragEnd = 0x7f0b0212;

    public static final int dragLeft = 0x7f0b0213;

    public static final int dragRight = 0x7f0b0214;

    public static final int dragStart = 0x7f0b0215;

    public static final int dragUp = 0x7f0b0216;

    public static final int dropdown_menu = 0x7f0b0217;

    public static final int dtpvCurrentTime = 0x7f0b021b;

    public static final int dv_file_container = 0x7f0b021d;

    public static final int dv_photo_container = 0x7f0b021e;

    public static final int easeIn = 0x7f0b021f;

    public static final int easeInOut = 0x7f0b0220;

    public static final int easeOut = 0x7f0b0221;

    public static final int east = 0x7f0b0222;

    public static final int edge = 0x7f0b0223;

    public static final int edit_day = 0x7f0b0224;

    public static final int edit_query = 0x7f0b0225;

    public static final int edit_text_id = 0x7f0b0226;

    public static final int edti_activecode = 0x7f0b0228;

    public static final int edti_phonenumber = 0x7f0b0229;

    public static final int eidasHelpFragment = 0x7f0b022c;

    public static final int eidas_description = 0x7f0b022d;

    public static final int eidas_logo = 0x7f0b022e;

    public static final int eidas_title = 0x7f0b022f;

    public static final int elastic = 0x7f0b0231;

    public static final int emailPass = 0x7f0b0233;

    public static final int email_guard = 0x7f0b0235;

    public static final int email_guard_container = 0x7f0b0236;

    public static final int embed = 0x7f0b0237;

    public static final int empty_btn = 0x7f0b023a;

    public static final int empty_img = 0x7f0b023b;

    public static final int empty_text = 0x7f0b023c;

    /**
     * end (0x7f0b023d) and endToStart (0x7f0b0241) are four apart. start appears much later at
     * 0x7f0b0842, so paired opposites get no related values.
     */
    public static final int end = 0x7f0b023d;

    public static final int endToStart = 0x7f0b0241;

    public static final int end_divider = 0x7f0b0242;

    public static final int end_padder = 0x7f0b0243;

    public static final int enterAlways = 0x7f0b0244;

    public static final int enterAlwaysCollapsed = 0x7f0b0245;

    public static final int error = 0x7f0b0246;

    public static final int error_img = 0x7f0b0247;

    public static final int error_reload_btn = 0x7f0b0248;

    public static final int error_text = 0x7f0b0249;

    public static final int escape = 0x7f0b024a;

    public static final int etInput = 0x7f0b024d;

    public static final int etRealBirth = 0x7f0b0254;

    public static final int et_search = 0x7f0b0257;

    public static final int event_web_view = 0x7f0b0259;

    public static final int exitUntilCollapsed = 0x7f0b025a;

    public static final int expand = 0x7f0b025b;

    public static final int expand_activities_button = 0x7f0b025c;

    public static final int expanded_menu = 0x7f0b025d;

    public static final int face = 0x7f0b025e;

    public static final int faceHelpFragment = 0x7f0b025f;

    public static final int faceRetryFragment = 0x7f0b0260;

    public static final int face_help_angle_container = 0x7f0b0261;

    public static final int face_help_animation = 0x7f0b0262;

    public static final int face_help_animation_container = 0x7f0b0263;

    public static final int face_help_animation_view = 0x7f0b0264;

    public static final int face_help_center_container = 0x7f0b0265;

    public static final int face_help_lighting_container = 0x7f0b0266;

    public static final int face_retry_tips_container = 0x7f0b0267;

    public static final int fade = 0x7f0b0268;

    public static final int fake_root_view = 0x7f0b0269;

    /**
     * fifteen is 0x7f0b026a while five is 0x7f0b027d, so five has the larger value. The number
     * words order by spelling, not by the quantity they name, and the values do not encode those
     * quantities.
     */
    public static final int fifteen = 0x7f0b026a;

    public static final int fill = 0x7f0b026b;

    public static final int fillCenter = 0x7f0b026c;

    public static final int fillEnd = 0x7f0b026d;

    public static final int fillStart = 0x7f0b026e;

    public static final int fill_horizontal = 0x7f0b026f;

    public static final int fill_vertical = 0x7f0b0270;

    public static final int filled = 0x7f0b0271;

    public static final int fingerprint_description = 0x7f0b0272;

    public static final int fingerprint_error = 0x7f0b0273;

    public static final int fingerprint_icon = 0x7f0b0274;

    public static final int fingerprint_subtitle = 0x7f0b0275;

    public static final int first_day_of_month = 0x7f0b0276;

    public static final int first_image = 0x7f0b0277;

    public static final int fitCenter = 0x7f0b0278;

    public static final int fitEnd = 0x7f0b0279;

    public static final int fitStart = 0x7f0b027a;

    public static final int fitXY = 0x7f0b027c;

    /**
     * five (0x7f0b027d) sorts after fitXY (0x7f0b027c) because 'v' (0x76) follows 't' (0x74) at
     * the third character.
     */
    public static final int five = 0x7f0b027d;

    public static final int fixed = 0x7f0b027e;

    /**
     * flContainer (0x7f0b0287) through flThumbnail (0x7f0b029f) are spread over a range of 24
     * values with wide gaps, so fl* ids cannot be walked as a contiguous block.
     */
    public static final int flContainer = 0x7f0b0287;

    public static final int flContent = 0x7f0b0288;

    public static final int flFragmentMain = 0x7f0b028d;

    public static final int flPreview = 0x7f0b0296;

    public static final int flThumbnail = 0x7f0b029f;

    public static final int flash_light_ll = 0x7f0b02a2;

    public static final int flash_light_text = 0x7f0b02a3;

    public static final int flip = 0x7f0b02a4;

    public static final int floating = 0x7f0b02a5;

    public static final int forever = 0x7f0b02a7;

    public static final int form_devider = 0x7f0b02a8;

    public static final int form_email_container = 0x7f0b02a9;

    public static final int form_id_container = 0x7f0b02aa;

    public static final int form_pass_container = 0x7f0b02ab;

    public static final int fragment_container_view_tag = 0x7f0b02ac;

    public static final int fragment_item_list = 0x7f0b02ad;

    public static final int frameContent = 0x7f0b02ae;

    public static final int frameLayout = 0x7f0b02af;

    public static final int frost = 0x7f0b02b0;

    /**
     * fslAvailable through fslProfitOrLoss hold the consecutive values 0x7f0b02b1 to 0x7f0b02b6.
     * That is a fact about this table only, and adding or renaming a constant in between would
     * shift the values that follow.
     */
    public static final int fslAvailable = 0x7f0b02b1;

    public static final int fslBalance = 0x7f0b02b2;

    public static final int fslEquity = 0x7f0b02b3;

    public static final int fslMargin = 0x7f0b02b4;

    public static final int fslMarginLevel = 0x7f0b02b5;

    public static final int fslProfitOrLoss = 0x7f0b02b6;

    public static final int fullscreen_header = 0x7f0b02b8;

    public static final int gateway_root = 0x7f0b02ba;

    public static final int gender_female = 0x7f0b02bb;

    public static final int gender_male = 0x7f0b02bc;

    public static final int ghost_view = 0x7f0b02bd;

    public static final int ghost_view_holder = 0x7f0b02be;

    public static final int glide_custom_view_target_tag = 0x7f0b02bf;

    public static final int gone = 0x7f0b02c0;

    public static final int googleMaterial2 = 0x7f0b02c1;

    public static final int google_wallet_classic = 0x7f0b02c3;

    public static final int google_wallet_grayscale = 0x7f0b02c4;

    public static final int google_wallet_monochrome = 0x7f0b02c5;

    public static final int gpsView = 0x7f0b02c6;

    public static final int grayscale = 0x7f0b02ca;

    public static final int grid = 0x7f0b02cb;

    public static final int groupDef = 0x7f0b02cf;

    public static final int groupOperation = 0x7f0b02d6;

    public static final int group_divider = 0x7f0b02df;

    public static final int group_progress = 0x7f0b02e0;

    public static final int guideline = 0x7f0b02e6;

    public static final int hardware = 0x7f0b02eb;

    public static final int header_line = 0x7f0b02ef;

    public static final int header_title = 0x7f0b02f0;

    public static final int helper_root = 0x7f0b02f1;

    public static final int hide_ime_id = 0x7f0b02f4;

    public static final int holder_bg = 0x7f0b02f7;

    public static final int holo_dark = 0x7f0b02f8;

    public static final int holo_light = 0x7f0b02f9;

    /**
     * home (0x7f0b02fa) and homeAsUp (0x7f0b02fb) are consecutive only because homeAsUp begins
     * with home. No other relation between them can be read from the values.
     */
    public static final int home = 0x7f0b02fa;

    public static final int homeAsUp = 0x7f0b02fb;

    public static final int honorRequest = 0x7f0b0302;

    public static final int horizontal = 0x7f0b0303;

    public static final int horizontalDivider = 0x7f0b0304;

    public static final int horizontal_only = 0x7f0b0306;

    public static final int hybrid = 0x7f0b0309;

    public static final int ib_quit = 0x7f0b030a;

    public static final int ico_unremind_confirm = 0x7f0b030f;

    public static final int icon = 0x7f0b0310;

    public static final int icon_group = 0x7f0b0311;

    public static final int icon_only = 0x7f0b0312;

    /**
     * A field named id inside R$id, with value 0x7f0b0313, is referenced as R$id.id. Its name
     * matches the class name suffix but it is an ordinary constant like the rest.
     */
    public static final int id = 0x7f0b0313;

    public static final int idScanFragment = 0x7f0b0314;

    public static final int ifRoom = 0x7f0b0315;

    public static final int ignore = 0x7f0b0316;

    public static final int ignoreRequest = 0x7f0b0317;

    public static final int image = 0x7f0b031e;

    public static final int image_container = 0x7f0b0320;

    public static final int img_btn = 0x7f0b0324;

    public static final int img_close = 0x7f0b0325;

    public static final int img_crop = 0x7f0b0326;

    public static final int img_select = 0x7f0b0327;

    public static final int immediateStop = 0x7f0b0328;

    public static final int immersion_fits_layout_overlap = 0x7f0b0329;

    public static final int immersion_navigation_bar_view = 0x7f0b032a;

    public static final int immersion_status_bar_view = 0x7f0b032b;

    public static final int included = 0x7f0b032d;

    public static final int indeterminate = 0x7f0b032e;

    public static final int indicator = 0x7f0b032f;

    public static final int indicator_container = 0x7f0b0330;

    public static final int info = 0x7f0b0331;

    public static final int inline = 0x7f0b0333;

    public static final int inner = 0x7f0b0334;

    public static final int invisible = 0x7f0b0336;

    public static final int inward = 0x7f0b0337;

    public static final int italic = 0x7f0b033b;

    /**
     * itemDate (0x7f0b033c) and item_date (0x7f0b0342) are two distinct constants. Swapping camel
     * and underscore forms silently selects a different value.
     */
    public static final int itemDate = 0x7f0b033c;

    public static final int itemWeekDay = 0x7f0b0340;

    public static final int item_arrow = 0x7f0b0341;

    public static final int item_date = 0x7f0b0342;

    public static final int item_desc = 0x7f0b0343;

    public static final int item_icon = 0x7f0b0344;

    public static final int item_icon_holder = 0x7f0b0345;

    public static final int item_name = 0x7f0b0346;

    public static final int item_touch_helper_previous_elevation = 0x7f0b0347;

    public static final int item_weekend = 0x7f0b0348;

    /**
     * ivApp at 0x7f0b0357 opens the iv* camel-case names, and iv_animation_icon at 0x7f0b045a
     * opens the iv_* names about 250 values later. Capitals before '_' keeps the two families
     * apart.
     */
    public static final int ivApp = 0x7f0b0357;

    public static final int ivAppleStore = 0x7f0b0358;

    public static final int ivArrow = 0x7f0b0359;

    public static final int ivBack = 0x7f0b035c;

    public static final int ivCameraSwitch = 0x7f0b0366;

    public static final int ivChart = 0x7f0b0367;

    public static final int ivChat = 0x7f0b036f;

    public static final int ivChecked = 0x7f0b0372;

    public static final int ivClearSearch = 0x7f0b0376;

    public static final int ivClose = 0x7f0b0378;

    public static final int ivCloseDialog = 0x7f0b037a;

    public static final int ivCloseFloat = 0x7f0b037b;

    public static final int ivCountry = 0x7f0b0380;

    public static final int ivCountryIcon = 0x7f0b0381;

    public static final int ivDesc = 0x7f0b038a;

    public static final int ivDesc1 = 0x7f0b038b;

    public static final int ivDesc2 = 0x7f0b038c;

    public static final int ivEmotion = 0x7f0b0394;

    public static final int ivExpireOrCloseTime = 0x7f0b0399;

    public static final int ivFail = 0x7f0b039b;

    public static final int ivFlash = 0x7f0b039f;

    public static final int ivFlashSwitch = 0x7f0b03a0;

    public static final int ivFloat = 0x7f0b03a1;

    public static final int ivFull = 0x7f0b03a2;

    public static final int ivGoBack = 0x7f0b03a5;

    public static final int ivGoForward = 0x7f0b03a6;

    public static final int ivGooglePlay = 0x7f0b03a7;

    public static final int ivGptLogo = 0x7f0b03aa;

    public static final int ivHead = 0x7f0b03b0;

    public static final int ivHeadBar = 0x7f0b03b1;

    public static final int ivHeaderBar = 0x7f0b03b5;

    /**
     * ivIcon is 0x7f0b03b9, and ivIcon1 through ivIcon8 follow as 0x7f0b03ba to 0x7f0b03c1 with no
     * gaps. In this table ivIconN equals ivIcon1 + N - 1 for N from 1 to 8; for example ivIcon5 =
     * 0x7f0b03ba + 4 = 0x7f0b03be.
     */
    public static final int ivIcon = 0x7f0b03b9;

    public static final int ivIcon1 = 0x7f0b03ba;

    public static final int ivIcon2 = 0x7f0b03bb;

    public static final int ivIcon3 = 0x7f0b03bc;

    public static final int ivIcon4 = 0x7f0b03bd;

    public static final int ivIcon5 = 0x7f0b03be;

    public static final int ivIcon6 = 0x7f0b03bf;

    public static final int ivIcon7 = 0x7f0b03c0;

    public static final int ivIcon8 = 0x7f0b03c1;

    /**
     * ivLastMonth (0x7f0b03cb) and ivLastYear (0x7f0b03cc) are adjacent, while ivNextMonth and
     * ivNextYear sit at 0x7f0b03e4 and 0x7f0b03e5. Each forward and backward pair is consecutive
     * within itself but far from its counterpart.
     */
    public static final int ivLastMonth = 0x7f0b03cb;

    public static final int ivLastYear = 0x7f0b03cc;

    public static final int ivLeft = 0x7f0b03cd;

    public static final int ivLetterBubble = 0x7f0b03d2;

    public static final int ivLoading = 0x7f0b03d4;

    public static final int ivLogo = 0x7f0b03da;

    public static final int ivMacStore = 0x7f0b03dc;

    public static final int ivMask = 0x7f0b03e0;

    public static final int ivMultiLogin = 0x7f0b03e2;

    public static final int ivNextMonth = 0x7f0b03e4;

    public static final int ivNextYear = 0x7f0b03e5;

    public static final int ivOperation = 0x7f0b03ec;

    public static final int ivOperatorClose = 0x7f0b03ef;

    public static final int ivOperatorImg = 0x7f0b03f0;

    public static final int ivPending = 0x7f0b03f1;

    public static final int ivPhoto = 0x7f0b03f4;

    public static final int ivQRCode = 0x7f0b03fc;

    public static final int ivRefresh = 0x7f0b0409;

    public static final int ivRegister = 0x7f0b040b;

    public static final int ivResult = 0x7f0b040d;

    public static final int ivRight = 0x7f0b040e;

    public static final int ivRightArrow = 0x7f0b040f;

    public static final int ivScan = 0x7f0b0415;

    public static final int ivState = 0x7f0b0429;

    public static final int ivStateStep2 = 0x7f0b042a;

    public static final int ivStopLoss = 0x7f0b042e;

    public static final int ivStrategy = 0x7f0b042f;

    public static final int ivStrategyReport = 0x7f0b0431;

    public static final int ivSuccess = 0x7f0b0436;

    public static final int ivSummaryIcon = 0x7f0b0437;

    public static final int ivTakeProfit = 0x7f0b043d;

    public static final int ivThumbnail = 0x7f0b0443;

    public static final int ivTopHead = 0x7f0b0449;

    public static final int ivTrailingStopLoss = 0x7f0b044d;

    public static final int ivType = 0x7f0b044f;

    public static final int ivUpdate = 0x7f0b0451;

    public static final int ivVerticalDots = 0x7f0b0454;

    public static final int ivWinStore = 0x7f0b0456;

    public static final int iv_animation_icon = 0x7f0b045a;

    public static final int iv_animation_scrim = 0x7f0b045b;

    public static final int iv_card_animation = 0x7f0b045d;

    public static final int iv_checkmark = 0x7f0b045e;

    public static final int iv_face = 0x7f0b0460;

    public static final int iv_face_oval_background = 0x7f0b0461;

    public static final int iv_face_oval_outline = 0x7f0b0462;

    public static final int iv_face_oval_photinus_background = 0x7f0b0463;

    public static final int iv_face_oval_success = 0x7f0b0464;

    public static final int iv_face_retry_image = 0x7f0b0465;

    public static final int iv_id_card = 0x7f0b0466;

    public static final int iv_liveness_overlay = 0x7f0b0467;

    public static final int iv_loading_gradient = 0x7f0b0468;

    public static final int iv_loading_icon = 0x7f0b0469;

    public static final int iv_loading_plain = 0x7f0b046a;

    public static final int iv_phone = 0x7f0b046c;

    public static final int iv_plus_icon = 0x7f0b046d;

    public static final int iv_pp_cover = 0x7f0b046e;

    public static final int iv_pp_opened = 0x7f0b046f;

    public static final int iv_status = 0x7f0b0470;

    public static final int ixrerex_ic_face_oval_background = 0x7f0b0472;

    public static final int ixrerex_loadingView = 0x7f0b0473;

    public static final int ixrerex_nav_graph = 0x7f0b0474;

    public static final int jumpToEnd = 0x7f0b0475;

    public static final int jumpToStart = 0x7f0b0476;

    public static final int labeled = 0x7f0b0479;

    public static final int language_section = 0x7f0b047a;

    public static final int large = 0x7f0b047b;

    public static final int last_select_day = 0x7f0b0481;

    public static final int last_select_day_ignore_current = 0x7f0b0482;

    public static final int lavLoad = 0x7f0b0488;

    public static final int layout = 0x7f0b048d;

    public static final int layout_country_selection = 0x7f0b048e;

    public static final int layout_description_container = 0x7f0b048f;

    public static final int layout_did_method = 0x7f0b0490;

    public static final int layout_dv_method = 0x7f0b0491;

    public static final int left = 0x7f0b0492;

    public static final int leftToRight = 0x7f0b0494;

    public static final int left_padding = 0x7f0b0495;

    public static final int legacy = 0x7f0b0496;

    public static final int light = 0x7f0b0497;

    /**
     * line (0x7f0b0498), line1 (0x7f0b0499) and line3 (0x7f0b049a) are consecutive even though no
     * line2 field exists here. A suffix number says nothing about the value.
     */
    public static final int line = 0x7f0b0498;

    public static final int line1 = 0x7f0b0499;

    public static final int line3 = 0x7f0b049a;

    public static final int linear = 0x7f0b049d;

    public static final int listMode = 0x7f0b049e;

    public static final int listView1 = 0x7f0b049f;

    public static final int list_item = 0x7f0b04a0;

    public static final int livenessScanFragment = 0x7f0b04a1;

    public static final int liveness_overlay_bg = 0x7f0b04a2;

    public static final int liveness_overlay_main = 0x7f0b04a3;

    public static final int liveness_overlay_outer = 0x7f0b04a4;

    public static final int liveness_overlay_root = 0x7f0b04a5;

    public static final int llDataRoot = 0x7f0b04af;

    public static final int llEmotionRoot = 0x7f0b04b5;

    public static final int llGpsPosition = 0x7f0b04b8;

    public static final int llGptCardBg = 0x7f0b04b9;

    public static final int llGptCardStroke = 0x7f0b04ba;

    public static final int llGptSection = 0x7f0b04bb;

    public static final int llLevelRoot = 0x7f0b04c5;

    public static final int llNewsDailyChange = 0x7f0b04c9;

    public static final int llNewsSection = 0x7f0b04ca;

    public static final int llNewsViewMore = 0x7f0b04cb;

    public static final int llOpenNotify = 0x7f0b04cd;

    public static final int llRefreshRoot = 0x7f0b04da;

    /**
     * llRoot (0x7f0b04de) and ll_root (0x7f0b04fd) are separate fields 31 apart. The same
     * root-name pair appears again for rl* and lower-case forms.
     */
    public static final int llRoot = 0x7f0b04de;

    public static final int llSourceRoot = 0x7f0b04e3;

    public static final int llSummaryCard = 0x7f0b04eb;

    public static final int llSummarySection = 0x7f0b04ec;

    public static final int llSymbolRoot = 0x7f0b04ee;

    public static final int llTabRoot = 0x7f0b04f0;

    public static final int llTitleView = 0x7f0b04f4;

    public static final int llViewMore = 0x7f0b04f8;

    public static final int ll_container = 0x7f0b04fa;

    public static final int ll_date = 0x7f0b04fc;

    public static final int ll_root = 0x7f0b04fd;

    public static final int ll_top = 0x7f0b04ff;

    public static final int ll_week = 0x7f0b0500;

    /**
     * The three load_more_* constants (0x7f0b0501 to 0x7f0b0503) sort as end, fail, loading, so
     * their order follows spelling rather than any sequence of load states.
     */
    public static final int load_more_load_end_view = 0x7f0b0501;

    public static final int load_more_load_fail_view = 0x7f0b0502;

    public static final int load_more_loading_view = 0x7f0b0503;

    public static final int loadingContainer = 0x7f0b0504;

    public static final int loadingLayout = 0x7f0b0505;

    public static final int loadingTV = 0x7f0b0506;

    public static final int loading_progress = 0x7f0b0508;

    public static final int loading_text = 0x7f0b0509;

    public static final int local_video_section = 0x7f0b050a;

    public static final int local_video_view = 0x7f0b050b;

    public static final int locale = 0x7f0b050c;

    public static final int loginContainer = 0x7f0b050d;

    public static final int loginZingIDForm = 0x7f0b050f;

    public static final int login_form = 0x7f0b0510;

    public static final int logo_only = 0x7f0b0511;

    public static final int lottieAnimationView = 0x7f0b0512;

    public static final int lottie_layer_name = 0x7f0b0514;

    public static final int ltr = 0x7f0b0515;

    public static final int m3_side_sheet = 0x7f0b0516;

    public static final int markwon_drawables_scheduler = 0x7f0b051b;

    public static final int markwon_drawables_scheduler_last_text_hashcode = 0x7f0b051c;

    public static final int marquee = 0x7f0b051d;

    public static final int masked = 0x7f0b051f;

    public static final int match_constraint = 0x7f0b0520;

    /**
     * match_parent (0x7f0b0521) sorts after match_constraint (0x7f0b0520): 'p' follows 'c' at the
     * seventh character. wrap_content, near the end, is unrelated in value.
     */
    public static final int match_parent = 0x7f0b0521;

    public static final int material = 0x7f0b0522;

    /**
     * The material_* run from 0x7f0b0523 to 0x7f0b0536 has no gaps, but its values still depend on
     * alphabetical position alone. clock_period_am_button and clock_period_pm_button differ by one
     * only because 'a' and 'p' are the only letters that differ.
     */
    public static final int material_clock_display = 0x7f0b0523;

    public static final int material_clock_display_and_toggle = 0x7f0b0524;

    public static final int material_clock_face = 0x7f0b0525;

    public static final int material_clock_hand = 0x7f0b0526;

    public static final int material_clock_level = 0x7f0b0527;

    public static final int material_clock_period_am_button = 0x7f0b0528;

    public static final int material_clock_period_pm_button = 0x7f0b0529;

    public static final int material_clock_period_toggle = 0x7f0b052a;

    public static final int material_hour_text_input = 0x7f0b052b;

    public static final int material_hour_tv = 0x7f0b052c;

    public static final int material_label = 0x7f0b052d;

    public static final int material_minute_text_input = 0x7f0b052e;

    public static final int material_minute_tv = 0x7f0b052f;

    public static final int material_textinput_timepicker = 0x7f0b0530;

    public static final int material_timepicker_cancel_button = 0x7f0b0531;

    public static final int material_timepicker_container = 0x7f0b0532;

    public static final int material_timepicker_mode_button = 0x7f0b0533;

    public static final int material_timepicker_ok_button = 0x7f0b0534;

    public static final int material_timepicker_view = 0x7f0b0535;

    public static final int material_value_index = 0x7f0b0536;

    public static final int matrix = 0x7f0b0537;

    public static final int media_actions = 0x7f0b0538;

    public static final int media_controller_compat_view_tag = 0x7f0b0539;

    public static final int message = 0x7f0b053a;

    public static final int messenger_send_button = 0x7f0b053b;

    public static final int methodSelectionFragment = 0x7f0b053c;

    public static final int miTab = 0x7f0b053d;

    public static final int middle = 0x7f0b053f;

    public static final int middleView = 0x7f0b0540;

    public static final int mini = 0x7f0b0544;

    public static final int ml_loading_view = 0x7f0b0547;

    public static final int mlkit_camera_auto_focus = 0x7f0b0548;

    public static final int mlkit_camera_ha_quit = 0x7f0b0549;

    public static final int mlkit_camera_picture_ha_begin = 0x7f0b054a;

    public static final int mlkit_camera_picture_ha_end = 0x7f0b054b;

    public static final int mlkit_camera_preview_ha_begin = 0x7f0b054c;

    public static final int mlkit_camera_preview_ha_end = 0x7f0b054d;

    public static final int mode_all = 0x7f0b0551;

    public static final int mode_fix = 0x7f0b0552;

    public static final int mode_only_current = 0x7f0b0553;

    public static final int mon = 0x7f0b0554;

    public static final int monochrome = 0x7f0b0555;

    public static final int month_grid = 0x7f0b0556;

    public static final int month_navigation_bar = 0x7f0b0557;

    public static final int month_navigation_fragment_toggle = 0x7f0b0558;

    public static final int month_navigation_next = 0x7f0b0559;

    public static final int month_navigation_previous = 0x7f0b055a;

    public static final int month_title = 0x7f0b055b;

    public static final int motion_base = 0x7f0b055c;

    /**
     * The mtrl_* constants cover 0x7f0b0564 to 0x7f0b057a. calendar, card, child, internal,
     * motion, picker and view sort in that alphabetical order, which is not any display order.
     */
    public static final int mtrl_anchor_parent = 0x7f0b0564;

    public static final int mtrl_calendar_day_selector_frame = 0x7f0b0565;

    public static final int mtrl_calendar_days_of_week = 0x7f0b0566;

    public static final int mtrl_calendar_frame = 0x7f0b0567;

    public static final int mtrl_calendar_main_pane = 0x7f0b0568;

    public static final int mtrl_calendar_months = 0x7f0b0569;

    public static final int mtrl_calendar_selection_frame = 0x7f0b056a;

    public static final int mtrl_calendar_text_input_frame = 0x7f0b056b;

    public static final int mtrl_calendar_year_selector_frame = 0x7f0b056c;

    public static final int mtrl_card_checked_layer_id = 0x7f0b056d;

    public static final int mtrl_child_content_container = 0x7f0b056e;

    public static final int mtrl_internal_children_alpha_tag = 0x7f0b056f;

    public static final int mtrl_motion_snapshot_view = 0x7f0b0570;

    public static final int mtrl_picker_fullscreen = 0x7f0b0571;

    public static final int mtrl_picker_header = 0x7f0b0572;

    public static final int mtrl_picker_header_selection_text = 0x7f0b0573;

    public static final int mtrl_picker_header_title_and_selection = 0x7f0b0574;

    public static final int mtrl_picker_header_toggle = 0x7f0b0575;

    public static final int mtrl_picker_text_input_date = 0x7f0b0576;

    public static final int mtrl_picker_text_input_range_end = 0x7f0b0577;

    public static final int mtrl_picker_text_input_range_start = 0x7f0b0578;

    public static final int mtrl_picker_title_text = 0x7f0b0579;

    public static final int mtrl_view_tag_bottom_padding = 0x7f0b057a;

    public static final int multi_mode = 0x7f0b057d;

    public static final int multi_page = 0x7f0b057e;

    public static final int multi_page_overlap = 0x7f0b057f;

    public static final int multi_page_scale = 0x7f0b0580;

    public static final int multiply = 0x7f0b0581;

    /**
     * name is 0x7f0b05a8 while the multiply field above it is 0x7f0b0581. That gap of 0x27 = 39 is
     * one of the widest in the table.
     */
    public static final int name = 0x7f0b05a8;

    public static final int nav_controller_view_tag = 0x7f0b05aa;

    public static final int nav_host_fragment = 0x7f0b05ab;

    public static final int nav_host_fragment_container = 0x7f0b05ac;

    public static final int navigation_bar_item_active_indicator_view = 0x7f0b05ad;

    public static final int navigation_bar_item_icon_container = 0x7f0b05ae;

    public static final int navigation_bar_item_icon_view = 0x7f0b05af;

    public static final int navigation_bar_item_labels_group = 0x7f0b05b0;

    public static final int navigation_bar_item_large_label_view = 0x7f0b05b1;

    public static final int navigation_bar_item_small_label_view = 0x7f0b05b2;

    public static final int navigation_header_container = 0x7f0b05b3;

    public static final int never = 0x7f0b05b5;

    public static final int neverCompleteToEnd = 0x7f0b05b6;

    public static final int neverCompleteToStart = 0x7f0b05b7;

    public static final int never_display = 0x7f0b05b8;

    public static final int newsSourceDivider = 0x7f0b05b9;

    public static final int next = 0x7f0b05ba;

    public static final int nfcScanFragment = 0x7f0b05bb;

    public static final int nfc_animation_view = 0x7f0b05bc;

    public static final int noState = 0x7f0b05be;

    public static final int no_network_img = 0x7f0b05bf;

    public static final int no_network_reload_btn = 0x7f0b05c0;

    public static final int no_network_text = 0x7f0b05c1;

    /**
     * none (0x7f0b05c2) and normal (0x7f0b05c3) are consecutive because they share the prefix "no"
     * and then 'n' precedes 'r'.
     */
    public static final int none = 0x7f0b05c2;

    public static final int normal = 0x7f0b05c3;

    public static final int north = 0x7f0b05c4;

    public static final int notification_background = 0x7f0b05c5;

    public static final int notification_main_column = 0x7f0b05c6;

    public static final int notification_main_column_container = 0x7f0b05c7;

    public static final int nsvContent = 0x7f0b05cd;

    /**
     * off (0x7f0b05d4) and on (0x7f0b05d5) are consecutive by spelling. Neither value is a boolean
     * flag, and neither is zero or one.
     */
    public static final int off = 0x7f0b05d4;

    public static final int on = 0x7f0b05d5;

    /**
     * one (0x7f0b05d7) has no numeric link to its name, in the same way as five and fifteen above.
     */
    public static final int one = 0x7f0b05d7;

    public static final int only_month_view = 0x7f0b05d8;

    public static final int only_week_view = 0x7f0b05d9;

    public static final int open_graph = 0x7f0b05dd;

    public static final int open_photo = 0x7f0b05de;

    public static final int open_search_bar_text_view = 0x7f0b05df;

    public static final int open_search_view_background = 0x7f0b05e0;

    public static final int open_search_view_clear_button = 0x7f0b05e1;

    public static final int open_search_view_content_container = 0x7f0b05e2;

    public static final int open_search_view_divider = 0x7f0b05e3;

    public static final int open_search_view_dummy_toolbar = 0x7f0b05e4;

    public static final int open_search_view_edit_text = 0x7f0b05e5;

    public static final int open_search_view_header_container = 0x7f0b05e6;

    public static final int open_search_view_root = 0x7f0b05e7;

    public static final int open_search_view_scrim = 0x7f0b05e8;

    public static final int open_search_view_search_prefix = 0x7f0b05e9;

    public static final int open_search_view_status_bar_spacer = 0x7f0b05ea;

    public static final int open_search_view_toolbar = 0x7f0b05eb;

    public static final int open_search_view_toolbar_container = 0x7f0b05ec;

    public static final int outer = 0x7f0b05f5;

    public static final int outline = 0x7f0b05f6;

    public static final int outward = 0x7f0b05f7;

    public static final int overlay_crop = 0x7f0b05f9;

    public static final int overshoot = 0x7f0b05fa;

    public static final int packed = 0x7f0b05fb;

    public static final int page = 0x7f0b05fc;

    public static final int parallax = 0x7f0b05fe;

    public static final int parent = 0x7f0b05ff;

    public static final int parent0 = 0x7f0b0600;

    public static final int parent1 = 0x7f0b0601;

    public static final int parentPanel = 0x7f0b0602;

    public static final int parentRelative = 0x7f0b0603;

    public static final int parent_matrix = 0x7f0b0604;

    public static final int pass_container = 0x7f0b0605;

    public static final int passive_consent_container = 0x7f0b0606;

    public static final int passive_consent_divider = 0x7f0b0607;

    public static final int password_toggle = 0x7f0b0608;

    public static final int path = 0x7f0b0609;

    public static final int pathRelative = 0x7f0b060a;

    public static final int pay_button_logo = 0x7f0b060b;

    public static final int pay_button_view = 0x7f0b060c;

    public static final int payment_method_container = 0x7f0b060d;

    public static final int percent = 0x7f0b0610;

    public static final int performance = 0x7f0b0612;

    /**
     * phoneNumber (0x7f0b0614) and phone_number (0x7f0b0615) differ by one and are otherwise
     * unrelated. Passing the wrong one to an int parameter compiles without warning.
     */
    public static final int phoneNumber = 0x7f0b0614;

    public static final int phone_number = 0x7f0b0615;

    public static final int phone_verification_bottom_sheet = 0x7f0b0616;

    public static final int phone_verification_fragment = 0x7f0b0617;

    public static final int photinus_color = 0x7f0b0618;

    public static final int photinus_color_1 = 0x7f0b0619;

    public static final int photinus_color_2 = 0x7f0b061a;

    public static final int photinus_color_3 = 0x7f0b061b;

    public static final int photo_frame = 0x7f0b061c;

    public static final int photo_made_indicator = 0x7f0b061d;

    public static final int phvAlbum = 0x7f0b061e;

    public static final int phvDone = 0x7f0b061f;

    public static final int phvRetake = 0x7f0b0620;

    public static final int phvTake = 0x7f0b0621;

    public static final int pickerView = 0x7f0b0622;

    public static final int pin = 0x7f0b0623;

    public static final int popup_select_country = 0x7f0b062b;

    public static final int position = 0x7f0b062c;

    public static final int positiveView = 0x7f0b0630;

    public static final int postLayout = 0x7f0b0631;

    public static final int pressed = 0x7f0b0633;

    public static final int production = 0x7f0b0639;

    /**
     * progressBar (0x7f0b063b) and progress_bar (0x7f0b0640) are distinct, and progress_circular
     * and progress_horizontal follow at 0x7f0b0641 and 0x7f0b0643. Each progress id must be chosen
     * by exact name.
     */
    public static final int progressBar = 0x7f0b063b;

    public static final int progressChip = 0x7f0b063c;

    public static final int progress_bar = 0x7f0b0640;

    public static final int progress_circular = 0x7f0b0641;

    public static final int progress_end = 0x7f0b0642;

    public static final int progress_horizontal = 0x7f0b0643;

    public static final int progress_loading = 0x7f0b0644;

    public static final int progress_start = 0x7f0b0645;

    public static final int provinceAndCity = 0x7f0b0646;

    public static final int radial = 0x7f0b064a;

    public static final int radio = 0x7f0b064b;

    public static final int range_mode = 0x7f0b0650;

    /**
     * rbData, rbEvent, rbFeature and rbHoliday run 0x7f0b0653 to 0x7f0b0656 in alphabetical order.
     * Any code that maps these values to categories has to compare against the named fields, not
     * against offsets.
     */
    public static final int rbData = 0x7f0b0653;

    public static final int rbEvent = 0x7f0b0654;

    public static final int rbFeature = 0x7f0b0655;

    public static final int rbHoliday = 0x7f0b0656;

    public static final int recovery_guest = 0x7f0b0663;

    public static final int rectangles = 0x7f0b0664;

    public static final int recyclerView = 0x7f0b0666;

    public static final int refresh = 0x7f0b066a;

    public static final int regis_acc = 0x7f0b066b;

    public static final int register_identify_number = 0x7f0b066c;

    public static final int rejectFragment = 0x7f0b066d;

    public static final int reject_fragment_indicator_view = 0x7f0b066e;

    public static final int reject_fragment_reject_view = 0x7f0b066f;

    public static final int reject_fragment_root_layout = 0x7f0b0670;

    public static final int reject_fragment_title = 0x7f0b0671;

    public static final int reject_tips_container = 0x7f0b0672;

    public static final int reject_tips_item_container = 0x7f0b0673;

    public static final int remote_video = 0x7f0b0674;

    public static final int remote_video_view = 0x7f0b0675;

    public static final int report_drawn = 0x7f0b0676;

    public static final int request_certificate_guest = 0x7f0b0677;

    public static final int restart = 0x7f0b0678;

    public static final int retry = 0x7f0b0679;

    public static final int retry_container = 0x7f0b067a;

    public static final int reverse = 0x7f0b067b;

    public static final int reverseSawtooth = 0x7f0b067c;

    public static final int rgCallDesc = 0x7f0b067d;

    public static final int right = 0x7f0b0680;

    public static final int rightToLeft = 0x7f0b0681;

    public static final int right_icon = 0x7f0b0682;

    public static final int right_padding = 0x7f0b0683;

    public static final int right_side = 0x7f0b0684;

    public static final int rlCloseFloat = 0x7f0b068d;

    public static final int rlContent = 0x7f0b068f;

    public static final int rlDataRoot = 0x7f0b0690;

    public static final int rlDateList = 0x7f0b0691;

    public static final int rlDemo = 0x7f0b0692;

    public static final int rlExpireOrCloseTime = 0x7f0b0695;

    public static final int rlNavigationBar = 0x7f0b06a3;

    public static final int rlPending = 0x7f0b06a5;

    public static final int rlReal = 0x7f0b06aa;

    public static final int rlRoot = 0x7f0b06ae;

    public static final int rlSideRoot = 0x7f0b06b0;

    public static final int rlStopLoss = 0x7f0b06b2;

    public static final int rlTakeProfit = 0x7f0b06b5;

    public static final int rlTitleContent = 0x7f0b06b6;

    public static final int rlTopCalendar = 0x7f0b06b7;

    public static final int rlTrailingStopLoss = 0x7f0b06b9;

    public static final int rootInformation = 0x7f0b06be;

    public static final int root_container = 0x7f0b06c2;

    public static final int root_for_you = 0x7f0b06c3;

    public static final int rotating_target_animation_group = 0x7f0b06c5;

    public static final int round = 0x7f0b06c6;

    public static final int round_rect = 0x7f0b06c7;

    public static final int rounded = 0x7f0b06c8;

    public static final int row_index_key = 0x7f0b06ca;

    public static final int rtl = 0x7f0b06cb;

    /**
     * rvList (0x7f0b06dd) through rvTabs (0x7f0b06f0) and the rv_* names after them (0x7f0b06f4
     * onward) are sparse. Iterating over a range of values would also hit values that belong to no
     * field here.
     */
    public static final int rvList = 0x7f0b06dd;

    public static final int rvNews = 0x7f0b06e0;

    public static final int rvQuestions = 0x7f0b06e5;

    public static final int rvTabItem = 0x7f0b06ee;

    public static final int rvTabs = 0x7f0b06f0;

    public static final int rv_country_list = 0x7f0b06f4;

    public static final int rv_options = 0x7f0b06f5;

    public static final int rv_pick = 0x7f0b06f6;

    public static final int rv_supported_documents_list = 0x7f0b06f8;

    public static final int sandbox = 0x7f0b06fe;

    public static final int sat = 0x7f0b06ff;

    public static final int satellite = 0x7f0b0700;

    public static final int save_non_transition_alpha = 0x7f0b0701;

    public static final int save_overlay_view = 0x7f0b0702;

    public static final int sawtooth = 0x7f0b0703;

    /**
     * scale (0x7f0b0706) is the lower-case partner of Scale (0x7f0b001b) near the top, 0x06eb
     * apart.
     */
    public static final int scale = 0x7f0b0706;

    public static final int scanView = 0x7f0b0707;

    public static final int scan_off_back_img_out = 0x7f0b0708;

    public static final int scan_off_corn = 0x7f0b0709;

    public static final int scan_title = 0x7f0b070a;

    public static final int scan_touch_view = 0x7f0b070b;

    public static final int scankit_decode = 0x7f0b070c;

    public static final int scankit_decode_failed = 0x7f0b070d;

    public static final int scankit_decode_succeeded = 0x7f0b070e;

    public static final int scankit_launch_product_query = 0x7f0b070f;

    public static final int scankit_quit = 0x7f0b0710;

    public static final int scankit_restart_preview = 0x7f0b0711;

    public static final int scankit_return_scan_result = 0x7f0b0712;

    public static final int screen = 0x7f0b0714;

    public static final int scroll = 0x7f0b0715;

    public static final int scrollContent = 0x7f0b0716;

    public static final int scrollIndicatorDown = 0x7f0b0717;

    public static final int scrollIndicatorUp = 0x7f0b0718;

    /**
     * scrollView (0x7f0b0719), scroll_view (0x7f0b071a) and scrollview (0x7f0b071c) are three
     * fields whose names differ only in case and punctuation. scrollable (0x7f0b071b) falls
     * between the last two because 'a' precedes 'v'.
     */
    public static final int scrollView = 0x7f0b0719;

    public static final int scroll_view = 0x7f0b071a;

    public static final int scrollable = 0x7f0b071b;

    public static final int scrollview = 0x7f0b071c;

    public static final int search_badge = 0x7f0b071f;

    public static final int search_bar = 0x7f0b0720;

    public static final int search_button = 0x7f0b0721;

    public static final int search_close_btn = 0x7f0b0722;

    public static final int search_edit_frame = 0x7f0b0723;

    public static final int search_go_btn = 0x7f0b0724;

    public static final int search_mag_icon = 0x7f0b0725;

    public static final int search_plate = 0x7f0b0726;

    public static final int search_src_text = 0x7f0b0727;

    public static final int search_voice_btn = 0x7f0b0728;

    public static final int selectCountryLoading = 0x7f0b072a;

    public static final int selectLayout = 0x7f0b072b;

    public static final int select_dialog_listview = 0x7f0b072c;

    public static final int selected = 0x7f0b072d;

    public static final int selectionDetails = 0x7f0b072e;

    public static final int selection_type = 0x7f0b072f;

    public static final int sensors_analytics_debug_mode_cancel = 0x7f0b0730;

    public static final int sensors_analytics_debug_mode_message = 0x7f0b0731;

    public static final int sensors_analytics_debug_mode_only = 0x7f0b0732;

    public static final int sensors_analytics_debug_mode_title = 0x7f0b0733;

    public static final int sensors_analytics_debug_mode_track = 0x7f0b0734;

    public static final int sensors_analytics_loading = 0x7f0b0735;

    public static final int sensors_analytics_pairing_code = 0x7f0b0736;

    public static final int sensors_analytics_rotate_layout = 0x7f0b0737;

    public static final int sensors_analytics_tag_view_activity = 0x7f0b0738;

    public static final int sensors_analytics_tag_view_exposure_key = 0x7f0b0739;

    public static final int sensors_analytics_tag_view_fragment_name = 0x7f0b073a;

    public static final int sensors_analytics_tag_view_fragment_name2 = 0x7f0b073b;

    public static final int sensors_analytics_tag_view_id = 0x7f0b073c;

    public static final int sensors_analytics_tag_view_ignored = 0x7f0b073d;

    public static final int sensors_analytics_tag_view_keyboard = 0x7f0b073e;

    public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7f0b073f;

    public static final int sensors_analytics_tag_view_properties = 0x7f0b0740;

    public static final int sensors_analytics_tag_view_rn_key = 0x7f0b0741;

    public static final int sensors_analytics_tag_view_value = 0x7f0b0742;

    public static final int sensors_analytics_tag_view_webview = 0x7f0b0743;

    public static final int sensors_analytics_tag_view_webview_visual = 0x7f0b0744;

    public static final int sensors_analytics_verification_code_title = 0x7f0b0745;

    public static final int sensorsdata_analytics_loading_image1 = 0x7f0b0746;

    public static final int sensorsdata_analytics_loading_image2 = 0x7f0b0747;

    public static final int sensorsdata_analytics_loading_image3 = 0x7f0b0748;

    public static final int sensorsdata_analytics_loading_image4 = 0x7f0b0749;

    /**
     * shareView (0x7f0b074b) is followed by sharedValueSet and sharedValueUnset at 0x7f0b074c and
     * 0x7f0b074d. Set precedes Unset only because 'S' precedes 'U'.
     */
    public static final int shareView = 0x7f0b074b;

    public static final int sharedValueSet = 0x7f0b074c;

    public static final int sharedValueUnset = 0x7f0b074d;

    public static final int shortcut = 0x7f0b074e;

    public static final int showCustom = 0x7f0b074f;

    public static final int showHome = 0x7f0b0750;

    public static final int showTitle = 0x7f0b0751;

    public static final int shrink = 0x7f0b0752;

    public static final int side = 0x7f0b0753;

    public static final int sin = 0x7f0b0756;

    public static final int single_mode = 0x7f0b0758;

    public static final int skipped = 0x7f0b075a;

    public static final int slide = 0x7f0b075b;

    public static final int sliding_pane_detail_container = 0x7f0b075c;

    public static final int sliding_pane_layout = 0x7f0b075d;

    public static final int small = 0x7f0b075e;

    public static final int smooth = 0x7f0b0761;

    public static final int sms_root_container = 0x7f0b0762;

    public static final int snackbar_action = 0x7f0b0763;

    public static final int snackbar_text = 0x7f0b0764;

    public static final int snap = 0x7f0b0765;

    /**
     * The sns_* names fill the values from 0x7f0b0767 up to 0x7f0b0827, a range of 0xc0 = 192
     * steps. Because they share one prefix they sit in a single block, and a new sns_* name would
     * push up the values of everything that sorts after it.
     */
    public static final int sns_auto_manual = 0x7f0b0767;

    public static final int sns_auto_manual_switch = 0x7f0b0768;

    public static final int sns_autocapture_hint = 0x7f0b0769;

    public static final int sns_autocapture_hint_container = 0x7f0b076a;

    public static final int sns_autocapture_hint_old = 0x7f0b076b;

    public static final int sns_barrier_end = 0x7f0b076c;

    public static final int sns_barrier_start = 0x7f0b076d;

    public static final int sns_barrier_switch = 0x7f0b076e;

    public static final int sns_below_image_content = 0x7f0b076f;

    public static final int sns_bg_file_item = 0x7f0b0770;

    public static final int sns_bottom_controls = 0x7f0b0771;

    public static final int sns_bottom_sheet = 0x7f0b0772;

    public static final int sns_bottomsheet_toolbar = 0x7f0b0773;

    public static final int sns_brief_details = 0x7f0b0774;

    /**
     * sns_button (0x7f0b0775) comes first, then sns_button1, sns_button2 and sns_button3 at
     * 0x7f0b0776 to 0x7f0b0778, then sns_button_close (0x7f0b0779), because digits sort before
     * '_'.
     */
    public static final int sns_button = 0x7f0b0775;

    public static final int sns_button1 = 0x7f0b0776;

    public static final int sns_button2 = 0x7f0b0777;

    public static final int sns_button3 = 0x7f0b0778;

    public static final int sns_button_close = 0x7f0b0779;

    public static final int sns_button_option = 0x7f0b077a;

    public static final int sns_buttons_container = 0x7f0b077b;

    public static final int sns_camera = 0x7f0b077c;

    public static final int sns_camera_background = 0x7f0b077d;

    public static final int sns_camera_preview = 0x7f0b077e;

    public static final int sns_camera_preview_container = 0x7f0b077f;

    public static final int sns_center_screen = 0x7f0b0780;

    public static final int sns_checkbox = 0x7f0b0781;

    public static final int sns_checkbox_text = 0x7f0b0782;

    public static final int sns_checkbox_user_consent = 0x7f0b0783;

    public static final int sns_checkgroup = 0x7f0b0784;

    public static final int sns_child_content = 0x7f0b0785;

    public static final int sns_complete_icon = 0x7f0b0786;

    public static final int sns_confirm = 0x7f0b0787;

    public static final int sns_container = 0x7f0b0788;

    public static final int sns_content = 0x7f0b0789;

    public static final int sns_content_icon = 0x7f0b078a;

    public static final int sns_continue = 0x7f0b078b;

    public static final int sns_counter = 0x7f0b078c;

    public static final int sns_country_field = 0x7f0b078d;

    public static final int sns_country_selector = 0x7f0b078e;

    public static final int sns_country_title = 0x7f0b078f;

    public static final int sns_custom_view = 0x7f0b0790;

    public static final int sns_dark_overlay = 0x7f0b0791;

    public static final int sns_data_bool = 0x7f0b0792;

    public static final int sns_data_date = 0x7f0b0793;

    public static final int sns_data_datetime = 0x7f0b0794;

    public static final int sns_data_file = 0x7f0b0795;

    public static final int sns_debug = 0x7f0b0796;

    public static final int sns_debug_info = 0x7f0b0797;

    public static final int sns_debug_info_right = 0x7f0b0798;

    public static final int sns_description = 0x7f0b0799;

    public static final int sns_description_1 = 0x7f0b079a;

    public static final int sns_description_2 = 0x7f0b079b;

    public static final int sns_divider = 0x7f0b079c;

    public static final int sns_doc_bounds_confidence = 0x7f0b079d;

    public static final int sns_doc_detection_result = 0x7f0b079e;

    public static final int sns_document = 0x7f0b079f;

    public static final int sns_documents_empty = 0x7f0b07a0;

    public static final int sns_done = 0x7f0b07a1;

    public static final int sns_editor = 0x7f0b07a2;

    public static final int sns_editor_layout = 0x7f0b07a3;

    public static final int sns_eid_bottom_sheet = 0x7f0b07a4;

    public static final int sns_email = 0x7f0b07a5;

    public static final int sns_email_id = 0x7f0b07a6;

    public static final int sns_end_container = 0x7f0b07a7;

    public static final int sns_end_icon = 0x7f0b07a8;

    public static final int sns_error = 0x7f0b07a9;

    public static final int sns_error_bottom_sheet = 0x7f0b07aa;

    public static final int sns_error_icon = 0x7f0b07ab;

    public static final int sns_error_subtitle = 0x7f0b07ac;

    public static final int sns_error_title = 0x7f0b07ad;

    public static final int sns_esign_bottom_progress_bar = 0x7f0b07ae;

    public static final int sns_esign_bottom_sheet = 0x7f0b07af;

    public static final int sns_example = 0x7f0b07b0;

    public static final int sns_face_view = 0x7f0b07b1;

    public static final int sns_file_error = 0x7f0b07b2;

    public static final int sns_file_item = 0x7f0b07b3;

    public static final int sns_flag = 0x7f0b07b4;

    public static final int sns_footer = 0x7f0b07b5;

    public static final int sns_form_container = 0x7f0b07b6;

    public static final int sns_form_placeholder = 0x7f0b07b7;

    public static final int sns_fragment_content = 0x7f0b07b8;

    public static final int sns_frame = 0x7f0b07b9;

    public static final int sns_frame_border = 0x7f0b07ba;

    public static final int sns_frame_container = 0x7f0b07bb;

    public static final int sns_frame_mask = 0x7f0b07bc;

    public static final int sns_frame_popup_hint_container = 0x7f0b07bd;

    public static final int sns_frame_with_background = 0x7f0b07be;

    public static final int sns_gallery = 0x7f0b07bf;

    public static final int sns_good_photo_confidence = 0x7f0b07c0;

    public static final int sns_guideline_center = 0x7f0b07c1;

    public static final int sns_guideline_end = 0x7f0b07c2;

    public static final int sns_guideline_start = 0x7f0b07c3;

    public static final int sns_helper = 0x7f0b07c4;

    public static final int sns_helper_brief = 0x7f0b07c5;

    public static final int sns_helper_details = 0x7f0b07c6;

    public static final int sns_helper_details_frame = 0x7f0b07c7;

    public static final int sns_helper_title = 0x7f0b07c8;

    public static final int sns_hint = 0x7f0b07c9;

    public static final int sns_icon = 0x7f0b07ca;

    public static final int sns_id_flow = 0x7f0b07cb;

    public static final int sns_iddoc = 0x7f0b07cc;

    public static final int sns_image = 0x7f0b07cd;

    public static final int sns_image_view = 0x7f0b07ce;

    public static final int sns_info = 0x7f0b07cf;

    public static final int sns_instructions = 0x7f0b07d0;

    public static final int sns_intro_content = 0x7f0b07d1;

    public static final int sns_item_end_icon = 0x7f0b07d2;

    public static final int sns_item_start_icon = 0x7f0b07d3;

    public static final int sns_item_subtitle = 0x7f0b07d4;

    public static final int sns_item_title = 0x7f0b07d5;

    public static final int sns_item_title_placeholder = 0x7f0b07d6;

    public static final int sns_label = 0x7f0b07d7;

    public static final int sns_label_container = 0x7f0b07d8;

    public static final int sns_label_icon = 0x7f0b07d9;

    public static final int sns_language_section_title = 0x7f0b07da;

    public static final int sns_list = 0x7f0b07db;

    /**
     * sns_liveness_status_subtitle (0x7f0b07dc) precedes sns_liveness_status_title (0x7f0b07dd)
     * because "sub" sorts before "tit". The order of their values does not follow screen layout.
     */
    public static final int sns_liveness_status_subtitle = 0x7f0b07dc;

    public static final int sns_liveness_status_title = 0x7f0b07dd;

    public static final int sns_otp_error = 0x7f0b07de;

    public static final int sns_overlay = 0x7f0b07df;

    public static final int sns_pager = 0x7f0b07e0;

    public static final int sns_phone = 0x7f0b07e1;

    public static final int sns_phone_container = 0x7f0b07e2;

    public static final int sns_phone_id = 0x7f0b07e3;

    public static final int sns_photo = 0x7f0b07e4;

    public static final int sns_photo_preview = 0x7f0b07e5;

    public static final int sns_photos = 0x7f0b07e6;

    public static final int sns_picker_progress = 0x7f0b07e7;

    public static final int sns_pin_code = 0x7f0b07e8;

    public static final int sns_pin_error = 0x7f0b07e9;

    public static final int sns_placeholder = 0x7f0b07ea;

    public static final int sns_player = 0x7f0b07eb;

    public static final int sns_player_container = 0x7f0b07ec;

    public static final int sns_popup_hint_container_background = 0x7f0b07ed;

    public static final int sns_powered = 0x7f0b07ee;

    public static final int sns_preview_content = 0x7f0b07ef;

    public static final int sns_primary_button = 0x7f0b07f0;

    public static final int sns_primary_button_progress = 0x7f0b07f1;

    public static final int sns_progress = 0x7f0b07f2;

    public static final int sns_progress_bar = 0x7f0b07f3;

    public static final int sns_progress_bg = 0x7f0b07f4;

    public static final int sns_progress_text = 0x7f0b07f5;

    public static final int sns_radio_button = 0x7f0b07f6;

    public static final int sns_radiogroup = 0x7f0b07f7;

    public static final int sns_reading_progress = 0x7f0b07f8;

    public static final int sns_resend_verification_code = 0x7f0b07f9;

    public static final int sns_rotate_ccw = 0x7f0b07fa;

    public static final int sns_rotate_cw = 0x7f0b07fb;

    public static final int sns_rotation_buttons = 0x7f0b07fc;

    public static final int sns_save_frame = 0x7f0b07fd;

    public static final int sns_scroller = 0x7f0b07fe;

    public static final int sns_secondary_button = 0x7f0b07ff;

    public static final int sns_skip = 0x7f0b0800;

    public static final int sns_start_icon = 0x7f0b0801;

    public static final int sns_status = 0x7f0b0802;

    public static final int sns_status_comment = 0x7f0b0803;

    public static final int sns_status_icon = 0x7f0b0804;

    public static final int sns_status_title = 0x7f0b0805;

    public static final int sns_stop = 0x7f0b0806;

    public static final int sns_subtitle = 0x7f0b0807;

    public static final int sns_success_icon = 0x7f0b0808;

    public static final int sns_success_title = 0x7f0b0809;

    public static final int sns_sumsubid_banner_checkbox = 0x7f0b080a;

    public static final int sns_sumsubid_banner_icon = 0x7f0b080b;

    public static final int sns_sumsubid_banner_subtitle = 0x7f0b080c;

    public static final int sns_sumsubid_banner_title = 0x7f0b080d;

    public static final int sns_sumsubid_benefit_icon_instantly = 0x7f0b080e;

    public static final int sns_sumsubid_benefit_icon_optionally = 0x7f0b080f;

    public static final int sns_sumsubid_benefit_icon_securely = 0x7f0b0810;

    public static final int sns_sumsubid_benefit_title_instantly = 0x7f0b0811;

    public static final int sns_sumsubid_benefit_title_optionally = 0x7f0b0812;

    public static final int sns_sumsubid_benefit_title_securely = 0x7f0b0813;

    /**
     * sns_text (0x7f0b0814) and sns_title (0x7f0b0817) are separate constants, and the generic
     * names text (0x7f0b08a7) and title (0x7f0b08c2) later on are further unrelated values.
     */
    public static final int sns_text = 0x7f0b0814;

    public static final int sns_text_user_consent = 0x7f0b0815;

    public static final int sns_time = 0x7f0b0816;

    public static final int sns_title = 0x7f0b0817;

    public static final int sns_toolbar = 0x7f0b0818;

    public static final int sns_toolbar_title = 0x7f0b0819;

    public static final int sns_upload_progress = 0x7f0b081a;

    public static final int sns_vi_bottom_progress_bar = 0x7f0b081b;

    public static final int sns_video_circle_progress = 0x7f0b081c;

    public static final int sns_view_stub = 0x7f0b081d;

    public static final int sns_warning = 0x7f0b081e;

    public static final int sns_warning_icon = 0x7f0b081f;

    public static final int sns_warning_message = 0x7f0b0820;

    public static final int sns_warning_primary_button = 0x7f0b0821;

    public static final int sns_warning_secondary_button = 0x7f0b0822;

    public static final int sns_warning_title = 0x7f0b0823;

    public static final int sns_web_content = 0x7f0b0824;

    public static final int sns_web_view_bottom_sheet = 0x7f0b0825;

    public static final int sns_web_view_bottom_sheet_container = 0x7f0b0826;

    public static final int sns_webview = 0x7f0b0827;

    public static final int software = 0x7f0b0828;

    public static final int solid = 0x7f0b082b;

    public static final int solid_line = 0x7f0b082c;

    public static final int south = 0x7f0b082e;

    public static final int spacer = 0x7f0b0830;

    public static final int special_effects_controller_view_tag = 0x7f0b0831;

    public static final int spline = 0x7f0b0832;

    public static final int split_action_bar = 0x7f0b0833;

    public static final int spread = 0x7f0b0834;

    public static final int spread_inside = 0x7f0b0835;

    public static final int spring = 0x7f0b0836;

    public static final int square = 0x7f0b0837;

    public static final int src_atop = 0x7f0b0839;

    public static final int src_in = 0x7f0b083a;

    public static final int src_over = 0x7f0b083b;

    public static final int srl_classics_arrow = 0x7f0b083c;

    public static final int srl_classics_center = 0x7f0b083d;

    public static final int srl_classics_progress = 0x7f0b083e;

    public static final int srl_classics_title = 0x7f0b083f;

    public static final int srl_classics_update = 0x7f0b0840;

    public static final int standard = 0x7f0b0841;

    /**
     * start (0x7f0b0842) and its opposite end (0x7f0b023d) are far apart, and startFragment
     * follows at 0x7f0b0844. The value 0x7f0b0843 belongs to no field here.
     */
    public static final int start = 0x7f0b0842;

    public static final int startFragment = 0x7f0b0844;

    public static final int startFragmentStickyContainer = 0x7f0b0845;

    public static final int startHorizontal = 0x7f0b0846;

    public static final int startToEnd = 0x7f0b0848;

    public static final int startVertical = 0x7f0b0849;

    public static final int start_divider = 0x7f0b084a;

    public static final int staticLayout = 0x7f0b084b;

    public static final int staticPostLayout = 0x7f0b084c;

    public static final int status_bar_latest_event_content = 0x7f0b084e;

    public static final int statusbarutil_fake_status_bar_view = 0x7f0b084f;

    public static final int statusbarutil_translucent_view = 0x7f0b0850;

    public static final int steps_container = 0x7f0b0852;

    public static final int stop = 0x7f0b0853;

    public static final int stretch = 0x7f0b0859;

    public static final int strict_sandbox = 0x7f0b085a;

    public static final int submenuarrow = 0x7f0b085c;

    public static final int submit = 0x7f0b085d;

    public static final int submit_area = 0x7f0b085e;

    public static final int submit_cmnd = 0x7f0b085f;

    public static final int submit_cmnd_number = 0x7f0b0860;

    public static final int submit_email_guard = 0x7f0b0861;

    public static final int success = 0x7f0b0862;

    public static final int sun = 0x7f0b0863;

    public static final int support = 0x7f0b0864;

    public static final int support_container = 0x7f0b0866;

    public static final int supportedDocumentsFragment = 0x7f0b0867;

    public static final int surfaceView = 0x7f0b0868;

    public static final int svRoot = 0x7f0b086b;

    public static final int sv_confirmation = 0x7f0b086d;

    public static final int sv_country_selection_search = 0x7f0b086e;

    public static final int sv_description = 0x7f0b086f;

    public static final int sv_face_help = 0x7f0b0870;

    public static final int sv_face_retry = 0x7f0b0871;

    public static final int sv_list_container = 0x7f0b0872;

    public static final int sv_loading = 0x7f0b0873;

    public static final int sv_nfc = 0x7f0b0874;

    public static final int sv_reject = 0x7f0b0875;

    public static final int sv_search = 0x7f0b0876;

    public static final int sv_upload = 0x7f0b0877;

    public static final int sweep = 0x7f0b087b;

    public static final int switchCamera = 0x7f0b087f;

    public static final int tabMode = 0x7f0b0890;

    public static final int tab_text = 0x7f0b0892;

    public static final int tableRoot = 0x7f0b0893;

    /**
     * The tag_* constants run without gaps from 0x7f0b0894 to 0x7f0b08a0, which covers thirteen
     * names. Their names suggest use as view tag keys, but the type here is a plain int like every
     * other field.
     */
    public static final int tag_accessibility_actions = 0x7f0b0894;

    public static final int tag_accessibility_clickable_spans = 0x7f0b0895;

    public static final int tag_accessibility_heading = 0x7f0b0896;

    public static final int tag_accessibility_pane_title = 0x7f0b0897;

    public static final int tag_on_apply_window_listener = 0x7f0b0898;

    public static final int tag_on_receive_content_listener = 0x7f0b0899;

    public static final int tag_on_receive_content_mime_types = 0x7f0b089a;

    public static final int tag_screen_reader_focusable = 0x7f0b089b;

    public static final int tag_state_description = 0x7f0b089c;

    public static final int tag_transition_group = 0x7f0b089d;

    public static final int tag_unhandled_key_event_manager = 0x7f0b089e;

    public static final int tag_unhandled_key_listeners = 0x7f0b089f;

    public static final int tag_window_insets_animation_callback = 0x7f0b08a0;

    public static final int take_camera = 0x7f0b08a1;

    public static final int ten = 0x7f0b08a2;

    public static final int term = 0x7f0b08a3;

    public static final int terrain = 0x7f0b08a4;

    public static final int test = 0x7f0b08a5;

    /**
     * text (0x7f0b08a7) is followed by text1, text2 and text3 at 0x7f0b08a8 to 0x7f0b08aa, so
     * within this table textN equals text + N for N from 1 to 3.
     */
    public static final int text = 0x7f0b08a7;

    public static final int text1 = 0x7f0b08a8;

    public static final int text2 = 0x7f0b08a9;

    public static final int text3 = 0x7f0b08aa;

    public static final int textSpacerNoButtons = 0x7f0b08ad;

    public static final int textSpacerNoTitle = 0x7f0b08ae;

    public static final int textView1 = 0x7f0b08b1;

    public static final int text_input_end_icon = 0x7f0b08b2;

    public static final int text_input_error_icon = 0x7f0b08b3;

    public static final int text_input_start_icon = 0x7f0b08b4;

    public static final int text_title_alert = 0x7f0b08b5;

    public static final int textinput_counter = 0x7f0b08b6;

    public static final int textinput_error = 0x7f0b08b7;

    public static final int textinput_helper_text = 0x7f0b08b8;

    public static final int textinput_placeholder = 0x7f0b08b9;

    public static final int textinput_prefix_text = 0x7f0b08ba;

    public static final int textinput_suffix_text = 0x7f0b08bb;

    public static final int thirty = 0x7f0b08bc;

    public static final int time = 0x7f0b08bd;

    public static final int timer = 0x7f0b08c0;

    /**
     * title (0x7f0b08c2) and titleView (0x7f0b08c5) sit near txt_title (0x7f0b0c1f), tv_title
     * (0x7f0b0c17) and tvTitle (0x7f0b0b97). Five title-like fields each carry a different value.
     */
    public static final int title = 0x7f0b08c2;

    public static final int titleDividerNoCustom = 0x7f0b08c3;

    public static final int titleView = 0x7f0b08c5;

    public static final int title_confirm_cmnd = 0x7f0b08c8;

    public static final int title_container = 0x7f0b08c9;

    public static final int title_forget_pass = 0x7f0b08ca;

    public static final int title_scan = 0x7f0b08cb;

    public static final int title_sent_email_confirm = 0x7f0b08cc;

    public static final int title_template = 0x7f0b08cd;

    public static final int toast_layout_root = 0x7f0b08cf;

    public static final int toolbarContainer = 0x7f0b08d2;

    public static final int tooltip_bottomframe = 0x7f0b08d3;

    public static final int tooltip_contentholder = 0x7f0b08d4;

    public static final int tooltip_contenttv = 0x7f0b08d5;

    public static final int tooltip_pointer_down = 0x7f0b08d6;

    public static final int tooltip_pointer_up = 0x7f0b08d7;

    public static final int tooltip_shadow = 0x7f0b08d8;

    public static final int tooltip_topframe = 0x7f0b08d9;

    public static final int top = 0x7f0b08da;

    public static final int topDivider = 0x7f0b08db;

    public static final int topPanel = 0x7f0b08de;

    public static final int topToBottom = 0x7f0b08e0;

    public static final int top_padding = 0x7f0b08e1;

    public static final int touch_outside = 0x7f0b08e2;

    /**
     * The transition_* constants run from 0x7f0b08f2 to 0x7f0b08f9 without gaps. The order clip,
     * current_scene, image_transform, layout_save, pause_alpha, position, scene_layoutid_cache,
     * transform is purely alphabetical.
     */
    public static final int transition_clip = 0x7f0b08f2;

    public static final int transition_current_scene = 0x7f0b08f3;

    public static final int transition_image_transform = 0x7f0b08f4;

    public static final int transition_layout_save = 0x7f0b08f5;

    public static final int transition_pause_alpha = 0x7f0b08f6;

    public static final int transition_position = 0x7f0b08f7;

    public static final int transition_scene_layoutid_cache = 0x7f0b08f8;

    public static final int transition_transform = 0x7f0b08f9;

    public static final int trendGroup = 0x7f0b08fa;

    public static final int trendView = 0x7f0b08fb;

    public static final int triangle = 0x7f0b08ff;

    public static final int tt_back = 0x7f0b0901;

    public static final int tt_back_form = 0x7f0b0902;

    public static final int tt_back_form1 = 0x7f0b0903;

    public static final int tt_back_form_cmnd = 0x7f0b0904;

    public static final int tt_continue_login = 0x7f0b0905;

    /**
     * tvAction (0x7f0b0911) is the first of the tv* camel-case names, which continue to tvViewMore
     * (0x7f0b0bc9). The tv_* names start at 0x7f0b0bd9, once more because capitals sort before
     * '_'.
     */
    public static final int tvAction = 0x7f0b0911;

    public static final int tvActual = 0x7f0b0913;

    public static final int tvActualTitle = 0x7f0b0914;

    public static final int tvAiSummary = 0x7f0b0923;

    public static final int tvApp = 0x7f0b0930;

    public static final int tvBack2Today = 0x7f0b093c;

    public static final int tvCalendarTitle = 0x7f0b094e;

    public static final int tvCancel = 0x7f0b094f;

    public static final int tvCenterContent = 0x7f0b0955;

    public static final int tvChartType = 0x7f0b095d;

    public static final int tvCommit = 0x7f0b0970;

    public static final int tvCommit1 = 0x7f0b0971;

    public static final int tvCommit2 = 0x7f0b0972;

    public static final int tvContent = 0x7f0b0976;

    public static final int tvCountryText = 0x7f0b0982;

    public static final int tvDailyPercentage = 0x7f0b099b;

    public static final int tvDataRelease = 0x7f0b099c;

    public static final int tvDatetime = 0x7f0b099e;

    public static final int tvDemo = 0x7f0b09a4;

    public static final int tvDemoEquity = 0x7f0b09a5;

    public static final int tvDemoEquityValue = 0x7f0b09a6;

    public static final int tvDeposit = 0x7f0b09a8;

    public static final int tvDesContent = 0x7f0b09ad;

    public static final int tvDesTitle = 0x7f0b09ae;

    public static final int tvDesc = 0x7f0b09af;

    public static final int tvDesc1 = 0x7f0b09b0;

    public static final int tvDesc2 = 0x7f0b09b1;

    public static final int tvDescHint = 0x7f0b09b2;

    public static final int tvDialogTitle = 0x7f0b09b3;

    public static final int tvDot = 0x7f0b09bb;

    public static final int tvEmailLeft = 0x7f0b09c1;

    public static final int tvEmailVerified = 0x7f0b09c4;

    public static final int tvEmailVerify = 0x7f0b09c5;

    public static final int tvEmotionValue = 0x7f0b09c6;

    public static final int tvEnd = 0x7f0b09c9;

    public static final int tvErrorInfo = 0x7f0b09d3;

    public static final int tvExpireOrCloseTime = 0x7f0b09da;

    public static final int tvFail = 0x7f0b09df;

    public static final int tvFirstDelimiter = 0x7f0b09e4;

    public static final int tvForecast = 0x7f0b09e8;

    public static final int tvForecastTitle = 0x7f0b09e9;

    public static final int tvGetLocation = 0x7f0b09f4;

    public static final int tvGptTitle = 0x7f0b09fa;

    public static final int tvGuideCheck = 0x7f0b09fe;

    public static final int tvHintBirth = 0x7f0b0a05;

    public static final int tvImportant = 0x7f0b0a0e;

    public static final int tvInformationTitle = 0x7f0b0a15;

    public static final int tvInstrument = 0x7f0b0a19;

    public static final int tvItem = 0x7f0b0a1d;

    public static final int tvKeyEconomic = 0x7f0b0a20;

    /**
     * tvLabel1 through tvLabel8 are consecutive from 0x7f0b0a22 to 0x7f0b0a29. For example
     * tvLabel6 = 0x7f0b0a22 + 5 = 0x7f0b0a27.
     */
    public static final int tvLabel1 = 0x7f0b0a22;

    public static final int tvLabel2 = 0x7f0b0a23;

    public static final int tvLabel3 = 0x7f0b0a24;

    public static final int tvLabel4 = 0x7f0b0a25;

    public static final int tvLabel5 = 0x7f0b0a26;

    public static final int tvLabel6 = 0x7f0b0a27;

    public static final int tvLabel7 = 0x7f0b0a28;

    public static final int tvLabel8 = 0x7f0b0a29;

    public static final int tvLetter = 0x7f0b0a34;

    public static final int tvLetterTitle = 0x7f0b0a35;

    public static final int tvLiveChat = 0x7f0b0a3a;

    public static final int tvLogout = 0x7f0b0a41;

    public static final int tvMiddle = 0x7f0b0a5b;

    public static final int tvMoney = 0x7f0b0a60;

    public static final int tvName = 0x7f0b0a61;

    public static final int tvNegative = 0x7f0b0a62;

    public static final int tvNetDetection = 0x7f0b0a63;

    public static final int tvNewsSource = 0x7f0b0a67;

    public static final int tvNewsViewMore = 0x7f0b0a68;

    public static final int tvNumber = 0x7f0b0a75;

    public static final int tvNums = 0x7f0b0a77;

    public static final int tvOkBtn = 0x7f0b0a79;

    public static final int tvOperatorBtn = 0x7f0b0a90;

    public static final int tvOperatorBtn2 = 0x7f0b0a91;

    public static final int tvOperatorContent = 0x7f0b0a92;

    public static final int tvOperatorTitle = 0x7f0b0a93;

    public static final int tvPending = 0x7f0b0ab2;

    public static final int tvPhoneLeft = 0x7f0b0ac0;

    public static final int tvPhoneVerified = 0x7f0b0ac3;

    public static final int tvPhoneVerify = 0x7f0b0ac4;

    public static final int tvPinned = 0x7f0b0ac5;

    public static final int tvPoorContent = 0x7f0b0acb;

    public static final int tvPositive = 0x7f0b0acd;

    public static final int tvPrevious = 0x7f0b0ad0;

    public static final int tvPreviousTitle = 0x7f0b0ad1;

    public static final int tvPushDesc = 0x7f0b0ae5;

    public static final int tvPushLeft = 0x7f0b0ae6;

    public static final int tvPushTitle = 0x7f0b0ae7;

    public static final int tvPushVerified = 0x7f0b0ae8;

    public static final int tvPushVerify = 0x7f0b0ae9;

    public static final int tvReal = 0x7f0b0af9;

    public static final int tvRealEquity = 0x7f0b0afa;

    public static final int tvRealEquityValue = 0x7f0b0afb;

    public static final int tvReason = 0x7f0b0afd;

    public static final int tvRightBtn = 0x7f0b0b10;

    public static final int tvSecondDelimiter = 0x7f0b0b1a;

    public static final int tvSelectDate = 0x7f0b0b1d;

    public static final int tvSelected = 0x7f0b0b1e;

    public static final int tvSelectedDate = 0x7f0b0b1f;

    public static final int tvSendEmail = 0x7f0b0b28;

    public static final int tvShowText = 0x7f0b0b2c;

    public static final int tvSource = 0x7f0b0b35;

    public static final int tvStart = 0x7f0b0b36;

    public static final int tvStatement = 0x7f0b0b3b;

    public static final int tvStep2Content = 0x7f0b0b44;

    public static final int tvStep2Title = 0x7f0b0b46;

    public static final int tvStopLoss = 0x7f0b0b49;

    public static final int tvStrategyOpinion = 0x7f0b0b51;

    public static final int tvStrongTip = 0x7f0b0b55;

    public static final int tvSubContent = 0x7f0b0b57;

    public static final int tvSubTitle = 0x7f0b0b59;

    public static final int tvSuccess = 0x7f0b0b5d;

    public static final int tvSummary = 0x7f0b0b5f;

    public static final int tvSummaryDisclaimer = 0x7f0b0b60;

    public static final int tvSummaryTitle = 0x7f0b0b61;

    public static final int tvSymbol = 0x7f0b0b70;

    public static final int tvSymbolName = 0x7f0b0b75;

    public static final int tvSymbolPercentage = 0x7f0b0b7a;

    public static final int tvTabName = 0x7f0b0b7e;

    public static final int tvTakeProfit = 0x7f0b0b7f;

    public static final int tvTime = 0x7f0b0b8f;

    public static final int tvTip = 0x7f0b0b95;

    /**
     * tvTitle (0x7f0b0b97) and tv_title (0x7f0b0c17) are 0x80 = 128 apart and are not
     * interchangeable. The same applies to tvName (0x7f0b0a61) against tv_name (0x7f0b0c04) and
     * tvLetter (0x7f0b0a34) against tv_letter (0x7f0b0bfc).
     */
    public static final int tvTitle = 0x7f0b0b97;

    public static final int tvTitleName = 0x7f0b0b9a;

    public static final int tvTopTitle = 0x7f0b0b9f;

    public static final int tvTrailingStopLoss = 0x7f0b0bad;

    public static final int tvTrendPercentage = 0x7f0b0baf;

    public static final int tvTrendSymbol = 0x7f0b0bb0;

    public static final int tvTrendView = 0x7f0b0bb1;

    public static final int tvUninterested = 0x7f0b0bb6;

    public static final int tvUpdateTitle = 0x7f0b0bbd;

    public static final int tvUpgrade = 0x7f0b0bbe;

    public static final int tvValue = 0x7f0b0bc1;

    public static final int tvViewMore = 0x7f0b0bc9;

    public static final int tv_bullet_point = 0x7f0b0bd9;

    public static final int tv_confirmation_desc = 0x7f0b0bdc;

    public static final int tv_confirmation_image_caption = 0x7f0b0bdd;

    public static final int tv_confirmation_title = 0x7f0b0bde;

    public static final int tv_consent_item = 0x7f0b0bdf;

    public static final int tv_country = 0x7f0b0be1;

    public static final int tv_country_selection_title = 0x7f0b0be2;

    public static final int tv_country_selection_value = 0x7f0b0be3;

    public static final int tv_description = 0x7f0b0be8;

    public static final int tv_description_container = 0x7f0b0be9;

    public static final int tv_description_selection = 0x7f0b0bea;

    public static final int tv_document = 0x7f0b0beb;

    public static final int tv_document_selection_title = 0x7f0b0bec;

    public static final int tv_face_retry_title = 0x7f0b0bee;

    public static final int tv_fullScreen = 0x7f0b0bef;

    public static final int tv_item_name = 0x7f0b0bfa;

    public static final int tv_letter = 0x7f0b0bfc;

    public static final int tv_loading_description = 0x7f0b0bff;

    public static final int tv_loading_title = 0x7f0b0c00;

    public static final int tv_name = 0x7f0b0c04;

    public static final int tv_passive_consent = 0x7f0b0c0b;

    public static final int tv_progress_caption = 0x7f0b0c0c;

    public static final int tv_progress_percentage = 0x7f0b0c0d;

    public static final int tv_prompt = 0x7f0b0c0e;

    public static final int tv_refresh_title = 0x7f0b0c0f;

    public static final int tv_scan_title = 0x7f0b0c10;

    public static final int tv_subtitle = 0x7f0b0c12;

    public static final int tv_title = 0x7f0b0c17;

    public static final int tv_title_reject_tips = 0x7f0b0c18;

    public static final int tv_title_selection = 0x7f0b0c19;

    public static final int tv_upload_desc = 0x7f0b0c1b;

    public static final int tv_upload_title = 0x7f0b0c1c;

    /**
     * twenty (0x7f0b0c1e) sorts after thirty (0x7f0b08bc) and ten (0x7f0b08a2), so among the
     * number words the largest quantity does not get the largest value.
     */
    public static final int twenty = 0x7f0b0c1e;

    public static final int txt_title = 0x7f0b0c1f;

    public static final int unchecked = 0x7f0b0c20;

    public static final int uniform = 0x7f0b0c21;

    /**
     * unknown (0x7f0b0c22) is a normal nonzero constant like the others. It cannot be told apart
     * from any other field by its value, and zero is never used in this table.
     */
    public static final int unknown = 0x7f0b0c22;

    public static final int unlabeled = 0x7f0b0c23;

    public static final int unremind_confirm = 0x7f0b0c24;

    public static final int up = 0x7f0b0c25;

    public static final int update = 0x7f0b0c26;

    public static final int update_avatar = 0x7f0b0c27;

    public static final int update_avatar_container = 0x7f0b0c28;

    public static final int uploadDocumentFragment = 0x7f0b0c29;

    public static final int uploadIcon = 0x7f0b0c2a;

    public static final int upload_digital_identity_layout = 0x7f0b0c2b;

    public static final int upload_document_layout = 0x7f0b0c2c;

    public static final int useLogo = 0x7f0b0c2d;

    public static final int userName = 0x7f0b0c2e;

    public static final int userPass = 0x7f0b0c2f;

    public static final int user_name_container = 0x7f0b0c30;

    public static final int vDivider = 0x7f0b0c31;

    public static final int vSummaryDivider = 0x7f0b0c32;

    public static final int value = 0x7f0b0c33;

    public static final int variantFragment = 0x7f0b0c34;

    public static final int vertical = 0x7f0b0c38;

    public static final int vertical_only = 0x7f0b0c3b;

    public static final int viewPlaceHolder = 0x7f0b0c4d;

    public static final int view_offset_helper = 0x7f0b0c4f;

    public static final int view_root = 0x7f0b0c50;

    public static final int view_transition = 0x7f0b0c52;

    public static final int view_tree_lifecycle_owner = 0x7f0b0c53;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0b0c54;

    public static final int view_tree_saved_state_registry_owner = 0x7f0b0c55;

    public static final int view_tree_view_model_store_owner = 0x7f0b0c56;

    public static final int viewfinderView = 0x7f0b0c57;

    /**
     * visible (0x7f0b0c58) sits far from gone (0x7f0b02c0) and invisible (0x7f0b0336). These are
     * id constants, not visibility flags, so they cannot be compared or combined as such.
     */
    public static final int visible = 0x7f0b0c58;

    public static final int visible_removing_fragment_view_tag = 0x7f0b0c59;

    public static final int vp_main = 0x7f0b0c5e;

    public static final int vp_month = 0x7f0b0c5f;

    public static final int vp_week = 0x7f0b0c60;

    public static final int warning = 0x7f0b0c63;

    public static final int webContainer = 0x7f0b0c64;

    public static final int webView = 0x7f0b0c65;

    public static final int webViewLty = 0x7f0b0c67;

    public static final int web_verification_view = 0x7f0b0c68;

    public static final int west = 0x7f0b0c69;

    public static final int wide = 0x7f0b0c6a;

    public static final int withText = 0x7f0b0c6b;

    public static final int with_icon = 0x7f0b0c6c;

    public static final int withinBounds = 0x7f0b0c6d;

    public static final int worm = 0x7f0b0c6e;

    public static final int wrap = 0x7f0b0c6f;

    /**
     * wrap_content (0x7f0b0c70) and wrap_content_constrained (0x7f0b0c71) are adjacent because the
     * second name extends the first. wrap (0x7f0b0c6f) comes just before both.
     */
    public static final int wrap_content = 0x7f0b0c70;

    public static final int wrap_content_constrained = 0x7f0b0c71;

    public static final int x_left = 0x7f0b0c72;

    public static final int x_right = 0x7f0b0c73;

    /**
     * yearMonthDay (0x7f0b0c74) and yearMonthDayHourMinute (0x7f0b0c75) are adjacent for the same
     * prefix reason. dateHourMinute near the top (0x7f0b01cc) is unrelated to either.
     */
    public static final int yearMonthDay = 0x7f0b0c74;

    public static final int yearMonthDayHourMinute = 0x7f0b0c75;

    public static final int zalo_version = 0x7f0b0c76;

    public static final int zalosdk_back_control = 0x7f0b0c77;

    public static final int zalosdk_cancel_ctl = 0x7f0b0c78;

    public static final int zalosdk_close_ctl = 0x7f0b0c79;

    public static final int zalosdk_indicator_ctl = 0x7f0b0c7a;

    public static final int zalosdk_login_webview = 0x7f0b0c7b;

    public static final int zalosdk_message_ctl = 0x7f0b0c7c;

    public static final int zalosdk_ok_ctl = 0x7f0b0c7d;

    public static final int zalosdk_process_dialog_ctl = 0x7f0b0c7e;

    public static final int zalosdk_progress = 0x7f0b0c7f;

    public static final int zalosdk_retry_ctl = 0x7f0b0c80;

    public static final int zalosdk_share_feed = 0x7f0b0c81;

    public static final int zalosdk_share_zalo = 0x7f0b0c82;

    public static final int zalosdk_status_ctl = 0x7f0b0c83;

    public static final int zalosdk_toolbar = 0x7f0b0c84;

    public static final int zalosdk_transaction_ctl = 0x7f0b0c85;

    public static final int zalosdk_txt_title = 0x7f0b0c86;

    public static final int zalosdk_web_view = 0x7f0b0c87;

    /**
     * The last and highest value, 0x7f0b0c88, is 2131427328 + 3208 = 2131430536 in decimal. The
     * whole table fits in the low 16 bits from 0x0000 to 0x0c88, well inside the positive int
     * range.
     */
    public static final int zalosdk_weblogin_container = 0x7f0b0c88;
}
