/*
 * Finds the certificate whose key signed a given X.509 certificate, or null.
 */
package app.crypto

import java.security.cert.X509Certificate

interface IssuerCertificateFinder {
    fun findIssuerCertificate(certificate: X509Certificate): X509Certificate?
}
