/*
 * Supplies a ViewSwitcher with its child views: each makeView call returns a new, unstyled
 * TextView built on the stored context.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * desc:
 * 为ViewSwitcher创建TextView
 */
public final class TextViewFactory implements ViewSwitcher.ViewFactory {

    /**
     * Context used for every TextView this factory creates.
     */
    public final Context context;

    public TextViewFactory(Context context) {
        this.context = context;
    }


    @Override
    public final View makeView() {
        int i = SwipeTextView.INITIAL_STATE;
        return new TextView(context);
    }
}
