// The GraphRequest.b_2 constructor, cases 0-13, 19, 24-26 and the default of app.dispatch.RunnableTask from another version: nothing constructs them and they name what exists nowhere (R8 members of the libraries and SDK copies: GraphRequest.b_2/f_2, CameraXManager.b, Futures.b, ContentLoadingProgressBar.a, ProfileInstallerInitializer.a, firebase installations a_2, ActivityHandler.Q, DeviceAuthDialog.M0/X2, BottomAppBar.a, sns presentation g/mrtd b_2, SNSErrorBottomSheetView.a, ixrerex QueueProcessor, AppStartTrace.d/n/c, libyuv Yuv, ProtoSender/RateLimiter, FileLruCache's R8 fields, DigitalDocumentSelectionBottomSheet.T2; case 9's TradeMarketFragment.binding of another version); moved out unchanged so that RunnableTask compiles. Not built.
import com.ixrerex.defaultui.view.digitaldocbottomsheet.DigitalDocumentSelectionBottomSheet;
import guide.GuideShowTask;
import android.content.Context;
import android.graphics.RectF;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.profileinstaller.ProfileInstallerInitializer;
import com.adjust.sdk.ActivityHandler;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.facebook.GraphRequest;
import com.facebook.internal.FileLruCache;
import com.facebook.internal.Logger;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.ixrerex.camerax.CameraXManager;
import com.ixrerex.core.api.QueueProcessor;
import com.zalnotix.module.base.ui.activity.SuperActivity;
import com.zalnotix.module.trade.databinding.FrTradeFavoriteBinding;
import com.zalnotix.module.trade.databinding.FrTradeMarketBinding;
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment;
import com.zalnotix.module.trade.trade.view.TradeMarketFragment;
import com.zalnotix.module.trade.widgets.TradeGuide;
import com.zalnotix.module.trade.widgets.TradeSortFilterView;
import com.ixrevan.sns.core.widget.SNSErrorBottomSheetView;
import io.github.garvitia.libyuv.Yuv;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.PriorityQueue;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import metrics.TraceRecord;
import runtime.UnitValue;
import transport.ProtoSender;
import transport.RateLimiter;
import app.util.KeyValueStore;
import app.util.ViewUtils;
    public RunnableTask(GraphRequest.b_2 callback, long current, long max) {
        this.type = 0;
        this.target = callback;
    }

            /**
             * Each case casts obj to the class its call expects, so the object handed over with a
             * given case value must be of that class or the cast throws ClassCastException before
             * any work is done.
             */
            case 0:
                ((GraphRequest.f_2) obj).b();
                return;
            case 1:
                CameraXManager.b((CameraXManager) obj);
                return;
            case 2:
                Futures.b((ScheduledFuture) obj);
                return;
            case 3:
                ContentLoadingProgressBar.a((ContentLoadingProgressBar) obj);
                return;
            case 4:
                ProfileInstallerInitializer.a((Context) obj);
                return;
            case 5:
                ((com.google.firebase.installations.a_2) obj).b();
                return;
            case 6:
                ActivityHandler.Q((ActivityHandler) obj);
                return;
            case 7:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) obj;
                DeviceAuthDialog.Companion companion = DeviceAuthDialog.M0;
                deviceAuthDialog.X2();
                return;
            case 8:
                BottomAppBar.a((View) obj);
                return;
            /**
             * Runs only when the fragment's activity is a SuperActivity and the favourites tab is
             * active; otherwise it returns at once without writing the flag, so the guide can be
             * tried again on a later run.
             */
            case 9:
                // Shows the three-step guide for the favourites list once and records that it was shown.
                TradeFavoriteFragment tradeFavoriteFragment = (TradeFavoriteFragment) obj;
                TradeFavoriteFragment.Companion companion2 = TradeFavoriteFragment.Companion;
                FragmentActivity activity = tradeFavoriteFragment.getActivity();
                SuperActivity superActivity = activity instanceof SuperActivity ? (SuperActivity) activity : null;
                if (superActivity != null && TradeFavoriteFragment.isFavoriteTabActive()) {
                    // The current navigation bar colour is kept before the bar is switched to the
                    // mask colour, and is handed to the guide listener built below together with
                    // the activity.
                    Integer navColor = superActivity.getNavigationBarColorId();
                    superActivity.changeNavigationBarColor(R.color.ct_mask_pop_20);
                    FrTradeFavoriteBinding binding = tradeFavoriteFragment.binding;
                    NestedScrollView nestedScrollView;
                    // A missing binding or scroll view skips the scroll, and the guide is still
                    // built.
                    if (binding != null && (nestedScrollView = binding.scrollView) != null) {
                        // Scrolling to the top first puts the list where the fixed highlight
                        // rectangles below expect it to be.
                        nestedScrollView.scrollTo(0, 0);
                    }
                    Fragment parent = tradeFavoriteFragment.getParentFragment();
                    TradeMarketFragment tradeMarketFragment = parent instanceof TradeMarketFragment ? (TradeMarketFragment) parent : null;
                    // Without a TradeMarketFragment parent no rectangles can be placed, so nothing
                    // is shown and the flag is not written.
                    if (tradeMarketFragment != null) {
                        FrTradeMarketBinding binding2 = (FrTradeMarketBinding) tradeMarketFragment.binding;
                        // A missing market binding gives a title height of 0, so the first
                        // highlight starts just base8dp below the top.
                        int tabBarHeight = binding2 != null ? binding2.tradeTitle.getHeight() : 0;
                        int screenWidth = ViewUtils.getScreenShortSide();
                        float margin = ViewUtils.dimenToPixelSize(R.dimen.base6dp);
                        // Take a 100 px title, with base8dp and base32dp resolving to 16 and 64
                        // px. The first highlight then starts at 116 and highLightHeight is 180;
                        // its bottom adds base3dp to that.
                        float lastHighLightBottom = ViewUtils.dimenToPixelSize(R.dimen.base8dp) + tabBarHeight;
                        float highLightHeight = ViewUtils.dimenToPixelSize(R.dimen.base32dp) + lastHighLightBottom;
                        TradeGuide tradeGuide = new TradeGuide(0);
                        tradeGuide.setContentText(superActivity.getString(R.string.new_trade_list_guard_1));
                        tradeGuide.setStepText("1 / 3");
                        tradeGuide.setCommitText(superActivity.getString(R.string.to_next));
                        tradeGuide.setGravity(8388611);
                        // Page 1 spans the full short side, inset by margin on both sides, as a
                        // rounded rectangle, and tapping outside does not dismiss it.
                        GuidePage guidePage = GuidePage.newInstance().setBackgroundColor(ContextCompat.getColor(tradeFavoriteFragment.getActivity(), R.color.ct_mask_pop_20)).addHighLight(new RectF(margin, lastHighLightBottom, screenWidth - margin, ViewUtils.dimenToPixelSize(R.dimen.base3dp) + highLightHeight), HighLight.Shape.ROUND_RECTANGLE, ViewUtils.dimenToPixelSize(R.dimen.base16dp), tradeGuide).setEverywhereCancelable(false);
                        FrTradeMarketBinding binding3 = (FrTradeMarketBinding) tradeMarketFragment.binding;
                        // Page 2's band starts below the bar container's height plus the first
                        // band's bottom plus base4dp. A null binding counts that height as 0.
                        float lastHighLightBottom2 = binding3 != null ? binding3.llBarContainer.getHeight() : 0;
                        // Continuing the example with a 120 px bar container and base4dp at 8 px,
                        // the band starts at 120 + 180 + 8 = 308. highLightHeight2 then adds
                        // base48dp below that.
                        float lastHighLightBottom3 = lastHighLightBottom2 + highLightHeight + ViewUtils.dimenToPixelSize(R.dimen.base4dp);
                        float highLightHeight2 = ViewUtils.dimenToPixelSize(R.dimen.base48dp) + lastHighLightBottom3;
                        TradeGuide tradeGuide2 = new TradeGuide(1);
                        tradeGuide2.setContentText(superActivity.getString(R.string.new_trade_list_guard_2));
                        tradeGuide2.setStepText("2 / 3");
                        tradeGuide2.setCommitText(superActivity.getString(R.string.to_next));
                        tradeGuide2.setGravity(1);
                        TradeSortFilterView tradeSortFilterView = tradeFavoriteFragment.sortFilterView;
                        int sortFilterWidth = tradeSortFilterView != null ? tradeSortFilterView.getSortFilterWidth() : 0;
                        // A measured width under 30 px, including 0 when sortFilterView is null,
                        // falls back to half the short screen side. On a 1080 px side that gives
                        // 540.
                        int sortFilterWidth2 = sortFilterWidth < 30 ? ViewUtils.getScreenShortSide() / 2 : sortFilterWidth;
                        // The right edge is the sort-filter width plus margin plus twice base10dp,
                        // so the box covers the control with padding on both sides.
                        GuidePage guidePage2 = GuidePage.newInstance().setBackgroundColor(ContextCompat.getColor(tradeFavoriteFragment.getActivity(), R.color.ct_mask_pop_20)).addHighLight(new RectF(margin, lastHighLightBottom3, sortFilterWidth2 + margin + ViewUtils.dimenToPixelSize(R.dimen.base10dp) * 2, highLightHeight2), HighLight.Shape.ROUND_RECTANGLE, ViewUtils.dimenToPixelSize(R.dimen.base24dp), tradeGuide2).setEverywhereCancelable(false);
                        TradeGuide tradeGuide3 = new TradeGuide(2);
                        tradeGuide3.setContentText(superActivity.getString(R.string.new_trade_list_guard_3));
                        tradeGuide3.setStepText("3 / 3");
                        tradeGuide3.setCommitText(superActivity.getString(R.string.txt_jump_to_next));
                        tradeGuide3.setGravity(8388613);
                        // Page 3 is a circle over a square ending base4dp in from the right screen
                        // edge. It is twice base24dp wide and shares page 2's vertical band.
                        float rightEdge = screenWidth - ViewUtils.dimenToPixelSize(R.dimen.base4dp);
                        GuidePage guidePage3 = GuidePage.newInstance().setBackgroundColor(ContextCompat.getColor(tradeFavoriteFragment.getActivity(), R.color.ct_mask_pop_20)).addHighLight(new RectF(rightEdge - (ViewUtils.dimenToPixelSize(R.dimen.base24dp) * 2), lastHighLightBottom3, rightEdge, highLightHeight2), HighLight.Shape.CIRCLE, ViewUtils.dimenToPixelSize(R.dimen.base24dp), tradeGuide3).setEverywhereCancelable(false);
                        com.google.android.gms.internal.measurement.e0_2 guideListener = new com.google.android.gms.internal.measurement.e0_2(superActivity, navColor);
                        // The guide is shown once per install: the label's count in the
                        // "NewbieGuide" preferences stops it after the first time.
                        Controller guideController = NewbieGuide.with(tradeFavoriteFragment)
                                .setLabel("fav_migration")
                                .setOnGuideChangedListener(guideListener)
                                .addGuidePage(guidePage)
                                .addGuidePage(guidePage2)
                                .addGuidePage(guidePage3)
                                .build();
                        // The tab check is repeated just before show because the tab may have
                        // changed while the pages were being built.
                        if (TradeFavoriteFragment.isFavoriteTabActive()) {
                            guideController.show();
                        }
                        // This flag is written even when the guide was not shown, because it had
                        // already been shown or the tab was no longer active.
                        KeyValueStore.putBoolean("fav_migration_guide", true, false);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                com.ixrevan.sns.core.presentation.base.g.b((com.ixrevan.sns.core.presentation.base.g) obj);
                return;
            case 11:
                SNSErrorBottomSheetView.a((SNSErrorBottomSheetView) obj);
                return;
            case 12:
                com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.b_2.e((com.ixrevan.sns.internal.features.presentation.preview.photo.mrtd.b_2) obj);
                return;
            case 13:
                QueueProcessor.a(250L, (QueueProcessor) obj);
                return;
            /**
             * The block runs only while n is null and sets n straight away, so later runs return
             * without recording again. Start time and duration both come from c(), the duration
             * measured up to the new Timer n.
             */
            case 19:
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                TraceRecord.Builder traceBuilder = appStartTrace.d;
                if (appStartTrace.n == null) {
                    appStartTrace.n = new Timer();
                    traceBuilder.setStartTime(appStartTrace.c().a);
                    traceBuilder.setDuration(appStartTrace.c().b(appStartTrace.n));
                    // The filled builder d is passed to e only on this first run.
                    appStartTrace.e(traceBuilder);
                    return;
                }
                return;
            case 24:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                Yuv yuv = Yuv.INSTANCE;
                /**
                 * The native memory behind this buffer is released here, so the buffer must not be
                 * read or written after this case runs.
                 */
                yuv.freeNativeBuffer(byteBuffer);
                return;
            case 25:
                ProtoSender protoSender = (ProtoSender) obj;
                RateLimiter rateLimiter = protoSender.rateLimiter;
                boolean isForeground = protoSender.isForeground;
                /**
                 * Both limiters get the same foreground flag in one step, so the trace and network
                 * rates always switch together.
                 */
                rateLimiter.traceLimiter.changeRate(isForeground);
                rateLimiter.networkLimiter.changeRate(isForeground);
                return;
            case 26:
                // Trims the cache until it holds at most 1 MiB and 1024 files, then wakes up waiting threads.
                FileLruCache fileLruCache = (FileLruCache) obj;
                Condition condition = fileLruCache.e;
                String TAG = FileLruCache.h;
                ReentrantLock reentrantLock = fileLruCache.d;
                /**
                 * c is cleared under lock d, the same lock that guards the later signalAll on
                 * condition e.
                 */
                reentrantLock.lock();
                try {
                    fileLruCache.c = false;
                    UnitValue unit = UnitValue.INSTANCE;
                } finally {
                    reentrantLock.unlock();
                }
                try {
                    Logger.d.log(LogCategory.CACHE, TAG, "trim started");
                    PriorityQueue priorityQueue = new PriorityQueue();
                    // listFiles returns null when the directory cannot be listed. Both totals then
                    // stay 0, the loop below exits at once, and waiting threads are still
                    // signalled.
                    File[] listFiles = fileLruCache.b.listFiles(FileLruCache.a_2.a);
                    long totalSize = 0L;
                    long fileCount = 0L;
                    if (listFiles != null) {
                        for (int index = 0; index < listFiles.length; index++) {
                            File file = listFiles[index];
                            // Files go into the queue wrapped as ModifiedFile, so removal order
                            // follows ModifiedFile's ordering and not the listing order.
                            FileLruCache.ModifiedFile modifiedFile = new FileLruCache.ModifiedFile(file);
                            priorityQueue.add(modifiedFile);
                            Logger.Companion logger = Logger.d;
                            LogCategory category = LogCategory.CACHE;
                            StringBuilder message = new StringBuilder("  trim considering time=");
                            message.append(Long.valueOf(modifiedFile.b));
                            message.append(" name=");
                            message.append(file.getName());
                            logger.log(category, TAG, message.toString());
                            totalSize += file.length();
                            fileCount++;
                        }
                    }
                    while (true) {
                        // The loop keeps removing until both limits hold. For example, 1030 files
                        // totalling 500000 bytes are over only the count limit, so exactly 6 files
                        // are removed.
                        if (totalSize <= 1048576 && fileCount <= 1024) {
                            break;
                        }
                        // remove() throws NoSuchElementException on an empty queue. Only the files
                        // counted above are in the queue and each removal lowers the totals, so
                        // the limits are met before the queue runs out.
                        File file2 = ((FileLruCache.ModifiedFile) priorityQueue.remove()).a;
                        Logger.d.log(LogCategory.CACHE, TAG, "  trim removing " + file2.getName());
                        // The size is subtracted before delete, because File.length() returns 0
                        // once the file is gone.
                        totalSize -= file2.length();
                        fileCount--;
                        file2.delete();
                    }
                } catch (Throwable error) {
                    reentrantLock.lock();
                    try {
                        condition.signalAll();
                        UnitValue unit3 = UnitValue.INSTANCE;
                    } finally {
                        reentrantLock.unlock();
                    }
                    throw error;
                }
                /**
                 * The normal path sends the same signalAll as the failure path, so waiters wake
                 * whether or not the trim succeeded.
                 */
                reentrantLock.lock();
                try {
                    condition.signalAll();
                    UnitValue unit2 = UnitValue.INSTANCE;
                } finally {
                    reentrantLock.unlock();
                }
                return;
            /**
             * Any case value not listed above lands here, and obj must then be a
             * DigitalDocumentSelectionBottomSheet.
             */
            default:
                DigitalDocumentSelectionBottomSheet.T2((DigitalDocumentSelectionBottomSheet) obj);
                return;
