/*
 * Single-method callback that receives a non-null DataEvent when data arrives.
 */
package sdk.callback;

import androidx.annotation.NonNull;

import events.DataEvent;

public interface DataCallback {

    void onDataReceived(@NonNull DataEvent event);
}
