/*
 * Binds a quick-close settings screen whose root is a LinearLayout holding a QuickCloseView and a
 * title view. inflate creates the view tree unattached, optionally adds it to a parent, and then
 * hands it to bind. bind confirms that both children exist and keeps only the QuickCloseView.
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

public final class ActQuickCloseSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QuickCloseView qvQuickClose;

  public ActQuickCloseSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull QuickCloseView qvQuickClose) {
    this.rootView = rootView;
    this.qvQuickClose = qvQuickClose;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActQuickCloseSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActQuickCloseSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the addView call below dereferences
    // it.
    View root = inflater.inflate(R.layout.act_quick_close_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActQuickCloseSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing child exits the labeled block with id still set to that child, and that id
    // supplies the resource name in the exception message.
    missingId: {
      id = R.id.qvQuickClose;
      QuickCloseView qvQuickClose = ViewBindings.findChildViewById(rootView, id);
      if (qvQuickClose == null) {
        break missingId;
      }

      // The title view must exist for binding to succeed, though the binding does not expose it.
      id = R.id.tvChartTradeTitle;
      TitleView2 tvChartTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTradeTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other view type throws ClassCastException.
      return new ActQuickCloseSettingsBinding((LinearLayout) rootView, qvQuickClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
