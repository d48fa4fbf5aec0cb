// Stand-in for the ixrerex SDK's file attacher (a document uploaded as a file instead of scanned): no upload service here, so it keeps the picked file's bytes for the attached scan part; PDF files are asked for, with no help link.
package com.ixrerex.sdk.views

import android.os.ParcelFileDescriptor
import com.ixrerex.sdk.scanpart.IxrerexScanPart
import java.io.FileInputStream

class IxrerexFileAttacher {
    /** What the file must be: the MIME types to pick from and a page describing them. */
    data class Requirements(val url: String?, val mimeTypes: List<String>)

    val requirements = Requirements(null, listOf("application/pdf"))

    var scanPart: IxrerexScanPart? = null
        private set
    var fileBytes: ByteArray? = null
        private set

    fun attach(part: IxrerexScanPart) {
        scanPart = part
    }

    fun setFileDescriptor(descriptor: ParcelFileDescriptor) {
        fileBytes = FileInputStream(descriptor.fileDescriptor).readBytes()
    }
}
