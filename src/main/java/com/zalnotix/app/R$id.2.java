package com.zalnotix.app;

/**
 * Each constant names a view id for findViewById and layout lookups. All fields are static final
 * ints set to literals, so they are compile-time constants. Java copies their values into every
 * class that reads them. Changing a value here without recompiling those classes leaves them
 * holding the old number. Being constants, they are valid as switch case labels.
 */
public final class R$id {
  /**
   * The ids follow the usual Android 0xPPTTEEEE layout. 0x7f in the top byte is the application
   * package, and every entry in this class shares the same type byte, 0x0b. Only the low 16 bits
   * differ from one entry to the next. The top bit is clear, so every value is a positive int and
   * can never equal View.NO_ID (-1).
   */
  public static final int tvAdd=0x7f0b0915;
  /**
   * Entries go up by exactly one in name order. tvAdd is 0x7f0b0915 and tvAddFavorite is
   * 0x7f0b0916. A new name sorted into the middle would push every later value up by one. Code
   * should therefore compare against these fields, never against stored raw numbers carried over
   * from another build.
   */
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
  /**
   * A digit inside a name does not decide the order here. tvBack2Today lands between
   * tvAvailableValue and tvBalance because 'c' < 'l' settles it first.
   */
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
  /**
   * tvBuy (0x0947) and the sell-side ids further down are not paired by number. The buy/sell
   * fields that do appear, such as tvPercentBuy (0x0abb) and tvPercentSell (0x0abc), sit next to
   * each other only because their names sort together. Code must not derive one from the other by
   * adding or subtracting an offset.
   */
  public static final int tvBuy=0x7f0b0947;
  public static final int tvBuyDesc=0x7f0b0948;
  public static final int tvBuyDirection=0x7f0b0949;
  public static final int tvBuyLimit=0x7f0b094a;
  public static final int tvBuyPrice=0x7f0b094b;
  public static final int tvBuyer=0x7f0b094c;
  public static final int tvCalculateTip=0x7f0b094d;
  public static final int tvCalendarTitle=0x7f0b094e;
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
  /**
   * A name that is a prefix of another sorts first. tvCommit (0x0970) comes before tvCommit1
   * (0x0971) and tvCommit2 (0x0972).
   */
  public static final int tvCommit1=0x7f0b0971;
  public static final int tvCommit2=0x7f0b0972;
  public static final int tvCompanyAreaTitle=0x7f0b0973;
  public static final int tvConfirm=0x7f0b0974;
  public static final int tvConfirmSetting=0x7f0b0975;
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
  /**
   * tvDo1 and tvDont1 are adjacent (0x09b9, 0x09ba) because "Do1" sorts before "Dont1". The digit
   * '1' (0x31) is below 'n' (0x6e), so the shorter stem wins at the third character.
   */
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
  /**
   * Names are ordered by plain character code, not case-insensitively. Uppercase letters come
   * before lowercase ones. So tvFBSignUp (0x09de) falls between tvExtra and tvFail, because 'B'
   * (0x42) sorts before 'a' (0x61).
   */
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
   * tvFunds0 to tvFunds3 happen to take four consecutive values, 0x09ef to 0x09f2. They stay
   * consecutive only while no other name sorts between "tvFunds0" and "tvFunds3". Indexing them as
   * base + n works today but breaks if such a name is added.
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
  /**
   * The entry index carries from 0x09ff (tvHeadTitle) to 0x0a00 (tvHelp) with no gap. The index is
   * one 16-bit field, so crossing a byte boundary does not break the sequence.
   */
  public static final int tvHelp=0x7f0b0a00;
  public static final int tvHigh=0x7f0b0a01;
  public static final int tvHighHint=0x7f0b0a02;
  public static final int tvHighLight=0x7f0b0a03;
  public static final int tvHint=0x7f0b0a04;
  public static final int tvHintBirth=0x7f0b0a05;
  public static final int tvHistory=0x7f0b0a06;
  public static final int tvHotDesc=0x7f0b0a07;
  /**
   * This is the same uppercase-first rule again. tvIMargin (0x0a08) comes before tvIcon (0x0a09)
   * because 'M' sorts before 'c'.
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
  public static final int tvLabel=0x7f0b0a21;
  /**
   * tvLabel1 to tvLabel8 run 0x0a22 to 0x0a29, eight values in a row with tvLabel at 0x0a21 just
   * before them. The same rule holds as for tvFunds: the run holds only while no other name sorts
   * inside it.
   */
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
  public static final int tvLetter=0x7f0b0a34;
  public static final int tvLetterTitle=0x7f0b0a35;
  public static final int tvLeverLabel=0x7f0b0a36;
  public static final int tvLeverTip=0x7f0b0a37;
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
  /**
   * tvMMargin sorts ahead of tvMaintenanceMarginDesc, since 'M' is below 'a'. Its two companions,
   * tvMMarginDesc and tvMMarginLabel, follow it directly as longer names with the same prefix.
   */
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
   * tvPLTitle (0x0ab1) and tvPlTitle (0x0ac8) differ only in the case of one letter. They are
   * separate ids that point at separate views. Mixing them up compiles without error but finds the
   * wrong view, or none in a layout that lacks it.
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
  /**
   * tvPercent100 directly follows tvPercent as a longer name with the same prefix. It still comes
   * before tvPercentBuy, because the digit '1' (0x31) sorts below 'B' (0x42).
   */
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
   * This is the last entry shown. It runs from tvAdd at index 0x0915 to tvPredictPl at 0x0ace, a
   * span of 0x1b9 = 441 steps, so 442 ids in one unbroken block. Any code that walks ids as a
   * numeric range relies on there being no holes. One missing or added name changes both the count
   * and the end value.
   */
  public static final int tvPredictPl=0x7f0b0ace;
}
