/*
 * Shows one ranking list, risers or fallers, picked by the rankType argument that getInstance
 * sets. On setup it copies the matching list from its RiserFallerFragment parent into the adapter.
 * Later updates come from that parent calling the adapter directly.
 */
package com.zalnotix.app.home.view

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalnotix.app.databinding.FragRiserFallerItemBinding
import com.zalnotix.app.home.adapter.RiserFallerAdapter
import com.zalnotix.module.base.ui.fragment.BaseVBFragment

class RiserFallerItemFragment : BaseVBFragment<FragRiserFallerItemBinding>() {
    companion object {
        fun getInstance(rankType: String): RiserFallerItemFragment {
            return RiserFallerItemFragment().apply {
                arguments = bundleOf(
                    "rankType" to rankType
                )
            }
        }
    }

    var adapter: RiserFallerAdapter? = null
    var rankType = "popular_top_risers"
    override fun initData() {
        // A missing argument gives fallers, not this field's starting value of risers.
        rankType = arguments?.getString("rankType") ?: "popular_top_fallers"

        if (getParentFragment() is RiserFallerFragment) {
            val parentFragment = getParentFragment() as RiserFallerFragment
            val dataList = if (rankType == "popular_top_risers") parentFragment.risers else parentFragment.fallers
            // If the adapter is still null here, nothing is set and the page waits for the
            // parent's next refresh.
            adapter?.setNewData(dataList)
        }
    }

    override fun initListener() {

    }

    override fun initView() {
            adapter = RiserFallerAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
    }
}
