/*
 * Kotlin single-argument callback whose behaviour depends on which constructor built it. The
 * invoke argument is ignored in both cases. Kind 0 returns one of a number input view's continuous
 * step counts, and kind 1 uploads a network detection log.
 */
package com.zalnotix.module.trade.widgets;

import com.zalnotix.module.user.setting.security.view.NetworkDetectionActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MiNumberInputLambda implements Function1 {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public MiNumberInputLambda(MiNumberInputView miNumberInputView, boolean flag) {
        kind = 0;
        this.flag = flag;
        target = miNumberInputView;
    }

    public MiNumberInputLambda(NetworkDetectionActivity networkDetectionActivity, boolean flag) {
        kind = 1;
        target = networkDetectionActivity;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                MiNumberInputView miNumberInputView = (MiNumberInputView) target;
                // A true flag selects the add count and a false flag selects the reduce count.
                return flag ? miNumberInputView.getContinueAddCount() : miNumberInputView.getContinueReduceCount();
            }
            default: {
                NetworkDetectionActivity networkDetectionActivity = (NetworkDetectionActivity) target;
                File logFile = networkDetectionActivity.getFileStreamPath(networkDetectionActivity.getLogFileName());
                // When the log file does not exist, the upload is skipped; Unit is returned either
                // way.
                if (logFile.exists()) {
                    networkDetectionActivity.presenterHelper.presenter.uploadNetworkLog(flag, logFile);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
