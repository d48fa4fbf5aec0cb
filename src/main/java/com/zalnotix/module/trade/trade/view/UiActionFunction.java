/*
 * Kotlin two-argument callback whose action depends on type, with target holding the object it
 * acts on. Type 1 takes a url and a flag from SymbolPortraitFragment and opens either the trade
 * operation dialog or a web page. Type 2 logs analytics for a link tapped in a notification web
 * page and then routes it. Any other type saves a shared bitmap to a file and uploads it. Every
 * branch returns Unit.
 */
package com.zalnotix.module.trade.trade.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.action.SocialShareHelper;
import kotlin.Unit;
import app.dialog.MultiActionListener;
import network.ServiceFactory;
import app.listeners.CallbackDispatcher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.network.UploadApi;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import app.util.UriPathUtils;
import com.ft.sdk.garble.utils.TrackLog;
import kotlin.text.StringsKt;
import com.zalnotix.module.base.ui.activity.SuperActivity;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.manager.PageRouteManager2;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.core.web.NotificationWebFragment;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.core.widgets.SharesView;
import com.zalnotix.module.trade.apiencrypty.ApiDispatchFunction;
import com.zalnotix.module.trade.dialog.TradeOperationDialogFragment;
import com.zalnotix.module.user.login.presenter.PresenterCallback;

import java.io.File;

import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;


public final class UiActionFunction implements Function2 {

    public final int type;

    public final Object target;

    public UiActionFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (type) {
            case 1 -> {
                SymbolPortraitFragment fragment = (SymbolPortraitFragment) target;
                String url = (String) arg0;
                // true opens the trade dialog with url as its argument. false opens url as a web page.
                boolean showDialog = (Boolean) arg1;
                // The impression load runs on every call, before either branch. When the dialog
                // opens, it runs again on dismiss.
                fragment.loadOperationImpressionOnly();
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    if (showDialog) {
                        // The flag stays true while the dialog is open; the type 0
                        // DismissDispatcher resets it and reloads the impression on dismiss.
                        AppState.isKycRequired = true;
                        DismissDispatcher dismissListener = new DismissDispatcher(fragment, 0);
                        // Only a SuperActivity gets the dialog, which is shown through its support
                        // fragment manager under a fixed tag.
                        if (activity instanceof SuperActivity) {
                            TradeOperationDialogFragment instance = TradeOperationDialogFragment.Companion.getInstance(url,
                                    false);
                            instance.setOnDismissListener(dismissListener);
                            UiUtils.showDialogForced(instance,
                                    ((SuperActivity) activity).getSupportFragmentManager(),
                                    "TradeOperationDialogFragment");
                        }
                    } else {
                        WebActivity.Companion.startActivity(activity, url);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2 -> {
                NotificationWebFragment fragment = (NotificationWebFragment) target;
                String url = (String) arg0;
                TrackLog.d("webView", "openNativePage->" + url);
                // Failure notifications are told apart by type, ignoring case; other or null types
                // log no click event.
                String operationType = fragment.getNotifyType();
                if (operationType != null) {
                    if (operationType.equalsIgnoreCase("OPERATION_CERT_FAILED")) {
                        AnalyticsTracker.trackEvent("Click_Notification_KYCFailed");
                    } else if (operationType.equalsIgnoreCase("OPERATION_BANK_FAILED")) {
                        AnalyticsTracker.trackEvent("Click_Notification_BankFailed");
                    }
                }
                // A url containing deposit_page marks the push message source and logs a deposit
                // entry before navigation.
                if (url != null && url.length() != 0 && StringsKt.contains(url, "deposit_page", false)) {
                    AppState.pushMessageId = "deposit_verified_notification";
                    AnalyticsTracker.trackDepositEntrance("information");
                }
                // Runs even when url is null or empty.
                PageRouteManager2.Companion.getInstance()
                        .navigateWithSource(fragment.getActivity(), url, "notification", "notification_detail_page");
                return Unit.INSTANCE;
            }
            default -> {
                // In this branch, arg0 is the activity and arg1 the bitmap to share.
                SharesView view = (SharesView) target;
                Activity activity = (Activity) arg0;
                Bitmap bitmap = (Bitmap) arg1;
                // The bitmap is saved under a name carrying the current time in milliseconds, and
                // the saved location is turned into a file path.
                String filePath = UriPathUtils.getFilePath(activity,
                        SocialShareHelper.saveBitmapForSharing(activity, bitmap, "zalo_" + System.currentTimeMillis()));
                Unit result;
                // An empty path means nothing usable was saved, so no upload is made.
                if (TextUtils.isEmpty(filePath)) {
                    result = Unit.INSTANCE;
                } else {
                    File file = new File(filePath);
                    // The file is sent as a multipart part named file, with its own file name and
                    // an image media type.
                    RequestBody body = RequestBody.create(MediaType.Companion.parse("image/*"), file);
                    String name = file.getName();
                    MultipartBody.Part part = MultipartBody.Part.Companion.createFormData("file", name, body);
                    // The upload runs on the IO scheduler, and its result is delivered on the main
                    // thread, where both handlers run.
                    Observable request = ServiceFactory.INSTANCE.create(UploadApi.class).uploadImage(part)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    PresenterCallback callback = new PresenterCallback(5, activity, view);
                    CallbackDispatcher onSuccess = new CallbackDispatcher(callback, 6);
                    ApiDispatchFunction errorHandler = new ApiDispatchFunction(3);
                    // Success goes to a dispatcher wrapping a PresenterCallback that holds the
                    // activity and view; errors go to ApiDispatchFunction type 3.
                    request.subscribe(onSuccess, new MultiActionListener(errorHandler, 2));
                    result = Unit.INSTANCE;
                }
                return result;
            }
        }
    }
}
