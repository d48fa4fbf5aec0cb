/*
 * Wraps the activity as a zero-argument function that returns its ViewModelStore, looked up again
 * on each call.
 */
package ixrerex.defaultui

import androidx.lifecycle.ViewModelStore
import com.ixrerex.defaultui.IxrerexActivity
import kotlin.jvm.internal.Lambda

class ViewModelStoreProvider(val activity: IxrerexActivity) :
    Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
