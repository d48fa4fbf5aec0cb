/*
 * A bold text view that follows pushed quotations for one symbol on the default EventBus. setInfo
 * stores the symbol and callback and registers once, and a detach from the window unregisters it.
 * Each pushed quotation whose symbol matches, ignoring case, is passed to the callback on the main
 * thread.
 */
package com.zalnotix.app.widgets

import android.content.Context
import android.util.AttributeSet
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.trade.market.model.QuotationInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuotationTextView(context: Context, attrs: AttributeSet?) : BoldTextView(context, attrs) {

        /**
         * Stays null until setInfo runs, so quotations that arrive earlier are dropped.
         */
        var infoCallback: ((QuotationInfo) -> Any?)? = null

        public var symbol = ""

        /**
         * Follows symbol's pushed quotations: each match goes to callback. Registers on the bus
         * once; onDetachedFromWindow unregisters.
         */
        fun setInfo(symbol: String?, callback: (QuotationInfo) -> Any?) {
            // A null symbol is stored as an empty string.
            this.symbol = symbol ?: ""
            infoCallback = callback
            // The isRegistered check stops repeated setInfo calls from registering the view twice.
            if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        }

        override fun onDetachedFromWindow() {
            // Unregisters before the view detaches, so a detached view stops receiving pushes.
            if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
            super.onDetachedFromWindow()
        }


        /**
         * ThreadMode.MAIN delivers each event on the main thread, so the callback can update
         * views.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun pushQuotationInfo(info: QuotationInfo) {
             if (info.symbol.equals(symbol, true)) {
                 infoCallback?.let {
                     it(info)
                 }
             }
        }
    }
