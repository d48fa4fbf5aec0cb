package androidx.core.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalnotix.module.trade.dialog.SelectLeverageDialog;
import com.zalnotix.module.trade.funds.model.LeverageItemInfo;
import com.zalnotix.module.trade.gpt.GptResultDialog;

import app.util.DialogHelper;
import app.util.KeyValueStore;

/**
 * The callbacks its callers hand on, picked by kind: 9 the translate disclaimer's confirm of
 * GptResultDialog, 24 a row click of SelectLeverageDialog's leverage list.
 */
public final class DialogCallbackDispatcher implements BaseQuickAdapter.OnItemClickListener, DialogHelper.PositiveCallback {
    public final int kind;
    public final Object target;

    public DialogCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // app.util.DialogHelper.PositiveCallback
    public final void onAction() {
        if (kind == 9) {
            GptResultDialog dialog = (GptResultDialog) target;
            // The consent is kept, so later translations go straight to the request.
            KeyValueStore.putBoolean("agree_translate", true, false);
            dialog.loadTranslation();
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (kind == 24) {
            SelectLeverageDialog dialog = (SelectLeverageDialog) target;
            LeverageItemInfo item = dialog.mLeverages.get(position);
            // A frozen leverage is never selected.
            if (item.isFreeze) {
                return;
            }
            for (LeverageItemInfo info : dialog.mLeverages) {
                info.isSelected = info == item;
            }
            adapter.notifyDataSetChanged();
            if (dialog.tabSelectListener != null) {
                dialog.tabSelectListener.onSelected(position, item.leverage);
            }
            dialog.dismiss();
        }
    }
}
