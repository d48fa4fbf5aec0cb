// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): the result of a share or sign-in request.
package com.zing.zalo.zalosdk.oauth;

public interface ZaloPluginCallback {
    void onResult(boolean isSuccess, int errorCode, String message, String data);
}
