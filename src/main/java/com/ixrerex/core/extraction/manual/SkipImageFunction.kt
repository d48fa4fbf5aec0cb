/*
 * Function object that forwards each skipped image name to client.skipImage.
 */
package com.ixrerex.core.extraction.manual

internal class SkipImageFunction(private val client: ManualPictureClient) : (String) -> Unit {
  override fun invoke(imageName: String) {
    client.skipImage(imageName)
  }
}
