/*
 * Binds the act_gpt_analysis layout, whose root is a ConstraintLayout, and exposes the view under
 * R.id.barrierTop, a MagicIndicator and an RtlViewPager. The inflate overloads inflate the layout
 * and hand its root to bind. bind requires seven ids, from R.id.barrier to R.id.viewPager, to
 * resolve in order, and throws a NullPointerException naming the first one missing. Only after all
 * of them succeed does the constructor store the chosen views in final fields.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.ui.rtlviewpager.RtlViewPager;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActGptAnalysisBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view class may sit under R.id.barrierTop; it is a different
   * id from R.id.barrier, which bind expects to be a Barrier.
   */
  @NonNull
  public final View barrierTop;

  /**
   * Found under R.id.miTab, so the field name differs from the layout id.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final RtlViewPager viewPager;

  public ActGptAnalysisBinding(@NonNull ConstraintLayout rootView, @NonNull View barrierTop,
      @NonNull MagicIndicator tabIndicator, @NonNull RtlViewPager viewPager) {
    this.rootView = rootView;
    this.barrierTop = barrierTop;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGptAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGptAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root, not the parent, is returned; attaching is
    // done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_gpt_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGptAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierTop;
      View barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = R.id.ivGptAvatar;
      ImageView ivGptAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivGptAvatar == null) {
        break missingId;
      }

      // The cast to MagicIndicator happens on this assignment, so a different view class under
      // R.id.miTab throws ClassCastException here rather than failing the null check.
      id = R.id.miTab;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvGpt;
      ContentTextView tvGpt = ViewBindings.findChildViewById(rootView, id);
      if (tvGpt == null) {
        break missingId;
      }

      id = R.id.viewPager;
      RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActGptAnalysisBinding((ConstraintLayout) rootView, barrierTop, tabIndicator,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
