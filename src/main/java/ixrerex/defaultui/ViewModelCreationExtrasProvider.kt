/*
 * Wraps the activity as a zero-argument function that returns its default CreationExtras, reading
 * the property again on every call.
 */
package ixrerex.defaultui

import androidx.lifecycle.viewmodel.CreationExtras
import com.ixrerex.defaultui.IxrerexActivity
import kotlin.jvm.internal.Lambda

class ViewModelCreationExtrasProvider(val activity: IxrerexActivity) :
    Lambda<CreationExtras>(0), () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return activity.defaultViewModelCreationExtras
    }
}
