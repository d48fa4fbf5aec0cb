// Cases 1, 3-19, 23, 26, 27 and the default of androidx.activity.DeferredActionRunnable from another version: nothing built constructs them (GuideActivity's DeferredActionRunnable(this, 17) and OpenStreamDialog's DeferredActionRunnable(this, 28) pass targets of other types) and they name what exists nowhere (R8 statics of CameraX, Facebook, Guava, Firebase Perf and the jallelor SDK, IxrerexActivity.H2, the home binding's symbolLayout2, MainActivity.runLaunchSequence, the update-positions binding's scrollView, StockContentFragment.refreshData, UCControllerId); moved out unchanged so that DeferredActionRunnable compiles. Also (at the end) cases 21 (WeekCalendarView taps back on) and 25 (ChartFragment's price refresh): nothing constructs them any more (ChartFragment's post is in ChartFragmentOtherCases.kt), and they made DeferredActionRunnable wait on classes that do not compile. Not built.
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import androidx.camera.core.Preview;
import androidx.camera.core.imagecapture.TakePictureManager;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewKt;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ComputableLiveData;
import com.facebook.internal.FileLruCache;
import com.facebook.internal.Logger;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.common.util.concurrent.b;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.v1.TraceMetric;
import com.jallelor.sdk.class_.try_;
import com.jallelor.sdk.do_.new_;
import com.jallelor.sdk.goto_.int_;
import com.ixrerex.defaultui.IxrerexActivity;
import com.zalnotix.app.databinding.FragmentHomeMarketBinding;
import com.zalnotix.app.home.view.MarketContentFragment;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.base.utils.ScreenUtils;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.databinding.ActivityUpdatePositionsBinding;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;
import com.zalnotix.module.trade.trade.view.AutoSelectClickListener;
import com.zalnotix.module.trade.trade.view.StockContentFragment;
import com.zalnotix.module.trade.trade.view.TradeFavoriteAllFragment;
import com.zalnotix.module.trade.trade.view.TradeRecommendFragment;
import com.usercentrics.sdk.ui.components.UCControllerId;
import app.ui.dispatch.e0_2;
import app.listeners2.p_2;
import w0.m_2;
import java.io.File;
import java.util.PriorityQueue;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.jvm.functions.Function0;
            /**
             * Each case casts target to the type that case expects and hands it to one call or
             * block; a target of any other type throws ClassCastException, so the kind and the
             * target given together must match.
             */
            case 1:
                ((Preview) this.target).notifyReset();
                break;
            case 3:
                TakePictureManager.b((TakePictureManager) this.target);
                break;
            case 4:
                DeferrableSurfaces.a((b) this.target);
                break;
            case 5:
                DefaultSurfaceProcessor.a((CallbackToFutureAdapter.Completer) this.target);
                break;
            case 6:
                SilentAudioStream.a((AudioStream.AudioStreamCallback) this.target);
                break;
            case 7:
                ViewKt.a((Function0) this.target);
                break;
            case 8:
                ContentLoadingProgressBar.a((ContentLoadingProgressBar) this.target);
                break;
            case 9:
                ComputableLiveData.a((ComputableLiveData) this.target);
                break;
            case 10:
                Bundle bundle = (Bundle) this.target;
                /**
                 * The store update runs only when v1.a_2.b(m_2.class) returns false; any Throwable
                 * raised inside is handed to v1.a_2.a together with m_2.class instead of leaving
                 * this run.
                 */
                if (!v1.a_2.b(m_2.class)) {
                    try {
                        m_2 userDataStore = m_2.a;
                        // When m_2.d.get() is false the warning is logged and userDataStore.b() is
                        // called first, so e(bundle) and the two writes below come after it in
                        // this run.
                        if (!m_2.d.get()) {
                            TrackLog.w(m_2.b, "initStore should have been called before calling setUserData");
                            userDataStore.b();
                        }
                        userDataStore.e(bundle);
                        // Both writes come after e(bundle); each stores e0_2.H of one field
                        // (m_2.e, then m_2.f) under its own fixed key.
                        userDataStore.f("com.facebook.appevents.UserDataStore.userData", e0_2.H(m_2.e));
                        userDataStore.f("com.facebook.appevents.UserDataStore.internalUserData", e0_2.H(m_2.f));
                    } catch (Throwable th) {
                        v1.a_2.a(m_2.class, th);
                    }
                }
                break;
            case 11:
                FileLruCache fileLruCache = (FileLruCache) this.target;
                Condition condition = fileLruCache.f_2;
                String tag = FileLruCache.TAG;
                ReentrantLock reentrantLock = fileLruCache.e;
                /**
                 * fileLruCache.d is set to false while reentrantLock is held, and the unlock sits
                 * in finally; the lock is then not held during the file work below.
                 */
                reentrantLock.lock();
                try {
                    fileLruCache.d = false;
                } finally {
                    reentrantLock.unlock();
                }
                try {
                    Logger.Companion.log(p_2.CACHE, tag, "trim started");
                    PriorityQueue priorityQueue = new PriorityQueue();
                    long totalSize = 0;
                    long fileCount = 0L;
                    // listFiles returns null when the directory cannot be listed, for example when
                    // it does not exist; the null check then leaves the queue empty and both
                    // totals at zero, so the loop below is skipped and nothing is deleted.
                    File[] files = fileLruCache.c.listFiles(FileLruCache.a_2.a);
                    if (files != null) {
                        for (File file : files) {
                            FileLruCache.ModifiedFile modifiedFile = new FileLruCache.ModifiedFile(file);
                            priorityQueue.add(modifiedFile);
                            Logger.Companion.log(p_2.CACHE, tag, "  trim considering time=" + Long.valueOf(modifiedFile.b) + " name=" + file.getName());
                            // Sizes are summed as the files are found, so totalSize is the
                            // directory's size at listing time; for example 1,100 files holding
                            // 900 KiB in all give fileCount 1,100 and totalSize 921,600.
                            totalSize += file.length();
                            fileCount++;
                        }
                    }
                    // Remove the oldest files until the cache holds at most 1 MiB and 1024 files.
                    while (totalSize > 1048576 || fileCount > 1024) {
                        // Continuing the example: totalSize is already under 1,048,576 bytes, so
                        // only the count keeps the loop going; it removes 76 files and stops at
                        // fileCount 1,024.
                        File oldest = ((FileLruCache.ModifiedFile) priorityQueue.remove()).a;
                        Logger.Companion.log(p_2.CACHE, tag, "  trim removing " + oldest.getName());
                        // length() is read before delete() because a deleted file reports length
                        // 0, which would leave totalSize too high and make the loop delete more
                        // files than needed.
                        totalSize -= oldest.length();
                        fileCount--;
                        oldest.delete();
                    }
                } finally {
                    // signalAll runs with reentrantLock held and inside finally, so threads
                    // waiting on condition are woken whether or not the trim above threw.
                    reentrantLock.lock();
                    try {
                        condition.signalAll();
                    } finally {
                        reentrantLock.unlock();
                    }
                }
                break;
            case 12:
                BottomAppBar.a((View) this.target);
                break;
            case 13:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                /**
                 * The metrics are built only while appStartTrace.q is still null; the Timer
                 * assigned here means a later run of this case finds q set and goes straight to
                 * break.
                 */
                if (appStartTrace.q == null) {
                    appStartTrace.q = new Timer();
                    TraceMetric.Builder newBuilder = TraceMetric.newBuilder();
                    newBuilder.l("_experiment_onDrawFoQ");
                    newBuilder.j(appStartTrace.c().a);
                    newBuilder.k(appStartTrace.c().b(appStartTrace.q));
                    TraceMetric metric = newBuilder.build();
                    TraceMetric.Builder builder = appStartTrace.e;
                    builder.d(metric);
                    // The first metric, named _experiment_onDrawFoQ, is always added to builder;
                    // the second, _experiment_procStart_to_classLoad, is added only when
                    // appStartTrace.h is non-null.
                    if (appStartTrace.h != null) {
                        TraceMetric.Builder newBuilder2 = TraceMetric.newBuilder();
                        newBuilder2.l("_experiment_procStart_to_classLoad");
                        newBuilder2.j(appStartTrace.c().a);
                        newBuilder2.k(appStartTrace.c().b(appStartTrace.a()));
                        builder.d(newBuilder2.build());
                    }
                    builder.i(appStartTrace.v ? "true" : "false");
                    builder.h(appStartTrace.t, "onDrawCount");
                    builder.c(appStartTrace.r.a());
                    // e(builder) is called only after every metric and value above has been put on
                    // builder, so it receives the finished builder.
                    appStartTrace.e(builder);
                    break;
                }
                break;
            case 14:
                try_.K2((try_) this.target);
                break;
            case 15:
                new_.a((new_) this.target);
                break;
            case 16:
                int_.b((int_) this.target);
                break;
            case 17:
                IxrerexActivity.H2((IxrerexActivity) this.target);
                break;
            case 18:
                MarketContentFragment marketFragment = (MarketContentFragment) this.target;
                FragmentHomeMarketBinding fragmentHomeMarketBinding = marketFragment.binding;
                /**
                 * The binding and symbolLayout2 are each null-checked; when either is null the
                 * case does nothing rather than throwing.
                 */
                if (fragmentHomeMarketBinding != null) {
                    View symbolLayout = fragmentHomeMarketBinding.symbolLayout2;
                    if (symbolLayout != null) {
                        symbolLayout.setBackgroundColor(ContextCompat.getColor(marketFragment.hostContext, android.R.color.transparent));
                    }
                }
                break;
            case 19:
                ((MainActivity) this.target).runLaunchSequence();
                break;
            case 23:
                UpdatePositionsActivity updatePositionsActivity = (UpdatePositionsActivity) this.target;
                ActivityUpdatePositionsBinding activityUpdatePositionsBinding = (ActivityUpdatePositionsBinding) updatePositionsActivity.binding;
                if (activityUpdatePositionsBinding != null) {
                    ScrollView scrollView = activityUpdatePositionsBinding.scrollView;
                    if (scrollView != null) {
                        // 130 is View.FOCUS_DOWN, so fullScroll moves the scroll view to its
                        // bottom; nothing happens when the binding or scrollView is null.
                        scrollView.fullScroll(130);
                    }
                }
                break;
            case 26:
                ((StockContentFragment) this.target).refreshData();
                break;
            case 27:
                TradeFavoriteAllFragment favoriteFragment = (TradeFavoriteAllFragment) this.target;
                int height;
                try {
                    // Height is the screen height minus the status bar, twice base44dp and
                    // base80dp; with a 2,400 px screen, an 80 px status bar, base44dp at 132 px
                    // and base80dp at 240 px that is 2400 − 80 − 264 − 240 = 1,816.
                    int fullHeight = ((ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(BaseApplication.instance)) - (ScreenUtils.getDimen(R.dimen.base44dp) * 2)) - ScreenUtils.getDimen(R.dimen.base80dp);
                    // A visibility of 0 is View.VISIBLE; when either bar shows, base54dp more is
                    // taken off, e.g. 162 px, leaving 1,654 in the example.
                    if (favoriteFragment.topBar.getVisibility() == 0 || favoriteFragment.bottomBar.getVisibility() == 0) {
                        fullHeight -= ScreenUtils.getDimen(R.dimen.base54dp);
                    }
                    height = fullHeight;
                } catch (Exception e) {
                    // If a dimen lookup throws, the same deduction is made with fixed sizes: 168
                    // dp is 2 × 44 + 80 and the bar takes 54 dp, so at 3x density this also gives
                    // 1,816 or 1,654.
                    int fallbackHeight = (ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight(BaseApplication.instance)) - ScreenUtils.dp2px(168.0f);
                    if (favoriteFragment.topBar.getVisibility() == 0 || favoriteFragment.bottomBar.getVisibility() == 0) {
                        fallbackHeight -= ScreenUtils.dp2px(54.0f);
                    }
                    height = fallbackHeight;
                }
                /**
                 * Work is done only when height differs from lastHeight or no recommendFragment
                 * exists yet; the same height with a fragment already in place does nothing.
                 */
                if (height != favoriteFragment.lastHeight || favoriteFragment.recommendFragment == null) {
                    try {
                        if (favoriteFragment.recommendFragment == null) {
                            TradeRecommendFragment tradeRecommendFragment = new TradeRecommendFragment();
                            // showLoading is copied into the arguments before it is cleared, so
                            // the fragment is created with the current value and the flag is false
                            // for any later one created here.
                            boolean showLoading = favoriteFragment.showLoading;
                            Bundle arguments = new Bundle();
                            arguments.putInt("height", height);
                            arguments.putBoolean("showLoading", showLoading);
                            tradeRecommendFragment.setArguments(arguments);
                            favoriteFragment.recommendFragment = tradeRecommendFragment;
                            if (favoriteFragment.showLoading) {
                                favoriteFragment.showLoading = false;
                            }
                            tradeRecommendFragment.setOnFavAddListener(new AutoSelectClickListener(favoriteFragment));
                        }
                        TradeRecommendFragment tradeRecommendFragment2 = favoriteFragment.recommendFragment;
                        // An added fragment is resized in place with calculatePageSize(height) and
                        // gets its items set again only when nextButton is non-null; one not yet
                        // added is put into flRecommend instead.
                        if (tradeRecommendFragment2.isAdded()) {
                            tradeRecommendFragment2.calculatePageSize(height);
                            if (tradeRecommendFragment2.nextButton != null) {
                                tradeRecommendFragment2.setRecommendData(tradeRecommendFragment2.allItems);
                            }
                        } else {
                            FragmentTransaction beginTransaction = favoriteFragment.getChildFragmentManager().beginTransaction();
                            TradeRecommendFragment tradeRecommendFragment3 = favoriteFragment.recommendFragment;
                            // commitAllowingStateLoss lets the add go ahead even after the host's
                            // state has been saved, where commit() would throw
                            // IllegalStateException.
                            beginTransaction.add(R.id.flRecommend, tradeRecommendFragment3).commitAllowingStateLoss();
                        }
                    } catch (Exception e) {
                    }
                    // An exception in the block above is ignored and lastHeight is still set, so
                    // the same height is not tried again while recommendFragment is non-null.
                    favoriteFragment.lastHeight = height;
                    break;
                }
                break;
            default:
                /**
                 * Any kind without its own case arrives here and must carry a UCControllerId
                 * target.
                 */
                UCControllerId uCControllerId = (UCControllerId) this.target;
                uCControllerId.c();
                break;
import app.util.ActivityStackManager;
import com.zalnotix.module.information.economics.widget.WeekCalendarView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.view.ChartFragment;
import java.math.BigDecimal;
            case 21:
                WeekCalendarView weekCalendarView = (WeekCalendarView) this.target;
                weekCalendarView.canClick = true;
                break;
            case 25:
                ChartFragment chartFragment = (ChartFragment) this.target;
                /**
                 * Nothing is read or updated unless the fragment's host activity is alive.
                 */
                if (ActivityStackManager.isActivityAlive(chartFragment.hostActivity)) {
                    QuotationInfo quotationInfo = TradeDataManager.Companion.shareManager().quotations.get(chartFragment.symbol);
                    QuotationInfo quotationInfo2 = chartFragment.latestQuotation;
                    BigDecimal bigDecimal = null;
                    // Price choice: latestQuotation's current price when latestQuotation and that
                    // price are both non-null; otherwise the shared quotation's sell price for
                    // chartFragment.symbol, or null when the map has none. E.g. no latestQuotation
                    // and a shared sell price of 1.2345 give 1.2345.
                    if (quotationInfo2 == null || quotationInfo2.getCurrentPrice() == null) {
                        if (quotationInfo != null) {
                            bigDecimal = quotationInfo.getSellPrice();
                        }
                    } else {
                        bigDecimal = chartFragment.latestQuotation.getCurrentPrice();
                    }
                    // The chart is changed only with a price and a current paint; notifyChanged
                    // comes after both setters so the chart is told of the change once the new
                    // price and title are in place.
                    if (bigDecimal != null && chartFragment.chartView.getCurrentPaint() != null) {
                        chartFragment.chartView.getCurrentPaint().setCurrentPrice(bigDecimal);
                        chartFragment.chartView.getCurrentPaint().setLineTitle(chartFragment.getString(R.string.chart_tag_price));
                        chartFragment.chartView.notifyChanged();
                    }
                    // updatePriceDisplay(true) runs whenever the activity is alive, even when no
                    // price was found above.
                    chartFragment.updatePriceDisplay(true);
                    break;
                }
                break;
