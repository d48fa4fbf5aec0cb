/*
 * Inflates frag_rank_types and binds a MagicIndicator and a ViewPager2 under a LinearLayout root.
 * Callers use inflate, which passes the inflated root to bind, or call bind on a view inflated
 * elsewhere. bind requires miTab before viewPager and throws on the first one that is absent.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotix.module.trade.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragRankTypesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This binding does not link the indicator to viewPager; any pairing between them is left to the
   * code that uses the fields.
   */
  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final ViewPager2 viewPager;

  public FragRankTypesBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator miTab,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.miTab = miTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragRankTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because a true flag leads to
   * parent.addView after inflation.
   */
  @NonNull
  public static FragRankTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_rank_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragRankTypesBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.miTab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragRankTypesBinding((LinearLayout) rootView, miTab, viewPager);
    }
    // If both views are absent, the message names only miTab, because the lookups stop at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
