/*
 * Declares the trade module's services for other modules, reached through an ARouter provider. It
 * covers the trade lifecycle (start, stop, reset, resume, clear), status and balance queries,
 * listener registration, navigation to deposit, order, position, record and web pages, and network
 * fetches. Results arrive in three ways: direct return values, CallBack arguments, and RxJava
 * Observable or Single streams that wrap each response in BaseInfo.
 */
package com.zalnotix.module.core.provider;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;


import com.alibaba.android.arouter.facade.template.IProvider;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BalanceInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.DepositLimitInfo;
import com.zalnotix.module.core.model.TrendModel;
import com.zalnotix.module.core.model.WithdrawLimitInfo;


import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ITradeProvider extends IProvider {
    void resetTrade();

    void refreshTradeData();

    void clearTradeData();

    void logout();

    boolean isTradeEnabled();

    /**
     * The status arrives later through the callback as a BaseInfo<Boolean>, not as a return value.
     */
    void queryTradeStatus(CallBack<BaseInfo<Boolean>> tradeCallback);

    void startTradeService();

    void stopTradeService();

    void resumeTrade();

    void queryBalance(CallBack<BaseInfo<Boolean>> callBack);

    void refreshBalance();

    boolean isPageVisible(AppCompatActivity activity);

    void setTradeListener(CallBack errorHandlingCallBack);

    /**
     * Gives the current balance straight away; refreshBalance and queryBalance are the calls that
     * ask for a fresh one.
     */
    BalanceInfo getBalanceInfo();

    void showDepositPage(FragmentActivity activity);

    void openSettings(Activity settingsActivity);

    void openTradeDetail(Activity activity, String orderId);

    void openOrderPage(Context mContext, String instrument, String side, String type);

    void openInstrumentPage(Context mContext, String instrument, String name);

    void bindTradeObservable(CallBack callBack);

    void setDemoFundsListener(CallBack demoFundsListener);

    void openPositionPage(Activity activity, boolean isCurrent);

    boolean isMarketOpen();

    void registerWebHandler(CallBack callBack);

    void openTradeWebPage(Activity activity, String url, String string);

    void registerTradeCallback(CallBack withdrawCallBack);

    void closeTradePages();

    /**
     * The id list is a raw ArrayList, so its element type is not checked when compiling; the
     * callback must not be null.
     */
    void submitBatchRequest(@NonNull CallBack callBack, ArrayList orderIds, boolean isSaveOrUpdate);

    int getTradeCode(String s);

    boolean hasTradePermission();

    String getInstrumentName(String productId);

    /************ Network ************/

    Observable<BaseInfo<DepositLimitInfo>> fetchDepositLimit();

    Observable<BaseInfo<WithdrawLimitInfo>> fetchWithdrawLimit();

    void showTradeDialog(FragmentActivity activity, CallBack<Boolean> tradeDialogCallback);

    /**
     * The activity may be null.
     */
    void applySettings(@Nullable Activity activity);

    void openTradeRecord(Context mContext, String aucDesc, long updatedAt, String currency);

    void setGuideCallback(CallBack callbackFailureHandler);

    void setTradeVisible(boolean visible);

    /**
     * Returns a Single, unlike the Observable returned by the other fetch methods.
     */
    Single<BaseInfo<List<TrendModel>>> fetchTrendList(String instrumentCd);

    void openTradeList(Activity mActivity);

    /** The hot-instruments list (the ranking of type, e.g. "hot"). */
    void openHotTradeInfoList(Context context, String title, String type);

    /**
     * Returns a String directly, with no callback or stream.
     */
    String getTradeToken();

    void showAgreementDialog(Activity activity, boolean reFlag);

    void agreeTranslate();
}
