/*
 * Declares the contract for MA, EMA and BOLL selections. Each getter returns a single-method
 * interface, so implementations may be lambdas.
 */
package com.github.jalvitra.klinechart.interfaces;

import com.github.jalvitra.klinechart.model.MainInfo;

/**
 * MAEMA BOLL
 */
public interface SelectFactory {
    SelectFactory.BollFactory getBollFactory();

    SelectFactory.EMaFactory getEMaFactory();

    SelectFactory.MaFactory getMaFactory();

    /**
     * MA
     */
    interface MaFactory {
        MainInfo[] ma();
    }


    /**
     * EMA
     */
    interface EMaFactory {
        MainInfo[] ema();
    }


    /**
     * BOLL
     */
    interface BollFactory {
        String boll();
    }
}
