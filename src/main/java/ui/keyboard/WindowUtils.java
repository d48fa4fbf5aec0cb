/*
 * Holds a table of view names with null values and a cached status bar height. It also provides
 * getGravity, which turns the offset between two rectangles' centers into Gravity flags.
 */
package ui.keyboard;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Gravity;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class WindowUtils {

    public static final HashMap<String, Object> ignoredViews = new HashMap<>();

    /**
     * A dy above 0 means rect sits lower than rect2, since screen y grows downward. Examples:
     * equal centers give CENTER; dx 0 and dy 5 give CENTER_HORIZONTAL with BOTTOM; dx 10 and dy 0
     * give RIGHT with CENTER_VERTICAL.
     */
    public static int getGravity(@NonNull Rect rect, @NonNull Rect rect2) {
        int gravity;
        int result = 0;
        int dx = rect.centerX() - rect2.centerX();
        int dy = rect.centerY() - rect2.centerY();
        if (dx == 0) {
            if (dy == 0) {
                // OR-ing CENTER_VERTICAL below leaves CENTER unchanged.
                gravity = Gravity.CENTER;
            } else {
                gravity = Gravity.CENTER_HORIZONTAL;
                if (dy > 0) {
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                } else {
                    gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                }
            }
        } else {
            gravity = Gravity.NO_GRAVITY;
        }
        if (dy == 0) {
            if (dx == 0) {
                gravity |= Gravity.CENTER_VERTICAL;
            } else if (dx > 0) {
                // On the same row, the result is RIGHT or LEFT combined with
                // CENTER_VERTICAL.
                gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
            } else {
                gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
            }
        }
        if (gravity != Gravity.NO_GRAVITY) {
            return gravity;
        }
        // Only diagonal offsets reach here; for example, dx -3 and dy 4 give LEFT with BOTTOM.
        if (dx > 0) {
            result = Gravity.RIGHT;
        } else {
            result = Gravity.LEFT;
        }
        if (dy > 0) {
            result = result | Gravity.BOTTOM;
        } else {
            result = result | Gravity.TOP;
        }
        return result;
    }
    /**
     * Height in pixels, filled lazily by getStatusBarHeight.
     */
    public static int statusBarHeight = 0;
    static {
        ignoredViews.put("navigationbarbackground", null);
        ignoredViews.put("immersion_navigation_bar_view", null);
    }

    public static int getStatusBarHeight() {
        // A value of 0 also means not loaded, so when the lookup yields 0 it is repeated on each
        // call.
        if (statusBarHeight == 0) {
            Resources system = Resources.getSystem();
            int identifier = system.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = identifier > 0 ? system.getDimensionPixelSize(identifier) : 0;
        }
        return statusBarHeight;
    }
}
