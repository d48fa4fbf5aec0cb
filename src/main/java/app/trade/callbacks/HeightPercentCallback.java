/*
 * Dialog callback that saves a chosen chart height percentage, shows a success toast and closes
 * the chart-height settings activity.
 */
package app.trade.callbacks;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.view.ChartHightSettingActivity;

import app.util.DialogHelper;
import app.util.KeyValueStore;
import app.util.ToastUtils;

public final class HeightPercentCallback implements DialogHelper.NegativeCallback {
    public final float height;
    public final ChartHightSettingActivity activity;

    public HeightPercentCallback(float height, ChartHightSettingActivity activity) {
        this.height = height;
        this.activity = activity;
    }

    @Override
    public final void onAction() {
        ChartHightSettingActivity.Companion companion = ChartHightSettingActivity.Companion;

        // Stored under key "chart_height_percent" exactly as given; no range check is done here.
        KeyValueStore.putFloat(this.height, "chart_height_percent");
        ToastUtils.show(this.activity.getActivity().getString(R.string.setting_success));
        // Runs after the toast, whose string is read through this activity.
        this.activity.finish();
    }
}
