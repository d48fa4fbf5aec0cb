package locator;

import com.zalnotix.module.information.news.view.InstrumentNewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import account.load.UserProviderImpl;
import app.provider.AppProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnotix.module.user.login.view.LoginActivity;
import trade.provider.TradeProviderImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's module services and screens come from ARouter's route tables, as the Application's init leaves them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocator2Test {

    @Test
    public void providersAreTheRoutedImplementations() {
        ServiceLocator2 locator = ServiceLocator2.getInstance();
        assertTrue(locator.userProvider instanceof UserProviderImpl);
        assertTrue(locator.tradeProvider instanceof TradeProviderImpl);
        assertTrue(locator.appProvider instanceof AppProvider);
        // the symbol page's News tab: the information module's instrument news
        assertTrue(locator.informationProvider.createNewsFragment("EURUSD", "EUR/USD", "FOREX") instanceof InstrumentNewsFragment);
    }

    @Test
    public void routeOpensItsActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ARouter 1.5.2 starts it through the support library's ActivityCompat, which Jetifier maps to AndroidX's
        ARouter.getInstance().build("/user/loginActivity").navigation(activity);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
