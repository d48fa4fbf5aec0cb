/*
 * Wraps a Boolean result callback so that a successful calendar action also shows a toast. invoke
 * first forwards the result to the stored function. Then, only when the result is true, it shows
 * the calendar_revoke text if the flag is set, or the added_to_calendar text otherwise.
 */
package com.zalnotix.module.trade.gpt.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.R;

import java.util.List;

import app.util.ToastUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class GptResultInvoker implements Function1 {
    public final int kind;
    public final Object source;
    public final Object extra;
    public final boolean flag;

    public GptResultInvoker(GptResultPresenter gptResultPresenter, List list, boolean flag) {
        this.kind = 0;
        this.source = gptResultPresenter;
        this.extra = list;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            default: {
                Function1 function1 = (Function1) this.source;
                Activity activity = (Activity) this.extra;
                Boolean isSuccess = (Boolean) object;
                function1.invoke(isSuccess);
                // A false result gets no toast, although the wrapped callback has already received
                // it.
                if (isSuccess) {
                    if (this.flag) {
                        ToastUtils.show(((FragmentActivity) activity).getString(R.string.calendar_revoke));
                    } else {
                        ToastUtils.show(((FragmentActivity) activity).getString(R.string.added_to_calendar));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The function and the activity must be a Function1 and a FragmentActivity, because invoke
     * casts them to those types to forward the result and to load the toast text.
     */
    public GptResultInvoker(Function1 function1, boolean flag, Activity activity) {
        this.kind = 1;
        this.source = function1;
        this.flag = flag;
        this.extra = activity;
    }
}
