/*
 * Gathers many single-method callbacks in one class so an instance can be passed wherever an
 * RxJava Function or Consumer, a Play Services task listener, an Adjust attribution listener, a
 * Sensors Data super-properties source, a chart indicator factory, a camera init listener or a
 * drag listener is wanted. The final kind field, set when constructed, picks the branch taken in
 * accept, apply and ema, while the other callbacks ignore it. accept and the default apply branch
 * both expect BaseInfo responses, and accept writes what it gets into the TradeDataManager
 * singleton. onAttributionChanged and getDynamicSuperProperties both go through static
 * AdjustTrackingInfo fields, the first writing network and campaign, the second reading channel
 * type, campaign type and adjust id.
 */
package com.zalnotix.module.core.model;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import analytics.AdidListener;
import analytics.AdjustTrackingInfo;

import device.DeviceRegistrar;

import factory.BaseInfoFactory;

import app.kline.ChartSettings;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.ft.sdk.garble.utils.TrackLog;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.ColorFactory;
import com.github.jalvitra.klinechart.interfaces.DataFactory;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;
import com.zalnotix.module.trade.search.callback.DragCallback;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.wildma.idcardcamera.camera.CameraPreview;

import indicator.IndicatorType;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import network.NetworkErrorChecker;

import org.json.JSONObject;

import locator.ServiceLocator2;

import app.util.ActivityStackManager;
import app.util.KeyValueStore;

public final class CoreCallbackDispatcher implements CameraPreview.OnCameraInitListener, Function, Consumer,
        OnFailureListener, OnAttributionChangedListener, SensorsDataDynamicSuperProperties, DataFactory.EmaFactory,
        ChildIndicatorFactory.KDJFactory, ColorFactory.EMaFactory, OnSuccessListener,
        DragCallback.DragListener {
    // Selects which of the callback behaviours below this instance provides
    public final int kind;

    /**
     * The kinds these switches name are 4, 5, 6, 14 and 17. Any other value takes the
     * default branch everywhere.
     */
    public CoreCallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * RGBA_F16 stores each channel as a half-float and exists only from API level 26.
     */
    public static Bitmap.Config rgbaF16Config() {
        return Bitmap.Config.RGBA_F16;
    }

    /**
     * The boolean is appended as "true" or "false", so concat("id=", true) gives "id=true". A null
     * prefix throws NullPointerException from the StringBuilder constructor.
     */
    public static String concat(String prefix, boolean value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Writes first, separator, second and suffix in that order into the caller's builder, so ("a",
     * "=", "b", ";") adds "a=b;". The (Object) casts pick append(Object), which goes through
     * String.valueOf, so a null sequence is written as "null".
     */
    public static void appendTextPair(StringBuilder builder, CharSequence firstSequence, String separator, CharSequence secondSequence,
            String suffix) {
        builder.append((Object) firstSequence);
        builder.append(separator);
        builder.append((Object) secondSequence);
        builder.append(suffix);
    }

    /**
     * Each BigDecimal is appended through its toString, which can use exponent form: new
     * BigDecimal("1E+3") is written as "1E+3", not "1000".
     */
    public static void appendDecimalPair(StringBuilder builder, BigDecimal firstDecimal, String separator, BigDecimal secondDecimal,
            String suffix) {
        builder.append(firstDecimal);
        builder.append(separator);
        builder.append(secondDecimal);
        builder.append(suffix);
    }

    /**
     * Kind 6 stores the price-alert list (TradeRequests.fetchAlerts). Every other kind treats the
     * value as InstrumentTranslateInfo.
     */
    @Override
    public void accept(Object o) {
        int currentKind = kind;
        // The cast is done before the switch, so any non-BaseInfo value throws ClassCastException
        // whatever the kind.
        BaseInfo info = (BaseInfo) o;
        switch (currentKind) {
            case 6:
                // Error code 20001 is stored just like a success; the value is cast to a raw List
                // without checking and handed on as it is.
                if (info.isSuccessful() || info.getErrCode() == 20001) {
                    TradeDataManager.Companion.shareManager().updateAlerts((List) info.getValue());
                }
                return;
            default:
                // Short-circuiting guarantees getValue is non-null before the cast; a failed
                // response or a null result list leaves the stored mappings untouched.
                if (info.isSuccessful() && info.getValue() != null
                        && ((InstrumentTranslateInfo) info.getValue()).getResultList() != null) {
                    TradeDataManager.Companion.shareManager().updateInstrumentMappings(
                            ((InstrumentTranslateInfo) info.getValue()).getResultList());
                }
                return;
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 4:
                {
                    Throwable e = (Throwable) o;
                    // Kind 4 turns an error into a response: a throwable that NetworkErrorChecker
                    // counts as a network error gets code 404, any other gets 0, and the message
                    // comes from ThrowableMessages.
                    BaseInfo info = BaseInfoFactory.create(false);
                    info.setErrCode(NetworkErrorChecker.isNetworkError(e) ? 404 : 0);
                    info.setMessage(ThrowableMessages.getMessage(e));
                    return info;
                }
            case 5:
                {
                    Throwable e = (Throwable) o;
                    BaseInfo info = new BaseInfo<>();
                    // Kind 5 ignores the throwable and always yields code 404 with the fixed text
                    // "Network Error".
                    info.setErrCode(404);
                    info.setMessage("Network Error");
                    return info;
                }
            case 14:
                {
                    // Kind 14 returns an Observable of one item built with Observable.just, not a
                    // BaseInfo, so the caller receives a stream.
                    BaseInfo info = (BaseInfo) o;
                    Observable result;
                    if (!info.isSuccessful()) {
                        // On failure only the message and code are copied; the payload is dropped.
                        BaseInfo resultInfo = BaseInfoFactory.create(false);
                        resultInfo.setMessage(info.getMessage());
                        resultInfo.setErrCode(info.getErrCode());
                        result = Observable.just(resultInfo);
                    } else {
                        UserMixModel value = (UserMixModel) info.getValue();
                        BaseInfo resultInfo = BaseInfoFactory.create(true);
                        resultInfo.setErrCode(info.getErrCode());
                        resultInfo.setMessage(info.getMessage());
                        // A successful response with a null value still gives a result built with
                        // true, just with no value set.
                        if (value != null) {
                            resultInfo.setValue(UserInfo.StaticParams.mixToModel(value));
                        }
                        result = Observable.just(resultInfo);
                    }
                    return result;
                }
            default:
                {
                    BaseInfo info = (BaseInfo) o;
                    // The default branch yields a Boolean: a successful response whose value is
                    // null gives false.
                    return info.isSuccessful() && info.getValue() != null;
                }
        }
    }

    @Override
    public void onCameraInitFailed() {
        // A camera failure closes every activity that ActivityStackManager tracks, not only the
        // camera screen.
        ActivityStackManager.getInstance().finishAllActivities();
    }

    @Override
    public int[] ema() {
        switch (kind) {
            case 17:
                {
                    IndicatorType type = IndicatorType.EMA;
                    int i = 0;
                    IndicatorInfo info = ChartSettings.findIndicator(type, false);
                    int[] periods;
                    // No EMA indicator configured gives null, so callers of ema must handle a null
                    // array.
                    if (info == null) {
                        periods = null;
                    } else {
                        int size = info.periodLists.size();
                        periods = new int[size];
                        // Copies each configured period in order; periods 5, 10 and 20 give {5,
                        // 10, 20}, and an empty period list gives an empty array.
                        for (; i < size; i++) {
                            periods[i] = info.periodLists.get(i).value;
                        }
                    }
                    return periods;
                }
            default:
                // Any kind other than 17 gets this fixed array of eight ints, whatever is
                // configured.
                return new int[]{-557816, -7649545, -16719134, -1478436, -10198430, -407781, -13448645, -14383387};
        }
    }

    @Override
    public JSONObject getDynamicSuperProperties() {
        try {
            // A new object is built on every call, so each event carries the values current at
            // that moment.
            JSONObject object = new JSONObject();
            object.put("language", KeyValueStore.getString("locale"));
            // If the provider is null, the NullPointerException lands in the catch below and the
            // method returns null.
            IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
            // Logged-in demo gives "demo", logged-in non-demo gives "live", logged out gives
            // "tourist"; isDemoAccount is asked only after isLoggedIn is true.
            object.put("account", userProvider.isLoggedIn() ? userProvider.isDemoAccount() ? "demo" : "live" : "tourist");
            object.put("is_login", userProvider.isLoggedIn());
            object.put("deviceUUID", KeyValueStore.getString("deviceUUID"));
            // A null static field makes JSONObject.put drop that key instead of writing null.
            object.put("channel_type", AdjustTrackingInfo.channelType);
            object.put("campaign_type", AdjustTrackingInfo.campaignType);
            object.put("adjust_id", AdjustTrackingInfo.adjustId);
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String kdj() {
        IndicatorType type = IndicatorType.KDJ;
        int i = 0;
        // Unlike ema, this ignores kind, so every instance gives the same string.
        IndicatorInfo info = ChartSettings.findIndicator(type, false);
        if (info == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        List<PeriodListsBean> periodLists = info.periodLists;
        // At most three periods are used, joined with commas: periods 9, 3, 3, 5 give "9,3,3"; an
        // empty list gives "".
        int min = Math.min(periodLists.size(), 3);
        for (; i < min; i++) {
            if (i == 0) {
                builder.append(periodLists.get(i).value);
            } else {
                builder.append(",");
                builder.append(periodLists.get(i).value);
            }
        }
        return builder.toString();
    }

    @Override
    public void onAttributionChanged(AdjustAttribution attribution) {
        if (attribution != null) {
            // Only non-empty values overwrite, so an attribution with an empty network keeps the
            // one stored before.
            if (!TextUtils.isEmpty(attribution.network)) {
                AdjustTrackingInfo.network = attribution.network;
            }
            if (!TextUtils.isEmpty(attribution.campaign)) {
                AdjustTrackingInfo.campaign = attribution.campaign;
            }
        }
        // Runs even when attribution is null, so an adid request is made on every callback.
        Adjust.getAdid(new AdidListener());
    }

    @Override
    public void onFailure(Exception e) {
        // Failures are only logged; nothing is retried.
        TrackLog.e("FirebaseCrashlytics", "Error fetching settings.", e);
    }

    @Override
    public void onSuccess(Object o) {
        String instanceId = (String) o;
        // TextUtils.isEmpty treats null as empty, so a null token is uploaded as "".
        // The Firebase app instance id goes to the server with the first-open report.
        DeviceRegistrar.registerDevice(TextUtils.isEmpty(instanceId) ? "" : instanceId).subscribe(new EmptyImplObserver());
    }

    /**
     * The activity argument is not stored; kind 28 falls to the default branch in accept, apply
     * and ema.
     */
    public CoreCallbackDispatcher(Activity activity) {
        kind = 28;
    }
}
