/*
 * Exposes the six radio buttons of a strategy type selector whose views are inflated directly into
 * a parent supplied by the caller. Unlike the other bindings, inflate attaches the layout to the
 * parent and then binds the parent itself, so the parent becomes the binding's root. bind checks
 * seven children in a fixed order, including a tab container it does not keep, and fails on the
 * first one that is absent.
 */
package com.zalnotix.module.information.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.information.R;

public final class WidgetStrategyTypeViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RadioButton allRadio;

  @NonNull
  public final RadioButton commoditiesRadio;

  @NonNull
  public final RadioButton cryptoRadio;

  @NonNull
  public final RadioButton forexRadio;

  @NonNull
  public final RadioButton indicesRadio;

  @NonNull
  public final RadioButton sharesRadio;

  public WidgetStrategyTypeViewBinding(@NonNull View rootView, @NonNull RadioButton allRadio,
      @NonNull RadioButton commoditiesRadio, @NonNull RadioButton cryptoRadio,
      @NonNull RadioButton forexRadio, @NonNull RadioButton indicesRadio,
      @NonNull RadioButton sharesRadio) {
    this.rootView = rootView;
    this.allRadio = allRadio;
    this.commoditiesRadio = commoditiesRadio;
    this.cryptoRadio = cryptoRadio;
    this.forexRadio = forexRadio;
    this.indicesRadio = indicesRadio;
    this.sharesRadio = sharesRadio;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStrategyTypeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not enforced at runtime, so a null parent is rejected here with a
    // named exception instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the required children are
    // then looked up under parent.
    inflater.inflate(R.layout.widget_strategy_type_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetStrategyTypeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in declaration order; for example, if both rbCrypto and rbShares are absent, the
    // exception names rbCrypto because the block exits at the first null.
    missingId: {
      id = R.id.rbAll;
      RadioButton allRadio = ViewBindings.findChildViewById(rootView, id);
      if (allRadio == null) {
        break missingId;
      }

      id = R.id.rbCommodities;
      RadioButton commoditiesRadio = ViewBindings.findChildViewById(rootView, id);
      if (commoditiesRadio == null) {
        break missingId;
      }

      id = R.id.rbCrypto;
      RadioButton cryptoRadio = ViewBindings.findChildViewById(rootView, id);
      if (cryptoRadio == null) {
        break missingId;
      }

      id = R.id.rbForex;
      RadioButton forexRadio = ViewBindings.findChildViewById(rootView, id);
      if (forexRadio == null) {
        break missingId;
      }

      id = R.id.rbIndices;
      RadioButton indicesRadio = ViewBindings.findChildViewById(rootView, id);
      if (indicesRadio == null) {
        break missingId;
      }

      id = R.id.rbShares;
      RadioButton sharesRadio = ViewBindings.findChildViewById(rootView, id);
      if (sharesRadio == null) {
        break missingId;
      }

      // rgTab must be present for binding to succeed, even though no field keeps it.
      id = R.id.rgTab;
      LinearLayout rgTab = ViewBindings.findChildViewById(rootView, id);
      if (rgTab == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so no cast can fail here, unlike the bindings whose
      // root has a fixed type.
      return new WidgetStrategyTypeViewBinding(rootView, allRadio, commoditiesRadio, cryptoRadio,
          forexRadio, indicesRadio, sharesRadio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
