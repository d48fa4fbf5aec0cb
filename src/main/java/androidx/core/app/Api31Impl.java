/*
 * Static forwarding calls into Android window-inset and content-info APIs, keeping no state
 * between calls.
 */
package androidx.core.app;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class Api31Impl {
    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        // getRoundedCorner returns null when the display reports no rounded corner at that
        // position, so callers must handle null.
        return windowInsets.getRoundedCorner(1);
    }

    public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }
}
