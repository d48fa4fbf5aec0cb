package com.zalnotix.module.core.web;

import androidx.annotation.NonNull;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.easybridge.handler.BaseBridgeHandler;

/**
 * Handles "getUserStatus": returns the user's verification statuses to the page as a JSON list.
 */
public final class UserStatusBridgeHandler extends BaseBridgeHandler {

  public final WebViewFragment fragment;

  public UserStatusBridgeHandler(@NonNull WebViewFragment fragment, @NonNull EasyBridgeWebView webView) {
    super("getUserStatus", webView);
    this.fragment = fragment;
  }

  @Override
  public final void onCall(String data, ResultCallBack callBack) {
    TrackLog.d("webView", "isPushOpen->" + data);
    try {
      Gson gson = new Gson();
      Object verificationStatus = fragment.userProvider.getUserInfo().getVerificationStatus();
      // The explicit list type keeps the element type for serialization. Any failure answers an
      // empty list, so the page is not left waiting.
      String returnData = gson.toJson(verificationStatus, new VerificationStatusListType().getType());
      callBack.onResult(returnData);
    } catch (Exception ignore) {
      callBack.onResult("[]");
    }
  }
}
