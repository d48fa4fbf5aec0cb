package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.mine.view.MenuView;

/**
 * A view binding class for the layout file "activity_account_info.xml".
 * <p>
 * This class provides references to views defined in the layout file.
 */
public final class ActivityAccountInfoBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must stay a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MenuView infoMenu;

  /**
   * Bound from R.id.rvThird. infoMenu comes from R.id.mvInfo.
   */
  @NonNull
  public final RecyclerView thirdRecyclerView;

  public ActivityAccountInfoBinding(@NonNull LinearLayout rootView, @NonNull MenuView infoMenu,
      @NonNull RecyclerView thirdRecyclerView) {
    this.rootView = rootView;
    this.infoMenu = infoMenu;
    this.thirdRecyclerView = thirdRecyclerView;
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
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file, and optionally attaches
   * it to {@code parent}.
   * <p>
   * Throws a {@code NullPointerException} if a required view is missing from the layout.
   */
  @NonNull
  public static ActivityAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not parent, is what gets bound. The manual addView throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_account_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to a new instance of {@code ActivityAccountInfoBinding}.
   */
  @NonNull
  public static ActivityAccountInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mvInfo;
      MenuView infoMenu = ViewBindings.findChildViewById(rootView, id);
      if (infoMenu == null) {
        break missingId;
      }

      // mvLecture gets no field but must be present. A layout without it makes bind throw with its
      // name.
      id = R.id.mvLecture;
      MenuView mvLecture = ViewBindings.findChildViewById(rootView, id);
      if (mvLecture == null) {
        break missingId;
      }

      id = R.id.rvThird;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAccountInfoBinding((LinearLayout) rootView, infoMenu, thirdRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
