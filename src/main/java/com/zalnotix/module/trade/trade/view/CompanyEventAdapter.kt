/*
 * Binds each CompanyEventInfo into a CompanyEventView row. The area title is shown only on the
 * first row. The bottom divider is hidden for the last row and for any event whose occurPeriod is
 * 0.
 */
package com.zalnotix.module.trade.trade.view

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.model.CompanyEventInfo
import com.zalnotix.module.trade.widgets.CompanyEventView

class CompanyEventAdapter(val events: List<CompanyEventInfo>) :
    BaseQuickAdapter<CompanyEventInfo, BaseViewHolder>(R.layout.item_company_event, events) {
    override fun convert(helper: BaseViewHolder, item: CompanyEventInfo) {
        helper.setGone(R.id.tvCompanyAreaTitle, helper.layoutPosition == 0)
        if (item.occurPeriod==0){
            helper.setVisible(R.id.bottomLine,false)
        }else{
            // Compares against the constructor list's size, so it stays correct only while the
            // adapter shows that same list.
            helper.setVisible(R.id.bottomLine,helper.layoutPosition!=(events.size-1))
        }
        helper.getView<CompanyEventView>(R.id.cevEventBlock).setCompanyInfo(item)
    }
}
