/*
 * Wraps the instrument notice layout: an arrow image with a covering view, an alert icon, a
 * content text and a count text. bind resolves the five children in a fixed order and stops at the
 * first one missing, reporting its resource name in a NullPointerException. inflate adds the
 * layout to a parent and binds through that parent, so getRoot returns the parent passed in.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class WidgetInstrumentNoticeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as a plain View, so any view class may carry this id in the layout without a cast
   * failing.
   */
  @NonNull
  public final View ivArrowCover;

  @NonNull
  public final ImageView ivNoticeAlert;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  public WidgetInstrumentNoticeBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull View ivArrowCover, @NonNull ImageView ivNoticeAlert, @NonNull TextView tvContent,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrowCover = ivArrowCover;
    this.ivNoticeAlert = ivNoticeAlert;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInstrumentNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break straight to the throw below, and reaching
    // the return means all five views were found. For example, if ivNoticeAlert is absent, the
    // message names ivNoticeAlert, and tvContent and tvCount are never looked up.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivArrowCover;
      View ivArrowCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCover == null) {
        break missingId;
      }

      id = R.id.ivNoticeAlert;
      ImageView ivNoticeAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivNoticeAlert == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new WidgetInstrumentNoticeBinding(rootView, ivArrow, ivArrowCover, ivNoticeAlert,
          tvContent, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetInstrumentNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_instrument_notice, parent);
    return bind(parent);
  }
}
