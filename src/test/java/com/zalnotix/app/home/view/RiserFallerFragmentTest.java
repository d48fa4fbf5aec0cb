package com.zalnotix.app.home.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnotix.app.home.model.HotPopularInfo;
import com.zalnotix.mobile.R;

import app.config.NetworkConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Home risers/fallers: one ranking result fills a page per tab; rows show their rank and the top three hot marks. */
@RunWith(RobolectricTestRunner.class)
public class RiserFallerFragmentTest {

    private static List<HotPopularInfo> ranks(String... symbols) {
        List<HotPopularInfo> list = new ArrayList<>();
        for (String s : symbols) list.add(new HotPopularInfo(s));
        return list;
    }

    @Test
    public void aRankingFillsBothTabs() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RiserFallerFragment fragment = RiserFallerFragment.Companion.getInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        List<HotPopularInfo> risers = ranks("AAPL", "TSLA", "NVDA", "AMZN");
        fragment.getViewModel().getRiserFallerLiveData().setValue(new Pair<>(risers, ranks("XAUUSD")));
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

        // the fallers tab moves the pager and the rank type
        fragment.binding.homePopularIndicator.getSelectCallBack().invoke("popular_top_fallers");
        ShadowLooper.idleMainLooper();
        assertEquals(1, fragment.binding.instrumentRankVP.getCurrentItem());
        assertEquals("popular_top_fallers", fragment.getCurrentRankType());
    }
}
