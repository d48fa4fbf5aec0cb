// A statement of GuideLoginCallback.complete from another version: launch.LaunchManager exists nowhere and its job is not readable; moved out unchanged so that GuideLoginCallback compiles (the main page still reloads through the app provider). Not built.
import launch.LaunchManager
        LaunchManager.onGuideFinished(activity)
