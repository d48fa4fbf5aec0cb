/*
 * A debug screen that lets a tester change a price, start a Google Pay request for it, and open
 * app routes from a list of sample strings. onCreate wires three areas: the price label and its
 * add button, the pay button, and a RecyclerView whose rows pass each string to PageRouteManager2
 * through RouterAdapter. The pay button is made unclickable when a request starts and made
 * clickable again in onActivityResult when the request code matches. A local host field is handed
 * to GptActionClickListener together with its save button.
 */
package com.zalnotix.module.user.mine.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.URLUtil
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.action.GooglePayHelper
import app.callbacks.ActionDispatcher
import app.dialog.ClickHandler
import app.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.ft.sdk.FTAutoTrack
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.ui.activity.SuperActivity
import com.zalnotix.module.core.manager.PageRouteManager2
import com.zalnotix.module.trade.gpt.GptActionClickListener
import com.zalnotix.module.user.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

class TestActivity : SuperActivity() {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, TestActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Starts at 12, and each tap on tvAddPrice adds 99 (12, 111, 210, ...). The pay click reads it
     * at click time, so the amount sent is whatever the label shows then.
     */
    var price = 12L

    /**
     * onActivityResult handles only results that carry this code (991); results with any other
     * code are ignored.
     */
    private val requestCode = 991
    /**
     * Nullable because it is only looked up in onCreate; the pay click and onActivityResult both
     * change its clickable state.
     */
    var payButton: TextView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        payButton = findViewById(R.id.googlePayButton)

        val tvDetailPrice = findViewById<TextView>(R.id.detailPrice)
        tvDetailPrice.text = price.toString()

        findViewById<TextView>(R.id.tvAddPrice).setOnClickListener {
            price += 99
            // The label is refreshed right after each increment, so it always matches the amount
            // the next pay click will send.
            tvDetailPrice.text = price.toString()
        }

        // Called once in onCreate, before the pay button can be clicked and reach handleAction.
        GooglePayHelper.createPaymentsClient(this, 3)

        payButton?.visibility = View.VISIBLE
        payButton?.setOnClickListener {

            // The pay request of ViewClickDispatcher3 case 15 (this click's R8 form); its result
            // arrives in onActivityResult with requestCode (991).
            val request = mapOf("countryCode" to "US", "currencyCode" to "USD", "amount" to price.toString(), "payMerchant" to "YOUR_PAY_MERCHANT_ID")
            GooglePayHelper.handleAction(this, JSONObject(request).toString()) { }
            // Blocks further taps after a request starts; only onActivityResult with request code
            // 991 makes the button clickable again.
            payButton?.isClickable = false
        }

        val recyclerView = findViewById<RecyclerView>(R.id.testRV)
        val user = UserManager.getInstance().getUserInfo().avatar
        // The list mixes three route forms: full URLs, JSON objects with a "page" key, and
        // query-style "page=..." strings. Each string is passed to the router unchanged, including
        // the two order_detail entries whose note follows a newline.
        val data: MutableList<String> = ArrayList()

        data.add("https://demo-app.acme.example/h5/assist/honor2/index.html?needTitle=true")

        data.add("{\"page\": \"information_page\",\"child\": \"news\"}")
        data.add("https://zalnotix/information_page")
        data.add("https://zalnotix/trade_page?child=indices")
        data.add("page=trade_page&child=fx")

        data.add("page=setting_page")
        data.add("{\"page\": \"setting_page\"}")
        data.add("https://zalnotix/open_live")
        data.add("https://zalnotix/id_verify")

        data.add("https://zalnotix/id_verify?isDepositEnter=true")
        data.add("{\"page\": \"id_verify\",\"isDepositEnter\": true}")
        data.add("https://zalnotix/deposit_page")
        data.add("https://zalnotix/trade_page")

        data.add("https://zalnotix/position_page")
        data.add("https://zalnotix/fund_page")
        data.add("https://zalnotix/mine_page")
        data.add("https://zalnotix/bonus_account")

        data.add("https://zalnotix/invite_friend")
        data.add("https://zalnotix/sign_up")
        data.add("https://zalnotix/sign_in")
        data.add("https://zalnotix/sign_in?reopenUrl=https%3A%2F%2Fwww.acme.example")

        data.add("{\"page\": \"sign_in\",\"reopenUrl\": \"https%3A%2F%2Fwww.acme.example\"}")
        data.add("https://zalnotix/sign_in?logoutFirst=true&email=demo.user@mail.example&loginType=password")
        data.add("https://zalnotix/sign_in?logoutFirst=true&email=demo.user@mail.example&loginType=code")
        data.add("{\"page\": \"sign_in\",\"logoutFirst\": true,\"email\": \"demo.user@mail.example\",\"loginType\": \"password\"}")

        data.add("https://zalnotix/sign_in?logoutFirst=true&phone=600000000&loginType=code&countryCode=TH")
        data.add("https://zalnotix/sign_in_up")
        data.add("https://zalnotix/switch_account")
        data.add("https://zalnotix/verify_list")

        data.add("https://zalnotix/notify_list")
        data.add("https://zalnotix/phone_verify")
        data.add("https://zalnotix/email_verify")
        data.add("https://zalnotix/contact_us")

        data.add("https://zalnotix/native_setting_page")
        data.add("https://zalnotix/card_manager")
        data.add("https://zalnotix/submit_poa?source_page=test_activity&source_module=test")
        data.add("https://zalnotix/livechat_page")

        data.add("https://zalnotix/instrument_detail?symbol=AUDUSD")
        data.add("https://zalnotix/instrument_detail?child=AUDUSD")
        data.add("https://zalnotix/instrument_detail?symbol=AUDUSD&source_page=test_activity&source_module=test")
        data.add("https://zalnotix/strategy_page?id=1988312&symbol=EURUSD")

        data.add("https://zalnotix/notification_setting")
        data.add(
            "https://zalnotix/order_detail?orderId=M17634481988470201&isLive=false\n" +
                    "订单推送路由不模拟，可以demo挂单，切实盘，收到成交推送点击验证是否能跳demo订单详情"
        )
        data.add(
            "https://zalnotix/order_detail?orderId=117633767701530601&isLive=true\n" +
                    "订单推送路由不模拟，可以实盘挂单，切demo，收到成交推送点击验证是否能跳实盘订单详情"
        )
        data.add("https://zalnotix/reset_pwd")

        data.add("https://zalnotix/gptlist_page")
        data.add("https://zalnotix/spanish_agreement?child=CNMV1")
        data.add("https://zalnotix/open_store_rate")
        data.add("https://zalnotix/open_rate_popup")

        data.add("https://zalnotix/third_login_sheet?logoutFirst=true&type=google&nickname=testaaa&avatar=/avatar/20240417/8CD4CB7AA18B47E38F6CF985E53AC777_120x120.png")
        data.add("https://zalnotix/discover_opportunity?child=strategy")
        data.add("https://zalnotix/discover_opportunity?child=indicator")
        data.add("https://zalnotix/discover_opportunity?child=foryou")

        data.add("https://zalnotix/discover_news?tab=2001")
        data.add("https://zalnotix/discover_news?tab=3")
        data.add("https://zalnotix/discover_news?tab=1000")
        data.add("https://zalnotix/discover_calendar?tab=data")

        data.add("https://zalnotix/discover_calendar?tab=holidays")
        data.add("https://zalnotix/discover_calendar?tab=featured")
        data.add("https://zalnotix/strategy?tab=Hot")
        data.add("https://zalnotix/strategy?tab=Commodities")

        data.add("https://zalnotix/strategy?tab=Crypto")
        data.add("https://zalnotix/indicator?tab=Hot&filter=all")
        data.add("https://zalnotix/indicator?tab=Share&filter=up")
        data.add("https://zalnotix/indicator?tab=ETFs&filter=down")

        recyclerView.layoutManager = LinearLayoutManager(this)
        // The list is typed MutableList<String>, but the base adapter holds Any, so convert casts
        // each item back.
        recyclerView.adapter = RouterAdapter(R.layout.item_test_rv, data)

        val etLocalHost = findViewById<AppCompatEditText>(R.id.etLocalHost)
        findViewById<TextView>(R.id.tvSaveLocalHost).setOnClickListener(
            GptActionClickListener(8, etLocalHost, this)
        )
    }

    /**
     * Binds each route string to a row and attaches a source page chosen from the string's
     * contents.
     */
    class RouterAdapter(layoutResId: Int, data: MutableList<String>?) :
        BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: Any) {
            // The cast holds because onCreate supplies only strings.
            val url = item as String
            // The ObjectRef is shared with the row's click handler, so the source page chosen here
            // is the one later read by onRouteClick. An empty string means no source page.
            val vModule = Ref.ObjectRef<String>()
            vModule.element = ""
            if (URLUtil.isNetworkUrl(url) && url.contains("id_verify")) {
                vModule.element = "https://demo-app.acme.example/h5/assist/honor2/index.html?needTitle=true"
            } else if (url.contains("deposit_page")) {
                vModule.element = "https://zalnotix/sign_in?logoutFirst=true&phone=600000000&loginType=code&countryCode=TH"
            }
            holder.setText(
                R.id.tvRoot,
                if (vModule.element.isNotEmpty()) "$url   \n source_module=web \n source_page=${vModule.element}" else url
            )
            holder.itemView.setOnClickListener(ClickHandler(this, 1, url, vModule))
        }

        /**
         * Tracks the click with FTAutoTrack, navigates to the url from the adapter's context with
         * source module "web" and the chosen source page (which may be empty), then tracks the
         * click with Sensors.
         */
        companion object {
            @JvmStatic
            fun onRouteClick(
                adapter: RouterAdapter,
                url: String,
                vModule: Ref.ObjectRef<String>,
                view: View
            ) {
                FTAutoTrack.trackViewOnClick(view)
                PageRouteManager2.instance.navigateWithSource(
                    adapter.mContext,
                    url,
                    "web",
                    vModule.element
                )
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    /**
     * Ignores subscription and errors. On success it casts the result to BaseInfo and shows its
     * value as a String. A result of any other type throws ClassCastException, and a null value is
     * passed on as null.
     */
    class ToastResultObserver : SingleObserver<Any> {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(e: Throwable) {
        }

        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(t: Any) {
            val baseInfo: BaseInfo<*> = t as BaseInfo<*>
            val result = baseInfo.value as String?
            ToastUtils.show(result)
        }
    }

    /**
     * Only code 991 is handled here. The result goes to GooglePayHelper.handleResult with a
     * callback that invokes ActionDispatcher(this, 22) on it. The pay button is made clickable
     * again whatever resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == this.requestCode) {
            GooglePayHelper.handleResult(resultCode, data) { ActionDispatcher(this, 22)(it) }

            payButton?.isClickable = true
        }
    }

}
