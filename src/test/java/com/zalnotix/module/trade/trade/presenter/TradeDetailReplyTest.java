/*
 * Runs TradeDetailPresenter.loadDetailInfo for TDTEST against canned replies for the quotation,
 * status, instrument, GPT and notice endpoints, with the view stubbed by a dynamic proxy that
 * captures each loaded detail. Once the view has a detail, the test checks three things. The
 * notices request named the symbol, the detail holds the first notice and the quoted sell price,
 * and the GPT opinion reached the shared manager.
 */
package com.zalnotix.module.trade.trade.presenter;

import static org.junit.Assert.assertEquals;

import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentDetailInfo;
import com.zalnotix.module.trade.trade.model.InstrumentMapping;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import network.ServerReplies;

import notice.TradeDetailView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A symbol's page: its quotation, status and instrument arrive with the symbol's first notice, and its GPT analysis is kept for the page's GPT entry. */
@RunWith(RobolectricTestRunner.class)
public class TradeDetailReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void forget() {
        // The manager is shared, so the mapping and GPT entry that the test leaves there are taken
        // out again.
        TradeDataManager.Companion.shareManager().getInstrumentMappings().remove("TDTEST");
        TradeDataManager.Companion.shareManager().getGptSymbols().remove("TDTEST");
    }

    @Test
    public void theSymbolsPageGetsItsNoticeAndGptAnalysis() {
        InstrumentMapping mapping = new InstrumentMapping();
        mapping.setSymbol("TDTEST");
        TradeDataManager.Companion.shareManager().getInstrumentMappings().put("TDTEST", mapping);
        // Each reply concerns TDTEST; the notices reply has two entries so the test can see that
        // the detail keeps the first.
        server.answer("/api/v1/instruments/quotations/all", ServerReplies.ok("[{\"symbol\":\"TDTEST\",\"sellPrice\":1.5,\"buyPrice\":1.6,\"lastClose\":1.4,\"updateTimestamp\":1}]"))
                .answer("/api/v1/instruments/status/all", ServerReplies.ok("[{\"symbol\":\"TDTEST\",\"status\":\"MARKET_OPEN\"}]"))
                .answer("/api/v1/instruments/all", ServerReplies.ok("[{\"symbol\":\"TDTEST\",\"currencyCode\":\"USD\"}]"))
                .answer("/api/v1/chatgpt/symbol", ServerReplies.ok("{\"id\":7,\"data\":\"Rates lead it.\",\"opinion\":\"bullish\",\"symbol\":\"TDTEST\"}"))
                .answer("/api/v4/operation/instruments/notices", ServerReplies.ok("[{\"title\":\"Contract roll\",\"content\":\"Rolls at month end.\"},"
                        + "{\"title\":\"Holiday hours\",\"content\":\"Closes early.\"}]"));
        List<InstrumentDetailInfo> loaded = new ArrayList<>();
        TradeDetailView view = (TradeDetailView) Proxy.newProxyInstance(TradeDetailView.class.getClassLoader(), new Class<?>[] {TradeDetailView.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onInstrumentDetailLoaded")) loaded.add((InstrumentDetailInfo) args[0]);
                    // Boolean methods get FALSE because a proxy returning null for a primitive
                    // boolean would throw on unboxing; all other methods get null.
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        TradeDetailPresenter presenter = new TradeDetailPresenter();
        presenter.onAttachMvpView(view);

        presenter.loadDetailInfo("TDTEST");
        // Loading is asynchronous, so the test waits until the view has received a detail before
        // asserting.
        ServerReplies.await(() -> !loaded.isEmpty());

        assertEquals("TDTEST", server.request("/api/v4/operation/instruments/notices").getRequestUrl().queryParameter("symbol"));
        InstrumentDetailInfo detail = loaded.get(0);
        assertEquals("Contract roll", detail.getNoticeInfo().getTitle());
        assertEquals(new BigDecimal("1.5"), detail.getQuotationInfo().getSellPrice());
        assertEquals("bullish", TradeDataManager.Companion.shareManager().getGptSymbols().get("TDTEST").getOpinion());
    }
}
