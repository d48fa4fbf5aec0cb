/*
 * Pairs an installation ID with its auth token; toString prints both values.
 */
package auth.install

data class InstallationId(
    @JvmField val fid: String?,
    @JvmField val authToken: String?
) {
    override fun toString(): String {
        return "FirebaseInstallationId(fid=$fid, authToken=$authToken)"
    }
}
