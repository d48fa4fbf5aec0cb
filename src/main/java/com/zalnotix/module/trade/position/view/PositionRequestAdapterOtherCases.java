// PositionRequestAdapter's other roles from another version: onCancel (DialogUtils.CancelCallback, UpdatePositionsActivity), accept (Consumer) and apply (callbacks.Function2): nothing constructs them (BaseOrderDetailsPresenter constructs type 2 as the zip combiner) and they name user.UserSession, streams.ApiObservable, mainthread.MainSchedulers, splash.SplashApi, callbacks.Function2/BiFunction2, com.zalnotix.module.base.utils.LoginUtils, EventTracker.signToken/reportTradeStyle and ServiceLocator2.userService, which exist nowhere; moved out unchanged so that PositionRequestAdapter compiles. Not built.
import android.text.TextUtils;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.net.exception.ErrorMessageUtils;
import app.util.ActivityStackManager;
import app.util.DialogUtils;
import app.util.LanguageUtils;
import com.zalnotix.module.base.utils.LoginUtils;
import com.zalnotix.module.base.utils.MmkvUtils;
import com.zalnotix.module.core.config.model.RegisterDefaultInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.utils.MarketUtils;
import analytics.EventTracker;
import com.zalnotix.module.trade.trade.utils.TradeApi;
import com.zalnotix.module.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;
import kotlin.text.StringsKt;
import org.json.JSONObject;
import app.pref.RequestHeaders;
import app.channel.CountryConfigManager;
import splash.SplashApi;
import user.UserSession;
import app.locale.Language;
import locator.ServiceLocator2;
import network.ServiceFactory;
import network.NetworkErrorChecker;
import io.reactivex.schedulers.Schedulers;
import mainthread.MainSchedulers;
import streams.ApiObservable;
import io.reactivex.functions.Consumer;
import callbacks.Function2;
import callbacks.BiFunction2;

    /**
     * Cancelling the dialog asks ActivityStackManager to finish activities through
     * finishActivitiesExceptTrade.
     */
    @Override // com.zalnotix.module.base.utils.DialogUtils.CancelCallback
    public final void onCancel() {
        UpdatePositionsActivity.Companion companion = UpdatePositionsActivity.Companion;
        ActivityStackManager.getInstance().finishActivitiesExceptTrade();
    }

    @Override // callbacks.Consumer2
    public final void accept(Object obj) {
        // Type 1 ignores the Integer it receives and only fires the positions and orders requests.
        // Their results are not observed here.
        int i = this.type;
        if (i == 1) {
            Integer it = (Integer) obj;
            TradeApi.requestPositions().subscribe();
            TradeApi.requestOrders().subscribe();
        } else {
            BaseInfo baseInfo = (BaseInfo) obj;
            // Other types take a country-list response. They change nothing unless the response is
            // successful and carries a value.
            if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
                CountryConfigManager.getInstance().setRealCountries((List) baseInfo.getValue());
                // The default register info is read, given a national name derived from its
                // calling code, and written back.
                RegisterDefaultInfo defaultInfo = CountryConfigManager.getInstance().registerDefaultInfo;
                defaultInfo.setNationalName(MarketUtils.getCountryCode(BaseApplication.instance, defaultInfo.getCallingCode()));
                CountryConfigManager.getInstance().registerDefaultInfo = defaultInfo;
            }
        }
    }

    @Override // callbacks.Function2
    public final Object apply(Object obj) {
        ApiObservable just;
        // Type 0 decides whether to register the device, and type 1 maps that registration's
        // result. Types 2 and 3 turn a Throwable into a failure BaseInfo. Any other type maps a
        // user-info response into an observable result.
        int i = this.type;
        // str is both the empty string returned at the end and, in the login branch, the phone
        // text for the profile.
        String str = "";
        int i2 = 0;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    Throwable it = (Throwable) obj;
                    BaseInfo d = android.support.v4.media.c_2.d(false);
                    // A network error yields code 404, and any other Throwable yields 0, taken
                    // from i2.
                    d.setErrCode(NetworkErrorChecker.isNetworkError(it) ? 404 : i2);
                    d.setMessage(ErrorMessageUtils.getErrorMessage(it));
                    return d;
                } else if (i == 3) {
                    Throwable it2 = (Throwable) obj;
                    BaseInfo baseInfo = new BaseInfo();
                    // Type 3 ignores the Throwable and always reports 404 with "Network Error".
                    baseInfo.setErrCode(404);
                    baseInfo.setMessage("Network Error");
                    return baseInfo;
                } else {
                    BaseInfo response = (BaseInfo) obj;
                    // Codes 404 and 20005 give the same failure result, copying the code and
                    // message and leaving the session untouched.
                    if (response.getErrCode() == 404) {
                        BaseInfo baseInfo2 = new BaseInfo();
                        baseInfo2.setValue(false);
                        baseInfo2.setSuccessful(false);
                        baseInfo2.setErrCode(response.getErrCode());
                        baseInfo2.setMessage(response.getMessage());
                        // Every result in this branch is emitted on the io scheduler and observed
                        // on the main thread.
                        just = ApiObservable.just(baseInfo2).subscribeOn(Schedulers.io()).observeOn(MainSchedulers.mainThread());
                    } else if (response.getErrCode() == 20005) {
                        BaseInfo baseInfo3 = new BaseInfo();
                        baseInfo3.setValue(false);
                        baseInfo3.setSuccessful(false);
                        baseInfo3.setErrCode(response.getErrCode());
                        baseInfo3.setMessage(response.getMessage());
                        just = ApiObservable.just(baseInfo3).subscribeOn(Schedulers.io()).observeOn(MainSchedulers.mainThread());
                    } else if (!response.isSuccessful()) {
                        UserSession.getInstance().logout();
                        BaseInfo baseInfo4 = new BaseInfo();
                        baseInfo4.setValue(false);
                        baseInfo4.setErrCode(response.getErrCode());
                        baseInfo4.setSuccessful(false);
                        baseInfo4.setMessage(response.getMessage());
                        just = ApiObservable.just(baseInfo4).subscribeOn(Schedulers.io()).observeOn(MainSchedulers.mainThread());
                    } else {
                        String userToken = UserSession.getInstance().getUserInfo().getUserToken();
                        UserInfo userInfo = (UserInfo) response.getValue();
                        // A token mismatch is declared only when both tokens are non-empty and
                        // differ ignoring case. For example, "abc" against "ABC" counts as a match
                        // and proceeds to login. A mismatch reports 10009 and notifies the user
                        // service that the session expired.
                        if (!TextUtils.isEmpty(userToken) && userInfo != null && !TextUtils.isEmpty(userInfo.getUserToken()) && !userToken.equalsIgnoreCase(userInfo.getUserToken())) {
                            BaseInfo baseInfo5 = new BaseInfo();
                            baseInfo5.setValue(false);
                            baseInfo5.setSuccessful(false);
                            baseInfo5.setErrCode(10009);
                            baseInfo5.setMessage(BaseApplication.instance.getString(R.string.txt_session_expired));
                            ServiceLocator2.getInstance().userService.onSessionExpired();
                            just = ApiObservable.just(baseInfo5).subscribeOn(Schedulers.io()).observeOn(MainSchedulers.mainThread());
                        } else {
                            // Logs in with the returned user and stores its account list. The
                            // per-user store is opened only for a non-blank token.
                            if (userInfo != null) {
                                UserSession.getInstance().login(userInfo);
                                UserSession.getInstance().accountList = userInfo.getAccountList();
                                String userToken1 = userInfo.getUserToken();
                                if (userToken1 != null && userToken1.length() != 0 && !StringsKt.isBlank(userToken1)) {
                                    // Per-user MMKV store keyed by the session token.
                                    MmkvUtils.userMmkv = MMKV.mmkvWithID(userToken1);
                                }
                            }
                            UserSession session = UserSession.getInstance();
                            UserInfo userInfo2 = session.getUserInfo();
                            // The phone text joins calling code and number with a dash, so "44"
                            // and "7000" give "44-7000". It stays empty when there is no mobile
                            // number.
                            if (userInfo2 != null && !TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getMobileNumber())) {
                                str = userInfo2.getCountryCallingCode() + "-" + userInfo2.getMobileNumber();
                            }
                            String email2 = UserSession.getInstance().getEmail2();
                            // Phone and email are added only when non-empty, and push_status is
                            // always added. A failure here only prints the stack trace, so the
                            // success result below is still returned.
                            try {
                                JSONObject jSONObject = new JSONObject();
                                if (!TextUtils.isEmpty(str)) {
                                    jSONObject.put("phone_number", EventTracker.signToken("phone_number", str));
                                }
                                if (!TextUtils.isEmpty(email2)) {
                                    jSONObject.put("email", EventTracker.signToken("email", email2));
                                }
                                jSONObject.put("push_status", LoginUtils.getPushStatus());
                                SensorsDataAPI.sharedInstance().profileSet(jSONObject);
                                EventTracker.reportTradeStyle();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The success result carries value true and the response's message.
                            BaseInfo baseInfo6 = new BaseInfo();
                            baseInfo6.setValue(true);
                            baseInfo6.setSuccessful(true);
                            baseInfo6.setMessage(response.getMessage());
                            just = ApiObservable.just(baseInfo6).subscribeOn(Schedulers.io()).observeOn(MainSchedulers.mainThread());
                        }
                    }
                    return just;
                }
            } else {
                // Type 1 always returns the empty string, whatever isSuccessful reports.
                BaseInfo it3 = (BaseInfo) obj;
                CountryConfigManager.getInstance();
                it3.isSuccessful();
                return "";
            }
        } else {
            Boolean isLogin = (Boolean) obj;
            RequestHeaders requestHeaders = RequestHeaders.instance;
            String str3 = "deviceToken";
            boolean containsHeader = RequestHeaders.containsHeader(str3);
            // Registers the device only when the login state and the stored device token agree.
            if ((isLogin.booleanValue() && containsHeader) || (!isLogin.booleanValue() && !containsHeader)) {
                // The language sent with the registration comes from the app's language index,
                // converted to a Language type and read back as its type string.
                Language languageType = Language.fromTypeName(LanguageUtils.getLanguageIndex(BaseApplication.instance));
                String language = languageType.getType();
                // The registration result is mapped by a new adapter of type 1, which turns it
                // into the empty string. When the check fails, for example logged in with no
                // deviceToken header, the method falls through to just("").
                return ServiceFactory.INSTANCE.create(SplashApi.class).registerDevice(language, requestHeaders.getHeader("deviceId"), requestHeaders.getHeader(str3)).map(new PositionRequestAdapter(1));
            }
        }
        return ApiObservable.just(str);
    }

