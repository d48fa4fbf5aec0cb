package app.startup

import repository.AccountRepository
import app.channel.CountryConfigManager
import app.util.KeyValueStore
import app.util.NetworkUtils
import io.reactivex.disposables.Disposable
import io.reactivex.Observer

class OpsLoopSubscriber : Observer<Long> {

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
    }

    /**
     * Each tick reloads the member info only when a stored user model exists, the ops loop toggle is
     * on and the network is available.
     */
    override fun onNext(entries: Long) {
        com.google.android.gms.internal.fido.UserManager.getInstance()
        if (KeyValueStore.containsKey("USER_MODEL")) {
            if (CountryConfigManager.getInstance().toggleInfo.isOpsLoop) {
                if (NetworkUtils.isNetworkAvailable()) {
                    AccountRepository.updateAccountInfo()
                }
            }
        }
    }

    /**
     * Each new subscription overwrites the handle stored in disposable.
     */
    override fun onSubscribe(d: Disposable) {
        // 保存订阅句柄
        disposable = d
    }

    companion object {
        var disposable: Disposable? = null
    }
}
