/*
 * Builds a view binding for R.layout.fragment_instrument_strategy. inflate creates the tree, and
 * bind casts the RelativeLayout root and looks up an InstrumentStrategyView and a SymbolGPTView.
 * The root and both children are then stored in a new binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.InstrumentStrategyView;
import com.zalnotix.module.trade.widgets.SymbolGPTView;

/**
 * Holds the root twice, as rootView and as container, together with the two required children.
 */
public final class FragmentInstrumentStrategyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Not a child lookup: bind stores the cast root here, so container and rootView are the same
   * object.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final InstrumentStrategyView strategyView;

  @NonNull
  public final SymbolGPTView symbolGptView;

  public FragmentInstrumentStrategyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull InstrumentStrategyView strategyView,
      @NonNull SymbolGPTView symbolGptView) {
    this.rootView = rootView;
    this.container = container;
    this.strategyView = strategyView;
    this.symbolGptView = symbolGptView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstrumentStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstrumentStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching happens below. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_instrument_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstrumentStrategyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any id is set, so a root of the wrong type throws ClassCastException
      // rather than the missing-view exception.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.strategyView;
      InstrumentStrategyView strategyView = ViewBindings.findChildViewById(rootView, id);
      if (strategyView == null) {
        break missingId;
      }

      id = R.id.symbolGptView;
      SymbolGPTView symbolGptView = ViewBindings.findChildViewById(rootView, id);
      if (symbolGptView == null) {
        break missingId;
      }

      return new FragmentInstrumentStrategyBinding((RelativeLayout) rootView, container,
          strategyView, symbolGptView);
    }
    // id holds whichever of the two lookups failed, so the message names strategyView or
    // symbolGptView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
