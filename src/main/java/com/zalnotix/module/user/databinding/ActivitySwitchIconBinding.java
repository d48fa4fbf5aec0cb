/*
 * Binds the app icon switching layout to typed fields. The fields are three icon images, each
 * paired with a label, plus a commit text under a ConstraintLayout root. The inflate overloads
 * inflate the layout and pass the root to bind, and bind may also be called on an existing root.
 * bind requires ten ids in a fixed order, stores seven of them, and throws on the first one
 * absent.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;

public final class ActivitySwitchIconBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * icon, iconNormal and iconPro each have a matching label among iconText, iconNormalText and
   * iconProText. The pairing follows only the ids they were bound from.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconNormal;

  @NonNull
  public final ImageView iconPro;

  @NonNull
  public final TextView commitText;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final TextView iconNormalText;

  @NonNull
  public final TextView iconProText;

  /**
   * bind supplies the arguments in this order. The several ImageView and TextView parameters share
   * types, so swapping two of them would compile but bind the wrong views.
   */
  public ActivitySwitchIconBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconNormal, @NonNull ImageView iconPro, @NonNull TextView commitText,
      @NonNull TextView iconText, @NonNull TextView iconNormalText, @NonNull TextView iconProText) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconNormal = iconNormal;
    this.iconPro = iconPro;
    this.commitText = commitText;
    this.iconText = iconText;
    this.iconNormalText = iconNormalText;
    this.iconProText = iconProText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, provides layout params while attaching waits for the next lines.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_switch_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchIconBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block past the return. id then holds the failed id
    // for the error message below.
    missingId: {
      // ivBgBottom, ivBgTop and titleView are checked for presence only and are not stored. Each
      // local's declared type is enforced by a cast on assignment, so the view found under each id
      // must be of that type or ClassCastException is thrown.
      id = R.id.ivBgBottom;
      ConstraintLayout ivBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBgBottom == null) {
        break missingId;
      }

      id = R.id.ivBgTop;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ivIconNormal;
      ImageView iconNormal = ViewBindings.findChildViewById(rootView, id);
      if (iconNormal == null) {
        break missingId;
      }

      id = R.id.ivIconPro;
      ImageView iconPro = ViewBindings.findChildViewById(rootView, id);
      if (iconPro == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.tvIconNormal;
      TextView iconNormalText = ViewBindings.findChildViewById(rootView, id);
      if (iconNormalText == null) {
        break missingId;
      }

      id = R.id.tvIconPro;
      TextView iconProText = ViewBindings.findChildViewById(rootView, id);
      if (iconProText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast. Arguments follow the constructor's
      // parameter order.
      return new ActivitySwitchIconBinding((ConstraintLayout) rootView, icon, iconNormal, iconPro,
          commitText, iconText, iconNormalText, iconProText);
    }
    // The missing view's numeric id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
