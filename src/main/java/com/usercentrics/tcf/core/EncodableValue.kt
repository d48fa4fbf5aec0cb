/*
 * Wraps each kind of value a field can carry in one sealed type, so handling code can branch over
 * a closed set of cases.
 */
package com.usercentrics.tcf.core

import com.usercentrics.tcf.core.model.PurposeRestrictionVector
import com.usercentrics.tcf.core.model.Vector

internal sealed class EncodableValue {
    class IntValue(val intValue: Int) : EncodableValue()
    /**
     * Only this case takes a nullable payload.
     */
    class LongValue(val longValue: Long?) : EncodableValue()
    class StringValue(val stringValue: String) : EncodableValue()
    class VectorValue(val vectorValue: Vector) : EncodableValue()
    class PurposeRestrictionVectorValue(val purposeRestrictionVector: PurposeRestrictionVector) : EncodableValue()
    class RestrictionValue(val restrictionSet: RestrictionSet) : EncodableValue()
    class BooleanValue(val booleanValue: Boolean) : EncodableValue()
}
