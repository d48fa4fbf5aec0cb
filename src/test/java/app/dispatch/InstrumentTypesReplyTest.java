package app.dispatch;

import static org.junit.Assert.assertEquals;

import app.picker.TradeRequests;
import app.util.KeyValueStore;

import com.zalnotix.module.core.model.ConfigInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.TradeTabInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The instrument types the server answers become the trade tabs' key pairs (the rankings and tabs read them). */
@RunWith(RobolectricTestRunner.class)
public class InstrumentTypesReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @Test
    public void theReplyGivesTheKeyPairs() {
        server.answer("/api/v4/operation/instrument-types", ServerReplies.ok("{\"resultList\":["
                + "{\"code\":\"FOREX\",\"name\":\"Forex\",\"engName\":\"Forex\",\"fatherCode\":\"\",\"fatherName\":\"\",\"industrys\":[]},"
                + "{\"code\":\"US_SHARE\",\"name\":\"US\",\"engName\":\"US\",\"fatherCode\":\"SHARE\",\"fatherName\":\"Shares\",\"industrys\":[]}]}"));
        KeyValueStore.putBoolean("isAppFirstStart", false, false); // not the first start: the types are asked for
        TradeDataManager data = TradeDataManager.Companion.shareManager();
        List<ConfigInfo.InstrumentKeyPair> before = data.getKeyPairs();
        try {
            TradeRequests.fetchInstrumentTypes().blockingFirst(); // whoever asks (the guide maps the reply to a flag only)
            List<String> tabs = new ArrayList<>();
            for (TradeTabInfo tab : data.buildTabs()) tabs.add(tab.getTabCode());
            assertEquals(Arrays.asList("FOREX", "SHARE"), tabs);
        } finally {
            data.setKeyPairs(before);
        }
    }
}
