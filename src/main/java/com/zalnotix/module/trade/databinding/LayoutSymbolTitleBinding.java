/*
 * Binds the symbol title bar layout and exposes five required children as final fields: a click
 * area, the back image, the account type text, the swipe subtitle text and the title text. inflate
 * adds the layout's views directly into the given parent and binds that parent. bind can also be
 * called on any already-inflated view that holds these ids.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.SwipeTextView;
import com.zalnotix.module.trade.R;

public final class LayoutSymbolTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View clickView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final BoldTextView tvAccountType;

  @NonNull
  public final SwipeTextView tvSubTitle;

  @NonNull
  public final BoldTextView tvTitle;

  /**
   * Stores the views exactly as given without checks; bind is the path that makes sure none of
   * them is null.
   */
  public LayoutSymbolTitleBinding(@NonNull View rootView, @NonNull View clickView,
      @NonNull ImageView ivBack, @NonNull BoldTextView tvAccountType,
      @NonNull SwipeTextView tvSubTitle, @NonNull BoldTextView tvTitle) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.ivBack = ivBack;
    this.tvAccountType = tvAccountType;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null; a null parent fails fast with a NullPointerException named parent,
   * before any inflation happens.
   */
  @NonNull
  public static LayoutSymbolTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent means the parent, not a newly created view, is the root passed to bind
    // and returned by getRoot.
    inflater.inflate(R.layout.layout_symbol_title, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSymbolTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.clickView;
      View clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAccountType;
      BoldTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      SwipeTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed, in the order clickView, ivBack, tvAccountType,
      // tvSubTitle, tvTitle.
      return new LayoutSymbolTitleBinding(rootView, clickView, ivBack, tvAccountType, tvSubTitle,
          tvTitle);
    }
    // With id left on R.id.tvAccountType, for example, the message ends with that id's full
    // resource name, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
