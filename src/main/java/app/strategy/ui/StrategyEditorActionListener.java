/*
 * Editor-action listener that clears focus from the text view on the IME Done action. It returns
 * true only then, so other actions are left to default handling.
 */
package app.strategy.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.zalnotix.module.trade.strategy.StrategyDetailActivity;

public final class StrategyEditorActionListener implements TextView.OnEditorActionListener {

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        StrategyDetailActivity.Companion companion = StrategyDetailActivity.Companion;
        boolean done = actionId == EditorInfo.IME_ACTION_DONE;
        if (done) {
            textView.clearFocus();
        }
        return done;
    }
}
