/*
 * Saves the bitmap to a file, uploads it as a multipart request, and on a successful response with
 * a non-empty URL shares that link to the Zalo feed. Unlike the other share actions, it reports
 * only success, as "zalo", and never reports null.
 */
package com.zalnotix.module.core.widgets

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextUtils
import api.UploadApi
import com.zalnotix.module.base.utils.ShareFileUtils
import app.action.SocialShareHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import network.ServiceFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
  @Mark        : 分享到Zalo
*/
internal class ZaloShareAction(private val view: SharesView) : (Activity, Bitmap) -> Unit {

    override fun invoke(act: Activity, bmp: Bitmap) {
        // The current time in milliseconds is appended to the saved image's name.
        val imagePath = SocialShareHelper.saveBitmapForSharing(act, bmp, "zalo_${System.currentTimeMillis()}")
        val filePath = ShareFileUtils.getFilePath(act, imagePath)
        // An empty or null path ends the share silently, with no callback.
        if (TextUtils.isEmpty(filePath)) return

        val df = SimpleDateFormat("yyyyMMddHHmmssSSS").format(Date())
        val file = File(filePath)
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        val fileName = file.name

        // The image is sent under form field "img" with the saved file's own name.
        val body = MultipartBody.Part.createFormData("img", fileName, requestFile)
        val service = ServiceFactory.INSTANCE.create(UploadApi::class.java)
        // upload the image, then share the returned link to the Zalo feed
        val observable = service.uploadImage(body)
            .subscribeOn(pg.a_2.b)
            .observeOn(hg.a_2.a())
        observable.subscribe { result ->
            val info = result.value
            val url = info?.url
            // A failed response or a missing URL leaves Zalo unopened and reports nothing.
            if (result.isSuccessful && !url.isNullOrEmpty()) {
                SocialShareHelper.shareFeedToZalo(act, true, url, "", "")
                view.shareCallback?.onShareResult("zalo")
            }
        }
    }
}//end class ZaloShareAction
