/*
 * Loads the chart indicator list off the main thread and shows it as two groups with localized
 * descriptions. getData subscribes an IndicatorProvider on the io scheduler and observes on the
 * main thread, so IndicatorObserver's callback, and through it onIndicatorsLoaded and
 * populateIndicators, run on the UI thread. populateIndicators tags each indicator it recognizes
 * with its description string and sorts it into one of two lists, which the view then receives in
 * a fixed order.
 */
package com.zalnotix.module.trade.market.presenter;

import android.content.Context;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.IndicatorInfo;

import java.util.ArrayList;
import java.util.List;

import app.kline.IndicatorObserver;
import app.kline.IndicatorProvider;
import app.trade.ListPresenter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.privacysandbox.ads.adservices.java.internal.ConsumerActionDispatcher;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ChartSettingsPresenter extends ListPresenter {


    @Override
    public void getData(Context context) {
        // subscribeOn moves the provider's work to an io thread, while observeOn brings the result
        // back to the main thread, where the view may be touched.
        Observable.create(new IndicatorProvider())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new IndicatorObserver(new ConsumerActionDispatcher(0, this, context)));
    }

    // IndicatorObserver's listener carries this presenter and the context (as ConsumerActionDispatcher's target and
    // extra) and hands the loaded indicators back here.
    public static void onIndicatorsLoaded(ChartSettingsPresenter presenter, Context context, List<IndicatorInfo> indicators) {
        presenter.populateIndicators(context, indicators);
    }

    // Splits the indicators into main-chart and sub-chart lists and fills in their descriptions
    private void populateIndicators(Context context, List<IndicatorInfo> indicators) {
        // EMA, SMA and BOLL go to the first list; MACD, DMA, KDJ, RSI, TRIX, WR, CCI and ATR go to
        // the second.
        ArrayList<IndicatorInfo> mainIndicators = new ArrayList<>();
        ArrayList<IndicatorInfo> subIndicators = new ArrayList<>();
        for (IndicatorInfo indicator : indicators) {
            String desc = null;
            // A title not handled below, such as SAR, leaves desc null and is added to neither
            // list, so it never reaches the view; a null title would throw NullPointerException at
            // this switch.
            switch (indicator.title) {
                case MACD:
                    desc = context.getString(R.string.title_chart_desc_MACD);
                    subIndicators.add(indicator);
                    break;
                case EMA:
                    desc = context.getString(R.string.title_chart_desc_EMA);
                    mainIndicators.add(indicator);
                    break;
                case DMA:
                    desc = context.getString(R.string.title_chart_desc_DMA);
                    subIndicators.add(indicator);
                    break;
                case SMA:
                    desc = context.getString(R.string.title_chart_desc_SMA);
                    mainIndicators.add(indicator);
                    break;
                case KDJ:
                    desc = context.getString(R.string.title_chart_desc_KDJ);
                    subIndicators.add(indicator);
                    break;
                case RSI:
                    desc = context.getString(R.string.title_chart_desc_RSI);
                    subIndicators.add(indicator);
                    break;
                case TRIX:
                    desc = context.getString(R.string.title_chart_desc_TRIX);
                    subIndicators.add(indicator);
                    break;
                case WR:
                    desc = context.getString(R.string.title_chart_desc_WR);
                    subIndicators.add(indicator);
                    break;
                case BOLL:
                    desc = context.getString(R.string.title_chart_desc_BOLL);
                    mainIndicators.add(indicator);
                    break;
                case CCI:
                    desc = context.getString(R.string.title_chart_desc_CCI);
                    subIndicators.add(indicator);
                    break;
                case ATR:
                    desc = context.getString(R.string.title_chart_desc_ATR);
                    subIndicators.add(indicator);
                    break;
            }
            // Assigned for every indicator, so an unhandled one has any earlier description
            // overwritten with null.
            indicator.desc = desc;
        }
        // The result arrives asynchronously, so the view may already be detached; showItems runs
        // before appendItems, which places the second list after the first.
        if (getMvpView() != null) {
            getMvpView().showItems(mainIndicators);
            getMvpView().appendItems(subIndicators);
        }

    }

}
