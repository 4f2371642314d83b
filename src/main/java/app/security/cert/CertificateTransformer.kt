/*
 * Defines a contract that takes an X509Certificate and returns a certificate in its place.
 */
package app.security.cert

import java.security.cert.X509Certificate

interface CertificateTransformer {
    fun updateCertificate(oldCert: X509Certificate): X509Certificate
}
