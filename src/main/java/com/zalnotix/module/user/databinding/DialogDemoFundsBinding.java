/*
 * Binds the views of the dialog_demo_funds layout to typed fields: an amount input with its
 * underline, four amount texts, a tip, a tip popup, a title and a commit text. inflate creates the
 * layout and passes its root to bind. bind checks fifteen ids in a fixed order and either builds
 * an instance or throws with the name of the first id that is absent. All fields are final and
 * filled only by the constructor, so each instance refers to the views of one inflated tree.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.NoPasteEditText;
import com.zalnotix.module.user.R;

public final class DialogDemoFundsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it must be a ConstraintLayout because bind
   * casts it to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomHolder;

  /**
   * Found under the etInput id; the field names here come from ids that read differently, such as
   * ivTipPop, lineInput, llTipPop and tvCommit.
   */
  @NonNull
  public final NoPasteEditText inputEditText;

  @NonNull
  public final ImageView tipPopIcon;

  /**
   * Typed as plain View, so any view class placed under lineInput satisfies the lookup.
   */
  @NonNull
  public final View inputLine;

  @NonNull
  public final LinearLayout tipPopLayout;

  @NonNull
  public final BoldTextView commitText;

  /**
   * The four amount texts map in order to the ids tvFunds0 through tvFunds3.
   */
  @NonNull
  public final TextView funds0Text;

  @NonNull
  public final TextView funds1Text;

  @NonNull
  public final TextView funds2Text;

  @NonNull
  public final TextView funds3Text;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView tipPopText;

  @NonNull
  public final BoldTextView titleText;

  public DialogDemoFundsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomHolder, @NonNull NoPasteEditText inputEditText,
      @NonNull ImageView tipPopIcon, @NonNull View inputLine, @NonNull LinearLayout tipPopLayout,
      @NonNull BoldTextView commitText, @NonNull TextView funds0Text, @NonNull TextView funds1Text,
      @NonNull TextView funds2Text, @NonNull TextView funds3Text, @NonNull TextView tipText,
      @NonNull TextView tipPopText, @NonNull BoldTextView titleText) {
    // Assigns the views without any checks; bind is the path that ensures each one was found.
    this.rootView = rootView;
    this.bottomHolder = bottomHolder;
    this.inputEditText = inputEditText;
    this.tipPopIcon = tipPopIcon;
    this.inputLine = inputLine;
    this.tipPopLayout = tipPopLayout;
    this.commitText = commitText;
    this.funds0Text = funds0Text;
    this.funds1Text = funds1Text;
    this.funds2Text = funds2Text;
    this.funds3Text = funds3Text;
    this.tipText = tipText;
    this.tipPopText = tipPopText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDemoFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDemoFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes this call return the layout root rather than the
    // parent, which bind needs. The parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.dialog_demo_funds, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast when the layout lacks any required id, including rgQuick and tvCode, which are
   * checked but not stored in fields.
   */
  @NonNull
  public static DialogDemoFundsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a null result breaks out with id naming that view. For
    // example, with tvFunds2 and tvTip both absent, the message names tvFunds2, the earlier check.
    missingId: {
      id = R.id.bottomHolder;
      ImageView bottomHolder = ViewBindings.findChildViewById(rootView, id);
      if (bottomHolder == null) {
        break missingId;
      }

      id = R.id.etInput;
      // The result of findChildViewById is cast to the declared type at this assignment, so a view
      // of another class under etInput throws ClassCastException rather than returning null.
      NoPasteEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.ivTipPop;
      ImageView tipPopIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipPopIcon == null) {
        break missingId;
      }

      id = R.id.lineInput;
      View inputLine = ViewBindings.findChildViewById(rootView, id);
      if (inputLine == null) {
        break missingId;
      }

      id = R.id.llTipPop;
      LinearLayout tipPopLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipPopLayout == null) {
        break missingId;
      }

      id = R.id.rgQuick;
      LinearLayout rgQuick = ViewBindings.findChildViewById(rootView, id);
      if (rgQuick == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      BoldTextView commitText = ViewBindings.findChildViewById(rootView, id);
      if (commitText == null) {
        break missingId;
      }

      id = R.id.tvFunds0;
      TextView funds0Text = ViewBindings.findChildViewById(rootView, id);
      if (funds0Text == null) {
        break missingId;
      }

      id = R.id.tvFunds1;
      TextView funds1Text = ViewBindings.findChildViewById(rootView, id);
      if (funds1Text == null) {
        break missingId;
      }

      id = R.id.tvFunds2;
      TextView funds2Text = ViewBindings.findChildViewById(rootView, id);
      if (funds2Text == null) {
        break missingId;
      }

      id = R.id.tvFunds3;
      TextView funds3Text = ViewBindings.findChildViewById(rootView, id);
      if (funds3Text == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tvTipPop;
      TextView tipPopText = ViewBindings.findChildViewById(rootView, id);
      if (tipPopText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      BoldTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogDemoFundsBinding((ConstraintLayout) rootView, bottomHolder, inputEditText,
          tipPopIcon, inputLine, tipPopLayout, commitText, funds0Text, funds1Text, funds2Text,
          funds3Text, tipText, tipPopText, titleText);
    }
    // Converts the id left by the break into its resource name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
