/*
 * Binds the pop_trade_list_menu layout, rooted in a FrameLayout, exposing a clickable priority
 * area, a divider, a switch button and two DrawableTextView entries. Construction goes through
 * inflate into bind, which walks seven view IDs in a fixed order. bind stops at the first ID it
 * cannot find and throws a NullPointerException with that resource name. The container field and
 * the root field end up referring to the same FrameLayout.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.trade.R;

public final class PopTradeListMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View clickPriorityView;

  @NonNull
  public final View divider1;

  /**
   * bind sets this to the root view itself rather than to a looked-up child, so changes made
   * through container also affect rootView.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RTLCompatSwitchButton codePrioritySwitch;

  @NonNull
  public final DrawableTextView editFavText;

  @NonNull
  public final DrawableTextView switchStyleText;

  public PopTradeListMenuBinding(@NonNull FrameLayout rootView, @NonNull View clickPriorityView,
      @NonNull View divider1, @NonNull FrameLayout container,
      @NonNull RTLCompatSwitchButton codePrioritySwitch, @NonNull DrawableTextView editFavText,
      @NonNull DrawableTextView switchStyleText) {
    this.rootView = rootView;
    this.clickPriorityView = clickPriorityView;
    this.divider1 = divider1;
    this.container = container;
    this.codePrioritySwitch = codePrioritySwitch;
    this.editFavText = editFavText;
    this.switchStyleText = switchStyleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTradeListMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTradeListMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the view joins it in the next step when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_trade_list_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTradeListMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.clickPriority;
      View clickPriority = ViewBindings.findChildViewById(rootView, id);
      if (clickPriority == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      // No lookup is done for the container: the root is cast and reused, so this line cannot take
      // the error path. A non-FrameLayout root fails here with ClassCastException before the
      // switch lookup runs.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.sBtnCodePriority;
      // The switch is typed as the module's RTLCompatSwitchButton. A widget of another type under
      // this ID fails the assignment with ClassCastException rather than reaching the missing-view
      // path.
      RTLCompatSwitchButton sBtnCodePriority = ViewBindings.findChildViewById(rootView, id);
      if (sBtnCodePriority == null) {
        break missingId;
      }

      id = R.id.tvCodePriority;
      DrawableTextView tvCodePriority = ViewBindings.findChildViewById(rootView, id);
      if (tvCodePriority == null) {
        break missingId;
      }

      id = R.id.tvEditFav;
      DrawableTextView tvEditFav = ViewBindings.findChildViewById(rootView, id);
      if (tvEditFav == null) {
        break missingId;
      }

      id = R.id.tvSwitchStyle;
      DrawableTextView tvSwitchStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchStyle == null) {
        break missingId;
      }

      return new PopTradeListMenuBinding((FrameLayout) rootView, clickPriority, divider1, container,
          sBtnCodePriority, tvEditFav, tvSwitchStyle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
