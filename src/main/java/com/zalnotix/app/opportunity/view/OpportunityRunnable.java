/*
 * Wraps an Action as a Runnable so it can be posted for later execution. Type 0 invokes the action
 * directly; type 1 and every other value hand it to static helpers instead.
 */
package com.zalnotix.app.opportunity.view;

import com.ixrevan.sns.internal.features.presentation.prooface.utils.c_2$a;

import function.Action;

public final class OpportunityRunnable implements Runnable {
    public final int type;
    public final Action callback;

    public OpportunityRunnable(int type, Action callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Action action = this.callback;
        // The helpers in the other cases receive the action itself, not its result.
        switch (this.type) {
            case 0:
                OpportunityFragment.Companion companion = OpportunityFragment.COMPANION;
                action.invoke();
                return;
            case 1:
                c_2$a.a(action);
                return;
            default:
                com.ixrevan.sns.internal.util.camera.c_2$a.c(action);
                return;
        }
    }
}
