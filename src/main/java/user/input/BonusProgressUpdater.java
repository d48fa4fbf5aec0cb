/*
 * Draws a stepped bonus bar over the progressStep view inside a BonusProgressView. It adds a
 * filled line segment for the current step, an icon and a "$amount" label for each step, and an
 * arrow under the current step's label. stepCount splits progressStep's measured width into equal
 * segments, and currentStep decides each step's icon.
 */
package user.input;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.WidgetBonusProgressBinding;
import com.zalnotix.module.user.widgets.BonusProgressView;
import com.zalnotix.module.user.widgets.BonusStep;

import java.util.ArrayList;

import app.util.ViewUtils;

/**
 * This runs as a Runnable because it reads measured sizes, so it must run after progressStep is
 * laid out. Views are looked up by tag, so repeated runs reuse and update them instead of adding
 * duplicates. Tags come from step.key, so keys must be unique.
 */
public final class BonusProgressUpdater implements Runnable {
    public final BonusProgressView view;
    public final WidgetBonusProgressBinding binding;
    public final int stepCount;
    public final int currentStep;
    public final ArrayList steps;

    public BonusProgressUpdater(BonusProgressView view, WidgetBonusProgressBinding binding, int stepCount, int currentStep, ArrayList steps) {
        this.view = view;
        this.binding = binding;
        this.stepCount = stepCount;
        this.currentStep = currentStep;
        this.steps = steps;
    }

    @Override
    public final void run() {

        WidgetBonusProgressBinding binding = this.binding;
        BonusProgressView view = this.view;
        int stepCount = this.stepCount;
        // stepCount must be above zero. Integer division drops the remainder, e.g. a width of 302
        // over 4 steps gives 75 px segments.
        int lineWidth = binding.progressStep.getMeasuredWidth() / stepCount;
        int lineHeight = binding.progressStep.getMeasuredHeight();
        // currentStep counts from 1 for the line segment but is compared against 0-based step
        // indexes in the loop below.
        int currentIndex = currentStep - 1;

        View line = view.findViewWithTag("iv_line");
        // A currentStep of 0 or below draws no segment, so a line left from an earlier run is
        // removed.
        if (currentIndex < 0) {
            if (line != null) {
                view.removeView(line);
            }
        } else {
            // The segment is one lineWidth wide and starts currentIndex segments from
            // progressStep's start. For example, currentStep 3 with 75 px segments gives a start
            // margin of 150 px.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(lineWidth, lineHeight);
            layoutParams.startToStart = R.id.progressStep;
            layoutParams.topToTop = R.id.progressStep;
            layoutParams.bottomToBottom = R.id.progressStep;
            layoutParams.setMarginStart(currentIndex * lineWidth);
            if (line == null) {
                View newLine = new View(view.getContext());
                newLine.setTag("iv_line");
                newLine.setBackgroundResource(R.drawable.shape_bonus_progress);
                newLine.setLayoutParams(layoutParams);
                view.addView(newLine);
                UiUtils.mirrorViewIfRtl(newLine);
            } else {
                // New params are applied on every run, so an existing line moves when currentStep
                // changes.
                line.setLayoutParams(layoutParams);
            }
        }

        int index = 0;
        for (Object steeActionLocate : steps) {
            BonusStep step = (BonusStep) steeActionLocate;
            int imageRes = R.drawable.ic_step_complete;
            // Example: with currentStep 2, indexes 0 and 1 are complete, index 2 is now, and index
            // 3 onward is next.
            if (index == currentStep) {
                imageRes = R.drawable.ic_step_now;
            } else if (index > currentStep) {
                imageRes = R.drawable.ic_step_next;
            }

            // An icon is created once per key. Later runs only change its image, so the position
            // set below from index and stepCount is not recomputed for reused icons.
            ImageView imageView = (ImageView) view.findViewWithTag("iv_".concat(step.key));
            if (imageView == null) {
                Context context = view.getContext();
                float percentage = 0.0f;
                if (stepCount > 0) {
                    percentage = (float) index / stepCount;
                }
                imageView = new ImageView(context);
                ConstraintLayout.LayoutParams imageLayoutParams = new ConstraintLayout.LayoutParams(
                        ViewUtils.dimenToPixelSize(R.dimen.base20dp),
                        ViewUtils.dimenToPixelSize(R.dimen.base20dp)
                );
                imageLayoutParams.topToTop = R.id.progressStep;
                imageLayoutParams.bottomToBottom = R.id.progressStep;
                imageLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                imageLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                // With start and end both tied to the parent, the bias spreads icons evenly; index
                // 1 of stepCount 4 sits at 0.25.
                imageLayoutParams.horizontalBias = percentage;
                imageView.setLayoutParams(imageLayoutParams);
                imageView.setId(View.generateViewId());
                imageView.setTag("iv_".concat(step.key));
                view.addView(imageView);
            }

            imageView.setImageResource(imageRes);
            // Keeps each icon drawn above the line segment, even when the line was added in a
            // later run than the icon.
            imageView.bringToFront();

            TextView textView = (TextView) view.findViewWithTag("tv_".concat(step.key));
            if (textView == null) {
                // The first label lines up with its icon's start and the last with its icon's end,
                // so neither extends past the outer icons; the others are centred under their
                // icon. With a single step, index 0 matches first and gets start alignment.
                int alignType = 0;
                if (index == 0) {
                    alignType = -1;
                } else if (index == (steps.size() - 1)) {
                    alignType = 1;
                }

                BoldTextView boldTextView = new BoldTextView(view.getContext());
                boldTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) ViewUtils.dimenToPixelSize(R.dimen.base13dp));
                ConstraintLayout.LayoutParams textLayoutParams = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                textLayoutParams.topToBottom = imageView.getId();

                if (alignType == -1) {
                    textLayoutParams.startToStart = imageView.getId();
                } else if (alignType == 1) {
                    textLayoutParams.endToEnd = imageView.getId();
                } else {
                    textLayoutParams.startToStart = imageView.getId();
                    textLayoutParams.endToEnd = imageView.getId();
                }

                textLayoutParams.topMargin = ViewUtils.dimenToPixelSize(R.dimen.base2dp);
                boldTextView.setLayoutParams(textLayoutParams);
                boldTextView.setId(View.generateViewId());
                boldTextView.setTag("tv_".concat(step.key));
                view.addView(boldTextView);
                textView = boldTextView;
            }

            // Colour and text are set on every run, including reused labels, so changed amounts
            // show up.
            textView.setTextColor(view.getContext().getColor(R.color.ct_temp_newcomer_c1));
            textView.setText("$" + step.amount);

            // Only one arrow exists, tagged iv_arrow, and each run re-anchors it below the current
            // step's label. When currentStep matches no step index, the arrow is neither created
            // nor moved.
            if (index == currentStep) {
                ImageView arrowView = (ImageView) view.findViewWithTag("iv_arrow");
                if (arrowView == null) {
                    ImageView imageView2 = new ImageView(view.getContext());
                    imageView2.setImageResource(R.drawable.ic_newcomer_arrow_up);
                    ConstraintLayout.LayoutParams arrowLayoutParams = new ConstraintLayout.LayoutParams(
                            ViewUtils.dimenToPixelSize(R.dimen.base20dp),
                            ViewUtils.dimenToPixelSize(R.dimen.base8dp)
                    );

                    arrowLayoutParams.startToStart = textView.getId();
                    arrowLayoutParams.endToEnd = textView.getId();
                    arrowLayoutParams.topToBottom = textView.getId();
                    imageView2.setLayoutParams(arrowLayoutParams);
                    imageView2.setTag("iv_arrow");
                    view.addView(imageView2, arrowLayoutParams);
                } else {
                    // Reuses the arrow's existing params object and changes only its three
                    // constraints.
                    ConstraintLayout.LayoutParams arrowLayoutParams = (ConstraintLayout.LayoutParams) arrowView.getLayoutParams();
                    arrowLayoutParams.startToStart = textView.getId();
                    arrowLayoutParams.endToEnd = textView.getId();
                    arrowLayoutParams.topToBottom = textView.getId();
                    arrowView.setLayoutParams(arrowLayoutParams);
                }
            }
            index++;
        }
    }
}
