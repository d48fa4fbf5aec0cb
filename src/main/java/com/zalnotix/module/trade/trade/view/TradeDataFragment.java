package com.zalnotix.module.trade.trade.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.module.base.BaseApplication;
import app.util2.KeyValueStore;
import app.util2.NetworkUtils;

import com.zalnotix.module.base.jetp.CallbackExceptionHandler;
import com.zalnotix.module.base.jetp.CoroutineCallback;
import com.zalnotix.module.base.jetp.SafeLaunchBlock;
import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.base.ui.fragment.BaseVBFragment;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.FragmentTradeDataBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.position.presenter.PresenterCallbackFunction1;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.vm.TradeDataChangeValueCoroutine;
import com.zalnotix.module.trade.trade.vm.TradeDataLoadCoroutine;
import com.zalnotix.module.trade.trade.vm.TradeDataVM;

import trade.event.BuySellDirectChangeEvent;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows data for one symbol: sentiment data and, when enabled per symbol, change values. Both
 * reload on buy/sell direction events.
 */
public class TradeDataFragment extends BaseVBFragment<FragmentTradeDataBinding> {
    public String symbol;
    public BigDecimal currentPrice;

    public TradeDataVM viewModel;

    @Override
    public final void initView() {

    }

    /**
     * viewModel is assigned in onViewCreated, so this must run after it.
     */
    @Override
    public final void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            symbol =  bundle.getString("string_symbol");
            currentPrice = (BigDecimal)bundle.getSerializable("string_currentprice");
        }
        // Price fallback order: the argument, then the cached quotation's current price, then
        // zero.
        if (currentPrice == null){
            QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(symbol);
            if (quotationInfo != null) {
                currentPrice = quotationInfo.getCurrentPrice();
            } else {
                currentPrice = new BigDecimal(0);
            }
        }
        // Observers are attached only for a non-empty symbol, matching refreshData, which loads
        // nothing without one.
        if (!TextUtils.isEmpty(symbol)) {
            viewModel.emotionLiveData.initLoadState.observe(this, state -> {
            });
            viewModel.emotionLiveData.observe(this, emotionDataBeans -> {
            });

            viewModel.changeValueLiveData.observe(this, data -> {

            });
        }

        refreshData();
    }

    /**
     * Launches the sentiment load every time. The change-value load runs only when the view
     * binding exists, the per-symbol setting allows it and no load is in progress.
     */
    public final void refreshData() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        // Load the sentiment data in the view model scope
        TradeDataVM vm = viewModel;
        String s = symbol;
        // Loading is posted before launching so observers see the state change before any result.
        vm.emotionLiveData.postLoading();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(vm);
        CoroutineCallback callback = new CoroutineCallback(null);
        callback.block = new TradeDataLoadCoroutine(vm, s, null);
        // Errors are routed through CallbackExceptionHandler so a failed load reaches onError
        // instead of crashing the scope.
        callback.onError = new PresenterCallbackFunction1(2);
        CoroutineContext context = new CallbackExceptionHandler(callback);
        EmptyCoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
        BuildersKt.launch(viewModelScope, context.plus(emptyContext), CoroutineStart.DEFAULT,
                new SafeLaunchBlock(callback, null));
        if (binding != null) {
            // Per-symbol key with default true: a symbol that was never configured shows change
            // values.
            if (KeyValueStore.getBooleanFlag("show_est_pl_".concat(symbol), true)) {
                TradeDataVM vm1 = viewModel;
                String s1 = symbol;
                StateLiveData changeValueLiveData = vm1.changeValueLiveData;
                StateLiveData.LoadState state = (StateLiveData.LoadState) changeValueLiveData.initLoadState.getValue();
                // Skip while a load is still running
                if (state == null || state != StateLiveData.LoadState.Loading) {
                    changeValueLiveData.postLoading();
                    // Offline, an error is posted right after Loading and no request is made, so
                    // the state does not remain Loading.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        changeValueLiveData.postError(BaseApplication.instance.getString(R.string.loading_msg_no_network), false);
                        return;
                    }
                    CoroutineScope viewModelScope1 = ViewModelKt.getViewModelScope(vm1);
                    CoroutineCallback callback1 = new CoroutineCallback(null);
                    callback1.block = new TradeDataChangeValueCoroutine(vm1, s1, null);
                    callback1.onError = throwable -> {
                        vm1.changeValueLiveData.postError(throwable.getMessage(), false);
                        return Unit.INSTANCE;
                    };
                    BuildersKt.launch(viewModelScope1, new CallbackExceptionHandler(callback1).plus(emptyContext),
                            CoroutineStart.DEFAULT, new SafeLaunchBlock(callback1, null));
                }
            }
        }
    }

    @Override
    public final void initListener() {
        binding.dataSourceText.setOnClickListener(v -> AppChromeContext.getInstance().getRouter().buildRoute(Constants.PROVIDER_APP_PRIVACY).navigation());
    }

    /**
     * Delivered on the main thread because refreshData posts to LiveData and reads the binding.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySellDirectChangeEvent(BuySellDirectChangeEvent event) {
        refreshData();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Guarded so teardown only unregisters a subscriber that actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and released in onDestroy.
        EventBus.getDefault().register(this);
        viewModel = new ViewModelProvider(this).get(TradeDataVM.class);
    }
}
