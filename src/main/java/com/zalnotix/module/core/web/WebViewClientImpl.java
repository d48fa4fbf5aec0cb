/*
 * WebViewClient for the fragment's page. It shows or hides the loading view for quick-payment
 * pages inside dialogs. On deposit pages it notifies the page through JavaScript around loads
 * outside the configured domain. It also sets the background and secure title from the url and
 * intercepts some urls. The page-start and page-finish callbacks return early when the fragment's
 * activity is gone or finishing.
 */
package com.zalnotix.module.core.web;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.Patterns;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.action.WebUrls;
import app.config.NetworkConfig;
import app.util.ToastUtils;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.easybridge.EasyBridgeWebViewClient;
import com.zalnotix.module.core.R;

public final class WebViewClientImpl extends EasyBridgeWebViewClient {

  public final WebViewFragment fragment;

  public WebViewClientImpl(@NonNull WebViewFragment fragment, @NonNull EasyBridgeWebView webView) {
    super(webView);
    this.fragment = fragment;
  }

  @Override
  public final void onPageFinished(WebView webView, String url) {
    if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
      return;
    if (fragment.isInDialogFragment && url.contains("/quick-payment")) {
      fragment.dismissLoading();
    }
    // On a deposit page, a finished load outside the configured domain calls thirdPartyComplete.
    // This pairs with the thirdPartyBefore call sent when such a url is intercepted.
    if (fragment.isDepositPage && !url.contains(NetworkConfig.getInstance().domain)) {
      fragment.runJavascript("javascript:thirdPartyComplete()");
    }
    fragment.progressBar.setVisibility(View.GONE);
    // The secure title is on only for deposit, withdraw or telegraphic-transfer urls, and only for
    // urls that pass both url checks.
    if (fragment.titleBar != null
        && Patterns.WEB_URL.matcher(url).matches()
        && URLUtil.isValidUrl(url)) {
      if (fragment.titleBar != null) {
        fragment.titleBar.setTvSecureTitleName(url.contains("deposit")
            || url.contains("withdraw")
            || url.contains("telegraphic-transfer"));
      }
    }
    super.onPageFinished(webView, url);
  }

  @Override
  public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
    if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
      return;
    if (fragment.webView == null)
      return;
    if (fragment.isInDialogFragment && url.contains("/quick-payment")) {
      fragment.showLoading();
    }
    // Pages from the two hosts named here get a white background; all others get a transparent
    // one.
    if (url.contains("paywiser.com")
        || url.contains("cardinalcommerce.com")) {
      fragment.webView.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.webview_bg_white));
    } else {
      fragment.webView.setBackgroundColor(ContextCompat.getColor(fragment.getContext(), android.R.color.transparent));
    }
    super.onPageStarted(webView, url, favicon);
  }


  @Override
  public final boolean shouldOverrideUrlLoading(WebView webview, final String url) {
    // A document url that does not contain the fragment's own url opens in a new WebActivity, but
    // only when the host activity is a WebActivity.
    if (WebUrls.isDocumentUrl(url) && !url.contains(fragment.url) && fragment.getActivity() instanceof WebActivity) {
      WebActivity.Companion.startActivity(fragment.getActivity(), url);
      return true;
    }
    // Returning true cancels the load, so urls containing this host never load in this view.
    if (url.contains("hcaptcha.com")) return true;
    if (fragment.isDepositPage && !url.contains(NetworkConfig.getInstance().domain)) {
      //充值页面，不是自己域名
      fragment.runJavascript("javascript:thirdPartyBefore()");
      Intent intent = null;
      try {
        // Non-http schemes go to an external app through ACTION_VIEW, and one specific host goes
        // to the external browser. Other http urls fall through to the base class.
        if (!url.startsWith("http") && fragment.getContext() != null) {
          intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          intent.addCategory(Intent.CATEGORY_DEFAULT);
          fragment.startActivity(intent);
          return true;
        } else if (url.contains("rmpy.adj.st")) {
          WebRouteUtil.openInExternalBrowser(fragment.getContext(), url);
          return true;
        }
      } catch (Exception e) {
        // Only an intent that cannot be resolved shows the not-installed toast. Any failure still
        // returns true, so the web view does not load the url.
        if (e instanceof ActivityNotFoundException
                && fragment.getContext() != null
                && fragment.getContext().getPackageManager() != null
                && intent != null
                && intent.resolveActivity(fragment.getContext().getPackageManager()) == null) {
          ToastUtils.show(fragment.getString(R.string.alert_uninstall_app));
        }
        // 避免找不到三方应用，导致闪退
        return true;
      }
    }
    return super.shouldOverrideUrlLoading(webview, url);
  }

  @TargetApi(Build.VERSION_CODES.N)
  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
    // This request-based overload (API 24 and later) applies only the host block before delegating
    // to the base class.
    String reqUrl = request.getUrl().toString();
    if (reqUrl.contains("hcaptcha.com")) return true;
    return super.shouldOverrideUrlLoading(view, request);
  }
}
