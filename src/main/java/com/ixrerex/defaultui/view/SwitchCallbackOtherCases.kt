// Kinds 0-2, 5, 8-14, 16-19 and the else arm of SwitchCallback from another version: nothing constructs SwitchCallback, and these kinds name what exists nowhere (UploadDocumentFragment.R2, StrategyVM.loadStrategies, TecIndicatorVM.loadIndicators, TecIndicatorContentFragment.reportSymbols, SplashDataVM.reset, PositionsCloseChartFragment.isChartDisabled, the trade order panel's hostContext/saveLastQuantity/isPageVisible/orderPanel, the trade lists' footer/loading/refresh views and change tracker, fewFavoriteView, com.ixrerex.core.g, CDNCache.a, DeepLinkHandler.buildResultJson/queryCalendarEvents, EmailBindActivity.emailBound, MrzDataModel, FaceScanPart, the serialization descriptors); moved out unchanged so that SwitchCallback compiles. Not built.
package com.ixrerex.defaultui.view

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import app.dispatch.SdkInitTask
import app.dispatch.Callback
import app.action.DeepLinkHandler
import app.camera.upload.FavouriteWatchlist
import app.codec.bitstream.ModeComparator
import app.foryou.ForYouResultHandler
import app.picker.TradeActions
import app.ui.callbacks.OpenStreamDialog
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.NumberFormatter
import app.util.ToastUtils
import app.util.ViewUtils
import locator.ServiceLocator2
import order.OrderDirection
import order.OrderStatus
import serialization.PolymorphicTypeSerializer
import descriptors.DescriptorFactory
import descriptors.DescriptorKind
import descriptors.JsonTypeRegistry
import com.github.jalvitra.klinechart.DataHelper
import com.github.jalvitra.klinechart.KLineEntity
import com.ixrerex.core.Controller
import com.ixrerex.core.cdn.CDNCache
import com.ixrerex.core.models.MrzDataModel
import com.ixrerex.core.scanpart.FaceScanPart
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.opportunity.model.TecIndicatorPage
import com.zalnotix.app.opportunity.view.OpportunityFragment
import com.zalnotix.app.opportunity.view.OpportunityRefreshCallback
import com.zalnotix.app.opportunity.view.StrategyEntryFragment
import com.zalnotix.app.opportunity.view.TecIndicatorContentFragment
import com.zalnotix.app.splash.view.SplashActivity
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.manager.CommonFlagManager
import com.zalnotix.module.core.utils.LocalPushUtils
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem
import com.zalnotix.module.information.foryou.view.FeedForYouFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.view.FewFavoriteRecView
import com.zalnotix.module.trade.trade.view.PositionsCloseChartFragment
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment
import com.zalnotix.module.trade.trade.view.TradeContentFragment
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment
import com.zalnotix.module.trade.trade.view.TradeContentRetryListener
import com.zalnotix.module.trade.widgets.TradeClickAnimView
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.trade.dialog.MarginWarningDialogs
import kotlinx.serialization.internal.d2_2

            0 -> UploadDocumentFragment.R2(target as UploadDocumentFragment, p1 as OnBackPressedCallback)
            1 -> {
                // Kind 1 takes target as a StrategyEntryFragment and p1 as a nullable strategy
                // list. A null list is shown as an empty one.
                val fragment = target as StrategyEntryFragment
                val data = p1 as List<StrategyInfo>?
                fragment.adapter?.apply {
                    setNewData(data ?: arrayListOf())
                    fragment.binding?.apply {
                        // Status 1 is set for a null or empty list and 0 otherwise: three
                        // strategies give 0, and null gives 1. Both this and the parent report are
                        // skipped when the fragment has no adapter.
                        loadingLayout.setStatus(
                            if (data.isNullOrEmpty()) 1 else 0
                        )
                    }
                    (fragment.parentFragment as? OpportunityFragment)?.reportSymbols()
                }
                // Reads the symbols from the adapter's data, which the block above has just
                // replaced. No strategy load is started when that data holds no symbols.
                fragment.adapter?.let { activeAdapter ->
                    val symbols = activeAdapter.data.map { it.symbol }
                    if (symbols.isNotEmpty()) fragment.viewModel?.loadStrategies(symbols)
                }
                // The scroll helper runs whether or not an adapter exists, and is skipped only
                // when it is null.
                fragment.scrollHelper?.invoke()
                // The arm yields Unit. Kinds 12, 14, 17 and 19 instead yield whatever their final
                // call returns.
                Unit
            }
            2 -> {
                // Kind 2 takes p1 as a nullable indicator page whose resultList feeds the adapter.
                val fragment = target as TecIndicatorContentFragment
                val page = p1 as TecIndicatorPage?
                fragment.adapter?.apply {
                    // isLoadingMore separates a refresh from a paging load. A refresh replaces the
                    // list, scrolls to the top and closes the refresh. A paging load appends and
                    // closes the load-more.
                    if (!fragment.isLoadingMore) {
                        // A null page or a null result list both become an empty list, which shows
                        // status 1.
                        val newData = page?.resultList ?: arrayListOf()
                        setNewData(newData)
                        fragment.binding?.recyclerView?.smoothScrollToPosition(0)
                        fragment.binding?.loadingLayout?.setStatus(
                            if (newData.isEmpty()) 1 else 0
                        )
                        fragment.binding?.refreshLayout?.finishRefresh(true)
                    } else {
                        page?.resultList?.let { results ->
                            addData(results)
                            // A result list of 10 or more finishes the load and a shorter one also
                            // marks no more data. A null result list only finishes the load.
                            if (results.size >= 10) {
                                fragment.binding?.refreshLayout?.finishLoadMore(true)
                            } else {
                                fragment.binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                            }
                        } ?: run {
                            fragment.binding?.refreshLayout?.finishLoadMore(true)
                        }
                        // After an append, the loading layout always shows content (status 0),
                        // even when the page carried nothing to add.
                        fragment.binding?.loadingLayout?.setStatus(0)
                    }
                    data.size
                    // When both stored visible positions are 0, every symbol is reported.
                    // Otherwise only the visible ones are.
                    if (fragment.firstVisiblePosition == 0 && fragment.lastVisiblePosition == 0) {
                        fragment.reportSymbols()
                    } else {
                        fragment.reportVisibleSymbols()
                    }
                }
                // This sits outside the apply block, so a missing adapter skips the indicator load
                // as well. An adapter with no data starts no load.
                fragment.adapter?.let { activeAdapter ->
                    val symbols = activeAdapter.data.map { it.symbol }
                    if (symbols.isNotEmpty()) {
                        fragment.viewModel?.loadIndicators(symbols)
                    }
                }
                Unit
            }
            5 -> {
                val activity = target as SplashActivity
                // Only the Error state acts: the view model is reset and the no-network dialog is
                // shown. Any other state, or null, does nothing. viewModel!! throws if the view
                // model is null at that moment.
                val loadState = p1 as StateLiveData.LoadState?
                if (loadState == StateLiveData.LoadState.Error) {
                    activity.viewModel!!.reset()
                    activity.showNoNetworkDialog()
                }
                Unit
            }
            8 -> {
                val fragment = target as PositionsCloseChartFragment
                // Nothing is drawn when the chart is disabled or when p1 is null or empty.
                val bars = p1 as List<KLineEntity>?
                if (!fragment.isChartDisabled && !bars.isNullOrEmpty()) {
                    // The bars are copied into a new list before DataHelper.calculate runs, so the
                    // calculation gets its own list and not p1's. The KLineEntity objects inside
                    // are still the same ones.
                    val mutableBars = ArrayList(bars)
                    DataHelper.calculate(mutableBars)
                    // The computed bars go to the chart together with the interval type the
                    // fragment resolves now.
                    fragment.applyKLines(fragment.resolveIntervalType(), mutableBars)
                }
                Unit
            }
            9 -> {
                val fragment = target as SymbolPortraitFragment
                // Kind 9 handles an order result. Success alone is not enough: a successful result
                // with a null order falls to the error-code branch below.
                val result = p1 as BaseInfo<OrderInfo?>
                val orderInfo = result.value
                if (result.isSuccessful && orderInfo != null) {
                    val provider = ServiceLocator2.getInstance().userProvider
                    // The live-traded flag is written only when all three hold: SMS is not
                    // verified, the order's status is EXECUTED, and the user's tradeStatus is not
                    // 1.
                    if (!provider.isSmsVerified() && orderInfo.status == OrderStatus.EXECUTED) {
                        val userInfo = provider.getUserInfo()
                        if (userInfo.tradeStatus != 1) {
                            // The key is per user: a user id of 42 gives "live_traded42". The
                            // local push is sent only when alerts are enabled and the provider has
                            // the named code.
                            val key = "live_traded" + provider.getUserId()
                            KeyValueStore.putBoolean(key, true, false)
                            if (provider.isAlertEnabled() && provider.hasCode("CNMV2")) {
                                LocalPushUtils.pushInterceptorReceiver(
                                    fragment.hostContext,
                                    2
                                )
                            }
                        }
                    }
                    // The last quantity is saved per instrument symbol for every successful order
                    // with an order body, whatever its status.
                    TradeDataManager.shareManager().saveLastQuantity(
                        orderInfo.instrumentSymbol,
                        orderInfo.quantity
                    )
                    // The push body joins the side label (buy or sell, from tradeDirection), the
                    // quantity with a space and the lots label, the price label and the opening
                    // price. Two spaces come before the price label. Both numbers are formatted
                    // through NumberFormatter with 2 as the first argument.
                    LocalPushUtils.pushOpenTrade(
                        fragment.activity,
                        fragment.getString(R.string.txt_open_position_success),
                        orderInfo.instrumentName,
                        String.format(
                            "%s %s  %s %s",
                            fragment.getString(
                                if (fragment.tradeDirection == OrderDirection.BUY) R.string.all_buy else R.string.all_sell
                            ),
                            SdkInitTask.concat3(
                                NumberFormatter.format(2, orderInfo.quantity, false),
                                " ",
                                fragment.getString(R.string.lots)
                            ),
                            fragment.getString(R.string.execute_order_price),
                            NumberFormatter.format(2, orderInfo.openingPrice, false)
                        ),
                        orderInfo.orderId
                    )
                } else {
                    // The error code picks the response. Any code other than the four listed shows
                    // the result's message as a toast.
                    when (result.errCode) {
                        -1029 -> {
                            // The insufficient-funds dialog appears only while the page is
                            // visible. Otherwise the error passes silently.
                            if (fragment.isPageVisible) {
                                MarginWarningDialogs.showInsufficientFundsDialog(
                                    fragment.hostContext,
                                    ServiceLocator2.getInstance().userProvider,
                                    null
                                )
                            }
                        }
                        -1013 -> ToastUtils.show(fragment.getString(R.string.create_order_notick))
                        20028 -> {
                            // With no host activity, the dormant-account dialog is skipped.
                            fragment.activity?.let { activity ->
                                OpenStreamDialog(
                                    activity,
                                    NavigationTarget.GO_TO_RELEASE_DORMANT
                                ).show()
                            }
                        }
                        -1062 -> {
                            if (fragment.isPageVisible) {
                                // The leverage dialog needs four things: a visible page, an
                                // instrument on the order panel, non-empty dynamic leverages and a
                                // top activity. If any one is missing, nothing is shown.
                                val model = fragment.binding?.orderPanel?.instrumentInfo
                                if (model != null) {
                                    val leverages = model.dynamicLeverages
                                    // The leverage dialog only makes sense when the instrument has dynamic leverages
                                    if (!leverages.isNullOrEmpty()) {
                                        val topActivity = ActivityStackManager.getInstance().topActivity
                                        if (topActivity != null) {
                                            TradeActions.showDynamicLeverageDialog(topActivity, true, model, null)
                                        }
                                    }
                                }
                            }
                        }
                        else -> ToastUtils.show(result.message)
                    }
                }
                Unit
            }
            10 -> {
                val fragment = target as TradeContentFragment
                // Kind 10 feeds a trade category page into TradeContentFragment. p1 may be null.
                val page = p1 as com.zalnotix.module.trade.trade.vm.CategoryPageItem?
                if (fragment.loadedFromCache && fragment.items.isNotEmpty()) {
                    // Runs only the first time data arrives while items loaded from cache exist.
                    // The flag is cleared and the loading layout shows content.
                    fragment.loadedFromCache = false
                    fragment.binding?.loadingLayout?.setStatus(0)
                }
                fragment.adapter?.apply {
                    // isLoadMore picks between replacing the list (refresh) and appending a page.
                    if (!fragment.isLoadMore) {
                        // A refresh first removes any footer from the previous list, so only the
                        // checks below decide whether the new list gets one.
                        fragment.footerView?.let {
                            removeFooterView(it)
                            fragment.footerView = null
                        }
                        fragment.items = page?.items ?: arrayListOf()
                        if (fragment.items.isNotEmpty()) {
                            // A page count below 20, such as 12, marks a short last page and adds
                            // the footer. Popular tabs add it for any non-empty list. A null count
                            // is taken as 20, which adds no footer.
                            val shouldAddFooter = (page?.count ?: 20) < 20
                            if (fragment.isPopular || shouldAddFooter) {
                                fragment.addSafeFooter()
                            }
                        }
                        setNewData(fragment.items)
                        // The adapter is attached to the recycler view for the tab code on every
                        // refresh, after the new data is set.
                        fragment.attachAdapter(fragment.adapter, fragment.binding?.recyclerView, fragment.tabCode)
                        // With no tracked change, the status reflects emptiness (1 for no items)
                        // and onListUpdated gets false. Otherwise the status is forced to 0 and
                        // onListUpdated gets true.
                        if (fragment.changeTracker.isUnChange()) {
                            fragment.binding?.loadingLayout?.setStatus(
                                if (fragment.items.isEmpty()) 1 else 0
                            )
                            fragment.onListUpdated(false, fragment.binding?.recyclerView)
                        } else {
                            fragment.binding?.loadingLayout?.setStatus(0)
                            fragment.onListUpdated(true, fragment.binding?.recyclerView)
                        }
                    } else if (page != null) {
                        addData(page.items)
                        // When appending, a count below 20 or a null page marks no more data and
                        // adds the footer. A full page of 20 only finishes the load.
                        if (page.count < 20) {
                            fragment.binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                            fragment.addSafeFooter()
                        } else {
                            fragment.binding?.refreshLayout?.finishLoadMore(true)
                        }
                    } else {
                        fragment.binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                        fragment.addSafeFooter()
                    }
                    fragment.items.size
                    // When both stored visible positions are 0, the visible symbols are
                    // subscribed. Otherwise the full symbol subscription runs.
                    if (fragment.firstVisiblePosition == 0 && fragment.lastVisiblePosition == 0) {
                        fragment.subscribeVisibleSymbols()
                    } else {
                        fragment.subscribeSymbols()
                    }
                }
                // The tap hint is added only for a popular tab whose page has items, while the
                // trade item flag is 0 and the "click_anim_closed" flag is unset.
                if (fragment.isPopular && page != null && page.items.isNotEmpty()) {
                    val manager = CommonFlagManager.shareManager()
                    if (manager.getTradeItemFlag() == 0 &&
                        !KeyValueStore.getBooleanFlag(4, "click_anim_closed", false)
                    ) {
                        fragment.activity?.let { activity ->
                            if (ActivityStackManager.isActivityAlive(activity)) {
                                // binding!! throws if the view is already gone, even though the
                                // activity is alive.
                                val binding = fragment.binding!!
                                // The "animView" tag lookup keeps a single hint: it is added only
                                // when no view with that tag is already in contentLayout.
                                if (binding.contentLayout.findViewWithTag<View>("animView") == null) {
                                    val tradeAnimView = TradeClickAnimView(activity).apply {
                                        tag = "animView"
                                        setOnCloseClickListener(TradeContentRetryListener(fragment))
                                    }
                                    // -2 is LayoutParams.WRAP_CONTENT for both sides. The hint is
                                    // pinned to the start and top of tradeLoadingLayout, offset by
                                    // the base60dp top and base16dp start dimensions.
                                    val params = ConstraintLayout.LayoutParams(-2, -2).apply {
                                        startToStart = R.id.tradeLoadingLayout
                                        topToTop = R.id.tradeLoadingLayout
                                        topMargin = ViewUtils.dimenToPixelSize(R.dimen.base60dp)
                                        marginStart = ViewUtils.dimenToPixelSize(R.dimen.base16dp)
                                    }
                                    binding.contentLayout.addView(tradeAnimView, params)
                                }
                            }
                        }
                    }
                }
                Unit
            }
            11 -> {
                val fragment = target as TradeFavoriteFragment
                // Kind 11 passes the category page to the favourites fragment.
                val page = p1 as com.zalnotix.module.trade.trade.vm.CategoryPageItem?
                if (fragment.binding != null) {
                    FewFavoriteRecView.defaultIndex
                    // Favourites are bound to the few-favourites view only when a binding exists
                    // and the "never_recommend" flag is unset. applyListData runs in every case
                    // with true.
                    if (!KeyValueStore.getBooleanFlag(4, "never_recommend", false)) {
                        fragment.binding?.fewFavoriteView?.bindFavourites(FavouriteWatchlist.getInstance().loadFavourites())
                    }
                }
                fragment.applyListData(page, true)
                Unit
            }
            12 -> {
                val controller = target as Controller
                val restart = p1 as Boolean?
                com.ixrerex.core.g.a(controller, restart)
            }
            13 -> {
                // Kind 13 takes target as an untyped one-argument function. It calls it with what
                // buildResultJson returns for 1, false and the Boolean in p1, drops the result and
                // yields Unit.
                val callback = target as Function1<Any?, Any?>
                val restart = p1 as Boolean?
                callback.invoke(DeepLinkHandler.buildResultJson(1, false, restart))
                Unit
            }
            14 -> {
                CDNCache.a(target as com.ixrerex.core.cdn.l_2, p1 as String)
            }
            16 -> {
                val activity = target as EmailBindActivity
                val email = p1 as String
                // emailBound is cleared before the email is put into the input and the status
                // check runs, so the check starts from an unbound state.
                activity.emailBound = false
                (activity.binding as com.zalnotix.module.user.databinding.ActivityEmailBindBinding).emailInput.setEmail(email)
                activity.checkEmailStatus()
                Unit
            }
            17 -> {
                MrzDataModel.c(target as MrzDataModel, p1 as String)
            }
            18 -> {
                val fragment = target as FeedForYouFragment
                val newData = p1 as List<ForYouMultipleItem>
                // On the first load, the opportunity handler is invoked. On later loads, the data
                // handler is. Either is skipped when null.
                if (fragment.isFirstLoad) {
                    val opportunityHandler = fragment.opportunityHandler as OpportunityRefreshCallback?
                    opportunityHandler?.invoke()
                } else {
                    val dataHandler = fragment.dataHandler as Callback?
                    dataHandler?.invoke()
                }
                fragment.adapter?.apply {
                    // Items of type 3 are treated as calendar items. Without any, the list
                    // replaces the adapter data on the first load and is appended after that.
                    val calendarItems = newData.filter { it.getItemType() == 3 }
                    if (calendarItems.isEmpty()) {
                        if (fragment.isFirstLoad) {
                            setNewData(newData)
                        } else {
                            addData(newData)
                        }
                    } else {
                        // The last item after sorting with ModeComparator(2) supplies the
                        // timestamp. A missing item, info, calendar content or time gives 0.
                        val latest = calendarItems.sortedWith(ModeComparator(2)).lastOrNull()
                        val timestamp = latest
                            ?.getInfo()
                            ?.calendarContent
                            ?.time
                            ?.toLong()
                            ?: 0L
                        // When calendar items are present, the adapter is not updated here. The
                        // fragment, the adapter and the data go to the ForYouResultHandler passed
                        // to the calendar query, together with the permission flag and timestamp.
                        DeepLinkHandler.queryCalendarEvents(
                            fragment.calendarPermissionGranted,
                            timestamp,
                            ForYouResultHandler(fragment, 0, this, newData)
                        )
                    }
                }
                fragment.binding?.apply {
                    // Empty status only when an adapter exists and holds an empty list
                    val adapter = fragment.adapter
                    // Traced through: no adapter gives 1, an adapter with an empty list gives 1,
                    // an adapter with null data gives 0 (the null is not true), and five items
                    // give 0.
                    val state = if (adapter != null && adapter.data?.isEmpty() != true) 0 else 1
                    loadingLayout.setStatus(state)
                }
                Unit
            }
            19 -> {
                val faceScanPart = target as FaceScanPart
                val facePictures = p1 as List<*>?
                FaceScanPart.a(faceScanPart, facePictures)
            }
            else -> {
                // Any other kind fills a descriptor: target is the polymorphic serializer and p1
                // the registry that receives the elements.
                val serializer = target as PolymorphicTypeSerializer<Any>
                val jsonType = p1 as JsonTypeRegistry
                jsonType.addElement("type", d2_2.b)
                // The "value" element is a contextual descriptor named after the base class: a
                // base class whose typeName() is Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                jsonType.addElement(
                    "value",
                    DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + serializer.baseClass.typeName() + ">", DescriptorKind.Contextual, emptyArray())
                )
                // The serializer's annotations are set on the registry after both elements are
                // added.
                jsonType.annotations = serializer.annotations
                Unit
            }
