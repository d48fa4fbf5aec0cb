package app.dispatch;

import androidx.core.content.ContextCompat;

import com.zalnotix.app.databinding.FragmentHomeMarketBinding;
import com.zalnotix.app.home.view.MarketContentFragment;

/**
 * A task posted after a delay; type picks the job. 12: the home market card's third row
 * (clSymbol3) drops its rise/fall flash, as RunnableTask 14 and DispatchingRunnable 13 do for the
 * other two rows.
 */
public final class DelayedActivityUpdate implements Runnable {
    public final Object target;
    public final int type;

    public DelayedActivityUpdate(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void run() {
        if (this.type == 12) {
            MarketContentFragment fragment = (MarketContentFragment) this.target;
            FragmentHomeMarketBinding binding = fragment.binding;
            // The binding is null once the views are destroyed, so the colour change is skipped then.
            if (binding != null) {
                binding.clSymbol3.setBackgroundColor(ContextCompat.getColor(fragment.activity, android.R.color.transparent));
            }
        }
    }
}
