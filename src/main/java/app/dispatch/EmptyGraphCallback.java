/*
 * Graph request callback whose onCompleted does nothing, so every response, including errors, is
 * dropped.
 */
package app.dispatch;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class EmptyGraphCallback implements GraphRequest.Callback {
    @Override
    public final void onCompleted(GraphResponse response) {
    }
}
