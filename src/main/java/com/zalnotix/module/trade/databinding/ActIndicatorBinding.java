/*
 * Binds the act_indicator layout, a LinearLayout root holding a TextView, a ContentTextView, a
 * RecyclerView and a TitleView2, each stored in a final field. inflate passes the newly inflated
 * root to bind, which looks up the four ids in order and throws a NullPointerException naming the
 * first one absent. Otherwise the constructor keeps the views.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.trade.R;

public final class ActIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.btn_save. The fields saveButton, descText and recyclerView differ from their
   * ids btn_save, descTv and recycler_view, so search the layout by id, not by field name.
   */
  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ContentTextView descText;

  /**
   * No adapter or layout manager is set here; the caller supplies both.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView2 titleView;

  public ActIndicatorBinding(@NonNull LinearLayout rootView, @NonNull TextView saveButton,
      @NonNull ContentTextView descText, @NonNull RecyclerView recyclerView,
      @NonNull TitleView2 titleView) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.descText = descText;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since addView below is called on it.
    View root = inflater.inflate(R.layout.act_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.descTv;
      ContentTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout for this cast, and the arguments follow the constructor's
      // parameter order.
      return new ActIndicatorBinding((LinearLayout) rootView, saveButton, descText, recyclerView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
