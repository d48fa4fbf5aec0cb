/*
 * Bundles several unrelated callbacks into one class: the constructor stores an integer type and
 * two untyped objects, and each callback casts those objects to the types it needs. Only onConfirm
 * reads mType, choosing among a store launch, price-alert deletion, email verification and opening
 * position details. The other callbacks ignore mType and rely on the constructor having received
 * the matching pair of objects, so a mismatched pair fails with a ClassCastException when the
 * callback runs. The apply and execute callbacks work on the event store, and the rest respond to
 * permission results, dialog confirmation, tab changes and country selection.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.webkit.URLUtil
import androidx.camera.core.ResultConsumer
import androidx.profileinstaller.TaskRunnable
import com.bumptech.glide.Glide
import com.zalnotix.module.base.ExceptionHandler
import app.util.ActivityStackManager
import app.util.DialogUtils
import com.zalnotix.module.base.utils.MiscUtils
import com.zalnotix.module.core.config.model.RealCountryInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.utils.DialogHelper
import analytics.EventTracker
import com.zalnotix.module.core.web.SaveImageTarget
import com.zalnotix.module.core.web.WebViewFragment
import com.zalnotix.module.core.widgets.RectTabLayout
import com.zalnotix.module.trade.alert.model.PriceAlertInfo
import com.zalnotix.module.trade.alert.view.PriceAlertDeleteObserver
import com.zalnotix.module.trade.alert.view.PriceAlertDialog
import com.zalnotix.module.trade.databinding.DialogTrailingStopTipBinding
import com.zalnotix.module.trade.dialog.TradeDialogs
import com.zalnotix.module.trade.dialog.UserConfigCallback
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import com.zalnotix.module.trade.position.view.PositionsInfoActivity
import com.zalnotix.module.trade.position.view.PositionsOrderInfoFragment
import com.zalnotix.module.user.widgets.CountrySelectView
import e3.EventUploader
import io.reactivex.functions.Consumer
import app.dispatch.SqliteEventStore
import mvp.RxSchedulers
import fb.CountrySelectCallback
import g3.SynchronizationGuard
import network.ServiceFactory
import com.tbruyelle.rxpermissions2.Permission
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import qb.PriceAlertApi
import app.trade.event.OrderInfo
import y2.TransportContext

/**
 * Shared callback implementation; [mType] selects the action run by [onConfirm],
 * the other callbacks each serve a single use.
 */
class ActionDispatcher : SynchronizationGuard.CriticalSection<Any?>, SqliteEventStore.Function<Any?, Any?>,
    DialogUtils.Callback, Consumer<Any?>, RectTabLayout.OnTabSelectListener, CountrySelectCallback {
    /**
     * Read only by onConfirm: 3, 5, 6 and 8 have their own branches, and any other value falls
     * through to the position-order fragment branch.
     */
    @JvmField
    val mType: Int
    /**
     * The runtime types of both objects depend on which callback this instance serves, and every
     * callback casts them without checking.
     */
    @JvmField
    val mObject1: Any?
    @JvmField
    val mObject2: Any?

    constructor(type: Int, object1: Any?, object2: Any?) {
        mType = type
        mObject1 = object1
        mObject2 = object2
    }

    /**
     * Handles a storage permission result for saving the image at url; a denial opens the
     * app-settings dialog.
     */
    override fun accept(o: Any?) {
        val fragment = mObject1 as WebViewFragment
        val url = mObject2 as String
        val permission = o as Permission
        if (permission.granted) {
            //保存图片
            fragment.loadingDialog?.show()
            // Uses contains rather than startsWith, so a data:image marker anywhere in the string
            // takes the background-thread path instead of the Glide load.
            if (url.contains("data:image")) {
                //base64 保存
                Thread(TaskRunnable(13, fragment, url)).start()
            } else if (url.startsWith("http") && URLUtil.isValidUrl(url)) {
                Glide.with(fragment).asBitmap().load(url).into(SaveImageTarget(fragment))
            }
        } else if (permission.shouldShowRequestPermissionRationale) {
            DialogHelper.showAppSettingDialog(fragment.activity)
        } else {
            DialogHelper.showAppSettingDialog(fragment.activity)
        }
    }

    /**
     * Reports whether any stored event belongs to the transport context. It returns false when the
     * context has no id, and otherwise true only if the LIMIT 1 query finds a row.
     */
    override fun apply(o: Any?): Any? {
        val eventStore = mObject1 as SqliteEventStore
        val transportContext = mObject2 as TransportContext
        val database = o as SQLiteDatabase
        val contextId = SqliteEventStore.getTransportContextId(database, transportContext)
        val hasPending: Boolean
        if (contextId == null) {
            hasPending = false
        } else {
            val cursor = eventStore.getDb()
                .rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString()))
            // The finally block closes the cursor even if moveToNext throws.
            hasPending = try {
                cursor.moveToNext()
            } finally {
                cursor.close()
            }
        }
        return hasPending
    }

    /**
     * Shows the confirm action chosen by mType.
     */
    override fun onConfirm() {
        when (mType) {
            3 -> {
                val handler = mObject1 as ExceptionHandler
                val context = mObject2 as Activity
                val intent = Intent(Intent.ACTION_VIEW)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    // The market URI is restricted to the handler's store package. If no activity
                    // can handle it, startActivity throws, and the catch retries with the web URL
                    // in any app.
                    intent.data = Uri.parse("market://details?id=" + context.packageName)
                    intent.setPackage(handler.storePackageName)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Open the store's web page in any app that can handle it
                    intent.setPackage(null)
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    context.startActivity(intent)
                }
            }

            5 -> {
                val dialog = mObject1 as PriceAlertDialog
                val info = mObject2 as PriceAlertInfo
                // Monitor alerts and price alerts call different delete endpoints and attach
                // different success side effects, each of which receives the dialog's symbol and
                // the alert id.
                val request = if (info.isMonitor) {
                    val id = info.id
                    val symbol = dialog.symbol
                    SingleDoOnSuccess(
                        MiscUtils.checkResponse(ServiceFactory.INSTANCE.create(PriceAlertApi::class.java).deleteMonitorAlert(id)),
                        UserConfigCallback(symbol, id, 1)
                    )
                } else {
                    val id = info.id
                    val symbol = dialog.symbol
                    SingleDoOnSuccess(
                        MiscUtils.checkResponse(ServiceFactory.INSTANCE.create(PriceAlertApi::class.java).deletePriceAlert(id)),
                        ResultConsumer(10, symbol, id)
                    )
                }
                // Both branches share a single scheduler composition and subscription, and the
                // observer gets both the dialog and the alert info.
                request.compose(RxSchedulers.rxSingleSchedulerHelper())
                    .subscribe(PriceAlertDeleteObserver(dialog, info))
            }

            6 -> {
                val provider = mObject1 as IUserProvider
                val activity = mObject2 as Activity
                // The tracking event is recorded before the verification flow starts.
                EventTracker.trackEvent("tradeLimitByEmail", "verify", "none", "none")
                provider.verifyEmail(activity)
            }

            8 -> {
                val activity = mObject1 as EditPendingOrderActivity
                val order = mObject2 as OrderInfo
                // Clears the tracked activity stack before opening position details. This branch
                // and the else branch differ only in which host supplies the context.
                ActivityStackManager.getInstance().clear()
                PositionsInfoActivity.startActivity(activity.activity, order.orderId, order.symbol)
            }

            else -> {
                val fragment = mObject1 as PositionsOrderInfoFragment
                val order = mObject2 as OrderInfo
                ActivityStackManager.getInstance().clear()
                PositionsInfoActivity.startActivity(fragment.mActivity, order.orderId, order.symbol)
            }
        }
    }

    override fun onCountrySelected(selectedCountry: RealCountryInfo?) {
        val selectView = mObject2 as CountrySelectView
        // Only mObject2 is used here; the !! throws if the selector delivers null.
        selectView.setCountryInfo(selectedCountry!!)
    }

    override fun onTabSelect(position: Int) {
        val binding = mObject1 as DialogTrailingStopTipBinding
        val activity = mObject2 as Activity
        // Position 0 maps to false and any other index, for example 1, maps to true, so the image
        // and the text switch together between two states.
        val isSecondTab = position != 0
        TradeDialogs.updateTipImage(binding.tipImage, isSecondTab)
        TradeDialogs.updateTipText(activity, isSecondTab, binding.tipText)
    }

    /**
     * Records the events into the uploader's event store; there is no result, so it returns null.
     */
    override fun execute(): Any? {
        val uploader = mObject1 as EventUploader
        @Suppress("UNCHECKED_CAST")
        val events = mObject2 as Iterable<Nothing>
        uploader.eventStore.recordEvents(events)
        return null
    }
}
