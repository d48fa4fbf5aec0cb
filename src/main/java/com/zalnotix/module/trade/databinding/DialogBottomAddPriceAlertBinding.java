/*
 * Binds the dialog_bottom_add_price_alert layout and keeps the controls that callers need as
 * fields: the set-remind button, the once-a-day and only-once checkboxes with their surrounding
 * layouts, and the close icon. bind looks up nine ids in order. Three of them, the frequency and
 * option labels, are required to exist. If every id is found, the matching views go into the
 * constructor. Otherwise a NullPointerException names the first id that was missing.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class DialogBottomAddPriceAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is filled from id btnSetRemind. Each field below also comes from a differently
   * named id, such as chbOnceADay, cslOnlyOnce and ivClose.
   */
  @NonNull
  public final TextView setRemindButton;

  @NonNull
  public final CheckBox onceADayCheckBox;

  @NonNull
  public final CheckBox onlyOnceCheckBox;

  @NonNull
  public final ConstraintLayout onceADayLayout;

  @NonNull
  public final ConstraintLayout onlyOnceLayout;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The parameters come in pairs of the same type, two CheckBoxes and then two ConstraintLayouts.
   * Passing them in the wrong order compiles without error but binds the once-a-day controls to
   * the only-once fields, so keep this order in step with the call in bind.
   */
  public DialogBottomAddPriceAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView setRemindButton, @NonNull CheckBox onceADayCheckBox,
      @NonNull CheckBox onlyOnceCheckBox, @NonNull ConstraintLayout onceADayLayout,
      @NonNull ConstraintLayout onlyOnceLayout, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.setRemindButton = setRemindButton;
    this.onceADayCheckBox = onceADayCheckBox;
    this.onlyOnceCheckBox = onlyOnceCheckBox;
    this.onceADayLayout = onceADayLayout;
    this.onlyOnceLayout = onlyOnceLayout;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAddPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAddPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached here. The attachToParent flag alone decides whether addView runs,
    // and it needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.dialog_bottom_add_price_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAddPriceAlertBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so after a break it names the view that was not found.
    // If, for example, chbOnlyOnce is absent, the lookups stop there and the remaining six are not
    // attempted.
    missingId: {
      id = R.id.btnSetRemind;
      TextView setRemindButton = ViewBindings.findChildViewById(rootView, id);
      if (setRemindButton == null) {
        break missingId;
      }

      id = R.id.chbOnceADay;
      CheckBox onceADayCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (onceADayCheckBox == null) {
        break missingId;
      }

      id = R.id.chbOnlyOnce;
      CheckBox onlyOnceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (onlyOnceCheckBox == null) {
        break missingId;
      }

      id = R.id.cslOnceADay;
      ConstraintLayout onceADayLayout = ViewBindings.findChildViewById(rootView, id);
      if (onceADayLayout == null) {
        break missingId;
      }

      id = R.id.cslOnlyOnce;
      ConstraintLayout onlyOnceLayout = ViewBindings.findChildViewById(rootView, id);
      if (onlyOnceLayout == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tvFrequency;
      BoldTextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tvOnceADay;
      BoldTextView tvOnceADay = ViewBindings.findChildViewById(rootView, id);
      if (tvOnceADay == null) {
        break missingId;
      }

      id = R.id.tvOnlyOnce;
      BoldTextView tvOnlyOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlyOnce == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. The rootView cast throws
      // ClassCastException unless the root is a ConstraintLayout.
      return new DialogBottomAddPriceAlertBinding((ConstraintLayout) rootView, setRemindButton,
          onceADayCheckBox, onlyOnceCheckBox, onceADayLayout, onlyOnceLayout, closeIcon);
    }
    // The resource name is resolved from the view's own Resources, so it reflects the package that
    // defined the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
