// Stand-in for the ixrerex SDK's camera-preview view contract.
package ixrerex.camerax;

import android.content.Context;

public interface PreviewHolder {
    void bindOverlay(Context context);

    void show();
}
