// A statement of FeedForYouFragment.initListener from another version: the items observer com.ixrerex.defaultui.view.n_2(this, 18) exists nowhere and its job beyond showing the items is not readable (the fragment now hands the items to its adapter); moved out unchanged. Not built.
import com.ixrerex.defaultui.view.n_2
                observe(this@FeedForYouFragment, FunctionObserver(n_2(this@FeedForYouFragment, 18)))
// FeedForYouFragment.initData: the consent-config holder BaseApplication.configHolder exists nowhere; the analytics branch now gives false, what its comment says a missing config gives.
            BaseApplication.instance.configHolder?.isEnabled ?: false
