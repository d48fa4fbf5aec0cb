package locator;

import static org.junit.Assert.assertTrue;

import account.load.UserProviderImpl;
import app.provider.AppProvider;
import trade.provider.PeldaVikImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's module services come from ARouter's route tables, as the Application's init leaves them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceLocator2Test {

    @Test
    public void providersAreTheRoutedImplementations() {
        ServiceLocator2 locator = ServiceLocator2.getInstance();
        assertTrue(locator.userProvider instanceof UserProviderImpl);
        assertTrue(locator.peldaVik instanceof PeldaVikImpl);
        assertTrue(locator.appProvider instanceof AppProvider);
    }
}
