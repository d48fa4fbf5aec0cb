/*
 * Holds one gate's name and its boolean value as a value-compared record.
 */
package gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
