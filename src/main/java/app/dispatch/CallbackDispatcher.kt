/*
 * Routes one callback argument to a screen, view or view-model action picked by the integer kind
 * fixed at construction, with target as the receiver that branch casts to. A caller builds a
 * dispatcher from a target and a kind, then passes it wherever a one-argument function is
 * expected. Each invoke call casts target and p1 to the types that kind expects and performs one
 * action, such as setting adapter labels, posting an error to a state holder, styling a TextPaint
 * or switching a pager page. The dispatcher itself holds only its two constructor values, so
 * repeated calls share no state beyond what the target holds.
 */
package app.dispatch

import android.app.Activity
import com.zalnotix.module.base.widgets.LoadingLayout
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnotix.app.home.view.RiserFallerFragment
import com.zalnotix.app.opportunity.view.StrategyContentFragment
import com.zalnotix.app.opportunity.view.StrategyEntryFragment
import com.zalnotix.app.opportunity.view.TecIndicatorContentFragment
import com.zalnotix.app.opportunity.vm.TecIndicatorVM
import com.zalnotix.app.opportunity.model.StrategyInfo
import com.zalnotix.app.opportunity.model.TecIndicatorInfo
import com.zalnotix.app.splash.view.GuideActivity
import com.zalnotix.app.splash.view.SplashActivity
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.model.UnionHostData
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.widgets.AspectRatioImageView
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.gpt.GptAnalysisViewModel
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.market.view.ChartHightSettingActivity
import com.zalnotix.module.trade.search.model.RankPage
import com.zalnotix.module.trade.search.view.RankFragment
import com.zalnotix.module.trade.search.vm.SearchVM
import com.zalnotix.module.trade.trade.view.PositionsCloseChartFragment
import com.zalnotix.module.user.mine.view.MineFragment
import com.zalnotix.module.user.setting.security.view.VerifyEmailMobileActivity
import app.action.WebUrls
import kotlin.jvm.functions.Function0
import app.kline.KLineChartPresenter
import com.github.jalvitra.klinechart.KLineEntity
import app.locale.Language
import app.ui.callbacks.OpenStreamDialog
import app.util.LanguageUtils

/**
 * A [Function1] whose behaviour is selected by [kind]; [target] is the object the callback acts on.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) :
    Function1<Any?, Any?> {

    /**
     * Each kind expects its own types for target and p1, and a mismatch throws ClassCastException.
     * Any other kind does nothing. Side-effect branches
     * return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 may be null, and a null load state falls to the empty arm, as does any state other
        // than Loading and Error, leaving the layout unchanged.
        2 -> {
            val strategyContentFragment = target as StrategyContentFragment
            val loadState = p1 as StateLiveData.LoadState?

            when (loadState) {
                StateLiveData.LoadState.Loading -> {
                    val adapter = strategyContentFragment.adapter
                    // Only show the loading state while nothing is displayed yet
                    if (adapter == null || (adapter.data ?: emptyList()).isEmpty()) {
                        strategyContentFragment.binding?.loadingLayout?.setStatus(LoadingLayout.LOADING)
                    }
                }

                // Unlike Loading, Error replaces the status even when rows are already displayed.
                StateLiveData.LoadState.Error -> strategyContentFragment.binding?.loadingLayout?.setStatus(LoadingLayout.ERROR)
                else -> {}
            }

            Unit
        }

        // Labels are looked up by each item's symbol, so a symbol missing from the map sets that
        // item's label to null, clearing any earlier one. A null adapter skips the whole update.
        3 -> {
            val fragment = target as StrategyEntryFragment
            val labels = p1 as Map<*, *>

            fragment.adapter?.apply {
                data.forEach { item ->
                    item as StrategyInfo
                    item.operationLabel = labels[item.symbol] as String?
                }
                // The list is redrawn once, after every label has been assigned.
                notifyDataSetChanged()
            }

            Unit
        }

        // Same steps as kind 3, but the adapter's items must be TecIndicatorInfo.
        4 -> {
            val fragment = target as TecIndicatorContentFragment
            val labels = p1 as Map<*, *>

            fragment.adapter?.apply {
                data.forEach { item ->
                    item as TecIndicatorInfo
                    item.operationLabel = labels[item.symbol] as String?
                }
                notifyDataSetChanged()
            }

            Unit
        }

        // p1 must be a non-null Throwable, because the cast rejects null, and the posted text
        // comes from ThrowableMessages rather than from the throwable directly.
        5 -> {
            val viewModel = target as TecIndicatorVM
            viewModel.indicatorsState.postError(
                ThrowableMessages.getMessage(p1 as Throwable),
                false
            )
            Unit
        }

        6 -> {
            val activity = target as GuideActivity
            // The saved language name is turned into a Language and then its type, which selects
            // the privacy policy URL, so the page follows the stored app language.
            val privacyPolicyUrl =
                WebUrls.getPrivacyPolicyUrl(
                    Language.fromTypeName(LanguageUtils.getSavedLanguage(activity)).type
                )
            WebActivity.startActivity(activity, privacyPolicyUrl)
            Unit
        }

        7 -> {
            val activity = target as SplashActivity
            // p1 must be non-null, since the cast is to a non-null UnionHostData.
            activity.applyAvailableHost(p1 as UnionHostData)
            Unit
        }

        8 -> {
            val viewModel = target as GptAnalysisViewModel
            viewModel.tabs.postError(
                ThrowableMessages.getMessage(p1 as Throwable),
                false
            )
            Unit
        }

        9 -> {
            val viewModel = target as SearchVM
            viewModel.materialList.postError(
                ThrowableMessages.getMessage(p1 as Throwable),
                false
            )
            Unit
        }

        10 -> {
            val fragment = target as PositionsCloseChartFragment
            val info = p1 as QuotationInfo

            // A quotation arriving before the user has picked an interval is dropped, not kept for
            // later.
            if (fragment.intervalPickedByUser) {
                fragment.klineDataLoader?.pushQuotation(info)
            }

            Unit
        }

        // Kinds 14 and 16 do the same styling and differ only in the declared target type, Context
        // here and Activity in kind 16.
        14 -> {
            val context = target as Context
            val textPaint = p1 as TextPaint

            textPaint.isUnderlineText = false
            textPaint.color = ContextCompat.getColor(context, R.color.color_B1)
            Unit
        }

        16 -> {
            val activity = target as Activity
            val textPaint = p1 as TextPaint

            textPaint.isUnderlineText = false
            textPaint.color = ContextCompat.getColor(activity, R.color.color_B1)
            Unit
        }

        17 -> {
            val fragment = target as MineFragment
            val withPoa = p1 as Boolean

            val activity = fragment.activity
            // This local target shadows the constructor property for the rest of this branch. For
            // example, p1 true opens the dialog with the POA verification target.
            val target =
                if (withPoa) NavigationTarget.GO_TO_ID_VERIFICATION_POA else NavigationTarget.GO_TO_ID_VERIFICATION

            OpenStreamDialog(activity, target).show()
            Unit
        }

        18 -> {
            val fragment = target as RiserFallerFragment
            val rankType = p1 as String
            // The rank type is stored before the length check, so an empty string is still
            // recorded but leaves the pager where it is.
            fragment.currentRankType = rankType

            if (rankType.length > 0) {
                // The comparison ignores case, so "Popular_Top_Risers" selects page 0, while any
                // other non-empty value, such as "popular_top_fallers", selects page 1.
                val isEqual = rankType.equals(
                    "popular_top_risers", true
                )

                // The non-null assertion throws if the binding is gone when a non-empty rank type
                // arrives.
                fragment.binding!!.instrumentRankVP.setCurrentItem(
                    if (isEqual) 0 else 1
                )
            }

            Unit
        }

        19 -> {
            val imageView = target as AspectRatioImageView
            // A null drawable clears the image.
            imageView.setImageDrawable(p1 as Drawable?)
            Unit
        }

        21 -> {
            val presenter = target as KLineChartPresenter
            val list = p1 as List<*>
            // The element cast is unchecked, so a wrong element type only fails when the listener
            // reads an item. A null listener skips the call.
            presenter.listener?.loadKLinesHistory(list as List<KLineEntity>)
            Unit
        }

        22 -> {
            val activity = target as ChartHightSettingActivity
            // p1 is a percentage, so 150f becomes a scale of 1.5f. The scale is applied before the
            // layout is posted so that the layout uses the new value.
            activity.applyChartScale((p1 as Float) / 100)
            activity.postDelayedLayout(0L)
            Unit
        }

        // Kind 24 ignores p1 and returns whatever the wrapped function returns instead of Unit.
        24 -> (target as Function0<*>).invoke()
        25 -> {
            val activity = target as VerifyEmailMobileActivity
            // The mode is set before refreshUi so that the refresh reads the new value.
            activity.isEmailMode = p1 as Boolean
            activity.refreshUi()
            Unit
        }

        26 -> {
            val fragment = target as RankFragment
            // p1 may be null, and a null page is handled below as an empty result.
            val page = p1 as RankPage?

            val itemList = fragment.itemList
            val rankAdapter = fragment.rankAdapter

            if (rankAdapter != null) {

                // itemList is cleared and refilled in place, and only when rankAdapter exists;
                // otherwise it keeps its old contents. A null page or a null resultList leaves it
                // empty, which hides viewAllLayout and sets loading status EMPTY. Any items set
                // SUCCESS.
                itemList.clear()
                val list = page?.resultList
                if (list == null) {
                    ArrayList<RankPage.RankItem>()
                } else {
                    list
                }.let { itemList.addAll(it) }

                // The fragment's own itemList instance is passed, not a copy.
                rankAdapter.setNewData(itemList)
                fragment.binding?.cslViewAll?.visibility =
                    if (itemList.isNotEmpty()) View.VISIBLE else View.GONE

                fragment.binding?.tradeLoadingLayout
                    ?.setStatus(
                        if (itemList.isEmpty()) LoadingLayout.EMPTY
                        else LoadingLayout.SUCCESS
                    )

                // Reached only when rankAdapter exists, after the list, visibility and status have
                // been updated.
                fragment.reportRankSymbols()
            }

            Unit
        }

        // Kinds 0, 1, 11, 12, 13, 15, 20, 23 and the old else arm: CallbackDispatcherOtherCases.kt (not built).
        else -> Unit
    }
}
