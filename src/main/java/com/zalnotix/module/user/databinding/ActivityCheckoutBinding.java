package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;

/**
 * A view binding class for the layout file "activity_checkout.xml".
 * <p>
 * This class provides references to views defined in the layout file.
 */
public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * This is the only field. None of the children checked in bind are exposed, so callers must find
   * them on the root themselves.
   */
  @NonNull
  public final ScrollView rootView;

  public ActivityCheckoutBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file, and optionally attaches
   * it to {@code parent}.
   * <p>
   * Throws a {@code NullPointerException} if a required view is missing from the layout.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so root is always the layout's own top view. The addView then throws if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to a new instance of {@code ActivityCheckoutBinding}.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups are presence checks only. If any one is missing, bind throws and names the
    // first missing view in this order.
    missingId: {
      id = R.id.detailDescription;
      TextView detailDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailDescription == null) {
        break missingId;
      }

      id = R.id.detailPrice;
      TextView detailPrice = ViewBindings.findChildViewById(rootView, id);
      if (detailPrice == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.etLocalHost;
      AppCompatEditText etLocalHost = ViewBindings.findChildViewById(rootView, id);
      if (etLocalHost == null) {
        break missingId;
      }

      id = R.id.googlePayButton;
      TextView googlePayButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.testRV;
      RecyclerView testRV = ViewBindings.findChildViewById(rootView, id);
      if (testRV == null) {
        break missingId;
      }

      id = R.id.tvAddPrice;
      TextView tvAddPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPrice == null) {
        break missingId;
      }

      id = R.id.tvSaveLocalHost;
      TextView tvSaveLocalHost = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLocalHost == null) {
        break missingId;
      }

      // The layout's top element must be a ScrollView, or this cast throws ClassCastException.
      return new ActivityCheckoutBinding((ScrollView) rootView);
    }
    // Converts the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
