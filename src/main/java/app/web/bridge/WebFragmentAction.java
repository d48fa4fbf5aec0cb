/*
 * Bridge callbacks bound to one WebFragment, with type fixed at construction. The title and
 * routing cases never call the callback. The status case answers it once, either with the
 * serialised list or with an empty JSON array.
 */
package app.web.bridge;

import kotlin.Unit;

import com.ft.sdk.garble.utils.TrackLog;
import com.google.gson.Gson;
import com.zalnotix.easybridge.ResultCallBack;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.core.web.WebFragment;
import com.zalnotix.module.core.web.VerificationStatusListType;
import com.zalnotix.module.core.widgets.TitleView;

import kotlin.jvm.functions.Function2;

/**
 * A bridge handler picked by type. 0 sets the secure title, 1 routes to a native page, and any
 * other value answers with the user's verification status. first is the page's string and second its
 * callback.
 */
public final class WebFragmentAction implements Function2 {
    public final int type;
    public final WebFragment fragment;

    public WebFragmentAction(WebFragment webFragment, int type) {
        this.type = type;
        this.fragment = webFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Casts happen before the switch, so every case needs first to be a String or null and
        // second a ResultCallBack; anything else throws ClassCastException.
        String data = (String)first;
        ResultCallBack callback = (ResultCallBack)second;
        switch (this.type) {
            case 0: {
                int n = WebFragment.DEFAULT_CODE;
                TrackLog.d("webView", "changeSecureTitle->" + data);
                // A detached fragment skips the title change, and so does a missing title view.
                if (this.fragment.getActivity() != null) {
                    TitleView titleView = this.fragment.getTitleView();
                    if (titleView != null) {
                        titleView.setTvSecureTitleName(data);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int n = WebFragment.DEFAULT_CODE;
                android.util.Log.d("webView", "executeH5Native->" + data);
                // The page data is passed to the route manager as is, with "web" as the source and
                // the fragment's initialUrl.
                PageRouteManager2.Companion.getInstance().navigateWithSource(this.fragment.getActivity(), data, "web", this.fragment.initialUrl);
                return Unit.INSTANCE;
            }
            default: {
                int n = WebFragment.DEFAULT_CODE;
                android.util.Log.d("webView", "getUserStatus->" + data);
                boolean answered = false;
                try {
                    // With no provider, or on any exception during lookup or serialisation, the
                    // callback is answered with an empty list.
                    IUserProvider iUserProvider = this.fragment.userProvider;
                    if (iUserProvider != null) {
                        String json = new Gson().toJson(iUserProvider.getUserInfo().getVerificationStatus(), new VerificationStatusListType().getType());
                        // Set before onResult so that an exception thrown by the callback itself
                        // does not lead to a second, empty answer.
                        answered = true;
                        callback.onResult(json);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (!answered) {
                    callback.onResult("[]");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
