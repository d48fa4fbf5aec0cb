package app.dispatch;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

/**
 * Graph callback that ignores the response.
 */
public final class EmptyGraphCallback implements GraphRequest.b_2 {
    @Override
    public final void a(GraphResponse response) {
    }
}
