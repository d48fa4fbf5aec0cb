/*
 * Shows the newcomer task card on the home page inside a NestedScrollView. setActivityInfo builds
 * taskList from NewComerInfo, hands it to a three-type adapter, and chooses the primary button
 * text and the buttonAction string that the click handlers later switch on. currentItem holds the
 * first task with state 1, and both action buttons act on it. Navigation goes through
 * showGuideDialog, goToTrade or PageRouteManager2, and most actions also track a click. The inner
 * RecyclerView's scroll events move and show a custom scrollbar.
 */
package com.zalnotix.app.widgets

import locator.ServiceLocator2
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.app.databinding.WidgetHomeNewComerActivityViewBinding
import com.zalnotix.app.home.adapter.HomeNewComerTaskAdapter
import com.zalnotix.app.home.model.HomeNewComerTaskItem
import com.zalnotix.mobile.R
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.core.model.NewComerInfo
import com.zalnotix.module.core.model.NEW_COMER_TASK_TRADE_SYMBOL
import com.zalnotix.module.core.model.NEW_COMER_TASK_TRADE_TYPE
import com.zalnotix.module.core.model.getActivityRewardAmount
import com.zalnotix.module.core.model.getNewComerTaskType
import com.github.jalvitra.klinechart.interfaces.BaseInfoHandler
import com.zalnotix.module.core.model.getDepositTasks
import com.zalnotix.module.core.model.hasCompleteDepositTask
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import app.ui.callbacks.OpenStreamDialog
import event.EventMessage
import app.ui.listener.ParentTouchListener
import app.util.ActivityStackManager
import app.util.SpanTextUtils
import app.util.ViewUtils

class HomeNewComerActivityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : NestedScrollView(context, attrs) {
    /**
     * Set by setActivityInfo; until then the link-based handlers see an empty link.
     */
    var newComerInfo: NewComerInfo? = null
    /**
     * The first task whose state is 1, or null when no task is in progress.
     */
    var currentItem: HomeNewComerTaskItem? = null
    /**
     * Item types 0, 1 and 2 match the branches of the child-click listener: deposit/verify tasks,
     * trade-symbol tasks and trade-type tasks.
     */
    private val taskAdapter: HomeNewComerTaskAdapter = HomeNewComerTaskAdapter(mutableListOf()).apply {
        addItemType(0, R.layout.item_home_newcomer_account_task)
        addItemType(1, R.layout.item_home_newcomer_trade_task)
        addItemType(2, R.layout.item_home_newcomer_trade_type_task)
    }
    /**
     * Cleared and refilled on each setActivityInfo. Adapter positions index into it, and its size
     * controls the scrollbar.
     */
    private val taskList = ArrayList<HomeNewComerTaskItem>()
    private var currencySymbol: String = "$"
    /**
     * One of "go_sign_up", "reviewing", "unlock_rewards" or "go_withdraw" once setActivityInfo has
     * run. While it is still empty, the primary button matches no branch and does nothing.
     */
    var buttonAction: String = ""

    companion object {
        const val NO_ITEM_INDEX = 0
        /**
         * Every call reports an advertise click with id 0, page "home", type "native" and action
         * "open". Only position, content and item vary.
         */
        fun trackEvent(
            position: String,
            content: String,
            item: String,
        ) {
            EventTracker.trackAdvertiseClick(0, "home", position, "native", content, item, "open")
        }

        /**
         * Returns silently when there is no top activity. show() applies to whichever dialog the
         * if/else built, and only the deposit target gets the "depositfrom=deposit_newuser_home"
         * argument.
         */
        fun showGuideDialog(nav: NavigationTarget) {
            val top = ActivityStackManager.getInstance().topActivity ?: return
            if (nav == NavigationTarget.GO_TO_DEPOSIT) {
                OpenStreamDialog(top, nav, "depositfrom=deposit_newuser_home")
            } else {
                OpenStreamDialog(top, nav)
            }.show()
        }


    }

    /**
     * Inflating with this as root attaches the layout to this view. Because binding is declared
     * above init, it is initialised before the init block uses it.
     */
    val binding: WidgetHomeNewComerActivityViewBinding? = View.inflate(
        context,
        R.layout.widget_home_new_comer_activity_view,
        this
    ).run {
        WidgetHomeNewComerActivityViewBinding.bind(this)
    }

    init {
        binding?.apply {
            rvTaskView.apply {
                // Night theme drops the card border; otherwise the white 12-corner stroke shape is
                // used.
                if (ThemeUtils.isNight()) {
                    viewBorder.background = null
                } else {
                    viewBorder.setBackgroundResource(R.drawable.shape_stroke_card_white_corner12)
                }
                layoutManager = LinearLayoutManager(context)
                adapter = taskAdapter
            }
        }

        currencySymbol = UserManager.getInstance().getCurrencySymbol()

        binding?.rvTaskView?.setOnTouchListener(ParentTouchListener())
        binding?.apply {
            tvTopTitle.setOnClickListener {
                showGuideDialog(NavigationTarget.GO_TO_NONE)
                trackEvent("native", "guide_page", "more")
            }
            // Dispatches on the buttonAction chosen by setActivityInfo. "reviewing" and any
            // unmatched value do nothing.
            tvPrimaryAction.setOnClickListener {
                // Without an in-progress task, the unlock-rewards action is ignored.
                val item = currentItem?.task
                when (buttonAction) {
                    "reviewing" -> return@setOnClickListener
                    "unlock_rewards" -> {
                        if (item == null) return@setOnClickListener
                        val tradeConfig = item.taskConfig?.tradeCycleConfig
                        // Branch order matters: a verify task wins over the trade checks, and
                        // deposit is checked last. A task matching no branch does nothing.
                        when {
                            item.isVerifyTask -> {
                                showGuideDialog(NavigationTarget.GO_TO_KYC)
                                trackEvent("native", newComerInfo?.link.orEmpty(), "unlock_rewards")
                            }

                            item.getNewComerTaskType() == NEW_COMER_TASK_TRADE_SYMBOL -> {
                                // A missing first symbol reaches goToTrade as null, which posts
                                // EventMessage 1 instead of opening a detail page.
                                goToTrade(tradeConfig?.allowedSymbols?.firstOrNull()?.code, true)
                            }

                            item.getNewComerTaskType() == NEW_COMER_TASK_TRADE_TYPE -> {
                                goToTrade(tradeConfig?.allowedSymbolTypes?.firstOrNull()?.code, false)
                            }

                            item.isDepositTask -> {
                                showGuideDialog(NavigationTarget.GO_TO_DEPOSIT)
                                trackEvent("native", newComerInfo?.link.orEmpty(), "unlock_rewards")
                            }
                        }
                    }

                    "go_sign_up" -> {
                        showGuideDialog(NavigationTarget.GO_TO_OPEN)
                        trackEvent("native", "open_account", "go_sign_up")
                    }

                    "go_withdraw" -> {
                        showGuideDialog(NavigationTarget.GO_TO_WITHDRAW)
                        trackEvent("native", "deposit_withdraw", "go_withdraw")
                    }
                }
            }
            // This button is visible only in the two-button layout, and it acts only when the
            // current task is a deposit task.
            tvSecondaryAction.setOnClickListener {
                val item = currentItem?.task ?: return@setOnClickListener
                if (item.isDepositTask) {
                    showGuideDialog(NavigationTarget.GO_TO_DEPOSIT)
                    trackEvent("native", newComerInfo?.link.orEmpty(), "go_deposit")
                }
            }
            // Navigates only when the activity has a non-empty link.
            tvViewDetail.setOnClickListener {
                if (!newComerInfo?.link.isNullOrEmpty()) {
                    val url = newComerInfo?.link.orEmpty()
                    trackEvent("native", url, "view_details")
                    PageRouteManager2.instance.navigate(context, url)
                }
            }
            // Clicks are ignored for positions outside taskList, for tasks whose state is not 1,
            // and for completed tasks.
            taskAdapter.setOnItemChildClickListener { _, _, position ->
                val item = taskList.getOrNull(position) ?: return@setOnItemChildClickListener
                if (item.state != 1 || item.task.isCompleted) return@setOnItemChildClickListener

                when (item.itemType) {
                    // Deposit is checked before verify, so a task flagged as both opens the
                    // deposit dialog.
                    0 -> {
                        if (item.task.isDepositTask) {
                            showGuideDialog(NavigationTarget.GO_TO_DEPOSIT)
                            trackEvent("trade", "account_task", "go_deposit_task")
                        } else if (item.task.isVerifyTask) {
                            showGuideDialog(NavigationTarget.GO_TO_KYC)
                            trackEvent("trade", "account_task", "verify_task")
                        }
                    }

                    1 -> {
                        // The card's symbol is the first allowed symbol (as the adapter binds it).
                        // goToTrade sends true to TradeDetailsActivity; an empty code ends in the
                        // empty-symbol path there.
                        val instrumentId = item.task.taskConfig?.tradeCycleConfig?.allowedSymbols?.firstOrNull()?.code.orEmpty()
                        goToTrade(instrumentId, true)
                    }

                    // The route is opened directly, without goToTrade's empty check, so an empty
                    // type still navigates with an empty child value.
                    2 -> {
                        // The card's type is the first allowed symbol type (as the adapter binds it).
                        val instrumentType = item.task.taskConfig?.tradeCycleConfig?.allowedSymbolTypes?.firstOrNull()?.code.orEmpty()
                        trackEvent("trade", "trade_type", "go_trade")
                        PageRouteManager2.instance.navigate(context, "https://zalnotix/trade_page?child=$instrumentType")
                    }
                }
            }
            rvTaskView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int,
                ) {
                    // The scrollbar appears only while the user drags a list of at least 3 items,
                    // and hides again on idle or settling.
                    val shouldShowScrollbar =
                        taskList.size >= 3 && newState == RecyclerView.SCROLL_STATE_DRAGGING
                    customScrollbar.visibility =
                        if (shouldShowScrollbar) VISIBLE else GONE
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // The ratio is offset / (range - extent). For example, offset 150, range 800
                    // and extent 500 give 0.5; with a list height of 600 and a bar height of 100,
                    // the bar moves 250. When the content fits, the range is 0 and the ratio is 0,
                    // which avoids a division by zero.
                    val innerRecyclerView = getInnerRecyclerView() ?: return
                    val offsetY = innerRecyclerView.computeVerticalScrollOffset()
                    val extent = innerRecyclerView.computeVerticalScrollExtent()
                    val range = innerRecyclerView.computeVerticalScrollRange() - extent

                    val scrollRatio = if (range > 0) offsetY.toFloat() / range else 0f
                    val maxTranslation =
                        innerRecyclerView.height - customScrollbar.height
                    customScrollbar.translationY = maxTranslation * scrollRatio
                }
            })


        }
    }

    /**
     * The headline fills R.string.claim_first with the currency-prefixed reward amount and colours
     * that same inserted text.
     */
    private fun setTopTitleView(taskItems: List<HomeNewComerTaskItem>) {
        binding?.apply {
            val accountTask = taskItems.map { it.task }
            val claimAmount = accountTask.getActivityRewardAmount()
            val amountText = UiUtils.wrapRtlText("$currencySymbol$claimAmount")
            val template = context.getString(R.string.claim_first)
            val fullText = template.format(amountText)
            val highlightText = amountText

            tvEarnValue.text = SpanTextUtils.buildColoredText(
                context.getColor(R.color.ct_temp_newcomer_c1),
                fullText,
                highlightText // 高亮文本
            )
        }
    }

    /**
     * A null or empty symbol posts EventMessage 1 and returns. Otherwise, isInstrument false opens
     * the trade-page route with the value as child, and true launches TradeDetailsActivity for
     * that symbol.
     */
    fun goToTrade(
        symbol: String?,
        isInstrument: Boolean,
    ) {
        if (symbol.isNullOrEmpty()) {
            EventMessage.postEvent(1)
            trackEvent("native", "trade_page", "go_trade")
            return
        }
        if (isInstrument.not()) {
            val url = "https://zalnotix/trade_page?child=$symbol"
            trackEvent("native", url, "go_trade")
            PageRouteManager2.instance.navigate(context, url)
        } else {
            trackEvent("native", "instrument_$symbol", "go_trade")
            TradeDetailsActivity.launch(context, symbol, "Home", "Op_Activity")
        }
    }

    fun getInnerRecyclerView(): RecyclerView? {
        return binding?.rvTaskView
    }

    @SuppressLint("SetTextI18n")
    fun setActivityInfo(info: NewComerInfo) {
        // A non-positive end time hides the whole card and returns, leaving taskList, currentItem
        // and buttonAction as they were.
        if (info.finalActivityEndTime <= 0) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        EventTracker.trackAdvertiseImpression("native", "home", "new_task")
        newComerInfo = info

        val accountTasks = HomeNewComerTaskItem.assembleAccountTasks(info)
        val tradeSymbolTasks = HomeNewComerTaskItem.assembleTradeSymbolTasks(info)
        val tradeTypeTasks = HomeNewComerTaskItem.assembleTradeTypeTasks(info)
        // The order is account, then symbol, then type tasks. It fixes the adapter positions and
        // decides which in-progress task comes first.
        taskList.clear()
        taskList.addAll(accountTasks)
        taskList.addAll(tradeSymbolTasks)
        taskList.addAll(tradeTypeTasks)

        binding?.apply {
            val cashOutView = tvCashOut
            val btnSecondaryAction = tvSecondaryAction
            val btnPrimaryAction = tvPrimaryAction

            // The headline amount comes from the account tasks only.
            setTopTitleView(accountTasks)

            val isApply = info.isApply
            // The countdown's finish callback is empty. The countdown is shown only for users who
            // have applied and only while the "USER_MODEL" flag is enabled.
            opCountDownView.run {
                startCountDown(info.finalActivityEndTime) {

                }
                visibility =
                    if (isApply && BaseInfoHandler.isEnabled("USER_MODEL")) VISIBLE else GONE
            }
            // Both buttons, and the details link, depend on a non-empty activity link.
            btnPrimaryAction.isEnabled = info.link.orEmpty().isNotEmpty()
            btnSecondaryAction.isEnabled = info.link.orEmpty().isNotEmpty()
            tvViewDetail.visibility =
                if (info.link.orEmpty().isNotEmpty()) VISIBLE else GONE
            // The child-click listener looks up taskList by adapter position, so the adapter data
            // must keep taskList's order.
            taskAdapter.setNewData(taskList)


            // 使用函数式编程方式查找第一个进行中的任务
            val (firstInProgressIndex, firstInProgressItem) = taskList
                .withIndex()
                .firstOrNull { (_, item) -> item.state == 1 }
                ?.let { indexedValue ->
                    indexedValue.index to indexedValue.value
                } ?: (-1 to null)

            // When no task has state 1, the lookup above yields index -1 and currentItem becomes
            // null.
            currentItem = firstInProgressItem

            val tasks = info.tasks.getDepositTasks()
            // Two buttons are shown only when the deposit task list has at least 2 entries,
            // hasCompleteDepositTask holds for it, and the current task is itself a deposit task.
            val hasDepositTask = tasks != null && firstInProgressItem != null && tasks.size >= 2 &&
                    tasks.hasCompleteDepositTask() &&
                    firstInProgressItem.task.isDepositTask
            val showBoth = hasDepositTask

            // Index 0 is already at the top and -1 means none, so only later positions scroll.
            // post waits until the list has laid out the new data.
            if (firstInProgressIndex > 0) {
                rvTaskView.post {
                    val targetPosition = firstInProgressIndex
                    val layoutManager = rvTaskView.layoutManager

                    if (layoutManager is LinearLayoutManager) {
                        // 滚动到目标位置
                        rvTaskView.smoothScrollToPosition(targetPosition)
                    }
                }
            }
            val primaryText: Int
            // The first matching branch wins. A user who has not applied, with "USER_MODEL" on and
            // remember-me off, gets "go_sign_up" whatever the tasks are. The else branch also
            // covers having no task in progress, and in that case the primary click returns early
            // because item is null.
            when {
                //未开户
                !isApply && BaseInfoHandler.isEnabled("USER_MODEL") && !ServiceLocator2.getInstance().userProvider.isRememberMe() -> {
                    primaryText = R.string.go_apply
                    buttonAction = "go_sign_up"
                }

                firstInProgressItem?.task?.isVerifyTask == true -> {
                    //认证审核中
                    if (info.isKycPending) {
                        primaryText = R.string.label_processing
                        buttonAction = "reviewing"
                    } else {
                        //认证未开始，解锁奖励
                        primaryText = R.string.unlock_rewards
                        buttonAction = "unlock_rewards"
                    }
                }

                //提现任务
                firstInProgressItem != null && info.tasks.hasCompleteDepositTask() -> {
                    primaryText = R.string.trade_to_withdraw
                    buttonAction = "go_withdraw"
                }

                else -> {
                    primaryText = R.string.unlock_rewards
                    buttonAction = "unlock_rewards"
                }
            }
            btnPrimaryAction.setText(primaryText)

            // A non-positive amount hides the badge. Otherwise it shows only when
            // hasCompleteDepositTask holds, with the amount truncated by toInt, so 12.9 shows as
            // 12.
            if (info.activityAmount <= 0) {
                cashOutView.visibility = GONE
            } else {
                val text = if (info.tasks.hasCompleteDepositTask()) {
                    val amountText = UiUtils.wrapRtlText("$currencySymbol${info.activityAmount.toInt()}")
                    context.getString(R.string.newcomer_reward_badge, amountText)
                } else {
                    ""
                }

                cashOutView.text = text
                cashOutView.visibility = if (text.isNotEmpty()) VISIBLE else GONE
            }

            // The RTL or LTR badge shape is set on every call, even when the badge is hidden.
            cashOutView.setBackgroundResource(
                if (UiUtils.isRtlView(this@HomeNewComerActivityView)) {
                    R.drawable.shape_home_newcomer_reward_badge_rtl
                } else {
                    R.drawable.shape_home_newcomer_reward_badge_ltr
                }
            )

            // 调整view可见性
            btnSecondaryAction.visibility = if (showBoth) VISIBLE else GONE

            // With two buttons, primary starts at the secondary's end with width 0, so the
            // constraints stretch it over the remaining space, and its parent start is unset (-1).
            // With one button, it wraps its content from the parent start (id 0) with a minimum
            // width from R.dimen.base228dp.
            if (showBoth) {
                // 当显示双按钮时，调整按钮约束
                val primaryParams =
                    btnPrimaryAction.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                primaryParams.startToEnd = btnSecondaryAction.id
                primaryParams.width = 0 // 允许自适应宽度
                primaryParams.startToStart = -1 // 清除原来的约束
                btnPrimaryAction.setMinimumWidth(0) // 重置最小宽度
                btnPrimaryAction.layoutParams = primaryParams
            } else {
                // 只显示一个按钮时
                val primaryParams =
                    btnPrimaryAction.layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
                primaryParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                primaryParams.startToEnd = -1 // 清除原来的约束
                primaryParams.startToStart = 0 // 设置新的开始位置
                btnPrimaryAction.setMinimumWidth(ViewUtils.dimenToPixelSize(R.dimen.base228dp))
                btnPrimaryAction.layoutParams = primaryParams
            }
        }
    }
}
