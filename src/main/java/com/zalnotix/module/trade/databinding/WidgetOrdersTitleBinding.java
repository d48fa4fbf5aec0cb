/*
 * Binds the orders title layout, whose root is a ScrollView, and exposes fourteen of its
 * descendants as fields. Unlike the other bindings here, inflate creates a detached root and adds
 * it to a parent only when asked, so the root is the inflated view itself rather than the parent.
 * bind looks up each required child in a fixed order, stopping at the first missing one and
 * throwing with its resource name. Only when every lookup succeeds does it cast the root and build
 * the binding.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.trade.R;

public final class WidgetOrdersTitleBinding implements ViewBinding {
  /**
   * Declared as ScrollView, so getRoot returns this same object typed as View.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final View bottomLine;

  /**
   * From R.id.llExecuteRoot; pendingRoot likewise comes from R.id.llPendingRoot.
   */
  @NonNull
  public final LinearLayout executeRoot;

  @NonNull
  public final LinearLayout pendingRoot;

  /**
   * From R.id.rlRoot, found below the ScrollView root, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final BoldTextView closedTitle;

  /**
   * The tv prefix is dropped from each text field: executeNums is bound from R.id.tvExecuteNums,
   * and the other text fields follow the same pattern.
   */
  @NonNull
  public final BoldTextView executeNums;

  @NonNull
  public final BoldTextView executeTitle;

  @NonNull
  public final BoldTextView pendingNums;

  @NonNull
  public final BoldTextView pendingTitle;

  @NonNull
  public final TextView executeText;

  @NonNull
  public final TextView pendingText;

  @NonNull
  public final TextView closedText;

  @NonNull
  public final View middleLine;

  @NonNull
  public final View noteView;

  public WidgetOrdersTitleBinding(@NonNull ScrollView rootView, @NonNull View bottomLine,
      @NonNull LinearLayout executeRoot, @NonNull LinearLayout pendingRoot,
      @NonNull RelativeLayout relativeRoot, @NonNull BoldTextView closedTitle,
      @NonNull BoldTextView executeNums, @NonNull BoldTextView executeTitle,
      @NonNull BoldTextView pendingNums, @NonNull BoldTextView pendingTitle,
      @NonNull TextView executeText, @NonNull TextView pendingText, @NonNull TextView closedText,
      @NonNull View middleLine, @NonNull View noteView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.executeRoot = executeRoot;
    this.pendingRoot = pendingRoot;
    this.relativeRoot = relativeRoot;
    this.closedTitle = closedTitle;
    this.executeNums = executeNums;
    this.executeTitle = executeTitle;
    this.pendingNums = pendingNums;
    this.pendingTitle = pendingTitle;
    this.executeText = executeText;
    this.pendingText = pendingText;
    this.closedText = closedText;
    this.middleLine = middleLine;
    this.noteView = noteView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOrdersTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; with a null parent the inflater has no container
    // to build the root's layout params from, and the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOrdersTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new ScrollView itself; parent, when given, only
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.widget_orders_title, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly; the one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root, not parent, confines the lookups to this layout's own subtree
    // even when parent holds other views.
    return bind(root);
  }

  @NonNull
  public static WidgetOrdersTitleBinding bind(@NonNull View rootView) {
    // Records the ID under lookup; if llPendingRoot is the first missing view, the break leaves
    // this at R.id.llPendingRoot and the message names it.
    int id;
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.llExecuteRoot;
      LinearLayout executeRoot = ViewBindings.findChildViewById(rootView, id);
      if (executeRoot == null) {
        break missingId;
      }

      id = R.id.llPendingRoot;
      LinearLayout pendingRoot = ViewBindings.findChildViewById(rootView, id);
      if (pendingRoot == null) {
        break missingId;
      }

      id = R.id.rlRoot;
      RelativeLayout relativeRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeRoot == null) {
        break missingId;
      }

      id = R.id.tvClosedTitle;
      BoldTextView closedTitle = ViewBindings.findChildViewById(rootView, id);
      if (closedTitle == null) {
        break missingId;
      }

      id = R.id.tvExecuteNums;
      BoldTextView executeNums = ViewBindings.findChildViewById(rootView, id);
      if (executeNums == null) {
        break missingId;
      }

      id = R.id.tvExecuteTitle;
      BoldTextView executeTitle = ViewBindings.findChildViewById(rootView, id);
      if (executeTitle == null) {
        break missingId;
      }

      id = R.id.tvPendingNums;
      BoldTextView pendingNums = ViewBindings.findChildViewById(rootView, id);
      if (pendingNums == null) {
        break missingId;
      }

      id = R.id.tvPendingTitle;
      BoldTextView pendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingTitle == null) {
        break missingId;
      }

      id = R.id.tvExecuteText;
      TextView executeText = ViewBindings.findChildViewById(rootView, id);
      if (executeText == null) {
        break missingId;
      }

      id = R.id.tvPendingText;
      TextView pendingText = ViewBindings.findChildViewById(rootView, id);
      if (pendingText == null) {
        break missingId;
      }

      id = R.id.tvClosedText;
      TextView closedText = ViewBindings.findChildViewById(rootView, id);
      if (closedText == null) {
        break missingId;
      }

      id = R.id.middleLine;
      View middleLine = ViewBindings.findChildViewById(rootView, id);
      if (middleLine == null) {
        break missingId;
      }

      id = R.id.noteView;
      View noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      // The cast runs only after all fourteen views are found. A root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new WidgetOrdersTitleBinding((ScrollView) rootView, bottomLine, executeRoot,
          pendingRoot, relativeRoot, closedTitle, executeNums, executeTitle, pendingNums,
          pendingTitle, executeText, pendingText, closedText, middleLine, noteView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
