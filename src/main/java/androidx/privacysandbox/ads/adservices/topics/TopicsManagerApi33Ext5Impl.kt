/*
 * Adapts the library's topics request to the platform TopicsManager on Android T with extension
 * level 5 or higher. The constructor fetches the platform manager from the context and hands it to
 * the common base, so this class only supplies request conversion.
 */
package androidx.privacysandbox.ads.adservices.topics

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo
import androidx.privacysandbox.ads.adservices.adid.a_2

/**
 * Implementation of [TopicsManagerImplCommon] for Android T+, sdk-extensions 5+.
 */
@SuppressLint("NewApi", "ClassVerificationFailure")
@RequiresExtension(extension = 1000000, version = 5)
@RestrictTo(RestrictTo.Scope.LIBRARY)
internal class TopicsManagerApi33Ext5Impl(
    context: Context,
) : TopicsManagerImplCommon(
        context.getSystemService(android.adservices.topics.TopicsManager::class.java),
    ) {
    /**
     * Copies the SDK name and the record-observation flag into a platform request, using the
     * builder returned by a_2.o().
     */
    override fun convertRequest(request: GetTopicsRequest): android.adservices.topics.GetTopicsRequest =
        a_2
            .o()
            .setAdsSdkName(request.adsSdkName)
            .setShouldRecordObservation(request.shouldRecordObservation)
            .build()
}
