/*
 * Indexes the supplied certificates by subject name. To find an issuer, it matches the issuer name
 * and then checks the signature against each candidate's public key.
 */
package app.crypto

import java.security.cert.X509Certificate
import java.util.LinkedHashMap
import javax.security.auth.x500.X500Principal

class IssuerCertificateIndex(vararg certificates: X509Certificate) : IssuerCertificateFinder {
    @JvmField
    val certificatesBySubject = LinkedHashMap<X500Principal?, MutableSet<X509Certificate?>?>()

    init {
        for (certificate in certificates) {
            val subject = certificate.subjectX500Principal
            // Certificates that share a subject go into one set, kept in constructor order, and
            // equal certificates collapse into a single entry.
            certificatesBySubject.getOrPut(subject) { mutableSetOf() }!!.add(certificate)
        }
    }

    override fun findIssuerCertificate(certificate: X509Certificate): X509Certificate? {
        val issuer = certificate.issuerX500Principal
        val subjectCertificates = certificatesBySubject.get(issuer) ?: return null
        for (s in subjectCertificates) {
            try {
                // A failed verify throws and is swallowed, so the next candidate is tried; the
                // first key that verifies is returned.
                certificate.verify(s!!.publicKey)
                return s
            } catch (_: Exception) {
            }
        }
        return null
    }

    override fun equals(other: Any?) =
        other === this || other is IssuerCertificateIndex && other.certificatesBySubject == certificatesBySubject

    override fun hashCode() = certificatesBySubject.hashCode()
}
