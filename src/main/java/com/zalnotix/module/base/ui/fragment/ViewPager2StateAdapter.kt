package com.zalnotix.module.base.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zalnotix.module.base.ui.activity.BaseVBActivity

/**
 * ViewPager2 状态适配器
 *
 * 用于管理 ViewPager2 中的多个 Fragment。
 *
 * @param fragments Fragment 列表，每个元素对应 ViewPager2 中的一页
 */
class ViewPager2StateAdapter : FragmentStateAdapter {

    val fragments: List<Fragment>

    /**
     * 构造函数 - 在 Activity 中使用
     *
     * @param activity 所属的 Activity
     * @param fragments Fragment 列表
     */
    constructor(activity: BaseVBActivity<*>, fragments: ArrayList<out Fragment>) : super(activity) {
        // The list is stored as passed, not copied. Later changes to it change the item count
        // without notifying the adapter.
        this.fragments = fragments
    }

    /**
     * 构造函数 - 在 Fragment 中使用
     *
     * 当 ViewPager2 嵌套在另一个 Fragment 内时，使用此构造函数。
     *
     * @param fragments Fragment 列表
     * @param fragment 所属的 Fragment
     */
    constructor(fragments: ArrayList<out Fragment>, fragment: Fragment) : super(fragment) {
        // Using the fragment constructor ties the pages to that fragment's child manager and
        // lifecycle.
        this.fragments = fragments
    }

    /**
     * 获取项目总数
     *
     * @return Fragment 的总数量
     */
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * 返回指定位置的 Fragment
     *
     * @param position Fragment 位置索引（从 0 开始）
     * @return 列表中该位置的 Fragment 实例
     */
    override fun createFragment(position: Int): Fragment {
        // Positions run from 0 to size - 1. Any other index throws IndexOutOfBoundsException.
        return fragments[position]
    }
}
