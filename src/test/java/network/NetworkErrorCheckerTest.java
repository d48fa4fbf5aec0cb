/*
 * Gives NetworkErrorChecker.isNetworkError connection-level exceptions, which it must count as
 * network errors, and an unrelated exception and null, which it must not.
 */
package network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.junit.Test;

public class NetworkErrorCheckerTest {

    @Test
    public void failuresOnTheWayAreNetworkErrors() {
        assertTrue(NetworkErrorChecker.isNetworkError(new UnknownHostException("api.example")));
        assertTrue(NetworkErrorChecker.isNetworkError(new SocketTimeoutException()));
        assertTrue(NetworkErrorChecker.isNetworkError(new ConnectException()));
    }

    @Test
    public void otherFailuresAreNot() {
        assertFalse(NetworkErrorChecker.isNetworkError(new IllegalStateException("code 500")));
        // A null throwable must be answered with false rather than a thrown exception.
        assertFalse(NetworkErrorChecker.isNetworkError(null));
    }
}
