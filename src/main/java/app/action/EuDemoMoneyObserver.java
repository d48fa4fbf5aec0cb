/*
 * Observer for the request behind the EU demo money dialog. It holds the dialog, its binding, the
 * host activity and a state counter from its creator, and it either closes the dialog or redraws
 * it through DialogHelper.bindEuDemoState.
 */
package app.action;

import android.app.Activity;
import android.app.Dialog;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.databinding.DialogBottomEuDemoMoneyBinding;
import com.zalnotix.module.core.provider.IUserProvider;

import java.util.concurrent.atomic.AtomicInteger;

import app.util.KeyValueStore;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import locator.ServiceLocator2;

/**
 * Handles the result of the request behind the EU demo money bottom dialog. Success and error end
 * the same way: the dialog closes when skipLoginCheck is set or isSmsVerified() is true,
 * otherwise state moves to 2 and the dialog is rebound.
 */
public final class EuDemoMoneyObserver implements SingleObserver<BaseInfo> {

    /**
     * Preference key that is written as true only after a successful response. An error leaves it
     * unchanged.
     */
    public final String key;
    public final boolean skipLoginCheck;
    public final Dialog dialog;
    /**
     * The creator shares this counter, so code that holds the same instance sees the value 2
     * written here.
     */
    public final AtomicInteger state;
    public final Activity activity;
    public final DialogBottomEuDemoMoneyBinding binding;

    public EuDemoMoneyObserver(String key, boolean skipLoginCheck, Dialog dialog, AtomicInteger state, Activity activity, DialogBottomEuDemoMoneyBinding binding) {
        this.key = key;
        this.skipLoginCheck = skipLoginCheck;
        this.dialog = dialog;
        this.state = state;
        this.activity = activity;
        this.binding = binding;
    }

    /**
     * The Disposable is not kept, so this observer never cancels the request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        e.getMessage();
        if (skipLoginCheck || (ServiceLocator2.getInstance().userProvider).isSmsVerified()) {
            dialog.dismiss();
        } else {
            state.set(2);
            DialogHelper.bindEuDemoState(activity, state.get(), binding, false);
        }
    }

    @Override
    public void onSuccess(BaseInfo r) {
        r.isSuccessful();

        // The flag is stored before the login check, so it is set whether the dialog closes or is
        // rebound.
        KeyValueStore.putBoolean(key, true, false);

        boolean isLogin = (ServiceLocator2.getInstance().userProvider).isSmsVerified();
        if (skipLoginCheck || isLogin) {
            dialog.dismiss();
        } else {
            state.set(2);
            DialogHelper.bindEuDemoState(activity, state.get(), binding, false);
        }
    }
}
