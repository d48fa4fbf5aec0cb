/*
 * Shows where one symbol's current price sits within its 5-minute, 60-minute and daily ranges, and
 * its percent distance from two reference prices and the previous day. initData reads the symbol
 * and starting prices from the arguments and falls back to the shared quotation cache. It then
 * attaches view-model observers and calls loadPriceRange, whose coroutine fills the view model's
 * live data. Quotation pushes that arrive through EventBus then update currentPrice, recompute the
 * three adapter percentages, widen the stored ranges and redraw the bars. A buy/sell direction
 * change reloads the range.
 */
package com.zalnotix.module.trade.trade.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.callbacks.DelegatingListener;
import com.zalnotix.module.base.jetp.CoroutineLaunchExtensionKt;
import com.zalnotix.module.base.ui.fragment.BaseVBFragment;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.FragmentTradePriceRangeBinding;
import com.zalnotix.module.trade.market.model.QuotationChangeInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.TradeDataPriceInfo;
import com.zalnotix.module.trade.trade.vm.LoadTradeDataCoroutine;
import com.zalnotix.module.trade.trade.vm.TradeDispatchFunction;
import com.zalnotix.module.trade.trade.vm.TradePriceRangeVM;
import com.zalnotix.module.trade.widgets.PriceFluctuateView;
import trade.event.BuySellDirectChangeEvent;
import app.util.ViewUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.ThreadMode;

public class TradePriceRangeFragment extends BaseVBFragment<FragmentTradePriceRangeBinding> {

    public String symbol;

    /**
     *  最新価格
     */
    public BigDecimal  currentPrice;
    /**
     * 参照価格１
     */
    public BigDecimal  referencePrice1;
    /**
     * 参照価格２
     */
    public BigDecimal  referencePrice2;
    /**
     * 前日比
     */
    public BigDecimal dailyChangePercent;

    public TradePriceRangeVM viewModel;
    public QuotationChangeInfo quotationChangeInfo;
    public TradeDataPriceAdapter priceAdapter;

    /**
     * While true, pushQuotationInfo ignores quotation pushes.
     */
    public boolean isPaused;
    public DelegatingListener pendingCallback;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The check keeps a second view creation from registering this fragment twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData and loadPriceRange both read viewModel, so it must be created before either
        // runs.
        viewModel = new ViewModelProvider(this).get(TradePriceRangeVM.class);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Matches the registration in onViewCreated; after this, no pushes or direction events
        // reach the fragment.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            symbol = bundle.getString("string_symbol");
            currentPrice = (BigDecimal) bundle.getSerializable("string_currentprice");
            dailyChangePercent = (BigDecimal) bundle.getSerializable("string_dailychangepercent");
        }

        // When the arguments carry no price, the cached quotation for the symbol is used, or zero
        // when none is cached, so later arithmetic always has a non-null currentPrice.
        if (currentPrice == null) {
            QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(symbol);
            if (quotationInfo != null) {
                currentPrice = quotationInfo.getCurrentPrice();
            } else {
                currentPrice = new BigDecimal(0);
            }
        }

        // Observers are attached only for a non-empty symbol, matching the guard in
        // loadPriceRange.
        if (!TextUtils.isEmpty(symbol)) {
            viewModel.changeLiveData.getState().observe(this, new com.ixrerex.defaultui.view.PriceRangeLoadObserver(this, 3));
            viewModel.changeLiveData.observe(this, new com.ixrerex.defaultui.view.PriceRangeChangeObserver(this, 3));
        }
        loadPriceRange();
    }

    /**
     * Does nothing for an empty symbol. Marks the load running before launching, so pushes wait
     * for the new range. The job runs in viewModelScope, so it ends
     * with the view model. Failures go to the callback's onError rather than crashing.
     */
    public final void loadPriceRange() {
        if (!TextUtils.isEmpty(symbol)) {
            TradePriceRangeVM vm = viewModel;
            String s = symbol;
            vm.changeLiveData.postLoading();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(vm);
            CoroutineLaunchExtensionKt.safeLaunch(viewModelScope, callback -> {
                // The view model and symbol are copied into locals first, so the coroutine works
                // with the values from launch time.
                callback.setBlock(cont -> new LoadTradeDataCoroutine(vm, s).invoke(cont));
                callback.setOnError((Function1) new TradeDispatchFunction(1));
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public final void initView() {
        // Three equal items share the screen's short side minus a margin, using integer division.
        // For example, 1080 px minus 144 px gives 936, so each item is 312 px wide.
        int itemWidth = (ViewUtils.getScreenShortSide() - ViewUtils.dimenToPixelSize(R.dimen.base48dp)) / 3;
        priceAdapter = new TradeDataPriceAdapter(R.layout.item_trade_data_price, null);
        priceAdapter.itemWidth = itemWidth;
        LinearLayoutManager layoutManager;
        // Horizontal and unscrollable, so the three price items form one fixed row.
        layoutManager = new NonScrollingLinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvPrice.setLayoutManager(layoutManager);
        binding.rvPrice.setAdapter(priceAdapter);
    }

    @Override
    public final void initListener() {
    }

    /**
     * 扩展区间
     */
    public static void expandRange(QuotationChangeInfo.QuotationChangeItem item, BigDecimal price) {
        // Widens the stored range in place so it includes price. With min 10 and max 12, a price
        // of 13 raises max to 13 and a price of 9 lowers min to 9; a price inside the range
        // changes nothing.
        if (price.compareTo(item.getMin()) < 0) {
            item.setMin(price);
        }
        if (price.compareTo(item.getMax()) > 0) {
            item.setMax(price);
        }
    }

    /**
     * Sets each bar's bounds and marker from the stored ranges. It also folds price into the
     * bounds, so the marker never falls outside them. Does nothing until quotationChangeInfo is
     * set. Any exception, such as from a missing range item, is caught, and the bars not yet
     * reached keep their old values.
     */
    public final void updateFluctuateViews(BigDecimal price) {
        try {
            if (quotationChangeInfo != null) {
                PriceFluctuateView binding5M = binding.priceView5;
                double max5 = Math.max(quotationChangeInfo.get5M().getMax().doubleValue(), price.doubleValue());
                double min5 = Math.min(quotationChangeInfo.get5M().getMin().doubleValue(), price.doubleValue());
                double current5 = price.doubleValue();
                binding5M.setMaxValue(max5);
                binding5M.setMinValue(min5);
                binding5M.setCurrentValue(current5);

                PriceFluctuateView binding60M = binding.priceView60;
                double max60 = Math.max(quotationChangeInfo.get60M().getMax().doubleValue(), price.doubleValue());
                double min60 = Math.min(quotationChangeInfo.get60M().getMin().doubleValue(), price.doubleValue());
                double current60 = price.doubleValue();
                binding60M.setMaxValue(max60);
                binding60M.setMinValue(min60);
                binding60M.setCurrentValue(current60);

                PriceFluctuateView bindingDay = binding.priceViewToday;
                double maxDay = Math.max(quotationChangeInfo.getDAY().getMax().doubleValue(), price.doubleValue());
                double minDay = Math.min(quotationChangeInfo.getDAY().getMin().doubleValue(), price.doubleValue());
                double currentDay = price.doubleValue();
                bindingDay.setMaxValue(maxDay);
                bindingDay.setMinValue(minDay);
                bindingDay.setCurrentValue(currentDay);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns the price from which a rise of percent leads to currentPrice: 100 × current ÷
     * (percent + 100), kept at currentPrice's scale. For current 110.00 and percent 10, 11000.00 ÷
     * 110 gives 100.00. A null or zero percent returns currentPrice itself. A percent of -100
     * makes the divisor zero, and divide throws ArithmeticException.
     */
    public final BigDecimal calcPriceByPercent(BigDecimal percent){
        if (percent == null) {
            percent = new BigDecimal(0);
        }
        if (percent.compareTo(new BigDecimal(0)) == 0) {
            return currentPrice;
        }else {
            return (BigDecimal.valueOf(100L).multiply(currentPrice)).divide(percent.add(BigDecimal.valueOf(100)), RoundingMode.HALF_UP).setScale(currentPrice.scale(), RoundingMode.HALF_UP);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushQuotationInfo(QuotationInfo quotationInfo){
        // Only pushes for this fragment's symbol count, and only after the range data has arrived
        // and while not paused, because the range items are needed below.
        if(!TextUtils.isEmpty(symbol) && quotationInfo.getSymbol().equals(symbol)){
            if (this.quotationChangeInfo == null) {
                return;
            }
            if(isPaused){
                return;
            }
            currentPrice = quotationInfo.getCurrentPrice();
            // The pushed daily change is multiplied by 100 through double arithmetic, so 0.0123
            // becomes about 1.23, with binary rounding error.
            dailyChangePercent = BigDecimal.valueOf(quotationInfo.getDailyChangeInPercentageValue().doubleValue() * 100.0);
            // Percent distance from each reference price, keeping the scale of the dividend and
            // rounding toward positive infinity. For example, current 105.5 against 100 gives 5.5
            // × 100 = 550.0, and 550.0 ÷ 100 = 5.5. Both reference prices must be non-null and
            // non-zero here.
            BigDecimal price1 = currentPrice.subtract(referencePrice1).multiply(BigDecimal.valueOf(100L)).divide(referencePrice1, RoundingMode.CEILING);
            BigDecimal price2 = currentPrice.subtract(referencePrice2).multiply(BigDecimal.valueOf(100L)).divide(referencePrice2, RoundingMode.CEILING);

            List<TradeDataPriceInfo> tmpList = priceAdapter.getData();
            // The adapter rows are updated in place only when exactly three are present, in the
            // order first reference, second reference, daily change.
            if(tmpList.size() == 3){
                tmpList.get(0).percentValue = price1;
                tmpList.get(1).percentValue = price2;
                tmpList.get(2).percentValue = dailyChangePercent;
                priceAdapter.notifyDataSetChanged();
            }
            // currentPrice was reassigned above, so the ranges and bars take the pushed price.
            expandRange(this.quotationChangeInfo.get5M(), this.currentPrice);
            expandRange(this.quotationChangeInfo.get60M(), this.currentPrice);
            expandRange(this.quotationChangeInfo.getDAY(), this.currentPrice);
            updateFluctuateViews(this.currentPrice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySellDirectChangeEvent(BuySellDirectChangeEvent event){
        // A buy/sell direction change starts a fresh range load for the same symbol.
        loadPriceRange();
    }


}
