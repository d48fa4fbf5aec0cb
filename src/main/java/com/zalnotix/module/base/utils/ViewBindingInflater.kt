package com.zalnotix.module.base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding that a screen names as a type argument of its generic superclass
 * (class XActivity : BaseVBActivity<ActivityXBinding>), through the binding's static inflate; with
 * a parent (a fragment's container) the view is inflated against it without being attached.
 */
class ViewBindingInflater @JvmOverloads constructor(
    private val inflater: LayoutInflater,
    private val parent: ViewGroup? = null
) {

    @Suppress("UNCHECKED_CAST")
    fun <VB : ViewBinding> inflate(owner: Any): VB {
        var type: Class<*>? = owner.javaClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType) {
                for (arg in generic.actualTypeArguments) {
                    if (arg is Class<*> && ViewBinding::class.java.isAssignableFrom(arg)) {
                        return if (parent == null) {
                            arg.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as VB
                        } else {
                            arg.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                                .invoke(null, inflater, parent, false) as VB
                        }
                    }
                }
            }
            type = type.superclass
        }
        throw IllegalArgumentException(owner.javaClass.name + " names no ViewBinding type")
    }
}
