// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.models.gdpr.DefaultLabels (the GDPR banner's translated labels; the first-layer mapper only carries them).
package com.usercentrics.sdk.models.gdpr

class DefaultLabels
