/*
 * Binds the frg_positions_unite layout, a RelativeLayout root with a MovedGroupView kept as a
 * field. bind requires both a FrameLayout under flUniteRoot and the MovedGroupView before it
 * builds the binding. The inflate overloads inflate the layout and then delegate to bind.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.core.widgets.MovedGroupView;
import com.zalnotix.module.trade.R;

public final class FrgPositionsUniteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MovedGroupView positionFloatView;

  public FrgPositionsUniteBinding(@NonNull RelativeLayout rootView,
      @NonNull MovedGroupView positionFloatView) {
    this.rootView = rootView;
    this.positionFloatView = positionFloatView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgPositionsUniteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgPositionsUniteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the root's layout params; attachToParent set to true also needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.frg_positions_unite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgPositionsUniteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A FrameLayout with this ID must be present; if it is absent, bind throws an exception
      // naming flUniteRoot before positionFloatView is searched.
      id = R.id.flUniteRoot;
      FrameLayout flUniteRoot = ViewBindings.findChildViewById(rootView, id);
      if (flUniteRoot == null) {
        break missingId;
      }

      id = R.id.positionFloatView;
      MovedGroupView positionFloatView = ViewBindings.findChildViewById(rootView, id);
      if (positionFloatView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException for any other root
      // type.
      return new FrgPositionsUniteBinding((RelativeLayout) rootView, positionFloatView);
    }
    // Example: with flUniteRoot present but positionFloatView absent, id holds
    // R.id.positionFloatView and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
