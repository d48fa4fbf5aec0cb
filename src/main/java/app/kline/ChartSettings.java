/*
 * Static chart preferences backed by KeyValueStore. The in-memory fields cachedIntervalType and
 * indicatorInfos are read and written directly by other classes; IndicatorProvider fills
 * indicatorInfos, and findIndicator looks entries up in it. The chart type is moved from an older
 * object entry to an int ordinal on first read. Changing the k-line direction saves it and posts
 * BuySellDirectChangeEvent on the default EventBus.
 */
package app.kline;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import com.zalnotix.module.base.BaseApplication;
import app.util.KeyValueStore;
import chart.ChartEvent;
import chart.ChartType;
import indicator.IndicatorType;
import trade.event.BuySellDirectChangeEvent;

/**
 * Stored chart settings: chart type, interval type, indicators, scale and k-line direction.
 */
public final class ChartSettings {

    /**
     * Null until getIntervalType first runs. After that it is returned as is, and this class never
     * rereads it from storage.
     */
    public static ChartEvent cachedIntervalType;
    public static final ChartEvent defaultIntervalType = ChartEvent.H1;
    public static boolean klineDirection;

    @NonNull
    public static ChartType getChartType() {
        // Migration path: the old object entry is copied into the int key and then removed, so
        // later calls take the ordinal path below.
        if(KeyValueStore.containsKey("HAWK_CHART_TYPE")){
            ChartType defaultType = ChartType.Candlesticks;
            ChartType type = (ChartType) KeyValueStore.getObject("HAWK_CHART_TYPE", defaultType);
            if(type!=null) {
                saveChartType(type);
            }
            KeyValueStore.removeKey("HAWK_CHART_TYPE");
            if(type!=null) {
                return type;
            }
            return defaultType;
        }
        int type = ChartType.Candlesticks.ordinal();
        // With nothing stored, this defaults to the Candlesticks ordinal.
        type = KeyValueStore.getIntValue(type, "CHART_TYPE", false);
        return ChartType.getType(type);
    }

    public static void saveChartType(ChartType chartType) {
        if (chartType == null) {
            return;
        }
        KeyValueStore.putInt(chartType.ordinal(), "CHART_TYPE", false);
    }

    public static int getChildIndicatorSelect() {
        // Returns -1 when no sub-indicator selection has been stored.
        return KeyValueStore.getIntValue(-1, "CHILD_INDICATORS_SELECT", false);
    }

    /**
     * Shared indicator list. It stays null until IndicatorProvider loads it, and findIndicator
     * returns null while it is null.
     */
    public static List<IndicatorInfo> indicatorInfos;
    /**
     * Finds the entry whose title is the given enum constant. With resetToDefault, every period
     * bean gets back its default value and selection, including the temp copies, and the whole
     * list is saved as JSON under CHART_INDICATOR2, where IndicatorProvider reads it on the next
     * load.
     */
    public static IndicatorInfo findIndicator(IndicatorType title, boolean resetToDefault) {
        IndicatorInfo indicatorInfo = null;
        if (title == null || indicatorInfos == null) {
            return null;
        }
        for (IndicatorInfo info : indicatorInfos) {
            if (title == info.title) {
                indicatorInfo = info;
                break;
            }
        }
        if (indicatorInfo != null && resetToDefault) {
            for (PeriodListsBean bean : indicatorInfo.periodLists) {
                bean.value = bean.defaultValue;
                bean.setSelect(bean.defaultIsSelect);
                bean.tempValue = bean.defaultValue;
                bean.tempSelect = bean.defaultIsSelect;
            }
            KeyValueStore.putString("CHART_INDICATOR2",
                    new Gson().toJson(indicatorInfos));
        }
        return indicatorInfo;
    }

    public static ChartEvent lastIntervalType;

    public static ChartEvent getIntervalType() {
        if(cachedIntervalType==null) {
            ChartEvent mi15 = defaultIntervalType;
            // A stored name that valueByEventName does not recognise falls back to the default
            // interval.
            String value =  KeyValueStore.getString("CHART_INTERVAL_TYPE", mi15.getEventName());
            ChartEvent type = ChartEvent.valueByEventName(value);
            type = type != null ? type : mi15;
            cachedIntervalType = type;
        }
        return cachedIntervalType;
    }

    public static BaseApplication appContext;

    /**
     * A missing store returns df, but a NaN or infinite stored value becomes 1.0, not df.
     */
    public static float getMinChartScaleX(float df) {
        MMKV store = KeyValueStore.getStore(false);
        float value = store != null ? store.decodeFloat("MIN_CHART_SCALE_X", df) : df;
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            value = 1.0f;
        }
        return value;
    }

    public static float getChartScaleX(float df) {
        MMKV store = KeyValueStore.getStore(false);
        float value = store != null ? store.decodeFloat("CHART_SCALE_X", df) : df;
        if (Float.isNaN(value) || Float.isInfinite(value)) {
            value = 1.0f;
        }
        return value;
    }

    /**
     * The field and the store are updated before the event is posted, so subscribers read the new
     * direction.
     */
    public static void setKlineDirection(boolean klineDirection) {
        ChartSettings.klineDirection = klineDirection;
        KeyValueStore.putBoolean("kline_direction", klineDirection
                , false);
        EventBus.getDefault().post(new BuySellDirectChangeEvent());
    }

    /**
     * Marker type; IndicatorObserver casts its implementation to ConsumerActionDispatcher.
     */
    public interface ChartSettingsListener {
    }
}
