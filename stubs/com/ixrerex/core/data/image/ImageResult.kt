// Stand-in for the ixrerex SDK's scan result holding one captured image (per upload resolution).
package com.ixrerex.core.data.image

import com.ixrerex.commons.camera.ImageDataHolder
import com.ixrerex.core.data.scan.ScanResult

class ImageResult(override val data: ImageDataHolder = ImageDataHolder()) : ScanResult<ImageDataHolder>(data)
