/*
 * Each instance carries a fixed mode and serves as a listener, RxJava function or chart factory,
 * and every mode-aware method switches on that mode to run one of several unrelated bodies. The
 * order-list consumer stores orders in TradeDataManager and fetches any instrument data they lack,
 * while the two-argument apply merges pairs of BaseInfo results into country lists or newcomer
 * display data. The one-argument apply turns throwables into failed BaseInfo, stores favourites,
 * or binds the device token. The remaining callbacks supply chart indicator periods, react to
 * dialog actions, re-send failed Adjust events and trigger a host fetch, and rsi, onFailure,
 * onEventTrackingFailed, then and onCompleted ignore the mode. Results are shared through static
 * state in PickerCache, AppState, CountryConfigManager and FavouriteWatchlist rather than
 * returned.
 */
package com.zalnotix.module.user.info.verify.presenter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.WindowManager;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.ColorFactory;
import com.github.jalvitra.klinechart.interfaces.DataFactory;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.zalnotix.app.splash.view.CompositeCallbackHandler;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.core.model.EmptyImplSingle;
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo;
import com.zalnotix.module.core.model.ProVerifyStatus;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import app.picker.PickerCache;
import app.picker.TradeRequests;

import app.action.HostPinger;
import app.action.MarketColorUtils;

import trade.event.OrderEvent;

import app.trade.OrderSyncObserver;

import java.math.BigDecimal;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import app.util.DialogHelper;
import app.util.ActivityStackManager;
import app.util.LanguageUtils;
import app.util.StringUtils;

import kotlin.collections.CollectionsKt;

import io.reactivex.Observable;

import app.appinfo.RequestHeaders;

import analytics.AdjustTrackingInfo;

import com.zalnotix.module.base.BaseApplication;
import org.greenrobot.eventbus.EventBus;
import app.channel.CountryConfigManager;
import factory.BaseInfoFactory;
import indicator.IndicatorType;
import app.camera.upload.FavouriteWatchlist;
import app.kline.ChartSettings;
import app.locale.Language;
import app.widget.DeviceApi;
import network.ServiceFactory;

public final class ModeDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.BiFunction, io.reactivex.functions.Function, OnFailureListener, OnEventTrackingFailedListener, DataFactory.MaFactory, ChildIndicatorFactory.RSIFactory, ColorFactory.MaFactory, DialogHelper.DialogActionListener, SuccessContinuation, FeatureManager.Callback {
    // Selects which callback body each method runs.
    public final int mode;

    /**
     * The mode cannot change after construction, and a value that matches no case falls to each
     * method's default branch, so an instance is effectively bound to one behaviour per method.
     */
    public ModeDispatcher(int mode) {
        this.mode = mode;
    }

    /**
     * Bitmap.Config.HARDWARE exists only from API level 26, so callers must check the SDK level
     * before calling this.
     */
    public static Bitmap.Config getHardwareBitmapConfig() {
        return Bitmap.Config.HARDWARE;
    }

    /**
     * layoutInDisplayCutoutMode exists only from API level 28, so callers need the same kind of
     * SDK check.
     */
    public static int getCutoutMode(WindowManager.LayoutParams layoutParams) {
        return layoutParams.layoutInDisplayCutoutMode;
    }

    /**
     * java.nio.file is available on Android only from API level 26.
     */
    public static StandardCopyOption getReplaceExistingOption() {
        return StandardCopyOption.REPLACE_EXISTING;
    }

    @Override // com.facebook.internal.FeatureManager.Callback
    public final void onCompleted(boolean enabled) {
        // ANR reporting starts only when enabled; a false value does nothing and never stops a
        // reporter that is already running. ANRHandler lets only the first call upload the saved
        // reports and start the 500 ms detector.
        if (enabled) {
            ANRHandler.enable();
        }
    }

    /**
     * If firstKey equals secondKey, the map holds a single entry with secondValue as its value.
     */
    public static HashMap newTwoEntryMap(String firstKey, String firstValue, String secondKey, String secondValue) {
        HashMap hashMap = new HashMap();
        hashMap.put(firstKey, firstValue);
        hashMap.put(secondKey, secondValue);
        return hashMap;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 1:
                // Mode 1 handles a paged order-list response and runs two passes over the orders:
                // first a translation request for symbols without an active mapping, then an
                // instrument request for symbols without instrument info.
                BaseInfo baseInfo = (BaseInfo) obj;
                // This is reset before the success check, so a failed or empty response still
                // clears the flag.
                PickerCache.cachedFlag = false;
                if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
                    List resultList = ((BasePageInfo) baseInfo.getValue()).getResultList();
                    if (resultList != null) {
                        TradeDataManager.Companion companion = TradeDataManager.Companion;
                        // The translation pass runs only while the manager's instrument mappings
                        // are empty, and its filter then checks each symbol against the active
                        // mappings.
                        if (companion.shareManager().getInstrumentMappings().isEmpty()) {
                            TradeDataManager manager = companion.shareManager();
                            ArrayList unmapped = new ArrayList();
                            Iterator iterator = resultList.iterator();
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                OrderInfo orderInfo = (OrderInfo) next;
                                if (manager.getActiveMappings().get(orderInfo.getInstrumentSymbol()) == null) {
                                    unmapped.add(next);
                                }
                            }
                            // collectionSizeOrDefault returns the list's own size here, so the
                            // capacity matches the number of unmapped orders.
                            ArrayList<String> symbols = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unmapped, 10));
                            int size = unmapped.size();
                            int i = 0;
                            while (i < size) {
                                Object item = unmapped.get(i);
                                i++;
                                symbols.add(((OrderInfo) item).getInstrumentSymbol());
                            }
                            if (!symbols.isEmpty()) {
                                // The request's result is discarded by EmptyImplSingle, so nothing
                                // here waits for the translations before continuing.
                                TradeRequests.fetchInstrumentTranslations(null, symbols).subscribe(new EmptyImplSingle<>());
                            }
                        }
                        // This pass covers every order, not just the unmapped ones, and keeps
                        // duplicate symbols when several orders share one.
                        ArrayList<String> missing = new ArrayList<>();
                        for (OrderInfo orderInfo : (List<OrderInfo>) resultList) {
                            if (TradeDataManager.Companion.shareManager().getInstrumentInfo(orderInfo.getInstrumentSymbol()) == null) {
                                missing.add(orderInfo.getInstrumentSymbol());
                            }
                        }
                        if (!missing.isEmpty()) {
                            // When info is missing, the orders are not stored here and are passed
                            // to OrderSyncObserver along with the instrument request; clearing
                            // cachedEnabled makes the next complete pass post an event.
                            PickerCache.cachedEnabled = false;
                            TradeRequests.fetchInstruments(StringUtils.join(missing)).subscribe(new OrderSyncObserver(resultList, 0));
                        } else {
                            TradeDataManager.Companion.shareManager().setOrders(resultList);
                            // OrderEvent is posted only when cachedEnabled goes from false to
                            // true. For example, a call with a missing symbol clears the flag, the
                            // next complete call stores the orders and posts, and a third complete
                            // call stores them without posting.
                            if (!PickerCache.cachedEnabled) {
                                EventBus.getDefault().post(new OrderEvent());
                            }
                            PickerCache.cachedEnabled = true;
                        }
                    }
                }
                break;
            case 11:
                BaseInfo statusInfo = (BaseInfo) obj;
                // A failed or null response leaves the previously stored verify status in place.
                if (statusInfo != null && statusInfo.isSuccessful()) {
                    AppState.proVerifyStatus = (ProVerifyStatus) statusInfo.getValue();
                }
                break;
            default:
                // The argument is ignored in every mode other than 1 and 11.
                MarketColorUtils.loadColorModeFromPrefs();
                break;
        }
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        int currentMode = this.mode;
        BaseInfo first = (BaseInfo) obj;
        BaseInfo second = (BaseInfo) obj2;
        switch (currentMode) {
            case 0:
                return VerifyEmailPresenter.mergeVerifyResults(first, second);
            // Mode 14 combines two country-list responses, and the returned BaseInfo never carries
            // a value in either branch.
            case 14: {
                BaseInfo result = new BaseInfo();
                if (first.isSuccessful() && second.isSuccessful()) {
                    result.setSuccessful(true);
                    // A null or empty list does not overwrite the stored countries, so the
                    // previous live list survives an empty response.
                    if (first.getValue() != null && !((List) first.getValue()).isEmpty()) {
                        CountryConfigManager.getInstance().liveCountries = (List) first.getValue();
                    }
                    if (second.getValue() != null && !((List) second.getValue()).isEmpty()) {
                        CountryConfigManager.getInstance().setRealCountries((List) second.getValue());
                    }
                } else {
                    result.setSuccessful(false);
                    // When both calls fail, the second message overwrites the first. For example,
                    // failures "a" and "b" yield message "b".
                    if (!first.isSuccessful()) {
                        result.setMessage(first.getMessage());
                    }
                    if (!second.isSuccessful()) {
                        result.setMessage(second.getMessage());
                    }
                }
                return result;
            }
            default: {
                // The result is always successful, whatever the two inputs report. The chosen
                // display info is both returned and published globally through AppState.
                BaseInfo result = BaseInfoFactory.create(true);
                NewComerActivityDisplayInfo displayInfo = NewComerActivityDisplayInfo.select(first, second);
                result.setValue(displayInfo);
                AppState.newComerActivityInfo = displayInfo;
                return result;
            }
        }
    }

    @Override // app.util.DialogHelper.DialogActionListener
    public final void onAction() {
        switch (this.mode) {
            case 19:
                ActivityStackManager.getInstance().finishActivitiesExceptTrade();
                break;
            default:
                // Every mode except 19 ends the process, and the throw is reached only if
                // System.exit returns.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            // Modes 3 and 4 run identical bodies and report every throwable with error code 404,
            // whatever its actual cause, so downstream code sees all such failures as 404.
            case 3: {
                Throwable throwable = (Throwable) obj;
                BaseInfo baseInfo = new BaseInfo();
                baseInfo.setSuccessful(false);
                baseInfo.setThrowable(throwable);
                baseInfo.setMessage(ThrowableMessages.getMessage(throwable));
                baseInfo.setErrCode(404);
                return baseInfo;
            }
            case 4: {
                Throwable throwable = (Throwable) obj;
                BaseInfo baseInfo = new BaseInfo();
                baseInfo.setSuccessful(false);
                baseInfo.setThrowable(throwable);
                baseInfo.setMessage(ThrowableMessages.getMessage(throwable));
                baseInfo.setErrCode(404);
                return baseInfo;
            }
            case 22: {
                // Mode 22 stores the favourites only when the value is present, and always emits a
                // fresh empty BaseInfo so a chained flatMap continues either way.
                List favourites = (List) ((BaseInfo) obj).getValue();
                if (favourites != null) {
                    FavouriteWatchlist.getInstance().setFavourites(favourites);
                }
                return Observable.just(new BaseInfo());
            }
            default: {
                Boolean enabled = (Boolean) obj;
                LinkedHashMap headerCache = RequestHeaders.headerCache;
                boolean hasToken = RequestHeaders.hasHeader("deviceToken");
                Observable observable;
                // The bind request runs when the flag and token presence agree. For example,
                // enabled with no token, or disabled with a token, yields an Observable of "" and
                // makes no request.
                if (enabled && hasToken || !enabled && !hasToken) {
                    // The saved language is mapped to its type string and sent with the device id
                    // and token headers.
                    String type = Language.fromTypeName(LanguageUtils.getSavedLanguage(BaseApplication.instance)).getType();
                    observable = ServiceFactory.INSTANCE.create(DeviceApi.class).bindDeviceToken(type, RequestHeaders.getHeader("deviceId"), RequestHeaders.getHeader("deviceToken"))
                            .map(new CompositeCallbackHandler(23));
                } else {
                    observable = Observable.just("");
                }
                return observable;
            }
        }
    }

    @Override
    public final int[] ma() {
        switch (this.mode) {
            case 15: {
                int i = 0;
                // Mode 15 returns the periods of the SMA indicator in list order, or null when no
                // SMA indicator is found, and an empty period list gives an empty array.
                IndicatorInfo indicatorInfo = ChartSettings.findIndicator(IndicatorType.SMA, false);
                int[] periods;
                if (indicatorInfo == null) {
                    periods = null;
                } else {
                    int size = indicatorInfo.periodLists.size();
                    periods = new int[size];
                    for (; i < size; i++) {
                        periods[i] = indicatorInfo.periodLists.get(i).value;
                    }
                }
                return periods;
            }
            default:
                // Every other mode returns the same fixed eight values, whatever the chart
                // settings hold.
                return new int[]{-407781, -7649545, -13448645, -1478436, -10198430, -14383387, -16719134, -557816};
        }
    }

    @Override // com.adjust.sdk.OnEventTrackingFailedListener
    public final void onEventTrackingFailed(AdjustEventFailure adjustEventFailure) {
        // A failure is re-sent only when Adjust will not retry it itself and it has an event
        // token, which avoids duplicating retries. The re-sent event carries an empty parameter
        // map.
        if (adjustEventFailure != null && !adjustEventFailure.willRetry && !TextUtils.isEmpty(adjustEventFailure.eventToken)) {
            AdjustTrackingInfo.trackEvent(adjustEventFailure.eventToken, new LinkedHashMap());
        }
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        // The exception is ignored: any task failure triggers a fresh host info fetch.
        HostPinger.fetchHostInfo();
    }

    @Override // com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory.RSIFactory
    public final String rsi() {
        // Returns null when no RSI indicator is found; an indicator with no periods gives an empty
        // string.
        IndicatorInfo indicatorInfo = ChartSettings.findIndicator(IndicatorType.RSI, false);
        if (indicatorInfo == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        List<PeriodListsBean> periodLists = indicatorInfo.periodLists;
        // At most the first three periods are used. For example, periods 6, 12, 24, 30 give
        // "6,12,24".
        int length = Math.min(periodLists.size(), 3);
        for (int i = 0; i < length; i++) {
            if (i == 0) {
                sb.append(periodLists.get(i).value);
            } else {
                sb.append(",");
                sb.append(periodLists.get(i).value);
            }
        }
        return sb.toString();
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public final Task then(Object obj) {
        // The input is ignored and the continuation completes at once with a null result in every
        // mode.
        return Tasks.forResult(null);
    }
}
