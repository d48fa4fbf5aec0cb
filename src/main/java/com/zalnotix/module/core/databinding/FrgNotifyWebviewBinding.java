/*
 * Wraps the frg_notify_webview layout as a ViewBinding; its root view is itself an
 * EasyBridgeWebView. bind checks for null, casts the root, and stores the same web view in both
 * rootView and rootAlias, so getRoot and rootAlias return one object.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.core.R;

public final class FrgNotifyWebviewBinding implements ViewBinding {
  @NonNull
  public final EasyBridgeWebView rootView;

  @NonNull
  public final EasyBridgeWebView rootAlias;

  public FrgNotifyWebviewBinding(@NonNull EasyBridgeWebView rootView,
      @NonNull EasyBridgeWebView rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgNotifyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, which leaves the web view unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgNotifyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_notify_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgNotifyWebviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is some other view type.
    EasyBridgeWebView view = (EasyBridgeWebView) rootView;
    return new FrgNotifyWebviewBinding(view, view);
  }
}
