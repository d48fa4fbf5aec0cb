/*
 * Wraps the activity as a zero-argument function that returns its default
 * ViewModelProvider.Factory, reading the property on every call.
 */
package ixrerex.defaultui

import androidx.lifecycle.ViewModelProvider
import com.ixrerex.defaultui.IxrerexActivity
import kotlin.jvm.internal.Lambda

class ViewModelFactoryProvider(val activity: IxrerexActivity) :
    Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
