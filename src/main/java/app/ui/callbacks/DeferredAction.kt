/*
 * Packs three deferred actions behind one function object, picks one by kind, and casts the two
 * stored values to the types that branch needs. Kinds 0 and 1 serve deposit and withdraw
 * navigation. When the global pro verify status exists and is pro, they show a pro verification
 * prompt whose positive button routes to the matching verification screen; otherwise they show the
 * account restricted dialog. Any other kind builds a map from each JsonNames alternative name to
 * its element index in a serial descriptor and rejects a name that is claimed twice.
 */
package app.ui.callbacks

import app.action.DialogHelper

import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget

import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * The fields are untyped, and invoke casts them by kind: ErrorHandlingCallBack and
 * NavigationTarget for 0, WithdrawCallBack and NavigationTarget for 1, SerialDescriptor and Json
 * for anything else. A mismatched pair fails with ClassCastException.
 */
class DeferredAction(
    val kind: Int,
    val unused: Any?,
    val captured: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val tblRow = unused as ErrorHandlingCallBack
                val dayState = captured as NavigationTarget

                val outerDialog = tblRow.presenter
                val verifyStatus = AppState.proVerifyStatus
                // A missing status and a non-pro status both fall through to the restricted
                // dialog.
                if (verifyStatus != null && verifyStatus.isPro) {
                    outerDialog.userProvider.showProVerify(
                        outerDialog.activity,
                        verifyStatus,
                        true,
                        app.util.DialogHelper.PositiveCallback {
                            // Runs only when the user confirms, and reads the presenter from the
                            // callback at that moment.
                            OpenStreamDialog.routeDepositVerification(tblRow.presenter, dayState, false)
                        }
                    )
                } else {
                    DialogHelper.showAccountRestrictedDialog(outerDialog.activity)
                }
                // These branches return null; only the name-map branch yields data.
                return null
            }
            1 -> {
                val dayState = unused as WithdrawCallBack
                val tblRow = captured as NavigationTarget

                val outerDialog = dayState.presenter
                val verifyStatus = AppState.proVerifyStatus
                if (verifyStatus != null && verifyStatus.isPro) {
                    outerDialog.userProvider.showProVerify(
                        outerDialog.activity,
                        verifyStatus,
                        false,
                        app.util.DialogHelper.PositiveCallback {
                            OpenStreamDialog.routeWithdrawVerification(dayState.presenter, tblRow, false)
                        }
                    )
                } else {
                    DialogHelper.showAccountRestrictedDialog(outerDialog.activity)
                }
                return null
            }
            else -> {
                // Reached for every kind other than 0 or 1, including negative values.
                val callerTag = unused as SerialDescriptor
                val contextStack = captured as Json
                val nameMap = LinkedHashMap<String, Int>()
                val isJsonOnly = contextStack.configuration
                val fieldCount = callerTag.elementsCount
                // Walks the elements in index order, so on a clash the earlier element is reported
                // as the existing owner. Example: if 'a' is on element 0 and on element 2, the
                // exception is thrown when element 2 is reached.
                for (fieldIndex in 0 until fieldCount) {
                    val annotations = callerTag.getElementAnnotations(fieldIndex)
                    val matchedAnnotations = ArrayList<Any>()
                    for (ann in annotations) {
                        if (ann is JsonNames) {
                            matchedAnnotations.add(ann)
                        }
                    }
                    // singleOrNull gives null when an element has zero or several
                    // JsonNames annotations, so such elements add no names.
                    val singleAnn = matchedAnnotations.singleOrNull() as JsonNames?
                    if (singleAnn != null) {
                        val customNames = singleAnn.names
                        if (customNames != null) {
                            for (customName in customNames) {
                                // The label only feeds the error message, which says "enum value"
                                // for enum descriptors and "property" for the rest.
                                val label =
                                    if (callerTag.kind == SerialKind.ENUM) "enum value" else "property"
                                // A name already claimed by an earlier element, or listed twice in
                                // the same annotation, aborts the whole build with a
                                // SerializationException.
                                if (nameMap.containsKey(customName)) {
                                    val fieldDescriptor = callerTag.getElementName(fieldIndex)
                                    val existingDescriptor = callerTag.getElementName(
                                        nameMap.getValue(customName)
                                    )
                                    val serializerDescriptor = callerTag
                                    throw SerializationException(
                                        "The suggested name '" + customName + "' for " +
                                                label + " " + fieldDescriptor +
                                                " is already one of the names for " +
                                                label + " " + existingDescriptor +
                                                " in " + serializerDescriptor
                                    )
                                }
                                // A duplicate never reaches this line, so each name maps to the
                                // one element that first declared it.
                                nameMap[customName] = fieldIndex
                            }
                        }
                    }
                }
                // Returns Kotlin's shared empty map when no element declared alternative names.
                // Otherwise the map keeps insertion order, which follows element order.
                return if (nameMap.isEmpty()) emptyMap<String, Int>() else nameMap
            }
        }
    }
}
