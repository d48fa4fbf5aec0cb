/*
 * Shows a dialog with two text actions inflated from a shared layout. Tapping the log-out text
 * only dismisses the dialog. Showing it sets a global dialog flag and adds the dialog only when no
 * fragment with the same tag exists yet.
 */
package com.zalnotix.module.trade.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.constants.AppConstants;
import com.zalnotix.module.trade.R;

/**
 * 类说明：释放休眠失败提示对话框，提供联系客服和退出登录选项。
 */
public class ReleaseDormantFailedDialog extends BasePositionDialog {

    public TextView tvContractService;
    public TextView tvLogOut;
    public final static int DEFAULT_CODE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_aml_check_failed;
    }

    @Override
    public final void initView(View view) {
        FTAutoTrack.trackViewOnClick(getClass(), view);
        // initListener dereferences these fields, so it needs initView to have run first.
        tvContractService = view.findViewById(R.id.tvContractService);
        tvLogOut = view.findViewById(R.id.tvLogOut);
    }

    @Override
    public final void initListener() {

        tvContractService.setOnClickListener(v -> {
        });

        tvLogOut.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        // Set before the duplicate check, so the flag becomes true even when the show is skipped.
        AppConstants.dialogShown = true;
        if (manager != null) {
            Fragment fragment = manager.findFragmentByTag(tag); //检查 FragmentManager 是否已经存在该 tag 对应的 Fragment
            // A second show with the same tag returns here, so only one copy is added.
            if (null != fragment) {
                return;
            }
        }
        // A null manager skips the tag check and goes straight to the base show.
        super.show(manager, tag);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getWindowHeight() {
        // The window height follows the inflated content instead of a fixed value.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }
}
