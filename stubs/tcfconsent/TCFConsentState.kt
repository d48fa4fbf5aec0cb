// Stand-in for the Usercentrics SDK's TCF consent state (imported by its mediation payload from the scrambled package tcfconsent): consent and legitimate-interest consent, null when unknown.
package tcfconsent

data class TCFConsentState(
    val consent: Boolean? = null,
    val liConsent: Boolean? = null
)
