/*
 * View contract that receives news categories, economic news pages, loading state and the end of a
 * refresh.
 */
package information.news

import mvp.BaseView
import com.zalnotix.module.information.news.model.NewCategoryInfo
import com.zalnotix.module.information.news.model.NewInfo

/**
 * 資訊-新聞界面
 */
interface NewsView : BaseView {
    fun showNewsCategories(data: List<NewCategoryInfo>)

    /**
     * The list may be null, so implementations must handle a missing page.
     */
    fun showEconomicNews(data: List<NewInfo>?)

    fun setLoading(flag: Boolean)

    fun onRefreshComplete()
}
