/*
 * Binds the dialog_bottom_gpt_result2 layout, rooted at a ConstraintLayout, to fields for its
 * three check boxes, two IconLetterView views, two images, a scroll view and six text views.
 * inflate creates the view tree unattached, optionally adds it to the parent, then hands it to
 * bind. bind walks seventeen required ids in a fixed order, stops at the first absent view, and
 * passes fourteen of the found views to the constructor. A binding is built only once every
 * required view exists.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.IconLetterView;
import com.zalnotix.module.trade.R;

/**
 * All fields are final and non-null, set once by the constructor; rootView is the same object that
 * getRoot returns.
 */
public final class DialogBottomGptResult2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chbLike;

  @NonNull
  public final CheckBox chbTranslate;

  @NonNull
  public final CheckBox chbUnlike;

  @NonNull
  public final IconLetterView ilvSymbol;

  @NonNull
  public final IconLetterView ilvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views as given without looking anything up; bind is the path that checks each one
   * exists.
   */
  public DialogBottomGptResult2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox chbLike, @NonNull CheckBox chbTranslate, @NonNull CheckBox chbUnlike,
      @NonNull IconLetterView ilvSymbol, @NonNull IconLetterView ilvTitle, @NonNull ImageView ivClose,
      @NonNull ImageView ivTitle, @NonNull NestedScrollView scrollView, @NonNull TextView tvContent,
      @NonNull TextView tvOpinion, @NonNull TextView tvOthers, @NonNull TextView tvSymbolName,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chbLike = chbLike;
    this.chbTranslate = chbTranslate;
    this.chbUnlike = chbUnlike;
    this.ilvSymbol = ilvSymbol;
    this.ilvTitle = ilvTitle;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvOpinion = tvOpinion;
    this.tvOthers = tvOthers;
    this.tvSymbolName = tvSymbolName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomGptResult2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGptResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching. Attaching happens on the next line only when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_gpt_result2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGptResult2Binding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error after it, with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.chbLike;
      CheckBox chbLike = ViewBindings.findChildViewById(rootView, id);
      if (chbLike == null) {
        break missingId;
      }

      id = R.id.chbTranslate;
      CheckBox chbTranslate = ViewBindings.findChildViewById(rootView, id);
      if (chbTranslate == null) {
        break missingId;
      }

      id = R.id.chbUnlike;
      CheckBox chbUnlike = ViewBindings.findChildViewById(rootView, id);
      if (chbUnlike == null) {
        break missingId;
      }

      // Only the presence of headDivider is checked; the binding has no field for it, yet bind
      // fails without it.
      id = R.id.headDivider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.ilvSymbol;
      IconLetterView ilvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (ilvSymbol == null) {
        break missingId;
      }

      id = R.id.ilvTitle;
      IconLetterView ilvTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilvTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // tvDisclaimer, like tvRateTip further down, must exist in the layout even though no field
      // keeps it.
      id = R.id.tvDisclaimer;
      TextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tvOpinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tvOthers;
      TextView tvOthers = ViewBindings.findChildViewById(rootView, id);
      if (tvOthers == null) {
        break missingId;
      }

      id = R.id.tvRateTip;
      TextView tvRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTip == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The cast requires the root to be a
      // ConstraintLayout, and the three views checked only for presence are dropped here.
      return new DialogBottomGptResult2Binding((ConstraintLayout) rootView, chbLike, chbTranslate,
          chbUnlike, ilvSymbol, ilvTitle, ivClose, ivTitle, scrollView, tvContent, tvOpinion,
          tvOthers, tvSymbolName, tvTime, tvTitle);
    }
    // For example, if chbLike and chbTranslate are found but chbUnlike is not, id is
    // R.id.chbUnlike, its full resource name goes into the message, and later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
