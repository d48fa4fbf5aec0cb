package trade.position.listeners;

import android.view.View;

import android.widget.FrameLayout;


/**
 * Posted task that shows the given view. Every action value, 0 or any other, ends the same
 * way: the view set to View.VISIBLE.
 */
public final class ShowViewTask implements Runnable {
    public final int action;
    public final View view;

    public ShowViewTask(View view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        View view = this.view;
        switch (action) {
            case 0:
                view.setVisibility(View.VISIBLE);
                return;
            default:
                view.setVisibility(View.VISIBLE);
                return;
        }
    }
}
