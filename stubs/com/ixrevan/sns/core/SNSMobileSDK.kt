// Stand-in for the ID-verification SDK's (com.ixrevan.sns) entry point: there is no camera or verification service here, so a launched flow closes at once as a user who leaves without verifying.
package com.ixrevan.sns.core

import android.app.Activity
import com.ixrevan.sns.core.data.listener.SNSCompleteHandler
import com.ixrevan.sns.core.data.listener.SNSErrorHandler
import com.ixrevan.sns.core.data.listener.SNSEventHandler
import com.ixrevan.sns.core.data.listener.SNSStateChangedHandler
import com.ixrevan.sns.core.data.listener.TokenExpirationHandler
import com.ixrevan.sns.core.data.model.SNSCompletionResult
import com.ixrevan.sns.core.data.model.SNSDocumentDefinition
import com.ixrevan.sns.core.data.model.SNSSDKState
import java.util.Locale

object SNSMobileSDK {

    class Builder(private val activity: Activity) {
        private var accessToken: String? = null
        private var tokenHandler: TokenExpirationHandler? = null
        private var documents: Map<String, SNSDocumentDefinition> = emptyMap()
        private var modules: List<SNSModule> = emptyList()
        private var locale: Locale = Locale.getDefault()
        private var stateHandler: SNSStateChangedHandler? = null
        private var completeHandler: SNSCompleteHandler? = null
        private var errorHandler: SNSErrorHandler? = null
        private var eventHandler: SNSEventHandler? = null
        private var debug = false

        fun withAccessToken(token: String?, handler: TokenExpirationHandler?) = apply {
            accessToken = token
            tokenHandler = handler
        }

        fun withPreferredDocumentDefinitions(definitions: Map<String, SNSDocumentDefinition>) = apply { documents = definitions }

        fun withModules(list: List<SNSModule>) = apply { modules = list }

        fun withLocale(value: Locale) = apply { locale = value }

        fun withStateChangedHandler(handler: SNSStateChangedHandler?) = apply { stateHandler = handler }

        fun withCompleteHandler(handler: SNSCompleteHandler?) = apply { completeHandler = handler }

        fun withErrorHandler(handler: SNSErrorHandler?) = apply { errorHandler = handler }

        fun withEventHandler(handler: SNSEventHandler?) = apply { eventHandler = handler }

        fun withDebug(value: Boolean) = apply { debug = value }

        /**
         * build() keeps only the state and complete handlers; the activity, access token, document
         * definitions, modules, locale, error and event handlers and debug flag set above are
         * dropped here, whereas the SDK applies them to the flow it launches.
         */
        fun build(): SDK = SDK(stateHandler, completeHandler)
    }

    class SDK internal constructor(
        private val stateHandler: SNSStateChangedHandler?,
        private val completeHandler: SNSCompleteHandler?,
    ) {
        private var closed = false

        /** The flow ends before any step: the state stays Initial and the screen closes. */
        fun launch() {
            stateHandler?.onStateChanged(SNSSDKState.Initial, SNSSDKState.Initial)
            dismiss()
        }

        fun dismiss() {
            if (closed) return
            closed = true
            completeHandler?.onComplete(SNSCompletionResult.SuccessTermination, SNSSDKState.Initial)
        }
    }
}

/** A verification step the flow may include. */
abstract class SNSModule

/** The face-liveness step. */
class SNSProoface : SNSModule()
