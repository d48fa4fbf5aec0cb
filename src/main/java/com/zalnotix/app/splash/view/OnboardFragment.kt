package com.zalnotix.app.splash.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import app.channel.CountryConfigManager
import app.click.ClickDispatcher2
import app.click.ClickHandler
import app.callbacks.DelegatingListener
import app.dispatch.StartupCallback
import app.dispatch.ActionHandler
import app.lambdas.LambdaDispatcher
import app.util.DialogHelper.DialogActionListener
import app.util.SpanTextUtils
import com.zalnotix.app.databinding.FragOnboardBinding
import com.zalnotix.app.databinding.LayoutOnboardNormalBinding
import com.zalnotix.app.splash.utils.AppDialogUtils
import com.zalnotix.mobile.R
import com.zalnotix.module.base.ui.fragment.BaseVBFragment
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.OperationImpressionCache
import app.click.ClickDispatcher as SignUpClickDispatcher
import app.dispatch.ClickDispatcher as CloseClickDispatcher

/**
 * The onboarding page GuideActivity shows in place of its own layout when the server's onboarding
 * config is on. The sign-up, language, privacy and close clicks go to the app's dispatchers; skip
 * and the account check are GuideActivity's.
 */
class OnboardFragment : BaseVBFragment<FragOnboardBinding>() {

    /** The sign-up rows; GuideActivity disables them while a third-party sign-in runs. */
    var googleSignUpLayout: View? = null
    var facebookSignUpLayout: View? = null
    var openLiveLayout: View? = null

    companion object {
        @JvmStatic
        fun getInstance(fromSplash: Boolean): OnboardFragment =
            OnboardFragment().apply { arguments = Bundle().apply { putBoolean("from_splash", fromSplash) } }
    }

    override fun initView() {
        val binding = binding ?: return
        val guide = activity as? GuideActivity ?: return
        val fromSplash = arguments?.getBoolean("from_splash") ?: false
        val register = LayoutOnboardNormalBinding.inflate(layoutInflater, binding.registerContainer, true).root
        googleSignUpLayout = register.findViewById(R.id.rlGoogleSignUp)
        facebookSignUpLayout = register.findViewById(R.id.rlFBSignUp)
        openLiveLayout = register.findViewById(R.id.rlOpenLive)
        binding.closeIcon.visibility = if (fromSplash) View.GONE else View.VISIBLE
        if (fromSplash) {
            binding.languageText.text = guide.currentLanguage?.typeNameShort
            binding.languageText.visibility = if (binding.languageText.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.skipLayout.visibility = View.INVISIBLE
        }
        guide.setupSignInLink(binding.loginAccountText)
        // The privacy link: the same text and choice of view as GuideActivity's own layout.
        val text = getString(R.string.agree_with_continue)
        val builder = SpannableStringBuilder(text)
        SpanTextUtils.setClickSpan(builder, text, getString(R.string.privacy_text),
            { LambdaDispatcher(this, 2)(it) }, { ActionHandler(this, 5)(it) })
        val eu = CountryConfigManager.isEuApp() || CountryConfigManager.isZalnotixMobileInEurope(
            locator.ServiceLocator2.getInstance().userProvider.getUserToken2())
        val privacyView = if (eu) binding.privacyEuText else binding.privacyText
        privacyView.text = builder
        privacyView.highlightColor = Color.TRANSPARENT
        privacyView.movementMethod = LinkMovementMethod.getInstance()
        privacyView.visibility = View.VISIBLE
        (if (eu) binding.privacyText else binding.privacyEuText).visibility = View.GONE
        if (eu) {
            val boldText = getString(R.string.risk_warning_desc_key)
            binding.bottomTermsText.text = SpanTextUtils.buildStyledText(
                String.format(getString(R.string.risk_warning_desc), boldText), boldText,
                android.text.style.StyleSpan(android.graphics.Typeface.BOLD))
        }
        binding.bottomTermsText.visibility = if (eu) View.VISIBLE else View.GONE
    }

    override fun initListener() {
        val binding = binding ?: return
        binding.closeIcon.setOnClickListener(CloseClickDispatcher(this, 7))
        binding.skipLayout.setOnClickListener { (activity as? GuideActivity)?.onSkip(true) }
        binding.languageText.setOnClickListener(ClickHandler(this, 9))
        googleSignUpLayout?.setOnClickListener(SignUpClickDispatcher(this, 5))
        facebookSignUpLayout?.setOnClickListener(ClickDispatcher2(this, 7))
        openLiveLayout?.setOnClickListener {
            (activity as? GuideActivity)?.let { guide -> guide.requireLogin(GuideClickListener(guide, 0)) }
        }
    }

    override fun initData() {
    }

    /** With analytics enabled the skip button stays hidden, as on GuideActivity's own layout. */
    fun updateSkipVisibility(visible: Boolean) {
        binding?.skipLayout?.visibility =
            if (visible && !StartupCallback.isAnalyticsEnabled()) View.VISIBLE else View.GONE
    }

    /**
     * Skip: with cached operations for the current language and supportDialog, the operation skip
     * dialog comes first (its negative button goes on); otherwise the account check runs at once.
     */
    fun showOperationDialog(supportDialog: Boolean) {
        val guide = activity as? GuideActivity ?: return
        val operations = OperationImpressionCache.getCachedImpression(guide.currentLanguage?.type.orEmpty())
        if (operations != null && supportDialog) {
            AppDialogUtils.showOperationSkipDialog(guide, operations, null,
                DialogActionListener { DelegatingListener(this, 13).onConfirm() }, "onboarding", false)
        } else {
            goToGuideNext()
        }
    }

    /** Runs GuideActivity's account check, with the skip button's spinner while it runs. */
    fun goToGuideNext() {
        val guide = activity as? GuideActivity ?: return
        val root = binding?.root ?: return
        guide.checkAccountThen { loading ->
            guide.updateLoadingIndicator(root.findViewById(R.id.tvSkip), root.findViewById(R.id.ivSkip), loading)
        }
    }

    /** Closes the onboarding, dropping any pending redirect URL as GuideActivity's close does. */
    fun finishOnboarding(clearRedirect: Boolean) {
        if (clearRedirect) {
            AppState.redirectUrl = ""
        }
        activity?.finish()
    }
}
