/*
 * Runs one deferred action on a target object, with the action chosen by an integer tag, so a
 * single Runnable class can be posted for many unrelated callbacks. Whoever builds an instance
 * must pair each tag with a target of the matching type, because run() casts the target without
 * checking it. Most branches forward to one call on the target. The larger ones scan a view
 * hierarchy to attach click listeners, adjust scroll or popup state on trade screens, or send a
 * comma-separated quote subscription over the socket manager. The file-level Suppress lets this
 * file reach members that Kotlin would otherwise treat as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.activity

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.recyclerview.widget.RecyclerView
import app.click.CallbackHolder
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.google.android.material.carousel.CarouselLayoutManager
import com.jallelor.sdk.cameray.int_
import com.ixrerex.core.views.CameraScanView
import com.zalnotix.app.home.view.MarketContentFragment
import com.zalnotix.module.core.popup.OrderStatePop
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.trade.databinding.ActBuySellSettingsBinding
import com.zalnotix.module.trade.databinding.ActivityEditPendingOrderBinding
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding
import com.zalnotix.module.trade.databinding.FrgMainPositionsBinding
import com.zalnotix.module.trade.market.view.QuotationSettingActivity
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import com.zalnotix.module.trade.position.view.PositionsFragment
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import io.github.garvitia.libyuv.Yuv
import java.nio.ByteBuffer
import java.util.HashSet
import locator.ServiceLocator2
import rootview.RootViewFinder
import sensitivedata.SensitiveDataFilter
import viewhierarchy.ViewHierarchyHelper

/**
 * Runnable that performs one of several unrelated actions on [target], selected by [tag].
 */
class TaggedRunnable(val target: Any, val tag: Int) : Runnable {
    /**
     * Every branch casts target with a plain cast, so a target of the wrong type for its tag
     * throws ClassCastException when run() executes, not when the runnable is built.
     */
    override fun run() {
        // Tags are matched exactly. Any value outside 0 to 22, negatives included, falls to the
        // else branch, which treats the target as a ByteBuffer and frees it as a native buffer.
        when (this.tag) {
            0 -> (this.target as ComponentActivity).invalidateMenu()
            1 -> DefaultSurfaceProcessor.l(this.target as DefaultSurfaceProcessor)
            2 -> SurfaceEdge.d(this.target as SurfaceEdge)
            3 -> (this.target as DeferrableSurface).close()
            4 -> BufferedAudioStream.f(this.target as BufferedAudioStream)
            5 -> ContentLoadingProgressBar.c(this.target as ContentLoadingProgressBar)
            6 -> ComputableLiveData.b(this.target as ComputableLiveData<Any?>)
            7 -> ProfileInstallerInitializer.c(this.target as Context)
            8 -> {
                val observer = this.target as ViewObserver
                // Once CrashShieldHandler has marked ViewObserver as crashing, this action does nothing.
                if (!CrashShieldHandler.isObjectCrashing(ViewObserver::class.java)) {
                    try {
                        // The inner catch swallows every Exception, so only Errors and other
                        // non-Exception throwables reach CrashShieldHandler.
                        try {
                            // observer.a is read twice, once here and once below, and both reads
                            // must be non-null for the scan to run. If either is null the case
                            // does nothing.
                            val rootView = RootViewFinder.getRootView(observer.a.get())
                            val activity = observer.a.get()
                            if (rootView != null && activity != null) {
                                for (view in ViewHierarchyHelper.getClickableViews(rootView)) {
                                    // Views that SensitiveDataFilter flags are skipped before
                                    // their text is read, so they never get a listener.
                                    if (SensitiveDataFilter.isSensitiveUserData(view)) {
                                        continue
                                    }
                                    val text = ViewHierarchyHelper.getTextOfView(view)
                                    // Only views with a short, non-empty text get a click listener
                                    if (text.isNotEmpty() && text.length <= 300) {
                                        ViewOnClickListener.attachListener(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // ignored
                        }
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(ViewObserver::class.java, e)
                    }
                }
            }
            9 -> (this.target as CallbackHolder.Callback).execute()
            10 -> CarouselLayoutManager.k(this.target as CarouselLayoutManager)
            11 -> int_.a(this.target as int_)
            12 -> com.jallelor.sdk.const_.int_.a(this.target as com.jallelor.sdk.const_.int_)
            13 -> CameraScanView.a(this.target as CameraScanView)
            14 -> {
                val fragment = this.target as MarketContentFragment
                // Both binding and backgroundView are null-safe here, so if either is null nothing
                // is recoloured and no exception is thrown.
                fragment.binding?.backgroundView?.setBackgroundColor(
                    ContextCompat.getColor(fragment.mContext, android.R.color.transparent)
                )
            }
            15 -> (this.target as OrderStatePop).dismiss()
            16 -> {
                // Unlike tags 17 and 18, this branch casts binding to a non-null type, so binding
                // must already be set when the runnable runs. scrollTo(0, 0) moves the scroll view
                // to its top.
                val activity = this.target as QuotationSettingActivity
                (activity.binding as ActBuySellSettingsBinding).scrollView.scrollTo(0, 0)
            }
            17 -> {
                // fullScroll(View.FOCUS_DOWN) scrolls to the bottom. A null binding or scrollView
                // turns this into a no-op.
                val activity = this.target as EditPendingOrderActivity
                (activity.viewBinding as ActivityEditPendingOrderBinding?)?.scrollView?.fullScroll(View.FOCUS_DOWN)
            }
            18 -> {
                val activity = this.target as OpenPositionActivity
                (activity.viewBinding as ActivityOpenPositionBinding?)?.scrollView?.fullScroll(View.FOCUS_DOWN)
            }
            19 -> {
                val fragment = this.target as PositionsFragment
                val positionHeadView = (fragment.binding as FrgMainPositionsBinding?)?.positionHeadView
                // The margin-level popup is shown only when the head view exists and its flag asks
                // for it on resume. Otherwise nothing happens.
                if (positionHeadView != null && positionHeadView.mIsMarginLevelPopShowWhenResume) {
                    positionHeadView.showMarginLevelPop()
                }
            }
            20 -> (this.target as FrameLayout).visibility = View.VISIBLE
            // Copying the list into a HashSet removes duplicates, so the joined string follows set
            // iteration order, not list order.
            21 -> {
                // Subscribe to quotes for the given symbols, plus the user's own ones when logged in
                val symbols = HashSet(this.target as List<String>)
                // Login state is checked each time the runnable executes, so the same target list
                // can produce different subscriptions.
                if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                    symbols.addAll(TradeDataManager.shareManager().getQuoteSymbols())
                }
                // Each symbol gets a trailing comma, and the last one is removed below. For
                // example, {"A", "B"} becomes "A,B," and then "A,B".
                val builder = StringBuilder()
                for (symbol in symbols) {
                    builder.append(symbol)
                    builder.append(",")
                }
                // An empty set leaves the builder empty, so no message is sent and deleteCharAt is
                // never called with index -1.
                if (!TextUtils.isEmpty(builder)) {
                    WebSocketManager.getInstance()
                        .sendQuotationMsg(builder.deleteCharAt(builder.length - 1).toString())
                }
            }
            // requestLayout only schedules a new layout pass for the RecyclerView. It does not lay
            // it out right away.
            22 -> (this.target as RecyclerView).requestLayout()
            else -> Yuv.freeNativeBuffer(this.target as ByteBuffer)
        }
    }
}
