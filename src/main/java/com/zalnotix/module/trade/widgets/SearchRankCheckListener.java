/*
 * Check-change listener shared by two different widgets through kind. Kind 0 handles the favourite
 * box of a ranked search item: when a user is logged in, pressed changes go to the item's listener
 * with its symbol; when none is, the box is forced off. Any other kind passes both stored objects
 * and the event to a static method in another package.
 */
package com.zalnotix.module.trade.widgets;

import android.widget.CompoundButton;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.databinding.WidgetSearchRankViewBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import locator.ServiceLocator2;
import ui.LoginHelper;

public final class SearchRankCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public SearchRankCheckListener(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (kind) {
            case 0: {
                WidgetSearchRankViewBinding binding = (WidgetSearchRankViewBinding) first;
                SearchItemRankView itemView = (SearchItemRankView) second;
                FTAutoTrack.trackViewOnClick(compoundButton);
                IUserProvider userProvider = ServiceLocator2.getInstance().userProvider;
                // A missing user provider is treated the same as a logged-out user.
                if (userProvider != null && userProvider.isLoggedIn()) {
                    if (compoundButton.isPressed()) {
                        SearchItemRankView.OnCheckListener listener = itemView.listener;
                        if (listener != null) {
                            listener.onCheckChanged(itemView.getSymbol(), isChecked);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                } else {
                    if (isChecked) {
                        // needLogin is called only when the box was being checked, and its return
                        // value is ignored.
                        LoginHelper.needLogin();
                    }
                    // The box is set off even when the event was already an uncheck, so without a
                    // logged-in user favourite never stays checked.
                    binding.favorite.setChecked(false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
                }
                return;
            }
            default: {
                com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.d_2.a(
                        (com.ixrevan.sns.internal.features.presentation.sumsubid.ui.adapter.d_2) first,
                        (com.ixrevan.sns.internal.features.presentation.sumsubid.e_2.c_2) second, compoundButton, isChecked);
            }
        }
    }
}
