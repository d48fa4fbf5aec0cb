/*
 * Empty final class; it declares nothing and holds no state.
 */
package app.trade.event;

public final class ResponseHelper {
}
