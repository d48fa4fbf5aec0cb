package com.ixrerex.defaultui.view;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;

import com.ixrerex.sdk.enums.IxrerexScanStep;

/**
 * Observer that forwards the observed value to the fragment handler selected by {@code a}.
 */
public final class d_2 implements Observer {
    public final int a;
    public final BaseFragment b;

    public d_2(BaseFragment baseFragment, int i) {
        this.a = i;
        this.b = baseFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // 0 expects an ActivityResult for DigitalIdentitySelectionFragment; any other value sends
        // a IxrerexScanStep to EidasHelpFragment. b must match the chosen case.
        switch (this.a) {
            case 0:
                DigitalIdentitySelectionFragment.R2((DigitalIdentitySelectionFragment) this.b, (ActivityResult) value);
                return;
            default:
                EidasHelpFragment.R2((EidasHelpFragment) this.b, (IxrerexScanStep) value);
                return;
        }
    }
}
