/*
 * Handles one answer to the dialog's news request. It ends the request state and closes a
 * load-more, then either shows the empty status or passes the page's items and its hasMore flag to
 * bindNewsList.
 */
package tc;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.BasePageInfo;
import com.zalnotix.module.information.databinding.DialogInstrumentNewsBinding;
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog;
import com.zalnotix.module.information.news.model.NewInfo2;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The success handler of InstrumentNewsDialog's news request (InvokeAdapter is its error handler).
 */
public final class NewsPageConsumer implements Consumer<BaseInfo<BasePageInfo<NewInfo2>>> {
    public final InstrumentNewsDialog target;
    public final boolean isEmptyClick;

    public NewsPageConsumer(InstrumentNewsDialog target, boolean isEmptyClick) {
        this.target = target;
        this.isEmptyClick = isEmptyClick;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(BaseInfo<BasePageInfo<NewInfo2>> info) {
        InstrumentNewsDialog dialog = this.target;
        // Cleared first, whatever the answer, so that a later request is not blocked.
        dialog.setRequesting(false);
        DialogInstrumentNewsBinding binding = dialog.getViewBinding();
        // Only a load-more finishes the footer. A null binding means the dialog's views are gone,
        // so this step is skipped.
        if (!isEmptyClick && binding != null) {
            binding.refresh.finishLoadMore(true);
        }
        // A null answer, a failed answer and a missing page all lead to the empty status.
        if (info == null || !info.isSuccessful() || info.getValue() == null) {
            dialog.showEmptyStatus(isEmptyClick);
            return;
        }
        BasePageInfo<NewInfo2> page = info.getValue();
        // A null result list becomes an empty list, so bindNewsList always receives a list.
        List<NewInfo2> list = page.getResultList() == null ? Collections.<NewInfo2>emptyList() : page.getResultList();
        // A refresh (isEmptyClick) replaces the list; a load-more appends the page.
        dialog.bindNewsList(list, !page.getHasMore(), isEmptyClick, isEmptyClick);
    }
}
