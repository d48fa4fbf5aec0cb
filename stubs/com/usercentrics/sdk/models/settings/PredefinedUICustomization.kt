// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.models.settings.PredefinedUICustomization (the banner's colours, fonts and logo; the mappers here only carry it).
package com.usercentrics.sdk.models.settings

class PredefinedUICustomization
