// Cases 0-3 of app.listener.ItemClickHandler from another version: nothing constructs them (CouponSelectDialog, FilterHistoryPop, TradeListFilterForexDialog and DeviceManageActivity handle these item clicks in their own listeners) and they name what exists nowhere (those screens' private members couponList/adapter/selectedIndex, resultAdapter/filterParams/filterListener, items/selectedCurrency/dismissAction/inputSession, resultLauncher, read from outside; androidx.core.view.inputmethod.a_2); moved out unchanged so that ItemClickHandler compiles. Not built.
import app.dialog.ForexItem;
import app.util.KeyValueStore;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;
import com.zalnotix.module.trade.coupon.CouponInfo;
import com.zalnotix.module.trade.coupon.CouponSelectDialog;
import com.zalnotix.module.trade.dialog.FilterHistoryPop;
import com.zalnotix.module.trade.dialog.TradeListFilterForexDialog;
import com.zalnotix.module.trade.event.TradeListSortFilterEvent;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;
import com.zalnotix.module.trade.widgets.TradeSortFilterView;
import com.zalnotix.module.user.setting.security.model.LoginDeviceItem;
import com.zalnotix.module.user.setting.security.view.DeviceDetailActivity;
import com.zalnotix.module.user.setting.security.view.DeviceManageActivity;
import util.CommonUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
            /**
             * Case 0 keeps at most one coupon selected. Tapping the selected coupon clears it and
             * sets selectedIndex to -1. Tapping any other coupon clears every flag, selects that
             * coupon and stores position i.
             */
            case 0:
                CouponSelectDialog couponSelectDialog = (CouponSelectDialog) this.target;
                ArrayList couponList = couponSelectDialog.couponList;
                RecyclerView.Adapter adapter = couponSelectDialog.adapter;
                CouponInfo couponInfo = (CouponInfo) couponList.get(i);
                int index = 0;
                /**
                 * Only row i changed on this path, so a single notifyItemChanged is enough.
                 */
                if (couponInfo.isSelect()) {
                    couponInfo.setSelect(false);
                    couponSelectDialog.selectedIndex = -1;
                    adapter.notifyItemChanged(i);
                    break;
                } else {
                    // The index check throws only if the count wraps past Int.MAX_VALUE. The
                    // loop's visible effect is clearing the flag on every coupon.
                    for (Object coupon : couponList) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        ((CouponInfo) coupon).setSelect(false);
                        index = nextIndex;
                    }
                    couponInfo.setSelect(true);
                    couponSelectDialog.selectedIndex = i;
                    // The whole list is refreshed because any row may have lost its flag.
                    adapter.notifyDataSetChanged();
                    break;
                }
            /**
             * Case 1 writes the tapped result's symbol into filterParams under "filterSymbol". It
             * then hands the map to the listener and dismisses the popup. With no adapter, a null
             * data list or a null symbol, the map goes out unchanged. An i past the data list
             * throws.
             */
            case 1:
                FilterHistoryPop filterHistoryPop = (FilterHistoryPop) this.target;
                BaseQuickAdapter resultAdapter = filterHistoryPop.resultAdapter;
                if (resultAdapter != null) {
                    List dataSource = resultAdapter.getData();
                    InstrumentMapping mapping = dataSource != null ? (InstrumentMapping) dataSource.get(i) : null;
                    String symbol = mapping != null ? mapping.getSymbol() : null;
                    if (symbol != null) {
                        filterHistoryPop.filterParams.put("filterSymbol", symbol);
                    }
                }
                /**
                 * A null listener skips the report, but the popup is still dismissed.
                 */
                FilterHistoryPop.FilterListener filterListener = filterHistoryPop.filterListener;
                if (filterListener != null) {
                    filterListener.onFilter(filterHistoryPop.filterParams);
                }
                filterHistoryPop.dismiss();
                break;
            /**
             * Case 2 handles a currency pick. If the tapped currency equals selectedCurrency,
             * ignoring case, it only confirms and closes. Otherwise it moves the selection,
             * applies it to the filter view and closes.
             */
            case 2:
                TradeListFilterForexDialog tradeListFilterForexDialog = (TradeListFilterForexDialog) this.target;
                ArrayList items = tradeListFilterForexDialog.items;
                /**
                 * This is i < items.size(), so an empty list ignores every click. The item itself
                 * is read from the adapter's data, not from items.
                 */
                if (i <= items.size() - 1) {
                    ForexItem forexItem = (ForexItem) baseQuickAdapter.getData().get(i);
                    String currencyCode = forexItem.getCurrencyCode();
                    if (kotlin.text.StringsKt.equals(currencyCode, tradeListFilterForexDialog.selectedCurrency, true)) {
                        tradeListFilterForexDialog.dismissAction = "confirm";
                        tradeListFilterForexDialog.dismiss();
                        break;
                    } else {
                        // The selected items are gathered first and then cleared in a second pass.
                        ArrayList selectedItems = new ArrayList();
                        for (Object item : items) {
                            if (((ForexItem) item).isSelected()) {
                                selectedItems.add(item);
                            }
                        }
                        Iterator it = selectedItems.iterator();
                        while (it.hasNext()) {
                            ((ForexItem) it.next()).setSelected(false);
                        }
                        forexItem.setSelected(true);
                        // selectedCurrency is updated before the block below reads it back, so the
                        // filter view gets the new code.
                        tradeListFilterForexDialog.selectedCurrency = currencyCode;
                        RecyclerView.Adapter forexAdapter = tradeListFilterForexDialog.adapter;
                        if (forexAdapter != null) {
                            forexAdapter.notifyDataSetChanged();
                        }
                        // When inputSession is set, its b field is treated as a
                        // TradeSortFilterView. The currency goes into its filterRule, which is
                        // cached under a key built from tabCode. The tint is refreshed and a
                        // TradeListSortFilterEvent is posted for that tab.
                        androidx.core.view.inputmethod.a_2 inputSession = tradeListFilterForexDialog.inputSession;
                        if (inputSession != null) {
                            String selectedCurrency = tradeListFilterForexDialog.selectedCurrency;
                            TradeSortFilterView tradeSortFilterView = (TradeSortFilterView) inputSession.b;
                            tradeSortFilterView.filterRule.setFilterCurrency(selectedCurrency);
                            KeyValueStore.putObject(tradeSortFilterView.filterRule, CommonUtil.buildCacheKey(tradeSortFilterView.tabCode));
                            tradeSortFilterView.updateFilterTint();
                            TradeListSortFilterEvent.Companion.post(tradeSortFilterView.tabCode, tradeSortFilterView.filterRule);
                        }
                        // Both paths set dismissAction to "confirm" before dismiss().
                        tradeListFilterForexDialog.dismissAction = "confirm";
                        tradeListFilterForexDialog.dismiss();
                        break;
                    }
                } else {
                    break;
                }
            /**
             * Case 3 launches the device detail screen through resultLauncher, so the result comes
             * back to DeviceManageActivity. This happens only for a non-null row of item type 2
             * while a launcher exists. Any other case does nothing.
             */
            case 3:
                DeviceManageActivity deviceManageActivity = (DeviceManageActivity) this.target;
                LoginDeviceItem loginDeviceItem = (LoginDeviceItem) baseQuickAdapter.getData().get(i);
                if (loginDeviceItem != null && loginDeviceItem.getItemType() == 2) {
                    ActivityResultLauncher<Intent> resultLauncher = deviceManageActivity.resultLauncher;
                    if (resultLauncher != null) {
                        resultLauncher.launch(DeviceDetailActivity.Companion.startActivityIntent(deviceManageActivity, loginDeviceItem.getLoginDevicesInfo()));
                    }
                }
                break;
