/*
 * Wraps the dialog_open_stream layout as a ViewBinding whose only exposed view is its LinearLayout
 * root. Callers either inflate the layout through one of the two inflate overloads, which both end
 * in bind, or pass a view inflated elsewhere straight to bind. Before it builds the binding, bind
 * checks that the required children exist by ID, and throws if one is absent.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.core.R;

public final class DialogOpenStreamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogOpenStreamBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOpenStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so parent only supplies layout params and attaching is left
    // to the flag. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_open_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenStreamBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the throw below with id still holding the
    // ID that was missing. For example, if lavLoad is absent, the message reports lavLoad's
    // resource name and loadingTV is never checked.
    missingId: {
      id = R.id.lavLoad;
      LottieAnimationView lavLoad = ViewBindings.findChildViewById(rootView, id);
      if (lavLoad == null) {
        break missingId;
      }

      id = R.id.loadingTV;
      TextView loadingTV = ViewBindings.findChildViewById(rootView, id);
      if (loadingTV == null) {
        break missingId;
      }

      return new DialogOpenStreamBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
