/*
 * Singleton exposing an enabled flag and a mutable key set as static fields.
 */
package app.filter

object RestrictedKeyStore {
    @JvmField
    var enabled = false
    @JvmField
    var keys = HashSet<String>()
}
