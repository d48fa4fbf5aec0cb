/*
 * Binds the frg_discover layout, which holds a MovedGroupConstraintView, a MagicIndicator tab
 * strip and a ViewPager2. bind finds each of these three children by id and exits to the throw at
 * the first one missing. Otherwise it wraps them together with the root cast to ConstraintLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotix.mobile.R;
import com.zalnotix.module.core.widgets.MovedGroupConstraintView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FrgDiscoverBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MovedGroupConstraintView flowOperationView;

  /**
   * Filled from id miTab; the field name differs from the id.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public FrgDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull MovedGroupConstraintView flowOperationView, @NonNull MagicIndicator tabIndicator,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flowOperationView = flowOperationView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that bind gets the layout root and not the parent; a requested
    // attach happens through addView below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.frg_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgDiscoverBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each null result jumps past the return to the throw, with id still naming the view that was
    // not found.
    missingId: {
      id = R.id.flowOperationView;
      MovedGroupConstraintView flowOperationView = ViewBindings.findChildViewById(rootView, id);
      if (flowOperationView == null) {
        break missingId;
      }

      id = R.id.miTab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with all three children present; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FrgDiscoverBinding((ConstraintLayout) rootView, flowOperationView, miTab,
          viewPager);
    }
    // For a layout missing viewPager, the first two lookups pass, id is R.id.viewPager, and that
    // id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
