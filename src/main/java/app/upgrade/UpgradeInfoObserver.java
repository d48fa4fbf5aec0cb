/*
 * Passes each response to the base observer, then stores the UpgradeInfo in CountryConfigManager
 * only when the response succeeded with a value; failed or empty responses leave the stored info
 * unchanged.
 */
package app.upgrade;

import androidx.annotation.NonNull;

import app.channel.CountryConfigManager;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.EmptyImplObserver;
import com.zalnotix.module.core.upgrade.model.UpgradeInfo;

public final class UpgradeInfoObserver extends EmptyImplObserver {
    @Override
    public final void onNext(@NonNull Object obj) {
        BaseInfo baseInfo = (BaseInfo) obj;
        super.onNext(baseInfo);
        if (baseInfo.isSuccessful() && baseInfo.getValue() != null) {
            CountryConfigManager.getInstance().upgradeInfo = (UpgradeInfo) baseInfo.getValue();
        }
    }
}
