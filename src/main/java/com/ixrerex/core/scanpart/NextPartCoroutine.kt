/*
 * Runs the scan part's nextPartOrProcess step from a suspend function.
 */
package com.ixrerex.core.scanpart

class NextPartCoroutine(private val scanPart: JVisionScanPart) {

    suspend fun run() {
        scanPart.nextPartOrProcess()
    }
}
