/*
 * Groups eight single-method providers, each returning a string for one indicator, and declares
 * one getter per provider on the outer interface. An implementation hands back one provider from
 * each getter; in DefaultChildIndicatorFactory every provider returns an empty string.
 */
package com.github.jalvitra.klinechart.interfaces;

/**
 * describe：Indicator数据工厂类
 */
public interface ChildIndicatorFactory {
    interface MACDFactory {
        String macd();
    }

    interface RSIFactory {
        String rsi();
    }

    interface KDJFactory {
        String kdj();
    }

    interface ATRFactory {
        String atr();
    }

    interface CCIFactory {
        String cci();
    }

    interface WRFactory {
        String wr();
    }

    interface TRIXFactory {
        String trix();
    }

    interface DMAFactory {
        String dma();
    }

    MACDFactory getMACDFactory();

    RSIFactory getRSIFactory();

    KDJFactory getKDJFactory();

    ATRFactory getATRFactory();

    CCIFactory getCCIFactory();

    WRFactory getWRFactory();

    TRIXFactory getTRIXFactory();

    DMAFactory getDMAFactory();
}
