/*
 * Groups several unrelated deferred actions into one Runnable. The constructor stores a target
 * object and an integer type, and run casts the target to the class that type expects and performs
 * one step on it. These steps clear a background, post a tab event on EventBus, invoke a Kotlin
 * callback, notify a scroll view, store the notch height, scroll a screen to the bottom, show a
 * view or start an animation proxy. A wrong target class fails with ClassCastException only when
 * run executes, not at construction.
 */
package app.dispatch;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.NotchUtils;
import com.zalnotix.app.databinding.FragmentHomeMarketBinding;
import com.zalnotix.app.home.view.MarketContentFragment;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.widgets.ObservableNestedScrollView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.ActivityEditPendingOrderBinding;
import com.zalnotix.module.trade.databinding.ActivityOpenPositionBinding;
import com.zalnotix.module.trade.databinding.ActivityUpdatePositionsBinding;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;

import app.action.WebUrls;

import org.greenrobot.eventbus.EventBus;

import event.EventMessage;

import kotlin.jvm.functions.Function0;



import java.util.ArrayList;

import ixrerex.defaultui.PostingAnimationProxy;





/**
 * Runs one of several small tasks on the target object; {@link #type} selects the task.
 */
public final class RunnableTask implements Runnable {
    /**
     * Selects the branch in run; only 14 to 18, 20 to 23 and 27 have one.
     */
    public final int type;
    /**
     * Its runtime class must match the type: fragment, String, Function0, scroll view, activity,
     * FrameLayout or animation proxy.
     */
    public final Object target;

    /**
     * Takes the target first and the type second, the reverse of the field order.
     */
    public RunnableTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        // Types with no branch here do nothing (the other version's tasks are in
        // RunnableTaskOtherCases.java, not built).
        Object target = this.target;
        switch (this.type) {
            case 14:
                MarketContentFragment marketContentFragment = (MarketContentFragment) target;
                FragmentHomeMarketBinding fragmentHomeMarketBinding = marketContentFragment.binding;
                // A null binding skips the change; otherwise the row background becomes
                // transparent, with the color resolved through the fragment's activity.
                if (fragmentHomeMarketBinding != null) {
                    fragmentHomeMarketBinding.clSymbol2.setBackgroundColor(ContextCompat.getColor(marketContentFragment.activity, android.R.color.transparent));
                    return;
                }
                return;
            case 15:
                // Reads the "tab" query parameter of the target URL string and posts it as the
                // message of an EventMessage with type 3 and param1 2 on the default EventBus.
                String queryParam = WebUrls.getQueryParam((String) target, "tab");
                EventMessage eventMessage = new EventMessage();
                eventMessage.type = 3;
                eventMessage.param1 = 2;
                eventMessage.message = queryParam;
                EventBus.getDefault().post(eventMessage);
                return;
            case 16:
                ((Function0) target).invoke();
                return;
            case 17:
                ObservableNestedScrollView.notifyIdle((ObservableNestedScrollView) target);
                return;
            case 18:
                MainActivity mainActivity = (MainActivity) target;
                MainActivity.Companion companion5 = MainActivity.Companion;
                // getClass throws NullPointerException on a null activity before the notch height
                // is read; its result is not used.
                mainActivity.getClass();
                // The height goes into the static AppState.pendingCount, so any code that reads
                // that field sees it.
                AppState.pendingCount = NotchUtils.getNotchHeight(mainActivity);
                return;
            case 20:
                ActivityEditPendingOrderBinding activityEditPendingOrderBinding = ((EditPendingOrderActivity) target).binding;
                ScrollView scrollView;
                if (activityEditPendingOrderBinding == null || (scrollView = activityEditPendingOrderBinding.scrollView) == null) {
                    return;
                }
                // View.FOCUS_DOWN scrolls the view to the bottom; a missing binding or
                // scroll view means the screen is gone and nothing happens.
                scrollView.fullScroll(View.FOCUS_DOWN);
                return;
            case 21:
                OpenPositionActivity openPositionActivity = (OpenPositionActivity) target;
                OpenPositionActivity.Companion companion3 = OpenPositionActivity.Companion;
                ActivityOpenPositionBinding activityOpenPositionBinding = (ActivityOpenPositionBinding) openPositionActivity.binding;
                ScrollView scrollView2;
                // Same pattern as type 20: a missing binding or scroll view skips the scroll.
                if (activityOpenPositionBinding == null || (scrollView2 = activityOpenPositionBinding.svScroll) == null) {
                    return;
                }
                scrollView2.fullScroll(View.FOCUS_DOWN);
                return;
            case 22:
                FrameLayout frameLayout = (FrameLayout) target;
                UpdatePositionsActivity.Companion companion4 = UpdatePositionsActivity.Companion;
                frameLayout.setVisibility(View.VISIBLE);
                return;
            case 23:
                ActivityUpdatePositionsBinding activityUpdatePositionsBinding = ((UpdatePositionsActivity) target).binding;
                ScrollView scrollView3;
                // Same pattern as types 20 and 21, applied to the update-positions screen's scroll
                // view.
                if (activityUpdatePositionsBinding == null || (scrollView3 = activityUpdatePositionsBinding.svScroll) == null) {
                    return;
                }
                scrollView3.fullScroll(View.FOCUS_DOWN);
                return;
            case 27:
                PostingAnimationProxy.startDelegate((PostingAnimationProxy) target);
                return;
        }
    }
}
