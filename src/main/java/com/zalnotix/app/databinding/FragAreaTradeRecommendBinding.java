/*
 * Binds the recommendation section layout, whose children include three included layouts that each
 * get their own binding object. bind finds each included view by ID and hands it to that nested
 * binding's bind. A view missing inside an included layout is therefore reported by the nested
 * bind, not here. The root is stored twice, as rootView and as containerLayout, and both point to
 * the same ConstraintLayout.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;

public final class FragAreaTradeRecommendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  /**
   * Bindings for included layouts. Their own fields give access to the views inside each included
   * layout.
   */
  @NonNull
  public final ItemHomeRecommendSingleRowBinding endRecommendOne;

  @NonNull
  public final ItemHomeRecommendSingleRowBinding endRecommendTwo;

  @NonNull
  public final ItemHomeRecommendDoubleRowBinding startRecommend;

  @NonNull
  public final BoldTextView headTitle;

  public FragAreaTradeRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerLayout,
      @NonNull ItemHomeRecommendSingleRowBinding endRecommendOne,
      @NonNull ItemHomeRecommendSingleRowBinding endRecommendTwo,
      @NonNull ItemHomeRecommendDoubleRowBinding startRecommend, @NonNull BoldTextView headTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.endRecommendOne = endRecommendOne;
    this.endRecommendTwo = endRecommendTwo;
    this.startRecommend = startRecommend;
    this.headTitle = headTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragAreaTradeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragAreaTradeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_area_trade_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragAreaTradeRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even before any missing children are checked.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.endRecommend1;
      View endRecommend1 = ViewBindings.findChildViewById(rootView, id);
      if (endRecommend1 == null) {
        break missingId;
      }
      // The nested bind may itself throw if the included view lacks one of its required children.
      // That exception escapes directly and does not pass through the error path at the end of
      // this method.
      ItemHomeRecommendSingleRowBinding endRecommendOne = ItemHomeRecommendSingleRowBinding.bind(endRecommend1);

      id = R.id.endRecommend2;
      View endRecommend2 = ViewBindings.findChildViewById(rootView, id);
      if (endRecommend2 == null) {
        break missingId;
      }
      ItemHomeRecommendSingleRowBinding endRecommendTwo = ItemHomeRecommendSingleRowBinding.bind(endRecommend2);

      id = R.id.startRecommend;
      View startRecommend = ViewBindings.findChildViewById(rootView, id);
      if (startRecommend == null) {
        break missingId;
      }
      // Unlike the two end entries, this included view is bound with
      // ItemHomeRecommendDoubleRowBinding, so the layout under startRecommend must hold the
      // children that type requires.
      ItemHomeRecommendDoubleRowBinding startRecommendBinding = ItemHomeRecommendDoubleRowBinding.bind(startRecommend);

      id = R.id.tvHeadTitle;
      BoldTextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      return new FragAreaTradeRecommendBinding((ConstraintLayout) rootView, containerLayout,
          endRecommendOne, endRecommendTwo, startRecommendBinding, headTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
