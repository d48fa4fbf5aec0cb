/*
 * Kotlin two-argument function that saves the flag fixed at construction under the key passed as
 * its second argument, through the registered user provider. It returns null in every case.
 */
package trade.provider;

import locator.ServiceLocator2;

import com.zalnotix.module.core.provider.IUserProvider;

import kotlin.jvm.functions.Function2;

public final class UserFlagUpdater implements Function2 {
    public final boolean flag;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean flag = this.flag;
        Boolean bool = (Boolean) obj;
        String key = (String) obj2;
        IUserProvider iUserProvider = ServiceLocator2.getInstance().userProvider;
        // With no user provider registered, nothing is saved.
        if (iUserProvider == null) {
            return null;
        }
        iUserProvider.saveLoginFlag(key, flag);
        return null;
    }

    public UserFlagUpdater(boolean flag) {
        this.flag = flag;
    }
}
