/*
 * Carries a SocketTimeoutException in a public final field for whoever receives the wrapper.
 */
package event;

import java.net.SocketTimeoutException;

public final class TimeoutWrapper {
  public final SocketTimeoutException timeout;

  public TimeoutWrapper(String message, int code, SocketTimeoutException timeout) {
    this.timeout = timeout;
  }
}
