/*
 * Wraps the item_news_category layout, whose root is a single TextView, so bind only null-checks
 * and casts the view. The inflate overloads create that view and hand it to bind.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.information.R;

public final class ItemNewsCategoryBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemNewsCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the TextView itself rather than the parent.
    // Attaching is done by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_news_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCategoryBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view class fails here with a ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemNewsCategoryBinding(textView);
  }
}
