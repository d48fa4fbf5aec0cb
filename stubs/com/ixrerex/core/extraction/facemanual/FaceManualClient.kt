// Stand-in for the ixrerex SDK's manual face capture client: keeps a few face crops while the user frames the face, and hands them over on capture.
package com.ixrerex.core.extraction.facemanual

import android.content.Context
import android.graphics.Rect
import com.ixrerex.commons.camera.CameraSettings
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.data.ScanMode
import com.ixrerex.core.data.scan.DataState
import com.ixrerex.core.extraction.ExtractionClient
import com.ixrerex.core.extraction.liveness.extraction.FaceManualSequenceCache
import com.ixrerex.core.extraction.liveness.extraction.LivenessDataModel
import com.ixrerex.core.model.StaticModel
import com.ixrerex.core.models.AuthorizationModel
import com.ixrerex.core.models.SettingsModel
import com.ixrerex.core.persistence.DataManager
import com.ixrerex.core.scope.ScopeProviderInterface

class FaceManualClient(context: Context, scopeProvider: ScopeProviderInterface) : ExtractionClient(context, scopeProvider) {
    private var cache: FaceManualSequenceCache? = null

    override fun configure(dataManager: DataManager, configurationModel: StaticModel) {
        super.configure(dataManager, configurationModel)
        cache = FaceManualSequenceCache(
            context,
            dataManager.get(AuthorizationModel::class.java).sessionKey,
            FRAME_COUNT,
            MAX_CACHED_FRAMES,
            dataManager.get(SettingsModel::class.java).imageCompressionQuality
        )
    }

    override fun init() {
        super.init()
        cache?.isActive = true
    }

    override fun process(frame: Frame, cameraSettings: CameraSettings, extractionArea: Rect) {
        cache?.addSync(frame, cameraSettings, extractionArea)
        setResult(false)
    }

    /** The user took the picture: the kept crops become the result. */
    override fun capture(frame: Frame?) {
        super.capture(frame)
        val frames = cache?.finish() ?: return
        publishResult(LivenessDataModel().apply {
            type = ScanMode.FACE_MANUAL
            this.frames = frames
            state = DataState.SAVED
        })
        setResult(true)
    }

    override fun destroy() {
        cache?.reset()
        super.destroy()
    }

    private companion object {
        const val FRAME_COUNT = 3
        const val MAX_CACHED_FRAMES = 10
    }
}
