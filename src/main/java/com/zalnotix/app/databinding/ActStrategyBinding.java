/*
 * Holds typed references to the views of the act_strategy layout: a LinearLayout root, a
 * MagicIndicator found under the id miTab and exposed as tabIndicator, and a ViewPager2. Callers
 * either inflate the layout through an inflate overload or bind an existing view, and both paths
 * end in bind, which throws if a required child is missing.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotix.mobile.R;
import com.zalnotix.module.core.widgets.TitleView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActStrategyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ViewPager2 viewPager;

  public ActStrategyBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabIndicator, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false so the parent only supplies layout
    // parameters, then added by hand; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActStrategyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a failed search breaks out with id naming the missing view.
    // For example, if miTab is found but titleView is not, the exception names titleView.
    missingId: {
      id = R.id.miTab;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      // titleView must exist for binding to succeed, even though no field keeps it.
      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails with ClassCastException
      // rather than the missing-view exception.
      return new ActStrategyBinding((LinearLayout) rootView, tabIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
