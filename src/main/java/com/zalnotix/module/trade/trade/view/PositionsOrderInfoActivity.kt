/*
 * Shows the details of one pending order, identified by an id passed in the launching Intent.
 * initView looks the order up in TradeDataManager and closes the screen with a toast unless the
 * order exists and is still PENDING. initData then places a PositionsOrderInfoFragment in
 * flContent, so it relies on orderDetails having been set first. The fragment instance survives
 * recreation because it is saved under the "pending_order" key and read back in
 * restoreInstanceState, which stops initData from building a second one.
 */
package com.zalnotix.module.trade.trade.view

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
import com.zalnotix.module.trade.databinding.ActEntryGdInfoBinding
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import kotlin.Triple

class PositionsOrderInfoActivity : BaseVBActivity<ActEntryGdInfoBinding>() {
    var orderDetails: OrderDetailsInfo? = null
    companion object {
        fun startActivity(context: Context, orderId: String) {
            // The id travels under the "OrderId" extra, which initView and initData both read
            // back.
            context.startActivity(Intent(context, PositionsOrderInfoActivity::class.java).putExtra("OrderId", orderId))
        }
    }

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    override fun initData() {
        // Without the id extra, no fragment is attached.
        val orderId = intent.getStringExtra("OrderId") ?: return
        orderDetails?.let {
            // A fragment recovered in restoreInstanceState is reused as is. The last argument is
            // true only for SELL orders.
            if (fragment == null) fragment = PositionsOrderInfoFragment.instance(orderId, it.orderInfo.instrumentSymbol, it.orderInfo.type == OrderDirection.SELL)
            fragment?.let {
                supportFragmentManager.beginTransaction().replace(R.id.flContent, it).commit()
            }
        }
    }

    override fun initListener() {
    }

    var fragment: PositionsOrderInfoFragment? = null
    override fun initView() {
        val orderId = intent.getStringExtra("OrderId")
        if (orderId != null) {
            orderDetails = TradeDataManager.shareManager().findOrder(orderId)

            // A missing order and any status other than PENDING both end the screen here, before
            // the title is set.
            if (null == orderDetails || orderDetails?.orderInfo?.status != OrderStatus.PENDING) {
                ToastUtils.show(getString(R.string.msg_order_executed))
                finish()
                return
            }

            orderDetails?.orderInfo?.let {
                // Only the first element of the name and description pair is used, as the title.
                val sf = TradeDataManager.shareManager().getDisplayNameAndDescription(it.instrumentSymbol).first
                binding?.titleView?.setTitle(sf)
            }
        }

        AppState.isFirstLaunch = true
    }

    override fun loadPause() {
        super.loadPause()
        AppState.isFirstLaunch = false
    }

    private var isFirstResume = true
    override fun loadResume() {
        super.loadResume()
        // While the socket is connected, no request is made. Quotations are fetched only on a
        // later resume while disconnected, and only when the order's instrument symbol is known.
        if (WebSocketManager.getInstance().isConnected) {
            AppState.isFirstLaunch = true
        } else {
            // 建立socket前的第一次页面resume不需要再请求quotation
            val instrumentSymbol: String? = orderDetails?.instrumentInfo?.symbol
            if (!isFirstResume && !instrumentSymbol.isNullOrEmpty()) {
                TradeRequests.fetchQuotations(instrumentSymbol).subscribe()
            }
        }
        // This is cleared after the first resume whichever branch ran, so only that first
        // disconnected resume skips the fetch.
        isFirstResume = false
    }

    override fun onClick(v: View?) {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val fragment = fragment
        // putFragment is only called for a fragment that is currently added. Otherwise nothing is
        // saved and initData creates a new fragment.
        if (fragment != null && fragment.isAdded) {
            supportFragmentManager.putFragment(outState, "pending_order", fragment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        val fragment = fragment
        if (fragment != null && fragment.isAdded) {
            supportFragmentManager.putFragment(outState, "pending_order", fragment)
        }
    }

    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        super.restoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            // Anything stored under the key that is not a PositionsOrderInfoFragment is ignored.
            val fragment = supportFragmentManager.getFragment(savedInstanceState, "pending_order")
            if (fragment != null && fragment is PositionsOrderInfoFragment) {
                this.fragment = fragment
            }
        }
    }
}
