// Cases 2-10 and 26 of ViewClickDispatcher3 from another version: nothing constructs them and they name SNSCheckBox.a, CountryPickerDialog.a, SNSDefaultLiveness3dFaceFragment.a, SNSVideoIdentFragment.b3 and the SNS R8 click handlers (camera.a_2, camera.photo.document.d_2, esign.b_2, geo.b_2, preview.ekyc.c_2), and (case 26) BatchEditExecuteOrdersActivity members of another version (hasUnsavedChanges, submitBatchUpdate, binding, showBatchEditSuccess), which exist nowhere; moved out unchanged so that ViewClickDispatcher3 compiles. Not built.
import com.ixrevan.sns.core.widget.SNSCheckBox
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPickerDialog
import com.ixrevan.sns.internal.features.presentation.prooface.SNSDefaultLiveness3dFaceFragment
import com.ixrevan.sns.internal.features.presentation.videoident.presentation.SNSVideoIdentFragment
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity

            /**
             * Each numbered arm casts target to the type that owns the handler and passes it with
             * the clicked view to that type's static method, so the arm number decides which type
             * target must have; a target of any other type throws ClassCastException at the cast.
             */
            2 -> SNSCheckBox.a(target as SNSCheckBox, v)
            3 -> com.ixrevan.sns.internal.features.presentation.camera.a_2.a(target as com.ixrevan.sns.internal.features.presentation.camera.a_2, v)
            4 -> com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2.b(target as com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2, v)
            5 -> CountryPickerDialog.a(target as CountryPickerDialog, v)
            6 -> com.ixrevan.sns.internal.features.presentation.esign.b_2.b(target as com.ixrevan.sns.internal.features.presentation.esign.b_2, v)
            7 -> com.ixrevan.sns.internal.features.presentation.geo.b_2.c(target as com.ixrevan.sns.internal.features.presentation.geo.b_2, v)
            8 -> com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2.a(target as com.ixrevan.sns.internal.features.presentation.preview.ekyc.c_2, v)
            9 -> SNSDefaultLiveness3dFaceFragment.a(target as SNSDefaultLiveness3dFaceFragment, v)
            10 -> SNSVideoIdentFragment.b3(target as SNSVideoIdentFragment, v)

            /**
             * Case 26 handles a click for BatchEditExecuteOrdersActivity. It submits when there
             * are unsaved changes. Otherwise it checks the take-profit, stop-loss and
             * trailing-stop inputs and either restores bad values or shows success.
             */
            26 -> {
                val activity = target as BatchEditExecuteOrdersActivity
                // FTAutoTrack records the click before any check, and SensorsDataAutoTrackHelper
                // records it at the end of each of the three branches, so every path reports the
                // click to both trackers.
                FTAutoTrack.trackViewOnClick(v)
                // When AppUtils.isClickAllowed(500, v) returns false, the click is only tracked:
                // nothing is submitted, checked or restored.
                if (!AppUtils.isClickAllowed(500, v)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else if (activity.hasUnsavedChanges()) {
                    // With unsaved changes, the batch update is submitted and the input checks
                    // below are skipped entirely.
                    activity.submitBatchUpdate()
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                } else {
                    // When binding is null, all three checks below are false, so
                    // showBatchEditSuccess runs.
                    val hasErrors = activity.binding
                    // A take-profit entry counts as incomplete only when its switch is on and its
                    // view reports outOfRange. With the switch off, an out-of-range value does not
                    // block success.
                    val tpIncomplete =
                        hasErrors?.takeProfitSwitch?.isChecked == true &&
                                hasErrors?.takeProfitView?.outOfRange == true
                    val slIncomplete =
                        hasErrors?.stopLossSwitch?.isChecked == true &&
                                hasErrors?.stopLossView?.outOfRange == true
                    // The trailing stop is judged by an empty pips input, not by a range.
                    val trailingIncomplete =
                        (hasErrors?.trailingStopSwitch?.isChecked == true
                                && hasErrors?.trailingStopPipsView?.emptyInput == true)
                    // Any single incomplete entry keeps showBatchEditSuccess from running. For
                    // example, take-profit on and out of range with stop-loss off still takes this
                    // branch.
                    if (tpIncomplete || slIncomplete || trailingIncomplete) {
                        val binding = activity.binding
                        if (binding != null) {
                            // Only take-profit and stop-loss inputs are restored with
                            // restoreInputTemp. When the trailing stop alone is incomplete, this
                            // branch changes no input, and success is not shown.
                            if (binding.takeProfitSwitch.isChecked
                                && binding.takeProfitView.outOfRange
                            ) {
                                binding.takeProfitView.restoreInputTemp()
                            }
                            if (binding.stopLossSwitch.isChecked
                                && binding.stopLossView.outOfRange
                            ) {
                                binding.stopLossView.restoreInputTemp()
                            }
                        }
                    } else {
                        activity.showBatchEditSuccess()
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            }
