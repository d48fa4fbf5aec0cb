/*
 * Runs the email bind and verification screen: it validates the typed address, asks the presenter
 * to send a verification email and then polls the verify status. ARouter routing and the generated
 * Autowired class carry the launch flags into the @Autowired fields, while nextStep is read
 * straight from the intent. Presenter callbacks (onSendEmailSuccess, onEmailLimitReached,
 * onEmailBindResult) update the UI. The shared emailBound flag turns submit from sending into
 * status checking. initData reads flags that inject fills in initView, so its branches see the
 * launch values only if initView has already run.
 */
package com.zalnotix.module.user.info.verify.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import analytics.EventTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.gms.internal.fido.UserManager
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.utils.track.AnalyticsTracker
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.ActivityEmailBindBinding
import com.zalnotix.module.user.dialog.EmailRestrictedDialog
import com.zalnotix.module.user.dialog.ViewClickDispatcher
import com.zalnotix.module.user.dialog.ViewClickDispatcher2
import com.zalnotix.module.user.dialog.ViewClickDispatcher3
import com.zalnotix.module.user.info.verify.presenter.VerifyEmailPresenter
import com.zalnotix.module.user.setting.security.view.SetPwdWithTicketActivity
import com.ixrevan.sns.internal.features.presentation.intro.ScreenClickDispatcher
import contract.EmailVerifyPresenterBase
import contract.EmailVerifyView
import countdown.EmailCountDownTimer
import app.ui.callbacks.OpenStreamDialog
import app.order.listener.OrderActionListener
import app.order.listener.OrderToggleListener
import mvp.PresenterBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.dispatch.SdkInitTask
import app.dispatch.StartupCallback
import app.io.BigDecimalUtils
import app.util.ActivityStackManager
import app.util.KeyValueStore
import app.util.ToastUtils

@Route(path = "/user/emailBindActivity")
@PresenterBinding(VerifyEmailPresenter::class)
class EmailBindActivity : MvpVBActivity<ActivityEmailBindBinding, EmailVerifyView, EmailVerifyPresenterBase>(), EmailVerifyView {

  /**
   * Filled from the intent extra of the same name; false when the extra is absent.
   */
  @JvmField @Autowired var needSendCode: Boolean = false
  @JvmField @Autowired var is2SetPwd: Boolean = false
  @JvmField @Autowired var is2OpenLive: Boolean = false
  @JvmField @Autowired var isHideVerifyLater: Boolean = false
  @JvmField @Autowired var isBindNew: Boolean = false

  /**
   * Updated from the input listener; changeVerifyEmail sends this value, not the view's text, and
   * it stays "" until onOrderSelected fires.
   */
  var emailInput: String = ""
  /**
   * A non-empty value adds the pre-deposit text in updateBottomDesc and picks the route after a
   * successful bind.
   */
  var nextStep: String = ""
  /**
   * Set true only by showEmailSent and onEmailLimitReached and never reset here; once true,
   * checkEmailStatus checks the verify status instead of sending.
   */
  var emailBound: Boolean = false
  /**
   * emailBound as seen by the previous onResume. Example: the email is sent while resumed, the
   * first return only records true, and the second return triggers checkEmailStatus.
   */
  var wasEmailBound: Boolean = false
  var countDownTimer: EmailCountDownTimer? = null
  /**
   * Set only in initView, and only in the is2OpenLive flow.
   */
  var isEmailVerifyEnabled: Boolean = false

  override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
    return Triple(R.color.color_W8, R.color.color_W8, true)
  }

  override fun initData() {
    val intent = getIntent()
    // A null intent and a missing extra both yield "".
    nextStep = if (intent != null) {
      intent.getStringExtra("nextStep") ?: ""
    } else {
      ""
    }

    val email = UserManager.getInstance().getUserInfo().email

    // For an existing account email, the field is prefilled; a non-empty one is locked by showing
    // the edit view, hiding the clear button and disabling editing.
    if (!isBindNew) {
      binding.eivEmailView.setEmail(email)
      if (email.length > 0) {
        var editView = binding.eivEmailView.editView
        if (editView != null) {
          editView.visibility = View.VISIBLE
        }

        var clearButton = binding.eivEmailView.clearButton
        if (clearButton != null) {
          clearButton.visibility = View.GONE
        }

        binding.eivEmailView.disableEditing()
      }
    }

    countDownTimer = EmailCountDownTimer(this)
    updateBottomDesc()

    // needSendCode takes priority: it sends at once and skips the whole is2OpenLive branch.
    if (needSendCode) {
      var presenter = presenterHelper.getPresenter()
      if (presenter != null) {
        presenter.changeVerifyEmail(emailInput)
      }
    } else if (is2OpenLive) {
      if (UserManager.getLastLoginType().isEmailKind() && email.length > 0) {
        binding.eivEmailView.disableEditing()
      }
      if (!TextUtils.isEmpty(email)) {
        // Looks at the entry second from the end of the activity stack by simple class name,
        // ignoring case; fewer than two entries, or a null from get(), counts as not
        // PhoneBindActivity.
        val stack = ActivityStackManager.getInstance().activityStack
        val size = stack.size
        val previousIsPhoneBind =
          if (size >= 2) {
            val prevActivity = stack[size - 2].get()
            "PhoneBindActivity".equals(prevActivity?.javaClass?.simpleName, ignoreCase = true)
          } else {
            false
          }
        if (!previousIsPhoneBind) {
          // Opens already in the sent state without any send request from this branch.
          showEmailSent()
        }
      }
    }
  }

  override fun initListener() {
    binding.eivEmailView.setInputListener(object : OrderActionListener {
      override fun onOrderUpdated(p0: String?, p1: String, p2: String) {}

      override fun onOrderSelected(it: String?) {
        // Null is stored as "", so emailInput is never null.
        emailInput = it ?: ""
      }
    })
    binding.eivEmailView.setLocalFocusListener(object : OrderToggleListener {
      // Every focus change refreshes the top text; gaining focus also hides the bottom error text,
      // records an input event and tags the view.
      override fun onToggleChanged(hasFocus: Boolean) {
        updateBottomDesc()
        if (hasFocus) {
          binding.tvEmailBottomDesc.visibility = View.GONE
          EventTracker.trackActionEvent(
            48,
            "none",
            "none",
            "input",
            "none",
            null,
            null
          )
          BigDecimalUtils.setViewId(
            binding.eivEmailView,
            "input"
          )
        }
      }
    })
    // Each button's click goes to a dispatcher built with this activity and a numeric code; this
    // activity's own onClick is empty.
    binding.tvSubmit.setOnClickListener(ViewClickDispatcher2(this, 23))
    binding.tvResentEmail.setOnClickListener(ScreenClickDispatcher(this, 14))
    binding.tvNotReceive.setOnClickListener(ViewClickDispatcher3(this, 22))
    binding.tvVerifyLater.setOnClickListener(ViewClickDispatcher(this, 22))
    // Focuses the input and retags the view as "input" only when the current content fails
    // checkState.
    binding.eivEmailView.setEditClickListener {
      binding.eivEmailView.emailInput?.requestFocus()
      val state = binding.eivEmailView.checkState()
      if (!state.valid) {
        BigDecimalUtils.setViewId(
          binding.eivEmailView,
          "input"
        )
      }
    }
    // The keyboard's done action does what the submit button does.
    binding.eivEmailView.setEditorAction { checkEmailStatus() }
  }

  /**
   * Before emailBound it validates and sends; after it, it only asks the presenter for the verify
   * status.
   */
  fun checkEmailStatus() {
    if (!emailBound) {
      verifyEmailInput()
    } else {
      presenterHelper.getPresenter().checkEmailVerifyStatus()
    }
  }

  override fun initView() {
    ARouter.getInstance()
    // Must come before the reads of is2OpenLive, isBindNew and isHideVerifyLater below, or they
    // keep their false defaults.
    ARouter.getInstance().inject(this)
    if (AppState.isLoginPending) {
      AppState.isLoginPending = false
    }
    binding.tvEmailTitle.setVisibility(
      if (is2OpenLive) View.GONE else View.VISIBLE
    )
    binding.tvEmailDesc.setText(
      getString(if (isBindNew) R.string.verify_new_email else R.string.verify_email)
    )
    if (is2OpenLive) {
      isEmailVerifyEnabled = StartupCallback.isAnalyticsEnabled()
    }
    // Shown only in the open-live flow when not hidden; showEmailSent can show it outside that
    // flow as an open-mailbox button.
    binding.tvVerifyLater.setVisibility(
      if (is2OpenLive && !isHideVerifyLater) View.VISIBLE else View.GONE
    )
    BigDecimalUtils.setViewId(binding.tvResentEmail, "send_again")
    BigDecimalUtils.setViewId(binding.tvSubmit, "email_send")
    BigDecimalUtils.setViewId(binding.tvNotReceive, "not_received")
    BigDecimalUtils.setViewId(binding.tvVerifyLater, "verify_later")
    BigDecimalUtils.setViewId(
      binding.eivEmailView.findViewById(R.id.tvEdit),
      "edit_email"
    )
    binding.tvEmailTitle.setLeftClickListener { onBackPressed() }
  }

  /**
   * Marks the email bound, so later submits check status instead of sending; it then locks the
   * input, disables resend, shows the restriction dialog and logs the event.
   */
  override fun onEmailLimitReached() {
    emailBound = true
    binding.eivEmailView.disableEditing()
    binding.tvSubmit.setText(R.string.email_binded)
    binding.tvResentEmail.setEnabled(false)
    EmailRestrictedDialog(this).show()
    EventTracker.trackEvent(
      "verify_email_limit",
      "show",
      null,
      "")
  }

  override fun onEmailBindResult(success: Boolean) {
    if (success) {
      var email = UserManager.getInstance().getUserInfo().email
      // Passes if nothing was sent from here, or if the account email now equals the typed input.
      // Example: sent to one address while the account reports another shows email_not_bind and
      // does not navigate.
      if (!emailBound || email == emailInput) {
        // Saved before any navigation branch runs.
        KeyValueStore.putString("LOGOUT_EMAIL", email)
        // Route order: is2SetPwd first, then nextStep matched ignoring case, otherwise the bound
        // confirmation screen.
        if (is2SetPwd) {
          SetPwdWithTicketActivity.startActivity(this, "", false, -1, true)
          finish()
        } else if ("bind_only_email".equals(nextStep, ignoreCase = true)) {
          EventTracker.trackVerifyMethod("email", "email")
          // The previous activity is found before finish(), and the dialog opens on it only if it
          // is still alive.
          val prevActivity = ActivityStackManager.getInstance().findActivityBeforeName("EmailBindActivity")
          finish()
          if (ActivityStackManager.isActivityAlive(prevActivity)) {
            val dialog = OpenStreamDialog(prevActivity, NavigationTarget.GO_TO_DEPOSIT)
            dialog.show()
          }
        } else if ("bind_email_phone".equals(nextStep, ignoreCase = true)) {
          EventTracker.trackVerifyMethod("email_phone", "email")
          PhoneBindActivity.startActivity(this, false, false, false, "bind_email_phone")
          finish()
        } else {
          EmailPhoneBoundActivity.startActivity(this, "email", email, false, is2OpenLive)
          finish()
        }
      } else {
        binding.tvEmailBottomDesc.setText(R.string.email_not_bind)
        binding.tvEmailBottomDesc.setVisibility(View.VISIBLE)
      }
    } else {
      binding.tvEmailBottomDesc.setText(R.string.email_not_bind)
      binding.tvEmailBottomDesc.setVisibility(View.VISIBLE)
    }
  }

  fun updateBottomDesc() {
    // A non-empty nextStep puts the pre-deposit text first, then a blank line, then the standard
    // description.
    val resText = if (nextStep.length > 0) {
      SdkInitTask.concat3(
        getString(R.string.email_verify_before_deposit),
        "\n\n",
        getString(R.string.email_bottom_desc)
      )
    } else {
      getString(R.string.email_bottom_desc)
    }
    binding.tvEmailTopDesc.setText(resText)
  }

  /**
   * Switches the UI to the sent state and starts the countdown; outside is2OpenLive the
   * verify-later button becomes an open-mailbox button.
   */
  fun showEmailSent() {
    emailBound = true
    binding.tvSubmit.setText(R.string.email_binded)
    binding.tvResentEmail.setVisibility(View.VISIBLE)
    binding.tvNotReceive.setVisibility(View.VISIBLE)
    binding.tvEmailTopDesc.setText(R.string.email_bottom_desc_sent)
    countDownTimer?.start()
    if (!is2OpenLive) {
      binding.tvVerifyLater.setVisibility(View.VISIBLE)
      binding.tvVerifyLater.setText(getString(R.string.email_open_mailbox))
    }
    binding.eivEmailView.editView?.setVisibility(View.VISIBLE)
    binding.eivEmailView.clearButton?.setVisibility(View.GONE)
    binding.eivEmailView.disableEditing()
    BigDecimalUtils.setViewId(binding.tvSubmit, "done")
  }

  override fun onSendEmailSuccess() {
    ToastUtils.show(getString(R.string.email_send_success))
    showEmailSent()
  }

  /**
   * An invalid input shows its message resource in the bottom text and sends nothing; a valid one
   * hides that text and sends emailInput.
   */
  fun verifyEmailInput() {
    val state = binding.eivEmailView.checkState()
    val resId = state.messageRes
    if (state.valid) {
      updateBottomDesc()
    } else {
      binding.tvEmailBottomDesc.setText(getString(resId))
    }
    binding.tvEmailBottomDesc.setVisibility(
      if (state.valid) View.GONE else View.VISIBLE
    )
    if (state.valid) {
      presenterHelper.getPresenter().changeVerifyEmail(emailInput)
    }
  }

  override fun loadPause() {
    AnalyticsTracker.trackPageVisit("Page_VerifyMail", false)
  }

  override fun loadResume() {
    super.loadResume()
    AnalyticsTracker.trackPageVisit("Page_VerifyMail", true)
  }

  /**
   * In the open-live flow back presses are swallowed; the title's left button calls this method
   * too, so it is blocked as well.
   */
  override fun onBackPressed() {
    if (is2OpenLive) return
    super.onBackPressed()
  }

  override fun onClick(view: View?) {}

  override fun onDestroy() {
    super.onDestroy()
    // Nulling the timer turns any later countDownTimer?.start() into a no-op.
    countDownTimer?.cancel()
    countDownTimer = null
  }

  override fun onResume() {
    super.onResume()
    if (wasEmailBound) {
      // The check runs before wasEmailBound is updated, so it uses the value from the previous
      // resume.
      checkEmailStatus()
    }
    wasEmailBound = emailBound
  }

  companion object {
    @JvmOverloads
    fun startActivity(
      context: Context,
      is2OpenLive: Boolean = false,
      is2SetPwd: Boolean = false,
      isHideVerifyLater: Boolean = false,
      needSendCode: Boolean = false,
      isBindNew: Boolean = false,
      nextStep: String = ""
    ) {
      ARouter.getInstance()
      ARouter.getInstance().build("/user/emailBindActivity")
        .withBoolean("is2OpenLive", is2OpenLive)
        .withBoolean("is2SetPwd", is2SetPwd)
        .withBoolean("isHideVerifyLater", isHideVerifyLater)
        .withBoolean("needSendCode", needSendCode)
        .withBoolean("isBindNew", isBindNew)
        .withString("nextStep", nextStep)
        .navigation(context)
    }
  }
}
