/*
 * Checks both agreement confirm functions by passing a proxied IUserProvider that records the
 * arguments of each saveLoginFlag call. Each function is invoked with true and an account id, and
 * the recorded account and flag pairs are compared in call order.
 */
package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;

import com.zalnotix.module.core.provider.IUserProvider;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * TradeActions hands the Spanish agreement dialog TradingViewFunction(provider, 1) for the CNMV1
 * confirm and TradeCallbackFunction(provider, 1) for the other one; both store the login flag.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementConfirmTest {

    private final List<List<Object>> calls = new ArrayList<>();

    private final IUserProvider provider = (IUserProvider) Proxy.newProxyInstance(
            IUserProvider.class.getClassLoader(), new Class<?>[]{IUserProvider.class},
            (proxy, method, args) -> {
                if (method.getName().equals("saveLoginFlag")) {
                    calls.add(Arrays.asList(args));
                }
                return null;
            });

    @Test
    public void cnmv1ConfirmAllowsAndTheOtherConfirmRefuses() {
        // Both functions return an empty string here.
        assertEquals("", new TradingViewFunction(provider, 1).invoke(true, "acct-1"));
        assertEquals("", new TradeCallbackFunction(provider, 1).invoke(true, "acct-2"));

        // The CNMV1 confirm stores the true it was given for acct-1; the other one stores false
        // for acct-2 although it was also given true.
        assertEquals(Arrays.asList(Arrays.<Object>asList("acct-1", true), Arrays.<Object>asList("acct-2", false)), calls);
    }
}
