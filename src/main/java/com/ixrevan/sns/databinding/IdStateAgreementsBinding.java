/*
 * Binds the agreements state's thirteen views: a title, a subtitle, three benefit icon and title
 * pairs, a consent checkbox and its text, a check group, a divider and a footer. inflate puts the
 * layout's content straight into the given parent and binds against that parent, so the parent
 * becomes the root view. bind can also be called on any container that already holds these ids.
 * Every view is required, and bind throws rather than return a partial binding.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.divider.MaterialDivider;
import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSH1TextView;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;
import com.ixrevan.sns.core.widget.SNSTextView;

/**
 * Unlike a typical binding, the root is a plain View, since it is whatever container the caller
 * supplied rather than a view created from the layout.
 */
public final class IdStateAgreementsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatCheckBox checkboxUserConsent;

  @NonNull
  public final ConstraintLayout checkgroup;

  @NonNull
  public final MaterialDivider divider;

  @NonNull
  public final SNSTextView footer;

  @NonNull
  public final SNSSubtitle2TextView subtitle;

  @NonNull
  public final ImageView benefitIconInstantly;

  @NonNull
  public final ImageView benefitIconOptionally;

  @NonNull
  public final ImageView benefitIconSecurely;

  @NonNull
  public final SNSSubtitle2TextView benefitTitleInstantly;

  @NonNull
  public final SNSSubtitle2TextView benefitTitleOptionally;

  @NonNull
  public final SNSSubtitle2TextView benefitTitleSecurely;

  @NonNull
  public final SNSTextView textUserConsent;

  @NonNull
  public final SNSH1TextView title;

  public IdStateAgreementsBinding(@NonNull View rootView,
      @NonNull AppCompatCheckBox checkboxUserConsent, @NonNull ConstraintLayout checkgroup,
      @NonNull MaterialDivider divider, @NonNull SNSTextView footer,
      @NonNull SNSSubtitle2TextView subtitle, @NonNull ImageView benefitIconInstantly,
      @NonNull ImageView benefitIconOptionally,
      @NonNull ImageView benefitIconSecurely,
      @NonNull SNSSubtitle2TextView benefitTitleInstantly,
      @NonNull SNSSubtitle2TextView benefitTitleOptionally,
      @NonNull SNSSubtitle2TextView benefitTitleSecurely,
      @NonNull SNSTextView textUserConsent, @NonNull SNSH1TextView title) {
    this.rootView = rootView;
    this.checkboxUserConsent = checkboxUserConsent;
    this.checkgroup = checkgroup;
    this.divider = divider;
    this.footer = footer;
    this.subtitle = subtitle;
    this.benefitIconInstantly = benefitIconInstantly;
    this.benefitIconOptionally = benefitIconOptionally;
    this.benefitIconSecurely = benefitIconSecurely;
    this.benefitTitleInstantly = benefitTitleInstantly;
    this.benefitTitleOptionally = benefitTitleOptionally;
    this.benefitTitleSecurely = benefitTitleSecurely;
    this.textUserConsent = textUserConsent;
    this.title = title;
  }

  /**
   * There is no attach flag because the two-argument LayoutInflater.inflate always attaches the
   * inflated content to parent. For that reason parent is required, and it is checked up front
   * even though it is marked non-null.
   */
  @NonNull
  public static IdStateAgreementsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored. The lookups in bind search parent, which now holds the inflated
    // children alongside any children it already had.
    inflater.inflate(R.layout.sns_sumsubid_state_agreements, parent);
    return bind(parent);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike in the inflate path, rootView is not cast here. Any container whose descendants carry
   * all thirteen ids can be bound, including one inflated elsewhere.
   */
  @NonNull
  public static IdStateAgreementsBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // After each successful lookup, id moves on to the next view. When a lookup yields null, the
    // break leaves id pointing at exactly that view. The final return is the only way out of the
    // block without an exception.
    missingId: {
      id = R.id.sns_checkbox_user_consent;
      AppCompatCheckBox checkboxUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxUserConsent == null) {
        break missingId;
      }

      id = R.id.sns_checkgroup;
      ConstraintLayout checkgroup = ViewBindings.findChildViewById(rootView, id);
      if (checkgroup == null) {
        break missingId;
      }

      id = R.id.sns_divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sns_footer;
      SNSTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.sns_subtitle;
      SNSSubtitle2TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // All three benefit icons are looked up before any benefit title. If an icon and a title are
      // both absent, the icon's id is the one reported.
      id = R.id.sns_sumsubid_benefit_icon_instantly;
      ImageView benefitIconInstantly = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconInstantly == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_icon_optionally;
      ImageView benefitIconOptionally = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconOptionally == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_icon_securely;
      ImageView benefitIconSecurely = ViewBindings.findChildViewById(rootView, id);
      if (benefitIconSecurely == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_title_instantly;
      SNSSubtitle2TextView benefitTitleInstantly = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleInstantly == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_title_optionally;
      SNSSubtitle2TextView benefitTitleOptionally = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleOptionally == null) {
        break missingId;
      }

      id = R.id.sns_sumsubid_benefit_title_securely;
      SNSSubtitle2TextView benefitTitleSecurely = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleSecurely == null) {
        break missingId;
      }

      id = R.id.sns_text_user_consent;
      SNSTextView textUserConsent = ViewBindings.findChildViewById(rootView, id);
      if (textUserConsent == null) {
        break missingId;
      }

      id = R.id.sns_title;
      SNSH1TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order here must match the constructor's. Several parameters share a type, so
      // a swap would still compile but would bind the wrong view.
      return new IdStateAgreementsBinding(rootView, checkboxUserConsent, checkgroup, divider,
          footer, subtitle, benefitIconInstantly, benefitIconOptionally,
          benefitIconSecurely, benefitTitleInstantly, benefitTitleOptionally,
          benefitTitleSecurely, textUserConsent, title);
    }
    // Reports the resource name of the first absent view as a NullPointerException rather than
    // returning null. For example, a missing checkbox reports a name ending in
    // id/sns_checkbox_user_consent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
