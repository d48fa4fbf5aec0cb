/*
 * Binds the language selection screen to a RelativeLayout root and exposes a hint view, a
 * RecyclerView, a TitleView2 header and a text view named tvToken. Both inflate overloads end in
 * bind, which requires all four children and throws with the resource name of the first one
 * missing.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;

public final class ActSelectLanguageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Held as a plain View, so any view type with this id satisfies bind.
   */
  @NonNull
  public final View hintView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView2 titleView;

  @NonNull
  public final TextView tvToken;

  /**
   * Assigns the views as given with no checks; bind is what makes sure they are non-null.
   */
  public ActSelectLanguageBinding(@NonNull RelativeLayout rootView, @NonNull View hintView,
      @NonNull RecyclerView recyclerView, @NonNull TitleView2 titleView,
      @NonNull TextView tvToken) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvToken = tvToken;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only for layout params, then attaches when attachToParent is
    // true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.act_select_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectLanguageBinding bind(@NonNull View rootView) {
    // Fails on the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.hintView;
      View hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // The layout id is recycler_view while the field is recyclerView; the lookup uses the layout
      // name.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvToken;
      TextView tvToken = ViewBindings.findChildViewById(rootView, id);
      if (tvToken == null) {
        break missingId;
      }

      // All four found views are kept, and the RelativeLayout cast is done only after every lookup
      // passes.
      return new ActSelectLanguageBinding((RelativeLayout) rootView, hintView, recyclerView,
          titleView, tvToken);
    }
    // If hintView is missing, the break happens at the first lookup with id equal to
    // R.id.hintView, and no further views are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
