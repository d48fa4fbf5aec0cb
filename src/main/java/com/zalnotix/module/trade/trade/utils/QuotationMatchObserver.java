/*
 * An observer that searches each emitted result for the quotation whose symbol matches the one
 * given at construction, and posts that quotation on the default EventBus. Each result is cast to
 * a BaseInfo holding a list of QuotationInfo, so it must only be subscribed to a stream of that
 * shape. Subscription, completion and errors are all ignored.
 */
package com.zalnotix.module.trade.trade.utils;

import org.greenrobot.eventbus.EventBus;

import android.text.TextUtils;

import io.reactivex.Observer;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.trade.market.model.QuotationInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 找到与目标产品匹配的行情并发送
 */
public final class QuotationMatchObserver implements Observer {
    public final String targetSymbol;

    public QuotationMatchObserver(String targetSymbol) {
        this.targetSymbol = targetSymbol;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onNext(Object result) {
        BaseInfo baseInfo = (BaseInfo) result;
        List<QuotationInfo> list = (List<QuotationInfo>) baseInfo.getValue();
        if (baseInfo.isSuccessful() && list != null) {
            for (QuotationInfo info : list) {
                String symbol = info.getSymbol();
                // TextUtils.equals treats two nulls as equal. The early return means only the
                // first match in each result is posted.
                if (TextUtils.equals(this.targetSymbol, symbol)) {
                    EventBus.getDefault().post(info);
                    return;
                }
            }
        }
    }
}
