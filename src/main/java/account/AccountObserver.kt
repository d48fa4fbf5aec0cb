package account

import app.popup2.OperationCache
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.event.OperationLoadFinishEvent
import com.zalnotix.module.core.model.EmptyImplObserver
import com.zalnotix.module.core.model.OperationInfo

/**
 * Caches the start-up ("SPLASH") operation popups, then tells the main screen they are loaded.
 * Failures and responses without popups leave the cache as it was.
 */
class AccountObserver : EmptyImplObserver<BaseInfo<OperationInfo>>() {
    override fun onNext(t: BaseInfo<OperationInfo>) {
        val pops = t.value?.pops
        if (t.isSuccessful && pops != null) {
            OperationCache.getInstance().save("SPLASH", pops)
            OperationLoadFinishEvent.post()
        }
    }
}
