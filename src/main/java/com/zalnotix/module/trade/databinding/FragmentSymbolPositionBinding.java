/*
 * Binds the fragment_symbol_position layout, a ConstraintLayout root with four required children,
 * to typed fields. inflate turns the layout resource into views and passes the root to bind, which
 * builds the binding only when all four children are found. Otherwise bind throws, naming the
 * first absent ID. getRoot returns the root for display.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.ui.rtlviewpager.RtlViewPager;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.trade.R;

public final class FragmentSymbolPositionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RectTabLayout dtlTab;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final BoldTextView tvSymbol;

  @NonNull
  public final RtlViewPager vpSymbolPosition;

  /**
   * Stores the root and the four children as given; bind is the path that checks that they exist.
   */
  public FragmentSymbolPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RectTabLayout dtlTab, @NonNull ImageView ivClose, @NonNull BoldTextView tvSymbol,
      @NonNull RtlViewPager vpSymbolPosition) {
    this.rootView = rootView;
    this.dtlTab = dtlTab;
    this.ivClose = ivClose;
    this.tvSymbol = tvSymbol;
    this.vpSymbolPosition = vpSymbolPosition;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSymbolPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSymbolPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root itself reaches bind and parent only supplies layout
    // params. When attachToParent is true, the root is added by hand, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_symbol_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSymbolPositionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Success returns inside the block; any break falls through to the throw with id set to the
    // lookup that failed. For example, an absent ivClose after dtlTab is found leaves id at
    // R.id.ivClose.
    missingId: {
      id = R.id.dtlTab;
      RectTabLayout dtlTab = ViewBindings.findChildViewById(rootView, id);
      if (dtlTab == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      BoldTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.vpSymbolPosition;
      RtlViewPager vpSymbolPosition = ViewBindings.findChildViewById(rootView, id);
      if (vpSymbolPosition == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view error.
      return new FragmentSymbolPositionBinding((ConstraintLayout) rootView, dtlTab, ivClose,
          tvSymbol, vpSymbolPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
