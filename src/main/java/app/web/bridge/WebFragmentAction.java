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
 * other value answers with the user's verification status. obj is the page's string and obj2 its
 * callback.
 */
public final class WebFragmentAction implements Function2 {
    public final int type;
    public final WebFragment fragment;

    public WebFragmentAction(WebFragment webFragment, int i) {
        this.type = i;
        this.fragment = webFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String)obj;
        ResultCallBack resultCallBack = (ResultCallBack)obj2;
        switch (this.type) {
            case 0: {
                int n = WebFragment.DEFAULT_CODE;
                TrackLog.d("webView", "changeSecureTitle->" + str);
                // The title is touched only while the fragment is attached to an activity.
                if (this.fragment.getActivity() != null) {
                    TitleView titleView = this.fragment.getTitleView();
                    if (titleView != null) {
                        titleView.setTvSecureTitleName(str);
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int n = WebFragment.DEFAULT_CODE;
                android.util.Log.d("webView", "executeH5Native->" + str);
                // Passes "web" as the source and the fragment's initial URL along with the route.
                PageRouteManager2.Companion.getInstance().navigateWithSource(this.fragment.getActivity(), str, "web", this.fragment.initialUrl);
                return Unit.INSTANCE;
            }
            default: {
                int n = WebFragment.DEFAULT_CODE;
                android.util.Log.d("webView", "getUserStatus->" + str);
                boolean answered = false;
                try {
                    // With no provider, or on any exception during lookup or serialisation, the
                    // callback is answered with an empty list.
                    IUserProvider iUserProvider = this.fragment.userProvider;
                    if (iUserProvider != null) {
                        // An explicit list type token lets Gson serialise the element type
                        // correctly.
                        String json = new Gson().toJson(iUserProvider.getUserInfo().getVerificationStatus(), new VerificationStatusListType().getType());
                        answered = true;
                        resultCallBack.onResult(json);
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                }
                if (!answered) {
                    resultCallBack.onResult("[]");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
