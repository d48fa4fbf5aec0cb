// Stand-in for the ixrerex SDK's captured image record (file path, size, type and capture details).
package com.ixrerex.commons.camera

import com.ixrerex.commons.enums.ScreenAngle
import com.ixrerex.core.camera.CameraConnectionData
import com.ixrerex.core.camera.CameraDataModel
import com.ixrerex.core.data.scan.FileDataInterface
import java.io.File
import java.io.Serializable
import org.json.JSONObject

interface ImageDataInterface : FileDataInterface {
    var metadata: ImageMetadata?
    var timestamp: Long?
    var cameraPosition: ImageData.CameraPosition?
    var orientationMode: ScreenAngle?
    var cameraDataModel: CameraDataModel?
    var cameraConnectionData: CameraConnectionData?
}

open class ImageData : ImageDataInterface, Serializable {
    enum class CameraPosition { FRONT, BACK }

    override var data: String? = null
    override var mimeType: String? = null
    override var fileType: String? = null
    override val size: Size = Size(0, 0)
    override var metadata: ImageMetadata? = null
    override var timestamp: Long? = null
    override var cameraPosition: CameraPosition? = null
    override var orientationMode: ScreenAngle? = null
    override var cameraDataModel: CameraDataModel? = null
    override var cameraConnectionData: CameraConnectionData? = null
    override val hasData: Boolean get() = data != null
    override val fileName: String? get() = data?.let { File(it).name }

    /** Extra fields sent with the upload of this image; none by default. */
    open fun getUploadMetadata(): JSONObject? = null

    /** Deletes the image file and forgets it. */
    override fun clear() {
        data?.let { File(it).delete() }
        data = null
        size.width = 0
        size.height = 0
        metadata = null
        timestamp = null
    }
}
