/*
 * Provides placeholder defaults for ChildIndicatorFactory: every provider is a lambda that returns
 * an empty string, built once per factory and handed back by its getter on each call.
 */
package com.github.jalvitra.klinechart.interfaces;

/**
 * describe：Indicator数据工厂类
 */
public class DefaultChildIndicatorFactory implements ChildIndicatorFactory {
    /**
     * Each field is built when the factory is constructed and never reassigned here, so repeated
     * getter calls share one instance.
     */
    private MACDFactory defMacdFactory = () -> "";

    private RSIFactory defRSIFactory = () -> "";

    private KDJFactory defKDJFactory = () -> "";

    private ATRFactory defATRFactory = () -> "";

    private CCIFactory defCCIFactory = () -> "";

    private WRFactory defWRFactory = () -> "";

    private TRIXFactory defTRIXFactory = () -> "";

    private DMAFactory defDMAFactory = () -> "";

    @Override
    public MACDFactory getMACDFactory() {
        return defMacdFactory;
    }

    @Override
    public RSIFactory getRSIFactory() {
        return defRSIFactory;
    }

    @Override
    public KDJFactory getKDJFactory() {
        return defKDJFactory;
    }

    @Override
    public ATRFactory getATRFactory() {
        return defATRFactory;
    }

    @Override
    public CCIFactory getCCIFactory() {
        return defCCIFactory;
    }

    @Override
    public WRFactory getWRFactory() {
        return defWRFactory;
    }

    @Override
    public TRIXFactory getTRIXFactory() {
        return defTRIXFactory;
    }

    @Override
    public DMAFactory getDMAFactory() {
        return defDMAFactory;
    }
}
