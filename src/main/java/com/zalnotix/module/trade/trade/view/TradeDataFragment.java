/*
 * Loads sentiment data and change-value data for one symbol through TradeDataVM. Each load runs as
 * a coroutine in the view model scope, and its state goes into the view model's StateLiveData. The
 * symbol and a fallback price come from the arguments. refreshData reruns both loads whenever a
 * BuySellDirectChangeEvent arrives. The fragment registers with EventBus when its view is created
 * and stays registered until onDestroy. viewModel is assigned in onViewCreated and must exist
 * before initData or refreshData run.
 */
package com.zalnotix.module.trade.trade.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.zalnotix.module.base.BaseApplication;
import app.util.KeyValueStore;
import app.util.NetworkUtils;

import com.zalnotix.module.base.jetp.CoroutineLaunchExtensionKt;
import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.ui.fragment.BaseVBFragment;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.FragmentTradeDataBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.vm.TradeDataChangeValueCoroutineKt;
import com.zalnotix.module.trade.trade.vm.TradeDataLoadCoroutineKt;
import com.zalnotix.module.trade.trade.vm.TradeDataVM;

import trade.event.BuySellDirectChangeEvent;

import java.math.BigDecimal;

import app.dispatch.ClickDispatcher;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeDataFragment extends BaseVBFragment<FragmentTradeDataBinding> {
    public String symbol;
    /**
     * Resolved in initData from the argument, then from the cached quote, then as zero.
     */
    public BigDecimal currentPrice;

    public TradeDataVM viewModel;

    @Override
    public final void initView() {

    }

    @Override
    public final void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            symbol =  bundle.getString("string_symbol");
            // getSerializable returns null when the key is absent, which triggers the fallback
            // below.
            currentPrice = (BigDecimal)bundle.getSerializable("string_currentprice");
        }
        if (currentPrice == null){
            QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(symbol);
            if (quotationInfo != null) {
                currentPrice = quotationInfo.getCurrentPrice();
            } else {
                currentPrice = new BigDecimal(0);
            }
        }
        // Observers are attached only for a non-empty symbol; refreshData returns early in the
        // same case.
        if (!TextUtils.isEmpty(symbol)) {
            viewModel.emotionLiveData.getState().observe(this, state -> {
            });
            viewModel.emotionLiveData.observe(this, emotionDataBeans -> {
            });

            viewModel.changeValueLiveData.observe(this, data -> {

            });
        }

        refreshData();
    }

    /**
     * Starts the sentiment load on every call without checking its current state. The change-value
     * load runs only while the binding exists, the per-symbol flag allows it, no load of that kind
     * is already running, and the network is reachable.
     */
    public final void refreshData() {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        // Load the sentiment data in the view model scope
        TradeDataVM vm = viewModel;
        // The locals fix the view model and symbol captured by the coroutine lambdas, so a later
        // change to the fields does not affect a load already launched.
        String emotionSymbol = symbol;
        vm.emotionLiveData.postLoading();
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(vm);
        // Errors are routed through safeLaunch's exception handler so a failed load reaches
        // onError instead of crashing the scope.
        CoroutineLaunchExtensionKt.safeLaunch(viewModelScope, callback -> {
            // The suspend function is called from Java by passing the continuation explicitly.
            callback.setBlock(cont -> TradeDataLoadCoroutineKt.tradeDataLoadCoroutine(vm, emotionSymbol, cont));
            callback.setOnError(throwable -> {
                // Unlike the change-value path, this passes the error through ThrowableMessages
                // rather than using getMessage directly.
                vm.emotionLiveData.postError(ThrowableMessages.getMessage(throwable), false);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        // The change-value load runs only while the view binding is set; events can arrive when it
        // is not, because the EventBus registration outlives the view.
        if (binding != null) {
            // The key is built per symbol, for example "show_est_pl_" followed by the symbol code;
            // it defaults to true when nothing is stored.
            if (KeyValueStore.getBooleanFlag("show_est_pl_".concat(symbol), true)) {
                TradeDataVM vm1 = viewModel;
                String changeSymbol = symbol;
                StateLiveData changeValueLiveData = vm1.changeValueLiveData;
                // The state is null until the first post.
                StateLiveData.LoadState state = (StateLiveData.LoadState) changeValueLiveData.getState().getValue();
                // Skip while a load is still running
                if (state == null || state != StateLiveData.LoadState.Loading) {
                    // Loading is posted before the network check, so a missing network replaces it
                    // with an error instead of leaving it stuck in Loading.
                    changeValueLiveData.postLoading();
                    if (!NetworkUtils.isNetworkAvailable()) {
                        changeValueLiveData.postError(BaseApplication.instance.getString(R.string.loading_msg_no_network), false);
                        // Nothing follows in refreshData, so this only skips the launch.
                        return;
                    }
                    CoroutineScope viewModelScope1 = ViewModelKt.getViewModelScope(vm1);
                    CoroutineLaunchExtensionKt.safeLaunch(viewModelScope1, callback1 -> {
                        callback1.setBlock(cont -> TradeDataChangeValueCoroutineKt.tradeDataChangeValueCoroutine(vm1, changeSymbol, cont));
                        callback1.setOnError(throwable -> {
                            vm1.changeValueLiveData.postError(throwable.getMessage(), false);
                            return Unit.INSTANCE;
                        });
                        return Unit.INSTANCE;
                    });
                }
            }
        }
    }

    @Override
    public final void initListener() {
        binding.tvDataSource.setOnClickListener(new ClickDispatcher(this, 9));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuySellDirectChangeEvent(BuySellDirectChangeEvent event) {
        refreshData();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Registration is removed only when the fragment itself is destroyed, not when its view
        // is.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws when the same subscriber registers twice, which could happen here when
        // the view is recreated for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Scoped to the fragment, so the same view model comes back when the view is recreated.
        viewModel = new ViewModelProvider(this).get(TradeDataVM.class);
    }
}
