/*
 * Holds integer IDs as public static final int fields, with no logic, no instance state and no
 * methods beyond a private constructor. Callers read a field by name, for example R$id.tvTitle,
 * and compare or pass the number wherever an ID is expected. The values run in three blocks: a
 * decimal block with @IdRes, a hexadecimal block and a plain decimal block. Across all three
 * blocks each value is one more than the one before it, and the names rise in ASCII order. Every
 * field is a compile-time constant, so javac copies the number into each class that reads it, and
 * callers must be recompiled whenever a value here changes.
 */
package com.zalnotix.app;

import androidx.annotation.IdRes;

/**
 * The class is final and its only constructor is private, so it is never subclassed or
 * instantiated. Every member is a static constant read through the class name. Reading any field
 * needs no object and touches no mutable state.
 */
public final class R$id {

    /**
     * The first block starts here at 2131428730 and rises by exactly one per field, ending at
     * sensors_analytics_loading_image3 (2131429192). That gives 463 fields (2131429192 -
     * 2131428730 + 1). Inside this block, a field added between two neighbours has no free value
     * to take without renumbering the fields after it.
     */
    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131428730;

    @IdRes
    public static final int mtsTrailingStopPips = 2131428731;

    @IdRes
    public static final int mtvTrendView = 2131428732;

    /**
     * multi_mode (2131428733) comes one before multi_page (2131428734) because "mode" sorts before
     * "page". Values follow name order, not grouping by meaning.
     */
    @IdRes
    public static final int multi_mode = 2131428733;

    @IdRes
    public static final int multi_page = 2131428734;

    @IdRes
    public static final int multi_page_overlap = 2131428735;

    @IdRes
    public static final int multi_page_scale = 2131428736;

    @IdRes
    public static final int multiply = 2131428737;

    /**
     * The fields whose names start with "mv" form one unbroken run, from mvAbout at 2131428738 to
     * mvVersionName at 2131428775. That is 38 consecutive values.
     */
    @IdRes
    public static final int mvAbout = 2131428738;

    @IdRes
    public static final int mvAccountManager = 2131428739;

    @IdRes
    public static final int mvAdvise = 2131428740;

    @IdRes
    public static final int mvAgreement = 2131428741;

    @IdRes
    public static final int mvAppIcon = 2131428742;

    @IdRes
    public static final int mvAutoClose = 2131428743;

    @IdRes
    public static final int mvClearCache = 2131428744;

    @IdRes
    public static final int mvClosePL = 2131428745;

    @IdRes
    public static final int mvCloseTime = 2131428746;

    @IdRes
    public static final int mvCloseValue = 2131428747;

    @IdRes
    public static final int mvContactUs = 2131428748;

    @IdRes
    public static final int mvDetection = 2131428749;

    @IdRes
    public static final int mvDeviceManager = 2131428750;

    @IdRes
    public static final int mvExpiryTime = 2131428751;

    @IdRes
    public static final int mvFollowUs = 2131428752;

    @IdRes
    public static final int mvIdVerify = 2131428753;

    @IdRes
    public static final int mvInfo = 2131428754;

    @IdRes
    public static final int mvLanguage = 2131428755;

    @IdRes
    public static final int mvLecture = 2131428756;

    @IdRes
    public static final int mvMargin = 2131428757;

    @IdRes
    public static final int mvNotification = 2131428758;

    @IdRes
    public static final int mvOpenTime = 2131428759;

    @IdRes
    public static final int mvOpenValue = 2131428760;

    @IdRes
    public static final int mvOverFund = 2131428761;

    @IdRes
    public static final int mvPrivacySetting = 2131428762;

    @IdRes
    public static final int mvQuotationSet = 2131428763;

    @IdRes
    public static final int mvRateUs = 2131428764;

    @IdRes
    public static final int mvRevokeAccount = 2131428765;

    @IdRes
    public static final int mvSecure = 2131428766;

    @IdRes
    public static final int mvSetPwd = 2131428767;

    @IdRes
    public static final int mvSettings = 2131428768;

    @IdRes
    public static final int mvStopLoss = 2131428769;

    @IdRes
    public static final int mvTakeProfit = 2131428770;

    @IdRes
    public static final int mvTheme = 2131428771;

    @IdRes
    public static final int mvTradeGuide = 2131428772;

    @IdRes
    public static final int mvTradeSet = 2131428773;

    @IdRes
    public static final int mvTrailStopLoss = 2131428774;

    @IdRes
    public static final int mvVersionName = 2131428775;

    /**
     * name (2131428776) and nameTv (2131428777) are different IDs. A lookup with one never matches
     * a view that was given the other.
     */
    @IdRes
    public static final int name = 2131428776;

    @IdRes
    public static final int nameTv = 2131428777;

    @IdRes
    public static final int nav_controller_view_tag = 2131428778;

    @IdRes
    public static final int nav_host_fragment = 2131428779;

    @IdRes
    public static final int nav_host_fragment_container = 2131428780;

    @IdRes
    public static final int navigation_bar_item_active_indicator_view = 2131428781;

    @IdRes
    public static final int navigation_bar_item_icon_container = 2131428782;

    @IdRes
    public static final int navigation_bar_item_icon_view = 2131428783;

    @IdRes
    public static final int navigation_bar_item_labels_group = 2131428784;

    @IdRes
    public static final int navigation_bar_item_large_label_view = 2131428785;

    @IdRes
    public static final int navigation_bar_item_small_label_view = 2131428786;

    @IdRes
    public static final int navigation_header_container = 2131428787;

    @IdRes
    public static final int nestScroll = 2131428788;

    @IdRes
    public static final int never = 2131428789;

    /**
     * The order here is never (2131428789), neverCompleteToEnd, neverCompleteToStart, then
     * never_display (2131428792). Uppercase 'C' (code 67) sorts before '_' (code 95), so names
     * with an underscore come after their camel-case relatives.
     */
    @IdRes
    public static final int neverCompleteToEnd = 2131428790;

    @IdRes
    public static final int neverCompleteToStart = 2131428791;

    @IdRes
    public static final int never_display = 2131428792;

    @IdRes
    public static final int newsSourceDivider = 2131428793;

    @IdRes
    public static final int next = 2131428794;

    /**
     * nfcScanFragment (2131428795) sorts before nfc_animation_view (2131428796) by the same rule:
     * 'S' (83) is below '_' (95).
     */
    @IdRes
    public static final int nfcScanFragment = 2131428795;

    @IdRes
    public static final int nfc_animation_view = 2131428796;

    @IdRes
    public static final int noScroll = 2131428797;

    @IdRes
    public static final int noState = 2131428798;

    @IdRes
    public static final int no_network_img = 2131428799;

    @IdRes
    public static final int no_network_reload_btn = 2131428800;

    @IdRes
    public static final int no_network_text = 2131428801;

    @IdRes
    public static final int none = 2131428802;

    @IdRes
    public static final int normal = 2131428803;

    @IdRes
    public static final int north = 2131428804;

    @IdRes
    public static final int notification_background = 2131428805;

    @IdRes
    public static final int notification_main_column = 2131428806;

    @IdRes
    public static final int notification_main_column_container = 2131428807;

    @IdRes
    public static final int npsView = 2131428808;

    @IdRes
    public static final int nsScrollRoot = 2131428809;

    @IdRes
    public static final int nslContent = 2131428810;

    @IdRes
    public static final int nstHost = 2131428811;

    @IdRes
    public static final int nstScroll = 2131428812;

    @IdRes
    public static final int nsvContent = 2131428813;

    /**
     * nsvScroll (2131428814) and nsvScrollView (2131428815) differ by one. A lookup must use the
     * exact field, because neither name is a prefix match of the other at run time.
     */
    @IdRes
    public static final int nsvScroll = 2131428814;

    @IdRes
    public static final int nsvScrollView = 2131428815;

    @IdRes
    public static final int number = 2131428816;

    @IdRes
    public static final int numberPassword = 2131428817;

    @IdRes
    public static final int number_view = 2131428818;

    @IdRes
    public static final int nvPrice = 2131428819;

    @IdRes
    public static final int off = 2131428820;

    /**
     * off (2131428820) and on (2131428821) are arbitrary distinct numbers. Code should compare
     * against the field itself, never against a literal or an assumed offset.
     */
    @IdRes
    public static final int on = 2131428821;

    @IdRes
    public static final int onInterceptTouchReturnSwipe = 2131428822;

    @IdRes
    public static final int one = 2131428823;

    @IdRes
    public static final int only_month_view = 2131428824;

    @IdRes
    public static final int only_week_view = 2131428825;

    @IdRes
    public static final int opCountDownView = 2131428826;

    @IdRes
    public static final int open = 2131428827;

    @IdRes
    public static final int openPushRoot = 2131428828;

    @IdRes
    public static final int open_graph = 2131428829;

    @IdRes
    public static final int open_photo = 2131428830;

    @IdRes
    public static final int open_search_bar_text_view = 2131428831;

    @IdRes
    public static final int open_search_view_background = 2131428832;

    @IdRes
    public static final int open_search_view_clear_button = 2131428833;

    @IdRes
    public static final int open_search_view_content_container = 2131428834;

    @IdRes
    public static final int open_search_view_divider = 2131428835;

    @IdRes
    public static final int open_search_view_dummy_toolbar = 2131428836;

    @IdRes
    public static final int open_search_view_edit_text = 2131428837;

    @IdRes
    public static final int open_search_view_header_container = 2131428838;

    @IdRes
    public static final int open_search_view_root = 2131428839;

    @IdRes
    public static final int open_search_view_scrim = 2131428840;

    @IdRes
    public static final int open_search_view_search_prefix = 2131428841;

    @IdRes
    public static final int open_search_view_status_bar_spacer = 2131428842;

    @IdRes
    public static final int open_search_view_toolbar = 2131428843;

    @IdRes
    public static final int open_search_view_toolbar_container = 2131428844;

    @IdRes
    public static final int operationView = 2131428845;

    @IdRes
    public static final int opvOpenPush = 2131428846;

    @IdRes
    public static final int opvPushView = 2131428847;

    @IdRes
    public static final int order = 2131428848;

    @IdRes
    public static final int orderDivider = 2131428849;

    @IdRes
    public static final int orderHeadView = 2131428850;

    @IdRes
    public static final int orderView = 2131428851;

    @IdRes
    public static final int otvOrderHead = 2131428852;

    @IdRes
    public static final int outer = 2131428853;

    @IdRes
    public static final int outline = 2131428854;

    @IdRes
    public static final int outward = 2131428855;

    @IdRes
    public static final int ovHeader = 2131428856;

    @IdRes
    public static final int overlay_crop = 2131428857;

    @IdRes
    public static final int overshoot = 2131428858;

    @IdRes
    public static final int packed = 2131428859;

    @IdRes
    public static final int page = 2131428860;

    @IdRes
    public static final int pageGroupIds = 2131428861;

    @IdRes
    public static final int parallax = 2131428862;

    @IdRes
    public static final int parent = 2131428863;

    /**
     * Digits sort before letters and the underscore. This gives parent 2131428863, parent0
     * 2131428864, parent1 2131428865, parentPanel, parentRelative, then parent_matrix 2131428868.
     */
    @IdRes
    public static final int parent0 = 2131428864;

    @IdRes
    public static final int parent1 = 2131428865;

    @IdRes
    public static final int parentPanel = 2131428866;

    @IdRes
    public static final int parentRelative = 2131428867;

    @IdRes
    public static final int parent_matrix = 2131428868;

    @IdRes
    public static final int pass_container = 2131428869;

    @IdRes
    public static final int passive_consent_container = 2131428870;

    @IdRes
    public static final int passive_consent_divider = 2131428871;

    @IdRes
    public static final int password_toggle = 2131428872;

    @IdRes
    public static final int path = 2131428873;

    @IdRes
    public static final int pathRelative = 2131428874;

    @IdRes
    public static final int pay_button_logo = 2131428875;

    @IdRes
    public static final int pay_button_view = 2131428876;

    @IdRes
    public static final int payment_method_container = 2131428877;

    @IdRes
    public static final int peekHeight = 2131428878;

    @IdRes
    public static final int pendingExpireView = 2131428879;

    @IdRes
    public static final int percent = 2131428880;

    @IdRes
    public static final int percentView = 2131428881;

    @IdRes
    public static final int performance = 2131428882;

    @IdRes
    public static final int phoneLLRoot = 2131428883;

    @IdRes
    public static final int phoneNumber = 2131428884;

    /**
     * phone_number (2131428885) is one above phoneNumber (2131428884). The two are separate IDs
     * even though the names read alike.
     */
    @IdRes
    public static final int phone_number = 2131428885;

    @IdRes
    public static final int phone_verification_bottom_sheet = 2131428886;

    @IdRes
    public static final int phone_verification_fragment = 2131428887;

    @IdRes
    public static final int photinus_color = 2131428888;

    @IdRes
    public static final int photinus_color_1 = 2131428889;

    @IdRes
    public static final int photinus_color_2 = 2131428890;

    @IdRes
    public static final int photinus_color_3 = 2131428891;

    @IdRes
    public static final int photo_frame = 2131428892;

    @IdRes
    public static final int photo_made_indicator = 2131428893;

    @IdRes
    public static final int phvAlbum = 2131428894;

    @IdRes
    public static final int phvDone = 2131428895;

    @IdRes
    public static final int phvRetake = 2131428896;

    @IdRes
    public static final int phvTake = 2131428897;

    @IdRes
    public static final int pickerView = 2131428898;

    @IdRes
    public static final int pin = 2131428899;

    @IdRes
    public static final int pivGetPhone = 2131428900;

    @IdRes
    public static final int pivPwdView = 2131428901;

    @IdRes
    public static final int plTipView = 2131428902;

    @IdRes
    public static final int pl_view = 2131428903;

    @IdRes
    public static final int plvPercentView = 2131428904;

    @IdRes
    public static final int pointView = 2131428905;

    @IdRes
    public static final int pooling_container_listener_holder_tag = 2131428906;

    @IdRes
    public static final int popup_select_country = 2131428907;

    @IdRes
    public static final int position = 2131428908;

    @IdRes
    public static final int positionFloatView = 2131428909;

    @IdRes
    public static final int positionTitle = 2131428910;

    @IdRes
    public static final int positionsCloseChartContainer = 2131428911;

    @IdRes
    public static final int positiveView = 2131428912;

    @IdRes
    public static final int postLayout = 2131428913;

    @IdRes
    public static final int ppvProgressView = 2131428914;

    @IdRes
    public static final int pressed = 2131428915;

    @IdRes
    public static final int priceFluctuateDivider = 2131428916;

    /**
     * priceView5 (2131428917), priceView60 (2131428918) and priceViewToday (2131428919) are
     * ordered by character: '5' is below '6', which is below 'T'.
     */
    @IdRes
    public static final int priceView5 = 2131428917;

    @IdRes
    public static final int priceView60 = 2131428918;

    @IdRes
    public static final int priceViewToday = 2131428919;

    @IdRes
    public static final int proView = 2131428920;

    @IdRes
    public static final int production = 2131428921;

    @IdRes
    public static final int progress = 2131428922;

    @IdRes
    public static final int progressBar = 2131428923;

    @IdRes
    public static final int progressChip = 2131428924;

    @IdRes
    public static final int progressIndicator = 2131428925;

    @IdRes
    public static final int progressStep = 2131428926;

    @IdRes
    public static final int progressTask = 2131428927;

    /**
     * progress_bar (2131428928) is five above progressBar (2131428923). The four names in between
     * (progressChip through progressTask) sort between them because uppercase letters are below
     * '_'.
     */
    @IdRes
    public static final int progress_bar = 2131428928;

    @IdRes
    public static final int progress_circular = 2131428929;

    @IdRes
    public static final int progress_end = 2131428930;

    @IdRes
    public static final int progress_horizontal = 2131428931;

    @IdRes
    public static final int progress_loading = 2131428932;

    @IdRes
    public static final int progress_start = 2131428933;

    @IdRes
    public static final int provinceAndCity = 2131428934;

    @IdRes
    public static final int pwdCheckView = 2131428935;

    @IdRes
    public static final int qtvTrade = 2131428936;

    @IdRes
    public static final int qvQuickClose = 2131428937;

    @IdRes
    public static final int radial = 2131428938;

    @IdRes
    public static final int radio = 2131428939;

    @IdRes
    public static final int radioAll = 2131428940;

    @IdRes
    public static final int radioDown = 2131428941;

    @IdRes
    public static final int radioGroup = 2131428942;

    @IdRes
    public static final int radioUp = 2131428943;

    @IdRes
    public static final int range_mode = 2131428944;

    @IdRes
    public static final int rankView = 2131428945;

    @IdRes
    public static final int ratio = 2131428946;

    @IdRes
    public static final int rbData = 2131428947;

    @IdRes
    public static final int rbEvent = 2131428948;

    @IdRes
    public static final int rbFeature = 2131428949;

    @IdRes
    public static final int rbHoliday = 2131428950;

    @IdRes
    public static final int rbTabDiscover = 2131428951;

    @IdRes
    public static final int rbTabHome = 2131428952;

    @IdRes
    public static final int rbTabMine = 2131428953;

    @IdRes
    public static final int rbTabPositions = 2131428954;

    @IdRes
    public static final int rbTabTrade = 2131428955;

    @IdRes
    public static final int rbtBuy = 2131428956;

    @IdRes
    public static final int rbtSell = 2131428957;

    /**
     * rbtnBuy (2131428958) differs from rbtBuy (2131428956). Likewise rbtnChoice (2131428959)
     * differs from rbtn_choice (2131428961), so the spelling picks the ID.
     */
    @IdRes
    public static final int rbtnBuy = 2131428958;

    @IdRes
    public static final int rbtnChoice = 2131428959;

    @IdRes
    public static final int rbtnSell = 2131428960;

    @IdRes
    public static final int rbtn_choice = 2131428961;

    @IdRes
    public static final int recommend_view = 2131428962;

    @IdRes
    public static final int recovery_guest = 2131428963;

    @IdRes
    public static final int rectangles = 2131428964;

    @IdRes
    public static final int recyclerLever = 2131428965;

    @IdRes
    public static final int recyclerView = 2131428966;

    /**
     * recycler_view (2131428967) is one above recyclerView (2131428966). Passing one where a view
     * was registered with the other finds nothing.
     */
    @IdRes
    public static final int recycler_view = 2131428967;

    @IdRes
    public static final int recyclerviewChild = 2131428968;

    @IdRes
    public static final int recyclerviewMain = 2131428969;

    @IdRes
    public static final int refresh = 2131428970;

    @IdRes
    public static final int regis_acc = 2131428971;

    @IdRes
    public static final int register_identify_number = 2131428972;

    @IdRes
    public static final int rejectFragment = 2131428973;

    @IdRes
    public static final int reject_fragment_indicator_view = 2131428974;

    @IdRes
    public static final int reject_fragment_reject_view = 2131428975;

    @IdRes
    public static final int reject_fragment_root_layout = 2131428976;

    @IdRes
    public static final int reject_fragment_title = 2131428977;

    @IdRes
    public static final int reject_tips_container = 2131428978;

    @IdRes
    public static final int reject_tips_item_container = 2131428979;

    @IdRes
    public static final int remote_video = 2131428980;

    @IdRes
    public static final int remote_video_view = 2131428981;

    @IdRes
    public static final int report_drawn = 2131428982;

    @IdRes
    public static final int request_certificate_guest = 2131428983;

    @IdRes
    public static final int restart = 2131428984;

    @IdRes
    public static final int retry = 2131428985;

    @IdRes
    public static final int retry_container = 2131428986;

    @IdRes
    public static final int reverse = 2131428987;

    @IdRes
    public static final int reverseSawtooth = 2131428988;

    @IdRes
    public static final int rgCallDesc = 2131428989;

    @IdRes
    public static final int rgDirection = 2131428990;

    @IdRes
    public static final int rgQuick = 2131428991;

    @IdRes
    public static final int right = 2131428992;

    @IdRes
    public static final int rightToLeft = 2131428993;

    @IdRes
    public static final int right_icon = 2131428994;

    @IdRes
    public static final int right_padding = 2131428995;

    @IdRes
    public static final int right_side = 2131428996;

    /**
     * The names starting with "rl" followed by an uppercase letter run from rlAccountInfo
     * (2131428997) to rlTrailingStopLoss (2131429049). rl_edit_favorite_header (2131429050) and
     * rl_list (2131429051) follow them because '_' sorts after every uppercase letter.
     */
    @IdRes
    public static final int rlAccountInfo = 2131428997;

    @IdRes
    public static final int rlAccountRoot = 2131428998;

    @IdRes
    public static final int rlAdd = 2131428999;

    @IdRes
    public static final int rlAddView = 2131429000;

    @IdRes
    public static final int rlButtons = 2131429001;

    @IdRes
    public static final int rlCalendar = 2131429002;

    @IdRes
    public static final int rlChartHightSet = 2131429003;

    @IdRes
    public static final int rlChartSetting = 2131429004;

    @IdRes
    public static final int rlCloseFloat = 2131429005;

    @IdRes
    public static final int rlCloseRoot = 2131429006;

    @IdRes
    public static final int rlContent = 2131429007;

    @IdRes
    public static final int rlDataRoot = 2131429008;

    @IdRes
    public static final int rlDateList = 2131429009;

    @IdRes
    public static final int rlDemo = 2131429010;

    @IdRes
    public static final int rlEditFavorite = 2131429011;

    @IdRes
    public static final int rlEventRoot = 2131429012;

    @IdRes
    public static final int rlExpireOrCloseTime = 2131429013;

    @IdRes
    public static final int rlFBSignUp = 2131429014;

    @IdRes
    public static final int rlFilterOrder = 2131429015;

    @IdRes
    public static final int rlFilterTime = 2131429016;

    @IdRes
    public static final int rlFindPwd = 2131429017;

    @IdRes
    public static final int rlFundRoot = 2131429018;

    @IdRes
    public static final int rlFunds = 2131429019;

    @IdRes
    public static final int rlGoogleSignUp = 2131429020;

    @IdRes
    public static final int rlGreenUp = 2131429021;

    @IdRes
    public static final int rlIndicatorSet = 2131429022;

    @IdRes
    public static final int rlLanguageRoot = 2131429023;

    @IdRes
    public static final int rlMarketClose = 2131429024;

    @IdRes
    public static final int rlMineRoot = 2131429025;

    @IdRes
    public static final int rlMineTop = 2131429026;

    @IdRes
    public static final int rlNavigationBar = 2131429027;

    @IdRes
    public static final int rlOpenLive = 2131429028;

    @IdRes
    public static final int rlPending = 2131429029;

    @IdRes
    public static final int rlPriceRoot = 2131429030;

    @IdRes
    public static final int rlProAccount = 2131429031;

    @IdRes
    public static final int rlQuickCloseRoot = 2131429032;

    @IdRes
    public static final int rlQuickWarn = 2131429033;

    @IdRes
    public static final int rlReal = 2131429034;

    @IdRes
    public static final int rlRedUp = 2131429035;

    @IdRes
    public static final int rlReduce = 2131429036;

    @IdRes
    public static final int rlRegisterRoot = 2131429037;

    @IdRes
    public static final int rlRoot = 2131429038;

    @IdRes
    public static final int rlSelectRoot = 2131429039;

    @IdRes
    public static final int rlSideRoot = 2131429040;

    @IdRes
    public static final int rlSkip = 2131429041;

    @IdRes
    public static final int rlStopLoss = 2131429042;

    @IdRes
    public static final int rlSwitchRoot = 2131429043;

    @IdRes
    public static final int rlTabRoot = 2131429044;

    @IdRes
    public static final int rlTakeProfit = 2131429045;

    @IdRes
    public static final int rlTitleContent = 2131429046;

    @IdRes
    public static final int rlTopCalendar = 2131429047;

    @IdRes
    public static final int rlTradeSetting = 2131429048;

    @IdRes
    public static final int rlTrailingStopLoss = 2131429049;

    @IdRes
    public static final int rl_edit_favorite_header = 2131429050;

    @IdRes
    public static final int rl_list = 2131429051;

    @IdRes
    public static final int rmvMask = 2131429052;

    /**
     * root (2131429053), rootView (2131429057) and root_view (2131429060) are three unrelated IDs.
     * Choosing by spelling matters.
     */
    @IdRes
    public static final int root = 2131429053;

    @IdRes
    public static final int rootInformation = 2131429054;

    @IdRes
    public static final int rootRegisterTime = 2131429055;

    @IdRes
    public static final int rootScroll = 2131429056;

    @IdRes
    public static final int rootView = 2131429057;

    @IdRes
    public static final int root_container = 2131429058;

    @IdRes
    public static final int root_for_you = 2131429059;

    @IdRes
    public static final int root_view = 2131429060;

    @IdRes
    public static final int rotating_target_animation_group = 2131429061;

    @IdRes
    public static final int round = 2131429062;

    @IdRes
    public static final int round_rect = 2131429063;

    @IdRes
    public static final int rounded = 2131429064;

    @IdRes
    public static final int rovRewardOptions = 2131429065;

    @IdRes
    public static final int row_index_key = 2131429066;

    /**
     * rtl (2131429067) comes after row_index_key (2131429066) because 'o' (111) is below 't' (116)
     * at the second character.
     */
    @IdRes
    public static final int rtl = 2131429067;

    @IdRes
    public static final int rvCalendars = 2131429068;

    @IdRes
    public static final int rvCheckDetail = 2131429069;

    @IdRes
    public static final int rvCompanyEvents = 2131429070;

    @IdRes
    public static final int rvCompanyItem = 2131429071;

    @IdRes
    public static final int rvCoupon = 2131429072;

    @IdRes
    public static final int rvCurrency = 2131429073;

    @IdRes
    public static final int rvDevices = 2131429074;

    @IdRes
    public static final int rvDiscovery = 2131429075;

    @IdRes
    public static final int rvFavorite = 2131429076;

    @IdRes
    public static final int rvFilter = 2131429077;

    @IdRes
    public static final int rvGptResults = 2131429078;

    @IdRes
    public static final int rvHistory = 2131429079;

    @IdRes
    public static final int rvIndex = 2131429080;

    @IdRes
    public static final int rvIndustry = 2131429081;

    @IdRes
    public static final int rvInstrumentRank = 2131429082;

    @IdRes
    public static final int rvLanguage = 2131429083;

    @IdRes
    public static final int rvLeverages = 2131429084;

    @IdRes
    public static final int rvList = 2131429085;

    @IdRes
    public static final int rvMajor = 2131429086;

    @IdRes
    public static final int rvManager = 2131429087;

    @IdRes
    public static final int rvNews = 2131429088;

    @IdRes
    public static final int rvOneTrade = 2131429089;

    @IdRes
    public static final int rvOrders = 2131429090;

    @IdRes
    public static final int rvPageIndicator = 2131429091;

    @IdRes
    public static final int rvPrice = 2131429092;

    @IdRes
    public static final int rvQuestions = 2131429093;

    @IdRes
    public static final int rvRelate = 2131429094;

    @IdRes
    public static final int rvRemind = 2131429095;

    @IdRes
    public static final int rvSecondary = 2131429096;

    @IdRes
    public static final int rvSelectColors = 2131429097;

    @IdRes
    public static final int rvSelectMarginCall = 2131429098;

    @IdRes
    public static final int rvSortList = 2131429099;

    @IdRes
    public static final int rvSuggests = 2131429100;

    @IdRes
    public static final int rvSymbols = 2131429101;

    @IdRes
    public static final int rvTabItem = 2131429102;

    @IdRes
    public static final int rvTable = 2131429103;

    @IdRes
    public static final int rvTabs = 2131429104;

    @IdRes
    public static final int rvTaskView = 2131429105;

    @IdRes
    public static final int rvThird = 2131429106;

    @IdRes
    public static final int rvTradeSorts = 2131429107;

    /**
     * rv_country_list (2131429108) follows rvTradeSorts (2131429107). '_' ranks above 'T', so
     * every underscore-named "rv" field comes after the camel-case ones.
     */
    @IdRes
    public static final int rv_country_list = 2131429108;

    @IdRes
    public static final int rv_options = 2131429109;

    @IdRes
    public static final int rv_pick = 2131429110;

    @IdRes
    public static final int rv_popup = 2131429111;

    @IdRes
    public static final int rv_supported_documents_list = 2131429112;

    /**
     * sBtn48hChange (2131429113) sorts before safeTip (2131429116) because uppercase 'B' (66) is
     * below lowercase 'a' (97). Within the "sBtn" names, '4' (52) places sBtn48hChange ahead of
     * sBtnCodePriority.
     */
    @IdRes
    public static final int sBtn48hChange = 2131429113;

    @IdRes
    public static final int sBtnCodePriority = 2131429114;

    @IdRes
    public static final int sBtnQuickChange = 2131429115;

    @IdRes
    public static final int safeTip = 2131429116;

    @IdRes
    public static final int safeTipWithRec = 2131429117;

    @IdRes
    public static final int sandbox = 2131429118;

    @IdRes
    public static final int sat = 2131429119;

    @IdRes
    public static final int satellite = 2131429120;

    @IdRes
    public static final int save_non_transition_alpha = 2131429121;

    @IdRes
    public static final int save_overlay_view = 2131429122;

    @IdRes
    public static final int sawtooth = 2131429123;

    @IdRes
    public static final int sbtnAlwaysOn = 2131429124;

    @IdRes
    public static final int sbtnFollowOS = 2131429125;

    @IdRes
    public static final int scale = 2131429126;

    @IdRes
    public static final int scanView = 2131429127;

    @IdRes
    public static final int scan_off_back_img_out = 2131429128;

    @IdRes
    public static final int scan_off_corn = 2131429129;

    @IdRes
    public static final int scan_title = 2131429130;

    @IdRes
    public static final int scan_touch_view = 2131429131;

    /**
     * The seven scankit_ fields are consecutive from 2131429132 to 2131429138, in ASCII order of
     * their suffixes.
     */
    @IdRes
    public static final int scankit_decode = 2131429132;

    @IdRes
    public static final int scankit_decode_failed = 2131429133;

    @IdRes
    public static final int scankit_decode_succeeded = 2131429134;

    @IdRes
    public static final int scankit_launch_product_query = 2131429135;

    @IdRes
    public static final int scankit_quit = 2131429136;

    @IdRes
    public static final int scankit_restart_preview = 2131429137;

    @IdRes
    public static final int scankit_return_scan_result = 2131429138;

    @IdRes
    public static final int scoreBar = 2131429139;

    @IdRes
    public static final int screen = 2131429140;

    @IdRes
    public static final int scroll = 2131429141;

    @IdRes
    public static final int scrollContent = 2131429142;

    @IdRes
    public static final int scrollIndicatorDown = 2131429143;

    @IdRes
    public static final int scrollIndicatorUp = 2131429144;

    /**
     * scrollView (2131429145), scroll_view (2131429146) and scrollview (2131429148) are all
     * distinct. Java names are case-sensitive, so scrollView and scrollview can coexist with
     * different values.
     */
    @IdRes
    public static final int scrollView = 2131429145;

    @IdRes
    public static final int scroll_view = 2131429146;

    @IdRes
    public static final int scrollable = 2131429147;

    @IdRes
    public static final int scrollview = 2131429148;

    @IdRes
    public static final int searchBanner = 2131429149;

    @IdRes
    public static final int searchDiscovery = 2131429150;

    @IdRes
    public static final int search_badge = 2131429151;

    @IdRes
    public static final int search_bar = 2131429152;

    @IdRes
    public static final int search_button = 2131429153;

    @IdRes
    public static final int search_close_btn = 2131429154;

    @IdRes
    public static final int search_edit_frame = 2131429155;

    @IdRes
    public static final int search_go_btn = 2131429156;

    @IdRes
    public static final int search_mag_icon = 2131429157;

    @IdRes
    public static final int search_plate = 2131429158;

    @IdRes
    public static final int search_src_text = 2131429159;

    @IdRes
    public static final int search_voice_btn = 2131429160;

    @IdRes
    public static final int seekBar1 = 2131429161;

    @IdRes
    public static final int selectCountryLoading = 2131429162;

    @IdRes
    public static final int selectLayout = 2131429163;

    @IdRes
    public static final int select_dialog_listview = 2131429164;

    @IdRes
    public static final int selected = 2131429165;

    @IdRes
    public static final int selectionDetails = 2131429166;

    @IdRes
    public static final int selection_type = 2131429167;

    @IdRes
    public static final int sensors_analytics_debug_mode_cancel = 2131429168;

    @IdRes
    public static final int sensors_analytics_debug_mode_message = 2131429169;

    @IdRes
    public static final int sensors_analytics_debug_mode_only = 2131429170;

    @IdRes
    public static final int sensors_analytics_debug_mode_title = 2131429171;

    @IdRes
    public static final int sensors_analytics_debug_mode_track = 2131429172;

    @IdRes
    public static final int sensors_analytics_loading = 2131429173;

    @IdRes
    public static final int sensors_analytics_pairing_code = 2131429174;

    @IdRes
    public static final int sensors_analytics_rotate_layout = 2131429175;

    @IdRes
    public static final int sensors_analytics_tag_view_activity = 2131429176;

    @IdRes
    public static final int sensors_analytics_tag_view_exposure_key = 2131429177;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name = 2131429178;

    /**
     * sensors_analytics_tag_view_fragment_name2 (2131429179) is exactly one above
     * sensors_analytics_tag_view_fragment_name (2131429178). A trailing digit still yields its own
     * separate ID.
     */
    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131429179;

    @IdRes
    public static final int sensors_analytics_tag_view_id = 2131429180;

    @IdRes
    public static final int sensors_analytics_tag_view_ignored = 2131429181;

    @IdRes
    public static final int sensors_analytics_tag_view_keyboard = 2131429182;

    @IdRes
    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131429183;

    @IdRes
    public static final int sensors_analytics_tag_view_properties = 2131429184;

    @IdRes
    public static final int sensors_analytics_tag_view_rn_key = 2131429185;

    @IdRes
    public static final int sensors_analytics_tag_view_value = 2131429186;

    @IdRes
    public static final int sensors_analytics_tag_view_webview = 2131429187;

    @IdRes
    public static final int sensors_analytics_tag_view_webview_visual = 2131429188;

    @IdRes
    public static final int sensors_analytics_verification_code_title = 2131429189;

    @IdRes
    public static final int sensorsdata_analytics_loading_image1 = 2131429190;

    @IdRes
    public static final int sensorsdata_analytics_loading_image2 = 2131429191;

    @IdRes
    public static final int sensorsdata_analytics_loading_image3 = 2131429192;

  /**
   * From here the values are written as hexadecimal literals and carry no annotation, but Java
   * reads them as the same int type. For example, 0x7f0b0915 equals 2131429653 (0x7f0b0000 is
   * 2131427328, plus 0x915, which is 2325). They still rise by one per field in ASCII name order.
   */
  public static final int tvAdd=0x7f0b0915;
  public static final int tvAddFavorite=0x7f0b0916;
  public static final int tvAddPrice=0x7f0b0917;
  public static final int tvAdvertiseA=0x7f0b0918;
  public static final int tvAdvertiseADesc=0x7f0b0919;
  public static final int tvAdvertiseB=0x7f0b091a;
  public static final int tvAdvertiseBDesc=0x7f0b091b;
  public static final int tvAdvertiseC=0x7f0b091c;
  public static final int tvAdvertiseCDesc=0x7f0b091d;
  public static final int tvAdvertiseD=0x7f0b091e;
  public static final int tvAdvertiseDDesc=0x7f0b091f;
  public static final int tvAgree=0x7f0b0920;
  public static final int tvAgreement=0x7f0b0921;
  public static final int tvAgreementContent=0x7f0b0922;
  public static final int tvAiSummary=0x7f0b0923;
  public static final int tvAlertCondition=0x7f0b0924;
  public static final int tvAlertDirection=0x7f0b0925;
  public static final int tvAlertFrequency=0x7f0b0926;
  public static final int tvAllCount=0x7f0b0927;
  public static final int tvAllDirection=0x7f0b0928;
  public static final int tvAllLots=0x7f0b0929;
  public static final int tvAllStatus=0x7f0b092a;
  public static final int tvAlternativeStrategy=0x7f0b092b;
  public static final int tvAlternativeStrategyDesc=0x7f0b092c;
  public static final int tvAlwaysOn=0x7f0b092d;
  public static final int tvAmount=0x7f0b092e;
  public static final int tvAnnouncementContent=0x7f0b092f;
  public static final int tvApp=0x7f0b0930;
  public static final int tvArea=0x7f0b0931;
  public static final int tvAreaDesc=0x7f0b0932;
  public static final int tvAttend=0x7f0b0933;
  public static final int tvAutoClose=0x7f0b0934;
  public static final int tvAutoCloseDesc=0x7f0b0935;
  public static final int tvAutoCloseTip=0x7f0b0936;
  public static final int tvAvailBalance=0x7f0b0937;
  public static final int tvAvailBalanceDesc=0x7f0b0938;
  public static final int tvAvailable=0x7f0b0939;
  public static final int tvAvailableHint=0x7f0b093a;
  public static final int tvAvailableValue=0x7f0b093b;
  public static final int tvBack2Today=0x7f0b093c;
  public static final int tvBalance=0x7f0b093d;
  public static final int tvBalanceHint=0x7f0b093e;
  public static final int tvBatchTpsl=0x7f0b093f;
  public static final int tvBest=0x7f0b0940;
  public static final int tvBindTitle=0x7f0b0941;
  public static final int tvBottom=0x7f0b0942;
  public static final int tvBottomBtn1=0x7f0b0943;
  public static final int tvBottomDesc=0x7f0b0944;
  public static final int tvBottomSwitch=0x7f0b0945;
  public static final int tvBottomTerms=0x7f0b0946;
  public static final int tvBuy=0x7f0b0947;
  public static final int tvBuyDesc=0x7f0b0948;
  public static final int tvBuyDirection=0x7f0b0949;
  public static final int tvBuyLimit=0x7f0b094a;
  public static final int tvBuyPrice=0x7f0b094b;
  public static final int tvBuyer=0x7f0b094c;
  public static final int tvCalculateTip=0x7f0b094d;
  public static final int tvCalendarTitle=0x7f0b094e;
  /**
   * tvCancel is 0x7f0b094f (2131429711), while tv_cancel near the end of the class is 2131430362.
   * These are two separate IDs.
   */
  public static final int tvCancel=0x7f0b094f;
  public static final int tvCancelLogin=0x7f0b0950;
  public static final int tvCancelStatus=0x7f0b0951;
  public static final int tvCancelStrategyFill=0x7f0b0952;
  public static final int tvCancelled=0x7f0b0953;
  public static final int tvCashOut=0x7f0b0954;
  public static final int tvCenterContent=0x7f0b0955;
  public static final int tvChangeBtn=0x7f0b0956;
  public static final int tvChangeH5Host=0x7f0b0957;
  public static final int tvChangeMarginDegree=0x7f0b0958;
  public static final int tvChangePercent=0x7f0b0959;
  public static final int tvChartHightSet=0x7f0b095a;
  public static final int tvChartHightTitle=0x7f0b095b;
  public static final int tvChartTradeTitle=0x7f0b095c;
  public static final int tvChartType=0x7f0b095d;
  public static final int tvCheckButton=0x7f0b095e;
  public static final int tvCheckDesc=0x7f0b095f;
  public static final int tvCheckDetail=0x7f0b0960;
  public static final int tvClickArea=0x7f0b0961;
  public static final int tvClose=0x7f0b0962;
  public static final int tvCloseHint=0x7f0b0963;
  public static final int tvCloseLots=0x7f0b0964;
  public static final int tvClosePrice=0x7f0b0965;
  public static final int tvClosePriceName=0x7f0b0966;
  public static final int tvCloseReason=0x7f0b0967;
  public static final int tvCloseReasonDesc=0x7f0b0968;
  public static final int tvCloseStatus=0x7f0b0969;
  public static final int tvClosedTitle=0x7f0b096a;
  public static final int tvCode=0x7f0b096b;
  public static final int tvCodePriority=0x7f0b096c;
  public static final int tvColorName=0x7f0b096d;
  public static final int tvColorPrefer=0x7f0b096e;
  public static final int tvColorRiseFail=0x7f0b096f;
  public static final int tvCommit=0x7f0b0970;
  public static final int tvCommit1=0x7f0b0971;
  public static final int tvCommit2=0x7f0b0972;
  public static final int tvCompanyAreaTitle=0x7f0b0973;
  public static final int tvConfirm=0x7f0b0974;
  public static final int tvConfirmSetting=0x7f0b0975;
  /**
   * tvContent is 0x7f0b0976, which is 2131427328 + 2422 = 2131429750. That is not the same as
   * tv_content (2131430368).
   */
  public static final int tvContent=0x7f0b0976;
  public static final int tvContent1=0x7f0b0977;
  public static final int tvContent2=0x7f0b0978;
  public static final int tvContentError=0x7f0b0979;
  public static final int tvContentTip=0x7f0b097a;
  public static final int tvContractService=0x7f0b097b;
  public static final int tvContractUs=0x7f0b097c;
  public static final int tvConvertTip=0x7f0b097d;
  public static final int tvCopyStrategy=0x7f0b097e;
  public static final int tvCorrect=0x7f0b097f;
  public static final int tvCount=0x7f0b0980;
  /**
   * tvCountry is 0x7f0b0981 (2131429761) and tv_country is 2131430369. The underscore spelling
   * always lands later, in the final block.
   */
  public static final int tvCountry=0x7f0b0981;
  public static final int tvCountryText=0x7f0b0982;
  public static final int tvCoupon=0x7f0b0983;
  public static final int tvCreationTime=0x7f0b0984;
  public static final int tvCreationTimeDesc=0x7f0b0985;
  public static final int tvCsNum=0x7f0b0986;
  public static final int tvCurrent=0x7f0b0987;
  public static final int tvCurrentDirection=0x7f0b0988;
  public static final int tvCurrentLever=0x7f0b0989;
  public static final int tvCurrentLeverage=0x7f0b098a;
  public static final int tvCurrentLots=0x7f0b098b;
  public static final int tvCurrentPrice=0x7f0b098c;
  public static final int tvCurrentPriceDesc=0x7f0b098d;
  public static final int tvCurrentPriceLabel=0x7f0b098e;
  public static final int tvCurrentValue=0x7f0b098f;
  public static final int tvCurrentValueDesc=0x7f0b0990;
  public static final int tvDailyAmount=0x7f0b0991;
  public static final int tvDailyChangeInPercentage=0x7f0b0992;
  public static final int tvDailyChangePercent=0x7f0b0993;
  public static final int tvDailyChangePercentLabel=0x7f0b0994;
  public static final int tvDailyChangeValue=0x7f0b0995;
  public static final int tvDailyChangeValueLabel=0x7f0b0996;
  public static final int tvDailyHigh=0x7f0b0997;
  public static final int tvDailyLow=0x7f0b0998;
  public static final int tvDailyOpen=0x7f0b0999;
  public static final int tvDailyPercent=0x7f0b099a;
  public static final int tvDailyPercentage=0x7f0b099b;
  public static final int tvDataRelease=0x7f0b099c;
  public static final int tvDataSource=0x7f0b099d;
  public static final int tvDatetime=0x7f0b099e;
  public static final int tvDeclaration=0x7f0b099f;
  public static final int tvDefaultPercent=0x7f0b09a0;
  public static final int tvDefined=0x7f0b09a1;
  public static final int tvDelAll=0x7f0b09a2;
  public static final int tvDeleteDevice=0x7f0b09a3;
  public static final int tvDemo=0x7f0b09a4;
  public static final int tvDemoEquity=0x7f0b09a5;
  public static final int tvDemoEquityValue=0x7f0b09a6;
  public static final int tvDemoType=0x7f0b09a7;
  public static final int tvDeposit=0x7f0b09a8;
  public static final int tvDepositBubble=0x7f0b09a9;
  public static final int tvDepositContent=0x7f0b09aa;
  public static final int tvDepositTip=0x7f0b09ab;
  public static final int tvDepositTitle=0x7f0b09ac;
  public static final int tvDesContent=0x7f0b09ad;
  public static final int tvDesTitle=0x7f0b09ae;
  /**
   * tvDesc (0x7f0b09af, that is 2131429807) and tv_desc (2131430375) are distinct. Comparisons
   * must use the exact field name.
   */
  public static final int tvDesc=0x7f0b09af;
  public static final int tvDesc1=0x7f0b09b0;
  public static final int tvDesc2=0x7f0b09b1;
  public static final int tvDescHint=0x7f0b09b2;
  public static final int tvDialogTitle=0x7f0b09b3;
  public static final int tvDifference=0x7f0b09b4;
  public static final int tvDirection=0x7f0b09b5;
  public static final int tvDirectionDesc=0x7f0b09b6;
  public static final int tvDisclaimer=0x7f0b09b7;
  public static final int tvDiscovery=0x7f0b09b8;
  public static final int tvDo1=0x7f0b09b9;
  public static final int tvDont1=0x7f0b09ba;
  public static final int tvDot=0x7f0b09bb;
  public static final int tvEarnValue=0x7f0b09bc;
  public static final int tvEdit=0x7f0b09bd;
  public static final int tvEditFav=0x7f0b09be;
  public static final int tvEmailBottomDesc=0x7f0b09bf;
  public static final int tvEmailDesc=0x7f0b09c0;
  public static final int tvEmailLeft=0x7f0b09c1;
  public static final int tvEmailTitle=0x7f0b09c2;
  public static final int tvEmailTopDesc=0x7f0b09c3;
  public static final int tvEmailVerified=0x7f0b09c4;
  public static final int tvEmailVerify=0x7f0b09c5;
  public static final int tvEmotionValue=0x7f0b09c6;
  public static final int tvEnableContent=0x7f0b09c7;
  public static final int tvEnableTitle=0x7f0b09c8;
  public static final int tvEnd=0x7f0b09c9;
  public static final int tvEndOfDay=0x7f0b09ca;
  public static final int tvEndOfWeek=0x7f0b09cb;
  public static final int tvEndPercent=0x7f0b09cc;
  public static final int tvEndTime=0x7f0b09cd;
  public static final int tvEnter=0x7f0b09ce;
  public static final int tvEquity=0x7f0b09cf;
  public static final int tvEquityHint=0x7f0b09d0;
  public static final int tvError=0x7f0b09d1;
  public static final int tvErrorHint=0x7f0b09d2;
  public static final int tvErrorInfo=0x7f0b09d3;
  public static final int tvEsAgreementContent=0x7f0b09d4;
  public static final int tvEventOccurTime=0x7f0b09d5;
  public static final int tvExecuteNums=0x7f0b09d6;
  public static final int tvExecuteTitle=0x7f0b09d7;
  public static final int tvExpand=0x7f0b09d8;
  public static final int tvExpireDay=0x7f0b09d9;
  public static final int tvExpireOrCloseTime=0x7f0b09da;
  public static final int tvExpiryTime=0x7f0b09db;
  public static final int tvExpiryTimeDesc=0x7f0b09dc;
  public static final int tvExtra=0x7f0b09dd;
  public static final int tvFBSignUp=0x7f0b09de;
  public static final int tvFail=0x7f0b09df;
  public static final int tvFilter=0x7f0b09e0;
  public static final int tvFilterInstrument=0x7f0b09e1;
  public static final int tvFilterOrder=0x7f0b09e2;
  public static final int tvFilterTime=0x7f0b09e3;
  public static final int tvFirstDelimiter=0x7f0b09e4;
  public static final int tvFollowOS=0x7f0b09e5;
  public static final int tvFollowOSTip=0x7f0b09e6;
  public static final int tvFollowUs=0x7f0b09e7;
  public static final int tvForecast=0x7f0b09e8;
  public static final int tvForecastTitle=0x7f0b09e9;
  public static final int tvForgetPwd=0x7f0b09ea;
  public static final int tvForgetPwdDesc=0x7f0b09eb;
  public static final int tvForgottenPwd=0x7f0b09ec;
  public static final int tvFreezeTime=0x7f0b09ed;
  public static final int tvFrequency=0x7f0b09ee;
  /**
   * tvFunds0 to tvFunds3 take 0x7f0b09ef through 0x7f0b09f2, one apart. This holds only because no
   * other name sorts between them.
   */
  public static final int tvFunds0=0x7f0b09ef;
  public static final int tvFunds1=0x7f0b09f0;
  public static final int tvFunds2=0x7f0b09f1;
  public static final int tvFunds3=0x7f0b09f2;
  public static final int tvFundsExplain=0x7f0b09f3;
  public static final int tvGetLocation=0x7f0b09f4;
  public static final int tvGetPhoneCode=0x7f0b09f5;
  public static final int tvGoal=0x7f0b09f6;
  public static final int tvGoogleDesc=0x7f0b09f7;
  public static final int tvGoogleSignUp=0x7f0b09f8;
  public static final int tvGpt=0x7f0b09f9;
  public static final int tvGptTitle=0x7f0b09fa;
  public static final int tvGreenUp=0x7f0b09fb;
  public static final int tvGreenUpRedDownUp=0x7f0b09fc;
  public static final int tvGuide=0x7f0b09fd;
  public static final int tvGuideCheck=0x7f0b09fe;
  public static final int tvHeadTitle=0x7f0b09ff;
  public static final int tvHelp=0x7f0b0a00;
  public static final int tvHigh=0x7f0b0a01;
  public static final int tvHighHint=0x7f0b0a02;
  public static final int tvHighLight=0x7f0b0a03;
  public static final int tvHint=0x7f0b0a04;
  public static final int tvHintBirth=0x7f0b0a05;
  public static final int tvHistory=0x7f0b0a06;
  public static final int tvHotDesc=0x7f0b0a07;
  /**
   * tvIMargin (0x7f0b0a08) sorts before tvIcon (0x7f0b0a09) because uppercase 'M' (77) is below
   * lowercase 'c' (99).
   */
  public static final int tvIMargin=0x7f0b0a08;
  public static final int tvIcon=0x7f0b0a09;
  public static final int tvIconNormal=0x7f0b0a0a;
  public static final int tvIconPro=0x7f0b0a0b;
  public static final int tvIdNumberDesc=0x7f0b0a0c;
  public static final int tvImme=0x7f0b0a0d;
  public static final int tvImportant=0x7f0b0a0e;
  public static final int tvInMarginDesc=0x7f0b0a0f;
  public static final int tvIndex=0x7f0b0a10;
  public static final int tvIndexDesc=0x7f0b0a11;
  public static final int tvIndicatorSet=0x7f0b0a12;
  public static final int tvIndicatorTitle=0x7f0b0a13;
  public static final int tvInfoTitle=0x7f0b0a14;
  public static final int tvInformationTitle=0x7f0b0a15;
  public static final int tvInputDesc=0x7f0b0a16;
  public static final int tvInputTip=0x7f0b0a17;
  public static final int tvInputUnit=0x7f0b0a18;
  public static final int tvInstrument=0x7f0b0a19;
  public static final int tvInstrumentChangePercent=0x7f0b0a1a;
  public static final int tvIpAddress=0x7f0b0a1b;
  public static final int tvIpAddressDesc=0x7f0b0a1c;
  public static final int tvItem=0x7f0b0a1d;
  public static final int tvItemTitle=0x7f0b0a1e;
  public static final int tvKey=0x7f0b0a1f;
  public static final int tvKeyEconomic=0x7f0b0a20;
  /**
   * tvLabel is 0x7f0b0a21, and tvLabel1 through tvLabel8 follow at 0x7f0b0a22 to 0x7f0b0a29. So
   * tvLabelN equals tvLabel plus N here, for example 0x7f0b0a21 + 8 = 0x7f0b0a29. Any name sorting
   * between them would break that arithmetic.
   */
  public static final int tvLabel=0x7f0b0a21;
  public static final int tvLabel1=0x7f0b0a22;
  public static final int tvLabel2=0x7f0b0a23;
  public static final int tvLabel3=0x7f0b0a24;
  public static final int tvLabel4=0x7f0b0a25;
  public static final int tvLabel5=0x7f0b0a26;
  public static final int tvLabel6=0x7f0b0a27;
  public static final int tvLabel7=0x7f0b0a28;
  public static final int tvLabel8=0x7f0b0a29;
  public static final int tvLanguage=0x7f0b0a2a;
  public static final int tvLastClose=0x7f0b0a2b;
  public static final int tvLastPrice=0x7f0b0a2c;
  public static final int tvLearnMargin=0x7f0b0a2d;
  public static final int tvLeft=0x7f0b0a2e;
  public static final int tvLeftName=0x7f0b0a2f;
  public static final int tvLeftQuantity=0x7f0b0a30;
  public static final int tvLeftRank=0x7f0b0a31;
  public static final int tvLeftTitle=0x7f0b0a32;
  public static final int tvLength=0x7f0b0a33;
  /**
   * tvLetter is 0x7f0b0a34 (2131429940), separate from tv_letter (2131430396).
   */
  public static final int tvLetter=0x7f0b0a34;
  public static final int tvLetterTitle=0x7f0b0a35;
  public static final int tvLeverLabel=0x7f0b0a36;
  public static final int tvLeverTip=0x7f0b0a37;
  /**
   * tvLeverage is 0x7f0b0a38, which is 2131427328 + 2616 = 2131429944. tv_leverage is 2131430397,
   * a different ID.
   */
  public static final int tvLeverage=0x7f0b0a38;
  public static final int tvLikely=0x7f0b0a39;
  public static final int tvLiveChat=0x7f0b0a3a;
  public static final int tvLoading=0x7f0b0a3b;
  public static final int tvLockDesc=0x7f0b0a3c;
  public static final int tvLockTitle=0x7f0b0a3d;
  public static final int tvLogin=0x7f0b0a3e;
  public static final int tvLoginAccount=0x7f0b0a3f;
  public static final int tvLoginTitle=0x7f0b0a40;
  public static final int tvLogout=0x7f0b0a41;
  public static final int tvLot=0x7f0b0a42;
  public static final int tvLotDesc=0x7f0b0a43;
  public static final int tvLotPop=0x7f0b0a44;
  public static final int tvLotTip=0x7f0b0a45;
  public static final int tvLots=0x7f0b0a46;
  public static final int tvLow=0x7f0b0a47;
  public static final int tvLowHint=0x7f0b0a48;
  public static final int tvMMargin=0x7f0b0a49;
  public static final int tvMMarginDesc=0x7f0b0a4a;
  public static final int tvMMarginLabel=0x7f0b0a4b;
  public static final int tvMaintenanceMarginDesc=0x7f0b0a4c;
  public static final int tvMajorTitle=0x7f0b0a4d;
  public static final int tvManage=0x7f0b0a4e;
  public static final int tvMargin=0x7f0b0a4f;
  public static final int tvMarginDegree=0x7f0b0a50;
  public static final int tvMarginHint=0x7f0b0a51;
  public static final int tvMarginLevel=0x7f0b0a52;
  public static final int tvMarginLevelHint=0x7f0b0a53;
  public static final int tvMarginLevelTitle=0x7f0b0a54;
  public static final int tvMarginLevelValue=0x7f0b0a55;
  public static final int tvMarket=0x7f0b0a56;
  public static final int tvMaxValue=0x7f0b0a57;
  public static final int tvMenuColon=0x7f0b0a58;
  public static final int tvMenuLeft=0x7f0b0a59;
  public static final int tvMenuRight=0x7f0b0a5a;
  public static final int tvMiddle=0x7f0b0a5b;
  public static final int tvMinValue=0x7f0b0a5c;
  public static final int tvMinus=0x7f0b0a5d;
  public static final int tvModelTitle=0x7f0b0a5e;
  public static final int tvModelTitleDesc=0x7f0b0a5f;
  public static final int tvMoney=0x7f0b0a60;
  /**
   * tvName is 0x7f0b0a61 (2131429985), not tv_name (2131430404). Both exist as independent IDs.
   */
  public static final int tvName=0x7f0b0a61;
  public static final int tvNegative=0x7f0b0a62;
  public static final int tvNetDetection=0x7f0b0a63;
  public static final int tvNetPl=0x7f0b0a64;
  public static final int tvNetPlName=0x7f0b0a65;
  public static final int tvNeverRecommend=0x7f0b0a66;
  public static final int tvNewsSource=0x7f0b0a67;
  public static final int tvNewsViewMore=0x7f0b0a68;
  public static final int tvNo=0x7f0b0a69;
  public static final int tvNoCountry=0x7f0b0a6a;
  public static final int tvNormal=0x7f0b0a6b;
  public static final int tvNotLikely=0x7f0b0a6c;
  public static final int tvNotReceive=0x7f0b0a6d;
  public static final int tvNoticeItem=0x7f0b0a6e;
  public static final int tvNotificationContent=0x7f0b0a6f;
  public static final int tvNotificationName=0x7f0b0a70;
  public static final int tvNotificationTime=0x7f0b0a71;
  public static final int tvNotificationTitle=0x7f0b0a72;
  public static final int tvNowayVerify=0x7f0b0a73;
  public static final int tvNum=0x7f0b0a74;
  public static final int tvNumber=0x7f0b0a75;
  public static final int tvNumberDesc=0x7f0b0a76;
  public static final int tvNums=0x7f0b0a77;
  public static final int tvOk=0x7f0b0a78;
  public static final int tvOkBtn=0x7f0b0a79;
  public static final int tvOnceADay=0x7f0b0a7a;
  public static final int tvOneDollarSwipe=0x7f0b0a7b;
  public static final int tvOneKeyAdd=0x7f0b0a7c;
  public static final int tvOneMonth=0x7f0b0a7d;
  public static final int tvOneWeek=0x7f0b0a7e;
  public static final int tvOnlyOnce=0x7f0b0a7f;
  public static final int tvOpen=0x7f0b0a80;
  public static final int tvOpenHint=0x7f0b0a81;
  public static final int tvOpenLive=0x7f0b0a82;
  public static final int tvOpenPositionBtn=0x7f0b0a83;
  public static final int tvOpenPositionTitle=0x7f0b0a84;
  public static final int tvOpenPrice=0x7f0b0a85;
  public static final int tvOpenReason=0x7f0b0a86;
  public static final int tvOpenReasonDesc=0x7f0b0a87;
  public static final int tvOpenTime=0x7f0b0a88;
  public static final int tvOpenTimeDesc=0x7f0b0a89;
  public static final int tvOpeningPrice=0x7f0b0a8a;
  public static final int tvOpeningPriceName=0x7f0b0a8b;
  public static final int tvOpeningValue=0x7f0b0a8c;
  public static final int tvOpeningValueDesc=0x7f0b0a8d;
  public static final int tvOperation=0x7f0b0a8e;
  public static final int tvOperationLabel=0x7f0b0a8f;
  public static final int tvOperatorBtn=0x7f0b0a90;
  public static final int tvOperatorBtn2=0x7f0b0a91;
  public static final int tvOperatorContent=0x7f0b0a92;
  public static final int tvOperatorTitle=0x7f0b0a93;
  public static final int tvOpinion=0x7f0b0a94;
  public static final int tvOpinionDown=0x7f0b0a95;
  public static final int tvOpinionDownLabel=0x7f0b0a96;
  public static final int tvOpinionMiddle=0x7f0b0a97;
  public static final int tvOpinionMiddleLabel=0x7f0b0a98;
  public static final int tvOpinionUp=0x7f0b0a99;
  public static final int tvOpinionUpLabel=0x7f0b0a9a;
  public static final int tvOr=0x7f0b0a9b;
  public static final int tvOrderCancel=0x7f0b0a9c;
  public static final int tvOrderClose=0x7f0b0a9d;
  public static final int tvOrderDirection=0x7f0b0a9e;
  public static final int tvOrderEdit=0x7f0b0a9f;
  public static final int tvOrderId=0x7f0b0aa0;
  public static final int tvOrderIdDesc=0x7f0b0aa1;
  public static final int tvOrderNums=0x7f0b0aa2;
  public static final int tvOrderPrice=0x7f0b0aa3;
  public static final int tvOrderPriceDesc=0x7f0b0aa4;
  public static final int tvOrderStatus=0x7f0b0aa5;
  public static final int tvOrderTime=0x7f0b0aa6;
  public static final int tvOrderType=0x7f0b0aa7;
  public static final int tvOrderTypeDesc=0x7f0b0aa8;
  public static final int tvOrdersCount=0x7f0b0aa9;
  public static final int tvOtherLogin=0x7f0b0aaa;
  public static final int tvOthers=0x7f0b0aab;
  public static final int tvOvernightFunding=0x7f0b0aac;
  public static final int tvOvernightFundingBuyValue=0x7f0b0aad;
  public static final int tvOvernightFundingDesc=0x7f0b0aae;
  public static final int tvOvernightFundingSellValue=0x7f0b0aaf;
  public static final int tvOvernightTip=0x7f0b0ab0;
  /**
   * tvPLTitle (0x7f0b0ab1, that is 2131430065) and tvPlTitle (0x7f0b0ac8, that is 2131430088)
   * differ only in letter case. They are two IDs 23 apart.
   */
  public static final int tvPLTitle=0x7f0b0ab1;
  public static final int tvPending=0x7f0b0ab2;
  public static final int tvPendingNums=0x7f0b0ab3;
  public static final int tvPendingPrice=0x7f0b0ab4;
  public static final int tvPendingPriceAt=0x7f0b0ab5;
  public static final int tvPendingPriceDesc=0x7f0b0ab6;
  public static final int tvPendingPriceLabel=0x7f0b0ab7;
  public static final int tvPendingTitle=0x7f0b0ab8;
  public static final int tvPercent=0x7f0b0ab9;
  public static final int tvPercent100=0x7f0b0aba;
  public static final int tvPercentBuy=0x7f0b0abb;
  public static final int tvPercentSell=0x7f0b0abc;
  public static final int tvPercentYTD=0x7f0b0abd;
  public static final int tvPeriod=0x7f0b0abe;
  public static final int tvPhoneDesc=0x7f0b0abf;
  public static final int tvPhoneLeft=0x7f0b0ac0;
  public static final int tvPhoneTitle=0x7f0b0ac1;
  public static final int tvPhoneTopDesc=0x7f0b0ac2;
  public static final int tvPhoneVerified=0x7f0b0ac3;
  public static final int tvPhoneVerify=0x7f0b0ac4;
  public static final int tvPinned=0x7f0b0ac5;
  public static final int tvPl=0x7f0b0ac6;
  public static final int tvPlDesc=0x7f0b0ac7;
  public static final int tvPlTitle=0x7f0b0ac8;
  public static final int tvPlValue=0x7f0b0ac9;
  public static final int tvPlus=0x7f0b0aca;
  public static final int tvPoorContent=0x7f0b0acb;
  public static final int tvPositionTitle=0x7f0b0acc;
  public static final int tvPositive=0x7f0b0acd;
  /**
   * This is the last hexadecimal field. 0x7f0b0ace is 2131427328 + 2766 = 2131430094, so the
   * decimal field tvPredictPlTitle below, at 2131430095, carries on the same sequence.
   */
  public static final int tvPredictPl=0x7f0b0ace;

    /**
     * Being private, this constructor can be called only from inside R$id, and nothing in the
     * class calls it. No instance is ever created.
     */
    private R$id() {
    }

    /**
     * This is the third block, back in decimal form, running from 2131430095 to 2131430536. That
     * is 442 fields, each one above the last in ASCII name order.
     */
    public static final int tvPredictPlTitle = 2131430095;
    public static final int tvPrevious = 2131430096;
    public static final int tvPreviousTitle = 2131430097;
    public static final int tvPrice = 2131430098;
    public static final int tvPriceDisplay = 2131430099;
    public static final int tvPriceFluctuate = 2131430100;
    public static final int tvPriceFluctuateTitle = 2131430101;
    public static final int tvPriceFluctuateValue = 2131430102;
    public static final int tvPriceIntro = 2131430103;
    public static final int tvPriceLabel = 2131430104;
    public static final int tvPriceReach = 2131430105;
    public static final int tvPriceTip = 2131430106;
    public static final int tvPrimaryAction = 2131430107;
    public static final int tvPrivacy = 2131430108;
    public static final int tvPrivacyEu = 2131430109;
    public static final int tvProContent = 2131430110;
    public static final int tvProfit = 2131430111;
    public static final int tvProfitLoss = 2131430112;
    public static final int tvProgress = 2131430113;
    public static final int tvProgressPercent = 2131430114;
    public static final int tvProgressStep = 2131430115;
    public static final int tvPublishTime = 2131430116;
    public static final int tvPushDesc = 2131430117;
    public static final int tvPushLeft = 2131430118;
    public static final int tvPushTitle = 2131430119;
    public static final int tvPushVerified = 2131430120;
    public static final int tvPushVerify = 2131430121;
    public static final int tvPwdDesc = 2131430122;
    public static final int tvPwdTitle = 2131430123;
    public static final int tvQuantity = 2131430124;
    public static final int tvQuantityDesc = 2131430125;
    public static final int tvQuantityDescTip = 2131430126;
    public static final int tvQuantityLabel = 2131430127;
    public static final int tvQuantityNumber = 2131430128;
    public static final int tvQuickChange = 2131430129;
    public static final int tvQuickChangeDesc = 2131430130;
    public static final int tvQuickClose = 2131430131;
    public static final int tvQuickTradeLabel = 2131430132;
    public static final int tvQuotation = 2131430133;
    public static final int tvRank = 2131430134;
    public static final int tvRankNumber = 2131430135;
    public static final int tvRateTip = 2131430136;
    public static final int tvReal = 2131430137;
    public static final int tvRealEquity = 2131430138;
    public static final int tvRealEquityValue = 2131430139;
    public static final int tvRealMMargin = 2131430140;
    public static final int tvReason = 2131430141;
    public static final int tvRecRewardTip = 2131430142;
    public static final int tvRecommendLabel = 2131430143;
    public static final int tvRecommendNext = 2131430144;
    public static final int tvRecommendTip = 2131430145;
    public static final int tvRedUp = 2131430146;
    public static final int tvRedUpGreenDownUp = 2131430147;
    public static final int tvRelate = 2131430148;
    public static final int tvReloadDefault = 2131430149;
    public static final int tvRemaining = 2131430150;
    public static final int tvResentEmail = 2131430151;
    public static final int tvReset = 2131430152;
    public static final int tvResetContent = 2131430153;
    public static final int tvResetTitle = 2131430154;
    public static final int tvResetType = 2131430155;
    public static final int tvRewardOption = 2131430156;
    public static final int tvRewardOptionLabel = 2131430157;
    public static final int tvRight = 2131430158;
    public static final int tvRightBadge = 2131430159;
    public static final int tvRightBtn = 2131430160;
    public static final int tvRightDesc = 2131430161;
    public static final int tvRightStatusLabel = 2131430162;
    public static final int tvRoot = 2131430163;
    public static final int tvSartPercent = 2131430164;
    public static final int tvSaveLocalHost = 2131430165;
    public static final int tvScanHistory = 2131430166;
    public static final int tvScanTitle = 2131430167;
    public static final int tvScore = 2131430168;
    public static final int tvSearch = 2131430169;
    public static final int tvSecondDelimiter = 2131430170;
    public static final int tvSecondaryAction = 2131430171;
    public static final int tvSecondaryTitle = 2131430172;
    public static final int tvSelectDate = 2131430173;
    public static final int tvSelected = 2131430174;
    public static final int tvSelectedDate = 2131430175;
    public static final int tvSelectedTime = 2131430176;
    public static final int tvSell = 2131430177;
    public static final int tvSellDesc = 2131430178;
    public static final int tvSellDirection = 2131430179;
    public static final int tvSellPrice = 2131430180;
    public static final int tvSeller = 2131430181;
    public static final int tvSend = 2131430182;
    public static final int tvSendDesc = 2131430183;
    public static final int tvSendEmail = 2131430184;
    public static final int tvService = 2131430185;
    public static final int tvShareAmount = 2131430186;
    public static final int tvShareRatio = 2131430187;
    public static final int tvShowText = 2131430188;
    public static final int tvSign = 2131430189;
    public static final int tvSixMonth = 2131430190;
    public static final int tvSkip = 2131430191;
    public static final int tvSl = 2131430192;
    public static final int tvSlLabel = 2131430193;
    public static final int tvSmallPipsDesc = 2131430194;
    public static final int tvSms = 2131430195;
    public static final int tvSort = 2131430196;
    public static final int tvSource = 2131430197;
    public static final int tvStart = 2131430198;
    public static final int tvStartGpt = 2131430199;
    public static final int tvStartTime = 2131430200;
    public static final int tvStateDesc = 2131430201;
    public static final int tvStateTitle = 2131430202;
    public static final int tvStatement = 2131430203;
    public static final int tvStatus = 2131430204;
    public static final int tvStatusTime = 2131430205;
    public static final int tvStatusTop = 2131430206;
    public static final int tvStep = 2131430207;
    /**
     * tvStep1 (2131430208) and tvStep2 (2131430211) are three apart, because tvStep1Desc and
     * tvStep1Title sort between them. The numeric suffix does not give a fixed stride.
     */
    public static final int tvStep1 = 2131430208;
    public static final int tvStep1Desc = 2131430209;
    public static final int tvStep1Title = 2131430210;
    public static final int tvStep2 = 2131430211;
    public static final int tvStep2Content = 2131430212;
    public static final int tvStep2Desc = 2131430213;
    public static final int tvStep2Title = 2131430214;
    public static final int tvStep3 = 2131430215;
    public static final int tvStep3Desc = 2131430216;
    public static final int tvStopLoss = 2131430217;
    public static final int tvStopLossDesc = 2131430218;
    public static final int tvStopLossPrice = 2131430219;
    public static final int tvStopLossProfitLabel = 2131430220;
    public static final int tvStopLossProfitValue = 2131430221;
    public static final int tvStrategyDetail = 2131430222;
    public static final int tvStrategyDirection = 2131430223;
    public static final int tvStrategyFillTipContent = 2131430224;
    public static final int tvStrategyOpinion = 2131430225;
    public static final int tvStrategyPL = 2131430226;
    public static final int tvStrategyPendingTip = 2131430227;
    public static final int tvStrategyTpslTip = 2131430228;
    public static final int tvStrongTip = 2131430229;
    public static final int tvSub = 2131430230;
    public static final int tvSubContent = 2131430231;
    public static final int tvSubTip = 2131430232;
    public static final int tvSubTitle = 2131430233;
    public static final int tvSubmit = 2131430234;
    public static final int tvSubmitPhoneBind = 2131430235;
    public static final int tvSubscribe = 2131430236;
    public static final int tvSuccess = 2131430237;
    public static final int tvSuggest = 2131430238;
    public static final int tvSummary = 2131430239;
    public static final int tvSummaryDisclaimer = 2131430240;
    public static final int tvSummaryTitle = 2131430241;
    public static final int tvSure = 2131430242;
    public static final int tvSureClose = 2131430243;
    public static final int tvSwitchAppMode = 2131430244;
    public static final int tvSwitchCategory = 2131430245;
    public static final int tvSwitchCategoryDesc = 2131430246;
    public static final int tvSwitchCategoryWarnDesc = 2131430247;
    public static final int tvSwitchContent = 2131430248;
    public static final int tvSwitchDemo = 2131430249;
    public static final int tvSwitchLoginMethod = 2131430250;
    public static final int tvSwitchReal = 2131430251;
    public static final int tvSwitchStyle = 2131430252;
    public static final int tvSwitchTip = 2131430253;
    public static final int tvSwitchTipDesc = 2131430254;
    public static final int tvSwitchTitle = 2131430255;
    /**
     * tvSymbol (2131430256) and tvSymbol1 to tvSymbol3 (2131430257–2131430259) are consecutive.
     * tv_symbol (2131430419) is a separate ID.
     */
    public static final int tvSymbol = 2131430256;
    public static final int tvSymbol1 = 2131430257;
    public static final int tvSymbol2 = 2131430258;
    public static final int tvSymbol3 = 2131430259;
    public static final int tvSymbolDirection = 2131430260;
    public static final int tvSymbolName = 2131430261;
    public static final int tvSymbolName1 = 2131430262;
    public static final int tvSymbolName2 = 2131430263;
    public static final int tvSymbolName3 = 2131430264;
    public static final int tvSymbolPercent = 2131430265;
    public static final int tvSymbolPercentage = 2131430266;
    public static final int tvSymbolPrice = 2131430267;
    public static final int tvSymbolQuantity = 2131430268;
    public static final int tvSymbolStatus = 2131430269;
    public static final int tvTabName = 2131430270;
    public static final int tvTakeProfit = 2131430271;
    public static final int tvTakeProfitDesc = 2131430272;
    public static final int tvTakeProfitPrice = 2131430273;
    public static final int tvTakeProfitProfitLabel = 2131430274;
    public static final int tvTakeProfitProfitValue = 2131430275;
    public static final int tvTaskDesc = 2131430276;
    public static final int tvTaskTitle = 2131430277;
    public static final int tvTaskValue = 2131430278;
    public static final int tvTechComment = 2131430279;
    public static final int tvTechCommentDesc = 2131430280;
    public static final int tvThemeDark = 2131430281;
    public static final int tvThemeLight = 2131430282;
    public static final int tvThirdKind = 2131430283;
    public static final int tvThirdKindDesc = 2131430284;
    public static final int tvThirdTitle = 2131430285;
    public static final int tvThreeMonth = 2131430286;
    /**
     * tvTime (2131430287) and tv_Time (2131430360) differ by underscore and case and hold
     * different values.
     */
    public static final int tvTime = 2131430287;
    public static final int tvTimeDesc = 2131430288;
    public static final int tvTimeLabel = 2131430289;
    public static final int tvTimeLeft = 2131430290;
    public static final int tvTimeRight = 2131430291;
    public static final int tvTimeTick = 2131430292;
    public static final int tvTip = 2131430293;
    public static final int tvTipPop = 2131430294;
    /**
     * tvTitle is 2131430295, tv_title is 2131430423 and txt_title is 2131430431. These are three
     * independent IDs.
     */
    public static final int tvTitle = 2131430295;
    public static final int tvTitleChild = 2131430296;
    public static final int tvTitleMain = 2131430297;
    public static final int tvTitleName = 2131430298;
    public static final int tvTitleView = 2131430299;
    public static final int tvToken = 2131430300;
    public static final int tvTop = 2131430301;
    public static final int tvTopDesc = 2131430302;
    public static final int tvTopTitle = 2131430303;
    public static final int tvTp = 2131430304;
    public static final int tvTpLabel = 2131430305;
    public static final int tvTrade = 2131430306;
    public static final int tvTradeBtn = 2131430307;
    public static final int tvTradeDemo = 2131430308;
    public static final int tvTradeFullOk = 2131430309;
    public static final int tvTradeSession = 2131430310;
    public static final int tvTradeSessionDesc = 2131430311;
    public static final int tvTradeStrategy = 2131430312;
    public static final int tvTradeStrategyDesc = 2131430313;
    public static final int tvTradeTitle = 2131430314;
    public static final int tvTrailingSl = 2131430315;
    public static final int tvTrailingSlLabel = 2131430316;
    public static final int tvTrailingStopLoss = 2131430317;
    public static final int tvTrailingStopLossDesc = 2131430318;
    public static final int tvTrendPercentage = 2131430319;
    public static final int tvTrendSymbol = 2131430320;
    public static final int tvTrendView = 2131430321;
    public static final int tvType = 2131430322;
    public static final int tvTypeLabel = 2131430323;
    public static final int tvUnAgree = 2131430324;
    public static final int tvUnReceiveCode = 2131430325;
    public static final int tvUninterested = 2131430326;
    public static final int tvUnlimited = 2131430327;
    public static final int tvUnlock = 2131430328;
    public static final int tvUpdateLater = 2131430329;
    public static final int tvUpdateNow = 2131430330;
    public static final int tvUpdatePercent = 2131430331;
    public static final int tvUpdateTime = 2131430332;
    public static final int tvUpdateTitle = 2131430333;
    public static final int tvUpgrade = 2131430334;
    public static final int tvUpload = 2131430335;
    public static final int tvUse = 2131430336;
    /**
     * tvValue (2131430337), tv_value (2131430429) and value (2131430451) are all distinct. A
     * lookup with the wrong spelling matches nothing.
     */
    public static final int tvValue = 2131430337;
    public static final int tvValueDesc = 2131430338;
    public static final int tvVerifyLater = 2131430339;
    public static final int tvVerifyTopDesc = 2131430340;
    public static final int tvVerifyTopDesc2 = 2131430341;
    public static final int tvVersion = 2131430342;
    public static final int tvViewAll = 2131430343;
    public static final int tvViewDetail = 2131430344;
    public static final int tvViewMore = 2131430345;
    public static final int tvVolatilityFunds = 2131430346;
    public static final int tvVolatilityFundsHint = 2131430347;
    public static final int tvVolatilityPercent = 2131430348;
    public static final int tvVolatilityPercentHint = 2131430349;
    public static final int tvWarning = 2131430350;
    public static final int tvWeekContent = 2131430351;
    public static final int tvWeekTitle = 2131430352;
    public static final int tvWhatsApp = 2131430353;
    public static final int tvWhen = 2131430354;
    public static final int tvWithdrawBtn = 2131430355;
    public static final int tvWithdrawContent = 2131430356;
    public static final int tvWithdrawTitle = 2131430357;
    public static final int tvWithdrawal = 2131430358;
    public static final int tvWrong = 2131430359;
    /**
     * tv_Time sorts after tvWrong because 'W' (87) is below '_' (95). It sorts before
     * tv_bullet_point because 'T' (84) is below 'b' (98).
     */
    public static final int tv_Time = 2131430360;
    public static final int tv_bullet_point = 2131430361;
    public static final int tv_cancel = 2131430362;
    public static final int tv_color = 2131430363;
    public static final int tv_confirmation_desc = 2131430364;
    public static final int tv_confirmation_image_caption = 2131430365;
    public static final int tv_confirmation_title = 2131430366;
    public static final int tv_consent_item = 2131430367;
    public static final int tv_content = 2131430368;
    public static final int tv_country = 2131430369;
    public static final int tv_country_selection_title = 2131430370;
    public static final int tv_country_selection_value = 2131430371;
    public static final int tv_current_trading_session = 2131430372;
    public static final int tv_daily_change_percent = 2131430373;
    public static final int tv_daily_change_value = 2131430374;
    public static final int tv_desc = 2131430375;
    public static final int tv_description = 2131430376;
    public static final int tv_description_container = 2131430377;
    public static final int tv_description_selection = 2131430378;
    public static final int tv_document = 2131430379;
    public static final int tv_document_selection_title = 2131430380;
    public static final int tv_dynamic_spread = 2131430381;
    public static final int tv_face_retry_title = 2131430382;
    public static final int tv_fullScreen = 2131430383;
    public static final int tv_info_current_trading_cession = 2131430384;
    public static final int tv_info_dynamic_spread = 2131430385;
    public static final int tv_info_leverage = 2131430386;
    public static final int tv_info_lot_size = 2131430387;
    public static final int tv_info_max_trade_position = 2131430388;
    public static final int tv_info_next_trading_session = 2131430389;
    public static final int tv_info_overnight_funding = 2131430390;
    public static final int tv_info_price_currency = 2131430391;
    public static final int tv_info_price_currency_value = 2131430392;
    public static final int tv_info_single_trade_quantity = 2131430393;
    public static final int tv_item_name = 2131430394;
    public static final int tv_latest_price = 2131430395;
    public static final int tv_letter = 2131430396;
    /**
     * tv_leverage (2131430397) and tv_leverage_adjust (2131430398) are adjacent because the
     * shorter name is a prefix of the longer one.
     */
    public static final int tv_leverage = 2131430397;
    public static final int tv_leverage_adjust = 2131430398;
    public static final int tv_loading_description = 2131430399;
    public static final int tv_loading_title = 2131430400;
    public static final int tv_lot_size = 2131430401;
    public static final int tv_max_trade_position = 2131430402;
    public static final int tv_msg = 2131430403;
    public static final int tv_name = 2131430404;
    public static final int tv_next_trading_session = 2131430405;
    public static final int tv_overnight_funding_buy = 2131430406;
    public static final int tv_overnight_funding_from = 2131430407;
    public static final int tv_overnight_funding_none = 2131430408;
    public static final int tv_overnight_funding_sell = 2131430409;
    public static final int tv_overnight_funding_time = 2131430410;
    public static final int tv_passive_consent = 2131430411;
    public static final int tv_progress_caption = 2131430412;
    public static final int tv_progress_percentage = 2131430413;
    public static final int tv_prompt = 2131430414;
    public static final int tv_refresh_title = 2131430415;
    public static final int tv_scan_title = 2131430416;
    public static final int tv_single_trade_quantity = 2131430417;
    public static final int tv_subtitle = 2131430418;
    public static final int tv_symbol = 2131430419;
    public static final int tv_symbol_name = 2131430420;
    public static final int tv_tab = 2131430421;
    public static final int tv_text = 2131430422;
    public static final int tv_title = 2131430423;
    public static final int tv_title_reject_tips = 2131430424;
    public static final int tv_title_selection = 2131430425;
    public static final int tv_update_time = 2131430426;
    public static final int tv_upload_desc = 2131430427;
    public static final int tv_upload_title = 2131430428;
    public static final int tv_value = 2131430429;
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
    public static final int vDivider = 2131430449;
    public static final int vSummaryDivider = 2131430450;
    public static final int value = 2131430451;
    public static final int variantFragment = 2131430452;
    public static final int verifyBonusView = 2131430453;
    public static final int verifyBonusView2 = 2131430454;
    public static final int verifyCode = 2131430455;
    public static final int vertical = 2131430456;
    public static final int verticalDivider = 2131430457;
    public static final int verticalTabLayout = 2131430458;
    public static final int vertical_only = 2131430459;
    public static final int viewAnchor = 2131430460;
    public static final int viewAutoClose = 2131430461;
    public static final int viewBarrier = 2131430462;
    public static final int viewBg = 2131430463;
    public static final int viewBorder = 2131430464;
    public static final int viewBottomSemicircle = 2131430465;
    public static final int viewCheckArea = 2131430466;
    public static final int viewContainer = 2131430467;
    public static final int viewDivider = 2131430468;
    public static final int viewDot = 2131430469;
    public static final int viewExpiryTime = 2131430470;
    public static final int viewFlipper = 2131430471;
    public static final int viewHeadClickArea = 2131430472;
    public static final int viewHeadTouch = 2131430473;
    public static final int viewMinuteTabBottomDivider = 2131430474;
    public static final int viewMinuteTabTopDivider = 2131430475;
    public static final int viewPager = 2131430476;
    public static final int viewPlaceHolder = 2131430477;
    public static final int viewTopSemicircle = 2131430478;
    public static final int view_offset_helper = 2131430479;
    public static final int view_root = 2131430480;
    public static final int view_shadow = 2131430481;
    public static final int view_transition = 2131430482;
    public static final int view_tree_lifecycle_owner = 2131430483;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131430484;
    public static final int view_tree_saved_state_registry_owner = 2131430485;
    public static final int view_tree_view_model_store_owner = 2131430486;
    public static final int viewfinderView = 2131430487;
    public static final int visible = 2131430488;
    public static final int visible_removing_fragment_view_tag = 2131430489;
    public static final int vpAlertContent = 2131430490;
    public static final int vpContent = 2131430491;
    public static final int vpPositions = 2131430492;
    public static final int vpSymbolPosition = 2131430493;
    public static final int vp_main = 2131430494;
    public static final int vp_month = 2131430495;
    public static final int vp_week = 2131430496;
    public static final int vsView = 2131430497;
    public static final int vtsSearch = 2131430498;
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
    /**
     * zalo_version (2131430518) precedes every zalosdk_ field, because '_' (95) is below 's' (115)
     * at the fifth character.
     */
    public static final int zalo_version = 2131430518;
    /**
     * The zalosdk_ fields run from 2131430519 to 2131430535, which is 17 consecutive values in
     * ASCII suffix order.
     */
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
     * This field holds the highest value in the class, 2131430536, well below Integer.MAX_VALUE
     * (2147483647). Every value here is positive, so none of them can equal View.NO_ID (-1).
     * Because all values are distinct constants, any of them may appear together as case labels in
     * one switch.
     */
    public static final int zalosdk_weblogin_container = 2131430536;
}
