/*
 * Binds the frg_for_you layout: a LinearLayout root with a loading layout, a list, a description,
 * a bold title and a "view more" text view. bind checks one more child than the class stores:
 * cslHeader must exist, but no field holds it. The constructor receives only the five children
 * plus the root. As in the sibling bindings, both inflate methods delegate to bind, and bind
 * reports the first missing child by resource name.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.information.R;

public final class FrgForYouBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final BoldTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvViewMore;

  public FrgForYouBinding(@NonNull LinearLayout rootView, @NonNull LoadingLayout loadingLayout,
      @NonNull RecyclerView rvList, @NonNull TextView tvDesc, @NonNull BoldTextView tvTitle,
      @NonNull AppCompatTextView tvViewMore) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.rvList = rvList;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgForYouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgForYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent when one is given; attaching is deferred to addView, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.frg_for_you, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgForYouBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // cslHeader is checked first, so a layout without it fails before any other child is looked
      // at. Once found, it is not kept.
      id = R.id.cslHeader;
      ConstraintLayout cslHeader = ViewBindings.findChildViewById(rootView, id);
      if (cslHeader == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // This cast runs after cslHeader and loadingLayout are found. A root that is not a
      // LinearLayout therefore throws ClassCastException here, before rvList is checked.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvViewMore;
      AppCompatTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // The constructor receives the cast root, not the raw View, so the rootView field is already
      // typed.
      return new FrgForYouBinding(rootView1, loadingLayout, rvList, tvDesc, tvTitle, tvViewMore);
    }
    // For example, a layout lacking tvDesc passes the first three checks, leaves id at
    // R.id.tvDesc, and throws with that child's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
