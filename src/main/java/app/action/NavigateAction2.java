/*
 * A dialog positive-button action whose int type picks where the given activity goes: a
 * WebActivity page, the system settings page, or an OpenStreamDialog with the
 * GO_TO_ID_VERIFICATION_POA target.
 */
package app.action;

import android.app.Activity;

import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.WebActivity;

import analytics.EventTracker;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityLauncher;
import app.util.DialogHelper;

public final class NavigateAction2 implements DialogHelper.PositiveCallback {
  public final Activity activity;

  public final int type;

  public NavigateAction2(Activity activity, int type) {
    this.type = type;
    this.activity = activity;
  }

  @Override
  public void onAction() {
    // Types 0 and 1 open web pages and types 2 and 3 open settings, with type 3 also logging a
    // calendar-permission event. Any other value, including negatives, shows the dialog.
    switch (this.type) {
      case 0:
        WebActivity.Companion.startActivity(activity, WebUrls.getOnlineChatUrl(), false);
        break;
      case 1:
        WebActivity.Companion.startActivity(activity, WebUrls.getPaymentManagementUrl(), true);
        break;
      case 2:
        ActivityLauncher.openSettingPage(activity);
        break;
      case 3:
        ActivityLauncher.openSettingPage(activity);
        EventTracker.trackOpenAccountModalBasic("calendarPermission", "open", "phone_setting", "device_setting");
        break;
      default:
        new OpenStreamDialog(activity, NavigationTarget.GO_TO_ID_VERIFICATION_POA).show();
        break;
    }
  }
}
