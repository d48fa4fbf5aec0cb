/*
 * Binds item_suggest, a LinearLayout root holding a face image and a key text, to a holder that
 * exposes only the root. inflate builds the tree and passes it to bind, which checks that both
 * children exist before it creates the object.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class ItemSuggestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ItemSuggestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root while parent still supplies its layout
    // params. Attaching is done by hand on the next lines, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_suggest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing child. With ivFace
    // present and tvKey absent, id is R.id.tvKey and the exception names tvKey.
    missingId: {
      id = R.id.ivFace;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.tvKey;
      BoldTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // Both children are only checked for presence and are not kept as fields. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemSuggestBinding((LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
