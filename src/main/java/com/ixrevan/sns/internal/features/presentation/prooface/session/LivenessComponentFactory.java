/*
 * Contract for building the parts of one liveness process: an event handler, a presenter, an idle
 * session, a stateful session and an image-gathering controller. The presenter and the controller
 * take InitParams. The controller also needs a LivenessSessionInfo, so it cannot be built until
 * one is available.
 */
package com.ixrevan.sns.internal.features.presentation.prooface.session;

import com.ixrevan.sns.internal.features.data.model.prooface.LivenessSessionInfo;

import org.jetbrains.annotations.NotNull;

public interface LivenessComponentFactory {
    @NotNull
    LivenessEventHandler createEventHandler();

    @NotNull
    LivenessPresenter createPresenter(@NotNull InitParams initParams);

    @NotNull
    IdleLivenessSession createSession();

    @NotNull
    ImageGatheringSession createSessionController(@NotNull InitParams initParams, @NotNull LivenessSessionInfo sessionInfo);

    @NotNull
    StatefulLivenessSession createStateHolder();
}
