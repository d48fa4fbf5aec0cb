/*
 * Drives the economic calendar screen. A radio group picks one of four categories (feature, data,
 * event, holiday), and a week strip or a year-calendar dialog picks a date. The presenter is then
 * asked either for the feature summary or for one page of the list between startDate and endDate.
 * Results come back through the EconomicsView callbacks. These set the loading-layout status and,
 * for the feature view and for non-holiday lists, hand the data to CalendarHelper so device
 * calendar events are merged in before display. pageIndex, startDate, endDate and selectedCalendar
 * are shared mutable state read by every load, so they must be set before loadData or getList
 * runs; month holiday data is cached in loadedMonths and monthSchemes.
 */
package com.zalnotix.module.information.economics.view

import android.Manifest
import com.zalnotix.module.base.widgets.LoadingLayout
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.impl.q_2
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ft.sdk.FTAutoTrack
import com.zalnotix.app.home.view.HomeFragment
import com.zalnotix.module.base.ui.dialog.CalendarDialog
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import app.util.DateUtils
import app.util.DialogHelper
import app.util.LanguageUtils
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.base.utils.MmkvUtils
import com.zalnotix.module.base.utils.ThemeUtils
import com.zalnotix.module.base.widgets.WrapContentLinearLayoutManager
import com.zalnotix.module.core.utils.CalendarHelper
import com.zalnotix.module.core.utils.MarketUtils
import analytics.EventTracker
import com.zalnotix.module.information.R
import com.zalnotix.module.information.databinding.ActContentEconomicsBinding
import com.zalnotix.module.information.databinding.DialogBottomEcoCalendarSubscribeBinding
import com.zalnotix.module.information.economics.model.EconomicsFeatureInfo
import com.zalnotix.module.information.economics.model.EconomicsInfo
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.presenter.EconomicsPresenter
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tbruyelle.rxpermissions2.RxPermissions
import calendar.CalendarDate
import locator.ServiceLocator2
import contract.EconomicsBasePresenter
import contract.EconomicsView
import mvp.PresenterBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@PresenterBinding(EconomicsPresenter::class)
open class EconomicsFragment
    : MvpVBFragment<ActContentEconomicsBinding, EconomicsView, EconomicsBasePresenter>()
    , EconomicsView, RadioGroup.OnCheckedChangeListener {

    companion object {
        /**
         * Every fresh load resets pageIndex to this value. showEconomicsList compares against the
         * literal 0, so the two must stay equal.
         */
        const val DEFAULT_PAGE = 0
    }

    // Created only in initView. initListener and onLazyResume use it, so neither may run before
    // initView.
    lateinit var adapter: FeatureMultiAdapter
    // Read only by showSubscribeDialog; while it is null the subscribe prompt is never shown.
    var homeAppBarStateListener: HomeAppBarStateListener? = null

    // startDate and endDate are the range strings sent with every getList call. When either is
    // null or empty, onLazyResume fills them with today's cleared start time and
    // DateUtils.getTomorrowIsoString().
    var endDate: String? = null
    var startDate: String? = null
    // Set through setLoadingStatus. Pull-to-refresh reloads the feature summary only while this is
    // false; otherwise it falls through to a page-0 list request.
    private var isLoading: Boolean = false
    // The day picked in the week strip or the dialog. It is passed to CalendarHelper for
    // non-holiday lists and to loadMonthHolidayInfo.
    var selectedCalendar: Calendar? = null
    // Built on the first tap of the year button and reused after that. It is private and never
    // reassigned elsewhere, so the first tap's permission state fixes whether it is a date picker
    // or a permission prompt.
    private var calendarDialog: CalendarDialog? = null
    // The page the next getList call asks for. Load-more increments it, and refresh, tab change,
    // resume and date changes reset it.
    private var pageIndex = DEFAULT_PAGE
    // Registered in onCreate and launched from the permission prompt's positive button.
    var settingsLauncher: ActivityResultLauncher<Intent>? = null

    // 已加载过假日数据的月份
    val loadedMonths = ArrayList<String>()
    // Keyed by CalendarDate.toString(), so a date reported twice overwrites its own entry. The
    // same map instance is handed to the dialog as holidaySchemes.
    private val monthSchemes = hashMapOf<String, CalendarDate>()

    // Runs on every lazy resume. It refreshes the permission flag and login state, may show the
    // subscribe prompt, fills a default range only when one is missing, resets to page 0 and
    // reloads. An existing list stays visible with SUCCESS status instead of being replaced by the
    // loading state.
    override fun onLazyResume() {
        super.onLazyResume()

        val permissionRequester = RxPermissions(this)
        // The result is read later by showEconomicsList, showFeatureInfo and the year-button
        // handler. It is read again after returning from system settings.
        hasCalendarPermission = permissionRequester.isGranted(Manifest.permission.READ_CALENDAR)
        binding.recyclerView.setLogin(ServiceLocator2.getInstance().userProvider.isLoggedIn())
        // Shown before the data loads; it only appears when its own conditions hold (see
        // showSubscribeDialog).
        showSubscribeDialog()

        // 如果 startDate 或 endDate 为空，自动设置默认日期范围
        if (startDate.isNullOrEmpty() || endDate.isNullOrEmpty()) {
            // 选中日期重置为今天
            selectedCalendar = Calendar.getInstance()


            val calendar = Calendar.getInstance()
            calendar.timeZone = TimeZone.getTimeZone("UTC")
            DateUtils.clearTimeOfDay(calendar)
            // The fields read below are whatever clearTimeOfDay and adjustForTimeZone leave in
            // this UTC calendar, not the device-zone time.
            DateUtils.adjustForTimeZone(calendar, Calendar.getInstance())

            // 计算开始日期（年月日时分秒）和结束日期
            val year = calendar.get(Calendar.YEAR)
            var month = "" + (calendar.get(Calendar.MONTH) + 1)
            var day = "" + calendar.get(Calendar.DATE)
            var hour = "" + calendar.get(Calendar.HOUR_OF_DAY)
            var minute = "" + calendar.get(Calendar.MINUTE)
            var second = "" + calendar.get(Calendar.SECOND)

            // 格式化月、日、时、分、秒（确保两位数）
            if (month.toInt() < 10) {
                month = "0$month"
            }
            if (day.toInt() < 10) {
                day = "0$day"
            }
            if (hour.toInt() < 10) {
                hour = "0$hour"
            }
            if (minute.toInt() < 10) {
                minute = "0$minute"
            }
            if (second.toInt() < 10) {
                second = "0$second"
            }

            val startDateTime = "$year-$month-${day}T$hour:$minute:$second"
            // The end comes from DateUtils, not from the calendar above.
            val endDateString = DateUtils.getTomorrowIsoString()


            startDate = startDateTime
            endDate = endDateString

        }

        pageIndex = DEFAULT_PAGE
        // The loading state is shown only when there is nothing on screen yet.
        binding.loadingLayout.setStatus(if (adapter.data.isEmpty()) {
            LoadingLayout.LOADING
        } else {
            LoadingLayout.SUCCESS
        })

        loadData()

        if (!endDate.isNullOrEmpty()) {
            // Builds a year-month title from endDate. Any parse or format failure, including an
            // endDate of a different shape, yields "- -".
            val title = try {
                val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                dateFormat.timeZone = TimeZone.getTimeZone("UTC")
                val date = dateFormat.parse(endDate)
                dateFormat.timeZone = TimeZone.getDefault()
                // The parsed instant is formatted in the device zone and parsed back with the same
                // zone, which gives the same instant. The title therefore shows endDate's year and
                // month as seen in the device zone.
                val utcdate = dateFormat.parse(dateFormat.format(date.time))
                val calendar = Calendar.getInstance()
                calendar.time = utcdate
                if (LanguageUtils.isChineseLanguage(mContext)) {
                    val chinaFormat = SimpleDateFormat(DateUtils.DateFormatPattern.CHINA_YM.text)
                    chinaFormat.format(calendar.timeInMillis)
                } else {
                    val formatStr = SimpleDateFormat(DateUtils.DateFormatPattern.ENGLISH_YM.text, Locale.ENGLISH)
                    formatStr.format(calendar.timeInMillis)
                }
            } catch (e: Exception) {
                "- -"
            }
            val calendar = selectedCalendar
            // The title string is the key tested against loadedMonths before holiday info is
            // requested with selectedCalendar; with no selected calendar nothing is requested.
            if (!loadedMonths.contains(title)) {
                if (calendar != null) {
                    presenterProxy.getPresenter().loadMonthHolidayInfo(calendar)
                }
            }
        }
    }

    fun setOnHomeAppBarStateListener(homeAppBarStateListener: HomeAppBarStateListener?) {
        this.homeAppBarStateListener = homeAppBarStateListener
    }

    private var hasCalendarPermission: Boolean = false


    interface HomeAppBarStateListener {
    }

    // Sets a one-day range from the given day, resets to page 0 and calls getList directly,
    // whatever the current category, instead of going through loadData. The clones keep the
    // caller's calendar unchanged.
    fun loadDateRange(calendar: Calendar) {
        startDate = DateUtils.formatIsoString((calendar.clone() as Calendar))
        endDate = DateUtils.formatIsoPlusOneDay((calendar.clone() as Calendar))
        pageIndex = DEFAULT_PAGE
        binding.loadingLayout.setStatus(LoadingLayout.LOADING)
        presenterProxy.getPresenter().getList(pageIndex, startDate, endDate, getCurrentCategory())
    }

    // Maps the checked radio button to the category string the presenter receives. Any other id,
    // including no selection, gives "holiday".
    private fun getCurrentCategory(): String {
        return when (binding.callDescGroup.checkedRadioButtonId) {
            R.id.rbFeature -> {
                "feature"
            }
            R.id.rbData -> {
                "data"
            }
            R.id.rbEvent -> {
                "event"
            }
            else -> {
                "holiday"
            }
        }
    }

    override fun initData() {

    }

    // The feature category is loaded without page or range; all others request the current page of
    // the current range.
    private fun loadData() {
        if (getCurrentCategory().equals("feature", true)) {
            presenterProxy.getPresenter().loadFeature()
        } else {
            presenterProxy.getPresenter().getList(pageIndex, startDate, endDate, getCurrentCategory())
        }
    }

    override fun initListener() {
        // Refresh restarts from page 0 unless it can reload the feature summary.
        binding.refreshLayout.o0 = OnRefreshListener { layout ->
            if (!isLoading && getCurrentCategory().equals("feature", true)) {
                presenterProxy.getPresenter().loadFeature()
            } else {
                pageIndex = DEFAULT_PAGE
                presenterProxy.getPresenter().getList(pageIndex, startDate, endDate, getCurrentCategory())
            }
        }
        binding.refreshLayout.u {
            // The page is incremented before the request, so each call asks for the next page.
            pageIndex++
            presenterProxy.getPresenter().getList(pageIndex, startDate, endDate, getCurrentCategory())
        }
        // Retries the page currently stored in pageIndex, with the same range and category.
        binding.loadingLayout.r = {
            presenterProxy.getPresenter().getList(pageIndex, startDate, endDate, getCurrentCategory())
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            EconomicsDetailActivity.start(
                    context,
                    if (startDate.isNullOrEmpty()) {
                        // Until a range has been set, the detail screen opens on today instead.
                        DateUtils.getTodayIsoString()
                    } else {
                        startDate
                    },
                    getCurrentCategory(),
                    ServiceLocator2.getInstance().userProvider.isLoggedIn(), Config.BASE_URL + "help/economic-calendar")
        }

        binding.calendarView.setOnCalendarSelectListener { weekCalendars, selectedCalendar ->
            adapter.data.clear()
            // The old day's rows are cleared at once so they do not show while the new day loads.
            adapter.notifyDataSetChanged()
            this.selectedCalendar = selectedCalendar // 更新选中的日期
            binding.calendarView.reset(selectedCalendar)
            loadDateRange(selectedCalendar)
        }

        // 年历按钮点击事件
        binding.selectImage.setOnClickListener { _ ->
            // 如果弹窗已初始化，直接显示
            if (calendarDialog != null) {
                // The existing dialog is reused, so its holidaySchemes and listener stay as set
                // when it was created.
                calendarDialog?.show(childFragmentManager, "CalendarDialog")
                return@setOnClickListener
            }

            // 根据权限状态创建年历弹窗
            if (hasCalendarPermission) {
                // 有权限：显示年历弹窗
                calendarDialog = CalendarDialog(
                    todayCalendar = DateUtils.getTodayCalendar(),
                    selectedCalendar = selectedCalendar, // 使用当前选中的日期
                    holidaySchemes = monthSchemes
                ).apply {
                    // Both dialog variants get the same dot mode and a CalendarDateListener bound
                    // to this fragment.
                    setWithDotDates(CalendarDialog.from_economic)
                    listener = CalendarDateListener(this@EconomicsFragment)
                }
                calendarDialog?.show(childFragmentManager, "CalendarDialog")
            } else {
                // 没有权限：显示权限提示弹窗
                calendarDialog = CalendarDialog(
                    todayCalendar = DateUtils.getTodayCalendar(),
                    holidaySchemes = monthSchemes,
                    promptUI = PromptUIModel(
                        placeHolder = true,
                        promptTitle = getString(R.string.calendar_permission_need),
                        btnText = getString(R.string.calendar_permission_action),
                        cancelText = getString(R.string.calendar_cancel),
                        promptListener = object : CalendarDialog.OnCalendarPromptListener {
                            override fun onNegative() {
                            }
                            override fun onPositive() {
                                // 用户点击授权，跳转到系统设置
                                val intent = Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", mContext.packageName, null)
                                )
                                // The result callback registered in onCreate re-reads the
                                // permission. The prompt-mode dialog already stored in
                                // calendarDialog is still the one shown on the next tap.
                                settingsLauncher?.launch(intent)
                            }
                        },
                    )
                ).apply {
                    setWithDotDates(CalendarDialog.from_economic)
                    listener = CalendarDateListener(this@EconomicsFragment)
                }
                calendarDialog?.show(childFragmentManager, "CalendarDialog")
            }
        }

    }



    override fun initView() {
        // Everything in initListener depends on this adapter, so initView has to run first.
        adapter = FeatureMultiAdapter()
        binding.recyclerView?.layoutManager = WrapContentLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.tabIndex = 0
        binding.callDescGroup.setOnCheckedChangeListener(this)
        binding.loadingLayout.b(R.drawable.ic_empty_economics)
        binding.loadingLayout.w?.let {
            UiUtils.setThemeAnimation(it)
        }

        UiUtils.setLottieRefreshHeader(binding.refreshLayout, mContext)
        // Applies the background and visibility for whichever tab is checked at start.
        updateTabStyle()
    }



    @SuppressLint("CheckResult")
    override fun showEconomicsList(dataList: List<EconomicsInfo>, hasMore: Boolean) {
        binding.refreshLayout.l()
        binding.refreshLayout.j(true)
        // Only an empty first page switches to the empty state, with text chosen by category.
        // Empty later pages go through the other branch.
        if (dataList.isEmpty() && pageIndex == 0) {
            if (getCurrentCategory().equals("data", true)) {
                binding.loadingLayout.c(getString(R.string.today_no_data))
            }else if (getCurrentCategory().equals("event", true)) {
                binding.loadingLayout.c(getString(R.string.today_no_event))
            }else {
                binding.loadingLayout.c(getString(R.string.today_no_holyday))
            }

            binding.refreshLayout.t(true)
            binding.loadingLayout.setStatus(LoadingLayout.EMPTY)
        } else {
            binding.loadingLayout.setStatus(LoadingLayout.SUCCESS)

            // Non-holiday lists are merged with device calendar events for selectedCalendar before
            // display. Holiday lists skip the merge and are shown directly.
            if (!getCurrentCategory().equals("holiday", true)) {
                // 查询日历事件并合并到列表
                CalendarHelper.queryCalendarEvents(
                    hasPermission = hasCalendarPermission,
                    selectedDate = selectedCalendar,
                    fillAllDaysWithNoData = true,
                    onEventsAddedToUpdate = EconomicsAddedUpdater(
                        this, dataList, hasMore)
                )
            } else {
                setHolidayList(dataList, hasMore)
            }

        }

    }

    // A first page replaces the adapter data. On later pages an empty result only reaches the
    // refresh layout call, and a non-empty one is appended.
    private fun setHolidayList(dataList: List<EconomicsInfo>, hasMore: Boolean) {
        val newCallList = FeatureMultipleItem.getNoFeatureItemList(getCurrentCategory(), dataList)
        if (pageIndex == DEFAULT_PAGE) {
            binding.refreshLayout.t(false)
            adapter.setNewData(newCallList)
            // 仅在第一页且允许滚动到未来事件时，滚动到第一个未公布的事件
            if (hasMore) {
                // If the rows' actual values are "1.2", "0.8" and "", the list scrolls to index 2,
                // the first row still missing a figure.
                val firstAnnouncedIndex = getFirstAnnouncedIndex(newCallList)
                if (firstAnnouncedIndex >= 0) {
                    binding.recyclerView.scrollToPosition(firstAnnouncedIndex)
                }
            }
        } else {
            if (dataList.size == 0) {
                binding.refreshLayout.t(true)
            } else {
                adapter.addData(newCallList)
            }
        }
    }

    // Returns the index of the first row whose info is present and whose actual is null or empty.
    // Rows without info are skipped, and -1 means none qualify.
    private fun getFirstAnnouncedIndex(dataList: List<FeatureMultipleItem>): Int {
        dataList.forEachIndexed { index, itemData ->
            itemData.info?.let {
                if (TextUtils.isEmpty(it.actual)) {
                    return index
                }
            }
        }
        return -1
    }

    override fun showFeatureInfo(dataInfo: EconomicsFeatureInfo) {
        binding.refreshLayout.l()
        binding.refreshLayout.j(true)
        // The feature view counts as empty only when it has neither hot events nor main events.
        binding.loadingLayout.setStatus(if (dataInfo.hasHotEvents() || dataInfo.hasMainEvents()) {
            LoadingLayout.SUCCESS
        } else {
            LoadingLayout.EMPTY
        })
        val featureList = FeatureMultipleItem.getFeatureItemList(mContext, dataInfo, null)
        binding.loadingLayout.c(getString(R.string.loading_empty_no_data))
        binding.refreshLayout.t(true)
        // 查询日历事件并合并到列表
        CalendarHelper.queryCalendarEvents(
            hasPermission = hasCalendarPermission,
            selectedDate = Calendar.getInstance(),
            fillAllDaysWithNoData = false,
            onEventsAddedToUpdate = EconomicsNewDataAction(this, featureList)
        )
    }

    // The prompt appears at most once while the stored flag stays set. It needs the feature tab,
    // an unset flag, a non-null homeAppBarStateListener, a collapsed home fragment and an attached
    // activity.
    private fun showSubscribeDialog() {
        if (getCurrentCategory().equals("feature", true)) {
            if (!MmkvUtils.getBoolean("subscribe_alert_showed")) {
                val listener = homeAppBarStateListener
                if (listener != null) {
                    val homeFragment = (listener as q_2).b_4 as HomeFragment
                    if (homeFragment.isCollapsed) {
                        mActivity?.let {
                            val dialog = Dialog(it, R.style.AlertDialogStyle)
                            val dialogBinding = DialogBottomEcoCalendarSubscribeBinding.inflate(LayoutInflater.from(it), null, false)
                            dialog.setContentView(dialogBinding.root)
                            dialog.window?.apply {
                                DialogHelper.applyWindowLayout(this, Gravity.BOTTOM, dialog, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                setWindowAnimations(R.style.DialogBottomAnim)
                            }
                            dialog.setCancelable(true)
                            dialog.setCanceledOnTouchOutside(true)

                            // 加载 GIF 图片
                            val resId = if(ThemeUtils.isNight()){R.drawable.img_eco_calendar_subscribe_night}else{R.drawable.img_eco_calendar_subscribe}
                            MarketUtils.getRequestManager()
                                .asGif()
                                .i(resId)
                                .load(resId)
                                .into(dialogBinding.stateIcon)

                            dialogBinding.negativeButton.setOnClickListener { dialog.dismiss() }
                            if (!dialog.isShowing) {
                                dialog.show()
                            }
                            // The flag is stored right after the dialog is shown, so dismissing it
                            // without any action still stops it from returning.
                            MmkvUtils.putBoolean("subscribe_alert_showed", true, false)
                        }
                    }
                }
            }
        }

    }

    // The feature tab hides the week calendar strip and uses a different refresh-area background
    // than the other tabs.
    private fun updateTabStyle() {
        //不同的tab切换标题背景色切换
        val isFeature = getCurrentCategory().equals("feature", true)
        binding.topCalendarLayout.visibility = if (isFeature) View.GONE else View.VISIBLE
        //修改子元素背景色
        binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(mContext, if (isFeature) R.color.color_W1 else R.color.color_W2
        )
        )
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        FTAutoTrack.trackRadioGroup(group, checkedId)
        pageIndex = DEFAULT_PAGE
        binding.loadingLayout.setStatus(LoadingLayout.LOADING)
        // This mapping mirrors getCurrentCategory and is used only for the tab-click event.
        val type = if (checkedId == R.id.rbFeature) {
            "feature"
        } else if (checkedId == R.id.rbData) {
            "data"
        } else if (checkedId == R.id.rbEvent) {
            "event"
        }else {
            "holiday"
        }
        updateTabStyle()
        adapter.data.clear()
        adapter.notifyDataSetChanged()

        loadData()
        // This runs after loadData, so switching to the feature tab can show the subscribe prompt.
        showSubscribeDialog()
        EventTracker.trackNewsTabClick("calendar", type)
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // registerForActivityResult must be called before the fragment is started, which is why
        // the launcher is created here and not in the click handler.
        super.onCreate(savedInstanceState)
        // 从系统设置返回后重新检查日历权限
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            hasCalendarPermission = RxPermissions(this).isGranted(Manifest.permission.READ_CALENDAR)
        }
    }

    // Any failed load replaces the screen with the error state; the loading layout's retry then
    // requests the current page again.
    override fun showError(msg: String) {
        binding.refreshLayout.l()
        binding.refreshLayout.j(false)
        binding.loadingLayout.setStatus(LoadingLayout.ERROR)
    }

    // The flag is also passed to the calendar strip, and pull-to-refresh reads it.
    override fun setLoadingStatus(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.calendarView.setLoadingStatus(isLoading)
    }

    /**
     * 处理月度假期加载回调
     * @param month 月份标识
     * @param holidays 假期日期列表
     */
    override fun onMonthHolidayLoaded(month: String, holidays: ArrayList<String>) {
        // 避免重复处理同一月份
        if (loadedMonths.contains(month)) return

        // The month is marked as loaded before its dates are parsed. Each holiday string must be
        // three hyphen-separated integers, or toInt throws.
        loadedMonths.add(month)

        // 转换假期日期为 CalendarDate 集合
        holidays.forEach { date ->
            val (year, month, day) = date.split("-").map { it.toInt() }
            // The year, month and day are stored exactly as parsed from the string, and each
            // holiday gets the same scheme colour.
            val calendarDate = CalendarDate().apply {
                this.year = year
                this.month = month
                this.day = day
                schemeColor = ContextCompat.getColor(mContext, R.color.color_B1)
            }
            // 添加到月份假期缓存
            monthSchemes[calendarDate.toString()] = calendarDate
        }

        // 更新日历显示
        calendarDialog?.apply {
            // The whole cache, not just this month, is merged into the open dialog's schemeMap. A
            // dialog created later receives the same map through holidaySchemes.
            schemeMap?.putAll(monthSchemes)
            // The dialog is redrawn only when its schemeMap exists and showSchemes is true.
            if (schemeMap != null && showSchemes) {
                calendarView?.setSchemeDate(schemeMap)
            }
        }
    }

}
