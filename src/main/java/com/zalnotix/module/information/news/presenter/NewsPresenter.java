/*
 * Fetches a page of news for a topic, adds price trends for the news instruments, and hands the
 * list to the view; it also loads the category list. loadEconomicNews picks one of two endpoints
 * by topic and builds the paging query. A non-empty page goes to loadQuotation, which gathers the
 * symbols, requests all their trends in one call, copies each trend onto the matching items and
 * then shows the list. Every callback checks getMvpView() for null before using the view, and a
 * failed or empty trend lookup still shows the news, just without trends.
 */
package com.zalnotix.module.information.news.presenter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import locator.ServiceLocator2;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.model.TrendModel;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.information.news.model.NewCategoryInfo;
import com.zalnotix.module.information.news.model.NewInfo;
import com.zalnotix.module.information.news.model.NewInfoKt;

import network.ServiceFactory;


import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import information.news.NewsPresenter2;

import app.news.api.NewsApi;

public class NewsPresenter extends NewsPresenter2 {
    /**
     * Loads trend data for the instruments of the news and attaches it before showing the news.
     * @param newsInfo data from server
     */
    private void loadQuotation(@NonNull List<NewInfo> newsInfo) {
        ITradeProvider provider = (ITradeProvider) ServiceLocator2.getInstance()
                .tradeProvider;
        // Without a trade provider no trend request can be made, so the news is shown as fetched
        // and the method ends.
        if (provider == null) {
            if(getMvpView() != null) {
                getMvpView().showEconomicNews(newsInfo);
            }

            return;
        }

        // Items with no instrument or an empty symbol are skipped. Repeated symbols are kept, so
        // two items on one instrument add it twice.
        List<String> symbols = new ArrayList<>();
        for(NewInfo news : newsInfo) {
            if(news.getInstrument() == null || TextUtils.isEmpty(news.getInstrument().getSymbol())) {
                continue;
            }

            symbols.add(news.getInstrument().getSymbol());
        }

        // When no item has a usable symbol there is nothing to look up, so the news is shown
        // without trends.
        if(symbols.isEmpty()) {
            if(getMvpView() != null) {
                getMvpView().showEconomicNews(newsInfo);
            }

            return;
        }

        // All symbols go in one comma-joined request, so items with symbols AAA and BBB send
        // "AAA,BBB". An error is not reported to the user; the news is shown without trends
        // instead.
        provider.fetchTrendList(TextUtils.join(",", symbols)).subscribe(new SingleObserver<BaseInfo<List<TrendModel>>>() {
            @Override
            public void onError(@NonNull Throwable exception) {
                if(getMvpView() == null) {
                    return;
                }

                getMvpView().showEconomicNews(newsInfo);
            }

            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onSuccess(BaseInfo<List<TrendModel>> baseInfo) {
                if(getMvpView() == null) {
                    return;
                }

                List<TrendModel> trends = baseInfo.getValue();
                // An unsuccessful response, a null list or an empty list each falls back to
                // showing the news unchanged.
                if(!baseInfo.isSuccessful() || trends == null || trends.isEmpty()) {
                    getMvpView().showEconomicNews(newsInfo);
                    return;
                }

                Map<String, List<BigDecimal>> trendsMap = new HashMap<>();
                for(TrendModel model : trends) {
                    // Keys are lower-cased, and so are the lookups below, so a trend for "Abc"
                    // matches an item whose symbol is "ABC". If the response repeats a symbol, the
                    // later entry replaces the earlier one.
                    trendsMap.put(model.symbol.toLowerCase(), model.data);
                }

                for(NewInfo newsModel : newsInfo) {
                    // Only a null symbol is skipped here; an empty one just finds no entry in the
                    // map.
                    if(newsModel.getInstrument() == null || newsModel.getInstrument().getSymbol() == null) {
                        continue;
                    }

                    List<BigDecimal> trendData = trendsMap.get(newsModel.getInstrument().getSymbol().toLowerCase());
                    // Items with no matching trend keep the trend data they already had.
                    if(trendData != null) {
                        newsModel.setTrendData(trendData);
                    }
                }

                getMvpView().showEconomicNews(newsInfo);
            }
        });

    }

    @Override
    public void loadEconomicNews(int page, int topicId) {
        // The page size is fixed at 15 for both endpoints, and page 1 is treated below as the
        // first page.
        int pageSize = 15;
        // Login state is read once and captured by the callbacks, so their setLoading calls use
        // the state from the time of the request.
        boolean isLogin = (ServiceLocator2.getInstance().userProvider).isLoggedIn();

        // Feature topics use the SEO endpoint and always send topicId. The return at the end of
        // this branch keeps them from also reaching the general request.
        if (NewInfoKt.isFeatureTopic(topicId)) {
            Map<String, Object> details = new LinkedHashMap<>();
            details.put("size", pageSize);
            details.put("page", page);
            details.put("topicId", topicId);

            UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(NewsApi.class).getSeoNews(details))
                    .subscribe(new SingleObserver<BaseInfo<List<NewInfo>>>() {
                @Override
                public void onError(@NonNull Throwable exception) {
                    if (getMvpView() != null) {
                        getMvpView().showError(ThrowableMessages.getMessage(exception));
                    }
                }

                @Override
                public void onSubscribe(Disposable disposable) {}

                @Override
                public void onSuccess(BaseInfo<List<NewInfo>> baseInfo) {
                    if (getMvpView() != null) {
                        if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
                            if (baseInfo.getValue().isEmpty()) {
                                // An empty first page calls setLoading with the inverse of the
                                // login state; an empty later page only ends the refresh.
                                if (page == 1) {
                                    getMvpView().setLoading(!isLogin);
                                } else {
                                    getMvpView().onRefreshComplete();
                                }
                            } else {
                                // Each item is stamped with the requested topic before trends are
                                // attached.
                                for (NewInfo newsModel : baseInfo.getValue()) {
                                    newsModel.setTopicId(topicId);
                                }

                                loadQuotation(baseInfo.getValue());
                            }
                        } else {
                            getMvpView().showError(baseInfo.getMessage());
                        }
                    }
                }
            });

            return;
        }

        String tradeToken = null;
        // Topic 2002 needs a logged-in user and a trade token. If either is missing and a view is
        // attached, it calls setLoading(!isLogin) and sends no request.
        if (topicId == 2002) {
            if (isLogin && ServiceLocator2.getInstance().tradeProvider != null) {
                tradeToken = (ServiceLocator2.getInstance().tradeProvider).getTradeToken();
            }

            if (getMvpView() != null && (!isLogin || TextUtils.isEmpty(tradeToken))) {
                getMvpView().setLoading(!isLogin);
                return;
            }
        }

        Map<String, Object> details = new LinkedHashMap<>();
        details.put("size", pageSize);
        details.put("page", page);
        // Topics 2001 and 2002 go without a topicId. Topic 2002 with a token sends size, page and
        // symbols, and any other non-feature topic sends size, page and topicId.
        if (topicId != 2001 && topicId != 2002) {
            details.put("topicId", topicId);
        }

        if (tradeToken != null) {
            details.put("symbols", tradeToken);
        }

        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(NewsApi.class).getNewsPage(details))
                .subscribe(new SingleObserver<BaseInfo<List<NewInfo>>>() {
                    @Override
                    public void onError(@NonNull Throwable exception) {
                        if (getMvpView() != null) {
                            getMvpView().showError(ThrowableMessages.getMessage(exception));
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {}

                    // Handles the result as the feature branch does, except that items are not
                    // stamped with a topic id.
                    @Override
                    public void onSuccess(BaseInfo<List<NewInfo>> baseInfo) {
                        if (getMvpView() != null) {
                            if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
                                if (baseInfo.getValue().isEmpty()) {
                                    if (page == 1) {
                                        getMvpView().setLoading(!isLogin);
                                    } else {
                                        getMvpView().onRefreshComplete();
                                    }
                                } else {
                                    loadQuotation(baseInfo.getValue());
                                }
                            } else {
                                getMvpView().showError(baseInfo.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    public void loadNewsCategory() {
        UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(NewsApi.class).getNewsTopics()).subscribe(new SingleObserver<BaseInfo<List<NewCategoryInfo>>>() {
            @Override
            public void onError(@NonNull Throwable exception) {
                // A failed request shows an empty category list rather than an error.
                if(getMvpView() != null) {
                    getMvpView().showNewsCategories(new ArrayList<>());
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {}

            @Override
            public void onSuccess(BaseInfo<List<NewCategoryInfo>> baseInfo) {
                List<NewCategoryInfo> newsCategoryInfo = baseInfo.getValue();
                // An unsuccessful response or a null list shows nothing at all.
                if(getMvpView() != null && baseInfo.isSuccessful() && newsCategoryInfo != null) {
                    Iterator<NewCategoryInfo> iterator = newsCategoryInfo.iterator();
                    while(iterator.hasNext()) {
                        // Categories with an id above 2002 are dropped. Removing through the
                        // iterator allows deletion while looping, and the filtered list is the one
                        // shown.
                        if(iterator.next().getId() > 2002) {
                            iterator.remove();
                        }
                    }

                    getMvpView().showNewsCategories(newsCategoryInfo);
                }
            }
        });

    }
}
