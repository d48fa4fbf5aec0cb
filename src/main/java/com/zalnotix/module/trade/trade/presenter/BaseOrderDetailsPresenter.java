/*
 * Loads and holds the data behind an order details screen: the bound symbol, direction, order id
 * and bid/ask prices, plus the fetched order and instrument. Callers bind values first and then
 * call getOrderDetails. It fires a related-quotation request, then loads instrument data alone
 * when no order id is bound, or the order and its instrument together. Results are cached in the
 * shared TradeDataManager, passed to the overridable details hooks and shown in the view when one
 * is attached. Quotation events on the EventBus keep the bid/ask prices and the order's current
 * prices up to date until the view detaches.
 */
package com.zalnotix.module.trade.trade.presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.picker.TradeRequests;
import app.trade.TradeOrderRepository;
import app.util.StringUtils;

import order.OrderDirection;
import order.OrderStatus;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;

import mvp.RxSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.List;

import io.reactivex.Observable;

import contract.TradeBasePresenter;
import notice.TradeBaseView;

import org.greenrobot.eventbus.ThreadMode;

public class BaseOrderDetailsPresenter<V extends TradeBaseView> extends TradeBasePresenter<V> {
    private OrderDirection mOrderDirection;
    private String mOrderId;
    private String symbol;
    private BigDecimal mBuyPrice;
    private BigDecimal mSellPrice;
    private OrderInfo mOrderInfo;
    private InstrumentInfo mInstrumentInfo;

    @Override
    public void bindOrderDirection(OrderDirection orderDirection) {
        mOrderDirection = orderDirection;
    }

    @Override
    public void bindOrderId(String orderId) {
        mOrderId = orderId;
    }

    /**
     * Registration on the EventBus happens here, so quotation updates arrive only after a symbol
     * is bound; the isRegistered check lets a symbol be rebound without a second registration.
     * onDetachMvpView undoes it.
     */
    @Override
    public void bindSymbol(String symbol) {
        this.symbol = symbol;

        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void bindPrice(BigDecimal buy, BigDecimal sell) {
        mBuyPrice = buy;
        mSellPrice = sell;
    }

    /**
     * bindSymbol, and bindOrderId for an existing order, must be called first, since both loads
     * read those fields.
     */
    @Override
    public void getOrderDetails() {
        loadSymbolRelateQuotations();

        if (mOrderId == null) {
            loadSymbolInstrumentInfo();
            return;
        }

        loadOrderInfo();
    }

    @Override
    public void onDetachMvpView() {
        EventBus.getDefault().unregister(this);
        super.onDetachMvpView();
    }

    public String getSymbol() {
        return symbol;
    }

    public String getOrderId() {
        return mOrderId;
    }

    public OrderDirection getOrderDirection() {
        return mOrderDirection;
    }

    public BigDecimal getBuyPrice() {
        return mBuyPrice;
    }

    public BigDecimal getSellPrice() {
        return mSellPrice;
    }

    public OrderInfo getOrderInfo() {
        return mOrderInfo;
    }

    public InstrumentInfo getInstrumentInfo() {
        return mInstrumentInfo;
    }

    /**
     * Fetches instrument data for the symbol and uses only the first element of the list. On
     * success it stores that element in the field and in the shared manager before calling the
     * details hook, so the hook and later readers see the same instance. An empty or missing list
     * shows "no data", and a failed response shows its own message.
     */
    private void loadSymbolInstrumentInfo() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        TradeRequests.fetchInstruments(getSymbol())
                .compose(RxSchedulers.<BaseInfo<List<InstrumentInfo>>>rxSchedulerHelper())
                .subscribe(new DisposableObserver<BaseInfo<List<InstrumentInfo>>>() {
                    @Override
                    public void onNext(BaseInfo<List<InstrumentInfo>> response) {
                        // Loading is hidden before the result is inspected, so every outcome
                        // clears it.
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        if (response.isSuccessful()) {
                            if (response.getValue() != null && response.getValue().size() != 0) {
                                mInstrumentInfo = response.getValue().get(0);
                                TradeDataManager.Companion.shareManager().putInstrumentInfo(mInstrumentInfo);
                                details(response.getValue().get(0));
                                if (getMvpView() != null) {
                                    getMvpView().showInstrumentInfo(response.getValue().get(0));
                                }
                            } else {
                                if (getMvpView() != null) {
                                    getMvpView().showError("no data");
                                }
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().showError(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            // A null throwable falls back to the fixed text ERROR.
                            String message = "ERROR";
                            if (e != null) {
                                message = ThrowableMessages.getMessage(e);
                            }
                            getMvpView().showError(message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Empty hook that subclasses override to react to instrument data loaded when no order id is
     * bound.
     */
    public void details(InstrumentInfo instrumentInfo) {
    }

    /**
     * Requests the order by id and the instrument by symbol in parallel; zip emits once both have
     * answered, and an error from either stream goes to onError instead.
     */
    private void loadOrderInfo() {
        if (getMvpView() != null) {
            getMvpView().showLoading();
        }
        String orderId = getOrderId();
        String symbol = getSymbol();

        Observable
                .zip(TradeOrderRepository.queryOrders(orderId),
                        TradeRequests.fetchInstruments(symbol),
                        (BaseInfo<List<OrderInfo>> orders, BaseInfo<List<InstrumentInfo>> instruments) -> {
                            // The first order is joined with the first instrument; a failed or
                            // empty side fails the pair with that side's message.
                            BaseInfo<OrderDetailsInfo> result = new BaseInfo<>();
                            // Orders are checked first, so when both sides fail, the order side's
                            // message is the one shown.
                            if (!orders.isSuccessful() || orders.getValue() == null || orders.getValue().isEmpty()) {
                                result.setSuccessful(false);
                                result.setMessage(orders.getMessage());
                            } else if (!instruments.isSuccessful() || instruments.getValue() == null || instruments.getValue().isEmpty()) {
                                result.setSuccessful(false);
                                result.setMessage(instruments.getMessage());
                            } else {
                                OrderDetailsInfo details = OrderDetailsInfo.createOrderDetailsInfo(orders.getValue().get(0));
                                details.instrumentInfo = instruments.getValue().get(0);
                                result.setSuccessful(true);
                                result.setValue(details);
                            }
                            return result;
                        })
                .compose(RxSchedulers.<BaseInfo<OrderDetailsInfo>>rxSchedulerHelper())
                .subscribe(new DisposableObserver<BaseInfo<OrderDetailsInfo>>() {
                    @Override
                    public void onNext(BaseInfo<OrderDetailsInfo> response) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                        }
                        // On success the fields are set and the direction is rebound from the
                        // order's own type, replacing any direction bound earlier.
                        if (response.isSuccessful() && response.getValue() != null) {
                            mInstrumentInfo = response.getValue().instrumentInfo;
                            mOrderInfo = response.getValue().orderInfo;
                            bindOrderDirection(mOrderInfo.getType());
                            // Only executed or pending orders get current prices, taken from the
                            // manager's quotation cache for the bound symbol; if no quotation is
                            // cached yet, they stay unset until refreshQuotationInfo fills them.
                            if (mOrderInfo.getStatus() == OrderStatus.EXECUTED || mOrderInfo.getStatus() == OrderStatus.PENDING) {
                                QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(getSymbol());
                                if (quotationInfo != null) {
                                    mOrderInfo.setCurrentSellPrice(quotationInfo.getSellPrice());
                                    mOrderInfo.setCurrentBuyPrice(quotationInfo.getBuyPrice());
                                }
                            }
                            // The hook runs before the instrument is cached and the order is
                            // upserted into the manager; only executed and pending orders are
                            // upserted.
                            details(mOrderInfo, mInstrumentInfo);
                            TradeDataManager.Companion.shareManager().putInstrumentInfo(mInstrumentInfo);
                            if (mOrderInfo.getStatus() == OrderStatus.EXECUTED || mOrderInfo.getStatus() == OrderStatus.PENDING) {
                                TradeDataManager.Companion.shareManager().upsertOrder(response.getValue(), false, false);
                            }
                            if (getMvpView() != null) {
                                getMvpView().showOrderDetails(response.getValue());
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().showError(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().hideLoading();
                            getMvpView().showError(ThrowableMessages.getMessage(e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Runs on the main thread for every posted QuotationInfo. The two checks are separate: the
     * first compares with the bound symbol and the second with the loaded order's instrument, so
     * before an order loads only the first can match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshQuotationInfo(QuotationInfo quotationInfo) {
        if (quotationInfo.getSymbol().equals(symbol)) {
            mBuyPrice = quotationInfo.getBuyPrice();
            mSellPrice = quotationInfo.getSellPrice();
        }
        if (mOrderInfo != null && mOrderInfo.getInstrumentSymbol().equals(quotationInfo.getSymbol())) {
            mOrderInfo.setCurrentBuyPrice(quotationInfo.getBuyPrice());
            mOrderInfo.setCurrentSellPrice(quotationInfo.getSellPrice());
        }
    }

    /**
     * Empty hook that subclasses override to use the loaded order and instrument; it receives the
     * order with current prices already set where a cached quotation existed.
     */
    public void details(OrderInfo orderInfo, InstrumentInfo instrumentInfo) {
    }

    /**
     * The bound symbol's related symbols are joined into one string and sent as a single request;
     * its result is not read here.
     */
    private void loadSymbolRelateQuotations() {
        // 请求一次相关品种的行情
        String toJoinRelateSymbols = StringUtils.join(TradeDataManager.Companion.shareManager().getRelatedSymbols(getSymbol()));
        TradeRequests.fetchQuotations(toJoinRelateSymbols).subscribe();
    }
}
