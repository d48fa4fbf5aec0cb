/*
 * Adapts one target object and an int kind to several callback interfaces: a file callback, an
 * execute that may return a value, a list load-more listener and an item-child click listener.
 * Every method casts the shared target to the type its role expects, so a target paired with the
 * wrong role fails with a ClassCastException only when that callback fires. The kind picks the
 * branch in execute and onLoadMoreRequested, while the file and click callbacks ignore it.
 */
package app.web.bridge

import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import java.io.File
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnotix.app.widgets.HomeOperationBaseView
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.trade.search.view.RankContentFragment
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.zalnotix.module.core.constants.NavigationTarget
import event.EventMessage
import app.popup.LoginFlow
import app.util.KeyValueStore
import java.util.Locale

/**
 * Roles of [CallbackDispatcher] that nothing constructs, kept as the first commit had them (left out
 * of the build: README).
 */
class CallbackDispatcherOtherCases(
    val target: Any,
    val kind: Int,
) : l1.f_2.a_2, m3.a_2.a_3<Any?>,
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * The model is built once from the file and shared by every handler; a null model skips them
     * all. Each rule file name joins the handler's a and d values, so a = "x" and d = "2" gives
     * "x_2_rule".
     */
    override fun a(file: File) {
        // Only the List type is checked here; each element is cast to TaskHandler as the loop
        // reads it.
        val handlers = target as List<ModelManager.TaskHandler>
        val model = Model.build(file)
        if (model != null) {
            for (handler in handlers) {
                val ruleFileName = "${handler.a}_${handler.d}_rule"
                ModelManager.TaskHandler.a(handler.c, ruleFileName, androidx.camera.core.n0_2(9, handler, model))
            }
        }
    }

    override fun execute(): Any? {
        // Kind 2 returns the result of h(); every other kind calls i.a() and falls through to
        // return null.
        when (kind) {
            2 -> {
                return (target as l3.c_2).h()
            }
            else -> {
                (target as k3.j_2).i.a()
            }
        }
        return null
    }

    // RequestLoadMoreListener kind 19 (RankContentFragment: it now loads more through its own lambda)
    override fun onLoadMoreRequested() {
        // Only kind 19 responds; any other kind ignores the request.
        when (kind) {
            19 -> {
                val fragment = target as RankContentFragment
                fragment.isLoadingMore = true
                fragment.pageIndex++
                val vm = fragment.rankVm
                if (vm != null) {
                    val rankType = fragment.rankType
                    // "All", in any case, becomes an empty filter, and other types are lowercased
                    // with Locale.ROOT so the result does not depend on the device language, so
                    // "Forex" becomes "forex".
                    val filter = (if (fragment.type.equals("All", true)) "" else fragment.type).lowercase(Locale.ROOT)
                    vm.loadRankList(fragment.pageIndex, fragment.pageSize, rankType, filter)
                }
            }
        }
    }

    // HomeOperationBaseView's task click (the view now wires its own lambda)
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        val operationView = target as HomeOperationBaseView
        // Throws if position is outside taskList, and nothing at all happens for an item that
        // cannot act.
        val item = operationView.taskList[position]
        if (item.isCanAction) {
            KeyValueStore.putBoolean("show_op_finger_guide", true, false)
            com.google.android.gms.internal.fido.UserManager.getInstance()
            // Read before branching but used only by type 0 items, which need a stored user model.
            val hasUser = KeyValueStore.containsKey("USER_MODEL")
            val itemType = item.getItemType()
            // A non-zero item type takes the trade route; type 0 falls through to the account-task
            // route.
            if (itemType != 0) {
                val symbolConditionCode = item.tradeTasks?.symbolConditionCode
                if (symbolConditionCode != null && symbolConditionCode.length != 0) {
                    val manager = TradeDataManager.shareManager()
                    if (symbolConditionCode.length != 0) {
                        val list = manager.getTabs()
                        if (!list.isEmpty()) {
                            // Matches without regard to case, so the code "gold" matches a tab
                            // code "GOLD_SPOT"; an empty tab list skips the search entirely.
                            val matchedTab = list.firstOrNull {
                                it.tabCode.lowercase(Locale.ROOT).contains(symbolConditionCode.lowercase(Locale.ROOT))
                            }
                            // With no matching tab the instrument's details page opens; a match or
                            // an empty tab list continues to the trade page route below.
                            if (matchedTab == null) {
                                HomeOperationBaseView.trackEvent("native", "instrument_$symbolConditionCode", "go_trade")
                                TradeDetailsActivity.launch(
                                    operationView.context,
                                    symbolConditionCode,
                                    "Home",
                                    "Op_Activity"
                                )
                                return
                            }
                        }
                    }
                    val url = "https://app.example/trade_page?child=$symbolConditionCode"
                    HomeOperationBaseView.trackEvent("native", "trade_page", "go_trade")
                    PageRouteManager2.instance.navigate(operationView.context, url)
                    return
                }
                // A trade item with a null or empty symbol code only posts event 1 and tracks the
                // trade page.
                EventMessage.postEvent(1)
                HomeOperationBaseView.trackEvent("native", "trade_page", "go_trade")
                return
            }
            if (!hasUser) {
                HomeOperationBaseView.trackEvent("native", "sign_up", "go_register")
                LoginFlow.navigateToLogin(operationView.context)
                return
            }
            // A null or unrecognised taskType does nothing more; "riskAssessment" and
            // "information" share the same tracking and dialog.
            when (item.accountCurrentTask?.taskType) {
                "deposited" -> {
                    HomeOperationBaseView.trackEvent("link", "deposit_page", "go_deposit")
                    operationView.showDialog(NavigationTarget.GO_TO_DEPOSIT)
                }
                "riskAssessment", "information" -> {
                    HomeOperationBaseView.trackEvent("link", "open_live", "go_info")
                    operationView.showDialog(NavigationTarget.GO_TO_OPEN_LIVE)
                }
                "authentication" -> {
                    HomeOperationBaseView.trackEvent("link", "open_live", "go_kyc")
                    operationView.showDialog(NavigationTarget.GO_TO_ID_VERIFICATION)
                }
            }
        }
    }
}
