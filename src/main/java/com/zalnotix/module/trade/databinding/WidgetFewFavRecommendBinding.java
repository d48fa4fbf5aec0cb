/*
 * Binds the widget_few_fav_recommend layout, inflating its children into a supplied parent that
 * becomes the root. bind looks up five required views in order and keeps four of them, including a
 * RecyclerView and three text views. The first absent view aborts binding with a
 * NullPointerException that carries that view's resource name.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.DrawableTextView;
import com.zalnotix.module.trade.R;

public final class WidgetFewFavRecommendBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Bound from the layout id recycler_view; the field name differs from the id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DrawableTextView tvNeverRecommend;

  @NonNull
  public final BoldTextView tvOneKeyAdd;

  @NonNull
  public final DrawableTextView tvRecommendNext;

  public WidgetFewFavRecommendBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerView, @NonNull DrawableTextView tvNeverRecommend,
      @NonNull BoldTextView tvOneKeyAdd, @NonNull DrawableTextView tvRecommendNext) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvNeverRecommend = tvNeverRecommend;
    this.tvOneKeyAdd = tvOneKeyAdd;
    this.tvRecommendNext = tvRecommendNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates into parent and binds parent, so getRoot returns the caller's parent. The null check
   * rejects a null parent up front with a NullPointerException naming "parent".
   */
  @NonNull
  public static WidgetFewFavRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.widget_few_fav_recommend, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetFewFavRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error text: recycler_view, tvNeverRecommend, tvOneKeyAdd,
    // tvRecommendLabel, then tvRecommendNext. If tvOneKeyAdd and tvRecommendNext are both absent,
    // only tvOneKeyAdd is reported.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNeverRecommend;
      DrawableTextView tvNeverRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvNeverRecommend == null) {
        break missingId;
      }

      id = R.id.tvOneKeyAdd;
      BoldTextView tvOneKeyAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKeyAdd == null) {
        break missingId;
      }

      // tvRecommendLabel is required to exist but is not handed to the constructor, so callers
      // cannot reach it through this binding.
      id = R.id.tvRecommendLabel;
      BoldTextView tvRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendLabel == null) {
        break missingId;
      }

      id = R.id.tvRecommendNext;
      DrawableTextView tvRecommendNext = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendNext == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, with tvRecommendLabel skipped.
      return new WidgetFewFavRecommendBinding(rootView, recyclerView, tvNeverRecommend, tvOneKeyAdd,
          tvRecommendNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
