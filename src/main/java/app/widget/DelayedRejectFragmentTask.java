package app.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrerex.defaultui.view.RejectFragment;
import com.zalnotix.app.splash.GuideBannerAdapter;

import ixrerex.defaultui.C0;

/**
 * 定时拒绝任务
 *
 */
public final class DelayedRejectFragmentTask implements Runnable {

    public final int mode;
    public final int width;
    /**
     * Unlike DelayedWidthTask, mode 0 keeps the ImageView in view and the TextView in target.
     */
    public final View view;
    public final Object target;

    public DelayedRejectFragmentTask(int width, GuideBannerAdapter adapter, ImageView view, TextView target) {
        this.mode = 0;
        this.width = width;
        this.target = target;
        this.view = view;
    }

    public DelayedRejectFragmentTask(View view, RejectFragment target, int width) {
        this.mode = 1;
        this.view = view;
        this.target = target;
        this.width = width;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                DelayedRejectFragmentTask task = (DelayedRejectFragmentTask) this;
                ImageView imageView = (ImageView) task.view;
                TextView view = (TextView) task.target;
                int width = task.width;
                // Same rule as DelayedWidthTask: widths up to 1280 scale by width/1920, so 1280
                // gives about 0.667. Wider widths are left as they are.
                if (width <= 1280) {
                    GuideBannerAdapter.applyScaledLayout(width / 1920f, imageView, view);
                }
                break;
            default:
                DelayedRejectFragmentTask task2 = (DelayedRejectFragmentTask) this;
                View view1 = task2.view;
                // Mode 1 passes the view, fragment and width through unchanged.
                C0.a(view1, (RejectFragment) task2.target, task2.width);
                break;
        }
    }
}
