/*
 * Implements ChildIndicatorFactory by giving the chart library one prebuilt object for each of
 * eight sub-chart indicators: MACD, RSI, KDJ, ATR, CCI, WR, TRIX and DMA. All eight are created at
 * field initialization. Each getter returns the same instance on every call.
 */
package com.zalnotix.module.trade.market.manager;

import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.a_2;
import com.github.jalvitra.klinechart.interfaces.b_2;
import com.zalnotix.app.splash.view.CompositeCallbackHandler;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;
import com.zalnotix.module.core.model.CoreCallbackDispatcher;

import app.kline.IndicatorProvider;

public class RealChildIndicatorFactory implements ChildIndicatorFactory {

    /**
     * MACD and DMA each get their own IndicatorProvider, built with no arguments, so the two
     * getters return distinct objects.
     */
    public final IndicatorProvider macdFactory = new IndicatorProvider();
    /**
     * The remaining sources each take a constant int. The same classes appear in the other
     * factories with different arguments: ModeDispatcher, for example, gets 16 here and 15 for MA
     * in IndicatorDataFactory.
     */
    public final ModeDispatcher rsiFactory = new ModeDispatcher(16);
    public final CoreCallbackDispatcher kdjFactory = new CoreCallbackDispatcher(18);
    /**
     * Written with its full package name because a different a_2, from the chart interfaces
     * package, is imported for trixFactory.
     */
    public final com.ixrevan.sns.core.common.a_2 atrFactory = new com.ixrevan.sns.core.common.a_2(19);
    public final CompositeCallbackHandler cciFactory = new CompositeCallbackHandler(14);
    public final b_2 wrFactory = new b_2(14);
    public final a_2 trixFactory = new a_2(18);
    public final IndicatorProvider dmaFactory = new IndicatorProvider();

    @Override
    public final MACDFactory getMACDFactory() {
        return macdFactory;
    }

    @Override
    public final RSIFactory getRSIFactory() {
        return rsiFactory;
    }

    @Override
    public final KDJFactory getKDJFactory() {
        return kdjFactory;
    }

    @Override
    public final ATRFactory getATRFactory() {
        return atrFactory;
    }

    @Override
    public final CCIFactory getCCIFactory() {
        return cciFactory;
    }

    @Override
    public final WRFactory getWRFactory() {
        return wrFactory;
    }

    @Override
    public final TRIXFactory getTRIXFactory() {
        return trixFactory;
    }

    @Override
    public final DMAFactory getDMAFactory() {
        return dmaFactory;
    }
}
