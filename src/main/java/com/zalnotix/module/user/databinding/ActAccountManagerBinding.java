/*
 * Inflates or wraps the account manager screen layout and holds typed references to its root
 * LinearLayout and the revoke-account MenuView. Both inflate overloads end in bind. bind checks
 * that each required child is present and throws with the resource name of the first one that is
 * missing.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.mine.view.MenuView;

public final class ActAccountManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MenuView mvRevokeAccount;

  public ActAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull MenuView mvRevokeAccount) {
    this.rootView = rootView;
    this.mvRevokeAccount = mvRevokeAccount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false leaves the view unattached;
    // attachToParent true needs a non-null parent because addView is then called on it directly.
    View root = inflater.inflate(R.layout.act_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAccountManagerBinding bind(@NonNull View rootView) {
    // Fails on the first required child view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than the missing-view error.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;

      id = R.id.mvRevokeAccount;
      MenuView mvRevokeAccount = ViewBindings.findChildViewById(rootView, id);
      if (mvRevokeAccount == null) {
        break missingId;
      }

      // titleViewSettings must exist for binding to succeed, though no field keeps it.
      id = R.id.titleViewSettings;
      TitleView titleViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (titleViewSettings == null) {
        break missingId;
      }

      return new ActAccountManagerBinding(rootLinearLayout, mvRevokeAccount);
    }
    // id still holds the lookup that broke out, e.g. R.id.titleViewSettings when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
