/*
 * Binds the widget_confirm_view layout by inflating it into a required parent and binding that
 * parent as the root. bind requires a loading ImageView and a BoldTextView under tvContent, and
 * throws a NullPointerException naming the first one absent. The binding keeps the root and the
 * loading image.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.R;

public final class WidgetConfirmViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView loadingImage;

  public WidgetConfirmViewBinding(@NonNull View rootView, @NonNull ImageView loadingImage) {
    this.rootView = rootView;
    this.loadingImage = loadingImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because parent is both the attach target and the root handed
    // to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent, so the children are searched for under parent.
    inflater.inflate(R.layout.widget_confirm_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetConfirmViewBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error message identifies exactly which view was missing,
    // ivLoading first, then tvContent.
    int id;
    missingId: {
      id = R.id.ivLoading;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      BoldTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new WidgetConfirmViewBinding(rootView, loadingImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
