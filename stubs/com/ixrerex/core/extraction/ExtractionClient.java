// Stand-in for the ixrerex SDK's extraction client base: feeds frames one at a time to process(), publishes updates and results to its subscribers.
package com.ixrerex.core.extraction;

import android.content.Context;
import android.graphics.Rect;

import com.ixrerex.commons.camera.CameraSettings;
import com.ixrerex.commons.camera.Frame;
import com.ixrerex.commons.camera.Size;
import com.ixrerex.core.model.StaticModel;
import com.ixrerex.core.model.SubscriberWithUpdate;
import com.ixrerex.core.performance.FrameRateCallback;
import com.ixrerex.core.performance.FrameRateCheck;
import com.ixrerex.core.performance.FrameRateObserver;
import com.ixrerex.core.persistence.DataManager;
import com.ixrerex.core.scope.ScopeProviderInterface;
import com.ixrerex.sdk.enums.IxrerexFallbackReason;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public abstract class ExtractionClient {
    private final Context context;
    private final ScopeProviderInterface scopeProvider;
    private final CopyOnWriteArrayList<SubscriberWithUpdate<ExtractionUpdateInterface<?>, StaticModel>> subscribers = new CopyOnWriteArrayList<>();
    private FrameRateCheck frameRateCheck;
    private FrameRateObserver frameRateObserver;
    private DataManager dataManager;
    private String configuredPart;
    private boolean centerCropExtractionArea;
    private boolean shouldInitAsync;
    private Function0<Boolean> highResolutionRequester;
    private volatile boolean busy;
    private volatile boolean result;
    private volatile boolean closed;

    public ExtractionClient(Context context, ScopeProviderInterface scopeProvider) {
        this.context = context;
        this.scopeProvider = scopeProvider;
    }

    public Context getContext() { return context; }

    public ScopeProviderInterface getScopeProvider() { return scopeProvider; }

    public FrameRateCheck getFrameRateCheck() { return frameRateCheck; }

    public void setFrameRateCheck(FrameRateCheck check) { frameRateCheck = check; }

    public FrameRateObserver getFrameRateObserver() { return frameRateObserver; }

    /** Counts processed frames and tells the callback the count of every sampling period. */
    public void startFrameRateObservation(long samplingTimeNs, FrameRateCallback callback) {
        frameRateObserver = new FrameRateObserver(samplingTimeNs, callback);
    }

    public DataManager getDataManager() { return dataManager; }

    public String getConfiguredPart() { return configuredPart; }

    public void setConfiguredPart(String part) { configuredPart = part; }

    public boolean getCenterCropExtractionArea() { return centerCropExtractionArea; }

    public void setCenterCropExtractionArea(boolean centerCrop) { centerCropExtractionArea = centerCrop; }

    public boolean getShouldInitAsync() { return shouldInitAsync; }

    public void setShouldInitAsync(boolean async) { shouldInitAsync = async; }

    public boolean isClosed() { return closed; }

    /** Whether the last processed frame finished the extraction. Setting it also frees the client for the next frame. */
    public boolean getResult() { return result; }

    public void setResult(boolean result) {
        this.result = result;
        busy = false;
    }

    /** Set by the scan part: asks the camera for a high resolution image, true when one was asked for. */
    public void setHighResolutionRequester(Function0<Boolean> requester) { highResolutionRequester = requester; }

    public boolean requestHighResolutionImage() {
        Function0<Boolean> requester = highResolutionRequester;
        return requester != null && Boolean.TRUE.equals(requester.invoke());
    }

    public void add(SubscriberWithUpdate<ExtractionUpdateInterface<?>, StaticModel> subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void remove(SubscriberWithUpdate<ExtractionUpdateInterface<?>, StaticModel> subscriber) {
        subscribers.remove(subscriber);
    }

    public void publishUpdate(ExtractionUpdateInterface<?> update) {
        for (SubscriberWithUpdate<ExtractionUpdateInterface<?>, StaticModel> s : subscribers) s.onUpdate(update);
    }

    public void publishResult(StaticModel model) {
        for (SubscriberWithUpdate<ExtractionUpdateInterface<?>, StaticModel> s : subscribers) s.onResult(model);
    }

    public void publishError(Throwable error) {
        for (SubscriberWithUpdate<ExtractionUpdateInterface<?>, StaticModel> s : subscribers) s.onError(error);
    }

    /** Asks the scan part to fall back, e.g. to manual capture. */
    public void triggerFallback(IxrerexFallbackReason reason) {
        publishUpdate(ExtractionUpdateInterface.build(ExtractionUpdateState.fallbackRequired, reason));
    }

    /**
     * Hands a frame to process() unless the client is closed, not ready or still busy with the
     * previous frame; true when the frame was taken.
     */
    public boolean feed(Frame frame, CameraSettings cameraSettings, Rect extractionArea) {
        synchronized (this) {
            if (closed || busy || !shouldFeed()) return false;
            busy = true;
        }
        process(frame, cameraSettings, extractionArea);
        if (frameRateObserver != null) frameRateObserver.doFrame();
        return true;
    }

    public abstract void process(Frame frame, CameraSettings cameraSettings, Rect extractionArea);

    public boolean shouldFeed() { return true; }

    public void configure(DataManager dataManager, StaticModel configurationModel) { this.dataManager = dataManager; }

    public void init() {
        closed = false;
        if (frameRateObserver != null) frameRateObserver.start();
    }

    public void capture(Frame frame) {}

    public void cancel() {
        busy = false;
        if (frameRateObserver != null) frameRateObserver.stop();
    }

    public void destroy() {
        closed = true;
        cancel();
        subscribers.clear();
    }

    public Size getPreferredPreviewSize() { return new Size(1920, 1080); }
}
