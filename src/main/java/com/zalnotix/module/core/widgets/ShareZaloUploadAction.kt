/*
 * Saves the bitmap to a file and uploads it as multipart form data through ShareApi. The response
 * goes to ZaloUploadCallback, which shares the returned URL to Zalo. The upload runs on the io
 * scheduler and its result is delivered on the Android main thread, so the callback can work with
 * the Activity.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils

import api.ShareApi
import com.zalnotix.module.base.utils.FileUtils
import app.action.SocialShareHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Upload images and share to Zalo
 */
class ShareZaloUploadAction(private val sharesView: SharesView) :
    Function2<Activity, Bitmap, Unit> {

    override fun invoke(act: Activity, bmp: Bitmap) {
        val filePath = FileUtils.getFilePath(
            act,
            SocialShareHelper.saveBitmapForSharing(act, bmp, "zalo_" + System.currentTimeMillis())
        )
        // A null or empty path ends the action silently, with no upload and no callback report.
        if (TextUtils.isEmpty(filePath)) return
        SimpleDateFormat("yyyyMMddHHmmssSSS").format(Date())
        val file = File(filePath)
        val requestBody =
            RequestBody.create("image/*".toMediaTypeOrNull(), file)
        // The form field is named "img" and uses the saved file's own name as the part filename.
        val body = MultipartBody.Part.createFormData("img", file.name, requestBody)
        ServiceFactory.INSTANCE.create(ShareApi::class.java)
            .uploadImage(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ZaloUploadCallback(act, sharesView))
    }
}
