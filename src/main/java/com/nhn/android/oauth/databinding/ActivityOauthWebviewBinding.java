/*
 * Checks that an inflated or given view tree holds six required child views and wraps its root.
 * inflate builds the tree from one layout resource and hands it to bind. bind looks up each child
 * by ID in a fixed order and throws on the first one that is absent. The resulting object keeps
 * only the root view.
 */
package com.nhn.android.oauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.navercorp.nid.oauth.view.DownloadBanner;
import com.nhn.android.oauth.R;

public final class ActivityOauthWebviewBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Takes the root as given, so a caller using this constructor directly skips the child-ID
     * checks that bind performs.
     */
    public ActivityOauthWebviewBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOauthWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOauthWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build layout parameters for the root.
        // Attaching is done separately below, so attachToParent true requires a non-null parent or
        // addView fails.
        View root = inflater.inflate(R.layout.activity_oauth_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityOauthWebviewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup sets id before testing the result, so breaking out leaves id naming the
        // first missing view. For example, if the banner is found but the progress bar is not, the
        // exception message ends with the progressBar resource name.
        missingId: {
            id = R.id.app_download_banner;
            DownloadBanner appDownloadBanner = ViewBindings.findChildViewById(rootView, id);
            if (appDownloadBanner == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.webviewEndKey;
            ImageView webviewEndKey = ViewBindings.findChildViewById(rootView, id);
            if (webviewEndKey == null) {
                break missingId;
            }

            id = R.id.webviewNaviBar;
            LinearLayout webviewNaviBar = ViewBindings.findChildViewById(rootView, id);
            if (webviewNaviBar == null) {
                break missingId;
            }

            id = R.id.wholeView;
            LinearLayout wholeView = ViewBindings.findChildViewById(rootView, id);
            if (wholeView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root passed to bind is not a
            // RelativeLayout.
            return new ActivityOauthWebviewBinding((RelativeLayout) rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
