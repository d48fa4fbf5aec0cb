// Stand-in for the ixrerex SDK's in-memory scan data (bytes with a mime type).
package com.ixrerex.core.data.scan

import java.io.Serializable

class ByteArrayData(override var data: ByteArray? = null, override var mimeType: String? = null) :
    DataInterface<ByteArray>, Serializable {
    override fun clear() {
        data = null
    }
}

/** Copies the bytes and mime type of [source] into [target]. */
fun copyFrom(source: ByteArrayData, target: ByteArrayData) {
    target.data = source.data?.copyOf()
    target.mimeType = source.mimeType
}
