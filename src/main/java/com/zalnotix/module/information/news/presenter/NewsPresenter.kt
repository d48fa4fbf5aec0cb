/*
 * Loads the news category list and paged news lists from the economics API and hands the results
 * to the attached view. Each request comes from ServiceFactory and goes through
 * UiUtils.subscribeIoObserveMain to an anonymous callback. Every handler checks mvpView for null
 * first, so results that arrive after the view is gone are dropped. loadEconomicNews picks one of
 * two endpoints by topic id. Both branches ask for pages of 15 and share the same empty, load-more
 * and error handling.
 */
package com.zalnotix.module.information.news.presenter

import com.zalnotix.module.base.utils.UiUtils
import android.text.TextUtils
import locator.ServiceLocator2
import bh.w_2
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import com.zalnotix.module.information.news.model.FEATURED_CATEGORY
import com.zalnotix.module.information.news.model.NewCategoryInfo
import com.zalnotix.module.information.news.model.NewInfo
import com.zalnotix.module.information.news.model.TOPIC_CATEGORY
import dh.b
import network.ServiceFactory
import jb.NewsPresenterBase
import mb.EconomicsApiService

class NewsPresenter : NewsPresenterBase() {

    override fun loadNewsCategory() {
        val observable = ServiceFactory.INSTANCE.create(EconomicsApiService::class.java)
            .getNewsCategory()
        UiUtils.subscribeIoObserveMain(observable)
            .a(object : w_2<BaseInfo<List<NewCategoryInfo>>> {
                override fun onSubscribe(d: b) {}

                override fun onSuccess(baseInfo: BaseInfo<List<NewCategoryInfo>>) {
                    // A response that is unsuccessful or has a null value leaves the view
                    // untouched; only onError resets the categories.
                    if (mvpView != null && baseInfo.isSuccessful && baseInfo.value != null) {
                        mvpView!!.showCategories(baseInfo.value)
                    }
                }

                override fun onError(e: Throwable) {
                    if (mvpView != null) {
                        // On any error the view receives an empty list, so it is still told the
                        // load has ended.
                        mvpView!!.showCategories(ArrayList<NewCategoryInfo>())
                    }
                }
            })
    }

    override fun loadEconomicNews(page: Int, topicId: Int) {
        // Login state is read once per call and captured by the callbacks below, so the empty
        // state reflects login at request time.
        val isLogin = ServiceLocator2.getInstance().userProvider.isLoggedIn()
        // Topics 1000 and 1001 are loaded from the SEO news endpoint
        if (topicId == FEATURED_CATEGORY || topicId == TOPIC_CATEGORY) {
            val params: MutableMap<String, Any> = LinkedHashMap()
            // Page size is fixed at 15, and page is sent as given; page 1 counts as the first page
            // in the empty check below.
            params["size"] = 15
            params["page"] = page
            params["topicId"] = topicId
            val observable = ServiceFactory.INSTANCE.create(EconomicsApiService::class.java)
                .getSeoNews(params)
            UiUtils.subscribeIoObserveMain(observable)
                .a(object : w_2<BaseInfo<List<NewInfo>>> {
                    override fun onSubscribe(d: b) {}

                    override fun onSuccess(baseInfo: BaseInfo<List<NewInfo>>) {
                        if (mvpView == null) return
                        if (baseInfo.isSuccessful && baseInfo.value != null) {
                            if (baseInfo.value.isEmpty()) {
                                if (page == 1) {
                                    // showEmpty gets true when logged out; an empty later page
                                    // only ends the load-more instead.
                                    mvpView!!.showEmpty(!isLogin)
                                } else {
                                    mvpView!!.finishLoadMore()
                                }
                            } else {
                                // Each returned item is stamped with the requested topic id before
                                // display; items from the other endpoint are shown unchanged.
                                baseInfo.value.forEach { it.topicId = topicId }
                                mvpView!!.showNews(baseInfo.value)
                            }
                        } else {
                            // A failure reported by the server shows its own message, while
                            // transport errors go through ErrorMessageUtils in onError.
                            mvpView!!.showError(baseInfo.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (mvpView != null) {
                            mvpView!!.showError(ErrorMessageUtils.getErrorMessage(e))
                        }
                    }
                })
        } else {
            // symbols stays null unless the topic is 0 and the user is logged in.
            var symbols: String? = null
            // Topic 0 lists news for the user's favourite symbols
            if (topicId == 0) {
                if (isLogin) {
                    symbols = ServiceLocator2.getInstance().appService.getFavouriteSymbols()
                }
                // For favourites, a logged-out user or an empty or null symbol list shows the
                // empty state and returns without sending a request.
                if (mvpView != null && (!isLogin || TextUtils.isEmpty(symbols))) {
                    mvpView!!.showEmpty(!isLogin)
                    return
                }
            }
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["size"] = 15
            params["page"] = page
            // Ids of 0 or below, such as -1 from the "all" entry in NewsCategoryAdapter, send no
            // topicId; topic 0 is narrowed by symbols instead.
            if (topicId > 0) {
                params["topicId"] = topicId
            }
            // symbols is non-null here only for topic 0 with saved favourites, so other topics
            // never send it.
            if (symbols != null) {
                params["symbols"] = symbols
            }
            val observable = ServiceFactory.INSTANCE.create(EconomicsApiService::class.java)
                .getNews(params)
            UiUtils.subscribeIoObserveMain(observable)
                .a(object : w_2<BaseInfo<List<NewInfo>>> {
                    override fun onSubscribe(d: b) {}

                    override fun onSuccess(baseInfo: BaseInfo<List<NewInfo>>) {
                        if (mvpView == null) return
                        if (baseInfo.isSuccessful && baseInfo.value != null) {
                            if (baseInfo.value.isEmpty()) {
                                if (page == 1) {
                                    mvpView!!.showEmpty(!isLogin)
                                } else {
                                    mvpView!!.finishLoadMore()
                                }
                            } else {
                                mvpView!!.showNews(baseInfo.value)
                            }
                        } else {
                            mvpView!!.showError(baseInfo.message)
                        }
                    }

                    override fun onError(e: Throwable) {
                        if (mvpView != null) {
                            mvpView!!.showError(ErrorMessageUtils.getErrorMessage(e))
                        }
                    }
                })
        }
    }
}
