// Cases 0, 3-6, 12, 14, 16, 22, 26 and the default of app.dispatch.ClickDispatcher from another version: nothing constructs them and they name what exists nowhere (R8 members of Facebook (FacebookButtonBase.i/b/c/d, InternalAppEventsLogger.a/b, DeviceAuthDialog.U2), the ixrerex fragments DigitalIdentityFragment/DocumentSelectionFragment/UploadDocumentFragment, action.LoginGuard, BatchTpslTipView.DEFAULT_VALUE, ProfitLossTipView.DEFAULT_STATE, InstrumentBuySellHeader's private members, TradeListFilterForexDialog.inputSession, applicant.Action with the SNS applicant-data field view); moved out unchanged so that ClickDispatcher compiles. Not built.
import applicant.Action;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.net.ConnectivityManager;
import androidx.fragment.app.FragmentManager;
import com.facebook.FacebookButtonBase;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.login.DeviceAuthDialog;
import com.ixrerex.defaultui.view.DigitalIdentityFragment;
import com.ixrerex.defaultui.view.DocumentSelectionFragment;
import com.ixrerex.defaultui.view.UploadDocumentFragment;
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment;
import com.zalnotix.module.trade.databinding.FrTradeRecommendBinding;
import com.zalnotix.module.trade.dialog.TradeListFilterFavDialog;
import com.zalnotix.module.trade.dialog.TradeListFilterForexDialog;
import com.zalnotix.module.trade.dialog.TradeListFilterStockDialog;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.view.RecommendCallBack;
import com.zalnotix.module.trade.trade.view.TradeRecFragment;
import com.zalnotix.module.trade.widgets.BatchTpslTipView;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;
import com.zalnotix.module.trade.widgets.ProfitLossTipView;
import com.zalnotix.module.trade.widgets.TradeSortFilterView;
import action.LoginGuard;
import app.util.ToastUtils;
import kotlin.collections.CollectionsKt;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
            /**
             * Case 0 calls the first tracker and then, when CrashShieldHandler already flags the
             * FacebookButtonBase class, does nothing but the second tracker call. Otherwise it
             * runs the logging and listener dispatch inside a try, and the second tracker call
             * also follows a failure of that block.
             */
            case 0:
                FacebookButtonBase button = (FacebookButtonBase) clickTarget;
                int buttonFlag = FacebookButtonBase.i;
                FTAutoTrack.trackViewOnClick(v);
                if (CrashShieldHandler.isObjectCrashing(FacebookButtonBase.class)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    try {
                        Context buttonContext = button.getContext();

                        // This per-instance check gates only the logging step: a button flagged on
                        // its own still forwards the click to its listener below.
                        if (!CrashShieldHandler.isObjectCrashing(button)) {
                            try {
                                InternalAppEventsLogger internalAppEventsLogger = InternalAppEventsLogger.b.createInstance(buttonContext, null);
                                String applicationId = button.b;
                                com.facebook.a_2 sdkInstance = com.facebook.a_2.a;
                                // The logger call runs only when com.facebook.e_2.c() returns
                                // true, with a null first argument and the button's field b.
                                if (com.facebook.e_2.c()) {
                                    internalAppEventsLogger.a.i(null, applicationId);
                                }
                            } catch (Throwable loggerError) {
                                // A failure while logging is handed to CrashShieldHandler against
                                // the button instance and does not stop the listener dispatch.
                                CrashShieldHandler.handleThrowable(loggerError, button);
                            }
                        }
                        // Field d takes precedence: field c receives the click only when d is
                        // null, and when both are null the click reaches no listener.
                        View.OnClickListener onClickListener = button.d;
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        } else {
                            View.OnClickListener clickThroughListener = button.c;
                            if (clickThroughListener != null) {
                                clickThroughListener.onClick(v);
                            }
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } catch (Throwable clickError) {
                        // A failure in the outer block is reported against the class, which is the
                        // same object the class-level check at the top of this case tests.
                        CrashShieldHandler.handleThrowable(clickError, FacebookButtonBase.class);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
                break;
            /**
             * Case 3 has no crash-shield guard, so an exception from U2 escapes before the second
             * tracker call.
             */
            case 3:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) clickTarget;
                DeviceAuthDialog.Companion deviceAuthCompanion = DeviceAuthDialog.Companion;
                FTAutoTrack.trackViewOnClick(v);
                deviceAuthDialog.U2();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            case 4:
                /**
                 * Cases 4 to 6 hand the fragment and the view to a static member of the fragment
                 * class and make no tracker calls here.
                 */
                DigitalIdentityFragment.R2((DigitalIdentityFragment) clickTarget, v);
                break;
            case 5:
                DocumentSelectionFragment.S2((DocumentSelectionFragment) clickTarget, v);
                break;
            case 6:
                UploadDocumentFragment.T2((UploadDocumentFragment) clickTarget, v);
                break;
            /**
             * Case 12 submits every checked recommendation in one batch request. For example,
             * visibleItems A checked, B unchecked, C checked yields symbols [A.mSymbol, C.mSymbol]
             * and trackOneClick(2, "none"), then submitBatchRequest with a RecommendCallBack for
             * this fragment. When nothing is checked, an empty list is still submitted.
             */
            case 12:
                TradeRecFragment recFragment = (TradeRecFragment) clickTarget;
                TradeRecFragment.Companion recCompanion = TradeRecFragment.Companion;
                FTAutoTrack.trackViewOnClick(v);
                // The batch add runs only when isClickAllowed permits a click within 1000 ms.
                if (AppUtils.isClickAllowed(1000L, v))
                {
                    // When LoginGuard shows the login prompt, the method returns right after the
                    // tracker call, so the add button stays enabled and nothing is submitted.
                    if (LoginGuard.showLoginIfNeeded()) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    FrTradeRecommendBinding binding2 = recFragment.binding;
                    if (binding2 != null)
                    {
                        // The add button is disabled and the loading layout set to status 4 before
                        // the request, so a second tap cannot start another batch through this
                        // button.
                        binding2.tvOneKeyAdd.setEnabled(false);
                    }

                    FrTradeRecommendBinding binding3 = recFragment.binding;
                    if (binding3 != null)
                    {
                        binding3.tradeLoadingLayout.setStatus(4);
                    }
                    // The first loop copies checked items into checkedItems in visibleItems order;
                    // both while(true) loops end only through the breaks below.
                    List allItems = recFragment.visibleItems;
                    Collection checkedItems = (Collection)new ArrayList();
                    Iterator allIterator = allItems.iterator();
                    while (true) {
                        if (!allIterator.hasNext())
                        {
                            List selectedList = (List)checkedItems;
                            // collectionSizeOrDefault returns the size of a Collection and 10
                            // otherwise. selectedList is an ArrayList, so the capacity equals the
                            // number of checked items, which is 2 in the example above.
                            Collection symbolCollection = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(selectedList, 10)));
                            Collection selectedCollection = selectedList;
                            Iterator selectedIterator = selectedCollection.iterator();
                            while (true) {
                                if (!selectedIterator.hasNext())
                                {
                                    List symbols = (List)symbolCollection;
                                    EventTracker.trackOneClick(symbols.size(), "none");
                                    Object tradeProvider = ServiceLocator2.getInstance().tradeProvider;
                                    ((ITradeProvider)tradeProvider).submitBatchRequest(new RecommendCallBack(recFragment), symbols, true);
                                    break;
                                }
                                Object selectedElement = selectedIterator.next();
                                CategoriesMultipleItem selectedItem = (CategoriesMultipleItem)selectedElement;
                                QuotationInfo quotationInfo = selectedItem.mQuotationInfo;
                                // The favourite event is sent only for items with quotation info,
                                // but every checked item's symbol is added either way.
                                if (quotationInfo != null)
                                {
                                    EventTracker.trackFavoriteButtonClick(quotationInfo.getType(), selectedItem.mSymbol, "favorite_list");
                                }

                                Object symbolItem = selectedItem.mSymbol;
                                symbolCollection.add(symbolItem);
                            }
                            // This break leaves the outer loop once the inner loop has finished
                            // and the batch has been submitted.
                            break;
                        }
                        Object element = allIterator.next();
                        CategoriesMultipleItem candidate = (CategoriesMultipleItem)element;
                        if (candidate.isChecked) {
                            checkedItems.add(element);
                        }
                    }
                }
                /**
                 * The second tracker call also runs when isClickAllowed rejects the click.
                 */
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                break;
            /**
             * Case 14: when isWithinInterval(500L) is true, the click only reaches the trackers;
             * otherwise the tip is hidden and the batch_tpsl_tip_not_show flag is stored as true
             * in KeyValueStore.
             */
            case 14:
                BatchTpslTipView batchTipView = (BatchTpslTipView) clickTarget;
                int batchTipDefault = BatchTpslTipView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(500L)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    batchTipView.setVisibility(View.GONE);
                    KeyValueStore.putBoolean("batch_tpsl_tip_not_show", true, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            /**
             * Case 16 toggles the instrument's favourite state. An empty symbol or a false
             * isDoubleClick result leaves the state unchanged. A null context, no active network
             * or an unavailable one also leave it unchanged, and the last two show a retry toast.
             */
            case 16:
                InstrumentBuySellHeader buySellHeader = (InstrumentBuySellHeader) clickTarget;
                int layoutTypeLand = InstrumentBuySellHeader.LAYOUT_TYPE_LAND;
                FTAutoTrack.trackViewOnClick(v);
                if (TextUtils.isEmpty(buySellHeader.symbol)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                } else {
                    if (AppUtils.isDoubleClick(v))
                    {
                        Context headerContext = buySellHeader.context;

                        // Without a context the network counts as unavailable
                        boolean netWorkState = false;
                        if (headerContext != null)
                        {
                            // "connectivity" is the value of Context.CONNECTIVITY_SERVICE;
                            // getActiveNetworkInfo is null when there is no active network, which
                            // keeps netWorkState false.
                            ConnectivityManager connectivityManager = (ConnectivityManager) headerContext.getSystemService("connectivity");
                            if (connectivityManager != null && connectivityManager.getActiveNetworkInfo() != null)
                            {
                                netWorkState = connectivityManager.getActiveNetworkInfo().isAvailable();
                            }

                            if (!netWorkState) {
                                ToastUtils.show(headerContext.getString(com.zalnotix.module.base.R.string.msg_net_work_rety));
                            }
                        }
                        if (netWorkState) {
                            // A missing headerClickListener skips the toggle entirely, so the star
                            // does not change when there is no one to notify.
                            if (buySellHeader.headerClickListener != null) {
                                if (LoginGuard.showLoginIfNeeded()) {
                                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                                    // This break leaves the switch after its own tracker call and
                                    // skips the one at the end of the case, so the tracker still
                                    // runs once.
                                    break;
                                }
                                // The flag is flipped and the icon swapped before the listener
                                // call, so the listener gets the new state. For example, favorite
                                // false becomes true, the icon switches to svg_ic_star_checked,
                                // and onFavoriteChanged receives (symbol, type, true).
                                buySellHeader.favorite = !buySellHeader.favorite;
                                buySellHeader.favoriteIcon.setImageResource(buySellHeader.favorite ? R.drawable.svg_ic_star_checked : R.drawable.svg_ic_star_normal_h1);
                                InstrumentBuySellHeader.OnHeaderClickListener headerListener = buySellHeader.headerClickListener;
                                String headerSymbol = buySellHeader.symbol;
                                String headerType = buySellHeader.instrumentType;
                                boolean headerFavorite = buySellHeader.favorite;
                                headerListener.onFavoriteChanged(headerSymbol, headerType, headerFavorite);
                            }
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            /**
             * Case 22 follows case 14: within the 500 ms interval only tracking runs; otherwise
             * the tip is hidden and pl_tip_not_show is stored as true.
             */
            case 22:
                ProfitLossTipView plTipView = (ProfitLossTipView) clickTarget;
                int plTipDefault = ProfitLossTipView.DEFAULT_STATE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(500L))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    plTipView.setVisibility(View.GONE);
                    KeyValueStore.putBoolean("pl_tip_not_show", true, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                break;
            /**
             * Case 26 picks a filter dialog from tabCode, ignoring case. An exact "my_favorite"
             * gives the favourite dialog, any code containing "SHARE" gives the stock dialog, and
             * an exact "FX" gives the forex dialog; any other code shows nothing. For example,
             * tabCode "us_share" opens the stock dialog with the market and industry filters under
             * the tag TradeListFilterDialog_us_share.
             */
            case 26:
                TradeSortFilterView sortFilterView = (TradeSortFilterView) clickTarget;
                int sortFilterDefault = TradeSortFilterView.DEFAULT_VALUE;
                FTAutoTrack.trackViewOnClick(v);
                if (AppUtils.isWithinInterval(300L))
                {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
                else
                {
                    Context filterContext = sortFilterView.getContext();
                    FragmentActivity filterActivity;
                    // Only a context that is itself a FragmentActivity can supply the fragment
                    // manager; a view context that merely wraps the activity takes the null branch
                    // and opens no dialog.
                    if (filterContext instanceof FragmentActivity)
                    {
                        filterActivity = (FragmentActivity)filterContext;
                    }
                    else
                    {
                        filterActivity = null;
                    }

                    if (filterActivity == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        BaseBottomSheetDialogFragment dialog = null;
                        boolean ignoreCase = true;
                        if (kotlin.text.StringsKt.equals(sortFilterView.tabCode, "my_favorite", ignoreCase))
                        {
                            TradeListFilterFavDialog favDialog = TradeListFilterFavDialog.Companion.getInstance(sortFilterView.filterRule.getFilterCategory(), sortFilterView.filterRule.getOnlyStatusOpen());
                            // Each dialog is given its own new instance built from this view and
                            // the same constant, set through that dialog's own setter or field.
                            favDialog.setInputSession(new androidx.core.view.inputmethod.a_2(sortFilterView, 18));
                            dialog = favDialog;
                        }
                        else if (kotlin.text.StringsKt.contains(sortFilterView.tabCode, "SHARE", ignoreCase))
                        {
                            TradeListFilterStockDialog stockDialog = TradeListFilterStockDialog.Companion.getInstance(sortFilterView.filterRule.getFilterMarket(), sortFilterView.filterRule.getFilterIndustry());
                            dialog = stockDialog;
                            stockDialog.setImeCallback(new androidx.core.view.inputmethod.a_2(sortFilterView, 18));
                        }
                        else if (kotlin.text.StringsKt.equals(sortFilterView.tabCode, "FX", ignoreCase))
                        {
                            TradeListFilterForexDialog forexDialog = TradeListFilterForexDialog.Companion.getInstance(sortFilterView.filterRule.getFilterCurrency());
                            forexDialog.inputSession = new androidx.core.view.inputmethod.a_2(sortFilterView, 18);
                            dialog = forexDialog;
                        }

                        if (dialog != null)
                        {
                            String tagPrefix = "TradeListFilterDialog_";
                            BaseBottomSheetDialogFragment shownDialog = dialog;
                            String filterTabCode = sortFilterView.tabCode;
                            FragmentManager supportFragmentManager = filterActivity.getSupportFragmentManager();
                            // The tag ends in the tab code, so each tab's dialog is shown under
                            // its own tag.
                            UiUtils.showDialogForced(shownDialog, supportFragmentManager, tagPrefix + filterTabCode);
                        }

                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
                break;
            /**
             * Every case value not handled above reaches this arm, so its target must be an Action
             * or the cast throws ClassCastException.
             */
            default:
                Action applicantAction = (Action) clickTarget;
                com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataMutilselectFieldView.a(applicantAction, v);
