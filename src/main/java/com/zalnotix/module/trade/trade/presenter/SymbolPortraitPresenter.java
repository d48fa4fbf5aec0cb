/*
 * Loads and prepares the data for one symbol's detail view: a strategy detail fetched through
 * MarketApi, notice rows built from the instrument's notice and its company events, and a QR code
 * URL for sharing. Results go to the view returned by getMvpView(). Each callback that talks to
 * the view first checks that the view is still attached, and drops the result if it is not.
 * Network errors reach the same view method as success, with null in place of the data.
 * generateNoticeData runs synchronously and picks one notice as a header with at most three rows
 * beneath it.
 */
package com.zalnotix.module.trade.trade.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import app.account.CountryRequests;
import app.api.MarketApi;
import app.contract.SymbolPortraitBasePresenter;
import network.ServiceFactory;
import mvp.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.config.model.QRCodeInfo;
import com.zalnotix.module.core.model.InstrumentNoticeInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.CompanyEventInfo;
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.StrategyDetailInfo;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SymbolPortraitPresenter extends SymbolPortraitBasePresenter {

    @Override
    public void loadStrategyDetail(String id) {
        // A new service proxy is made for every call. The shared scheduler transformer is applied
        // before subscribing, and the subscription is not kept.
        ServiceFactory.INSTANCE.create(MarketApi.class).getStrategyDetail(id)
        .compose(RxSchedulers.rxSchedulerHelper())
        .subscribe(new Observer<BaseInfo<StrategyDetailInfo>>() {
            @Override
            public void onNext(@NonNull BaseInfo<StrategyDetailInfo> info) {
                // A response that is unsuccessful or has no value produces no view callback at
                // all. Only a thrown error reports back, and it does so as null.
                if (getMvpView() != null && info.isSuccessful() && info.getValue() != null) {
                    getMvpView().onStrategyDetailLoaded(info.getValue());
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                if (getMvpView() != null) {
                    getMvpView().onStrategyDetailLoaded(null);
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
        });
    }


    /**
     * 组装公告信息
     */
    @Override
    public void generateNoticeData(Context context, @NonNull InstrumentDetailInfo detailInfo) {
        // Nothing is computed when no view is attached, because the result would have nowhere to
        // go.
        if (getMvpView() == null) return;
        InstrumentNoticeInfo noticeInfo = detailInfo.getNoticeInfo();
        List<CompanyEventInfo> companyEventInfoList = new ArrayList<>();
        InstrumentInfo instrument = detailInfo.getInstrumentInfo();
        if (instrument != null) {
            // The company events start stays empty when there is no instrument, so the branches
            // below then depend only on noticeInfo.
            companyEventInfoList = instrument.assembleCompanyEvents(0, TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(instrument.getSymbol()).getFirst());
        }
        // Caps the rows under the header. When the header comes from the event list itself, the
        // cap counts the header too.
        final int noticeNum = 3;
        if (noticeInfo == null && companyEventInfoList.isEmpty()) {
            getMvpView().showNoticeData(null, new ArrayList<>());
        } else if (noticeInfo != null) {
            // The instrument's own notice becomes the header. Up to three event notices follow it;
            // for example, five event notices give the header plus the first three.
            noticeInfo.setHeadInfo(true);
            List<InstrumentNoticeInfo> infoList = new ArrayList<>();
            if (!companyEventInfoList.isEmpty()) {
                for (CompanyEventInfo e : companyEventInfoList) {
                    infoList.addAll(e.generateNoticeInfo(context));
                }
            }
            getMvpView().showNoticeData(noticeInfo, infoList.subList(0, Math.min(noticeNum, infoList.size())));
        } else {
            List<InstrumentNoticeInfo> infoList = new ArrayList<>();
            for (CompanyEventInfo e : companyEventInfoList) {
                infoList.addAll(e.generateNoticeInfo(context));
            }
            if (infoList.isEmpty()) {
                getMvpView().showNoticeData(null, new ArrayList<>());
            } else {
                // The first event notice is promoted to the header. With five notices, row 0 is
                // the header and rows 1 and 2 follow, so three are shown in total.
                if (infoList.size() > 1) {
                    getMvpView().showNoticeData(infoList.get(0), infoList.subList(1, Math.min(noticeNum, infoList.size())));
                } else {
                    getMvpView().showNoticeData(infoList.get(0), new ArrayList<>());
                }
            }
        }
    }

    /**
     * 请求二维码地址
     */
    @Override
    public void getQRCodeUrl(String symbol, final String type) {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        // Only the symbol and the fixed "instrument_detail" value go into the request. The type
        // argument is just echoed back to the view.
        CountryRequests.share(symbol, "instrument_detail")
        .a(new SingleObserver<BaseInfo<QRCodeInfo>>() {

            @Override
            public void onSuccess(@NonNull BaseInfo<QRCodeInfo> base) {
                // Loading is hidden only while a view is attached. A detached view needs no
                // cleanup.
                if (getMvpView() == null) return;
                getMvpView().hideLoading();
                // A missing body or value reports null, the same as a failed request.
                if (base != null && base.getValue() != null) {
                    getMvpView().onQRCodeUrlLoaded(symbol, type, base.getValue().getDurl());
                } else {
                    getMvpView().onQRCodeUrlLoaded(symbol, type, null);
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                //Nothing to do
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() == null) return;
                getMvpView().hideLoading();
                getMvpView().onQRCodeUrlLoaded(symbol, type, null);
            }
        });
    }

}
