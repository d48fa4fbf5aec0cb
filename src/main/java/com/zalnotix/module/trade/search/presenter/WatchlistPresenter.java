/*
 * Loads and saves the signed-in user's watchlist of instrument symbols for a watchlist view.
 * Loading checks login, fetches the symbol list from TradeApi, drops symbols that have no active
 * mapping and wraps the rest as WatchlistInfo rows for showWatchlist; saving sends the whole
 * reordered list in one replace call and signals onSaveComplete. Both network calls run through
 * rxSchedulerHelper and report failures through showError.
 */
package com.zalnotix.module.trade.search.presenter;

import locator.ServiceLocator2;

import app.util.StringUtils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.TradeApi;
import com.zalnotix.module.trade.search.model.WatchlistInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import network.ServiceFactory;

import mvp.RxSchedulers;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import mvp.WatchlistPresenterApi;
import mvp.WatchlistView;

import factory.BaseInfoFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WatchlistPresenter extends WatchlistPresenterApi {
    /**
     * Not reassigned in this class, so every showWatchlist call here passes true as its second
     * argument.
     */
    private int page = 0;

    private void getData() {
        // A user who is not logged in gets an empty watchlist without any network call.
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
            ((WatchlistView) getMvpView()).showWatchlist(null, this.page == 0);
        } else {
            ServiceFactory.INSTANCE.create(TradeApi.class).getWatchLists().compose(RxSchedulers.rxSchedulerHelper()).subscribe(new Observer<BaseInfo<List<String>>>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onError(Throwable throwable) {
                    if (WatchlistPresenter.this.getMvpView() != null) {
                        WatchlistPresenter.this.getMvpView().showError(ThrowableMessages.getMessage(throwable));
                    }
                }

                @Override
                public void onComplete() {
                }

                @Override
                public void onNext(BaseInfo<List<String>> baseInfo) {
                    if (WatchlistPresenter.this.getMvpView() != null) {
                        // An unsuccessful response shows the server message and no list at all.
                        if (!baseInfo.isSuccessful()) {
                            WatchlistPresenter.this.getMvpView().showError(baseInfo.getMessage());
                            return;
                        }
                        List<String> value = baseInfo.getValue();
                        // A null or empty list shows the empty state; otherwise pruning works on
                        // the received list itself.
                        if (value != null && !value.isEmpty()) {
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while pruning: with symbols A and B
                            // and only A active, the list becomes just A.
                            Iterator<String> it = value.iterator();
                            while (it.hasNext()) {
                                if (TradeDataManager.Companion.shareManager().getActiveMappings().get(it.next()) == null) {
                                    it.remove();
                                }
                            }
                            // This still runs when every symbol was pruned, so the view then gets
                            // an empty list rather than null.
                            WatchlistPresenter.this.transformFavorites(value);
                        } else {
                            ((WatchlistView) WatchlistPresenter.this.getMvpView()).showWatchlist(null, WatchlistPresenter.this.page == 0);
                        }
                    }
                }
            });
        }
    }

    private void transformFavorites(List<String> list) {
        BaseInfo info = BaseInfoFactory.create(true);
        List<WatchlistInfo> watchlist = new ArrayList<>();
        // Each symbol becomes one WatchlistInfo with false as its second value, in the order the
        // server sent them.
        for (String symbol : list) {
            watchlist.add(new WatchlistInfo(symbol, false));
        }
        info.setValue(watchlist);
        // The view may have detached while the request was in flight.
        if (getMvpView() != null) {
            WatchlistView watchlistView = (WatchlistView) getMvpView();
            List<WatchlistInfo> items = (List) info.getValue();
            watchlistView.showWatchlist(items, this.page == 0);
        }
    }

    @Override
    public void loadData() {
        getData();
    }

    @Override
    public void replaceFavourites(List<String> list) {
        // StringUtils.join turns the list into one string, and the server watchlist is replaced as
        // a whole rather than item by item.
        ServiceFactory.INSTANCE.create(TradeApi.class).replaceWatchLists(StringUtils.join(list)).compose(RxSchedulers.rxSchedulerHelper()).subscribe(new Observer<BaseInfo<String>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onError(Throwable throwable) {
                if (WatchlistPresenter.this.getMvpView() != null) {
                    WatchlistPresenter.this.getMvpView().showError(ThrowableMessages.getMessage(throwable));
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(BaseInfo<String> baseInfo) {
                if (WatchlistPresenter.this.getMvpView() != null) {
                    // Success only fires onSaveComplete; the list is not reloaded from the server
                    // here.
                    if (!baseInfo.isSuccessful()) {
                        WatchlistPresenter.this.getMvpView().showError(baseInfo.getMessage());
                    } else {
                        WatchlistPresenter.this.getMvpView().onSaveComplete();
                    }
                }
            }
        });
    }
}
