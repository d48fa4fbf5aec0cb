// Stand-in for NewbieGuide (com.app.hubert.guide): shows a guide's pages over an activity, once per label.
package com.app.hubert.guide.core;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;

import java.util.List;

public class Controller {
    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final int showCounts;
    private final OnGuideChangedListener listener;
    private final List<GuidePage> pages;
    private final SharedPreferences sp;
    private GuideLayout current;
    private int index = -1;
    private boolean isShowing;

    Controller(Builder builder) {
        this.activity = builder.activity;
        this.label = builder.label;
        this.alwaysShow = builder.alwaysShow;
        this.showCounts = builder.showCounts;
        this.listener = builder.listener;
        this.pages = builder.pages;
        this.sp = activity.getSharedPreferences("NewbieGuide", Activity.MODE_PRIVATE);
    }

    /** Shows the first page unless the guide has been shown its number of times already. */
    public void show() {
        int count = sp.getInt(label, 0);
        // With no pages, this stub returns quietly; NewbieGuide instead throws an
        // IllegalStateException from the posted show.
        if ((!alwaysShow && count >= showCounts) || isShowing || pages.isEmpty()) {
            return;
        }
        isShowing = true;
        View content = activity.findViewById(android.R.id.content);
        content.post(() -> {
            sp.edit().putInt(label, count + 1).apply();
            if (listener != null) {
                listener.onShowed(this);
            }
            showPage(0);
        });
    }

    public void showPage(int position) {
        // An out-of-range position ends the guide in this stub, whereas NewbieGuide's showPage
        // throws an InvalidParameterException for it.
        if (position < 0 || position >= pages.size()) {
            remove();
            return;
        }
        if (current != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        index = position;
        current = new GuideLayout(activity, pages.get(position), this);
        FrameLayout content = activity.findViewById(android.R.id.content);
        content.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showNextPage() {
        showPage(index + 1);
    }

    public void remove() {
        if (current != null && current.getParent() != null) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
        if (isShowing) {
            isShowing = false;
            if (listener != null) {
                listener.onRemoved(this);
            }
        }
    }
}
