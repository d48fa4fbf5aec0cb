/*
 * Base for full-screen pop-up dialogs. The constructor sets the subclass layout, then runs
 * initViews and bindListeners in that order, so views must be found before listeners are wired.
 * openLink routes a link to a web page or the in-app router, records the click, and always
 * dismisses, while show() stretches the window over the whole screen.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;

import androidx.annotation.LayoutRes;
import androidx.core.util.Pair;

import analytics.EventTracker;

import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.web.WebActivity;

public abstract class BaseOperatorDialog extends Dialog {

    /**
     * initViews and bindListeners run inside super(), before subclass field initializers, so a
     * field given an initializer would overwrite what initViews assigned.
     */
    public BaseOperatorDialog(Activity context) {
        super(context);
        setContentView(getLayoutId());
        initViews();
        bindListeners();
        setOnKeyListener(new BackKeyListener());

    }

    @LayoutRes
    public abstract int getLayoutId();
    public abstract void initViews();
    public abstract void bindListeners();

    /**
     * A null or empty actionValue skips navigation and tracking, but the dialog is still
     * dismissed.
     */
    public final void openLink(String actionValue, String currentType, String event, boolean newTask) {
        if (!TextUtils.isEmpty(actionValue)) {
            if (URLUtil.isValidUrl(actionValue)) {
                EventTracker.trackAdvertiseClick(0, "pop", event, "link", actionValue, currentType, "open");
                WebActivity.Companion.startActivity(getContext(), actionValue, newTask);
            } else {
                // The router needs an Activity, taken from the context directly or from a
                // wrapper's base context; with neither, nothing is opened or tracked.
                Activity activity = null;
                if (getContext() instanceof Activity) {
                    activity = (Activity) getContext();
                } else if (getContext() instanceof ContextWrapper) {
                    ContextWrapper contextWrapper = (ContextWrapper) getContext();
                    activity = (Activity) contextWrapper.getBaseContext();
                }
                if (activity != null) {
                    Pair result =
                            PageRouteManager2.Companion.getInstance().navigateWithSource(activity, actionValue, "", "");
                    if (result != null) {
                        // The Boolean in the pair selects the tracked label, true giving "app" and
                        // false "link".
                        EventTracker.trackAdvertiseClick(0, "pop", event, ((Boolean) result.second).booleanValue() ? "app" : "link", actionValue, currentType, "open");
                    }
                }
            }
        }
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {

            // Window attributes are changed after super.show(), when the window is already set up.
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setCanceledOnTouchOutside(false);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        }
    }
}
