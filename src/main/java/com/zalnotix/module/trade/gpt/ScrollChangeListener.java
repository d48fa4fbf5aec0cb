/*
 * Fades between two headers of the GPT result dialog as it scrolls. While scrollY is within a
 * fixed fade distance and the scroll view can still move down, the sticky header and divider fade
 * in and the scrolling header fades out. Otherwise the sticky header is fully shown and the
 * scrolling header hidden. Only type 0 has code, and the binding is read from the dialog on every
 * event.
 */
package com.zalnotix.module.trade.gpt;

import android.view.View;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.DialogBottomGptResultBinding;

import app.util.ViewUtils;

/**
 * Scroll listener of the GPT result dialog (type 0; the other arm: ScrollChangeListenerOtherCases.java).
 */
public final class ScrollChangeListener implements View.OnScrollChangeListener {
    /**
     * Type 0 expects a GptResultDialog as target; a mismatch throws ClassCastException on the
     * first scroll event.
     */
    public final int type;
    public final Object target;

    public ScrollChangeListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }


    @Override
    public final void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (type) {
            case 0: {
                GptResultDialog dialog = (GptResultDialog) target;
                DialogBottomGptResultBinding binding = dialog.getBinding();
                // With no binding, no alpha changes.
                if (binding != null) {
                    View scrollHeader = binding.scrollHeader;
                    View stickyDivider = binding.stickyDivider;
                    View stickyHeader = binding.stickyHeader;
                    // Resolved from the base105dp dimension on every event, so it follows the
                    // current display metrics.
                    int fadeDistance = ViewUtils.dimenToPixelSize(R.dimen.base105dp);
                    if (scrollY <= fadeDistance) {
                        DialogBottomGptResultBinding currentBinding = dialog.getBinding();
                        if (currentBinding != null) {
                            View scrollView = currentBinding.scrollView;
                            // canScrollVertically(1) is false when the content cannot move further
                            // down, either at the bottom or because it is too short. The headers
                            // then snap to their final state even within the fade range.
                            if (scrollView != null && scrollView.canScrollVertically(1)) {
                                // Cross-fade the headers while scrolling through the first fadeDistance pixels
                                float progress = scrollY * 1.0F / fadeDistance;
                                stickyHeader.setAlpha(progress);
                                stickyDivider.setAlpha(progress);
                                scrollHeader.setAlpha(1.0F - progress);
                                return;
                            }
                        }
                    }
                    // Reached when scrollY is past fadeDistance or a check above fails, which
                    // fixes the final state after a fast fling that skips intermediate events.
                    stickyHeader.setAlpha(1.0F);
                    stickyDivider.setAlpha(1.0F);
                    scrollHeader.setAlpha(0.0F);
                }
                return;
            }
        }
    }
}
