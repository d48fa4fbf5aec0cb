/*
 * Binds the widget_verify_bonus_view layout into a container supplied by the caller rather than a
 * root of its own. inflate adds the layout's views directly to parent and then runs bind on that
 * parent. bind finds eight children under it and stores them, with the parent itself as rootView.
 * The only inflate overload requires a parent, and getRoot returns that container.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.BonusProgressView;

public final class WidgetVerifyBonusViewBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever container the views were inflated into, not a
   * root declared by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final BonusProgressView progressStep;

  @NonNull
  public final BoldTextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final BoldTextView tvTitle;

  public WidgetVerifyBonusViewBinding(@NonNull View rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivIcon, @NonNull BonusProgressView progressStep,
      @NonNull BoldTextView tvAction, @NonNull TextView tvContent, @NonNull TextView tvInfo,
      @NonNull TextView tvTip, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.progressStep = progressStep;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvInfo = tvInfo;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetVerifyBonusViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check throws a NullPointerException with the message "parent" before any
    // inflation is tried.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The return value is ignored, and bind searches the container that now holds the
    // views.
    inflater.inflate(R.layout.widget_verify_bonus_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetVerifyBonusViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id holds the lookup that stopped the block. If ivBg, ivIcon and progressStep are found but
    // tvAction is not, the message names tvAction.
    missingId: {
      id = R.id.ivBg;
      // Each lookup casts to its declared type on assignment. A mismatched widget class raises
      // ClassCastException rather than the missing-view message.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.progressStep;
      BonusProgressView progressStep = ViewBindings.findChildViewById(rootView, id);
      if (progressStep == null) {
        break missingId;
      }

      id = R.id.tvAction;
      BoldTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is not cast, so any View given to bind is accepted as the root once all eight
      // children are found beneath it.
      return new WidgetVerifyBonusViewBinding(rootView, ivBg, ivIcon, progressStep, tvAction,
          tvContent, tvInfo, tvTip, tvTitle);
    }
    // Translates the failing id into its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
