/*
 * Routes dialog button clicks by kind: kind 0 passes the click to IxrerexDialog.a with the owner
 * cast to IxrerexDialog.DialogAction, and any other kind treats the owner as a WebFragment and
 * starts the upload source chosen by which. Before launching anything it records the choice in
 * fragment.uploadType. The camera goes through an RxPermissions request that is created on first
 * use, while gallery and files use GET_CONTENT intents. In the WebFragment branch FTAutoTrack runs
 * before the action and SensorsDataAutoTrackHelper after it, for every which value.
 */
package com.ixrerex.defaultui.view

import android.content.DialogInterface
import android.content.Intent
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.core.web.CameraPermissionCallback
import com.zalnotix.module.core.web.WebFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.tbruyelle.rxpermissions2.RxPermissions

class DialogClickDispatcher(
    val owner: Any,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            // owner must be an IxrerexDialog.DialogAction here, or the cast throws
            // ClassCastException before anything runs.
            0 -> IxrerexDialog.a(owner as IxrerexDialog.DialogAction, dialog, which)
            else -> {
                val fragment = owner as WebFragment
                FTAutoTrack.trackDialog(dialog, which)
                // A which value other than 0, 1 or 2 starts nothing but is still tracked by both
                // SDKs.
                when (which) {
                    0 -> {
                        // Camera: ask for the permission first
                        fragment.uploadType = 0
                        // The requester is cached on the fragment, so later camera clicks reuse
                        // the same RxPermissions instead of building a new one.
                        if (fragment.permissionRequester == null) {
                            fragment.permissionRequester = RxPermissions(fragment)
                        }
                        val requester = fragment.permissionRequester
                        if (requester != null) {
                            // The permission result is delivered through a
                            // CameraPermissionCallback built around the same fragment.
                            val observable = requester.request("android.permission.CAMERA")
                            if (observable != null) {
                                val callback = CameraPermissionCallback(fragment)
                                observable.subscribe(androidx.activity.result.b(3, callback))
                            }
                        }
                    }
                    1 -> {
                        // Gallery: images only
                        fragment.uploadType = 1
                        val intent = Intent("android.intent.action.GET_CONTENT")
                        intent.setType("image/*")
                        // Request code 0 goes with uploadType 1 here, while the files branch uses
                        // 2 for both.
                        fragment.startActivityForResult(intent, 0)
                    }
                    2 -> {
                        // Files: images, PDF, video and office documents
                        fragment.uploadType = 2
                        val mimeTypes = arrayOf(
                            "image/*", "application/pdf", "video/*",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "application/vnd.ms-excel", "application/msword"
                        )
                        val intent = Intent("android.intent.action.GET_CONTENT")
                        // setType gets the same types joined by '|', and EXTRA_MIME_TYPES carries
                        // them as an array. OPENABLE limits the choice to content that can be
                        // opened as a stream.
                        intent.setType("image/*|application/pdf|video/*|application/vnd.openxmlformats-officedocument.wordprocessingml.document|application/vnd.openxmlformats-officedocument.spreadsheetml.sheet|application/vnd.ms-excel|application/msword")
                        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes)
                        intent.addCategory("android.intent.category.OPENABLE")
                        fragment.startActivityForResult(intent, 2)
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
            }
        }
    }
}
