/*
 * An abstract scrollable card that turns one newcomer activity record into a task list and drives
 * that list's clicks, scrollbar and header text. Each subclass supplies its views through the
 * abstract properties and calls bindClickListeners at construction. On each show it then calls
 * bindActivityInfo before setupRecyclerView, because setupRecyclerView scrolls to accountTaskStep
 * and its click handler indexes taskList by adapter position. taskList and accountStepList are
 * cleared and refilled in place on every bind. Every click path in the task list reports through
 * trackEvent before it routes to a page, the login flow or a dialog.
 */
package com.zalnotix.app.widgets

import locator.ServiceLocator2
import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicklisteners.MultiViewClickListener
import app.dispatch.DispatchRunnable
import app.dispatch.SdkInitTask
import app.security.listeners.ViewClickListener
import app.ui.callbacks.OpenStreamDialog
import app.ui.listener.ParentTouchListener
import app.util.ActivityStackManager
import app.popup.LoginFlow
import app.util.KeyValueStore
import com.google.android.gms.internal.fido.UserManager
import com.google.android.material.appbar.AppBarLayout
import com.zalnotix.app.home.adapter.HomeOpActivityBaseAdapter
import com.zalnotix.app.home.model.OpActivityMultipleItem
import com.zalnotix.mobile.R
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.model.ActivitiesNewComerInfo
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import event.EventMessage
import java.util.Locale
import trade.position.listeners.ViewClickDispatcher
import user.input.AccountCurrentTask
import user.newcomer.NewcomerTasks

abstract class HomeOperationBaseView(
    context: Context,
    attrs: AttributeSet?,
) : NestedScrollView(context, attrs) {

    companion object {
        /**
         * Static so that Java callers and the click handlers share one helper; only type, btn and
         * action vary, and the other tracker arguments are fixed.
         */
        @JvmStatic
        fun trackEvent(type: String, btn: String, action: String) {
            EventTracker.trackAdvertiseClick(0, "native", "home", type, btn, action, "open")
        }
    }

    /**
     * Any of these views may be null, and each use below goes through a safe call, so a missing
     * view just gets no listener or update.
     */
    abstract val customScrollbar: View?
    abstract val innerRecyclerView: RecyclerView?
    abstract val withdrawBtn: BoldTextView?
    abstract val topTitleView: View?
    abstract val viewDetailBtn: View?


    var activitiesInfo: ActivitiesNewComerInfo? = null
    /**
     * Taken from the account-step list through SdkInitTask.listFromEnd on bind; it is 0 when there
     * are no account steps.
     */
    var totalNewReward = 0
    /**
     * This is the last account step's amount only when the USER_MODEL flag is set, the user has
     * deposited and steps exist; otherwise it is 0.
     */
    var cashOutAmount = 0
    var mAdapter: HomeOpActivityBaseAdapter? = null
        private set
    /**
     * Stays -1 until the first bind, then holds the number of trade items.
     */
    var tradeTaskSize = -1
    var taskList: MutableList<OpActivityMultipleItem> = ArrayList()
    var accountStepList: MutableList<AccountCurrentTask> = ArrayList()
    /**
     * Stays -1 until bind; while it is negative, setupRecyclerView does not scroll.
     */
    var accountTaskStep = -1
    /**
     * Replaced on every bind by the UserManager symbol, which may be null; items receive it
     * through orEmpty.
     */
    var mCurrencySymbol: String? = "$"

    /**
     * Splits info into account steps and trade awards, computes the current step and the amounts,
     * then rebuilds taskList with account items first and trade items after.
     */
    fun bindActivityInfo(info: ActivitiesNewComerInfo) {
        // Read once here; it gates both the current-step calculation and the cash-out amount.
        val bUserModel: Boolean = KeyValueStore.getBoolean("USER_MODEL")
        mCurrencySymbol = UserManager.getInstance().getCurrencySymbol()
        activitiesInfo = info
        // A null taskInfo gives an empty step list, so both amounts below fall back to 0.
        val listAmount = info.taskInfo?.let {
            NewcomerTasks.buildTaskSteps(it)
        } ?: ArrayList()
        val listTrade = ArrayList<ActivitiesNewComerInfo.Award>()
        info.awards?.let { awards ->
            for (award in awards) {
                // Sets the flag on the award objects inside info itself, true only when
                // symbolConditionCode equals "XAUUSD" ignoring case.
                award.isPopularTask = "XAUUSD".equals(award.symbolConditionCode, ignoreCase = true)
                listTrade.add(award)
            }
        }
        // first holds the account steps; second holds a read-only copy of the awards.
        val taskSeparePair = Pair(listAmount, listTrade.toList())

        val tmpList = taskSeparePair.first
        // The list is refilled in place rather than replaced, so anything holding this list
        // reference sees the new steps.
        accountStepList.clear()
        accountStepList.addAll(tmpList)

        val taskInfo = info.taskInfo
        var currStep = 0
        // The step stays 0 unless the flag is set and taskInfo exists; a deposited user moves one
        // step further, so a computed index of 2 becomes 3.
        if (bUserModel) {
            taskInfo?.let {
                currStep = NewcomerTasks.getCurrentStepIndex(info, taskSeparePair.first, it)
                if (info.isDeposited) currStep += 1
            }
        }
        accountTaskStep = currStep
        // For example, with the flag set, deposited true and steps of 10, 20 and 50, cashOutAmount
        // is 50; clearing any one of the three conditions gives 0.
        cashOutAmount = if (bUserModel && info.isDeposited && taskSeparePair.first.isNotEmpty()) {
            taskSeparePair.first.last().amount
        } else {
            0
        }

        totalNewReward = if (taskSeparePair.first.isNotEmpty()) {
             (SdkInitTask.listFromEnd(1, taskSeparePair.first) as AccountCurrentTask).amount
        } else {
           0
        }

        // Account items are built with currStep and accountStatus, so the items can reflect
        // progress up to the current step.
        val accountItemList = OpActivityMultipleItem.assembleAccountItemList(
            taskSeparePair.first,
            info.accountStatus,
            currStep
        )
        // tradeTaskSize counts only the trade items, not the account items.
        val tradeItemList = OpActivityMultipleItem.assembleTradeItemList(taskSeparePair.second)
        tradeTaskSize = tradeItemList.size
        // Subclass adapters are built on this same list instance, so adapter positions line up
        // with the indices the click handler reads.
        taskList.clear()
        taskList.addAll(accountItemList)
        taskList.addAll(tradeItemList)
        // Every item receives the same symbol, and a null symbol becomes an empty string.
        for (item in taskList) {
            item.currencySymbol = mCurrencySymbol.orEmpty()
        }


    }

    /**
     * Wires the header, withdraw and detail clicks, and moves the custom scrollbar with the inner
     * list.
     */
    fun bindClickListeners() {
        topTitleView?.setOnClickListener(MultiViewClickListener(this, 5))
        withdrawBtn?.setOnClickListener(ViewClickDispatcher(this, 11))
        viewDetailBtn?.setOnClickListener(ViewClickListener(this, 9))
        innerRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                customScrollbar?.apply {
                    // The bar shows only while the user drags a list of 3 or more items; settling
                    // or idle hides it, so after a fling it disappears once the finger lifts.
                    val shouldShow = taskList.size >= 3 && newState == RecyclerView.SCROLL_STATE_DRAGGING
                    visibility = if (shouldShow) View.VISIBLE else View.GONE
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val recyclerView = innerRecyclerView ?: return
                val scrollbar = customScrollbar ?: return

                // 计算滚动比例
                val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()
                val verticalScrollExtent = recyclerView.computeVerticalScrollExtent()
                val verticalScrollRange = recyclerView.computeVerticalScrollRange()

                // Example: range 1000 and extent 400 leave 600 scrollable, and offset 300 gives
                // 0.5; with a 500 px list and a 100 px bar, the bar moves down 200 px. When the
                // content fits, the range is not positive and the bar stays at 0.
                val scrollableRange = verticalScrollRange - verticalScrollExtent
                val scrollPercent = if (scrollableRange > 0) verticalScrollOffset.toFloat() / scrollableRange else 0f

                // 更新滚动条位置
                val translationY = scrollPercent * (recyclerView.height -
                        scrollbar.height)
                scrollbar.setTranslationY(translationY)
            }
        })
    }


    /**
     * Installs a vertical layout manager and the adapter, scrolls to the current step, and routes
     * item child clicks by item type and task type.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupRecyclerView(rvTask: RecyclerView, adapter: HomeOpActivityBaseAdapter) {
        mAdapter = adapter
        rvTask.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvTask.isNestedScrollingEnabled = true
        mAdapter?.bindToRecyclerView(rvTask)
        // Skipped while accountTaskStep is still -1, that is, before bindActivityInfo has run.
        if (accountTaskStep >= 0) rvTask.scrollToPosition(accountTaskStep)
        // The list keeps its own drag gestures, as HomeNewComerActivityView's task list does.
        rvTask.setOnTouchListener(ParentTouchListener())
        // The handler indexes taskList by adapter position, so taskList must be the list the
        // adapter shows.
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            val item = taskList[position]
            // Items not marked as actionable ignore the click entirely.
            if (item.isCanAction) {
                KeyValueStore.putBoolean("show_op_finger_guide", true, false)
                UserManager.getInstance()
                // Only checks that the key exists, not its stored value.
                val hasUser = KeyValueStore.containsKey("USER_MODEL")
                val itemType = item.getItemType()
                // Any non-zero item type takes the trade path; type 0 falls through to the account
                // path.
                if (itemType != 0) {
                    val symbolConditionCode = item.tradeTasks?.symbolConditionCode
                    // With a symbol code, the handler looks for a trade tab whose code contains
                    // it, ignoring case. No match opens the trade details screen at once; a match
                    // or an empty tab list routes to the trade page with the code as the child
                    // parameter. An item with no code posts event 1 instead.
                    if (symbolConditionCode != null && symbolConditionCode.length != 0) {
                        val manager = TradeDataManager.shareManager()
                        if (symbolConditionCode.length != 0) {
                            val list = manager.getTabs()
                            if (!list.isEmpty()) {
                                val matchedTab = list.firstOrNull {
                                    it.tabCode.lowercase(Locale.ROOT).contains(symbolConditionCode.lowercase(Locale.ROOT))
                                }
                                if (matchedTab == null) {
                                    trackEvent("native", "instrument_$symbolConditionCode", "go_trade")
                                    TradeDetailsActivity.launch(
                                        context,
                                        symbolConditionCode,
                                        "Home",
                                        "Op_Activity"
                                    )
                                    return@setOnItemChildClickListener
                                }
                            }
                        }
                        val url = "https://app.example/trade_page?child=$symbolConditionCode"
                        trackEvent("native", "trade_page", "go_trade")
                        PageRouteManager2.instance.navigate(context, url)
                        return@setOnItemChildClickListener
                    }
                    EventMessage.postEvent(1)
                    trackEvent("native", "trade_page", "go_trade")
                    return@setOnItemChildClickListener
                }
                // An account task tapped with no USER_MODEL key goes to login before any task type
                // is checked.
                if (!hasUser) {
                    trackEvent("native", "sign_up", "go_register")
                    LoginFlow.navigateToLogin(context)
                    return@setOnItemChildClickListener
                }
                // A task type not listed here, or a null type, does nothing beyond storing the
                // guide flag.
                when (item.accountCurrentTask?.taskType) {
                    "deposited" -> {
                        trackEvent("link", "deposit_page", "go_deposit")
                        showDialog(NavigationTarget.GO_TO_DEPOSIT)
                    }
                    "riskAssessment", "information" -> {
                        trackEvent("link", "open_live", "go_info")
                        showDialog(NavigationTarget.GO_TO_OPEN_LIVE)
                    }
                    "authentication" -> {
                        trackEvent("link", "open_live", "go_kyc")
                        showDialog(NavigationTarget.GO_TO_ID_VERIFICATION)
                    }
                }
            }
        }
    }

    // Nearest enclosing AppBarLayout; the search stops at a CoordinatorLayout.
    private fun RecyclerView.findAncestorAppBarLayout(): AppBarLayout? {
        var parent = this.parent
        while (parent != null && parent !is CoordinatorLayout) {
            if (parent is AppBarLayout) return parent
            parent = parent.parent
        }
        return null
    }

    /**
     * Does nothing when no activity is on top of the stack; only the deposit target carries the
     * extra source string.
     */
    fun showDialog(type: NavigationTarget) {
        ActivityStackManager.getInstance().topActivity?.let {
            if (type == NavigationTarget.GO_TO_DEPOSIT) {
                OpenStreamDialog(it, type, "depositfrom=deposit_newuser_home").show()
            } else {
                OpenStreamDialog(it, type).show()
            }
        }
    }

    fun setTextViewStyles(tv: TextView) {
        // The runnable goes onto the view's message queue, so it runs after the current layout
        // work rather than at once.
        tv.post(DispatchRunnable(27, tv, this))
    }

    fun updateWithdrawButton() {
        // The text depends on the user provider's isRememberMe flag.
        withdrawBtn?.setText(if (ServiceLocator2.getInstance().userProvider.isRememberMe()) R.string.trade_to_withdraw else R.string.txt_unlock_now)
    }

    /**
     * first is true when item 0 is fully visible and second when the last taskList item is;
     * without a recycler view the result is (false, false).
     */
    fun getScrollPair(): android.util.Pair<Boolean, Boolean> {
        val rv: RecyclerView = innerRecyclerView ?: return android.util.Pair(false, false)
        // The cast needs the LinearLayoutManager that setupRecyclerView installs, so this must run
        // after that method.
        val layoutManager = rv.layoutManager as LinearLayoutManager
        // 获取第一个和最后一个完全可见的item位置
        val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        // 判断是否已在顶部和底部
        val canScrollToTop = firstCompletelyVisible == 0
        // With an empty list, no item is fully visible and the call returns
        // RecyclerView.NO_POSITION (-1), which equals size - 1, so second is true.
        val canScrollToBottom = lastCompletelyVisible == taskList.size - 1

        return  android.util.Pair(canScrollToTop, canScrollToBottom)
    }

}
