/*
 * Provides default MA, EMA and BOLL selections through SelectFactory. MA and EMA come from handler
 * objects built with kinds 0 and 1. BOLL comes from a lambda that calls defaultBollPeriods on each
 * boll() call.
 */
package com.github.jalvitra.klinechart.interfaces;

import com.github.jalvitra.klinechart.model.MainInfo;

/**
 * 默认参数计算接口
 */
public class DefaultSelectFactory implements SelectFactory {

    private SelectFactory.MaFactory defaultMaFactory = new BaseInfoHandler(0);

    /**
     * Its ema() ignores kind and returns defaultEmaInfos(), a new array on each call.
     */
    private SelectFactory.EMaFactory defaultEmaFactory = new IndicatorCallbackHandler(1);

    private SelectFactory.BollFactory defBollFactory = () -> defaultBollPeriods();


    public DefaultSelectFactory() {

    }


    /**
     * Builds a new array on each call: indices 1 to 8, with the first five flagged true and the
     * last three false. defaultEmaInfos builds an identical layout.
     */
    public static MainInfo[] defaultMaInfos() {
        return new MainInfo[]{new MainInfo(true, 1), new MainInfo(true, 2), new MainInfo(true, 3),
                new MainInfo(true, 4), new MainInfo(true, 5), new MainInfo(false, 6), new MainInfo(false, 7),
                new MainInfo(false, 8)};
    }

    public static MainInfo[] defaultEmaInfos() {
        return new MainInfo[]{new MainInfo(true, 1), new MainInfo(true, 2), new MainInfo(true, 3),
                new MainInfo(true, 4), new MainInfo(true, 5), new MainInfo(false, 6), new MainInfo(false, 7),
                new MainInfo(false, 8)};
    }

    public static String defaultBollPeriods() {
        return "";
    }

    @Override
    public SelectFactory.BollFactory getBollFactory() {
        return defBollFactory;
    }

    @Override
    public SelectFactory.EMaFactory getEMaFactory() {
        return defaultEmaFactory;
    }

    @Override
    public SelectFactory.MaFactory getMaFactory() {
        return defaultMaFactory;
    }
}
