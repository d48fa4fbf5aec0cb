/*
 * Wraps a CameraXManager as a two-argument function: invoke converts both arguments from Number to
 * Int and forwards them to requestFocus, so non-numeric arguments throw.
 */
package ixrerex.camerax

import com.ixrerex.camerax.CameraXManager

class RequestFocusFunction(manager : CameraXManager) : kotlin.jvm.internal.FunctionReferenceImpl(2, manager, CameraXManager::class.java,
    "requestFocus", "requestFocus(II)V", 0), Function2<Any?, Any?, Any?> {

    override fun invoke(p1 : Any?, p2 : Any?) {
        val x = (p1 as Number).toInt()
        val y = (p2 as Number).toInt()
        (receiver as CameraXManager).requestFocus(x, y)
    }
}
