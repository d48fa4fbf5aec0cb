package network;

import java.io.IOException;

/**
 * Tells a request that failed on the way (no connection, time-out, unknown host) from one the server answered with an
 * error. TradeRequests and TradeOrderRepository extend it.
 */
public class NetworkErrorChecker {

    public static boolean isNetworkError(Throwable throwable) {
        return throwable instanceof IOException;
    }
}
