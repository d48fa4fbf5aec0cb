/*
 * WebChromeClient that routes a WebViewFragment's browser callbacks into native UI. Progress goes
 * to the fragment's progress bar and titles to its title bar. Fullscreen video goes into a
 * placeholder added to the window's decor view, and file inputs open a camera, gallery or file
 * picker. JS alert, confirm and prompt open app dialogs, and camera permission requests go through
 * RxPermissions. State is shared through fragment fields such as filePathCallback,
 * pendingRequestId, customView, placeholderLayout and the dialogs. onHideCustomView only undoes
 * what onShowCustomView stored.
 */
package app.web.bridge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.action.TextColorWatcher;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.gyf.immersionbar.ImmersionBar;
import app.util.ActivityStackManager;
import app.util.DialogHelper;
import app.util.ViewUtils;
import app.util.ToastUtils;
import com.ft.sdk.FTAutoTrack;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import com.zalnotix.easybridge.EasyBridgeWebChromeClient;
import com.zalnotix.easybridge.EasyBridgeWebView;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.web.WebViewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class WebViewChromeClient extends EasyBridgeWebChromeClient {
    public final WebViewFragment fragment;

    public WebViewChromeClient(WebViewFragment fragment, EasyBridgeWebView easyBridgeWebView) {
        super(easyBridgeWebView);
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // With no activity, or a finishing one, the update is dropped and the superclass is not
        // called either.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
            return;
        }

        fragment.progressBar.setProgress(newProgress);

        // The bar is set before the superclass handles the progress.
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles that look like URLs or paths are not shown
        if (title != null && !title.startsWith("http") && !Pattern.compile("/\\w+").matcher(title).find()) {
            if (fragment.titleBar == null) {
                return;
            }

            // Image file names: drop the extension and show underscores as spaces
            if (Pattern.compile("^.*\\.(jpg|jpeg|gif|png|webp).*$").matcher(title).matches()) {
                String[] split = title.split("\\.");
                // Only names with exactly one dot are trimmed: "my_photo.png" becomes "my photo",
                // while "a.b.png" keeps its dots and only has underscores replaced.
                title = split.length == 2 ? split[0] : title;
                title  = title.replace("_", " ");
            }

            fragment.titleBar.setTitleName(title);
        }
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String msg = consoleMessage.message();
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Only a live host activity gets the overlay; otherwise only the superclass sees the view
        // and nothing is stored for onHideCustomView.
        if (ActivityStackManager.isActivityAlive(fragment.hostActivity)) {
            // 修改ininview状态栏背景
            ImmersionBar.with(fragment.hostActivity).statusBarColorInt(Color.BLACK).init();
            FrameLayout decor = (FrameLayout) fragment.hostActivity.getWindow().getDecorView();
            fragment.placeholderLayout = new FrameLayout(fragment.hostActivity);
            // Both margins use the navigation bar height, so
            // the view is inset equally at top and bottom.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = ViewUtils.getNavigationBarHeight(fragment.hostActivity);
            layoutParams.bottomMargin = ViewUtils.getNavigationBarHeight(fragment.hostActivity);
            fragment.placeholderLayout.setLayoutParams(layoutParams);
            // customView and placeholderLayout are the state onHideCustomView needs to remove the
            // overlay.
            fragment.customView = view;
            fragment.placeholderLayout.addView(fragment.customView);
            // Added last to the decor view, so it is drawn above the fragment's own layout.
            decor.addView(fragment.placeholderLayout);
        }
    }

    @Override
    public final void onHideCustomView() {
        // Returns when show never stored a view, for example when the host activity was not alive.
        if (fragment.customView == null || fragment.placeholderLayout == null) {
            return;
        }

        // The custom view is detached first, then the placeholder is removed from the decor view
        // it was added to.
        fragment.placeholderLayout.removeView(fragment.customView);
        FrameLayout decor = (FrameLayout)fragment.getActivity().getWindow().getDecorView();
        decor.removeView(fragment.placeholderLayout);
        // 恢复statusBar
        ImmersionBar.with(fragment.hostActivity).statusBarColorInt(ContextCompat.getColor(fragment.getContext(), R.color.color_FFF6F8FA)).init();
        // Both fields are cleared so a second hide call returns early.
        fragment.placeholderLayout = null;
        fragment.customView = null;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Stored on the fragment so it outlives this call; the dismiss listener below answers it
        // when nothing was picked.
        fragment.filePathCallback = filePathCallback;
        // 无效
        fragment.pendingRequestId = -1;

        // The item order sets the mapping: index 0 is camera, 1 is gallery and 2 is file, matching
        // the which checks below.
        String[] items = new String[]{fragment.getString(R.string.web_camera), fragment.getString(R.string.web_gallery), fragment.getString(R.string.web_file)};
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setItems(items, (dialog, which) -> {
            FTAutoTrack.trackDialog(dialog, which);
            if (which == 0) {
                fragment.pendingRequestId = 0;
                // The camera flow continues in the fragment's onCameraPermission for each
                // permission result.
                new RxPermissions(fragment).requestEach(Manifest.permission.CAMERA).subscribe(fragment::onCameraPermission);
            } else if (which == 1) {
                fragment.pendingRequestId = 1;
                Intent chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
                chooseFile.setType("image/*");
                if (fragment.isForumPage) {
                    // Only forum pages allow picking several images at once.
                    chooseFile.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                }
                // The gallery uses request code 0 and the file picker code 2; the camera choice
                // starts no activity here.
                fragment.startActivityForResult(chooseFile, 0);
            } else if (which == 2) {
                String[] mimeTypes = {"image/*", "application/pdf", "video/*", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/vnd.ms-excel", "application/msword"};
                fragment.pendingRequestId = 2;
                Intent chooseFile2 = new Intent(Intent.ACTION_GET_CONTENT);
                // The type string lists the same MIME types joined by "|". EXTRA_MIME_TYPES
                // carries them as an array, and CATEGORY_OPENABLE limits results to openable
                // content.
                chooseFile2.setType("image/*|application/pdf|video/*|application/vnd.openxmlformats-officedocument.wordprocessingml.document|application/vnd.openxmlformats-officedocument.spreadsheetml.sheet|application/vnd.ms-excel|application/msword");
                chooseFile2.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                chooseFile2.addCategory(Intent.CATEGORY_OPENABLE);
                fragment.startActivityForResult(chooseFile2, 2);
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        });
        builder.setOnDismissListener(dialog -> {
            // Only while nothing was picked: the chooser gets null so it isn't left waiting, then
            // it is cleared so it's answered just once.
            if (fragment.pendingRequestId == -1 && fragment.filePathCallback != null) {
                fragment.filePathCallback.onReceiveValue(null);
                fragment.filePathCallback = null;
            }
        });
        builder.show();
        // true tells the WebView that this client will answer filePathCallback.
        return true;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // The dialog is stored on the fragment so the OK handler can dismiss it.
        fragment.tipDialog = DialogHelper.createSingleButtonDialog(fragment.getActivity(), fragment.getString(R.string.text_hint), message, fragment.getString(R.string.verify_ok_btn), () -> {
            // OK answers the page's alert and closes the dialog.
            jsResult.confirm();
            fragment.tipDialog.dismiss();
        });
        if (fragment.tipDialog != null) {
            fragment.tipDialog.show();
        }
        // true tells the WebView that the app shows the alert itself, so jsResult is answered from
        // the dialog.
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        fragment.rationaleDialog = DialogHelper.createCenterButtonsDialog(fragment.getActivity(), fragment.getString(R.string.text_hint),
                message,
                fragment.getString(R.string.all_cancel),
                fragment.getString(R.string.all_confirm),
                v -> {
                    // Both buttons share this listener: cancel answers the page with cancel(),
                    // commit with confirm(); either closes the dialog.
                    if (v.getId() == R.id.tvCancel) {
                        jsResult.cancel();
                    } else {
                        jsResult.confirm();
                    }
                    fragment.rationaleDialog.dismiss();
                });

        if (fragment.rationaleDialog != null) {
            fragment.rationaleDialog.show();
        }
        // Returning true keeps the page waiting until jsResult is cancelled or confirmed from the
        // dialog.
        return true;
    }

    @Override
    public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // getActivity() may be null for a detached fragment; then no dialog is built and nothing
        // is shown.
        FragmentActivity activity = fragment.getActivity();
        String cancel = fragment.getString(R.string.all_cancel);
        String ok = fragment.getString(R.string.all_confirm);
        Dialog jsPromptDialog = null;

        if (activity != null) {
            jsPromptDialog = new Dialog(activity, R.style.AlertDialogStyle); // 创建对话框对象
            View mOutView = LayoutInflater.from(activity).inflate(R.layout.dialog_buttons_center_input, null, false);
            jsPromptDialog.setContentView(mOutView); // 设置界面基于自定义布局化
            Window mWindow = jsPromptDialog.getWindow();
            if (mWindow != null) {
                // Width is four fifths of the screen's short side, so 1080 pixels gives 864;
                // height wraps the content.
                DialogHelper.applyWindowLayout(mWindow, Gravity.CENTER, jsPromptDialog, ViewUtils.getScreenShortSide() * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            EditText mInput = (EditText) mOutView.findViewById(R.id.etInput);
            TextView mTvCancel = (TextView) mOutView.findViewById(R.id.tvCancel);
            TextView mTvOK = (TextView) mOutView.findViewById(R.id.tvCommit);

            // The page's message becomes the input's hint, with a stock hint when it is empty.
            if (!TextUtils.isEmpty(message)) {
                mInput.setHint(message);
            } else {
                mInput.setHint(activity.getString(R.string.h5_prompt_input_hint));
            }

            if (!TextUtils.isEmpty(defaultValue)) {
                mInput.setText(defaultValue);
                // The cursor is placed after the prefilled default value.
                mInput.setSelection(defaultValue.length());
            }

            mTvCancel.setText(cancel);
            mTvOK.setText(ok);
            mInput.addTextChangedListener(new TextColorWatcher(mTvOK, activity));
            // Effectively final copies so the click lambdas can capture them.
            Dialog finalJsPromptDialog = jsPromptDialog;
            EditText finalInput = mInput;
            mTvCancel.setOnClickListener(v -> {
                FTAutoTrack.trackViewOnClick(v);
                result.cancel();
                finalJsPromptDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            mTvOK.setOnClickListener(v -> {
                FTAutoTrack.trackViewOnClick(v);
                // The typed text, possibly empty, is sent back as the prompt's value.
                result.confirm(finalInput.getText().toString());
                finalJsPromptDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Closing it with the back key or a touch outside cancels the page's prompt too.
            jsPromptDialog.setOnCancelListener(d -> result.cancel());

        }

        if (jsPromptDialog != null) {
            jsPromptDialog.show();
        }

        // true keeps the page's prompt pending until one of the dialog's answers runs.
        return true;
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onPermissionRequest(final PermissionRequest request) {
        List<String> permissions = new ArrayList<>();
        // Only a video-capture resource maps to a permission; audio and other resources add
        // nothing to the list.
        for (String res : request.getResources()) {
            if (res.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                permissions.add(Manifest.permission.CAMERA);
            }
        }
        // A request with no video capture, such as audio only, is denied at once.
        if (permissions.isEmpty()) {
            request.deny();
            return;
        }
        // 申请权限
        new RxPermissions(fragment)
                .requestEach(permissions.toArray(new String[0]))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.granted) {
                        // On grant, every resource the page asked for is granted, not only the
                        // camera.
                        request.grant(request.getResources());
                    } else if (result.shouldShowRequestPermissionRationale) {
                        ToastUtils.show(fragment.getString(R.string.tip_camera_permission_pay));
                        request.deny();
                    } else {
                        // The request is denied once the dialog closes, by either button (the
                        // camera can only be granted in the system settings).
                        app.action.DialogHelper.showCameraApplyDialogWithCallback(fragment.getActivity(), request::deny);
                    }
                });
    }
}
