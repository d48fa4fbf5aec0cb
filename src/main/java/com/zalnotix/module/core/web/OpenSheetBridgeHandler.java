/*
 * Handles the "openSheetWebview" bridge call by opening a network url in a CustomH5DialogFragment
 * whose height comes from the payload. heightType "fix" in any case treats height as dp; any other
 * value treats it as a percentage of the screen's long side.
 */
package com.zalnotix.module.core.web;

import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;

import app.util.ViewUtils;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;
import com.zalnotix.module.base.utils.UiUtils;

import org.json.JSONObject;

public final class OpenSheetBridgeHandler extends BaseBridgeHandler {
  public final WebViewFragment fragment;

  public OpenSheetBridgeHandler(@NonNull WebViewFragment fragment, @NonNull EasyBridgeWebView webView) {
    super("openSheetWebview", webView);
    this.fragment = fragment;
  }

  @Override
  public final void onCall(String data, ResultCallBack callBack) {
    TrackLog.d("webView", "openSheetWebview->" + data);
    // An empty payload or a detached fragment does nothing, and the callback is never answered.
    if (TextUtils.isEmpty(data) || fragment.getActivity() == null) return;
    try {
      JSONObject jsonObject = new JSONObject(data);
      String url = jsonObject.has("url") ? jsonObject.getString("url") : "";
      String heightType = jsonObject.has("heightType") ? jsonObject.getString("heightType") : "";
      int height = jsonObject.has("height") ? jsonObject.getInt("height") : 0;

      final int pxHeight;

      if (heightType.equalsIgnoreCase("fix")) {
        pxHeight = ViewUtils.dpToPx(height);
      } else {
        // For example, height 60 on a 2000 px long side gives 60 / 100 * 2000 = 1200 px. A missing
        // height gives 0 in both modes.
        pxHeight = (int) (height / 100F * ViewUtils.getScreenLongSide());
      }

      // Urls without an http or https scheme are ignored, and parse errors are swallowed.
      if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
        CustomH5DialogFragment customH5DialogFragment = CustomH5DialogFragment.Companion.getInstance(url, pxHeight);
        UiUtils.showDialogForced(customH5DialogFragment, fragment.getChildFragmentManager(), "CustomH5DialogFragment");
      }
    } catch (Exception ignore) {
    }

  }
}
