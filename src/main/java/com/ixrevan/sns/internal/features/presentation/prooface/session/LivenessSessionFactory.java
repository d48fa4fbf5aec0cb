/*
 * Builds a LivenessProcessImpl for one liveness check. It wires in the shared repository and face
 * detector, together with a LivenessComponentFactory whose methods create each part on demand. The
 * factory is an anonymous class that captures the caller's scope, the string argument, the flow
 * and the settings, so every part it builds shares that same scope, flow and settings. Each
 * createSession call makes one LivenessResultCollector, and every image-gathering controller built
 * by that factory receives it. By contrast, the request, the fingerprint collector and the
 * uploader are created fresh for each controller.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.core.common.TimeProvider;
import com.ixrevan.sns.internal.core.domain.ServiceLocator;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetector;
import com.ixrevan.sns.internal.core.domain.facedetector.FaceDetectorSettings;
import com.ixrevan.sns.internal.features.data.model.prooface.LivenessSessionInfo;
import com.ixrevan.sns.internal.features.data.network.prooface.LivenessRequest;
import com.ixrevan.sns.internal.features.data.network.prooface.Liveness3dFaceRepository;
import com.ixrevan.sns.internal.features.data.repository.common.CommonRepository;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.LivenessFrameRecorder;
import com.ixrevan.sns.internal.features.presentation.prooface.utils.LivenessResultCollector;
import com.ixrevan.sns.internal.fingerprint.Fingerprinter;
import com.ixrevan.sns.internal.util.camera.XposedVirtualCameraChecker;

import kotlinx.coroutines.d0_2;

import org.jetbrains.annotations.NotNull;

public final class LivenessSessionFactory {

    @NotNull
    public final FaceDetector faceDetector;

    @NotNull
    public final FaceDetectorSettings.Config detectorConfig;

    @NotNull
    public final Liveness3dFaceRepository repository;

    @NotNull
    public final ServiceLocator resourceProvider;

    public LivenessSessionFactory(@NotNull Liveness3dFaceRepository liveness3dFaceRepository, @NotNull FaceDetector faceDetector, @NotNull ServiceLocator serviceLocator, @NotNull FaceDetectorSettings.Config config) {
        this.repository = liveness3dFaceRepository;
        this.faceDetector = faceDetector;
        this.resourceProvider = serviceLocator;
        this.detectorConfig = config;
    }

    /**
     * Each call returns an independent process with its own result collector. The str argument
     * reaches only LivenessSegmentUploader.
     */
    @NotNull
    public final LivenessProcess createSession(@NotNull final d0_2 scope, @NotNull final String str, @NotNull final kotlinx.coroutines.flow.g flow, @NotNull final LivenessSettings livenessSettings) {
        final LivenessResultCollector livenessResultCollector = new LivenessResultCollector(this.detectorConfig, livenessSettings);
        // The process receives the repository and the detector directly. The factory captures
        // these same two objects for every controller and SegmentSender it builds.
        return new LivenessProcessImpl(scope, this.repository, this.faceDetector, new LivenessComponentFactory() {
            // Every create method below returns a new instance on each call, and none of them
            // caches its result.
            @Override
            @NotNull
            public IdleLivenessSession createSession() {
                return new IdleLivenessSession();
            }

            @Override
            @NotNull
            public LivenessEventHandler createEventHandler() {
                return new LivenessEventHandler();
            }

            @Override
            @NotNull
            public StatefulLivenessSession createStateHolder() {
                return new StatefulLivenessSession();
            }

            @Override
            @NotNull
            public ImageGatheringSession createSessionController(@NotNull InitParams initParams, @NotNull LivenessSessionInfo sessionInfo) {
                // Each controller gets a new LivenessRequest, seeded with the session config from
                // InitParams. That same config is also handed to the uploader directly.
                LivenessRequest livenessRequest = new LivenessRequest();
                livenessRequest.setSessionConfig(initParams.getSessionConfig());
                // The fingerprinter, camera checker and common repository come from the service
                // locator. They are combined into a FingerprintCollector that only this
                // controller's uploader uses.
                Fingerprinter fingerprinter = resourceProvider.getFingerprinter();
                XposedVirtualCameraChecker cameraChecker = resourceProvider.getCameraChecker();
                CommonRepository commonRepository = resourceProvider.getCommonRepository();
                FingerprintCollector fingerprintCollector = new FingerprintCollector(fingerprinter, commonRepository, cameraChecker);
                LivenessSegmentUploader livenessSegmentUploader = new LivenessSegmentUploader(resourceProvider.getLivenessApi(), livenessRequest, str, initParams.getSessionConfig(), livenessSettings, fingerprintCollector);
                // The SegmentSender gets a fresh TimeProvider and InitParams.getMaxSegments. The
                // frame recorder and the controller share the captured settings, and the
                // controller also shares the captured flow.
                return new ImageGatheringSession(scope, livenessResultCollector, faceDetector, new SegmentSender(scope, new TimeProvider(), repository, livenessSegmentUploader, sessionInfo, initParams.getMaxSegments(), null, 64, null), new LivenessFrameRecorder(livenessSettings), livenessSettings, flow);
            }

            @Override
            @NotNull
            public LivenessPresenter createPresenter(@NotNull InitParams initParams) {
                // Each presenter starts with a new LivenessViewState and new LivenessCallbacks,
                // but shares the captured scope and flow with the controllers.
                return new LivenessPresenter(scope, initParams, flow, new LivenessViewState(), new LivenessCallbacks());
            }
        });
    }
}
