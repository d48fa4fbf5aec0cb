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

    public OpenPositionCallback(Object obj, int i) {
        super();
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void complete(Object obj) {
        switch (this.kind) {
            case 0:
                ((SetAPPUtil.Companion.StartUpForwardCallBack) this.target).complete((BaseInfo) obj);
                break;
        }
    }
}
