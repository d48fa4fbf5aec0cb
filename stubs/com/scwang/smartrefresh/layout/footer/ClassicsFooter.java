// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): a text footer that shows the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * This footer shows text only; the library's footer also draws an arrow and a progress spinner
 * beside its text.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    private int finishDuration = 400;
    private boolean noMoreData;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setText("Pull up to load more");
    }

    public ClassicsFooter setFinishDuration(int delay) {
        finishDuration = delay;
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        if (noMoreData) {
            return;
        }
        if (newState == RefreshState.Loading) {
            setText("Loading...");
        } else if (newState == RefreshState.ReleaseToLoad) {
            setText("Release to load more");
        } else if (newState == RefreshState.None || newState == RefreshState.PullUpToLoad) {
            setText("Pull up to load more");
        }
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            setText(success ? "Load finished" : "Load failed");
        }
        return finishDuration;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        setText(noMoreData ? "No more data" : "Pull up to load more");
    }
}
