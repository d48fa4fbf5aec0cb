/*
 * Runnable that, when run, scales a guide banner image and its text by width/1920, for widths up
 * to 1280.
 */
package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnotix.app.splash.GuideBannerAdapter;


/**
 * 定时拒绝任务
 *
 */
public final class DelayedRejectFragmentTask implements Runnable {

    public final int mode;
    public final int width;
    /**
     * Unlike DelayedWidthTask, mode 0 keeps the ImageView in view and the TextView in target (mode 1
     * is in DelayedRejectFragmentTaskOtherCases.java).
     */
    public final View view;
    public final Object target;

    /**
     * The only constructor sets mode 0, so run always takes the scaling branch.
     */
    public DelayedRejectFragmentTask(int width, GuideBannerAdapter adapter, ImageView view, TextView target) {
        this.mode = 0;
        this.width = width;
        this.target = target;
        this.view = view;
    }


    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DelayedRejectFragmentTask task = (DelayedRejectFragmentTask) this;
                ImageView imageView = (ImageView) task.view;
                TextView view = (TextView) task.target;
                int width = task.width;
                // Widths above 1280 leave the layout unchanged; 960 gives a factor of 0.5 and 1280
                // about 0.667. The f suffix keeps the division in floating point.
                if (width <= 1280) {
                    GuideBannerAdapter.Companion.applyScaledLayout(width / 1920f, imageView, view);
                }
                break;
        }
    }
}
