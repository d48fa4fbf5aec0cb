/*
 * Holds typed references to the views of the frg_main_mine layout so callers can reach them
 * without looking up ids each time. Callers get an instance from inflate, which inflates the
 * layout and hands the root to bind, or by calling bind directly on a root that is already
 * inflated. bind finds each required child by id in a fixed order and stops at the first one that
 * is absent, throwing a NullPointerException that names its resource. Only when every lookup
 * succeeds does bind call the constructor. The instance holds no other state, and getRoot returns
 * the RelativeLayout root.
 */
package com.zalnotix.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnotix.module.base.widgets.BoldTextView;
import com.zalnotix.module.base.widgets.ContentTextView;
import com.zalnotix.module.base.widgets.MonospacedTextView;
import com.zalnotix.module.core.widgets.ColorFundsTextView;
import com.zalnotix.module.core.widgets.MovedGroupView;
import com.zalnotix.module.core.widgets.QrScanImageView;
import com.zalnotix.module.user.R;
import com.zalnotix.module.user.mine.view.ClosureView;
import com.zalnotix.module.user.mine.view.MenuView;
import com.zalnotix.module.user.mine.view.MineBannerView;
import com.zalnotix.module.user.mine.view.ProAccountView;
import com.zalnotix.module.user.mine.view.VerifyView;
import com.zalnotix.module.user.widgets.MineNewComerActivityView;
import com.zalnotix.module.user.widgets.NpsView;
import com.zalnotix.module.user.widgets.TaskBonusView;
import com.zalnotix.module.user.widgets.TaskBonusView2;

/**
 * Implements the ViewBinding contract with final fields that are assigned once in the constructor,
 * so a binding always points at the single view tree it was built from. For a fresh inflation,
 * create a new binding rather than reusing an old one.
 */
public final class FrgMainMineBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to RelativeLayout, so a layout whose
   * root has another type fails at that cast with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bgStatus;

  @NonNull
  public final ClosureView closeAccountView;

  /**
   * A ConstraintLayout Group is a View, so it goes through the same lookup and is required just
   * like the visible widgets.
   */
  @NonNull
  public final Group groupStatus;

  @NonNull
  public final ImageView imgTalk;

  @NonNull
  public final ImageView ivDemoFunds;

  @NonNull
  public final ImageView ivDemoFundsEnter;

  @NonNull
  public final ImageView ivFundsBg;

  @NonNull
  public final ImageView ivLoginAvatar;

  @NonNull
  public final ImageView ivNotify;

  @NonNull
  public final ImageView ivNotifyDot;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final LinearLayout llOperationConfig;

  /**
   * Filled from R.id.mine_banner_view, the one field here whose id is spelled differently from the
   * field name. A search of the layout XML by field name will therefore not find it.
   */
  @NonNull
  public final MineBannerView mineBannerView;

  @NonNull
  public final MovedGroupView mineFloatView;

  @NonNull
  public final MineNewComerActivityView mineNewComerActivityView;

  @NonNull
  public final MenuView mvAbout;

  @NonNull
  public final MenuView mvAdvise;

  /**
   * Typed as VerifyView, unlike the MenuView type of the other mv fields. The layout element must
   * be a VerifyView or a subclass, otherwise the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final VerifyView mvIdVerify;

  @NonNull
  public final MenuView mvSecure;

  @NonNull
  public final MenuView mvSettings;

  @NonNull
  public final MenuView mvTradeGuide;

  @NonNull
  public final NpsView npsView;

  @NonNull
  public final NestedScrollView nstScroll;

  @NonNull
  public final ProAccountView proView;

  @NonNull
  public final ConstraintLayout rlAccountInfo;

  @NonNull
  public final RelativeLayout rlFundRoot;

  @NonNull
  public final RelativeLayout rlMineTop;

  @NonNull
  public final RecyclerView rvManager;

  @NonNull
  public final BoldTextView tvAccountName;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final MonospacedTextView tvAvailableValue;

  @NonNull
  public final TextView tvCsNum;

  @NonNull
  public final BoldTextView tvDeposit;

  @NonNull
  public final TextView tvDepositBubble;

  @NonNull
  public final ContentTextView tvMarginLevelTitle;

  @NonNull
  public final ColorFundsTextView tvMarginLevelValue;

  @NonNull
  public final TextView tvPLTitle;

  @NonNull
  public final ColorFundsTextView tvPlValue;

  @NonNull
  public final BoldTextView tvStatus;

  @NonNull
  public final TextView tvSwitchDemo;

  @NonNull
  public final BoldTextView tvSwitchReal;

  @NonNull
  public final BoldTextView tvWithdrawal;

  @NonNull
  public final TaskBonusView verifyBonusView;

  @NonNull
  public final TaskBonusView2 verifyBonusView2;

  /**
   * Arguments are assigned by position in declaration order. Many parameters share a type (ten
   * ImageView, five MenuView, and several BoldTextView and TextView), so swapping two arguments
   * still compiles but binds fields to the wrong views. bind passes them in this same order.
   */
  public FrgMainMineBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgStatus,
      @NonNull ClosureView closeAccountView, @NonNull Group groupStatus,
      @NonNull ImageView imgTalk, @NonNull ImageView ivDemoFunds, @NonNull ImageView ivDemoFundsEnter,
      @NonNull ImageView ivFundsBg, @NonNull ImageView ivLoginAvatar, @NonNull ImageView ivNotify,
      @NonNull ImageView ivNotifyDot, @NonNull ImageView ivRightArrow,
      @NonNull ImageView ivStatus, @NonNull LinearLayout llOperationConfig,
      @NonNull MineBannerView mineBannerView, @NonNull MovedGroupView mineFloatView,
      @NonNull MineNewComerActivityView mineNewComerActivityView, @NonNull MenuView mvAbout,
      @NonNull MenuView mvAdvise, @NonNull VerifyView mvIdVerify, @NonNull MenuView mvSecure,
      @NonNull MenuView mvSettings, @NonNull MenuView mvTradeGuide, @NonNull NpsView npsView,
      @NonNull NestedScrollView nstScroll, @NonNull ProAccountView proView,
      @NonNull ConstraintLayout rlAccountInfo, @NonNull RelativeLayout rlFundRoot,
      @NonNull RelativeLayout rlMineTop, @NonNull RecyclerView rvManager,
      @NonNull BoldTextView tvAccountName, @NonNull TextView tvAvailable,
      @NonNull MonospacedTextView tvAvailableValue, @NonNull TextView tvCsNum,
      @NonNull BoldTextView tvDeposit, @NonNull TextView tvDepositBubble,
      @NonNull ContentTextView tvMarginLevelTitle, @NonNull ColorFundsTextView tvMarginLevelValue,
      @NonNull TextView tvPLTitle, @NonNull ColorFundsTextView tvPlValue,
      @NonNull BoldTextView tvStatus, @NonNull TextView tvSwitchDemo,
      @NonNull BoldTextView tvSwitchReal, @NonNull BoldTextView tvWithdrawal,
      @NonNull TaskBonusView verifyBonusView, @NonNull TaskBonusView2 verifyBonusView2) {
    // Plain assignment with no null checks. The @NonNull annotations are not enforced at runtime,
    // so non-null fields depend on callers such as bind.
    this.rootView = rootView;
    this.bgStatus = bgStatus;
    this.closeAccountView = closeAccountView;
    this.groupStatus = groupStatus;
    this.imgTalk = imgTalk;
    this.ivDemoFunds = ivDemoFunds;
    this.ivDemoFundsEnter = ivDemoFundsEnter;
    this.ivFundsBg = ivFundsBg;
    this.ivLoginAvatar = ivLoginAvatar;
    this.ivNotify = ivNotify;
    this.ivNotifyDot = ivNotifyDot;
    this.ivRightArrow = ivRightArrow;
    this.ivStatus = ivStatus;
    this.llOperationConfig = llOperationConfig;
    this.mineBannerView = mineBannerView;
    this.mineFloatView = mineFloatView;
    this.mineNewComerActivityView = mineNewComerActivityView;
    this.mvAbout = mvAbout;
    this.mvAdvise = mvAdvise;
    this.mvIdVerify = mvIdVerify;
    this.mvSecure = mvSecure;
    this.mvSettings = mvSettings;
    this.mvTradeGuide = mvTradeGuide;
    this.npsView = npsView;
    this.nstScroll = nstScroll;
    this.proView = proView;
    this.rlAccountInfo = rlAccountInfo;
    this.rlFundRoot = rlFundRoot;
    this.rlMineTop = rlMineTop;
    this.rvManager = rvManager;
    this.tvAccountName = tvAccountName;
    this.tvAvailable = tvAvailable;
    this.tvAvailableValue = tvAvailableValue;
    this.tvCsNum = tvCsNum;
    this.tvDeposit = tvDeposit;
    this.tvDepositBubble = tvDepositBubble;
    this.tvMarginLevelTitle = tvMarginLevelTitle;
    this.tvMarginLevelValue = tvMarginLevelValue;
    this.tvPLTitle = tvPLTitle;
    this.tvPlValue = tvPlValue;
    this.tvStatus = tvStatus;
    this.tvSwitchDemo = tvSwitchDemo;
    this.tvSwitchReal = tvSwitchReal;
    this.tvWithdrawal = tvWithdrawal;
    this.verifyBonusView = verifyBonusView;
    this.verifyBonusView2 = verifyBonusView2;
  }

  /**
   * Returns the root that bind received, already cast to RelativeLayout. After inflate with
   * attachToParent true, this is the same view that was added to the parent.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout params from. The root's
   * own layout_* attributes stay unresolved until the caller adds it to a container.
   */
  @NonNull
  public static FrgMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FrgMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies the
    // root's layout params, and adding is done separately so that inflate returns the layout root,
    // not the parent. bind needs that root.
    View root = inflater.inflate(R.layout.frg_main_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All id lookups happen in bind; inflate adds no checks of its own.
    return bind(root);
  }

  /**
   * Works on any view already inflated from frg_main_mine and inflates nothing itself. Each lookup
   * uses ViewBindings.findChildViewById, which returns null when no child has that id. Because the
   * result is assigned to a typed local, a view of the wrong class throws ClassCastException at
   * that assignment instead of producing a null.
   */
  @NonNull
  public static FrgMainMineBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // The labeled block works as a single exit: every failed check breaks to the code after it,
    // and reaching the return inside means no check failed. The order of the checks decides which
    // id is reported when several views are absent. For example, with both bgStatus and tvCsNum
    // gone, only bgStatus is named.
    missingId: {
      // id is overwritten before every lookup, so at a break it always holds the id of the view
      // that was just found missing.
      id = R.id.bgStatus;
      ImageView bgStatus = ViewBindings.findChildViewById(rootView, id);
      if (bgStatus == null) {
        break missingId;
      }

      id = R.id.closeAccountView;
      ClosureView closeAccountView = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountView == null) {
        break missingId;
      }

      id = R.id.groupStatus;
      Group groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.imgTalk;
      ImageView imgTalk = ViewBindings.findChildViewById(rootView, id);
      if (imgTalk == null) {
        break missingId;
      }

      id = R.id.ivDemoFunds;
      ImageView ivDemoFunds = ViewBindings.findChildViewById(rootView, id);
      if (ivDemoFunds == null) {
        break missingId;
      }

      id = R.id.ivDemoFundsEnter;
      ImageView ivDemoFundsEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivDemoFundsEnter == null) {
        break missingId;
      }

      id = R.id.ivEnterVerifyDot;
      ImageView ivEnterVerifyDot = ViewBindings.findChildViewById(rootView, id);
      if (ivEnterVerifyDot == null) {
        break missingId;
      }

      id = R.id.ivFundsBg;
      ImageView ivFundsBg = ViewBindings.findChildViewById(rootView, id);
      if (ivFundsBg == null) {
        break missingId;
      }

      id = R.id.ivLoginAvatar;
      ImageView ivLoginAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAvatar == null) {
        break missingId;
      }

      id = R.id.ivNotify;
      ImageView ivNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivNotify == null) {
        break missingId;
      }

      id = R.id.ivNotifyDot;
      ImageView ivNotifyDot = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyDot == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.ivScanQr;
      QrScanImageView ivScanQr = ViewBindings.findChildViewById(rootView, id);
      if (ivScanQr == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.llOperationConfig;
      LinearLayout llOperationConfig = ViewBindings.findChildViewById(rootView, id);
      if (llOperationConfig == null) {
        break missingId;
      }

      id = R.id.mine_banner_view;
      MineBannerView mineBannerView = ViewBindings.findChildViewById(rootView, id);
      if (mineBannerView == null) {
        break missingId;
      }

      id = R.id.mineFloatView;
      MovedGroupView mineFloatView = ViewBindings.findChildViewById(rootView, id);
      if (mineFloatView == null) {
        break missingId;
      }

      id = R.id.mineNewComerActivityView;
      MineNewComerActivityView mineNewComerActivityView = ViewBindings.findChildViewById(rootView, id);
      if (mineNewComerActivityView == null) {
        break missingId;
      }

      id = R.id.mvAbout;
      MenuView mvAbout = ViewBindings.findChildViewById(rootView, id);
      if (mvAbout == null) {
        break missingId;
      }

      id = R.id.mvAdvise;
      MenuView mvAdvise = ViewBindings.findChildViewById(rootView, id);
      if (mvAdvise == null) {
        break missingId;
      }

      id = R.id.mvIdVerify;
      VerifyView mvIdVerify = ViewBindings.findChildViewById(rootView, id);
      if (mvIdVerify == null) {
        break missingId;
      }

      id = R.id.mvSecure;
      MenuView mvSecure = ViewBindings.findChildViewById(rootView, id);
      if (mvSecure == null) {
        break missingId;
      }

      id = R.id.mvSettings;
      MenuView mvSettings = ViewBindings.findChildViewById(rootView, id);
      if (mvSettings == null) {
        break missingId;
      }

      id = R.id.mvTradeGuide;
      MenuView mvTradeGuide = ViewBindings.findChildViewById(rootView, id);
      if (mvTradeGuide == null) {
        break missingId;
      }

      id = R.id.npsView;
      NpsView npsView = ViewBindings.findChildViewById(rootView, id);
      if (npsView == null) {
        break missingId;
      }

      id = R.id.nstScroll;
      NestedScrollView nstScroll = ViewBindings.findChildViewById(rootView, id);
      if (nstScroll == null) {
        break missingId;
      }

      id = R.id.proView;
      ProAccountView proView = ViewBindings.findChildViewById(rootView, id);
      if (proView == null) {
        break missingId;
      }

      id = R.id.rlAccountInfo;
      ConstraintLayout rlAccountInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountInfo == null) {
        break missingId;
      }

      id = R.id.rlAccountRoot;
      RelativeLayout rlAccountRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountRoot == null) {
        break missingId;
      }

      id = R.id.rlFundRoot;
      RelativeLayout rlFundRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlFundRoot == null) {
        break missingId;
      }

      id = R.id.rlFunds;
      ConstraintLayout rlFunds = ViewBindings.findChildViewById(rootView, id);
      if (rlFunds == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here rather than the
      // NullPointerException below. The lookups before and after this line go through rootView
      // itself and do not depend on the cast.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rlMineTop;
      RelativeLayout rlMineTop = ViewBindings.findChildViewById(rootView, id);
      if (rlMineTop == null) {
        break missingId;
      }

      id = R.id.rvManager;
      RecyclerView rvManager = ViewBindings.findChildViewById(rootView, id);
      if (rvManager == null) {
        break missingId;
      }

      id = R.id.tvAccountName;
      BoldTextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tvAvailable;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tvAvailableValue;
      MonospacedTextView tvAvailableValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableValue == null) {
        break missingId;
      }

      id = R.id.tvCsNum;
      TextView tvCsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCsNum == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      BoldTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvDepositBubble;
      TextView tvDepositBubble = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositBubble == null) {
        break missingId;
      }

      id = R.id.tvMarginLevelTitle;
      ContentTextView tvMarginLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelTitle == null) {
        break missingId;
      }

      id = R.id.tvMarginLevelValue;
      ColorFundsTextView tvMarginLevelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginLevelValue == null) {
        break missingId;
      }

      id = R.id.tvPLTitle;
      TextView tvPLTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPLTitle == null) {
        break missingId;
      }

      id = R.id.tvPlValue;
      ColorFundsTextView tvPlValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPlValue == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      BoldTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvSwitchDemo;
      TextView tvSwitchDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDemo == null) {
        break missingId;
      }

      id = R.id.tvSwitchReal;
      BoldTextView tvSwitchReal = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchReal == null) {
        break missingId;
      }

      id = R.id.tvWithdrawal;
      BoldTextView tvWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawal == null) {
        break missingId;
      }

      id = R.id.verifyBonusView;
      TaskBonusView verifyBonusView = ViewBindings.findChildViewById(rootView, id);
      if (verifyBonusView == null) {
        break missingId;
      }

      id = R.id.verifyBonusView2;
      TaskBonusView2 verifyBonusView2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyBonusView2 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The arguments follow the constructor's
      // positional order, with rootLayout as the root.
      return new FrgMainMineBinding(rootLayout, bgStatus, closeAccountView,
          groupStatus, imgTalk, ivDemoFunds, ivDemoFundsEnter, ivFundsBg, ivLoginAvatar, ivNotify,
          ivNotifyDot, ivRightArrow, ivStatus, llOperationConfig, mineBannerView, mineFloatView,
          mineNewComerActivityView, mvAbout, mvAdvise, mvIdVerify, mvSecure, mvSettings,
          mvTradeGuide, npsView, nstScroll, proView, rlAccountInfo, rlFundRoot, rlMineTop,
          rvManager, tvAccountName, tvAvailable, tvAvailableValue, tvCsNum, tvDeposit,
          tvDepositBubble, tvMarginLevelTitle, tvMarginLevelValue, tvPLTitle, tvPlValue, tvStatus,
          tvSwitchDemo, tvSwitchReal, tvWithdrawal, verifyBonusView, verifyBonusView2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry resource name for the message, and throws Resources.NotFoundException if
    // the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it never run. Restoring
    // one id can therefore reveal the next missing one on the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
