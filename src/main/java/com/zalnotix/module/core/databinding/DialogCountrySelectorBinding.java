/*
 * Checks the dialog_country_selector layout and keeps a reference to its root, a LoadingLayout.
 * inflate builds the tree and calls bind. bind looks up eleven child ids in order, casts the root
 * partway through, and builds the binding only if all lookups succeed. A missing id causes an
 * exception naming that id.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.LoadingLayout;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.widgets.GPSPositionView;
import com.zalnotix.module.core.widgets.countrypicker.SideBar;

public final class DialogCountrySelectorBinding implements ViewBinding {
  /**
   * The only view held by this binding, obtained by casting bind's argument to LoadingLayout.
   */
  @NonNull
  public final LoadingLayout rootView;

  public DialogCountrySelectorBinding(@NonNull LoadingLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountrySelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountrySelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. The parent, when present, only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.dialog_country_selector, parent, false);
    if (attachToParent) {
      // attachToParent true demands a non-null parent, otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountrySelectorBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      // Ids are checked top to bottom. If et_search is found but gpsView is not, the exception
      // names gpsView and no later id is searched.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.gpsView;
      GPSPositionView gpsView = ViewBindings.findChildViewById(rootView, id);
      if (gpsView == null) {
        break missingId;
      }

      id = R.id.ivClearSearch;
      ImageView ivClearSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivClearSearch == null) {
        break missingId;
      }

      id = R.id.ivCloseDialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.ivLetterBubble;
      ImageView ivLetterBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivLetterBubble == null) {
        break missingId;
      }

      id = R.id.rlSideRoot;
      RelativeLayout rlSideRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlSideRoot == null) {
        break missingId;
      }

      id = R.id.rv_pick;
      RecyclerView rvPick = ViewBindings.findChildViewById(rootView, id);
      if (rvPick == null) {
        break missingId;
      }

      // The cast happens before side, tvDesc, tv_letter and tvTitle are checked. A root that is
      // not a LoadingLayout therefore throws ClassCastException even if one of those ids is also
      // absent.
      LoadingLayout loadingLayout = (LoadingLayout) rootView;

      id = R.id.side;
      SideBar side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      BoldTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all eleven lookups returned a view.
      return new DialogCountrySelectorBinding(loadingLayout);
    }
    // Maps the id that failed to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
