/*
 * Builds RxJava requests to the order API through ServiceFactory. submitOrderModify sends a price,
 * order id and quantity to the close-position endpoint, signed when possible. queryOrders fetches
 * orders by an id string. fetchOpenOrders fetches the page of executed and pending orders, or an
 * empty page when no user is logged in. Each network request turns errors into a value with
 * CoreCallbackDispatcher(4) instead of passing the error on.
 */
package app.trade;

import analytics.EventTracker;

import factory.BaseInfoFactory;
import network.NetworkErrorChecker;
import network.ServiceFactory;
import order.OrderStatus;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import servicelocator.AppUtils;
import locator.ServiceLocator2;
import app.picker.PickerCache;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.core.model.CoreCallbackDispatcher;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.OrderApi;
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction;
import com.zalnotix.module.trade.apiencrypty.SecurityState;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.user.info.verify.presenter.ModeDispatcher;



import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class TradeOrderRepository extends NetworkErrorChecker {
    public static Single<BaseInfo> submitOrderModify(String marketPrice, String orderId, String quantity) {
        // A LinkedHashMap keeps insertion order, so the joined string is always marketPrice,
        // orderId, quantity; for example 1.5, 42 and 3 give marketPrice=1.5&orderId=42&quantity=3
        // before signing.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("marketPrice", marketPrice);
        params.put("orderId", orderId);
        params.put("quantity", quantity);
        String signedUrl = AppUtils.Companion.buildSignedUrl(kotlin.collections.CollectionsKt.joinToString(params.entrySet(), "&", "", "", -1, "...", entry -> entry.getKey() + "=" + entry.getValue()));
        // An empty signed string marks a signing failure; it is recorded for analytics and the
        // request falls back to the unsigned fields.
        if (signedUrl.length() == 0) {
            EventTracker.trackDataReview("security_exception", "security", "-999");
        }
        OrderApi tradeApiService = ServiceFactory.INSTANCE.create(OrderApi.class);
        Single closeRequest = tradeApiService.closePositionByFields(params);
        // the signed request is used only when signing succeeded and security is valid
        if (signedUrl.length() != 0 && SecurityState.securityValid) {
            closeRequest = tradeApiService.closePosition(signedUrl);
        }
        ApiDispatchFunction apiDispatchFunction = new ApiDispatchFunction(0);
        Single<BaseInfo> mapped = closeRequest.doOnSuccess(info -> apiDispatchFunction.invoke(info));
        CoreCallbackDispatcher coreCallbackDispatcher = new CoreCallbackDispatcher(4);
        // Network work runs on the IO scheduler and results arrive on the Android main thread.
        return mapped.onErrorReturn(coreCallbackDispatcher).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<BaseInfo<List<OrderInfo>>> queryOrders(String ids) {
        Observable<BaseInfo<List<OrderInfo>>> orders = ServiceFactory.INSTANCE.create(OrderApi.class).getOrdersByIds(ids).onErrorReturn(new CoreCallbackDispatcher(4));
        // There is no observeOn here, so subscribers receive results on the IO thread.
        return orders.subscribeOn(Schedulers.io());
    }

    public static Observable fetchOpenOrders() {
        PickerCache.cachedFlag = true;
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
            // The flag stays true after a logged-in call and ends false on the logged-out path.
            PickerCache.cachedFlag = false;
            // The logged-out answer is a successful empty page, so callers show no orders without
            // touching the network.
            BaseInfo emptyResult = BaseInfoFactory.create(true);
            BasePageInfo basePageInfo = new BasePageInfo();
            basePageInfo.setResultList(new ArrayList());
            emptyResult.setValue(basePageInfo);
            return Observable.just(emptyResult);
        }
        Observable orders = ServiceFactory.INSTANCE.create(OrderApi.class).getOrderPageByStatus(OrderStatus.EXECUTED.name() + "," + OrderStatus.PENDING.name()).subscribeOn(Schedulers.io()).onErrorReturn(new CoreCallbackDispatcher(4));
        // ModeDispatcher(1) runs on every emitted result, including ones produced from errors by
        // onErrorReturn.
        return orders.doOnNext(new ModeDispatcher(1));
    }
}
