package com.zalnotix.module.trade.trade.kChart;

import android.graphics.Paint;

import com.ixrerex.core.api.BackendManager;
import com.ixrerex.core.network.DownloadTask;
import com.ixrerex.core.sensors.SensorFactoryInterfaceKt;
import com.ixrerex.core.util.DeviceUtilKt;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument supplier. The selector fixes what invoke returns; case 0 builds a new Paint on
 * every call.
 */
public final class ValueSupplier implements Function0 {
    public final int selector;

    public ValueSupplier(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                // Flag 1 is Paint.ANTI_ALIAS_FLAG. STROKE draws outlines only.
                Paint paint = new Paint(1);
                paint.setStyle(Paint.Style.STROKE);
                return paint;
            case 1:
                return BackendManager.a();
            case 2:
                return Boolean.TRUE;
            case 3:
                return DownloadTask.a();
            case 4:
                return SensorFactoryInterfaceKt.a();
            // Any selector outside 0 to 4, including negatives, ends up here.
            default:
                return DeviceUtilKt.a();
        }
    }
}
