/*
 * Drives a liveness face-check screen: it waits for config loading, camera permission and an
 * optional write-system-settings check, then runs a session built by the factory and turns its
 * terminal state into a screen result. UI intents enter through handleIntent and are turned into
 * emissions on private flows. createStateFlow shows precondition dialogs until the write-settings
 * flag is true, then switches to the live view states. Start and stop requests pass through
 * sessionActionFlow and run only while all three precondition flags are true. The session's states
 * are mapped into view states, required camera states and progress, and the camera's own start,
 * preview and stop signals flow back to the session as cameraStateFlow.
 */
package com.ixrevan.sns.internal.features.presentation.prooface

import android.graphics.Bitmap
import android.graphics.RectF
import androidx.camera.core.ImageProxy
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.presentation.base.BaseScreen
import com.ixrevan.sns.core.presentation.base.BaseState
import com.ixrevan.sns.internal.core.common.BaseResult
import com.ixrevan.sns.internal.core.common.SNSSdkHolder
import com.ixrevan.sns.internal.core.common.collectIn
import com.ixrevan.sns.internal.core.common.collectLatestIn
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector
import com.ixrevan.sns.internal.features.data.model.common.AnswerType
import com.ixrevan.sns.internal.features.data.model.common.DocumentType
import com.ixrevan.sns.internal.features.data.model.common.ErrorType
import com.ixrevan.sns.internal.features.data.model.prooface.LivenessFinish
import com.ixrevan.sns.internal.features.data.model.prooface.LivenessResult
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository
import com.ixrevan.sns.internal.features.data.repository.dynamic.DynamicRepository
import com.ixrevan.sns.internal.features.data.repository.settings.SettingsRepository
import com.ixrevan.sns.internal.features.presentation.prooface.session.CameraCapture
import com.ixrevan.sns.internal.features.presentation.prooface.session.CompletedState
import com.ixrevan.sns.internal.features.presentation.prooface.session.InProgressState
import com.ixrevan.sns.internal.features.presentation.prooface.session.LivenessProgress
import com.ixrevan.sns.internal.features.presentation.prooface.session.LivenessSessionFactory
import com.ixrevan.sns.internal.features.presentation.prooface.session.LivenessSessionState
import com.ixrevan.sns.internal.features.presentation.prooface.session.NetworkErrorState
import com.ixrevan.sns.internal.features.presentation.prooface.session.ProofaceState
import com.ixrevan.sns.internal.features.presentation.prooface.session.Proofaceable
import com.ixrevan.sns.internal.features.presentation.prooface.session.SessionCapturing
import com.ixrevan.sns.internal.features.presentation.prooface.session.SessionErrorListener
import com.ixrevan.sns.internal.features.presentation.prooface.session.SessionProcessing
import com.ixrevan.sns.internal.features.presentation.prooface.session.SessionStarting
import com.ixrevan.sns.internal.features.presentation.prooface.utils.CameraController
import com.ixrevan.sns.internal.features.presentation.prooface.utils.SessionLogger
import com.ixrevan.sns.internal.ff.FeatureFlags
import com.ixrevan.sns.internal.log.AppLogger
import com.ixrevan.sns.internal.log.LoggerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * stringsProvider is called at most once, with the result of getStrings(), and its mapper is
 * cached in stateMapper; cameraSource only configures the CameraController.
 */
internal class SNSLiveness3dFaceViewModel(
    private val documentType: DocumentType,
    private val settingsRepository: SettingsRepository,
    private val commonRepository: CommonRepository,
    private val dynamicRepository: DynamicRepository,
    private val sessionFactory: LivenessSessionFactory,
    private val permissionsChecker: PermissionsChecker,
    private val stringsProvider: (Any?) -> LivenessStateMapper,
    cameraSource: FaceDetector.DetectorConfig,
) : BaseScreen(commonRepository, dynamicRepository) {

    companion object

    /**
     * Every variant is routed to exactly one handler in handleIntent, so a new variant must also
     * be added to that exhaustive when.
     */
    sealed interface Intent : BaseScreen.BaseAction {
        data object OnBackClicked : Intent
        data class OnCameraError(val error: Exception) : Intent
        data class OnCameraPermissionDenied(val permanently: Boolean) : Intent
        data class OnCameraPermissionsUpdated(val granted: Boolean) : Intent
        data class OnCameraReady(val exposure: com.ixrevan.sns.internal.core.presentation.camera.CameraState) : Intent
        data object OnCameraStopped : Intent
        data object OnLackOfCameraPermissionDialogCancel : Intent
        data class OnPermissionsStatusGathered(val status: PermissionsStatus) : Intent
        data object OnPreviewReady : Intent
        data object OnTryAgainClicked : Intent
        data object OnUiStarted : Intent
        data object OnUiStopped : Intent
        data object OnWriteSystemSettingsPermissionDialogClosed : Intent
        data object OnWriteSystemSettingsRefused : Intent
    }

    enum class Icon {
        APPROVED,
        PENDING,
        REJECTED,
    }

    data class TryAgainButtonState(
        val text: CharSequence?,
    )

    data class PermissionsStatus(
        val writeSystemSettingsAllowed: Boolean,
        val camera: RuntimePermissionStatus,
    )

    enum class RuntimePermissionStatus {
        ENABLED, DISABLED, DISABLED_PERMANENTLY
    }

    data class WriteSettingsDialog(
        val message: CharSequence?,
        val buttonPositive: CharSequence?,
        val buttonNegative: CharSequence?,
        val buttonNeutral: CharSequence?,
    )

    /**
     * Before the write-settings check is done the screen shows DialogState values; after it, it
     * shows whatever livenessStateFlow holds.
     */
    sealed class ViewState : BaseScreen.State.BaseScreenState() {

        data object Empty : ViewState()

        data class InProgress(val hint: CharSequence?, val status: LivenessProgress.Status) : ViewState()

        sealed class DialogState : ViewState() {
            data object CameraPermissionsDialog : DialogState()
            data object PermissionsCheck : DialogState()
            data class WriteSystemSettingsDialog(val warningDialog: WriteSettingsDialog) : DialogState()
        }

        data class Processing(
            val hint: CharSequence?,
            val blurredImage: Bitmap?,
        ) : ViewState()

        data class SessionResult(
            val icon: Icon,
            val title: CharSequence?,
            val subTitle: CharSequence?,
            val tryAgainButtonState: TryAgainButtonState?,
        ) : ViewState()
    }

    /**
     * Camera state as reported by the UI: Enabled carries previewReady = false until a
     * preview-ready signal follows the camera start.
     */
    sealed interface CameraState {
        data object Disabled : CameraState
        data class Enabled(
            val exposure: com.ixrevan.sns.internal.core.presentation.camera.CameraState,
            val previewReady: Boolean
        ) : CameraState
    }

    /**
     * Camera state the running session asks for, derived in getRequiredCameraState and exposed
     * through getCameraStateFlow.
     */
    sealed interface RequiredCameraState {
        data object Disabled : RequiredCameraState

        sealed interface Enabled : RequiredCameraState {
            data class Custom(val exposure: Float) : Enabled
            data object Unspecified : Enabled
        }
    }

    /**
     * Set by startCameraSession after its observers are attached and never cleared here; while
     * null, checkFrame releases every frame at once.
     */
    private var currentSession: Proofaceable? = null
    private var stateMapper: LivenessStateMapper? = null

    /**
     * Becomes true once checkConfig returns, including when it has already asked to finish because
     * the config data was null.
     */
    private val configLoadedFlow = MutableStateFlow(false)
    /**
     * Has no replay, so a status emitted while checkPreconditionsFlow is not waiting in first() is
     * not delivered to it.
     */
    private val permissionsStatusFlow = MutableSharedFlow<PermissionsStatus>()
    private val cameraPermissionFlow = MutableStateFlow(false)
    private val writeSettingsCheckedFlow = MutableStateFlow(false)
    /**
     * Holds start or stop actions as suspend lambdas; the combine in init decides when they run.
     */
    private val sessionActionFlow = MutableSharedFlow<suspend () -> Unit>()
    private val livenessStateFlow = MutableStateFlow<ViewState>(ViewState.Empty)

    private val resultHandler = ResultHandler()

    private val cameraStartedFlow = MutableSharedFlow<com.ixrevan.sns.internal.core.presentation.camera.CameraState>()
    private val previewReadyFlow = MutableSharedFlow<Unit>()
    private val cameraStoppedFlow = MutableSharedFlow<Unit>()
    /**
     * Must stay declared after the three camera flows above: property initializers run in order,
     * and createCameraStateFlow reads them.
     */
    private val cameraStateFlow: StateFlow<CameraState> = createCameraStateFlow()
    private val requiredCameraStateFlow = MutableStateFlow<RequiredCameraState>(RequiredCameraState.Disabled)
    private val cameraStateFlowReadOnly: StateFlow<RequiredCameraState> = requiredCameraStateFlow

    /**
     * Shared by the camera controller and every session, so errors from both reach handleError; it
     * must be declared before cameraController, which captures it.
     */
    private val sessionErrorListener = object : SessionErrorListener {
        override fun onError(error: Throwable) {
            handleError(error)
        }
    }

    private val cameraController = CameraController(cameraSource, sessionErrorListener)

    // Finishes the screen once the checker reports the selfie as already submitted.
    private var selfieSubmittedJob: Job = viewModelScope.launch {
        if (permissionsChecker.isBlocked()) {
            SessionLogger.log("ViewModel: Selfie already submitted, aborting liveness check")
            finish(BaseResult.Success())
        }
    }

    init {
        // The three flags that must all be true before any session action runs.
        val preconditions = arrayOf(configLoadedFlow, cameraPermissionFlow, writeSettingsCheckedFlow)
        // Runs the latest requested session action once all preconditions are met.
        combine(
            sessionActionFlow,
            combine(*preconditions) { flags -> flags.all { it } },
        ) { action, ready -> action to ready }
            .filter { (_, ready) -> ready }
            .map { (action, _) -> action }
            .distinctUntilChanged()
            .mapLatest { action -> action() }
            .collectIn(viewModelScope)

        // Progress is shown at once, and configLoadedFlow is set on the IO dispatcher only after
        // checkConfig finishes.
        viewModelScope.launch {
            showProgress(true)
            viewModelScope.launch(Dispatchers.IO) {
                checkConfig()
                configLoadedFlow.emit(true)
            }
        }
    }

    /**
     * After the base handling, progress is shown again.
     */
    override fun onHandleError(error: ErrorType) {
        SessionLogger.log("ViewModel: onHandleError $error")
        super.onHandleError(error)
        showProgress(true)
    }

    /**
     * Turns a session's terminal state or answer into one LivenessFinish and then into the screen
     * result.
     */
    inner class ResultHandler {

        /**
         * The when covers four terminal kinds: CompletedState reports a network error and is
         * logged, InProgressState becomes an init-failure error, NetworkErrorState becomes a
         * network error, and Finished hands the response result on.
         */
        fun handleTermination(terminalState: ProofaceState) {
            SessionLogger.log("ViewModel: handleTermination: terminalState: $terminalState")
            when (terminalState) {
                is CompletedState -> {
                    val network = SNSException.Network(terminalState.error)
                    finishWithReason(LivenessFinish.NetworkError(network))
                    handleError(network)
                }
                InProgressState -> finishWithReason(LivenessFinish.Error(IllegalStateException("Liveness init failure")))
                NetworkErrorState -> finishWithReason(LivenessFinish.NetworkError(IOException()))
                is ProofaceState.Finished -> handleResult(terminalState.response.result)
            }
        }

        fun handleResult(result: LivenessResult) {
            viewModelScope.launch {
                finishWithAnswer(result.isFinal, result.answer)
            }
        }

        /**
         * Green finishes as Success regardless of isRejectionFinal; Red finishes as Rejected only
         * when final. For example, answer Red with isRejectionFinal false, or any other answer,
         * gives Unknown, which ends as Cancel.
         */
        private fun finishWithAnswer(isRejectionFinal: Boolean, answer: String?) {
            finishWithReason(
                if (answer == AnswerType.Green.value) {
                    LivenessFinish.Success
                } else if (answer == AnswerType.Red.value && isRejectionFinal) {
                    LivenessFinish.Rejected
                } else {
                    LivenessFinish.Unknown
                }
            )
        }

        /**
         * Success and Rejected both end with BaseResult.Success; both error kinds go to throwError
         * with the document type's value; Canceled, Aborted and Unknown end with Cancel.
         */
        fun finishWithReason(reason: LivenessFinish) {
            SessionLogger.log("ViewModel: finishWithReason: $reason")
            when (reason) {
                is LivenessFinish.Success, is LivenessFinish.Rejected -> finish(BaseResult.Success())
                is LivenessFinish.Canceled -> finish(BaseResult.Cancel)
                is LivenessFinish.Error -> throwError(reason.exception, getDocumentType().value)
                is LivenessFinish.NetworkError -> throwError(reason.exception, getDocumentType().value)
                LivenessFinish.Aborted, LivenessFinish.Unknown -> finish(BaseResult.Cancel)
            }
        }
    }

    fun onUiStopped() {
        requestSessionStop()
    }

    /**
     * Emitting true ends the dialog loop in checkPreconditionsFlow, switches createStateFlow to
     * livenessStateFlow and satisfies one session precondition.
     */
    fun onWriteSystemSettingsDialogClosed() {
        viewModelScope.launch {
            writeSettingsCheckedFlow.emit(true)
        }
    }

    fun onSettingsClicked() {
        viewModelScope.launch {
            settingsRepository.openSettings()
        }
    }

    /**
     * A new lambda is created per call, so repeated start requests pass distinctUntilChanged and
     * restart the action.
     */
    fun requestSessionStart() {
        viewModelScope.launch {
            val action: suspend () -> Unit = { startLiveness() }
            sessionActionFlow.emit(action)
        }
    }

    fun requestSessionStop() {
        viewModelScope.launch {
            val action: suspend () -> Unit = { resetState() }
            sessionActionFlow.emit(action)
        }
    }

    /**
     * The empty state is emitted 60 ms before the cancel result is reported.
     */
    private fun onBackClicked() {
        viewModelScope.launch {
            livenessStateFlow.emit(ViewState.Empty)
            delay(60L)
            finishWithReason(LivenessFinish.Canceled)
        }
    }

    private suspend fun getStateMapper(): LivenessStateMapper {
        stateMapper?.let { return it }
        val mapper = stringsProvider(getStrings())
        stateMapper = mapper
        return mapper
    }

    /**
     * Emits PermissionsCheck, then waits for the first gathered status. Without camera permission
     * it emits the camera dialog for each false value of cameraPermissionFlow; as a StateFlow that
     * is once per change to false, and the loop ends on true. The write-settings dialog is shown
     * only when the permission is missing, the feature flag is on and the user has not declined
     * before; otherwise the flag is set true immediately.
     */
    private fun checkPreconditionsFlow(): Flow<ViewState> = flow {
        emit(ViewState.DialogState.PermissionsCheck)
        val status = permissionsStatusFlow.first()
        if (status.camera == RuntimePermissionStatus.ENABLED) {
            cameraPermissionFlow.emit(true)
        } else {
            cameraPermissionFlow.takeWhile { granted -> !granted }.collect {
                emit(ViewState.DialogState.CameraPermissionsDialog)
            }
        }
        if (!status.writeSystemSettingsAllowed && FeatureFlags.writeSystemSettings().isEnabled() &&
            !settingsRepository.isWriteSettingsDeclined()
        ) {
            writeSettingsCheckedFlow.takeWhile { checked -> !checked }.collect {
                emit(ViewState.DialogState.WriteSystemSettingsDialog(getStateMapper().writeSettingsDialog()))
            }
        } else {
            writeSettingsCheckedFlow.emit(true)
        }
        SessionLogger.log("ViewModel: checkPreconditionsFlow done")
    }

    fun getDocumentType(): DocumentType {
        return documentType
    }

    fun getCameraStateFlow(): StateFlow<RequiredCameraState> {
        return cameraStateFlowReadOnly
    }

    /**
     * Each camera start emits Enabled(false), waits for the next preview-ready signal and then
     * emits Enabled(true); transformLatest drops that wait if the camera starts again. A
     * preview-ready signal sent before the start is not counted, because previewReadyFlow has no
     * replay. A stop maps to Disabled, and the eager stateIn keeps Disabled as the initial value.
     */
    fun createCameraStateFlow(): StateFlow<CameraState> {
        val enabledFlow: Flow<CameraState> = cameraStartedFlow.transformLatest { exposure ->
            emit(CameraState.Enabled(exposure, false))
            previewReadyFlow.first()
            emit(CameraState.Enabled(exposure, true))
        }
        val stoppedFlow = cameraStoppedFlow
        return merge(enabledFlow, stoppedFlow.map { CameraState.Disabled })
            .onStart { emit(CameraState.Disabled) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, CameraState.Disabled)
    }

    fun onCameraStopped() {
        viewModelScope.launch {
            cameraStoppedFlow.emit(Unit)
        }
    }

    /**
     * Hides progress and ends the screen with Cancel.
     */
    fun onLackOfCameraPermissionDialogCancel() {
        showProgress(false)
        finish(BaseResult.Cancel)
    }

    fun onPreviewReady() {
        viewModelScope.launch {
            previewReadyFlow.emit(Unit)
        }
    }

    fun onTryAgainClicked() {
        requestSessionStart()
    }

    fun onUiStarted() {
        requestSessionStart()
    }

    /**
     * A true value ends the camera dialog loop and satisfies one session precondition.
     */
    fun emitCameraPermission(granted: Boolean) {
        viewModelScope.launch {
            cameraPermissionFlow.emit(granted)
        }
    }

    private suspend fun showInitialState() {
        val state = getStateMapper().initialState()
        livenessStateFlow.emit(state)
    }

    /**
     * With the intro flag on, only the mapper's initial state is shown and no camera session
     * starts here; otherwise a session starts with that fixed camera name.
     */
    private suspend fun startLiveness() {
        if (FeatureFlags.livenessIntro().isEnabled()) {
            showInitialState()
            showProgress(false)
            return
        }
        startCameraSession("Built-in front camera")
    }

    /**
     * Clears the view and asks for the camera to be disabled; running as a session action, it also
     * cancels any session started by mapLatest.
     */
    private suspend fun resetState() {
        livenessStateFlow.emit(ViewState.Empty)
        requiredCameraStateFlow.emit(RequiredCameraState.Disabled)
    }

    /**
     * A null config ends the screen with a network error; the caller still sets configLoadedFlow
     * afterwards.
     */
    private suspend fun checkConfig() {
        if (dynamicRepository.getConfig().data == null) {
            finishWithReason(LivenessFinish.NetworkError(IOException("Error getting config")))
        }
    }

    /**
     * flatMapConcat collects the precondition flow to completion while the flag is false; once it
     * reads true it collects livenessStateFlow, which never completes, so it never switches back.
     */
    override fun createStateFlow(params: BaseScreen.InitialState): Flow<ViewState> {
        return writeSettingsCheckedFlow.flatMapConcat { checked ->
            if (checked) livenessStateFlow else checkPreconditionsFlow()
        }
    }

    /**
     * coroutineScope makes the session and all its collectors children of this call, so cancelling
     * the action cancels them all. awaitTermination suspends until a terminal state, after which
     * progress is hidden and the result handled.
     */
    private suspend fun startCameraSession(cameraName: String) {
        coroutineScope {
            SessionLogger.log("ViewModel: startCameraSession")
            showProgress(true)
            livenessStateFlow.emit(ViewState.Empty)
            val session = createSession(this, cameraName)
            observeSession(this, session)
            currentSession = session
            val terminalState = session.awaitTermination()
            showProgress(false)
            resultHandler.handleTermination(terminalState)
        }
    }

    private fun createSession(scope: CoroutineScope, cameraName: String): Proofaceable {
        return sessionFactory.createSession(scope, cameraName, cameraStateFlow, sessionErrorListener)
    }

    /**
     * Four collectors share the given scope: view-state mapping, required camera state, progress
     * and session errors. Progress uses collectLatestIn, so only the newest state's progress
     * update runs to completion.
     */
    private fun observeSession(scope: CoroutineScope, session: Proofaceable) {
        session.state.collectIn(scope) { state ->
            SessionLogger.log("ViewModel: livenessSessionState: $state")
            val viewState = getStateMapper().map(state)
            livenessStateFlow.emit(viewState)
        }
        session.state.collectIn(scope) { state ->
            val cameraState = getRequiredCameraState(state)
            SessionLogger.log("ViewModel: required camera state: $cameraState")
            requiredCameraStateFlow.emit(cameraState)
        }
        session.state.collectLatestIn(scope) { state ->
            val inProgress = when (state) {
                SessionStarting, is CameraCapture.Preparing -> true
                is SessionProcessing, is SessionCapturing -> false
            }
            showProgress(inProgress)
        }
        scope.launch {
            session.errors.collect { error -> handleError(error) }
        }
    }

    /**
     * For example, CustomExposure with exposure 0.5 gives Enabled.Custom(0.5); DefaultExposure or
     * capturing gives Unspecified; starting or processing turns the camera off.
     */
    private fun getRequiredCameraState(state: LivenessSessionState): RequiredCameraState = when (state) {
        is CameraCapture.Preparing.CustomExposure -> RequiredCameraState.Enabled.Custom(state.exposure)
        CameraCapture.Preparing.DefaultExposure, is SessionCapturing -> RequiredCameraState.Enabled.Unspecified
        SessionStarting, is SessionProcessing -> RequiredCameraState.Disabled
    }

    /**
     * The controller passes a release callback; the frame is released here unless a current
     * session exists and its checkFrame returns true, in which case it is not released here.
     */
    fun checkFrame(image: ImageProxy, cropRect: RectF, scale: Float) {
        cameraController.check(image) { release ->
            if (currentSession?.checkFrame(image, cropRect, scale) != true) {
                release()
            }
        }
    }

    /**
     * Actions that are not Intents are only logged.
     */
    override fun handleAction(action: BaseScreen.BaseAction) {
        if (action is Intent) {
            handleIntent(action)
            return
        }
        SessionLogger.log("ViewModel: Unknown intent: $action")
    }

    fun handleIntent(intent: Intent) {
        SessionLogger.log("ViewModel: intent: $intent")
        when (intent) {
            is Intent.OnCameraReady -> onCameraReady(intent.exposure)
            is Intent.OnCameraStopped -> onCameraStopped()
            is Intent.OnCameraError -> onCameraError(intent.error)
            is Intent.OnPermissionsStatusGathered -> emitPermissionsStatus(intent.status)
            is Intent.OnCameraPermissionsUpdated -> emitCameraPermission(intent.granted)
            is Intent.OnCameraPermissionDenied -> showPermissionDialog(intent.permanently)
            is Intent.OnWriteSystemSettingsPermissionDialogClosed -> onWriteSystemSettingsDialogClosed()
            is Intent.OnLackOfCameraPermissionDialogCancel -> onLackOfCameraPermissionDialogCancel()
            is Intent.OnWriteSystemSettingsRefused -> onSettingsClicked()
            is Intent.OnUiStarted -> onUiStarted()
            is Intent.OnUiStopped -> onUiStopped()
            is Intent.OnTryAgainClicked -> onTryAgainClicked()
            is Intent.OnBackClicked -> onBackClicked()
            is Intent.OnPreviewReady -> onPreviewReady()
        }
    }

    /**
     * A non-permanent denial cancels the screen; a permanent one shows a dialog with settings and
     * cancel buttons, using localized strings.
     */
    private fun showPermissionDialog(permanently: Boolean) {
        if (!permanently) {
            showProgress(false)
            finish(BaseResult.Cancel)
            return
        }
        viewModelScope.launch {
            val message = getString("sns_alert_lackOfCameraPermissions")
            val positive = getString("sns_alert_action_settings")
            val negative = getString("sns_alert_action_cancel")
            fireEvent(
                BaseState.Dialog(
                    message = message,
                    positiveButton = positive,
                    negativeButton = negative
                )
            )
        }
    }

    fun emitPermissionsStatus(status: PermissionsStatus) {
        viewModelScope.launch {
            permissionsStatusFlow.emit(status)
        }
    }

    fun onCameraReady(exposure: com.ixrevan.sns.internal.core.presentation.camera.CameraState) {
        viewModelScope.launch {
            cameraStartedFlow.emit(exposure)
        }
    }

    /**
     * Reports the camera error as the finish reason, then logs it.
     */
    private fun onCameraError(error: Exception) {
        finishWithReason(LivenessFinish.Error(error))
        handleError(error)
    }

    /**
     * Debug builds also show the message as an error event; every error is logged under the tag
     * "Prooface", with an empty string when the message is null.
     */
    private fun handleError(error: Throwable) {
        if (SNSSdkHolder.isDebug()) {
            fireEvent(BaseState.Error("Error: ${error.message}"))
        }
        SessionLogger.log("ViewModel: ERROR: ${error.message}")
        val logger = AppLogger.getLogger(LoggerType.KIBANA)
        logger.e("Prooface", error.message ?: "", error)
    }

    private fun finishWithReason(reason: LivenessFinish) {
        resultHandler.finishWithReason(reason)
    }
}
