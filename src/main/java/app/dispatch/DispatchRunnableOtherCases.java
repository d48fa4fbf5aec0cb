// dispatchResult(), the scratch value of case 15, and cases 0-13, 15-19, 21-23 and 26 of app.dispatch.DispatchRunnable from another version: nothing constructs them and they name what exists nowhere (R8 members of Facebook (AttributionIdentifiers.f, AppEventsLogger.b, GraphRequest.j, com.facebook.appevents.c_2, LoginButton.y, FetchedAppSettings.b/c), CameraX/camera-view, Adjust ActivityHandler, hCaptcha g, the ixrerex/SNS SDK copies (CountrySelectionFragment.U2, SupportedDocumentsFragment.U2, SNSApplicantDataSelectionCountryFieldView.c), pending.PendingResult, results.ResultFuture, futures CallableFuture, auth.install.SettingsStore, holders.ListHolder, OrderTabView.DEFAULT_INDEX); moved out unchanged so that DispatchRunnable compiles. Not built.
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.appcompat.widget.SearchView;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.core.content.res.ResourcesCompat;
import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustPlayStoreSubscription;
import com.adjust.sdk.OnIsEnabledListener;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.Logger;
import com.facebook.login.LoginLogger;
import com.facebook.login.widget.LoginButton;
import com.hcaptcha.sdk.HCaptchaException;
import com.ixrerex.commons.camera.renderer.CameraRenderer;
import com.ixrerex.commons.camera.renderer.opengl.ShaderProvider;
import com.ixrerex.defaultui.view.CountrySelectionFragment;
import com.ixrerex.defaultui.view.SupportedDocumentsFragment;
import com.zalnotix.module.trade.databinding.WidgetOrdersTitleBinding;
import com.zalnotix.module.trade.widgets.OrderTabView;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;
import futures.CallableFuture;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import app.util.ViewUtils;
import org.json.JSONException;
import org.json.JSONObject;
    /**
     * Runs the null check and the chosen add under pendingResult's monitor, so code locking the
     * same object cannot change values between the two steps. resultFuture.get() is called only on
     * the direct-add path, while the lock is held.
     */
    private final void dispatchResult() {
        pending.PendingResult pendingResult = (pending.PendingResult) target;
        results.ResultFuture resultFuture = (results.ResultFuture) argument;
        synchronized (pendingResult) {
            // Before the values are available the provider is queued, afterwards its value is added directly.
            if (pendingResult.values == null) {
                pendingResult.pendingProviders.add(resultFuture);
            } else {
                pendingResult.values.add(resultFuture.get());
            }
        }
    }

        /**
         * Scratch value for case 15: it holds the offset and then the width in turn, and its
         * initial 0 is the offset of tab 0.
         */
        int size = 0;
            /**
             * Case 0 reports an app install. For example, applicationId "123" reads the key
             * "123ping" from the preferences file com.facebook.sdk.attributionTracking and builds
             * a POST to "123/activities" from the install event JSON. A JSONException becomes a
             * FacebookException, which the Exception catch below absorbs.
             */
            case 0:
                Context context = (Context) this.target;
                String applicationId = (String) this.argument;
                com.facebook.a_2 sdk = com.facebook.a_2.a;
                sdk.getClass();
                /**
                 * The whole case is skipped while CrashShieldHandler flags the SDK object; any
                 * Exception is caught without further action, and only other Throwables reach
                 * handleThrowable.
                 */
                if (!CrashShieldHandler.isObjectCrashing(sdk)) {
                    try {
                        try {
                            AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.f.getAttributionIdentifiers(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                            // The preference key and the request path both start from
                            // applicationId, so each app id keeps its own ping time.
                            String pingKey = applicationId.concat("ping");
                            long lastPingTime = sharedPreferences.getLong(pingKey, 0L);
                            JSONObject installParams;
                            try {
                                installParams = eventjson.EventJsonBuilder.build(eventjson.EventJsonBuilder.EventType.MOBILE_INSTALL_EVENT, attributionIdentifiers, AppEventsLogger.b.getAnonymousAppDeviceGUID(context), com.facebook.a_2.g(context), context);
                            } catch (JSONException e) {
                                throw new FacebookException("An error occurred while publishing install.", e);
                            }
                            String installReferrer = AppEventsLoggerImpl.c.getInstallReferrer();
                            if (installReferrer != null) {
                                // The install referrer is added only when one is known; null
                                // leaves the key out of the JSON.
                                installParams.put("install_referrer", installReferrer);
                            }
                            // Arrays.copyOf(..., 1) only repackages the single id as the format
                            // arguments.
                            String activitiesUrl = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                            com.facebook.a_2.u.getClass();
                            GraphRequest.Companion companion = GraphRequest.j;
                            // The request is built on every run but executed, synchronously
                            // through executeAndWait, only when no ping time is stored.
                            GraphRequest request = companion.newPostRequest(null, activitiesUrl, installParams, null);
                            // The install is only reported once; the ping time marks it as sent.
                            if (lastPingTime == 0L) {
                                request.getClass();
                                // The ping time is stored only when field c of the response is
                                // null; otherwise the key stays 0 and the next run tries again.
                                if (companion.executeAndWait(request).c == null) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putLong(pingKey, System.currentTimeMillis());
                                    // apply writes the preference in the background without
                                    // blocking this thread.
                                    editor.apply();
                                    Logger.d.log(LogBehavior.APP_EVENTS, com.facebook.a_2.b, "MOBILE_APP_INSTALL has been logged");
                                }
                            }
                        } catch (Exception e) {
                            com.facebook.internal.g internalUtility = com.facebook.internal.g.a;
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, sdk);
                    }
                }
                return;
            case 1:
                /**
                 * Cases 1 to 4 cast target and argument to the named types and pass both to a
                 * static member of that class.
                 */
                Preview.c((Preview.SurfaceProvider) this.target, (SurfaceRequest) this.argument);
                return;
            case 2:
                SurfaceRequest.i((SurfaceRequest.TransformationInfoListener) this.target, (SurfaceRequest.TransformationInfo) this.argument);
                return;
            case 3:
                CameraController.d((CameraController) this.target, (CameraSelector) this.argument);
                return;
            case 4:
                ResourcesCompat.FontCallback.a((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 5:
                /**
                 * Case 5 adds the event to its session state under the store's lock; with no state
                 * for the pair the event is dropped, but the flush decision below still runs.
                 */
                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) this.target;
                AppEvent appEvent = (AppEvent) this.argument;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.c_2.class)) {
                    try {
                        com.facebook.appevents.b_2 lock;
                        com.facebook.appevents.b_2 sessionStore = lock = com.facebook.appevents.c_2.c;
                        synchronized (lock) {
                            SessionEventsState state = sessionStore.d(accessTokenAppIdPair);
                            if (state != null) {
                                state.a(appEvent);
                            }
                        }
                        // Flush at once above the event threshold, otherwise schedule a delayed flush.
                        if (AppEventsLogger.b.getFlushBehavior() != AppEventsLogger.a_2.EXPLICIT_ONLY && com.facebook.appevents.c_2.c.c() > com.facebook.appevents.c_2.b) {
                            com.facebook.appevents.c_2.d(flush.FlushReason.EVENT_THRESHOLD);
                        } else if (com.facebook.appevents.c_2.e == null) {
                            // e is set only when it is null, so repeated events schedule no more
                            // than one delayed flush from here; an EXPLICIT_ONLY flush behaviour
                            // still reaches this branch.
                            com.facebook.appevents.c_2.e = com.facebook.appevents.c_2.d.schedule(com.facebook.appevents.c_2.f, 15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.c_2.class);
                    }
                }
                return;
            case 6:
                CameraRenderer.a((CameraRenderer) this.target, (ShaderProvider) this.argument);
                return;
            case 7:
                ActivityHandler activityHandler = (ActivityHandler) this.target;
                /**
                 * Case 7 passes the string before the handler, the reverse of the order used by
                 * cases 8 and 9.
                 */
                ActivityHandler.o((String) this.argument, activityHandler);
                return;
            case 8:
                ActivityHandler.w((ActivityHandler) this.target, (AdjustPlayStoreSubscription) this.argument);
                return;
            case 9:
                ActivityHandler.f((ActivityHandler) this.target, (OnIsEnabledListener) this.argument);
                return;
            case 10:
                LoginLogger loginLogger = (LoginLogger) this.target;
                Bundle params = (Bundle) this.argument;
                if (!CrashShieldHandler.isObjectCrashing(LoginLogger.class)) {
                    try {
                        // The login heartbeat runs only while LoginLogger's class is not flagged;
                        // the params are passed with the event name fb_mobile_login_heartbeat.
                        loginLogger.b.b(params, "fb_mobile_login_heartbeat");
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, LoginLogger.class);
                    }
                }
                return;
            case 11:
                com.hcaptcha.sdk.k_2 holder = (com.hcaptcha.sdk.k_2) this.target;
                com.hcaptcha.sdk.g error = (com.hcaptcha.sdk.g) this.argument;
                /**
                 * The error is wrapped in an HCaptchaException before W1 on the holder's field b
                 * receives it.
                 */
                holder.b.W1(new HCaptchaException(error));
                return;
            case 12:
                /**
                 * Cases 12 and 13 take the SearchView from target and the fragment from argument,
                 * the reverse of most cases here.
                 */
                CountrySelectionFragment.U2((SearchView) this.target, (CountrySelectionFragment) this.argument);
                return;
            case 13:
                SupportedDocumentsFragment.U2((SearchView) this.target, (SupportedDocumentsFragment) this.argument);
                return;
            case 15:
                /**
                 * Case 15 places the bottom line under the clicked tab, with margin start = tab
                 * width / 2 - base12dp in pixels + offset. Tab 0 uses offset 0 and executeRoot's
                 * width. Tab 1 uses offset executeRoot width + base32dp and pendingRoot's width.
                 * Tab 2 uses offset relativeRoot width - closedTitle width and closedTitle's
                 * width. Any other index gives width and offset 0, so the margin becomes
                 * -base12dp.
                 */
                WidgetOrdersTitleBinding binding = (WidgetOrdersTitleBinding) this.target;
                OrderTabView tabView = (OrderTabView) this.argument;
                int defaultIndex = OrderTabView.DEFAULT_INDEX;
                View bottomLine = binding.bottomLine;
                View executeRoot = binding.executeRoot;
                View closedTitle = binding.closedTitle;
                ViewGroup.LayoutParams layoutParams = bottomLine.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart();
                }
                int clickIndex = tabView.clickIndex;
                int measuredWidth;
                int offset;
                if (clickIndex != 0) {
                    if (clickIndex != 1) {
                        if (clickIndex != 2) {
                            offset = 0;
                        } else {
                            // Measured widths are 0 until the views have been measured, so these
                            // values are meaningful only after layout.
                            size = binding.relativeRoot.getMeasuredWidth() - closedTitle.getMeasuredWidth();
                            measuredWidth = closedTitle.getMeasuredWidth();
                            offset = size;
                            size = measuredWidth;
                        }
                    } else {
                        int executeWidth = executeRoot.getMeasuredWidth();
                        // Example for tab 1, with executeRoot 200 px, base32dp 64 px, pendingRoot
                        // 180 px and base12dp 24 px: offset 264, so margin start = 90 - 24 + 264 =
                        // 330 px.
                        size = ViewUtils.dimenToPixelSize(R.dimen.base32dp) + executeWidth;
                        measuredWidth = binding.pendingRoot.getMeasuredWidth();
                        offset = size;
                        size = measuredWidth;
                    }
                } else {
                    measuredWidth = executeRoot.getMeasuredWidth();
                    offset = size;
                    size = measuredWidth;
                }
                // Centre the indicator line under the selected tab.
                ViewGroup.MarginLayoutParams marginParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
                marginParams.setMarginStart(size / 2 - ViewUtils.dimenToPixelSize(R.dimen.base12dp) + offset);
                bottomLine.setLayoutParams(marginParams);
                return;
            case 16:
                /**
                 * Case 16 takes the view from argument and the context from target.
                 */
                SNSApplicantDataSelectionCountryFieldView.c((SNSApplicantDataSelectionCountryFieldView) this.argument, (Context) this.target);
                return;
            case 17:
                com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2.a((com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2) this.target, (com.ixrevan.sns.core.presentation.base.c_2.a_2) this.argument);
                return;
            case 18:
                /**
                 * Case 18 runs dispatchResult, which reads its pending result and future from
                 * target and argument.
                 */
                dispatchResult();
                return;
            case 19:
                /**
                 * Case 19 runs the callable on this thread and completes the submission's
                 * enclosing future with its value or with the thrown Exception; an Error is not
                 * caught and leaves the future unset.
                 */
                Callable callable = (Callable) this.target;
                AbstractResolvableFuture future = ((CallableFuture.Submission) this.argument).this$0;
                try {
                    future.set(callable.call());
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
            case 21:
                LoginButton loginButton = (LoginButton) this.target;
                FetchedAppSettings settings = (FetchedAppSettings) this.argument;
                int flag = LoginButton.y;
                /**
                 * Nothing happens while the button is flagged or when settings is null; g runs
                 * with settings.b only when settings.c is true and the visibility is 0, which is
                 * View.VISIBLE.
                 */
                if (!CrashShieldHandler.isObjectCrashing(loginButton) && settings != null) {
                    try {
                        if (settings.c && loginButton.getVisibility() == 0) {
                            loginButton.g(settings.b);
                        }
                        return;
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, loginButton);
                        return;
                    }
                }
                return;
            /**
             * Case 22 stores Boolean.FALSE under the key given as argument.
             */
            case 22:
                ((auth.install.SettingsStore) this.target).put((String) this.argument, Boolean.FALSE);
                return;
            case 23: {
                holders.ListHolder holder = (holders.ListHolder) this.target;
                List list = (List) this.argument;
                // The list is handed on as received, together with the holder's key.
                holder.callback.onListReady(holder.key, list);
                return;
            }
            case 26: {
                String eventName = (String) this.argument;
                AppEvent appEvent = (AppEvent) this.target;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.class)) {
                    try {
                        // The single event goes out as a one-element immutable list under two
                        // crash-shield guards. A sending failure is reported against
                        // RemoteServiceWrapper and any other failure against
                        // OnDeviceProcessingManager, and either flag skips the send without error.
                        List events = Collections.singletonList(appEvent);
                        if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.class)) {
                            try {
                                com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.sendCustomEvents(eventName, events);
                                return;
                            } catch (Throwable e2) {
                                CrashShieldHandler.handleThrowable(e2, com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper.class);
                                return;
                            }
                        }
                        return;
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.class);
                        return;
                    }
                }
                return;
            }
