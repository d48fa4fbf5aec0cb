/*
 * On subscribe, wraps the emitter in SetAPPUtil's CompleteForwardCallBack and passes it, with the
 * login flag fixed at construction, to SessionLoader.login.
 */
package app.action;

import com.zalnotix.module.core.utils.SetAPPUtil;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public final class SetAppSubscriber implements ObservableOnSubscribe {

    public final boolean login;

    public SetAppSubscriber(boolean isLogin) {
        this.login = isLogin;
    }

    @Override
    public void subscribe(ObservableEmitter emitter){
        SetAPPUtil.Companion.CompleteForwardCallBack callBack = new SetAPPUtil.Companion.CompleteForwardCallBack(emitter);
        SessionLoader.login(login,callBack);
    }

}
