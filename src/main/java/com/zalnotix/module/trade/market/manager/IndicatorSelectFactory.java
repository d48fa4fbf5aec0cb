/*
 * Implements SelectFactory by returning three objects, each created once at field initialization
 * with a constant int argument. Every getter returns the same instance on each call, with no
 * settings lookup.
 */
package com.zalnotix.module.trade.market.manager;

import com.github.jalvitra.klinechart.interfaces.SelectFactory;
import com.github.jalvitra.klinechart.interfaces.a_2;
import com.github.jalvitra.klinechart.interfaces.b_2;
import com.zalnotix.app.splash.view.CompositeCallbackHandler;

public class IndicatorSelectFactory implements SelectFactory {
    public final CompositeCallbackHandler maFactory = new CompositeCallbackHandler(13);
    public final b_2 eMaFactory = new b_2(13);
    public final a_2 bollFactory = new a_2(17);

    @Override
    public final BollFactory getBollFactory() {
        return bollFactory;
    }

    @Override
    public final EMaFactory getEMaFactory() {
        return eMaFactory;
    }

    @Override
    public final MaFactory getMaFactory() {
        return maFactory;
    }
}
