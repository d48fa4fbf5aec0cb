/*
 * Builds a non-cancelable "failed, try again" dialog and starts a session login at once.
 * RetryDialogCallBack uses the login result to close the dialog or show the error in it. The
 * dialog is shown only if the activity is still usable. An ApiObservable wrapping the dialog is
 * returned to the caller.
 */
package com.zalnotix.module.core.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.listener.ClickListener;
import locator.ServiceLocator2;
import rx.ApiObservable;
import app.util.ViewUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import app.action.SessionLoader;

public final class RetryDialog extends Dialog {
    public static final int DEFAULT_FLAG = 0;
    public TextView contentView;
    public TextView titleView;
    public IUserProvider userProvider;
    public ITradeProvider tradeProvider;

    public static ApiObservable showRetryDialog(FragmentActivity activity) {
        RetryDialog dialog = new RetryDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_buttons_center);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // Width is five sixths of the screen's short side, in integer math. For example, 1080
            // gives 5400 / 6 = 900 px. Multiplying first keeps the fraction from truncating 5 / 6
            // to zero.
            int screenWidth = ViewUtils.getScreenShortSide();
            int windowWidth = screenWidth * 5 / 6;
            dialogWindow.setGravity(Gravity.CENTER);
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // lp is the window's own attribute object, so the width written here applies when the
            // dialog shows.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = windowWidth;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.onWindowAttributesChanged(lp);
            dialog.setCanceledOnTouchOutside(false);
        }

        // config view.
        dialog.userProvider = ServiceLocator2.getInstance().userProvider;
        dialog.tradeProvider = ServiceLocator2.getInstance().tradeProvider;
        dialog.titleView = dialog.findViewById(R.id.tvTitle);
        dialog.contentView = dialog.findViewById(R.id.tvCenterContent);
        // The title starts hidden; RetryDialogCallBack shows it only when an error message yields
        // a non-empty first part.
        dialog.titleView.setVisibility(View.GONE);
        dialog.contentView.setVisibility(View.VISIBLE);
        dialog.contentView.setText(R.string.msg_get_fail_try_again);
        TextView bottomBtn = dialog.findViewById(R.id.tvCommit);
        bottomBtn.setText(R.string.all_retry);
        bottomBtn.setOnClickListener(new ClickListener(dialog, 13));
        // Request the data, the callback updates or closes the dialog
        SessionLoader.login(dialog.userProvider.isLoggedIn(), new RetryDialogCallBack(dialog));
        // The login is already running even if the activity is finishing and the dialog never
        // shows. On success the callback dismisses only a dialog that is showing.
        if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            dialog.show();
        }

        // return Observable
        return ApiObservable.create(new androidx.camera.core.impl.q_2(dialog, 15));
    }

    /**
     * showRetryDialog does all the setup, so an instance built directly has no views or providers
     * bound.
     */
    public RetryDialog(Context context) {
        super(context);
    }
}
