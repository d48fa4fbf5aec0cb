/*
 * Abstract presenter that loads news categories and pages of economic news for a topic.
 */
package information.news

import mvp.RxSchedulers

/**
 * 資訊-新聞列表,分頁管理
 */
abstract  class NewsPresenter2 :RxSchedulers<NewsView>(){

    abstract fun loadNewsCategory()

    abstract fun loadEconomicNews(page: Int, topicId: Int)

}
