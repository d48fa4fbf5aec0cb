/*
 * Holds gates in nested concurrent maps keyed by two strings.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    val entries = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()
}
