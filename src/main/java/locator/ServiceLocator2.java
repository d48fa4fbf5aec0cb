/*
 * Builds one shared instance the first time getInstance is called and hands that same instance
 * back on every later call. Each provider is looked up once, in the constructor, and held in a
 * final field that is never looked up again.
 */
package locator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalnotix.module.core.provider.IAppProvider;
import com.zalnotix.module.core.provider.IInformationProvider;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;

/**
 * The app's module services (user, trade, app, information), looked up once through ARouter by
 * their provider interfaces.
 */
public final class ServiceLocator2 {
    /**
     * It is volatile so that a thread that reads a non-null reference also sees the provider
     * fields that the constructor set.
     */
    private static volatile ServiceLocator2 instance;

    public final IUserProvider userProvider;
    public final ITradeProvider tradeProvider;
    public final IAppProvider appProvider;
    public final IInformationProvider informationProvider;

    /**
     * This runs only from inside the locked block of getInstance, so ARouter is asked for each
     * provider once per instance.
     */
    private ServiceLocator2() {
        ARouter router = ARouter.getInstance();
        userProvider = router.navigation(IUserProvider.class);
        tradeProvider = router.navigation(ITradeProvider.class);
        appProvider = router.navigation(IAppProvider.class);
        informationProvider = router.navigation(IInformationProvider.class);
    }

    public static ServiceLocator2 getInstance() {
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both saw null from each building an instance.
        if (instance == null) {
            synchronized (ServiceLocator2.class) {
                if (instance == null) instance = new ServiceLocator2();
            }
        }
        return instance;
    }
}
