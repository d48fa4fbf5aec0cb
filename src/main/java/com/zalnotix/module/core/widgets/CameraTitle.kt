/*
 * Camera-screen title bar that inflates its layout and looks up the flash, camera-switch and back
 * icons, each of which stays null if the layout lacks it. The back icon is mirrored for RTL.
 * Setters then control each icon's visibility, image and click listener.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ft.sdk.FTAutoTrack
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Camera Title
 */
class CameraTitle @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, set, defStyleAttr), View.OnClickListener {
    val flashImage: ImageView?
    val cameraImage: ImageView?
    val backImage: ImageView?

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_title_camera, this, true)
        flashImage = findViewById(R.id.ivFlashSwitch)
        cameraImage = findViewById(R.id.ivCameraSwitch)
        backImage = findViewById(R.id.ivBack)
        backImage?.let {
            UiUtils.mirrorViewIfRtl(it)
        }
        // This default listener only records analytics. setFlashClickListener and
        // setCameraImgResClickListener replace it, because a View holds a single click listener.
        flashImage?.setOnClickListener(this)
        cameraImage?.setOnClickListener(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        FTAutoTrack.trackViewOnClick(v)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun setBackClickListener(clickListener: OnClickListener?) {
        backImage?.setOnClickListener(clickListener)
    }

    /**
     * Shows or hides both buttons together by delegating to the two single setters.
     */
    fun setCameraAndFlashVisible(vis: Boolean) {
        setCameraBtnVisible(vis)
        setFlashBtnVisible(vis)
    }

    fun setCameraBtnVisible(vis: Boolean) {
        cameraImage?.visibility = if (vis) VISIBLE else GONE
    }

    /**
     * Setting an image also forces the button visible, which undoes an earlier
     * setCameraBtnVisible(false).
     */
    fun setCameraImgRes(@DrawableRes res: Int) {
        cameraImage?.visibility=VISIBLE
        cameraImage?.setImageResource(res)
    }

    fun setCameraImgResClickListener(clickListener: OnClickListener?) {
        cameraImage?.setOnClickListener(clickListener)
    }

    fun setFlashBtnVisible(vis: Boolean) {
        flashImage?.visibility = if (vis) VISIBLE else GONE
    }

    fun setFlashImgRes(@DrawableRes res: Int) {
        flashImage?.visibility = VISIBLE
        flashImage?.setImageResource(res)
    }

    /**
     * Sets the image first, which makes the flash button visible, and then replaces its click
     * listener.
     */
    fun setFlashClickListener(@DrawableRes res: Int, clickListener: OnClickListener?) {
        setFlashImgRes(res)
        flashImage?.setOnClickListener(clickListener)
    }

}
