/*
 * On click, shows a bottom tip dialog that explains reward options on the top activity, with part
 * of the description coloured.
 */
package com.zalnotix.module.trade.widgets;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.action.DialogHelper;
import app.util.ActivityStackManager;
import app.util.SpanTextUtils;

public final class RewardOptionsClickListener implements View.OnClickListener {
    public RewardOptionsClickListener() {
    }

    @Override
    public final void onClick(View view) {
        FTAutoTrack.trackViewOnClick(view);
        // The dialog uses the current top activity, not the clicked view's context. If there is no
        // top activity, nothing is shown, but both tracking calls still run.
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        if (activity != null) {
            String title = activity.getString(R.string.reward_options_title);
            String desc = activity.getString(R.string.reward_options_desc);
            String descPart = activity.getString(R.string.reward_options_desc_part);
            // descPart is inserted into desc, and that same substring is then coloured with
            // color_O1 inside the combined text.
            String text = String.format(desc, descPart);
            DialogHelper.showBottomTipDialogWithAction(activity, title,
                    SpanTextUtils.buildColoredText(ContextCompat.getColor(activity, R.color.color_O1), text, descPart), "",
                    null);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
