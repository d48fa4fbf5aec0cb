package com.ixrerex.defaultui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixrerex.defaultui.view.LoadingView;

/**
 * Switches the loading view to the progress state once the animation ends, unless an error is pending.
 */
public final class c_2 extends AnimatorListenerAdapter {
    public final IxrerexActivity a;

    public c_2(IxrerexActivity activity) {
        this.a = activity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        LoadingView loadingView;
        // Skipped while an error is set, so the progress state never replaces a pending error; a
        // null loading view is also skipped.
        if (this.a.error == null && (loadingView = this.a.loadingView) != null) {
            loadingView.update(new LoadingView.State(LoadingView.ViewState.PROGRESS, this.a.getString(R.string.ixrerex_loading_title), null, 0, null, false));
        }
    }
}
