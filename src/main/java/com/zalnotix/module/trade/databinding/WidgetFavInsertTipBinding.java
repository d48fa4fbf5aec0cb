/*
 * Binds the widget_fav_insert_tip layout, inflating its children into a supplied parent that then
 * serves as the root. bind requires ivClose, rlContent and tvGuide in that order but keeps only
 * ivClose. A missing view stops binding with its resource name.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetFavInsertTipBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivClose;

  public WidgetFavInsertTipBinding(@NonNull View rootView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Attaches the inflated children to parent and binds parent; a null parent fails with a
   * NullPointerException naming "parent".
   */
  @NonNull
  public static WidgetFavInsertTipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_fav_insert_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFavInsertTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The assignment casts the found view, so an rlContent that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // rlContent and tvGuide have been confirmed present but are dropped here, leaving ivClose as
      // the only child field.
      return new WidgetFavInsertTipBinding(rootView, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
