/*
 * Bridge callback class for two page calls chosen by the action index: 0 sets the title bar text
 * to the raw data, and 1 or any other index turns a JSON url field into an account or funding
 * dialog. Neither branch replies through the callback.
 */
package app.web.bridge;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebFragment;
import com.zalnotix.module.core.widgets.TitleView;

import app.ui.callbacks.OpenStreamDialog;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

public final class WebTitleAccountHandler implements Function2<String, ResultCallBack, kotlin.Unit> {
    // selects which bridge call this instance serves
    public final int action;
    public final WebFragment fragment;

    public WebTitleAccountHandler(WebFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(String data, ResultCallBack resultCallBack) {
        switch (action) {
            case 0:
                TrackLog.d("webView", "changeTitle->" + data);
                TitleView titleView = fragment.getTitleView();
                if (titleView != null) {
                    // The data is passed on as-is, with no null or empty check.
                    titleView.setTitleName(data);
                }
                return kotlin.Unit.INSTANCE;

            case 1:
            default:
                android.util.Log.d("webView", "switchAccount->" + data);

                if (data == null) {
                    return kotlin.Unit.INSTANCE;
                }

                FragmentActivity activity = fragment.getActivity();
                if (activity == null) {
                    return kotlin.Unit.INSTANCE;
                }

                try {
                    JSONObject json = new JSONObject(data);
                    // An absent or empty "url" takes the branch below.
                    String url = json.optString("url");

                    if (TextUtils.isEmpty(url)) {
                        IUserProvider userProvider = fragment.userProvider;
                        // With no url, only SMS-verified users get the real-account switch; for
                        // everyone else nothing opens.
                        if (userProvider != null && userProvider.isSmsVerified()) {
                            new OpenStreamDialog(activity, NavigationTarget.GO_TO_SWITCH_REAL).show();
                        }
                    } else {
                        NavigationTarget target;
                        int type;

                        // All url matches ignore case. Traced: "/authentication/step1" gives ID
                        // verification with type -1, the deposit address gives deposit with type 3
                        // and sets the source tag, the trade address gives account switch with
                        // type 13, and any other url falls back to the real-account switch with
                        // type -1.
                        if (kotlin.text.StringsKt.equals(url, "/authentication/step1", true)) {
                            target = NavigationTarget.GO_TO_ID_VERIFICATION;
                            type = -1;
                        } else {
                            if (kotlin.text.StringsKt.equals(url, "https://zalnotix/deposit_page", true)) {
                                // The source tag falls back to "web" when depositfrom is absent,
                                // as it does in the close-page handler.
                                AppState.pushMessageId = json.has("depositfrom")
                                        ? json.getString("depositfrom")
                                        : "web";
                                target = NavigationTarget.GO_TO_DEPOSIT;
                                type = 3;
                            } else if (kotlin.text.StringsKt.equals(url, "https://zalnotix/trade_page", true)) {
                                target = NavigationTarget.GO_TO_SWITCH_ACCOUNT;
                                type = 13;
                            } else {
                                target = NavigationTarget.GO_TO_SWITCH_REAL;
                                type = -1;
                            }
                        }

                        OpenStreamDialog dialog = new OpenStreamDialog(activity, target, type);
                        // Every url path shows its dialog with reportErrors off, while the no-url
                        // path leaves that flag at its default.
                        dialog.reportErrors = false;
                        dialog.show();
                    }
                } catch (Exception e) {
                    // Malformed JSON is printed and no dialog opens.
                    e.printStackTrace();
                }

                return kotlin.Unit.INSTANCE;
        }
    }
}
