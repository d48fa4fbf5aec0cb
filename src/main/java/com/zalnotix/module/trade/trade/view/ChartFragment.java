/*
 * Shows one symbol's price chart in one of two views: a minute line or a k-line chart. Each
 * presenter callback makes its own view visible and hides the other. initData binds the symbol to
 * the presenter, and the presenter then feeds data back through showMinuteLines, showEntities,
 * showEntitiesWithRefresh and updateLastEntity. Quotes and alert changes arrive on the main thread
 * through EventBus between onCreate and onDetach; they update the current price, the last minute
 * point and the alert lines rebuilt from TradeDataManager's alert map. A crosshair touch stores a
 * price, and alert creation later uses it, but only once notifications are enabled. Indicator tab
 * choices are kept in KeyValueStore and read again on every onVisible.
 */
package com.zalnotix.module.trade.trade.view;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.github.jalvitra.klinechart.BaseMinuteView;
import com.github.jalvitra.klinechart.DataHelper;
import com.github.jalvitra.klinechart.KLineChartAdapter;
import com.github.jalvitra.klinechart.KLineEntity;
import com.github.jalvitra.klinechart.biz.ChartExtensionsKt;
import com.github.jalvitra.klinechart.config.KChartFeatureConfig;
import com.github.jalvitra.klinechart.config.KLineStatus;
import com.github.jalvitra.klinechart.draw.ChildStatus;
import com.github.jalvitra.klinechart.draw.Status;
import com.github.jalvitra.klinechart.entity.IMinuteLine;
import com.github.jalvitra.klinechart.formatter.KLinDateFormat;
import com.github.jalvitra.klinechart.model.TimeInfo;
import com.github.jalvitra.klinechart.tab.TabConstants;
import com.zalnotix.module.base.ui.fragment.MvpFragment;
import com.zalnotix.module.core.model.GptSymbolInfo;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.alert.model.AlertInfo;
import com.zalnotix.module.trade.databinding.DialogBottomAddPriceAlertBinding;
import com.zalnotix.module.trade.databinding.DialogRightAddPriceAlertBinding;
import com.zalnotix.module.trade.databinding.FragmentSymbolPortraitBinding;
import com.zalnotix.module.trade.market.model.KLineInfo;
import com.zalnotix.module.trade.market.model.KLineItemInfo;
import com.zalnotix.module.trade.market.model.KLineItemPeriodsInfo;
import com.zalnotix.module.trade.market.model.MinuteLineEntity;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.kChart.AlertLineProcessor;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.presenter.ChartPresenter;
import com.zalnotix.module.trade.widgets.AlertImageView;
import com.zalnotix.module.trade.widgets.ChartTabView;
import com.zalnotix.module.trade.widgets.ChildIndicatorTabView;
import com.zalnotix.module.trade.widgets.ExpandChartTabView;
import com.zalnotix.module.trade.widgets.MainIndicatorTabView;
import com.zalnotix.module.trade.widgets.chart.LastMinuteItemCheck;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixChartView;
import com.zalnotix.module.trade.widgets.chart.ZalnoTixMinuteView;
import com.zalnotix.module.trade.widgets.chart.MinuteFloatView;
import com.zalnotix.module.user.dialog.ViewClickDispatcher;
import com.zalnotix.module.user.dialog.ViewClickDispatcher2;

import app.alertparams.AlertCondition;
import order.OrderDirection;
import chart.ChartEvent;
import chart.ChartType;
import click.ClickDispatcher;
import app.click.ClickDispatcher2;
import app.click.DispatchingClickListener;
import common.IoUtils;
import dialogs.BindingClickDispatcher;
import dialogs.DialogActionDispatcher;
import dialogs.DialogClickDispatcher;
import trade.event.BuySellDirectChangeEvent;
import trade.event.ChartIndicatorEvent;
import trade.event.ChildIndicatorEvent;
import trade.event.IndicatorChangedEvent;
import trade.event.QuotationRemindEvent;
import app.kline.ChartSettings;
import mvp.PresenterBinding;
import notice.ChartAlertPresenter;
import notice.ChartAlertView;
import app.picker.TradeActions;
import app.picker.TradeRequests;
import storage.PreferenceStore;
import theme.ChartTheme;
import track.AlertTracker;
import app.io.BigDecimalUtils;
import app.util.ActivityLauncher;
import app.util.DialogHelper;
import app.util.KeyValueStore;
import app.util.NumberFormatter;
import app.util.ToastUtils;
import app.util.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Ties ChartPresenter to this view; every mvpDelegate.getPresenter() call below reaches it.
 */
@PresenterBinding(ChartPresenter.class)
public class ChartFragment extends MvpFragment<ChartAlertView, ChartAlertPresenter> implements ChartAlertView {

    public ConstraintLayout chartContent;
    public ZalnoTixMinuteView minuteView;
    public ZalnoTixChartView klineView;
    public ImageView rotateScreenView;
    /**
     * Found only in the portrait layout, so it stays null in landscape and every use checks for
     * null.
     */
    public ImageView fullTradeView;
    public ImageView chartSettingView;
    public ImageView redSetView;
    public MainIndicatorTabView mainIndicatorView;
    public ChildIndicatorTabView childIndicatorView;
    public Group indicatorGroup;
    public View dividerView;
    /**
     * Portrait-only tab strip; updateIndicatorVisibility reads it only when isPortrait is true.
     */
    public ChartTabView verticalTabView;
    /**
     * Landscape-only tab strip; it is the counterpart of verticalTabView when isPortrait is false.
     */
    public ExpandChartTabView horizontalTabView;
    public Group tradeFullTipGroup;
    public TextView tradeFullOkView;

    /**
     * Attached to klineView in showEntities; the selection listener reads the previous candle from
     * it.
     */
    public final KLineChartAdapter adapter = new KLineChartAdapter();
    /**
     * Lets onVisible skip the refresh work on the first visit, because initView and initData have
     * just done that setup.
     */
    public boolean isFirstVisit = true;
    /**
     * Copied from the show_tip_tag argument; the value 1 shows the full-trade tip, and only in
     * portrait.
     */
    public int showTip = 0;

    public String symbolCode;
    public String instrumentType;
    /**
     * Set from the viewOrientation argument in getLayout, before initView runs. It decides which
     * layout is inflated and so which optional views exist.
     */
    public boolean isPortrait = true;
    /**
     * Value of IoUtils.getScale() at the last layout pass; onVisible compares against it to detect
     * a change.
     */
    public float lastScale = 1.0F;

    public boolean pushEnabled = false;
    public boolean isLoading = false;

    public int symbolScale;
    public Dialog tradeDialog = null;
    public QuotationInfo quotationInfo;

    /**
     * Passed as the first argument of every createAlert request.
     */
    public boolean isAlertEnabled = true;
    /**
     * Set when alert creation had to wait for the user to enable notifications; onVisible retries
     * once and then clears it.
     */
    public boolean pendingAlert = false;
    /**
     * Last crosshair price parsed from either chart; it becomes the target price of a new alert.
     */
    public BigDecimal crossHairPrice = null;
    /**
     * Built lazily by showAlertDialog and reused on later calls.
     */
    public Dialog alertDialog = null;
    public Dialog landscapeDialog = null;

    /**
     * Tags of the form alert_<id> for the alert lines built by the latest refreshAlertLines call.
     */
    public final ArrayList<String> alertTags = new ArrayList<>();

    /**
     * True when the stored indicator list for that row is null or empty; updateIndicatorVisibility
     * reads them.
     */
    public boolean mainIndicatorsEmpty, childIndicatorsEmpty;

    @Override
    public final void setPushState(boolean subscribeAvailable, boolean loading) {
        pushEnabled = subscribeAvailable;
        isLoading = loading;
    }

    @Override
    public final void showMinuteLines(@Nullable List<? extends KLineInfo> data) {
        // The views are swapped only on a real change, so the indicator row is recomputed only
        // then.
        if (minuteView.getVisibility() != View.VISIBLE) {
            minuteView.setVisibility(View.VISIBLE);
            klineView.setVisibility(View.GONE);
            updateIndicatorVisibility();
        }
        updateRotateButtonLayout(true);
        klineView.isLoadingComplete = false;
        klineView.hideLoading();
        if (data != null && data.size() != 0) {
            ArrayList points = new ArrayList<>();
            ArrayList<TimeInfo> periods = new ArrayList<>();
            for (KLineInfo info : data) {
                for (KLineItemPeriodsInfo period : info.tradePeriods) {
                    periods.add(new TimeInfo(period.startTime, period.endTime));
                }
                // periodEnd starts at 0, so the first item of each info is past it and moves
                // periodIndex to the first trading period.
                long periodEnd = 0L;
                int periodIndex = -1;
                long minuteTime = 0L;
                for (KLineItemInfo item : info.timeLineItemList) {
                    // move on to the next trading period once the item is past the current one
                    if (item.time > periodEnd) {
                        periodIndex++;
                        List<KLineItemPeriodsInfo> tradePeriods = info.tradePeriods;
                        // Once periodIndex runs past the last period, minuteTime and periodEnd
                        // keep their previous values.
                        if (tradePeriods != null && tradePeriods.size() > 0 && periodIndex <= info.tradePeriods.size() - 1) {
                            minuteTime = info.tradePeriods.get(periodIndex).startTime;
                            periodEnd = info.tradePeriods.get(periodIndex).endTime;
                        }
                    }
                    // An item stamped before the current period's start, such as a pre-open tick,
                    // adds no points.
                    if (item.time < minuteTime) {
                        continue;
                    }
                    // one point per minute up to the item's time
                    for (; item.time >= minuteTime; minuteTime += (long) 60000) {
                        MinuteLineEntity entity = new MinuteLineEntity();
                        entity.price = item.current.floatValue();
                        points.add(entity.clone(new Date(minuteTime)));
                    }
                }
            }
            // The base value is the first info's last close; if that is null, the open of its
            // first item is used.
            BigDecimal lastClose = data.get(0).lastclose;
            BigDecimal baseValue = lastClose == null ? data.get(0).timeLineItemList.get(0).open : lastClose;
            minuteView.setCurrentTitle(getString(R.string.chart_tag_price));
            minuteView.initData(points, periods, baseValue.floatValue());
            QuotationInfo quotation = this.quotationInfo;
            // The last-close line is set only when a quotation for the symbol is already known.
            if (quotation != null) {
                minuteView.setLastClosePrice(quotation.getLastClosePrice());
            }
            return;
        }
        // With null or empty data the points already on the minute view are kept and only redrawn.
        minuteView.invalidate();
    }

    @Override
    public final void updateLastEntity(KLineEntity entity) {
        if (klineView.getVisibility() != View.VISIBLE) {
            klineView.setVisibility(View.VISIBLE);
            updateIndicatorVisibility();
            minuteView.setVisibility(View.GONE);
        }
        adapter.changeLastItem(entity);
    }

    @Override
    public final void showEntities(@Nullable List<? extends KLineEntity> data) {
        if (klineView.getVisibility() != View.VISIBLE) {
            klineView.setVisibility(View.VISIBLE);
            updateIndicatorVisibility();
            minuteView.setVisibility(View.GONE);
        }
        updateRotateButtonLayout(false);
        klineView.isLoadingComplete = false;
        klineView.hideLoading();
        klineView.setAdapter(adapter);
        klineView.setDateTimeFormatter(new KLinDateFormat());
        klineView.setGridRows(4);
        adapter.clearData();
        if (data != null) {
            adapter.refreshData(data);
        }
        klineView.startAnimation();
        // A deferred action is posted 300 ms later, but only when initData resolved an instrument
        // type; new Handler() here uses the main thread's looper.
        if (!TextUtils.isEmpty(instrumentType)) {
            new Handler().postDelayed(new androidx.camera.core.processing.o_2(this, 6), 300L);
        }
    }

    @Override
    public final void showEntitiesWithRefresh(@Nullable List<? extends KLineEntity> data, boolean addData) {
        if (klineView.getVisibility() != View.VISIBLE) {
            klineView.setVisibility(View.VISIBLE);
            updateIndicatorVisibility();
            minuteView.setVisibility(View.GONE);
        }
        if(addData){
            adapter.addFooterData(data);
        }else{
            klineView.isLoadingComplete = false;
            klineView.isRequestMore = false;
            klineView.hideLoading();
            adapter.addHeaderData(data);
        }
    }

    @Override
    public final void showAlertInfo(@NonNull AlertInfo alertInfo) {
        ToastUtils.show(activity.getString(R.string.alert_msg_alert_create_success));
        AlertTracker.logAlertCreated(instrumentType, symbolCode, alertInfo.getType(), alertInfo.getRate(), "klineAlert");
        refreshAlertLines(true);
        Fragment parent = getParentFragment();
        if (parent instanceof SymbolPortraitFragment) {
            FragmentSymbolPortraitBinding binding = ((SymbolPortraitFragment) parent).binding;
            if(binding != null) {
                binding.buySellHeader.refreshAlertCount();
                binding.buySellHeader.refreshView();
            }
        }
    }

    /**
     * Builds the add-alert dialog once per fragment and then only shows it. In portrait it is a
     * full-width bottom sheet; in landscape it is a right-hand panel 45% of the screen wide, so
     * 486 px on a 1080 px screen.
     */
    public static void showAlertDialog(ChartFragment chartFragment) {
        if(chartFragment.alertDialog == null){
            FragmentActivity activity = chartFragment.activity;
            boolean isPortrait = chartFragment.isPortrait;
            // The same callback goes to the confirm button of both dialog variants.
            com.ixrevan.sns.internal.core.domain.d_2 callback = new com.ixrevan.sns.internal.core.domain.d_2(chartFragment, 18);
            Dialog dialog = null;
            if (activity != null) {
                if (isPortrait) {
                    dialog = new Dialog(activity, R.style.AlertDialogStyle);
                    DialogBottomAddPriceAlertBinding binding = DialogBottomAddPriceAlertBinding.inflate(LayoutInflater.from(activity),
                            null, false);
                    dialog.setContentView(binding.getRoot());
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Width -1 and height -2 are the Android values for MATCH_PARENT and
                        // WRAP_CONTENT.
                        DialogHelper.setupWindow(window, Gravity.BOTTOM, dialog, -1, -2);
                        window.setWindowAnimations(R.style.DialogBottomAnim);
                    }
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    binding.ivClose.setOnClickListener(new DialogClickDispatcher(dialog, 3));
                    binding.tvOnce.setOnClickListener(new ViewClickDispatcher(binding, 16));
                    binding.tvRepeat.setOnClickListener(new BindingClickDispatcher(binding, 1));
                    binding.tvConfirm.setOnClickListener(new com.ixrevan.sns.core.widget.g(dialog, 2, callback, binding));
                } else {
                    dialog = new Dialog(activity, R.style.AlertDialogStyle);
                    DialogRightAddPriceAlertBinding binding = DialogRightAddPriceAlertBinding.inflate(LayoutInflater.from(activity),
                            null, false);
                    dialog.setContentView(binding.getRoot());
                    Window window = dialog.getWindow();
                    if (window != null) {
                        DialogHelper.setupWindow(window, Gravity.END, dialog, (int) (ViewUtils.getScreenWidth() * 0.45F), -1);
                        window.setWindowAnimations(R.style.DialogRightAnim);
                    }
                    dialog.setCancelable(true);
                    dialog.setCanceledOnTouchOutside(true);
                    binding.ivClose.setOnClickListener(new DialogActionDispatcher(dialog, 3));
                    binding.tvOnce.setOnClickListener(new ViewClickDispatcher2(binding, 13));
                    binding.tvRepeat.setOnClickListener(new com.ixrevan.sns.internal.features.presentation.intro.ScreenClickDispatcher(binding, 8));
                    binding.tvConfirm.setOnClickListener(new com.ixrevan.sns.core.widget.autocompletePhone.DialogButtonDispatcher(dialog, 1, callback,
                            binding));
                }
            }
            // Cached, so later calls skip building and reuse this instance and its orientation.
            chartFragment.alertDialog = dialog;
        }
        // Show is called only when the dialog is not already on screen, so repeated taps do not
        // stack calls.
        if(!chartFragment.alertDialog.isShowing()){
            chartFragment.alertDialog.show();
        }
    }

    /**
     * Does nothing until a crosshair price and a quotation for the symbol exist.
     */
    public final void checkAndCreateAlert() {
        if (crossHairPrice != null && quotationInfo != null) {
            // The alert side follows the global buy/sell choice in ChartSettings.
            OrderDirection side = ChartSettings.isSell ? OrderDirection.SELL : OrderDirection.BUY;
            BigDecimal current = quotationInfo.getCurrentPrice();
            // The condition comes from comparing the crosshair price with the current quote; a
            // null result stops with the remind_equal_toast message and sends no request.
            AlertCondition condition = TradeRequests.getAlertDirection(crossHairPrice, current);
            if(condition == null){
                ToastUtils.show(getString(R.string.remind_equal_toast));
                return;
            }
            // The request goes out only when TradeActions.checkTradeEligibility passes; the price
            // is sent as a double.
            if (TradeActions.checkTradeEligibility(getContext())) {
                mvpDelegate.getPresenter().createAlert(isAlertEnabled,
                    symbolCode, side, condition, crossHairPrice.doubleValue());
            }
        }
    }

    /**
     * Rebuilds the alert lines for symbolCode from the shared alert map, skipping null alerts and
     * alerts with no value. It then removes stale alert icons from klineView and registers one
     * line list on both charts.
     */
    public final void refreshAlertLines(boolean force) {
        alertTags.clear();
        TradeDataManager manager = TradeDataManager.Companion.shareManager();
        List<AlertInfo> overviewAlerts = (List<AlertInfo>) manager.alertMap.get(symbolCode);
        ArrayList<BaseKLineChartView.AlertLine> alertLines = new ArrayList<>();
        if (overviewAlerts != null && !overviewAlerts.isEmpty()) {
            for (AlertInfo alert : overviewAlerts) {
                if (alert != null && alert.getValue() != null) {
                    BaseKLineChartView.AlertLine alertLine = new BaseKLineChartView.AlertLine();
                    alertLine.id = alert.getId();
                    alertLine.tag = "alert_" + alert.getId();
                    alertLine.price = alert.getValue();
                    alertLine.priceFloat = alert.getValue().floatValue();
                    alertLines.add(alertLine);
                    alertTags.add(alertLine.tag);
                }
            }
        }
        if (klineView != null) {
            // changedTags becomes the set of tags that both the new lines and the chart's current
            // tags contain.
            List<String> changedTags = new ArrayList<>(alertTags);
            changedTags.retainAll(klineView.alertLineTags);
            // When every old tag is still present, no icon views need removing. Example: old tags
            // alert_1 and alert_2 with new tags alert_1, alert_2 and alert_3 give an intersection
            // of size 2, which equals the old size, so the list is simply replaced.
            if (changedTags.size() > 0 && klineView.alertLineTags.size() == changedTags.size()) {
                klineView.alertLineTags.clear();
                klineView.alertLineTags.addAll(alertTags);
            } else {
                // drop the alert views whose lines no longer exist
                klineView.alertLineTags.removeAll(changedTags);
                if (klineView.alertLineTags.size() > 0) {
                    for (Object tag : klineView.alertLineTags) {
                        AlertImageView remove = klineView.findViewWithTag((String) tag);
                        if (remove != null) {
                            remove.setOnClickListener(null);
                            klineView.removeView(remove);
                        }
                    }
                }
                klineView.alertLineTags.clear();
                klineView.alertLineTags.addAll(alertTags);
            }
            // A new AlertLineProcessor over the same list is registered on each call, for
            // klineView here and for minuteView below.
            ChartExtensionsKt.registerBusinessProcessor(klineView, new AlertLineProcessor(alertLines));
            // Quote updates pass false because onQuotationWSEvent redraws through notifyChanged
            // right after.
            if (force) {
                klineView.invalidate();
            }
        }
        if (minuteView != null) {
            ChartExtensionsKt.registerBusinessProcessor(minuteView, new AlertLineProcessor(alertLines));
            if (force) {
                minuteView.invalidate();
            }
        }
    }

    @Override
    public final int getLayout() {
        if (getArguments() != null) {
            isPortrait = getArguments().getBoolean("viewOrientation");
        }
        if (isPortrait) {
            return R.layout.fragment_chart;
        } else {
            return R.layout.fragment_chart_land;
        }
    }

    @Override
    public final void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            String symbol = arguments.getString("symbolCode","");
            int symbolScale = arguments.getInt("symbolScale");
            this.symbolCode = symbol;
            this.symbolScale = symbolScale;
            minuteView.symbol = symbol;
            klineView.symbol = symbol;
            GptSymbolInfo symbolInfo = TradeDataManager.Companion.shareManager().symbolInfoMap.get(symbol);
            isPortrait = arguments.getBoolean("viewOrientation");
            showTip = arguments.getInt("show_tip_tag",0);
            // With an empty symbol no formatter is set, no loading indicator shows and the
            // presenter is never bound, so no chart data is requested; loadNotificationSets still
            // runs.
            if (!TextUtils.isEmpty(symbol)) {
                instrumentType = TradeDataManager.Companion.shareManager().getInstrumentType(symbolCode);
                quotationInfo = TradeDataManager.Companion.shareManager().quotationMap.get(symbolCode);
                // Formatters and paint colours are set before bindSymbol, so the first data the
                // presenter returns is drawn with them.
                klineView.setValueFormatter(new ChartValueHandler(this));
                minuteView.setValueFormatter(new ChartMinuteListener(this));
                klineView.getCurrentPaint().setType(ChartSettings.isSell ? KLineStatus.Sell : KLineStatus.Buy);
                klineView.getCurrentPaint().setLineTitle(getString(R.string.chart_tag_price));
                klineView.getCurrentPaint().setTitleColor(klineView.getCurrentPaint().getLinePaint().getColor());
                klineView.justShowLoading();
                mvpDelegate.getPresenter().bindSymbol(symbol);
            }
            // The tip group exists only in the portrait layout, hence the extra null check.
            if(isPortrait && showTip == 1){
                if (tradeFullTipGroup != null) {
                    tradeFullTipGroup.setVisibility(View.VISIBLE);
                }
            }
        }
        mvpDelegate.getPresenter().loadNotificationSets();
    }

    @Override
    public final void initListener() {
        klineView.setRefreshListener(new androidx.activity.result.a_2(this, 12));
        klineView.setOnSelectedChangedListener(new BaseKLineChartView.OnSelectedChangedListener() {
            @Override
            public final void onCrossHairDraw(BaseKLineChartView view, String price, float y, float x) {
                // Parse failures are caught and printed, which leaves the previous crossHairPrice
                // in place.
                if (price != null && !price.isEmpty()) {
                    try {
                        crossHairPrice = NumberFormatter.toBigDecimal(price);
                        if (klineView != null) {
                            klineView.showCrossHairAlert(price, x, new androidx.core.view.DialogCallbackDispatcher(this, 12));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void onSelectedChanged(BaseKLineChartView view, Object point, int index, float x, float y) {
                if (point instanceof KLineEntity) {
                    KLineEntity currentPoint = (KLineEntity) point;
                    // The previous candle lets the float panel compare against it; at index 0
                    // there is none and null is passed.
                    KLineEntity lastPoint = index > 0 ? (KLineEntity) adapter.getItem(index - 1) : null;
                    if (klineView != null) {
                        klineView.showFloatInfo(symbolCode, currentPoint, lastPoint, index, x, rotateScreenView);
                    }
                }
            }

            @Override
            public final void onUnSelected(BaseKLineChartView view) {
                // Removes the float panel and the view tagged crossHairAlert, releasing its click
                // listener.
                if (klineView != null) {
                    klineView.hideFloatInfo(rotateScreenView);
                    AlertImageView sr = klineView.findViewWithTag("crossHairAlert");
                    if (sr != null) {
                        sr.setOnClickListener(null);
                        klineView.removeView(sr);
                    }
                }
            }
        });
        klineView.setOnChartListener(new ChartListener(this));
        klineView.setOnChildDrawClickListener(new ChartValueHandler(this));

        minuteView.setOnSelectedChangedListener(new BaseMinuteView.OnSelectedChangedListener() {
            @Override
            public final void onCrossHairDraw(BaseMinuteView view, String price, float y, float x) {
                if (price != null && !price.isEmpty()) {
                    try {
                        // Unlike the k-line handler, the minute handler trims the price before
                        // parsing.
                        crossHairPrice = NumberFormatter.toBigDecimal(price.trim());
                        if (minuteView != null) {
                            minuteView.showCrossHairAlert(x, price, new androidx.camera.camera2.interop.c_2(this, 10));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void onSelectedChanged(BaseMinuteView view, Object point, int index, float x, float y) {
                if (minuteView != null) {
                    MinuteLineEntity entity = (MinuteLineEntity) point;
                    float leftMargin = ViewUtils.dimenToPixelSize(R.dimen.base8dp);
                    float rightReserve = ViewUtils.dimenToPixelSize(R.dimen.base14dp);
                    // The float panel is created on first selection and then found again by its
                    // tag.
                    MinuteFloatView floatView = minuteView.findViewWithTag("MinuteFloatView");
                    if (floatView == null) {
                        floatView = new MinuteFloatView(minuteView.getContext());
                        floatView.setTag("MinuteFloatView");
                        RelativeLayout.LayoutParams floatParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        floatParams.topMargin = ViewUtils.dimenToPixelSize(R.dimen.base8dp);
                        floatParams.leftMargin = (int) leftMargin;
                        minuteView.addView(floatView, floatParams);
                    }
                    floatView.setOnChartChangeListener(new LastMinuteItemCheck(index, minuteView));
                    floatView.setData(entity, minuteView.getValueStart());
                    int floatRightMargin = ViewUtils.dimenToPixelSize(R.dimen.base12dp);
                    // A panel added on this same call has not been measured yet, so getWidth()
                    // returns 0 for it.
                    int floatWidth = floatView.getWidth();
                    // limitMax is the rightmost left edge allowed for the panel. Example: view
                    // width 1000, max-value label 80, reserve 42 and panel 300 give 578, and with
                    // a left margin of 24, limitMin is 554.
                    float limitMax = (minuteView.getWidth() - minuteView.getMaxValueWidth() - rightReserve) - floatWidth;
                    float limitMin = limitMax - leftMargin;
                    // keep the float view away from the touched side
                    if (Math.abs(floatView.getX() - leftMargin) < 10 && x < (leftMargin + floatWidth + floatRightMargin)) {
                        floatView.moveRight(limitMin);
                    } else if (Math.abs(floatView.getX() - limitMax) < 10 && x > (limitMax - floatRightMargin)) {
                        floatView.moveLeft(limitMin);
                    }
                    try {
                        // Any exception from haptic feedback is caught and printed, so the
                        // selection still completes.
                        minuteView.performHapticFeedback(1, 2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public final void onUnSelected(BaseMinuteView view) {
                if (minuteView != null) {
                    MinuteFloatView floatView = (MinuteFloatView) minuteView.findViewWithTag("MinuteFloatView");
                    if (floatView != null) {
                        minuteView.removeView(floatView);
                    }
                    AlertImageView sr = minuteView.findViewWithTag("crossHairAlert");
                    if (sr != null) {
                        sr.setOnClickListener(null);
                        minuteView.removeView(sr);
                    }
                }
            }
        });
        // ChartMinuteListener also serves as the minute view's value formatter in initData.
        minuteView.setOnChartListener(new ChartMinuteListener(this));

        if (fullTradeView != null) {
            fullTradeView.setOnClickListener(new DispatchingClickListener(this, 6));
        }

        if (tradeFullOkView != null) {
            tradeFullOkView.setOnClickListener(new ClickDispatcher2(this, 11));
        }

        if (chartSettingView != null) {
            chartSettingView.setOnClickListener(new ClickDispatcher(this, 8));
        }

        // rotateScreenView is used without a null check here, just as in initView.
        rotateScreenView.setOnClickListener(new androidx.navigation.a_2(this, 6));
        if (verticalTabView != null) {
            verticalTabView.setOnTabSelectListener(new ChartListener(this));
        }

        if (horizontalTabView != null) {
            horizontalTabView.setOnTabSelectListener(new ChartValueHandler(this));
        }
    }

    @Override
    public final void initView() {
        chartContent = rootView.findViewById(R.id.cslChartContent);
        minuteView = rootView.findViewById(R.id.minuteView);
        klineView = rootView.findViewById(R.id.mtcv);
        KChartFeatureConfig chartConfig = new KChartFeatureConfig();
        chartConfig.setSubIndicators(true);
        chartConfig.setTouchPrice(false);
        klineView.setFeatureConfig(chartConfig);
        minuteView.setConfig(chartConfig);
        minuteView.setTheme(new ChartTheme());
        klineView.setTheme(new ChartTheme());

        rotateScreenView = rootView.findViewById(R.id.ivRotateScreen);
        if (isPortrait) {
            RelativeLayout rlRoot = rootView.findViewById(R.id.rlRoot);
            fullTradeView = rootView.findViewById(R.id.ivFullTrade);
            chartSettingView = rootView.findViewById(R.id.ivChartSetting);
            redSetView = rootView.findViewById(R.id.ivRedSet);
            verticalTabView = rootView.findViewById(R.id.verticalTabLayout);
            tradeFullOkView = rootView.findViewById(R.id.tvTradeFullOk);
            tradeFullTipGroup = rootView.findViewById(R.id.groupTradeFullTip);
        } else {
            horizontalTabView = rootView.findViewById(R.id.horizontalTabLayout);
        }

        indicatorGroup = rootView.findViewById(R.id.groupIndicator);
        dividerView = rootView.findViewById(R.id.viewDivider);
        mainIndicatorView = rootView.findViewById(R.id.mainIndicatorTab);
        childIndicatorView = rootView.findViewById(R.id.childIndicatorTab);

        // Baseline for the scale comparison that onVisible makes.
        lastScale = IoUtils.getScale();
        if (klineView != null) {
            // Runs after klineView's layout pass; onVisible posts the same action again when the
            // scale changes.
            klineView.post(new androidx.activity.DeferredActionRunnable(this, 18));
        }
        PreferenceStore preferences = ChartSettings.preferences;

        // The default indicator lists are written only when the key is absent, so choices the user
        // made are never overwritten.
        if (!KeyValueStore.containsKey("MAIN_INDICATORS")) {
            KeyValueStore.putObject(Status.getStatusList(), "MAIN_INDICATORS");
        }
        mainIndicatorView.setOnTabClickListener(new MainIndicatorTabView.TabClickListener() {
            @Override
            public void onTabClick(int position) {
                AnalyticsTracker.trackEvent("Click_chartindex_" + Status.valueByOrdinal(position).name());
                klineView.showMainIndicator(true);
                klineView.setMainIndicator(Status.valueByOrdinal(position));
            }
        });

        if (!KeyValueStore.containsKey("CHILD_INDICATORS")) {
            KeyValueStore.putObject(ChildStatus.getStatusList(), "CHILD_INDICATORS");
        }
        childIndicatorView.setOnTabClickListener(new ChildIndicatorTabView.OnTabClickListener() {
            @Override
            public void onTabClick(int pos) {
                AnalyticsTracker.trackEvent("Click_chartindex_" + ChildStatus.valueByOrdinal(pos).name());
                BaseKLineChartView view = klineView;
                ChildStatus.valueByOrdinal(pos).getResid();
                KLineChartAdapter adapter = (KLineChartAdapter) view.getAdapter();
                if (adapter != null) {
                    // Indicator values are recomputed over all adapter data before the child draw
                    // changes. Both charts then grow by the indicator area.
                    DataHelper.calculate(adapter.getDatas());
                }
                view.setChildDraw(pos);
                adjustKLineHeight(true);
                adjustMinuteHeight(true);
            }
        });

        rotateScreenView.setAlpha(0.8f);
        ChartType chartType = ChartSettings.getChartType();
        // The first flag is true for any type other than candlesticks; the second is true only for
        // the plain line type.
        klineView.mainDraw.setLine(chartType != ChartType.Candlesticks, chartType == ChartType.Line);
        klineView.invalidate();
        ChartSettings.applyChartType(chartType);

        if (fullTradeView != null) {
            BigDecimalUtils.setViewId(fullTradeView, "tradingview_trading");
        }

        // Places the rotate button for the stored interval before any data arrives.
        updateRotateButtonLayout(ChartSettings.getIntervalType() == ChartEvent.Minute);
    }

    @Override
    public final void onVisible() {
        super.onVisible();
        ChartEvent intervalType = ChartSettings.getIntervalType();

        if (isPortrait) {
            // In portrait a saved lastIntervalType wins once and is then cleared. In landscape the
            // tab is set only when the interval is one of the expanded tabs.
            ChartEvent lastIntervalType = ChartSettings.lastIntervalType;
            if (lastIntervalType != null) {
                intervalType = lastIntervalType;
            }
            if (verticalTabView != null) {
                verticalTabView.setInitTimeType(intervalType);
            }
            ChartSettings.lastIntervalType = null;
        } else if (horizontalTabView != null && ChartEvent.getExpandTabs().contains(intervalType)) {
            horizontalTabView.setInitTimeType(intervalType);
        }
        if (!isFirstVisit) {
            if (klineView != null) {
                float scale = IoUtils.getScale();
                if (lastScale != scale) {
                    lastScale = scale;
                    updateRotateButtonLayout(ChartSettings.getIntervalType() == ChartEvent.Minute);
                    klineView.post(new androidx.activity.DeferredActionRunnable(this, 18));
                    klineView.refreshScale();
                }
                refreshAlertLines(false);
                klineView.getCurrentPaint().setType(ChartSettings.isSell ? KLineStatus.Sell : KLineStatus.Buy)
                        .setTitleColor(klineView.getCurrentPaint().getLinePaint().getColor());
                klineView.setScaleX(klineView.getLocalScale());
                klineView.invalidate();
            }
            // The flag is cleared on both branches, so a pending alert is retried at most once
            // after returning from settings.
            if (pendingAlert && ActivityLauncher.isNotificationEnabled()) {
                checkAndCreateAlert();
                pendingAlert = false;
            } else {
                pendingAlert = false;
            }
        }
        if (redSetView != null) {
            // The red dot stays until both the record_chart_set flag and the record_trade_set flag
            // are true.
            boolean hintTrade = !KeyValueStore.getBooleanFlag("record_chart_set", false) || !KeyValueStore.getBooleanFlag("record_trade_set", false);
            redSetView.setVisibility(hintTrade ? View.VISIBLE : View.GONE);
        }
        isFirstVisit = false;

        int indicatorPos = KeyValueStore.getIntValue(-1, "MAIN_INDICATORS_SELECT", false);
        TabConstants.MAIN_POSITION = indicatorPos;
        Status mainIndicatorStatus;
        // -1 means no main indicator is selected, which hides the main indicator drawing.
        if (indicatorPos != -1) {
            mainIndicatorStatus = Status.valueByOrdinal(indicatorPos);
        } else {
            klineView.showMainIndicator(false);
            mainIndicatorStatus = null;
        }

        List<Status> mainIndicatorList = (List<Status>) KeyValueStore.getObject("MAIN_INDICATORS", null);
        mainIndicatorView.setData(mainIndicatorList, mainIndicatorStatus);
        // A selection that the stored list does not contain is reset to -1 and hidden. With no
        // selection, contains(null) is false for a list of statuses, so -1 is written again.
        if (mainIndicatorList != null && !mainIndicatorList.contains(mainIndicatorStatus)) {
            KeyValueStore.putInt(-1, "MAIN_INDICATORS_SELECT", false);
            klineView.showMainIndicator(false);
            klineView.setMainIndicator(null);
        }
        int childPos = ChartSettings.getChildIndicatorSelect();
        TabConstants.CHILD_POSITION = childPos;
        ChildStatus childIndicatorStatus = childPos != -1 ? ChildStatus.valueByOrdinal(childPos) : null;

        List<ChildStatus> childIndicatorList = (List<ChildStatus>) KeyValueStore.getObject("CHILD_INDICATORS", null);
        childIndicatorView.setData(childIndicatorList, childIndicatorStatus);

        // The child row follows the same rule, and the charts shrink back to their base heights.
        if (childIndicatorList != null && !childIndicatorList.contains(childIndicatorStatus)) {
            KeyValueStore.putInt(-1, "CHILD_INDICATORS_SELECT", false);
            klineView.hideChildDraw();
            adjustKLineHeight(false);
            adjustMinuteHeight(false);
        }
        mainIndicatorsEmpty = mainIndicatorList == null || mainIndicatorList.isEmpty();
        childIndicatorsEmpty = childIndicatorList == null || childIndicatorList.isEmpty();
        updateIndicatorVisibility();
    }

    /**
     * Hides the indicator row in minute mode. Otherwise it shows the main and child tabs that have
     * entries, with the divider only when both do; it dereferences the tab view of the current
     * orientation.
     */
    public final void updateIndicatorVisibility() {
        if ((isPortrait && verticalTabView.getCurrentTab() == ChartEvent.Minute) || (!isPortrait && horizontalTabView.getCurrentTab() == ChartEvent.Minute)) {
            indicatorGroup.setVisibility(View.GONE);
            return;
        }
        if (mainIndicatorsEmpty && childIndicatorsEmpty) {
            indicatorGroup.setVisibility(View.GONE);
        } else {
            indicatorGroup.setVisibility(View.VISIBLE);
            if (!mainIndicatorsEmpty && !childIndicatorsEmpty) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
            mainIndicatorView.setVisibility(mainIndicatorsEmpty ? View.GONE : View.VISIBLE);
            childIndicatorView.setVisibility(childIndicatorsEmpty ? View.GONE : View.VISIBLE);
        }
    }

    public final void adjustKLineHeight(boolean expand) {
        if (klineView == null) return;
        // The cast requires klineView's parent to give it FrameLayout params, or a
        // ClassCastException is thrown.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) klineView.getLayoutParams();
        if (isPortrait) {
            if (expand) {
                // Example: a chart height of 600 with 1dp at 3 px and 90dp at 270 px gives 873 px;
                // landscape always fills the parent.
                params.height = ViewUtils.dimenToPixelSize(R.dimen.base1dp) + IoUtils.getChartHeight(true) + ViewUtils.dimenToPixelSize(R.dimen.base90dp);
            } else {
                params.height = IoUtils.getChartHeight(true);
            }
        } else {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        klineView.setLayoutParams(params);
    }

    public final void adjustMinuteHeight(boolean expand) {
        if (minuteView == null) return;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) minuteView.getLayoutParams();
        if (isPortrait) {
            int baseHeight = expand ? IoUtils.getChartHeight(true) + ViewUtils.dimenToPixelSize(R.dimen.base1dp) + ViewUtils.dimenToPixelSize(R.dimen.base90dp) : IoUtils.getChartHeight(true);
            // The minute view is always 32dp taller than the k-line view at the same state.
            // Example: 873 plus 96 gives 969 px.
            params.height = baseHeight + ViewUtils.dimenToPixelSize(R.dimen.base32dp);
        } else {
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        minuteView.setLayoutParams(params);
    }

    public final void updateRotateButtonLayout(boolean isMinute) {
        // Landscape leaves the button's layout untouched. In portrait new params replace the old
        // ones, so gravity from minute mode does not carry over.
        if (isPortrait) {
            FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(ViewUtils.dimenToPixelSize(R.dimen.base22dp), ViewUtils.dimenToPixelSize(R.dimen.base22dp));
            if (isMinute) {
                layoutparams.gravity = Gravity.BOTTOM | Gravity.START;
                layoutparams.bottomMargin = ViewUtils.dimenToPixelSize(R.dimen.base24dp);
            } else {
                // In k-line mode the 22dp button sits 66dp above the chart's bottom. Example: 600
                // minus 198 gives a top margin of 402 px.
                layoutparams.topMargin = IoUtils.getChartHeight(true) - ViewUtils.dimenToPixelSize(R.dimen.base66dp);
            }
            layoutparams.leftMargin = ViewUtils.dimenToPixelSize(R.dimen.base16dp);
            rotateScreenView.setLayoutParams(layoutparams);
        }
    }

    public final void switchInterval(ChartEvent intervalType) {
        // For minute mode only the k-line crosshair is reset; the minute view becomes visible
        // later, when showMinuteLines runs.
        if (intervalType == ChartEvent.Minute) {
            klineView.resetCrossHair();
        } else {
            minuteView.hideCrossHair();
            BaseKLineChartView kLineView = klineView;
            if (kLineView.getIvBack2StartView() != null) {
                kLineView.getIvBack2StartView().setVisibility(View.GONE);
            }
            klineView.resetCrossHair();
            if (klineView.getVisibility() != View.VISIBLE) {
                klineView.setVisibility(View.VISIBLE);
                updateIndicatorVisibility();
                minuteView.setVisibility(View.GONE);
            } else {
                // When the k-line view was already showing, its isRequestMore flag is cleared so
                // paging starts over for the new interval.
                klineView.isRequestMore = false;
            }
        }
        PreferenceStore preferences = ChartSettings.preferences;
        // The interval is stored and made current before getKLines is called.
        KeyValueStore.putString("CHART_INTERVAL_TYPE", intervalType.getEventName());
        ChartSettings.currentInterval = intervalType;
        mvpDelegate.getPresenter().getKLines(intervalType);
    }

    @Override
    public final void showOrderDetails(@Nullable OrderDetailsInfo result) {
    }

    @Override
    public final void showInstrumentInfo(InstrumentInfo model) {
    }

    @Override
    public final void setLoading(boolean loading) {
        isLoading = loading;
        if (!loading) {
            return;
        }
        if (!ActivityLauncher.isNotificationEnabled()) {
            pendingAlert = true;
            ActivityLauncher.openNotificationSettings(activity);
            return;
        }
        checkAndCreateAlert();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDetach; the handlers below run on the main thread, so
        // they may touch views.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The cached dialog is dismissed but kept, so the next showAlertDialog shows the same
        // instance again.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Checked first so that a detach without a prior registration does not call unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuotationWSEvent(QuotationInfo quotationInfo) {
        String mSymbol = symbolCode;
        if (mSymbol != null && mSymbol.equals(quotationInfo.getSymbol())) {
            this.quotationInfo = quotationInfo;
            klineView.getCurrentPaint().setCurrentPrice(quotationInfo.getCurrentPrice());
            klineView.getCurrentPaint().setLineTitle(getString(R.string.chart_tag_price));
            IMinuteLine tMinuteDataPoint = minuteView.getLast();
            if (tMinuteDataPoint != null) {
                ((MinuteLineEntity) tMinuteDataPoint).price = quotationInfo.getCurrentPrice().floatValue();
                minuteView.invalidate();
            }
            refreshAlertLines(false);
            klineView.notifyChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChartIndicatorEvent(ChartIndicatorEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChildIndicatorEvent(ChildIndicatorEvent event) {
        throw null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIndicatorChangedEvent(IndicatorChangedEvent event) {
        // Delegates to refreshIndicators, which reapplies the chart type and recomputes indicator
        // data.
        refreshIndicators();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuotationRemindEvent(QuotationRemindEvent event) {
        // Alert lines are force-redrawn only for this symbol and only when the event carries an
        // alert id.
        if (symbolCode != null && symbolCode.equals(event.symbol)) {
            if (!TextUtils.isEmpty(event.alertId)) {
                refreshAlertLines(true);
            }
        }
    }

    /**
     * Reapplies the chart type, then runs ChartDataHandler off the main thread and calls
     * notifyDataSetChanged on the main thread once it emits.
     */
    public final void refreshIndicators() {
        ChartType chartType = ChartSettings.getChartType();
        this.klineView.mainDraw.setLine(chartType != ChartType.Candlesticks, chartType == ChartType.Line);
        this.klineView.invalidate();
        this.klineView.notification();
        Observable.just(1)
            .map(new ChartDataHandler(this))
            .subscribeOn(uh.a_2.b)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.observers.c_2() {
                @Override
                public void onComplete() {}

                // Errors are dropped, so a failure in ChartDataHandler ends without notifying the
                // adapter.
                @Override
                public void onError(Throwable throwable) {}

                @Override
                public void onNext(Object obj) {
                    Integer num = (Integer) obj;
                    ChartFragment.this.adapter.notifyDataSetChanged();
                }
            });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySellDirectChangeEvent(BuySellDirectChangeEvent event) {
        // A buy/sell change reloads candles for the current interval; ChartSettings.isSell is also
        // read by the paint and alert code.
        mvpDelegate.getPresenter().getKLines(ChartSettings.getIntervalType());
    }
}
