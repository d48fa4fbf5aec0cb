/*
 * Binds the language selection dialog, keeping its root, a close icon, the language list and a
 * commit text. bind also requires a tvTitle view but does not keep it. Any missing child stops
 * bind with a NullPointerException naming the first resource found absent.
 */
package com.zalnotix.app.databinding;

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

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MaxHeightRecyclerView;

public final class DialogLanguageSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from the layout IDs: closeIcon comes from ivClose, languageList from
   * rvLanguage and commitText from tvCommit.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final MaxHeightRecyclerView languageList;

  @NonNull
  public final TextView commitText;

  /**
   * Each view parameter has its own distinct type, so a wrong order in the call from bind fails to
   * compile rather than silently swapping views.
   */
  public DialogLanguageSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull MaxHeightRecyclerView languageList,
      @NonNull TextView commitText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.languageList = languageList;
    this.commitText = commitText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.rvLanguage;
      MaxHeightRecyclerView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      TextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      // tvTitle is required but not kept, so after binding the title can only be reached through
      // the root.
      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLanguageSelectBinding((ConstraintLayout) rootView, closeIcon, languageList,
          commitText);
    }
    // Reached only through a break, so id holds the resource whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
