/*
 * Binds the widget_icon_letter_view layout by inflating it into a required parent that serves as
 * the root. bind finds an ImageView under ivIcon and a TextView under tvLetter and keeps both. If
 * either is missing, it throws a NullPointerException naming the first missing one.
 */
package com.zalnotix.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.R;

public final class WidgetIconLetterViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView letterText;

  public WidgetIconLetterViewBinding(@NonNull View rootView, @NonNull ImageView iconImage,
      @NonNull TextView letterText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.letterText = letterText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetIconLetterViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because the views are attached to it and it is then bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching places ivIcon and tvLetter inside parent, where bind looks for them.
    inflater.inflate(R.layout.widget_icon_letter_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetIconLetterViewBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error names ivIcon if it is absent, otherwise tvLetter.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tvLetter;
      TextView letterText = ViewBindings.findChildViewById(rootView, id);
      if (letterText == null) {
        break missingId;
      }

      // No cast on the root, so whatever ViewGroup was given as parent is accepted.
      return new WidgetIconLetterViewBinding(rootView, iconImage, letterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
