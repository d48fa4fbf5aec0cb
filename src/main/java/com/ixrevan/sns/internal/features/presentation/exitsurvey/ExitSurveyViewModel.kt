/*
 * Runs an exit survey screen. It builds a one-item form of selectable options from the survey
 * options source and dynamic strings, and tracks which option keys the user has ticked. It
 * finishes on skip, or on continue after showing a thank-you state. createStateFlow has to run
 * first: it fills formState and moves viewState from Idle to Showing, and onItemValueChanged only
 * changes the button once Showing is in place. formValueProvider reads the same selection set that
 * onItemValueChanged edits, so each option shows as checked or unchecked.
 */
package com.ixrevan.sns.internal.features.presentation.exitsurvey

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.internal.core.common.FinishResult
import com.ixrevan.sns.internal.core.presentation.form.FormItemListener
import com.ixrevan.sns.internal.core.presentation.form.FormValueProvider
import com.ixrevan.sns.internal.core.presentation.form.model.FormItem
import com.ixrevan.sns.internal.core.presentation.screen.base.SavedStateDelegate
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.domain.SurveyOptionsSource
import com.ixrevan.sns.internal.log.AppLogger
import com.ixrevan.sns.internal.log.logTag
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ExitSurveyViewModel(
    savedStateHandle: SavedStateHandle,
    commonRepository: CommonRepository,
    dynamicRepository: DynamicRepository,
    private val surveyOptionsSource: SurveyOptionsSource,
) : BaseScreen<ExitSurveyViewModel.ViewState, ExitSurveyViewModel.Action>(commonRepository, dynamicRepository), FormItemListener {

    sealed interface Action : BaseAction {

        object ContinueClick : Action

        object SkipClick : Action
    }

    sealed class ViewState : ScreenItem.BaseState() {

        object Idle : ViewState()

        data class Showing(
            val continueText: String?,
            val skipText: String?,
            val buttonEnabled: Boolean
        ) : ViewState()

        data class Success(
            val successText: String?,
            val selectedOptions: Set<String>
        ) : ViewState()
    }
    
    
    /**
     * Read and written through SavedStateDelegate under KEY_OPTIONS, starting from an empty set.
     */
    private var selectedOptions: MutableSet<String> by SavedStateDelegate(savedStateHandle, KEY_OPTIONS, mutableSetOf())

    /**
     * Ignores the first argument and answers with the value's membership as text; with {a}
     * selected, "a" gives "true" and "b" gives "false".
     */
    override val formValueProvider: FormValueProvider = FormValueProvider { _, value ->
        return@FormValueProvider selectedOptions.contains(value).toString()
    }

    /**
     * An empty form at version 0, which createStateFlow replaces once the options are known.
     */
    override val formState =
        MutableStateFlow(
            FormStateValue(
                version = 0,
                elements = listOf(),
                firstInvalidElement = null,
                state = FormState()
            )
        )

    private val viewState = MutableStateFlow<ViewState>(ViewState.Idle)

    /**
     * Holds the continue coroutine so that a repeated continue click cancels the earlier one
     * before starting again.
     */
    private var job: Job? = null

    override fun createStateFlow(state: ScreenData): Flow<ViewState?> {
        val options = surveyOptionsSource.getOptions()
        // With no options, the error is logged and passed to throwError and an empty flow is
        // returned, so viewState stays Idle and no form is built.
        if (options.isEmpty()) {
            val exception = IllegalArgumentException("Exit Survey is enabled but doesn't have any options.")
            AppLogger.e(logTag(), exception.message.orEmpty(), exception)
            throwError(exception, "TYPE_UNKNOWN")
            return emptyFlow()
        }

        AppLogger.v(tag = "ExitSurvey", message = "Loaded options: ${options.joinToString()}")

        formState.update {
            FormStateValue(
                version = 0,
                elements = listOf(
                    surveyOptionsSource.createItem(
                        title = state.dynamicStrings()?.get("sns_exit_survey_title"),
                        options = options.mapNotNull {
                            // An option without a label is dropped; options [a, b] with only
                            // "sns_exit_survey_option_a" present give [(a, its label)], and null
                            // dynamic strings drop every option.
                            val option = state.dynamicStrings()?.get("sns_exit_survey_option_${it}") ?: return@mapNotNull null
                            return@mapNotNull it to option
                        }
                    )
                ),
                firstInvalidElement = null,
                state = FormState()
            )
        }

        viewState.update {
            AppLogger.v(tag = "ExitSurvey", message = "Initial state, selected options: ${selectedOptions.joinToString()}")
            // The button starts enabled only if a restored selection is non-empty.
            ViewState.Showing(
                continueText = state.dynamicStrings()?.get("sns_exit_survey_action_continue"),
                skipText = state.dynamicStrings()?.get("sns_exit_survey_action_skip"),
                buttonEnabled = selectedOptions.isNotEmpty()
            )
        }

        return viewState
    }

    override fun handleAction(action: Action) = when (action) {
        Action.ContinueClick -> handleContinue()
        Action.SkipClick -> handleSkip()
    }

    private fun handleContinue() {
        AppLogger.v(tag = "ExitSurvey", message = "Clicked continue, selected options: ${selectedOptions.joinToString()}")
        // Cancelling first keeps two Success updates and finish calls from overlapping after quick
        // repeated clicks.
        job?.cancel()
        job = viewModelScope.launch {
            viewState.update {
                ViewState.Success(
                    getString("sns_exit_survey_thanks"),
                    selectedOptions
                )
            }

            // The 2-second delay (2000 ms) leaves the thank-you text on screen before the finish.
            finish(FinishResult(), delay = TimeUnit.SECONDS.toMillis(2))
        }
    }

    private fun handleSkip() {
        AppLogger.v(tag = "ExitSurvey", message = "Clicked skip…")
        // Skipping finishes at once, without a Success state and with no delay.
        finish(FinishResult())
    }

    override fun onItemValueChanged(item: FormItem, value: String?) {
        // A null value is ignored, and so is an item whose field has no id.
        value ?.let {
            val optionKey = item.field.id ?: return

            // toBoolean is true only for "true", ignoring case; any other text removes the key.
            // Adding a key twice or removing an absent one leaves the set unchanged.
            if (value.toBoolean()) {
                selectedOptions.add(optionKey)
            } else {
                selectedOptions.remove(optionKey)
            }

            // Only a visible form can change the button state
            val showing = viewState.value as? ViewState.Showing ?: return
            // The flag is recomputed from the whole set, so removing the last selected key turns
            // buttonEnabled to false.
            val newState = showing.copy(buttonEnabled = selectedOptions.isNotEmpty())
            AppLogger.v(tag = "ExitSurvey", message = "Updated selected options: ${selectedOptions.joinToString()}")

            viewState.update { newState }
        }
    }

    companion object {
        private const val KEY_OPTIONS = "KEY_OPTIONS"
    }
}
