// Stand-in for the ixrerex SDK's scan data interfaces (a data holder, and one backed by a file).
package com.ixrerex.core.data.scan

import com.ixrerex.commons.camera.Size

interface DataInterface<T> {
    var data: T?
    var mimeType: String?
    val hasData: Boolean get() = data != null
    fun clear()
}

interface FileDataInterface : DataInterface<String> {
    var fileType: String?
    val fileName: String? get() = data?.let { java.io.File(it).name }
    val size: Size
}
