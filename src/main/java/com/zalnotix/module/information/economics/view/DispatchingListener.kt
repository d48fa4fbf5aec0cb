/*
 * Routes list item clicks and Play services task completions to one of two behaviours picked by
 * kind, casting the two stored arguments for each branch. For item clicks, kind 0 opens a feature
 * detail, and other kinds drive a week calendar strip. That strip adds dates as the user nears
 * either end, scrolls to the tapped date and selects it. For task completions, kind 0 passes an
 * intent to an EnhancedIntentService, and other kinds pass a successful ReviewInfo result on
 * together with the activity. The calendar path depends on the view's canClick, isReady, isBusy
 * and selectedPosition, and on static CenterLayoutManager positions that are set just before each
 * scroll.
 */
package com.zalnotix.module.information.economics.view

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.common.base.o
import com.google.firebase.messaging.EnhancedIntentService
import com.zalnotix.module.core.widgets.CenterLayoutManager
import com.zalnotix.module.information.databinding.WidgetWeekCalendarBinding
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.widget.WeekCalendarView
import java.util.Calendar

/**
 * 分发监听
 *
 */
class DispatchingListener(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : BaseQuickAdapter.OnItemClickListener, OnCompleteListener<Any> {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        when (kind) {
            0 -> {
                FeatureMultiAdapter.openFeatureDetail(
                    first as FeatureMultipleItem,
                    second as FeatureMultiAdapter?,
                    position
                )
            }

            else -> {
                val weekCalendarView: WeekCalendarView = first as WeekCalendarView
                val binding: WidgetWeekCalendarBinding = second as WidgetWeekCalendarBinding
                @Suppress("UNCHECKED_CAST")
                val dateAdapter = adapter as BaseQuickAdapter<Any?, *>
                // A click goes on only when o(1000L) returns false and the view reports it is
                // clickable, ready and not busy.
                if (!o(1000L)) {
                    if (weekCalendarView.canClick && weekCalendarView.isReady && !weekCalendarView.isBusy) {
                        // canClick is cleared at once and set again by the runnable posted 500 ms
                        // later, so any tap inside that window is ignored.
                        weekCalendarView.canClick = false
                        val itemCount = adapter.data.size
                        val maxIndex = itemCount - 1
                        val context = weekCalendarView.context
                        weekCalendarView.postDelayed({ weekCalendarView.canClick = true }, 500)

                        //更新数据
                        val calendar = weekCalendarView.calendarAt(position)

                        // Tapping the last date appends the next two days. For example, with 7
                        // items ending on the 10th, tapping index 6 adds the 11th and the 12th,
                        // which leaves two dates to the right of the tapped one.
                        if (position == maxIndex) {
                            // 拿到后一天
                            calendar.add(Calendar.DATE, 1)
                            dateAdapter.addData(WeekCalendarView.createDateItem(context, calendar))
                            // 然后再拿到后一天
                            calendar.add(Calendar.DATE, 1)
                            dateAdapter.addData(WeekCalendarView.createDateItem(context, calendar))

                        } else if (position == itemCount - 2) {
                            // Tapping the second-to-last date appends one day after the current
                            // last date, which again leaves two dates to the right of the tapped
                            // one.
                            val maxDate = weekCalendarView.calendarAt(maxIndex)
                            maxDate.add(Calendar.DATE, 1)
                            dateAdapter.addData(WeekCalendarView.createDateItem(context, maxDate))

                        } else if (position == 0) {
                            // 拿到头部前一天
                            calendar.add(Calendar.DATE, -1)
                            // Inserting at index 0 twice puts the earlier day first. If the tapped
                            // date is the 5th, the 4th goes in and then the 3rd goes in front of
                            // it, so the tapped date moves from index 0 to index 2.
                            dateAdapter.addData(0, WeekCalendarView.createDateItem(context, calendar))
                            //再拿到前一天
                            calendar.add(Calendar.DATE, -1)
                            dateAdapter.addData(0, WeekCalendarView.createDateItem(context, calendar))

                        } else if (position == 1) {
                            // One day before the first date is inserted at index 0, so the tapped
                            // date moves from index 1 to index 2.
                            val minDate = weekCalendarView.calendarAt(0)
                            minDate.add(Calendar.DATE, -1)
                            dateAdapter.addData(0, WeekCalendarView.createDateItem(context, minDate))
                        }

                        //改变位置滑动
                        if (position == 0 || position == 1) {
                            // 往左边
                            weekCalendarView.centerLayoutManager?.let {
                                // The static positions are set before smoothScrollToPosition so
                                // the layout manager can read them during this scroll.
                                CenterLayoutManager.fromPosition = 2
                                CenterLayoutManager.toPosition = 0
                                it.smoothScrollToPosition(
                                    binding.recyclerView,
                                    RecyclerView.State(),
                                    0
                                )
                            }
                            // Index 2 is where the tapped date ends up after the inserts at the
                            // front in both left-edge cases.
                            if (weekCalendarView.selectedPosition != 2) {
                                weekCalendarView.selectedPosition = 2
                            }
                            weekCalendarView.postDelayed({
                                weekCalendarView.selectDate(2)
                            }, 100)
                        } else {
                            //围绕中间位置进行滑动
                            weekCalendarView.centerLayoutManager?.let {
                                // selectedPosition is read before it is updated below, so
                                // fromPosition holds the previously selected index.
                                CenterLayoutManager.fromPosition = weekCalendarView.selectedPosition
                                CenterLayoutManager.toPosition = position
                                it.smoothScrollToPosition(
                                    binding.recyclerView,
                                    RecyclerView.State(),
                                    position
                                )
                            }
                            if (weekCalendarView.selectedPosition != position) {
                                weekCalendarView.selectedPosition = position
                            }
                            //点击位置进行滑动
                            weekCalendarView.selectDate(position)
                        }
                    }
                }
            }
        }

    }

    override fun onComplete(task: Task<Any>) {
        when (kind) {
            0 -> {
                // The intent may be null and is passed on whether or not the task succeeded.
                val enhancedIntentService = first as EnhancedIntentService
                val intent = second as Intent?
                enhancedIntentService.a(intent)
            }

            else -> {
                val reviewManager = first as com.google.android.play.core.review.b
                val activity = second as Activity?
                //任务结果成功时
                if (task.isSuccessful) {
                    // task.result is cast to ReviewInfo, so for this kind the completed task must
                    // produce a ReviewInfo.
                    reviewManager.a(activity, task.result as ReviewInfo)
                }
            }
        }
    }
}
