/*
 * One checked-change listener shared by two unrelated targets, chosen by the type code. A type of
 * 0 hands the change to CategoryItemsPage.Adapter.handleCheckedChange for a checkbox holder. Any
 * other value treats the target as a disclaimer dialog binding.
 */
package com.ixrevan.sns.internal.features.presentation.sumsubid.ui;

import android.widget.CompoundButton;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.databinding.DialogBottomGptDisclaimerBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    public final Object target;

    public CheckedStateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The target must match the type. For example, a type of 0 paired with a dialog binding
        // fails with a ClassCastException at the cast.
        switch (this.type) {
            case 0:
                CategoryItemsPage.Adapter.handleCheckedChange((CategoryItemsPage.Adapter.CheckboxHolder) this.target, compoundButton, isChecked);
                return;
            default:
                // Checking the box enables the positive button at full opacity. Unchecking it
                // disables the button and dims it to 0.4 alpha. The click is reported to the two
                // auto-tracking helpers, one before the button update and one after it.
                DialogBottomGptDisclaimerBinding dialogBottomGptDisclaimerBinding = (DialogBottomGptDisclaimerBinding) this.target;
                FTAutoTrack.trackViewOnClick(compoundButton);
                dialogBottomGptDisclaimerBinding.btnPositive.setEnabled(isChecked);
                dialogBottomGptDisclaimerBinding.btnPositive.setAlpha(isChecked ? 1.0f : 0.4f);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                return;
        }
    }
}
