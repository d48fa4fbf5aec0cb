/*
 * Binds the trade deposit widget: an action text, a content text and a title typed as
 * BoldTextView. inflate adds the layout's views to a parent the caller provides and hands that
 * parent to bind, which finds the three views in order. The resulting binding treats the parent as
 * its root, so getRoot returns the container itself.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetTradeDepositBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Assigns the views as given. Validation that they exist belongs to bind, which is the usual way
   * to get an instance.
   */
  public WidgetTradeDepositBinding(@NonNull View rootView, @NonNull TextView tvAction,
      @NonNull TextView tvContent, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeDepositBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at runtime, so null is rejected here with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this inflate attach the views to parent immediately, so bind must
    // search parent.
    inflater.inflate(R.layout.widget_trade_deposit, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetTradeDepositBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // The title must be a BoldTextView. A plain TextView under this ID passes the lookup but
      // fails with a ClassCastException at this assignment.
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WidgetTradeDepositBinding(rootView, tvAction, tvContent, tvTitle);
    }
    // Only the first missing view is reported. With tvAction absent, the message names tvAction
    // even if the other two are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
