// The camera, window-embedding, component and session roles of PositiveActionDispatcher (attachCompleter, accept, execute, invoke, onOptionMatched and the interfaces they implement) from another version: nothing built constructs them (ComponentRegistrarMapper, case 4, is left out) and they call R8 statics that exist nowhere (SurfaceRequest.c, InternalImageProcessor.a, EmbeddingCompat.a, RequestOptionConfig.Builder.a) and components.*, sync.Guard, values.*; moved out unchanged so that PositiveActionDispatcher compiles as the dialog callback it is built as. Also the PositiveCallback's cases 7, 8, 9 and default (web JS confirm, deposit/withdraw verification routes, batch-edit close info): nothing constructs them, and they made PositiveActionDispatcher wait on screens that do not compile. Not built.
public final class PositiveActionDispatcher implements CallbackToFutureAdapter.Resolver, Config.OptionMatcher, Consumer, Processor, DialogHelper.PositiveCallback, Guard.ListenerCallback {
import android.content.Context;
import android.os.Trace;
import androidx.camera.core.impl.Config;
import androidx.camera.core.processing.InternalImageProcessor;
import androidx.camera.extensions.internal.RequestOptionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.window.extensions.core.util.function.Consumer;
import components.Component;
import components.ComponentContainer;
import components.Processor;
import net.zalvilix.Session;
import params.RequestParams;
import sync.Guard;
import values.NamedValue;
import values.ValueProviders;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
    /**
     * Only a == 0 takes the SurfaceRequest path; every other value goes to InternalImageProcessor.
     */
    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                return SurfaceRequest.c((AtomicReference) target, (String) payload, completer);
            default:
                return InternalImageProcessor.a((InternalImageProcessor) target, (ImageProcessor.Request) payload, completer);
        }
    }

    /**
     * Ignores a: b and c are always cast as the embedding callback and EmbeddingCompat.
     */
    @Override
    public void accept(Object obj) {
        EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) target, (EmbeddingCompat) payload, (List) obj);
    }

    /**
     * Ignores a and loads through the session's store with c as the request parameters.
     */
    @Override
    public Object execute() {
        return ((Session) target).store.load((RequestParams) payload);
    }

    /**
     * Only a == 4 gets a trace section; every other value builds a NamedValue from the component's
     * Context.
     */
    @Override
    public Object invoke(ComponentContainer componentContainer) {
        switch (kind) {
            case 4:
                String str = (String) payload;
                Component component = (Component) target;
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
                return new NamedValue((String) payload, ((ValueProviders.ProviderFactory) target).create(componentContainer.get(Context.class)));
        }
    }

    @Override
    public boolean onOptionMatched(Config.Option option) {
        return RequestOptionConfig.Builder.a((RequestOptionConfig.Builder) target, (Config) payload, option);
    }

// session 6: cases 7, 8, 9 and the default (batch-edit close info) of the PositiveCallback switch: nothing constructs them.
import android.webkit.JsResult;
import app.ui.callbacks.ErrorHandlingCallBack;
import app.ui.callbacks.OpenStreamDialog;
import app.ui.callbacks.WithdrawCallBack;
import trade.event.OrderEvent;
import app.util.ActivityStackManager;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.web.BaseWebFragment;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.trade.view.PositionsCloseInfoActivity;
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
