// The default arm of com.zalnotix.module.trade.gpt.ScrollChangeListener (OpenPositionActivity's title on scroll) from another version: nothing constructs it (OpenPositionActivity scrolls with its own listener) and it names ActivityOpenPositionBinding.symbolTitle, SymbolTitle.atTop/titleText/showCollapsedTitle and LayoutSymbolTitleBinding.swipeTextView, which exist nowhere. Left out of the build (README).
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.base.ui.activity.MvpVBActivity;
import com.zalnotix.module.base.widgets.SwipeTextView;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.databinding.LayoutSymbolTitleBinding;
import com.zalnotix.module.trade.widgets.SymbolTitle;
            /**
             * Default arm: the title flips between its full text and its collapsed form only when
             * the scroll position moves onto or off the very top.
             */
            default: {
                boolean atTop = true;
                MvpVBActivity activity = (OpenPositionActivity) target;
                ActivityOpenPositionBinding binding = (ActivityOpenPositionBinding) activity.binding;
                if (binding != null) {
                    SymbolTitle symbolTitle = binding.symbolTitle;
                    if (symbolTitle != null) {
                        // Only a scrollY of exactly 0 counts as the top. For example, 0 keeps
                        // atTop true, while 1 or 120 clears it.
                        if (scrollY != 0) {
                            atTop = false;
                        }
                        // Comparing with the stored flag means repeated scroll events in the same
                        // state leave the title alone. The flag is stored before any redraw.
                        if (symbolTitle.atTop != atTop) {
                            symbolTitle.atTop = atTop;
                            if (atTop) {
                                LayoutSymbolTitleBinding titleBinding = symbolTitle.binding;
                                if (titleBinding != null) {
                                    SwipeTextView swipeTextView = titleBinding.swipeTextView;
                                    if (swipeTextView != null) {
                                        String titleText = symbolTitle.titleText;
                                        // If the title binding or the swipe view is null, the flag
                                        // is already updated, so the text is not redrawn until the
                                        // state flips again.
                                        swipeTextView.showText(symbolTitle.getResources().getColor(R.color.color_T2), titleText);
                                    }
                                }
                            } else {
                                symbolTitle.showCollapsedTitle();
                            }
                        }
                    }
                }
                return;
            }
