/*
 * Runnable that runs one of 25 single-argument jobs chosen by the integer a and casts b to the
 * type that job needs. Most cases forward b to a static helper or call one method on it, for
 * camera, audio, fragment, dialog and view work. A few carry their own logic: clearing a container
 * background, scrolling a view to its bottom, subscribing the socket to a comma-joined symbol
 * list, sizing list items from screen metrics, and marking market data as loaded. Any selector
 * outside 0 to 23 falls to the last case.
 */
package androidx.camera.video

import android.animation.AnimatorSet
import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import androidx.camera.video.internal.audio.BufferedAudioStream
import androidx.camera.video.internal.encoder.Encoder
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.ActivityHandler
import com.facebook.login.DeviceAuthDialog
import com.jallelor.sdk.cameraview.int_
import com.jallelor.sdk.float_color.do_
import com.ixrerex.camerax.CameraXManager
import com.ixrerex.defaultui.view.ScanFragment
import com.ixrerex.defaultui.view.`ScanFragment$animatedDrawableCallback$1`
import com.zalnotix.app.home.view.MarketContentFragment
import com.zalnotix.module.base.BaseApplication
import app.util.ViewUtils
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.utils.DialogHelper
import com.zalnotix.module.core.widgets.PostCheckCallBack
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActivityUpdatePositionsBinding
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.view.TradeFavoriteAllFragment
import com.zalnotix.module.trade.trade.view.TradeFragment
import com.zalnotix.module.trade.trade.view.TradeRecommendFragment
import com.zalnotix.module.trade.widgets.LeveragePop
import com.zalnotix.module.user.widgets.VerifyCodeInputView
import account.AccountManager
import app.listener.GatekeeperFetcher
import tasks.CompletionSource
import io.github.garvitia.libyuv.Yuv
import java.nio.ByteBuffer
import java.util.HashSet
import ixrerex.camerax.s_2

/**
 * b must have the type that case a expects, or run() throws ClassCastException.
 */
class f(
    val b: Any,
    val a: Int
) : Runnable {

    @Suppress("Detekt.LongMethod")
    override fun run() {
          when(a){
              // Cases 0 to 13 only pass b to a helper on its own class, so their behavior lives in
              // those classes.
              0 -> {
                  Recorder.n(b as Encoder)
              }
              1 -> {
                  VideoCapture.e(b as VideoCapture)
              }
              2 -> {
                  BufferedAudioStream.d(b as BufferedAudioStream)
              }
              3 -> {
                  ContentLoadingProgressBar.b(b as ContentLoadingProgressBar)
              }
              4 -> {
                  DefaultSpecialEffectsController.g(b as java.util.ArrayList<*>)
              }
              5 -> {
                  Fragment.F2(b as Fragment)
              }
              6 -> {
                  ActivityHandler.b(b as ActivityHandler)
              }
              7 -> {
                  (b as CompletionSource<Any?>).task.trySetResult(null)
              }
              8 -> {
                  (b as GatekeeperFetcher.GatekeeperCallback).onCompleted()
              }
              9 -> {
                  (b as DeviceAuthDialog).N2()
              }
              10 -> {
                  int_.a(b as int_)
              }
              11 -> {
                  do_.b(b as AnimatorSet)
              }
              12 -> {
                  CameraXManager.c(b as CameraXManager)
              }
              13 -> {
                  `ScanFragment$animatedDrawableCallback$1`.a(b as ScanFragment)
              }
              14 -> {
                  val markerContentFragment = b as MarketContentFragment
                  // Nothing happens when the fragment's binding is null or when the binding has no
                  // symbolContainer3.
                  if (markerContentFragment.binding != null) {
                      val d = markerContentFragment.binding!!.symbolContainer3
                      if (null != d) {
                          d.setBackgroundColor(
                              ContextCompat.getColor(
                                  markerContentFragment.mContext,
                                  android.R.color.transparent
                              )
                          )
                      }
                  }
              }
              15 -> {
                  val dialog = (b as PostCheckCallBack).dialog
                  // dialog!! throws if the callback holds no dialog. The dialog is dismissed
                  // before the switch-account dialog opens on the same activity.
                  dialog!!.dismiss()
                  DialogHelper.showSwitchRealAccountDialog(dialog.activity)
              }
              16 -> {
                  (b as LeveragePop).dismiss()
              }
              17 -> {
                  val binding = (b as UpdatePositionsActivity).binding as ActivityUpdatePositionsBinding?
                  if (binding != null) {
                      val scrollView = binding.svScroll
                      if (scrollView != null) {
                          // 130 is View.FOCUS_DOWN, so fullScroll jumps to the bottom of the
                          // scroll view.
                          scrollView.fullScroll(130)
                      }
                  }
              }
              18 -> {
                  val list = b as List<String>
                  // Copying into a HashSet drops duplicates, so a symbol that is both in the input
                  // and held by the trade manager is sent once. The iteration order, and so the
                  // order in the message, is unspecified.
                  val sourceSymbolList = HashSet<String>(list)
                  // The trade manager's symbols are added only for a logged-in account. Otherwise
                  // only the input list is subscribed.
                  if (AccountManager.getInstance().accountInfo.isLoggedIn()) {
                      sourceSymbolList.addAll(TradeDataManager.shareManager().getSymbols())
                  }
                  val stringBuilder = StringBuilder()
                  val iterator: Iterator<String> = sourceSymbolList.iterator()
                  while (iterator.hasNext()) {
                      val symbolName = iterator.next()
                      stringBuilder.append(symbolName)
                      stringBuilder.append(",")
                  }
                  // Each symbol is followed by a comma, so the last character is removed before
                  // sending. For example, {"A","B"} builds "A,B," and sends "A,B". An empty set
                  // builds an empty string and sends nothing.
                  if (!TextUtils.isEmpty(stringBuilder)) {
                      WebSocketManager.getInstance().sendQuotationMsg(
                          stringBuilder.deleteCharAt(stringBuilder.length - 1).toString()
                      )
                  }
              }
              19 -> {
                  val fragment = b as TradeFavoriteAllFragment
                  // Sizing runs only when the fragment holds a recommend fragment, so itemHeight
                  // stays unchanged otherwise.
                  if (fragment.tradeFavoriteFragment != null) {
                      try {
                          // The height is the screen's long side minus the status bar, twice
                          // base44dp, base50dp and base54dp. For example, 2400, 80, 132, 150 and
                          // 162 px give 2400 - 80 - 264 - 150 - 162 = 1744.
                          fragment.itemHeight =
                              ViewUtils.getScreenLongSide() -
                                      ViewUtils.getStatusBarHeightForApp(
                                          BaseApplication.instance
                                      ) -
                                      ViewUtils.dimenToPixelSize(R.dimen.base44dp) * 2 -
                                      ViewUtils.dimenToPixelSize(R.dimen.base50dp) -
                                      ViewUtils.dimenToPixelSize(R.dimen.base54dp)
                      } catch (e: Exception) {
                          // If any lookup throws, dpToPx(192f) replaces the four dimension terms
                          // and the same screen and status-bar terms are kept.
                          fragment.itemHeight =
                              ViewUtils.getScreenLongSide() -
                                      ViewUtils.getStatusBarHeightForApp(
                                          BaseApplication.instance
                                      ) -
                                      ViewUtils.dpToPx(192f)
                      }
                      val recommendFragment: TradeRecommendFragment = fragment.tradeFavoriteFragment!!
                      val height = fragment.itemHeight
                      // Exceptions from applying the height or refreshing are swallowed, and the
                      // computed itemHeight stays on the fragment either way.
                      try {
                          recommendFragment.applyItemHeight(height)
                          // The list is refreshed only once an adapter exists. Before that, only
                          // the height is applied.
                          if (recommendFragment.adapter != null) {
                              recommendFragment.refreshList(recommendFragment.dataList)
                          }
                      } catch (e: Exception) {
                          // Failures while resizing the list are ignored.
                      }
                  }
              }
              20 -> {
                  val fragment = b as TradeFragment
                  // Both child fragments must be non-null, or !! throws before marketLoaded is
                  // set. The flag is set only after both have been told about the data.
                  fragment.marketFragment!!.getDataSuccess()
                  fragment.favoriteFragment!!.getDataSuccess()
                  fragment.marketLoaded = true
              }
              21 -> {
                  VerifyCodeInputView.focusInput(b as AppCompatEditText)
              }
              22 -> {
                  (b as RecyclerView).requestLayout()
              }
              23 -> {
                  Yuv.freeNativeBuffer(b as ByteBuffer)
              }
              else -> {
                  // Every selector outside 0 to 23, including negative ones, ends up here, so b
                  // must then be an s_2.
                  s_2.a(b as s_2)
              }
          }

    }
}
