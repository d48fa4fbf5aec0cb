package app.util;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import ui.keyboard.KeyboardUtils;

/**
 * 使用全局监听
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final KeyboardUtils.SearchCallback callback;;
    public final Activity activity;

    public KeyboardVisibilityListener(KeyboardUtils.SearchCallback callback,Activity window){
        this.callback=callback;
        this.activity=window;
    }

    @Override
    public final void onGlobalLayout() {
        // Runs on every layout pass, so the callback fires even when the height has not changed.
        View contentView = activity.findViewById(android.R.id.content);
        Rect visibleBounds = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleBounds);
        // Height hidden below the visible frame, for example a screen height (in the current
        // orientation) of 2400 minus a bottom of 1500 gives 900 px. Anything above 260 px counts as
        // the keyboard being open.
        int heightDiff = Resources.getSystem().getDisplayMetrics().heightPixels-visibleBounds.bottom;
        final boolean isOpen = heightDiff > 260;
        callback.onHeightChanged(heightDiff,isOpen);//通知增量
    }
}
