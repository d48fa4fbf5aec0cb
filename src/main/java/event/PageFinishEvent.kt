package event

/**
 * Posted on the EventBus to close the sign-up pages that subscribe to it (GuideActivity,
 * ManualRegisterActivity, RegisterPwdActivity, SelectOpenLiveActivity).
 */
class PageFinishEvent
