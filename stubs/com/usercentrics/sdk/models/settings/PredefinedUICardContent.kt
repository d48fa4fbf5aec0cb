// Stand-in for the Usercentrics SDK's com.usercentrics.sdk.models.settings.PredefinedUICardContent (the base of a banner card's body).
package com.usercentrics.sdk.models.settings

abstract class PredefinedUICardContent
