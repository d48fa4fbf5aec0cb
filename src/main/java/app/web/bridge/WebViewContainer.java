/*
 * Builds a RelativeLayout holding a single EasyBridgeWebView that fills it in both directions. The
 * web view uses the default cache mode and a BlankPageChromeClient that receives this container.
 */
package app.web.bridge;

import android.view.Gravity;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.easybridge.EasyBridgeWebView;

public final class WebViewContainer  {
    public EasyBridgeWebView webView;

    /**
     * 最外层布局
     */
    public RelativeLayout layout = null;
    /**
     * 布局参数
     */
    public RelativeLayout.LayoutParams layoutParams = null;

    public WebViewContainer(FragmentActivity fragmentActivity) {
        layout = new RelativeLayout(fragmentActivity);
        layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The web view is created from the application context rather than the activity passed in.
        webView = new EasyBridgeWebView(fragmentActivity.getApplicationContext());
        final WebSettings settings = webView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        webView.setLayoutParams(layoutParams);
        // The chrome client receives this container, so it can reach the layout and web view
        // fields set above.
        webView.setWebChromeClient(new BlankPageChromeClient(this));
        layout.addView(webView);
    }

}
