/*
 * Builds a centred retry dialog that cannot be cancelled and returns an Observable tied to its
 * dismissal. The factory sizes the window and fills the layout. It wires the retry button to
 * ViewClickDispatcher3 with code 20 and starts SessionLoader.login with a RequestCallback of type
 * 1 before showing.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalnotix.app.splash.view.DismissListener;
import androidx.fragment.app.FragmentActivity;

import app.action.RequestCallback;
import app.action.SessionLoader;
import io.reactivex.Observable;
import locator.ServiceLocator2;
import app.util.ViewUtils;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.user.dialog.ViewClickDispatcher3;

public final class RetryDialog extends Dialog {

    public IUserProvider userProvider;
    public ITradeProvider tradeProvider;

    public TextView tvTitle;
    public TextView tvContent;

    public RetryDialog(Context context) {
        super(context);
    }

    public static Observable showRetryDialog(FragmentActivity fragmentActivity) {
        final RetryDialog mDialog = new RetryDialog(fragmentActivity);
        // Back and touch-outside cancelling are both disabled, so the dialog closes only through
        // an explicit dismiss.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        mDialog.setContentView(R.layout.dialog_buttons_center);
        Window window = mDialog.getWindow();
        if (null != window) {
            // The width is five sixths of the screen's short side, so 1080 px gives 900 px. The
            // height wraps the content.
            int mWidth = ViewUtils.getScreenShortSide() * 5 / 6;
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = mWidth;
            wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mDialog.onWindowAttributesChanged(wl);
            mDialog.setCanceledOnTouchOutside(false);
        }
        mDialog.userProvider = ServiceLocator2.getInstance().userProvider;
        mDialog.tradeProvider = ServiceLocator2.getInstance().tradeProvider;
        mDialog.tvTitle = mDialog.findViewById(R.id.tvTitle);
        mDialog.tvContent = mDialog.findViewById(R.id.tvCenterContent);
        mDialog.tvTitle.setVisibility(View.GONE);
        mDialog.tvContent.setVisibility(View.VISIBLE);
        mDialog.tvContent.setText(R.string.msg_get_fail_try_again);
        TextView tvSure = mDialog.findViewById(R.id.tvCommit);
        tvSure.setText(R.string.all_retry);
        tvSure.setOnClickListener(new ViewClickDispatcher3(mDialog, 20));

        // The login request starts even when the activity is finishing and the dialog is never
        // shown.
        SessionLoader.login(mDialog.userProvider.isLoggedIn(), new RequestCallback(mDialog, 1));

        // Showing a dialog on a destroyed or finishing activity fails with a window error, so the
        // show is skipped in that case.
        if (fragmentActivity != null && !fragmentActivity.isDestroyed() && !fragmentActivity.isFinishing()) {
            mDialog.show();
        }
        // Nothing is emitted on subscribe: the emitter goes to the dialog's dismiss listener, which
        // emits true and completes when the dialog closes.
        return Observable.create(emitter -> mDialog.setOnDismissListener(new DismissListener(emitter, 2)));
    }
}
