/*
 * Binds item_test_rv, whose root is a single TextView, so the binding holds that one view and no
 * others.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.user.R;

public final class ItemTestRvBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemTestRvBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached so that bind receives the layout root itself. parent only
    // shapes its layout params unless attachToParent also adds it.
    View root = inflater.inflate(R.layout.item_test_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestRvBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView makes this cast throw ClassCastException. A null root
    // never reaches this line because of the check above.
    TextView textView = (TextView) rootView;

    return new ItemTestRvBinding(textView);
  }
}
