/*
 * Finds the indicator list in three tiers: the in-memory ChartSettings.indicatorInfos, then the
 * JSON stored under CHART_INDICATOR2, then the bundled IndicatorData.json asset, whose defaults
 * are recorded before it is saved. If the older CHART_INDICATOR1 key is present, it is removed and
 * the in-memory list is cleared, which forces a reload. The MACD and DMA factories read the same
 * list through findIndicator and return null until it has been loaded.
 */
package app.kline;

import android.content.Context;

import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.google.gson.Gson;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;

import io.reactivex.ObservableEmitter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import indicator.IndicatorType;

import app.util.KeyValueStore;
import app.util.PackageUtils;

/**
 * Emits the indicator settings, loaded from storage or from the bundled asset,
 * and supplies the MACD and DMA period strings to the chart.
 */
public final class IndicatorProvider implements ObservableOnSubscribe, ChildIndicatorFactory.MACDFactory,
                                                        ChildIndicatorFactory.DMAFactory{

    /**
     * Emits the resolved list once through onNext.
     */
    @Override
    public void subscribe(ObservableEmitter emitter){
        if(KeyValueStore.containsKey("CHART_INDICATOR1")){
            KeyValueStore.removeKey("CHART_INDICATOR1");
            ChartSettings.indicatorInfos = null;
        }
        if(ChartSettings.indicatorInfos==null){
            String value =  KeyValueStore.getString("CHART_INDICATOR2", "");
            // An empty string means nothing was stored, so the asset is read next.
            if(!value.isEmpty()) {
                ChartSettings.indicatorInfos = (List) new Gson().fromJson(value, new CachedIndicatorListType().getType());
            }
        }
        List<IndicatorInfo> list = ChartSettings.indicatorInfos;
        if(list==null){
            // The asset is opened through the application context held by PackageUtils.
            Context context = PackageUtils.appContext;
            BufferedReader reader = null;
            StringBuilder stringBuilder;
            String line;
            stringBuilder = new StringBuilder();
            try {
                reader = new BufferedReader(
                        new InputStreamReader(context.getAssets().open("IndicatorData.json")));
                // Lines are joined without separators, which leaves the JSON structure unchanged.
                while ((line = reader.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String json = stringBuilder.toString();
            // The parsed list is assigned to the local and to the shared static together.
            list = ChartSettings.indicatorInfos = (List) new Gson().fromJson(json, new AssetIndicatorListType().getType());
            for(IndicatorInfo info : list){
                List<PeriodListsBean> periodLists = info.periodLists;
                for(PeriodListsBean bean : periodLists){
                    // The asset's values are copied into the default fields, so findIndicator with
                    // resetToDefault can restore them later.
                    bean.defaultIsSelect = bean.isSelect();
                    bean.defaultValue = bean.value;
                }
            }
            // Saved so that the next subscribe takes the storage path instead of reading the
            // asset.
            KeyValueStore.putString("CHART_INDICATOR2",
                    new Gson().toJson(list));
        }
        emitter.onNext(list);
    }

    /**
     * Joins the first three DMA period values, or fewer if there are fewer, with commas: values
     * 10, 50 and 10 give "10,50,10". Returns null while the indicator list is not loaded.
     */
    @Override
    public String dma() {
        IndicatorInfo info = ChartSettings.findIndicator(IndicatorType.DMA, false);
        if (info == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();

        List<PeriodListsBean> beans = info.periodLists;
        for (int i = 0, min = Math.min(beans.size(), 3); i < min; i++) {
            if (i == 0) {
                builder.append(beans.get(i).value);
            } else {
                builder.append(",").append(beans.get(i).value);
            }
        }
        return builder.toString();
    }

    /**
     * Builds the MACD string the same way: values 12, 26 and 9 give "12,26,9", and null is
     * returned when MACD is not found.
     */
    @Override
    public String macd() {
        IndicatorInfo info = ChartSettings.findIndicator(IndicatorType.MACD, false);
        if (info == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();

        List<PeriodListsBean> beans = info.periodLists;
        for (int i = 0, min = Math.min(beans.size(), 3); i < min; i++) {
            if (i == 0) {
                builder.append(beans.get(i).value);
            } else {
                builder.append(",").append(beans.get(i).value);
            }
        }
        return builder.toString();
    }
}
