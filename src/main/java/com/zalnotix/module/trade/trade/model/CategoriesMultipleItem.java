/*
 * Models one row of a multi-type market list. A row is either a symbol with its display name,
 * latest quotation and trend points, or a SMALL row tied to an order direction. Either kind can
 * also carry the symbol's orders. The first factory picks the newer of the given and cached
 * quotation and takes its layout type from a global flag. The order-list helpers create the list
 * lazily and skip entries whose orderInfo is null.
 */
package com.zalnotix.module.trade.trade.model;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import order.OrderDirection;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zalnotix.module.core.manager.CommonFlagManager;
import com.zalnotix.module.core.model.TrendModel;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CategoriesMultipleItem implements MultiItemEntity {
    public static final int LARGE = 1;
    public static final int SMALL = 2;
    public static final int SIMPLE = 3;
    public static final int SQUARE = 4;
    public static final int POINT = 5; //波点列表展示
    public QuotationInfo mQuotationInfo;

    private int itemType;


    public String mSymbol;
    public String mSymbolName;
    public OrderDirection mOrderDirection = OrderDirection.UNKNOWN;

    public List<BigDecimal> trends;

    //当前产品订单list
    private List<OrderDetailsInfo> mOrdersInfoList;
    //当前产品订单展开/关闭状态
    public boolean mIsOrdersExpand = false;

    //是否是收藏过来的产品item
    public boolean isFromFavorite;
    public boolean isChecked = true;

    public static CategoriesMultipleItem toItem(QuotationInfo tickerInfo, List<TrendModel> trends) {
        CategoriesMultipleItem categoriesItem = new CategoriesMultipleItem();

        QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(tickerInfo.getSymbol());
        // The cached quotation is kept only when it is strictly newer. Example: cached at 100 and
        // ticker at 100 picks the ticker, while cached at 101 keeps the cache.
        quotationInfo = quotationInfo == null || tickerInfo.getUpdateTimestamp() >= quotationInfo.getUpdateTimestamp() ? tickerInfo : quotationInfo;
        categoriesItem.mQuotationInfo = quotationInfo;

        // Stays the type for any flag value outside 0 to 3, since the switch then matches nothing.
        categoriesItem.itemType = LARGE;

        switch (CommonFlagManager.getTradeItemFlag()) {
            case 0:
                categoriesItem.itemType = LARGE;
                break;
            case 1:
                categoriesItem.itemType = SIMPLE;
                break;
            case 2:
                categoriesItem.itemType = SQUARE;
                break;
            case 3:
                categoriesItem.itemType = POINT;
                break;
        }

        categoriesItem.mSymbol = tickerInfo.getSymbol();
        categoriesItem.mSymbolName = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(categoriesItem.mSymbol).getFirst();

        // There is no break, so if several trend models share the symbol the last one wins. With
        // no match, trends stays null.
        for (TrendModel trend : trends) {
            if (trend.symbol.equals(categoriesItem.mSymbol)) {
                categoriesItem.trends = trend.data;
            }
        }

        // Falls back to the raw symbol so the row shows it instead of an empty name.
        if (TextUtils.isEmpty(categoriesItem.mSymbolName)) {
            categoriesItem.mSymbolName = tickerInfo.getSymbol();

        }
        return categoriesItem;
    }

    /**
     * Builds a SMALL row with no quotation or trends. For such a row
     * getDailyChangeInPercentageValue returns zero.
     */
    public static CategoriesMultipleItem toItem(String symbol, OrderDirection orderDirection) {
        CategoriesMultipleItem categoriesItem = new CategoriesMultipleItem();
        categoriesItem.itemType = SMALL;

        categoriesItem.mSymbol = symbol;
        categoriesItem.mSymbolName = TradeDataManager.Companion.shareManager().getDisplayNameAndDescription(symbol).getFirst();
        categoriesItem.mOrderDirection = orderDirection;
        return categoriesItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public BigDecimal getDailyChangeInPercentageValue() {
        return mQuotationInfo == null ? new BigDecimal(0) : mQuotationInfo.getDailyChangeInPercentageValue();
    }

    @Nullable
    public List<OrderDetailsInfo> getOrderList() {
        return mOrdersInfoList;
    }

    public boolean isOrderListNullOrEmpty() {
        return mOrdersInfoList == null || mOrdersInfoList.isEmpty();
    }

    /**
     * Returns the index of the first order whose id equals orderId case-sensitively, or -1.
     */
    public int hasSameOrder(String orderId) {
        if (mOrdersInfoList != null && !mOrdersInfoList.isEmpty()) {  //判断同一个产品item下的订单是否有相同的
            for (int i = 0; i < mOrdersInfoList.size(); i++) {
                if (mOrdersInfoList.get(i).orderInfo == null) continue;
                if (mOrdersInfoList.get(i).orderInfo.getOrderId().equals(orderId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void addOrder(OrderDetailsInfo orderDetailsInfo) {
        if (mOrdersInfoList == null) {
            mOrdersInfoList = new ArrayList<>();
        }

        mOrdersInfoList.add(orderDetailsInfo);
    }

    /**
     * pos must lie between 0 and the current size, otherwise add throws IndexOutOfBoundsException.
     */
    public void insertOrder(int pos, OrderDetailsInfo orderDetailsInfo) {
        if (mOrdersInfoList == null) {
            mOrdersInfoList = new ArrayList<>();
        }

        mOrdersInfoList.add(pos, orderDetailsInfo);
    }

    /**
     * set needs an existing index, so a freshly created empty list rejects every pos.
     */
    public void updateOrder(int pos, OrderDetailsInfo orderDetailsInfo) {
        if (mOrdersInfoList == null) {
            mOrdersInfoList = new ArrayList<>();
        }

        mOrdersInfoList.set(pos, orderDetailsInfo);
    }

    public void removeOrder(OrderDetailsInfo orderDetailsInfo) {
        if (mOrdersInfoList == null) {
            mOrdersInfoList = new ArrayList<>();
        }

        mOrdersInfoList.remove(orderDetailsInfo);
    }


    /**
     * Matches ids ignoring case, so it can return true where hasSameOrder returns -1 for the same
     * id.
     */
    public boolean isOrderExist(String orderId) {

        if (mOrdersInfoList == null) return false;

        for (OrderDetailsInfo info : mOrdersInfoList) {
            if (info.orderInfo == null) continue;
            if (info.orderInfo.getOrderId().equalsIgnoreCase(orderId)) {
                return true;
            }
        }

        return false;
    }

    public void clearOrder() {
        if (mOrdersInfoList == null) return;

        mOrdersInfoList.clear();
    }

    /**
     * Only the first order's instrument decides the scale. Without orders or instrument info the
     * result is 2.
     */
    public Integer getQuantityScale() {
        Integer scale = 2;

        if (isOrderListNullOrEmpty()) return scale;

        OrderDetailsInfo info = mOrdersInfoList.get(0);

        if (info != null && info.instrumentInfo != null) {
            scale = info.instrumentInfo.getLotScale();
        }

        return scale;
    }
}
