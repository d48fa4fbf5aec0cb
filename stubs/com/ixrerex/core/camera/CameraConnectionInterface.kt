// Stand-in for the ixrerex SDK's camera connection probe interface.
package com.ixrerex.core.camera

interface CameraConnectionInterface {
    fun get(): CameraConnectionData
}
