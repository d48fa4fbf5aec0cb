/*
 * Binds the rows of an account-management list and builds that list's data. convert lays out each
 * row by its adapter position, fills the icon and title from the item, passes the item's
 * sensorViewId to BigDecimalUtils.setViewId and opens the item's url in WebActivity on tap.
 * getManageData in the companion supplies the items, and each url is prefixed with the channel
 * from NetworkConfig.
 */
package com.zalnotix.module.user.mine.view

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.mine.model.MineManagerInfo
import app.io.BigDecimalUtils
import app.config.NetworkConfig
import app.util.ViewUtils

class AccountManageAdapter(layoutResId: Int, data: List<MineManagerInfo>?) :
    BaseQuickAdapter<MineManagerInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: MineManagerInfo) {
        val position = holder.layoutPosition
        // Rows 0, 4, 8 and so on count as group heads, so position 3 gives false and position 4
        // gives true. The layout position is read at bind time, so the result follows the row's
        // current place in the list.
        val isHeadGroup = if (position < 4) position == 0 else position % 4 == 0
        val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Head rows get a 0dp start margin and the rest get 12dp. Both cases are written on every
        // bind because a recycled view would otherwise keep the margin of the row it showed
        // before.
        layoutParams.marginStart = ViewUtils.dimenToPixelSize(if (isHeadGroup) R.dimen.base0dp else R.dimen.base12dp)
        holder.itemView.layoutParams = layoutParams

        holder.setImageResource(R.id.ivManage, item.iconId)
        holder.setText(R.id.tvManage, item.titleId)

        BigDecimalUtils.setViewId(holder.itemView, item.sensorViewId)
        holder.itemView.setOnClickListener {
            // A null url still opens WebActivity, with an empty string.
            WebActivity.startActivity(it.context, item.url ?: "")
        }
    }

    companion object {
        /**
         * Builds a fresh list on each call, so the live-account check below is read again every
         * time. The entries keep the order history, fund statement, account report, then card
         * management.
         */
        fun getManageData(): List<MineManagerInfo> {
            val list = mutableListOf<MineManagerInfo>()
            // 历史订单
            list.add(
                MineManagerInfo(
                    R.drawable.ic_mine_history,
                    R.string.more_price_history,
                    "${NetworkConfig.getInstance().channel}/h5/payment/history/transactions",
                    "mineListItemMoneyHistory",
                    false,
                    true
                )
            )

            // 资金明细
            list.add(
                MineManagerInfo(
                    R.drawable.ic_mine_fund_detail,
                    R.string.fund_statement,
                    "${NetworkConfig.getInstance().channel}/h5/assist/fund-statements/index.html",
                    "mineListItemMoneyDirection"
                )
            )
            // 账户报表
            list.add(
                MineManagerInfo(
                    R.drawable.ic_mine_account_report,
                    R.string.accountReport_title,
                    "${NetworkConfig.getInstance().channel}/h5/assist/account-report2/index.html",
                    "mineListItemAccountReport",
                )
            )
            // The card-management row is added only when a live account is available (its cards
            // fund that account), so the list holds 3 or 4 entries.
            if (UserManager.getInstance().hasRealAccount()) {
                // 资金卡片管理
                list.add(
                    MineManagerInfo(
                        R.drawable.ic_mine_card_mana,
                        R.string.funds_cards_management,
                        "${NetworkConfig.getInstance().channel}/h5/payment/manager/management",
                        "mineListItemManagerCard",
                        isCardManage = true
                    )
                )
            }
            return list
        }
    }
}
