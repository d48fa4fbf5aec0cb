/*
 * Wraps the item_edit_favorite layout, rooted in a ConstraintLayout, as a ViewBinding. The
 * no-parent inflate delegates to the three-argument form, which inflates the root, optionally
 * attaches it, then hands it to bind. bind checks five children in a fixed order (bottomDivider,
 * ivEditFavorite, ivSetTop, tvName, tvSymbol) and returns a binding holding only the root.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.trade.R;

public final class ItemEditFavoriteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemEditFavoriteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_favorite, parent, false);
    // addView happens after inflation rather than through the inflater, and needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditFavoriteBinding bind(@NonNull View rootView) {
    // Fails with the id of the first required child view that is missing.
    int id;
    // Each failed lookup breaks out of this block with id naming the view that was missing, so the
    // code after the block runs only on failure.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.ivEditFavorite;
      ImageView ivEditFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivEditFavorite == null) {
        break missingId;
      }

      id = R.id.ivSetTop;
      ImageView ivSetTop = ViewBindings.findChildViewById(rootView, id);
      if (ivSetTop == null) {
        break missingId;
      }

      // Casting the root here means a root that is not a ConstraintLayout throws
      // ClassCastException after the image views pass but before tvName and tvSymbol are checked.
      ConstraintLayout clFavoriteHeader = (ConstraintLayout) rootView;

      id = R.id.tvName;
      ContentTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSymbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      return new ItemEditFavoriteBinding(clFavoriteHeader);
    }
    // Example: if every view but tvSymbol is present, id is R.id.tvSymbol when the block is left,
    // and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
