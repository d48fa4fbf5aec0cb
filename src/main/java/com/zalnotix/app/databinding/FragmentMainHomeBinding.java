/*
 * Wraps the inflated fragment_main_home layout so callers reach its views through typed final
 * fields instead of repeated id lookups. A caller either uses inflate, which inflates the layout
 * and hands its root to bind, or calls bind directly on a view already inflated from that layout.
 * bind resolves each required child id in a fixed order. It stops at the first one it cannot find
 * and throws with that id's resource name, and it builds the instance through the constructor only
 * when all are present. The fields are final, so a built binding keeps pointing at the same view
 * tree.
 */
package com.zalnotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.app.main.widgets.HomeTitle;
import com.zalnotix.app.widgets.HomeGuideView;
import com.zalnotix.app.widgets.HomeNewComerActivityView;
import com.zalnotix.app.widgets.HomeOperationView;
import com.zalnotix.app.widgets.HomeOperationView2;
import com.zalnotix.mobile.R;
import com.zalnotix.module.core.widgets.LoginGuideView;
import com.zalnotix.module.core.widgets.MovedGroupView;
import com.zalnotix.module.core.widgets.ObservableNestedScrollView;
import com.zalnotix.module.trade.widgets.TradeSafeTipView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentMainHomeBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * was given, so the layout root must be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  /**
   * Filled from id clShadowBottomBg; several fields below also take names that differ from their
   * ids.
   */
  @NonNull
  public final ImageView shadowBottomBg;

  @NonNull
  public final FrameLayout calendarRoot;

  @NonNull
  public final FrameLayout forYouRoot;

  @NonNull
  public final ConstraintLayout oneDollarRoot;

  @NonNull
  public final ConstraintLayout recommendRoot;

  @NonNull
  public final ConstraintLayout riserFallerRoot;

  /**
   * Filled from id hgGuideView.
   */
  @NonNull
  public final HomeGuideView guideView;

  /**
   * Filled from id homeFloatView.
   */
  @NonNull
  public final MovedGroupView floatView;

  @NonNull
  public final HomeNewComerActivityView newComerActivityView;

  @NonNull
  public final HomeOperationView operationView;

  @NonNull
  public final HomeOperationView2 operationView2;

  @NonNull
  public final HomeTitle homeTitle;

  /**
   * Binding for the included announcement layout, built in bind from the view with id
   * llAnnounceRoot rather than stored as a plain view.
   */
  @NonNull
  public final IncludeHomeAnnouncementBinding announcementBinding;

  @NonNull
  public final LoginGuideView loginGuideView;

  /**
   * Filled from id nsvScrollView.
   */
  @NonNull
  public final ObservableNestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  /**
   * Filled from id view_shadow.
   */
  @NonNull
  public final View shadowView;

  /**
   * Stores the given views unchanged and checks none of them; bind is the caller that has already
   * ensured each one is non-null.
   */
  public FragmentMainHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView shadowBottomBg,
      @NonNull FrameLayout calendarRoot, @NonNull FrameLayout forYouRoot,
      @NonNull ConstraintLayout oneDollarRoot, @NonNull ConstraintLayout recommendRoot,
      @NonNull ConstraintLayout riserFallerRoot, @NonNull HomeGuideView guideView,
      @NonNull MovedGroupView floatView, @NonNull HomeNewComerActivityView newComerActivityView,
      @NonNull HomeOperationView operationView, @NonNull HomeOperationView2 operationView2,
      @NonNull HomeTitle homeTitle, @NonNull IncludeHomeAnnouncementBinding announcementBinding,
      @NonNull LoginGuideView loginGuideView, @NonNull ObservableNestedScrollView scrollView,
      @NonNull SmartRefreshLayout swipeRefreshLayout, @NonNull View shadowView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.shadowBottomBg = shadowBottomBg;
    this.calendarRoot = calendarRoot;
    this.forYouRoot = forYouRoot;
    this.oneDollarRoot = oneDollarRoot;
    this.recommendRoot = recommendRoot;
    this.riserFallerRoot = riserFallerRoot;
    this.guideView = guideView;
    this.floatView = floatView;
    this.newComerActivityView = newComerActivityView;
    this.operationView = operationView;
    this.operationView2 = operationView2;
    this.homeTitle = homeTitle;
    this.announcementBinding = announcementBinding;
    this.loginGuideView = loginGuideView;
    this.scrollView = scrollView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container; this is the same as
    // the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when a parent is given. The parent still supplies the
    // root's layout params, and inflate would return the parent rather than the layout root if it
    // attached, so attaching is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      // Precondition: a parent must be passed whenever attachToParent is true, otherwise this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root of this layout, because the lookups search only rootView's
   * descendants and the root itself is cast to RelativeLayout.
   */
  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Labelled block: a failed lookup breaks out to the throw after it, and only a run in which
    // every lookup succeeds reaches the return.
    missingId: {
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.barrierHomeOperation;
      Barrier barrierHomeOperation = ViewBindings.findChildViewById(rootView, id);
      if (barrierHomeOperation == null) {
        break missingId;
      }

      id = R.id.clShadowBottomBg;
      ImageView shadowBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottomBg == null) {
        break missingId;
      }

      id = R.id.ctlRoot;
      ConstraintLayout ctlRoot = ViewBindings.findChildViewById(rootView, id);
      if (ctlRoot == null) {
        break missingId;
      }

      id = R.id.flCalendarRoot;
      FrameLayout calendarRoot = ViewBindings.findChildViewById(rootView, id);
      if (calendarRoot == null) {
        break missingId;
      }

      id = R.id.flForYouRoot;
      FrameLayout forYouRoot = ViewBindings.findChildViewById(rootView, id);
      if (forYouRoot == null) {
        break missingId;
      }

      id = R.id.flOneDollarRoot;
      ConstraintLayout oneDollarRoot = ViewBindings.findChildViewById(rootView, id);
      if (oneDollarRoot == null) {
        break missingId;
      }

      id = R.id.flRecommendRoot;
      ConstraintLayout recommendRoot = ViewBindings.findChildViewById(rootView, id);
      if (recommendRoot == null) {
        break missingId;
      }

      id = R.id.flRiserFallerRoot;
      ConstraintLayout riserFallerRoot = ViewBindings.findChildViewById(rootView, id);
      if (riserFallerRoot == null) {
        break missingId;
      }

      id = R.id.hgGuideView;
      HomeGuideView guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.homeFloatView;
      MovedGroupView floatView = ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = R.id.homeNewComerActivityView;
      HomeNewComerActivityView newComerActivityView = ViewBindings.findChildViewById(rootView, id);
      if (newComerActivityView == null) {
        break missingId;
      }

      id = R.id.homeOperationView;
      HomeOperationView operationView = ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.homeOperationView2;
      HomeOperationView2 operationView2 = ViewBindings.findChildViewById(rootView, id);
      if (operationView2 == null) {
        break missingId;
      }

      // The cast comes after the first fourteen lookups, so a missing earlier id is reported as a
      // missing view before a wrong root type can raise ClassCastException.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.htHomeTitle;
      HomeTitle homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.llAnnounceRoot;
      View llAnnounceRoot = ViewBindings.findChildViewById(rootView, id);
      if (llAnnounceRoot == null) {
        break missingId;
      }
      // The found view is handed to the included layout's own binding class, and the result
      // becomes the announcementBinding field.
      IncludeHomeAnnouncementBinding announcementBinding = IncludeHomeAnnouncementBinding.bind(llAnnounceRoot);

      id = R.id.loginGuideView;
      LoginGuideView loginGuideView = ViewBindings.findChildViewById(rootView, id);
      if (loginGuideView == null) {
        break missingId;
      }

      id = R.id.nsvScrollView;
      ObservableNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.stvSafetyTipView;
      TradeSafeTipView stvSafetyTipView = ViewBindings.findChildViewById(rootView, id);
      if (stvSafetyTipView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; arguments follow the constructor's
      // order, with ids mapped to field names, e.g. view_shadow becomes shadowView.
      return new FragmentMainHomeBinding(rootView2, bannerView, shadowBottomBg,
          calendarRoot, forYouRoot, oneDollarRoot, recommendRoot, riserFallerRoot, guideView,
          floatView, newComerActivityView, operationView, operationView2, homeTitle,
          announcementBinding, loginGuideView, scrollView, swipeRefreshLayout, viewShadow);
    }
    // Worked case: if banner_view is found but barrierHomeOperation is not, id still holds
    // R.id.barrierHomeOperation, and getResourceName gives its full name in the form
    // package:id/barrierHomeOperation, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller never gets a partly built binding; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
