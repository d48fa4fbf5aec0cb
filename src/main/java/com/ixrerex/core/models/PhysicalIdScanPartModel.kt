/*
 * Tracks the scan results for one physical ID credential part. At construction it turns the
 * supplemental image configs into processor configs and builds a fixed map from classifier to
 * result slot, with the credential part's name as the main slot. Later calls look up, update or
 * reset these slots by classifier, and the main slot backs the overridden automation model, data
 * state and file data. State changes go through canTransitionTo, so a transition it refuses is
 * dropped without error. Data presence and completion need every slot, not just the main one.
 */
package com.ixrerex.core.models

import com.ixrerex.commons.PersistWith
import com.ixrerex.commons.camera.ImageDataInterface
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.image.ImageResult
import com.ixrerex.core.data.scan.ByteArrayData
import com.ixrerex.core.data.scan.ByteArrayResult
import com.ixrerex.core.data.scan.DataState
import com.ixrerex.core.data.scan.FileDataInterface
import com.ixrerex.core.data.scan.ScanResult
import com.ixrerex.core.models.automation.AutomationModel
import com.ixrerex.core.processor.ImageProcessorConfig
import com.ixrerex.core.processor.MultiImageProcessorConfig
import com.ixrerex.core.processor.ProcessorImage
import com.ixrerex.core.processor.SingleImageProcessorConfig
import com.ixrerex.core.processor.asFlashImage
import com.ixrerex.core.processor.asTiltedImage
import com.ixrerex.core.processor.challenge.CameraChallengeProcessorConfig
import com.ixrerex.core.processor.flash.FlashProcessorConfig
import com.ixrerex.core.processor.tilted.TiltedProcessorConfig
import com.ixrerex.sdk.enums.IxrerexCredentialPart

@PersistWith("PhysicalIdScanPartModel")
class PhysicalIdScanPartModel(
    credentialPart: IxrerexCredentialPart,
    mode: ScanMode,

    var selectionModel: PhysicalSelectionModel,
    var extraction: List<ScanMode> = listOf(mode),
    var subExtraction: Map<ScanMode, ScanMode> = emptyMap(),
    val supplementalImages: List<SupplementalImageConfig> = emptyList(),
    val cameraChallengeData: CameraChallengeData = CameraChallengeData(),
) : ScanPartModel(credentialPart, mode) {

    var documentData: DocumentDataModel? = null

    /**
     * Resets every slot's data, state and automation model before the superclass reset runs; the
     * map keeps the same keys.
     */
    override fun clear() {
        results.values.forEach {
            it.data.clear()
            it.state = DataState.TODO
            it.automationModel = null
        }
        super.clear()
    }

    /**
     * Searches slots in map insertion order: the main slot, then single-image, multi-image and
     * camera challenge classifiers. On a tie, the earlier slot wins.
     */
    fun firstAutomationModelMatchingDecision(decisionType: AutomationModel.DecisionType): AutomationModel? {
        val scanResult = results.values.firstOrNull { it.automationModel?.decisionType == decisionType }
        return scanResult?.automationModel
    }

    fun firstAutomationModelMatchingRejectReasonCode(code: String): AutomationModel? {
        val scanResult = results.values.firstOrNull { it.automationModel?.rejectReason?.code == code }
        return scanResult?.automationModel
    }

    /**
     * Only image slots are checked, so a camera challenge byte-array slot never matches even when
     * its decision type does.
     */
    fun firstImageDataMatchingDecision(decisionType: AutomationModel.DecisionType): ImageDataInterface? {
        val result = results.values.firstOrNull {
            it is ImageResult && it.automationModel?.decisionType == decisionType
        } as ImageResult?

        return result?.data
    }

    override var automationModel: AutomationModel?
        get() = results[credentialPart.name]?.automationModel
        set(value) {
            results[credentialPart.name]?.automationModel = value
        }

    override var dataState: DataState
        get() = results[credentialPart.name]?.state ?: DataState.TODO
        set(value) {
            results[credentialPart.name]?.state = value
        }

    /**
     * If the main slot holds a non-image result, this returns the data of a fresh empty
     * ImageResult, and nothing is stored.
     */
    override val fileData: FileDataInterface
        get() = (results[credentialPart.name] as? ImageResult ?: ImageResult()).data

    /**
     * Read through selectionModel on each access, so assigning a new selectionModel changes the
     * format.
     */
    val format get() = selectionModel.variant.format

    /**
     * Must stay declared above results, because the results initializer fills this list and
     * property initializers run in declaration order.
     */
    val processorConfigs = mutableListOf<ImageProcessorConfig<*>>()

    fun imageDataForClassifier(classifier: String) = (scanResultForClassifier(classifier) as? ImageResult)?.data

    /**
     * Walks the configs in the order they were added and returns the first image whose classifier
     * matches. Configs of other kinds are skipped.
     */
    fun imageForClassifier(classifier: String): ProcessorImage? {
        processorConfigs.forEach {
            val processorImage: ProcessorImage?
            when (it) {
                is SingleImageProcessorConfig ->
                    processorImage = it.image.takeIf { it.classifier == classifier }

                is MultiImageProcessorConfig ->
                    processorImage = it.images.find { it.classifier == classifier }

                else ->
                    processorImage = null
            }
            if (processorImage != null) {
                return processorImage
            }
        }

        return null
    }

    /**
     * Later puts overwrite earlier keys, so a repeated classifier ends with the last slot type
     * put. For example, a camera challenge classifier shared with an image classifier becomes a
     * ByteArrayResult.
     */
    val results = buildMap<String, ScanResult<*>> {
        val cameraChallengeScanResults = mutableMapOf<String, ScanResult<*>>()
        supplementalImages.forEach {
            when (it.category) {
                // Only the first image of the list will be added to the processor configs
                SupplementalImageCategory.FLASH -> it.images.firstOrNull()?.let { image ->
                    processorConfigs.add(FlashProcessorConfig(image.asFlashImage()))
                }

                // An empty tilted list adds no config; otherwise the images are ordered by
                // TabSelectedListener before the config is built.
                SupplementalImageCategory.TILTED -> it.images.map { it.asTiltedImage() }.let { images ->
                    if (images.isNotEmpty()) {
                        val sortedImages = images.sortedWith(TabSelectedListener())
                        processorConfigs.add(TiltedProcessorConfig(sortedImages))
                    }
                }

                // Adds a config and a byte-array slot only when challenges exist. A second
                // CAMERACHALLENGE entry would add another config but overwrite the same slot key.
                SupplementalImageCategory.CAMERACHALLENGE -> {
                    if (cameraChallengeData.challenges.isNotEmpty()) {
                        processorConfigs.add(CameraChallengeProcessorConfig(cameraChallengeData))
                        cameraChallengeScanResults[cameraChallengeData.classifier] = ByteArrayResult(ByteArrayData())
                    }
                }

                SupplementalImageCategory.UNSUPPORTED -> {}
            }
        }

        // Put first so that insertion-ordered searches reach the main slot before any classifier
        // slot.
        put(credentialPart.name, ImageResult())

        putAll(
            processorConfigs.filterIsInstance<SingleImageProcessorConfig<*>>().associate {
                it.image.classifier to ImageResult()
            }
        )

        putAll(
            processorConfigs.filterIsInstance<MultiImageProcessorConfig<*>>().map {
                it.images
            }.flatMap { it }.associate {
                it.classifier to ImageResult()
            }
        )

        putAll(cameraChallengeScanResults)
    }

    fun scanResultForClassifier(classifier: String) = results[classifier]

    /**
     * One empty slot makes the whole part report false, for example when the main slot is filled
     * but a flash slot is not.
     */
    override val hasData: Boolean
        get() = super.hasData && results.values.all { it.hasData }

    override val isComplete: Boolean
        get() = super.isComplete && results.values.all { it.isComplete }

    /**
     * Returns null for an unknown classifier and Unit otherwise, even when the transition is
     * refused. The automation model is stored only together with the UPLOADED state.
     */
    @Synchronized fun setDataUploaded(classifier: String, automationModel: AutomationModel = AutomationModel()): Unit? =
        scanResultForClassifier(classifier)?.let {
            if (it.state.canTransitionTo(DataState.UPLOADED)) {
                it.state = DataState.UPLOADED
                it.automationModel = automationModel
            }
        }

    @Synchronized override fun getDataState(classifier: String) = scanResultForClassifier(classifier)?.state

    /**
     * Unknown classifiers and refused transitions are ignored without error.
     */
    @Synchronized override fun setDataState(classifier: String, state: DataState) {
        scanResultForClassifier(classifier)?.apply {
            if (this.state.canTransitionTo(state)) {
                this.state = state
            }
        }
    }
}
