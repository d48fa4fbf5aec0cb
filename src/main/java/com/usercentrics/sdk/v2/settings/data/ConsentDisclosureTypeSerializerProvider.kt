// createAnnotatedEnumSerializer is published but not public in kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createAnnotatedEnumSerializer

/**
 * Function object that builds the ConsentDisclosureType serializer each time it is invoked.
 */
object ConsentDisclosureTypeSerializerProvider: () -> KSerializer<ConsentDisclosureType> {
    override operator fun invoke(): KSerializer<ConsentDisclosureType> {
        // Names pair with enum constants by declaration order (first constant is "cookie"), so
        // reordering the enum changes its wire names; the nulls mean no entry or class
        // annotations.
        return createAnnotatedEnumSerializer<ConsentDisclosureType>("com.usercentrics.sdk.v2.settings.data.ConsentDisclosureType", enumValues<ConsentDisclosureType>(), arrayOf("cookie", "web", "app"), arrayOf(null, null, null), null)
    }
}
