/*
 * One bridge callback class serves four page calls, chosen by the action index. 0 leaves the web
 * flow, either through a retry dialog that then opens a page, or by trimming the activity stack to
 * the main activity and posting an event. 1 switches between lite and full app mode, 2 stores user
 * details sent as JSON, and 3 or any other index opens the app store page.
 */
package app.web.bridge;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.web.WebFragment;

import app.action.DeepLinkHandler;
import app.appinfo.RequestHeaders;
import app.ui.callbacks.OpenStreamDialog;
import app.ui.callbacks.RetryDialog;
import app.util.ActivityStackManager;

import event.EventMessage;
import locator.ServiceLocator2;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function2;

import io.reactivex.Observable;

/**
 * The 0/1/2/3 index passed at construction picks the branch, and every branch returns Unit without
 * using the callback.
 */
public final class WebAppActionHandler implements Function2<String, ResultCallBack, kotlin.Unit> {
    // selects which bridge call this instance serves
    public final int action;
    public final WebFragment fragment;

    public WebAppActionHandler(WebFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(String data, ResultCallBack resultCallBack) {
        switch (action) {
            case 0:
                android.util.Log.d("webView", "backToNativeFunds->" + data);
                if (fragment.initPicker) {
                    Observable observable = RetryDialog.showRetryDialog(fragment.getActivity());
                    // Each emission of the retry dialog's observable releases the web view first
                    // and then opens page 0 through the app provider.
                    observable.subscribe(o -> {
                        fragment.releaseWebView();
                        (ServiceLocator2.getInstance().appProvider).openPage(fragment.getActivity(), 0, null);
                    });
                } else {
                    ActivityStackManager.getInstance().finishActivitiesExceptMain();
                    EventMessage.postEvent(4);
                }
                return kotlin.Unit.INSTANCE;

            case 1:
                if (!TextUtils.isEmpty(data) && fragment.getActivity() != null) {
                    // The comparison ignores case, so "LITE" or "Lite" selects lite mode and any
                    // other non-empty text selects full mode.
                    boolean isSimpleMode = kotlin.text.StringsKt.equals(data, "lite", true);

                    LinkedHashMap headerCache = RequestHeaders.headerCache;
                    boolean currentMode = RequestHeaders.isLiteMode();

                    // The mode is saved and the switch dialog shown only when the requested mode
                    // differs from the current one, so repeating the current mode does nothing.
                    if (isSimpleMode != currentMode) {
                        RequestHeaders.setLiteMode(isSimpleMode);
                        new OpenStreamDialog(fragment.getActivity(), NavigationTarget.GO_TO_SWITCH_APPMODE).show();
                    }
                }

                return kotlin.Unit.INSTANCE;

            case 2:
                android.util.Log.d("webView", "setCustomerDetail->" + data);

                // Without a user provider the payload is not parsed at all.
                if (fragment.userProvider == null) {
                    return kotlin.Unit.INSTANCE;
                }

                Gson gson = new Gson();
                // This branch catches nothing, so an exception thrown by Gson while parsing
                // propagates out of invoke.
                UserInfo userInfo = (UserInfo) gson.fromJson(data, UserInfo.class);

                // The parsed details are merged into the stored user info.
                fragment.userProvider.setUserInfo(userInfo);
                return kotlin.Unit.INSTANCE;

            case 3:
            default:
                TrackLog.d("webView", "APPVersionUpdate->" + data);
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // The raw data string is passed on unchanged as the store-page argument.
                    DeepLinkHandler.openAppStore(activity, data);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
