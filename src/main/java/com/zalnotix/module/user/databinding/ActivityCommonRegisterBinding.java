/*
 * Holds typed references to the views of the activity_common_register layout, created through
 * inflate, which inflates and then calls bind, or through bind on an existing root. bind looks up
 * seven ids in order, and two of the found subtrees are wrapped again with
 * LayoutPhoneRegisterCodeBinding.bind, so this binding holds two nested bindings of the same type.
 * The root is cast to RelativeLayout partway through the lookups and stored twice, as rootView and
 * rootLayout. The first missing id stops binding with a NullPointerException naming that id.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.core.widgets.RectTabLayout;
import com.zalnotix.module.core.widgets.TitleView2;
import com.zalnotix.module.user.R;

/**
 * A view binding class for the layout file "activity_common_register.xml".
 * <p>
 * This class provides references to views defined in the layout file.
 */
public final class ActivityCommonRegisterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final LayoutPhoneRegisterCodeBinding verifyCodeBinding;

  @NonNull
  public final LayoutPhoneRegisterCodeBinding whatsAppCodeBinding;

  @NonNull
  public final RectTabLayout registerTypeTabs;

  /**
   * Refers to the same object as rootView; bind casts the root once for this field and again for
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Filled from the view with id viewContainer.
   */
  @NonNull
  public final FrameLayout containerView;

  /**
   * The two LayoutPhoneRegisterCodeBinding parameters share a type, so swapping them would
   * compile; bind passes the verify-code binding first and the WhatsApp-code binding second.
   */
  public ActivityCommonRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button registerButton,
      @NonNull LayoutPhoneRegisterCodeBinding verifyCodeBinding,
      @NonNull LayoutPhoneRegisterCodeBinding whatsAppCodeBinding,
      @NonNull RectTabLayout registerTypeTabs, @NonNull RelativeLayout rootLayout,
      @NonNull FrameLayout containerView) {
    this.rootView = rootView;
    this.registerButton = registerButton;
    this.verifyCodeBinding = verifyCodeBinding;
    this.whatsAppCodeBinding = whatsAppCodeBinding;
    this.registerTypeTabs = registerTypeTabs;
    this.rootLayout = rootLayout;
    this.containerView = containerView;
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
  public static ActivityCommonRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout parameters and leaves it unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new view hierarchy from the given layout resource file, and optionally attaches
   * it to {@code parent}.
   * <p>
   * Throws a {@code NullPointerException} if a required view is missing from the layout.
   */
  @NonNull
  public static ActivityCommonRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the root; parent, if given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_common_register, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent.
      parent.addView(root);
    }
    // Binding follows attachment, so a missing view throws after the root is already in parent.
    return bind(root);
  }

  /**
   * Binds the given root view to a new instance of {@code ActivityCommonRegisterBinding}.
   */
  @NonNull
  public static ActivityCommonRegisterBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.btnRegister;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.cslVerifyCode;
      // Looked up as a plain View and then passed to LayoutPhoneRegisterCodeBinding.bind, which
      // binds the views beneath it.
      View cslVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (cslVerifyCode == null) {
        break missingId;
      }
      // This nested bind runs before the later ids are checked, so if it throws, its exception
      // propagates ahead of any report about those later views.
      LayoutPhoneRegisterCodeBinding verifyCodeBinding = LayoutPhoneRegisterCodeBinding.bind(cslVerifyCode);

      id = R.id.cslWhatsAppCode;
      View cslWhatsAppCode = ViewBindings.findChildViewById(rootView, id);
      if (cslWhatsAppCode == null) {
        break missingId;
      }
      // The same binding type applied to a second subtree; the two nested bindings are told apart
      // only by the field that holds them.
      LayoutPhoneRegisterCodeBinding whatsAppCodeBinding = LayoutPhoneRegisterCodeBinding.bind(cslWhatsAppCode);

      id = R.id.dtlRegisterType;
      RectTabLayout registerTypeTabs = ViewBindings.findChildViewById(rootView, id);
      if (registerTypeTabs == null) {
        break missingId;
      }

      // The cast happens here, before titleView, tvTitle and viewContainer are checked, so a root
      // that is not a RelativeLayout throws ClassCastException before any of those three can be
      // reported missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.titleView;
      // Required to be present but not kept in any field; the same holds for tvTitle below.
      TitleView2 titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewContainer;
      FrameLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; viewContainer becomes the containerView
      // field.
      return new ActivityCommonRegisterBinding((RelativeLayout) rootView, registerButton,
          verifyCodeBinding, whatsAppCodeBinding, registerTypeTabs, rootLayout, viewContainer);
    }
    // The message carries the full package:type/entry name of the first id in lookup order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
