/*
 * Binds the instrument status layout: a status image, the rlMarketClose constraint layout and two
 * status texts. bind fetches the four children in declaration order and builds the holder only
 * when all are present. Any miss throws a NullPointerException naming the missing id. inflate
 * inserts the layout into the given parent and then binds that parent, so rootView is the
 * container the caller supplied.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetInstrumentStatusBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ConstraintLayout rlMarketClose;

  @NonNull
  public final TextView tvStatusTime;

  @NonNull
  public final TextView tvStatusTop;

  public WidgetInstrumentStatusBinding(@NonNull View rootView, @NonNull ImageView ivStatus,
      @NonNull ConstraintLayout rlMarketClose, @NonNull TextView tvStatusTime,
      @NonNull TextView tvStatusTop) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.rlMarketClose = rlMarketClose;
    this.tvStatusTime = tvStatusTime;
    this.tvStatusTop = tvStatusTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInstrumentStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rlMarketClose;
      // findChildViewById is generic in its return type. If the view with this id is not a
      // ConstraintLayout, this assignment fails with a ClassCastException instead of the
      // missing-id exception.
      ConstraintLayout rlMarketClose = ViewBindings.findChildViewById(rootView, id);
      if (rlMarketClose == null) {
        break missingId;
      }

      id = R.id.tvStatusTime;
      TextView tvStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTime == null) {
        break missingId;
      }

      id = R.id.tvStatusTop;
      TextView tvStatusTop = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTop == null) {
        break missingId;
      }

      return new WidgetInstrumentStatusBinding(rootView, ivStatus, rlMarketClose, tvStatusTime,
          tvStatusTop);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message ends
    // in ":id/tvStatusTime" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetInstrumentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_instrument_status, parent);
    return bind(parent);
  }
}
