/*
 * Runs SymbolSubscribeTask directly on the test thread and records each EventMessage posted to the
 * default EventBus while this instance is registered. The assertions expect exactly one event of
 * type 3. It carries the constructor's second argument as param1 and the link's tab query value as
 * param2, with a non-numeric tab giving 0.
 */
package app.lambdas;

import static org.junit.Assert.assertEquals;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The web bridge's delayed tab switch: the link's "tab" parameter is posted as event 3 (1, tab). */
@RunWith(RobolectricTestRunner.class)
public class SymbolSubscribeTaskTest {

    /**
     * Filled by onEvent. JUnit creates a new instance for each test method, so every test starts
     * with an empty list.
     */
    public final List<EventMessage> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message);
    }

    @Before
    public void register() {
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        // Unregistering keeps the default bus from holding this instance and delivering later
        // tests' events to it.
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void postsTheTabOfTheLink() {
        new SymbolSubscribeTask("https://h5.example/home?tab=2", 1).run();
        assertEquals(1, events.size());
        assertEquals(3, events.get(0).type);
        assertEquals(1, events.get(0).param1);
        assertEquals(2, events.get(0).param2);
    }

    @Test
    public void aTabThatIsNoNumberPostsTabZero() {
        // "market" is not a number, so param2 is expected to fall back to 0.
        new SymbolSubscribeTask("https://h5.example/home?tab=market", 1).run();
        assertEquals(1, events.size());
        assertEquals(0, events.get(0).param2);
    }
}
