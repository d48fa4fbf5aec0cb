/*
 * Wraps the invitation-code widget: an edit field, an error hint and a top description. inflate
 * adds the layout's views into the supplied parent and binds against it. bind requires all three
 * children but keeps only the root, so callers must look the children up themselves.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;

public final class WidgetInvitationCodeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public WidgetInvitationCodeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @SuppressWarnings("NullableProblems")
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before inflating.
    if (parent == null) { throw new NullPointerException("parent"); }
    // The two-argument inflate attaches to parent, so parent becomes the binding's root.
    inflater.inflate(R.layout.widget_invitation_code, parent);
    return bind(parent);
  }

  @SuppressWarnings("NullableProblems")
  @NonNull
  public static WidgetInvitationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Three presence checks run in order etInputCode, tvErrorHint, tvTopDesc; the first one
      // missing is named in the exception.
      id = R.id.etInputCode;
      AppCompatEditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.tvErrorHint;
      TextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      id = R.id.tvTopDesc;
      TextView tvTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTopDesc == null) {
        break missingId;
      }

      // Reaching here means all three views exist under rootView, though none is stored.
      return new WidgetInvitationCodeBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
