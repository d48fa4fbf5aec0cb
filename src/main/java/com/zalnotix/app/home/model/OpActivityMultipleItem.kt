/*
 * Builds rows for a multi-type list of newcomer activity steps: account rows from
 * AccountCurrentTask entries and trade rows from awards. Each factory makes one item per input, in
 * order, with top and last flags. Item type is private and set only by these factories, so the
 * adapter reads it through getItemType. Account rows take their action and completion flags from a
 * stored "USER_MODEL" boolean, the current step index and the deposit status; trade rows are
 * always actionable.
 */
package com.zalnotix.app.home.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import app.util.KeyValueStore
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.core.model.ActivitiesNewComerInfo
import user.input.AccountCurrentTask

class OpActivityMultipleItem : MultiItemEntity {
    var isTopItem = false
    var isLastItem = false
    private var itemType = 0
    var accountStatus = ""
    var accountCurrentTask: AccountCurrentTask? = null
    var tradeTasks: ActivitiesNewComerInfo.Award? = null
    var isComplete = false
    var isCanAction = false
    /**
     * Neither factory changes this default.
     */
    var currencySymbol = "$"

    override fun getItemType(): Int = itemType

    companion object {
        const val TYPE_ACCOUNT = 0
        const val TYPE_TRADE_SYMBOL = 1
        const val TYPE_TRADE_TYPE = 2

        /** 创建开户的节点列表数据 */
        fun assembleAccountItemList(
            stepList: List<AccountCurrentTask>,
            accountStatus: String,
            currentTaskStep: Int
        ): List<OpActivityMultipleItem> = mutableListOf<OpActivityMultipleItem>().apply {
            // When the stored flag is false, only the first step is actionable and no step is
            // complete, whatever currentTaskStep is.
            val userMode = KeyValueStore.getBoolean("USER_MODEL")
            stepList.forEachIndexed { index, accountCurrentTask ->
                OpActivityMultipleItem().also {
                    it.itemType = TYPE_ACCOUNT
                    it.isTopItem = index == 0
                    it.isLastItem = index == stepList.lastIndex
                    it.accountCurrentTask = accountCurrentTask
                    it.accountStatus = accountStatus
                    // Example in user mode with currentTaskStep 1 and steps open, deposited,
                    // trade: step 0 is complete and not actionable, step 1 is actionable only if
                    // the user has not deposited, and step 2 is neither.
                    it.isCanAction = if (userMode) {
                        if (accountCurrentTask.taskType == "deposited")
                            currentTaskStep == index && !UserManager.getInstance().hasDeposited()
                        else
                            currentTaskStep == index
                    } else {
                        index == 0
                    }
                    // A deposit step's completion follows the deposit status, not its index, so it
                    // can be complete even when it lies at or after currentTaskStep.
                    it.isComplete = if (userMode) {
                        if (accountCurrentTask.taskType == "deposited")
                            UserManager.getInstance().hasDeposited()
                        else
                            index < currentTaskStep
                    } else false
                    add(it)
                }
            }
        }

        /** 创建交易的节点列表数据 */
        fun assembleTradeItemList(
            tradeList: List<ActivitiesNewComerInfo.Award>
        ): List<OpActivityMultipleItem> = mutableListOf<OpActivityMultipleItem>().apply {
            tradeList.forEachIndexed { index, award ->
                OpActivityMultipleItem().also {
                    // The comparison ignores case; any other condition type gives
                    // TYPE_TRADE_SYMBOL.
                    it.itemType = if (award.symbolConditionType.equals(
                            "instruments_type", true
                        )
                    ) {
                        TYPE_TRADE_TYPE
                    } else {
                        TYPE_TRADE_SYMBOL
                    }
                    it.isTopItem = index == 0
                    it.isLastItem = index == tradeList.lastIndex
                    it.tradeTasks = award
                    // Trade rows are always actionable, and isComplete keeps its false default.
                    it.isCanAction = true
                    add(it)
                }
            }
        }
    }
}
