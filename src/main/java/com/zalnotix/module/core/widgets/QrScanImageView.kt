package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.dialog.MultiActionListener
import app.dialog.ScanPermissionHandler
import app.util.ActivityStackManager
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import locator.ServiceLocator2
import com.tbruyelle.rxpermissions2.RxPermissions

open class QrScanImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        // The click listener is set in init, so a later setOnClickListener call on this view
        // replaces it.
        setOnClickListener { v ->
            FTAutoTrack.trackViewOnClick(v)
            // With no user provider, nothing runs but the closing analytics call.
            val provider = ServiceLocator2.getInstance().userProvider
            if (provider == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            } else {
                // A user who is not logged in gets the settings page and no camera permission
                // request.
                if (!provider.isLoggedIn()) {
                    provider.openSettingsPage(context)
                } else {
                    // The requester is built once and cached on the scanner. It is created only
                    // when the top activity is alive and is a FragmentActivity. Otherwise it stays
                    // null and the click does nothing. Later clicks reuse the activity captured
                    // the first time.
                    val stack = ActivityStackManager.getInstance().getTopActivity()
                    if (permissionRequester == null
                        && ActivityStackManager.isActivityAlive(stack)
                        && stack is FragmentActivity
                    ) {
                        permissionRequester = RxPermissions(stack)
                    }
                    val requester = permissionRequester
                    if (requester != null) {
                        // The permission request runs on the main thread and the result is
                        // observed on the main thread, so the handler can update views.
                        requester.requestEach(Manifest.permission.CAMERA)
                            .subscribeOn(AndroidSchedulers.mainThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(MultiActionListener(ScanPermissionHandler(provider, this, stack), 5))
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    var permissionRequester: RxPermissions? = null

}
