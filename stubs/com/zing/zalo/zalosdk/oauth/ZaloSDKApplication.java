// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): there is no Zalo app here, so nothing is set up.
package com.zing.zalo.zalosdk.oauth;

import android.app.Application;

public final class ZaloSDKApplication {
    private ZaloSDKApplication() {
    }

    public static void wrap(Application application) {
    }
}
