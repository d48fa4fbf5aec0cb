/*
 * Renders the signed-in user's account tab: the profile header and badge, the balance card, the
 * verification and pro panels, the newcomer bonus cards, the operation menu rows and the NPS
 * survey, and routes taps to pages and dialogs. Control runs from onVisible and EventBus events
 * into updateOnboardingStage, which redraws the header through updateAccountView, and into
 * loadAccountCloseStatus. That call starts a chain through the presenter: account-close status,
 * then newcomer activity, then pro verify status, then the verify panel. The presenter answers
 * through the overridden view callbacks. State is shared through the AppState caches, which this
 * fragment reads and clears on logout, and through KeyValueStore flags; "USER_MODEL" being present
 * is the logged-in test. EventBus is registered in initView and unregistered in onDestroy.
 */
package com.zalnotix.module.user.mine.view

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import events.NotificationUpdateEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import locator.ServiceLocator2

import mvp.PresenterBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.bumptech.glide.Glide
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.fragment.MvpVBFragment
import com.zalnotix.module.base.utils.UiUtils.isRtlView
import com.zalnotix.module.base.utils.localizeDigits
import com.zalnotix.module.base.utils.UiUtils.mirrorViewIfRtl
import com.zalnotix.module.core.constants.AccountType
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.constants.OnboardingStage
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.event.UserBalanceEvent
import com.zalnotix.module.core.model.BalanceInfo
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.DepositLimitInfo
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo
import com.zalnotix.module.core.model.OperationEntryInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.ProVerifyStatus
import com.zalnotix.module.core.model.WithdrawLimitInfo
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.FrgMainMineBinding
import com.zalnotix.module.user.info.verify.view.AccountInfoActivity
import com.zalnotix.module.user.message.notifications.view.NotificationsActivity
import com.zalnotix.module.user.mine.event.ReleaseDormantEvent
import com.zalnotix.module.user.mine.model.AccountCloseInfo
import com.zalnotix.module.user.mine.presenter.MinePresenter
import com.zalnotix.module.user.setting.SettingsActivity
import com.zalnotix.module.user.setting.security.view.SecuritySettingActivity
import com.zalnotix.module.user.widgets.NpsView
import com.zalnotix.module.user.widgets.BonusStep

import app.config.NetworkConfig

import df.MineBasePresenter
import df.MineView

import android.net.Uri
import app.action.DialogHelper
import app.action.WebUrls
import app.action.DialogHelper.showSimpleBottomTipDialog

import app.io.BigDecimalUtils
import analytics.EventTracker


import app.ui.callbacks.OpenStreamDialog

import app.util.DateUtils
import app.util.KeyValueStore
import app.util.ViewUtils.dimenToFloat
import app.util.ViewUtils.dimenToPixelSize
import app.util.NumberFormatter.formatTwoDecimals
import app.util.LanguageUtils
import app.util.ViewUtils.getStatusBarHeight
import app.util.SpanTextUtils.insertIcon
import app.util.SpanTextUtils.insertIconWithDefaults
import app.util.StringUtils.maskPhone
import app.util.ToastUtils

import com.bumptech.glide.load.resource.bitmap.CircleCrop

import app.appinfo.RequestHeaders

import org.greenrobot.eventbus.ThreadMode

import app.channel.CountryConfigManager

import app.popup.DepositVerifyGate
import app.popup.LoginFlow
import app.popup.VerifyDialogs.showDemoBalanceAdjustDialog
import app.popup.VerifyDialogs
import app.popup.VerifyDialogs.showOpenLiveAccountDialog

import event.AccountExceptionEvent

import user.newcomer.NewcomerTasks

import user.input.AccountCurrentTask
import user.input.VerifyBonusInfo

import app.notification.NotificationCountManager

import com.zalnotix.module.base.BaseApplication

import app.locale.Language

import java.math.RoundingMode

/**
 * MinePresenter is bound as this fragment's presenter; every presenter call below goes through
 * mvpDelegate.getPresenter().
 */
@PresenterBinding(MinePresenter::class)
class MineFragment : MvpVBFragment<FrgMainMineBinding, MineView, MineBasePresenter>(), MineView,
  View.OnClickListener {

  /**
   * The last stage passed to updateOnboardingStage, null until the first call; the account row
   * click checks it for LOGOUT.
   */
  var onboardingStage: OnboardingStage? = null

  /**
   * Holds the last list given to showOperationEntries, which rebuilds the menu rows from it.
   */
  var operationEntries: List<OperationEntryInfo.ConfigInfo>? = null

  /**
   * Set true in onVisible and false in onInvisible; refreshBalance does nothing while it is false,
   * so balance events received off screen are dropped.
   */
  @JvmField var isFragmentVisible = false

  /**
   * Built in updateAccountView on the first logged-in real-mode pass; on logout or in demo mode
   * its list is cleared but the adapter is kept.
   */
  var accountManageAdapter: AccountManageAdapter? = null

  /**
   * Set by the ARouter autowired injector; any use before injection throws, as with every lateinit
   * property.
   */
  @Autowired(name = "/user/provider")
  lateinit var userProvider: IUserProvider

  /**
   * Starts true and is set false by NpsCallback after the first NPS content change; canChange
   * reports it back to the NPS view.
   */
  var npsEnabled = true

  override fun showDepositLimit(
    depositLimitInfo: DepositLimitInfo?,
    code: Int,
    message: String?
  ) {
    // Limit codes show the deposit prompt for the limit info, whose verify action opens ID
    // verification; the retry code (10025) shows the restricted-account dialog.
    VerifyDialogs.handleTradeErrorCode(activity, code, message, {
      // A null info skips the deposit prompt for limit codes, so nothing is shown for them.
      depositLimitInfo?.let { info ->
        userProvider.showDepositDialog(activity, info) { _: Boolean ->
          OpenStreamDialog(requireActivity(), NavigationTarget.GO_TO_ID_VERIFICATION).show()
        }
      }
    }, { DialogHelper.showAccountRestrictedDialog(activity) })
  }

  override fun onClick(v: View?) {
    // Each view registered in initListener is dispatched here by id; ids not listed fall through
    // with no effect.
    when (v?.id) {
      R.id.rlAccountInfo -> {
        // Logged-out users are sent to login instead of the account info page.
        if (onboardingStage == OnboardingStage.LOGOUT) {
          LoginFlow.navigateToLogin(activity)
        } else {
          AccountInfoActivity.start(requireActivity())
        }
      }

      R.id.tvWithdrawal -> {
        // Withdrawal opens no page here; it begins with a presenter data sync.
        mvpDelegate.getPresenter().syncWithdrawData()
      }

      R.id.tvDeposit -> {
        // The push message id is set before the toggle info load, so the deposit flow that follows
        // sees this tab as its source.
        AppState.pushMessageId = "deposit_mine"
        mvpDelegate.getPresenter().loadToggleInfo()
      }

      R.id.ivNotify -> {
        // The "USER_MODEL" key is the logged-in test; without it, notifications redirect to login.
        if (KeyValueStore.containsKey("USER_MODEL")) {
          val context = requireActivity()
          context.startActivity(Intent(context, NotificationsActivity::class.java))
        } else {
          LoginFlow.navigateToLogin(activity)
        }
      }

      R.id.mvSecure -> {
        if (KeyValueStore.containsKey("USER_MODEL")) {
          SecuritySettingActivity.startActivity(requireActivity())
        } else {
          LoginFlow.navigateToLogin(activity)
        }
      }

      R.id.mvSettings -> {
        SettingsActivity.start(requireActivity())
      }

      R.id.mvAdvise -> {
        WebActivity.startActivity(
          requireContext(),
          WebUrls.getSuggestionUrl()
        )
      }

      R.id.mvTradeGuide -> {
        // Lite mode gets a leverage guide page built from the channel base and the saved
        // language's landingPageLang. Other modes get the operation guide path. Both have the
        // common request parameters appended before opening.
        val url = if (RequestHeaders.isLiteMode()) {
          val landingPageLang =
            Language.fromTypeName(LanguageUtils.getSavedLanguage(BaseApplication.instance)).landingPageLang
          "${NetworkConfig.getInstance().channel}/h5/assist/leverage-lite/index.html?lang=$landingPageLang&needTitle=false"
        } else {
          "${NetworkConfig.getInstance().channel}/h5/operation/guide/index"
        }
        WebActivity.startActivity(
          requireContext(),
          RequestHeaders.appendCommonParams(Uri.parse(url), url),
          false
        )
      }

      R.id.mvAbout -> {
        // This flag is read back in onVisible as "enter_about_page", where it clears the settings
        // dot for old-version logins.
        KeyValueStore.putBoolean("enter_about_page", true, false)
        WebActivity.startActivity(
          requireContext(),
          NetworkConfig.getInstance().channel + "/h5/assist-ssr/about-info?needTitle=true&pcSupport=false"
        )
      }

      R.id.imgTalk -> {
        WebActivity.startActivity(
          requireContext(),
          WebUrls.getOnlineChatUrl()
        )
        // Opening chat hides the customer-service unread badge at once, ahead of the next
        // checkCSUnreadNum result.
        binding?.tvCsNum?.isVisible = false
      }

      R.id.tvSwitchDemo -> {
        val dialog = OpenStreamDialog(requireActivity(), NavigationTarget.GO_TO_SWITCH_ACCOUNT, -1)
        dialog.show()
      }

      R.id.tvSwitchReal -> {
        // With a real account the switch dialog opens. Otherwise a dormant user goes to the verify
        // result page, and anyone else gets the open-live prompt. The tracking event fires in both
        // of those last two cases.
        if (UserManager.getInstance().hasRealAccount()) {
          val dialog = OpenStreamDialog(requireActivity(), NavigationTarget.GO_TO_SWITCH_ACCOUNT, -1)
          dialog.show()
        } else {
          if (UserManager.getInstance().isDormant()) {
            (ServiceLocator2.getInstance().userProvider).openVerifyResult(requireActivity(),
              2, "mine_real")
          } else {
            showOpenLiveAccountDialog(requireActivity()) {
              OpenStreamDialog(requireActivity(), NavigationTarget.GO_TO_OPEN_LIVE).show()
            }
          }
          EventTracker.trackEvent("accountSwichAuthen", "show", "link", "openAccount")
        }
      }

      R.id.tvMarginLevelTitle -> {
        (ServiceLocator2.getInstance().tradeProvider)?.showDepositPage(activity)
      }

      R.id.tvPLTitle -> {
        showSimpleBottomTipDialog(activity, getString(R.string.hint_pl_head),
          getString(R.string.fund_info_pl))
      }

      R.id.ivDemoFundsEnter -> {
        activity?.let {
          EventTracker.trackChangeDemoFunds("changeicon")
          // The elvis return leaves onClick entirely when no trade provider is available, so
          // neither the toast nor the dialog appears.
          val isTraderOpened = (ServiceLocator2.getInstance().tradeProvider)?.isTradeEnabled()
            ?: return
          // While trading is enabled, demo funds cannot be adjusted and only a toast is shown;
          // otherwise the adjust dialog opens.
          if (isTraderOpened) {
            ToastUtils.show(getString(R.string.adjust_demo_funds_tip))
          } else {
            showDemoBalanceAdjustDialog(it as? AppCompatActivity, "funding")
          }
        }
      }
    }
  }

  fun updateAccountView(isLogin: Boolean) {
    // A null binding (view not created or already destroyed) makes the whole update a no-op.
    binding?.let { mineBinding ->
      val manageItem = mineBinding.mvIdVerify
      val verifyBonusView = mineBinding.verifyBonusView
      val verifyBonusView2 = mineBinding.verifyBonusView2

      val withdrawalBtn = mineBinding.tvDeposit

      val switchDemo = mineBinding.tvSwitchDemo

      val tvAccountName = mineBinding.tvAccountName
      val ivFundsBg = mineBinding.ivFundsBg

      // Name choice when first, middle and full names are all empty: email, else the masked phone,
      // else nickname. Otherwise fullName wins, then "first family" when both are set, else
      // nickname. Example: firstName "Ana", familyName empty, fullName empty gives the nickname.
      val name = if (isLogin) {
        val userInfo = UserManager.getInstance().getUserInfo()
        var maskedName = userInfo.nickname
        if (TextUtils.isEmpty(userInfo.firstName) &&
          TextUtils.isEmpty(userInfo.middleName)
          && TextUtils.isEmpty(userInfo.fullName)
        ) {
          if (!TextUtils.isEmpty(userInfo.email)) {
            maskedName = userInfo.email
          } else if (!TextUtils.isEmpty(userInfo.mobileNumber)) {
            maskedName = maskPhone(userInfo.countryCallingCode, userInfo.mobileNumber)
          }
        } else if (!TextUtils.isEmpty(userInfo.fullName)) {
          maskedName = userInfo.fullName
        } else if (!TextUtils.isEmpty(userInfo.firstName) && !TextUtils.isEmpty(userInfo.familyName)) {
          maskedName = userInfo.firstName + " " + userInfo.familyName
        }
        maskedName
      } else {
        getString(R.string.mine_sign_in_out)
      }
      // The text size shrinks with length: more than 28 characters uses base15dp, 25 to 28 uses
      // base16dp, 21 to 24 uses base17dp, and 20 or fewer uses base18dp. Example: a 25-character
      // email gets base16dp.
      val textSize = when {
        name.length > 28 -> {
          dimenToPixelSize(R.dimen.base15dp)
        }

        name.length > 24 -> {
          dimenToPixelSize(R.dimen.base16dp)
        }

        name.length > 20 -> {
          dimenToPixelSize(R.dimen.base17dp)
        }

        else -> {
          dimenToPixelSize(R.dimen.base18dp)
        }
      }
      // The size is a pixel value from dimenToPixelSize, so the unit must be COMPLEX_UNIT_PX or
      // the size would be scaled again.
      tvAccountName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
      tvAccountName.text = name
      mineBinding.ivNotify.isVisible = isLogin

      ServiceLocator2.getInstance().appProvider

      // The comparison ignores case, so any casing of "CySEC" hides the trade guide row.
      mineBinding.mvTradeGuide.isVisible = !"CySEC".equals(userProvider.accountName, true)

      // The About row only shows for logged-out users; logged-in users reach it elsewhere.
      mineBinding.mvAbout.isVisible = !isLogin
      binding?.apply {
        if (isLogin) {
          val headImage = UserManager.getInstance().getUserInfo().avatar
          if (!TextUtils.isEmpty(headImage)) {
            // The avatar host depends on whether NetworkConfig is in demo; the stored avatar path
            // is appended after "/picture". The default avatar shows while loading and when the
            // path is empty.
            val prefix =
              if (NetworkConfig.getInstance().demo) "http://demo-resource.cdn.example" else
                "https://resource.cdn.example"
            Glide.with(BaseApplication.instance).load("$prefix/picture$headImage")
              .placeholder(requireContext().getDrawable(R.drawable.ic_login_avatar))
              .transform(CircleCrop())
              .into(ivLoginAvatar)
          } else {
            ivLoginAvatar.setImageResource(R.drawable.ic_login_avatar)
          }
          val proVerifyStatus = AppState.proVerifyStatus
          // 2 is the default pro badge. A pro status that fails either check becomes 21. A non-pro
          // or missing status drops to 1 or 0, unless loginType is real_money and the isGrayUser() check
          // passes, in which case 2 is kept.
          var status = 2
          if (proVerifyStatus != null && proVerifyStatus.isPro) {
            if (!UserManager.getInstance().isIdAndAddressVerified() || !proVerifyStatus.isVerified) {
              status = 21
            }
          } else if (UserManager.getInstance().getUserInfo().loginType != AccountType.real_money || !UserManager.getInstance().isGrayUser()) {
            status = if (UserManager.getInstance().isIdAndAddressVerified()) 1 else 0
          }

          // Status 2 draws the pro icon with no text label; 21, 1 and 0 add a coloured label (see
          // updateAccountBadge).
          updateAccountBadge(status, true)
        } else {
          ivLoginAvatar.setImageResource(R.drawable.ic_unlogin_avatar)

          updateAccountBadge(-1, false)
        }
      }

      mineBinding.rlFundRoot.isVisible = isLogin

      // Logged-out or demo users get an empty management grid; the clear and notify only run when
      // the list actually has items.
      if (UserManager.isLoggedOut() || UserManager.getInstance().isDemoMode()) {
        accountManageAdapter?.let {
          if (!it.data.isNullOrEmpty()) {
            accountManageAdapter?.data?.clear()
            accountManageAdapter?.notifyDataSetChanged()
          }
        }

      } else {
        val data = AccountManageAdapter.getManageData()
        // A new adapter and layout manager are made only when none exists or the item count
        // changed. With the same count, the existing adapter and its list stay in place.
        if (accountManageAdapter == null || accountManageAdapter?.data == null || accountManageAdapter?.data?.size != data.size) {
          // Column count is the item count capped at 4. Example: 6 items give 4 columns over 2
          // rows; 3 items give 3 columns.
          val size = if (data.size < 4) data.size else 4
          val layoutManager: GridLayoutManager =
            object : GridLayoutManager(requireContext(), size, RecyclerView.VERTICAL, false) {
              // The grid never scrolls by itself, so the items lay out fully within the page's own
              // scrolling.
              override fun canScrollVertically(): Boolean {
                return false
              }
            }

          accountManageAdapter = AccountManageAdapter(R.layout.item_account_manage, data)
          binding?.rvManager?.layoutManager = layoutManager
          binding?.rvManager?.adapter = accountManageAdapter
        }
      }

      if (isLogin) {
        switchDemo.isVisible = !UserManager.getInstance().isDemoMode()
        mineBinding.ivDemoFunds.isVisible = UserManager.getInstance().isDemoMode()
        // The demo background is mirrored in RTL. The real-mode background instead swaps to a
        // separate RTL drawable.
        if (UserManager.getInstance().isDemoMode()) {
          ivFundsBg.setBackgroundResource(R.drawable.ic_mine_funds_demo)
          mirrorViewIfRtl(ivFundsBg)
        } else {
          ivFundsBg.setBackgroundResource(
            if (isRtlView(ivFundsBg)) {
              R.drawable.ic_mine_funds_real_ar
            } else R.drawable.ic_mine_funds_real
          )
        }
        mineBinding.tvSwitchReal.isVisible = UserManager.getInstance().isDemoMode()
        mineBinding.tvWithdrawal.isVisible = !UserManager.getInstance().isDemoMode()
        withdrawalBtn.isVisible = !UserManager.getInstance().isDemoMode()
        // The deposit bubble is hidden whenever the deposit button is, which here means demo mode.
        if (withdrawalBtn.visibility != View.VISIBLE) {
          mineBinding.tvDepositBubble.isVisible = false
        }
        // Rebuilt on each call so the margin-level title carries the info icon; tapping the title
        // opens the deposit page via onClick.
        mineBinding.tvMarginLevelTitle.text = insertIconWithDefaults(
          getString(R.string.fund_margin_level),
          AppCompatResources.getDrawable(requireContext(), R.drawable.ic_tip_gray),
        )

        mineBinding.ivDemoFundsEnter.isVisible = UserManager.getInstance().isDemoMode()

      } else {
        // Everything from here down resets logged-in state so a later login starts clean.
        updateAccountBadge(-1, false)
        mineBinding.ivNotifyDot.isVisible = false
        switchDemo.isVisible = false

        mineBinding.closeAccountView.isVisible = false
        mineBinding.proView.isVisible = false
        manageItem.isVisible = false
        manageItem.isPro = false
        verifyBonusView.isVisible = false
        // The standard bonus view is reset and its bonus info nulled so a stale card cannot
        // reappear.
        verifyBonusView.binding?.progressView?.reset()
        verifyBonusView.mVerifyBonusInfo = null

        verifyBonusView2.isVisible = false
        verifyBonusView2.binding?.let { bonusBinding ->
          val progressView = bonusBinding.progressView
          progressView.binding?.let { progressBinding ->
            val progressBar = progressBinding.progressStep
            // The step bar's drawable and progress are restored to their initial state before the
            // markers are removed.
            progressBar.progressDrawable = AppCompatResources.getDrawable(progressView.context,
              R.drawable.style_progress_step_normal)
            progressBar.progress = 0
          }
          // Keep only the step bar, drop the step markers added on top of it
          for (child in progressView.children.toList()) {
            if (child.id != R.id.progressStep) {
              progressView.removeView(child)
            }
          }
        }
        verifyBonusView2.mVerifyBonusInfo = null
        mineBinding.mineNewComerActivityView.newComerInfo = null
        mineBinding.mineNewComerActivityView.isVisible = false
        // Clearing these caches makes applyModelUiState and the pro checks fetch fresh values
        // after the next login instead of reusing the previous user's.
        AppState.quizStatus = null
        AppState.proVerifyStatus = null
        AppState.newComerActivityInfo = null

      }
    }
  }

  // status: 0 unverified, 1 verified, 2 pro, 21 pro but unverified
  fun updateAccountBadge(status: Int, isLogin: Boolean) {
    // Logged-out calls hide the badge group whatever the status value.
    if (!isLogin) {
      binding?.groupStatus?.isVisible = false
      return
    }
    // Maps status to a pair of badge icon and an optional triple of label background, text colour
    // and label text. Any other value, such as -1, maps to null.
    val pair = when (status) {
      21 -> {
        Pair(
          R.drawable.ic_account_pro_unverify,
          Triple(
            R.drawable.shape_w3_corner12_right,
            R.color.color_C10,
            R.string.account_status_unverified
          )
        )
      }

      1 -> {
        Pair(
          R.drawable.ic_account_verified,
          Triple(
            R.drawable.shape_g2_corner12_right,
            R.color.color_G1,
            R.string.account_status_verified
          )
        )
      }

      0 -> {
        Pair(
          R.drawable.ic_account_unverified,
          Triple(
            R.drawable.shape_w3_corner12_right,
            R.color.color_C10,
            R.string.account_status_unverified
          )
        )
      }

      2 -> {
        Pair(
          R.drawable.ic_account_pro,
          null
        )
      }

      else -> {
        null
      }
    }
    binding?.apply {
      val bgStatus = bgStatus
      val groupStatus = groupStatus
      val tvStatus = tvStatus
      // The return inside apply leaves updateAccountBadge, so an unknown status only hides the
      // group.
      if (pair == null) {
        groupStatus.isVisible = false
        return
      }
      groupStatus.isVisible = true
      ivStatus.setImageResource(pair.first)
      val triple = pair.second
      // Pro status (2) has no triple, so only the icon shows and the label is hidden.
      if (triple == null) {
        tvStatus.isVisible = false
        return
      }
      tvStatus.isVisible = true
      bgStatus.setBackgroundResource(triple.first)
      // The label background is mirrored in RTL so its rounded side follows the layout direction.
      mirrorViewIfRtl(bgStatus)
      // The colour is only set while the fragment has a context; the text is set either way.
      context?.let {
        tvStatus.setTextColor(it.getColor(triple.second))
      }
      tvStatus.setText(triple.third)
    }
  }

  override fun applyModelUiState(isPro: Boolean) {
    // Pro with a cached AppState.proVerifyStatus updates the verify item from the cache. Pro
    // without a cache does nothing here.
    if (isPro) {
      val proVerifyStatus = AppState.proVerifyStatus
      if (proVerifyStatus != null) {
        binding?.mvIdVerify?.updateProStatus(proVerifyStatus, true)
        return
      }
    } else {
      val quizStatus = AppState.quizStatus
      // On first launch or with no cached quiz status, the EIDV status is fetched from the
      // presenter. Otherwise the verify item is redrawn as non-pro from local state.
      if (userProvider.isFirstLaunch || quizStatus == null) {
        mvpDelegate.getPresenter()?.getEIDVVerifyStatus()
      } else {
        binding?.mvIdVerify?.apply {
          this.isPro = false
          refreshState()
        }
      }
      return
    }
  }

  override fun initListener() {
    // Every tappable view uses this fragment as listener, and onClick tells them apart by id.
    binding?.run {
      rlAccountInfo.setOnClickListener(this@MineFragment)

      ivNotify.setOnClickListener(this@MineFragment)
      mvSecure.setOnClickListener(this@MineFragment)
      mvSettings.setOnClickListener(this@MineFragment)
      mvAdvise.setOnClickListener(this@MineFragment)
      mvTradeGuide.setOnClickListener(this@MineFragment)
      mvAbout.setOnClickListener(this@MineFragment)

      imgTalk.setOnClickListener(this@MineFragment)
      tvWithdrawal.setOnClickListener(this@MineFragment)
      tvDeposit.setOnClickListener(this@MineFragment)
      tvSwitchDemo.setOnClickListener(this@MineFragment)
      tvSwitchReal.setOnClickListener(this@MineFragment)

      tvMarginLevelTitle.setOnClickListener(this@MineFragment)
      ivDemoFundsEnter.setOnClickListener(this@MineFragment)
      tvPLTitle.setOnClickListener(this@MineFragment)
    }
  }

  override fun initView() {
    // The guard avoids registering twice, which EventBus rejects with an exception when the
    // fragment is set up again.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this)
    }
    binding?.apply {
      // The top bar is pushed below the status bar; this cast requires rlMineTop's parent to be a
      // RelativeLayout.
      rlMineTop.layoutParams = (rlMineTop.layoutParams as RelativeLayout.LayoutParams).apply {
        topMargin = getStatusBarHeight(requireActivity())
      }
      mirrorViewIfRtl(ivRightArrow)
      // Each view gets a string id built from the prefix, such as "mineListItemDeposit"; the
      // notify and demo-funds views use fixed ids instead.
      val prefix = "mineListItem"
      BigDecimalUtils.setViewId(rlAccountInfo, prefix + "Account")
      BigDecimalUtils.setViewId(proView, prefix + "Vip")
      BigDecimalUtils.setViewId(tvWithdrawal, prefix + "Withdraw")
      BigDecimalUtils.setViewId(tvDeposit, prefix + "Deposit")
      BigDecimalUtils.setViewId(tvSwitchDemo, prefix + "ChangeDemo")
      BigDecimalUtils.setViewId(imgTalk, prefix + "LiveChat")

      BigDecimalUtils.setViewId(ivNotify, "messageMine")
      BigDecimalUtils.setViewId(tvSwitchReal, prefix + "ChangeReal")
      BigDecimalUtils.setViewId(ivDemoFundsEnter, "funds_adjustment_funding")
    }
  }

  override fun initData() {
    // The posted notification event reaches setUnReadNotificationCountEvent here too when this
    // fragment is already registered, which sets the notify dot at start.
    EventBus.getDefault().post(NotificationUpdateEvent())

    mvpDelegate.getPresenter().loadMineOperationInfo()
    // The header is drawn from the current onboarding stage before any presenter result arrives.
    updateOnboardingStage(UserManager.getInstance().getOnboardingStage())
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  fun onAccountExceptionEvent(event: AccountExceptionEvent) {
  }

  override fun onDestroy() {
    super.onDestroy()
    if (EventBus.getDefault().isRegistered(this)) {
      // The sticky AccountExceptionEvent is removed along with the unregistration, so it is not
      // handed to the next subscriber that registers.
      EventBus.getDefault().removeStickyEvent(AccountExceptionEvent::class.java)
      EventBus.getDefault().unregister(this)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
    // On logout, the cached pro banner info is dropped and the NPS view is hidden before the
    // redraw.
    if (UserManager.isLoggedOut()) {
      binding?.proView?.accountProInfo = null
      binding?.npsView?.isVisible = false
    }

    updateOnboardingStage(UserManager.getInstance().getOnboardingStage())
    // The account-close chain and both presenter loads repeat on every login change, so the panels
    // match the new account.
    loadAccountCloseStatus()

    mvpDelegate.getPresenter().loadMineOperationInfo()
    mvpDelegate.getPresenter().loadOperationConfig(
      isLoadPro = false
    )
  }

  override fun onVisible() {
    super.onVisible()
    // The flag must be set before refreshBalance, which returns early while it is false.
    isFragmentVisible = true
    refreshBalance()
    (ServiceLocator2.getInstance().tradeProvider).stopTradeService()
    // The login state arrives asynchronously; the header, dots and labels below are refreshed in
    // the callback, after the code following this call has run.
    userProvider.queryLoginState(object : CallBack<Boolean>() {
      override fun complete(isLogin: Boolean?) {
        val isLoginValue = isLogin as Boolean
        val verifyStage = UserManager.getInstance().getOnboardingStage()
        updateOnboardingStage(verifyStage)

        binding?.let { binding ->
          val manageItem = binding.mvSecure
          val hasEnterSecuritySetting =
            KeyValueStore.getBooleanFlag("enter_security_setting", false)
          val isLoginOldVersion = KeyValueStore.getBooleanFlag("isLoginOldVersion", false)
          // With isLoginOldVersion set, this is true until trade settings have been entered;
          // without it, the trade settings page never adds to the settings dot.
          val hasEnterTradeSettings =
            if (isLoginOldVersion) {
              !KeyValueStore.getBooleanFlag("enter_trade_settings", false)
            } else {
              false
            }
          val hasEnterAbout =
            if (isLoginOldVersion) {
              !KeyValueStore.getBooleanFlag("enter_about_page", false)
            } else {
              false
            }
          val hasEnterDeviceManage =
            KeyValueStore.getBooleanFlag("enter_device_manage", false)
          val hasEnterScreenAlwaysOn =
            KeyValueStore.getBooleanFlag("enter_screen_always_on", false)

          // The settings dot shows if any flag is still pending. Example: a user who has opened
          // security settings, device management and screen-always-on, and is not an old-version
          // login, sees no dot.
          binding.mvSettings.setRightDotVisible(
            !hasEnterSecuritySetting || hasEnterTradeSettings ||
              !hasEnterDeviceManage || hasEnterAbout || !hasEnterScreenAlwaysOn
          )

          if (KeyValueStore.containsKey("USER_MODEL")) {
            val session = UserManager.getInstance()
            // With both phone and email bound, the security row shows no label and keeps a dot
            // until both device management and lock settings have been visited. Otherwise it shows
            // the unverified label.
            if (session.isPhoneBound() && session.isEmailBound()) {
              manageItem.setRightStatusLabelText(null)
              val hasEnterLockSetting =
                KeyValueStore.getBooleanFlag("enter_lock_setting", false)
              manageItem.setRightDotVisible(
                (hasEnterDeviceManage && hasEnterLockSetting).not()
              )
            } else {
              manageItem.setRightStatusLabelText(getString(R.string.account_status_unverified))
            }
          } else {
            manageItem.setRightStatusLabelText(null)
          }
        }
        // loadAccountCloseStatus is called again after the login check so the panels follow the
        // confirmed state.
        loadAccountCloseStatus()
        mvpDelegate.getPresenter().loadOperationConfig(
          isLoadPro = false
        )
      }
    })
    mvpDelegate.getPresenter().checkCSUnreadNum()
    NotificationCountManager.getInstance().refresh()
    binding?.let { binding ->
      val npsView = binding.npsView
      // This return is non-local and leaves onVisible, so the NPS logic stops for logged-out
      // users.
      if (!userProvider.isLoggedIn) {
        npsView.isVisible = false
        return
      }
      // The survey is only set up when not already visible. It shows when the never-show flag is
      // unset and the counter under NpsView.label is at least 3; the impression is tracked once
      // per reveal.
      if (npsView.visibility != View.VISIBLE) {
        if (!KeyValueStore.getBooleanOr(NpsView.neverShowLabel, false, true)
          && KeyValueStore.getIntValue(0, NpsView.label, true) >= 3
        ) {
          npsView.isVisible = true
          EventTracker.trackNps("show", "", "", "", "")
          npsView.setOnContentChangeListener(NpsCallback(binding, this@MineFragment))
        }
      }
    }

  }

  class NpsCallback(
    val binding: FrgMainMineBinding,
    val fragment: MineFragment
  ) : NpsView.ContentChangeListener {
    /**
     * Returns the fragment's npsEnabled flag, which onChanged sets false after the first change.
     */
    override fun canChange() = fragment.npsEnabled

    override fun onChanged() {
      // The 300 ms delay lets the changed NPS content lay out before the scroll to the bottom, so
      // fullScroll reaches the new end.
      binding.nstScroll.postDelayed({
        binding.nstScroll.fullScroll(View.FOCUS_DOWN)
        fragment.npsEnabled = false
      }, 300L)
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onReleaseDormantEvent(event: ReleaseDormantEvent) {
    // Leaving dormancy can change the close state and every panel after it, so the whole chain is
    // reloaded.
    loadAccountCloseStatus()
  }

  fun updateOnboardingStage(stage: OnboardingStage) {
    // Stored before redrawing so onClick's LOGOUT check matches what is shown.
    onboardingStage = stage
    when (stage) {
      // Only these four stages draw the logged-in header; LOGOUT and every other stage draw the
      // logged-out one.
      OnboardingStage.OPENLIVE, OnboardingStage.KYC, OnboardingStage.MONEY, OnboardingStage.FINISH ->
        updateAccountView(true)

      OnboardingStage.LOGOUT -> updateAccountView(false)

      else -> updateAccountView(false)
    }
  }

  override fun setProAccountInfo(configInfo: OperationEntryInfo.ConfigInfo?) {
    showProAccountEntry(configInfo)
  }

  override fun showProVerifyStatus(proVerifyStatus: ProVerifyStatus?) {
    // All bonus and pro panels are hidden first, so each branch below starts from an empty area.
    binding?.let {
      it.proView.isVisible = false
      it.verifyBonusView.isVisible = false
      it.verifyBonusView2.isVisible = false
      it.mineNewComerActivityView.newComerInfo = null
      it.mineNewComerActivityView.isVisible = false
    }

    // A null status falls back to the verify panel logic, and the return skips the branches below.
    proVerifyStatus ?: run {
      updateVerifyPanel()
      return
    }

    when {
      !proVerifyStatus.isPro -> {
        // ASIC accounts have to accept the agreement first
        if ("ASIC".equals(userProvider.accountName, true) && !userProvider.userInfo.acceptAgreement) {
          binding?.mvIdVerify?.updateProStatus(proVerifyStatus, false)
        } else {
          updateVerifyPanel()
        }
      }

      else -> {
        // Pro users go through the quiz check with the pro flag set.
        mvpDelegate.getPresenter().checkLastQuiz(true)
      }
    }
  }

  fun showProAccountEntry(configInfo: OperationEntryInfo.ConfigInfo?) {
    binding?.apply {
      val proAccountView = proView
      // A null config hides the pro entry but keeps its old accountProInfo; updateVerifyPanel
      // reads that field to decide whether to reload.
      if (configInfo == null) {
        proAccountView.isVisible = false
      } else {
        proAccountView.accountProInfo = configInfo
        proAccountView.isVisible = true
      }
      // The verify item is redrawn only when a pro entry was shown, since the two sit together.
      if (configInfo != null) {
        mvIdVerify.refreshState()
      }
    }
  }

  override fun refreshVerifyView() {
    binding?.apply {
      mvIdVerify.refreshState()
    }
  }

  override fun onInvisible() {
    isFragmentVisible = false
  }

  fun refreshBalance() {
    // Nothing is drawn while off screen or logged out; the next onVisible or balance event
    // refreshes again.
    if (!isFragmentVisible || !KeyValueStore.containsKey("USER_MODEL")) {
      return
    }
    // A null balance leaves the previous values on screen.
    val info: BalanceInfo? = (ServiceLocator2.getInstance().tradeProvider).getBalanceInfo()
    if (info != null) {
      binding?.run {
        tvAvailableValue.text = formatTwoDecimals(info.getAvailableBalanceValue())
        val symbol = info.currencyCode
        // The currency label, P/L and margin level are only updated when a currency code is
        // present; the available value is set regardless.
        if (symbol.isNotEmpty()) {
          tvAvailable.text = String.format(
            "%s(%s)",
            resources.getString(R.string.hint_available_head),
            symbol
          )
          // P/L is drawn signed and rounded HALF_DOWN from the raw profitOrLoss value.
          tvPlValue.setSignedText(
            "",
            info.profitOrLoss,
            RoundingMode.HALF_DOWN,
            true,
            true,
            false
          )

          tvMarginLevelValue.setPercentText(info.getMarginLevel())
        }
      }
    }
  }

  override fun showUnreadCount(count: Int) {
    binding?.let {
      // The count is capped for display: 150 unread shows "99", 7 shows "7". Zero or negative
      // hides the badge.
      it.tvCsNum.text = count.coerceAtMost(99).toString()
    }
    binding?.let {
      it.tvCsNum.isVisible = count > 0
    }
  }

  override fun startDeposit() {
    // When the deposit gate takes over, the loading indicator is closed and nothing else runs.
    if (DepositVerifyGate.startDepositBindIfNeeded(activity)) {
      hideLoading()
      return
    }
    // FSCA accounts (any case) with the deposit-limit toggle on and SMS not enabled get the help
    // page instead of a deposit sync.
    if ("FSCA".equals(userProvider.accountName, true)
      && CountryConfigManager.getInstance().toggleInfo.isDepositLimit
      && !userProvider.isSmsEnabled
    ) {
      hideLoading()
      openHelpPage()
    } else {
      mvpDelegate.getPresenter().syncDepositData()
    }
  }

  /**
   * In the first branch, if neither privacy is accepted nor KYC pending, the verify item is
   * hidden; the pro banner then shows from cached info or is reloaded when isGrayUser() fails. Otherwise,
   * "ASIC" and "CySEC" go through the quiz check and the rest refresh the verify item.
   */
  fun updateVerifyPanel() {
    if (UserManager.getInstance().isIdAndAddressVerified()) {
      if (!userProvider.isPrivacyAccepted && !userProvider.isKycPending()) {
        binding?.let {
          it.mvIdVerify.setVisibility(View.GONE)
        }
        // The pro banner is only shown when the isGrayUser() check fails. Cached banner info is
        // reused; otherwise the config is loaded with the pro flag true.
        if (!UserManager.getInstance().isGrayUser()) {
          val proBannerInfo = binding?.proView?.accountProInfo
          if (proBannerInfo == null) {
            mvpDelegate.getPresenter().loadOperationConfig(true)
          } else {
            showProAccountEntry(proBannerInfo)
          }
        }
      } else {
        binding?.let {
          it.mvIdVerify.apply {
            refreshState()
          }
        }
      }
    } else {
      binding?.let {
        // Users not fully verified never see the pro banner.
        it.proView.isVisible = false
      }
      if ("ASIC" == UserManager.getInstance().getFinancialLicense() || "CySEC" == UserManager.getInstance().getFinancialLicense()) {
        mvpDelegate.getPresenter().checkLastQuiz(false)
      } else {
        binding?.let {
          it.mvIdVerify.apply {
            refreshState()
          }
        }
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun pushBalanceInfo(event: UserBalanceEvent?) {
    // Balance pushes repaint only when visible and logged in, via the guard in refreshBalance.
    refreshBalance()
  }

  override fun showFloatingBanner(info: OperationImpressionInfo?) {
    binding?.mineFloatView?.setFloatInfo(info)
  }

  override fun showBanner(info: OperationImpressionInfo?) {
    binding?.mineBannerView?.setBannerInfo(info)
  }

  override fun showDepositBubble(info: OperationImpressionInfo?) {
    // A null impression clears the bubble text.
    binding?.tvDepositBubble?.text = info?.title
  }

  override fun showOperationEntries(data: List<OperationEntryInfo.ConfigInfo>?) {
    // The previous rows are removed first so repeated calls don't stack duplicates; a null list or
    // a missing activity leaves the section empty.
    operationEntries = data
    binding?.llOperationConfig?.removeAllViews()
    operationEntries?.let {
      activity?.let { activity ->
        for (element in it) {
          binding?.let { binding ->
            val newContent = MenuView(activity)
            newContent.layoutParams = LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.WRAP_CONTENT
            )
            newContent.setLeftImgMarginEnd(dimenToPixelSize(R.dimen.base8dp))
            newContent.setMenuTitle(element.title)
            newContent.setMenuIcon(element.image)
            newContent.setRightDotVisible(element.dot)
            newContent.setCouponCenterTip(element.redContent)
            // Each row tracks a click with its link and event before opening the link in a web
            // page.
            newContent.setOnClickListener {
              EventTracker.trackAdvertiseClick(0, "text", "mine", "link", element.link, element.event, "open")
              WebActivity.startActivity(requireContext(), element.link)
            }
            // One impression is tracked per row each time the list is rendered.
            EventTracker.trackAdvertiseImpression("text", "mine", element.event)
            binding.llOperationConfig.addView(newContent)
          }
        }
      }
    }
  }

  fun loadAccountCloseStatus() {
    // Logged-in users start the chain with the close status. Others skip it and go on to the
    // newcomer step.
    if (userProvider.isLoggedIn) {
      mvpDelegate.getPresenter().getAccountCloseStatus()
    } else {
      loadOrShowNewComerActivity()
    }
  }

  override fun showAccountClose(accountCloseInfo: AccountCloseInfo?, success: Boolean) {
    val cancelTime = accountCloseInfo?.expiredTime
    // A pending closure needs success, status "1" and an expiry time; any other result hides the
    // close view and goes on to the newcomer step.
    if (success && accountCloseInfo != null && accountCloseInfo.status == "1" && cancelTime != null) {
      binding?.proView?.setVisibility(View.GONE)
      binding?.mvIdVerify?.setVisibility(View.GONE)
      binding?.let {
        val closeGroup = it.closeAccountView
        // Set up only when the close view is not already visible, so repeated results don't
        // rebuild the date text or the cancel handler.
        if (closeGroup.visibility != View.VISIBLE) {
          closeGroup.visibility = View.VISIBLE
          closeGroup.context?.let { context ->
            val date = "${context.getString(R.string.closure_date)} ${
              DateUtils.formatIsoAs(cancelTime, DateUtils.DatePattern.SLASH)
            }"
            closeGroup.binding?.tvTip?.text = date
          }

          closeGroup.cancelListener = null

          closeGroup.setOnCancelListener(object : ClosureView.OnCancelListener {
            override fun onCancel() {
              // The presenter result comes back through onAccountCloseCancelled.
              mvpDelegate.getPresenter().cancelAccountClose()
            }
          })
        }
      }
    } else {
      binding?.closeAccountView?.isVisible = false
      loadOrShowNewComerActivity()
    }
  }

  override fun onAccountCloseCancelled(success: Boolean) {
    // A failed cancel leaves the closure view as it was.
    if (!success) {
      return
    }
    ToastUtils.show(getString(R.string.close_account_cancel))
    binding?.let {
      it.closeAccountView.isVisible = false
    }
    // After a successful cancel the chain resumes at the newcomer step.
    loadOrShowNewComerActivity()
  }

  /**
   * With the activity toggle on, newcomer info is fetched when the USER_MODEL check passes and both UserManager
   * checks fail, or when the check fails and "isDeviceDeposited" is false. In every other case the
   * pro status is loaded directly.
   */
  fun loadOrShowNewComerActivity() {
    if (CountryConfigManager.getInstance().toggleInfo.isActivityConversion) {
      val isPro = KeyValueStore.containsKey("USER_MODEL")
      val needLoadNewActivityInfo = if (isPro) {
        !(UserManager.getInstance().isRealMode() || UserManager.getInstance().isDormant())
      } else {
        KeyValueStore.containsKey("isDeviceDeposited").not()
      }
      // Example: a logged-in user in demo mode and not dormant fails both UserManager checks, so
      // newcomer info is fetched; a logged-in real-mode user goes straight to pro status.
      if (needLoadNewActivityInfo) {
        mvpDelegate.getPresenter().getActivitiesNewComerInfo()
      } else {
        loadProAccountStatus()
      }
    } else {
      loadProAccountStatus()
    }
  }

  fun loadProAccountStatus() {
    // Logged-in users get their pro status from the presenter; logged-out users have every bonus
    // and pro panel hidden.
    if (KeyValueStore.containsKey("USER_MODEL")) {
      mvpDelegate.getPresenter().getProAccountVerifyStatus()
    } else {
      binding?.let {
        it.proView.isVisible = false
        it.verifyBonusView.isVisible = false
        it.verifyBonusView2.isVisible = false
        it.mineNewComerActivityView.newComerInfo = null
        it.mineNewComerActivityView.isVisible = false
      }
    }
  }

  override fun showNewComerActivity(info: NewComerActivityDisplayInfo) {
    binding?.let { binding ->
      val newComerView = binding.mineNewComerActivityView
      val verifyBonusView2 = binding.verifyBonusView2
      val verifyBonusView = binding.verifyBonusView
      // Every panel is hidden first; each branch shows only its own card.
      binding.proView.isVisible = false
      binding.mvIdVerify.isVisible = false
      verifyBonusView.isVisible = false
      verifyBonusView2.isVisible = false
      newComerView.newComerInfo = null
      newComerView.isVisible = false
      when (info.type) {
        NewComerActivityDisplayInfo.Type.OLD -> {
          val oldActivity = info.oldActivity
          if (oldActivity != null) {
            // The "platinum_variant" theme (any case) uses the second bonus view; every other
            // theme uses the standard one below.
            if ("platinum_variant".equals(oldActivity.theme, true)) {
              verifyBonusView2.isVisible = true
              val taskBinding = verifyBonusView2.binding
              val taskInfo = oldActivity.taskInfo
              // Missing task info or an empty step list hides the card and returns, skipping the
              // pro status fallback at the end.
              if (taskInfo == null) {
                verifyBonusView2.isVisible = false
                return
              }
              EventTracker.trackAdvertiseImpression("native", "hub", "new_task")
              if (taskBinding != null) {
                val bgContent = taskBinding.stepLayout
                val tvTip = taskBinding.tipText
                val tvAmount = taskBinding.amountText
                val progressView = taskBinding.progressView
                val countDownView = taskBinding.timerView
                val groupTip = taskBinding.tipGroup
                val tvStep = taskBinding.stepText
                val tvAction = taskBinding.actionText
                val steps = NewcomerTasks.buildTaskSteps(taskInfo)
                if (steps.isEmpty()) {
                  verifyBonusView2.isVisible = false
                  return
                }
                val currentIndex = NewcomerTasks.getCurrentStepIndex(oldActivity, steps, taskInfo)
                val currencySymbol = UserManager.getInstance().getCurrencySymbol()
                val currentStep = steps[currentIndex]
                val isDeposited = oldActivity.isDeposited
                val stepKey = currentStep.taskType
                // The amount is the remaining amount, truncated by toInt, when the current step is
                // "deposited" and a deposit exists; otherwise it is the last step's
                // cumulativePoints. Example: steps worth 10, 30 and 50 cumulative points give 50.
                val amount = if (stepKey == "deposited" && isDeposited) {
                  oldActivity.amountRemaining.toInt()
                } else {
                  steps.last().cumulativePoints
                }
                // The currency symbol and amount are joined and their digits localized, such as
                // "$50", then placed into the welcome gift text.
                val amountText = localizeDigits(currencySymbol + amount)
                val giftText = String.format(
                  verifyBonusView2.context.getString(R.string.welcome_gift_profile),
                  amountText
                )
                val bonusInfo: VerifyBonusInfo?
                val showInfoIcon: Boolean
                // Logged-out users get the register card (step -1). Logged-in users get the card
                // for the current task type, with the button text chosen by whether a deposit
                // exists.
                if (!KeyValueStore.containsKey("USER_MODEL")) {
                  bonusInfo = VerifyBonusInfo(10, -1, giftText, R.string.register_account)
                  showInfoIcon = true
                } else {
                  val buttonText = if (isDeposited) R.string.trade_to_withdraw else R.string.txt_go_unlock
                  when (stepKey) {
                    "deposited" -> {
                      if (!isDeposited) {
                        bonusInfo = VerifyBonusInfo(10, 3, giftText, buttonText)
                        showInfoIcon = true
                      } else {
                        // After a deposit, the "deposited" step becomes step 4, showing the
                        // remaining-withdraw text and the activity link, with no info icon.
                        bonusInfo = VerifyBonusInfo(
                          10, 4,
                          verifyBonusView2.context.getString(R.string.newcomer_remaining_withdraw), buttonText,
                          link = oldActivity.link
                        )
                        showInfoIcon = false
                      }
                    }

                    "riskAssessment" -> {
                      bonusInfo = VerifyBonusInfo(10, 1, giftText, buttonText)
                      showInfoIcon = true
                    }

                    "authentication" -> {
                      bonusInfo = verifyBonusView2.buildAuthenticationInfo(buttonText, giftText)
                      showInfoIcon = true
                    }

                    "information" -> {
                      bonusInfo = VerifyBonusInfo(10, 0, giftText, buttonText)
                      showInfoIcon = true
                    }

                    else -> {
                      bonusInfo = null
                      showInfoIcon = true
                    }
                  }
                }
                verifyBonusView2.mVerifyBonusInfo = bonusInfo
                val mVerifyBonusInfo = verifyBonusView2.mVerifyBonusInfo
                // A step with no card, such as register once logged in, hides the view.
                if (mVerifyBonusInfo == null) {
                  verifyBonusView2.isVisible = false
                }
                if (mVerifyBonusInfo != null) {
                  val step = mVerifyBonusInfo.step
                  val verifyStatus = mVerifyBonusInfo.verifyStatus
                  val tip = mVerifyBonusInfo.tip
                  verifyBonusView2.isVisible = true
                  var title: CharSequence? = mVerifyBonusInfo.title
                  val tvTitle = taskBinding.titleText
                  // The info icon is inserted as a span at base12dp square with the view's info
                  // click listener.
                  if (showInfoIcon) {
                    val infoDrawable = AppCompatResources.getDrawable(verifyBonusView2.context, R.drawable.svg_ic_info)
                    val iconWidth = dimenToPixelSize(R.dimen.base12dp)
                    val iconHeight = dimenToPixelSize(R.dimen.base12dp)
                    val builder = SpannableStringBuilder(title)
                    insertIcon(builder, infoDrawable, iconWidth, iconHeight, true, verifyBonusView2.infoClickListener)
                    title = builder
                  }
                  tvTitle.text = title
                  // The movement method lets taps reach the title's spans, such as the inserted
                  // icon; highlightColor 0 keeps the tapped span from being highlighted.
                  tvTitle.movementMethod = LinkMovementMethod.getInstance()
                  tvTitle.highlightColor = 0
                  val context = verifyBonusView2.context
                  // The step label follows the task type; unknown types leave it empty.
                  tvStep.text = when (stepKey) {
                    "deposited" -> context.getString(R.string.newcomer_deposit)
                    "register" -> context.getString(R.string.newcomer_sign_up)
                    "riskAssessment" -> context.getString(R.string.newcomer_risk_risk_assessment)
                    "authentication" -> context.getString(R.string.newcomer_verify_id)
                    "information" -> context.getString(R.string.newcomer_complete_info)
                    else -> ""
                  }
                  tvAction.setText(mVerifyBonusInfo.buttonText)
                  // The tip row shows only for a non-empty tip; verifyStatus 10 selects the normal
                  // colour and icon, any other value the warning ones.
                  groupTip.visibility = if (!tip.isNullOrEmpty()) View.VISIBLE else View.GONE
                  if (groupTip.visibility == View.VISIBLE) {
                    tvTip.text = tip
                    tvTip.setTextColor(
                      ContextCompat.getColor(
                        verifyBonusView2.context,
                        if (verifyStatus == 10) R.color.ct_text_h1 else R.color.ct_text_warn
                      )
                    )
                    taskBinding.tipIcon.setImageResource(
                      if (verifyStatus == 10) R.drawable.ic_mine_verify_normal
                      else R.drawable.ic_mine_verify_error
                    )
                  }
                  // The countdown hides the whole card when the activity end time is reached.
                  countDownView.startCountDown(oldActivity.finalActivityEndTime) { verifyBonusView2.isVisible = false }
                  // Step 4 swaps the progress layout for a centred full-width action button and
                  // the amount. Each constraint and size is set explicitly because the same view
                  // may be reused for other steps.
                  if (step == 4) {
                    progressView.isVisible = false
                    countDownView.isVisible = false
                    tvAmount.isVisible = true
                    tvAmount.text = amountText
                    bgContent.setBackgroundResource(android.R.color.transparent)
                    groupTip.isVisible = false
                    tvStep.isVisible = false
                    val layoutParams = tvAction.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = dimenToPixelSize(R.dimen.base40dp)
                    layoutParams.marginStart = dimenToPixelSize(R.dimen.base24dp)
                    layoutParams.marginEnd = dimenToPixelSize(R.dimen.base24dp)
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    tvAction.layoutParams = layoutParams
                    tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToFloat(R.dimen.base17dp))
                    tvAction.minWidth = dimenToPixelSize(R.dimen.base246dp)
                    tvAction.setPadding(dimenToPixelSize(R.dimen.base20dp), 0, dimenToPixelSize(R.dimen.base20dp), 0)
                    tvAction.setBackgroundResource(R.drawable.shape_newcomer_gradient_c15_radius28)
                    return
                  }
                  // Other steps restore the compact button beside the step label, undoing any
                  // earlier step 4 layout on this reused view. The countdown is hidden only for
                  // step -1.
                  progressView.isVisible = true
                  tvAmount.isVisible = false
                  // Each step is passed with its task type and cumulative points so the bar can
                  // mark them; currentIndex is the active one.
                  progressView.updateProgress(currentIndex, steps.map { BonusStep(it.taskType, it.cumulativePoints) })
                  countDownView.visibility = if (step != -1) View.VISIBLE else View.GONE
                  bgContent.setBackgroundResource(R.drawable.shape_newcomer_c16_radius6)
                  tvStep.isVisible = true
                  val layoutParams = tvAction.layoutParams as ConstraintLayout.LayoutParams
                  layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                  layoutParams.height = dimenToPixelSize(R.dimen.base32dp)
                  layoutParams.marginStart = 0
                  layoutParams.marginEnd = 0
                  layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                  layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                  layoutParams.topToTop = R.id.tvStep
                  layoutParams.bottomToBottom = R.id.tvStep
                  tvAction.layoutParams = layoutParams
                  tvAction.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimenToFloat(R.dimen.base13dp))
                  tvAction.minWidth = 0
                  tvAction.setPadding(dimenToPixelSize(R.dimen.base12dp), 0, dimenToPixelSize(R.dimen.base12dp), 0)
                  tvAction.setBackgroundResource(R.drawable.shape_newcomer_gradient_c15_radius16)
                  return
                }
              }
            } else {
              verifyBonusView.isVisible = true
              val taskBinding = verifyBonusView.binding
              val taskInfo = oldActivity.taskInfo
              if (taskInfo == null) {
                verifyBonusView.isVisible = false
                return
              }
              EventTracker.trackAdvertiseImpression("native", "hub", "new_task")
              if (taskBinding != null) {
                val bgContent = taskBinding.ivBg
                val countDownView = taskBinding.timerView
                val ivTip = taskBinding.tipIcon
                val tvAmount = taskBinding.amountText
                val tvTip = taskBinding.tipText
                val progressView = taskBinding.progressView
                val steps = NewcomerTasks.buildTaskSteps(taskInfo)
                if (steps.isEmpty()) {
                  verifyBonusView.isVisible = false
                  return
                }
                val currentIndex = NewcomerTasks.getCurrentStepIndex(oldActivity, steps, taskInfo)
                val currencySymbol = UserManager.getInstance().getCurrencySymbol()
                val currentStep = steps[currentIndex]
                val isDeposited = oldActivity.isDeposited
                val amount = if (currentStep.taskType == "deposited" && isDeposited) {
                  oldActivity.amountRemaining.toInt()
                } else {
                  steps.last().cumulativePoints
                }
                val amountText = localizeDigits(currencySymbol + amount)
                val giftText = String.format(
                  verifyBonusView.context.getString(R.string.welcome_gift_profile),
                  amountText
                )
                // The background is shown by default and hidden only for the step 4 deposited card
                // below.
                bgContent.isVisible = true
                val bonusInfo: VerifyBonusInfo?
                if (!KeyValueStore.containsKey("USER_MODEL")) {
                  bonusInfo = VerifyBonusInfo(10, -1, giftText, R.string.register_account)
                } else {
                  val buttonText = if (isDeposited) R.string.trade_to_withdraw else R.string.txt_go_unlock
                  bonusInfo = when (currentStep.taskType) {
                    "deposited" -> {
                      if (!isDeposited) {
                        VerifyBonusInfo(10, 3, giftText, buttonText)
                      } else {
                        bgContent.isVisible = false
                        VerifyBonusInfo(
                          10, 4,
                          verifyBonusView.context.getString(R.string.newcomer_remaining_withdraw), buttonText,
                          link = oldActivity.link
                        )
                      }
                    }

                    "riskAssessment" -> VerifyBonusInfo(10, 1, giftText, buttonText)

                    "authentication" -> verifyBonusView.buildAuthenticationInfo(buttonText, giftText)

                    "information" -> VerifyBonusInfo(10, 0, giftText, buttonText)

                    else -> null
                  }
                }
                verifyBonusView.mVerifyBonusInfo = bonusInfo
                val mVerifyBonusInfo = verifyBonusView.mVerifyBonusInfo
                // A step with no card, such as register once logged in, hides the view.
                if (mVerifyBonusInfo == null) {
                  verifyBonusView.isVisible = false
                }
                if (mVerifyBonusInfo != null) {
                  val verifyStatus = mVerifyBonusInfo.verifyStatus
                  val tip = mVerifyBonusInfo.tip
                  verifyBonusView.isVisible = true
                  taskBinding.titleText.text = mVerifyBonusInfo.title
                  taskBinding.actionText.setText(mVerifyBonusInfo.buttonText)
                  // The icon follows the tip's visibility; the tip colour uses the same
                  // verifyStatus 10 test as the platinum card.
                  tvTip.visibility = if (!tip.isNullOrEmpty()) View.VISIBLE else View.GONE
                  if (tvTip.visibility == View.VISIBLE) {
                    tvTip.text = tip
                    tvTip.setTextColor(
                      ContextCompat.getColor(
                        verifyBonusView.context,
                        if (verifyStatus == 10) R.color.color_OP4 else R.color.color_R1
                      )
                    )
                  }
                  ivTip.visibility = if (tvTip.visibility == View.VISIBLE) View.VISIBLE else View.GONE
                  if (ivTip.visibility == View.VISIBLE) {
                    ivTip.setImageResource(
                      if (verifyStatus == 10) R.drawable.ic_mine_verify_normal
                      else R.drawable.ic_mine_verify_error
                    )
                  }
                  countDownView.startCountDown(oldActivity.finalActivityEndTime) { verifyBonusView.isVisible = false }
                  val step = mVerifyBonusInfo.step
                  // Steps other than -1 and 4 show the progress bar at the current index. Step 4
                  // shows the amount instead. Step -1 (logged out) shows a one-step register bar
                  // with the amount and no countdown.
                  if (step != -1) {
                    if (step != 4) {
                      progressView.isVisible = true
                      countDownView.isVisible = true
                      progressView.reset()
                      tvAmount.isVisible = false
                      progressView.setCurrentStep(currentIndex, steps)
                      return
                    }
                    progressView.isVisible = false
                    countDownView.isVisible = false
                    tvAmount.isVisible = true
                    tvAmount.text = amountText
                    return
                  }
                  progressView.isVisible = true
                  progressView.reset()
                  tvAmount.isVisible = false
                  countDownView.isVisible = false
                  progressView.setCurrentStep(-1, listOf(AccountCurrentTask("register", amount, amount)))
                }
              }
            }
            // A handled old-style activity returns here, so the pro status fallback below is
            // skipped; a null oldActivity falls through to it.
            return
          }
        }

        NewComerActivityDisplayInfo.Type.NEW -> {
          val newActivity = info.newActivity
          // A new-style activity returns only when the view accepts the info; otherwise, as for
          // other types, pro status is loaded.
          if (newActivity != null && newComerView.updateWithInfo(newActivity)) {
            return
          }
        }

        else -> {}
      }
    }
    loadProAccountStatus()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun setUnReadNotificationCountEvent(event: NotificationUpdateEvent) {
    // The dot shows only for logged-in users with unread notifications. Otherwise it becomes
    // INVISIBLE, keeping its space so the icon layout doesn't shift.
    if (NotificationCountManager.getInstance().unreadCount.toInt() > 0 && KeyValueStore.containsKey("USER_MODEL")) {
      binding?.let {
        it.ivNotify.visibility = View.VISIBLE
      }
      binding?.let {
        it.ivNotifyDot.visibility = View.VISIBLE
      }
    } else {
      binding?.let {
        it.ivNotifyDot.visibility = View.INVISIBLE
      }
    }
  }

  override fun showWithdrawLimit(
    withdrawLimitInfo: WithdrawLimitInfo?,
    code: Int,
    message: String?
  ) {
    // Like showDepositLimit; the bank-account codes' button opens the payment management page.
    VerifyDialogs.handleWithdrawErrorCode(
      activity,
      withdrawLimitInfo,
      code,
      message,
      {
        // A null info shows nothing for the limit codes.
        withdrawLimitInfo?.let { info ->
          userProvider.showWithdrawDialog(activity, info) { _ ->
            OpenStreamDialog(requireActivity(), NavigationTarget.GO_TO_ID_VERIFICATION).show()
          }
        }
      },
      { DialogHelper.showAccountRestrictedDialog(activity) },
      { WebActivity.startActivity(this, WebUrls.getPaymentManagementUrl()) }
    )
  }

  override fun openWithdraw() {
    WebActivity.startActivity(this, NetworkConfig.getInstance().channel + "/h5/payment/withdraw/init")
  }

  override fun openHelpPage() {
    // startDeposit opens this for the FSCA SMS case in place of a deposit sync.
    WebActivity.startActivity(this, WebUrls.getDepositChannelUrl())
  }
}
