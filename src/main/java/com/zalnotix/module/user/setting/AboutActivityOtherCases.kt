// A statement of AboutActivity from another version, moved out unchanged: BaseApplication has no consentManager and nothing in the tree holds a consent manager with showPreferences(). Not built.

// Imports that the move left unused in AboutActivity.kt:
import com.zalnotix.module.base.BaseApplication

// AboutActivity.onClick, R.id.mvPrivacySetting, the analytics-enabled arm:
                    if (StartupCallback.isAnalyticsEnabled() == true) BaseApplication.instance
                        .consentManager?.showPreferences()
