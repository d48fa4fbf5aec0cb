/*
 * Binds the children of the widget_ob_eu layout, which is inflated straight into an existing
 * parent, so that parent serves as the root of the binding. inflate requires the parent and binds
 * against it, and bind can also be called on a view that already holds these children. Ten
 * children are looked up in a fixed order: six are kept as fields, and four are only checked for
 * presence. The first missing child makes bind throw.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class WidgetObEuBinding implements ViewBinding {
  /**
   * This is a plain View: it is the parent passed to inflate or the view passed to bind, with no
   * cast, so any container type is accepted.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final Group groupImageStyle;

  @NonNull
  public final Group groupTextStyle;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLicenseNameDef;

  @NonNull
  public final TextView tvLicenseNumberDef;

  public WidgetObEuBinding(@NonNull View rootView, @NonNull Group groupImageStyle,
      @NonNull Group groupTextStyle, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull TextView tvLicenseNameDef, @NonNull TextView tvLicenseNumberDef) {
    this.rootView = rootView;
    this.groupImageStyle = groupImageStyle;
    this.groupTextStyle = groupTextStyle;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.tvLicenseNameDef = tvLicenseNameDef;
    this.tvLicenseNumberDef = tvLicenseNumberDef;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetObEuBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because the @NonNull annotation is not enforced at runtime; without a
    // parent, the inflated children would have nowhere to be attached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's contents to parent directly, so no separate
    // root view is kept, and the binding is made on parent.
    inflater.inflate(R.layout.widget_ob_eu, parent);
    // The lookups then search the whole parent, including any children it held before this call.
    return bind(parent);
  }

  @NonNull
  public static WidgetObEuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groupImageStyle;
      Group groupImageStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupImageStyle == null) {
        break missingId;
      }

      id = R.id.groupTextStyle;
      Group groupTextStyle = ViewBindings.findChildViewById(rootView, id);
      if (groupTextStyle == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // ivObImg is a presence check only, as are tvLicenseNumber, tvSubTitle and tvTitle. None of
      // them gets a field, but the layout must still contain each one.
      id = R.id.ivObImg;
      ImageView ivObImg = ViewBindings.findChildViewById(rootView, id);
      if (ivObImg == null) {
        break missingId;
      }

      id = R.id.tvLicenseNameDef;
      TextView tvLicenseNameDef = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNameDef == null) {
        break missingId;
      }

      id = R.id.tvLicenseNumber;
      TextView tvLicenseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNumber == null) {
        break missingId;
      }

      id = R.id.tvLicenseNumberDef;
      TextView tvLicenseNumberDef = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseNumberDef == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is stored as given, without a cast, unlike bindings whose root must be a
      // ConstraintLayout.
      return new WidgetObEuBinding(rootView, groupImageStyle, groupTextStyle, ivBg, ivLogo,
          tvLicenseNameDef, tvLicenseNumberDef);
    }
    // Only the first missing ID is reported, because the lookups after it were never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
