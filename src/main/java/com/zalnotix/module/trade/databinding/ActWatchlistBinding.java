/*
 * Binds the watchlist layout. inflate builds R.layout.act_watchlist and passes the root to bind.
 * bind finds six required descendants by ID and hands them to the constructor, which stores them
 * with the root LinearLayout in final fields. The layout mixes camelCase IDs such as ivEditAll
 * with snake_case ones such as recycler_view. bind looks them up by those exact names, so renaming
 * an ID in the layout means changing the matching R.id reference here.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;

public final class ActWatchlistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView editAllImage;

  /**
   * Filled from the view with ID tvDelAll.
   */
  @NonNull
  public final TextView deleteAllText;

  @NonNull
  public final LinearLayout editFavFooterLayout;

  /**
   * Filled from the view with ID loading_layout.
   */
  @NonNull
  public final LoadingLayout loadingLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the view with ID title_view.
   */
  @NonNull
  public final TitleView2 titleView;

  /**
   * deleteAllText is the last parameter, even though its field is declared second. bind passes
   * tvDelAll last to match. Keep that order when adding parameters, because several types repeat
   * (LinearLayout appears twice).
   */
  public ActWatchlistBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView editAllImage,
      @NonNull LinearLayout editFavFooterLayout, @NonNull LoadingLayout loadingLayout,
      @NonNull RecyclerView recyclerView, @NonNull TitleView2 titleView,
      @NonNull TextView deleteAllText) {
    this.rootLayout = rootLayout;
    this.editAllImage = editAllImage;
    this.editFavFooterLayout = editFavFooterLayout;
    this.loadingLayout = loadingLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.deleteAllText = deleteAllText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params on the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is a separate step, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.act_watchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWatchlistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in the order written, and any null breaks out with id still set to that lookup's
    // ID. For example, with recycler_view and tvDelAll both missing, the exception names
    // recycler_view, because it is checked first.
    missingId: {
      id = R.id.ivEditAll;
      ImageView ivEditAll = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAll == null) {
        break missingId;
      }

      id = R.id.llEditFavFooter;
      LinearLayout llEditFavFooter = ViewBindings.findChildViewById(rootView, id);
      if (llEditFavFooter == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      LoadingLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvDelAll;
      TextView tvDelAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDelAll == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, not the field order. The root must be
      // a LinearLayout, or the cast throws ClassCastException.
      return new ActWatchlistBinding((LinearLayout) rootView, ivEditAll, llEditFavFooter,
          loadingLayout, recyclerView, titleView, tvDelAll);
    }
    // getResourceName maps the int ID back to its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
