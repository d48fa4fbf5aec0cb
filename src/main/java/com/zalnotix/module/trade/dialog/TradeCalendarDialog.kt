/*
 * Shows a bottom sheet that lists a symbol's weekly trading sessions, one row per weekday.
 * initData reads the symbol from the arguments that getInstance sets and fetches the session
 * strings from TradeDataManager. It then folds any session that runs past midnight into the
 * previous day's text and passes the list to WeekCalendarAdapter. The adapter picks each row's
 * weekday title from its position, shows a closed label for empty entries and highlights the
 * current weekday. The OK button only dismisses the sheet.
 */
package com.zalnotix.module.trade.dialog

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.ui.fragment.BaseBottomSheetDialogFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.DialogTradeCalendarBinding
import com.zalnotix.module.trade.trade.enums.WeekEnum
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import java.util.Calendar
import java.util.Locale

/**
 * 交易日历弹窗
 */
class TradeCalendarDialog : BaseBottomSheetDialogFragment<DialogTradeCalendarBinding>() {

    override fun initData() {
        val arguments = arguments ?: return
        val context = context ?: return
        val symbol = arguments.getString("param_calendar_symbol")
        viewBinding?.run {
            val recyclerView = rvCalendars
            val statusInfo = TradeDataManager.shareManager().getStatus(symbol)
            // If there is no status or no session list, the method returns here and no adapter is
            // ever set.
            var weekList = statusInfo?.getWeekTradingSessionList() ?: return
            recyclerView.layoutManager = LinearLayoutManager(context)
            val over24Flag = context.getString(R.string.next_day)
            val count = weekList.size
            // The edits below write into weekList in place, while this copy keeps the unedited
            // strings for the catch branch.
            val nWeekList: ArrayList<String> = ArrayList(weekList)
            // An empty list becomes seven empty strings, so all seven rows still appear and each
            // one shows the closed label.
            if (nWeekList.isNullOrEmpty()) {
                for (nDay in 0 until 7) {
                    nWeekList.add("")
                }
                weekList = nWeekList
            } else {
                var index: Int
                for (day in 0 until count) {
                    try {
                        val sessionStr = weekList[day]
                        if (TextUtils.isEmpty(sessionStr)) {
                            continue
                        }
                        // Only a session ending exactly at 24:00 can continue into the next day.
                        if (!sessionStr.endsWith("24:00")) {
                            continue
                        }
                        val isDay7 = day == count - 1
                        // The last day wraps around to the first. For example, with count 7, day 6
                        // looks at index 0.
                        index = if (isDay7) 0 else day + 1
                        val split = if (isDay7) weekList[index] else weekList[index]
                        // The two are merged only when the next day opens at midnight.
                        if (!TextUtils.isEmpty(split) && split.startsWith("00:00 - ")) {
                            if (split.contains(",")) {
                                // For example, a day "22:00 - 24:00" and a next day "00:00 -
                                // 05:00,08:00 - 12:00" give a day ending in the next_day text
                                // formatted with "05:00", and a next day "08:00 - 12:00". Of the
                                // remaining sessions, the first separator stays a comma and every
                                // later one becomes a line break.
                                weekList.set(
                                    day, sessionStr.replace(
                                        "24:00", String.format(
                                            over24Flag, split.substring(
                                                0,
                                                split.indexOf(",")
                                            ).replace("00:00 - ", "")
                                        )
                                    )
                                )
                                weekList.set(
                                    index,
                                    split.substring(split.indexOf(",") + 1).replace(",", "\n")
                                        .replaceFirst("\n", ",")
                                )
                            } else {
                                // With a single session, the next day's whole session is absorbed,
                                // so that day is blanked and later shows the closed label.
                                weekList.set(
                                    day, sessionStr.replace(
                                        "24:00", String.format(
                                            over24Flag,
                                            split.replace("00:00 - ", "")
                                        )
                                    )
                                )
                                weekList.set(index, "")
                            }
                        }
                    } catch (e: Exception) {
                        // fall back to the unmodified copy
                        weekList = nWeekList
                        // The loop stops at the first failure, so none of the later days are
                        // processed.
                        break
                    }
                }
            }

            recyclerView.adapter = WeekCalendarAdapter(R.layout.item_week_calendar, weekList)
        }
    }

    override fun initView() {

    }

    override fun initListener() {
        viewBinding?.run {
            btvOk.setOnClickListener {
                dismiss()
            }
        }
    }

    class WeekCalendarAdapter(layoutResId: Int, data: List<String>?) :
        BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: String?) {
            val position = holder.layoutPosition
            // weeKDayId returns -1 for a position it has no title for, and the title is then left
            // unset.
            val weekId = WeekEnum.weeKDayId(position)
            if (weekId != -1) {
                holder.setText(R.id.tvWeekTitle, weekId)
            }
            holder.setText(
                R.id.tvWeekContent,
                if (TextUtils.isEmpty(item)) mContext.getString(R.string.market_close) else item?.trim { it <= ' ' }
            )

            val calendar = Calendar.getInstance(Locale.US)
            // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so subtracting 2 gives Monday 0
            // through Saturday 5. Sunday gives -1 and is mapped to 6, so row 0 must be Monday.
            var weekday = calendar.get(Calendar.DAY_OF_WEEK) - 2
            if (weekday < 0) {
                weekday = 6
            }
            holder.itemView.setBackgroundResource(
                if (weekday == position)
                    R.color.ct_bg_card
                else
                    android.R.color.transparent
            )
        }

    }

    companion object {

        /**
         * Builds the dialog with the symbol that initData reads back under the same key.
         */
        fun getInstance(symbol: String): TradeCalendarDialog {
            val dialog = TradeCalendarDialog()
            val bundle = Bundle()
            bundle.putString("param_calendar_symbol", symbol)
            dialog.arguments = bundle
            return dialog
        }

    }

}
