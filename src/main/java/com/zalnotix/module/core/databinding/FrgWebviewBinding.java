/*
 * Wraps the frg_webview layout as a ViewBinding: a LinearLayout root holding three icons, a
 * progress bar, a RelativeLayout bar and an EasyBridgeWebView. The inflate overloads inflate the
 * layout detached and hand it to bind, which resolves six children in a fixed order and throws,
 * naming the first one absent. Every child it looks up is stored on a final field, so any binding
 * built by bind has all six non-null.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.core.R;

public final class FrgWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoBack;

  @NonNull
  public final ImageView ivGoForward;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNavigationBar;

  @NonNull
  public final EasyBridgeWebView webView;

  /**
   * Arguments are positional and three share the ImageView type. The order of bind's call is what
   * keeps ivGoBack, ivGoForward and ivRefresh on the right fields.
   */
  public FrgWebviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGoBack,
      @NonNull ImageView ivGoForward, @NonNull ImageView ivRefresh,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNavigationBar,
      @NonNull EasyBridgeWebView webView) {
    this.rootView = rootView;
    this.ivGoBack = ivGoBack;
    this.ivGoForward = ivGoForward;
    this.ivRefresh = ivRefresh;
    this.progressBar = progressBar;
    this.rlNavigationBar = rlNavigationBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only supplies layout params. Attaching is a separate step and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id naming that child. For example, a layout lacking
    // progressBar fails on it without checking rlNavigationBar or webView.
    missingId: {
      id = R.id.ivGoBack;
      ImageView ivGoBack = ViewBindings.findChildViewById(rootView, id);
      if (ivGoBack == null) {
        break missingId;
      }

      id = R.id.ivGoForward;
      ImageView ivGoForward = ViewBindings.findChildViewById(rootView, id);
      if (ivGoForward == null) {
        break missingId;
      }

      id = R.id.ivRefresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNavigationBar;
      RelativeLayout rlNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (rlNavigationBar == null) {
        break missingId;
      }

      id = R.id.webView;
      EasyBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FrgWebviewBinding((LinearLayout) rootView, ivGoBack, ivGoForward, ivRefresh,
          progressBar, rlNavigationBar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
