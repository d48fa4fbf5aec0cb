/*
 * Runs one deferred action when run() is called, chosen by kind, on the objects stored in target
 * and argument. The actions are: fitting text into an ExpandableTextView's line limit with an
 * ellipsis and expand icon; stopping the user service, posting a release event and then running a
 * callback; opening the performance SharedPreferences once; routing an event message to a
 * MainActivity tab; and painting a horizontal gradient across a TextView. Both constructors only
 * store the three fields, so no work or type check happens until run().
 */
package app.dispatch;


import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.ExpandableTextView;
import com.zalnotix.module.trade.trade.view.TradeMarketFragment;
import com.zalnotix.module.trade.trade.view.TradeMarketPageRunnable;
import com.zalnotix.module.user.mine.event.ReleaseDormantEvent;


import app.action.ImageDrawable;




/**
 * Deferred action whose work is selected by {@code kind}; {@code target} and {@code argument}
 * hold the values the selected action operates on.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * The value of kind picks the case in run(): 14, 20, 24 and 25 have their own cases, and any
     * other value takes the gradient case (the other version's cases are in
     * DispatchRunnableOtherCases.java, not built). target and argument are cast to that case's types, so a mismatched
     * pair throws ClassCastException when run() executes.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Stores the same three values as the other constructor but takes them in a different order;
     * the boolean is not read.
     */
    public DispatchRunnable(Object argument, int kind, Object target, boolean unusedFlag) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        int dispatchKind = kind;
        switch (dispatchKind) {
            case 14:
                ExpandableTextView textView = (ExpandableTextView) this.target;
                CharSequence text = (CharSequence) this.argument;
                int defaultState = ExpandableTextView.DEFAULT_STATE;
                int width = textView.getWidth();
                int maxLines = textView.maxLines;
                int availableWidth = width - textView.getPaddingLeft() - textView.getPaddingRight();
                // A zero or negative width, for example before the view has been laid out or when
                // padding exceeds the width, leaves no room to measure, so the full text is shown
                // untruncated.
                if (availableWidth <= 0) {
                    textView.setText(text);
                } else {
                    TextPaint paint = textView.getPaint();
                    StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, availableWidth).setMaxLines(maxLines);
                    // The break strategy is set only on API 29 and up.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        layoutBuilder.setBreakStrategy(Layout.BREAK_STRATEGY_HIGH_QUALITY);
                    }
                    StaticLayout layout = layoutBuilder.setHyphenationFrequency(Layout.HYPHENATION_FREQUENCY_NORMAL).build();
                    // If the text fits within maxLines, nothing is cut and the click listener is
                    // cleared.
                    if (layout.getLineCount() <= maxLines) {
                        textView.setText(text);
                        textView.setOnClickListener(null);
                    } else {
                        // Only the last visible line is shortened; the lines before it are kept
                        // whole.
                        int lastLineIndex = maxLines - 1;
                        int lineStart = layout.getLineStart(lastLineIndex);
                        int lineEnd = layout.getLineEnd(lastLineIndex);
                        float lineLeft = layout.getLineLeft(lastLineIndex);
                        float lastLineWidth = layout.getLineRight(lastLineIndex) - lineLeft;
                        int lineHeight = textView.getLineHeight();
                        Drawable drawable = textView.expandDrawable;
                        int iconWidth;
                        if (drawable != null) {
                            // The icon is at least one line height wide, so a small drawable still
                            // gets a square slot matching the text height.
                            iconWidth = Math.max(drawable.getIntrinsicWidth(), lineHeight);
                        } else {
                            iconWidth = 0;
                        }
                        // Without an expand drawable the suffix is empty and iconWidth is 0, so
                        // the text is only cut where the line itself overflows, with no ellipsis
                        // added.
                        String suffix;
                        if (textView.expandDrawable != null) {
                            suffix = "\u2026";
                        } else {
                            suffix = "";
                        }
                        // This is the space the suffix needs on the last line. For example, with a
                        // 200px line, 190px of text and a 30px suffix, characters are dropped
                        // until the text is 170px or less.
                        float suffixWidth = paint.measureText(suffix) + iconWidth;
                        // Keeping the floor at 1 or more means the trim never goes below the line
                        // start or empties the text.
                        int minOffset = Math.max(lineStart, 1);
                        // Shorten the last visible line until the ellipsis and icon fit, without splitting surrogate pairs.
                        while (lineEnd > minOffset && !(paint.measureText(text.subSequence(lineStart, lineEnd).toString()) + suffixWidth <= lastLineWidth)) {
                            // Setting lineEnd to 1 makes the loop condition false on the next
                            // check, since minOffset is at least 1, so the loop ends.
                            if (lineEnd <= 1) {
                                lineEnd = 1;
                                continue;
                            }
                            int previousIndex = lineEnd - 1;
                            // A low surrogate before lineEnd means the last character is the
                            // second half of a pair, so both halves are removed together.
                            if (Character.isLowSurrogate(text.charAt(previousIndex))) {
                                lineEnd -= 2;
                                continue;
                            }
                            lineEnd = previousIndex;
                        }
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        spannable.append(text.subSequence(0, lineEnd));
                        ImageDrawable imageDrawable = textView.expandDrawable;
                        if (imageDrawable != null) {
                            spannable.append(suffix);
                            imageDrawable.setBounds(0, 0, iconWidth, lineHeight);
                            // The image span covers only the last character, the appended
                            // ellipsis, so the icon is drawn in its place; 33 is
                            // SPAN_EXCLUSIVE_EXCLUSIVE, so text typed next to it is not included.
                            spannable.setSpan(new ui.span.CenteredImageSpan(imageDrawable, 0), spannable.length() - 1, spannable.length(), 33);
                        }
                        textView.setText(spannable);
                    }
                }
                return;
            case 20:
                account.load.UserProviderImpl userProvider = (account.load.UserProviderImpl) this.target;
                Runnable runnable = (Runnable) this.argument;
                // The service is stopped before the event is posted and before the callback runs,
                // so code in the callback runs after the shutdown.
                userProvider.stopUserService();
                ReleaseDormantEvent.Companion.post();
                runnable.run();
                return;
            case 24: {
                app.perf.config.PerfPrefs perfPrefs = (app.perf.config.PerfPrefs) this.argument;
                Context context = (Context) this.target;
                // The preferences are created only once; with a null context the field stays null.
                if (perfPrefs.prefs == null && context != null) {
                    perfPrefs.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                    return;
                }
                return;
            }
            case 25:
                MainActivity mainActivity = (MainActivity) this.target;
                event.EventMessage message = (event.EventMessage) this.argument;
                MainActivity.Companion companion = MainActivity.Companion;
                try {
                    // Messages are ignored unless the activity is alive, and any exception thrown
                    // while routing is caught and dropped.
                    if (app.util.ActivityStackManager.isActivityAlive(mainActivity.activity)) {
                        int type = message.type;
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 2) {
                                    if (type != 3) {
                                        // Types 0 to 4 each select the tab with that index, and
                                        // any other type does nothing.
                                        if (type == 4) {
                                            mainActivity.selectTab(type);
                                        }
                                    } else {
                                        mainActivity.selectTab(type);
                                        mainActivity.getDiscoverFragment().jumpToTab(message);
                                    }
                                } else {
                                    // Type 2 also selects the position given by param1, but only
                                    // when a USER_MODEL entry is stored.
                                    int param1 = message.param1;
                                    mainActivity.selectTab(type);
                                    com.google.android.gms.internal.fido.UserManager.getInstance().getClass();
                                    if (app.util.KeyValueStore.containsKey("USER_MODEL")) {
                                        mainActivity.getPositionsFragment().selectPosition(param1);
                                    }
                                }
                            } else {
                                int param1 = message.param1;
                                mainActivity.selectTab(type);
                                // For type 1, a negative param1 only switches tabs. Otherwise the
                                // market page is changed after 500 ms, leaving time for the tab
                                // switch to take effect first.
                                if (param1 >= 0) {
                                    TradeMarketFragment tradeFragment = mainActivity.getTradeFragment();
                                    tradeFragment.getClass();
                                    new Handler().postDelayed(new TradeMarketPageRunnable(tradeFragment, param1), 500L);
                                }
                            }
                        } else {
                            mainActivity.selectTab(type);
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                TextView textView2 = (TextView) this.target;
                View view = (HomeOperationBaseView) this.argument;
                HomeOperationBaseView.Companion companion2 = HomeOperationBaseView.Companion;
                int width2 = textView2.getWidth();
                // The gradient runs from x 0 to the TextView's current width, so a view that has
                // not been laid out yet gets a zero-length gradient.
                LinearGradient gradient = new LinearGradient(0.0f, 0.0f, width2, 0.0f, ContextCompat.getColor(view.getContext(), R.color.color_OP1_Start), ContextCompat.getColor(view.getContext(), R.color.color_OP1_End), Shader.TileMode.CLAMP);
                textView2.getPaint().setShader(gradient);
                // invalidate() is needed because changing the paint's shader does not redraw the
                // view by itself.
                textView2.invalidate();
                return;
        }
    }
}
