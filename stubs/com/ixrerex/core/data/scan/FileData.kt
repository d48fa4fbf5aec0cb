// Stand-in for the ixrerex SDK's file-backed scan data (a saved blob with its path and type).
package com.ixrerex.core.data.scan

import com.ixrerex.commons.camera.Size
import java.io.Serializable

open class FileData : FileDataInterface, Serializable {
    override var data: String? = null
    override var mimeType: String? = null
    override var fileType: String? = null
    override val size: Size = Size(0, 0)
    var timestamp: Long? = null

    override fun clear() {
        data?.let { java.io.File(it).delete() }
        data = null
    }
}
