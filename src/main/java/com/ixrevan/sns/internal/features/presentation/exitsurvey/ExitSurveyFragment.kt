/*
 * Runs an exit survey screen whose layout follows the view model's state. In the Showing state, it
 * embeds a form child fragment in the content container and shows continue and skip buttons. In
 * the Success state, it removes that form and inflates a success layout in its place. Button
 * clicks are passed to the view model as actions, and the form reports to the same view model
 * through getFormViewModel. The form is found again only by the content container's id, so adding
 * and removing it both rely on that container.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.presentation.form.FormSubmitter
import com.ixrevan.sns.core.presentation.helper.PresentationHelper
import com.ixrevan.sns.core.widget.SNSImageView
import com.ixrevan.sns.core.widget.SNSToolbarView
import com.ixrevan.sns.databinding.FragmentExitSurveyBinding
import com.ixrevan.sns.internal.core.analytics.Control
import com.ixrevan.sns.internal.core.common.SNSSdkHolder
import com.ixrevan.sns.internal.core.common.ViewUtils
import com.ixrevan.sns.internal.core.common.viewBinding
import com.ixrevan.sns.internal.core.presentation.form.FormItemHost
import com.ixrevan.sns.internal.core.presentation.form.FormItemListener
import com.ixrevan.sns.internal.core.presentation.widget.SNSStepState
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyViewModel.Action
import com.ixrevan.sns.internal.features.presentation.exitsurvey.ExitSurveyViewModel.ViewState

internal class ExitSurveyFragment : BaseScreen<FragmentExitSurveyBinding, ViewState, ExitSurveyViewModel>(), FormItemHost {

    /**
     * The factory gets this fragment, the service locator and the fragment arguments, and the view
     * model is created on the first getViewModel call.
     */
    private val viewModelLazy = viewModels<ExitSurveyViewModel> {
        ExitSurveyViewModelFactory(this, serviceLocator, arguments)
    }

    override val poweredByText: TextView? by viewBinding(R.id.sns_powered)
    val toolBar: SNSToolbarView? by viewBinding(R.id.sns_toolbar)
    private val content: ViewGroup? by viewBinding(R.id.sns_content)
    val btnContinue: TextView? by viewBinding(R.id.sns_continue)
    val btnSkip: TextView? by viewBinding(R.id.sns_skip)

    override fun getLogTag(): String = "SNSExitSurveyFragment"
    override fun getIdDocSetType(): String = "TYPE_UNKNOWN"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExitSurveyBinding =
        FragmentExitSurveyBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolBar?.setCloseButtonVisible(false)
        btnSkip?.setOnClickListener { skipSurvey() }
        btnContinue?.apply {
            // Continue stays disabled until a Showing state sets continueEnabled.
            isEnabled = false
            setOnClickListener { continueSurvey() }
        }
        PresentationHelper.setup()
    }

    override fun getViewModel(): ExitSurveyViewModel {
        return viewModelLazy.value
    }

    internal fun skipSurvey() {
        // Skip is tracked at click time, before the view model hears of it.
        analyticsDelegate.track(screen, getIdDocSetType(), Control.SkipButton)
        getViewModel().onAction(Action.SkipClick)
    }

    internal fun continueSurvey() {
        // No tracking here, because the continue event is tracked only when the Success state
        // arrives, with the chosen reasons attached.
        getViewModel().onAction(Action.ContinueClick)
    }

    override fun getFormViewModel(): FormItemListener = getViewModel()

    override fun onStateChanged(state: ViewState, savedInstanceState: Bundle?) {
        when (state) {
            is ViewState.Showing -> {
                btnContinue?.isEnabled = state.continueEnabled
                showSurveyForm(state.continueText, state.skipText)
            }
            is ViewState.Success -> {
                analyticsDelegate.track(
                    screen = screen,
                    idDocSetType = getIdDocSetType(),
                    control = Control.ContinueButton,
                    extra = mapOf("reasons" to state.reasons.toList())
                )
                showSuccess(state.successText)
            }
            else -> {

            }
        }
    }

    internal fun showSurveyForm(
        continueText: String,
        skipText: String
    ) {
        // Without the content container there is nowhere to host the form, so the button texts are
        // not updated either.
        val contentId = content?.id ?: return

        val surveyFragment = findSurveyFragment()
        // A repeated Showing state keeps the existing form and its input, and also leaves the
        // button texts as they were.
        if (surveyFragment != null) {
            return
        }

        btnContinue?.text = continueText
        btnSkip?.text = skipText

        childFragmentManager.beginTransaction().apply {
            replace(
                contentId,
                FormSubmitter.newInstance("ExitSurvey", getIdDocSetType())
            )
            // The commit is synchronous so that findSurveyFragment sees the form at once on the
            // next state, and allowing state loss lets it run even after the state was saved.
            commitNowAllowingStateLoss()
        }
    }

    /**
     * Returns null when the container is missing or no child fragment sits in it.
     */
    internal fun findSurveyFragment(): Fragment? = content?.let {
        childFragmentManager.findFragmentById(it.id)
    }

    internal fun showSuccess(
        successText: String
    ) {
        // The form fragment is removed before its container's views are cleared and replaced.
        val formFragment = findSurveyFragment()
        if (formFragment != null) {
            childFragmentManager.beginTransaction().apply {
                remove(formFragment)
                commitNowAllowingStateLoss()
            }
        }

        btnContinue?.visibility = View.GONE
        btnSkip?.visibility = View.GONE

        content?.apply {
            ViewUtils.clearChildren(this)
            removeAllViews()

            // With attachToRoot true, inflate returns the content container itself, so the lookups
            // below search within it.
            val view = LayoutInflater.from(requireContext()).inflate(
                R.layout.sns_exit_survey_success,
                this,
                true
            )

            view.findViewById<SNSImageView?>(R.id.sns_success_icon)?.run {
                setImageDrawable(SNSSdkHolder.iconHandler.onResolveIcon(requireContext(), SNSIconHandler.SNSResultIcons.SUCCESS.imageName))
                setSNSStepState(SNSStepState.PROCESSING)
            }

            view.findViewById<TextView?>(R.id.sns_success_title)?.apply {
                ViewUtils.applyText(this, successText)
            }
        }
    }

    companion object {
        /**
         * The fragment is created without arguments, so the view model factory receives whatever
         * arguments are set on it later, if any.
         */
        fun createFragment(): Fragment {
            return ExitSurveyFragment()
        }
    }
}
