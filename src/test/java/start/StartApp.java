package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import app.launch.ShortcutHelper;

import com.google.firebase.messaging.RemoteMessage;
import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.app.notifiy.service.ZalnoTixMessageService;
import com.zalnotix.app.splash.view.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import server.StandInServer;

/**
 * The program's start (README): the host's part that a device plays. It starts the stand-in server and points this JVM at
 * it, boots the Application, launches SplashActivity with the launcher intent, starts each activity the app starts
 * and finishes each it finishes, then plays what a user types (-Dinput: steps split by ';' or new lines, or a file of
 * them): "tap TEXT" (the shown view with that text or id name), "type ID TEXT" (key by key into that field; {code}
 * stands for the last code the stand-in sent, as the user reads it from the mail or SMS), "clear ID" (the field emptied; both
 * take "ID in PARENT" as tap does), "back" (to the dialog in front first),
 * "restart" (every screen closed, the app opened again from the launcher), "wait SECONDS", "show", and the other ways in
 * that Android hands the app: "link URL", "shortcut ID", "push TITLE|TEXT|KEY=VALUE|..." (as the first step they start
 * the app in the launcher's place). It prints each screen's shown texts and toasts and draws it to target/start/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JVM's own TLS, which the stand-in serves with (Conscrypt's EC parameters break it)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    private int toastsSeen;
    private int pictures;
    private Bitmap frame;
    private boolean follow = true;

    @BeforeClass
    public static void standIn() throws Exception {
        StandInServer.start();
        // The device's HttpURLConnection, which Android builds on OkHttp (the JVM's own would write a body for a GET set to
        // stream, as the Facebook SDK sets every request).
        java.net.URL.setURLStreamHandlerFactory(new com.squareup.okhttp.OkUrlFactory(new com.squareup.okhttp.OkHttpClient()));
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File[] earlier = new File("target/start").listFiles(); // this run's pictures only
        for (File picture : earlier == null ? new File[0] : earlier) picture.delete();
        if (Boolean.getBoolean("log")) org.robolectric.shadows.ShadowLog.stream = System.out;
        // A device has an ANDROID_ID (a request header); Robolectric's settings start without one.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "stand-in-device");
        // ... and is on a network that reaches the internet (Wi-Fi here); Robolectric's active network has no capabilities.
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        // ... with no fingerprint or face enrolled (Robolectric's device has one).
        org.robolectric.shadow.api.Shadow.<org.robolectric.shadows.ShadowBiometricManager>extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class)).setCanAuthenticate(false);
        // The runtime permissions that -Dgrant names are allowed, as the user allows them in Android's dialog when the app asks.
        for (String permission : System.getProperty("grant", "").split(",")) {
            if (!permission.trim().isEmpty()) shadowOf(app).grantPermissions(permission.trim());
        }
        String input = System.getProperty("input", "");
        if (new File(input).isFile()) input = new String(Files.readAllBytes(new File(input).toPath()));
        List<String> steps = new ArrayList<>();
        for (String step : input.split("[;\n]")) {
            if (!step.trim().isEmpty()) steps.add(step.trim());
        }
        // A link, an app shortcut or a tapped push as the first step opens the app itself (cold), else the launcher does.
        Intent first = null;
        if (!steps.isEmpty() && steps.get(0).matches("(link|shortcut|push) .*")) {
            System.out.println("> " + steps.get(0));
            first = delivered(steps.remove(0));
        }
        launch(first);
        Activity main = screen();
        follow = false; // MainActivity's first look, its data loaded, before the screens it leads to
        run(6_000);
        show();
        follow = true;
        run(3_000);
        if (screen() != main) show();
        for (String step : steps) play(step);
    }

    /** Opens the app from the launcher (intent null) or by the intent Android hands it, followed to MainActivity. */
    private void launch(Intent intent) throws Exception {
        Intent launcher = intent != null ? intent : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        stack.add(Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup());
        long end = System.currentTimeMillis() + 60_000;
        while (!(screen() instanceof MainActivity) && System.currentTimeMillis() < end) run(500);
        if (!(screen() instanceof MainActivity)) show();
        assertTrue("MainActivity is not reached; the screen is " + screen().getClass().getName(), screen() instanceof MainActivity);
    }

    /**
     * The intent by which Android hands the app a link ("link URL": tapped in a browser or a mail, to the screen whose
     * filter takes it), an app shortcut ("shortcut ID": the app's icon held, then the shortcut the app published, as
     * search, news or about) or a push ("push TITLE|TEXT|KEY=VALUE|...": the message reaches the app's messaging service,
     * whose notification the user taps); null for another step.
     */
    private Intent delivered(String step) throws Exception {
        String[] words = step.split(" ", 2);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = null;
        switch (words[0]) {
            case "link":
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(words[1])).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName());
                ResolveInfo taker = app.getPackageManager().resolveActivity(intent, 0);
                if (taker == null) throw new IllegalArgumentException("no screen of the app takes the link " + words[1]);
                intent.setClassName(app, taker.activityInfo.name);
                break;
            case "shortcut":
                // the launcher keeps the shortcuts the app published at its first start (on a first run the start publishes them so)
                if (ShortcutManagerCompat.getDynamicShortcuts(app).isEmpty()) ShortcutHelper.createShortcuts(app);
                for (ShortcutInfoCompat shortcut : ShortcutManagerCompat.getDynamicShortcuts(app)) {
                    if (shortcut.getId().equals(words[1]) || shortcut.getId().equals("id_" + words[1])) intent = new Intent(shortcut.getIntent());
                }
                if (intent == null) throw new IllegalArgumentException("the app published no shortcut " + words[1]);
                break;
            case "push":
                String[] parts = words[1].split("\\|");
                Bundle data = new Bundle();
                data.putString("title", parts[0]);
                data.putString("body", parts.length > 1 ? parts[1] : "");
                for (int i = 2; i < parts.length; i++) data.putString(parts[i].substring(0, parts[i].indexOf('=')), parts[i].substring(parts[i].indexOf('=') + 1));
                NotificationManager notifications = app.getSystemService(NotificationManager.class);
                List<Notification> shown = shadowOf(notifications).getAllNotifications();
                ZalnoTixMessageService service = Robolectric.setupService(ZalnoTixMessageService.class);
                Thread delivery = new Thread(() -> service.onMessageReceived(new RemoteMessage(data))); // FCM's thread
                delivery.start();
                delivery.join();
                List<Notification> posted = shadowOf(notifications).getAllNotifications();
                posted.removeAll(shown);
                if (posted.isEmpty()) throw new IllegalStateException("the push showed no notification");
                Notification notification = posted.get(0);
                System.out.println("[host] notification: " + notification.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                        + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "; the user taps it");
                intent = shadowOf(notification.contentIntent).getSavedIntent();
                break;
            default:
                return null;
        }
        return intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private void play(String step) throws Exception {
        System.out.println("> " + step);
        String[] words = step.split(" ", 3);
        if (words[0].matches("type|clear") && words.length > 2 && words[2].startsWith("in ")) { // "type ID in PARENT TEXT", "clear ID in PARENT": the field of several alike inside that view
            String[] parent = words[2].split(" ", 3);
            words = new String[] {words[0], words[1] + " in " + parent[1], parent.length > 2 ? parent[2] : ""};
        }
        switch (words[0]) {
            case "tap":
                tap(find(step.substring(4).trim()));
                break;
            case "type":
                type(field(find(words[1])), words.length > 2 ? words[2].replace("{code}", lastCode()) : "");
                break;
            case "clear": // the field's text deleted, as with the keyboard's delete key
                field(find(words[1])).getText().clear();
                shadowOf(Looper.getMainLooper()).idle(); // the next keys follow at once, as a user's do
                return;
            case "swipe":
                swipe(find(step.substring(6).trim()));
                break;
            case "back": // a dialog or pop-up in front takes the back key first, as on a device
                View front = windows().get(windows().size() - 1);
                if (front == screen().getWindow().getDecorView()) {
                    screen().onBackPressed();
                } else {
                    front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                }
                break;
            case "restart": // the user closes the app's screens (a web page that keeps its back press too) and opens it again
                for (int i = stack.size() - 1; i >= 0; i--) {
                    stack.get(i).get().finish();
                    (i == stack.size() - 1 ? stack.get(i).pause().stop() : stack.get(i)).destroy();
                }
                stack.clear();
                launch(null);
                break;
            case "link":
            case "shortcut":
            case "push": // with the app running: its task comes to the front with the screen the intent starts on top
                Intent intent = delivered(step);
                Activity caller = screen();
                caller.getWindow().getDecorView().clearFocus();
                stack.get(stack.size() - 1).pause().stop();
                stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
                System.out.println("[host] " + words[0] + " opens " + screen().getClass().getSimpleName() + " over " + caller.getClass().getSimpleName());
                break;
            case "wait":
                run((long) (Double.parseDouble(words[1]) * 1000));
                return;
            case "show":
                show();
                return;
            default:
                throw new IllegalArgumentException("unknown step: " + step);
        }
        run(3_000);
    }

    /** The last code the stand-in sent ("code 123456 (...) sent by ..."), or "" before any. */
    private static String lastCode() {
        for (int i = StandInServer.told.size() - 1; i >= 0; i--) {
            java.util.regex.Matcher code = java.util.regex.Pattern.compile("^code (\\d+) ").matcher(StandInServer.told.get(i));
            if (code.find()) return code.group(1);
        }
        return "";
    }

    private Activity screen() {
        return stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for millis of real time (replies come on other threads), starting and finishing activities as the app asks. */
    private void run(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            draw(null); // a device draws its screens as frames go by, so pages turn and smooth scrolls go on
            Thread.sleep(50);
            ShadowActivity.IntentForResult next = follow ? shadowOf(screen()).getNextStartedActivityForResult() : null;
            if (next != null && next.intent.getComponent() != null && next.intent.getComponent().getClassName().endsWith(".SignInHubActivity")) {
                google(next.intent);
            } else if (next != null && next.intent.getComponent() != null && next.intent.getComponent().getClassName().equals("com.facebook.FacebookActivity")) {
                facebook(next.intent);
            } else if (next != null && next.intent.getComponent() != null) {
                Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity caller = screen();
                caller.getWindow().getDecorView().clearFocus();
                // As the system does: a cleared task starts anew; a single-task screen already running comes forward with
                // the screens above it closed, and gets the intent.
                boolean clear = (next.intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0;
                int running = -1;
                for (int i = 0; i < stack.size() && !clear; i++) {
                    if (type.isInstance(stack.get(i).get()) && caller.getPackageManager().getActivityInfo(next.intent.getComponent(), 0).launchMode
                            == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) running = i;
                }
                stack.get(stack.size() - 1).pause().stop();
                for (int i = stack.size() - 1; i > running && (clear || running >= 0); i--) {
                    stack.get(i).get().finish();
                    stack.remove(i).destroy();
                }
                if (running >= 0) {
                    stack.get(running).restart().start().newIntent(next.intent).resume();
                    System.out.println("[host] " + caller.getClass().getSimpleName() + " brings " + type.getSimpleName() + " forward");
                } else {
                    stack.add(Robolectric.buildActivity(type, next.intent).setup());
                    String page = next.intent.getStringExtra("URL"); // a web screen's page
                    System.out.println("[host] " + caller.getClass().getSimpleName() + " starts " + type.getSimpleName() + (page != null ? " (" + page + ")" : ""));
                }
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                Activity activity = stack.get(i).get();
                if (!activity.isFinishing()) continue;
                ActivityController<? extends Activity> gone = stack.remove(i);
                boolean top = i == stack.size();
                if (top) gone.pause();
                gone.stop().destroy();
                if (top) {
                    ShadowActivity finished = shadowOf(activity);
                    Activity back = screen();
                    if (finished.getResultIntent() != null || finished.getResultCode() != Activity.RESULT_CANCELED) {
                        shadowOf(back).receiveResult(activity.getIntent(), finished.getResultCode(), finished.getResultIntent());
                    }
                    stack.get(stack.size() - 1).restart().start().resume();
                    System.out.println("[host] " + activity.getClass().getSimpleName() + " finishes; " + back.getClass().getSimpleName() + " shows");
                }
            }
            // The services the app starts and stops (the quotes' WebSocketService), as the system runs them.
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (intent.getComponent() == null) continue;
                String name = intent.getComponent().getClassName();
                if (!services.containsKey(name)) services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(android.app.Service.class), intent).create());
                services.get(name).withIntent(intent).startCommand(0, services.size());
            }
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null; ) {
                if (intent.getComponent() != null && services.containsKey(intent.getComponent().getClassName())) {
                    services.remove(intent.getComponent().getClassName()).destroy();
                }
            }
            List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toastsSeen < toasts.size(); toastsSeen++) {
                Toast toast = toasts.get(toastsSeen);
                System.out.println("[toast] " + (toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText()
                        : toast.getView() != null ? words(toast.getView()) : ReflectionHelpers.getField(shadowOf(toast), "text")));
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Google's sign-in screen (its services are not here), played as the user picks the account -Dgoogle names (default
     * jane@gmail.example): it hands the app the account, with the ID token that names it (a JWT of its subject and email).
     */
    private void google(Intent signIn) throws Exception {
        String email = System.getProperty("google", "jane@gmail.example");
        String subject = String.valueOf(Math.abs((long) email.hashCode()));
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String idToken = base64.encodeToString("{\"alg\":\"RS256\"}".getBytes()) + "."
                + base64.encodeToString(("{\"sub\":\"" + subject + "\",\"email\":\"" + email + "\"}").getBytes()) + ".signature";
        // the account as the library keeps it (GoogleSignIn's stored JSON form)
        com.google.android.gms.auth.api.signin.GoogleSignInAccount account = com.google.android.gms.auth.api.signin.GoogleSignInAccount.zab(
                new org.json.JSONObject().put("id", subject).put("tokenId", idToken).put("email", email).put("displayName", email)
                        .put("expirationTime", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).put("obfuscatedIdentifier", subject)
                        .put("grantedScopes", new org.json.JSONArray().put("email").put("openid")).toString());
        System.out.println("[host] " + screen().getClass().getSimpleName() + " opens Google's sign-in; the account " + email + " is picked");
        shadowOf(screen()).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account)
                .putExtra("googleSignInStatus", com.google.android.gms.common.api.Status.RESULT_SUCCESS));
    }

    /**
     * Facebook's sign-in screen (its servers are not here, but a stand-in of them is: server.Facebook), played as the user
     * of -Dfacebook (default jane@facebook.example) signs in there: it hands the app that account's access token.
     */
    private void facebook(Intent signIn) throws Exception {
        String email = System.getProperty("facebook", "jane@facebook.example");
        Bundle extras = signIn.getBundleExtra(com.facebook.login.LoginFragment.REQUEST_KEY);
        extras.setClassLoader(com.facebook.login.LoginClient.Request.class.getClassLoader());
        com.facebook.login.LoginClient.Request request = extras.getParcelable(com.facebook.login.LoginFragment.EXTRA_REQUEST);
        String token = server.Facebook.signIn(email);
        com.facebook.AccessToken access = new com.facebook.AccessToken(token, request.getApplicationId(), (String) server.Facebook.user(token).get("id"),
                request.getPermissions(), null, null, com.facebook.AccessTokenSource.WEB_VIEW, null, null, null);
        System.out.println("[host] " + screen().getClass().getSimpleName() + " opens Facebook's sign-in; " + email + " signs in");
        shadowOf(screen()).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(com.facebook.login.LoginFragment.RESULT_KEY,
                com.facebook.login.LoginClient.Result.createTokenResult(request, access)));
    }

    /** The windows on screen, the top one last: the activity's, its dialogs' and pop-ups'. */
    private List<View> windows() {
        List<View> shown = new ArrayList<>();
        View decor = screen().getWindow().getDecorView();
        Object token = ((WindowManager.LayoutParams) decor.getLayoutParams()).token;
        for (View root : ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews")) {
            Object owner = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
            if (root.isShown() && (root == decor || owner == token || owner == decor.getWindowToken())) shown.add(root);
        }
        return shown;
    }

    /** The shown view, top window first, whose id name is name, or whose text or hint is name (else holds it); "ID in PARENT" looks inside PARENT. */
    private View find(String name) {
        int in = name.lastIndexOf(" in "); // "ID in PARENT": the one of several alike inside that view (a switch of a row)
        if (in > 0 && find(windows().get(windows().size() - 1), name.substring(in + 4), true) != null) {
            View inner = find(find(name.substring(in + 4)), name.substring(0, in), true);
            if (inner != null) return inner;
        }
        List<View> windows = windows();
        for (int exact = 1; exact >= 0; exact--) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                View found = find(windows.get(i), name, exact == 1);
                if (found != null) return found;
            }
        }
        throw new IllegalArgumentException("no shown view named or reading \"" + name + "\" on " + screen().getClass().getSimpleName());
    }

    private static View find(View view, String name, boolean exact) {
        // shown and on the screen (a finger reaches no page scrolled or paged away)
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), name, exact);
                if (found != null) return found;
            }
        }
        String id = idName(view);
        if (name.equals(id)) return view;
        if (view instanceof TextView) {
            for (CharSequence words : new CharSequence[] {((TextView) view).getText(), ((TextView) view).getHint()}) {
                String text = words == null ? "" : words.toString().trim();
                if (!text.isEmpty() && (exact ? text.equals(name) : text.contains(name))) return view;
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** A finger's tap at the middle of view (its page scrolled to bring it into sight first): what lies on top there takes it. */
    private static void tap(View view) {
        // the rectangle is in the view's own scrolled coordinates (a one-line centred title scrolls its text far right)
        view.requestRectangleOnScreen(new android.graphics.Rect(view.getScrollX(), view.getScrollY(),
                view.getScrollX() + view.getWidth(), view.getScrollY() + view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A finger's drag from the middle of view 600 px up, in steps (a list scrolls on, a folding head folds). */
    private static void swipe(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 12; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, y - 50 * i, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 260, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    /** The field itself, or the first field a group of them holds (a code's boxes). */
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText inner = field(((ViewGroup) view).getChildAt(i));
            if (inner != null) return inner;
        }
        return null;
    }

    /** Types text into field one key at a time, as a keyboard does, into the focused field. */
    private void type(EditText field, String text) throws Exception {
        tap(field);
        field.requestFocus();
        for (char key : text.toCharArray()) {
            field.getText().insert(field.getSelectionEnd() < 0 ? field.length() : field.getSelectionEnd(), String.valueOf(key));
            shadowOf(Looper.getMainLooper()).idle();
            // the next key goes where the focus is now (a code box hands it on to the next box)
            View focus = field.getRootView().findFocus();
            if (focus instanceof EditText) field = (EditText) focus;
        }
    }

    /** Prints the shown texts of each window on screen and draws the screen to target/start/. */
    private void show() throws Exception {
        Activity activity = screen();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        for (View window : windows()) texts(window, "");
        View decor = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        draw(picture);
        File file = new File(String.format("target/start/%02d-%s.png", ++pictures, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(picture: " + file.getPath() + ")");
    }

    /** Draws the shown windows, each at its place, the one in front of the screen over a dim, into picture (a frame of the screen's size when null). */
    private void draw(Bitmap picture) {
        View decor = screen().getWindow().getDecorView();
        if (picture == null) {
            if (frame == null || frame.getWidth() != decor.getWidth() || frame.getHeight() != decor.getHeight()) {
                frame = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            }
            picture = frame;
        }
        Canvas canvas = new Canvas(picture);
        List<View> windows = windows();
        View top = windows.isEmpty() ? decor : windows.get(windows.size() - 1);
        for (View window : windows) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            if (window != decor && window == top) canvas.drawARGB(0x80, 0, 0, 0);
            window.draw(canvas);
            canvas.restore();
        }
    }

    private static String words(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) all.append(words(((ViewGroup) view).getChildAt(i))).append(' ');
        return all.toString().trim();
    }

    private static void texts(View view, String indent) {
        // shown and on the screen (a page scrolled or paged away is not)
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String id = idName(view);
            String words = text == null ? "" : text.toString().trim().replace('\n', ' ');
            if (!words.isEmpty()) System.out.println(indent + words + (id == null ? "" : "  [" + id + "]"));
            else if (view instanceof EditText && ((TextView) view).getHint() != null) {
                System.out.println(indent + "(" + ((TextView) view).getHint() + ")" + (id == null ? "" : "  [" + id + "]"));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), indent);
        }
    }
}
