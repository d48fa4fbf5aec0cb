/*
 * A CallBack that, for kind 0, casts its target to StartUpForwardCallBack and hands it the result
 * as BaseInfo. Any other kind ignores the result.
 */
package app.action;


import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.utils.SetAPPUtil;


public final class OpenPositionCallback extends CallBack {

    /**
     * Kind 0 expects a StartUpForwardCallBack target (the other kind, of another version, is in
     * OpenPositionCallbackOtherCases).
     */
    public final int kind;
    public final Object target;

    /**
     * The target type is not checked here. A kind-0 instance built with another type fails only
     * when complete runs.
     */
    public OpenPositionCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void complete(Object result) {
        switch (this.kind) {
            case 0:
                ((SetAPPUtil.Companion.StartUpForwardCallBack) this.target).complete((BaseInfo) result);
                break;
        }
    }
}
