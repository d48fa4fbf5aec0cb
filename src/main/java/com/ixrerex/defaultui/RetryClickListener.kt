/*
 * Handles a retry button click. It first sets a loading-view state that matches the view model's
 * current processing state, then asks the controller to retry the stored error. Both analytics
 * trackers record the click. Because the loading view is updated before retry is called, the
 * progress state is already in place when the retry starts.
 */
package com.ixrerex.defaultui

import android.view.View
import com.ft.sdk.FTAutoTrack
import com.ixrerex.commons.log.Log
import com.ixrerex.defaultui.view.LoadingView
import com.ixrerex.sdk.document.IxrerexDigitalDocument
import com.ixrerex.sdk.document.IxrerexDocument
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import ixrerex.defaultui.IxrerexViewState

internal class RetryClickListener(private val activity: IxrerexActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        FTAutoTrack.trackViewOnClick(v)
        // ID processing shows progress with no title. Face and screen processing show the loading
        // title, and uploading shows the uploading title.
        when (activity.ixrerexViewModel.state.value) {
            IxrerexViewState.ID_PROCESSING -> activity.loadingView?.update(
                LoadingView.State(LoadingView.ViewState.PROGRESS, informAboutAnimation = true)
            )
            IxrerexViewState.FACE_PROCESSING,
            IxrerexViewState.SCREEN_PROCESSING -> activity.loadingView?.update(
                LoadingView.State(
                    LoadingView.ViewState.PROGRESS,
                    title = activity.getString(R.string.ixrerex_loading_title),
                    informAboutAnimation = true
                )
            )
            IxrerexViewState.ID_UPLOADING -> activity.loadingView?.update(
                LoadingView.State(
                    LoadingView.ViewState.PROGRESS,
                    title = activity.getString(R.string.ixrerex_uploading_title),
                    informAboutAnimation = true
                )
            )
            // After an upload, progress is shown only for a digital document. For any other
            // document the loading view is left unchanged.
            IxrerexViewState.ID_UPLOADED -> {
                if (activity.ixrerexViewModel.params.get<IxrerexDocument>("currentDocument") is IxrerexDigitalDocument) {
                    activity.loadingView?.update(LoadingView.State(
                        LoadingView.ViewState.PROGRESS,
                        title = activity.getString(R.string.ixrerex_loading_title),
                        informAboutAnimation = true
                    ))
                }
            }
            else -> {
                // Every other state hides the loading view, including a null state value.
                activity.loadingView?.hide()
            }
        }
        // Retry runs only when an error is stored and a controller exists. Exceptions are logged
        // instead of escaping the click handler.
        try {
            activity.error?.let {
                activity.ixrerexViewModel.controller?.retry(it)
            }
        } catch (e: Exception) {
            Log.e(IxrerexActivity.TAG, e)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
