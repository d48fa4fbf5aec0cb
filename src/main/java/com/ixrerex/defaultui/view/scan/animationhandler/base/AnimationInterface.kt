/*
 * Defines the contract for an animation handler: it is initialized with a container view and an
 * integer-keyed customization map, can cancel running animations, and fetches or plays animations
 * by class.
 */
package com.ixrerex.defaultui.view.scan.animationhandler.base

import android.view.View
import com.ixrerex.defaultui.view.scan.animationhandler.animations.AnimationBase

interface AnimationInterface {

    fun init(containerView: View, customization: Map<Int, Int>)

    fun destroy()

    fun cancelCurrentAnimations()

    fun <T : AnimationBase<*>> getAnimation(clazz: Class<T>, animationLifecycle: AnimationLifecycle = object : AnimationLifecycle {}): T?

    fun <T : AnimationBase<*>> playAnimation(clazz: Class<T>, animationLifecycle: AnimationLifecycle = object : AnimationLifecycle {}, configure: ((T) -> Unit)? = null)

}
