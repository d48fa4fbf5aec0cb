/*
 * Hosts a single RankContentFragment for the latest-listing rank type with an empty tab code,
 * placed in flContainer when the view is set up.
 */
package com.zalnotix.module.trade.search.view

import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.FragRankLatestBinding

class RankLatestFragment : BaseVBFragment<FragRankLatestBinding>() {
    companion object {
        fun getInstance(): RankLatestFragment {
            return RankLatestFragment()
        }
    }

    override fun initData() {}

    override fun initListener() {}

    override fun initView() {
        // replace removes any earlier child in the container. The commit may be lost if it happens
        // after state is saved.
        childFragmentManager.beginTransaction().replace(
            R.id.flContainer,
            RankContentFragment.getInstance("RANK_TYPE_LATEST", "")
        ).commitAllowingStateLoss()
    }
}
