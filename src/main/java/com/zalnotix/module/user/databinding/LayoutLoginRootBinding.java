/*
 * Checks the views of the layout_login_root layout, which is inflated straight into a
 * caller-supplied container. inflate adds the layout's children to parent and then binds parent
 * itself. The binding therefore has no root of its own: rootView is the caller's container. bind
 * only confirms that four child IDs exist and keeps none of them.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.PwdCheckTipView;

public final class LayoutLoginRootBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public LayoutLoginRootBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginRootBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required here because it becomes the binding's root; there is no unattached
    // variant.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so nothing is added by hand
    // afterwards.
    inflater.inflate(R.layout.layout_login_root, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLoginRootBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID currently being looked up. A null lookup breaks out of the block with
    // that ID still set, and the code after the block names it. Checks run in order, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.pwdCheckView;
      PwdCheckTipView pwdCheckView = ViewBindings.findChildViewById(rootView, id);
      if (pwdCheckView == null) {
        break missingId;
      }

      id = R.id.rlAddView;
      RelativeLayout rlAddView = ViewBindings.findChildViewById(rootView, id);
      if (rlAddView == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      // The found views are not stored; callers reach them through rootView.
      return new LayoutLoginRootBinding(rootView);
    }
    // getResourceName turns the integer ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
