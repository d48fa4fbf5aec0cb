/*
 * Tests how LanguageObserver.onNext reacts to the server's answer to a language change. An
 * accepted change stores the chosen language's index in KeyValueStore and puts its locale tag in
 * the shared request headers. A refused change hands the server's reply to the callback and leaves
 * the stored language alone. The observer is built once per test over a Robolectric activity, and
 * its callback records the reply in result. Because the header cache is class-level, @After
 * removes the locale entry.
 */
package account.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import app.appinfo.RequestHeaders;
import app.config.NetworkConfig;
import app.locale.Language;
import app.util.KeyValueStore;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The language change the guide's language picker sends (UserProviderImpl.showAgreementDialog): the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class LanguageObserverTest {

    /**
     * Holds the last reply the callback received; it stays null until complete runs.
     */
    private BaseInfo<?> result;
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LanguageObserver observer = new LanguageObserver(activity, new CallBack<BaseInfo<?>>() {
        @Override
        public void complete(BaseInfo<?> info) {
            result = info;
        }
    }, Language.German);

    @After
    public void forget() {
        // headerCache is reached through the class, so an entry left here would still be present
        // in the next test.
        RequestHeaders.headerCache.remove("locale");
    }

    @Test
    public void anAcceptedLanguageIsKeptAndSentWithRequests() {
        // the country list is fetched again in the new language: requests need the host the start sets
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        BaseInfo<Object> reply = new BaseInfo<>();
        reply.setSuccessful(true);

        observer.onNext(reply);

        // Using -1 as the default means a missing key fails this check instead of matching by
        // chance.
        assertEquals(Language.German.getIndex(), KeyValueStore.getIntValue(-1, "language", false));
        assertEquals("de-DE", RequestHeaders.headerCache.get("locale"));
    }

    @Test
    public void aRefusedLanguageIsPassedOnAndNotKept() {
        BaseInfo<Object> reply = new BaseInfo<>();
        reply.setSuccessful(false);
        reply.setMessage("Unsupported");
        // English is stored first, so the check below shows that the refusal kept the old value
        // and did not write German.
        KeyValueStore.putInt(Language.English.getIndex(), "language", false);

        observer.onNext(reply);

        // assertSame shows that the observer passes the server's own reply object to the callback.
        assertSame(reply, result);
        assertEquals(Language.English.getIndex(), KeyValueStore.getIntValue(-1, "language", false));
    }
}
