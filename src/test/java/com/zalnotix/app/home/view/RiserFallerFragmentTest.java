package com.zalnotix.app.home.view;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.app.home.model.HotPopularInfo;
import com.zalnotix.app.widgets.PopularIndicatorView;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.jetp.StateLiveData;
import com.zalnotix.module.core.model.ConfigInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import app.config.NetworkConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Home risers/fallers: one ranking result fills a page per tab; rows show their rank and the top three hot marks; offline, the load ends in the error state. */
@RunWith(RobolectricTestRunner.class)
public class RiserFallerFragmentTest {

    private static List<HotPopularInfo> ranks(String... symbols) {
        List<HotPopularInfo> list = new ArrayList<>();
        for (String s : symbols) list.add(new HotPopularInfo(s));
        return list;
    }

    private static RiserFallerFragment start() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RiserFallerFragment fragment = RiserFallerFragment.Companion.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The fragment's own load answers from another thread: waits until it has landed. */
    private static StateLiveData.LoadState awaitLoad(RiserFallerFragment fragment, StateLiveData.LoadState end) throws InterruptedException {
        StateLiveData<?> ranking = fragment.getViewModel().getRiserFallerLiveData();
        for (int i = 0; i < 500 && ranking.getState().getValue() != end; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ranking.getState().getValue();
    }

    @Test
    public void aRankingFillsBothTabs() throws InterruptedException {
        RiserFallerFragment fragment = start();
        // no instrument types here: the load answers two empty lists; let it land first
        awaitLoad(fragment, StateLiveData.LoadState.Success);

        List<HotPopularInfo> risers = ranks("AAPL", "TSLA", "NVDA", "AMZN");
        List<HotPopularInfo> fallers = ranks("XAUUSD");
        fragment.getViewModel().getRiserFallerLiveData().setValue(new Pair<>(risers, fallers));
        ShadowLooper.idleMainLooper();
        RecyclerView.Adapter<?> pages = fragment.binding.instrumentRankVP.getAdapter();
        assertEquals(2, pages.getItemCount());

        RiserFallerItemFragment first = (RiserFallerItemFragment) fragment.getChildFragmentManager().getFragments().get(0);
        assertEquals(risers, first.getAdapter().getData());
        RecyclerView rows = first.binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // rank 1 gets three hot marks, rank 4 none
        View top = rows.getChildAt(0);
        assertEquals("1", ((TextView) top.findViewById(R.id.tvRankNumber)).getText().toString());
        assertEquals(3, ((ViewGroup) top.findViewById(R.id.llHotRot)).getChildCount());
        View fourth = rows.getChildAt(3);
        assertEquals("4", ((TextView) fourth.findViewById(R.id.tvRankNumber)).getText().toString());
        assertEquals(View.GONE, fourth.findViewById(R.id.llHotRot).getVisibility());

        // a tap on the fallers tab moves the pager and the rank type
        PopularIndicatorView tabs = fragment.binding.homePopularIndicator;
        tabs.getIndicatorAdapter().getOnItemClickListener().onItemClick(tabs.getIndicatorAdapter(), tabs, 1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragment.binding.instrumentRankVP.getCurrentItem());
        assertEquals("popular_top_fallers", fragment.getCurrentRankType());
        // the fallers page, made after the ranking came, takes its list from its parent
        RiserFallerItemFragment second = (RiserFallerItemFragment) fragment.getChildFragmentManager().getFragments().get(1);
        assertEquals(fallers, second.getAdapter().getData());
    }

    @Test
    public void offlineTheRankingEndsInTheErrorState() throws InterruptedException {
        // instrument types loaded, as after the start: the ranking is asked of the server, which is not here
        TradeDataManager data = TradeDataManager.Companion.shareManager();
        List<ConfigInfo.InstrumentKeyPair> pairs = data.getKeyPairs();
        data.setKeyPairs(Collections.singletonList(new ConfigInfo.InstrumentKeyPair("FX", "Forex", "", "", "", Collections.emptyList())));
        try {
            assertEquals(StateLiveData.LoadState.Error, awaitLoad(start(), StateLiveData.LoadState.Error));
        } finally {
            data.setKeyPairs(pairs);
        }
    }
}
