/*
 * Binds the trade-settings layout. inflate builds R.layout.act_trade_settings and hands the root
 * to bind. bind requires three descendants to be present and keeps the quick-close and quick-open
 * widgets, along with the root LinearLayout, in final fields. getRoot exposes that root to the
 * caller.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.QuickCloseView;
import com.zalnotix.module.trade.widgets.SwitchMenuView;

public final class ActTradeSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final QuickCloseView quickCloseView;

  @NonNull
  public final SwitchMenuView quickOpenView;

  /**
   * The two widget parameters have different types, so passing them in the wrong order does not
   * compile.
   */
  public ActTradeSettingsBinding(@NonNull LinearLayout rootLayout,
      @NonNull QuickCloseView quickCloseView, @NonNull SwitchMenuView quickOpenView) {
    this.rootLayout = rootLayout;
    this.quickCloseView = quickCloseView;
    this.quickOpenView = quickOpenView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActTradeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTradeSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. It is attached explicitly when
    // requested, and must then be non-null.
    View root = inflater.inflate(R.layout.act_trade_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTradeSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in the order written, and the first null breaks out with id naming it. For
    // example, if svQuickOpen and tvChartTradeTitle are both absent, the message reports
    // svQuickOpen. All three IDs must resolve for bind to return.
    missingId: {
      id = R.id.qvQuickClose;
      QuickCloseView qvQuickClose = ViewBindings.findChildViewById(rootView, id);
      if (qvQuickClose == null) {
        break missingId;
      }

      id = R.id.svQuickOpen;
      SwitchMenuView svQuickOpen = ViewBindings.findChildViewById(rootView, id);
      if (svQuickOpen == null) {
        break missingId;
      }

      id = R.id.tvChartTradeTitle;
      TitleView2 tvChartTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTradeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActTradeSettingsBinding((LinearLayout) rootView, qvQuickClose, svQuickOpen);
    }
    // The int ID is converted to its resource name, so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
