/*
 * Shows one ranking screen: the rank type from the intent picks the title and which fragment fills
 * the container.
 */
package com.zalnotix.module.trade.search.view

import android.content.Context
import android.content.Intent
import android.view.View
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActRankDetailBinding

class RankDetailActivity : BaseVBActivity<ActRankDetailBinding>() {

    companion object {
        val ARG_RANK_TYPE = "arg_rank_type"

        /**
         * 打开 RankDetailActivity
         *
         * @param context 上下文
         * @param type 排行榜类型
         */
        fun start(context: Context, type: String) {
            // The type goes under ARG_RANK_TYPE, which initData reads back.
            val intent = Intent(context, RankDetailActivity::class.java).apply {
                putExtra(ARG_RANK_TYPE, type)
            }
            BaseVBActivity.start(context, intent)
        }
    }

    private var rankType: String = "RANK_TYPE_LATEST"

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.ct_bg_page, R.color.ct_bg_page, true)
    }

    override fun initData() {
        intent?.let {
            // A missing extra falls back to the LATEST type.
            rankType = it.getStringExtra(ARG_RANK_TYPE) ?: "RANK_TYPE_LATEST"
        }
        // HOT and MOST get their own titles and any other value gets the latest title; this match
        // is exact-case while the fragment choice below ignores case.
        binding?.titleView?.setTitle(when (rankType) {
            "RANK_TYPE_HOT" -> { R.string.rank_hot }
            "RANK_TYPE_MOST" -> { R.string.rank_most_followed }
            else -> { R.string.rank_latest }
        })
        val fragment = if (rankType.equals("RANK_TYPE_LATEST", ignoreCase = true)) {
            RankLatestFragment.getInstance()
        } else {
            RankTypesFragment.getInstance(rankType)
        }
        // replace leaves only the chosen fragment in flContainer, and commitAllowingStateLoss lets
        // the commit go through even after the state has been saved, at the cost of that change
        // not being saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .commitAllowingStateLoss()
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun onClick(v: View?) {
    }
}
