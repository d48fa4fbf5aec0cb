// Stand-in for the Usercentrics consent SDK's CCPA debug logger handed to CcpaApi.
package com.usercentrics.sdk.services.ccpa

interface CcpaDebugLogger
