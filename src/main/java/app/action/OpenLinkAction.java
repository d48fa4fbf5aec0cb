/*
 * A positive-button action that opens a URL. Kind 0 logs an account-freezing event and opens the
 * URL in a WebActivity. Kind 1 passes the URL and the app's package name to
 * DeepLinkHandler.openMarketDetail.
 */
package app.action;

import android.app.Activity;

import com.zalnotix.module.core.web.WebActivity;

import analytics.EventTracker;
import com.zalnotix.module.base.BaseApplication;
import app.util.DialogHelper;

public final class OpenLinkAction implements DialogHelper.PositiveCallback {
  public final Activity activity;

  public final int kind;

  public final String url;

  /**
   * kind is set only by which constructor is called: (url, activity) gives 0 and (activity, url)
   * gives 1, so swapping the argument order changes the behaviour.
   */
  public OpenLinkAction(String url, Activity activity) {
    this.kind = 0;
    this.url = url;
    this.activity = activity;
  }

  @Override // app.util.DialogHelper.PositiveCallback
  public final void onAction() {
    String url = this.url;
    Activity activity = this.activity;
    switch (this.kind) {
      case 0:
        EventTracker.trackOpenAccountModalBasic("accountFreezing", "open", "h5", url);
        WebActivity.Companion.startOpenLiveActivity(activity, url);
        return;
      default:
        String pkg = BaseApplication.instance.getPackageName();
        DeepLinkHandler.openMarketDetail(activity, this.url, pkg);
    }
  }

  public OpenLinkAction(Activity activity, String url) {
    this.kind = 1;
    this.activity = activity;
    this.url = url;
  }
}
