package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertSame;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.config.NetworkConfig;

import locator.ServiceLocator2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The favourites page opens with the user provider ARouter injects into it. */
@RunWith(RobolectricTestRunner.class)
public class TradeFavoriteFragmentTest {

    @Test
    public void theFavouritesPageGetsItsUserProvider() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // it is a tab of the market page, whose view model it shares
        Fragment market = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(market, "market").commitNow();
        TradeFavoriteFragment fragment = new TradeFavoriteFragment();
        market.getChildFragmentManager().beginTransaction().add(fragment, "favourites").commitNow();
        ShadowLooper.idleMainLooper();
        assertSame(ServiceLocator2.getInstance().userProvider, fragment.userProvider);
    }
}
