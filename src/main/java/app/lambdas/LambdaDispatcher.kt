/*
 * Runs one of several callback bodies from a single `Function1` class, picked by `kind`. Each arm
 * casts the captured `target` and the incoming argument to fixed types and then does one of three
 * things: updates a fragment, dialog or activity; posts to a view model; or answers a yes/no test.
 * No state is shared between arms, and each call reads only `target`, `kind` and `p0`. A caller
 * must pair each kind with matching types, because a mismatched `as` cast throws
 * `ClassCastException`.
 */
package app.lambdas

import android.text.TextPaint
import com.zalnotix.module.base.widgets.LoadingLayout
import android.view.View
import app.action.WebUrls
import app.camera.upload.FavouriteWatchlist
import app.util.ActivityStackManager
import app.util.NumberFormatter
import app.util.ToastUtils
import analytics.EventTracker
import locator.ServiceLocator2
import com.ixrerex.core.util.isNotNullOrEmpty
import com.zalnotix.app.opportunity.view.StrategyEntryFragment
import com.zalnotix.app.splash.view.OnboardFragment
import com.zalnotix.app.splash.view.SplashActivity
import com.zalnotix.easybridge.ResultCallBack
import com.zalnotix.module.base.jetp.StateLiveData.LoadState
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.model.UnionHostData
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.information.news.model.AiSummaryInfo
import com.zalnotix.module.information.news.model.NewInfo2
import com.zalnotix.module.information.news.view.AiSummaryHelper
import com.zalnotix.module.information.news.view.InstrumentNewsFragment
import com.zalnotix.module.information.news.vm.InstrumentNewsVM
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog
import com.zalnotix.module.core.model.MaterialResponseInfo
import com.zalnotix.module.trade.search.view.RankContentFragment
import com.zalnotix.module.trade.search.view.RankFragment
import com.zalnotix.module.trade.search.view.SearchFragment
import com.zalnotix.module.trade.strategy.StrategyDetailActivity
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment
import com.zalnotix.module.trade.trade.view.TradeRecFragment
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import com.zalnotix.module.trade.trade.vm.TradeMarketVM
import com.zalnotix.module.trade.widgets.MiNumberInputLambda
import com.zalnotix.module.user.dialog.ChangeEmailAddressDialog
import com.zalnotix.module.user.dialog.EmailRestrictedDialog
import com.zalnotix.module.user.dialog.ReleaseDormantDialog
import com.zalnotix.module.user.funds.DemoFundsDialog
import com.zalnotix.module.user.setting.security.view.NetworkDetectionActivity
import java.math.BigDecimal
import java.math.RoundingMode
import org.json.JSONObject

/**
 * Shared single-argument callback; [kind] selects which callback body runs against [target].
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 returns a Boolean and kind 15 returns null. Every other arm returns Unit, and so does
     * any kind with no arm of its own, which makes it a silent no-op.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 is a predicate over `OrderDetailsInfo`. It is true only when `orderInfo`
                // is present and its `instrumentSymbol` equals the captured symbol. A null
                // `orderInfo` falls through the elvis to false.
                val symbol = target as String
                (p0 as OrderDetailsInfo).orderInfo?.let {
                    if (it.instrumentSymbol == symbol) {
                        return@invoke true
                    }
                    return@invoke false
                } ?: false
            }

            1 -> {
                val fragment = target as StrategyEntryFragment
                // A null tab key is stored as an empty string. The key is assigned before
                // `loadStrategies(false)` runs, so the reload reads the new key.
                fragment.tabKey = p0 as String? ?: ""
                fragment.loadStrategies(false)
                Unit
            }

            2 -> {
                val fragment = target as OnboardFragment
                val textPaint = p0 as TextPaint
                textPaint.color =
                    fragment.activity?.getColor(com.zalnotix.mobile.R.color.color_T1) ?: return@invoke Unit
                Unit
            }

            3 -> {
                val activity = target as SplashActivity
                activity.applyAvailableHost(p0 as UnionHostData)
                Unit
            }

            4 -> {
                val viewModel = target as InstrumentNewsVM
                // Both halves of the content pair are set to null in one assignment, so observers
                // never see a half-cleared value.
                viewModel.informationContent.value = null to null
                Unit
            }

            5 -> {
                val fragment = target as SymbolPortraitFragment
                // The Boolean may be null; it is passed to `toggle` unchanged.
                fragment.binding?.eflNoticeRoot?.toggle(p0 as Boolean?)
                Unit
            }

            7 -> {
                val fragment = target as TradeRecFragment
                when (p0 as LoadState?) {
                    LoadState.Loading -> {
                        // The full loading state is shown only when `showLoading` is set and no
                        // recommendations are held yet. A refresh over existing data therefore
                        // does not cover the list.
                        if (fragment.showLoading && fragment.favRecDataList.isEmpty()) {
                            fragment.binding?.tradeLoadingLayout?.setStatus(LoadingLayout.LOADING)
                        }
                    }

                    LoadState.Error -> {
                        // On error the layout is hidden first, then its status is set to ERROR.
                        fragment.binding?.tradeLoadingLayout?.setVisibility(View.GONE)
                        fragment.binding?.tradeLoadingLayout?.setStatus(LoadingLayout.ERROR)
                    }

                    else -> Unit
                }
                Unit
            }

            8 -> {
                val viewModel = target as TradeContentViewModel
                // The throwable, which may be null, is turned into a message by
                // `ThrowableMessages` and posted as an error with the flag false. Kind 9 does the
                // same for the deposit guide data.
                viewModel.tradeListLiveData.postError(
                    ThrowableMessages.getMessage(
                        p0 as Throwable?
                    ), false
                )
                Unit
            }

            9 -> {
                val viewModel = target as TradeMarketVM
                viewModel.depositGuideLiveData.postError(
                    ThrowableMessages.getMessage(
                        p0 as Throwable?
                    ), false
                )
                Unit
            }

            10 -> {
                val dialog = target as ChangeEmailAddressDialog
                val result = p0 as Pair<*, *>
                try {
                    // The result can arrive after the dialog's activity has finished, so the arm
                    // stops when `isActivityAlive` reports false or throws. A null activity gives
                    // `null == false`, which is false, so processing continues in that case.
                    if (dialog.activity?.let { ActivityStackManager.isActivityAlive(it) } == false) {
                        return@invoke Unit
                    }
                } catch (e: Exception) {
                    return@invoke Unit
                }
                // The pair carries an optional error code first and an email second. A null code
                // means the change succeeded.
                val errorCode = result.first as Int?
                val email = result.second as String?
                when {
                    errorCode == null -> {
                        // On success the email must be non-null for the `!!`. `onSubmit` runs
                        // before the dismiss, and `dismissAllowingStateLoss` avoids the exception
                        // a plain dismiss throws after instance state is saved.
                        dialog.onSubmit.invoke(email!!)
                        dialog.dismissAllowingStateLoss()
                    }

                    // Code 20002 keeps the dialog open and shows the duplicate-email message.
                    errorCode == 20002 -> {
                        dialog.showErrorToast(com.zalnotix.module.user.R.string.error_email_duplicate)
                    }

                    else -> {
                        // Any other non-null code needs a context. Without one nothing is shown or
                        // tracked; with one the restricted dialog opens and the event is logged.
                        val context = dialog.context ?: return@invoke Unit
                        EmailRestrictedDialog(context).show()
                        EventTracker.trackEvent(
                            "verify_email_limit",
                            "show",
                            elementId = ""
                        )
                    }
                }
                Unit
            }

            11 -> {
                val dialog = target as ReleaseDormantDialog
                dialog.activity?.let {
                    // Only when the dialog is attached: the online chat page opens first, then the
                    // verification state is reset.
                    WebActivity.startActivity(it, WebUrls.getOnlineChatUrl(), false)
                    dialog.resetVerification()
                }
                Unit
            }

            12 -> {
                val dialog = target as DemoFundsDialog
                // Loading is dismissed before the early context return, so the spinner closes even
                // when nothing else happens.
                dialog.dismissLoading()
                val context = dialog.context ?: return@invoke Unit
                // A null or empty input gives no amount. Otherwise the input is rounded to
                // `decimalScale` places with HALF_DOWN, so "1.235" at scale 2 becomes 1.23, while
                // "1.236" becomes 1.24.
                val formattedAmount = dialog.amountInput
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { BigDecimal(it).setScale(dialog.decimalScale, RoundingMode.HALF_DOWN) }
                    ?.let { NumberFormatter.formatWithDefaults(it, false) }
                val successMessage = formattedAmount?.let { amount ->
                    when (dialog.operationType) {
                        0 -> String.format(context.getString(com.zalnotix.module.user.R.string.add_demo_funds_success), amount)
                        1 -> String.format(context.getString(com.zalnotix.module.user.R.string.deduct_demo_funds_success), amount)
                        else -> String.format(context.getString(com.zalnotix.module.user.R.string.reset_demo_funds_success), amount)
                    }
                }
                // Without a message, the dialog stays open, and no tracking or service stop
                // happens.
                if (successMessage != null) {
                    dialog.trackEvent("click", "success")
                    // The trade service is stopped through the locator only if `tradeProvider` is
                    // non-null. The toast and dismiss happen either way once a message exists.
                    ServiceLocator2.getInstance().tradeProvider?.stopTradeService()
                    ToastUtils.show(successMessage)
                    dialog.dismissAllowingStateLoss()
                }
                Unit
            }

            13 -> {
                val dialog = target as OrderTimePickerDialog
                val hourPrefix = p0 as String
                // Keep the current minute/second when still offered for the new hour, else fall back to the first option.
                if (dialog.isAutoCloseOrder) {
                    // The auto-close path resolves minute and second against both the picker's
                    // stored hour prefix and the new one. A null picker info is bound as null.
                    val pickerInfo = dialog.autoCloseTimeInfo
                    dialog.bindAutoCloseSession(pickerInfo?.let { picker ->
                        val minuteOptions =
                            picker.getMinuteOptions(picker.hourPrefix, hourPrefix)
                        val selectedMinute = if (picker.selectedMinute in minuteOptions) {
                            picker.selectedMinute
                        } else {
                            minuteOptions.first()
                        }
                        val secondOptions = picker.getSecondOptions(
                            picker.hourPrefix,
                            hourPrefix,
                            selectedMinute
                        )
                        val selectedSecond = if (picker.selectedSecond in secondOptions) {
                            picker.selectedSecond
                        } else {
                            secondOptions.first()
                        }
                        // `copy` keeps every other picker field. Only the interaction time, which
                        // is now, and the resolved selected time change.
                        picker.copy(
                            interactionTime = System.currentTimeMillis(),
                            selectedTime = picker.resolveTime(
                                picker.hourPrefix,
                                hourPrefix,
                                selectedMinute,
                                selectedSecond
                            )
                        )
                    })
                } else {
                    // The trading-session path resolves day, hour and minute only; there is no
                    // seconds step.
                    val pickerInfo = dialog.tradeSessionInfo
                    dialog.bindTradingSession(pickerInfo?.let { picker ->
                        val selectedMinute = picker.selectedMinute
                        val selectedDay = picker.selectedDay
                        val minuteOptions = picker.buildMinuteOptions(selectedDay, hourPrefix)
                        val resolvedMinute = if (selectedMinute in minuteOptions) {
                            selectedMinute
                        } else {
                            minuteOptions.first()
                        }
                        picker.copy(
                            selectedTime = picker.toEpochMillis(
                                selectedDay,
                                hourPrefix,
                                resolvedMinute
                            ),
                            interactionTime = System.currentTimeMillis()
                        )
                    })
                }
                Unit
            }

            14 -> {
                (target as Function1<List<*>?, Unit>).invoke(p0 as List<*>?)
                Unit
            }

            15 -> {
                val callback = target as ResultCallBack
                callback.onResult(p0 as JSONObject?)
                // This arm returns null, where the others return Unit.
                return null
            }

            16 -> {
                val activity = target as NetworkDetectionActivity
                val hasNativeNetwork = p0 as Boolean
                // The upload is tagged "contactCS" or "notContactCS" according to the Boolean
                // argument, before the log file name is handled.
                EventTracker.trackActionEvent(
                    0,
                    "network_check_page",
                    "upload",
                    "uploadLog",
                    if (hasNativeNetwork) "contactCS" else "notContactCS",
                    null,
                    null
                )
                // The `MiNumberInputLambda` built from the activity and the flag is cast to
                // `(String) -> Unit` and given to `isNotNullOrEmpty` on `logFileName`.
                activity.logFileName.isNotNullOrEmpty(
                    MiNumberInputLambda(
                        activity,
                        hasNativeNetwork
                    ) as (String) -> Unit
                )
                Unit
            }

            17 -> {
                val fragment = target as InstrumentNewsFragment
                val payload = p0 as Pair<*, *>?
                val newsItems = (payload?.first as List<NewInfo2>?) ?: emptyList()
                val hasAiSummary = payload?.second as AiSummaryInfo?
                val hasContent = newsItems.isNotEmpty() || AiSummaryHelper.hasContent(hasAiSummary)
                fragment.completeCallback?.complete(hasContent)
                // 0 and 8 are `View.VISIBLE` and `View.GONE`. `completeCallback` is told first
                // whether any content exists.
                fragment.binding?.llContent?.setVisibility(if (hasContent) 0 else 8)
                if (hasContent) {
                    fragment.showAiSummary(hasAiSummary)
                    fragment.setNewsList(newsItems)
                } else {
                    // With no content, the cached summary and list are cleared directly, without
                    // calling `showAiSummary` or `setNewsList`.
                    fragment.aiSummary = null
                    fragment.newsList = emptyList()
                }
                Unit
            }

            18 -> {
                val fragment = target as RankContentFragment
                val loadState = p0 as LoadState?
                if (fragment.isLoadingMore) {
                    if (loadState == LoadState.Error) {
                        if (fragment.pageIndex > 1) {
                            // A failed page is rolled back so that a retry requests it again. For
                            // example, `pageIndex` 3 becomes 2, but page 1 is never lowered to 0.
                            fragment.pageIndex = fragment.pageIndex - 1
                        }
                        fragment.binding?.smartRl?.finishLoadMore(false)
                    }
                } else {
                    when (loadState) {
                        LoadState.Loading -> {
                            // The full-screen loading state appears only when no items are shown
                            // yet.
                            if (fragment.itemList.isEmpty()) {
                                fragment.binding?.loadingLayout?.setStatus(LoadingLayout.LOADING)
                            }
                        }

                        LoadState.Error -> {
                            fragment.binding?.loadingLayout?.setStatus(LoadingLayout.ERROR)
                        }

                        else -> Unit
                    }
                }
                Unit
            }

            19 -> {
                val fragment = target as RankFragment
                val isAddFavorite = p0 as Boolean
                val activity = fragment.activity
                if (isAddFavorite) {
                    val favouriteCount = FavouriteWatchlist.getInstance().loadFavourites().size
                    // The threshold `> 6` means seven or more saved favourites, counted after the
                    // add. Only then are the pending key set and the about page opened.
                    if (favouriteCount > 6) {
                        AppState.pendingKey = "share_favourite"
                        ServiceLocator2.getInstance().appProvider!!.openAboutPage(activity)
                    }
                }
                // The toast appears for both add and remove, whatever happened with the about
                // page.
                ToastUtils.show(
                    fragment.getString(
                        if (isAddFavorite) {
                            com.zalnotix.module.trade.R.string.add_success
                        } else {
                            com.zalnotix.module.trade.R.string.cancel_success
                        }
                    )
                )
                Unit
            }

            20 -> {
                val fragment = target as SearchFragment
                val materials = p0 as MutableList<MaterialResponseInfo.Content>?
                fragment.binding?.searchBanner?.setMaterialData(materials)
                fragment.binding?.searchDiscovery?.setMaterialData(materials)
                Unit
            }

            21 -> {
                val activity = target as StrategyDetailActivity
                activity.binding?.sourceImage?.setClickable(false)
                Unit
            }

            // Kinds 6, 22-24 and the old else arm: LambdaDispatcherOtherCases.kt (not built).
            else -> Unit
        }
    }
}
