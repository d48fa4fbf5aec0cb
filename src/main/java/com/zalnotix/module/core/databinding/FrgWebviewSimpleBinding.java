/*
 * Wraps the frg_webview_simple layout as a ViewBinding, exposing a ConstraintLayout root and one
 * EasyBridgeWebView child. inflate inflates the layout detached, attaches it when asked, and calls
 * bind. bind requires the webView child and throws, naming its ID, when it is absent.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.core.R;

public final class FrgWebviewSimpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EasyBridgeWebView webView;

  public FrgWebviewSimpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyBridgeWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgWebviewSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgWebviewSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frg_webview_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgWebviewSimpleBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the labeled block still routes the missing case to the shared throw,
    // where id always holds R.id.webView.
    missingId: {
      id = R.id.webView;
      EasyBridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new FrgWebviewSimpleBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
