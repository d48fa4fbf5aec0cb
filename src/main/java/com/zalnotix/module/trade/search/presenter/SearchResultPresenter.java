/*
 * Runs instrument searches for a keyword and reports the outcome to the attached view: blank input
 * is answered at once with no results, otherwise a loading indicator shows while InstrumentSearch
 * works and its callback either lists the matches or shows the error.
 */
package com.zalnotix.module.trade.search.presenter;

import android.text.TextUtils;

import com.zalnotix.module.trade.trade.model.InstrumentMapping;

import java.util.List;

import contract.SearchResultPresenterBase;

import trade.search.InstrumentSearch;

public class SearchResultPresenter extends SearchResultPresenterBase {
    @Override
    public void getData(final String keyword) {
        // keyword must be non-null because of trim; whitespace-only input counts as blank, but the
        // early return happens only when a view is attached.
        if (getMvpView() != null && TextUtils.isEmpty(keyword.trim())) {
            getMvpView().showResult(keyword, null);
            return;
        }
        if (getMvpView() != null) {
            getMvpView().showLoading2();
        }
        InstrumentSearch.search(keyword, new InstrumentSearch.SearchCallback() {

            @Override
            public void instrument(List<InstrumentMapping> instrumentMappingList) {
                // The view is checked again because it can detach before the asynchronous result
                // arrives; each outcome dismisses the loading indicator before showing anything.
                if (SearchResultPresenter.this.getMvpView() != null) {
                    SearchResultPresenter.this.getMvpView().dismissLoading();
                    SearchResultPresenter.this.getMvpView().showResult(keyword, instrumentMappingList);
                }
            }

            @Override
            public void onError(String message) {
                if (SearchResultPresenter.this.getMvpView() != null) {
                    SearchResultPresenter.this.getMvpView().dismissLoading();
                    SearchResultPresenter.this.getMvpView().showError(message);
                }
            }
        });
    }
}
