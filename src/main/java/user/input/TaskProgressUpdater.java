/*
 * Runnable that sets a task progress bar's offset from a label's measured width and then sets its
 * progress. It reads a measured size, so it has to run after the label is laid out.
 */
package user.input;

import android.view.View;
import android.widget.TextView;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.WidgetTaskProgressBinding;
import com.zalnotix.module.user.widgets.TaskProgressView;

import app.util.ViewUtils;

public final class TaskProgressUpdater implements Runnable {
    public final float progress;
    public final TextView label;
    public final WidgetTaskProgressBinding binding;

    public TaskProgressUpdater(TaskProgressView view, float progress, TextView label, WidgetTaskProgressBinding binding) {
        this.progress = progress;
        this.label = label;
        this.binding = binding;
    }

    @Override
    public final void run() {

        float progress = this.progress;
        View label = this.label;
        float progressBarOffset = 0.0f;
        // At progress 0.4 or below, half the label width is used, otherwise the full width.
        // Example: an 80 px label gives 40 px at 0.3 and 80 px at 0.5, plus base2dp in both cases.
        if (progress <= 0.4f) {
            progressBarOffset = (float) label.getMeasuredWidth() / 2;
        } else {
            progressBarOffset = (float) label.getMeasuredWidth();
        }

        WidgetTaskProgressBinding binding = this.binding;
        binding.progressBar.progressOffset = ViewUtils.dimenToFloat(R.dimen.base2dp) + progressBarOffset;
        binding.progressBar.setProgress(this.progress);
    }
}
