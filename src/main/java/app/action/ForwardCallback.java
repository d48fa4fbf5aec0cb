/*
 * A CallBack that casts each result to BaseInfo and forwards it to the wrapped callback.
 */
package app.action;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

public final class ForwardCallback extends CallBack {

    public final CallBack wrapped;

    public ForwardCallback(CallBack cb) {
        super();
        this.wrapped = cb;
    }

    @Override
    public final void complete(Object object) {
        BaseInfo info = (BaseInfo) object;
        wrapped.complete(info);
    }
}
