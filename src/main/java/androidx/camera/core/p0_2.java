package androidx.camera.core;

import android.app.Activity;
import android.content.Context;
import android.os.Trace;
import android.webkit.JsResult;

import androidx.camera.core.impl.Config;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.extensions.internal.RequestOptionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.window.extensions.core.util.function.Consumer;

import app.action.DeepLinkHandler;
import analytics.EventTracker;
import app.ui.callbacks.ErrorHandlingCallBack;
import app.ui.callbacks.OpenStreamDialog;
import app.ui.callbacks.WithdrawCallBack;
import components.Component;
import components.ComponentContainer;
import components.Processor;
import net.zalvilix.Session;
import trade.event.OrderEvent;
import params.RequestParams;
import sync.Guard;
import app.util2.ActivityStackManager;
import app.util2.ActivityUtils;
import app.util2.DialogHelper;
import values.NamedValue;
import values.ValueProviders;

import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.upgrade.model.UpgradeInfo;
import com.zalnotix.module.core.web.BaseWebFragment;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
import com.zalnotix.module.user.setting.AboutActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * One class serves several callback interfaces; field a selects the branch, and b and c must hold
 * the types that branch casts to, or a ClassCastException follows.
 */
public final class p0_2 implements CallbackToFutureAdapter.Resolver, Config.OptionMatcher, Consumer, Processor, DialogHelper.PositiveCallback, Guard.ListenerCallback {
    public final int a;
    public final Object b;
    public final Object c;

    /**
     * Stores b then c in argument order; the String constructor below stores them the other way
     * round.
     */
    public p0_2(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    /**
     * Only a == 0 takes the SurfaceRequest path; every other value goes to InternalImageProcessor.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (a) {
            case 0:
                return SurfaceRequest.c((AtomicReference) b, (String) c, completer);
            default:
                return InternalImageProcessor.a((InternalImageProcessor) b, (ImageProcessor.Request) c, completer);
        }
    }

    /**
     * Ignores a: b and c are always cast as the embedding callback and EmbeddingCompat.
     */
    @Override
    public void accept(Object obj) {
        EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) b, (EmbeddingCompat) c, (List) obj);
    }

    /**
     * Ignores a and loads through the session's store with c as the request parameters.
     */
    @Override
    public Object execute() {
        return ((Session) b).store.load((RequestParams) c);
    }

    /**
     * Only a == 4 gets a trace section; every other value builds a NamedValue from the component's
     * Context.
     */
    @Override
    public Object invoke(ComponentContainer componentContainer) {
        switch (a) {
            case 4:
                String str = (String) c;
                Component component = (Component) b;
                // Wrap the component creation in a trace section named after the component
                try {
                    // Android limits section names to 127 code units, so c must be short enough.
                    Trace.beginSection(str);
                    return component.processor.invoke(componentContainer);
                } finally {
                    // In finally so the section is closed even when the processor throws.
                    Trace.endSection();
                }
            default:
                return new NamedValue((String) c, ((ValueProviders.ProviderFactory) b).create(componentContainer.get(Context.class)));
        }
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        return RequestOptionConfig.Builder.a((RequestOptionConfig.Builder) b, (Config) c, option);
    }

    /**
     * Values 5 to 9 pick a case; any other value takes the batch-edit branch.
     */
    @Override
    public void onPositive() {
        int i = this.a;
        Object payload = this.c;
        Object target = this.b;
        switch (i) {
            case 5:
                // Prepares the activity before the wrapped callback runs, so that callback sees it
                // prepared.
                ActivityUtils.prepare((Activity) target);
                ((DialogHelper.PositiveCallback) payload).onPositive();
                return;
            case 6:
                {
                    UpgradeInfo upgradeInfo = (UpgradeInfo) target;
                    AboutActivity aboutActivity = (AboutActivity) payload;
                    AboutActivity.Companion companion = AboutActivity.companion;
                    // The event name depends on whether the update is forced; the event is sent
                    // before the store opens.
                    EventTracker.trackEvent(upgradeInfo.isForceUpdate() ? "upgardeForce" : "upgrade", "upgrade", "app", "none");
                    DeepLinkHandler.openAppStore(aboutActivity, upgradeInfo.getDownloadUrl());
                    return;
                }
            case 7:
                BaseWebFragment baseWebFragment = (BaseWebFragment) target;
                JsResult jsResult = (JsResult) payload;
                // Cleared before confirming so a new dialog can be shown even when there is no
                // result.
                baseWebFragment.confirmShown = false;
                // Confirming releases the page waiting on the JavaScript dialog; a null result is
                // skipped.
                if (jsResult != null) {
                    jsResult.confirm();
                    return;
                }
                return;
            case 8:
                OpenStreamDialog.routeDepositVerification(((ErrorHandlingCallBack) target).presenter, (NavigationTarget) payload, false);
                return;
            case 9:
                OpenStreamDialog.routeWithdrawVerification(((WithdrawCallBack) target).presenter, (NavigationTarget) payload, false);
                return;
            default:
                {
                    BatchEditExecuteOrdersActivity activity = (BatchEditExecuteOrdersActivity) target;
                    OrderEvent orderEvent = (OrderEvent) payload;
                    BatchEditExecuteOrdersActivity.Companion companion = BatchEditExecuteOrdersActivity.companion;
                    // The stack is trimmed first so the close-info screen opens over the trade
                    // screen.
                    ActivityStackManager.getInstance().finishActivitiesExceptTrade();
                    PositionsCloseInfoActivity.Companion closeInfoCompanion = PositionsCloseInfoActivity.companion;
                    closeInfoCompanion.startActivity(activity, orderEvent.orderId, orderEvent.symbol);
                    return;
                }
        }
    }

    /**
     * c and b are taken in reverse order here; c is always a String.
     */
    public p0_2(int i, String str, Object obj) {
        this.a = i;
        this.c = str;
        this.b = obj;
    }
}
