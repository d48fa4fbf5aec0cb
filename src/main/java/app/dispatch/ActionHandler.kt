/*
 * Routes a one-argument callback to one of many handlers chosen by the integer kind given at
 * construction. Each handler casts the captured target and the incoming argument to fixed types,
 * then posts errors to live data, rebinds views, updates dialog selections or opens screens. Kind
 * 1 alone works as a predicate and returns a Boolean. Every other branch, and any kind without a
 * branch, returns Unit, so callers that need a result must use kind 1.
 */
package app.dispatch

import android.app.Activity
import android.graphics.Bitmap
import android.text.TextPaint
import android.view.View
import androidx.core.content.ContextCompat
import app.action.WebUrls
import app.locale.Language
import order.OrderStatus
import locator.ServiceLocator2
import app.ui.callbacks.OpenStreamDialog
import app.util.ActivityStackManager
import app.util.LanguageUtils
import com.zalnotix.app.discover.view.DiscoverFragment
import com.zalnotix.app.home.vm.OneDollarTradeVM
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.app.opportunity.vm.StrategyVM
import com.zalnotix.app.splash.view.OnboardFragment
import com.zalnotix.app.splash.view.SplashActivity
import com.zalnotix.app.splash.vm.SplashDataVM
import com.zalnotix.module.base.jetp.StateLiveData
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.R
import com.zalnotix.module.core.constants.NavigationTarget
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.popup.model.DepositGuideInfo
import com.zalnotix.module.core.provider.IAppProvider
import com.zalnotix.module.core.ui.CameraActivity
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.core.web.WebFragment
import com.zalnotix.module.trade.R as TradeR
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog
import com.zalnotix.module.trade.trade.model.ActivityAggregateInfo
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.view.SymbolPortraitFragment
import com.zalnotix.module.trade.trade.view.TradeTabFragment
import com.zalnotix.module.trade.trade.vm.PositionsCloseInfoSharedVM
import com.zalnotix.module.trade.trade.vm.TradeContentViewModel
import com.zalnotix.module.trade.trade.vm.TradeMarketVM
import com.zalnotix.module.user.R as UserR
import com.zalnotix.module.user.dialog.ChangeEmailAddressDialog
import com.zalnotix.module.user.funds.DemoFundsDialog
import com.zalnotix.module.user.login.vm.EmailVM
import com.zalnotix.module.user.mine.view.MineFragment

/**
 * 按 [kind] 分发到不同回调逻辑的 Function1 实现，[target] 为回调所属对象。
 */
class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts target and arg to the types that kind expects. A kind paired with the
     * wrong objects throws ClassCastException. Kind 1 returns a value; all others return Unit
     * (the other kinds that returned one are in ActionHandlerOtherCases.kt).
     */
    override fun invoke(p1: Any?): Any? {
        val arg = p1
        // Every branch returns explicitly, so the when is used only to pick a path; kinds 2, 9, 11
        // and 24 have no branch here and fall to else.
        when (kind) {
            // Example: with target "X", an executed order on "X" gives true, while the same order
            // on "Y", or a non-executed order on "X", gives false.
            1 -> {
                val targetSymbol = target as String
                val orderDetailsInfo = arg as OrderDetailsInfo
                // 1. 快速空值检查
                val orderInfo = orderDetailsInfo.orderInfo ?: return false

                // 2. 检查合约是否匹配
                val isSymbolMatch = orderInfo.instrumentSymbol == targetSymbol

                // 3. 检查订单状态
                val isExecuted = orderInfo.status == OrderStatus.EXECUTED

                // 4. 必须同时满足两个条件
                return isSymbolMatch && isExecuted
            }
            3 -> {
                val vm = target as OneDollarTradeVM
                val throwable = arg as Throwable
                // ThrowableMessages turns the throwable into a message before it reaches the error
                // state; kinds 3, 4, 14 and 15 pass false as the second argument, while kinds 7
                // and 18 pass true.
                vm.tradeLiveData.postError(ThrowableMessages.getMessage(throwable), false)
                return Unit
            }
            4 -> {
                val vm = target as StrategyVM
                val throwable = arg as Throwable
                vm.listState.postError(ThrowableMessages.getMessage(throwable), false)
                return Unit
            }
            5 -> {
                val onboardFragment = target as OnboardFragment
                val view = arg as View
                // A fragment with no activity, such as a detached one, returns early and opens no
                // page.
                val context = onboardFragment.getActivity() ?: return Unit
                // The saved language name is mapped to a Language, and that Language's type
                // selects the privacy policy URL to load.
                val language = Language.fromTypeName(LanguageUtils.getSavedLanguage(context)).getType()
                WebActivity.startActivity(context, WebUrls.getPrivacyPolicyUrl(language))
                return Unit
            }
            6 -> {
                val splashActivity = target as SplashActivity
                val loadState = arg as StateLiveData.LoadState
                // Only Error reacts, and only after the remote host reload has been started is the
                // no-network dialog shown; every other state is ignored.
                if (loadState == StateLiveData.LoadState.Error) {
                    splashActivity.viewModel.loadRemoteHost()
                    splashActivity.showNoNetworkDialog()
                }
                return Unit
            }
            7 -> {
                val vm = target as SplashDataVM
                val throwable = arg as Throwable
                // The throwable is not read, so every failure posts the same fixed error with the
                // flag true.
                vm.backUpHostState.postError("", true)
                return Unit
            }
            8 -> {
                val cameraActivity = target as CameraActivity
                val bitmap = arg as Bitmap?
                val localCacheBitmap = cameraActivity.cachedBitmap
                cameraActivity.binding?.let { activityCameraBinding ->
                    val cameraPreview = activityCameraBinding.cameraPreview
                    // Turning the flash off can throw from the camera parameter calls; the
                    // exception is swallowed so the rest of the sequence still runs.
                    try {
                        cameraPreview.camera?.let { camera ->
                            val camParams = camera.getParameters()
                            camParams.setFlashMode("off")
                            camera.setParameters(camParams)
                        }
                    } catch (_: Exception) {
                    }
                }
                // The icon follows the flash state the preview reports after the switch-off
                // attempt; a missing binding or preview compares as not true and shows the closed
                // icon.
                cameraActivity.binding?.let { activityCameraBinding ->
                    activityCameraBinding.titleView.setFlashImgRes(if (cameraActivity.binding?.cameraPreview?.getFlashModel() == true) R.drawable.ic_camera_shine else R.drawable.ic_camera_shine_close)
                }

                cameraActivity.binding?.let { activityCameraBinding -> activityCameraBinding.tvDesTitle.setText(R.string.camera_title_finished) }

                cameraActivity.binding?.let { activityCameraBinding ->
                    activityCameraBinding.tvDesContent.setText(R.string.camera_desc_finished)
                }

                cameraActivity.setCameraMode(false)

                cameraActivity.binding?.let { activityCameraBinding ->
                    activityCameraBinding.ivResult.setImageBitmap(localCacheBitmap)
                }

                // The incoming bitmap is recycled only when it is non-null and not already
                // recycled, so a repeated call does not recycle it twice.
                bitmap?.takeIf { !it.isRecycled }?.recycle()
                val it = cameraActivity.photoParamInfo?.skipConfirm
                // Comparing with true treats a null photoParamInfo or skipConfirm as false, so the
                // photo is confirmed automatically only when skipConfirm is explicitly true.
                if (true == it) {
                    cameraActivity.onConfirmPhoto()
                }
                return Unit
            }
            10 -> {
                val symbolPortraitFragment = target as SymbolPortraitFragment
                val activityAggregateInfo = arg as ActivityAggregateInfo?
                val tmpTotalCount =
                    activityAggregateInfo?.summary?.totalCount ?: 0
                symbolPortraitFragment.totalCount = tmpTotalCount
                symbolPortraitFragment.binding?.let { binding ->
                    val quickTradeView = binding.qtvTrade
                    val symbol = symbolPortraitFragment.symbol
                    // bindCode is null when the quick trade view has no reward selection, and
                    // bindData receives the aggregate even when it is null.
                    val bindCode = quickTradeView.getRewardSelectInfo()?.bindCode
                    quickTradeView.binding.rovRewardOptions.bindData(symbol, activityAggregateInfo, bindCode)
                }
                return Unit
            }
            12 -> {
                val tradeTabFragment = target as TradeTabFragment<*>
                val depositGuideInfo = arg as DepositGuideInfo?
                tradeTabFragment.depositGuideInfo = depositGuideInfo
                tradeTabFragment.sortFilterView?.bindDepositGuide(depositGuideInfo)
                return Unit
            }
            13 -> {
                val vm = target as PositionsCloseInfoSharedVM
                @Suppress("UNCHECKED_CAST")
                val list = arg as List<Nothing>
                vm.klineEntities.setValue(list)
                return Unit
            }
            14 -> {
                val vm = target as TradeContentViewModel
                val throwable = arg as Throwable
                vm.tradeListPairs.postError(ThrowableMessages.getMessage(throwable), false)
                return Unit
            }
            15 -> {
                val vm = target as TradeMarketVM
                val throwable = arg as Throwable
                vm.rankLiveData.postError(ThrowableMessages.getMessage(throwable), false)
                return Unit
            }
            16 -> {
                val changeEmailAddressDialog = target as ChangeEmailAddressDialog
                val loadState = arg as StateLiveData.LoadState?
                when (loadState) {
                    StateLiveData.LoadState.Loading -> {
                        // 加载中，不做处理
                    }
                    StateLiveData.LoadState.Error -> {
                        try {
                            // The result of isActivityAlive is not used, and any exception it
                            // throws is swallowed, so the error toast is shown in every Error
                            // case.
                            val activity = changeEmailAddressDialog.activity
                            if (activity != null) {
                                ActivityStackManager.isActivityAlive(activity)
                            }
                        } catch (_: Exception) {
                        }
                        changeEmailAddressDialog.showErrorToast(UserR.string.email_send_failed)
                    }
                    else -> {
                    }
                }
                return Unit
            }
            17 -> {
                val demoFundsDialog = target as DemoFundsDialog
                val loadState = arg as StateLiveData.LoadState?
                when (loadState) {
                    StateLiveData.LoadState.Loading -> {
                        // The progress dialog is shown only when it exists and is not already
                        // showing, so repeated Loading states do not show it twice.
                        demoFundsDialog.loadingDialog?.let { progressDialog ->
                            if (!progressDialog.isShowing()) {
                                progressDialog.show()
                            }
                        }
                    }
                    StateLiveData.LoadState.Error -> {
                        // The failure is tracked before the loading dialog is dismissed.
                        demoFundsDialog.trackEvent("click", "failed")
                        demoFundsDialog.dismissLoading()
                    }
                    else -> {
                    }
                }
                return Unit
            }
            18 -> {
                val vm = target as EmailVM
                val throwable = arg as Throwable
                vm.changeEmailResult.postError(ThrowableMessages.getMessage(throwable), true)
                return Unit
            }
            19 -> {
                val discoverFragment = target as DiscoverFragment
                val operationImpressionInfo = arg as OperationImpressionInfo
                // If the binding or the float view is missing, the impression info is dropped.
                discoverFragment.binding?.flowOperationView?.setFloatInfo(operationImpressionInfo)
                return Unit
            }
            20 -> {
                val orderTimePickerDialog = target as OrderTimePickerDialog
                val minute = arg as String

                // In auto-close mode the minute change also affects the available seconds; in
                // trading-session mode only the day, hour and minute make up the time.
                if (orderTimePickerDialog.isAutoCloseOrder) {
                    val newInfo = orderTimePickerDialog.autoCloseTimeInfo?.let { autoCloseTimeInfo ->
                        val hourPrefix = autoCloseTimeInfo.hourPrefix
                        val hour = autoCloseTimeInfo.selectedHour
                        // The second options depend on the current hour prefix, hour and the newly
                        // picked minute.
                        val seconds = autoCloseTimeInfo.getSecondOptions(hourPrefix,hour,minute)
                        val secondsLast = autoCloseTimeInfo.selectedSecond

                        // The previously selected second is kept if the new minute still offers
                        // it. Otherwise the value is the first of the new options, and that
                        // result is cast to String.
                        val finalSecond = when {
                            // Example: last second "30" with options ["00","15","30"] stays "30";
                            // with options ["00","45"] it becomes "00". An empty option list makes
                            // first() throw NoSuchElementException.
                            seconds.contains(secondsLast) -> secondsLast
                            else -> seconds.first() as String
                        }

                        // copy keeps every other field and replaces only the interaction time and
                        // the resolved selected time.
                        autoCloseTimeInfo.copy(
                            interactionTime = System.currentTimeMillis(), // 记录交互时间
                            selectedTime = autoCloseTimeInfo.resolveTime(hourPrefix, hour, minute, finalSecond)
                        )
                    }

                    // If autoCloseTimeInfo is null, newInfo is null, and null is still passed on
                    // to bindAutoCloseSession.
                    orderTimePickerDialog.bindAutoCloseSession(newInfo)
                } else {
                    // The selected day and hour are kept and only the minute changes; a null
                    // session gives null, which bindTradingSession still receives.
                    val updatedSession = orderTimePickerDialog.tradeSessionInfo?.let { session ->
                        session.copy(
                            interactionTime = System.currentTimeMillis(), // 记录交互时间
                            selectedTime = session.toEpochMillis(
                                session.selectedDay,
                                session.selectedHour,
                                minute
                            )
                        )
                    }
                    orderTimePickerDialog.bindTradingSession(updatedSession)
                }
                 return Unit
            }
            21 -> {
                val activity = target as Activity
                val textPaint = arg as TextPaint
                // The paint is restyled in place as a plain link: the underline is removed and the
                // color is resolved from the trade color resource against the activity.
                textPaint.isUnderlineText = false
                textPaint.color = ContextCompat.getColor(activity, TradeR.color.color_B1)
                return Unit
            }
            22 -> {
                val mineFragment = target as MineFragment
                val withPoa = arg as Boolean
                // withPoa decides whether the dialog leads to POA verification or to plain
                // identity verification.
                OpenStreamDialog(
                    mineFragment.activity, if (withPoa) NavigationTarget.GO_TO_ID_VERIFICATION_POA else NavigationTarget.GO_TO_ID_VERIFICATION
                ).show()
                return Unit
            }
            23 -> {
                val webFragment = target as WebFragment
                val booleanValue2 = arg as Boolean?
                webFragment.releaseWebView()
                (ServiceLocator2.getInstance().appProvider).openPage(webFragment.activity, 0, null)
                return Unit
            }
            25 -> {
                val mainActivity = target as MainActivity
                val runAnim = arg as String?
                mainActivity.homeRunAnim = runAnim ?: ""
                return Unit
            }
            else -> return Unit
        }
    }
}
