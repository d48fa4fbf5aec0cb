package com.zalnotix.app;

import androidx.annotation.IdRes;

/**
 * View id constants, one per name, all of them static final ints. Java treats each one as a
 * compile-time constant, so javac copies the number into every class that reads it. A class built
 * against one set of values keeps its old numbers even after this file changes. Such a class can
 * then look up the wrong view, or get null. The resource build assigns these numbers and can shift
 * them when ids are added or removed. Don't store them anywhere that has to outlive the build,
 * such as saved files or server data; store the name instead.
 */
public final class R$id {

    @IdRes
    public static final int mtrl_view_tag_bottom_padding = 2131428730;

    @IdRes
    public static final int mtsTrailingStopPips = 2131428731;

    @IdRes
    public static final int mtvTrendView = 2131428732;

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

    @IdRes
    public static final int name = 2131428776;

    @IdRes
    public static final int nameTv = 2131428777;

    /**
     * If this id is used as a View.setTag(int, Object) key, it passes that method's check, which
     * rejects keys whose top byte is below 0x02. Here the top byte is 0x7F. A raw small int like 1
     * as a key would throw IllegalArgumentException instead.
     */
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

    /**
     * phoneNumber and phone_number are different ids with adjacent numbers: 0x7F0B068A here and
     * 0x7F0B068B next. One does not alias the other.
     */
    @IdRes
    public static final int phoneNumber = 2131428884;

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

    /**
     * The same setTag rule applies here. Because the id is unique across the app, two holders that
     * both key by a resource id can't overwrite each other's tag. A hand-picked int key gives no
     * such guarantee.
     */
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

    /**
     * progressBar and progress_bar are separate ids with different numbers. A lookup by one never
     * finds a view declared with the other.
     */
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
     * Distinct from progressBar, so code must use the id the layout actually declares.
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

    @IdRes
    public static final int rbtnBuy = 2131428958;

    /**
     * rbtnChoice and rbtn_choice are two separate ids, 2131428959 and 2131428961. rbtnSell sits
     * between them in code-point order.
     */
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

    /**
     * recyclerView and recycler_view are two different entries. Mixing them up returns null from
     * findViewById rather than failing at compile time.
     */
    @IdRes
    public static final int recyclerView = 2131428966;

    /**
     * Distinct from recyclerView despite the similar name.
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

    @IdRes
    public static final int rlAccountInfo = 2131428997;

    @IdRes
    public static final int rlAccountRoot = 2131428998;

    /**
     * Entries run one apart in name order. The decimal jump from 2131428999 here to 2131429000
     * next is only a rollover: in hex it is 0x7F0B0687 to 0x7F0B0688.
     */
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

    @IdRes
    public static final int root = 2131429053;

    @IdRes
    public static final int rootInformation = 2131429054;

    @IdRes
    public static final int rootRegisterTime = 2131429055;

    @IdRes
    public static final int rootScroll = 2131429056;

    /**
     * rootView, root_view and root are separate ids. The one passed to a lookup must match the
     * layout's declaration exactly.
     */
    @IdRes
    public static final int rootView = 2131429057;

    @IdRes
    public static final int root_container = 2131429058;

    @IdRes
    public static final int root_for_you = 2131429059;

    /**
     * Distinct from rootView and root.
     */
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

    /**
     * Like the other keys in this class, this one keeps its 0x7F top byte, so it is accepted where
     * the platform requires an application resource id.
     */
    @IdRes
    public static final int row_index_key = 2131429066;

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
     * Names sort by character code, so uppercase letters come before '_' and '_' comes before
     * lowercase. That is why rvTradeSorts sits just above rv_country_list. A new name lands at its
     * code-point spot and moves every entry after it up by one.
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
     * scrollView, scroll_view and scrollview are three separate ids, and only exact name matches
     * resolve.
     */
    @IdRes
    public static final int scrollView = 2131429145;

    /**
     * Separate from scrollView and scrollview.
     */
    @IdRes
    public static final int scroll_view = 2131429146;

    @IdRes
    public static final int scrollable = 2131429147;

    /**
     * Separate from scrollView and scroll_view.
     */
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

    /**
     * This and the following sensors_analytics_tag_view_* entries are ordinary ids in the same
     * 0x7F0B block. Any of them is accepted as a setTag key for the reason given above.
     */
    @IdRes
    public static final int sensors_analytics_tag_view_activity = 2131429176;

    @IdRes
    public static final int sensors_analytics_tag_view_exposure_key = 2131429177;

    @IdRes
    public static final int sensors_analytics_tag_view_fragment_name = 2131429178;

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

    /**
     * This is the last entry here: 0x7F0B0748, entry 1864. Counting from the first entry, 1402 +
     * 462 = 1864, so the block is contiguous. The 16-bit entry field tops out at 0xFFFF.
     */
    @IdRes
    public static final int sensorsdata_analytics_loading_image3 = 2131429192;
}
