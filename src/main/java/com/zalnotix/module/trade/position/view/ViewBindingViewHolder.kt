/*
 * Banner page holder for DepositGuideBean whose ItemDepositGuideBinding stays null until a caller
 * assigns it.
 */
package com.zalnotix.module.trade.position.view

import android.view.View
import com.zalnotix.module.trade.databinding.ItemDepositGuideBinding
import com.zhpan.bannerview.BaseViewHolder
import trade.position.listeners.DepositGuideBean

class ViewBindingViewHolder(itemView: View) :
    BaseViewHolder<DepositGuideBean>(itemView) {
    var binding: ItemDepositGuideBinding? = null

}
