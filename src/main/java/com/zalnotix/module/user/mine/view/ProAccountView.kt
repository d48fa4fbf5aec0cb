/*
 * Shows a pro-account entry as a ConstraintLayout whose views come from the inflated layout, with
 * the public binding letting callers fill them. Tapping actionText reacts only in debug builds,
 * where it toasts the content of accountProInfo as set at the time of the tap.
 */
package com.zalnotix.module.user.mine.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.user.BuildConfig
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetProAccountViewBinding

/**
 * 专家盘账户组合View
 */
class ProAccountView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_CODE = 0//默认值
    }

    /** The pro entry shown here; the mine page sets it and the click dispatcher reads it. */
    @JvmField
    var accountProInfo: OperationEntryInfo.ConfigInfo? = null

    val binding = WidgetProAccountViewBinding.bind(inflate(context, R.layout.widget_pro_account_view, this))

    init {
        // In release builds the listener still takes the click but does nothing.
        binding.actionText.setOnClickListener {
            if (BuildConfig.DEBUG) {
                Toast.makeText(context, accountProInfo?.content, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
