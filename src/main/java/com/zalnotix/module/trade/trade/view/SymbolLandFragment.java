/*
 * Shows the header quote for the symbol passed in the arguments and embeds a ChartFragment for the
 * same symbol and scale. Buy and sell taps on the header are forwarded to the hosting
 * TradeDetailsActivity with the source tag "symbol_detail". initView must run before initData and
 * initListener, because both of them use the header view that initView looks up.
 */
package com.zalnotix.module.trade.trade.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;

import com.zalnotix.module.base.ui.fragment.BaseFragment;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;

import app.util.ViewUtils;

import java.math.BigDecimal;

// 横屏全屏Symbol Detail 页面
public class SymbolLandFragment extends BaseFragment {
    /**
     * Assigned in initView.
     */
    public InstrumentBuySellHeader instrumentHeader;
    public LinearLayout contentLayout;

    @Override
    public final int getLayout() {
        return R.layout.fragment_symbol_landscape;
    }

    @Override
    public final void initData() {
        // If there are no arguments or the symbol is empty, the header is not filled and no chart
        // is added.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String symbol = bundle.getString("symbolCode");
            // Bundle.getInt returns 0 when the key is absent.
            int scale = bundle.getInt("symbolScale");
            if (!TextUtils.isEmpty(symbol)) {
                // The quote comes from the shared quotations cache; if it is missing, the header
                // is left without data, but the chart is still added.
                QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(symbol);
                if (quotationInfo != null) {
                    instrumentHeader.setData(quotationInfo);
                }
                // Replace chart fragment
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                ChartFragment chartFragment = new ChartFragment();
                Bundle args = new Bundle();
                args.putString("symbolCode", symbol);
                args.putInt("symbolScale", scale);
                args.putBoolean("viewOrientation", false);
                
                chartFragment.setArguments(args);
                // replace keeps at most one chart in the container even if initData runs again.
                // commitAllowingStateLoss lets the commit go through after the state has been
                // saved, at the cost of the change being dropped on restore.
                transaction.replace(R.id.flChartContainer, chartFragment).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public final void initListener() {
        instrumentHeader.setOnHeaderClickListener(new InstrumentBuySellHeader.HeaderClickAdapter() {
            @Override
            public final void onSell(int direction, BigDecimal originPrice, BigDecimal ratio, String code) {
                // Taps are ignored when the fragment is detached or hosted elsewhere; originPrice
                // and ratio are not passed on.
                if (getActivity() != null && getActivity() instanceof TradeDetailsActivity) {
                    ((TradeDetailsActivity) getActivity()).placeSellOrder(direction, code, "symbol_detail");
                }
            }

            @Override
            public final void onBuy(int direction, BigDecimal originPrice, BigDecimal ratio, String code) {
                if (getActivity() != null && getActivity() instanceof TradeDetailsActivity) {
                    ((TradeDetailsActivity) getActivity()).placeBuyOrder(direction, code, "symbol_detail");
                }
            }
        });
    }

    @Override
    public final void initView() {
        instrumentHeader = (InstrumentBuySellHeader) rootView.findViewById(R.id.ibsLandHead);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.llContentRoot);
        // setPaddingRelative takes pixels, so for example a pendingCount of 120 with base15dp
        // resolving to 45 px gives a start padding of 75.
        int margin = ViewUtils.dimenToPixelSize(R.dimen.base15dp);
        if (AppState.pendingCount > 0) {
            // Shift the content by the start inset
            contentLayout.setPaddingRelative(AppState.pendingCount - margin, 0, 0, 0);
        }
    }
}
