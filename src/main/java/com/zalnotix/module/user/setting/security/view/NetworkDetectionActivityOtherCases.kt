// Statements of NetworkDetectionActivity from another version, moved out unchanged: the presenter has no doFeedback() (nothing tells what the title's right icon did) and EventTracker has no trackNetworkCheckResult. Not built.

// Imports that the moves left unused in NetworkDetectionActivity.kt:
import analytics.EventTracker

// NetworkDetectionActivity.initListener, first statement:
        binding.titleView.setOnRightIconClickListener {
            presenterProxy.presenter()?.doFeedback()
        }

// NetworkDetectionActivity.a0 (now showResult), first statement of the needUpload branch:
            //triggerEvent
            EventTracker.trackNetworkCheckResult("networkCheckResult", null, null, null, null, "")
