/*
 * Wraps the widget_nps_view layout so callers can reach its child views through final fields
 * instead of repeated lookups. inflate adds the layout's views under a given parent and then
 * passes that parent to bind. bind checks every required child by id, in a fixed order, before it
 * builds the binding. bind can also be called alone to wrap a hierarchy that is already inflated.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.widgets.ScoreRatingBar;

public final class WidgetNpsViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView agreementCheckbox;

  @NonNull
  public final Group advanceGroup;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView suggestList;

  @NonNull
  public final ScoreRatingBar scoreBar;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final BoldTextView submitButton;

  @NonNull
  public final BoldTextView suggestButton;

  @NonNull
  public final View checkArea;

  public WidgetNpsViewBinding(@NonNull View rootView, @NonNull ImageView agreementCheckbox,
      @NonNull Group advanceGroup, @NonNull ImageView closeIcon,
      @NonNull RecyclerView suggestList, @NonNull ScoreRatingBar scoreBar,
      @NonNull TextView scoreText, @NonNull BoldTextView submitButton,
      @NonNull BoldTextView suggestButton, @NonNull View checkArea) {
    // The NonNull annotations are only checked by tooling, so the constructor stores whatever it
    // is given. Going through bind is what guarantees the children are non-null.
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.advanceGroup = advanceGroup;
    this.closeIcon = closeIcon;
    this.suggestList = suggestList;
    this.scoreBar = scoreBar;
    this.scoreText = scoreText;
    this.submitButton = submitButton;
    this.suggestButton = suggestButton;
    this.checkArea = checkArea;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetNpsViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name before anything is inflated, because parent becomes the
    // root that bind searches.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so its return value is not
    // needed and parent itself is bound.
    inflater.inflate(R.layout.widget_nps_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetNpsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call. id is
    // declared outside the block so it still holds the failing id afterwards. A view that has the
    // right id but a different class throws ClassCastException at its assignment and never reaches
    // the missing-id path.
    missingId: {
      id = R.id.chbAgreement;
      ImageView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.groupAdvance;
      Group advanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (advanceGroup == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rvSuggests;
      RecyclerView suggestList = ViewBindings.findChildViewById(rootView, id);
      if (suggestList == null) {
        break missingId;
      }

      id = R.id.scoreBar;
      ScoreRatingBar scoreBar = ViewBindings.findChildViewById(rootView, id);
      if (scoreBar == null) {
        break missingId;
      }

      // tvAgreement, tvLikely, tvNotLikely and later tvTitle must exist for bind to succeed, but
      // they are only checked and not stored in the binding.
      id = R.id.tvAgreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tvLikely;
      TextView tvLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvLikely == null) {
        break missingId;
      }

      id = R.id.tvNotLikely;
      TextView tvNotLikely = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLikely == null) {
        break missingId;
      }

      id = R.id.tvScore;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      BoldTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tvSuggest;
      BoldTextView suggestButton = ViewBindings.findChildViewById(rootView, id);
      if (suggestButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCheckArea;
      View checkArea = ViewBindings.findChildViewById(rootView, id);
      if (checkArea == null) {
        break missingId;
      }

      return new WidgetNpsViewBinding(rootView, agreementCheckbox, advanceGroup, closeIcon,
          suggestList, scoreBar, scoreText, submitButton, suggestButton, checkArea);
    }
    // getResourceName renders the numeric id in its package:id/name form. For example, a layout
    // that lacks both ivClose and tvTitle reports ivClose, because ivClose is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
