// StrategyEntryFragment: a field of another version (helper.ScrollHelper exists nowhere; only ixrerex's left-out SwitchCallbackOtherCases read it); moved out unchanged. Not built.
    var scrollHelper: ScrollHelper? = null

// Import that the move left unused in StrategyEntryFragment.kt:
import helper.ScrollHelper
