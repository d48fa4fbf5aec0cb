/*
 * Lists the capture and extraction modes that document parts can name.
 */
package com.ixrerex.core.data

enum class ScanMode {
    PDF417,
    DOCFINDER,
    FACE_MANUAL,
    FACE_JALLELOR,
    MANUAL,
    NFC,
    FILE,
    WEB,
    IXREREX_LIVENESS,
    IXREREX_PREMIUM
}
