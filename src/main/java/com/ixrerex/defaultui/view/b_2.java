package com.ixrerex.defaultui.view;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.callbacks.DelegatingListener;
import com.ixrerex.sdk.enums.IxrerexScanStep;
import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.base.ui.fragment.BaseVBFragment;
import com.zalnotix.module.trade.databinding.FragmentSymbolPortraitBinding;
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment;
import com.zalnotix.module.trade.trade.view.TradeDataFragment;

/**
 * Observer that forwards the observed value to the fragment handler selected by {@code a}.
 */
public final class b_2 implements Observer {
    /**
     * Selects the handler in onChanged: 0 to 4 pass a IxrerexScanStep to a scan fragment, and any
     * other value treats b as a TradeDataFragment.
     */
    public final int a;
    public final Fragment b;

    public b_2(Fragment fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.a;
        Fragment fragment = this.b;
        // Each case casts both the fragment and the value, so a kind that does not match b's class
        // throws ClassCastException.
        switch (kind) {
            case 0:
                DigitalIdentityFragment.T2((DigitalIdentityFragment) fragment, (IxrerexScanStep) value);
                return;
            case 1:
                FaceRetryFragment.S2((FaceRetryFragment) fragment, (IxrerexScanStep) value);
                return;
            case 2:
                NfcScanFragment.U2((NfcScanFragment) fragment, (IxrerexScanStep) value);
                return;
            case 3:
                ScanFragment.R2((ScanFragment) fragment, (IxrerexScanStep) value);
                return;
            case 4:
                UploadDocumentFragment.S2((UploadDocumentFragment) fragment, (IxrerexScanStep) value);
                return;
            default:
                TradeDataFragment tradeDataFragment = (TradeDataFragment) fragment;
                // On a load error the trade data section is removed from the portrait page
                if ((StateLiveData.LoadState) value == StateLiveData.LoadState.Error) {
                    // Only the Error state acts here, and only while a data helper is set; its
                    // target must be a SymbolPortraitFragment.
                    DelegatingListener delegatingListener = tradeDataFragment.dataHelper;
                    if (delegatingListener != null) {
                        BaseVBFragment portraitFragment = (SymbolPortraitFragment) delegatingListener.target;
                        FragmentSymbolPortraitBinding binding = (FragmentSymbolPortraitBinding) portraitFragment.binding;
                        // A null binding means the portrait view is gone, so there is nothing to
                        // remove.
                        if (binding != null) {
                            binding.moduleContainer.removeView(binding.tradeDataContainer);
                        }
                    }
                }
                return;
        }
    }
}
