/*
 * Turns the act_select_open_live layout into typed view references. Both inflate overloads build
 * the view tree and then hand it to bind. bind checks each required child id in a fixed order,
 * casts the root to a RelativeLayout, and passes the root and fifteen children to the constructor,
 * which stores them in final fields. Because every route to an instance goes through bind, no
 * instance exists unless every checked view was found. getRoot returns the same RelativeLayout
 * that the fields point into.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.GPSPositionView;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.CountrySelectView;
import com.zalnotix.module.user.widgets.InvitationCodeView;

public final class ActSelectOpenLiveBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CheckBox chbNotUs;

  @NonNull
  public final CheckBox chbPolicy;

  @NonNull
  public final CheckBox chbSameCountry;

  @NonNull
  public final CountrySelectView csSelectCountry;

  @NonNull
  public final CountrySelectView csSelectNationality;

  @NonNull
  public final GPSPositionView gpsView;

  @NonNull
  public final InvitationCodeView icvInvitation;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNotUs;

  @NonNull
  public final TextView tvNotUsError;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvSameCountry;

  @NonNull
  public final TitleView2 tvTitle;

  /**
   * Only stores the references and checks nothing. bind is the path that confirms each view exists
   * and comes from the root's tree before it calls this constructor.
   */
  public ActSelectOpenLiveBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chbNotUs,
      @NonNull CheckBox chbPolicy, @NonNull CheckBox chbSameCountry,
      @NonNull CountrySelectView csSelectCountry, @NonNull CountrySelectView csSelectNationality,
      @NonNull GPSPositionView gpsView, @NonNull InvitationCodeView icvInvitation,
      @NonNull TextView tvAgree, @NonNull TextView tvCurrency, @NonNull TextView tvNext,
      @NonNull TextView tvNotUs, @NonNull TextView tvNotUsError, @NonNull TextView tvPolicy,
      @NonNull TextView tvSameCountry, @NonNull TitleView2 tvTitle) {
    this.rootView = rootView;
    this.chbNotUs = chbNotUs;
    this.chbPolicy = chbPolicy;
    this.chbSameCountry = chbSameCountry;
    this.csSelectCountry = csSelectCountry;
    this.csSelectNationality = csSelectNationality;
    this.gpsView = gpsView;
    this.icvInvitation = icvInvitation;
    this.tvAgree = tvAgree;
    this.tvCurrency = tvCurrency;
    this.tvNext = tvNext;
    this.tvNotUs = tvNotUs;
    this.tvNotUsError = tvNotUsError;
    this.tvPolicy = tvPolicy;
    this.tvSameCountry = tvSameCountry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectOpenLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectOpenLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout parameters that fit it. Attach is
    // false so this call returns the inflated root itself rather than the parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.act_select_open_live, parent, false);
    // Attaching is done here by hand, after inflation. When attachToParent is true the parent must
    // not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectOpenLiveBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // id is set before every lookup, so when a break leaves this block it still holds the id that
    // failed. For example, if the first five lookups succeed and gpsView is absent, id is
    // R.id.gpsView when control reaches the message below.
    missingId: {
      id = R.id.chbNotUs;
      // findChildViewById returns the match cast to the declared type. A layout that puts a
      // different widget class under this id therefore fails with ClassCastException on
      // assignment, not with the missing-view message.
      CheckBox chbNotUs = ViewBindings.findChildViewById(rootView, id);
      if (chbNotUs == null) {
        break missingId;
      }

      id = R.id.chbPolicy;
      CheckBox chbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chbPolicy == null) {
        break missingId;
      }

      id = R.id.chbSameCountry;
      CheckBox chbSameCountry = ViewBindings.findChildViewById(rootView, id);
      if (chbSameCountry == null) {
        break missingId;
      }

      id = R.id.csSelectCountry;
      CountrySelectView csSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (csSelectCountry == null) {
        break missingId;
      }

      id = R.id.csSelectNationality;
      CountrySelectView csSelectNationality = ViewBindings.findChildViewById(rootView, id);
      if (csSelectNationality == null) {
        break missingId;
      }

      id = R.id.gpsView;
      GPSPositionView gpsView = ViewBindings.findChildViewById(rootView, id);
      if (gpsView == null) {
        break missingId;
      }

      id = R.id.icvInvitation;
      InvitationCodeView icvInvitation = ViewBindings.findChildViewById(rootView, id);
      if (icvInvitation == null) {
        break missingId;
      }

      // svScroll, tvTopHint and tvWelcome are checked like the others, so the layout must contain
      // them or bind throws. None of the three is passed to the constructor.
      id = R.id.svScroll;
      ScrollView svScroll = ViewBindings.findChildViewById(rootView, id);
      if (svScroll == null) {
        break missingId;
      }

      id = R.id.tvAgree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvNotUs;
      TextView tvNotUs = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUs == null) {
        break missingId;
      }

      id = R.id.tvNotUsError;
      TextView tvNotUsError = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUsError == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvSameCountry;
      TextView tvSameCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvSameCountry == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TitleView2 tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTopHint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      BoldTextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, and only after all seventeen lookups have passed.
      return new ActSelectOpenLiveBinding((RelativeLayout) rootView, chbNotUs, chbPolicy,
          chbSameCountry, csSelectCountry, csSelectNationality, gpsView, icvInvitation, tvAgree,
          tvCurrency, tvNext, tvNotUs, tvNotUsError, tvPolicy, tvSameCountry, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name, so the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind or inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
