/*
 * Wraps a stored tab index in a Runnable that passes it to TabNavigator.navigate when run, so
 * navigation can be queued for later execution.
 */
package com.zalnotix.module.user.mine.view;

import navigation.TabNavigator;

import org.json.JSONException;

public final class IntArgTask implements Runnable {
    public final int index;

    public IntArgTask(int index) {
        this.index = index;
    }

    @Override
    public final void run() {
        DemoFundsActivity.Companion companion = DemoFundsActivity.Companion;
        try {
            TabNavigator.navigate(index);
        } catch (JSONException e) {
            // A JSONException is only printed and not rethrown, so run still returns normally.
            e.printStackTrace();
        }
    }
}
