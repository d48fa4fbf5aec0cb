package com.zalnotix.app;

/**
 * Holds the integer view ids that layouts and code pass to findViewById, View.setId and similar
 * platform calls. Every field is a static final int with a constant initializer, so javac copies
 * the number into each class that reads it rather than loading it from here. A class compiled
 * against one set of values keeps those numbers even after this file changes, so callers have to
 * be rebuilt together with it. Each value packs a package byte, a type byte and a 16-bit entry
 * index.
 */
public final class R$id {
    /**
     * The private constructor keeps the class from being instantiated. It only serves as a
     * namespace for the constants and has no per-instance state.
     */
    private R$id() {
    }

    /**
     * Worked example of the packed 0xPPTTEEEE layout: 2131430095 is 0x7F0B0ACF. That splits into
     * package byte 0x7F, type byte 0x0B and entry index 0x0ACF, which is 2767. 0x7F is the package
     * byte the build tools give the app's own resources, while 0x01 is used for the framework's
     * android.R ids. Every value here shares the upper 16 bits 0x7F0B, so only the entry index
     * differs between constants.
     */
    public static final int tvPredictPlTitle = 2131430095;
    /**
     * Each value is exactly one above the one before, in the same order as the names. Adding or
     * removing an id therefore shifts the number of every constant that sorts after it. Treat the
     * numbers as valid only within the build that produced them. Don't write them to preferences
     * or databases, send them over the network, or compare them with values saved by another
     * build.
     */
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
    public static final int tvTime = 2131430287;
    public static final int tvTimeDesc = 2131430288;
    public static final int tvTimeLabel = 2131430289;
    public static final int tvTimeLeft = 2131430290;
    public static final int tvTimeRight = 2131430291;
    public static final int tvTimeTick = 2131430292;
    public static final int tvTip = 2131430293;
    public static final int tvTipPop = 2131430294;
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
     * Names sort by character code, not case-insensitively. Uppercase letters (0x41 to 0x5A) come
     * before the underscore (0x5F), which comes before lowercase letters (0x61 to 0x7A). So
     * tvWrong at 2131430359 is followed by tv_Time at 2131430360, and tv_Time comes before
     * tv_bullet_point.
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
    /**
     * tv_title and tvTitle (2131430295) are separate ids despite the similar names. A lookup with
     * one never finds a view declared with the other; the same holds for tv_symbol and tvSymbol.
     * When several views in one hierarchy share an id, findViewById returns whichever it reaches
     * first. Ids reused across included layouts need their lookups scoped to the right parent
     * view.
     */
    public static final int tv_title = 2131430423;
    public static final int tv_title_reject_tips = 2131430424;
    public static final int tv_title_selection = 2131430425;
    public static final int tv_update_time = 2131430426;
    public static final int tv_upload_desc = 2131430427;
    public static final int tv_upload_title = 2131430428;
    public static final int tv_value = 2131430429;
    /**
     * twenty sorts after every tv-prefixed name because 'w' follows 'v'. It continues the same run
     * at 2131430430, one above tv_value.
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
    /**
     * Ids like this one are accepted as keys by View.setTag(int, Object). The platform throws
     * IllegalArgumentException for keys whose top byte is below 2, and 0x7F passes that check.
     * Tags stored under distinct ids never overwrite each other or the plain tag set by
     * setTag(Object).
     */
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
     * The highest value here is 2131430536, or 0x7F0B0C88, entry index 3208. The 442 constants run
     * from 2131430095 to here with no gaps, since 2131430536 minus 2131430095 is 441. The entry
     * index is 16 bits wide, so the type holds at most 65536 entries, which is far above this
     * count. The top byte 0x7F is below 0x80, so every value stays positive as a Java int. None of
     * them can collide with View.NO_ID, which is -1, or with 0 used as "no id".
     */
    public static final int zalosdk_weblogin_container = 2131430536;
}
