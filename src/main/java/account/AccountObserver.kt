package account

import app.action.ImageLoadListener
import app.popup.OperationCache
import app.util.KeyValueStore
import com.bumptech.glide.Glide
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.event.OperationLoadFinishEvent
import com.zalnotix.module.core.model.EmptyImplObserver
import com.zalnotix.module.core.model.OperationInfo

/**
 * Caches the start-up ("SPLASH") operation popups, then tells the main screen they are loaded; its
 * full-screen ad is kept as the next start's splash ad ("record_splash", which MainActivity shows once
 * its image, loaded here, is flagged under its url). Failures and responses without popups leave the
 * cache as it was.
 */
class AccountObserver : EmptyImplObserver<BaseInfo<OperationInfo>>() {
    override fun onNext(t: BaseInfo<OperationInfo>) {
        val splash = t.value?.fullScreenImg
        if (t.isSuccessful && splash != null) {
            KeyValueStore.putObject(splash, "record_splash")
            Glide.with(BaseApplication.instance).load(splash.image).listener(ImageLoadListener(splash.image)).preload()
        }
        val pops = t.value?.pops
        if (t.isSuccessful && pops != null) {
            OperationCache.getInstance().save("SPLASH", pops)
            OperationLoadFinishEvent.post()
        }
    }
}
