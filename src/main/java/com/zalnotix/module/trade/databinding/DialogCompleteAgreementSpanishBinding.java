/*
 * Wraps the Spanish agreement dialog layout, rooted at a ConstraintLayout, and exposes its two
 * buttons, text input, copy icon and three text views as final fields. The static inflate
 * overloads create the view tree and delegate to bind. bind resolves eight required children in
 * order and either returns a fully populated binding or throws on the first id it cannot find. The
 * clCopyArea container must be present but is not stored, so its absence still makes bind fail.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.trade.R;

public final class DialogCompleteAgreementSpanishBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final AppCompatEditText etInputContent;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final TextView tvContentError;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEsAgreementContent;

  /**
   * Takes views that bind has already checked for null; calling this constructor directly skips
   * those checks.
   */
  public DialogCompleteAgreementSpanishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnNegative, @NonNull TextView btnPositive,
      @NonNull AppCompatEditText etInputContent, @NonNull ImageView ivCopy,
      @NonNull TextView tvContentError, @NonNull TextView tvDesc,
      @NonNull TextView tvEsAgreementContent) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etInputContent = etInputContent;
    this.ivCopy = ivCopy;
    this.tvContentError = tvContentError;
    this.tvDesc = tvDesc;
    this.tvEsAgreementContent = tvEsAgreementContent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompleteAgreementSpanishBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteAgreementSpanishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching happens separately. This way bind receives
    // the layout's own root rather than the parent, which LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.dialog_complete_agreement_spanish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteAgreementSpanishBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block, with id set to the failed lookup, is the only path to the
    // exception below; a full pass returns from inside the block.
    missingId: {
      id = R.id.btnNegative;
      TextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      TextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.clCopyArea;
      ConstraintLayout clCopyArea = ViewBindings.findChildViewById(rootView, id);
      if (clCopyArea == null) {
        break missingId;
      }

      id = R.id.etInputContent;
      AppCompatEditText etInputContent = ViewBindings.findChildViewById(rootView, id);
      if (etInputContent == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.tvContentError;
      TextView tvContentError = ViewBindings.findChildViewById(rootView, id);
      if (tvContentError == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEsAgreementContent;
      TextView tvEsAgreementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvEsAgreementContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a tree whose top view is not a
      // ConstraintLayout.
      return new DialogCompleteAgreementSpanishBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, etInputContent, ivCopy, tvContentError, tvDesc, tvEsAgreementContent);
    }
    // Example: if etInputContent is absent, the lookups for btnNegative, btnPositive and
    // clCopyArea succeed and id is left as R.id.etInputContent. The message then carries that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
