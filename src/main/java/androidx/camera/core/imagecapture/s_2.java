/*
 * A Runnable whose tag a picks among three jobs that share an object c and an int b. Tag 1 holds
 * the real logic: on a TradeFavoriteFragment it makes sure a TradeRecFragment child is attached in
 * the R.id.flRecommend container under the tag "RecFragmentTag". It reuses a fragment found by
 * that tag, or creates one from b and autoRefresh, and then records b as pendingCount. Tag 0 and
 * the remaining tags only pass c and b to static helpers.
 */
package androidx.camera.core.imagecapture;

import androidx.fragment.app.Fragment;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.trade.trade.view.TradeRecFragment;
import com.ixrevan.sns.core.presentation.form.b_2;

public final class s_2 implements Runnable {
    public final int a;
    public final Object c;
    public final int b;

    /**
     * The tag is the third argument and the int the second, so a call such as (fragment, 3, 1)
     * runs tag 1 with b equal to 3.
     */
    public s_2(Object obj, int i, int i2) {
        this.a = i2;
        this.c = obj;
        this.b = i;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                TakePictureRequest.e((TakePictureRequest) this.c, this.b);
                return;
            case 1:
                TradeFavoriteFragment tradeFavoriteFragment = (TradeFavoriteFragment) this.c;
                TradeFavoriteFragment.Companion companion = TradeFavoriteFragment.companionInstance;
                // A detached host skips all building, but pendingCount below is still set.
                if (tradeFavoriteFragment.isAdded()) {
                    Fragment fragment = tradeFavoriteFragment.recFragment;
                    // A cached recFragment that is already added skips the lookup and the add.
                    if (fragment == null || !fragment.isAdded()) {
                        Fragment findFragmentByTag = tradeFavoriteFragment.getChildFragmentManager().findFragmentByTag("RecFragmentTag");
                        TradeRecFragment tradeRecFragment = findFragmentByTag instanceof TradeRecFragment ? (TradeRecFragment) findFragmentByTag : null;
                        // An added TradeRecFragment already held by the child manager is adopted
                        // into recFragment instead of adding a second one.
                        if (tradeRecFragment == null || !tradeRecFragment.isAdded()) {
                            // hasPendingLoad blocks a second add while one is under way; the
                            // finally block always clears it, whether the add succeeds or fails.
                            if (!tradeFavoriteFragment.hasPendingLoad) {
                                tradeFavoriteFragment.hasPendingLoad = true;
                                if (tradeFavoriteFragment.recFragment == null) {
                                    TradeRecFragment tradeRecFragment2 = TradeRecFragment.companion.getInstance(this.b, tradeFavoriteFragment.autoRefresh);
                                    tradeRecFragment2.parentFragment = tradeFavoriteFragment;
                                    tradeFavoriteFragment.recFragment = tradeRecFragment2;
                                    // autoRefresh is used once: only the first instance created
                                    // gets its value, and later instances get false.
                                    tradeFavoriteFragment.autoRefresh = false;
                                    tradeRecFragment2.setOnFavAddListener(new androidx.camera.extensions.ChartCallbackDispatcher(tradeFavoriteFragment, 6));
                                }
                                try {
                                    Fragment fragment2 = tradeFavoriteFragment.recFragment;
                                    // isAdded and isRemoving are checked again right before the
                                    // add, so a fragment that is attached or being removed is
                                    // never added again.
                                    if (fragment2 != null && !fragment2.isAdded() && !fragment2.isRemoving()) {
                                        // commitNowAllowingStateLoss runs synchronously and does
                                        // not throw after state is saved, so the next run's
                                        // isAdded checks already see this fragment; any other
                                        // exception is swallowed.
                                        tradeFavoriteFragment.getChildFragmentManager().beginTransaction().add(R.id.flRecommend, fragment2, "RecFragmentTag").commitNowAllowingStateLoss();
                                    }
                                } catch (Exception unused) {
                                } finally {
                                    tradeFavoriteFragment.hasPendingLoad = false;
                                }
                            }
                        } else {
                            tradeFavoriteFragment.recFragment = tradeRecFragment;
                        }
                    }
                }
                // Set on every tag 1 run, even when the host is detached or the add failed.
                tradeFavoriteFragment.pendingCount = this.b;
                return;
            default:
                // Tags other than 0 and 1 treat c as a b_2 and pass it with the int.
                b_2.a((b_2) this.c, this.b);
                return;
        }
    }
}
