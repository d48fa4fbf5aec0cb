/*
 * Inflates the frag_guide_login layout and binds its views into typed fields, with a
 * NestedScrollView as the root. Callers either use inflate, which always hands the new root to
 * bind, or call bind on a root that was already inflated; the constructor only stores references.
 * bind checks seventeen child ids in a fixed order and fails on the first one that is absent. The
 * layout must therefore contain every one of those ids, even though only four child views and the
 * root are kept as fields.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class FragGuideLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to NestedScrollView, so a root of
   * any other type fails with a ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnOpenDemo;

  @NonNull
  public final Button btnOpenReal;

  @NonNull
  public final ImageView ivLogo;

  public FragGuideLoginBinding(@NonNull NestedScrollView rootView, @NonNull Button btnLogin,
      @NonNull Button btnOpenDemo, @NonNull Button btnOpenReal, @NonNull ImageView ivLogo) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnOpenDemo = btnOpenDemo;
    this.btnOpenReal = btnOpenReal;
    this.ivLogo = ivLogo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container.
   */
  @NonNull
  public static FragGuideLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added afterwards. parent may be
   * null only when attachToParent is false; with a true flag and a null parent, addView fails. A
   * non-null parent still lets the inflater build layout parameters for the root.
   */
  @NonNull
  public static FragGuideLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_guide_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragGuideLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnOpenDemo;
      Button btnOpenDemo = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDemo == null) {
        break missingId;
      }

      id = R.id.btnOpenReal;
      Button btnOpenReal = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenReal == null) {
        break missingId;
      }

      // The four advertisement images, the header background and the eight text views that follow
      // are checked here but dropped after the lookup. Removing any of them from the layout makes
      // bind throw, even though no field refers to them.
      id = R.id.ivAdvertiseA;
      ImageView ivAdvertiseA = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertiseA == null) {
        break missingId;
      }

      id = R.id.ivAdvertiseB;
      ImageView ivAdvertiseB = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertiseB == null) {
        break missingId;
      }

      id = R.id.ivAdvertiseC;
      ImageView ivAdvertiseC = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertiseC == null) {
        break missingId;
      }

      id = R.id.ivAdvertiseD;
      ImageView ivAdvertiseD = ViewBindings.findChildViewById(rootView, id);
      if (ivAdvertiseD == null) {
        break missingId;
      }

      id = R.id.ivHeadBg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAdvertiseA;
      ContentTextView tvAdvertiseA = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseA == null) {
        break missingId;
      }

      id = R.id.tvAdvertiseADesc;
      ContentTextView tvAdvertiseADesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseADesc == null) {
        break missingId;
      }

      id = R.id.tvAdvertiseB;
      ContentTextView tvAdvertiseB = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseB == null) {
        break missingId;
      }

      id = R.id.tvAdvertiseBDesc;
      ContentTextView tvAdvertiseBDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseBDesc == null) {
        break missingId;
      }

      id = R.id.tvAdvertiseC;
      ContentTextView tvAdvertiseC = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseC == null) {
        break missingId;
      }

      id = R.id.tvAdvertiseCDesc;
      ContentTextView tvAdvertiseCDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseCDesc == null) {
        break missingId;
      }

      id = R.id.tvAdvertiseD;
      ContentTextView tvAdvertiseD = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseD == null) {
        break missingId;
      }

      id = R.id.tvAdvertiseDDesc;
      ContentTextView tvAdvertiseDDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAdvertiseDDesc == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups succeed, so a missing child is reported
      // before a wrong root type.
      return new FragGuideLoginBinding((NestedScrollView) rootView, btnLogin, btnOpenDemo,
          btnOpenReal, ivLogo);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // only tvAdvertiseC is absent, the checks from btnLogin to tvAdvertiseBDesc pass and the
    // message names the tvAdvertiseC resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
