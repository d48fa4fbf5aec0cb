/*
 * Binds the history filter popup layout, whose root must be a LinearLayout, to twenty-three typed
 * child fields. inflate creates the layout detached, optionally adds it to a parent, and passes
 * the root to bind. bind checks thirty-four ids in alphabetical order, holds the found views in
 * local variables, and builds the binding from the twenty-three it keeps; eleven others must exist
 * but get no field. The first missing id stops the lookups and is reported in a
 * NullPointerException.
 */
package com.zalnotix.module.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.MaxHeightRecyclerView;
import com.zalnotix.module.trade.R;

import top.defaults.view.DateTimePickerView;

public final class PopFilterHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Held as a RelativeLayout. findChildViewById returns whatever type the assignment asks for, so
   * if the layout declares a different class under this id, bind fails with a ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout clSymbolRoot;

  /**
   * DateTimePickerView comes from the imported top.defaults.view package; bind only finds it and
   * does not configure it.
   */
  @NonNull
  public final DateTimePickerView dtpvCurrentTime;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llTimeOrderRoot;

  @NonNull
  public final RelativeLayout rlCalendar;

  @NonNull
  public final RelativeLayout rlFilterOrder;

  @NonNull
  public final RelativeLayout rlFilterTime;

  /**
   * The binding sets no adapter or layout manager on this list, so those stay the caller's job.
   */
  @NonNull
  public final MaxHeightRecyclerView rvSymbols;

  /**
   * tvAllDirection through tvThreeMonth are BoldTextView, except tvEndTime, tvReset and
   * tvStartTime, which are plain TextView. A change to either class in the layout must be mirrored
   * here and in bind.
   */
  @NonNull
  public final BoldTextView tvAllDirection;

  @NonNull
  public final BoldTextView tvAllStatus;

  @NonNull
  public final BoldTextView tvBuyDirection;

  @NonNull
  public final BoldTextView tvCancelStatus;

  @NonNull
  public final BoldTextView tvCloseStatus;

  @NonNull
  public final BoldTextView tvCommit;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final BoldTextView tvOneMonth;

  @NonNull
  public final BoldTextView tvOneWeek;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final BoldTextView tvSellDirection;

  @NonNull
  public final BoldTextView tvSixMonth;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final BoldTextView tvThreeMonth;

  /**
   * Parameters follow the fields' alphabetical order. Many share the type BoldTextView, so
   * swapping two of them, such as tvBuyDirection and tvSellDirection, still compiles but wires
   * each field to the other view.
   */
  public PopFilterHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clSymbolRoot, @NonNull DateTimePickerView dtpvCurrentTime,
      @NonNull EditText etSearch, @NonNull ImageView ivClear, @NonNull LinearLayout llTimeOrderRoot,
      @NonNull RelativeLayout rlCalendar, @NonNull RelativeLayout rlFilterOrder,
      @NonNull RelativeLayout rlFilterTime, @NonNull MaxHeightRecyclerView rvSymbols,
      @NonNull BoldTextView tvAllDirection, @NonNull BoldTextView tvAllStatus,
      @NonNull BoldTextView tvBuyDirection, @NonNull BoldTextView tvCancelStatus,
      @NonNull BoldTextView tvCloseStatus, @NonNull BoldTextView tvCommit,
      @NonNull TextView tvEndTime, @NonNull BoldTextView tvOneMonth,
      @NonNull BoldTextView tvOneWeek, @NonNull TextView tvReset,
      @NonNull BoldTextView tvSellDirection, @NonNull BoldTextView tvSixMonth,
      @NonNull TextView tvStartTime, @NonNull BoldTextView tvThreeMonth) {
    this.rootView = rootView;
    this.clSymbolRoot = clSymbolRoot;
    this.dtpvCurrentTime = dtpvCurrentTime;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llTimeOrderRoot = llTimeOrderRoot;
    this.rlCalendar = rlCalendar;
    this.rlFilterOrder = rlFilterOrder;
    this.rlFilterTime = rlFilterTime;
    this.rvSymbols = rvSymbols;
    this.tvAllDirection = tvAllDirection;
    this.tvAllStatus = tvAllStatus;
    this.tvBuyDirection = tvBuyDirection;
    this.tvCancelStatus = tvCancelStatus;
    this.tvCloseStatus = tvCloseStatus;
    this.tvCommit = tvCommit;
    this.tvEndTime = tvEndTime;
    this.tvOneMonth = tvOneMonth;
    this.tvOneWeek = tvOneWeek;
    this.tvReset = tvReset;
    this.tvSellDirection = tvSellDirection;
    this.tvSixMonth = tvSixMonth;
    this.tvStartTime = tvStartTime;
    this.tvThreeMonth = tvThreeMonth;
  }

  /**
   * Returns the LinearLayout root typed as View, as ViewBinding requires. The same object is
   * available with its precise type through the rootView field.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFilterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the popup's own root for bind's
    // LinearLayout cast. parent must be non-null when attachToParent is true because addView is
    // called on it.
    View root = inflater.inflate(R.layout.pop_filter_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the checks run alphabetically, the reported id is the first missing one in that order.
   * If both calendarMask and tvCommit are absent, the second check breaks with id equal to
   * R.id.calendarMask and tvCommit is never looked up.
   */
  @NonNull
  public static PopFilterHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnDivider and calendarMask are required presence checks whose views are dropped after the
      // lookup. So are llDirectionRoot, llStatusRoot, rlButtons, timeDivider, timeStrut,
      // tvDefined, tvOrderDirection, tvOrderStatus and tvPeriod further down.
      id = R.id.btnDivider;
      View btnDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnDivider == null) {
        break missingId;
      }

      id = R.id.calendarMask;
      View calendarMask = ViewBindings.findChildViewById(rootView, id);
      if (calendarMask == null) {
        break missingId;
      }

      id = R.id.clSymbolRoot;
      RelativeLayout clSymbolRoot = ViewBindings.findChildViewById(rootView, id);
      if (clSymbolRoot == null) {
        break missingId;
      }

      id = R.id.dtpvCurrentTime;
      DateTimePickerView dtpvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (dtpvCurrentTime == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // llDirectionRoot and llStatusRoot are checked as LinearLayout, so their class in the layout
      // matters even though no field keeps them.
      id = R.id.llDirectionRoot;
      LinearLayout llDirectionRoot = ViewBindings.findChildViewById(rootView, id);
      if (llDirectionRoot == null) {
        break missingId;
      }

      id = R.id.llStatusRoot;
      LinearLayout llStatusRoot = ViewBindings.findChildViewById(rootView, id);
      if (llStatusRoot == null) {
        break missingId;
      }

      id = R.id.llTimeOrderRoot;
      LinearLayout llTimeOrderRoot = ViewBindings.findChildViewById(rootView, id);
      if (llTimeOrderRoot == null) {
        break missingId;
      }

      id = R.id.rlButtons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.rlCalendar;
      RelativeLayout rlCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rlCalendar == null) {
        break missingId;
      }

      id = R.id.rlFilterOrder;
      RelativeLayout rlFilterOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterOrder == null) {
        break missingId;
      }

      id = R.id.rlFilterTime;
      RelativeLayout rlFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (rlFilterTime == null) {
        break missingId;
      }

      id = R.id.rvSymbols;
      MaxHeightRecyclerView rvSymbols = ViewBindings.findChildViewById(rootView, id);
      if (rvSymbols == null) {
        break missingId;
      }

      id = R.id.timeDivider;
      View timeDivider = ViewBindings.findChildViewById(rootView, id);
      if (timeDivider == null) {
        break missingId;
      }

      id = R.id.timeStrut;
      View timeStrut = ViewBindings.findChildViewById(rootView, id);
      if (timeStrut == null) {
        break missingId;
      }

      id = R.id.tvAllDirection;
      BoldTextView tvAllDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDirection == null) {
        break missingId;
      }

      id = R.id.tvAllStatus;
      BoldTextView tvAllStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAllStatus == null) {
        break missingId;
      }

      id = R.id.tvBuyDirection;
      BoldTextView tvBuyDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDirection == null) {
        break missingId;
      }

      id = R.id.tvCancelStatus;
      BoldTextView tvCancelStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelStatus == null) {
        break missingId;
      }

      id = R.id.tvCloseStatus;
      BoldTextView tvCloseStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseStatus == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      BoldTextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // tvDefined is a plain TextView check with no field, yet the layout cannot drop it while
      // this check remains, or every bind throws.
      id = R.id.tvDefined;
      TextView tvDefined = ViewBindings.findChildViewById(rootView, id);
      if (tvDefined == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvOneMonth;
      BoldTextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tvOneWeek;
      BoldTextView tvOneWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvOneWeek == null) {
        break missingId;
      }

      // tvOrderDirection, tvOrderStatus and tvPeriod are likewise required TextView lookups
      // without fields.
      id = R.id.tvOrderDirection;
      TextView tvOrderDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDirection == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSellDirection;
      BoldTextView tvSellDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvSellDirection == null) {
        break missingId;
      }

      id = R.id.tvSixMonth;
      BoldTextView tvSixMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSixMonth == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvThreeMonth;
      BoldTextView tvThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMonth == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new PopFilterHistoryBinding((LinearLayout) rootView, clSymbolRoot, dtpvCurrentTime,
          etSearch, ivClear, llTimeOrderRoot, rlCalendar, rlFilterOrder, rlFilterTime, rvSymbols,
          tvAllDirection, tvAllStatus, tvBuyDirection, tvCancelStatus, tvCloseStatus, tvCommit,
          tvEndTime, tvOneMonth, tvOneWeek, tvReset, tvSellDirection, tvSixMonth, tvStartTime,
          tvThreeMonth);
    }
    // Runs only after a break. id still holds the value set just before the failed lookup, and
    // getResourceName renders it as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
