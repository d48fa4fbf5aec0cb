/*
 * Gives typed access to the views of the dialog_bottom_gpt_result layout through an
 * inflate-then-bind path: inflate creates the tree from that layout and passes its root to bind,
 * and bind can also be used on a tree inflated elsewhere. bind looks up thirty-six child IDs in a
 * fixed order, stopping at the first absent one, and passes thirty of the found views plus the
 * root to the constructor. The remaining six are checked only for presence. Once built, the final
 * fields name views inside that one tree and never change.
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
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorTradeTextView;
import com.zalnotix.module.core.widgets.IconLetterView;
import com.zalnotix.module.core.widgets.chart.MiTrendView;
import com.zalnotix.module.trade.R;

/**
 * No field can be reassigned after construction, so a fresh binding is needed whenever the layout
 * is inflated again.
 */
public final class DialogBottomGptResultBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it receives to this type and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared with the Lottie animation view type, so callers can drive its animation directly
   * without casting.
   */
  @NonNull
  public final LottieAnimationView animLike;

  @NonNull
  public final CheckBox chbLike;

  @NonNull
  public final CheckBox chbTranslate;

  @NonNull
  public final CheckBox chbUnlike;

  /**
   * ConstraintLayout Group helpers: changing a Group's visibility applies to the views it
   * references, so callers can show or hide a set of views through one field.
   */
  @NonNull
  public final Group groupQuotation;

  @NonNull
  public final Group groupRelate;

  /**
   * These three fields share the IconLetterView type but come from three distinct IDs, so each
   * must be present in the layout separately.
   */
  @NonNull
  public final IconLetterView icSymbol;

  @NonNull
  public final IconLetterView ilvSymbol;

  @NonNull
  public final IconLetterView ilvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUnLike;

  @NonNull
  public final RecyclerView rvRelate;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MiTrendView trendView;

  /**
   * Each text field keeps its specific widget type, so methods of those classes are reachable
   * without a cast.
   */
  @NonNull
  public final ContentTextView tvContent;

  @NonNull
  public final MonospacedTextView tvCurrentPrice;

  @NonNull
  public final ColorTradeTextView tvDailyChangePercent;

  @NonNull
  public final ColorTradeTextView tvDailyChangeValue;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvOthers;

  @NonNull
  public final BoldTextView tvSymbol;

  @NonNull
  public final TextView tvSymbolName;

  @NonNull
  public final ContentTextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrade;

  /**
   * These three are typed as plain View, so only View methods are available on them; bind looks
   * them up after tvTrade rather than in name order.
   */
  @NonNull
  public final View scrollHeader;

  @NonNull
  public final View stickyDivider;

  @NonNull
  public final View stickyHeader;

  /**
   * Assigns each argument to the field of the same name, in parameter order; there are thirty
   * views plus the root, and swapping two same-typed arguments such as chbLike and chbUnlike would
   * compile yet bind the wrong views.
   */
  public DialogBottomGptResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animLike, @NonNull CheckBox chbLike,
      @NonNull CheckBox chbTranslate, @NonNull CheckBox chbUnlike,
      @NonNull Group groupQuotation, @NonNull Group groupRelate,
      @NonNull IconLetterView icSymbol, @NonNull IconLetterView ilvSymbol,
      @NonNull IconLetterView ilvTitle, @NonNull ImageView ivClose, @NonNull ImageView ivLike,
      @NonNull ImageView ivTitle, @NonNull ImageView ivUnLike, @NonNull RecyclerView rvRelate,
      @NonNull NestedScrollView scrollView, @NonNull MiTrendView trendView,
      @NonNull ContentTextView tvContent, @NonNull MonospacedTextView tvCurrentPrice,
      @NonNull ColorTradeTextView tvDailyChangePercent,
      @NonNull ColorTradeTextView tvDailyChangeValue, @NonNull TextView tvOpinion,
      @NonNull TextView tvOthers, @NonNull BoldTextView tvSymbol,
      @NonNull TextView tvSymbolName, @NonNull ContentTextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTrade, @NonNull View scrollHeader, @NonNull View stickyDivider, @NonNull View stickyHeader) {
    this.rootView = rootView;
    this.animLike = animLike;
    this.chbLike = chbLike;
    this.chbTranslate = chbTranslate;
    this.chbUnlike = chbUnlike;
    this.groupQuotation = groupQuotation;
    this.groupRelate = groupRelate;
    this.icSymbol = icSymbol;
    this.ilvSymbol = ilvSymbol;
    this.ilvTitle = ilvTitle;
    this.ivClose = ivClose;
    this.ivLike = ivLike;
    this.ivTitle = ivTitle;
    this.ivUnLike = ivUnLike;
    this.rvRelate = rvRelate;
    this.scrollView = scrollView;
    this.trendView = trendView;
    this.tvContent = tvContent;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDailyChangePercent = tvDailyChangePercent;
    this.tvDailyChangeValue = tvDailyChangeValue;
    this.tvOpinion = tvOpinion;
    this.tvOthers = tvOthers;
    this.tvSymbol = tvSymbol;
    this.tvSymbolName = tvSymbolName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTrade = tvTrade;
    this.scrollHeader = scrollHeader;
    this.stickyDivider = stickyDivider;
    this.stickyHeader = stickyHeader;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomGptResultBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means LayoutInflater ignores the root element's layout_ attributes, so a
    // caller placing the view later must supply layout parameters itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomGptResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout parameters for that parent
    // without attaching it; the addView below does the attaching, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_gpt_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomGptResultBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup leave with a single break while id still holds the
    // ID that failed; falling off the end of the block cannot happen because its last statement
    // returns.
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, so an ID placed
      // on the root element would not be found here.
      id = R.id.animLike;
      LottieAnimationView animLike = ViewBindings.findChildViewById(rootView, id);
      if (animLike == null) {
        break missingId;
      }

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

      // cslQuotation is required to exist but is not passed to the constructor; a layout without
      // it fails here even though no field exposes it.
      id = R.id.cslQuotation;
      ConstraintLayout cslQuotation = ViewBindings.findChildViewById(rootView, id);
      if (cslQuotation == null) {
        break missingId;
      }

      id = R.id.groupQuotation;
      Group groupQuotation = ViewBindings.findChildViewById(rootView, id);
      if (groupQuotation == null) {
        break missingId;
      }

      id = R.id.groupRelate;
      Group groupRelate = ViewBindings.findChildViewById(rootView, id);
      if (groupRelate == null) {
        break missingId;
      }

      // headDivider is another presence-only check; like cslQuotation it is found and then
      // dropped.
      id = R.id.headDivider;
      View headDivider = ViewBindings.findChildViewById(rootView, id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.icSymbol;
      IconLetterView icSymbol = ViewBindings.findChildViewById(rootView, id);
      if (icSymbol == null) {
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

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivUnLike;
      ImageView ivUnLike = ViewBindings.findChildViewById(rootView, id);
      if (ivUnLike == null) {
        break missingId;
      }

      id = R.id.rvRelate;
      RecyclerView rvRelate = ViewBindings.findChildViewById(rootView, id);
      if (rvRelate == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.trendView;
      MiTrendView trendView = ViewBindings.findChildViewById(rootView, id);
      if (trendView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      ContentTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      MonospacedTextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvDailyChangePercent;
      ColorTradeTextView tvDailyChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangePercent == null) {
        break missingId;
      }

      id = R.id.tvDailyChangeValue;
      ColorTradeTextView tvDailyChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyChangeValue == null) {
        break missingId;
      }

      // tvDisclaimer, and later tvQuotation, tvRateTip and tvRelate, are also checked only for
      // presence, bringing the views found but not stored to six.
      id = R.id.tvDisclaimer;
      ContentTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tvQuotation;
      TextView tvQuotation = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotation == null) {
        break missingId;
      }

      id = R.id.tvRateTip;
      TextView tvRateTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTip == null) {
        break missingId;
      }

      id = R.id.tvRelate;
      TextView tvRelate = ViewBindings.findChildViewById(rootView, id);
      if (tvRelate == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      BoldTextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tvSymbolName;
      TextView tvSymbolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ContentTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrade;
      TextView tvTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvTrade == null) {
        break missingId;
      }

      // The last three lookups break from name order, so if tvTrade and stickyHeader were both
      // missing, the error would name tvTrade because it is checked first.
      id = R.id.scrollHeader;
      View scrollHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollHeader == null) {
        break missingId;
      }

      id = R.id.stickyDivider;
      View stickyDivider = ViewBindings.findChildViewById(rootView, id);
      if (stickyDivider == null) {
        break missingId;
      }

      id = R.id.stickyHeader;
      View stickyHeader = ViewBindings.findChildViewById(rootView, id);
      if (stickyHeader == null) {
        break missingId;
      }

      // All thirty-six lookups have passed at this point; the cast to ConstraintLayout requires
      // the view given to bind to be that type, otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new DialogBottomGptResultBinding((ConstraintLayout) rootView, animLike, chbLike,
          chbTranslate, chbUnlike, groupQuotation, groupRelate, icSymbol, ilvSymbol, ilvTitle,
          ivClose, ivLike, ivTitle, ivUnLike, rvRelate, scrollView, trendView, tvContent,
          tvCurrentPrice, tvDailyChangePercent, tvDailyChangeValue, tvOpinion, tvOthers, tvSymbol,
          tvSymbolName, tvTime, tvTitle, tvTrade, scrollHeader, stickyDivider, stickyHeader);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for a missing
    // chbTranslate the message is the fixed prefix followed by a name ending in id/chbTranslate.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means every caller either gets a fully populated binding
    // or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
