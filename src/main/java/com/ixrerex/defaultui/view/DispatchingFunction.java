/*
 * Runs one of several small one-argument actions, picked by a fixed kind: formatting a map entry,
 * handling a host ping result, storing an ad id, or testing for a minus sign.
 */
package com.ixrerex.defaultui.view;


import app.action.HostPinger;

import analytics.AdjustTrackingInfo;

import com.zalnotix.module.core.model.PingNetEntity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;




/**
 * Shared one-argument function. The kind selects the branch and the type obj is cast to, so
 * an argument of another type throws ClassCastException.
 */
public final class DispatchingFunction implements Function1 {
    public final int kind;

    public DispatchingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                // For example an entry with key "a" and value 1 gives "a=1"; a null key or value
                // prints as "null".
                return entry.getKey() + "=" + entry.getValue();
            case 3:
                Throwable th = (Throwable) obj;
                return Unit.INSTANCE;
            case 4:
                PingNetEntity entity = (PingNetEntity) obj;
                HostPinger hostPinger = HostPinger.INSTANCE;
                // A successful ping saves that host, and any failure reloads the host list
                // instead.
                if (entity.isSuccess()) {
                    hostPinger.saveAvailableHost(entity);
                } else {
                    hostPinger.refreshHostList();
                }
                return Unit.INSTANCE;
            case 5:
                // This is a static field, so the last call from any instance wins.
                AdjustTrackingInfo.adid = (String) obj;
                return Unit.INSTANCE;
            case 9:
                // '-' gives true and '+' gives false; a null obj throws NullPointerException on
                // unboxing.
                return Boolean.valueOf(((Character) obj).charValue() == '-');
            default:
                return Unit.INSTANCE;
        }
    }
}
