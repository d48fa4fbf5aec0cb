/*
 * Receives load-state updates and casts each one to LoadState, reading LoadState.Idle without
 * further effect.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.zalnotix.module.base.jetp.StateLiveData.LoadState;

public final class RiserFallerStateObserver implements Observer {
    @Override
    public final void onChanged(Object state) {
        LoadState it = (LoadState) state;
        LoadState idle = LoadState.Idle;
    }
}
