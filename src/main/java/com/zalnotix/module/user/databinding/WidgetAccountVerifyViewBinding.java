/*
 * Gives typed access to the four child views of the account-verify widget: three images and one
 * bold text view. inflate adds the layout's views straight into the supplied parent and then binds
 * against that parent, so the parent becomes rootView. bind looks up each child in a fixed order
 * and throws on the first one that is absent.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;

public final class WidgetAccountVerifyViewBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the caller's container rather than a view created
   * from the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivVerify;

  @NonNull
  public final ImageView ivVerifyStatus;

  @NonNull
  public final BoldTextView tvContent;

  public WidgetAccountVerifyViewBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivVerify, @NonNull ImageView ivVerifyStatus,
      @NonNull BoldTextView tvContent) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivVerify = ivVerify;
    this.ivVerifyStatus = ivVerifyStatus;
    this.tvContent = tvContent;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetAccountVerifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so this check fails fast with the message
    // "parent" before anything is inflated.
    if (parent == null) { throw new NullPointerException("parent"); }
    // The two-argument inflate attaches the inflated views to parent; its return value is ignored
    // because bind searches parent directly.
    inflater.inflate(R.layout.widget_account_verify_view, parent);
    return bind(parent);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetAccountVerifyViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivArrow, ivVerify, ivVerifyStatus, tvContent. If both ivVerifyStatus and
    // tvContent are absent, the break happens at ivVerifyStatus, so only that id is named.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivVerify;
      ImageView ivVerify = ViewBindings.findChildViewById(rootView, id);
      if (ivVerify == null) {
        break missingId;
      }

      id = R.id.ivVerifyStatus;
      ImageView ivVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifyStatus == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new WidgetAccountVerifyViewBinding(rootView, ivArrow, ivVerify, ivVerifyStatus,
          tvContent);
    }
    // getResourceName turns the int id into its full "package:id/name" text, for example ending in
    // ":id/ivArrow"; it throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
