// Kind 0 of TradeTipClickListener: nothing constructs it (StrategyReportView passes 1); it names dialog.SwitchAppModeDialog, prefs.SpUtils and IUserProvider.startLogin, which exist nowhere.
import android.app.Activity;
import com.zalnotix.module.core.constants.NavigationTarget;
import analytics.EventTracker;
import dialog.SwitchAppModeDialog;
import prefs.SpUtils;
import app.util.ActivityStackManager;
            case 0: {
                FTAutoTrack.trackViewOnClick(view);
                EventTracker.trackActionEvent(48, "lite_switch", "switch", "switch_pro", "trade_more", null, null);
                IUserProvider userProvider = (IUserProvider) ServiceLocator2.getInstance().userProvider;
                // Without a user provider the click is only tracked, and nothing opens.
                if (userProvider == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else if (!userProvider.isLoggedIn()) {
                    userProvider.startLogin(context);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                } else {
                    Activity activity;
                    // A non-activity context falls back to the top activity. The dialog appears
                    // only if isActivityAlive accepts that activity.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = ActivityStackManager.getInstance().getTopActivity();
                    }
                    if (ActivityStackManager.isActivityAlive(activity)) {
                        // The mode preference is written just before the dialog is shown. It is
                        // not written when no live activity is found.
                        SpUtils.putString("appMode", "standard");
                        new SwitchAppModeDialog(activity, NavigationTarget.GO_TO_SWITCH_APPMODE).show();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
                return;
            }
