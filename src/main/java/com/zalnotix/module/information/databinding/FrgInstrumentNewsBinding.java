/*
 * Binds the frg_instrument_news layout, which holds a summary section and a news section under a
 * LinearLayout root. bind checks eleven child ids in order and stops at the first that is missing.
 * Six of those children are only checked for presence and are not kept: ivGptLogo, llGptCardBg,
 * llGptCardStroke, tvGptTitle, tvInformationTitle and tvNewsViewMore. The root is exposed twice,
 * as rootView and as llContent. Both inflate methods end in bind, so every binding instance has
 * passed all eleven checks.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.information.R;

public final class FrgInstrumentNewsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout llGptSection;

  @NonNull
  public final LinearLayout llNewsSection;

  @NonNull
  public final LinearLayout llNewsViewMore;

  @NonNull
  public final TextView llViewMore;

  /**
   * bind fills this with the same object as rootView, so changes made through either field affect
   * the same view.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvNews;

  @NonNull
  public final ContentTextView tvAiSummary;

  public FrgInstrumentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout llGptSection, @NonNull LinearLayout llNewsSection,
      @NonNull LinearLayout llNewsViewMore, @NonNull TextView llViewMore,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rvNews,
      @NonNull ContentTextView tvAiSummary) {
    this.rootView = rootView;
    this.llGptSection = llGptSection;
    this.llNewsSection = llNewsSection;
    this.llNewsViewMore = llNewsViewMore;
    this.llViewMore = llViewMore;
    this.llContent = llContent;
    this.rvNews = rvNews;
    this.tvAiSummary = tvAiSummary;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgInstrumentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgInstrumentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it afterwards, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.frg_instrument_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgInstrumentNewsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // The first three checks cover views that the binding does not store. A layout without
      // ivGptLogo, llGptCardBg or llGptCardStroke is still rejected, even though no field would
      // use them.
      id = R.id.ivGptLogo;
      ImageView ivGptLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGptLogo == null) {
        break missingId;
      }

      id = R.id.llGptCardBg;
      // Looked up as a plain View, so any view type with this id passes the check.
      View llGptCardBg = ViewBindings.findChildViewById(rootView, id);
      if (llGptCardBg == null) {
        break missingId;
      }

      id = R.id.llGptCardStroke;
      View llGptCardStroke = ViewBindings.findChildViewById(rootView, id);
      if (llGptCardStroke == null) {
        break missingId;
      }

      id = R.id.llGptSection;
      ConstraintLayout llGptSection = ViewBindings.findChildViewById(rootView, id);
      if (llGptSection == null) {
        break missingId;
      }

      id = R.id.llNewsSection;
      LinearLayout llNewsSection = ViewBindings.findChildViewById(rootView, id);
      if (llNewsSection == null) {
        break missingId;
      }

      id = R.id.llNewsViewMore;
      LinearLayout llNewsViewMore = ViewBindings.findChildViewById(rootView, id);
      if (llNewsViewMore == null) {
        break missingId;
      }

      id = R.id.llViewMore;
      TextView llViewMore = ViewBindings.findChildViewById(rootView, id);
      if (llViewMore == null) {
        break missingId;
      }

      // The root is cast midway through the checks. A root of the wrong type throws
      // ClassCastException only if the first seven children were all present.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.rvNews;
      RecyclerView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.tvAiSummary;
      ContentTextView tvAiSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvAiSummary == null) {
        break missingId;
      }

      // tvGptTitle, tvInformationTitle and tvNewsViewMore are the last three checks, and none of
      // them is passed to the constructor.
      id = R.id.tvGptTitle;
      BoldTextView tvGptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGptTitle == null) {
        break missingId;
      }

      id = R.id.tvInformationTitle;
      BoldTextView tvInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInformationTitle == null) {
        break missingId;
      }

      id = R.id.tvNewsViewMore;
      TextView tvNewsViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsViewMore == null) {
        break missingId;
      }

      // rootView1 is passed in two places: once as rootView and once as llContent.
      return new FrgInstrumentNewsBinding(rootView1, llGptSection, llNewsSection, llNewsViewMore,
          llViewMore, rootView1, rvNews, tvAiSummary);
    }
    // For example, if only tvNewsViewMore is missing, all ten earlier checks pass and the message
    // names that last id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
