/*
 * Binds the act_chart_hight_setting layout to typed view references through the same
 * inflate-then-bind path. inflate builds the tree against an optional parent, attaches it only
 * when asked, and bind resolves each required id under the root before the constructor runs. The
 * binding keeps the LinearLayout root, seven image views, the seek bar and two BoldTextView views.
 * The guidelines, the time sample image and the percent and title text views are required by bind
 * but not kept. An absent id stops binding with a NullPointerException that names it.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.EdgeAlignedSeekBar;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;

/**
 * All fields are final and set once, so an instance always holds the complete set of views that
 * bind found.
 */
public final class ActChartHightSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivChartBottomBuy;

  @NonNull
  public final ImageView ivChartBottomSample;

  @NonNull
  public final ImageView ivChartSample;

  @NonNull
  public final ImageView ivChildChartSample;

  @NonNull
  public final ImageView ivDashView;

  @NonNull
  public final ImageView ivIndicatorSample;

  @NonNull
  public final ImageView ivTopSample;

  @NonNull
  public final EdgeAlignedSeekBar seekBar;

  @NonNull
  public final BoldTextView tvConfirmSetting;

  @NonNull
  public final BoldTextView tvReloadDefault;

  /**
   * Assigns the views in argument order with no lookup; bind passes them in the same order as the
   * fields.
   */
  public ActChartHightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivChartBottomBuy, @NonNull ImageView ivChartBottomSample,
      @NonNull ImageView ivChartSample, @NonNull ImageView ivChildChartSample,
      @NonNull ImageView ivDashView, @NonNull ImageView ivIndicatorSample,
      @NonNull ImageView ivTopSample, @NonNull EdgeAlignedSeekBar seekBar,
      @NonNull BoldTextView tvConfirmSetting, @NonNull BoldTextView tvReloadDefault) {
    this.rootView = rootView;
    this.ivChartBottomBuy = ivChartBottomBuy;
    this.ivChartBottomSample = ivChartBottomSample;
    this.ivChartSample = ivChartSample;
    this.ivChildChartSample = ivChildChartSample;
    this.ivDashView = ivDashView;
    this.ivIndicatorSample = ivIndicatorSample;
    this.ivTopSample = ivTopSample;
    this.seekBar = seekBar;
    this.tvConfirmSetting = tvConfirmSetting;
    this.tvReloadDefault = tvReloadDefault;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChartHightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout params on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChartHightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so layout params come from parent while attaching stays under the
    // flag below.
    View root = inflater.inflate(R.layout.act_chart_hight_setting, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChartHightSettingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The guidelines are looked up first, so a layout without guidelineChart reports that id
      // even if other views are also absent.
      id = R.id.guidelineChart;
      Guideline guidelineChart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart == null) {
        break missingId;
      }

      id = R.id.guidelineChart100;
      Guideline guidelineChart100 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineChart100 == null) {
        break missingId;
      }

      id = R.id.ivChartBottomBuy;
      ImageView ivChartBottomBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivChartBottomBuy == null) {
        break missingId;
      }

      id = R.id.ivChartBottomSample;
      ImageView ivChartBottomSample = ViewBindings.findChildViewById(rootView, id);
      if (ivChartBottomSample == null) {
        break missingId;
      }

      id = R.id.ivChartSample;
      ImageView ivChartSample = ViewBindings.findChildViewById(rootView, id);
      if (ivChartSample == null) {
        break missingId;
      }

      id = R.id.ivChartTimeSample;
      ImageView ivChartTimeSample = ViewBindings.findChildViewById(rootView, id);
      if (ivChartTimeSample == null) {
        break missingId;
      }

      id = R.id.ivChildChartSample;
      ImageView ivChildChartSample = ViewBindings.findChildViewById(rootView, id);
      if (ivChildChartSample == null) {
        break missingId;
      }

      id = R.id.ivDashView;
      ImageView ivDashView = ViewBindings.findChildViewById(rootView, id);
      if (ivDashView == null) {
        break missingId;
      }

      id = R.id.ivIndicatorSample;
      ImageView ivIndicatorSample = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicatorSample == null) {
        break missingId;
      }

      id = R.id.ivTopSample;
      ImageView ivTopSample = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSample == null) {
        break missingId;
      }

      // The field is named seekBar but is found under R.id.seekBar1; renaming the layout id means
      // changing this lookup, not the field.
      id = R.id.seekBar1;
      EdgeAlignedSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tvChartHightTitle;
      TitleView2 tvChartHightTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartHightTitle == null) {
        break missingId;
      }

      id = R.id.tvConfirmSetting;
      // A view with this id but of a class other than BoldTextView throws ClassCastException at
      // this assignment, before the null check runs.
      BoldTextView tvConfirmSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmSetting == null) {
        break missingId;
      }

      id = R.id.tvDefaultPercent;
      TextView tvDefaultPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPercent == null) {
        break missingId;
      }

      id = R.id.tvEndPercent;
      TextView tvEndPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvEndPercent == null) {
        break missingId;
      }

      id = R.id.tvPercent100;
      TextView tvPercent100 = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent100 == null) {
        break missingId;
      }

      id = R.id.tvReloadDefault;
      BoldTextView tvReloadDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadDefault == null) {
        break missingId;
      }

      id = R.id.tvSartPercent;
      TextView tvSartPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvSartPercent == null) {
        break missingId;
      }

      // The root cast runs only once every lookup has succeeded, so a wrong root type shows up as
      // ClassCastException rather than as a missing-view error.
      return new ActChartHightSettingBinding((LinearLayout) rootView, ivChartBottomBuy,
          ivChartBottomSample, ivChartSample, ivChildChartSample, ivDashView, ivIndicatorSample,
          ivTopSample, seekBar, tvConfirmSetting, tvReloadDefault);
    }
    // Reached only through break, with id holding the last id tried; getResourceName turns it into
    // a readable resource name for the message. For example, a missing tvSartPercent is reported
    // after all seventeen earlier lookups have passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
