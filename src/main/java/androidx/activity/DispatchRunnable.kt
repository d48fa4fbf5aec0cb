/*
 * Routes one Runnable through an integer type code to one of many unrelated actions, each casting
 * the stored target to the class that code expects. Most codes call a single method on the target
 * or pass it to a static helper. A few hold their own logic: saving user data to caches, trimming
 * a file cache under a lock, recording app-start draw metrics once, and deciding from stored
 * timestamps whether to show a rating dialog. The caller that builds the object must pair the type
 * and target correctly, since run checks nothing beyond the casts.
 */
package androidx.activity

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.camera.core.Preview
import androidx.camera.core.SafeCloseImageReaderProxy
import androidx.camera.core.imagecapture.TakePictureManager
import androidx.camera.core.impl.DeferrableSurfaces
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.video.internal.audio.AudioStream
import androidx.camera.video.internal.audio.SilentAudioStream
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewKt
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.ComputableLiveData
import com.facebook.internal.FileLruCache
import com.facebook.internal.Logger
import com.ft.sdk.garble.utils.TrackLog
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.common.util.concurrent.b
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.google.firebase.perf.v1.TraceMetric
import com.jallelor.sdk.class_.try_
import com.jallelor.sdk.do_.new_
import com.jallelor.sdk.goto_.int_
import com.ixrerex.defaultui.IxrerexActivity
import com.zalnotix.app.home.view.MarketContentFragment
import com.zalnotix.app.main.view.MainActivity
import com.orhanobut.hawk.Hawk
import com.zalnotix.module.base.R
import app.util.ActivityStackManager
import com.zalnotix.module.base.utils.ConfirmClickListener
import com.zalnotix.module.base.utils.FeedbackClickListener
import com.zalnotix.module.base.utils.KeyDismissListener
import com.zalnotix.module.core.R as CoreR
import com.zalnotix.module.core.constants.AppConstants
import com.zalnotix.module.core.popup.MultiLoginPop
import com.zalnotix.module.core.utils.DialogHelper
import com.zalnotix.module.core.utils.DismissCallback
import com.zalnotix.module.core.utils.RatingFeedbackAction
import analytics.EventTracker
import com.zalnotix.module.core.utils.track.TrackUtils
import com.zalnotix.module.core.widgets.LiveStatusCallback
import com.zalnotix.module.trade.databinding.ActivityEditPendingOrderBinding
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding
import com.zalnotix.module.trade.dialog.ReleaseDormantDialog
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity
import com.zalnotix.module.trade.position.view.OpenPositionActivity
import clickaction.LaterClickListener
import io.github.garvitia.libyuv.Yuv
import java.nio.ByteBuffer
import java.util.PriorityQueue
import logging.LogCategory
import reviewlater.RatingNegativeAction
import reviewstars.RatingPositiveAction
import safety.CrashGuard
import userdata.UserDataStore
import utility.JsonHelper

/**
 * The target is stored as Any and only cast inside run, so a target whose class doesn't match its
 * type fails with ClassCastException when the runnable executes, not when it is built.
 */
class DispatchRunnable(@JvmField val target: Any, @JvmField val type: Int) : Runnable {
    // Each type runs one posted action on its target.
    override fun run() {
        // Types are matched exactly, and any value not listed, including negatives, falls to the
        // else branch, which frees a native buffer, so an unknown type with a non-ByteBuffer
        // target throws ClassCastException.
        when (type) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> (target as Preview).notifyReset()
            2 -> (target as SafeCloseImageReaderProxy).safeClose()
            3 -> TakePictureManager.b(target as TakePictureManager)
            4 -> DeferrableSurfaces.a(target as b)
            5 -> DefaultSurfaceProcessor.a(target as CallbackToFutureAdapter.Completer<*>)
            6 -> SilentAudioStream.a(target as AudioStream.AudioStreamCallback)
            7 -> {
                // At runtime the cast to () -> Unit can only check the function interface, not its
                // signature, which is why the unchecked warning is suppressed.
                @Suppress("UNCHECKED_CAST")
                ViewKt.a(target as () -> Unit)
            }
            8 -> ContentLoadingProgressBar.a(target as ContentLoadingProgressBar)
            9 -> ComputableLiveData.a(target as ComputableLiveData<*>)
            10 -> {
                val bundle = target as Bundle
                // When CrashGuard reports UserDataStore as crashing, the bundle is dropped and no
                // work is done.
                if (!CrashGuard.isCrashing(UserDataStore::class.java)) {
                    try {
                        // initStore runs before applyUserData, so a store that was never
                        // initialized still receives the bundle, and the warning is logged each
                        // time this path is taken.
                        if (!UserDataStore.initialized.get()) {
                            TrackLog.w(UserDataStore.tag, "initStore should have been called before calling setUserData")
                            UserDataStore.initStore()
                        }
                        UserDataStore.applyUserData(bundle)
                        // Both maps are serialized to JSON and written under separate keys only
                        // after applyUserData has run.
                        UserDataStore.writeToCache(
                            "com.facebook.appevents.UserDataStore.userData",
                            JsonHelper.mapToJson(UserDataStore.userData)
                        )
                        UserDataStore.writeToCache(
                            "com.facebook.appevents.UserDataStore.internalUserData",
                            JsonHelper.mapToJson(UserDataStore.internalUserData)
                        )
                    } catch (e: Throwable) {
                        // Any Throwable, errors included, goes to CrashGuard instead of
                        // propagating out of run.
                        CrashGuard.handleThrowable(UserDataStore::class.java, e)
                    }
                }
            }
            11 -> {
                val cache = target as FileLruCache
                val condition = cache.f_2
                val tag = FileLruCache.i
                val lock = cache.e
                // Flag d is cleared while holding lock e, before any files are read.
                lock.lock()
                try {
                    cache.d = false
                } finally {
                    lock.unlock()
                }
                try {
                    Logger.Companion.log(LogCategory.CACHE, tag, "trim started")
                    val queue = PriorityQueue<FileLruCache.ModifiedFile>()
                    // Every file passing the a_2.a filter is queued, and its length and a running
                    // count are added to the totals.
                    val files = cache.c.listFiles(FileLruCache.a_2.a)
                    var size = 0L
                    var count = 0L
                    // A null array leaves size and count at 0, so the removal loop never runs.
                    if (files != null) {
                        for (file in files) {
                            val modifiedFile = FileLruCache.ModifiedFile(file)
                            queue.add(modifiedFile)
                            Logger.Companion.log(
                                LogCategory.CACHE,
                                tag,
                                "  trim considering time=" + modifiedFile.b + " name=" + file.name
                            )
                            size += file.length()
                            count += 1L
                        }
                    }
                    // Drop the oldest files until the cache fits 1 MiB and 1024 files.
                    while (size > 1048576 || count > 1024) {
                        // The queue can't be empty here, because while either bound is exceeded
                        // count is at least 1 and every counted file was queued. For example, 1100
                        // small files totalling 500 KB give count 1100, so 76 files are taken from
                        // the queue head until count reaches 1024.
                        val file = queue.remove().a
                        Logger.Companion.log(LogCategory.CACHE, tag, "  trim removing " + file.name)
                        size -= file.length()
                        count -= 1L
                        file.delete()
                    }
                } finally {
                    // This runs even if listing or deleting throws, so threads waiting on
                    // condition f_2 are always woken, and signalAll is called while holding lock e
                    // as the condition requires.
                    lock.lock()
                    try {
                        condition.signalAll()
                    } finally {
                        lock.unlock()
                    }
                }
            }
            12 -> BottomAppBar.a(target as View)
            13 -> {
                val trace = target as AppStartTrace
                // q also serves as a run-once guard: it is assigned before the metrics are built,
                // so later runs of this action on the same trace do nothing.
                if (trace.q == null) {
                    trace.q = Timer()
                    val drawBuilder = TraceMetric.newBuilder()
                    drawBuilder.l("_experiment_onDrawFoQ")
                    drawBuilder.j(trace.c().a)
                    drawBuilder.k(trace.c().b(trace.q))
                    val metric = drawBuilder.build()
                    val metricBuilder = trace.e
                    metricBuilder.d(metric)
                    // The second metric is added only when h is non-null.
                    if (trace.h != null) {
                        val classLoadBuilder = TraceMetric.newBuilder()
                        classLoadBuilder.l("_experiment_procStart_to_classLoad")
                        classLoadBuilder.j(trace.c().a)
                        classLoadBuilder.k(trace.c().b(trace.a()))
                        metricBuilder.d(classLoadBuilder.build())
                    }
                    // v is passed as the string "true" or "false".
                    metricBuilder.i(if (trace.v) "true" else "false")
                    metricBuilder.h(trace.t, "onDrawCount")
                    metricBuilder.c(trace.r.a())
                    trace.e(metricBuilder)
                }
            }
            14 -> try_.J2(target as try_)
            15 -> new_.a(target as new_)
            16 -> int_.b(target as int_)
            17 -> IxrerexActivity.G2(target as IxrerexActivity)
            18 -> {
                val fragment = target as MarketContentFragment
                // The safe calls skip the colour change when the binding or the cover view is
                // null.
                fragment.binding?.coverView?.setBackgroundColor(
                    ContextCompat.getColor(fragment.hostContext, android.R.color.transparent)
                )
            }
            19 -> (target as MainActivity).handleLaunchNavigation()
            20 -> (target as MultiLoginPop).dismiss()
            21 -> {
                // The strings, layout and dialog below are all created from this activity.
                val activity = target as Activity
                // Nothing is shown unless ActivityStackManager reports the activity as alive.
                if (ActivityStackManager.isActivityAlive(activity)) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // -1 is the default for a missing key and means no negative response was ever
                    // stored.
                    val lastNegative = Hawk.get("rating_negative", -1L)
                    // Prompt again only after the declined and shown intervals have passed.
                    if (lastNegative == -1L || currentTimeMillis - lastNegative > 1296000000L) {
                        // 1296000000 ms is 15 days. When the stored list's first timestamp is
                        // within 15552000000 ms (180 days), the prompt is skipped if three or more
                        // entries are stored or if the value from android.support.v4.media.b.c,
                        // cast to Long, is within 2592000000 ms (30 days).
                        val list = Hawk.get("rating", ArrayList<Long>())
                        if (list.size != 0 && currentTimeMillis - list[0] <= 15552000000L) {
                            // Example: with two entries, the first 100 days old and the checked
                            // value 40 days old, both tests fail and the dialog is shown, while a
                            // third entry within 180 days would stop it.
                            if (list.size >= 3 ||
                                currentTimeMillis - (android.support.v4.media.b.c(list, 1) as Long) <= 2592000000L
                            ) {
                                return
                            }
                        } else {
                            // An empty list, or one whose first entry is older than 180 days, is
                            // reset both in memory and in Hawk before the dialog is built.
                            list.clear()
                            Hawk.delete("rating")
                        }
                        val source = AppConstants.trackSource
                        val title = activity.getString(CoreR.string.propmt_review_title)
                        val laterText = activity.getString(CoreR.string.review_next_time)
                        val starsText = activity.getString(CoreR.string.review_5_stars)
                        val feedbackText = activity.getString(CoreR.string.review_feedback)
                        val laterAction = RatingNegativeAction(currentTimeMillis, source)
                        // The positive action gets the same list instance that was read or cleared
                        // above, together with the current time.
                        val positiveAction = RatingPositiveAction(list, currentTimeMillis, source, activity)
                        val feedbackAction = RatingFeedbackAction(currentTimeMillis, source, activity)
                        val dismissCallback = DismissCallback(0)
                        val dialog = Dialog(activity, R.style.FullDialogStyle)
                        val view = LayoutInflater.from(activity)
                            .inflate(R.layout.dialog_triple_center_vertical, null, false)
                        dialog.setContentView(view)
                        val window = dialog.window
                        // Window layout and animation are applied only when the dialog has a
                        // window.
                        if (window != null) {
                            app.util.DialogHelper.applyWindowLayout(window, Gravity.BOTTOM, dialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
                            window.setWindowAnimations(R.style.DialogBottomAnim)
                        }
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        dialog.setCancelable(true)
                        dialog.setCanceledOnTouchOutside(true)
                        dialog.setOnKeyListener(KeyDismissListener())
                        val contentView = view.findViewById<TextView>(R.id.tvCenterContent)
                        val cancelView = view.findViewById<TextView>(R.id.tvCancel)
                        val starsView = view.findViewById<TextView>(R.id.tvCommit1)
                        val feedbackView = view.findViewById<TextView>(R.id.tvCommit2)
                        contentView.text = title
                        cancelView.text = laterText
                        starsView.text = starsText
                        feedbackView.text = feedbackText
                        // Each button gets its own listener holding the dialog and its action, and
                        // dismissal is then reported to dismissCallback.
                        cancelView.setOnClickListener(LaterClickListener(dialog, laterAction, 3))
                        starsView.setOnClickListener(ConfirmClickListener(dialog, positiveAction, 2))
                        feedbackView.setOnClickListener(FeedbackClickListener(dialog, feedbackAction, 0))
                        dialog.setOnDismissListener(dismissCallback)
                        // show is skipped if the dialog is already showing, but the review event
                        // and popup record below are sent whenever this point is reached.
                        if (!dialog.isShowing) {
                            dialog.show()
                        }
                        EventTracker.trackEvent("review", "show", "none", "none", source)
                        TrackUtils.record("Popup_UserRating", true)
                    }
                }
            }
            22 -> {
                // The dialog is dismissed before DialogHelper is told that its owner closed.
                val dialog = (target as LiveStatusCallback).dialog
                dialog.dismiss()
                DialogHelper.onDialogClosed(dialog.owner)
            }
            23 -> {
                val context = (target as ReleaseDormantDialog).context
                // A dialog without a context skips the keyboard toggle.
                if (context != null) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
            24 -> {
                // FOCUS_DOWN scrolls to the bottom. A null binding or scroll
                // view skips the scroll.
                val binding = (target as EditPendingOrderActivity).viewBinding as ActivityEditPendingOrderBinding?
                binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
            }
            // The layout is made visible with no state checked first.
            25 -> (target as ConstraintLayout).visibility = View.VISIBLE

            26 -> {
                // Does the same bottom scroll as type 24, for the open-position screen, and skips
                // it when the binding or scroll view is null.
                val binding = (target as OpenPositionActivity).viewBinding as ActivityOpenPositionBinding?
                binding?.scrollView?.fullScroll(View.FOCUS_DOWN)
            }

            else -> Yuv.freeNativeBuffer(target as ByteBuffer)
        }
    }
}
