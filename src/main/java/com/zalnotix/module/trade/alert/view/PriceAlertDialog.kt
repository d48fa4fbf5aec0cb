/*
 * Bottom sheet that lists one instrument's price alerts and monitors, lets the user delete them,
 * and drops rows when one-time alerts fire. initViews binds the list and its empty view, initData
 * loads the rows and sorts them, and initListener wires deletion. onQuotationRemindEvent removes
 * triggered alerts through removeAlert. The EventBus registration made in onCreateView and the
 * load held in compositeDisposable are both released in onDestroy.
 */
package com.zalnotix.module.trade.alert.view

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.ViewUtils
import app.picker.TradeRequests
import app.alert.api.AlertApi
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.alert.model.AlertInfo
import com.zalnotix.module.trade.alert.model.MonitorInfo
import com.zalnotix.module.trade.alert.model.PriceAlertInfo
import com.zalnotix.module.trade.databinding.DialogBottomPriceAlertBinding
import com.zalnotix.module.trade.dialog.BasePositionDialog
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.presenter.TradeListCacheHandler
import network.ServiceFactory
import listener.SortComparator
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import io.reactivex.observers.DisposableObserver
import io.reactivex.Observable
import mvp.RxSchedulers
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.ThreadMode
import trade.event.QuotationRemindEvent
import androidx.camera.core.PositiveCallbackDispatcher
import app.util.DialogHelper
import app.dialog.KnewAndRefreshCallback
import listener.PriceAlertDeleteObserver

/**
 * Bottom-sheet showing the list of price alert subscriptions for a single instrument.
 *
 * Fetched data sources:
 *  - [AlertApi.getAlertsBySymbol] → List<AlertInfo>
 *  - [TradeRequests.getMonitorsBySymbol] → List<MonitorInfo>
 *
 * Both are combined with zip into one list ([MergePriceAlerts]); the alert response also passes
 * through [TradeListCacheHandler].
 */
class PriceAlertDialog : BasePositionDialog() {

    /**
     * Holds the load subscription so onDestroy can dispose it.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    var binding: DialogBottomPriceAlertBinding? = null

    /**
     * Created in initViews and cleared in onDestroy.
     */
    var adapter: AlertListAdapter? = null

    /** Instrument code whose alerts this dialog manages. */
    var symbol = ""

    // ------------------------------------------------------------------
    // BasePositionDialog lifecycle
    // ------------------------------------------------------------------

    override fun getLayoutResId(): Int = R.layout.dialog_bottom_price_alert

    /**
     * The screen's long side less 44dp, so the sheet nearly fills the screen. For example, a 2400
     * px long side at 3x density gives 2400 - 132 = 2268 px.
     */
    override fun getDialogHeight(): Int =
        ViewUtils.getScreenLongSide() -
                ViewUtils.dimenToPixelSize(R.dimen.base44dp)

    override fun initViews(view: View) {
        FTAutoTrack.trackViewOnClick(PriceAlertDialog::class.java, view)
        val b = DialogBottomPriceAlertBinding.bind(view)
        binding = b

        b.rvRemind.layoutManager = LinearLayoutManager(context)
        val listAdapter = AlertListAdapter().also { adapter = it }
        // The empty view handles an empty list. groupListTitle is hidden separately by removeAlert
        // and by the load.
        listAdapter.setEmptyView(LayoutInflater.from(context).inflate(R.layout.layout_no_remind, b.rvRemind, false))
        adapter?.bindToRecyclerView(b.rvRemind)
    }

    /** Removes the alert with the given id; when [clearGroup] is false only if its rate is "ONCE". */
    fun removeAlert(tag: String, clearGroup: Boolean) {
        // Only the first matching row is removed. The list title is hidden once the list becomes
        // empty, the same rule used after loading.
        val listAdapter = adapter ?: return
        val index = listAdapter.data.indexOfFirst {
            val info = it as PriceAlertInfo
            if (clearGroup) tag.equals(info.id, ignoreCase = true)
            else tag.equals(info.id, ignoreCase = true) && "ONCE".equals(info.rate, ignoreCase = true)
        }
        if (index < 0) return
        listAdapter.remove(index)
        binding?.groupListTitle?.visibility =
            if (listAdapter.data.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun initData() {
        // The header texts are set even for an empty symbol, but the loads below are then skipped
        // and the list stays empty.
        symbol = arguments?.getString("symbol") ?: ""
        binding?.tvSymbol?.text = TradeDataManager.shareManager().getCustomAliasOrSymbol(symbol)
        binding?.tvSymbolName?.text =
            TradeDataManager.shareManager().getDisplayNameAndDescription(symbol).first
        if (symbol.isEmpty()) return

        // Each alert response passes through TradeListCacheHandler for this symbol before the
        // join, whether or not that response was successful.
        val alertReq = UiUtils.subscribeIoObserveMain(
            ServiceFactory.INSTANCE.create(AlertApi::class.java)
                .getAlertsBySymbol(symbol)
                .doOnNext(TradeListCacheHandler(symbol))
        )
        val monitorReq = TradeRequests.getMonitorsBySymbol(symbol)
        // Alerts and monitors are joined into one list, which fails if either request fails.
        Observable.zip(alertReq, monitorReq, { alerts: BaseInfo<List<AlertInfo>>, monitors: BaseInfo<List<MonitorInfo>> -> MergePriceAlerts(alerts, monitors) })
            .compose(RxSchedulers.rxSchedulerHelper<BaseInfo<List<PriceAlertInfo>>>())
            .subscribe(object : DisposableObserver<BaseInfo<List<PriceAlertInfo>>>() {
                override fun onNext(d: BaseInfo<List<PriceAlertInfo>>) {
                    // A failed joined result shows its message and leaves the current rows
                    // untouched.
                    if (!d.isSuccessful) {
                        showError(d.message)
                        return
                    }
                    // The joined list is ordered by creation time (SortComparator kind 0).
                    adapter!!.setNewData(ArrayList<Any?>((d.value ?: return).sortedWith(SortComparator(0))))
                    binding?.groupListTitle?.visibility =
                        if (adapter!!.data.isEmpty()) View.GONE else View.VISIBLE
                }

                override fun onError(e: Throwable) {
                    // Network and other errors are turned into a message for the user, and the
                    // list keeps its current contents.
                    showError(ThrowableMessages.getMessage(e))
                }

                override fun onComplete() {
                }
            }.also { compositeDisposable.add(it) })
    }

    override fun initListener() {
        // Only taps on a row's delete icon react. The row's isMonitor flag decides which endpoint
        // is used.
        adapter?.setOnItemChildClickListener { listAdapter, view, pos ->
            if (view.id == R.id.ivDelete) {
                val item = listAdapter.getItem(pos) as PriceAlertInfo
                // The row goes once the user confirms and the server deletes it (a monitor and an
                // alert each by their own call, which also drops it from the symbol's kept ones);
                // PriceAlertDeleteObserver then removes the row, or shows the server's message.
                DialogHelper.showConfirmDialog(activity, getString(R.string.remind_remove_popup), getString(R.string.all_cancel),
                    getString(R.string.all_commit), null) {
                    val api = ServiceFactory.INSTANCE.create(AlertApi::class.java)
                    UiUtils.subscribeIoObserveMain(if (item.isMonitor) api.deleteWatchingReminder(item.id).doOnSuccess(PositiveCallbackDispatcher(symbol, item.id))
                        else api.deleteAlert(item.id).doOnSuccess(KnewAndRefreshCallback(symbol, item.id)))
                        .subscribe(PriceAlertDeleteObserver(this, item))
                }
            }
        }
        binding?.ivClose?.setOnClickListener { dismiss() }
    }

    // ------------------------------------------------------------------
    // EventBus + lifecycle
    // ------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val eb: EventBus = EventBus.getDefault()
        // The check keeps a re-created view from registering the same instance twice, which
        // EventBus would reject.
        if (!eb.isRegistered(this)) eb.register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // With the adapter cleared, later calls such as removeAlert return early.
        adapter = null
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        with(EventBus.getDefault()) { if (isRegistered(this@PriceAlertDialog)) unregister(this@PriceAlertDialog) }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuotationRemindEvent(m: QuotationRemindEvent) {
        val id = m.alertId
        // Only events for this symbol that carry a non-empty alert id are handled. Passing false
        // means a triggered alert leaves the list only if it was a one-time alert.
        if (symbol.equals(m.symbol, ignoreCase = true) && !TextUtils.isEmpty(id)) {
            removeAlert(id.orEmpty(), false)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // A dialog already added under this tag stops a second one from being shown.
        if (manager.findFragmentByTag(tag) != null) return
        super.show(manager, tag)
    }

    companion object {
        /**
         * The symbol is read back in initData. A dialog created without it gets an empty symbol
         * and loads nothing.
         */
        fun getInstance(symbol: String): PriceAlertDialog {
            val dialog = PriceAlertDialog()
            val args = Bundle()
            args.putString("symbol", symbol)
            dialog.arguments = args
            return dialog
        }
    }
}
