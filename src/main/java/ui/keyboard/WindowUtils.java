package ui.keyboard;

import android.content.res.Resources;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import java.util.HashMap;

public final class WindowUtils {

    public static final HashMap<String, Object> ignoredViews = new HashMap<>();

    /**
     * Returns Gravity flags for where rect's centre lies relative to rect2's. Y grows downward, so
     * dy > 0 means BOTTOM (80). For centres (300,400) and (100,100), the result is RIGHT|BOTTOM =
     * 85.
     */
    public static int getGravity(@NonNull Rect rect, @NonNull Rect rect2) {
        int gravity;
        int result = 0;
        int dx = rect.centerX() - rect2.centerX();
        int dy = rect.centerY() - rect2.centerY();
        if (dx == 0) {
            if (dy == 0) {
                // 17 is CENTER. OR-ing 16 (CENTER_VERTICAL) below leaves it unchanged.
                gravity = 17;
            } else {
                gravity = 1;
                if (dy > 0) {
                    gravity = 1 | 80;
                } else {
                    gravity = 1 | 48;
                }
            }
        } else {
            gravity = 0;
        }
        if (dy == 0) {
            if (dx == 0) {
                gravity |= 16;
            } else if (dx > 0) {
                // On the same row, the result is RIGHT (5) or LEFT (3) combined with
                // CENTER_VERTICAL (16).
                gravity = 5 | 16;
            } else {
                gravity = 3 | 16;
            }
        }
        if (gravity != 0) {
            return gravity;
        }
        // If neither axis is aligned, a corner is returned.
        if (dx > 0) {
            result = 5;
        } else {
            result = 3;
        }
        if (dy > 0) {
            result = result | 80;
        } else {
            result = result | 48;
        }
        return result;
    }
    /**
     * 0 means not yet read. If the resource is missing, the lookup repeats on every call.
     */
    public static int statusBarHeight = 0;
    static {
        // Keys only, and every value is null.
        ignoredViews.put("navigationbarbackground", null);
        ignoredViews.put("immersion_navigation_bar_view", null);
    }

    public static int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            Resources system = Resources.getSystem();
            int identifier = system.getIdentifier("status_bar_height", "dimen", "android");
            statusBarHeight = identifier > 0 ? system.getDimensionPixelSize(identifier) : 0;
        }
        return statusBarHeight;
    }
}
