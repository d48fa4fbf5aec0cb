/*
 * Holds typed references to the views of the act_tec_indicator layout: a tab indicator, a
 * RadioGroup with three RadioButtons and a ViewPager2 under a LinearLayout root. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each required child in a
 * fixed order and throws on the first one missing.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotix.mobile.R;
import com.zalnotix.module.core.widgets.TitleView2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActTecIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up in bind under the id miTab, not under a name matching the field.
   */
  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final RadioButton radioAll;

  @NonNull
  public final RadioButton radioDown;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioUp;

  @NonNull
  public final ViewPager2 viewPager;

  public ActTecIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator tabIndicator, @NonNull RadioButton radioAll,
      @NonNull RadioButton radioDown, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioUp, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.radioAll = radioAll;
    this.radioDown = radioDown;
    this.radioGroup = radioGroup;
    this.radioUp = radioUp;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTecIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTecIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters; the root is then
    // added by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_tec_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTecIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order miTab, radioAll, radioDown, radioGroup, radioUp, titleView,
    // viewPager, and id holds the id being searched. If radioDown is absent, radioAll is found and
    // the message names radioDown.
    missingId: {
      id = R.id.miTab;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.radioAll;
      RadioButton radioAll = ViewBindings.findChildViewById(rootView, id);
      if (radioAll == null) {
        break missingId;
      }

      id = R.id.radioDown;
      RadioButton radioDown = ViewBindings.findChildViewById(rootView, id);
      if (radioDown == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioUp;
      RadioButton radioUp = ViewBindings.findChildViewById(rootView, id);
      if (radioUp == null) {
        break missingId;
      }

      // titleView is required here but not kept in a field.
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

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ActTecIndicatorBinding((LinearLayout) rootView, tabIndicator, radioAll,
          radioDown, radioGroup, radioUp, viewPager);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
