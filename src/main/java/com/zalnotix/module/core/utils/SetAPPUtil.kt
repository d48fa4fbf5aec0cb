/*
 * Runs start-up work on the IO scheduler and then moves the user on to the popup step in
 * parseDeepLink. Each loader wraps an emitter source in an Observable, delivers on the main thread
 * and hands each emitted BaseInfo to an observer. Failures and stream errors go to the optional
 * listener, and success goes to parseDeepLink. The start-up path may first switch the account type
 * through the user provider and then continues in SwitchCallBack.
 */
package com.zalnotix.module.core.utils

import android.app.Activity
import app.action.SetAppSubscriber
import com.zalnotix.module.base.BaseApplication
import app.config.NetworkConfig
import app.picker.BalanceRefreshListener
import io.reactivex.schedulers.Schedulers
import callbacks.BaseInfoCallback
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.model.CallBack
import com.zalnotix.module.core.model.NotifyPath
import com.zalnotix.module.core.provider.IAppProvider
import io.reactivex.ObservableEmitter
import com.zalnotix.module.core.model.EmptyImplObserver
import locator.ServiceLocator2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import java.util.Locale

class SetAPPUtil {
    companion object {
        /**
         * 加载初始化的动作
         */
        @JvmOverloads
        fun loadInitAction(loadUserInfo: Boolean, activity: Activity, listener: BaseInfoCallback? = null) {
            Observable.create(SetAppSubscriber(loadUserInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InitActionObserver(activity, listener))
        }

        /**
         * 用户启动动作加载
         */
        fun loadStartUpAction(
            needCheckSwitchAccount: Boolean,
            isLive: String?,
            loadUserInfo: Boolean,
            activity: Activity,
            listener: BaseInfoCallback? = null
        ) {
            // Without @JvmOverloads, Java callers must pass the listener too.
            Observable.create(BalanceRefreshListener(loadUserInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StartUpActionObserver(listener, needCheckSwitchAccount, isLive, activity))
        }

        class InitActionObserver(private val activity: Activity, private val listener: BaseInfoCallback?) : EmptyImplObserver<Any>(){
            override fun onNext(obj: Any) {
                // The emitted item must be a BaseInfo, or this cast throws ClassCastException.
                val info = obj as BaseInfo<*>
                if (info.isSuccessful) {
                    // The init path is the only caller here that passes isReload as true.
                    parseDeepLink(activity, true)
                } else {
                    listener?.accept(info)
                }
            }

            override fun onError(e: Throwable) {
                // Stream errors become a failed BaseInfo with code 404 and a readable message, so
                // the listener handles one result type for both kinds of failure.
                val info = BaseInfo<Any>()
                info.apply {
                    isSuccessful = false
                    errCode = 404
                    message = ThrowableMessages.getMessage(e)
                    throwable = e
                }
                listener?.accept(info)
            }

        }

        class StartUpActionObserver(private val listener: BaseInfoCallback?, private val needCheckSwitchAccount: Boolean, private val isLive: String?, private val activity: Activity) : EmptyImplObserver<Any>() {
            override fun onNext(obj: Any) {
                val info = obj as BaseInfo<Boolean>
                if (!info.isSuccessful) {
                    listener?.accept(info)
                } else {
                    // The rest runs only when the network config reports not connected; when it is
                    // connected, a success does nothing and the listener is not called.
                    if (!NetworkConfig.getInstance().connected) {
                        if (needCheckSwitchAccount && !isLive.isNullOrEmpty()) {
                            val isDemo = NotifyPath.DEMO.equals(isLive, true)
                            val isBind = ServiceLocator2.getInstance()?.userProvider?.isSmsVerified()
                            // 当前账户类型与 isLive 不一致时先切换账户
                            if (isBind != null && ((!isDemo && isBind) || (isDemo && !isBind))) {
                                val accountType = if (isDemo) "demo" else "real_money"
                                (ServiceLocator2.getInstance().userProvider).submitFeedback(accountType.uppercase(Locale.ROOT), SwitchCallBack(activity, listener, info))
                            } else {
                                parseDeepLink(activity, false)
                            }
                        } else {
                            parseDeepLink(activity, false)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
                val info = BaseInfo<Any>()
                info.apply {
                    isSuccessful = false
                    errCode = 404
                    message = ThrowableMessages.getMessage(e)
                    throwable = e
                }
                listener?.accept(info)
            }

        }

        fun parseDeepLink(activity: Activity, isReload: Boolean) {
            // If the popup call throws, push service setup on the application instance runs
            // instead.
            try {
                (ServiceLocator2.getInstance().appProvider).showPopupWindow(activity, isReload, null, null)
            } catch (e: Exception) {
                (ServiceLocator2.getInstance().appProvider).initPushService(BaseApplication.instance)
            }
        }

        class StartUpForwardCallBack(private val emitter: ObservableEmitter<BaseInfo<*>>) : CallBack<Any?>() {
            override fun complete(obj: Any?) {
                // Relays each result as onNext and never completes the emitter; obj must be a
                // BaseInfo, or the cast throws.
                val info = obj as BaseInfo<*>
                emitter.onNext(info)
            }
        }

        class CompleteForwardCallBack(private val emitter: ObservableEmitter<BaseInfo<*>>) : CallBack<Any?>() {
            override fun complete(obj: Any?) {
                // Emits one onNext for each complete call, in the same way as the start-up relay.
                val info = obj as BaseInfo<*>
                emitter.onNext(info)
            }
        }
    }

}
