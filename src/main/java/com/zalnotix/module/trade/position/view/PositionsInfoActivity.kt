/*
 * Hosts the detail screen for one executed order, opened with an order id and a symbol in the
 * intent. initView looks the order up in TradeDataManager; if it is gone or not EXECUTED, the
 * screen shows a toast, posts a close event and finishes. Otherwise it titles the screen with the
 * instrument's display name and places a PositionsInfoFragment in flContent. That fragment is kept
 * in a field, saved into the instance state under executed_order and recovered from there.
 * AppState.isFirstLaunch is set true in initView and on resume while the socket is connected, and
 * set false on pause.
 */
package com.zalnotix.module.trade.position.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import app.picker.TradeRequests
import app.util.ToastUtils
import order.OrderDirection
import order.OrderStatus
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActEntryOrderInfoBinding
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import trade.event.OrderEvent
import kotlin.Triple

class PositionsInfoActivity : BaseVBActivity<ActEntryOrderInfoBinding>() {

    companion object {
        /**
         * The extra keys orderId and symbol must match the ones initView reads.
         */
        fun startActivity(context: Context, orderId: String, instrumentSymbol: String) {
            context.startActivity(Intent(context, PositionsInfoActivity::class.java)
                    .putExtra("orderId", orderId)
                    .putExtra("symbol", instrumentSymbol))
        }
    }

    private var orderId: String = ""
    private var symbol: String = ""

    private var fragment: PositionsInfoFragment? = null

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    override fun initData() {
    }

    override fun initView() {
        // Missing extras become empty strings; an empty symbol makes loadResume skip the quotation
        // fetch.
        orderId = intent.getStringExtra("orderId").orEmpty()
        symbol = intent.getStringExtra("symbol").orEmpty()
        val entity = TradeDataManager.shareManager().findOrder(orderId)
        if (null == entity || entity.orderInfo.status != OrderStatus.EXECUTED) {
            ToastUtils.show(getString(R.string.title_closed_order))
            OrderEvent.postClose(orderId, symbol)
            finish()
            return
        }
        AppState.isFirstLaunch = true
        entity.orderInfo?.run {
            val pair = TradeDataManager.shareManager().getDisplayNameAndDescription(instrumentSymbol)
            binding?.titleView?.setTitle(pair.first)
            // A fragment already recovered by restoreInstanceState is reused instead of a new one
            // being created; the last argument is true for sell orders.
            if (fragment == null) {
                fragment = PositionsInfoFragment.instance(orderId, instrumentSymbol, type == OrderDirection.SELL)
            }
            fragment?.let {
                supportFragmentManager.beginTransaction()
                    .replace(R.id.flContent, it)
                    .commit()
            }
        }

    }

    override fun initListener() {
    }

    /**
     * Makes the first resume after creation skip the quotation fetch.
     */
    private var firstLoad = true
    override fun loadPause() {
        super.loadPause()
        AppState.isFirstLaunch = false
    }

    override fun loadResume() {
        super.loadResume()

        // While the socket is connected, no fetch is made. When it is not, every resume after the
        // first requests quotations for the symbol.
        if (WebSocketManager.getInstance().isConnected) {
            AppState.isFirstLaunch = true
        } else if (!firstLoad) {
            if (symbol.isNotEmpty()) {
                TradeRequests.fetchQuotations(symbol)
                    .subscribe()
            }
        }

        firstLoad = false
    }

    override fun onClick(v: View) {

    }


    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        // putFragment throws for a fragment the manager does not hold, so only an added fragment
        // is saved; both overloads use the same key.
        if (fragment != null) {
            if (fragment!!.isAdded) {
                supportFragmentManager.putFragment(outState, "executed_order", fragment!!)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        fragment?.let {
            if (it.isAdded) {
                supportFragmentManager.putFragment(outState, "executed_order", it)
            }
        }
    }

    override fun restoreInstanceState(bundle: Bundle?) {
        super.restoreInstanceState(bundle)
        bundle?.run {
            // Only a PositionsInfoFragment is accepted; anything else under the key leaves
            // fragment unchanged.
            val savedFragment = supportFragmentManager.getFragment(this, "executed_order")
            if (savedFragment != null && savedFragment is PositionsInfoFragment) {
                fragment = savedFragment
            }
        }
    }

}
