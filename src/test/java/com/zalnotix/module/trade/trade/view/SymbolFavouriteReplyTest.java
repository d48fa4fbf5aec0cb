package com.zalnotix.module.trade.trade.view;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.google.android.gms.internal.fido.c_2;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo;
import com.zalnotix.module.trade.widgets.InstrumentBuySellHeader;

import java.math.BigDecimal;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The symbol page's star: a signed-in user's tap on a symbol not in the watchlist adds it there. */
@RunWith(RobolectricTestRunner.class)
public class SymbolFavouriteReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        c_2.N().J();
    }

    @Test
    public void theStarAddsTheSymbol() {
        c_2.N().K(new UserInfo());
        server.answer("/api/v1/customers/watch-lists", ServerReplies.ok("\"FAVONE\""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TradeDetailsActivity.class).putExtra("extra_symbol", "FAVONE");
        TradeDetailsActivity activity = Robolectric.buildActivity(TradeDetailsActivity.class, intent).setup().get();
        QuotationInfo quote = new QuotationInfo();
        quote.setSymbol("FAVONE");
        quote.setBuyPrice(new BigDecimal("1.1002"));
        quote.setSellPrice(new BigDecimal("1.1000"));
        InstrumentDetailInfo detail = new InstrumentDetailInfo();
        detail.setQuotationInfo(quote);
        activity.onInstrumentDetailLoaded(detail);
        ShadowLooper.idleMainLooper();

        InstrumentBuySellHeader header = activity.getCurrentFragment().getView().findViewById(R.id.ibsBuySellHead);
        header.setData(quote); // the quote the page shows names the header's symbol
        header.findViewById(R.id.ivCheckStatus).performClick();

        assertEquals("instrumentSymbols=FAVONE", server.request("/api/v1/customers/watch-lists").getBody().readUtf8());
    }
}
