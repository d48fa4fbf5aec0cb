package app.filter

/**
 * Holds an on/off flag and a key set, starting off and empty.
 */
object RestrictedKeyStore {
    var enabled = false
    var keys = HashSet<String>()
}
