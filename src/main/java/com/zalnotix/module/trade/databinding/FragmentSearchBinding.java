/*
 * Binds the search screen layout, whose root is a NestedScrollView holding a history group and
 * list with a clear button, a rank group, a tab indicator with a ViewPager2, a banner and a
 * discovery view. Both inflate methods feed bind, which finds each required child by id in a fixed
 * order. When a child is missing, bind throws NullPointerException naming the first one; otherwise
 * it builds the binding. The only state involved is the view tree itself, and its root is
 * reachable through two fields.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.NestedScrollableHost;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.widgets.SearchBannerView;
import com.zalnotix.module.trade.widgets.SearchDiscoveryView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Same object as nestedScrollView; both come from the root passed to bind.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group holds no children of its own; its visibility is applied to each view
   * it references.
   */
  @NonNull
  public final Group groupHistory;

  @NonNull
  public final Group groupRank;

  @NonNull
  public final ImageView ivHistoryClear;

  @NonNull
  public final MagicIndicator miTab;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Not a child lookup: bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SearchBannerView searchBanner;

  @NonNull
  public final SearchDiscoveryView searchDiscovery;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * rootView and nestedScrollView are separate parameters, but bind passes the same object for
   * both.
   */
  public FragmentSearchBinding(@NonNull NestedScrollView rootView,
      @NonNull Group groupHistory, @NonNull Group groupRank, @NonNull ImageView ivHistoryClear,
      @NonNull MagicIndicator miTab, @NonNull RecyclerView rvHistory,
      @NonNull NestedScrollView nestedScrollView, @NonNull SearchBannerView searchBanner,
      @NonNull SearchDiscoveryView searchDiscovery, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.groupHistory = groupHistory;
    this.groupRank = groupRank;
    this.ivHistoryClear = ivHistoryClear;
    this.miTab = miTab;
    this.rvHistory = rvHistory;
    this.nestedScrollView = nestedScrollView;
    this.searchBanner = searchBanner;
    this.searchDiscovery = searchDiscovery;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the layout root, not the parent, is returned and handed
    // to bind; the parent only supplies layout params, and attaching happens afterwards.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cslSearch, nstHost and tvHistory must exist but are not stored, so the layout has to keep
      // them for bind to succeed.
      id = R.id.cslSearch;
      ConstraintLayout cslSearch = ViewBindings.findChildViewById(rootView, id);
      if (cslSearch == null) {
        break missingId;
      }

      id = R.id.groupHistory;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.groupRank;
      Group groupRank = ViewBindings.findChildViewById(rootView, id);
      if (groupRank == null) {
        break missingId;
      }

      id = R.id.ivHistoryClear;
      ImageView ivHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.miTab;
      MagicIndicator miTab = ViewBindings.findChildViewById(rootView, id);
      if (miTab == null) {
        break missingId;
      }

      id = R.id.nstHost;
      // Looked up under the NestedScrollableHost type, so a view of another type at nstHost throws
      // ClassCastException instead of breaking out.
      NestedScrollableHost nstHost = ViewBindings.findChildViewById(rootView, id);
      if (nstHost == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a NestedScrollView
      // throws ClassCastException even if searchBanner or later views are missing; it leaves id
      // unchanged and produces no missing-view message.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.searchBanner;
      SearchBannerView searchBanner = ViewBindings.findChildViewById(rootView, id);
      if (searchBanner == null) {
        break missingId;
      }

      id = R.id.searchDiscovery;
      SearchDiscoveryView searchDiscovery = ViewBindings.findChildViewById(rootView, id);
      if (searchDiscovery == null) {
        break missingId;
      }

      id = R.id.tvHistory;
      BoldTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast again here; the result is the same object as nestedScrollView.
      return new FragmentSearchBinding((NestedScrollView) rootView, groupHistory, groupRank,
          ivHistoryClear, miTab, rvHistory, nestedScrollView, searchBanner, searchDiscovery,
          viewPager);
    }
    // id still holds the failed lookup's id, e.g. R.id.viewPager when only the pager is missing,
    // so its name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
