// StrategyEntryFragment: a field of another version (helper.ScrollHelper exists nowhere; the fragment now holds scrollHelper as a () -> Unit, which OpportunityFragment sets); moved out unchanged. Not built.
    var scrollHelper: ScrollHelper? = null

// Import that the move left unused in StrategyEntryFragment.kt:
import helper.ScrollHelper
