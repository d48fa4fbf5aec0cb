/*
 * Shows a paged, pull-to-refresh list of economic items for the one country passed in the
 * "country_code" extra. loadPage sets the page counter and asks the presenter for that country and
 * page. The presenter answers through showFeatureItems or showError, which finish the refresh or
 * load-more state, set the loading layout and roll back the page counter on failure. Non-empty
 * results are sent through CalendarEventsQuery.query together with an EconomicsListUpdater,
 * carrying the permission flag read in initView and whether the page replaces or extends the list.
 */
package com.zalnotix.module.information.economics.view

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import action.CalendarEventsQuery
import callback.dispatch.CallbackDispatcher
import app.trade.callbacks.DispatchingListener
import app.util.OrderItemClickListener
import app.util.ToastUtils
import mvp.PresenterBinding
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.R
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.base.widgets.LoadingLayout
import com.zalnotix.module.information.databinding.ActMajorEconomicBinding
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.presenter.MajorEconomicPresenter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import economics.EconomicFeaturePresenter
import economics.EconomicFeatureView
import economics.EconomicsListUpdater
import java.util.Calendar
import java.util.Locale

@PresenterBinding(MajorEconomicPresenter::class)
class MajorEconomicActivity : MvpVBActivity<ActMajorEconomicBinding?, EconomicFeatureView?, EconomicFeaturePresenter?>(), EconomicFeatureView {
    lateinit var calendarPermissionLauncher: ActivityResultLauncher<Intent>
    
    /**
     * The value is read once in initView and is passed to every later calendar query. As a
     * JvmField it can be set directly from other code.
     */
    @JvmField
    var hasCalendarPermission = false
    
    var adapter: FeatureMultiAdapter? = null

    private var countryCode: String? = ""
    /**
     * A 1-based page counter. Page 1 means a refresh, and any other value means the results are
     * appended.
     */
    private var page = 1
    var countries: MutableList<String> = ArrayList<String>()

    public override fun getImmersiveParam(): Triple<Int?, Int?, Boolean> {
        return Triple(R.color.ct_bg_page, R.color.ct_bg_page, true)
    }

    override fun initData() {
    }

    override fun initListener() {
        // Pull-to-refresh and the retry button both reload from page 1.
        binding!!.refresh.setOnRefreshListener { loadPage(true) }
        binding!!.refresh.setOnLoadMoreListener(DispatchingListener(this, 2))
        binding!!.loadingLayout.retryListener = LoadingLayout.OnRetryListener { loadPage(true) }
        // The adapter is nullable here, so the item click listener is attached only if initView
        // has already created it.
        adapter?.setOnItemClickListener(OrderItemClickListener(this, 8))
    }

    override fun initView() {
        countryCode = getIntent().getStringExtra("country_code")
        val code = countryCode
        if (code != null) {
            // The country name is looked up by resource key; the key itself is shown when missing.
            val key = code.lowercase(Locale.ROOT) + "_country_name"
            val identifier = getResources().getIdentifier(key, "string", getPackageName())
            binding!!.titleView.setTitle(if (identifier != 0) getString(identifier) else key)
        }
        hasCalendarPermission = RxPermissions(this).isGranted(Manifest.permission.READ_CALENDAR)
        calendarPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CallbackDispatcher(this, 13)
        )
        // The list uses the opportunity scene, so title rows keep their layout styling.
        val adapter = FeatureMultiAdapter(FeatureMultiAdapter.SCENE_OPPOR)
        this@MajorEconomicActivity.adapter = adapter
        binding!!.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter.bindToRecyclerView(binding!!.recyclerView)
        loadPage(true)
    }

    fun loadPage(isRefresh: Boolean) {
        // Without a country code no request is made and the page counter is left as it is.
        val code = countryCode ?: return
        if (!isRefresh) {
            page++
        } else {
            page = 1
        }
        presenterHelper.getPresenter()?.loadMajorEconomic(code, page)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(MajorEconomicActivity::class.java, v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * page == 1 decides refresh versus append. An empty first page sets status 1. An empty later
     * page calls binding.refresh.setNoMoreData(true) and adds nothing.
     */
    override fun showFeatureItems(items: MutableList<FeatureMultipleItem?>?) {
        val isEmpty = items == null || items.isEmpty()
        val isRefresh = page == 1
        if (isRefresh) {
            binding!!.refresh.finishRefresh(true)
        } else {
            binding!!.refresh.finishLoadMore(true)
        }
        binding!!.loadingLayout.setStatus(if (isEmpty && isRefresh) LoadingLayout.EMPTY else LoadingLayout.SUCCESS)
        if (isEmpty) {
            if (!isRefresh) {
                binding!!.refresh.setNoMoreData(true)
            }
            return
        }
        if (isRefresh) {
            // On refresh, the old rows are cleared before the query, so the updater only has to
            // add the new page.
            adapter?.getData()?.clear()
        }
        CalendarEventsQuery.query(
            hasCalendarPermission, Calendar.getInstance(
                Locale.US
            ), false, EconomicsListUpdater(
                this@MajorEconomicActivity, null, isRefresh, items.filterNotNull()
            )
        )
    }

    override fun showError(message: String) {
        ToastUtils.show(message)
        // A failed first page shows the error layout. A failed later page undoes its increment, so
        // page 3 failing resets to 2 and the next load-more asks for 3 again.
        if (page == 1) {
            binding!!.refresh.finishRefresh(false)
            binding!!.loadingLayout.setStatus(LoadingLayout.ERROR)
        } else {
            binding!!.refresh.finishLoadMore(false)
            page--
        }
    }

    companion object {
        /**
         * The code is passed as the "country_code" extra, which is what initView reads.
         */
        fun startActivity(context: Context, countryCode: String) {
            val intent = Intent(context, MajorEconomicActivity::class.java)
            intent.putExtra("country_code", countryCode)
            context.startActivity(intent)
        }
    }
}
