/*
 * Handles the page's "closePage" bridge call: from the JSON payload and the host fragment's url it
 * decides whether to close the web page, unwind the activity stack to the main screen, log in
 * again and reopen the app, or hand off to a reward, deposit or routing flow. The payload is
 * tested in a fixed order: the logout flag, then the post-camera account case, then empty or
 * non-JSON data, then the params, url and voteId fields. Flags on the fragment and in AppState
 * carry the outcome to other screens.
 */
package com.zalnotix.module.core.web;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import analytics.EventTracker;

import app.action.SessionLoader;
import app.action.WebUrls;
import app.ui.callbacks.OpenStreamDialog;
import app.util.ActivityStackManager;

import locator.ServiceLocator2;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.event.RewardSelectEvent;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.RewardSelectInfo;
import com.zalnotix.module.core.provider.IAppProvider;

import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class ClosePageBridgeHandler extends BaseBridgeHandler {

  /**
   * Host fragment whose url, loading view, flags and host activity the branches read or change.
   */
  public final WebViewFragment fragment;

  public ClosePageBridgeHandler(@NonNull WebViewFragment fragment, @NonNull EasyBridgeWebView webView) {
    // Registers under the bridge name "closePage", which the page uses to reach onCall.
    super("closePage", webView);
    this.fragment = fragment;
  }

  @Override
  public final void onCall(final String data, ResultCallBack callBack) {
    TrackLog.d("webView", "closePage->" + data);
    // Account-page detection needs a bound web view and an account url on the fragment. acctType
    // is the url's jump_from query value and may be empty.
    boolean isAccountWeb = webView != null && WebUrls.isAccountUrl(fragment.url);
    String acctType = WebUrls.getQueryParam(fragment.url, "jump_from");
    // The contains check is only a prefilter: only a parsed logout set to true stops here, after
    // hiding the loading view and clearing isCameraOpened. Malformed JSON or a false logout falls
    // through to the later branches.
    if (!TextUtils.isEmpty(data) && data.contains("logout")) {
      try {
        fragment.dismissLoading();
        JSONObject jsonObject = new JSONObject(data);
        if (jsonObject.has("logout") && jsonObject.getBoolean("logout")) {
          fragment.isCameraOpened = false;
          return;
        }
      } catch (Exception ignore) {
      }
    }
    // An account page reached after the camera starts a fresh login. isCameraOpened is cleared
    // first, so a repeated call does not start a second login.
    if (isAccountWeb && fragment.hostActivity != null && fragment.isCameraOpened) {
      fragment.isCameraOpened = false;
      fragment.showLoading();
      SessionLoader.login(fragment.userProvider.isLoggedIn(), new CallBack<BaseInfo<Boolean>>() {
        @Override
        public void complete(BaseInfo<Boolean> baseInfo) {
          // position stays null unless the payload url equals the deposit page url, which passes 3
          // to openPage. A parse failure still opens the page with null.
          Integer position = null;
          try {
            fragment.dismissLoading();
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.has("url") ? jsonObject.getString("url") : "";
            if ("https://app.example/deposit_page".equalsIgnoreCase(url)) {
              position = 3;
            }
          } catch (Exception ignore) {
          }
          (ServiceLocator2.getInstance().appProvider).openPage(fragment.hostActivity, 0, position);
        }
      });
      return;
    }
    // Empty or non-JSON payload: non-account pages close themselves, and a url matching the path
    // check below finishes its whole activity. Account pages opened from activity_page close;
    // others set isNetworkReady and unwind to MainActivity.
    boolean notJson = false;
    // Parsed only to classify the payload. The object is built again below once the payload is
    // known to be JSON.
    try {
      new JSONObject(data);
    } catch (Exception e) {
      notJson = true;
    }
    if (TextUtils.isEmpty(data) || notJson) {
      if (!isAccountWeb && fragment.hostActivity != null) {
        if (fragment.url.contains("cookiebot/index") && fragment.getActivity() != null) {
          fragment.getActivity().finish();
        } else {
          fragment.closePage(false);
        }
        return;
      }
      if (isAccountWeb) {
        if (!TextUtils.isEmpty(acctType) && acctType.equalsIgnoreCase("activity_page")) {
          fragment.closePage(true);
          return;
        }
        AppState.isNetworkReady = true;
      }
      ActivityStackManager.getInstance().finishActivitiesExceptMain();
      return;
    }

    // Any other error in this block is swallowed, and the page stays open.
    try {
      // Missing keys read as empty strings, so the branch taken depends on which of params, url
      // and voteId are non-empty, tested in that order.
      JSONObject jsonObject = new JSONObject(data);
      String url = jsonObject.has("url") ? jsonObject.getString("url") : "";
      String voteId = jsonObject.has("voteId") ? jsonObject.getString("voteId") : "";
      String params = jsonObject.has("params") ? jsonObject.getString("params") : "";

      Fragment parentFragment = fragment.getParentFragment();

      // True when the fragment sits inside a dialog. In that case the deposit dialog leaves the
      // native screen open when it is dismissed.
      boolean isWebDialogFragment = fragment.getParentFragment() != null && parentFragment instanceof DialogFragment;
      // params must itself be a JSON string. If bindType, bindCode or selectText is empty, nothing
      // is posted and the page stays open. With all three set, a RewardSelectEvent is posted and
      // the page closes.
      if (!TextUtils.isEmpty(params)) {
        JSONObject paramsObject = new JSONObject(params);
        String bindType = paramsObject.has("bindType") ? paramsObject.getString("bindType") : "";
        String bindCode = paramsObject.has("bindCode") ? paramsObject.getString("bindCode") : "";
        String selectText = paramsObject.has("selectText") ? paramsObject.getString("selectText") : "";
        String symbol = paramsObject.has("symbol") ? paramsObject.getString("symbol") : "";

        if (!TextUtils.isEmpty(bindType) && !TextUtils.isEmpty(bindCode) && !TextUtils.isEmpty(selectText)) {
          RewardSelectEvent.Companion.post(new RewardSelectInfo(bindType, bindCode, selectText, symbol), true, null);
          fragment.closePage(true);
        }
      } else {
        // Every payload without params is tracked before it is routed.
        EventTracker.trackDataReview("closePage", "jump", data);
        // A url with a detached fragment skips this branch and falls through to the voteId check.
        if (!TextUtils.isEmpty(url) && fragment.getActivity() != null) {
          boolean isDepositPage = url.equalsIgnoreCase("https://app.example/deposit_page");
          if (isDepositPage) {
            // depositfrom defaults to "web" when absent and is kept in AppState.pushMessageId for
            // the deposit flow.
            AppState.pushMessageId = jsonObject.has("depositfrom") ? jsonObject.getString("depositfrom") : "web";
            OpenStreamDialog depositDialog = new OpenStreamDialog(fragment.hostActivity, NavigationTarget.GO_TO_DEPOSIT, 3);
            depositDialog.closeNativeOnDismiss = !isWebDialogFragment;
            depositDialog.show();
            // An enclosing dialog is dismissed after the deposit dialog appears, so only the
            // deposit dialog stays on screen.
            Fragment hostFragment = fragment.getParentFragment();
            if (hostFragment instanceof DialogFragment) {
              ((DialogFragment) hostFragment).dismiss();
            }
          } else {
            // Urls containing open_live, id_verify or deposit_page in any case are app screens.
            // They get closeNative=true appended and the web page stays open. Any other url is
            // routed and the page then closes.
            boolean isAppNavigation = StringsKt.contains(url, "open_live", true) ||
                    StringsKt.contains(url, "id_verify", true) ||
                    StringsKt.contains(url, "deposit_page", true);
            PageRouteManager2.Companion.getInstance().navigateWithSource(fragment.getActivity(), isAppNavigation ? WebUrls.appendQuery(url, "closeNative=true") : url, "web", UiUtils.encodeUrl(url));
            if (!isAppNavigation) {
              fragment.closePage(true);
            }
          }
        } else if (!TextUtils.isEmpty(voteId)) {
          // The voteId is stored as AppState.accountLabel before the stack unwinds to the main
          // screen.
          AppState.accountLabel = voteId;
          if (isAccountWeb) {
            AppState.isNetworkReady = true;
          }
          ActivityStackManager.getInstance().finishActivitiesExceptMain();
        } else {
          // This covers a JSON object with no params, url or voteId. It closes the page with true
          // when the page is not an account page and has a host activity. Otherwise the stack
          // unwinds, and isNetworkReady is set only for account pages.
          if (!isAccountWeb && fragment.hostActivity != null) {
            fragment.closePage(true);
          } else {
            if (isAccountWeb) {
              AppState.isNetworkReady = true;
            }
            ActivityStackManager.getInstance().finishActivitiesExceptMain();
          }
        }
      }
    } catch (Exception ignore) {
    }
  }
}
