package ixrerex.liveness

import com.ixrerex.liveness.DaClient2

/**
 * Receives user experience events from UX component
 */
internal class LivenessUxEventHandler(private val controller: LivenessController) : Function1<DaClient2.Event, Unit>
{
    /**
     * @param event liveness event from UX
     */
    override fun invoke(event: DaClient2.Event)
    {
        // All handling is delegated to the controller; this class holds no state.
        controller.handleDaEvent(event)
    }
}
