package app.ui.callbacks

import androidx.camera.core.m0_2
import androidx.camera.core.n0_2

import app.action.DialogHelper

import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget

import descriptors.TypeDescriptor
import descriptors.TypeKind

import kotlinx.serialization.json.internal.JsonException
import kotlinx.serialization.json.internal.p_2

import lambdas.FetchFavoriteBlock
import lambdas.JsonFormat

import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * kind selects the branch: 0 and 1 cast unused and captured to different types, others build a
 * name-to-index map. Wrong types throw ClassCastException.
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
                // Only a non-null pro status reaches verifyAndRun, and kind 0 passes true here.
                // Otherwise the restricted-account dialog is shown.
                if (verifyStatus != null && verifyStatus.isPro()) {
                    outerDialog.userProvider.verifyAndRun(
                        outerDialog.activity,
                        verifyStatus,
                        true,
                        m0_2(8, tblRow, dayState)
                    )
                } else {
                    DialogHelper.showAccountRestrictedDialog(outerDialog.activity)
                }
                // Kinds 0 and 1 act only through side effects and always return null.
                return null
            }
            1 -> {
                val dayState = unused as WithdrawCallBack
                val tblRow = captured as NavigationTarget

                val outerDialog = dayState.presenter
                val verifyStatus = AppState.proVerifyStatus
                if (verifyStatus != null && verifyStatus.isPro()) {
                    outerDialog.userProvider.verifyAndRun(
                        outerDialog.activity,
                        verifyStatus,
                        false,
                        n0_2(7, dayState, tblRow)
                    )
                } else {
                    DialogHelper.showAccountRestrictedDialog(outerDialog.activity)
                }
                return null
            }
            else -> {
                val callerTag = unused as TypeDescriptor
                val contextStack = captured as JsonFormat
                val nameMap = LinkedHashMap<String, Int>()
                val isJsonOnly = contextStack.configuration
                p_2.c(callerTag, contextStack)
                val fieldCount = callerTag.elementCount()
                for (fieldIndex in 0 until fieldCount) {
                    val annotations = callerTag.elementAnnotations(fieldIndex)
                    val matchedAnnotations = ArrayList<Any>()
                    for (ann in annotations) {
                        if (ann is FetchFavoriteBlock) {
                            matchedAnnotations.add(ann)
                        }
                    }
                    // singleOrNull gives null when an element has zero or several
                    // FetchFavoriteBlock annotations, so such elements add no names.
                    val singleAnn = matchedAnnotations.singleOrNull() as FetchFavoriteBlock?
                    if (singleAnn != null) {
                        val customNames = singleAnn.names
                        if (customNames != null) {
                            for (customName in customNames) {
                                // The label is only used in the error message.
                                val label =
                                    if (callerTag.kind == TypeKind.EnumKind) "enum value" else "property"
                                // Every name must map to one element. Element 0 with names a and
                                // b, then element 2 with b, throws and names elements 2 and 0. A
                                // name repeated in one list also throws.
                                if (nameMap.containsKey(customName)) {
                                    val fieldDescriptor = callerTag.elementName(fieldIndex)
                                    val existingDescriptor = callerTag.elementName(
                                        nameMap.getValue(customName)
                                    )
                                    val serializerDescriptor = callerTag
                                    throw JsonException(
                                        "The suggested name '" + customName + "' for " +
                                                label + " " + fieldDescriptor +
                                                " is already one of the names for " +
                                                label + " " + existingDescriptor +
                                                " in " + serializerDescriptor
                                    )
                                }
                                // LinkedHashMap keeps names in element order.
                                nameMap[customName] = fieldIndex
                            }
                        }
                    }
                }
                // When no element declares names, an empty map is returned instead of the mutable
                // one.
                return if (nameMap.isEmpty()) emptyMap<String, Int>() else nameMap
            }
        }
    }
}
