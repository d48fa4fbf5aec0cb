/*
 * Builds two lookup tables, one per enum, that turn a constant's ordinal into a fixed case number:
 * 1 to 4 for ExposureLevel and 1 to 8 for WhiteBalance, in the order listed. Both are filled once,
 * in the static initializer, and any entry not set stays 0.
 */
package com.ixrerex.commons.camera;

public abstract class CameraSwitchMaps {
    public static final int[] $SwitchMap$com$ixrerex$commons$camera$ExposureLevel;
    public static final int[] $SwitchMap$com$ixrerex$commons$camera$WhiteBalance;

    static {
        int[] exposureMap = new int[ExposureLevel.values().length];
        // Each store sits in its own try so that, if a named constant does not exist in the enum
        // loaded at run time, NoSuchFieldError skips only that slot and initialization goes on.
        try {
            exposureMap[ExposureLevel.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            exposureMap[ExposureLevel.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            exposureMap[ExposureLevel.UNDER_EXPOSED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            exposureMap[ExposureLevel.OVER_EXPOSED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ixrerex$commons$camera$ExposureLevel = exposureMap;
        // Sized from values(), so for example WhiteBalance.BLUE_RED maps to 8 wherever its ordinal
        // falls.
        int[] whiteBalanceMap = new int[WhiteBalance.values().length];
        try {
            whiteBalanceMap[WhiteBalance.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            whiteBalanceMap[WhiteBalance.DEFAULT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            whiteBalanceMap[WhiteBalance.RED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            whiteBalanceMap[WhiteBalance.RED_GREEN.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            whiteBalanceMap[WhiteBalance.GREEN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            whiteBalanceMap[WhiteBalance.GREEN_BLUE.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            whiteBalanceMap[WhiteBalance.BLUE.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            whiteBalanceMap[WhiteBalance.BLUE_RED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$ixrerex$commons$camera$WhiteBalance = whiteBalanceMap;
    }
}
