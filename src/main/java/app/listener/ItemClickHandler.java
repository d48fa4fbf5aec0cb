package app.listener;

import app.util.AppUtils;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.information.news.dialog.InstrumentNewsDialog;
import com.zalnotix.module.information.news.model.NewInfo2;




/**
 * One listener for several screens; the target is a news dialog. Kinds 0-3 (coupon dialog, filter
 * history popup, forex filter dialog, device list) are in ItemClickHandlerOtherCases.java (not built).
 */
public final class ItemClickHandler implements BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;

    public ItemClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        switch (this.kind) {
            default:
                Fragment instrumentNewsDialog = (InstrumentNewsDialog) this.target;
                InstrumentNewsDialog.Companion companion = InstrumentNewsDialog.Companion;
                // Repeat taps within 500 ms, a null adapter, and positions outside the data are
                // all ignored.
                if (AppUtils.isFastClick(500L, view) || baseQuickAdapter == null || i < 0 || i >= baseQuickAdapter.getData().size()) {
                    return;
                }
                String link = ((NewInfo2) baseQuickAdapter.getData().get(i)).getLink();
                // A blank link counts as missing. Nothing opens without a link or
                // without an intent.
                if (link == null || kotlin.text.StringsKt.isBlank(link)) {
                    link = null;
                }
                if (link != null) {
                    Intent url = WebActivity.Companion.getIntent(instrumentNewsDialog, link);
                    if (url != null) {
                        instrumentNewsDialog.startActivity(url);
                        break;
                    }
                }
                break;
        }
    }
}
