/*
 * Wraps the dialog_reward_options layout as a ViewBinding; its root is a FrameLayout and no
 * children are looked up. inflate inflates the layout and then calls bind, which only casts the
 * root, so rootView and rootAlias end up as the same object.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnotix.module.core.R;

public final class DialogRewardOptionsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same instance as rootView whenever the binding comes from bind.
   */
  @NonNull
  public final FrameLayout rootAlias;

  public DialogRewardOptionsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout rootAlias) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRewardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRewardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reward_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRewardOptionsBinding bind(@NonNull View rootView) {
    // The explicit check gives an NPE with the message rootView up front. A root that is not a
    // FrameLayout instead fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout view = (FrameLayout) rootView;
    return new DialogRewardOptionsBinding(view, view);
  }
}
