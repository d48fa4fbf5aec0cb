/*
 * Pairs a multipart name with a classifier as an immutable value.
 */
package com.ixrerex.core.interfaces

data class MultipartItem(val multipartName: String, val classifier: String)
