/*
 * Runs one of two UI actions selected by type, casting target and argument to the types that case
 * needs. Type 7 shifts the last tab of a CommonNavigator to the left, and type 10 submits a
 * feedback string through a dialog's user provider.
 */
package app.dispatch;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;


import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.trade.view.TradeMarketFragment;


import app.util.ViewUtils;
import app.ui.callbacks.OpenStreamDialog;
import app.ui.callbacks.SwitchAccountCallBack;


import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public final class TaskRunnable implements Runnable {
    /**
     * Values 7 and 10 select a case; other values do nothing (the other version's cases are in
     * TaskRunnableOtherCases.java, not built).
     */
    public final int type;
    /**
     * Cast in run to the type the selected case expects; an object of the wrong type throws
     * ClassCastException there.
     */
    public final Object target;
    public final Object argument;

    public TaskRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i;
        switch (type) {
            case 7:
                CommonNavigator navigator = (CommonNavigator) target;
                // Index of the last tab, e.g. 4 titles give 3. With no titles, or a null
                // container, frameLayout is null and the next line throws.
                int childCount = ((TradeMarketFragment)argument).getTabTitles().size() - 1;
                ViewGroup titleContainer = navigator.getTitleContainer();
                FrameLayout frameLayout = (FrameLayout) (titleContainer != null ? titleContainer.getChildAt(childCount) : null);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                // The negative margin, base16dp converted to pixels, pulls the last tab left so it
                // overlaps its neighbour by that width.
                layoutParams.leftMargin = - ViewUtils.dimenToPixelSize(R.dimen.base16dp);
                frameLayout.setLayoutParams(layoutParams);
                break;
            case 10:
                OpenStreamDialog thisObject = (OpenStreamDialog)target;
                // The argument must be a String. The callback is given the dialog so the result is
                // handled in its context.
                thisObject.userProvider.submitFeedback((String)argument, new SwitchAccountCallBack(thisObject));
                break;

        }
    }
}
