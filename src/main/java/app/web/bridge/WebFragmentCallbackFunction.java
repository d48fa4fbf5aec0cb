/*
 * Two-argument callback bound to one WebFragment, whose kind picks the page request it serves.
 * Kind 0 clears history and sets a picker flag on a root change. Kind 1 clears the title for a
 * country-hide payload. Kind 2 starts picture or face-liveness capture. Kind 3 replies with user
 * info as JSON. Any other kind replies with whether notifications are enabled. Each branch casts
 * its arguments to a String payload and a ResultCallBack and returns Unit.
 */
package app.web.bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.model.PictureParamInfo;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.web.WebFragment;
import com.zalnotix.module.core.widgets.TitleView;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebFragmentCallbackFunction implements Function2 {
    public final int kind;
    public final WebFragment fragment;
    public WebFragmentCallbackFunction(WebFragment fragment, int kind) {
        this .kind = kind;
        this .fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                String data = (String) first;
                ResultCallBack call = (ResultCallBack) second;
                int defaultCode = WebFragment.DEFAULT_CODE;

                TrackLog.d("webView", "changeRoot->" + data);
                // The web view may be null, for instance before it exists; then only the flag
                // below changes.
                WebView myWebView = fragment.getWebView();

                if (myWebView != null) {
                    myWebView.clearHistory();
                }
                // Only the text true, in any case, sets the flag; null, empty or any other value
                // clears it.
                fragment.initPicker = "true".equalsIgnoreCase(data);
                return Unit.INSTANCE;
            }
            case 1: {
                String data = (String) first;
                ResultCallBack call = (ResultCallBack) second;
                int defaultCode = WebFragment.DEFAULT_CODE;

                android.util.Log.d("webView", "realMoneyCountryHide->" + data);
                // A null payload is skipped. Otherwise status and title are read only to check
                // that they are present, and their values are discarded.
                if (data != null) {
                    try {
                        JSONObject json = new JSONObject(data);
                        // A missing or non-boolean status throws here, so the title below stays
                        // untouched.
                        json.getBoolean("status");
                        json.getString("title");
                        FragmentActivity activity = fragment.getActivity();
                        if (activity != null && activity instanceof WebActivity) {
                            TitleView mTitleView = fragment.getTitleView();
                            if (mTitleView != null) {
                                mTitleView.setTitleName("");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String data = (String) first;
                ResultCallBack call = (ResultCallBack) second;
                int defaultCode = WebFragment.DEFAULT_CODE;

                try {
                    // The callback is stored before parsing, so it is kept even when the payload
                    // is empty or malformed.
                    fragment.pictureCallback = call;
                    PictureParamInfo info = (PictureParamInfo) new Gson().fromJson(data, PictureParamInfo.class);
                    // Gson returns null for a null or empty payload, which ends the call here
                    // without capture.
                    if (info == null) {
                        return Unit.INSTANCE;
                    }
                    String channel = info.getChannel();
                    // An empty channel or eidv takes a picture; every other channel, such as
                    // sumsub, goes to face liveness.
                    if ("eidv".equalsIgnoreCase(channel) || TextUtils.isEmpty(channel)) {
                        fragment.takePictureOfType(info);
                    } else {
                        fragment.startFaceLiveness(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String data = (String) first;
                ResultCallBack call = (ResultCallBack) second;
                int defaultCode = WebFragment.DEFAULT_CODE;

                android.util.Log.d("webView", "getCustomerDetail->" + data);
                IUserProvider userProvider = fragment.userProvider;
                // Without a user provider the page gets no reply at all.
                if (userProvider != null) {
                    call.onResult(new Gson().toJson(userProvider.getUserInfo()));
                }
                return Unit.INSTANCE;
            }
            // Every kind other than 0 to 3 lands here and answers the isPushOpen request.
            default: {
                String data = (String) first;
                ResultCallBack call = (ResultCallBack) second;
                int defaultCode = WebFragment.DEFAULT_CODE;

                android.util.Log.d("webView", "isPushOpen->" + data);
                try {
                    JSONObject jsonObj = new JSONObject();
                    FragmentActivity context = fragment.getActivity();
                    boolean enabled = false;
                    // Without an activity the reply still goes out and reports false, giving
                    // {"isPushOpen":false}.
                    if (context != null) {
                        enabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
                    }
                    jsonObj.put("isPushOpen", enabled);
                    call.onResult(jsonObj.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
