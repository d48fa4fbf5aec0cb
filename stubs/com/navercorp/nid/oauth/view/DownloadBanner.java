// Stand-in for Naver login (com.navercorp.nid.oauth): the banner that invites the user to install the Naver app.
package com.navercorp.nid.oauth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DownloadBanner extends LinearLayout {
    public DownloadBanner(Context context) {
        super(context);
    }

    public DownloadBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the banner. */
    public void close() {
        setVisibility(GONE);
    }
}
