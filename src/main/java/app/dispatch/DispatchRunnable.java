package app.dispatch;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.view.CameraController;
import androidx.concurrent.futures.AbstractResolvableFuture;
import androidx.core.content.ContextCompat;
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
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.app.widgets.HomeOperationBaseView;
import com.zalnotix.mobile.R;
import com.zalnotix.module.base.widgets.ExpandableTextView;
import com.zalnotix.module.trade.databinding.WidgetOrdersTitleBinding;
import com.zalnotix.module.trade.trade.view.TradeMarketFragment;
import com.zalnotix.module.trade.trade.view.TradeMarketPageRunnable;
import com.zalnotix.module.trade.widgets.OrderTabView;
import com.zalnotix.module.user.mine.event.ReleaseDormantEvent;
import com.ixrevan.sns.core.widget.applicantData.SNSApplicantDataSelectionCountryFieldView;

import futures.CallableFuture;

import app.action.ImageDrawable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import app.util2.ViewUtils2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deferred action whose work is selected by {@code kind}; {@code target} and {@code argument}
 * hold the values the selected action operates on.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * The value of kind picks the case in run(): 0 to 26 have their own cases, and any other value
     * takes the gradient case. target and argument are cast to that case's types, so a mismatched
     * pair throws ClassCastException when run() executes.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Same as the other constructor but with argument first. The boolean is never read.
     */
    public DispatchRunnable(Object argument, int kind, Object target, boolean unusedFlag) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    /**
     * The null test and the add happen under the pendingResult monitor, so they cannot interleave
     * with other code that holds the same lock.
     */
    private final void dispatchResult() {
        pending.PendingResult pendingResult = (pending.PendingResult) target;
        results.ResultFuture resultFuture = (results.ResultFuture) argument;
        synchronized (pendingResult) {
            // Before the values are available the provider is queued, afterwards its value is added directly.
            if (pendingResult.values == null) {
                pendingResult.pendingProviders.add(resultFuture);
            } else {
                // get() is called while the lock is held, so if it blocks, the lock stays held.
                pendingResult.values.add(resultFuture.get());
            }
        }
    }

    @Override
    public final void run() {
        int dispatchKind = kind;
        // Scratch value used only by case 15. Its starting 0 is the offset for tab 0 and the size
        // for an unknown tab index.
        int size = 0;
        switch (dispatchKind) {
            case 0:
                Context context = (Context) this.target;
                String applicationId = (String) this.argument;
                com.facebook.a_2 sdk = com.facebook.a_2.a;
                sdk.getClass();
                // The whole install report is skipped while the SDK object is in the disabled set.
                // Any Throwable that escapes the body is passed to handle.
                if (!CrashShieldHandler.isObjectCrashing(sdk)) {
                    try {
                        try {
                            AttributionIdentifiers attributionIdentifiers = AttributionIdentifiers.f.getAttributionIdentifiers(context);
                            // Mode 0 opens a private preferences file. The key is applicationId
                            // plus "ping", so id "123" gives "123ping".
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                            String pingKey = applicationId.concat("ping");
                            // A stored 0 means no install has been recorded yet.
                            long lastPingTime = sharedPreferences.getLong(pingKey, 0L);
                            JSONObject installParams;
                            try {
                                installParams = eventjson.EventJsonBuilder.build(eventjson.EventJsonBuilder.EventType.MOBILE_INSTALL_EVENT, attributionIdentifiers, AppEventsLogger.b.getAnonymousAppDeviceGUID(context), com.facebook.a_2.g(context), context);
                            } catch (JSONException e) {
                                throw new FacebookException("An error occurred while publishing install.", e);
                            }
                            String installReferrer = AppEventsLoggerImpl.c.getInstallReferrer();
                            if (installReferrer != null) {
                                // The referrer is added only when one is available. Otherwise the
                                // key is absent from the payload.
                                installParams.put("install_referrer", installReferrer);
                            }
                            // Builds the Graph path "<applicationId>/activities", for example
                            // "123/activities".
                            String activitiesUrl = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                            com.facebook.a_2.u.getClass();
                            GraphRequest.Companion companion = GraphRequest.j;
                            GraphRequest request = companion.newPostRequest(null, activitiesUrl, installParams, null);
                            // The install is only reported once; the ping time marks it as sent.
                            if (lastPingTime == 0L) {
                                request.getClass();
                                // executeAndWait blocks this thread until the response arrives.
                                // The ping time is written only when the response's c is null.
                                // Otherwise lastPingTime stays 0 and a later run posts again.
                                if (companion.executeAndWait(request).c == null) {
                                    SharedPreferences.Editor editor = sharedPreferences.edit();
                                    editor.putLong(pingKey, System.currentTimeMillis());
                                    // apply() writes asynchronously, so the ping time may not be
                                    // on disk yet when this returns.
                                    editor.apply();
                                    Logger.d.log(LogBehavior.APP_EVENTS, com.facebook.a_2.b, "MOBILE_APP_INSTALL has been logged");
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions from building or posting are swallowed here and never
                            // reach handle. Only Errors get to the outer catch.
                            com.facebook.internal.g internalUtility = com.facebook.internal.g.a;
                        }
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, sdk);
                    }
                }
                return;
            case 1:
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
                AccessTokenAppIdPair accessTokenAppIdPair = (AccessTokenAppIdPair) this.target;
                AppEvent appEvent = (AppEvent) this.argument;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.c_2.class)) {
                    try {
                        com.facebook.appevents.b_2 lock;
                        com.facebook.appevents.b_2 sessionStore = lock = com.facebook.appevents.c_2.c;
                        // The event is added while the store's lock is held. The count check below
                        // runs after the lock is released.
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
                // The heartbeat is skipped while LoginLogger is disabled. Failures go to handle
                // and are not rethrown.
                if (!CrashShieldHandler.isObjectCrashing(LoginLogger.class)) {
                    try {
                        loginLogger.b.b(params, "fb_mobile_login_heartbeat");
                    } catch (Throwable e) {
                        CrashShieldHandler.handleThrowable(e, LoginLogger.class);
                    }
                }
                return;
            case 11:
                com.hcaptcha.sdk.k_2 holder = (com.hcaptcha.sdk.k_2) this.target;
                com.hcaptcha.sdk.g error = (com.hcaptcha.sdk.g) this.argument;
                holder.b.W1(new HCaptchaException(error));
                return;
            case 12:
                CountrySelectionFragment.U2((SearchView) this.target, (CountrySelectionFragment) this.argument);
                return;
            case 13:
                SupportedDocumentsFragment.U2((SearchView) this.target, (SupportedDocumentsFragment) this.argument);
                return;
            case 14:
                ExpandableTextView textView = (ExpandableTextView) this.target;
                CharSequence text = (CharSequence) this.argument;
                int defaultState = ExpandableTextView.DEFAULT_STATE;
                int width = textView.getWidth();
                int maxLines = textView.maxLines;
                int availableWidth = width - textView.getPaddingLeft() - textView.getPaddingRight();
                // getWidth() is 0 before layout, and padding can also leave no room. In those
                // cases the full text is shown without measuring.
                if (availableWidth <= 0) {
                    textView.setText(text);
                } else {
                    TextPaint paint = textView.getPaint();
                    StaticLayout.Builder layoutBuilder = StaticLayout.Builder.obtain(text, 0, text.length(), paint, availableWidth).setMaxLines(maxLines);
                    // 1 is BREAK_STRATEGY_HIGH_QUALITY here and HYPHENATION_FREQUENCY_NORMAL
                    // below. The break strategy is set only on API 29 and up.
                    if (Build.VERSION.SDK_INT >= 29) {
                        layoutBuilder.setBreakStrategy(1);
                    }
                    StaticLayout layout = layoutBuilder.setHyphenationFrequency(1).build();
                    if (layout.getLineCount() <= maxLines) {
                        textView.setText(text);
                        // Nothing is cut off, so the click listener is cleared.
                        textView.setOnClickListener(null);
                    } else {
                        // This is the last visible line. maxLines must be at least 1, or the line
                        // lookups go out of range.
                        int lastLineIndex = maxLines - 1;
                        int lineStart = layout.getLineStart(lastLineIndex);
                        int lineEnd = layout.getLineEnd(lastLineIndex);
                        float lineLeft = layout.getLineLeft(lastLineIndex);
                        float lastLineWidth = layout.getLineRight(lastLineIndex) - lineLeft;
                        int lineHeight = textView.getLineHeight();
                        Drawable drawable = textView.expandDrawable;
                        int iconWidth;
                        if (drawable != null) {
                            // The icon is at least one line height wide. An intrinsic width of 24
                            // with a line height of 40 gives 40.
                            iconWidth = Math.max(drawable.getIntrinsicWidth(), lineHeight);
                        } else {
                            iconWidth = 0;
                        }
                        String suffix;
                        // Without a drawable there is no suffix and the icon width is 0, so the
                        // loop only trims until the text fits the line's own width.
                        if (textView.expandDrawable != null) {
                            suffix = "\u2026";
                        } else {
                            suffix = "";
                        }
                        // Room to reserve on the last line. For example, an ellipsis of 10 px plus
                        // a 40 px icon means 50 px must fit beside the kept text.
                        float suffixWidth = paint.measureText(suffix) + iconWidth;
                        // Trimming stops at the start of the last line, and never below offset 1.
                        int minOffset = Math.max(lineStart, 1);
                        // Shorten the last visible line until the ellipsis and icon fit, without splitting surrogate pairs.
                        while (lineEnd > minOffset && !(paint.measureText(text.subSequence(lineStart, lineEnd).toString()) + suffixWidth <= lastLineWidth)) {
                            if (lineEnd <= 1) {
                                lineEnd = 1;
                                continue;
                            }
                            int previousIndex = lineEnd - 1;
                            // A low surrogate just before the cut means its pair began one char
                            // earlier. Stepping back 2 removes the whole code point.
                            if (Character.isLowSurrogate(text.charAt(previousIndex))) {
                                lineEnd -= 2;
                                continue;
                            }
                            lineEnd = previousIndex;
                        }
                        SpannableStringBuilder spannable = new SpannableStringBuilder();
                        // Keeps everything up to the trimmed end of the last visible line and
                        // drops the rest of the text.
                        spannable.append(text.subSequence(0, lineEnd));
                        ImageDrawable imageDrawable = textView.expandDrawable;
                        if (imageDrawable != null) {
                            spannable.append(suffix);
                            imageDrawable.setBounds(0, 0, iconWidth, lineHeight);
                            // The span covers only the final char, the ellipsis, so the drawable
                            // is drawn in its place. 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                            spannable.setSpan(new ui.span.DrawableSpan(imageDrawable), spannable.length() - 1, spannable.length(), 33);
                        }
                        textView.setText(spannable);
                    }
                }
                return;
            case 15:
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
                // Tab layout: index 0 starts at 0 with the executeRoot width. Index 1 starts after
                // executeRoot plus 32dp, with the pendingRoot width. Index 2 sits at the right end
                // of relativeRoot with the closedTitle width. Any other index gives offset 0 and
                // size 0.
                int clickIndex = tabView.clickIndex;
                int measuredWidth;
                int offset;
                if (clickIndex != 0) {
                    if (clickIndex != 1) {
                        if (clickIndex != 2) {
                            offset = 0;
                        } else {
                            size = binding.relativeRoot.getMeasuredWidth() - closedTitle.getMeasuredWidth();
                            measuredWidth = closedTitle.getMeasuredWidth();
                            offset = size;
                            size = measuredWidth;
                        }
                    } else {
                        int executeWidth = executeRoot.getMeasuredWidth();
                        size = ViewUtils2.dimenToPixelSize(R.dimen.base32dp) + executeWidth;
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
                // This needs measured widths; before the first measure pass every width is 0. For
                // example, size 200, offset 100 and base12dp at 36 px give a margin of 100 - 36 +
                // 100 = 164.
                marginParams.setMarginStart(size / 2 - ViewUtils2.dimenToPixelSize(R.dimen.base12dp) + offset);
                bottomLine.setLayoutParams(marginParams);
                return;
            case 16:
                SNSApplicantDataSelectionCountryFieldView.c((SNSApplicantDataSelectionCountryFieldView) this.argument, (Context) this.target);
                return;
            case 17:
                com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2.a((com.ixrevan.sns.internal.features.presentation.camera.photo.document.d_2) this.target, (com.ixrevan.sns.core.presentation.base.c_2.a_2) this.argument);
                return;
            case 18:
                dispatchResult();
                return;
            case 19:
                Callable callable = (Callable) this.target;
                // Either the callable's result or its Exception completes the future. Errors are
                // not caught and leave run().
                AbstractResolvableFuture future = ((CallableFuture.Submission) this.argument).this$0;
                try {
                    future.set(callable.call());
                    return;
                } catch (Exception e) {
                    future.setException(e);
                    return;
                }
            case 20:
                account.load.UserProviderImpl userProvider = (account.load.UserProviderImpl) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Order: the user service stops first, then the event is posted, and the
                // continuation runs last.
                userProvider.stopUserService();
                ReleaseDormantEvent.Companion.post();
                runnable.run();
                return;
            case 21:
                LoginButton loginButton = (LoginButton) this.target;
                FetchedAppSettings settings = (FetchedAppSettings) this.argument;
                int flag = LoginButton.y;
                // A null settings object does nothing. The button is updated only when it is
                // VISIBLE (0) and settings.c holds.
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
            case 22:
                ((auth.install.SettingsStore) this.target).put((String) this.argument, Boolean.FALSE);
                return;
            case 23: {
                holders.ListHolder holder = (holders.ListHolder) this.target;
                List list = (List) this.argument;
                holder.callback.onListReady(holder.key, list);
                return;
            }
            case 24: {
                dranetec.PerfPrefs perfPrefs = (dranetec.PerfPrefs) this.argument;
                Context context = (Context) this.target;
                // Lazy setup. Only the first run with a non-null context opens the private prefs
                // file, and later runs keep that instance.
                if (perfPrefs.prefs == null && context != null) {
                    perfPrefs.prefs = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            }
            case 25:
                MainActivity mainActivity = (MainActivity) this.target;
                event.EventMessage message = (event.EventMessage) this.argument;
                int maxTabIndex = MainActivity.MAX_TAB_INDEX;
                try {
                    // Nothing happens once the activity is gone. Types 0 to 4 select the tab with
                    // the same index, and any other type is ignored.
                    if (app.util2.ActivityStackManager.isActivityAlive(mainActivity.activity)) {
                        int type = message.type;
                        if (type != 0) {
                            if (type != 1) {
                                if (type != 2) {
                                    if (type != 3) {
                                        if (type == 4) {
                                            mainActivity.selectTab(type);
                                        }
                                    } else {
                                        mainActivity.selectTab(type);
                                        mainActivity.discoverFragment.handleTabEvent(message);
                                    }
                                } else {
                                    int param1 = message.param1;
                                    mainActivity.selectTab(type);
                                    com.google.android.gms.internal.fido.c_2.N().getClass();
                                    // The positions sub-tab is chosen only while "USER_MODEL" is
                                    // stored. The main tab is switched either way.
                                    if (app.util2.KeyValueStore.containsKey("USER_MODEL")) {
                                        mainActivity.positionsFragment.selectSubTab(param1);
                                    }
                                }
                            } else {
                                int param1 = message.param1;
                                mainActivity.selectTab(type);
                                // A negative param1 switches the tab but leaves the market page
                                // unchanged.
                                if (param1 >= 0) {
                                    TradeMarketFragment tradeFragment = mainActivity.tradeFragment;
                                    tradeFragment.getClass();
                                    // new Handler() binds to the calling thread's Looper. On a
                                    // thread without one it throws, the catch below swallows it,
                                    // and the page switch is silently dropped. The 500 ms delay
                                    // lets the tab switch happen before the page changes.
                                    new Handler().postDelayed(new TradeMarketPageRunnable(tradeFragment, param1), 500L);
                                }
                            }
                        } else {
                            mainActivity.selectTab(type);
                        }
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case 26: {
                String eventName = (String) this.argument;
                AppEvent appEvent = (AppEvent) this.target;
                // Two gates apply. If either class is disabled, nothing is sent, and a failure is
                // reported against the class whose block threw.
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.ondeviceprocessing.OnDeviceProcessingManager.class)) {
                    try {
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
            default:
                TextView textView2 = (TextView) this.target;
                View view = (HomeOperationBaseView) this.argument;
                int defaultValue = HomeOperationBaseView.defaultValue;
                // The width is read when this runs, so it must run after layout. CLAMP keeps the
                // end colours past the gradient's span.
                int width2 = textView2.getWidth();
                LinearGradient gradient = new LinearGradient(0.0f, 0.0f, width2, 0.0f, ContextCompat.getColor(view.getContext(), R.color.color_OP1_Start), ContextCompat.getColor(view.getContext(), R.color.color_OP1_End), Shader.TileMode.CLAMP);
                textView2.getPaint().setShader(gradient);
                textView2.invalidate();
                return;
        }
    }
}
