/*
 * Routes three kinds of callbacks (a dialog's positive action, a list item click and an HMS scan
 * result) to screen-specific handling on an untyped target. The Int type picks the branch in
 * onAction and onItemClick. Each branch casts target to the class it expects, so a mismatched pair
 * throws ClassCastException on the first callback. onResult ignores type and always casts target
 * to ScanQrActivity. Only the two constructor values are held, so one instance can serve repeated
 * callbacks.
 */
package app.util

import analytics.EventTracker
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import app.util.AppUtils
import app.action.WebUrls
import com.chad.library.adapter.base.BaseQuickAdapter
import com.huawei.hms.hmsscankit.OnResultCallback
import com.huawei.hms.ml.scan.HmsScan
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.information.economics.model.FeatureMultipleItem
import com.zalnotix.module.information.economics.view.EconomicsFragment
import com.zalnotix.module.information.economics.view.MajorEconomicActivity
import com.zalnotix.module.trade.market.view.TradeSettingActivity
import com.zalnotix.module.trade.search.view.SearchResultFragment
import com.zalnotix.module.trade.trade.view.TradeDetailsActivity
import com.zalnotix.module.user.info.verify.view.EmailBindActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.login.view.ManualRegisterActivity
import com.zalnotix.module.user.login.view.ScanQrActivity
import com.zalnotix.module.user.setting.security.view.Security2FAActivity
import org.json.JSONObject
import java.util.Locale

/**
 * Shared callback that forwards to [target]; [type] selects which screen's handling runs.
 */
class OrderItemClickListener(
    val target: Any,
    val type: Int
) : DialogHelper.PositiveCallback, BaseQuickAdapter.OnItemClickListener, OnResultCallback {

    /**
     * Any type not listed below, such as 0, falls to the else branch and needs target to be a
     * MainActivity.
     */
    override fun onAction() {
        when (type) {
            6 -> {
                (target as TradeSettingActivity).binding?.quickOpenView?.setSwitchEnable(false)
            }

            // Target must be a function with no parameters; its return value is discarded.
            16 -> {
                (target as () -> Any?).invoke()
            }

            10 -> {
                val activity = (target as Security2FAActivity)
                activity.presenterHelper.presenter?.set2FAStatus(1, true, "")
            }

            // The useWhatsapp flag is set first, so it is already true when
            // resumeCountdownOrRequest(this) runs.
            14 -> {
                (target as ManualRegisterActivity).run {
                    useWhatsapp = true
                    ManualRegisterActivity.resumeCountdownOrRequest(this)
                }
            }

            else -> {
                val activity = (target as MainActivity)
                EventTracker.trackEvent("verify_email_guide", "click", "", "verify")
                EmailBindActivity.startActivity(activity, false)
            }
        }
    }

    /**
     * Type 8 needs a MajorEconomicActivity, type 7 an EconomicsFragment, and every other type a
     * SearchResultFragment.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (type) {
            8 -> {
                (target as MajorEconomicActivity).let { activity ->
                    if (!AppUtils.isDoubleClick(view!!) || null == adapter || position < 0 || position >= adapter.data.size) {
                        // The branch goes on only when AppUtils.isDoubleClick(view) returns true,
                        // an adapter is present and position is inside adapter.data.
                        return
                    }

                    adapter.data[position].let { item ->
                        item as FeatureMultipleItem
                        if (item.info != null) {
                            // This branch always passes the literal "feature" to the detail URL,
                            // and nothing is launched if calendarPermissionLauncher is null.
                            val intent = WebActivity.getIntent(activity, WebUrls.buildEconomicDetailUrl(item.info?.id, "feature"))
                            activity.calendarPermissionLauncher?.launch(intent)
                        }
                    }
                }
            }

            7 -> {
                (target as EconomicsFragment).let { model ->
                    if (!AppUtils.isDoubleClick(view!!) || null == adapter || position < 0 || position >= adapter.data.size) {
                        return
                    }
                    // This local type shadows the listener's type, so the URL gets the fragment's
                    // selectedType rather than 7.
                    val type = model.selectedType
                    adapter.data[position].let { raw ->
                        val item = raw as FeatureMultipleItem
                        // Items that refuse detail navigation or have no info are ignored without
                        // feedback.
                        if (!item.canGo2Detail() || item.info == null) {
                            return
                        }
                        // The !! relies on the null check of info just above.
                        val intent = WebActivity.getIntent(model, WebUrls.buildEconomicDetailUrl(item.info!!.id, type))
                        if (intent != null) {
                            model.activityLauncher?.launch(intent)
                        }
                    }
                }
            }

            else -> {
                (target as SearchResultFragment).let { model ->
                    model.run {
                        // The search history is saved before the click is tracked or any screen
                        // opens.
                        saveSearchHistory()
                        val keyword = model.keyword
                        val mapping = resultList[position]
                        val resultSize = resultList.size
                        val instrumentSymbol = mapping.symbol
                        val instrumentType = mapping.type

                        try {
                            val jsonObject = JSONObject()
                            jsonObject.put("search_word", keyword)
                            jsonObject.put("search_result_num", resultSize)
                            // The reported position is 1-based, so a tap on the first row
                            // (position 0) sends "1".
                            jsonObject.put("click_result_position", (position + 1).toString())
                            // Locale.ROOT keeps lowercasing the same whatever the device locale
                            // is.
                            jsonObject.put("instrument_type", instrumentType.lowercase(Locale.ROOT))
                            jsonObject.put("instrument_symbol", instrumentSymbol)
                            EventTracker.sendEvent("SearchResultPage", jsonObject)
                        } catch (e: Exception) {
                        }
                        // Runs after the try/catch, so a failure while building or sending the
                        // tracking event still opens the details screen.
                        TradeDetailsActivity.launch(
                            model.requireContext(), mapping.symbol,
                            "search", "search_page"
                        )
                    }
                }
            }
        }
    }

    override fun onResult(result: Array<HmsScan>?) {
        val activity = target as ScanQrActivity
        activity.let { scanQrActivity ->
            if (result == null || result.isEmpty()) return
            // Only the first scan result is used, and a null originalValue ends the callback.
            val value = result[0].originalValue ?: return

            // The value is already non-null here, so this only rejects an empty string.
            if (value.isNullOrEmpty()) return
            val animator = scanQrActivity.scanLineAnimator
            // The animation and continuous scanning stop before the content is checked, so they
            // stay stopped on both the valid and the invalid path.
            animator?.cancel()

            val view = scanQrActivity.remoteView
            view?.pauseContinuouslyScan()

            // This Boolean shadows the result array and is true only when all three substrings
            // appear, in any letter case.
            val result =
                value.contains("acmebroker", ignoreCase = true)
                        && value.contains("qrCode", ignoreCase = true)
                        && value.contains("time", ignoreCase = true)

            // A value that is not an http or https URL fails here even if it contains all three
            // substrings.
            if (URLUtil.isNetworkUrl(value)
                && result
            ) {
                val parse = Uri.parse(value)
                // The qrCode parameter can be null if it is absent and is passed on unchanged.
                val qrCode = parse.getQueryParameter("qrCode")
                val t = parse.getQueryParameter("time")
                // A missing, empty or non-numeric time becomes 0L.
                val time = if (t.isNullOrEmpty()) 0L else t.toLongOrNull() ?: 0L
                scanQrActivity.presenterHelper.presenter?.applyQrCode(qrCode, time)
            } else {
                // Invalid content shows a toast and closes the screen rather than resuming
                // scanning.
                ToastUtils.show(scanQrActivity.getString(R.string.qr_content_invalid))
                scanQrActivity.finish()
            }
        }
    }
}
