/*
 * Gives typed access to the country picker layout's confirm button, country list, search field and
 * toolbar, with the root as a LinearLayout. inflate builds the layout without attaching it, adds
 * the root to the parent only when asked, then hands the root to bind. bind looks up each child by
 * id in a fixed order: button, list, search field, toolbar. The first id that finds no view ends
 * the lookup with a NullPointerException naming that id's resource name. When all four are found,
 * the root is cast to LinearLayout and the binding is built.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSPrimaryButton;
import com.ixrevan.sns.core.widget.SNSTextInputLayout;
import com.ixrevan.sns.core.widget.SNSToolbarView;

/**
 * Typed references to the views of the country picker: toolbar, search field, list and confirm
 * button.
 */
public final class CountryPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SNSPrimaryButton confirmButton;

  @NonNull
  public final RecyclerView countryList;

  @NonNull
  public final SNSTextInputLayout searchInput;

  @NonNull
  public final SNSToolbarView toolbar;

  public CountryPickerBinding(@NonNull LinearLayout rootView, @NonNull SNSPrimaryButton confirmButton,
      @NonNull RecyclerView countryList, @NonNull SNSTextInputLayout searchInput,
      @NonNull SNSToolbarView toolbar) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countryList = countryList;
    this.searchInput = searchInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand means bind always gets the
    // inflated root, not the parent. A true attachToParent needs a non-null parent, or addView
    // fails.
    View root = inflater.inflate(R.layout.sns_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryPickerBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so it still holds the last id tried when a break
    // leaves the block. The message below can then name the missing view: with no list present, it
    // reports the resource name of sns_list.
    int id;
    missingId: {
      id = R.id.sns_primary_button;
      SNSPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.sns_list;
      RecyclerView countryList = ViewBindings.findChildViewById(rootView, id);
      if (countryList == null) {
        break missingId;
      }

      id = R.id.sns_search;
      SNSTextInputLayout searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.sns_toolbar;
      SNSToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. A root that is not a LinearLayout fails
      // here with a ClassCastException.
      return new CountryPickerBinding((LinearLayout) rootView, confirmButton, countryList,
          searchInput, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
